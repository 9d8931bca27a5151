/*
 * Shows the rows of one database table in an editable result set panel. The constructor keeps the
 * table, its name and its database. openQuery builds a SELECT with an optional ORDER BY, opens it
 * through a new query from the database, and hands the result set to the inherited _table.
 * closeQuery ends editing, closes the query and commits. Grid edits go through the inner client,
 * which asks the user to confirm, logs the SQL, runs it and commits after a completed operation,
 * so the session holds no open transaction.
 */
package welredex.ultralite.plugin;

import com.sybase.resultSetTable.ResultSetTable;
import com.sybase.resultSetTable.ResultSetTableClient;
import com.sybase.resultSetTable.ResultSetTableEvent;
import com.sybase.resultSetTable.SAResultSetTableClient;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyResultSetPanel;

import welredex.ultralite.Database;
import welredex.ultralite.SQLQuery;
import welredex.ultralite.Table;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.RowSorter;
import javax.swing.SortOrder;

public class ULResultSetPanel extends SQLAnyResultSetPanel {
    protected Table _dbTable;
    protected String _objectName;
    protected Database _database;
    protected SQLQuery _query;
    /**
     * Set only after a query has opened and cleared only when closeQuery closes it, so repeated
     * openQuery or closeQuery calls do nothing.
     */
    protected boolean _isQueryOpen;
    /**
     * True only while openQuery runs, so a nested call during opening returns at once; the finally
     * block in openQuery always resets it.
     */
    protected boolean _isQueryOpening;

    /**
     * Returns whether or not the details window is open and the active tab displays
     * data for a table.
     *
     * @return <code>true</code> if the active details window tab displays table data.
     */
    public static boolean isDataDetailsTabSelected() {
        // Finds the data tab by the same localized title that the constructor passes to the base
        // panel.
        return Support.isDetailsTabSelected(Support.getString("TABP_DATA"));
    }

    public ULResultSetPanel(Table dbTable) {
        super(Support.getString("TABP_DATA"));
        _dbTable = dbTable;
        // The name is later passed to the table as the object name, and the database backs
        // queries, commits, the client and statement logging.
        _objectName = _dbTable.getName();
        _database = _dbTable.getDatabase();
    }

    public void destroy() {
        // _isDestroyed is inherited; the early return keeps a second destroy from calling
        // super.destroy again.
        if (_isDestroyed) {
            return;
        }
        super.destroy();
        // References are dropped after the base cleanup; clearDatabaseLocks and _logSQLStatement
        // check _database for null and then do nothing.
        _dbTable = null;
        _objectName = null;
        _database = null;
        _query = null;
    }

    public Database getDatabase() {
        return _database;
    }

    public boolean isQueryOpen() {
        return _isQueryOpen;
    }

    public ResultSetTableClient getResultSetTableClient() {
        // A new client is built on each call, and its constructor reads _database, so this works
        // only before destroy.
        return new ULPluginResultSetTableClient();
    }

    public void initTable() {
        // A missing setting or SYSTEM selects font mode 0 and EDITOR selects mode 1; any other
        // text is parsed as a font description and used with mode 2.
        String fontDescription = Support.getProfile().readString("TableDataFont");
        if (fontDescription == null || fontDescription.equals("SYSTEM")) {
            _table.setFont(0, null);
        } else if (fontDescription.equals("EDITOR")) {
            _table.setFont(1, null);
        } else {
            _table.setFont(2, PluginPreferencesProperties.parseFontDescription(fontDescription));
        }
    }

    public void addListeners(boolean viewerIsIntegrated) {
        // Only a viewer that is not integrated registers this panel with Support; removeListeners
        // must get the same flag so the registration is undone.
        if (!viewerIsIntegrated) {
            Support.addResultSetPanel(this);
        }
    }

    public void removeListeners(boolean viewerIsIntegrated) {
        if (!viewerIsIntegrated) {
            Support.removeResultSetPanel(this);
        }
    }

    public void openQuery(RowSorter.SortKey sortKey, boolean checkUnsavedChanges) {
        if (_isQueryOpen || _isQueryOpening) {
            return;
        }

        try {
            _isQueryOpening = true;

            StringBuilder sbQuery = new StringBuilder(128);
            sbQuery.append(_dbTable.getSelectStatement());

            if (sortKey != null) {
                // RowSorter columns are zero-based and ORDER BY positions are one-based, so sort
                // column 2 becomes ORDER BY 3; only DESCENDING appends DESC, so every other order
                // sorts ascending.
                sbQuery.append(" ORDER BY ").append(String.valueOf(sortKey.getColumn() + 1));

                if (sortKey.getSortOrder() == SortOrder.DESCENDING) {
                    sbQuery.append(" DESC");
                }
            } else {
                // With no sort key, the table's default ORDER BY clause, if it has one, is
                // appended after a space.
                String defaultOrderBy = _dbTable.getDefaultOrderByClause();

                if (defaultOrderBy != null && !defaultOrderBy.isEmpty()) {
                    sbQuery.append(' ');
                    sbQuery.append(defaultOrderBy);
                }
            }

            _query = _database.createQuery();
            ResultSet rsetQuery = _query.open(sbQuery.toString());
            // The flag is set before the result set reaches the table, so a SQLException thrown by
            // setResultSet still leaves the query marked open for closeQuery to close.
            _isQueryOpen = true;

            // Proceed with updatability
            _table.setEditable(true);
            _table.setResultSet(_database.getConnection(), rsetQuery, null, _objectName, null, true);

        } catch (SQLException e) {
            // The error is only reported; the finally block shows the table and clears the opening
            // flag on success and failure alike.
            Support.showSQLException(e, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
        } finally {
            _table.setVisible(true);
            _isQueryOpening = false;
        }
    }

    public void closeQuery() {
        if (_isDestroyed || !_isQueryOpen) {
            return;
        }

        try {
            // If the pending cell edit cannot be completed, the query stays open and focus returns
            // to the table so the user can correct it; the finally block commits in both cases.
            if (_table.completeEditing()) {
                _table.interrupt();
                _table.setVisible(false);

                if (_query != null) {
                    _query.close();
                    _isQueryOpen = false;
                    _query = null;
                }
            } else {
                _table.requestFocusInWindow();
            }
        } finally {
            clearDatabaseLocks();
        }
    }

    /**
     * Close the currently executing transaction on the session connection by
     * explicitly committing it.
     */
    public void clearDatabaseLocks() {
        // Nothing happens after destroy or when the database is disconnected; a failed commit is
        // ignored.
        if (_database == null || !_database.isConnected()) {
            return;
        }

        try {
            _database.commit();
        } catch (SQLException e) {
            // ignore since we can do nothing about it
        }
    }

    public boolean isEditable() {
        return _table.isEditable();
    }

    public boolean confirmOperation(int operation) {
        // Codes 0 and 2, which the client below uses for insert and update, share the update
        // prompt; 1 is delete and 3 is cancel, and any other code fails an assertion. Each prompt
        // keeps its do-not-show-again choice in the profile under its own key.
        switch (operation) {
            case 0:
            case 2:
                return DoNotShowAgainDialog.showQuestionYesNoDialog(_viewerManager.getViewerFrame(),
                        Support.getString("DATA_TABP_QUES_CONFIRM_UPDATE"), Support.getProfile(),
                        "ConfirmUpdateRow", true);
            case 1:
                return DoNotShowAgainDialog.showQuestionYesNoDialog(_viewerManager.getViewerFrame(),
                        Support.getString("DATA_TABP_QUES_CONFIRM_DELETE"), Support.getProfile(),
                        "ConfirmDeleteRow", true);
            case 3:
                return DoNotShowAgainDialog.showQuestionYesNoDialog(_viewerManager.getViewerFrame(),
                        Support.getString("DATA_TABP_QUES_CONFIRM_CANCEL"), Support.getProfile(),
                        "ConfirmCancelRow", true);
            default:
                throw new AssertionError("Unexpected operation type: " + operation); //$NON-NLS-1$
        }
    }

    public boolean handleException(ResultSetTableEvent e) {
        Exception exception = e.getException();

        // Exceptions that are not SQLExceptions, and any exception after destroy, are shown as a
        // generic details error with no rollback.
        if (_database == null || !(exception instanceof SQLException)) {
            Support.showDetailsError(exception, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
        } else {
            SQLException sqle = (SQLException) exception;
            Support.showSQLException(sqle, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));

            // For this particular error, roll back the transaction so that
            // subsequent statements might succeed.
            String sqlState = sqle.getSQLState();
            int errorCode = sqle.getErrorCode();

            // Only SQLSTATE HY000 together with error code -660 leads to a rollback; a failed
            // rollback is reported with the same message.
            if (sqlState != null && sqlState.equals("HY000") && errorCode == -660) {
                try {
                    _database.rollback();
                } catch (SQLException sqle2) {
                    Support.showSQLException(sqle2, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
                }
            }
        }

        // Returns true for every exception.
        return true;
    }

    protected class ULPluginResultSetTableClient extends SAResultSetTableClient {
        protected ULPluginResultSetTableClient() {
            // The base client works on the JDBC connection held inside the database's UL
            // connection and uses the viewer frame as its parent.
            super(_database.getULConnection().getConnection(), Support.getViewerFrame());
        }

        public NextAction executeSQL(ResultSetTable resultset, Operation operation, String sqlStatement,
                Object[] symbolValues, int[] symbolIndexes) {

            Boolean option;

            // Both delete kinds ask with code 1, insert with code 0 and update with code 2; any
            // other operation runs without a prompt.
            if (operation == Operation.DELETE || operation == Operation.MULTIPLE_DELETE) {
                option = confirmOperation(1);
            } else if (operation == Operation.INSERT) {
                option = confirmOperation(0);
            } else if (operation == Operation.UPDATE) {
                option = confirmOperation(2);
            } else {
                option = Boolean.TRUE;
            }

            NextAction nextAction;

            // No answer means retry; yes logs the statement and runs it through the base client;
            // no cancels the operation.
            if (option == null) {
                nextAction = NextAction.RETRY;
            } else if (option) {
                _logSQLStatement(sqlStatement);
                nextAction = super.executeSQL(resultset, operation, sqlStatement, symbolValues, symbolIndexes);
            } else {
                nextAction = NextAction.CANCEL;
            }

            // An operation was completed, so close the ongoing transaction
            // on the session connection.
            if (nextAction == NextAction.COMPLETE) {
                clearDatabaseLocks();
            }

            // Update the viewer selection unless the operation will be retried.
            if (nextAction != NextAction.RETRY) {
                _updateViewerSelection();
            }

            return nextAction;
        }

        public boolean executeRefetchSQL(ResultSetTable resultset, Operation operation, String sqlStatement,
                RefetchCallback refetchCallback) {

            // Refetch statements are logged but neither confirmed nor committed here.
            _logSQLStatement(sqlStatement);
            return super.executeRefetchSQL(resultset, operation, sqlStatement, refetchCallback);
        }
    }

    protected void _logSQLStatement(String sqlStatement) {
        // Adds the statement to the design details for this database; skipped once destroy has
        // cleared _database.
        if (_database != null) {
            DesignDetails.getInstance().addStatementForDatabase(sqlStatement, _database);
        }
    }
}
