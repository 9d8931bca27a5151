package welredex.ml.monitor;

import static org.junit.jupiter.api.Assertions.*;
import static welredex.ml.monitor.MLMonitorStartTest.find;
import static welredex.ml.monitor.MLMonitorStartTest.newHome;
import static welredex.ml.monitor.MonitorUI.resource;
import static welredex.ml.monitor.MonitorUI.waitUntil;
import static welredex.ml.monitor.MonitorUI.window;

import com.sybase.util.SybCheckBox;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

// File > Export To Database and the -c option write the sessions into the H2 stand-in database.
@Timeout( 90 )
class DatabaseExportTest
{
    static MainWindow frame;

    @BeforeAll
    static void openFile() throws Exception {
        newHome( "PromptConnect=false\n" );
        MLMonitor.main( new String[] { resource( "export-sessions.mlm" ).getPath() } );
        frame = MainWindow.getFrame();
        waitUntil( () -> frame.getMLStatus() != null );
        SwingUtilities.invokeAndWait( () -> {} );
    }

    // A new, empty H2 database with the administrator DBA/sql; returns its path.
    static String newDatabase() throws Exception {
        String path = Files.createTempDirectory( "mlmdb" ).resolve( "export" ).toString();
        DriverManager.getConnection( "jdbc:h2:" + path, "DBA", "sql" ).close();
        return path;
    }

    static List<String> rows( String db, String sql ) throws Exception {
        List<String> rows = new ArrayList<>();
        try( Connection c = DriverManager.getConnection( "jdbc:h2:" + db + ";IFEXISTS=TRUE", "DBA", "sql" );
             Statement s = c.createStatement(); ResultSet rs = s.executeQuery( sql ) ) {
            while( rs.next() ) {
                StringBuilder sb = new StringBuilder();
                for( int i = 1; i <= rs.getMetaData().getColumnCount(); i++ ) {
                    sb.append( i > 1 ? "|" : "" ).append( rs.getString( i ) );
                }
                rows.add( sb.toString() );
            }
        }
        return rows;
    }

    static void assertExported( String db ) throws Exception {
        assertEquals( List.of( "1|rem_01|alice|1", "2|rem_02|bob|1", "3|rem_03|carol|0" ),
                rows( db, "SELECT \"sync\", \"remote_id\", \"user\", \"completed\" FROM \"mlm_by_sync\" ORDER BY 1" ) );
        assertEquals( List.of( "1|customer|12", "1|orders|40", "2|customer|5", "3|orders|3" ),
                rows( db, "SELECT \"sync\", \"table_name\", \"upload_inserted_rows\" FROM \"mlm_by_table\" ORDER BY 1, 2" ) );
        assertEquals( List.of( "2|1|No upload_update script for table customer",
                               "3|2|Primary key for table 'orders' is not unique" ),
                rows( db, "SELECT \"sync\", \"type\", \"message\" FROM \"mlm_diagnostic\" ORDER BY 1" ) );
    }

    static JDialog logonDialog() throws Exception {
        return (JDialog) window( w -> w instanceof JDialog && find( (JDialog) w, JPasswordField.class ) != null );
    }

    static void ok( JDialog d ) {
        SwingUtilities.invokeLater( () -> d.getRootPane().getDefaultButton().doClick() );
    }

    // Starts File > Export To Database as the menu does; the latch opens when the command returns.
    static CountDownLatch startExport( String db ) {
        MLMonitor.settings.setStringProperty( "ExportConnectionString", "UID=DBA;DBF=" + db );
        CountDownLatch done = new CountDownLatch( 1 );
        SwingUtilities.invokeLater( () -> { frame.onCmdExport(); done.countDown(); } );
        return done;
    }

    // Export dialog (remove existing rows or not), logon dialog with the password.
    static CountDownLatch export( String db, boolean removeExisting, String password ) throws Exception {
        CountDownLatch done = startExport( db );
        ExportDialog ed = (ExportDialog) window( w -> w instanceof ExportDialog );
        SwingUtilities.invokeAndWait( () -> find( ed, SybCheckBox.class ).setSelected( removeExisting ) );
        ok( ed );
        JDialog logon = logonDialog();
        SwingUtilities.invokeAndWait( () -> find( logon, JPasswordField.class ).setText( password ) );
        ok( logon );
        return done;
    }

    static JOptionPane errorBox() throws Exception {
        return find( (JDialog) window( w -> w instanceof JDialog && find( (JDialog) w, JOptionPane.class ) != null ),
                JOptionPane.class );
    }

    static void assertExportError( JOptionPane box ) throws Exception {
        String prefix = Resources.getResources( "GeneralResources" ).getFormattedString( "55", "" );
        String msg = (String) box.getMessage();
        assertTrue( msg.startsWith( prefix ) && msg.contains( "Wrong user name or password" ), msg );
        MonitorUI.close( box );
    }

    @Test
    void exportCommandWritesTheOpenFileAndRemoveExistingReplacesIt() throws Exception {
        String db = newDatabase();
        assertTrue( export( db, false, "sql" ).await( 30, TimeUnit.SECONDS ) );
        assertExported( db );

        assertTrue( export( db, true, "sql" ).await( 30, TimeUnit.SECONDS ) );
        assertExported( db );
        assertEquals( 1, rows( db, "SELECT DISTINCT \"export_time\" FROM \"mlm_by_sync\"" ).size() );
        assertEquals( "UID=DBA;DBF=" + db, MLMonitor.settings.getStringProperty( "ExportConnectionString", null ) );
    }

    @Test
    void wrongPasswordShowsTheExportErrorAndExportsNothing() throws Exception {
        String db = newDatabase();
        CountDownLatch done = export( db, false, "wrong" );
        assertExportError( errorBox() );
        JDialog logon = logonDialog();
        SwingUtilities.invokeAndWait( logon::dispose );
        assertTrue( done.await( 30, TimeUnit.SECONDS ) );

        boolean[] saved = { true };
        SwingUtilities.invokeLater( () -> saved[0] = frame.exportToDatabase( "DBF=" + db + ";UID=DBA;PWD=wrong" ) );
        assertExportError( errorBox() );
        SwingUtilities.invokeAndWait( () -> {} );
        assertFalse( saved[0] );
        assertEquals( List.of( "0" ), rows( db,
                "SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC'" ) );
    }

    // Cancelled from the progress: the export is reported failed only, and no session is kept.
    @Test
    void cancelledExportKeepsNoSession() throws Exception {
        String db = newDatabase();
        List<String> reported = new ArrayList<>();
        MLStatusFormatListener cancel = new MLStatusFormatListener() {
            public void statusStarted( MLStatus status ) {}
            public void statusCompleted( MLStatus status ) { reported.add( "completed" ); }
            public void statusFailed( String msg ) { reported.add( "failed " + msg ); }
            public boolean setProgress( float proportionComplete ) { return false; }
        };
        try( Connection c = DriverManager.getConnection( "jdbc:h2:" + db, "DBA", "sql" ) ) {
            c.setAutoCommit( false );
            new DatabaseExchange().export( c, frame.getMLStatus(), cancel, false, "mlm_by_sync", "mlm_by_table", "mlm_diagnostic" );
        }
        assertEquals( List.of( "failed null" ), reported );
        assertEquals( List.of( "0" ), rows( db, "SELECT COUNT(*) FROM \"mlm_by_sync\"" ) );
    }

    // -x ... -c: the monitored sessions go into the default tables when the stream ends; exit code 0.
    @Test
    void exportOptionWritesTheMonitoredSessionsAndExits() throws Exception {
        String db = newDatabase();
        String java = new File( System.getProperty( "java.home" ), "bin/java" ).getPath();
        String cp = System.getProperty( "java.class.path" );
        File home = Files.createTempDirectory( "mlmon" ).toFile();
        int port;
        try( ServerSocket s = new ServerSocket( 0 ) ) {
            port = s.getLocalPort();
        }
        Process server = new ProcessBuilder( java, "-cp", cp, "welredex.ml.server.MLServerStandIn",
                "-port", "" + port, "-user", "alice:secret", resource( "export-events.txt" ).getPath() ).start();
        Process monitor = null;
        try {
            new BufferedReader( new InputStreamReader( server.getInputStream() ) ).readLine();
            monitor = new ProcessBuilder( java, "-cp", cp, "-Duser.home=" + home, "welredex.ml.monitor.MLMonitor",
                    "-x", "tcpip(host=127.0.0.1;port=" + port + ")", "-u", "alice", "-p", "secret",
                    "-c", "DBF=" + db + ";UID=DBA;PWD=sql" ).inheritIO().start();
            assertTrue( monitor.waitFor( 60, TimeUnit.SECONDS ) );
            assertEquals( 0, monitor.exitValue() );
        } finally {
            server.destroy();
            if( monitor != null ) {
                monitor.destroy();
            }
        }
        assertExported( db );
    }
}
