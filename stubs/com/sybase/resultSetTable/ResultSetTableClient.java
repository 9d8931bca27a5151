// Stand-in for the maker's com.sybase.resultSetTable.ResultSetTableClient: what a ResultSetTable
// asks to execute its changes (the SQL it generated, with values for the '?' at the indexes) and
// to re-read a changed row.
package com.sybase.resultSetTable;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface ResultSetTableClient
{
    enum Operation { INSERT, UPDATE, DELETE, MULTIPLE_DELETE }

    // COMPLETE: the change was made; RETRY: keep the edit for another try; CANCEL: drop it
    enum NextAction { COMPLETE, RETRY, CANCEL }

    interface RefetchCallback
    {
        // rs is positioned on the re-read row
        void rowFetched(ResultSet rs) throws SQLException;
    }

    NextAction executeSQL(ResultSetTable table, Operation operation, String sql, Object[] values, int[] indexes);

    boolean executeRefetchSQL(ResultSetTable table, Operation operation, String sql, RefetchCallback callback);
}
