package welredex.ultralite.plugin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import ulstandin.UltraLiteStandIn;
import welredex.ml.server.MLServerStandIn;
import welredex.ultralite.Database;

// Synchronize: the wizard's parameters (SyncParameters) reach nativeULSync through the native
// tools library stand-in, which uploads to the MobiLink server stand-in.
@Timeout(120)
class SyncDatabaseTest
{
    @TempDir
    static File _dir;
    static String _database;

    // A database with a table in publication pub (2 of its 3 rows in the article), a table outside
    // it and a profile that names the user and the publication.
    @BeforeAll
    static void database() throws Exception {
        // The native tools library must load before any sync, or every call below fails for a
        // reason unrelated to the test.
        assertTrue(NativeTools.init(null));
        // The database file sits in the test's temporary directory, so each run starts without a
        // database.
        _database = "UID=DBA;PWD=sql;DBF=" + new File(_dir, "sync.udb");
        UltraLiteStandIn.create(_database, "", null, null);
        try (Connection c = UltraLiteStandIn.connect(_database); Statement s = c.createStatement()) {
            // The publication's WHERE clause keeps only customers 1 and 3 (customer 2 has a NULL
            // name), so the article holds 2 rows. The table note stays out of it.
            for (String sql : List.of(
                    "CREATE TABLE \"customer\" ( \"id\" integer NOT NULL, \"name\" varchar(20) NULL, PRIMARY KEY ( \"id\" ASC ) )",
                    "CREATE TABLE \"note\" ( \"id\" integer NOT NULL, PRIMARY KEY ( \"id\" ASC ) )",
                    "INSERT INTO \"customer\" VALUES ( 1, 'Ann' ), ( 2, NULL ), ( 3, 'Bob' )",
                    "INSERT INTO \"note\" VALUES ( 1 )",
                    "CREATE PUBLICATION \"pub\" ( TABLE \"customer\" WHERE \"name\" IS NOT NULL )",
                    "CREATE SYNCHRONIZATION PROFILE \"prof\" 'MobiLinkUid=alice;Publications=pub'")) {
                s.execute(sql);
            }
            // The rows are committed explicitly before closing, because the plug-in's connection
            // and the sync read them later.
            c.commit();
        }
    }

    // Synchronizes the database, connected in the plug-in, with the profile and the wizard's options.
    static boolean sync(NativeToolsTest.Page page, String options) throws Exception {
        // Each sync opens its own connection. The finally block disconnects it whether doUtil
        // returns true, returns false or throws.
        Database db = NativeToolsTest.connect(_database);
        try {
            SyncParameters parameters = new SyncParameters();
            parameters.uldb.setConnected(null, db);
            parameters.profileName = "prof";
            parameters.parms = options;
            // The page collects the utility's messages; the callers print them when an assertion
            // fails.
            return parameters.doUtil(page);
        } finally {
            db.disconnect();
        }
    }

    // ULFunc('sync_result', key) of each key, as Database properties reads them.
    static List<String> results(String... keys) throws Exception {
        List<String> values = new ArrayList<>();
        try (Connection c = UltraLiteStandIn.connect(_database); Statement s = c.createStatement()) {
            for (String key : keys) {
                // One query per key, so the values come back in the order of the keys.
                try (ResultSet rs = s.executeQuery("SELECT ULFunc( 'sync_result', '" + key + "' )")) {
                    // The ULFunc query gives exactly one row, so its result is not checked.
                    rs.next();
                    values.add(rs.getString(1));
                }
            }
        }
        return values;
    }

    // The server (its own process, no event file) with a Monitor connected (its own process, -o):
    // the article's rows reach the server, the Monitor keeps the session, the result is in the database.
    @Test
    void syncUploadsThePublicationWhileTheMonitorShowsTheSession() throws Exception {
        String java = new File(System.getProperty("java.home"), "bin/java").getPath();
        String cp = System.getProperty("java.class.path");
        File csv = new File(_dir, "sessions.csv");
        int port;
        // The system picks a free port, and the socket is closed right away so the server process
        // can bind that port.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // The user and password here must match MobiLinkUid=alice in the profile and the
        // MobiLinkPwd the sync passes.
        Process server = new ProcessBuilder(java, "-cp", cp, MLServerStandIn.class.getName(),
                "-port", "" + port, "-user", "alice:secret").start();
        Process monitor = null;
        NativeToolsTest.Page page = new NativeToolsTest.Page();
        try {
            BufferedReader log = new BufferedReader(new InputStreamReader(server.getInputStream()));
            // This blocks until the server prints its first line, so the Monitor does not start
            // before the server has run.
            log.readLine();
            // user.home points at the temporary directory, so the Monitor's settings stay out of
            // the real home directory.
            monitor = new ProcessBuilder(java, "-cp", cp, "-Duser.home=" + _dir, "welredex.ml.monitor.MLMonitor",
                    "-x", "tcpip(host=127.0.0.1;port=" + port + ")", "-u", "alice", "-p", "secret",
                    "-o", csv.getPath()).inheritIO().start();
            // The next server line is the Monitor's own logon.
            assertTrue(log.readLine().endsWith("auth status 1"));
            assertTrue(sync(page, "MobiLinkPwd=secret;Stream=TCPIP{host=127.0.0.1;port=" + port + "}"), page.toString());
            // The upload holds 2 rows: customers 1 and 3 from the article. The table note is not
            // in pub.
            assertTrue(log.readLine().endsWith("auth status 1, 2 rows uploaded"));
            // the Monitor keeps what came before its last sample (one a second)
            Thread.sleep(2500);
        } finally {
            // Stopping the server is what ends the Monitor; it is asserted below to exit with 0
            // within 60 seconds.
            server.destroy();
        }
        assertTrue(monitor.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, monitor.exitValue());
        List<String> lines = Files.readAllLines(csv.toPath());
        // The file holds one header line and one line for the single sync session.
        assertEquals(2, lines.size());
        List<String> columns = List.of(lines.get(0).split(","));
        String[] session = lines.get(1).split(",");
        // The user is quoted in the CSV. sync_tables is 1 because only customer is in the
        // publication.
        for (String[] expected : new String[][] { { "user", "\"alice\"" }, { "completed", "1" },
                                                  { "upload_inserted_rows", "2" }, { "sync_tables", "1" } }) {
            assertEquals(expected[1], session[columns.indexOf(expected[0])], expected[0]);
        }
        // After the sync: sql_code 0, auth_status 1, 2 rows sent and none received.
        assertEquals(List.of("0", "1", "2", "0"), results("sql_code", "auth_status", "sent.inserts", "received.inserts"));
    }

    // A wrong MobiLink password, then no server at the port: false, and the failure in the results.
    @Test
    void wrongPasswordAndNoServerFail() throws Exception {
        // This server runs in this JVM on a loopback socket. Closing that socket below leaves the
        // port with no listener.
        ServerSocket ss = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        String options = ";Stream=TCPIP{host=127.0.0.1;port=" + ss.getLocalPort() + "}";
        MLServerStandIn server = new MLServerStandIn("-user", "alice:secret");
        // Exceptions from serve are dropped, since closing the socket is how the server stops.
        Thread t = new Thread(() -> {
            try {
                server.serve(ss);
            } catch (Exception e) {
            }
        });
        // A daemon thread cannot keep the JVM alive after the tests.
        t.setDaemon(true);
        t.start();
        NativeToolsTest.Page page = new NativeToolsTest.Page();
        try {
            assertFalse(sync(page, "MobiLinkPwd=wrong" + options));
            // A wrong password gives sql_code -794 and auth_status 4.
            assertEquals(List.of("-794", "4"), results("sql_code", "auth_status"));
        } finally {
            // The close comes before the second sync, so that sync finds nothing at the port.
            ss.close();
        }
        assertFalse(sync(page, "MobiLinkPwd=secret" + options));
        // With no server there is no logon at all, so auth_status is 0 and sql_code is -1305.
        assertEquals(List.of("-1305", "0"), results("sql_code", "auth_status"));
    }
}
