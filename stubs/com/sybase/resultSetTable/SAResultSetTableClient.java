// Stand-in for the maker's com.sybase.resultSetTable.SAResultSetTableClient: executes a
// ResultSetTable's changes on a JDBC connection; errors go to the table's exception handler.
package com.sybase.resultSetTable;

import java.awt.Frame;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SAResultSetTableClient implements ResultSetTableClient
{
    private final Connection _connection;
    private final Frame _frame;
    private ResultSetTable _table;

    public SAResultSetTableClient(Connection connection, Frame frame)
    {
        _connection = connection;
        _frame = frame;
    }

    public NextAction executeSQL(ResultSetTable table, Operation operation, String sql, Object[] values, int[] indexes)
    {
        _table = table;
        try (PreparedStatement stmt = _connection.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                stmt.setObject(indexes[i], values[i]);
            }
            stmt.executeUpdate();
            return NextAction.COMPLETE;
        }
        catch (SQLException e) {
            table.handleException(e);
            return NextAction.CANCEL;
        }
    }

    public boolean executeRefetchSQL(ResultSetTable table, Operation operation, String sql, RefetchCallback callback)
    {
        _table = table;
        try (PreparedStatement stmt = _connection.prepareStatement(sql); ResultSet rs = stmt.executeQuery()) {
            if (!rs.next()) {
                return false;
            }
            callback.rowFetched(rs);
            return true;
        }
        catch (SQLException e) {
            table.handleException(e);
            return false;
        }
    }

    // brings the selected row of the table last worked on back into view and focus
    protected void _updateViewerSelection()
    {
        if (_table != null && _frame != null && _frame.isActive()) {
            _table.showSelection();
        }
    }
}
