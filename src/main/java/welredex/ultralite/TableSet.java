/*
 * Holds the systable query used to read tables and iterates over all tables in name order as Table
 * objects. getQueryStatement serves both this cursor and Table.load, which asks for one table by
 * name. Callers open, then alternate hasNext, which advances the query, with next, which builds a
 * Table from the current row, and finally close.
 */
package welredex.ultralite;

import com.sybase.sqlanywhere.util.MessageText;

import java.sql.SQLException;

public class TableSet extends DatabaseObjectSet
{
	//------------------------------------------------------------------------
	// Result set column positions

	static final int RSC_ID			= 1;
	/**
	 * These positions follow the SELECT list below, and Table.load(SQLQuery) reads them.
	 */
	static final int RSC_NAME		= 2;
	static final int RSC_IS_SYSTEM	= 3;
	static final int RSC_SYNC_TYPE	= 4;

	//------------------------------------------------------------------------
	// SQL

    private static final String SQL_SELECT = 
        "SELECT " +
				"T.object_id" +
			", T.table_name" +
			", T.table_type" +
			", T.sync_type  " +
		"FROM systable T";

	private static final String SQL_SELECT_TABLE =
		SQL_SELECT +
		" WHERE T.table_name = '{0}' " +
		"FOR READ ONLY";

	private static final String SQL_SELECT_ALL_TABLES =
		SQL_SELECT +
		" ORDER BY T.table_name " +
		"FOR READ ONLY";

	//------------------------------------------------------------------------
	// Methods

	public static String getQueryStatement(
		Database	pDB,
		String 		pTableName )
	{
		String		sql;

		// A null name selects every table. Otherwise the text returned by prepareString replaces
		// {0} inside the quoted literal of the WHERE clause.
		if ( pTableName == null )
		{
			sql = SQL_SELECT_ALL_TABLES;
		}
		else
		{
			sql = MessageText.format( SQL_SELECT_TABLE, new Object[] { pDB.prepareString(pTableName) } );
		}

		return (sql);
	}

	public TableSet( Database database )
	{
		super( database );
	}

	public void open() throws SQLException
	{
		_query.open( getQueryStatement(_database, null/*table name*/) );
		_isOpened = true;
	}

	public void close() throws SQLException
	{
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

	/**
	 * Reads the row that hasNext moved to without advancing. An unopened set gives null.
	 */
	public Table next() throws SQLException
	{
		if ( ! _isOpened )
			return (null);

		Table	table = new Table(_database);

		table.load( _query );

		return (table);
	}
}
