package welredex.ultralite.plugin;

import static org.junit.jupiter.api.Assertions.*;
import static welredex.ultralite.plugin.ULPluginHostTest.click;
import static welredex.ultralite.plugin.ULPluginHostTest.field;
import static welredex.ultralite.plugin.ULPluginHostTest.find;
import static welredex.ultralite.plugin.ULPluginHostTest.onEdt;
import static welredex.ultralite.plugin.ULPluginHostTest.text;
import static welredex.ultralite.plugin.ULPluginHostTest.waitFor;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.JDBCDrivers;
import com.sybase.sqlanywhere.util.SQLAnyCheckTable;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

// Extract: the wizard, opened in the host as its Tools menu opens it, reads the catalog of a
// reference database (the H2 stand-in for SQL Anywhere, made as the README says) and hands the choices
// to nativeULInit through the native tools library stand-in, which makes the new UltraLite database.
@Timeout(120)
class ExtractDatabaseTest
{
    @TempDir
    static File _dir;
    static JFrame _frame;

    @BeforeAll
    static void startHost() throws Exception {
        // Every test in the class shares one host, so user.home points at a fresh temporary
        // directory before it starts, and whatever the host keeps under the user's home lands
        // there.
        System.setProperty("user.home", Files.createTempDirectory("central").toString());
        _frame = ULPluginHostTest.start();
    }

    // A reference database as the README makes one: tables with rows, then, once the first logon through
    // the SQL Anywhere stand-in has added the catalog, each publication ("name:TABLE,TABLE") as its rows.
    static String reference(String name, String... publications) throws Exception {
        String file = new File(_dir, name).getPath();
        // The same user and password are used later by the SQL Anywhere logon and the wizard's
        // logon dialog.
        try (Connection c = DriverManager.getConnection("jdbc:h2:" + file, "DBA", "sql"); Statement s = c.createStatement()) {
            s.execute("CREATE TABLE customer ( id INT PRIMARY KEY, name VARCHAR(30) NOT NULL, photo BLOB )");
            s.execute("CREATE TABLE orders ( id INT, line INT, amount DECIMAL(10,2), placed TIMESTAMP, note CLOB, "
                      + "PRIMARY KEY ( id, line ) )");
            s.execute("CREATE TABLE memo ( id INT PRIMARY KEY )");
            // ml_subscription exists only so the second test can show that ml_ tables are never
            // offered.
            s.execute("CREATE TABLE ml_subscription ( id INT PRIMARY KEY )");
            // Customer has 2 rows and orders has 1, which gives the "3 rows" that both extraction
            // tests expect.
            s.execute("INSERT INTO customer VALUES ( 1, 'Ann', X'0102' ), ( 2, 'Bob', NULL )");
            s.execute("INSERT INTO orders VALUES ( 10, 1, 12.50, TIMESTAMP '2024-05-01 10:00:00', 'first' )");
        }
        // The SYS catalog tables exist only after this first logon, so publications can be added
        // only after it.
        JDBCDrivers.connect(new ASAConnectionInfo("UID=DBA;PWD=sql;DBF=" + file)).close();
        try (Connection c = DriverManager.getConnection("jdbc:h2:" + file, "DBA", "sql"); Statement s = c.createStatement()) {
            for (int i = 0; i < publications.length; i++) {
                // "sales:CUSTOMER,ORDERS" becomes publication i named sales, with IN ( 'CUSTOMER',
                // 'ORDERS' ); the names must match SYSTAB exactly, which here means upper case.
                String[] pub = publications[i].split(":");
                s.execute("INSERT INTO SYS.SYSPUBLICATION VALUES ( " + i + ", '" + pub[0] + "' )");
                s.execute("INSERT INTO SYS.SYSARTICLE SELECT " + i + ", table_id FROM SYS.SYSTAB WHERE table_name IN ( '"
                          + pub[1].replace(",", "', '") + "' )");
            }
        }
        return file;
    }

    // A showing button of the text (a check box or radio button too), enabled or not.
    static AbstractButton shown(JDialog dialog, String text) throws Exception {
        // Returns null when no such button is showing, and finish() relies on that to step through
        // the pages.
        return onEdt(() -> find(dialog, AbstractButton.class, b -> text.equals(b.getText())));
    }

    // Waits for the button to be shown and enabled.
    static AbstractButton button(JDialog dialog, String text) throws Exception {
        return waitFor(() -> find(dialog, AbstractButton.class, b -> text.equals(b.getText()) && b.isEnabled()));
    }

    // The wizard, on its reference database page.
    static JDialog openWizard() throws Exception {
        // The dialog is posted to the event thread rather than called here, so the test thread can
        // go on to look for it.
        SwingUtilities.invokeLater(() -> ExtractDatabaseWizard.showDialog(_frame));
        JDialog wizard = waitFor(() -> find(JDialog.class, d -> text("EXTRACT_DATABASE_WIZ_WINT").equals(d.getTitle())));
        click(button(wizard, "Next >"));
        // Callers start on the reference database page only once its button can be clicked.
        button(wizard, text("SYNC_DATABASE_WIZ_BTTN_EXIST_DB_INFO"));
        return wizard;
    }

    // Logs on in the reference database's logon dialog, which stays open if the logon fails.
    static JDialog logOn(JDialog wizard, String file, String password) throws Exception {
        click(button(wizard, text("SYNC_DATABASE_WIZ_BTTN_EXIST_DB_INFO")));
        JDialog logon = waitFor(() -> find(JDialog.class, d -> text("EXTRACT_DATABASE_WIZ_REF_TITLE").equals(d.getTitle())));
        onEdt(() -> {
            field(logon, "User ID:").setText("DBA");
            field(logon, "Password:").setText(password);
            field(logon, "Database file:").setText(file);
            return null;
        });
        click(button(logon, "OK"));
        return logon;
    }

    // Waits for the wizard's page of the title; returns the rows of its check table, the texts of the
    // columns after the check box, with "+" in front of a checked row.
    static List<String> page(JDialog wizard, String titleKey) throws Exception {
        // The page title is awaited first, so the table that is read belongs to this page and not
        // to the one before.
        waitFor(() -> find(wizard, JLabel.class, l -> text(titleKey).equals(l.getText())));
        return onEdt(() -> {
            SQLAnyCheckTable table = find(wizard, SQLAnyCheckTable.class, t -> true);
            List<String> rows = new ArrayList<String>();
            for (int i = 0; i < table.getRowCount(); i++) {
                String row = table.isRowChecked(i) ? "+" : "";
                // Column 0 is the check box and is shown only as the "+"; for example, a checked
                // publication row reads "+sales CUSTOMER,ORDERS".
                for (int j = 1; j < table.getColumnCount(); j++)
                    row += (j > 1 ? " " : "") + table.getTextAt(i, j);
                rows.add(row);
            }
            return rows;
        });
    }

    // Checks just the rows with the texts in column 1 of the page's table, then goes on.
    static void check(JDialog wizard, String... names) throws Exception {
        onEdt(() -> {
            SQLAnyCheckTable table = find(wizard, SQLAnyCheckTable.class, t -> true);
            for (int i = 0; i < table.getRowCount(); i++)
                table.setRowChecked(i, List.of(names).contains(table.getTextAt(i, 1)));
            return null;
        });
        click(button(wizard, "Next >"));
    }

    // The new database's pages: its file, then the defaults; no connecting. Returns the messages of the run.
    static String finish(JDialog wizard, String file) throws Exception {
        JTextField fileField = waitFor(() -> field(wizard, text("DATABASE_WIZ_SNCM_DATABASE_FILE")));
        onEdt(() -> { fileField.setText(file); return null; });
        AbstractButton connect;
        // The number of pages before the connect box varies, so Next is clicked until it shows;
        // clicking the box clears it, so nothing connects after Finish.
        while ((connect = shown(wizard, text("DATABASE_WIZ_CHKB_CONNECT"))) == null)
            click(button(wizard, "Next >"));
        click(connect);
        click(button(wizard, "Finish"));
        JDialog messages = waitFor(() -> find(JDialog.class, d -> text("EXTRACT_DATABASE_MESSAGES_DLG_WINT").equals(d.getTitle())));
        // Close is enabled only after the run, so the text read next is the whole log.
        AbstractButton close = button(messages, text("BTTN_CLOSE"));
        String shown = onEdt(() -> find(messages, JTextArea.class, a -> true).getText());
        click(close);
        waitFor(() -> wizard.isShowing() ? null : wizard);
        return shown;
    }

    @Test
    void wizardExtractsTheTablesOfTheChosenPublicationsWithTheirRowsAndSyncPublications() throws Exception {
        String ref = reference("ref", "sales:CUSTOMER,ORDERS", "customers:CUSTOMER", "memos:MEMO");
        JDialog wizard = openWizard();
        logOn(wizard, ref, "sql");
        // The logon fills in the name field from the file name, so "ref" shows that the logon
        // succeeded.
        waitFor(() -> find(wizard, JTextField.class, f -> "ref".equals(f.getText())));
        click(button(wizard, "Next >"));
        assertEquals(List.of("customers CUSTOMER", "memos MEMO", "sales CUSTOMER,ORDERS"),
                     page(wizard, "EXTRACT_DATABASE_WIZ_TITLE_PUBLICATION"));
        click(button(wizard, text("EXTRACT_DATABASE_WIZ_RADC_FROM_PUBS")));
        check(wizard, "sales");
        assertEquals(List.of("+CUSTOMER", "+ORDERS"), page(wizard, "EXTRACT_DATABASE_WIZ_TITLE_TABLES"));
        click(button(wizard, "Next >"));
        // Memos is not offered because MEMO is not among the extracted tables.
        assertEquals(List.of("customers CUSTOMER", "sales CUSTOMER,ORDERS"), page(wizard, "EXTRACT_DATABASE_WIZ_TITLE_SYNC"));
        check(wizard, "customers");

        String uldb = new File(_dir, "sales.udb").getPath();
        String messages = finish(wizard, uldb);
        // The tables are customer and orders, the rows are 2 + 1, and the one publication is
        // customers.
        assertTrue(messages.contains("2 tables, 3 rows, 1 publications"), messages);
        String dump = NativeToolsTest.sql("UID=DBA;PWD=sql;DBF=" + uldb);
        // DECIMAL becomes numeric, TIMESTAMP becomes timestamp and CLOB becomes long varchar, and
        // the two-column key keeps its order.
        assertTrue(dump.contains("\t\"AMOUNT\" numeric(10,2) NULL,\n\t\"PLACED\" timestamp NULL,\n\t\"NOTE\" long varchar NULL,\n\t"
                                 + "PRIMARY KEY ( \"ID\" ASC, \"LINE\" ASC )"), dump);
        assertTrue(dump.contains("CREATE PUBLICATION \"customers\" (\n\tTABLE \"CUSTOMER\"\n);"), dump);
        // The BLOB X'0102' comes out as 0x0102.
        assertTrue(dump.contains("VALUES ( 1, 'Ann', 0x0102 );"), dump);
        assertTrue(dump.contains("VALUES ( 10, 1, 12.50, '2024-05-01 10:00:00', 'first' );"), dump);
        assertFalse(dump.contains("MEMO"), dump);
    }

    // Without publications the wizard offers every user table (not MobiLink's ml_ tables) and no
    // publication; the tables left out are not extracted. A wrong password is refused at the logon,
    // which stays open for another try; until a logon succeeds the wizard cannot go on.
    @Test
    void withoutPublicationsEveryUserTableButTheExcludedOnesAndAWrongPasswordIsRefused() throws Exception {
        String ref = reference("plain");
        JDialog wizard = openWizard();
        JDialog logon = logOn(wizard, ref, "wrong");
        JOptionPane error = waitFor(() -> find(JOptionPane.class, p -> true));
        assertTrue(String.valueOf(error.getMessage()).contains("Wrong user name or password"), String.valueOf(error.getMessage()));
        // Setting a value closes the option pane's dialog, as choosing a button would.
        onEdt(() -> { error.setValue(0); return null; });
        click(button(logon, "Cancel"));
        waitFor(() -> logon.isShowing() ? null : logon);
        // The failed logon left the wizard unable to go on.
        assertFalse(shown(wizard, "Next >").isEnabled());

        logOn(wizard, ref, "sql");
        click(button(wizard, "Next >"));
        assertEquals(List.of(), page(wizard, "EXTRACT_DATABASE_WIZ_TITLE_PUBLICATION"));
        // With no publications, only the all-tables choice is left, and it is selected.
        assertFalse(shown(wizard, text("EXTRACT_DATABASE_WIZ_RADC_FROM_PUBS")).isEnabled());
        assertTrue(shown(wizard, text("EXTRACT_DATABASE_WIZ_RADC_ALL_TABLES")).isSelected());
        click(button(wizard, "Next >"));
        // Every user table starts checked, and ML_SUBSCRIPTION is absent.
        assertEquals(List.of("+CUSTOMER", "+MEMO", "+ORDERS"), page(wizard, "EXTRACT_DATABASE_WIZ_TITLE_TABLES"));
        check(wizard, "CUSTOMER", "ORDERS");
        assertEquals(List.of(), page(wizard, "EXTRACT_DATABASE_WIZ_TITLE_SYNC"));
        click(button(wizard, "Next >"));

        String uldb = new File(_dir, "plain.udb").getPath();
        String messages = finish(wizard, uldb);
        assertTrue(messages.contains("2 tables, 3 rows, 0 publications"), messages);
        String dump = NativeToolsTest.sql("UID=DBA;PWD=sql;DBF=" + uldb);
        assertTrue(dump.contains("CREATE TABLE \"CUSTOMER\"") && dump.contains("CREATE TABLE \"ORDERS\""), dump);
        assertFalse(dump.contains("MEMO") || dump.contains("ML_SUBSCRIPTION") || dump.contains("PUBLICATION"), dump);
    }

    // A column of a type that UltraLite lacks stops the extraction with the tool's message and leaves
    // no new database.
    @Test
    void aTypeThatUltraLiteLacksStopsTheExtractionAndLeavesNoDatabase() throws Exception {
        String ref = reference("json");
        try (Connection c = DriverManager.getConnection("jdbc:h2:" + ref, "DBA", "sql"); Statement s = c.createStatement()) {
            s.execute("ALTER TABLE memo ADD doc JSON");
        }
        ExtractParameters parameters = new ExtractParameters();
        parameters.asaConStr = "UID=DBA;PWD=sql;DBF=" + ref;
        parameters.pubList = "*";
        parameters.databaseFileName = new File(_dir, "json.udb").getPath();
        NativeToolsTest.Page page = new NativeToolsTest.Page();
        assertFalse(parameters.doUtil(page));
        // The tool names the table, the column and the type that has no UltraLite equivalent.
        assertTrue(page.toString().endsWith("Error: Table MEMO, column DOC: UltraLite has no data type for JSON.\n"), page.toString());
        assertFalse(new File(parameters.databaseFileName).exists());
    }
}
