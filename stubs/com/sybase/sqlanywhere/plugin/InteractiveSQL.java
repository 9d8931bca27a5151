// Stand-in for the maker's Interactive SQL, opened by SQLAnySupport.openISQL: a window on its own
// connection in which SQL statements (separated by ';' at a line end or a "go" line) are executed;
// the rows of the last query are shown in a table, other results as messages. As with the maker's
// option commit_on_exit, closing the window commits.
package com.sybase.sqlanywhere.plugin;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.ASADatabaseSource;
import com.sybase.asa.logon.LogonDialogFactory;
import com.sybase.asa.logon.LogonSource;
import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.asa.logon.UltraLiteDatabaseSource;
import com.sybase.sqlanywhere.util.SQLAnyEditor;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

class InteractiveSQL extends JFrame
{
    private static final String TITLE = "Interactive SQL";
    private static final ArrayList<InteractiveSQL> _windows = new ArrayList<InteractiveSQL>();

    private final Connection _connection;
    private final SQLAnyEditor _editor = new SQLAnyEditor();
    private final JTable _results = new JTable();
    private final JTextArea _messages = new JTextArea(4, 60);

    static void open(JFrame parent, ASAConnectionInfo info, String sql, boolean ultraLite)
    {
        LogonSource source = ultraLite ? new UltraLiteDatabaseSource(0) : new ASADatabaseSource();
        Connection connection;
        if (info != null) {
            source.setInitialConnectionInfo(info);
            connection = source.connect(new ArrayList<SQLWarning>(), null, null);
        }
        else {
            source.setInitialConnectionInfo(ultraLite ? new UltraLiteConnectionInfo() : new ASAConnectionInfo());
            Connection[] result = new Connection[1];
            LogonDialogFactory.create(parent, TITLE, null, new LogonSource[] { source }, 0, null,
                (dialog, src) -> (result[0] = src.connect(new ArrayList<SQLWarning>(), null, null)) != null, 0, null);
            connection = result[0];
        }
        if (connection != null) {
            ASAConnectionInfo used = source.getConnectionInfo();
            String db = (used.databaseName != null) ? used.databaseName : used.databaseFile;
            InteractiveSQL window = new InteractiveSQL(connection, (db != null) ? TITLE + " - " + db : TITLE);
            window.setLocationRelativeTo(parent);
            window.setVisible(true);
            if (sql != null) {
                window._editor.setText(sql);
                window._execute();
            }
        }
    }

    static boolean closeAll()
    {
        for (InteractiveSQL window : new ArrayList<InteractiveSQL>(_windows)) {
            window._close();
        }
        return true;
    }

    private InteractiveSQL(Connection connection, String title)
    {
        super(title);
        _connection = connection;
        _windows.add(this);

        Action execute = new AbstractAction("Execute") {
            public void actionPerformed(ActionEvent e)
            {
                _execute();
            }
        };
        _editor.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), "execute");
        _editor.getActionMap().put("execute", execute);
        JToolBar toolBar = new JToolBar();
        toolBar.setFloatable(false);
        toolBar.add(execute);

        _editor.setRows(8);
        _messages.setEditable(false);
        JSplitPane output = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(_results), new JScrollPane(_messages));
        output.setResizeWeight(0.8);
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, _editor.getScrollPane(), output);
        split.setResizeWeight(0.4);
        getContentPane().add(toolBar, BorderLayout.NORTH);
        getContentPane().add(split, BorderLayout.CENTER);
        setSize(700, 550);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e)
            {
                _close();
            }
        });
    }

    private void _execute()
    {
        _messages.setText("");
        _results.setModel(new DefaultTableModel());
        for (String sql : _editor.getText().split("(?m);\\s*$|^\\s*go\\s*$")) {
            if (sql.trim().length() == 0) {
                continue;
            }
            try (Statement stmt = _connection.createStatement()) {
                if (stmt.execute(sql.trim())) {
                    _show(stmt.getResultSet());
                }
                else {
                    _messages.append(stmt.getUpdateCount() + " row(s) affected\n");
                }
            }
            catch (SQLException e) {
                _messages.append(e.getLocalizedMessage() + '\n');
                return;
            }
        }
    }

    private void _show(ResultSet rs) throws SQLException
    {
        ResultSetMetaData md = rs.getMetaData();
        Vector<String> columns = new Vector<String>();
        for (int i = 1; i <= md.getColumnCount(); i++) {
            columns.add(md.getColumnLabel(i));
        }
        Vector<Vector<Object>> rows = new Vector<Vector<Object>>();
        while (rs.next()) {
            Vector<Object> row = new Vector<Object>();
            for (int i = 1; i <= columns.size(); i++) {
                row.add(rs.getObject(i));
            }
            rows.add(row);
        }
        _results.setModel(new DefaultTableModel(rows, columns));
        _messages.append(rows.size() + " row(s) fetched\n");
    }

    private void _close()
    {
        _windows.remove(this);
        try {
            _connection.commit();
            _connection.close();
        }
        catch (SQLException e) {
            // the connection is gone anyway
        }
        dispose();
    }
}
