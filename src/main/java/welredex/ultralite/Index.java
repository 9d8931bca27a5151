package welredex.ultralite;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 *   represents an index in a ULTRALITE database.
 * <P>Use Index instances to identify the defined indexes
 * on a table. Using an Index, you may find the columns and table of
 * the index.
 *
 * @see IndexSet index sets
 * @see IndexColumn columns of indexes
 */
public class Index extends DatabaseObject {
    
    /**
     * The index is an unknown type.
     */
    public static final byte        TYPE_UNKNOWN            = -0x01;
   
    /**
     * The index type does not apply to this constraint.
     */
    public static final byte        TYPE_NOT_APPLICABLE     = 0x00;

    /**
     * The index is a base-table primary key.
     */
    public static final byte        TYPE_PRIMARY_KEY        = 0x0A;

    /**
     * The index is a foreign key.
     */
    public static final byte        TYPE_FOREIGN_KEY        = 0x14;

    /**
     * The index is a unique constraint.
     */
    public static final byte        TYPE_UNIQUE_CONSTRAINT  = 0x1E;

    /**
     * The index is a unique index.
     */
    public static final byte        TYPE_UNIQUE_INDEX       = 0x23;

    /**
     * The index is an ordinary index.
     */
    public static final byte        TYPE_INDEX              = 0x28;

    private long                _tableId;
    private long                _indexId;
    private String              _name;
    private String              _tableName;
    /**
     * A new index starts as TYPE_UNKNOWN. With that type create() and delete() run no SQL and
     * getScript() returns null, so the type must be set first.
     */
    private byte                _indexType = TYPE_UNKNOWN;
    private String              _displayColumnList;
    private long                _primaryTableId;
    private long                _primaryIndexId;
    private String              _primaryIndexName;
    private String              _primaryTableName;
    private byte                _primaryIndexType = TYPE_UNKNOWN;
    private String              _displayPrimaryColumnList;
    private boolean             _checkOnCommit;
    private boolean             _isNullAllowed;
    /**
     * Runs after the DatabaseObject constructor has assigned _database, so the database default is
     * available here. A null database throws NullPointerException during construction. The value
     * is boxed and unboxed back to int.
     */
    private int                 _maxHashSize = Integer.valueOf(_database.getMaxHashSize());
    
    private ArrayList<IndexColumn>        _columns;
    /**
     * load() resets this so that the next getColumns() fetches the columns again.
     */
    private boolean             _areColumnsLoaded;

    /**
     * Name saved by beginModify(). doModify() compares against it, and renames use it as the old
     * name.
     */
    private String              _nameCache;
    /**
     * DROP INDEX text built from the name as stored, so it still targets the stored index after
     * setName() changes _name.
     */
    private String              _dropIndexString;

    /**
     * Determines if the index type is one that represents a constraint.
     * <P>Use this
     * statement to determine if the index can be deleted with an DROP CONSTRAINT
     * statement.</P>
     * @param  indexType the type of index to test
     * @return true if the index type represents a constraint.
     */
    public static boolean isConstraint( byte indexType ) {
        // TYPE_UNKNOWN, TYPE_NOT_APPLICABLE and any other byte give false.
        switch( indexType ) {
        case TYPE_PRIMARY_KEY:
        case TYPE_FOREIGN_KEY:
        case TYPE_UNIQUE_CONSTRAINT:
            return true;
        case TYPE_INDEX:
        case TYPE_UNIQUE_INDEX:
            return false;
        }
        return false;
    }
    
    //
    // The static method returns the index type of a name returned from a parser.
    //
    public static byte getIndexType( String name ) {
        // Maps a parser keyword to a type: "key" is a unique constraint and "unique" is a unique
        // index. Any other non-null name counts as an ordinary index.
        if( name == null )
            return TYPE_UNKNOWN;

        if( SQLAnyUtils.equals( name, "primary" ) )
            return TYPE_PRIMARY_KEY;

        if( SQLAnyUtils.equals( name, "key" ) )
            return TYPE_UNIQUE_CONSTRAINT;

        if( SQLAnyUtils.equals( name, "foreign" ) )
            return TYPE_FOREIGN_KEY;

        if( SQLAnyUtils.equals( name, "unique" ) )
            return TYPE_UNIQUE_INDEX;

        return TYPE_INDEX;
    }

    /**
     * Determines if the index is a unique index type.
     * @param indexType the index type to test
     * @return true if the index is a unique index
     */
    public static boolean isUnique( byte indexType )
    {
        // Foreign keys, ordinary indexes and unknown types give false.
        switch( indexType ) {
        case TYPE_PRIMARY_KEY:
        case TYPE_UNIQUE_CONSTRAINT:
        case TYPE_UNIQUE_INDEX:
            return true;
        case TYPE_FOREIGN_KEY:
        case TYPE_INDEX:
            return false;
        }
        return false;
    }
    
    /**
     * Initializes a new Index instance.
     * @param database the parent database
     */
    public Index( Database database ) {
        super( database );
    }

    /**
     * Gets the id of the table that this index is constructed on.
     * <P>Generally this value will be used during joins by determining if
     * one index is on the same table as another.</P>
     * @return the id of the table that this index is constructed on
     */
    public long getTableId() { 
        // Before load the id getters return 0, so 0 means not loaded rather than a real id.
        if( !_isLoaded )
            return 0;
        return _tableId; 
    }

    /**
     * Gets the id of this index.
     * @return the id of this index
     */
    public long getIndexId() { 
        if( !_isLoaded )
            return 0;
        return _indexId; 
    }

    /**
     * Gets the name of this index.
     * <P>The value can be null.</P>
     * @return the name of the index
     */
    public String getName() { 
        return _name; 
    }

    /**
     * Sets the name of this index.
     * @param name the name of the index
     */
    public void setName( String name ) { 
        _name = name; 
    }

    /**
     * Gets the name of the table that this index is constructed on.
     * @return the name of the table that this index is constructed on.
     */
    public String getTableName() {
        return _tableName;
    }

    /**
     * Ignored once loaded, because load() and the saved DROP text depend on the stored table name.
     */
    public void setTableName( String tableName ) {
        if( _isLoaded )
            return;
        _tableName = tableName;
    }
    
    /**
     * Returns if the index type is one that represents a constraint. 
     * <P>Use this statement to determine if the index can be deleted with a DROP CONSTRAINT
     * statement.</P>
     * @return if the index type is one that represents a constraint
     */
    public boolean isConstraint() {
        return isConstraint( _indexType );
    }

    /**
     * Determines if the index is a primary key.
     * @return true if the index is a primary key
     */
    public boolean isPrimaryKey() {
        return _indexType == TYPE_PRIMARY_KEY;
    }
    
    /**
     * Gets the type of the index.
     * @return the type of the index
     */
    public byte getIndexType() {
        return _indexType;
    }

    /**
     * Accepts any byte without checking; create() and getScript() do nothing for values outside
     * the known types.
     */
    public void setIndexType( byte type ) {
        _indexType = type;
    }
    
    /**
     * Determines if the index type is one that represents a uniqueness. 
     * <P>Use this
     * function to see if it is appropriate to call setUnique().</P>
     * @return true if the index type represents a uniqueness
     */
    public boolean isUnique() {
        return isUnique( _indexType );
    }

    /**
     * Switches an index that is not loaded between an ordinary and a unique index.
     * @param isUnique true to make the index unique
     */
    public void setUnique( boolean isUnique ) {
        // Only switches between TYPE_INDEX and TYPE_UNIQUE_INDEX. Constraints and unknown types
        // are left as they are, and nothing changes once loaded.
        if( _isLoaded )
            return;

        if( _indexType == TYPE_INDEX ) {
            if( isUnique )
                _indexType = TYPE_UNIQUE_INDEX;
        } else if( _indexType == TYPE_UNIQUE_INDEX ) {
            if( !isUnique )
                _indexType = TYPE_INDEX;
        }
    }

    /**
     * Gets the display columns of the table that this index is constructed on.
     * @return a string containing the columns of the index
     */
    public String getDisplayColumnList() {
        // Null before load, even if columns were given with setColumns().
        if( !_isLoaded )
            return null;
        return _displayColumnList;
    }
    
    /**
     * Gets the table containing the primary or unique index referenced by a foreign key.
     * @return the table containing the primary or unique index referenced by this foreign key
     */
    public long getPrimaryTableId() { 
        if( !_isLoaded )
            return 0;
        return _primaryTableId; 
    }

    /**
     * Gets the index containing the primary or unique index referenced by a foreign key.
     * @return the index containing the primary or unique index referenced by this foreign key
     */
    public long getPrimaryIndexId() { 
        if( !_isLoaded )
            return 0;
        return _primaryIndexId; 
    }

    /**
     * Gets the index containing the primary or unique index referenced by a foreign key.
     * @return the index containing the primary or unique index referenced by this foreign key
     */
    public String getPrimaryIndexName() { 
        return _primaryIndexName;
    }

    /**
     * Sets the index containing the primary or unique index referenced by a foreign key.
     * @param primaryIndexName the index name containing the primary or unique index referenced by this foreign key
     */
    public void setPrimaryIndexName( String primaryIndexName ) { 
        _primaryIndexName = primaryIndexName;
    }

    /**
     * Gets the table containing the primary or unique index referenced by a foreign key.
     * @return the table containing the primary or unique index referenced by this foreign key
     */
    public String getPrimaryTableName() { 
        return _primaryTableName;
    }

    /**
     * Sets the table containing the primary or unique index referenced by a foreign key.
     * <P>If this index has been loaded, this method has no effect.</P>
     * @param primaryTableName the table containing the primary or unique index referenced by this foreign key
     */
    public void setPrimaryTableName( String primaryTableName ) { 
        if( _isLoaded )
            return;
        _primaryTableName = primaryTableName;
    }

    /**
     * Gets the type of constraint on the table containing the primary or
     * unique index referenced by a foreign key.
     * <P>If this index is not a foreign key, TYPE_NOT_APPLICABLE (0) is returned.</P>
     * @return the type of constraint on the table containing the primary or
     * unique index referenced by this foreign key.
     */
    public byte getPrimaryIndexType() { 
        // Three outcomes: TYPE_UNKNOWN before load, TYPE_NOT_APPLICABLE for anything but a foreign
        // key, otherwise the referenced index's type.
        if( !_isLoaded )
            return TYPE_UNKNOWN;
        if( _indexType == TYPE_FOREIGN_KEY )
            return _primaryIndexType;
        return TYPE_NOT_APPLICABLE; 
    }

    /**
     * Gets the columns of the table containing the primary or unique index referenced by 
     * a foreign key.
     * <P>If this index is not a foreign key, null is returned.</P>
     * @return the column names of the primary index referenced by this foreign key
     */
    public String getDisplayPrimaryColumnList() {
        if( !_isLoaded )
            return null;
        return _displayPrimaryColumnList;
    }

    /**
     * Determines if the index will check on commit.
     * <P>A constraint check on commit delays referential integrity checking until the
     * next commit.</P>
     * <P>This property is only valid for foreign keys.</P>
     * @return if the index will check on commit
     */
    public boolean isCheckOnCommit() {
        return _checkOnCommit;
    }

    /**
     * Sets if the index will check on commit.
     * <P>A constraint check on commit delays referential integrity checking until the
     * next commit.</P>
     * <P>This property is only valid for foreign keys.</P>
     * @param  checkOnCommit if the index will check on commit
     */
    public void setCheckOnCommit( boolean checkOnCommit ) {
        _checkOnCommit = checkOnCommit;
    }
    
    /**
     * Determines if this foreign key allows null values.
     * <P>A null-enabled foreign key allows values that are not referenced in the primary
     * key to be missing (or null).</P>
     * <P>This property is only valid for foreign keys.</P>
     * @return true if the foreign key allows null values.
     */
    public boolean isNullAllowed() {
        return _isNullAllowed;
    }
    
    /**
     * Sets if this foreign key allows null values.
     * <P>A null-enabled foreign key allows values that are not referenced in the primary
     * key to be missing (or null).</P>
     * <P>This property is only valid for foreign keys.</P>
     * @param isNullAllowed if the foreign key allows null values.
     */
    public void setNullAllowed( boolean isNullAllowed ) {
        _isNullAllowed = isNullAllowed;
    }
    
    /**
     * Gets the maximum hash size of the index.
     * @return the max hash size of the index
     */
    public int getMaxHashSize() { 
        return _maxHashSize; 
    }

    /**
     * Sets the max hash size of the index.
     * @param maxHashSize the max hash size of the index
     */
    public void setMaxHashSize( final int maxHashSize ) {
        _maxHashSize = maxHashSize;
    }

    /**
     * Gets all columns that are within this index.
     * <P>If the index has been loaded and its columns have not,
     * this method will load them from the database. Consequently, the database
     * may throw an exception.</P>
     * @param reload reloads the columns from the database
     * @return a list containing the columns of the index
     * @exception SQLException an error occurred loading the column list
     */
    public ArrayList<IndexColumn> getColumns( boolean reload ) throws SQLException {
        // Before load, the list given to setColumns() is returned as is, possibly null. After
        // load, columns are fetched once and cached until reload is true or load() runs again.
        if( _isLoaded && ( !_areColumnsLoaded || reload ) )
            _loadColumns();
        
        return _columns;
    }

    /**
     * Ignored once loaded, because a loaded index takes its columns from the database.
     */
    public void setColumns( ArrayList<IndexColumn> columns ) {
        if( _isLoaded )
            return;
        
        _columns = columns;                
    }

    /**
     * Builds the clause without ALTER TABLE. For columns a ascending and b descending with hash
     * size 4 it gives "PRIMARY KEY ( a ASC, b DESC ) WITH MAX HASH SIZE 4", each name as
     * quoteIdentifier returns it. On an unloaded index, columns must have been set or the size()
     * call throws.
     */
    String getPrimaryKeySQL() throws SQLException {
        // Without columns there is no primary key, so nothing needs to be done.
        int columnCount = getColumns(false).size();
        
        // A null result means there is no column to key on.
        if( columnCount == 0 )
            return null;

        StringBuilder sb = new StringBuilder( 128 );
        sb.append( "PRIMARY KEY" );
        sb.append( " ( " );
        sb.append( _getColumnListSQL() );
        sb.append( " )" );
        sb.append( " WITH MAX HASH SIZE " );
        sb.append( _maxHashSize );
        return sb.toString();
    }
    
    /**
     * Loads the properties from the database.
     * @exception SQLException an error occurred loading the properties.
     */
    public void load() throws SQLException {
        // Looks the index up by its current table name and name, so both must be set. The query is
        // closed in finally even when load(query) throws.
        SQLQuery queryTable = createQuery();
        try {
            queryTable.open( IndexSet.getQueryStatement( _database, _tableName, _name ) );
            queryTable.next();
            load( queryTable );
        } finally {            
            queryTable.close();
        }
    }

    /**
     * Loads the properties from the database using the specified SQLQuery instance.
     * <P>This method is provided for performance optimization reasons. It is far
     * faster to retrieve all index sets with a minimal number of queries rather
     * than for each index.</P>
     * @param query an SQLQuery instance DatabaseObject set to a result set.
     * @exception SQLException an error occurred loading the properties.
     */
    public void load( SQLQuery query ) throws SQLException {
        // Positions follow IndexSet.getQueryStatement: 1 table id, 2 index id, 3 display columns,
        // 4 table name, 5 name, 6 type keyword, 9 nulls allowed, 10 check on commit, 11 hash size.
        // 7, 8 and 12 to 15 are read only for foreign keys. Keep these in step with that query.
        _tableId            = query.getLong( 1 );
        _indexId            = query.getLong( 2 );
        _name               = query.getString( 5 );
        _tableName          = query.getString( 4 );

        final String indexType = query.getString( 6 );

        _displayColumnList  = query.getString( 3 );
        _indexType          = getIndexType( indexType );

        // For anything but a foreign key the referenced-side fields are cleared, so a reloaded
        // instance keeps no stale reference data.
        if( _indexType == TYPE_FOREIGN_KEY ) {
            _primaryTableId             = query.getLong( 7 );
            _primaryIndexId             = query.getLong( 8 );
            _primaryIndexName           = query.getString( 12 );
            _primaryTableName           = query.getString( 15 );

            final String primaryIndexType   = query.getString( 13 );
            _primaryIndexType           = getIndexType( primaryIndexType );
            _displayPrimaryColumnList   = query.getString( 14 );
        } else {
            _primaryTableId             = 0;
            _primaryIndexId             = 0;
            _primaryIndexName           = null;
            _primaryTableName           = null;
            _primaryIndexType           = TYPE_NOT_APPLICABLE;
            _displayPrimaryColumnList   = null;
        }

        _checkOnCommit      = query.isYes( 10 );
        _isNullAllowed      = query.isYes( 9 );
        // Read as a short and widened to int.
        _maxHashSize        = query.getShort( 11 );
        _isLoaded           = true;
        // Forces the next getColumns() to fetch again, since the index may have changed in the
        // database.
        _areColumnsLoaded   = false;
        // Captured after _name and _tableName are read, so it names the index as stored.
        _dropIndexString    = _getDropIndexStatement();
    }
    
    /**
     * Creates the index in the database.
     * <P>No integrity checking is done on the index except that which is
     * provided by the database engine.</P>
     * <P>This method does not automatically commit transactions.
     * If modifications involve DDL queries, the user will need to commit.</P>
     * @exception SQLException an error occurred creating the index.
     */
    public void create() throws SQLException {
        // The type selects the DDL. For unknown types nothing is executed, but load() still runs.
        switch( getIndexType() ) {
        case TYPE_PRIMARY_KEY:
            execute( _getAddPrimaryKeyStatement() );
            break;
        case TYPE_FOREIGN_KEY:
            _executeAddForeignKey();
            break;
        case TYPE_UNIQUE_CONSTRAINT:
            _executeAddUniqueConstraint();
            break;
        case TYPE_INDEX:
        case TYPE_UNIQUE_INDEX:
            _executeCreateIndex();
            break;
        }

        // Reloading assigns the ids and marks the index loaded. After that, setters guarded by
        // _isLoaded no longer apply.
        load();
    }

    /**
     * Sets the index to modify mode.
     */
    public void beginModify() {
        // Must be called before setName() so that doModify() can detect a rename. cancelModify()
        // restores from this copy.
        _nameCache = _name;
    }
    
    /**
     * Persists the properties of the index to the parent database. 
     * <P>This method will return true if the 
     * changes have been persisted to the database. This method will return
     * false if no properties have been modified or if the index
     * has not been persisted to the database.</P>
     * <P>This method does not automatically commit transactions.
     * If modifications involve DDL queries, the user will need to commit.</P>
     * @return true if the modifications have been persisted to the database.
     * @exception SQLException an error occurred modifying the index.
     */
    public boolean doModify() throws SQLException {
        // An unchanged name returns false before any SQL is run.
        if( SQLAnyUtils.equals( _name, _nameCache ) )
            return false;
        
        if( !_isLoaded )
            return false;

        // Constraint types are renamed in place with RENAME CONSTRAINT; plain indexes are dropped
        // and created again under the new name.
        switch( getIndexType() ) {
        case TYPE_PRIMARY_KEY:
        case TYPE_UNIQUE_CONSTRAINT:
        case TYPE_FOREIGN_KEY:
            _executeRenameUniqueConstraint();
            break;
        case TYPE_INDEX:
        case TYPE_UNIQUE_INDEX:
            _executeRenameIndex();
            break;
        }
        // Reloading refreshes the ids and the saved DROP text for the new name.
        load();

        return true;
    }

    /**
     * Reverts the name of the index to the one saved by beginModify().
     */
    public void cancelModify() {
        // Without a prior beginModify() the saved name is null, and the name becomes null.
        _name = _nameCache;
    }
	
    /**
     * Drops an index or constraint from a table.
     * <P>Foreign keys are dropped as constraints; unique constraints and
     * indexes are dropped as indexes. Primary keys are not dropped.</P>
	 * <P>This method does not automatically commit transactions.
	 * If modifications involve DDL queries, the user will need to commit.</P>
	 * @exception SQLException an error occurred deleting the index.
	 */
    public void delete() throws SQLException {
        switch( getIndexType() ) {
        case TYPE_PRIMARY_KEY:
            break;
        case TYPE_FOREIGN_KEY:
            // Drops by the current name, not the one saved by beginModify().
            _executeDropForeignKey( false );
            break;
        case TYPE_UNIQUE_CONSTRAINT:
        case TYPE_INDEX:
        case TYPE_UNIQUE_INDEX:
            _executeDropIndex();
            break;
        }
    }

    /**
     * Creates a DatabaseObject instance that is the duplicate of this instance.
     * <P>Note that this method does not create the duplicate in the database.
     * To create the duplicate in the database, use the create() method on
     * the duplicate object.</P>
     * @return a new DatabaseObject instance that is the duplicate of this instance.
     * @exception SQLException an error occurred cloning the index.
     */
    public Index duplicate() throws SQLException {
        // Values are copied through setters on an unloaded instance, so the guarded setters take
        // effect.
        Index index = new Index( _database );
        index.setName( _name );
        index.setTableName( _tableName );
        index.setIndexType( _indexType );

        if( _indexType == TYPE_FOREIGN_KEY ) {
            index.setPrimaryIndexName( _primaryIndexName  );
            index.setPrimaryTableName( _primaryTableName  );
            index.setCheckOnCommit( _checkOnCommit );
            index.setNullAllowed( _isNullAllowed );
        }
        // Replaces the database default the new instance got at construction.
        index.setMaxHashSize( _maxHashSize );

        // The same list object is shared with the duplicate, not copied. If this index is loaded
        // and its columns are not cached, they are fetched first.
        index.setColumns( getColumns( false ) );
        return index;
    }
    
    /**
     * Returns the SQL script necessary to recreate this index.
     * @return the SQL script necessary to recreate this index.
     */
    public String getScript() throws SQLException {
        // Each known type yields one statement; other types return null rather than an empty
        // script.
        String statements[];

        switch( getIndexType() ) {
        case TYPE_PRIMARY_KEY:
            statements = new String[1];
            statements[0] = _getAddPrimaryKeyStatement();
            break;
        case TYPE_FOREIGN_KEY:
            statements = new String[1];
            statements[0] = _getAddForeignKeyStatement();
            break;
        case TYPE_UNIQUE_CONSTRAINT:
            statements = new String[1];
            statements[0] = _getAddUniqueConstraintStatement();
            break;
        case TYPE_UNIQUE_INDEX:
        case TYPE_INDEX:
            statements = new String[1];
            statements[0] = _getCreateIndexStatement();
            break;
        default:
            return null;
        }
        return SQLAnyUtils.buildScript( statements );
    }

    /**************************** PRIVATE/PROTECTED METHODS **************************/
    private void _loadColumns() throws SQLException {
        IndexColumnSet indexColumnSet = new IndexColumnSet( _database, this );
        // A new list is built on each load, so lists returned earlier are not updated.
        _columns = new ArrayList<IndexColumn>();
        
        indexColumnSet.open();
        while( indexColumnSet.hasNext() ) {
            IndexColumn column = (IndexColumn) indexColumnSet.next();
            _columns.add( column );
        }
        indexColumnSet.close();

        _areColumnsLoaded = true;
    }

    private String _getAddPrimaryKeyStatement() throws SQLException {

        StringBuilder sb = new StringBuilder( 128 );
        sb.append( "ALTER TABLE " );
        sb.append( quoteIdentifier( _tableName ) );
        sb.append( " ADD " );
        sb.append( getPrimaryKeySQL() );

        return sb.toString();
    }

    private void _executeAddForeignKey() throws SQLException {
        execute( _getAddForeignKeyStatement() );
    }

    private String _getAddForeignKeyStatement() throws SQLException {
        StringBuilder sb = new StringBuilder( 128 );
        sb.append( "ALTER TABLE " );
        sb.append( quoteIdentifier( _tableName ) );
        sb.append( " ADD " );

        // For an index that does not allow nulls, NOT NULL goes before FOREIGN KEY. A full
        // example: "ALTER TABLE t ADD NOT NULL FOREIGN KEY fk ( a ASC ) REFERENCES p ( id ) CHECK
        // ON COMMIT WITH MAX HASH SIZE 8", with names as quoteIdentifier returns them.
        if( !_isNullAllowed ) {
            sb.append( "NOT NULL " );
        }
        
        sb.append( "FOREIGN KEY " );
        sb.append( quoteIdentifier( _name ) );
        sb.append( " ( " );
        sb.append( _getColumnListSQL() );
        sb.append( " ) REFERENCES " );
        sb.append( quoteIdentifier( _primaryTableName ) );
        sb.append( " ( " );
        // Referenced names come from each column's primary name in the same order as the local
        // list, so the two lists pair up position by position.
        sb.append( _getPrimaryColumnListSQL() );
        sb.append( " )" );

        if( _checkOnCommit )
            sb.append( " CHECK ON COMMIT" );

        sb.append( " WITH MAX HASH SIZE " );
        sb.append( _maxHashSize );
        
        return sb.toString();
    }

    private void _executeAddUniqueConstraint() throws SQLException {
        execute( _getAddUniqueConstraintStatement() );
    }

    private String _getAddUniqueConstraintStatement() throws SQLException {
        StringBuilder sb = new StringBuilder( 128 );
        sb.append( "ALTER TABLE " );
        sb.append( quoteIdentifier( _tableName ) );
        sb.append( " ADD" );

        // A null or zero-length name leaves out the CONSTRAINT clause entirely.
        if( _name != null && _name.length() > 0 ) {
            sb.append( " CONSTRAINT " );
            sb.append( quoteIdentifier( _name ) );
        }

        sb.append( " UNIQUE" );
        sb.append( " ( " );
        sb.append( _getColumnListSQL() );
        sb.append( " ) WITH MAX HASH SIZE " );

        sb.append( _maxHashSize );
        return sb.toString();
    }

    private void _executeCreateIndex() throws SQLException {
        execute( _getCreateIndexStatement() );
    }

    private String _getCreateIndexStatement() throws SQLException {
        StringBuffer statement = new StringBuffer( 128 );

        statement.append( "CREATE " );
        if( _indexType == TYPE_UNIQUE_INDEX ) {
            statement.append( "UNIQUE " );
        }
        statement.append( "INDEX " );

        statement.append( quoteIdentifier( _name ) );
        statement.append( " ON " );
        statement.append( quoteIdentifier( _tableName ) );
        
        statement.append( " ( " );
        statement.append( _getColumnListSQL() );
        statement.append( " ) WITH MAX HASH SIZE " );
        statement.append( _maxHashSize );

        return statement.toString();
    }

    private String _getColumnListSQL() throws SQLException {
        StringBuffer statement = new StringBuffer( 128 );

        ArrayList columnList = getColumns( false );
        int columnCount = columnList.size();

        for( int i = 0; i < columnCount; i++ ) {
            IndexColumn column = (IndexColumn)columnList.get( i );
           
            if( i > 0 ) {
                statement.append( ", " ); 
            }
            statement.append( quoteIdentifier( column.getName() ) );
            // Each column carries its own direction, for example "a ASC, b DESC".
            statement.append( column.isAscending() ? " ASC" : " DESC" );
        }
        return statement.toString();
    }

    private String _getPrimaryColumnListSQL() throws SQLException {
        StringBuilder sb = new StringBuilder( 128 );

        ArrayList<IndexColumn> columnList = getColumns( false );
        int columnCount = columnList.size();

        for( int i = 0; i < columnCount; i++ ) {
            IndexColumn column = columnList.get( i );
           
            if( i > 0 ) {
                sb.append( ", " ); 
            }
            sb.append( quoteIdentifier( column.getPrimaryName() ) );
        }
        return sb.toString();
    }

    private void _executeRenameUniqueConstraint() throws SQLException {
        StringBuffer renameConstraintQuery = new StringBuffer( 128 );
        renameConstraintQuery.append( "ALTER TABLE " );
        renameConstraintQuery.append( quoteIdentifier( _tableName ) );
        renameConstraintQuery.append( " RENAME CONSTRAINT " );
        // Old name from beginModify(), new name from _name. doModify() also uses this for primary
        // and foreign keys.
        renameConstraintQuery.append( quoteIdentifier( _nameCache ) );
        renameConstraintQuery.append( " TO " );
        renameConstraintQuery.append( quoteIdentifier( _name ) );

        execute( renameConstraintQuery.toString() );

        // Keeps the saved name in step, so a second doModify() without changes returns false.
        _nameCache = _name;
    }

    private void _executeRenameIndex() throws SQLException {
        // Built before the drop, so any column fetch it triggers runs while the old index still
        // exists.
        String createIndexStatement = _getCreateIndexStatement();

        // Uses the DROP text saved at load or at the last rename, so it targets the old name. No
        // commit sits between drop and create; if the create throws, the drop has already run in
        // the open transaction.
        execute( _dropIndexString );
        execute( createIndexStatement );

        _nameCache = _name;
        // Refreshed so that a later rename drops the index under its new name.
        _dropIndexString = _getDropIndexStatement();
    }
    
    private void _executeDropForeignKey( boolean useCache ) throws SQLException {
        StringBuilder query = new StringBuilder( 128 );

        query.append( "ALTER TABLE " );
        query.append( quoteIdentifier( _tableName ) );
        query.append( " DROP CONSTRAINT " );
        // With useCache the name saved by beginModify() is used, otherwise the current one.
        query.append( quoteIdentifier( useCache ? _nameCache : _name ) );

        execute( query.toString() );
    }
    
    private void _executeDropUniqueConstraint() throws SQLException {
        _executeDropIndex();
    }

    private void _executeDropIndex() throws SQLException {
        execute( _getDropIndexStatement() );
    }

    private String _getDropIndexStatement() throws SQLException {
        StringBuffer statement = new StringBuffer( 128 );

        statement.append( "DROP INDEX " );
        // Produces "DROP INDEX table.index", with both parts quoted separately.
        statement.append( quoteIdentifier( _tableName ) );
        statement.append( '.' );
        statement.append( quoteIdentifier( _name ) );

        return statement.toString();
    }

}
