// Stand-in for the maker's com.sybase.resultSetTable.ResultSetTable: an editable grid over the rows
// of a query on one table. Edits, new rows and deletions become UPDATE/INSERT/DELETE statements on
// the table (rows found by their primary key, or by all their values if there is none), which the
// client executes; a changed row is then re-read. A double click or typing edits a cell; the popup
// adds and deletes rows, Enter on a new row adds it, and the Delete key deletes the selected rows.
package com.sybase.resultSetTable;

import com.sybase.resultSetTable.ResultSetTableClient.NextAction;
import com.sybase.resultSetTable.ResultSetTableClient.Operation;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.function.Predicate;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;

public class ResultSetTable extends JComponent
{
    private final ResultSetTableClient _client;
    private final Predicate<ResultSetTableEvent> _exceptionHandler;
    private String _tableName;
    private String[] _columns = new String[0];
    private final ArrayList<Object[]> _rows = new ArrayList<Object[]>();
    private final Model _model = new Model();
    private final JTable _table = new JTable(_model);
    private int[] _keyColumns = new int[0];
    private boolean _updatable;
    private boolean _editable;
    private int _newRow = -1;

    public ResultSetTable(ResultSetTableClient client, Predicate<ResultSetTableEvent> exceptionHandler)
    {
        _client = client;
        _exceptionHandler = exceptionHandler;
        setLayout(new BorderLayout());
        add(new JScrollPane(_table), BorderLayout.CENTER);
        _table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // the whole area takes the popup, also below the rows or in an empty table
        _table.setFillsViewportHeight(true);
        // Enter on a new row adds it to the table
        Action next = _table.getActionMap().get("selectNextRowCell");
        _table.getActionMap().put("selectNextRowCell", new AbstractAction() {
            public void actionPerformed(ActionEvent e)
            {
                if (_newRow >= 0 && _table.getSelectedRow() == _newRow) {
                    completeEditing();
                }
                else {
                    next.actionPerformed(e);
                }
            }
        });
        _table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "deleteRows");
        _table.getActionMap().put("deleteRows", new AbstractAction() {
            public void actionPerformed(ActionEvent e)
            {
                if (_editable && _updatable && _newRow < 0) {
                    _deleteRows();
                }
            }
        });
        _table.getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting() && _newRow >= 0 && _table.getSelectedRow() != _newRow) {
                _insertNewRow();
            }
        });
        _table.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e)
            {
                _popup(e);
            }

            public void mouseReleased(MouseEvent e)
            {
                _popup(e);
            }
        });
    }

    // Shows the rows of rs, a query on tableName; updatable allows changing them.
    public void setResultSet(Connection connection, ResultSet rs, Object unused, String tableName, Object unused2,
                             boolean updatable) throws SQLException
    {
        _tableName = tableName;
        _updatable = updatable;
        _newRow = -1;
        ResultSetMetaData md = rs.getMetaData();
        _columns = new String[md.getColumnCount()];
        for (int i = 0; i < _columns.length; i++) {
            _columns[i] = md.getColumnName(i + 1);
        }
        _rows.clear();
        while (rs.next()) {
            _rows.add(_read(rs));
        }
        _keyColumns = _primaryKey(connection.getMetaData());
        _model.fireTableStructureChanged();
    }

    private Object[] _read(ResultSet rs) throws SQLException
    {
        Object[] row = new Object[_columns.length];
        for (int i = 0; i < row.length; i++) {
            row[i] = rs.getObject(i + 1);
        }
        return row;
    }

    private int[] _primaryKey(DatabaseMetaData md) throws SQLException
    {
        ArrayList<Integer> key = new ArrayList<Integer>();
        for (String name : new String[] { _tableName, _tableName.toUpperCase() }) {
            try (ResultSet rs = md.getPrimaryKeys(null, null, name)) {
                while (rs.next()) {
                    for (int i = 0; i < _columns.length; i++) {
                        if (_columns[i].equalsIgnoreCase(rs.getString("COLUMN_NAME"))) {
                            key.add(i);
                        }
                    }
                }
            }
            if (!key.isEmpty()) {
                break;
            }
        }
        if (key.isEmpty()) {
            for (int i = 0; i < _columns.length; i++) {
                key.add(i);
            }
        }
        return key.stream().mapToInt(Integer::intValue).toArray();
    }

    public void setEditable(boolean editable)
    {
        _editable = editable;
    }

    public boolean isEditable()
    {
        return _editable;
    }

    // ends a cell edit in progress (and saves a new row); false if that failed
    public boolean completeEditing()
    {
        if (_table.isEditing() && !_table.getCellEditor().stopCellEditing()) {
            return false;
        }
        return _newRow < 0 || _insertNewRow();
    }

    // abandons a cell edit in progress
    public void interrupt()
    {
        if (_table.isEditing()) {
            _table.getCellEditor().cancelCellEditing();
        }
    }

    // mode 0: the system's table font, 1: the editor (monospaced) font, 2: font
    public void setFont(int mode, Font font)
    {
        Font base = UIManager.getFont("Table.font");
        _table.setFont((mode == 2 && font != null) ? font
                       : (mode == 1) ? new Font(Font.MONOSPACED, Font.PLAIN, base.getSize()) : base);
        _table.setRowHeight(_table.getFontMetrics(_table.getFont()).getHeight() + 2);
    }

    void handleException(Exception e)
    {
        _exceptionHandler.test(new ResultSetTableEvent(this, e));
    }

    void showSelection()
    {
        int row = _table.getSelectedRow();
        if (row >= 0) {
            _table.scrollRectToVisible(_table.getCellRect(row, 0, true));
        }
        _table.requestFocusInWindow();
    }

    public boolean requestFocusInWindow()
    {
        return _table.requestFocusInWindow();
    }

    // --- SQL

    private String _quote(String name)
    {
        return '"' + name.replace("\"", "\"\"") + '"';
    }

    // "k1" = ? AND "k2" IS NULL ..., with the values to bind added to values
    private String _where(Object[] row, ArrayList<Object> values)
    {
        StringBuilder sb = new StringBuilder();
        for (int k : _keyColumns) {
            sb.append((sb.length() > 0) ? " AND " : "").append(_quote(_columns[k]));
            if (row[k] == null) {
                sb.append(" IS NULL");
            }
            else {
                sb.append(" = ?");
                values.add(row[k]);
            }
        }
        return sb.toString();
    }

    private static String _literal(Object value)
    {
        if (value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        if (value instanceof byte[]) {
            StringBuilder sb = new StringBuilder("X'");
            for (byte b : (byte[]) value) {
                sb.append(String.format("%02x", b));
            }
            return sb.append('\'').toString();
        }
        return '\'' + value.toString().replace("'", "''") + '\'';
    }

    private NextAction _execute(Operation op, String sql, ArrayList<Object> values)
    {
        int[] indexes = new int[values.size()];
        for (int i = 0; i < indexes.length; i++) {
            indexes[i] = i + 1;
        }
        return _client.executeSQL(this, op, sql, values.toArray(), indexes);
    }

    // re-reads row r (found by its key values) after a change
    private void _refetch(Operation op, int r)
    {
        Object[] row = _rows.get(r);
        StringBuilder where = new StringBuilder();
        for (int k : _keyColumns) {
            where.append((where.length() > 0) ? " AND " : "").append(_quote(_columns[k]))
                 .append((row[k] == null) ? " IS NULL" : " = " + _literal(row[k]));
        }
        _client.executeRefetchSQL(this, op, "SELECT * FROM " + _quote(_tableName) + " WHERE " + where,
                                  rs -> _rows.set(r, _read(rs)));
        _model.fireTableRowsUpdated(r, r);
    }

    private boolean _update(int r, int c, Object value)
    {
        ArrayList<Object> values = new ArrayList<Object>();
        values.add(value);
        Object[] row = _rows.get(r);
        String sql = "UPDATE " + _quote(_tableName) + " SET " + _quote(_columns[c]) + " = ? WHERE " + _where(row, values);
        if (_execute(Operation.UPDATE, sql, values) != NextAction.COMPLETE) {
            return false;
        }
        row[c] = value;
        _refetch(Operation.UPDATE, r);
        return true;
    }

    private boolean _insertNewRow()
    {
        int r = _newRow;
        _newRow = -1;
        Object[] row = _rows.get(r);
        StringBuilder cols = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        ArrayList<Object> values = new ArrayList<Object>();
        for (int i = 0; i < row.length; i++) {
            if (row[i] != null) {
                cols.append((cols.length() > 0) ? ", " : "").append(_quote(_columns[i]));
                marks.append((marks.length() > 0) ? ", ?" : "?");
                values.add(row[i]);
            }
        }
        String sql = (values.isEmpty()) ? "INSERT INTO " + _quote(_tableName) + " DEFAULT VALUES"
            : "INSERT INTO " + _quote(_tableName) + " (" + cols + ") VALUES (" + marks + ")";
        NextAction next = _execute(Operation.INSERT, sql, values);
        if (next == NextAction.RETRY) {
            _newRow = r;
            return false;
        }
        if (next != NextAction.COMPLETE) {
            _rows.remove(r);
            _model.fireTableRowsDeleted(r, r);
            return false;
        }
        _refetch(Operation.INSERT, r);
        return true;
    }

    private void _addRow()
    {
        if (!completeEditing()) {
            return;
        }
        _rows.add(new Object[_columns.length]);
        _newRow = _rows.size() - 1;
        _model.fireTableRowsInserted(_newRow, _newRow);
        _table.setRowSelectionInterval(_newRow, _newRow);
        showSelection();
    }

    private void _deleteRows()
    {
        int[] selected = _table.getSelectedRows();
        if (selected.length == 0 || !completeEditing()) {
            return;
        }
        ArrayList<Object> values = new ArrayList<Object>();
        StringBuilder where = new StringBuilder();
        for (int r : selected) {
            where.append((where.length() > 0) ? " OR (" : "(").append(_where(_rows.get(r), values)).append(')');
        }
        Operation op = (selected.length == 1) ? Operation.DELETE : Operation.MULTIPLE_DELETE;
        if (_execute(op, "DELETE FROM " + _quote(_tableName) + " WHERE " + where, values) == NextAction.COMPLETE) {
            for (int i = selected.length - 1; i >= 0; i--) {
                _rows.remove(selected[i]);
            }
            _model.fireTableDataChanged();
        }
    }

    private void _popup(MouseEvent e)
    {
        if (!e.isPopupTrigger() || !_editable || !_updatable) {
            return;
        }
        int row = _table.rowAtPoint(e.getPoint());
        if (row >= 0 && !_table.isRowSelected(row)) {
            _table.setRowSelectionInterval(row, row);
        }
        JPopupMenu popup = new JPopupMenu();
        JMenuItem add = new JMenuItem("Add Row");
        add.addActionListener(a -> _addRow());
        JMenuItem delete = new JMenuItem("Delete");
        delete.addActionListener(a -> _deleteRows());
        delete.setEnabled(_table.getSelectedRowCount() > 0 && _newRow < 0);
        popup.add(add);
        popup.add(delete);
        popup.show(_table, e.getX(), e.getY());
    }

    class Model extends AbstractTableModel
    {
        public int getRowCount()
        {
            return _rows.size();
        }

        public int getColumnCount()
        {
            return _columns.length;
        }

        public String getColumnName(int c)
        {
            return _columns[c];
        }

        public Object getValueAt(int r, int c)
        {
            return _rows.get(r)[c];
        }

        public boolean isCellEditable(int r, int c)
        {
            return _editable && _updatable;
        }

        public void setValueAt(Object value, int r, int c)
        {
            if ("".equals(value) && _rows.get(r)[c] == null) {
                return;
            }
            if (r == _newRow) {
                _rows.get(r)[c] = value;
            }
            else if (!java.util.Objects.equals(value, String.valueOf(_rows.get(r)[c]))) {
                _update(r, c, value);
            }
            fireTableRowsUpdated(r, r);
        }
    }
}
