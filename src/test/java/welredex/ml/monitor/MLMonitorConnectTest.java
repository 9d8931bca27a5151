/*
 * Connects the Monitor running in this JVM to MLServerStandIn instances, each serving an event
 * file on its own daemon thread and a free loopback port. Each test drives the main window through
 * its menu accelerators, the Connect dialog or frame.connect. It then polls the shared MLStatus,
 * the views and the title until the expected state appears. After every test, disconnect clears
 * the window so the next test starts from no status: it disconnects, waits for the reader threads,
 * resets the status and closes every socket that serve recorded. SESSIONS, serve and sessions are
 * also used by the command-line test.
 */
package welredex.ml.monitor;

import static org.junit.jupiter.api.Assertions.*;
import static welredex.ml.monitor.MLMonitorStartTest.find;
import static welredex.ml.monitor.MLMonitorStartTest.newHome;
import static welredex.ml.monitor.MonitorUI.resource;
import static welredex.ml.monitor.MonitorUI.waitUntil;
import static welredex.ml.monitor.MonitorUI.window;

import com.sybase.util.UserDataComboBox;

import welredex.ml.protocol.AuthenticationException;
import welredex.ml.server.MLServerStandIn;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

// Live connections to the MobiLink server stand-in, which runs in this JVM on a free loopback port.
@Timeout( 60 )
class MLMonitorConnectTest
{
    // The sessions of live-events.txt: id, user, completed.
    static final List<String> SESSIONS = List.of( "1 alice true", "2 bob true", "3 carol false" );
    /**
     * Every socket handed to serve, kept so that disconnect can close them; it is static because
     * serve is also called from other test classes.
     */
    static final List<ServerSocket> servers = new ArrayList<>();
    static MainWindow frame;

    @BeforeAll
    static void start() throws Exception {
        newHome( "PromptConnect=false\n" );
        MLMonitor.main( new String[0] );
        frame = MainWindow.getFrame();
        SwingUtilities.invokeAndWait( () -> {} );
    }

    // Waits for the readers to end and their last notices to reach the main window.
    static void readersEnded() throws Exception {
        // Reader threads are found by name among all live threads; each join is bounded at 10 s,
        // so a reader that does not end delays the test but does not hang it.
        for( Thread t : Thread.getAllStackTraces().keySet() ) {
            if( t.getName().equals( "MLStatusReaderThread" ) ) {
                t.join( 10000 );
            }
        }
        // Runs after anything the readers queued on the EDT before ending, so no late update
        // reaches the window after this returns.
        SwingUtilities.invokeAndWait( () -> {} );
    }

    @AfterEach
    void disconnect() throws Exception {
        // The steps run in this order so that no reader can set a status after it has been
        // cleared: disconnect first, then let the readers end, then drop the status.
        // waitForSessions in the next test relies on the status starting out null.
        SwingUtilities.invokeAndWait( frame::onCmdDisconnect );
        readersEnded();
        SwingUtilities.invokeAndWait( () -> frame.setStatusForApplication( null ) );
        for( ServerSocket ss : servers ) {
            // Closing a socket makes the server's blocking accept fail with an IOException, which
            // ends that server thread through the empty catch.
            ss.close();
        }
        servers.clear();
    }

    // Serves the event file on ss to the user alice, password secret.
    static ServerSocket serve( ServerSocket ss, String events ) throws Exception {
        // The server accepts only the account given after -user and replays the named test
        // resource to each Monitor it accepts.
        MLServerStandIn server = new MLServerStandIn( "-user", "alice:secret", resource( events ).getPath() );
        Thread t = new Thread( () -> {
            try {
                server.serve( ss );
            } catch( IOException e ) {
            }
        } );
        t.setDaemon( true );
        t.start();
        servers.add( ss );
        return ss;
    }

    static ServerSocket serve( String events ) throws Exception {
        // Port 0 lets the system choose a free port, and binding to the loopback address keeps the
        // server off other interfaces; callers read the port back with getLocalPort.
        return serve( new ServerSocket( 0, 50, InetAddress.getLoopbackAddress() ), events );
    }

    // A TLS server socket with a new key pair; the certificate goes to dir/server.pem.
    static ServerSocket tlsServerSocket( File dir ) throws Exception {
        // Runs keytool twice against the same PKCS12 store: first to create the RSA key pair, then
        // to export its certificate as PEM. Each run must exit with 0. The directory must be new,
        // because genkeypair fails if the alias already exists.
        String keytool = new File( System.getProperty( "java.home" ), "bin/keytool" ).getPath();
        String ks = new File( dir, "server.p12" ).getPath();
        for( List<String> args : List.of(
                List.of( "-genkeypair", "-alias", "mlsrv", "-keyalg", "RSA", "-dname", "CN=MLServerStandIn" ),
                List.of( "-exportcert", "-rfc", "-alias", "mlsrv", "-file", new File( dir, "server.pem" ).getPath() ) ) ) {
            List<String> cmd = new ArrayList<>( List.of( keytool, "-keystore", ks, "-storepass", "standin" ) );
            cmd.addAll( args );
            assertEquals( 0, new ProcessBuilder( cmd ).inheritIO().start().waitFor() );
        }
        char[] pw = "standin".toCharArray();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance( KeyManagerFactory.getDefaultAlgorithm() );
        // KeyStore.getInstance with a file works out the store type from its content. The same
        // password opens both the store and the key.
        kmf.init( KeyStore.getInstance( new File( ks ), pw ), pw );
        SSLContext ctx = SSLContext.getInstance( "TLS" );
        // Null trust managers and null randomness select the defaults. The server asks nothing of
        // clients; the Monitor trusts it through the exported server.pem.
        ctx.init( kmf.getKeyManagers(), null, null );
        return ctx.getServerSocketFactory().createServerSocket( 0, 50, InetAddress.getLoopbackAddress() );
    }

    static MLStatus waitForSessions( int count ) throws Exception {
        // Polls until a status exists and holds at least count sessions, then reads the status
        // again to return it. A test that has to see a later change must keep this returned
        // object.
        waitUntil( () -> frame.getMLStatus() != null && frame.getMLStatus().getSyncSessionCount() >= count );
        return frame.getMLStatus();
    }

    static List<String> sessions( MLStatus status ) {
        List<String> list = new ArrayList<>();
        for( Object o : status.getSyncSessions() ) {
            SyncSession s = (SyncSession) o;
            // Builds the same "id user completed" form as SESSIONS, in the order getSyncSessions
            // returns them, so whole lists can be compared with equals.
            list.add( s.getId() + " " + s.getUser() + " " + s.isCompleteSession() );
        }
        return list;
    }

    // The main window's title with the GeneralResources text key.
    static String title( String key ) {
        Resources r = Resources.getResources( "GeneralResources" );
        // The key's text is passed into the format of key 21, which is the same format the tests
        // compare against frame.getTitle().
        return r.getFormattedString( "21", r.getMLString( key ) );
    }

    // The menu item with the accelerator key (no modifiers).
    static JMenuItem item( int key ) {
        JMenuBar bar = frame.getJMenuBar();
        for( int i = 0; i < bar.getMenuCount(); i++ ) {
            for( Component c : bar.getMenu( i ).getMenuComponents() ) {
                // Only the direct items of each top-level menu are compared, and the first match
                // wins. With no match the result is null, and click then fails with a
                // NullPointerException.
                if( c instanceof JMenuItem && KeyStroke.getKeyStroke( key, 0 ).equals( ((JMenuItem) c).getAccelerator() ) ) {
                    return (JMenuItem) c;
                }
            }
        }
        return null;
    }

    static void click( int key ) throws Exception {
        // Waits for the click's action on the EDT, so whatever the action does at once, such as
        // the title change, is already done on return.
        SwingUtilities.invokeAndWait( () -> item( key ).doClick() );
    }

    // The control of the Connect dialog labelled by the visible label with the text key.
    static JComponent field( Container c, String key ) {
        // The '&' is removed because the shown label text lacks it. The search is depth first over
        // the whole dialog, and hidden labels are skipped so that a label with the same text on a
        // panel not in use is not matched.
        String text = Resources.getResources( "ConnectDialogResources" ).getMLString( key ).replace( "&", "" );
        for( Component child : c.getComponents() ) {
            if( child instanceof JLabel && child.isVisible() && text.equals( ((JLabel) child).getText() ) ) {
                return (JComponent) ((JLabel) child).getLabelFor();
            }
            JComponent f = child instanceof Container ? field( (Container) child, key ) : null;
            if( f != null ) {
                return f;
            }
        }
        return null;
    }

    // Monitor > Connect (F11) over TLS: sessions and samples show up live, the end of the stream
    // stops monitoring, and the dialog's values are kept for the next time.
    @Test
    void connectDialogConnectsLiveAndKeepsItsValues() throws Exception {
        File dir = Files.createTempDirectory( "mltls" ).toFile();
        int port = serve( tlsServerSocket( dir ), "live-events.txt" ).getLocalPort();
        // invokeLater instead of invokeAndWait, because the Connect dialog blocks the EDT call
        // that opens it until it closes. window then waits for the dialog to appear.
        SwingUtilities.invokeLater( () -> item( KeyEvent.VK_F11 ).doClick() );
        ConnectDialog d = (ConnectDialog) window( w -> w instanceof ConnectDialog );
        SwingUtilities.invokeAndWait( () -> {
            ((UserDataComboBox) field( d, "30" )).setSelectedByUserData( "tls" );
            ((JTextField) field( d, "11" )).setText( "alice" );
            ((JTextField) field( d, "13" )).setText( "secret" );
            ((JTextField) field( d, "21" )).setText( "127.0.0.1" );
            ((JTextField) field( d, "36" )).setText( "" + port );
            ((JTextField) field( d, "64" )).setText( new File( dir, "server.pem" ).getPath() );
        } );
        // The default button is also clicked later, so this thread is not held while the dialog
        // connects and closes.
        SwingUtilities.invokeLater( () -> d.getRootPane().getDefaultButton().doClick() );

        MLStatus status = waitForSessions( 3 );
        ChartPane chart = find( frame, ChartPane.class );
        // The chart's end time is taken once sessions are in; the wait below requires it to grow,
        // which shows the chart following the live stream and not only the first data.
        long end = chart.getEndTime();
        waitUntil( () -> find( frame, SyncTable.class ).getRowCount() == 3 && chart.getEndTime() > end );
        assertTrue( find( frame, GraphPane.class ).getLastSampleId() > 0 );
        assertTrue( status.isChanging() );
        // While connected, the title carries the host:port of the connection string built from the
        // dialog fields.
        assertEquals( Resources.getResources( "GeneralResources" ).getFormattedString( "21", "127.0.0.1:" + port ),
                frame.getTitle() );

        // When the server ends the stream the title changes to the key 33 text, and from then on
        // the status no longer changes.
        waitUntil( () -> title( "33" ).equals( frame.getTitle() ) );
        assertFalse( status.isChanging() );
        assertEquals( SESSIONS, sessions( status ) );

        SwingUtilities.invokeAndWait( () -> {
            // A new dialog reads back what the last connect stored, so protocol, user, host and
            // port must match what was typed before; the password is not checked.
            ConnectDialog next = new ConnectDialog( frame );
            UserDataComboBox protocol = (UserDataComboBox) field( next, "30" );
            assertEquals( "tls", protocol.getUserData( protocol.getSelectedIndex() ) );
            assertEquals( "alice", ((JTextField) field( next, "11" )).getText() );
            assertEquals( "127.0.0.1", ((JTextField) field( next, "21" )).getText() );
            assertEquals( "" + port, ((JTextField) field( next, "36" )).getText() );
            next.dispose();
        } );
    }

    // Monitor > Pause Chart Scrolling (Space) holds the chart while samples arrive;
    // Monitor > Disconnect (F12) stops monitoring while the server is still streaming.
    @Test
    void pauseHoldsTheChartAndDisconnectStopsMonitoring() throws Exception {
        frame.connect( "alice", "secret", "tcpip", ";host=127.0.0.1;port=" + serve( "live-events.txt" ).getLocalPort() );
        MLStatus status = waitForSessions( 1 );
        ChartPane chart = find( frame, ChartPane.class );
        // The view is moved first, and its start time is held while paused and compared before and
        // after.
        SwingUtilities.invokeAndWait( () -> chart.moveViewTo( chart.getViewStartTime(), 300 ) );
        click( KeyEvent.VK_SPACE );
        assertEquals( title( "34" ), frame.getTitle() );
        long held = chart.getViewStartTime();
        int samples = status.getSampleIntervalCount();
        // At least two more sample intervals must arrive while paused. The empty EDT task then
        // lets any view update they queued run before the start time is compared.
        waitUntil( () -> status.getSampleIntervalCount() >= samples + 2 );
        SwingUtilities.invokeAndWait( () -> {} );
        assertEquals( held, chart.getViewStartTime() );

        click( KeyEvent.VK_SPACE );
        // After the second Space the view must move forward again, which shows the first one
        // paused the chart and did not stop monitoring.
        waitUntil( () -> chart.getViewStartTime() > held );
        click( KeyEvent.VK_F12 );
        assertEquals( title( "33" ), frame.getTitle() );
        assertTrue( item( KeyEvent.VK_F11 ).isEnabled() );
        assertFalse( item( KeyEvent.VK_F12 ).isEnabled() );
        // F12 changes the title and the menu at once, while the status stops changing only after
        // the reader has ended, so that part is polled.
        waitUntil( () -> !status.isChanging() );
    }

    // Tools > Options > General auto-save: the stream goes to the file while connected.
    @Test
    void autoSaveWritesTheStreamWhileConnected() throws Exception {
        File file = new File( Files.createTempDirectory( "mlauto" ).toFile(), "auto.mlm" );
        MLMonitor.settings.setBoolProperty( "AutoSave", true );
        MLMonitor.settings.setStringProperty( "AutoSaveFile", file.getPath() );
        MLMonitor.settings.setIntProperty( "SaveDelay", 200 );
        // The settings are changed first, then refreshDisplay runs on the EDT after them. The
        // finally block turns AutoSave off again so later tests in this JVM do not write to the
        // file.
        SwingUtilities.invokeAndWait( () -> frame.refreshDisplay( false, true, false ) );
        try {
            frame.connect( "alice", "secret", "tcpip", ";host=127.0.0.1;port=" + serve( "live-events.txt" ).getLocalPort() );
            MLStatus status = waitForSessions( 3 );
            waitUntil( () -> sessions( status ).equals( SESSIONS ) );
            // The length is read after all three sessions are in, so the later growth shows that
            // saving goes on during the connection while the status is still changing.
            long saved = file.length();
            waitUntil( () -> file.length() > saved );
            assertTrue( status.isChanging() );
            click( KeyEvent.VK_F12 );
        } finally {
            MLMonitor.settings.setBoolProperty( "AutoSave", false );
            SwingUtilities.invokeAndWait( () -> frame.refreshDisplay( false, true, false ) );
        }
        // The file is opened only after AutoSave is off and the connection is closed, so the
        // sessions read from it must be the whole stream.
        SwingUtilities.invokeAndWait( () -> frame.openFile( file ) );
        assertEquals( SESSIONS, sessions( frame.getMLStatus() ) );
    }

    // When the server ends the stream before the next timer tick, the final save still writes what came since.
    @Test
    void autoSaveKeepsTheTailWhenTheServerEndsTheStream() throws Exception {
        File file = new File( Files.createTempDirectory( "mlauto" ).toFile(), "auto.mlm" );
        MLMonitor.settings.setBoolProperty( "AutoSave", true );
        MLMonitor.settings.setStringProperty( "AutoSaveFile", file.getPath() );
        // With the delay far longer than the wait below, the file checked afterwards has to have
        // been written at the end of the stream.
        MLMonitor.settings.setIntProperty( "SaveDelay", 60000 );
        SwingUtilities.invokeAndWait( () -> frame.refreshDisplay( false, true, false ) );
        try {
            frame.connect( "alice", "secret", "tcpip", ";host=127.0.0.1;port=" + serve( "live-events.txt" ).getLocalPort() );
            waitForSessions( 3 );
            // Waiting for the title after the stream ends puts the file check after that last
            // save.
            waitUntil( () -> title( "33" ).equals( frame.getTitle() ) );
        } finally {
            MLMonitor.settings.setBoolProperty( "AutoSave", false );
            SwingUtilities.invokeAndWait( () -> frame.refreshDisplay( false, true, false ) );
        }
        assertTrue( file.length() > 0 );
        SwingUtilities.invokeAndWait( () -> frame.openFile( file ) );
        assertEquals( SESSIONS, sessions( frame.getMLStatus() ) );
    }

    // The server's authentication status: 4 for a wrong password, 1 for the right one,
    // 5 while another Monitor is connected.
    @Test
    void connectGetsTheAuthenticationStatus() throws Exception {
        String parms = ";host=127.0.0.1;port=" + serve( "live-events.txt" ).getLocalPort();
        AuthenticationException e = assertThrows( AuthenticationException.class,
                () -> frame.connect( "alice", "wrong", "tcpip", parms ) );
        assertEquals( 4, e.getStatus() );
        // A failed authentication leaves no status behind, so nothing from the rejected attempt
        // reaches the window.
        assertNull( frame.getMLStatus() );

        frame.connect( "alice", "secret", "tcpip", parms );
        MLStatus status = waitForSessions( 1 );
        // The second connect uses the same account and port while the first connection is still
        // live.
        e = assertThrows( AuthenticationException.class, () -> frame.connect( "alice", "secret", "tcpip", parms ) );
        assertEquals( 5, e.getStatus() );
        waitForSessions( 2 );
        // The count keeps rising to two and the status object stays the same, which shows that the
        // rejected connect neither stopped nor replaced the running one.
        assertSame( status, frame.getMLStatus() );
    }

    // Disconnect while the reader waits for data: the reader ends at once, and the server ends
    // the replay on the goodbye and takes the next Monitor.
    @Test
    void disconnectWhileTheReaderWaitsEndsTheReaderAndFreesTheServer() throws Exception {
        // quiet-events.txt is the file the reader is left waiting on after the first session.
        String parms = ";host=127.0.0.1;port=" + serve( "quiet-events.txt" ).getLocalPort();
        frame.connect( "alice", "secret", "tcpip", parms );
        waitForSessions( 1 );
        Thread reader = Thread.getAllStackTraces().keySet().stream()
                .filter( t -> t.getName().equals( "MLStatusReaderThread" ) ).findFirst().get();
        long t0 = System.currentTimeMillis();
        SwingUtilities.invokeAndWait( frame::onCmdDisconnect );
        reader.join( 3000 );
        assertFalse( reader.isAlive() );
        // The time check and the failed-join check both use the 3 s bound, so a reader that ended
        // only through the join limit would still fail.
        assertTrue( System.currentTimeMillis() - t0 < 3000 );
        readersEnded();

        // The old status is kept after the reset to null by disconnect handling. The new connect
        // to the same server must produce a different status object, which shows the server
        // accepted a second Monitor after the goodbye.
        MLStatus first = frame.getMLStatus();
        frame.connect( "alice", "secret", "tcpip", parms );
        waitUntil( () -> frame.getMLStatus() != first );
    }
}
