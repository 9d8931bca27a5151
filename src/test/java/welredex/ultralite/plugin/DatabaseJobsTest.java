package welredex.ultralite.plugin;

import static org.junit.jupiter.api.Assertions.*;
import static welredex.ultralite.plugin.ULPluginHostTest.*;

import com.sybase.central.SCItem;
import com.sybase.resultSetTable.ResultSetTable;

import ulstandin.UltraLiteStandIn;
import welredex.ultralite.Database;

import welredex.ultralite.ULConnection;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

// The database jobs (plugin.md section 2: 1, 2, 4-6, 29, 31, 36) in the host stand-in, on database files
// made with the UltraLite engine stand-in and SQL sent through it.
@Timeout(120)
class DatabaseJobsTest
{
    @TempDir
    static File _dir;
    static JFrame _frame;
    static String _shop;
    static String _other;

    @BeforeAll
    static void startHost() throws Exception {
        // user.home is set before start(), so whatever the host reads or writes under the home
        // directory stays in the temp directory.
        System.setProperty("user.home", _dir.getPath());
        // shop's page size and the "SYNCHRONIZE OFF" of orders are what the properties and browse
        // tests read back, as "PageSize | 8192", "No sync tables | 1" and "Never".
        _shop = make("shop.udb", "page_size=8192",
                     "CREATE TABLE \"customer\" ( \"id\" integer NOT NULL, \"name\" varchar(20) NULL, PRIMARY KEY ( \"id\" ASC ) )",
                     "CREATE TABLE \"orders\" ( \"id\" integer NOT NULL, \"cust\" integer NULL, \"amount\" numeric(8,2) NULL, "
                         + "PRIMARY KEY ( \"id\" ASC ), SYNCHRONIZE OFF )",
                     "ALTER TABLE \"orders\" ADD FOREIGN KEY \"fk_cust\" ( \"cust\" ASC ) REFERENCES \"customer\" ( \"id\" )",
                     "CREATE INDEX \"ix_amount\" ON \"orders\" ( \"amount\" DESC )",
                     "GRANT CONNECT TO \"clerk\" IDENTIFIED BY 'pw'",
                     "CREATE PUBLICATION \"pub\" ( TABLE \"customer\" WHERE \"name\" IS NOT NULL )",
                     "CREATE SYNCHRONIZATION PROFILE \"prof\" 'MobiLinkUid=alice;Publications=pub'",
                     "INSERT INTO \"customer\" VALUES ( 1, 'Ann' ), ( 2, 'Bob' )");
        // note has two rows for the edit in the SQL log test; memo starts empty for the add-row
        // test.
        _other = make("other.udb", "",
                      "CREATE TABLE \"note\" ( \"id\" integer NOT NULL, PRIMARY KEY ( \"id\" ASC ) )",
                      "CREATE TABLE \"memo\" ( \"id\" integer NOT NULL, \"text\" varchar(10) NULL, PRIMARY KEY ( \"id\" ASC ) )",
                      "INSERT INTO \"note\" VALUES ( 1 ), ( 2 )");
        // One frame serves all tests, so each test must leave no database connected (see
        // disconnectAll).
        _frame = start();
    }

    /**
     * Creates the file and runs the statements in order, committing once at the end.
     */
    static String make(String name, String createParms, String... sql) throws Exception {
        String file = new File(_dir, name).getPath();
        UltraLiteStandIn.create("UID=DBA;PWD=sql;DBF=" + file, createParms, null, null);
        try (Connection c = UltraLiteStandIn.connect("UID=DBA;PWD=sql;DBF=" + file); Statement s = c.createStatement()) {
            for (String statement : sql)
                s.execute(statement);
            c.commit();
        }
        return file;
    }

    // Disconnects every database; a question on the way (a row left unsaved by a failed test) is answered No.
    @AfterEach
    void disconnectAll() throws Exception {
        // Disconnecting is queued later, because a question it shows would block here; the loop
        // below answers it.
        SwingUtilities.invokeLater(() -> {
            List<Database> open = new ArrayList<Database>();
            // Connections are copied first because each disconnect changes the registered
            // connections while they are being iterated.
            for (Iterator i = Support.getRegisteredConnections(); i.hasNext();)
                open.add((Database) i.next());
            for (Database db : open)
                Support.disconnect(_frame, db, true, true);
        });
        // The loop waits at most 100 × 100 ms, answering any message with its second button, value
        // 1.
        for (int i = 0; i < 100 && onEdt(() -> Support.getRegisteredConnections().hasNext()); i++) {
            onEdt(() -> {
                JOptionPane pane = find(JOptionPane.class, p -> true);
                if (pane != null)
                    pane.setValue(1);
                return null;
            });
            Thread.sleep(100);
        }
    }

    //--------------------------------------------------------------------------
    // Driving the host as a user would.

    // The text of the next message shown (its lines and details), answered with its first button.
    static String answer() throws Exception {
        JOptionPane pane = waitFor(() -> find(JOptionPane.class, p -> true));
        return onEdt(() -> answer(pane));
    }

    // (on the event thread)
    static String answer(JOptionPane pane) {
        StringBuilder text = new StringBuilder();
        Object message = pane.getMessage();
        // The message may be one object or an array. A part holding a JTextArea gives that text;
        // any other component gives ""; everything else gives its string. Each part ends with
        // '\n'.
        for (Object part : (message instanceof Object[]) ? (Object[]) message : new Object[] { message }) {
            JTextArea area = (part instanceof Container) ? find((Container) part, JTextArea.class, a -> true) : null;
            text.append((area != null) ? area.getText() : (part instanceof Component) ? "" : String.valueOf(part)).append('\n');
        }
        // Value 0 is the first button.
        pane.setValue(0);
        return text.toString();
    }

    // Fills the logon dialog and presses OK: the error shown, or "" when the dialog closed.
    static String logon(String password, String file) throws Exception {
        return logon("Connect", password, file);
    }

    // (the logon dialog of the title)
    static String logon(String title, String password, String file) throws Exception {
        // The same open dialog is found again after a refused logon, so several calls can retry in
        // one dialog.
        JDialog dialog = waitFor(() -> find(JDialog.class, d -> title.equals(d.getTitle())));
        onEdt(() -> {
            field(dialog, "User ID:").setText("DBA");
            field(dialog, "Password:").setText(password);
            field(dialog, "Database file:").setText(file);
            return null;
        });
        click(button(dialog, "OK"));
        // This gives the shown message's text, "" once the dialog has closed, or null while it
        // still shows with no message.
        return waitFor(() -> {
            JOptionPane pane = find(JOptionPane.class, p -> true);
            return (pane != null) ? answer(pane) : dialog.isShowing() ? null : "";
        });
    }

    // Connects to the file through the Connections menu.
    static void connect(String file) throws Exception {
        click(menu("Connections", text("CONM_MENU_UL")));
        assertEquals("", logon("sql", file));
    }

    static void cancelLogon() throws Exception {
        JDialog dialog = waitFor(() -> find(JDialog.class, d -> "Connect".equals(d.getTitle())));
        click(button(dialog, "Cancel"));
        // Waits until the dialog has closed.
        waitFor(() -> dialog.isShowing() ? null : dialog);
    }

    static AbstractButton button(Container c, String text) throws Exception {
        return waitFor(() -> find(c, AbstractButton.class, b -> text.equals(b.getText())));
    }

    static JTree tree() throws Exception {
        return onEdt(() -> find(_frame, JTree.class, t -> true));
    }

    // Selects the tree node at the path of display names below the plug-in's root (none: the root).
    static void select(String... names) throws Exception {
        JTree tree = tree();
        onEdt(() -> {
            // The plug-in's root is the first child of the tree's root.
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getModel().getChild(tree.getModel().getRoot(), 0);
            for (String name : names) {
                tree.expandPath(new TreePath(node.getPath()));
                DefaultMutableTreeNode parent = node;
                node = null;
                for (int i = 0; i < parent.getChildCount(); i++) {
                    DefaultMutableTreeNode child = (DefaultMutableTreeNode) parent.getChildAt(i);
                    String text = ((SCItem) child.getUserObject()).getDisplayName();
                    // A node's display name may carry a suffix in parentheses after the name. The
                    // last match wins; when there is none, node stays null and the next step
                    // fails.
                    if (text.equals(name) || text.startsWith(name + " ("))
                        node = child;
                }
            }
            tree.setSelectionPath(new TreePath(node.getPath()));
            return null;
        });
    }

    static Object selected() throws Exception {
        JTree tree = tree();
        return onEdt(() -> ((DefaultMutableTreeNode) tree.getSelectionPath().getLastPathComponent()).getUserObject());
    }

    // The names of the databases in the tree.
    static List<String> databases() throws Exception {
        JTree tree = tree();
        return onEdt(() -> {
            List<String> names = new ArrayList<String>();
            // Each child of the plug-in's root is a DatabaseBO.
            Object provider = tree.getModel().getChild(tree.getModel().getRoot(), 0);
            for (int i = 0; i < tree.getModel().getChildCount(provider); i++)
                names.add(((DatabaseBO) ((DefaultMutableTreeNode) tree.getModel().getChild(provider, i)).getUserObject())
                              .getDatabase().getName());
            return names;
        });
    }

    static void assertDatabases(String... names) throws Exception {
        // The tree is updated later, so this polls for up to 10 seconds before the final assert.
        for (int i = 0; i < 100 && !databases().equals(List.of(names)); i++)
            Thread.sleep(100);
        assertEquals(List.of(names), databases());
    }

    // Clicks the item of the selected tree node's context menu.
    static void contextMenu(String item) throws Exception {
        JTree tree = tree();
        onEdt(() -> {
            Rectangle r = tree.getPathBounds(tree.getSelectionPath());
            // A right-button press with popupTrigger true inside the node's bounds opens its
            // context menu.
            tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, 0, r.x + 5, r.y + 5, 1, true, MouseEvent.BUTTON3));
            return null;
        });
        click(waitFor(() -> find(JMenuItem.class, i -> item.equals(i.getText()))));
    }

    // Clicks the task of the shown task lists.
    static void task(String text) throws Exception {
        click(waitFor(() -> find(_frame, JButton.class, b -> text.equals(b.getText()))));
    }

    // The item of the menu bar at the path of texts (the host fills a menu when it is selected).
    static JMenuItem menu(String... path) throws Exception {
        return onEdt(() -> {
            JMenuItem item = null;
            for (int i = 0; i < _frame.getJMenuBar().getMenuCount(); i++) {
                if (_frame.getJMenuBar().getMenu(i).getText().equals(path[0]))
                    item = _frame.getJMenuBar().getMenu(i);
            }
            for (int p = 1; p < path.length; p++) {
                ((JMenu) item).setSelected(true);
                ((JMenu) item).setSelected(false);
                JMenuItem next = null;
                for (Component c : ((JMenu) item).getMenuComponents()) {
                    if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(path[p]))
                        next = (JMenuItem) c;
                }
                item = next;
            }
            return item;
        });
    }

    // The rows of a table as shown, cells separated by " | ".
    static List<String> rows(JTable table) throws Exception {
        return onEdt(() -> cells(table));
    }

    // (on the event thread)
    static List<String> cells(JTable table) {
        List<String> rows = new ArrayList<String>();
        for (int r = 0; r < table.getRowCount(); r++) {
            StringBuilder row = new StringBuilder();
            for (int c = 0; c < table.getColumnCount(); c++) {
                // Cells are read through their renderer, so the text is as shown. A non-label
                // renderer gives "", and the trim drops an empty first cell's space, as in "|
                // amount | 3 | ...".
                Component cell = table.prepareRenderer(table.getCellRenderer(r, c), r, c);
                row.append((c > 0) ? " | " : "").append((cell instanceof JLabel) ? ((JLabel) cell).getText() : "");
            }
            rows.add(row.toString().trim());
        }
        return rows;
    }

    // The table of the tab with the title (in any window), which is selected.
    static JTable tab(String title) throws Exception {
        return waitFor(() -> {
            JTabbedPane tabs = find(JTabbedPane.class, t -> t.indexOfTab(title) >= 0);
            if (tabs == null)
                return null;
            // The tab is selected so that its component is the one searched for the table.
            tabs.setSelectedIndex(tabs.indexOfTab(title));
            return find((Container) tabs.getSelectedComponent(), JTable.class, t -> true);
        });
    }

    // The rows of the list that the tree node at the path shows in its first tab.
    static List<String> list(String... path) throws Exception {
        select(path);
        return rows(onEdt(() -> find(_frame, JTable.class, t -> true)));
    }

    // Waits until the node selected in the tree is of the type.
    static Object waitForSelected(Class<?> type) throws Exception {
        // Polls for up to 10 seconds.
        for (int i = 0; i < 100 && !type.isInstance(selected()); i++)
            Thread.sleep(100);
        assertTrue(type.isInstance(selected()), String.valueOf(selected()));
        return selected();
    }

    // The grid of the Data tab of the table (its JTable).
    static JTable data(String database, String table) throws Exception {
        select(database, "Tables", table);
        tab(text("TABP_DATA"));
        return waitFor(() -> {
            ResultSetTable grid = find(_frame, ResultSetTable.class, g -> true);
            return (grid == null) ? null : find(grid, JTable.class, t -> true);
        });
    }

    // Sets a cell as the grid's editor does when an edit ends; later, as a question may follow.
    static void setCell(JTable grid, Object value, int row, int column) {
        // This must be queued, because setValueAt may show a modal confirmation that the caller
        // answers next.
        SwingUtilities.invokeLater(() -> grid.setValueAt(value, row, column));
    }

    // Clicks the item of the grid's popup on the row.
    static void popup(JTable grid, int row, String item) throws Exception {
        onEdt(() -> {
            Rectangle r = grid.getCellRect(row, 0, true);
            grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_PRESSED, 0, 0, r.x + 5, r.y + 5, 1, true, MouseEvent.BUTTON3));
            return null;
        });
        click(waitFor(() -> find(JMenuItem.class, i -> item.equals(i.getText()))));
    }

    //--------------------------------------------------------------------------

    // Each way to connect opens the logon dialog; a wrong password and a missing file are
    // refused there; two databases are open at once; each is disconnected (context menu, Connections menu).
    @Test
    void connectFromEachEntryTwoDatabasesAndDisconnect() throws Exception {
        JTree tree = tree();
        onEdt(() -> { tree.setSelectionRow(0); return null; });
        task(text("TASK_OPEN_DATABASE"));
        // After each refusal the logon dialog stays open, and the next call fills the same dialog.
        assertTrue(logon("wrong", _shop).contains("Invalid user ID or password"));
        assertTrue(logon("sql", new File(_dir, "none.udb").getPath()).contains("Specified database not found"));
        assertEquals("", logon("sql", _shop));
        assertDatabases("shop");

        select();
        task(text("TASK_CONNECT_ANOTHER"));
        assertEquals("", logon("sql", _other));
        assertDatabases("shop", "other");
        select();
        contextMenu(text("ULPLUG_FOLD_CTXT_MENU_CONNECT"));
        cancelLogon();
        click(menu("Connections", text("CONM_MENU_UL")));
        cancelLogon();

        select("shop");
        contextMenu(text("DATABASE_CTXT_MENU_DISCONNECT"));
        assertDatabases("other");
        // Items of this submenu are named "<database> - <user>".
        click(menu("Connections", "Disconnect", "other - DBA"));
        assertDatabases();
        assertFalse(Support.getRegisteredConnections().hasNext());
    }

    // Each folder and tab lists what the SQL made, with its values; the navigation tasks.
    @Test
    void browseListsEachObjectWithItsValues() throws Exception {
        connect(_shop);
        // Only the first two rows are compared.
        assertEquals(List.of("customer | Normal", "orders | Never"), list("shop", "Tables").subList(0, 2));
        List<String> indexes = list("shop", "Indexes");
        assertTrue(indexes.contains("primary | customer | Primary key index | Yes | id |  |  |  |  |  |  | 4"), indexes.toString());
        assertTrue(indexes.contains("fk_cust | orders | Foreign key index | No | cust | primary | customer | Primary key index | id | Yes | No | 4"));
        assertTrue(indexes.contains("ix_amount | orders | Index | No | amount |  |  |  |  |  |  | 4"));
        assertEquals(List.of("clerk", "DBA"), list("shop", "Users"));
        assertEquals(List.of("pub"), list("shop", "Publications"));
        assertEquals(List.of("customer | \"name\" IS NOT NULL"), list("shop", "Publications", "pub"));
        assertEquals(List.of("prof | MobiLinkUid=alice;Publications=pub"), list("shop", "Synchronization Profiles"));
        select("shop", "Tables", "orders");
        // The first column renders empty, so each row starts with "| " after the trim.
        assertEquals(List.of("| amount | 3 | numeric | 8 | 2 |  |  |", "| cust | 2 | integer |  |  |  |  |", "| id | 1 | integer |  |  |  |  |"),
                     rows(tab(text("TABP_COLUMNS"))));
        assertEquals(List.of("primary | Primary key | Yes | id", "fk_cust | Foreign key | No | cust"), rows(tab(text("TABP_CONSTRAINTS"))));
        assertEquals(List.of("primary | Primary key index | Yes | id | 4", "fk_cust | Foreign key index | No | cust | 4", "ix_amount | Index | No | amount | 4"),
                     rows(tab(text("TABP_INDEXES"))));
        select("shop", "Tables", "customer");
        assertEquals(List.of("fk_cust | orders | No | cust"), rows(tab(text("TABP_REFERENCING_CONSTRAINTS"))));

        select("shop", "Tables");
        // The task's text holds the database name in place of {0}.
        task(text("TASK_WORK_WITH_DB").replace("{0}", "shop"));
        assertEquals("shop", ((DatabaseBO) waitForSelected(DatabaseBO.class)).getDatabase().getName());
        task(text("TASK_HOME"));
        waitForSelected(String.class);
    }

    // The general and synchronization pages of the properties; an option set in the
    // options dialog is kept after reconnecting.
    @Test
    void propertiesShowTheDatabaseAndAnOptionIsKept() throws Exception {
        connect(_shop);
        select("shop");
        contextMenu(text("DATABASE_CTXT_MENU_PROPERTIES"));
        List<String> general = rows(tab(text("TABP_GENERAL")));
        // "PageSize | 8192" comes from the page_size given to make for shop.
        for (String row : new String[] { "Name | shop", "File | " + _shop, "PageSize | 8192", "Collation | 1252LATIN1", "Encryption | None" })
            assertTrue(general.contains(row), row + " in " + general);
        List<String> sync = rows(tab(text("DATABASE_PROP_SYNC_INFO_LABEL")));
        // "No sync tables | 1" is orders, which was created with SYNCHRONIZE OFF.
        for (String row : new String[] { "Last error code | 0", "Inserts sent | 0", "All sync tables | 0", "No sync tables | 1" })
            assertTrue(sync.contains(row), row + " in " + sync);
        click(button(SwingUtilities.getWindowAncestor(tab(text("DATABASE_PROP_SYNC_INFO_LABEL"))), "Cancel"));

        // The first pass sets ml_remote_id to rem1 and reconnects; the second, with null, only
        // checks that the value was kept.
        for (String value : new String[] { "rem1", null }) {
            select("shop");
            contextMenu(text("DATABASE_CTXT_MENU_OPTIONS"));
            JTable options = waitFor(() -> find(JTable.class, t -> cells(t).stream().anyMatch(r -> r.startsWith("ml_remote_id"))));
            Container dialog = onEdt(() -> SwingUtilities.getWindowAncestor(options));
            if (value != null) {
                onEdt(() -> {
                    // Row 1 is ml_remote_id, the same option as index 1 of getDatabaseOptions in
                    // the SQL log test.
                    options.setRowSelectionInterval(1, 1);
                    find(dialog, JTextField.class, f -> f.isEnabled() && f.isEditable()).setText(value);
                    return null;
                });
                click(button(dialog, text("DATABASE_OPTIONS_DLG_BTTN_SET_NOW")));
                waitFor(() -> cells(options).contains("ml_remote_id | rem1") ? options : null);
                click(button(dialog, text("BTTN_CLOSE")));
                disconnectAll();
                connect(_shop);
            } else {
                assertTrue(rows(options).contains("ml_remote_id | rem1"), rows(options).toString());
                click(button(dialog, text("BTTN_CLOSE")));
            }
        }
    }

    // The statements the Data tab and the schema layer send are in the SQL log of their database.
    @Test
    void sqlLogShowsTheStatementsSentToEachDatabase() throws Exception {
        connect(_shop);
        connect(_other);
        click(menu("View", text("LABL_DESIGN_DETAILS")));
        // This is set directly on the event thread, not through the dialog, and the log must still
        // show it, quoted, under shop.
        onEdt(() -> { ULConnection.findDatabaseByName("shop").getDatabaseOptions(true)[1].setOptionValue("rem9"); return null; });
        JTable grid = data("other", "note");
        // Row 1 of note holds id 2, which becomes 5 once the question is answered.
        setCell(grid, "5", 1, 0);
        answer();
        waitFor(() -> cells(grid).contains("5") ? grid : null);
        JTabbedPane pages = waitFor(() -> find(_frame, JTabbedPane.class, t -> t.indexOfTab("other") >= 0 && t.indexOfTab("shop") >= 0));
        String log = onEdt(() -> {
            pages.setSelectedIndex(pages.indexOfTab("other"));
            return find((Container) pages.getSelectedComponent(), JTextArea.class, a -> true).getText();
        });
        // The whole log must be these two lines: the parameterized UPDATE, then the reread of the
        // row by its new key.
        assertEquals("UPDATE \"note\" SET \"id\" = ? WHERE \"id\" = ?\nSELECT * FROM \"note\" WHERE \"id\" = '5'\n", log);
        String shopLog = onEdt(() -> {
            pages.setSelectedIndex(pages.indexOfTab("shop"));
            return find((Container) pages.getSelectedComponent(), JTextArea.class, a -> true).getText();
        });
        assertEquals("SET OPTION ml_remote_id = 'rem9'\n", shopLog);
    }

    // The rows are shown; a cell is edited by a double click, a row deleted by the Delete key,
    // a row added to an empty table by the popup and Enter, each kept after reconnecting; a value the
    // column refuses gives the plug-in's error (-660) and the row keeps its value.
    @Test
    void dataTabEditsInsertsAndDeletesRows() throws Exception {
        connect(_shop);
        connect(_other);
        JTable grid = data("shop", "customer");
        assertEquals(List.of("1 | Ann", "2 | Bob"), rows(grid));

        onEdt(() -> {
            Rectangle r = grid.getCellRect(0, 1, true);
            // Press, release and click with a click count of 2 make the double click that starts
            // the cell editor.
            for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
                grid.dispatchEvent(new MouseEvent(grid, id, 0, InputEvent.BUTTON1_DOWN_MASK, r.x + 5, r.y + 5, 2, false, MouseEvent.BUTTON1));
            ((JTextComponent) grid.getEditorComponent()).setText("Anne");
            return null;
        });
        // Queued, because ending the edit shows the update confirmation that answer() presses.
        SwingUtilities.invokeLater(() -> grid.getCellEditor().stopCellEditing());
        assertTrue(answer().contains(text("DATA_TABP_QUES_CONFIRM_UPDATE")));
        waitFor(() -> cells(grid).contains("1 | Anne") ? grid : null);
        SwingUtilities.invokeLater(() -> {
            grid.setRowSelectionInterval(1, 1);
            // Row 1 is Bob; the Delete key asks before deleting.
            grid.dispatchEvent(new KeyEvent(grid, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
        });
        assertTrue(answer().contains(text("DATA_TABP_QUES_CONFIRM_DELETE")));
        waitFor(() -> cells(grid).size() == 1 ? grid : null);

        // "abc" goes into the integer id. After the confirmation, a second message carries the
        // error, and the row stays "1 | Anne".
        setCell(grid, "abc", 0, 0);
        answer();
        String error = answer();
        assertTrue(error.startsWith(text("DATA_TABP_ERRM_CANNOT_GET_ROW")) && error.contains("SQLCODE: -660"), error);
        assertEquals(List.of("1 | Anne"), rows(grid));

        JTable memo = data("other", "memo");
        // memo is empty, so the popup is opened at row 0's rectangle.
        popup(memo, 0, "Add Row");
        setCell(memo, "7", 0, 0);
        setCell(memo, "seven", 0, 1);
        // Enter ends the new row, and its insert is confirmed by the next answer().
        SwingUtilities.invokeLater(() -> memo.dispatchEvent(
                new KeyEvent(memo, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n')));
        answer();
        waitFor(() -> cells(memo).contains("7 | seven") ? memo : null);

        // Reconnecting shows that both edits were stored in the files, not only in the grids.
        disconnectAll();
        connect(_shop);
        connect(_other);
        assertEquals(List.of("1 | Anne"), rows(data("shop", "customer")));
        assertEquals(List.of("7 | seven"), rows(data("other", "memo")));
    }

    // Load: the wizard loads an unload file into an existing database that is not connected, and
    // with "Connect" unticked leaves it unconnected; for a new database it offers no storage settings,
    // which the load would drop (the file brings them).
    @Test
    void loadWizardLoadsAnUnloadFileAndConnectsOnlyWhenAsked() throws Exception {
        String source = make("source.udb", "", "CREATE TABLE \"item\" ( \"id\" integer NOT NULL, PRIMARY KEY ( \"id\" ASC ) )",
                             "INSERT INTO \"item\" VALUES ( 5 )");
        String xml = new File(_dir, "source.xml").getPath();
        NativeToolsTest.Page page = new NativeToolsTest.Page();
        // The Page collects the tool's messages so that a failure shows them.
        assertTrue(NativeTools.ulUnload(0, page, 0, null, "UID=DBA;PWD=sql;DBF=" + source, NativeTools.LOAD_MODE_BOTH, null, false, xml),
                   page.toString());
        String target = make("target.udb", "");

        JDialog wizard = loadWizard(xml);
        click(button(wizard, text("COMMON_WIZ_RADB_EXISTING_DATABASE")));
        click(button(wizard, text("COMMON_WIZ_BTTN_EXIST_DB_INFO")));
        assertEquals("", logon(text("LOAD_DATABASE_WIZ_EXIST_DB_INFO_WINT"), "sql", target));
        click(button(wizard, "Next >"));
        click(button(wizard, "Next >"));
        // This click unticks Connect. The asserts below expect no logon dialog and no database in
        // the tree.
        click(button(wizard, text("LOAD_DATABASE_WIZ_CHKB_CONNECT")));
        click(button(wizard, "Finish"));
        JDialog messages = waitFor(() -> find(JDialog.class, d -> text("LOAD_DATABASE_MESSAGES_DLG_WINT").equals(d.getTitle())));
        click(button(messages, text("BTTN_CLOSE")));
        // "logon" would mean a connection was attempted despite the unticked box.
        assertEquals("closed", waitFor(() -> !wizard.isShowing() ? "closed"
                                             : (find(JDialog.class, d -> "Connect".equals(d.getTitle())) != null) ? "logon" : null));
        assertDatabases();
        try (Connection c = UltraLiteStandIn.connect("UID=DBA;PWD=sql;DBF=" + target)) {
            assertEquals(List.of("5"), ObjectJobsTest.rows(c, "SELECT \"id\" FROM \"item\""));
        }

        JDialog another = loadWizard(xml);
        click(button(another, "Next >"));
        onEdt(() -> { field(another, text("DATABASE_WIZ_SNCM_DATABASE_FILE")).setText(new File(_dir, "new.udb").getPath()); return null; });
        click(button(another, "Next >"));
        // Past the file page, the next page must be the options page, where the test stops.
        waitFor(() -> find(another, JLabel.class, l -> text("LOAD_DATABASE_WIZ_TITLE_OPTIONS").equals(l.getText())));
        click(button(another, "Cancel"));
    }

    // The Load wizard, opened as the Tools menu opens it, past its introduction and XML file pages.
    static JDialog loadWizard(String xml) throws Exception {
        // Queued, because showDialog opens a modal wizard that would block until closed.
        SwingUtilities.invokeLater(() -> LoadDatabaseWizard.showDialog(_frame));
        JDialog wizard = waitFor(() -> find(JDialog.class, d -> text("LOAD_DATABASE_WIZ_WINT").equals(d.getTitle())));
        click(button(wizard, "Next >"));
        JTextField file = waitFor(() -> field(wizard, text("LOAD_DATABASE_WIZ_SNCM_XML_FILE")));
        onEdt(() -> { file.setText(xml); return null; });
        click(button(wizard, "Next >"));
        return wizard;
    }
}
