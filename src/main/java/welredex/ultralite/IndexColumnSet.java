/*
 * Lists the columns of one index by running a catalog query on its table name and index name, and
 * turns each result row into an IndexColumn. getQueryStatement builds either the query for all
 * columns of the index or the query for one named column, which IndexColumn.load() uses; the RSC_
 * constants give the 1-based positions in that SELECT list that IndexColumn.load(SQLQuery) reads.
 * Calls go open(), then hasNext() and next() in turn, then close().
 */
package welredex.ultralite;

import com.sybase.sqlanywhere.util.MessageText;

import java.sql.SQLException;

public class IndexColumnSet extends DatabaseObjectSet
{
    /**
     * Each value is the position of an expression in the SELECT list of SQL_SELECT, so reordering
     * or adding SELECT expressions means renumbering these to match.
     */
    static final int RSC_ID             = 1;
    static final int RSC_NAME           = 2;
    static final int RSC_SEQUENCE       = 3;
    static final int RSC_ORDER          = 4;
    static final int RSC_PRIMARY_NAME   = 5;
    static final int RSC_DOMAIN         = 6;
    static final int RSC_DOMAIN_INFO    = 7;
    static final int RSC_NULLS          = 8;
    static final int RSC_IN_PRIMARY_KEY = 9;
    static final int RSC_UNIQUE         = 10;

    // The primary column of a foreign key column is the column at the same
    // position in the referenced index.
    private static final String SQL_SELECT =
        "SELECT C.object_id, C.column_name, X.sequence, X.\"order\", PC.column_name, " +
            "C.domain, C.domain_info, C.nulls, " +
            "CASE WHEN EXISTS ( " +
                "SELECT 1 FROM sysindex KI " +
                    "JOIN sysixcol KX ON KX.table_id = KI.table_id AND KX.index_id = KI.object_id " +
                "WHERE KI.table_id = C.table_id AND KI.type = 'primary' AND KX.column_id = C.object_id " +
            ") THEN 'Y' ELSE 'N' END, " +
            ColumnSet.SQL_UNIQUE + " " +
        "FROM systable T " +
            "JOIN sysindex I ON I.table_id = T.object_id " +
            "JOIN sysixcol X ON X.table_id = I.table_id AND X.index_id = I.object_id " +
            "JOIN syscolumn C ON C.table_id = X.table_id AND C.object_id = X.column_id " +
            "LEFT OUTER JOIN sysixcol PX " +
                "ON PX.table_id = I.primary_table_id AND PX.index_id = I.primary_index_id AND PX.sequence = X.sequence " +
            "LEFT OUTER JOIN syscolumn PC ON PC.table_id = PX.table_id AND PC.object_id = PX.column_id " +
        "WHERE T.table_name = '{0}' AND I.index_name = '{1}'";

    /**
     * Ordering by X.sequence returns the columns in their position within the index.
     */
    private static final String SQL_SELECT_INDEX_COLUMNS =
        SQL_SELECT + " ORDER BY X.sequence FOR READ ONLY";

    /**
     * Adds a third placeholder, {2}, that filters on the column name.
     */
    private static final String SQL_SELECT_INDEX_COLUMN =
        SQL_SELECT + " AND C.column_name = '{2}' FOR READ ONLY";

    private Index _index;

    /**
     * A null columnName picks the query for every column of the index and fills only {0} and {1}.
     * Any other value picks the single-column query and fills {2} as well. For example, a call
     * with a table name, an index name and null returns the ordered query for that index.
     */
    public static String getQueryStatement( Database database, String tableName, String indexName, String columnName ) {
        if( columnName == null ) {
            return MessageText.format( SQL_SELECT_INDEX_COLUMNS, new Object[] { database.prepareString( tableName ),
                                                                                database.prepareString( indexName ) } );
        }
        return MessageText.format( SQL_SELECT_INDEX_COLUMN, new Object[] { database.prepareString( tableName ),
                                                                           database.prepareString( indexName ),
                                                                           database.prepareString( columnName ) } );
    }

    public IndexColumnSet( Database database, Index index ) {
        super( database );
        _index = index;
    }

    public void open() throws SQLException
    {
        // The table name and index name are read from _index each time open() runs.
        _query.open( getQueryStatement( _database, _index.getTableName(), _index.getName(), null ) );
        _isOpened = true;
    }

    public void close() throws SQLException
    {
        // The query is closed only if open() succeeded, so close() may be called more than once or
        // before open().
        if( _isOpened ) {
            _query.close();
        }
        _isOpened = false;
    }

    public boolean hasNext() throws SQLException
    {
        if( !_isOpened ) return false;
        // This moves the cursor forward one row, so each call to hasNext() uses up a row; call it
        // exactly once before each next().
        return _query.next();
    }

    /**
     * Returns null when the set is not open; otherwise it reads the row that the last hasNext()
     * moved to.
     */
    public IndexColumn next() throws SQLException
    {
        if( !_isOpened ) return null;
        // Each row gets a new IndexColumn, which load(SQLQuery) marks as loaded.
        IndexColumn column = new IndexColumn( _database, _index );
        column.load( _query );
        return column;
    }
}
