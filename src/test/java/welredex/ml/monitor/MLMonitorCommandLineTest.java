/*
 * Runs the Monitor from its command line in a separate JVM, pointed at an MLServerStandIn that
 * serves from this JVM, and checks the child's exit code and printed output. The child runs
 * Child.main, which starts a daemon thread that prints each message box and closes it before
 * handing the arguments to MLMonitor.main. monitor builds the command and waits up to 60 s for the
 * child. It returns the exit code with everything the child wrote. The server sockets come from
 * MLMonitorConnectTest.serve, and the saved files are opened in this JVM's own Monitor window.
 */
package welredex.ml.monitor;

import static org.junit.jupiter.api.Assertions.*;
import static welredex.ml.monitor.MLMonitorConnectTest.SESSIONS;
import static welredex.ml.monitor.MLMonitorConnectTest.serve;
import static welredex.ml.monitor.MLMonitorConnectTest.sessions;
import static welredex.ml.monitor.MLMonitorStartTest.find;
import static welredex.ml.monitor.MLMonitorStartTest.newHome;

import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

// Start with -x, -u, -p (and -o) in a child JVM against the server stand-in in this JVM.
@Timeout( 120 )
class MLMonitorCommandLineTest
{
    /**
     * Temporary directory created once in start; every child gets its own home directory and
     * output file inside it, and the -o files are written here.
     */
    static File dir;

    // The child's main: the Monitor, with a thread that prints and closes each message box as a user would.
    public static class Child
    {
        public static void main( String[] args ) {
            // Polls all windows every 100 ms for a showing JDialog that holds a JOptionPane, so
            // the message reaches stdout and the program can go on as if a user had pressed OK.
            Thread closer = new Thread( () -> {
                Set<JOptionPane> seen = new HashSet<>();
                while( true ) {
                    for( Window w : Window.getWindows() ) {
                        JOptionPane box = w instanceof JDialog && w.isShowing() ? find( (JDialog) w, JOptionPane.class ) : null;
                        if( box != null ) {
                            // The set keeps the print to once per box even though the same box is
                            // found again on each pass until it really closes.
                            if( seen.add( box ) ) {
                                System.out.println( box.getMessage() );
                            }
                            // Again until the box closes: showing it resets its value.
                            SwingUtilities.invokeLater( () -> box.setValue( JOptionPane.OK_OPTION ) );
                        }
                    }
                    try {
                        Thread.sleep( 100 );
                    } catch( InterruptedException e ) {
                        // Nothing interrupts this thread, so the loop normally ends only when the
                        // JVM exits.
                        return;
                    }
                }
            } );
            // As a daemon, this endless loop does not keep the child JVM alive once MLMonitor
            // ends, so the exit code is the program's own.
            closer.setDaemon( true );
            closer.start();
            // The closer is started first so that boxes shown while the command-line connect runs
            // are already being watched.
            MLMonitor.main( args );
        }
    }

    record Run( int exitCode, String output ) {}

    /**
     * Uses the same java binary and class path as this JVM, and a fresh user.home so the child
     * reads no settings left by another run. Extra arguments such as -o go after the fixed -x, -u
     * and -p ones.
     */
    static Run monitor( int port, String password, String... more ) throws Exception {
        List<String> cmd = new ArrayList<>( List.of( new File( System.getProperty( "java.home" ), "bin/java" ).getPath(),
                "-cp", System.getProperty( "java.class.path" ),
                "-Duser.home=" + Files.createTempDirectory( dir.toPath(), "home" ), Child.class.getName(),
                "-x", "tcpip(host=127.0.0.1;port=" + port + ")", "-u", "alice", "-p", password ) );
        cmd.addAll( List.of( more ) );
        File output = File.createTempFile( "monitor", ".txt", dir );
        // The child's stderr is merged into the same file as its stdout, so stack traces show up
        // in the assertion messages as well.
        Process p = new ProcessBuilder( cmd ).redirectErrorStream( true ).redirectOutput( output ).start();
        try {
            assertTrue( p.waitFor( 60, TimeUnit.SECONDS ) );
        } finally {
            // The child is killed even if the wait timed out or failed. After a timeout the
            // assertion has already thrown, so exitValue below is only read from a process that
            // has ended.
            p.destroyForcibly();
        }
        return new Run( p.exitValue(), Files.readString( output.toPath() ) );
    }

    @BeforeAll
    static void start() throws Exception {
        dir = Files.createTempDirectory( "mlcmd" ).toFile();
        newHome( "PromptConnect=false\n" );
        // The Monitor is also started in this JVM so that outputFileIsSavedWhenTheStreamEnds can
        // open the child's file in a real main window.
        MLMonitor.main( new String[0] );
        // The empty task waits until everything that start-up queued on the EDT has run.
        SwingUtilities.invokeAndWait( () -> {} );
    }

    // A wrong password shows the authentication message and exits with 4; no server, the connect error and 3.
    @Test
    void connectErrorsShowTheirMessageAndExit() throws Exception {
        Resources res = Resources.getResources( "ConnectDialogResources" );
        ServerSocket ss = serve( "live-events.txt" );
        Run run = monitor( ss.getLocalPort(), "wrong" );
        assertEquals( 4, run.exitCode() );
        assertTrue( run.output().contains( res.getFormattedString( "52", "4000" ) ), run.output() );

        // With the socket closed, its port has no listener, so the second child's connect fails
        // instead of authenticating.
        ss.close();
        run = monitor( ss.getLocalPort(), "secret" );
        assertEquals( 3, run.exitCode() );
        assertTrue( run.output().contains(
                res.getFormattedString( "60", Resources.getResources( "GeneralResources" ).getMLString( "47" ) ) ),
                run.output() );
    }

    // -o: when the server ends the stream, the file is saved and the program exits 0; it opens again.
    @Test
    void outputFileIsSavedWhenTheStreamEnds() throws Exception {
        for( String name : List.of( "out.mlm", "out.csv" ) ) {
            File out = new File( dir, name );
            // A new server is started for each file, because each child's stream runs to its end.
            Run run = monitor( serve( "live-events.txt" ).getLocalPort(), "secret", "-o", out.getPath() );
            assertEquals( 0, run.exitCode(), run.output() );
            // Opening on the EDT and comparing the sessions with SESSIONS proves the file holds
            // the whole stream in both the .mlm and the .csv format.
            SwingUtilities.invokeAndWait( () -> MainWindow.getFrame().openFile( out ) );
            assertEquals( SESSIONS, sessions( MainWindow.getFrame().getMLStatus() ) );
        }
    }
}
