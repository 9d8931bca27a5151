/*
 * Drives the Monitor as a user would, for the UI test classes. start launches it on sessions.mlm
 * and stores the main window in the static frame, which item, menu, session and bar all read, so
 * start must come first. Actions run on the event thread, either waiting (onEdt) or not (later,
 * menuLater), the second for commands that open modal dialogs. window, message and choose then
 * find those dialogs by polling the open windows. image and count paint a component off screen and
 * count exact pixels of a colour, which is how the tests check what is drawn.
 */
package welredex.ml.monitor;

import static welredex.ml.monitor.MLMonitorStartTest.find;
import static welredex.ml.monitor.MLMonitorStartTest.newHome;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

// Drives the Monitor as a user does: started with a file, menu commands, dialogs.
class MonitorUI
{
    // MainWindow's command numbers (MainWindow.CMD_*).
    static final int OPEN = 2, SAVE_AS = 3, PROPERTIES = 5, TABLE = 6, GRAPH = 7, OVERVIEW = 8,
        COMPACT = 9, BY_REMOTE_ID = 10, GO_TO = 11, FIRST = 12, PREVIOUS = 13, NEXT = 14, LAST = 15,
        ZOOM_IN = 16, ZOOM_OUT = 17, ZOOM_SELECTED = 18, OPTIONS = 19, WATCH_MANAGER = 20,
        HELP = 24, ABOUT = 25;

    /**
     * Null until start runs, so the helpers that read it throw NullPointerException before then.
     */
    static MainWindow frame;

    static File resource( String name ) throws Exception {
        // The name resolves against this class's package on the classpath. getResource returns
        // null for a missing name, so toURI then throws NullPointerException.
        return new File( MonitorUI.class.getResource( name ).toURI() );
    }

    // Starts the Monitor with sessions.mlm as its argument and waits until the file is open.
    static MainWindow start() throws Exception {
        // The window size is set, presumably to give the views a known, non-zero layout.
        newHome( "PromptConnect=false\nWidth=900\nHeight=700\n" );
        MLMonitor.main( new String[] { resource( "sessions.mlm" ).getPath() } );
        frame = MainWindow.getFrame();
        // Polls from the test thread until the opened file's status is set.
        waitUntil( () -> frame.getMLStatus() != null );
        // invokeAndWait with an empty task returns only after all events queued before it have
        // run, so the display has caught up with the opened file.
        onEdt( () -> {} );
        return frame;
    }

    static void onEdt( Runnable r ) throws Exception {
        // invokeAndWait throws an Error when called on the event thread itself, so this helper is
        // for the test thread only.
        SwingUtilities.invokeAndWait( r );
    }

    // Runs r on the event thread without waiting (for modal dialogs); the latch opens when r returns.
    static CountDownLatch later( Runnable r ) {
        CountDownLatch done = new CountDownLatch( 1 );
        // The latch counts down only after r returns normally. If r throws, the latch never opens
        // and await waits until the class @Timeout.
        SwingUtilities.invokeLater( () -> { r.run(); done.countDown(); } );
        return done;
    }

    static void waitUntil( BooleanSupplier condition ) throws Exception {
        // There is no limit of its own; a condition that never holds ends only at the test's
        // @Timeout.
        while( !condition.getAsBoolean() ) {
            Thread.sleep( 20 );
        }
    }

    // The menu item of the command, as built by MainWindow.
    static JMenuItem item( int command ) {
        JMenuBar bar = frame.getJMenuBar();
        for( int i = 0; i < bar.getMenuCount(); i++ ) {
            // Only the direct components of each top-level menu are searched. An item is matched
            // by its MonAction command number, so labels and language play no part.
            for( Component c : bar.getMenu( i ).getMenuComponents() ) {
                if( c instanceof JMenuItem && ((JMenuItem) c).getAction() instanceof MainWindow.MonAction
                    && ((MainWindow.MonAction) ((JMenuItem) c).getAction())._command == command ) {
                    return (JMenuItem) c;
                }
            }
        }
        // An AssertionError fails the test with the missing command number.
        throw new AssertionError( "no menu item " + command );
    }

    static void menu( int command ) throws Exception {
        onEdt( () -> item( command ).doClick() );
    }

    static CountDownLatch menuLater( int command ) {
        return later( () -> item( command ).doClick() );
    }

    @SuppressWarnings( "unchecked" )
    static <T extends Window> T window( Class<T> type ) throws Exception {
        // The predicate accepts only instances of type, so the unchecked cast always holds.
        return (T) window( w -> type.isInstance( w ) );
    }

    static Window window( Predicate<Window> p ) throws Exception {
        while( true ) {
            // Returns the first showing match in Window.getWindows order. It polls every 20 ms
            // with no limit and relies on @Timeout.
            for( Window w : Window.getWindows() ) {
                if( w.isShowing() && p.test( w ) ) {
                    return w;
                }
            }
            Thread.sleep( 20 );
        }
    }

    // The message of the next message box, which is then closed.
    static String message() throws Exception {
        // Matches any dialog that contains a JOptionPane, whatever its title.
        JOptionPane box = find( (JDialog) window( w -> w instanceof JDialog && find( (JDialog) w, JOptionPane.class ) != null ),
                                JOptionPane.class );
        // String.valueOf turns a non-string message into text, and null into "null".
        String text = String.valueOf( box.getMessage() );
        close( box );
        return text;
    }

    // Answers OK, again until the box closes: showing it resets its value.
    static void close( JOptionPane box ) throws Exception {
        while( box.isShowing() ) {
            onEdt( () -> box.setValue( JOptionPane.OK_OPTION ) );
            Thread.sleep( 50 );
        }
    }

    // Picks the file in the file chooser of File > Open or File > Save As and waits for the command.
    static void choose( int command, File file ) throws Exception {
        // The menu runs without waiting, because the chooser blocks it. await returns once the
        // command, including its work on the chosen file, has finished.
        CountDownLatch done = menuLater( command );
        JFileChooser chooser = find( (JDialog) window( w -> w instanceof JDialog && find( (JDialog) w, JFileChooser.class ) != null ),
                                     JFileChooser.class );
        // approveSelection closes the chooser as if the user had confirmed the file.
        onEdt( () -> { chooser.setSelectedFile( file ); chooser.approveSelection(); } );
        done.await();
    }

    static void open( File file ) throws Exception {
        choose( OPEN, file );
    }

    static String title( String name ) {
        // The GeneralResources string keyed 21 is formatted with the file name, so tests can
        // compare window titles.
        return Resources.getResources( "GeneralResources" ).getFormattedString( "21", name );
    }

    static SyncSession session( int id ) {
        // Ids count from 1: session(1) is list index 0.
        return (SyncSession) frame.getMLStatus().getSyncSessions().get( id - 1 );
    }

    // The chart bar of the session.
    static SyncPanel bar( int id ) {
        // Only the chart's WorkerView is searched. The result is null when no bar shows the
        // session id.
        for( SyncPanel p : all( find( frame, WorkerView.class ), SyncPanel.class ) ) {
            if( p.syncSession.getId() == id ) {
                return p;
            }
        }
        return null;
    }

    static <T> List<T> all( Container c, Class<T> type ) {
        List<T> list = new ArrayList<>();
        for( Component child : c.getComponents() ) {
            if( type.isInstance( child ) ) {
                list.add( type.cast( child ) );
            }
            if( child instanceof Container ) {
                list.addAll( all( (Container) child, type ) );
            }
        }
        return list;
    }

    // What the component shows, painted off screen.
    static BufferedImage image( Component c ) throws Exception {
        // Waits for layout, because a BufferedImage cannot have zero width or height.
        waitUntil( () -> c.getWidth() > 0 && c.getHeight() > 0 ); // laid out
        BufferedImage image = new BufferedImage( c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB );
        onEdt( () -> c.paint( image.getGraphics() ) );
        return image;
    }

    static int count( BufferedImage image, java.awt.Color color ) {
        int n = 0;
        for( int y = 0; y < image.getHeight(); y++ ) {
            for( int x = 0; x < image.getWidth(); x++ ) {
                // TYPE_INT_RGB pixels read back fully opaque, so the colour's alpha is forced to
                // 0xff before the exact comparison. Blended edge pixels of a similar colour are
                // not counted.
                if( image.getRGB( x, y ) == (color.getRGB() | 0xff000000) ) {
                    n++;
                }
            }
        }
        return n;
    }

    // The sessions as the details table and the files know them.
    static List<String> sessions( MLStatus status ) {
        List<String> list = new ArrayList<>();
        for( Object o : status.getSyncSessions() ) {
            SyncSession s = (SyncSession) o;
            StringBuilder sb = new StringBuilder( s.getId() + " " + s.getRemoteID() + " " + s.getUser() + " "
                + s.getVersion() + " " + s.getStartTime() + " " + s.getDuration() + " " + s.isCompleteSession()
                + " " + s.getDownloadAck() + " phases" );
            // The 15 phase durations and 24 connection statistics are compared; fields beyond
            // these counts are not.
            for( int p = 0; p < 15; p++ ) {
                sb.append( ' ' ).append( s.getPhaseDuration( p ) );
            }
            sb.append( " stats" );
            for( int i = 0; i < 24; i++ ) {
                sb.append( ' ' ).append( s.getConnStat( i ) );
            }
            list.add( sb.toString() );
        }
        return list;
    }
}
