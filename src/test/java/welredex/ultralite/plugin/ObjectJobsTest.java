package welredex.ultralite.plugin;

import static org.junit.jupiter.api.Assertions.*;
import static welredex.ultralite.plugin.ULPluginHostTest.click;
import static welredex.ultralite.plugin.ULPluginHostTest.field;
import static welredex.ultralite.plugin.ULPluginHostTest.find;
import static welredex.ultralite.plugin.ULPluginHostTest.onEdt;
import static welredex.ultralite.plugin.ULPluginHostTest.text;
import static welredex.ultralite.plugin.ULPluginHostTest.waitFor;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.central.SCItem;
import com.sybase.central.SCSearchHit;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

import ulstandin.UltraLiteStandIn;
import welredex.ultralite.Article;
import welredex.ultralite.Database;
import welredex.ultralite.Publication;
import welredex.ultralite.SyncProfileOptionList;
import welredex.ultralite.ULConnection;
import welredex.ultralite.User;

// The jobs (users, publications, articles, synchronization profiles and the host's search) as a
// user runs them in the host stand-in, on databases made with the engine stand-in; the results are
// read back from the database's catalog. Then the rules beneath them.
@Timeout(120)
class ObjectJobsTest
{
    @TempDir
    static File _dir;
    static JFrame _frame;

    @BeforeAll
    static void startHost() throws Exception {
        // Points user.home to a new empty directory before the host starts. Whatever the host
        // reads or writes there starts empty and stays out of the real home.
        System.setProperty("user.home", Files.createTempDirectory("central").toString());
        _frame = ULPluginHostTest.start();
    }

    // A new database of the name with the statements run in it; returns its connection string.
    static String database(String name, String... statements) throws Exception {
        String connect = "UID=DBA;PWD=sql;DBF=" + new File(_dir, name + ".udb");
        UltraLiteStandIn.create(connect, "", null, null);
        try (Connection c = UltraLiteStandIn.connect(connect); Statement s = c.createStatement()) {
            for (String sql : statements)
                s.execute(sql);
            c.commit();
        }
        return connect;
    }

    // The rows of the query, columns joined by '|'.
    static List<String> rows(String connect, String sql) throws Exception {
        try (Connection c = UltraLiteStandIn.connect(connect)) {
            return rows(c, sql);
        }
    }

    static List<String> rows(Connection c, String sql) throws Exception {
        List<String> rows = new ArrayList<String>();
        try (Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
            while (rs.next()) {
                StringBuilder row = new StringBuilder();
                // Columns are joined with '|'. A SQL NULL appends as "null", so an article without
                // a WHERE clause reads "pub|customer|null".
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
                    row.append(i > 1 ? "|" : "").append(rs.getString(i));
                rows.add(row.toString());
            }
        }
        return rows;
    }

    // Connects through the host's Connections menu and the plug-in's logon dialog.
    static void connect(String user, String password, String name) throws Exception {
        click(menuItem("Connections", text("CONM_MENU_UL")));
        JDialog logon = dialog("Connect");
        onEdt(() -> {
            field(logon, "User ID:").setText(user);
            field(logon, "Password:").setText(password);
            field(logon, "Database file:").setText(new File(_dir, name + ".udb").getPath());
            return null;
        });
        close(logon, "OK");
        select(name + " (" + user + ")");
    }

    // Selects the tree node of the path of display names below the plug-in's root, expanding the way.
    static void select(String... path) throws Exception {
        // waitFor retries until the lambda returns non-null. A level not yet present leaves node
        // null, so the whole walk is tried again.
        waitFor(() -> {
            JTree tree = find(_frame, JTree.class, t -> true);
            // The walk starts at the root's first child, the plug-in's root.
            Object node = tree.getModel().getChild(tree.getModel().getRoot(), 0);
            for (int p = 0; p < path.length && node != null; p++) {
                tree.expandPath(new TreePath(((DefaultMutableTreeNode) node).getPath()));
                Object parent = node;
                node = null;
                for (int i = 0; i < tree.getModel().getChildCount(parent); i++) {
                    Object c = tree.getModel().getChild(parent, i);
                    // Every child is checked; the last one with the display name wins.
                    node = path[p].equals(((SCItem) ((DefaultMutableTreeNode) c).getUserObject()).getDisplayName()) ? c : node;
                }
            }
            if (node != null)
                tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) node).getPath()));
            return node;
        });
    }

    // The item selected in the tree (on the event thread).
    static SCItem selected() {
        return (SCItem) ((DefaultMutableTreeNode) find(_frame, JTree.class, t -> true).getLastSelectedPathComponent()).getUserObject();
    }

    // Selects the row of the name in the details list.
    static void row(String name) throws Exception {
        waitFor(() -> {
            JTable table = find(_frame, JTable.class, t -> true);
            for (int i = 0; i < table.getRowCount(); i++) {
                if (name.equals(table.getValueAt(i, 0)))
                    table.setRowSelectionInterval(i, i);
            }
            // Returns the table only once the selected row is the named one; otherwise null, so
            // waitFor tries again.
            return table.getSelectedRow() >= 0 && name.equals(table.getValueAt(table.getSelectedRow(), 0)) ? table : null;
        });
    }

    // The item of the menu bar at the path of texts (the host fills a menu when it is selected).
    static JMenuItem menuItem(String... path) throws Exception {
        return onEdt(() -> {
            JMenuItem item = null;
            for (int i = 0; i < _frame.getJMenuBar().getMenuCount(); i++)
                item = _frame.getJMenuBar().getMenu(i).getText().equals(path[0]) ? _frame.getJMenuBar().getMenu(i) : item;
            for (int p = 1; p < path.length && item != null; p++) {
                JMenu menu = (JMenu) item;
                // Selecting then deselecting the menu lets the host fill it without leaving its
                // popup open.
                menu.setSelected(true);
                menu.setSelected(false);
                item = null;
                for (Component c : menu.getMenuComponents())
                    item = (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(path[p])) ? (JMenuItem) c : item;
            }
            return item;
        });
    }

    // Waits for the button to be shown and enabled.
    static AbstractButton button(Container c, String text) throws Exception {
        return waitFor(() -> find(c, AbstractButton.class, b -> text.equals(b.getText()) && b.isEnabled()));
    }

    static JDialog dialog(String title) throws Exception {
        return waitFor(() -> find(JDialog.class, d -> title.equals(d.getTitle())));
    }

    // Clicks the dialog's button and waits for the dialog to close.
    static void close(JDialog d, String button) throws Exception {
        click(button(d, button));
        // Returns d once it is hidden, because waitFor needs a non-null value.
        waitFor(() -> d.isShowing() ? null : d);
    }

    // Edit > Properties of the row; returns the dialog of the title key ({0} is the row).
    static JDialog properties(String row, String titleKey) throws Exception {
        row(row);
        click(menuItem("Edit", "Properties"));
        return dialog(text(titleKey).replace("{0}", row));
    }

    static void tab(JDialog d, int index) throws Exception {
        onEdt(() -> { find(d, JTabbedPane.class, t -> true).setSelectedIndex(index); return null; });
    }

    // Types the text into the field of the label.
    static void type(JDialog d, String labelKey, String value) throws Exception {
        onEdt(() -> {
            ((JTextComponent) find(d, JLabel.class, l -> text(labelKey).equals(l.getText())).getLabelFor()).setText(value);
            return null;
        });
    }

    // Clicks the button, answers the message it shows and returns the message.
    static String message(AbstractButton b) throws Exception {
        click(b);
        JOptionPane pane = waitFor(() -> find(JOptionPane.class, p -> true));
        Object shown = pane.getMessage();
        // Answers with option 0 and disposes the pane's window. The message was read before,
        // because the window is gone afterwards.
        onEdt(() -> { pane.setValue(0); SwingUtilities.getWindowAncestor(pane).dispose(); return null; });
        // A pane message may be an array; its first element is the text.
        return String.valueOf(shown instanceof Object[] ? ((Object[]) shown)[0] : shown);
    }

    // Runs the user wizard up to its Finish: name, password.
    static JDialog newUser(String name, String password) throws Exception {
        click(menuItem("File", "New", text("USER_TABP_CREA_MENE_USER")));
        JDialog wizard = dialog(text("USER_WIZ_WINT_USER"));
        type(wizard, "USER_WIZ_QUEM_NAME_USER", name);
        click(button(wizard, "Next >"));
        type(wizard, "USER_WIZ_LBCM_PASSWORD", password);
        type(wizard, "USER_WIZ_LBCM_CONFIRM_PASSWORD", password);
        return wizard;
    }

    // Confirms the deletion of the selected row (Edit > Delete).
    static void delete() throws Exception {
        click(menuItem("Edit", "Delete"));
        close(dialog(text("DELETE_OBJECTS_DLG_WINT_DELETE")), text("DELETE_OBJECTS_DLG_BTTN_YES"));
    }

    static List<String> users(String db) throws Exception {
        return rows(db, "SELECT name FROM SYSULDATA WHERE type = 'user' ORDER BY name");
    }

    // DBA makes alice, changes her password, fills the database up to its four users, deletes one;
    // then alice logs on with her new password. The refused steps give the plug-in's messages.
    @Test
    void usersAreCreatedChangedAndDeleted() throws Exception {
        String db = database("users");
        connect("DBA", "sql", "users");
        select("users (DBA)", text("USER_FOLD_FLDR_USERS"));
        close(newUser("alice", "pw1"), "Finish");
        assertEquals(List.of("alice", "DBA"), users(db));
        // user names don't depend on case
        click(menuItem("File", "New", text("USER_TABP_CREA_MENE_USER")));
        JDialog wizard = dialog(text("USER_WIZ_WINT_USER"));
        type(wizard, "USER_WIZ_QUEM_NAME_USER", "ALICE");
        // ALICE is refused because user names are compared without regard to case.
        assertEquals(text("USER_ERRM_NAME_EXISTS_USER"), message(button(wizard, "Next >")));
        close(wizard, "Cancel");
        // 31 characters of two bytes each
        wizard = newUser("\u00e9".repeat(31), "pw");
        assertEquals(text("USER_ERRM_UID_PWD_TOO_LONG"), message(button(wizard, "Finish")));
        close(wizard, "Cancel");

        JDialog properties = properties("alice", "USER_PROP_WINT_USER");
        type(properties, "USER_PROP_LBCM_PASSWORD", "pw2");
        type(properties, "USER_PROP_LBCM_CONFIRM_PASSWORD", "pw2");
        close(properties, "OK");

        close(newUser("bob", "p"), "Finish");
        close(newUser("carol", "p"), "Finish");
        wizard = newUser("dave", "p");
        // DBA, alice, bob and carol fill the database, so dave is refused.
        assertEquals(text("USER_ERRM_TOO_MANY_UIDS"), message(button(wizard, "Finish")));
        close(wizard, "Cancel");
        row("DBA");
        click(menuItem("Edit", "Delete"));
        JDialog confirm = dialog(text("DELETE_OBJECTS_DLG_WINT_DELETE"));
        // Deleting the user of the current connection is refused.
        assertEquals(text("USER_PROP_ERRM_DELETING_CURRENT_UID"), message(button(confirm, text("DELETE_OBJECTS_DLG_BTTN_YES"))));
        row("carol");
        delete();
        assertEquals(List.of("alice", "bob", "DBA"), users(db));

        click(menuItem("Connections", "Disconnect", "users - DBA"));
        // Logging on with pw2 proves that the password change in the properties dialog was kept.
        connect("alice", "pw2", "users");
        select("users (alice)", text("USER_FOLD_FLDR_USERS"));
        row("bob");
        delete();
        assertEquals(List.of("alice", "DBA"), users(db));
    }

    // The items of the list of the label.
    static JList<?> list(JDialog d, String labelKey) {
        return (JList<?>) find(d, JLabel.class, l -> text(labelKey).equals(l.getText())).getLabelFor();
    }

    // Selects the items of the names in the list of the label.
    static void pick(JDialog d, String labelKey, String... names) throws Exception {
        onEdt(() -> {
            JList<?> list = list(d, labelKey);
            list.clearSelection();
            for (int i = 0; i < list.getModel().getSize(); i++) {
                if (List.of(names).contains(String.valueOf(list.getModel().getElementAt(i))))
                    list.addSelectionInterval(i, i);
            }
            return null;
        });
    }

    // In the publication editor: adds a table, removes one (or null), then gives articles their WHERE
    // clauses (table, clause, ...).
    static void articles(JDialog d, String add, String remove, String... where) throws Exception {
        // Picks the tabbed pane whose first tab is Tables. The properties dialog has a tabbed pane
        // of its own as well.
        JTabbedPane pages = onEdt(() -> find(d, JTabbedPane.class, t -> t.indexOfTab(text("PUBEDIT_TABP_TABLES")) == 0));
        onEdt(() -> { pages.setSelectedIndex(0); return null; });
        pick(d, "PUBEDIT_LBCM_AVAILABLE_TABLES", add.split(","));
        click(button(d, text("PUBEDIT_BTTN_TABLE_ADD_ARROWS")));
        if (remove != null) {
            pick(d, "PUBEDIT_LBCM_SELECTED_TABLES", remove);
            click(button(d, text("PUBEDIT_BTTN_TABLE_REMOVE_ARROWS")));
        }
        onEdt(() -> { pages.setSelectedIndex(1); return null; });
        // where holds pairs of table and clause, so its length must be even.
        for (int i = 0; i < where.length; i += 2) {
            pick(d, "PUBEDIT_LBCM_WHERE_ARTICLES", where[i]);
            type(d, "PUBEDIT_SNCM_WHERE_CLAUSE", where[i + 1]);
        }
    }

    static List<String> articles(String db) throws Exception {
        return rows(db, "SELECT p.publication_name, t.table_name, a.where_expr FROM syspublication p "
                        + "LEFT JOIN sysarticle a ON a.publication_id = p.publication_id LEFT JOIN systable t ON t.object_id = a.table_id "
                        + "ORDER BY 1, 2");
    }

    // Copies (or cuts) the row, then pastes into the folder of the path, naming the copy in the
    // duplicate dialog (null: the name it offers).
    static void copy(String row, String command, String title, String name, String... folder) throws Exception {
        row(row);
        click(menuItem("Edit", command));
        select(folder);
        // Clears the row selection so Paste targets the folder, not a selected object.
        onEdt(() -> { find(_frame, JTable.class, t -> true).clearSelection(); return null; });
        click(menuItem("Edit", "Paste"));
        JDialog duplicate = dialog(title);
        // With null the name the dialog offers is kept, e.g. sales becomes sales_copy.
        if (name != null)
            onEdt(() -> { find(duplicate, JTextComponent.class, f -> f.isEditable()).setText(name); return null; });
        close(duplicate, "OK");
    }

    // A publication made with the wizard, its articles changed in its properties, copied, cut,
    // pasted and deleted; the catalog holds each result.
    @Test
    void publicationsAreCreatedChangedCopiedAndDeleted() throws Exception {
        String db = database("pubs", "CREATE TABLE customer ( id integer PRIMARY KEY, name varchar(20) )",
                             "CREATE TABLE orders ( id integer PRIMARY KEY, amount numeric(10,2) )",
                             "CREATE TABLE note ( id integer PRIMARY KEY )");
        connect("DBA", "sql", "pubs");
        String[] folder = { "pubs (DBA)", text("PUB_FOLD_FLDR_PUBLICATIONS") };
        select(folder);
        click(menuItem("File", "New", text("PUB_TABP_CREA_MENE_PUBLICATION")));
        JDialog wizard = dialog(text("PUB_WIZ_WINT"));
        type(wizard, "PUB_WIZ_QUEM_NAME", "sales");
        click(button(wizard, "Next >"));
        articles(wizard, "customer,orders", null, "customer", "WHERE name LIKE 'A%'");
        close(wizard, "Finish");
        // The clause was typed as "WHERE name LIKE 'A%'". The catalog keeps it without the WHERE
        // keyword.
        assertEquals(List.of("sales|customer|name LIKE 'A%'", "sales|orders|null"), articles(db));

        select(folder);
        JDialog properties = properties("sales", "PUB_PROP_WINT");
        tab(properties, 1);
        // Adds note, removes orders, then sets the clauses of customer and note.
        articles(properties, "note", "orders", "customer", "id > 1", "note", "id < 5");
        close(properties, "OK");
        assertEquals(List.of("sales|customer|id > 1", "sales|note|id < 5"), articles(db));

        copy("sales", "Copy", text("PUB_DUP_DLG_WINT"), null, folder);
        assertEquals(List.of("sales|customer|id > 1", "sales|note|id < 5",
                             "sales_copy|customer|id > 1", "sales_copy|note|id < 5"), articles(db));
        // Cut, then pasted in the same folder under the same name. After sales_copy is deleted,
        // only sales and its articles remain.
        copy("sales", "Cut", text("PUB_DUP_DLG_WINT"), "sales", folder);
        row("sales_copy");
        delete();
        assertEquals(List.of("sales|customer|id > 1", "sales|note|id < 5"), articles(db));
    }

    // An article added with the wizard and a WHERE clause, its clause changed in its properties
    // (the engine refuses a clause on a column the table doesn't have), its table shown, its publication's
    // copy and properties holding it; then deleted.
    @Test
    void articlesAreAddedChangedShownAndDeleted() throws Exception {
        String db = database("arts", "CREATE TABLE customer ( id integer PRIMARY KEY )",
                             "CREATE TABLE orders ( id integer PRIMARY KEY, amount numeric(10,2) )",
                             "CREATE PUBLICATION pub ( TABLE customer )");
        connect("DBA", "sql", "arts");
        String[] folder = { "arts (DBA)", text("PUB_FOLD_FLDR_PUBLICATIONS") };
        select(folder[0], folder[1], "pub");
        click(menuItem("File", "New", text("ARTICLE_TABP_CREA_MENE_ARTICLE")));
        JDialog wizard = dialog(text("ARTICLE_WIZ_WINT"));
        onEdt(() -> {
            JTable tables = find(wizard, JTable.class, t -> true);
            for (int i = 0; i < tables.getRowCount(); i++) {
                if ("orders".equals(String.valueOf(tables.getValueAt(i, 0))))
                    tables.setRowSelectionInterval(i, i);
            }
            return null;
        });
        click(button(wizard, "Next >"));
        type(wizard, "ARTICLE_WIZ_SNTM_WHERE_CLAUSE", "WHERE amount > 10");
        close(wizard, "Finish");
        assertEquals(List.of("pub|customer|null", "pub|orders|amount > 10"), articles(db));

        JDialog properties = properties("orders", "ARTICLE_PROP_WINT");
        tab(properties, 1);
        type(properties, "ARTICLE_PROP_SNCM_WHERE_CLAUSE", "price > 20");
        // Orders has no price column, so the engine refuses the clause. The dialog stays open and
        // the same field is corrected.
        assertTrue(message(button(properties, "OK")).startsWith(text("ARTICLE_ERRM_MODIFY_FAILED")));
        type(properties, "ARTICLE_PROP_SNCM_WHERE_CLAUSE", "amount > 20");
        close(properties, "OK");
        assertEquals(List.of("pub|customer|null", "pub|orders|amount > 20"), articles(db));

        // Go To Table, from the article's context menu
        onEdt(() -> {
            JTable list = find(_frame, JTable.class, t -> true);
            Rectangle r = list.getCellRect(list.getSelectedRow(), 0, true);
            // A press with the popup-trigger flag and button 3 on the selected row opens the
            // article's context menu.
            list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0, 0, r.x + 5, r.y + 5, 1, true, MouseEvent.BUTTON3));
            return null;
        });
        click(waitFor(() -> find(JMenuItem.class, i -> text("ARTICLE_CTXT_MENU_GO_TO_TABLE").equals(i.getText()))));
        waitFor(() -> selected() instanceof TableBO && selected().getDisplayName().equals("orders") ? selected() : null);

        select(folder);
        copy("pub", "Copy", text("PUB_DUP_DLG_WINT"), null, folder);
        JDialog publication = properties("pub", "PUB_PROP_WINT");
        tab(publication, 1);
        // Two tables in the publication's editor show that the added orders article is there.
        assertEquals(2, (int) onEdt(() -> list(publication, "PUBEDIT_LBCM_SELECTED_TABLES").getModel().getSize()));
        close(publication, "Cancel");
        select(folder[0], folder[1], "pub");
        row("orders");
        delete();
        // Deleting orders from pub leaves the copy's orders article, so the copy holds articles of
        // its own.
        assertEquals(List.of("pub|customer|null", "pub_copy|customer|null", "pub_copy|orders|amount > 20"), articles(db));
    }

    // The property table of the dialog's showing page.
    static JTable optionTable(JDialog d) {
        // On a page of the options dialog, the property table is the only table with two columns.
        return find(d, JTable.class, t -> t.getColumnCount() == 2);
    }

    static int optionRow(JTable table, String option) {
        for (int i = 0; i < table.getRowCount(); i++) {
            if (option.equals(table.getValueAt(i, 0)))
                return i;
        }
        throw new AssertionError(option);
    }

    // Starts editing the value of the option; returns the cell editor's component.
    static Component edit(JDialog d, String option) throws Exception {
        return onEdt(() -> {
            JTable table = optionTable(d);
            table.editCellAt(optionRow(table, option), 1);
            return table.getEditorComponent();
        });
    }

    // Sets options (name, value, ...) through the property table's cell editor.
    static void options(JDialog d, String... values) throws Exception {
        for (int i = 0; i < values.length; i += 2) {
            Component editor = edit(d, values[i]);
            String value = values[i + 1];
            onEdt(() -> {
                if (editor instanceof JComboBox)
                    ((JComboBox<?>) editor).setSelectedItem(value);
                else
                    find((Container) editor, JTextComponent.class, f -> true).setText(value);
                // stopCellEditing commits the value into the option; its result also gives onEdt a
                // value to return.
                return optionTable(d).getCellEditor().stopCellEditing();
            });
        }
    }

    // The value shown for the option.
    static String option(JDialog d, String option) throws Exception {
        return onEdt(() -> String.valueOf(optionTable(d).getValueAt(optionRow(optionTable(d), option), 1)));
    }

    static String profile(String db, String name) throws Exception {
        List<String> rows = rows(db, "SELECT sync_profile_parm( name, 0 ) FROM SYSULDATA WHERE type = 'ulsync' AND name = '" + name + "'");
        return rows.isEmpty() ? null : rows.get(0);
    }

    // A profile made with the wizard (its options, publications chosen in their dialog, the stream
    // and its parameters); its properties show what the database keeps; another's properties change it,
    // keeping what the editor doesn't know; then copied, cut, pasted and deleted.
    @Test
    void syncProfilesAreCreatedChangedCopiedAndDeleted() throws Exception {
        String db = database("profs", "CREATE TABLE t ( id integer PRIMARY KEY )",
                             "CREATE PUBLICATION p1 ( TABLE t )", "CREATE PUBLICATION p2 ( TABLE t )",
                             "CREATE SYNCHRONIZATION PROFILE old 'MobiLinkUid=bob;Extra={a=1;b=2};Stream=TCPIP{host=h;foo=bar}'");
        connect("DBA", "sql", "profs");
        String[] folder = { "profs (DBA)", text("SP_FOLD_FLDR_SYNC_PROFILES") };
        select(folder);
        click(menuItem("File", "New", text("SYNCPROF_TABP_CREA_MENE_SYNCPROF")));
        JDialog wizard = dialog(text("SYNCPROF_WIZ_WINT"));
        type(wizard, "SYNCPROF_WIZ_QUEM_NAME", "prof");
        click(button(wizard, "Next >"));
        // A value with a semicolon is written in double quotes. The single quotes of Custom='x;y'
        // come back as Custom="x;y".
        options(wizard, "MobiLinkUid", "alice", "MobiLinkPwd", "se;cret", "Ping", "YES", text("SYNCPROF_OTHER"), "Custom='x;y'");
        Container chooser = (Container) edit(wizard, "Publications");
        // The Publications cell editor holds a button that opens the chooser dialog.
        click(onEdt(() -> find(chooser, JButton.class, b -> true)));
        JDialog pubs = dialog(text("CHOOSE_PUBS_DLG_WINT"));
        click(button(pubs, text("CHOOSE_PUBS_RADC_SYNC_SELECT")));
        pick(pubs, "CHOOSE_PUBS_AVAIL_LABL", "p1", "p2");
        click(button(pubs, text("CHOOSE_DATABASE_DLG_ADD_BTTN")));
        close(pubs, "OK");
        click(button(wizard, "Next >"));
        onEdt(() -> {
            ((JComboBox<?>) find(wizard, JLabel.class, l -> text("LABC_PROTOCOL").equals(l.getText())).getLabelFor()).setSelectedItem("HTTP");
            return null;
        });
        options(wizard, "host", "ml.example.com", "port", "8080", "url_suffix", "sync/{x}");
        close(wizard, "Finish");
        // The editor's options come first and Stream comes last. The braces inside url_suffix stay
        // as typed.
        String made = "MobiLinkUid=alice;MobiLinkPwd=\"se;cret\";Publications=p1,p2;Ping=YES;Custom=\"x;y\";"
                      + "Stream=HTTP{host=ml.example.com;port=8080;url_suffix=sync/{x}}";
        assertEquals(made, profile(db, "prof"));

        JDialog properties = properties("prof", "SYNCPROF_PROP_WINT");
        assertEquals(List.of("se;cret", "p1,p2", "Custom=\"x;y\""),
                     List.of(option(properties, "MobiLinkPwd"), option(properties, "Publications"), option(properties, text("SYNCPROF_OTHER"))));
        tab(properties, 1);
        assertEquals("sync/{x}", option(properties, "url_suffix"));
        close(properties, "Cancel");
        JDialog old = properties("old", "SYNCPROF_PROP_WINT");
        options(old, "MobiLinkUid", "carl");
        tab(old, 1);
        options(old, "port", "2440");
        close(old, "OK");
        // MobiLinkUid is replaced, and port is added after the stream's existing parameters,
        // keeping foo=bar. Extra, unknown to the editor, is kept and written after Stream.
        assertEquals("MobiLinkUid=carl;Stream=TCPIP{host=h;foo=bar;port=2440};Extra={a=1;b=2}", profile(db, "old"));

        copy("prof", "Copy", text("SYNC_PROF_DUP_DLG_WINT"), null, folder);
        assertEquals(made, profile(db, "prof_copy"));
        copy("prof", "Cut", text("SYNC_PROF_DUP_DLG_WINT"), "moved", folder);
        assertEquals(made, profile(db, "moved"));
        row("moved");
        delete();
        assertEquals(List.of("old", "prof_copy"), rows(db, "SELECT name FROM SYSULDATA WHERE type = 'ulsync' ORDER BY name"));
        // the chooser is opened with the option's names, whole
        assertArrayEquals(new String[] { "p_1", "p2" }, SyncProfileOptionsPanel.getStringsFromList("p_1,p2"));
    }

    // Runs the host's search; returns the hits' names once every search is complete.
    static List<String> search(String text) throws Exception {
        click(menuItem("Edit", "Search..."));
        JOptionPane ask = waitFor(() -> find(JOptionPane.class, p -> true));
        onEdt(() -> { find(ask, JTextComponent.class, f -> true).setText(text); return null; });
        click(button(ask, "OK"));
        JDialog hits = waitFor(() -> find(JDialog.class, d -> d.getTitle().startsWith("Search for \"" + text + "\":")));
        return onEdt(() -> {
            JList<?> list = find(hits, JList.class, l -> true);
            List<String> names = new ArrayList<String>();
            for (int i = 0; i < list.getModel().getSize(); i++)
                names.add(((SCSearchHit) list.getModel().getElementAt(i)).getName());
            return names;
        });
    }

    // Search: right after connecting, the host's search finds profiles by name and by their
    // options; a hit shows its profile.
    @Test
    void searchFindsProfilesByNameAndContent() throws Exception {
        database("find", "CREATE SYNCHRONIZATION PROFILE alpha 'MobiLinkUid=ann'",
                 "CREATE SYNCHRONIZATION PROFILE beta 'Stream=TCPIP{host=findme}'",
                 "CREATE SYNCHRONIZATION PROFILE gamma 'ScriptVersion=alphabet'");
        connect("DBA", "sql", "find");
        // alpha matches by name and gamma by its option value alphabet; beta does not match.
        assertEquals(List.of("alpha", "gamma"), search("alpha"));
        assertEquals(List.of("beta"), search("findme"));
        onEdt(() -> {
            JList<?> list = find(JList.class, l -> l.getModel().getSize() == 1);
            list.setSelectedIndex(0);
            // A double click (click count 2) on the only hit opens its profile.
            list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1));
            return null;
        });
        waitFor(() -> {
            JTable table = find(_frame, JTable.class, t -> t.getSelectedRow() >= 0);
            return table != null && "beta".equals(table.getValueAt(table.getSelectedRow(), 0)) ? table : null;
        });
        // The hit selects the profiles folder in the tree and row beta in the list.
        assertEquals(text("SP_FOLD_FLDR_SYNC_PROFILES"), onEdt(() -> selected().getDisplayName()));
    }

    // The schema layer's database on a new database file made with the creation parameters.
    static Database open(String name, String createParms) throws Exception {
        String connect = "UID=DBA;PWD=sql;DBF=" + new File(_dir, name + ".udb");
        UltraLiteStandIn.create(connect, createParms, null, null);
        UltraLiteConnectionInfo info = new UltraLiteConnectionInfo();
        info.mergeConnectionString(connect);
        return ULConnection.createDatabaseFromConnection(UltraLiteStandIn.connect(connect), info);
    }

    static int sqlCode(Executable e) {
        return assertThrows(SQLException.class, e).getErrorCode();
    }

    // An article's WHERE clause is kept as written (a parenthesis in a string too); one the table can't
    // take (an unknown column, a broken condition) is refused when the publication is made or changed,
    // and the catalog stays as it was.
    @Test
    void articleConditionsAreCheckedAgainstTheirTable() throws Exception {
        Database db = open("conditions", "");
        db.execute("CREATE TABLE t ( id integer PRIMARY KEY, s varchar(10) )");
        Publication pub = new Publication(db);
        pub.setName("p");
        Article a = new Article(db, pub);
        a.setTableName("t");
        a.setWhereClause("nosuch = 1");
        pub.setArticles(new ArrayList<Article>(List.of(a)));
        // An unknown column gives a negative SQL code. The second create of the same publication
        // then succeeds, so the failed one left nothing behind.
        assertTrue(sqlCode(() -> pub.create()) < 0);
        // The parenthesis inside the string literal must not end the clause.
        a.setWhereClause("s = ')' OR id > 1");
        pub.create();
        Article read = pub.getArticles(true).get(0);
        assertEquals("s = ')' OR id > 1", read.getWhereClause());
        read.beginModify();
        read.setWhereClause("id >");
        assertTrue(sqlCode(() -> read.doModify()) < 0);
        // A refused modify leaves the stored clause unchanged.
        assertEquals("s = ')' OR id > 1", pub.getArticles(true).get(0).getWhereClause());
        db.disconnect();
    }

    // The option string: quoted values keep their semicolons and quotes, braces hold a stream's
    // parameters; names are not case sensitive; the string written reads back the same; the options
    // the editor doesn't know are kept apart and replaced together.
    @Test
    void optionStringKeepsQuotedValuesAndBraces() {
        SyncProfileOptionList list = new SyncProfileOptionList(
            "MobiLinkUid=u;MobiLinkPwd=\"a;b\";Stream=TCPIP{host=h;port=1};X='c\"d;e';Y= spaced ");
        assertEquals("a;b", list.getStringParameter("mobilinkpwd"));
        assertEquals("TCPIP{host=h;port=1}", list.getStringParameter("STREAM"));
        assertEquals("c\"d;e", list.getStringParameter("x"));
        assertNull(list.getStringParameter("Ping"));
        String written = "MobiLinkUid=u;MobiLinkPwd=\"a;b\";Stream=TCPIP{host=h;port=1};X='c\"d;e';Y=spaced";
        assertEquals(written, list.toString());
        assertEquals(written, new SyncProfileOptionList(written).toString());
        // X and Y are the options the editor doesn't know.
        assertEquals("X='c\"d;e';Y=spaced", list.getUnusedParametersAsString());
        list.setAdditionalParameters("Z={a=1;b=\"}\"}");
        // An empty value removes the option. Z replaces X and Y together.
        list.setStringParameter("MobiLinkUid", "");
        assertEquals("MobiLinkPwd=\"a;b\";Stream=TCPIP{host=h;port=1};Z={a=1;b=\"}\"}", list.toString());
    }

    // UltraLite's limits on a user id and password count the bytes of the database's character set.
    @Test
    void userLimitsCountBytesOfTheCharacterSet() throws Exception {
        for (String createParms : List.of("", "utf8_encoding=off")) {
            // The file names are limits0 and limits17, from the lengths of the two parameter
            // strings.
            Database db = open("limits" + createParms.length(), createParms);
            User user = new User(db);
            user.setName("\u00e9".repeat(31));
            user.setPassword("\u00e9".repeat(16));
            if (createParms.isEmpty()) {
                // In UTF-8, 31 é take 62 bytes and 16 é take 32, and the create is refused with
                // -250. With 31 one-byte characters and 15 é (30 bytes) it succeeds. With
                // utf8_encoding=off, each é is one byte and the first values pass.
                assertEquals(-250, sqlCode(() -> user.create()));
                user.setName("x".repeat(31));
                user.setPassword("\u00e9".repeat(15));
            }
            user.create();
            db.disconnect();
        }
    }
}
