/*
 * Lists the columns of one table by building a system catalog query and stepping through its rows.
 * The static getQueryStatement gives the query for all columns of a table in column id order, or
 * for one named column. open runs the all-columns form, hasNext advances the cursor, and next
 * wraps the current row in a Column. Before open or after close, hasNext is false and next returns
 * null.
 */
package welredex.ultralite;

import com.sybase.sqlanywhere.util.MessageText;

import java.sql.SQLException;

public class ColumnSet extends DatabaseObjectSet
{
	//------------------------------------------------------------------------
	// Result set columns, as Column.load reads them: 1 table id, 2 column id,
	// 3 name, 4 domain, 5 domain info, 6 nulls, 7 default, 8 primary key order
	// ('A'/'D', NULL if not in the primary key), 9 unique

	//------------------------------------------------------------------------
	// SQL

	// A column is unique if it alone makes up a unique constraint.
	static final String SQL_UNIQUE =
		"CASE WHEN EXISTS ( " +
			"SELECT 1 FROM sysindex UI " +
				"JOIN sysixcol UX ON UX.table_id = UI.table_id AND UX.index_id = UI.object_id " +
			"WHERE UI.table_id = C.table_id AND UI.type = 'key' AND UX.column_id = C.object_id " +
				"AND ( SELECT COUNT(*) FROM sysixcol UX2 WHERE UX2.table_id = UI.table_id AND UX2.index_id = UI.object_id ) = 1 " +
		") THEN 'Y' ELSE 'N' END";

	/**
	 * The subquery gives the column's primary key order, or NULL when no primary index holds it.
	 * MessageText.format fills '{0}' with the table name, so quotes in the name must already be
	 * doubled.
	 */
	private static final String SQL_SELECT =
		"SELECT " +
				"C.table_id" +
			", C.object_id" +
			", C.column_name" +
			", C.domain" +
			", C.domain_info" +
			", C.nulls" +
			", C.\"default\"" +
			", ( SELECT PX.\"order\" FROM sysindex PI " +
					"JOIN sysixcol PX ON PX.table_id = PI.table_id AND PX.index_id = PI.object_id " +
				"WHERE PI.table_id = C.table_id AND PI.type = 'primary' AND PX.column_id = C.object_id )" +
			", " + SQL_UNIQUE + " " +
		"FROM systable T " +
			"JOIN syscolumn C ON C.table_id = T.object_id " +
		"WHERE T.table_name = '{0}'";

	private static final String SQL_SELECT_ALL_COLUMNS =
		SQL_SELECT +
		" ORDER BY C.object_id " +
		"FOR READ ONLY";

	/**
	 * '{1}' is the column name, placed between single quotes like the table name.
	 */
	private static final String SQL_SELECT_COLUMN =
		SQL_SELECT +
		" AND C.column_name = '{1}' " +
		"FOR READ ONLY";

	//------------------------------------------------------------------------
	// Methods

	public static String getQueryStatement(
		Database	pDB,
		String		pTableName,
		String		pColumnName )
	{
		// A null column name selects all columns. Both names pass through prepareString, which
		// doubles single quotes, so O'Neil becomes O''Neil inside the literal.
		if ( pColumnName == null )
			return MessageText.format( SQL_SELECT_ALL_COLUMNS, new Object[] { pDB.prepareString(pTableName) } );

		return MessageText.format( SQL_SELECT_COLUMN, new Object[] { pDB.prepareString(pTableName), pDB.prepareString(pColumnName) } );
	}

	private Table	_table;

	public ColumnSet(
		Database	pDB,
		Table		pTable )
	{
		super( pDB );
		_table = pTable;
	}

	public void open() throws SQLException
	{
		_query.open( getQueryStatement(_database, _table.getName(), null/*column name*/) );
		_isOpened = true;
	}

	public void close() throws SQLException
	{
		// Closing twice, or without open, is allowed, since the query is closed only while opened.
		if ( _isOpened )
			_query.close();

		_isOpened = false;
	}

	public boolean hasNext() throws SQLException
	{
		if ( ! _isOpened )
			return (false);

		return ( _query.next() );
	}

	public Column next() throws SQLException
	{
		if ( ! _isOpened )
			return (null);

		// next does not call _query.next itself, so hasNext must have moved the cursor onto a row
		// first.
		Column	column = new Column(_database, _table);

		column.load( _query );

		return (column);
	}
}
