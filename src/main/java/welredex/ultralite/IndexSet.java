/*
 * Lists UltraLite index definitions from the system catalog as Index objects, one row per index.
 * getQueryStatement picks one of three read-only queries (every index, one table's indexes, or one
 * named index on a table), and open runs it on the inherited _query cursor. Callers then alternate
 * hasNext, which advances the cursor, with next, which builds an Index from the current row, and
 * finish with close. The RSC_ constants are the column positions of the shared SELECT list that
 * Index.load reads.
 */
package welredex.ultralite;

import com.sybase.sqlanywhere.util.MessageText;

import java.sql.SQLException;

public class IndexSet extends DatabaseObjectSet
{
  /**
   * 1-based positions of the SELECT columns below, in the same order; the P_ columns describe the
   * primary (referenced) index of a foreign key and come back NULL for other indexes through the
   * outer joins.
   */
  static final int RSC_TABLE_ID         = 1;
  static final int RSC_INDEX_ID         = 2;
  static final int RSC_COLUMN_LIST      = 3;
  static final int RSC_TABLE_NAME       = 4;
  static final int RSC_INDEX_NAME       = 5;
  static final int RSC_INDEX_TYPE       = 6;
  static final int RSC_P_TABLE_ID       = 7;
  static final int RSC_P_INDEX_ID       = 8;
  static final int RSC_NULLS            = 9;
  static final int RSC_CHECK            = 10;
  static final int RSC_HASH             = 11;
  static final int RSC_P_INDEX_NAME     = 12;
  static final int RSC_P_INDEX_TYPE     = 13;
  static final int RSC_P_COLUMN_LIST    = 14;
  static final int RSC_P_TABLE_NAME     = 15;

  /**
   * X folds each index's columns into one comma-separated string with LIST, and its inner join
   * drops any index that has no rows in sysixcol; PI, PXC and PT are outer joins, so an index with
   * no primary_table_id still appears, with NULL primary details.
   */
  private static final String SQL_SELECT=
    "SELECT X.table_id, "+
      "X.index_id, "+
      "X.columnlist, "+
      "T.table_name, "+
      "I.index_name, "+
      "I.type, "+
      "I.primary_table_id, "+
      "I.primary_index_id, "+
      "I.nullable, "+
      "I.check_on_commit, "+
      "I.hash_size, "+
      "PI.index_name AS p_index_name, "+
      "PI.type AS p_index_type, "+
      "PXC.pcolumnlist, "+
      "PT.table_name AS p_table_name "+
    "FROM systable T "+
      "JOIN sysindex I "+
        "ON T.object_id = I.table_id "+
      "JOIN ("+
        "SELECT IX.table_id, "+
          "IX.index_id, "+
          "LIST( C.column_name, ',' ) AS \"columnlist\" "+
        "FROM sysixcol IX "+
          "JOIN syscolumn C "+
            "ON C.table_id = IX.table_id AND C.object_id = IX.column_id "+
        "WHERE IX.table_id = I.table_id AND IX.index_id = I.object_id "+
        "GROUP BY IX.table_id, IX.index_id "+
      ") X( table_id, index_id, columnlist ) "+
        "ON X.table_id = I.table_id AND X.index_id = I.object_id "+
      "LEFT OUTER JOIN sysindex PI "+
        "ON PI.table_id = I.primary_table_id AND PI.object_id = I.primary_index_id "+
      "LEFT OUTER JOIN ( "+
        "SELECT PX.table_id, PX.index_id, LIST( PC.column_name, ',' ) AS \"pcolumnlist\" "+
        "FROM sysixcol PX "+
          "JOIN syscolumn PC "+
        "ON PC.table_id = PX.table_id AND PC.object_id = PX.column_id "+
        "WHERE PX.table_id = I.primary_table_id AND PX.index_id = I.primary_index_id "+
        "GROUP BY PX.table_id, PX.index_id "+
      ") PXC( table_id, index_id, pcolumnlist ) "+
          "ON PXC.table_id = I.primary_table_id AND PXC.index_id = I.primary_index_id "+
      "LEFT OUTER JOIN systable PT "+
              "ON PT.object_id = I.primary_table_id ";

  private static final String SQL_SELECT_INDEX=
    SQL_SELECT+" WHERE I.index_name = '{0}' AND T.table_name = '{1}' "+
      "FOR READ ONLY OPTION( FORCE ORDER )";

  private static final String SQL_SELECT_TABLE_INDEX=
    SQL_SELECT+" WHERE T.table_name = '{0}' FOR READ ONLY";

  private static final String SQL_SELECT_ALL_INDEXES=
    SQL_SELECT+" FOR READ ONLY OPTION( FORCE ORDER )";

  /**
   * Both names null yields every index, a table name alone yields that table's indexes, and any
   * other combination fills {0} with the index name and {1} with the table name, each passed
   * through database.prepareString.
   */
  public static String getQueryStatement( Database database, String tableName, String indexName)
  {
    if ( tableName == null && indexName == null)
      return SQL_SELECT_ALL_INDEXES;
    else if ( tableName != null && indexName == null)
      return MessageText.format( SQL_SELECT_TABLE_INDEX, new Object[]{ database.prepareString( tableName)});
    else
      return MessageText.format( SQL_SELECT_INDEX, new Object[]{ database.prepareString( indexName),
                                                                 database.prepareString( tableName)});
  }

  public IndexSet( Database database)
  {
    super( database);
  }

  public void open() throws SQLException
  {
    open( null);
  }

  // The optional parameter is the name of the table for which the indexes will be returned
  public void open( String tableName) throws SQLException
  {
    _query.open( getQueryStatement( _database, tableName, null));
    _isOpened= true;
  }

  public void close() throws SQLException
  {
    // close the query only if it was opened (open might not have been called)
    // so the query is still responsible
    if ( _isOpened )
      _query.close();
    _isOpened=false;
  }

  public boolean hasNext() throws SQLException
  {
    if ( !_isOpened )
      return false;

    return _query.next();
  }

  public Index next() throws SQLException
  {
    // Only hasNext moves the cursor; next reads the row hasNext left current, so hasNext must
    // return true before each call.
    if ( !_isOpened )
      return null;

    Index index= new Index( _database);
    index.load( _query);
    return index;
  }

  // end of IndexSet class
}
