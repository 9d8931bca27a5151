/*
 * Drives the plug-in's table, column, key, index, constraint and diagram jobs end to end through
 * its Swing windows. One host frame is started for the whole class. Each test gets its own newly
 * created database file, connected through the logon dialog. A test selects tree items, clicks
 * task and toolbar buttons, fills wizards and dialogs, then checks the outcome with SQL on the
 * system tables. Actions that open a window are posted with invokeLater and the window is then
 * found by title, so the test thread is free to answer it. After each test the database is
 * disconnected, and any question asked on the way is answered with its second option.
 */
package welredex.ultralite.plugin;

import static org.junit.jupiter.api.Assertions.*;
import static welredex.ultralite.plugin.ULPluginHostTest.*;

import com.sybase.asa.logon.UltraLiteConnectionInfo;

import ulstandin.UltraLiteStandIn;

import java.io.File;
import java.nio.file.Files;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

// The jobs (tables, columns, keys, indexes, constraints, the ER diagram) through the plug-in's
// classes as the Sybase Central host stand-in joins them, on a database made with the engine stand-in.
@Timeout(120)
class TableJobsTest
{
    /**
     * The host frame started once for the class. The tree, the menu bar and the diagram are looked
     * up inside it, and it is the parent passed to every onCommand and editor call here.
     */
    private static JFrame _frame;
    /**
     * Numbers the database files t1.udb, t2.udb and so on. connect also uses it to pick this
     * test's database out of the tree by the name t plus the same number.
     */
    private static int _count;
    /**
     * The business object of the database connected for the current test. It is set by connect and
     * read by every helper that runs SQL or reaches the table and index folders.
     */
    private DatabaseBO _db;

    @BeforeAll
    static void startHost() throws Exception {
        // A fresh temporary user.home is set before the host starts, and connect creates every
        // test's database file under it.
        System.setProperty("user.home", Files.createTempDirectory("central").toString());
        _frame = start();
    }

    // A new database with the statements run, connected in the plug-in as the logon dialog connects it.
    @BeforeEach
    void connect() throws Exception {
        // Pre-incrementing gives the first test t1.udb and the next t2.udb, so each test starts on
        // an empty file of its own.
        String connect = "UID=DBA;PWD=sql;DBF=" + new File(System.getProperty("user.home"), "t" + (++_count) + ".udb");
        // The file is created through the engine API before the plug-in sees it; the plug-in only
        // connects to it.
        UltraLiteStandIn.create(connect, "", null, null);
        UltraLiteConnectionInfo info = new UltraLiteConnectionInfo();
        // The same connection string is merged into the connection info handed to the logon
        // dialog.
        info.mergeConnectionString(connect);
        // Posted rather than run through onEdt, so the test thread stays free to find the Connect
        // dialog and press OK while the call is still running.
        SwingUtilities.invokeLater(() -> Support.connect(_frame, info, false, true, null));
        JDialog logon = waitFor(() -> find(JDialog.class, d -> "Connect".equals(d.getTitle())));
        click(onEdt(() -> find(logon, JButton.class, b -> "OK".equals(b.getText()))));
        // The lookup is given to waitFor and returns null until the new database's node is in the
        // tree.
        _db = waitFor(() -> {
            JTree tree = find(_frame, JTree.class, t -> true);
            // The first child of the root is taken as the provider node; its children hold one
            // DatabaseBO per connected database.
            Object provider = tree.getModel().getChild(tree.getModel().getRoot(), 0);
            for (int i = 0; i < tree.getModel().getChildCount(provider); i++) {
                DatabaseBO db = (DatabaseBO) ((DefaultMutableTreeNode) tree.getModel().getChild(provider, i)).getUserObject();
                // Matching on the name t plus _count picks this test's database even if one from
                // an earlier test is still listed.
                if (db.getDatabase().getName().equals("t" + _count))
                    return db;
            }
            return null;
        });
    }

    // Unsaved changes left by a failed test are not saved.
    @AfterEach
    void disconnect() throws Exception {
        // Disconnect is posted because it may ask a question, which the wait below answers.
        SwingUtilities.invokeLater(() -> Support.disconnect(_frame, _db.getDatabase(), true, true));
        waitFor(() -> {
            // Any option pane found gets its second option. A pane without custom options takes
            // the Integer index 1, and a pane with custom options takes the option object at index
            // 1.
            JOptionPane question = find(JOptionPane.class, p -> true);
            if (question != null)
                question.setValue(question.getOptions() == null ? (Object) 1 : question.getOptions()[1]);
            // The wait ends only when the plug-in's connection is closed, so the next test never
            // starts while this database is still attached.
            return _db.getDatabase().getConnection().isClosed() ? _db : null;
        });
    }

    /**
     * Runs the statements on the plug-in's own connection, then commits. If any statement throws,
     * the rest are not run and nothing is committed.
     */
    private void sql(String... statements) throws Exception {
        try (Statement s = _db.getDatabase().getConnection().createStatement()) {
            for (String sql : statements)
                s.execute(sql);
        }
        _db.getDatabase().getConnection().commit();
    }

    // The rows of the query, columns joined by "|".
    private List<String> rows(String query) throws Exception {
        // Delegates to ObjectJobsTest.rows with the plug-in's own connection, so each check reads
        // what the plug-in wrote through that connection.
        return ObjectJobsTest.rows(_db.getDatabase().getConnection(), query);
    }

    /**
     * Buttons are matched by the resource text of the key and only once enabled. A toolbar button
     * is therefore waited for until the selection enables it, never clicked while disabled.
     */
    private static JButton button(String key) throws Exception {
        return waitFor(() -> find(JButton.class, b -> text(key).equals(b.getText()) && b.isEnabled()));
    }

    /**
     * Matches the whole title. Property dialogs are found by a title built from a resource pattern
     * with {0} replaced.
     */
    private static JDialog dialog(String title) throws Exception {
        return waitFor(() -> find(JDialog.class, d -> title.equals(d.getTitle())));
    }

    /**
     * The button is looked up by its literal text inside the given dialog only, so Next >, Finish
     * or OK of another open window is not pressed.
     */
    private static void press(JDialog d, String text) throws Exception {
        click(onEdt(() -> find(d, JButton.class, b -> text.equals(b.getText()))));
    }

    // Closes the message shown with its first button (OK, Yes) and gives its text.
    private static String message() throws Exception {
        return message(0);
    }

    /**
     * setValue picks the button. A default pane takes the Integer index, and a pane with custom
     * options takes the option object at that index.
     */
    private static String message(int button) throws Exception {
        JOptionPane pane = waitFor(() -> find(JOptionPane.class, p -> true));
        onEdt(() -> { pane.setValue(pane.getOptions() == null ? (Object) button : pane.getOptions()[button]); return null; });
        // The message is read after the answer from the pane object still held. String.valueOf
        // gives the text the tests compare with text(...).
        return String.valueOf(pane.getMessage());
    }

    /**
     * The dialog is returned only as a non-null marker once it is no longer showing.
     */
    private static void gone(JDialog d) throws Exception {
        waitFor(() -> d.isShowing() ? null : d);
    }

    // A new row of the editor, its cells typed in: key, name, type, then size, nulls and unique.
    private static void newColumn(ULTableEditor editor, boolean key, String name, Object... values) throws Exception {
        // Adding the row is its own event-thread call. The next call can then take the last row of
        // the model as the new one.
        onEdt(() -> { editor.newColumn(_frame); return null; });
        onEdt(() -> {
            // Any open cell editor is stopped first. A value still held in it is committed now,
            // instead of landing in a cell after the model is set.
            editor.stopCellEditing();
            int row = editor.getRowCount() - 1;
            editor.getModel().setValueAt(key, row, ULTableEditorTableModel.COL_PKEY);
            editor.getModel().setValueAt(name, row, ULTableEditorTableModel.COL_NAME);
            // The values fill data type, size, nulls and unique in that order. A call may stop
            // early, as the id column of createTable gives only its type; the remaining cells keep
            // their defaults.
            int[] columns = { ULTableEditorTableModel.COL_DATA_TYPE, ULTableEditorTableModel.COL_SIZE,
                              ULTableEditorTableModel.COL_NULLS, ULTableEditorTableModel.COL_UNIQUE };
            for (int i = 0; i < values.length; i++)
                editor.getModel().setValueAt(values[i], row, columns[i]);
            return null;
        });
    }

    // The table wizard names the table, the Columns tab's editor gets its columns, Save creates it
    // after the primary key wizard.
    @Test
    void createTable() throws Exception {
        // The Tables folder is selected so the create-table task is offered; button then waits
        // until it is enabled.
        onEdt(() -> { _db.getTableSetBO().select(); return null; });
        click(button("TASK_CREATE_TABLE"));
        JDialog wizard = dialog(text("TABLE_WIZ_WINT_TABLE"));
        // The first text field of the wizard takes the table name.
        onEdt(() -> { find(wizard, JTextField.class, f -> true).setText("customer"); return null; });
        // Finish only adds the table item. checkedNamesAndValuesGiveThePluginsMessages shows that
        // an unsaved table is not yet in systable.
        press(wizard, "Finish");
        gone(wizard);
        TableBO table = waitFor(() -> (TableBO) _db.getTableSetBO().getItem("customer"));
        ULTableEditor editor = table.getTableEditorPanel().getTableEditor();
        // id is marked as the key column with only its type given.
        newColumn(editor, true, "id", "integer");
        // name is varchar of size 30 with nulls false and unique true, the short matching the size
        // cell.
        newColumn(editor, false, "name", "varchar", (short) 30, false, true);
        // the default, from the value cell's button: the Value page of the column's properties
        SwingUtilities.invokeLater(() -> editor.showColumnProperties(_frame, 2));
        // The title is the column properties pattern with {0} set to the column name.
        JDialog properties = dialog(text("COLUMN_PROP_WINT").replace("{0}", "name"));
        onEdt(() -> {
            // User defined enables the value field, which the isEnabled match then finds. The
            // literal string box makes none a string default, which the inserted row later reads
            // back.
            find(properties, AbstractButton.class, b -> text("COLUMN_PROP_RADC_USER_DEFINED").equals(b.getText())).doClick();
            find(properties, JTextField.class, f -> f.isEnabled()).setText("none");
            find(properties, AbstractButton.class, b -> text("COLUMN_PROP_CHKB_LITERAL_STRING").equals(b.getText())).doClick();
            return null;
        });
        press(properties, "OK");
        gone(properties);
        // Save brings up the primary key wizard before the table is created; finishing it lets the
        // save go on.
        click(button("TABLEEDIT_CTXT_TTIP_SAVE_TABLE"));
        JDialog pk = dialog(text("PKEY_WIZ_WINT"));
        press(pk, "Finish");
        gone(pk);
        // Only id is given, so name takes its default and the row reads 1|none.
        sql("INSERT INTO customer ( id ) VALUES ( 1 )");
        assertEquals(List.of("1|none"), rows("SELECT id, name FROM customer"));
        // syscolumn's object_id order gives the columns in the order they were added in the
        // editor.
        assertEquals(List.of("id", "name"), rows("SELECT X.column_name FROM syscolumn X "
            + "JOIN systable T ON T.object_id = X.table_id WHERE T.table_name = 'customer' ORDER BY X.object_id"));
        // A second row would also get the default none in the unique name column, so the insert
        // fails.
        assertThrows(java.sql.SQLException.class, () -> sql("INSERT INTO customer ( id ) VALUES ( 2 )"));
    }

    // The table of the name in the tree, shown with its tabs.
    private TableBO table(String name) throws Exception {
        // The Tables folder is selected and refreshed first, so a table made by sql() since the
        // last read is in the folder when getItem looks it up. Selecting the table then opens its
        // tabs.
        TableBO table = onEdt(() -> {
            _db.getTableSetBO().select();
            _db.getTableSetBO().refresh();
            TableBO t = (TableBO) _db.getTableSetBO().getItem(name);
            t.select();
            return t;
        });
        // The wait ends when the details view shows the Columns tab, where the table editor is
        // used.
        waitFor(() -> text("TABP_COLUMNS").equals(Support.getViewerSupport().getSelectedDetailsTabName()) ? table : null);
        return table;
    }

    // Selects the editor's row of the column and sends the Edit menu's command.
    private static void edit(ULTableEditor editor, String column, String command) throws Exception {
        // Each matching row replaces the selection, so the last row with the name ends up
        // selected. An empty name matches no row and keeps the selection made before the call,
        // which the Undo in alterColumns relies on.
        onEdt(() -> {
            for (int row = 0; row < editor.getRowCount(); row++) {
                if (column.equals(editor.getModel().getValueAt(row, ULTableEditorTableModel.COL_NAME)))
                    editor.setRowSelectionInterval(row, row);
            }
            // Menu 1 of the host's menu bar is treated as the Edit menu. Selecting it fires its
            // menu listeners as opening it would, and deselecting closes it again before its items
            // are matched by text.
            javax.swing.JMenu menu = _frame.getJMenuBar().getMenu(1);
            menu.setSelected(true);
            menu.setSelected(false);
            for (java.awt.Component c : menu.getMenuComponents()) {
                if (c instanceof javax.swing.JMenuItem && command.equals(((javax.swing.JMenuItem) c).getText()))
                    click((javax.swing.JMenuItem) c);
            }
            return null;
        });
        // An empty event-thread call lets events posted by the command run first, so the caller
        // sees the edit's result.
        onEdt(() -> null);
    }

    /**
     * Gives the first row holding the column name, or -1 when no row does; alterColumns checks -1
     * after Revert.
     */
    private static int row(ULTableEditor editor, String column) {
        for (int row = 0; row < editor.getRowCount(); row++) {
            if (column.equals(editor.getModel().getValueAt(row, ULTableEditorTableModel.COL_NAME)))
                return row;
        }
        return -1;
    }

    // The table's columns in the database: name and type.
    private static List<String> columns(TableBO table) throws Exception {
        List<String> columns = new ArrayList<String>();
        // The display type includes the size, as in varchar(10), so the asserts check size and
        // type together.
        for (welredex.ultralite.Column c : table.getTable().getColumns(true))
            columns.add(c.getName() + " " + c.getDisplayDataType());
        return columns;
    }

    // Columns renamed, retyped, deleted, copied and pasted (the paste undone), saved;
    // the rows and the index stay. Revert drops unsaved edits; a column item's properties rename it.
    @Test
    void alterColumns() throws Exception {
        // Two rows and a descending index on b are set up so the save can be shown to keep both
        // while columns are renamed, retyped and dropped.
        sql("CREATE TABLE t ( id integer NOT NULL, a varchar(10) NULL, b integer NULL, c integer NULL, PRIMARY KEY ( id ) )",
            "CREATE INDEX ix_b ON t ( b DESC )", "INSERT INTO t VALUES ( 1, 'x', 10, 100 ), ( 2, 'y', 20, 200 )");
        TableBO table = table("t");
        ULTableEditor editor = table.getTableEditorPanel().getTableEditor();
        onEdt(() -> {
            // The rename and the new type are set straight in the model, with no cell editor
            // involved.
            editor.getModel().setValueAt("aa", row(editor, "a"), ULTableEditorTableModel.COL_NAME);
            editor.getModel().setValueAt("bigint", row(editor, "b"), ULTableEditorTableModel.COL_DATA_TYPE);
            return null;
        });
        // After c is deleted, id, aa and b remain.
        edit(editor, "c", "Delete");
        edit(editor, "aa", "Copy");
        edit(editor, "aa", "Paste");
        // Pasting the copy of aa gives five rows, and the pasted one is last, at index 4.
        assertEquals(5, editor.getRowCount());
        // The pasted row is selected by index because edit matches by name. The empty name in the
        // next call matches no row, so Undo acts on this selection and the count falls back to 4.
        onEdt(() -> { editor.setRowSelectionInterval(4, 4); return null; });
        edit(editor, "", "Undo");
        assertEquals(4, editor.getRowCount());
        // The save finishes out of the test's sight; isModified turning false is how the test
        // knows it is done.
        click(button("TABLEEDIT_CTXT_TTIP_SAVE_TABLE"));
        waitFor(() -> editor.isModified() ? null : editor);
        // SELECT * now gives id, a renamed aa, and b: c is gone from each row, and b's values 10
        // and 20 survive the change to bigint.
        assertEquals(List.of("1|x|10", "2|y|20"), rows("SELECT * FROM t ORDER BY id"));
        assertEquals(List.of("id integer", "aa varchar(10)", "b bigint"), columns(table));
        // The descending index on b is still there after the save.
        assertEquals(List.of("ix_b"), rows("SELECT I.index_name FROM sysindex I JOIN systable T ON T.object_id = I.table_id "
                                           + "WHERE T.table_name = 't' AND I.index_name <> 'primary'"));

        // An unsaved rename of id to z is made only so it can be reverted.
        onEdt(() -> { editor.getModel().setValueAt("z", row(editor, "id"), ULTableEditorTableModel.COL_NAME); return null; });
        // Revert is posted because it asks for confirmation; message answers with the first
        // button.
        SwingUtilities.invokeLater(() -> editor.revert(_frame, true));
        message();
        waitFor(() -> editor.isModified() ? null : editor);
        // -1 shows that no row is named z after the revert.
        assertEquals(-1, row(editor, "z"));

        ColumnBO aa = onEdt(() -> (ColumnBO) table.getItem("aa"));
        // Command 107 on the column item is followed by the column's properties dialog.
        SwingUtilities.invokeLater(() -> aa.onCommand(_frame, 107, null, 0));
        JDialog properties = dialog(text("COLUMN_PROP_WINT").replace("{0}", "aa"));
        // The first text field is the name, so OK renames aa to a2 in the database, which the
        // select of a2 reads back.
        onEdt(() -> { find(properties, JTextField.class, f -> true).setText("a2"); return null; });
        press(properties, "OK");
        gone(properties);
        assertEquals(List.of("1|x", "2|y"), rows("SELECT id, a2 FROM t ORDER BY id"));
    }

    // Moves the columns from the available list of the dialog's column picker to its selected list;
    // a name starting with '-' is added descending.
    private static void pick(JDialog d, String... columns) throws Exception {
        // The picker is the ULIndexEditor inside the dialog. The available list is any list other
        // than its selectedColumnsList that holds the bare column name.
        ULIndexEditor picker = waitFor(() -> find(d, ULIndexEditor.class, e -> true));
        for (String column : columns) {
            onEdt(() -> {
                // Each move runs in its own event-thread call, so the lists already reflect the
                // previous move when the next column is looked up.
                com.sybase.sqlanywhere.util.SQLAnyList available = find(picker, com.sybase.sqlanywhere.util.SQLAnyList.class,
                    l -> l != picker.selectedColumnsList && l.findItem(column.replace("-", "")) >= 0);
                // The '-' is removed before the lookup, so -b finds b.
                available.setSelectedIndex(available.findItem(column.replace("-", "")));
                // The descending button gives order D in sysixcol and the ascending one A, as in
                // ix1's a A,b D.
                String add = column.startsWith("-") ? "INDEX_WIZ_BTTN_ADD_DESC_ARROWS" : "INDEX_WIZ_BTTN_ADD_ASC_ARROWS";
                find(picker, JButton.class, b -> text(add).equals(b.getText())).doClick();
                return null;
            });
        }
    }

    /**
     * Posts the command with the table as the only selected item. The test thread stays free for
     * the dialog the command may open.
     */
    private static void command(welredex.ultralite.plugin.TableBO item, int id) {
        SwingUtilities.invokeLater(() -> item.onCommand(_frame, id, java.util.Collections.enumeration(List.of(item)), 0));
    }

    // The properties rename the table and set its sync type; the primary key gets a
    // second column (the rows go, as the plug-in asks, the index stays); a copy is pasted under a new
    // name; the original is deleted.
    @Test
    void tablePropertiesKeyCopyAndDelete() throws Exception {
        // The index ix_v and the row are there to check what a key change keeps: the index stays,
        // and the row goes after the confirmation.
        sql("CREATE TABLE p ( id integer NOT NULL, v varchar(5) NOT NULL, PRIMARY KEY ( id ) )",
            "CREATE INDEX ix_v ON p ( v )", "INSERT INTO p VALUES ( 1, 'a' )");
        TableBO table = table("p");
        command(table, 107);
        JDialog properties = dialog(text("TABLE_PROP_WINT_TABLE").replace("{0}", "p"));
        onEdt(() -> {
            // The name field is found as the text field still showing p.
            find(properties, JTextField.class, f -> "p".equals(f.getText())).setText("p2");
            find(properties, AbstractButton.class, b -> text("TABLE_PROP_SYNC_TYPE_ALWAYS").equals(b.getText())).doClick();
            return null;
        });
        press(properties, "OK");
        gone(properties);
        // The rename and the always choice read back from systable as p2 and all_sync.
        assertEquals(List.of("p2|all_sync"), rows("SELECT table_name, sync_type FROM systable WHERE table_name LIKE 'p%'"));

        // SET_PKEY opens the primary key wizard on the current key, id. Picking v adds it, so the
        // key becomes id,v.
        command(table, TableEditorPanel.SET_PKEY);
        JDialog pk = dialog(text("PKEY_WIZ_WINT"));
        pick(pk, "v");
        press(pk, "Finish");
        // Finishing asks to confirm that the rows are dropped. message answers with the first
        // button and returns the prompt, which must be that text.
        assertEquals(text("PKEY_DROP_DATA_CONFIRM"), message());
        gone(pk);
        // The key's display list joins its columns with commas.
        assertEquals("id,v", table.getTable().getPrimaryKey(true).getDisplayColumnList());
        assertEquals(List.of("ix_v"), rows("SELECT I.index_name FROM sysindex I JOIN systable T ON T.object_id = I.table_id "
                                           + "WHERE T.table_name = 'p2' AND I.index_name <> 'primary'"));

        command(table, 102);
        // Command 102 on the table, then 103 on the Tables folder, are followed by the duplicate
        // dialog.
        SwingUtilities.invokeLater(() -> _db.getTableSetBO().onCommand(_frame, 103, null, 0));
        JDialog copy = dialog(text("TABLE_DUP_DLG_WINT_TABLE"));
        // The new name goes into the dialog's editable text field.
        onEdt(() -> { find(copy, JTextField.class, f -> f.isEditable()).setText("p3"); return null; });
        press(copy, "OK");
        gone(copy);
        // The copy p3 keeps p2's two columns and its two-column key.
        TableBO p3 = waitFor(() -> (TableBO) _db.getTableSetBO().getItem("p3"));
        assertEquals(List.of("id integer", "v varchar(5)"), columns(p3));
        assertEquals("id,v", p3.getTable().getPrimaryKey(true).getDisplayColumnList());

        // Command 106 is followed by the delete confirmation, answered with Yes.
        command(table, 106);
        press(dialog(text("DELETE_OBJECTS_DLG_WINT_DELETE")), text("DELETE_OBJECTS_DLG_BTTN_YES"));
        // The wait ends when the folder no longer holds p2; table is returned only as a marker.
        waitFor(() -> _db.getTableSetBO().getItem("p2") == null ? table : null);
        assertEquals(List.of("p3"), rows("SELECT table_name FROM systable WHERE table_name LIKE 'p%'"));
    }

    // The index wizard: the table (when it asks), the name, the columns, then unique and the maximum
    // hash size when given; Finish.
    private static void indexWizard(String table, String name, String[] columns, Boolean unique, Integer hashSize)
            throws Exception {
        // The tables grid is present only when the wizard asks for the table. When it is missing,
        // tables is null and the row loop is skipped.
        JDialog wizard = dialog(text("INDEX_WIZ_WINT"));
        onEdt(() -> {
            javax.swing.JTable tables = find(wizard, javax.swing.JTable.class, t -> true);
            for (int row = 0; tables != null && row < tables.getRowCount(); row++) {
                if (table.equals(String.valueOf(tables.getValueAt(row, 0))))
                    tables.setRowSelectionInterval(row, row);
            }
            // The name goes into the first text field found.
            find(wizard, JTextField.class, f -> true).setText(name);
            return null;
        });
        press(wizard, "Next >");
        pick(wizard, columns);
        // With unique null the wizard finishes after the columns page. Otherwise the next page has
        // the unique box and the one after it the hash size spinner. hashSize is used only in that
        // case.
        if (unique != null) {
            press(wizard, "Next >");
            onEdt(() -> { find(wizard, javax.swing.JCheckBox.class, c -> true).setSelected(unique); return null; });
            press(wizard, "Next >");
            onEdt(() -> { find(wizard, javax.swing.JSpinner.class, c -> true).setValue(hashSize); return null; });
        }
        press(wizard, "Finish");
        gone(wizard);
    }

    // index name|type|columns with their order|max hash size of the table's indexes but its key
    private List<String> indexes(String table) throws Exception {
        // Each index except the key becomes one row. The row holds the name, the type, the columns
        // as name plus A or D joined in sequence order, and the hash size. For example, ix_b on (
        // b DESC, a ) reads ix_b|index|b D,a A|4. Rows are ordered by index name.
        return rows("SELECT I.index_name, I.type, GROUP_CONCAT( C.column_name || ' ' || X.\"order\" ORDER BY X.sequence ), "
            + "I.hash_size FROM sysindex I JOIN systable T ON T.object_id = I.table_id "
            + "JOIN sysixcol X ON X.table_id = I.table_id AND X.index_id = I.object_id "
            + "JOIN syscolumn C ON C.table_id = X.table_id AND C.object_id = X.column_id "
            + "WHERE T.table_name = '" + table + "' AND I.index_name <> 'primary' GROUP BY I.index_name, I.type, "
            + "I.hash_size ORDER BY 1");
    }

    // The items' display names in the container.
    private static List<String> names(java.util.concurrent.Callable<java.util.Enumeration> items) throws Exception {
        // items is called on the event thread, so open and getItems run there too.
        return onEdt(() -> {
            List<String> names = new ArrayList<String>();
            for (java.util.Enumeration e = items.call(); e.hasMoreElements();)
                names.add(((com.sybase.central.SCItem) e.nextElement()).getDisplayName());
            // Sorting makes the comparison independent of the container's own order.
            java.util.Collections.sort(names);
            return names;
        });
    }

    // Indexes made from the database's task, the Indexes folder and the table's Indexes
    // tab are listed in both places; one is copied, one deleted; the index goes to its table.
    @Test
    void indexes() throws Exception {
        sql("CREATE TABLE t ( id integer NOT NULL, a integer NULL, b varchar(10) NULL, PRIMARY KEY ( id ) )");
        onEdt(() -> { _db.select(); return null; });
        // ix1 comes from the database's task, ix2 from the Indexes folder's toolbar, and ix3 from
        // the table's Indexes tab. All three open the same wizard.
        click(button("TASK_CREATE_INDEX"));
        // ix1 is unique on a, then descending b, with hash size 6. ix2 and ix3 skip those pages,
        // and the listing shows their hash size as 4.
        indexWizard("t", "ix1", new String[] { "a", "-b" }, true, 6);
        onEdt(() -> { _db.getIndexSetBO().select(); return null; });
        click(button("CREA_TTIP_NEW_INDEX"));
        indexWizard("t", "ix2", new String[] { "b" }, null, null);
        TableBO table = table("t");
        // The table's Indexes tab is made the selected details tab before its toolbar button is
        // clicked.
        onEdt(() -> { Support.getViewerSupport().setSelectedDetailsTabByName(Support.getString("TABP_INDEXES")); return null; });
        click(button("CREA_TTIP_NEW_INDEX"));
        indexWizard("t", "ix3", new String[] { "a" }, null, null);
        assertEquals(List.of("ix1|unique|a A,b D|6", "ix2|index|b A|4", "ix3|index|a A|4"), indexes("t"));
        // Details panel 3 of the table is taken as its Indexes tab. Its container lists the
        // table's indexes by bare name, while the database's Indexes folder adds the table in
        // parentheses, as in ix1 (t).
        IndexSubSetBO tab = (IndexSubSetBO) ((com.sybase.central.SCDetailsPanel4) table.getDetailsPanels(_frame)[3]).getSCDetailsContainer();
        assertEquals(List.of("ix1", "ix2", "ix3", "primary"), names(() -> { tab.open(); return tab.getItems(); }));
        // containsAll rather than equals, so any other entries in the folder do not fail the
        // check.
        assertTrue(names(() -> { _db.getIndexSetBO().open(); return _db.getIndexSetBO().getItems(); })
                   .containsAll(List.of("ix1 (t)", "ix2 (t)", "ix3 (t)", "primary (t)")));
    
        // copy puts the index on the host's clipboard; delete drops it from the database and both lists
        IndexBO ix2 = onEdt(() -> (IndexBO) _db.getIndexSetBO().getItem("ix2 (t)"));
        // Command 102 on ix2 is followed by the host clipboard holding it. The clipboard is read
        // with the host's item flavor, and its first item must be ix2 itself.
        SwingUtilities.invokeLater(() -> ix2.onCommand(_frame, 102, java.util.Collections.enumeration(List.of(ix2)), 0));
        assertSame(ix2, waitFor(() -> {
            java.awt.datatransfer.Transferable items = Support.getViewerSupport().getClipboard().getContents(null);
            return items == null ? null : ((com.sybase.central.viewer.TransferableSCItem) ((java.util.Vector) items.getTransferData(
                com.sybase.central.viewer.TransferableItems.TransferableItemsFlavor)).get(0)).getSCItem();
        }));
        // Command 106 is followed by the delete confirmation, answered with Yes.
        SwingUtilities.invokeLater(() -> ix2.onCommand(_frame, 106, java.util.Collections.enumeration(List.of(ix2)), 0));
        press(dialog(text("DELETE_OBJECTS_DLG_WINT_DELETE")), text("DELETE_OBJECTS_DLG_BTTN_YES"));
        waitFor(() -> _db.getIndexSetBO().getItem("ix2 (t)") == null ? ix2 : null);
        // The tab's list is read again without reopening it, so its container has dropped ix2 by
        // itself. Two indexes remain in the catalog.
        assertEquals(List.of("ix1", "ix3", "primary"), names(() -> tab.getItems()));
        assertEquals(2, indexes("t").size());

        IndexBO ix3 = onEdt(() -> (IndexBO) _db.getIndexSetBO().getItem("ix3 (t)"));
        onEdt(() -> { _db.getIndexSetBO().select(); return null; });
        // GO_TO_TABLE is sent while the Indexes folder is selected, so the selection moving to the
        // table shows the command's effect.
        SwingUtilities.invokeLater(() -> ix3.onCommand(_frame, IndexBO.GO_TO_TABLE, null, 0));
        waitFor(() -> table == selected() ? table : null);
    }

    // The container selected in the tree.
    private static Object selected() {
        // The first JTree in the frame is the host's tree. The last node of its selection path
        // holds the selected business object.
        JTree tree = find(_frame, JTree.class, t -> true);
        return tree.getSelectionPath() == null ? null
            : ((DefaultMutableTreeNode) tree.getSelectionPath().getLastPathComponent()).getUserObject();
    }

    // The table's Constraints tab and the toolbar button that makes a constraint there.
    private TableBO constraint(String tableName, String button) throws Exception {
        // Opens the table, switches to its Constraints tab and clicks the toolbar button named by
        // the resource key.
        TableBO table = table(tableName);
        onEdt(() -> { Support.getViewerSupport().setSelectedDetailsTabByName(Support.getString("TABP_CONSTRAINTS")); return null; });
        click(button(button));
        return table;
    }

    // The foreign key wizard: referenced table, name, the referenced unique constraint (null: the primary
    // key), the foreign column of each referenced column, allows nulls and check on commit.
    private void foreignKey(String table, String primaryTable, String name, String unique, String[] columns,
                            boolean nulls, boolean checkOnCommit) throws Exception {
        constraint(table, "CREA_TTIP_NEW_FOREIGN_KEY");
        JDialog wizard = dialog(text("FKEY_WIZ_WINT"));
        onEdt(() -> {
            // The referenced table is chosen by its name in the first column of the wizard's grid.
            javax.swing.JTable tables = find(wizard, javax.swing.JTable.class, t -> true);
            for (int row = 0; row < tables.getRowCount(); row++) {
                if (primaryTable.equals(String.valueOf(tables.getValueAt(row, 0))))
                    tables.setRowSelectionInterval(row, row);
            }
            // The key's name goes into the first text field.
            find(wizard, JTextField.class, f -> true).setText(name);
            return null;
        });
        press(wizard, "Next >");
        onEdt(() -> {
            // With a unique constraint given, its radio button and combo choose it; otherwise the
            // primary key stays chosen.
            if (unique != null) {
                find(wizard, AbstractButton.class, b -> text("FKEY_WIZ_RADC_UNIQUE_CONSTRAINT").equals(b.getText())).doClick();
                find(wizard, javax.swing.JComboBox.class, c -> true).setSelectedItem(unique);
            }
            javax.swing.JTable pairs = find(wizard, javax.swing.JTable.class, t -> true);
            // Column 1 of each pair row takes the foreign column, in the order of the referenced
            // columns.
            for (int row = 0; row < columns.length; row++)
                pairs.setValueAt(columns[row], row, 1);
            return null;
        });
        press(wizard, "Next >");
        onEdt(() -> {
            // Both check boxes are found by their resource text, so their order in the page does
            // not matter.
            find(wizard, javax.swing.JCheckBox.class, b -> text("FKEY_WIZ_CHKB_ALLOWS_NULL").equals(b.getText())).setSelected(nulls);
            find(wizard, javax.swing.JCheckBox.class, b -> text("FKEY_WIZ_CHKB_CHECK_ON_COMMIT").equals(b.getText())).setSelected(checkOnCommit);
            return null;
        });
        press(wizard, "Finish");
        gone(wizard);
    }

    private IndexBO index(String name) throws Exception {
        // Items of the database's Indexes folder carry the table in parentheses, as in fk_id (c).
        return onEdt(() -> (IndexBO) _db.getIndexSetBO().getItem(name));
    }

    /**
     * The same posting as for tables, with the index as the only selected item.
     */
    private static void command(IndexBO item, int id) {
        SwingUtilities.invokeLater(() -> item.onCommand(_frame, id, java.util.Collections.enumeration(List.of(item)), 0));
    }

    // A unique constraint on the parent; foreign keys of the child to the parent's
    // primary key (nulls, checked on commit) and to the unique constraint (no nulls); a foreign key
    // renamed in its properties, one deleted; its primary and foreign tables are gone to.
    @Test
    void foreignKeysAndUniqueConstraints() throws Exception {
        // c has a nullable pid for the key to p's primary key and a not-null pcode for the key to
        // uq_code.
        sql("CREATE TABLE p ( id integer NOT NULL, code varchar(10) NOT NULL, PRIMARY KEY ( id ) )",
            "CREATE TABLE c ( id integer NOT NULL, pid integer NULL, pcode varchar(10) NOT NULL, PRIMARY KEY ( id ) )");
        constraint("p", "CREA_TTIP_NEW_UNIQUE_CONSTRAINT");
        JDialog unique = dialog(text("UNIQUE_WIZ_WINT"));
        onEdt(() -> { find(unique, JTextField.class, f -> true).setText("uq_code"); return null; });
        press(unique, "Next >");
        pick(unique, "code");
        press(unique, "Finish");
        gone(unique);
        // With no unique constraint given, fk_id references p's primary key; it allows nulls and
        // is checked on commit. fk_code references uq_code with neither.
        foreignKey("c", "p", "fk_id", null, new String[] { "pid" }, true, true);
        foreignKey("c", "p", "fk_code", "uq_code", new String[] { "pcode" }, false, false);
        // The left join finds each key's referenced index; uq_code has none, so that column reads
        // null. nullable and check_on_commit read Y or N, matching the flags given.
        assertEquals(List.of("fk_code|foreign|uq_code|N|N", "fk_id|foreign|primary|Y|Y", "uq_code|key|null|N|N"),
            rows("SELECT I.index_name, I.type, PI.index_name, I.nullable, I.check_on_commit FROM sysindex I "
                 + "LEFT OUTER JOIN sysindex PI ON PI.table_id = I.primary_table_id AND PI.object_id = I.primary_index_id "
                 + "WHERE I.index_name <> 'primary' ORDER BY 1"));
        // Each foreign key has one column, and it is ascending.
        assertEquals(List.of("fk_code|pcode A", "fk_id|pid A"),
            rows("SELECT I.index_name, C.column_name || ' ' || X.\"order\" FROM sysindex I JOIN sysixcol X ON X.table_id = I.table_id "
                 + "AND X.index_id = I.object_id JOIN syscolumn C ON C.table_id = X.table_id AND C.object_id = X.column_id "
                 + "WHERE I.type = 'foreign' ORDER BY 1"));

        IndexBO fk = index("fk_id (c)");
        // Command 107 on the key is followed by its properties dialog.
        command(fk, 107);
        JDialog properties = dialog(text("FKEY_PROP_WINT").replace("{0}", "fk_id"));
        onEdt(() -> { find(properties, JTextField.class, f -> true).setText("fk_p"); return null; });
        press(properties, "OK");
        gone(properties);
        // After the rename the item is fk_p (c), and the catalog has only fk_p among names
        // starting with fk_p.
        assertNotNull(index("fk_p (c)"));
        assertEquals(List.of("fk_p"), rows("SELECT index_name FROM sysindex WHERE index_name LIKE 'fk_p%'"));

        // Command 106 on fk_code is followed by the delete confirmation.
        command(index("fk_code (c)"), 106);
        press(dialog(text("DELETE_OBJECTS_DLG_WINT_DELETE")), text("DELETE_OBJECTS_DLG_BTTN_YES"));
        // fk is returned only as a non-null marker.
        waitFor(() -> _db.getIndexSetBO().getItem("fk_code (c)") == null ? fk : null);
        assertEquals(List.of(), rows("SELECT index_name FROM sysindex WHERE index_name = 'fk_code'"));

        // The renamed key's item, still held in fk, is used for both go-to commands. The tree's
        // selection is checked for table p, then table c.
        command(fk, IndexBO.GO_TO_PRIMARY_TABLE);
        waitFor(() -> selected() instanceof TableBO && "p".equals(((TableBO) selected()).getDisplayName()) ? fk : null);
        command(fk, IndexBO.GO_TO_FOREIGN_TABLE);
        waitFor(() -> selected() instanceof TableBO && "c".equals(((TableBO) selected()).getDisplayName()) ? fk : null);
    }

    // The tables drawn in the diagram, by name, and the number of foreign keys drawn.
    private static java.util.Map<String, com.sybase.JGraph.DbNodeComponent> nodes() throws Exception {
        return onEdt(TableJobsTest::drawn);
    }

    private static java.util.Map<String, com.sybase.JGraph.DbNodeComponent> drawn() {
        {
            // A TreeMap keeps the names sorted, so keySet compares as c, p, x.
            java.util.Map<String, com.sybase.JGraph.DbNodeComponent> nodes = new java.util.TreeMap<>();
            com.sybase.JGraph.JGraph graph = find(_frame, com.sybase.JGraph.JGraph.class, g -> true);
            // The graph's first child is a scroll pane. Each DbNodeComponent in its view is one
            // table, named by the DbTableProperties of its node.
            for (java.awt.Component c : ((java.awt.Container) ((javax.swing.JScrollPane) graph.getComponent(0)).getViewport().getView()).getComponents()) {
                if (c instanceof com.sybase.JGraph.DbNodeComponent) {
                    com.sybase.JGraph.DbNodeComponent node = (com.sybase.JGraph.DbNodeComponent) c;
                    nodes.put(((com.sybase.JGraph.DbTableProperties) node.getAssociatedNode().getUserObject()).getName(), node);
                }
            }
            return nodes;
        }
    }

    private static int connections() throws Exception {
        return onEdt(() -> {
            // No accessor is used: the graph's private list _connectionComponents is read by
            // reflection, and its size is the number of foreign key lines drawn.
            java.lang.reflect.Field drawn = com.sybase.JGraph.JGraph.class.getDeclaredField("_connectionComponents");
            drawn.setAccessible(true);
            return ((List<?>) drawn.get(find(_frame, com.sybase.JGraph.JGraph.class, g -> true))).size();
        });
    }

    // The diagram draws the tables and the foreign key; a moved table keeps its place through
    // the profile; Choose Tables leaves one out; Print asks for the printer; a table goes to its tree item.
    @Test
    void erDiagram() throws Exception {
        // c has one foreign key to p. x has no relation, so removing it leaves the connection
        // count at 1.
        sql("CREATE TABLE p ( id integer NOT NULL, PRIMARY KEY ( id ) )",
            "CREATE TABLE c ( id integer NOT NULL, pid integer NULL, PRIMARY KEY ( id ) )",
            "ALTER TABLE c ADD FOREIGN KEY fk ( pid ) REFERENCES p ( id )",
            "CREATE TABLE x ( id integer NOT NULL, PRIMARY KEY ( id ) )");
        onEdt(() -> { _db.select(); return null; });
        click(button("TASK_EXAMINE_ER_DIAGRAM"));
        // The diagram is filled in after the task runs; three nodes mean all tables are drawn.
        waitFor(() -> drawn().size() == 3 ? _db : null);
        assertEquals(List.of("c", "p", "x"), new ArrayList<String>(nodes().keySet()));
        assertEquals(1, connections());

        // x is moved to 400,300. After the Contents tab is selected, the profile holds the layout
        // under the database name plus _ERDiagramLayout.
        onEdt(() -> { drawn().get("x").setLocation(400, 300); return null; });
        onEdt(() -> { Support.getViewerSupport().setSelectedDetailsTabByName(Support.getString("TABP_CONTENTS")); return null; });
        assertTrue(Support.getProfile().readString(_db.getDatabase().getName() + "_ERDiagramLayout")
                   .contains("<node name=\"x\" x=\"400\" y=\"300\"/>"));

        onEdt(() -> { Support.getViewerSupport().setSelectedDetailsTabByName(Support.getString("TABP_ER_DIAGRAM")); return null; });
        click(button("TTIP_CHOOSE_TABLES"));
        JDialog choose = dialog(text("CHOOSE_TABLES_DLG_WINT"));
        // The selected-tables list is found through the label that names it, and x is removed from
        // it.
        onEdt(() -> {
            com.sybase.sqlanywhere.util.SQLAnyList selected = (com.sybase.sqlanywhere.util.SQLAnyList) find(choose,
                javax.swing.JLabel.class, l -> text("CHOOSE_DATABASE_DLG_SELECTED_TABLES_LABC").equals(l.getText())).getLabelFor();
            selected.setSelectedIndex(selected.findItem("x"));
            find(choose, JButton.class, b -> text("CHOOSE_DATABASE_DLG_REMOVE_BTTN").equals(b.getText())).doClick();
            return null;
        });
        press(choose, "OK");
        gone(choose);
        // Two nodes remain, and the c to p line is still the one connection.
        waitFor(() -> drawn().size() == 2 ? _db : null);
        assertEquals(List.of("c", "p"), new ArrayList<String>(nodes().keySet()));
        assertEquals(1, connections());

        com.sybase.JGraph.DbNodeComponent p = nodes().get("p");
        onEdt(() -> {
            // The event has click count 2 at point 5,5, a double click on p's node. The tree's
            // selection must then become table p.
            p.dispatchEvent(new java.awt.event.MouseEvent(p, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
            return null;
        });
        waitFor(() -> selected() instanceof TableBO && "p".equals(((TableBO) selected()).getDisplayName()) ? p : null);
    }

    // Rules beneath the jobs.

    // A key column changed in the editor: the key is dropped and set again around the column's
    // change; the rows, the key and the other indexes stay.
    @Test
    void keyColumnChangeKeepsRowsKeyAndIndexes() throws Exception {
        // Ascending, descending and unique indexes, and a row with a value in every column, are
        // what the key column's change must keep.
        sql("CREATE TABLE k ( id integer NOT NULL, a integer NULL, b integer NULL, d integer NULL, PRIMARY KEY ( id ) )",
            "CREATE INDEX ix_a ON k ( a )", "CREATE INDEX ix_b ON k ( b DESC )", "CREATE UNIQUE INDEX ix_d ON k ( d )",
            "INSERT INTO k VALUES ( 1, 2, 3, 4 )");
        TableBO table = table("k");
        ULTableEditor editor = table.getTableEditorPanel().getTableEditor();
        // Retyping id, the key column, is the change that makes the key be dropped and set again.
        onEdt(() -> { editor.getModel().setValueAt("bigint", row(editor, "id"), ULTableEditorTableModel.COL_DATA_TYPE); return null; });
        click(button("TABLEEDIT_CTXT_TTIP_SAVE_TABLE"));
        waitFor(() -> editor.isModified() ? null : editor);
        assertEquals(List.of("1|2|3|4"), rows("SELECT * FROM k"));
        assertEquals(List.of("id bigint", "a integer", "b integer", "d integer"), columns(table));
        assertEquals("id", table.getTable().getPrimaryKey(true).getDisplayColumnList());
        // Each index keeps its order and uniqueness (a A, b D, d A unique) and hash size 4.
        assertEquals(List.of("ix_a|index|a A|4", "ix_b|index|b D|4", "ix_d|unique|d A|4"), indexes("k"));
    }

    // A new primary key rebuilds the table under a temporary name: every index comes back on the new
    // table (each read once), the rows go as the wizard said, and no temporary table is left.
    @Test
    void tableRebuildRecreatesEveryIndex() throws Exception {
        // Four indexes of different shapes, one of them the unique constraint uq_b. a is NOT NULL
        // so it can join the key.
        sql("CREATE TABLE r ( id integer NOT NULL, a integer NOT NULL, b integer NULL, c integer NULL, PRIMARY KEY ( id ) )",
            "CREATE INDEX ix_a ON r ( a )", "CREATE INDEX ix_b ON r ( b DESC, a )", "CREATE UNIQUE INDEX ix_c ON r ( c )",
            "ALTER TABLE r ADD CONSTRAINT uq_b UNIQUE ( b )", "INSERT INTO r VALUES ( 1, 2, 3, 4 )");
        welredex.ultralite.Table r = table("r").getTable();
        // The columns are read before the change begins.
        r.getColumns(true);
        r.beginModify();
        // The new key is a duplicate of the current one, with a added at sequence 1 after id.
        welredex.ultralite.Index key = r.getPrimaryKey(true).duplicate();
        welredex.ultralite.IndexColumn a = new welredex.ultralite.IndexColumn(_db.getDatabase(), key);
        a.setName("a");
        a.setSequence((short) 1);
        a.setAscending(true);
        key.getColumns(false).add(a);
        r.setPrimaryKey(key);
        // Without the argument the change is not made and false comes back.
        assertFalse(r.doModify());
        // With true the change is made, and the key becomes id,a.
        assertTrue(r.doModify(true));
        assertEquals("id,a", r.getPrimaryKey(true).getDisplayColumnList());
        // uq_b reads as type key, and ix_b keeps both of its columns in order: b D, then a A.
        assertEquals(List.of("ix_a|index|a A|4", "ix_b|index|b D,a A|4", "ix_c|unique|c A|4", "uq_b|key|b A|4"), indexes("r"));
        assertEquals(List.of(), rows("SELECT * FROM r"));
        // No table with sctemp in its name is left after the rebuild.
        assertEquals(List.of(), rows("SELECT table_name FROM systable WHERE table_name LIKE '%sctemp%'"));
    }

    // The foreign key wizard pairs each referenced column with a foreign column of the same type, one
    // of the same name first; the other types are not offered.
    @Test
    void foreignKeyPairsColumnsOfTheSameType() throws Exception {
        // p's key is id integer and code varchar(10). c offers id and pid as integers, name as
        // varchar(10) and n as varchar(12).
        sql("CREATE TABLE p ( id integer NOT NULL, code varchar(10) NOT NULL, PRIMARY KEY ( id, code ) )",
            "CREATE TABLE c ( id integer NOT NULL, pid integer NULL, name varchar(10) NULL, n varchar(12) NULL, PRIMARY KEY ( id ) )");
        constraint("c", "CREA_TTIP_NEW_FOREIGN_KEY");
        JDialog wizard = dialog(text("FKEY_WIZ_WINT"));
        onEdt(() -> {
            javax.swing.JTable tables = find(wizard, javax.swing.JTable.class, t -> true);
            for (int row = 0; row < tables.getRowCount(); row++) {
                if ("p".equals(String.valueOf(tables.getValueAt(row, 0))))
                    tables.setRowSelectionInterval(row, row);
            }
            find(wizard, JTextField.class, f -> true).setText("fk");
            return null;
        });
        press(wizard, "Next >");
        // Each pair row's combo is taken from the cell editor of column 1. Its items are listed
        // after the current value, then the editor is cancelled so nothing is written.
        List<String> pairs = onEdt(() -> {
            javax.swing.JTable table = find(wizard, javax.swing.JTable.class, t -> true);
            List<String> offered = new ArrayList<String>();
            for (int row = 0; row < table.getRowCount(); row++) {
                // The editor component is built for the row's current value, so its item list is
                // the one offered for that row.
                javax.swing.JComboBox<?> box = (javax.swing.JComboBox<?>) table.getCellEditor(row, 1)
                    .getTableCellEditorComponent(table, table.getValueAt(row, 1), false, row, 1);
                StringBuilder names = new StringBuilder();
                for (int i = 0; i < box.getItemCount(); i++)
                    names.append(",").append(box.getItemAt(i));
                offered.add(table.getValueAt(row, 0) + "=" + table.getValueAt(row, 1) + " of" + names);
                table.getCellEditor(row, 1).cancelCellEditing();
            }
            return offered;
        });
        // Worked through: id=id of,,id,pid pairs the integer key column id with c's id of the same
        // name, offering blank, id and pid. code has no same-named varchar(10) column, so it stays
        // blank, and only name is offered; n, varchar(12), is left out.
        assertEquals(List.of("id=id of,,id,pid", "code= of,,name"), pairs);
        JButton next = onEdt(() -> find(wizard, JButton.class, b -> "Next >".equals(b.getText())));
        // Next stays disabled while code has no foreign column.
        assertFalse(next.isEnabled());
        press(wizard, "Cancel");
        gone(wizard);
    }

    // Names and values the plug-in checks: a table name taken, a column without a name, a column name
    // twice; a key column cannot be deleted; a new table without a column that can be in its key.
    @Test
    void checkedNamesAndValuesGiveThePluginsMessages() throws Exception {
        // A table t exists, so the wizard's name t is taken.
        sql("CREATE TABLE t ( id integer NOT NULL, a integer NULL, PRIMARY KEY ( id ) )");
        onEdt(() -> { _db.getTableSetBO().select(); return null; });
        click(button("TASK_CREATE_TABLE"));
        JDialog wizard = dialog(text("TABLE_WIZ_WINT_TABLE"));
        onEdt(() -> { find(wizard, JTextField.class, f -> true).setText("t"); return null; });
        press(wizard, "Finish");
        // The name-exists message comes on Finish; the wizard stays open and is then cancelled.
        assertEquals(text("TABLE_ERRM_NAME_EXISTS_TABLE"), message());
        press(wizard, "Cancel");
        gone(wizard);

        TableBO table = table("t");
        ULTableEditor editor = table.getTableEditorPanel().getTableEditor();
        // A new column with an empty name makes Save stop with the empty-name message.
        newColumn(editor, false, "", "integer");
        click(button("TABLEEDIT_CTXT_TTIP_SAVE_TABLE"));
        assertEquals(text("COLUMN_ERRM_NAME_EMPTY"), message());
        // Row 2 is the new column after id and a. Renaming it a puts the name in the table twice.
        onEdt(() -> { editor.stopCellEditing(); editor.getModel().setValueAt("a", 2, ULTableEditorTableModel.COL_NAME); return null; });
        click(button("TABLEEDIT_CTXT_TTIP_SAVE_TABLE"));
        assertEquals(text("COLUMN_ERRM_NAME_EXISTS"), message());
        // Unlike alterColumns, no message is answered after this revert.
        onEdt(() -> { editor.stopCellEditing(); editor.revert(_frame, false); return null; });
        // a key column cannot be deleted
        onEdt(() -> { editor.setRowSelectionInterval(row(editor, "id"), row(editor, "id")); return null; });
        // With the key column id selected, the editor refuses cut and delete.
        assertFalse(onEdt(() -> editor.canCutDelete()));

        // Nothing was saved, so the table still has only id and a.
        assertEquals(List.of("id integer", "a integer"), columns(table));

        // a new table whose columns cannot be in a primary key
        onEdt(() -> { _db.getTableSetBO().select(); return null; });
        click(button("TASK_CREATE_TABLE"));
        JDialog next = dialog(text("TABLE_WIZ_WINT_TABLE"));
        onEdt(() -> { find(next, JTextField.class, f -> true).setText("q"); return null; });
        press(next, "Finish");
        gone(next);
        ULTableEditor q = waitFor(() -> ((TableBO) _db.getTableSetBO().getItem("q")).getTableEditorPanel().getTableEditor());
        // doc is long varchar, and its key box is cleared below, leaving no column in the key.
        newColumn(q, false, "doc", "long varchar");
        onEdt(() -> { q.getModel().setValueAt(false, 0, ULTableEditorTableModel.COL_PKEY); return null; });
        click(button("TABLEEDIT_CTXT_TTIP_SAVE_TABLE"));
        // Save reports that no column can be in the key, and q stays out of the catalog.
        assertEquals(text("PKEY_ERRM_NO_APPROPRIATE_COLUMN"), message());
        assertEquals(List.of(), rows("SELECT table_name FROM systable WHERE table_name = 'q'"));
        // leaving it without saving drops the unsaved table
        SwingUtilities.invokeLater(() -> _db.getTableSetBO().select());
        // Leaving the unsaved table brings a question. The second button is taken, and the wait
        // ends when the folder is selected and q is gone.
        message(1);
        waitFor(() -> selected() == _db.getTableSetBO() && _db.getTableSetBO().getItem("q") == null ? q : null);
    }
}
