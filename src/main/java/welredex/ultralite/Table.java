/*
 * Models one catalog table (id, name, system flag and sync type), loads its columns and primary
 * key lazily, and turns edits into CREATE, ALTER, RENAME and DROP statements. A Table is either
 * filled from a systable row by TableSet or load, or built in memory from a DBTable or setters and
 * then created. Edits run beginModify, which snapshots name, sync type and primary key, then
 * doModify or cancelModify. A changed name or sync type is altered in place, while a changed
 * primary key rebuilds the table from its definition, carries its other indexes over and drops the
 * old one.
 */
package welredex.ultralite;

import com.sybase.sqlanywhere.db.DBColumn;
import com.sybase.sqlanywhere.db.DBTable;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Table extends DatabaseObject 
{
	//------------------------------------------------------------------------
	// Sync Types

	public enum SyncType
	{
		/**
		 * Each constant pairs the systable.sync_type string, which decode looks up, with the
		 * keyword written after SYNCHRONIZE in CREATE and ALTER statements. NORMAL is never
		 * written into CREATE TABLE.
		 */
		NORMAL			( "normal_sync",	"ON"       ),
		ALWAYS			( "all_sync",		"ALL"      ),
		DOWNLOAD_ONLY	( "download_only",	"DOWNLOAD" ),
		NEVER			( "no_sync",		"OFF"      );

		protected String	_syncType;
		protected String	_sqlKeyword;

		// converts a systable.sync_type value to the corresponding constant
		protected static SyncType decode(String pSyncType )
		{
			// Looks the catalog string up in SYNC_TYPE_MAP, which the static block fills. An
			// unknown string gives null, and the assert catches that only when assertions are
			// enabled.
			SyncType	result = SYNC_TYPE_MAP.get( pSyncType );

			assert( result != null ) : "Unexpected systable.sync_type value: \"" + pSyncType + '"';	//$NON-NLS-1$

			return (result);
		}

		private SyncType(
			String	pSyncType,
			String	pSqlKeyword )
		{
			_syncType 	= pSyncType;
			_sqlKeyword	= pSqlKeyword;
		}
	};

	//------------------------------------------------------------------------
	// Static Data

	protected static final Map<String,SyncType>	SYNC_TYPE_MAP;	// allows us to convert the string found in the database to the corresponding SyncType constant

	//------------------------------------------------------------------------
	// Methods

	public static boolean isNameNoSync(
		String	pName )
	{
		// Case-insensitive suffix test. "Orders_NOSYNC" has length 13, so the last 7 characters
		// from index 6 are compared, and they match. A null or shorter name gives false without
		// reaching regionMatches.
		final String	NAME_SUFFIX			= "_nosync";
		final int		NAME_SUFFIX_LENGTH	= NAME_SUFFIX.length();
		final int		nameLength			= ( pName != null ? pName.length() : 0 );

		return (         ( nameLength >= NAME_SUFFIX_LENGTH )
					&& ( pName.regionMatches( true, nameLength - NAME_SUFFIX_LENGTH, NAME_SUFFIX, 0, NAME_SUFFIX_LENGTH ) ) );
	}

	public static boolean isNameAllSync(
		String	pName )
	{
		// Same suffix test as isNameNoSync, here with "_allsync". So "items_allsync" is true,
		// while "allsync" alone, one character short, is false.
		final String	NAME_SUFFIX			= "_allsync";
		final int		NAME_SUFFIX_LENGTH	= NAME_SUFFIX.length();
		final int		nameLength			= ( pName != null ? pName.length() : 0 );

		return (         ( nameLength >= NAME_SUFFIX_LENGTH )
					&& ( pName.regionMatches( true, nameLength - NAME_SUFFIX_LENGTH, NAME_SUFFIX, 0, NAME_SUFFIX_LENGTH ) ) );
	}

	public static String trimSyncTypeFromName(
		String	pName )
	{
		// Strips at most one suffix and checks _nosync first, so "orders_nosync" becomes "orders".
		// A name without either suffix, or null, comes back unchanged.
		if (isNameNoSync(pName))	
			return ( pName.substring( 0, pName.length() - "_nosync".length() ) );

		if (isNameAllSync(pName))	
			return ( pName.substring( 0, pName.length() - "_allsync".length() ) );

		return (pName);	
	}

	public Table( 
		Database	pDB )
	{
		super( pDB );

		// New tables start as NORMAL, so a CREATE TABLE built before any setSyncType has no
		// SYNCHRONIZE clause.
		_syncType = SyncType.NORMAL;
	}

	/**
	 * Builds the in-memory model from a DBTable without running any SQL. Per-column error messages
	 * are gathered and returned rather than thrown, so an empty list means every column converted.
	 */
	public ArrayList<String> initTableFromDBTable(
		DBTable		pTable )
	{
		ArrayList<String>	errMsgs = new ArrayList<String>();
		DBColumn[]			dbColumns = pTable.getColumns();

		_columns = new ArrayList <Column>();

		setName(pTable.getName());	

		for( DBColumn dbColumn : dbColumns )
		{
			Column		column = new Column(_database, this);
			ArrayList<String>	colErrMsgs	= column.initColumnFromDBColumn(dbColumn);

			if( colErrMsgs.size() != 0 )
				for( String colErrMsg : colErrMsgs )
					errMsgs.add(colErrMsg);

			_columns.add(column);
		}

		// setColumns only assigns while _isLoaded is false, so this call must come before the
		// flags below are set. _id is not taken from the DBTable and keeps its current value.
		setColumns(_columns);

		// now that the columns are loaded we can mark the columns as loaded
		_areColumnsLoaded = true;
		// Marking the table loaded turns later setColumns calls into no-ops and makes getColumns
		// and getPrimaryKey query the database by this name.
		_isLoaded = true;

		return (errMsgs);
	}

	public long getId()
	{
		// An unloaded table reports 0 rather than whatever _id holds.
		if ( ! _isLoaded )
			return (0);

		return (_id);
	}

	public String getName()
	{
		return (_name);
	}

	public void setName(
		String	pName )
	{
		_name = pName;
	}

	public boolean isSystemTable()
	{
		return ( _isSystemTable );
	}

	public SyncType getSyncType()
	{
		return ( _syncType );
	}

	public void setSyncType(
		SyncType	pSyncType )
	{
		_syncType = pSyncType;	
	}

	public String getDisplayPrimaryKeyColumnList()
	{
		// Errors while loading the key are swallowed and give null, the same result as an unloaded
		// table.
		if ( ! _isLoaded )
			return (null);

		try
		{
			return ( getPrimaryKey(true).getDisplayColumnList() );

		} 
		catch( SQLException e )
		{
		}

		return (null);
	}

	public ArrayList<Column> getColumns(
		boolean	pReload ) throws SQLException
	{
		// Columns are only fetched from the catalog once the table is loaded. Before that, this
		// returns whatever setColumns or initTableFromDBTable stored, possibly null. pReload
		// forces a fresh query even when columns are already cached.
		if ( _isLoaded )
		{
			if ( ( ! _areColumnsLoaded ) || (pReload) )
				_loadColumns();
		}

		return ( _columns );
	}

	public void setColumns(
		ArrayList<Column>	pColumns )
	{
		// Once the table is loaded its columns come from the catalog, so an assigned list is
		// ignored.
		if ( _isLoaded )
			return;

		_columns = pColumns;
	}

	public Index getPrimaryKey(
		boolean	pReload) throws SQLException
	{
		// Same lazy rule as getColumns. An unloaded table returns the key given to setPrimaryKey.
		// A loaded one queries on first use or when pReload is true, and gets null if the table
		// has no primary index.
		if ( _isLoaded )
		{
			if ( ( ! _isPrimaryKeyLoaded ) || (pReload) )
				_loadPrimaryKey();
		}

		return ( _primaryKey );
	}

	public void setPrimaryKey( 
		Index	pPrimaryKey )
	{
		_primaryKey = pPrimaryKey;
	}

	public boolean isEmpty()	throws SQLException
	{
		return isTableEmpty(SQLAnyUtils.equals(_name, _nameCache) ? _nameCache : _name);
	}

	public boolean isPrimaryKeyModified() throws SQLException
	{
		// Compares the current key with the snapshot taken by beginModify, both by column list and
		// by maximum hash size.
		return        ( arePrimaryKeyColumnsModified( _primaryKey.getColumns(false), _primaryKeyCache.getColumns(false) ) )
				  || ( this._primaryKey.getMaxHashSize() != this._primaryKeyCache.getMaxHashSize() );
	}

	public static boolean arePrimaryKeyColumnsModified( 
		List<IndexColumn>	pColumns,
		List<IndexColumn>	pColumnsCache ) throws SQLException
	{
		// Null lists count as empty. So null against an empty list is unchanged, while null
		// against a one-column list is a change.
		final int	size	  = ( pColumns      != null ? pColumns.size() :      0		);
		final int	sizeCache = ( pColumnsCache != null ? pColumnsCache.size() : 0		);

		boolean	isPrimaryColumnListChanged = ( size != sizeCache );

		if ( ! isPrimaryColumnListChanged )
		{
			// Columns are compared by position, so a reordering counts as a change: [a, b] against
			// [b, a] differs at i = 0. Names are compared case-sensitively.
			for ( int i = 0; i < size; i++ )
			{
				IndexColumn		column		= pColumns.get(i);
				IndexColumn		columnCache = pColumnsCache.get(i);
				String			sqlName		= column.getName();
				String			sqlNameCache = columnCache.getName();
				boolean			isAsc		= column.isAscending();
				boolean			isAscCache	= columnCache.isAscending();

				// check for changes in the name and sort order
				if ( ( ! sqlName.equals( sqlNameCache ) ) || ( isAsc != isAscCache ) )
				{
					isPrimaryColumnListChanged = true;
					break;
				}
			}
		}

		return isPrimaryColumnListChanged;
	}

	public String getSelectStatement()
	{
		return ("SELECT * FROM " + _database.quoteIdentifier(_name));
	}

	public String getDefaultOrderByClause() throws SQLException
	{
		if ( ( _isPrimaryKeyLoaded == false ) || ( _primaryKey != null ) )
			_loadPrimaryKey();

		// Builds the clause from 1-based column ordinals rather than names. With columns (id,
		// name, ts) and a key of name ascending then id descending, the loop yields "ORDER BY 2, 1
		// DESC". Null comes back when there is no key, the key has no columns, or the table has no
		// columns.
		if ( _primaryKey != null )
		{
			List<IndexColumn>	primaryColumns = _primaryKey.getColumns(false);

			if ( ( primaryColumns != null ) && ( ! primaryColumns.isEmpty() ) )
			{
				List<Column>	columns = getColumns(false);

				if ( ( columns != null ) && ( ! columns.isEmpty() ) )
				{
					StringBuilder	orderByClause = new StringBuilder(32);

					orderByClause.append("ORDER BY ");		//$NON-NLS-1$

					final int	numPrimaryColumns	= primaryColumns.size();

					for( int i = 0; i < numPrimaryColumns; i++ )
					{
						IndexColumn		primaryColumn = primaryColumns.get(i);

						// The assert expects key columns ordered by sequence number starting at 0,
						// matching the loop index i.
						assert primaryColumn.getSequence() == i : "Index columns are not sorted by sequence number";	//$NON-NLS-1$

						int columnNumberInTable = -1;

						final int	numColumns = columns.size();

						for( int j = 0; j < numColumns; j++ )
						{
							Column		column = columns.get(j);

							if ( column.getName().equals( primaryColumn.getName() ) )
							{
								columnNumberInTable = j + 1;
								break;
							}
						}

						assert columnNumberInTable != -1 : "Can't find primary column '" + primaryColumn.getName() + "' in ColumnSet.";	//$NON-NLS-1$	//$NON-NLS-2$

						orderByClause.append( String.valueOf(columnNumberInTable) );

						if ( ! primaryColumn.isAscending() )
							orderByClause.append( " DESC" );	//$NON-NLS-1$

						orderByClause.append(", ");				//$NON-NLS-1$
					}

					// remove the trailing ", "
					final int	lastPos	= orderByClause.length() - 2;
					orderByClause.setLength(lastPos);

					return ( orderByClause.toString() );
				}
			}
		}

		return (null);
	}

	//------------------------------------------------------------------------
	// Overridden methods from DatabaseObject

	public void load() throws SQLException
	{
		// Re-reads this table's systable row by its current name and copies it in through
		// load(SQLQuery). The finally block closes the cursor even if loading throws.
		SQLQuery	query = createQuery();

		try
		{
			final String	sql = TableSet.getQueryStatement( _database, _name );

			query.open( sql );

			query.next();

			load( query );
		}
		finally
		{
			query.close();
		}
	}

	public void load(
		SQLQuery	pQuery ) throws SQLException
	{
		// Column positions come from TableSet's constants, so they must stay in step with its
		// SELECT list.
		_id       = pQuery.getLong(   TableSet.RSC_ID      );
		_name     = pQuery.getString( TableSet.RSC_NAME    );
		// Any table_type other than "user" marks the table as a system table.
		_isSystemTable = ! pQuery.getString( TableSet.RSC_IS_SYSTEM ).equals("user") ;
		_syncType = SyncType.decode( pQuery.getString( TableSet.RSC_SYNC_TYPE ) );	

		_isLoaded = true;

		// Clearing the flag makes the next getColumns refetch columns for the row just read. The
		// primary-key flag is left as it was.
		_areColumnsLoaded = false;
	}

	public void create() throws SQLException
	{
		// The CREATE uses the in-memory name, columns, key and sync type. load then reads the
		// catalog row back, so the id and flags reflect the created table.
		_executeCreateTable();

		load();
	}

	public void beginModify()
	{
		// save old property values in case we need to undo the modifications
		_nameCache   = _name;
		_syncTypeCache = _syncType;

		// If reading the key fails, _primaryKeyCache keeps its previous value, and
		// isPrimaryKeyModified then compares against that value.
		try {
			_primaryKeyCache = getPrimaryKey(false);
		} 
		catch (SQLException e) {
		}
	}


	public boolean doModify(boolean pExecuteNoted) throws SQLException
	{
		// Both flags compare current values with the snapshot from beginModify. Without a
		// beginModify call, they compare against whatever the caches last held.
		final boolean	nameChanged = ! SQLAnyUtils.equals( _name, _nameCache );
		final boolean 	typeChanged = ! SQLAnyUtils.equals( _syncType, _syncTypeCache );

		boolean	requiresRebuild = false;

		// if the primary key has changed then the table has to be rebuilt
		if ( ( requiresRebuild ) ||	( isPrimaryKeyModified() ))
		{
			// The rebuild recreates the table from its definition alone and drops the old one, so
			// rows are not carried over. isTableEmpty reports false when its query fails, so a
			// table that cannot be read also blocks the rebuild unless pExecuteNoted is true.
			requiresRebuild = true;

			// If the table has data then rebuilding it will destroy that data.  Unless the user
			//   explicitly asks to rebuild the table then we won't allow it if the table has data.
			//   An exception is made if the table is empty.
			if ( ( ! pExecuteNoted ) && ( ! isTableEmpty(_nameCache) ) )
				return (false);
		}
		else 
		{
			// nothing has changed
			if (      ( ! nameChanged )
				   && ( ! typeChanged ) )
			{
				return (false);
			}
		}

		// oldName is the table's name in the database before this call. newName is the name it
		// should end up with.
		final String	oldName 	= _nameCache;
		String			tmpName 	= null;	// temporary name to use to rebuild table
		final String	newName		= _name;

		if( ! requiresRebuild )
		{
			// The rename has to run first because _executeAlterSyncType targets _name, which
			// exists in the database only after the rename.
			if (nameChanged)
				_executeRenameTable( oldName, newName );

			// the rename succeeded so change the cache to reflect the new name
			_nameCache = _name;
			
			if ( typeChanged )
			{
				_executeAlterSyncType();
			}
			
			_syncTypeCache = _syncType;
		}
		else
		{
			// cache objects to recreate these lists later on
			_cacheTableObjects( oldName, newName );

			// if the table name has not changed then rename it to a temporary name
			if ( ! nameChanged )
			{
				// The old table moves aside because the CREATE below reuses its name.
				// getTemporaryName keeps any _nosync or _allsync suffix of the old name.
				tmpName = getTemporaryName(oldName);
				_executeRenameTable( oldName, tmpName );
			}

			try
			{
				// create the table with the new definition
				_executeCreateTable();
				_nameCache = _name;
			}
			catch( SQLException e )
			{
				// if something goes wrong restore the original table name
				if ( ! nameChanged )
				{
					// Errors during the undo are discarded, so the original SQLException is the
					// one rethrown.
					try { _executeRenameTable( tmpName, oldName ); } catch( Throwable t2 ) {}
				}
				throw e;
			}

			try
			{
				// recreate the cached indexes on the new table
				_executeCreateCachedIndexes();
			}
			catch( SQLException e )
			{
				// if something goes wrong drop the new table and restore the original table name
				try { _executeDropTable(newName); } catch( Throwable t1 ) {}

				// When the name changed, the old table was never moved, so dropping the new table
				// is enough.
				if ( ! nameChanged )
				{
					try { _executeRenameTable( tmpName, oldName ); } catch( Throwable t2 ) {}
				}

				throw e;
			}

			// remove the temporary table to complete the rebuild operation
			if ( tmpName != null )
			{
				// tmpName is set only when the name was kept, so this drops the moved-aside
				// original. Otherwise the original still sits under oldName and is dropped there.
				_executeDropTable(tmpName);
			}
			else
			{
				assert( ! newName.equals( oldName ) );

				_executeDropTable(oldName);
			}
		}

		_nameCache 			= _name;
		_syncTypeCache		= _syncType;
		
		// reload the table properties
		final boolean	areColumnsLoaded = _areColumnsLoaded;
		
		// load clears _areColumnsLoaded. Restoring the saved value keeps the columns already in
		// memory instead of forcing a refetch.
		load();
		
		_areColumnsLoaded = areColumnsLoaded;

		return (true);
	}

	public boolean doModify() throws SQLException
	{
		// Without the flag, a primary-key change on a table that has rows is refused and false is
		// returned.
		return ( doModify(false) );
	}

	public void cancelModify()
	{
		// Only the in-memory fields are restored. Statements that doModify already ran are not
		// undone.
		_name 	 	= _nameCache;
		_syncType	= _syncTypeCache;
		_primaryKey	= _primaryKeyCache;
	}

	public void delete() throws SQLException
	{
		_executeDropTable();
	}

	public Table duplicate() throws SQLException
	{
		// The copy is unloaded, so setColumns accepts the list. Both the column list and the Index
		// object are assigned, not copied, so the two tables share them.
		Table		newTable = new Table(_database);

		newTable.setName(_name);
		newTable.setSyncType(_syncType);

		newTable.setColumns( getColumns(false) );
		newTable.setPrimaryKey( getPrimaryKey(false) );

		return (newTable);
	}

	public String getScript() throws SQLException
	{
		ArrayList<String>	statements = new ArrayList<String>();

		// The script holds a single CREATE TABLE statement built from the current in-memory
		// definition.
		statements.add( _getCreateTableStatement() );

		return ( SQLAnyUtils.buildScript(statements) );
	}

	//------------------------------------------------------------------------
	// Private methods

	private void _loadColumns() throws SQLException
	{
		// Replaces any cached list with the rows ColumnSet returns for this table, in the order it
		// yields them.
		ColumnSet		colSet = new ColumnSet( _database, this );

		_columns = new ArrayList<Column>();

		colSet.open();

		while( colSet.hasNext() )
		{
			Column		column = colSet.next();

			_columns.add(column);
		}

		colSet.close();

		_areColumnsLoaded = true;
	}

	private void _loadPrimaryKey() throws SQLException
	{
		SQLQuery		query = createQuery();

		try
		{
			// Looks up the index of type "primary" for this table. No row means no primary key,
			// stored as null. The loaded flag is set either way, so the lookup is not repeated
			// until a reload is asked for.
			final String	query_statement = IndexSet.getQueryStatement( _database, _name, "primary");	//$NON-NLS-1$

			query.open(query_statement);

			if ( query.next() )
			{
				_primaryKey = new Index( _database );
				_primaryKey.load(query);
			}
			else
			{
				_primaryKey = null;
			}
		}
		finally
		{
			query.close();
		}

		_isPrimaryKeyLoaded = true;
	}

	/**
	 * Finds the next temporary-name number. The LIKE pattern escapes the underscores with
	 * brackets. The largest matching name has the three digits after its eight-character
	 * "__sctemp" prefix read from position 9 and incremented, so "__sctemp004" gives 5.
	 */
	private static final String	SQL_SELECT_NEXT_TEMPORARY_NAME_NUM =
		"SELECT " +
			"CAST( " +
				"SUBSTR( IFNULL( MAX( T.table_name ), '0', MAX( T.table_name ) ), 9, 3 ) " +
				"AS integer " +
			") + 1 " +		//$NON-NLS-1$
		"FROM systable T " +
		"WHERE T.table_name LIKE '[_][_]sctemp[0-9][0-9][0-9]%' " +
		"FOR READ ONLY";

	private static DecimalFormat TEMP_NAME_FORMAT;

	private String getTemporaryName( 
		String 	pOldName ) throws SQLException
	{
		int nextNum = 0;

		SQLQuery query = createQuery();

		try
		{
			query.open( SQL_SELECT_NEXT_TEMPORARY_NAME_NUM );
			query.next();
			nextNum = query.getInt(1);

			// ignore errors with the table name num
		}
		catch( Throwable t )
		{
		}
		finally
		{
			query.close();
		}

		// TEMP_NAME_FORMAT prints the prefix and at least three digits, so 5 becomes
		// "__sctemp005". Any query failure leaves nextNum at 0, which gives "__sctemp000".
		String		name = TEMP_NAME_FORMAT.format(nextNum);

		// Carrying the old name's sync suffix over means isNameNoSync and isNameAllSync answer the
		// same for the temporary table as for the original.
		if	 ( isNameNoSync(pOldName) )	name += "_nosync";	//$NON-NLS-1$
		else if ( isNameAllSync(pOldName) )	name += "_allsync";	//$NON-NLS-1$

		return ( name );
	}

	private void _executeCreateTable() throws SQLException
	{
		String	sql = _getCreateTableStatement();

		execute(sql);
	}

	private void _executeCreateCachedIndexes() throws SQLException
	{
		// Creates each index saved by _cacheTableObjects on the rebuilt table, then starts a fresh
		// list so the same indexes are not created again. If a create throws, the loop stops
		// partway and the list is left as it was.
		if ( _cachedIndexes != null )
		{
			for( Index index : _cachedIndexes )
			{
				index.create();	
			}
		}

		_cachedIndexes = new ArrayList<Index>();
	}

	/**
	 * Collects duplicates of every non-primary index on the table named pOldName, each retargeted
	 * to pNewName. The rebuild drops the original table, and its indexes go with it.
	 */
	private void _cacheTableObjects(
		String pOldName,
		String pNewName) throws SQLException
	{
		// reset cached objects
		_cachedIndexes.clear();

		// cache indexes that are not primary keys
		IndexSet		set = new IndexSet( _database );

		set.open( pOldName );

		while ( set.hasNext() )
		{
			Index	index = set.next();
			if ( ! index.isPrimaryKey() )
			{
				Index	cacheIndex = index.duplicate();
				cacheIndex.setTableName( pNewName );
				_cachedIndexes.add( cacheIndex );
			}
		}

		set.close();
	}

	/**
	 * Assembles "CREATE TABLE name (", then the column definitions, the primary-key clause, and
	 * SYNCHRONIZE with its keyword for any sync type other than NORMAL. Each part sits on its own
	 * tab-indented line, separated by commas, and a closing parenthesis ends the statement.
	 */
	private String _getCreateTableStatement() throws SQLException
	{
		// build the create table sql
		StringBuffer	sql = new StringBuffer(128);
		String			s;

		sql.append("CREATE TABLE ");				//$NON-NLS-1$ 
		sql.append( quoteIdentifier(_name) );
		sql.append(" (\n\t");						//$NON-NLS-1$

		// append column definitions
		s = _getColumnsSQL();
		sql.append(s);

		// Add the primary key.
		s = _getPrimaryKeySQL();
		// A key that is missing, or whose SQL could not be built, adds nothing, so the table is
		// created without a primary key.
		if( ( s != null ) && ( s.length() > 0 ) )
		{
			sql.append(",\n\t");					//$NON-NLS-1$
			sql.append(s);
		}

		// Add the sync type
		if ( ( _syncType != null ) && ( _syncType != SyncType.NORMAL ) )
		{
			sql.append(",\n\tSYNCHRONIZE ");		//$NON-NLS-1$ 
			sql.append(  _syncType._sqlKeyword );
		}

		sql.append("\n)");							//$NON-NLS-1$ 

		return ( sql.toString() );
	}

	private String _getColumnsSQL() throws SQLException
	{
		ArrayList<Column>	columns = getColumns(false);

		if ( columns == null )
			return (null);

		StringBuffer	sql = new StringBuffer(128);

		final int		numColumns = columns.size();

		for( int i = 0; i < numColumns; i++ )
		{
			Column	c = columns.get(i);

			// The separator goes before every column except the first, giving one definition per
			// line.
			if ( i > 0 )
				sql.append(",\n\t");					//$NON-NLS-1$
			
			sql.append( c.getColumnSQL() );
		}

		return ( sql.toString() );
	}

	private String _getPrimaryKeySQL()
	{
		try
		{
			// Errors while building the key clause are swallowed and give null, the same result as
			// having no key.
			return ( ( _primaryKey != null ) ? _primaryKey.getPrimaryKeySQL() : null );
		} 
		catch( SQLException e )
		{
		}

		return (null);
	}

	private void _executeRenameTable( 
		String	pOldName,
		String	pNewName ) throws SQLException
	{
		StringBuffer sql = new StringBuffer(128);

		sql.append("ALTER TABLE ");						//$NON-NLS-1$
		sql.append( quoteIdentifier(pOldName) );
		sql.append(" RENAME ");							//$NON-NLS-1$
		sql.append( quoteIdentifier(pNewName) );

		execute(sql.toString());
	}

	private void _executeAlterSyncType()
			throws SQLException
	{
		// ALTER TABLE alterTable [ ALTER SYNCHRONIZE SyncTypeClause ]

		StringBuffer sql = new StringBuffer(128);

		sql.append("ALTER TABLE ");						//$NON-NLS-1$
		// Uses _name, so it must run after any rename to that name.
		sql.append( quoteIdentifier(_name) );
		sql.append(" ALTER SYNCHRONIZE ");							//$NON-NLS-1$
		sql.append(_syncType._sqlKeyword );

		execute(sql.toString());
	}

	public boolean isTableEmpty(String pName)
	{
		SQLQuery	query = createQuery();
		// Starts as false, so a failed query reports the table as not empty. Only a successful
		// query that returns no row gives true.
		boolean	empty = false;

		try
		{
			query.open("SELECT * FROM " + quoteIdentifier(pName));
			empty = ! query.next();
		}
		catch ( Throwable e )
		{
		}
		finally
		{
			query.close();
		}
		return empty;
	}

	private void _executeDropTable() throws SQLException
	{
		_executeDropTable(_name);
	}

	private void _executeDropTable( String pName ) throws SQLException
	{
		StringBuffer	sql = new StringBuffer(128);

		sql.append("DROP TABLE ");					//$NON-NLS-1$
		sql.append( quoteIdentifier(pName) );

		execute(sql.toString());
	}

	//-------------------------------------------------------------------------------
	// Variables

	//----- Real properties 

	private long		_id;
	private String		_name;
	private boolean		_isSystemTable;
	private SyncType	_syncType;		// table sync type

	//----- Constructed properties 

	private ArrayList<Column>		_columns;
	private Index				_primaryKey;

	// Columns and the primary key are lazy-loaded when first accessed; these flags
	//   remember whether they have been loaded since the table itself was loaded.
	private boolean		_areColumnsLoaded;
	private boolean		_isPrimaryKeyLoaded;

	//----- The cached old values used by the modify* method

	private String		_nameCache;
	/**
	 * beginModify sets these caches and doModify refreshes them after each applied change.
	 * cancelModify copies them back.
	 */
	private SyncType	_syncTypeCache;
	private Index		_primaryKeyCache;

	// non-primary-key indexes to recreate after the table is rebuilt
	private ArrayList<Index>	_cachedIndexes = new ArrayList<Index>();

	//-------------------------------------------------------------------------------
	// Constants and Static Data

	static 
	{
		// create the sync type map
		SYNC_TYPE_MAP = new HashMap<String,SyncType>();

		// Keys are the systable.sync_type strings, so "no_sync" maps to NEVER; decode relies on
		// this map.
		for( SyncType t : SyncType.values() )
			SYNC_TYPE_MAP.put( t._syncType, t );

		// create the sequential temporary sync table name formatter
		TEMP_NAME_FORMAT = new DecimalFormat( "'__sctemp'000" );	//$NON-NLS-1$
	}
}
