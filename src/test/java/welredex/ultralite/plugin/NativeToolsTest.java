/*
 * Drives the native tools library through the plug-in's own parameter classes and NativeTools'
 * static calls, with Page collecting each message and able to answer stop. The library is loaded
 * once for the class, and sample() and sql() give each test a filled database and a text dump of
 * one. The dump is the yardstick: loaded copies must match it exactly, and filtered unloads are
 * checked against what it holds. Tests cover creating, erasing, validating, unloading and loading,
 * and cancelling. All files share one temporary folder for the whole class, so each test uses its
 * own file names.
 */
package welredex.ultralite.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.asa.logon.UltraLiteConnectionInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import ulstandin.UltraLiteStandIn;
import welredex.ultralite.Database;
import welredex.ultralite.ULConnection;
import welredex.ultralite.ULProperty;

// The native tools library stand-in (stubs/native/ulscutil.c forwarding to ulstandin.Tools) as the
// plug-in's wizards reach it: through their parameter classes and NativeTools' static methods, with a
// page that has the callbacks of UtilityMessagesDialog's page (which can't be made without its dialog).
@Timeout(60)
class NativeToolsTest
{
    /**
     * Static, so every test of the class writes into the same folder; create refuses an existing
     * file, so names must not repeat.
     */
    @TempDir
    static File _dir;

    @BeforeAll
    static void loadLibrary() {
        // Runs once before any test, since every NativeTools call below needs the library loaded.
        assertTrue(NativeTools.init(null));
    }

    // Keeps the messages; answers "stop" to the progress message number _stopAt.
    public static class Page
    {
        /**
         * Each message is appended with a newline whatever addNewLine says, so tests can match on
         * whole lines with endsWith.
         */
        StringBuilder _messages = new StringBuilder();
        /**
         * The count of progress messages starts at 1, so -1 is never reached and the page never
         * answers stop.
         */
        int _stopAt = -1;
        private int _progress;

        /**
         * Returning false asks the tool to stop; with _stopAt 2 the first message gets true (1 is
         * not 2) and the second gets false.
         */
        public boolean nativeMessageReceived(String message, boolean addNewLine) {
            _messages.append(message).append('\n');
            return ++_progress != _stopAt;
        }

        /**
         * These messages are kept but not counted, so only progress messages move toward _stopAt.
         */
        public void messageReceived(String message) {
            _messages.append(message).append('\n');
        }

        public String toString() {
            return _messages.toString();
        }
    }

    /**
     * Only the file is set; every other choice keeps the parameter class's default.
     */
    static CreateDatabaseWizard.CreateParameters createParameters(String name) {
        CreateDatabaseWizard.CreateParameters parameters = new CreateDatabaseWizard.CreateParameters();
        parameters.databaseFileName = new File(_dir, name).getPath();
        return parameters;
    }

    /**
     * Wraps a JDBC connection from UltraLiteStandIn in the plug-in's Database; the caller must
     * call disconnect, as sample and the tests do in finally blocks.
     */
    static Database connect(String connectionString) throws Exception {
        UltraLiteConnectionInfo info = new UltraLiteConnectionInfo();
        info.mergeConnectionString(connectionString);
        return ULConnection.createDatabaseFromConnection(UltraLiteStandIn.connect(connectionString), info);
    }

    // A database with two tables, a foreign key, an index, a publication and rows; its connection string.
    static String sample(String name) throws Exception {
        CreateDatabaseWizard.CreateParameters create = createParameters(name);
        Page page = new Page();
        assertTrue(create.doUtil(page), page.toString());
        Database db = connect(create.buildConnectionString());
        try {
            db.execute("CREATE TABLE \"parent\" (\n\t\"id\" integer NOT NULL,\n\t\"name\" varchar(20) NULL,\n\t"
                       + "\"photo\" long binary NULL,\n\tPRIMARY KEY ( \"id\" ASC )\n)");
            db.execute("CREATE TABLE \"child\" (\n\t\"id\" integer NOT NULL,\n\t\"parent_id\" integer NULL,\n\t"
                       + "\"note\" long varchar NULL,\n\tPRIMARY KEY ( \"id\" ASC )\n)");
            db.execute("CREATE INDEX \"child_note\" ON \"child\" ( \"note\" ASC )");
            db.execute("ALTER TABLE \"child\" ADD FOREIGN KEY \"to_parent\" ( \"parent_id\" ASC ) "
                       + "REFERENCES \"parent\" ( \"id\" )");
            db.execute("CREATE PUBLICATION \"pub\" ( TABLE \"parent\", TABLE \"child\" )");
            PreparedStatement parent = db.prepareStatement("INSERT INTO \"parent\" VALUES ( ?, ?, ? )");
            // The first photo has six bytes, more than the blobSize of 4 used by the unload test,
            // and the other has one; the quote in O'Neil checks escaping.
            Object[][] parents = { { 1, "O'Neil", new byte[] { 1, 2, 3, 4, 5, 6 } }, { 2, null, new byte[] { 9 } } };
            for (Object[] row : parents) {
                for (int i = 0; i < row.length; i++)
                    parent.setObject(i + 1, row[i]);
                parent.executeUpdate();
            }
            // The newline, angle brackets, ampersand and double quotes check that both the XML and
            // SQL forms keep the text unchanged.
            db.execute("INSERT INTO \"child\" VALUES ( 10, 2, 'line 1\nline <2> & \"3\"' )");
            db.commit();
        } finally {
            db.disconnect();
        }
        return create.buildConnectionString();
    }

    // The whole database as the SQL file of the unload: the schema layer's scripts and the rows.
    static String sql(String connectionString) throws Exception {
        // A new uniquely named file for each call, so repeated dumps in one test do not overwrite
        // each other.
        File file = File.createTempFile("unload", ".sql", _dir);
        Page page = new Page();
        assertTrue(NativeTools.ulUnloadOld(0, page, connectionString, file.getPath()), page.toString());
        return Files.readString(file.toPath());
    }

    @Test
    void createKeepsTheChoiceOfEachWizardPage() throws Exception {
        CreateDatabaseWizard.CreateParameters create = createParameters("choices.udb");
        create.encrypt = true;
        create.encryptionKey = "s3cret;key";
        create.encryptionAlgorithm = 2;
        create.pageSize = 8192;
        create.maxHashSize = 6;
        create.caseSensitiveValues = true;
        create.collationName = "1252LATIN1";
        create.databaseID = 1000;
        create.dateFormat = "DD/MM/YYYY";
        create.dateOrder = "DMY";
        create.nearestCentury = 30;
        create.timeFormat = "HH:NN";
        create.timestampIncrement = 1000;
        Page page = new Page();
        assertTrue(create.doUtil(page), page.toString());

        Database db = connect(create.buildConnectionString());
        Map<String, String> properties = new HashMap<String, String>();
        try {
            for (ULProperty property : db.getDatabaseLevelProperties())
                properties.put(property.name, property.value);
            // The encryption type read back is the algorithm number 2 set above.
            assertEquals(2, db.getEncryptionType());
            assertTrue(db.isCaseSensitive());
        } finally {
            db.disconnect();
        }
        assertEquals("8192", properties.get("PageSize"));
        assertEquals("6", properties.get("MaxHashSize"));
        assertEquals("1252LATIN1", properties.get("Collation"));
        assertEquals("1000", properties.get("global_database_id"));
        assertEquals("DD/MM/YYYY", properties.get("date_format"));
        assertEquals("DMY", properties.get("date_order"));
        assertEquals("30", properties.get("nearest_century"));
        assertEquals("HH:NN", properties.get("time_format"));
        assertEquals("1000", properties.get("timestamp_increment"));

        // no second database over the first
        page = new Page();
        // The file made above still exists, so running the same parameters again must fail with an
        // error message.
        assertFalse(create.doUtil(page));
        assertTrue(page.toString().contains("Error: "), page.toString());
    }

    @Test
    void eraseDeletesOnlyAnUltraLiteDatabaseThatIsNotInUse() throws Exception {
        File text = new File(_dir, "notes.udb");
        Files.writeString(text.toPath(), "not a database");
        // H2 keeps this database in plain.mv.db, a real database file of another kind.
        DriverManager.getConnection("jdbc:h2:" + new File(_dir, "plain").getPath(), "DBA", "sql").close();
        File plain = new File(_dir, "plain.mv.db");
        String erase = sample("erase.udb");
        File file = new File(_dir, "erase.udb");

        assertFalse(NativeTools.ulErase("UID=DBA;PWD=sql;DBF=" + text));
        assertFalse(NativeTools.ulErase("UID=DBA;PWD=sql;DBF=" + plain));
        Database db = connect(erase);
        // While this connection is open the erase is refused; it is allowed only after disconnect.
        assertFalse(NativeTools.ulErase(erase));
        db.disconnect();
        // The refused calls left every file in place, including the text file and the H2 file.
        assertTrue(text.exists() && plain.exists() && file.exists());
        assertTrue(NativeTools.ulErase(erase));
        assertFalse(file.exists());
    }

    @Test
    void validateReportsWhatItCheckedAndADamagedFile() throws Exception {
        String valid = sample("valid.udb");
        Page page = new Page();
        assertTrue(NativeTools.ulValid(0, page, valid), page.toString());
        assertTrue(page.toString().contains("\nChecking the catalog against the tables of the database file\n"), page.toString());
        // parent has only its primary key as an index; child counts three, one more for child_note
        // and one for the to_parent foreign key.
        assertTrue(page.toString().contains("Table parent: 3 columns, 1 indexes, 2 rows read"), page.toString());
        assertTrue(page.toString().contains("Table child: 3 columns, 3 indexes, 1 rows read"), page.toString());
        assertTrue(page.toString().endsWith("Validation completed: no errors found.\n"), page.toString());

        // a column dropped behind the catalog's back, and with it its index
        File file = new File(_dir, "valid.udb");
        // Opens the file straight through H2 so the catalog is not told; the option lets the
        // lowercase names match.
        try (Connection h2 = DriverManager.getConnection("jdbc:h2:ul:" + file + ";CASE_INSENSITIVE_IDENTIFIERS=TRUE",
                                                         "DBA", "sql")) {
            h2.createStatement().execute("ALTER TABLE child DROP COLUMN note");
        }
        page = new Page();
        assertFalse(NativeTools.ulValid(0, page, valid));
        assertTrue(page.toString().contains("the catalog lists column note of table child, the table has no such column"),
                   page.toString());
        assertTrue(page.toString().contains("the catalog lists index child_note of table child"), page.toString());
        // The dropped column and the index that went with it make the two errors.
        assertTrue(page.toString().endsWith("Validation failed: 2 errors found.\n"), page.toString());

        try (RandomAccessFile damage = new RandomAccessFile(file, "rw")) {
            // Overwrites the whole file with zero bytes, keeping its length.
            damage.write(new byte[(int) damage.length()]);
        }
        page = new Page();
        assertFalse(NativeTools.ulValid(0, page, valid));
        assertTrue(page.toString().contains("The database file " + file + " is damaged"), page.toString());
    }

    @Test
    void unloadAndLoadKeepSchemaAndRowsInEachMode() throws Exception {
        String from = sample("from.udb");
        String dump = sql(from);
        assertTrue(dump.contains("ALTER TABLE \"child\" ADD FOREIGN KEY \"to_parent\""), dump);
        assertTrue(dump.contains("CREATE PUBLICATION \"pub\""), dump);
        // The quote is doubled and the six bytes are written as one hex literal.
        assertTrue(dump.contains("INSERT INTO \"parent\" ( \"id\", \"name\", \"photo\" ) VALUES ( 1, 'O''Neil', 0x010203040506 );"), dump);

        // to XML with the larger BLOB in a file, then into a new database
        Database db = connect(from);
        UnloadParameters unload = new UnloadParameters();
        unload.fromDB.setConnected(null, db);
        unload.reloadFileName = new File(_dir, "from.xml").getPath();
        unload.blobDirectory = _dir.getPath();
        unload.blobSize = 4;
        Page page = new Page();
        try {
            assertTrue(unload.doUtil(page), page.toString());
        } finally {
            db.disconnect();
        }
        // Only the six-byte photo is expected in its own file, named after the XML file.
        assertArrayEquals(new byte[] { 1, 2, 3, 4, 5, 6 }, Files.readAllBytes(new File(_dir, "from-1.bin").toPath()));
        LoadParameters load = new LoadParameters();
        load.databaseFileName = new File(_dir, "to.udb").getPath();
        load.xmlFile = unload.reloadFileName;
        load.directory = _dir.getPath();
        load.mode = NativeTools.LOAD_MODE_BOTH;
        assertTrue(load.doUtil(page), page.toString());
        // The new database must dump to exactly the text of the source.
        assertEquals(dump, sql(load.buildConnectionString()));

        // the schema, then the rows, into an existing database
        String existing = "UID=DBA;PWD=sql;DBF=" + new File(_dir, "existing.udb");
        // An empty database made first, so the two loads below go into an existing file.
        assertTrue(NativeTools.ulCreate(0, page, existing, "page_size=4096;", false, -1, null, null, null, null,
                                        null, null, null, null, null, null, null, null, 1), page.toString());
        assertTrue(NativeTools.ulLoad(0, page, existing, load.xmlFile, _dir.getPath(), NativeTools.LOAD_MODE_SCHEMA_ONLY,
                                      true, false, -1, null, null, null), page.toString());
        assertFalse(sql(existing).contains("INSERT"));
        assertTrue(NativeTools.ulLoad(0, page, existing, load.xmlFile, _dir.getPath(), NativeTools.LOAD_MODE_DATA_ONLY,
                                      true, false, -1, null, null, null), page.toString());
        // Loading the schema and then the rows in separate runs gives the same dump as one load of
        // both.
        assertEquals(dump, sql(existing));

        // the chosen table's structure only, to SQL
        unload = new UnloadParameters();
        db = connect(from);
        unload.fromDB.setConnected(null, db);
        unload.reloadType = UnloadDatabaseWizard.SQL_FILE;
        unload.reloadFileName = new File(_dir, "parent.sql").getPath();
        // Given in capitals while the table is named parent, so the table list is matched without
        // regard to case.
        unload.tables = "PARENT";
        unload.unloadData = false;
        try {
            assertTrue(unload.doUtil(page), page.toString());
        } finally {
            db.disconnect();
        }
        String parent = Files.readString(new File(unload.reloadFileName).toPath());
        assertTrue(parent.startsWith("CREATE TABLE \"parent\"") && !parent.contains("child") && !parent.contains("INSERT"),
                   parent);

        // a file that the unload did not write: the tool's message, nothing on stderr
        ByteArrayOutputStream stderr = new ByteArrayOutputStream();
        PrintStream err = System.err;
        // stderr is captured to prove the failed load prints nothing there, and restored in
        // finally so later output is not lost.
        System.setErr(new PrintStream(stderr));
        try {
            // parent.sql is the SQL script written above, not the XML file a load reads.
            assertFalse(NativeTools.ulLoad(0, page, existing, unload.reloadFileName, null, NativeTools.LOAD_MODE_BOTH,
                                           true, false, -1, null, null, null));
        } finally {
            System.setErr(err);
        }
        assertTrue(page.toString().endsWith("parent.sql is not a file that the unload wrote.\n"), page.toString());
        assertEquals("", stderr.toString());
    }

    @Test
    void aCancelledRunStopsAndLeavesNoFile() throws Exception {
        String from = sample("cancel.udb");
        File xml = new File(_dir, "cancel.xml");
        Page page = new Page();
        // The second progress message is answered with stop, so the unload ends before the XML
        // file is written.
        page._stopAt = 2;
        assertFalse(NativeTools.ulUnload(0, page, 0, null, from, NativeTools.LOAD_MODE_BOTH, null, false, xml.getPath()));
        assertTrue(page.toString().endsWith("Cancelled.\n"), page.toString());
        assertFalse(xml.exists());

        // A full unload without stopping gives the load below its input.
        assertTrue(NativeTools.ulUnload(0, new Page(), 0, null, from, NativeTools.LOAD_MODE_BOTH, null, false, xml.getPath()));
        File to = new File(_dir, "cancelled.udb");
        page = new Page();
        // The third progress message stops the load, and the new database file must then be gone.
        page._stopAt = 3;
        assertFalse(NativeTools.ulLoad(0, page, "UID=DBA;PWD=sql;DBF=" + to, xml.getPath(), null,
                                       NativeTools.LOAD_MODE_BOTH, false, false, -1, null, null, null));
        assertTrue(page.toString().endsWith("Cancelled.\n"), page.toString());
        assertFalse(to.exists());
    }
}
