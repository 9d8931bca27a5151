/*
 * Sets a fresh home folder, starts the host, and makes and fills a database through
 * UltraLiteStandIn on its own JDBC connection. It then connects the plug-in to that database
 * through Support.connect's logon dialog and takes the DatabaseBO from the host's tree. It runs
 * the customer table's command on that DatabaseBO, then checks the opened window twice: first its
 * result grid after the table's query, then its messages and the same grid after a failing
 * statement. Each UI step that opens a window or dialog goes through invokeLater, and the test
 * thread polls for the result with waitFor.
 */
package welredex.ultralite.plugin;

import static org.junit.jupiter.api.Assertions.*;
import static welredex.ultralite.plugin.ULPluginHostTest.*;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.sqlanywhere.util.SQLAnyEditor;

import ulstandin.UltraLiteStandIn;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

// Open Interactive SQL: the stand-in's window on the plug-in's database, opened by a table's
// "View Data in Interactive SQL", runs the table's query and then a statement typed in it.
@Timeout(90)
class InteractiveSQLTest
{
    @Test
    void viewDataShowsTheRowsAndATypedStatementItsError() throws Exception {
        // The home folder is replaced before start() so the host keeps its state there, and the
        // database path below is built from this same property, so the two steps must stay in this
        // order.
        System.setProperty("user.home", Files.createTempDirectory("central").toString());
        JFrame frame = start();
        String connect = "UID=DBA;PWD=sql;DBF=" + new File(System.getProperty("user.home"), "isql.udb");
        // The file must exist before the JDBC connection below can open it.
        UltraLiteStandIn.create(connect, "", null, null);
        try (Connection c = UltraLiteStandIn.connect(connect); Statement s = c.createStatement()) {
            s.execute("CREATE TABLE customer ( id integer NOT NULL PRIMARY KEY, name varchar(20) )");
            s.execute("INSERT INTO customer VALUES ( 1, 'Ann' ), ( 2, 'Bob' )");
            // Committing before the plug-in connects makes both rows part of the database the
            // plug-in then reads.
            c.commit();
        }
        UltraLiteConnectionInfo info = new UltraLiteConnectionInfo();
        info.mergeConnectionString(connect);
        // Support.connect shows a modal logon dialog, so it runs later on the event thread while
        // this thread goes on to find that dialog.
        SwingUtilities.invokeLater(() -> Support.connect(frame, info, false, true, null));
        // The dialog already holds the values merged from the connection string, so pressing OK is
        // enough.
        JDialog logon = waitFor(() -> find(JDialog.class, d -> "Connect".equals(d.getTitle())));
        click(onEdt(() -> find(logon, JButton.class, b -> "OK".equals(b.getText()))));
        // waitFor keeps polling while this returns null, which is while the first node under the
        // root has no child; once the connection is added, that child's user object is the
        // database.
        DatabaseBO db = waitFor(() -> {
            JTree tree = find(frame, JTree.class, t -> true);
            Object provider = tree.getModel().getChild(tree.getModel().getRoot(), 0);
            return tree.getModel().getChildCount(provider) == 0 ? null
                : (DatabaseBO) ((DefaultMutableTreeNode) tree.getModel().getChild(provider, 0)).getUserObject();
        });
        // The table set is selected before it is asked for the item named customer.
        TableBO table = onEdt(() -> {
            db.getTableSetBO().select();
            return (TableBO) db.getTableSetBO().getItem("customer");
        });
        // The command gets an enumeration holding just this table; it opens a window, so it is
        // queued rather than run and waited on here.
        SwingUtilities.invokeLater(() -> table.onCommand(frame, TableEditorPanel.VIEW_DATA_IN_ISQL,
                                                         Collections.enumeration(List.of(table)), 0));
        JFrame isql = waitFor(() -> find(JFrame.class, f -> f.getTitle().startsWith("Interactive SQL")));
        JTable results = onEdt(() -> find(isql, JTable.class, t -> true));
        // Row 1 is the second inserted row, and column 1 holds name because column 0 holds id.
        assertEquals(2, results.getRowCount());
        assertEquals("Bob", results.getValueAt(1, 1));

        onEdt(() -> { find(isql, SQLAnyEditor.class, e -> true).setText("SELECT nosuch FROM customer"); return null; });
        click(onEdt(() -> find(isql, JButton.class, b -> "Execute".equals(b.getText()))));
        // The message area is read only once its text no longer reports fetched rows, which skips
        // the message of the first query and waits for the typed statement's error.
        JTextArea messages = waitFor(() -> find(isql, JTextArea.class, a -> !a.isEditable() && a.getText().length() > 0
                                                                            && !a.getText().contains("fetched")));
        assertTrue(messages.getText().contains("NOSUCH"), messages.getText());
        // The grid found before the statement is the one now emptied, so the window reuses it for
        // each result.
        assertEquals(0, results.getRowCount());
    }
}
