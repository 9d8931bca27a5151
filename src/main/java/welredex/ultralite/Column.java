package welredex.ultralite;

import com.sybase.sqlanywhere.db.DBColumn;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.sql.SQLException;
import java.util.ArrayList;

public class Column extends DatabaseObject
{

	public static final byte NONE = 0; // No default specified
	public static final byte USER_DEFINED = 1; // User defined default value
	public static final byte SYSTEM_DEFINED = 2; // Built-in default value
                                                 // (current_user, etc)


	private static final String CURRENT_STR = "current";

	private static final String DEFAULT_DATA_TYPE = "varchar";

	private static final String DEFAULT_VALUE = ""; //$NON-NLS-1$

	private static final String SQL_SELECT_UNIQUE = "SELECT I.index_name FROM sysindex I JOIN sysixcol X ON X.index_id = I.object_id AND I.table_id = {0} AND ( I.type = 'primary' OR I.type = 'key' ) GROUP BY I.index_name HAVING LIST( X.column_id, ',' ) = '{1}'"; //$NON-NLS-1$

	private static final byte DEFAULT_VALUE_TYPE = NONE;

	// Attributes
	private Table _table;
	private long _tableId;
	private long _objectId;
	private short _size;
	private short _scale;
	private int _domain;
	private int _domainInfo;

	private String _name;
	private String _dataType;
	private boolean _isNullAllowed;
	private boolean _isUnique;

	private boolean _isInPrimaryKey;
	private boolean _isAscending = true;

	private byte _valueType;
	private String _value;
	private boolean _isValueLiteralString;

	private boolean _isMarkedForDeletion;

	// Cache
	private String _nameCache;
	private String _dataTypeCache;
	private short _sizeCache;
	private short _scaleCache;
	private boolean _isNullAllowedCache;
	private boolean _isUniqueCache;
	private boolean _isInPrimaryKeyCache;
	private byte _valueTypeCache;
	private String _valueCache;
	private boolean _isValueLiteralStringCache;

	private BuiltinTypes _builtinTypes;

	public Column( Database db, Table table )
	{
		super( db );
		_table = table;
		_builtinTypes = db.getBuiltinTypes();

	}

	/**
	 * Initialize this column (from an uncreated table) based on the information
	 * from the given DBColumn. This will convert the column properties if
	 * necessary.
	 * 
	 * Returns array of error messages, or empty array if nothing wrong.
	 * 
	 */
	public ArrayList<String> initColumnFromDBColumn( DBColumn dbCol )
	{
		// Returned messages
		ArrayList<String> messages = new ArrayList<String>();

		// Convert the type name
		String typeName = convertASAToULDataType( dbCol.getBaseType() );

		// Whether a matching system default was found
		boolean isOK = false;

		// Set column name
		String name = dbCol.getName();
		setName( name );

		// Set type name
		if ( typeName != null )
		{
			// Name is ok
			setDataType( typeName, false );
		}
		else
		{
			messages.add( MessageText
					.format( SOSupport.getString( "COLUMN_ERRM_PASTE_DATA_TYPE" ), //$NON-NLS-1$
							new Object[] { _name, dbCol.getBaseType() } ) );
			// Bad name
			setDataType( DEFAULT_DATA_TYPE, false );
		}

		// Set size
		if ( _builtinTypes.hasSize( _dataType ) )
		{
			if (dbCol.getWidth() < 1)
			{
				// Add error message
				messages.add( MessageText
						.format( 
								SOSupport.getString( "COLUMN_ERRM_PASTE_SIZE_OUT_OF_RANGE" ), //$NON-NLS-1$
								new Object[] { _name } ) );
				setSize( (short)1 );
			}
			else if (dbCol.getWidth() > Short.MAX_VALUE)
			{
				// Add error message
				messages.add( MessageText
						.format( 
								SOSupport.getString( "COLUMN_ERRM_PASTE_SIZE_OUT_OF_RANGE" ), //$NON-NLS-1$
								new Object[] { _name } ) );
				setSize( Short.MAX_VALUE );
			}
			else
			{
				// OK
				setSize( (short)dbCol.getWidth() );
			}
		}

		// Set scale
		if ( _builtinTypes.hasScale( _dataType ) )
		{
			if (dbCol.getScale() < 0)
			{
				// Add error message
				messages.add( MessageText
						.format( 
								SOSupport.getString( "COLUMN_ERRM_PASTE_SCALE_OUT_OF_RANGE" ), //$NON-NLS-1$
								new Object[] { _name } ) );
				setScale( (short)0 );
			}
			else if (dbCol.getScale() > getSize())
			{
				// Add error message
				messages.add( MessageText
						.format( 
								SOSupport.getString( "COLUMN_ERRM_PASTE_SCALE_OUT_OF_RANGE" ), //$NON-NLS-1$
								new Object[] { _name } ) );
				setScale( getSize() );
			}
			else
			{
				// OK
				setScale( (short)dbCol.getScale() );
			}
		}

		// Set nullable
		setNullAllowed( dbCol.isNullAllowed() );

		// In addition to checking the existence of the DEFAULT in DBColumn,
		// a message is added when it is not usable.
		
		// Set default (DBColumn value types: 0 none, 1 user defined,
		// 2 system defined, 3 computed)
		if (dbCol.getValueType() == 0)
		{
			setValueType( NONE );
		}
		else if (dbCol.getValueType() == 1)
		{
			if (dbCol.isValueLiteralString())
			{
				setValueType( USER_DEFINED );
				setValue( dbCol.getValue() );
			}
			else
			{
				setValueType( NONE );
				setValue( DEFAULT_VALUE );
				// Message
				messages.add( MessageText
						.format( 
								SOSupport.getString( "COLUMN_ERRM_PASTE_USER_DEFINED_VAL" ), //$NON-NLS-1$
								new Object[] { _name, dbCol.getValue() } ) );
			}
		}
		else if (dbCol.getValueType() == 2)
		{
			// Is this system default valid?
			// Get possible defaults for the datatype
			isOK = false;
			String[] possibleDefaults = _builtinTypes.getSystemDefinedDefaults( _dataType );
			for (int i = 0; i < possibleDefaults.length; i++)
			{
				if (SQLAnyUtils.equals( possibleDefaults[i], dbCol.getValue() ))
				{
					// Found matching default
					setValue( dbCol.getValue() );
					setValueType( SYSTEM_DEFINED );					
					isOK = true;
					break;
				}
			}
			if (!isOK)
			{
				// System defined default not valid
				setValueType( NONE );
				setValue( DEFAULT_VALUE );
				// Message
				messages.add( MessageText
						.format( 
								SOSupport.getString( "COLUMN_ERRM_PASTE_SYS_DEFINED_VAL" ), //$NON-NLS-1$
								new Object[] { _name, dbCol.getValue() } ) );				
			}
		}
		else if (dbCol.getValueType() == 3)
		{
			// Computed values are not kept as defaults
			setValueType( NONE );
			setValue( DEFAULT_VALUE );
			// Message
			messages.add( MessageText
					.format( 
							SOSupport.getString( "COLUMN_ERRM_PASTE_COMPUTED_VAL" ), //$NON-NLS-1$
							new Object[] { _name, dbCol.getValue() } ) );			
		}
		setValueLiteralString( dbCol.isValueLiteralString() );
		return messages;
	}

	// =====
	// Getter/setter
	// =====

	public Table getTable()
	{
		return _table;
	}

	public void setTable( Table table )
	{
		if ( _isLoaded )
		{
			// May not change table once object is loaded
			return;
		}
		_table = table;
	}

	public long getTableId()
	{
		if ( !_isLoaded )
		{
			return 0;
		}
		return _tableId;
	}

	public long getObjectId()
	{
		if ( !_isLoaded )
		{
			return 0;
		}
		return _objectId;
	}

	public String getName()
	{
		return _name;
	}

	public void setName( String name )
	{
		_name = name;
	}

	public String getDataType()
	{
		return _dataType;
	}

	/**
	 * Returns this column's data type. If size/scale are appropriate for this
	 * type of column, they are returned in the string (assuming they are valid).
	 */
	public String getDisplayDataType()
	{
		return _builtinTypes.getDisplayTypeName( _dataType, _size, _scale );
	}

	public void setDataType( String dataType, boolean isConstructing )
	{
		if ( isConstructing
				&& !_builtinTypes.isBuiltinType( dataType ) )
		{
			// Builtin type only during construction
			// We nonetheless allow UD types to exist from the DB
			return;
		}
		_dataType = dataType;
	}

	public int getDomain()
	{
		return _domain;
	}

	public void setDomain( int domain )
	{
		_domain = domain;
	}

	public int getDomainInfo()
	{
		return _domainInfo;
	}

	public void setDomainInfo( int domainInfo )
	{
		_domainInfo = domainInfo;
	}

	public boolean isNullAllowed()
	{
		return _isNullAllowed;
	}

	public void setNullAllowed( boolean isNullAllowed )
	{
		_isNullAllowed = isNullAllowed;
		if ( isNullAllowed )
		{
			_isUnique = false;
			_isInPrimaryKey = false;
		}
	}

	public boolean isUnique()
	{
		return _isUnique;
	}

	public void setUnique( boolean isUnique )
	{
		_isUnique = isUnique;
		if ( isUnique )
		{
			_isNullAllowed = false;
		}
	}

	public boolean isInPrimaryKey()
	{
		return _isInPrimaryKey;
	}

	public boolean isAscending()
	{
		return _isAscending;
	}

	public void setAscending( boolean isAscending )
	{
		_isAscending = isAscending;
	}

	public void setInPrimaryKey( boolean isInPrimaryKey )
	{
		_isInPrimaryKey = isInPrimaryKey;
		if ( isInPrimaryKey )
		{
			_isNullAllowed = false;
		}
	}

	public byte getValueType()
	{
		return _valueType;
	}

	public void setValueType( byte valueType )
	{
		_valueType = valueType;
	}

	public String getValue()
	{
		return _value;
	}

	public void setValue( String value )
	{
		_value = value;
	}

	public boolean isValueLiteralString()
	{
		return _isValueLiteralString;
	}

	public void setValueLiteralString( boolean isValueLiteralString )
	{
		_isValueLiteralString = isValueLiteralString;
	}

	/**
	 * Whether the datatype of this column uses a size value.
	 * 
	 */
	public boolean hasSize()
	{
		return _dataType != null && _builtinTypes.hasSize( _dataType );
	}

	public short getSize()
	{
		return _size;
	}

	public void setSize( short size )
	{
		_size = size;
	}

	public boolean hasScale()
	{
		return _dataType != null && _builtinTypes.hasScale( _dataType );
	}

	public boolean isLong(){
		return _dataType != null && _builtinTypes.isLong( _dataType );
	}

	public short getScale()
	{
		return _scale;
	}

	public void setScale( short scale )
	{
		_scale = scale;
	}

	public boolean isModified()
	{
		return (!SQLAnyUtils.equals( _name, _nameCache ))
				|| (!SQLAnyUtils.equals( _dataType, _dataTypeCache ))
				|| (_builtinTypes.hasSize( _dataType ) && _size != _sizeCache)
				|| (_builtinTypes.hasScale( _dataType) && _scale != _scaleCache)
				|| (_isNullAllowed != _isNullAllowedCache)
				|| (_isUnique != _isUniqueCache)
				|| (_isInPrimaryKey != _isInPrimaryKeyCache)
				|| (_valueType != _valueTypeCache)
				|| (_valueType != NONE && !SQLAnyUtils.equals( _value, _valueCache ))
				|| (_valueType != NONE && _isValueLiteralString != _isValueLiteralStringCache);
	}

	public boolean isMarkedForDeletion()
	{
		return _isMarkedForDeletion;
	}

	public void setMarkedForDeletion( boolean isMarked )
	{
		_isMarkedForDeletion = isMarked;
	}

	/**
	 * Returns previous column name, or if nonexistant, current column name.
	 * 
	 */
	public String getCachedName()
	{
		return (_nameCache != null ? _nameCache : _name);
	}

	/**
	 * Whether a data type change or NULL/NOT NULL change requires the column to
	 * be dropped from the primary key.
	 * 
	 */
	public boolean mustDropPrimaryKeyToModify()
	{
		return _isInPrimaryKeyCache
				&& (!SQLAnyUtils.equals( _dataType, _dataTypeCache )
						|| (_builtinTypes.hasSize( _dataType ) && _size != _sizeCache) || (_builtinTypes.hasScale( _dataType ) && _scale != _scaleCache)
						|| _isNullAllowed);
	}

	/**
	 * Returns the column's SQL representation, as described for a CREATE TABLE
	 * statement.
	 * 
	 */
	public String getColumnSQL()
	{
		StringBuffer columnSQL = new StringBuffer( 128 );

		columnSQL.append( quoteIdentifier( _name ) );
		columnSQL.append( ' ' );
		
		if (_dataType != null && _dataType.length() > 0 && _builtinTypes.isBuiltinType( _dataType ))
		{
			columnSQL.append( _builtinTypes
					.getDisplayTypeName( _dataType, _size, _scale ) );
		}
		else
		{
			columnSQL.append( quoteIdentifier( _dataType ) );
		}
		columnSQL.append( _isNullAllowed ? " NULL" : " NOT NULL" ); //$NON-NLS-1$ //$NON-NLS-2$

		String valueSQL = _getValueSQL();
		if ( (valueSQL != null) && (valueSQL.length() > 0))
		{
			columnSQL.append( ' ' );
			columnSQL.append( valueSQL );
		}

		// Unique only if not in PK and only if table hasn't been created yet
		if ( _isUnique && !_isInPrimaryKey && !_table.isLoaded())
		{
			// Create column-wise UNIQUE constraint
			columnSQL.append( " UNIQUE" ); //$NON-NLS-1$
		}

		return columnSQL.toString();
	}

	// =====
	// DatabaseObject implementation
	// =====

	public void load() throws SQLException
	{
		SQLQuery query = createQuery();
		try
		{
			query.open( ColumnSet.getQueryStatement( _database, _table
					.getName(), _name ) );
			query.next();
			load( query );
		}
		finally
		{
			query.close();
		}
	}

	public void load( SQLQuery query ) throws SQLException
	{
		_tableId = query.getLong( 1 );
		_objectId = query.getLong( 2 );
		_name = query.getString( 3 );
		_domain = query.getInt( 4 );
		_domainInfo = query.getInt( 5 );
		_isNullAllowed = query.isYes( 6 );
		String defaultStr = query.getString( 7 );
		// The catalog stores the default without a leading "current ";
		// convert it to its displayed form
		defaultStr = getDefaultFromStr( defaultStr );
		char pkOrder = query.getChar( 8 );
		boolean isUnique = query.isYes( 9 );
		assert (pkOrder == '\u0000' || pkOrder == 'A' || pkOrder == 'D');
		if ( pkOrder != '\0' )
		{
			setInPrimaryKey( true );
			setAscending( pkOrder == 'A' );
		}
		else
		{
			setInPrimaryKey( false );
		}
		setUnique( isUnique );

		if ( _domain >= 0 && _domain < 30 )
		{
			_dataType = BuiltinTypes.mapDomainIdToType( _domain );
			if ( SQLAnyUtils.equals( _dataType, "" ) )
			{
				return;
			}

			if ( _builtinTypes.hasScale( _dataType )
					&& _builtinTypes.hasSize( _dataType ) )
			{
				_size = (short) (_domainInfo % 256);
				_scale = (short) (_domainInfo >> 8);
			}
			else if ( _builtinTypes.hasSize( _dataType ) )
			{
				_size = (short) _domainInfo;
				_scale = 0; // Shouldn't make a difference
			}
			else
			{
				_size = 0; // Shouldn't make a difference
				_scale = 0; // Shouldn't make a difference
			}
		}

		if ( defaultStr == null )
		{
			// No default
			_valueType = NONE;
			_value = null;
			_isValueLiteralString = false;
		}
		else if ( _builtinTypes.isDefaultSystemDefined( _dataType,
				defaultStr ) )
		{
			// System built in default
			_valueType = SYSTEM_DEFINED;
			_value = defaultStr;
			_isValueLiteralString = false;

		}
		else
		{
			// User defined default. Value either literal string or numeric
			_valueType = USER_DEFINED;
			int len = 0;
			if ( (len = defaultStr.length()) > 1
					&& defaultStr.charAt( 0 ) == '\''
					&& defaultStr.charAt( len - 1 ) == '\'' )
			{
				// Default is a literal string. Strip quotes
				_value = _database.unquoteString( defaultStr );
				_isValueLiteralString = true;
			}
			else
			{
				// Default is numeric; ready to go
				_value = defaultStr;
				_isValueLiteralString = false;
			}
		}
		_isLoaded = true;
	}

	public void create() throws SQLException
	{
		if ( !_table.isLoaded() )
		{
			// Column can be created only on table once is loaded (created)
			return;
		}
		_executeAddColumn();
		load();
	}

	public void beginModify()
	{
		_nameCache = _name;
		_dataTypeCache = _dataType;
		_sizeCache = _size;
		_scaleCache = _scale;
		_isNullAllowedCache = _isNullAllowed;
		_isUniqueCache = _isUnique;
		_isInPrimaryKeyCache = _isInPrimaryKey;
		_valueTypeCache = _valueType;
		_valueCache = _value;
		_isValueLiteralStringCache = _isValueLiteralString;
	}

	public boolean doModify() throws SQLException
	{
		if (!_executeRenameColumn() & !_executeModifyDataType()
				& !_executeModifyNullsAndUnique() & !_executeAlterValue())
		{
			return false;
		}
		load();
		return true;
	}

	public void cancelModify()
	{
		_name = _nameCache;
		_dataType = _dataTypeCache;
		_size = _sizeCache;
		_scale = _scaleCache;
		_isNullAllowed = _isNullAllowedCache;
		_isUnique = _isUniqueCache;
		_isInPrimaryKey = _isInPrimaryKeyCache;
		_valueType = _valueTypeCache;
		_value = _valueCache;
		_isValueLiteralString = _isValueLiteralStringCache;
	}

	public void delete() throws SQLException
	{
		_executeDropUnique();
		_executeDropColumn();
	}

	public Column duplicate() throws SQLException
	{
		Column duplicate = new Column( _database, _table );
		duplicate.setName( _name );
		duplicate.setDataType( _dataType, false );
		duplicate.setSize( _size );
		duplicate.setScale( _scale );
		duplicate.setNullAllowed( _isNullAllowed );
		duplicate.setUnique( _isUnique );
		duplicate.setValueType( _valueType );
		duplicate.setValue( _value );
		duplicate.setValueLiteralString(_isValueLiteralString );
		return duplicate;
	}

	public String getScript() throws SQLException
	{
		String script = SQLAnyUtils.buildScript( new String[] {
			_getAddColumnStatement()
		} );
		return script;
	}

	// =====
	// Helper methods
	// =====

	private String getDefaultFromStr( String defStr )
	{
		String autoIncStr = "global autoincrement";
		String ret = null;

		if ( SQLAnyUtils.equals( defStr, "time" )
				|| SQLAnyUtils.equals( defStr, "timestamp" )
				|| SQLAnyUtils.equals( defStr, "date" ) )
		{
			ret = CURRENT_STR + " " + defStr;
		}
		else if ( SQLAnyUtils.equals( defStr, "newid" ) )
		{
			// Display as function with parens
			ret = defStr + "()";
		}
		else if ( SQLAnyUtils.equals( defStr, "utctimestamp" ) )
		{
			// Add "current" string
			ret = CURRENT_STR + " " + "UTC" + " timestamp";
		}
		else if ( defStr != null )
		{
			ret = defStr;

			// Put the global autoincrement argument in parens
			if ( defStr.indexOf( autoIncStr ) != -1
					&& defStr.length() != autoIncStr.length() )
			{
				String temp = defStr
						.substring( autoIncStr.length() ).trim();
				ret = autoIncStr + "(" + temp + ")";
			}
		}

		return ret;
	}

	/**
	 * Returns the column default value in SQL form for inclusion in a CREATE
	 * TABLE statement.
	 * 
	 */
	private String _getValueSQL()
	{
		if ( _value == null || (_value.length() == 0 && !_isValueLiteralString) )
		{
			_valueType = NONE;
		}

		// Return the associated value
		switch (_valueType)
		{
		case USER_DEFINED:
			return "DEFAULT " + (_isValueLiteralString ? quoteString( _value ) : _value );
		case SYSTEM_DEFINED:
			return "DEFAULT " + _value;
		case NONE:
		default:
			return null;
		}
	}

	private void _executeAddColumn() throws SQLException
	{
		execute( _getAddColumnStatement() );
	}

	private String _getAddColumnStatement()
	{
		StringBuffer addColumnSQL = new StringBuffer( 128 );
		addColumnSQL.append( "ALTER TABLE " );
		addColumnSQL.append( quoteIdentifier( _table.getName() ) );
		addColumnSQL.append( " ADD " );
		addColumnSQL.append( getColumnSQL() );
		return addColumnSQL.toString();
	}

	private boolean _executeRenameColumn() throws SQLException
	{
		if ( SQLAnyUtils.equals( _name, _nameCache ) )
		{
			return false;
		}

		StringBuffer renameColumnSQL = new StringBuffer( 128 );
		renameColumnSQL.append( "ALTER TABLE " );
		renameColumnSQL.append( quoteIdentifier( _table.getName() ) );
		renameColumnSQL.append( " RENAME " );
		renameColumnSQL.append( quoteIdentifier( _nameCache ) );
		renameColumnSQL.append( " TO " );
		renameColumnSQL.append( quoteIdentifier( _name ) );
		execute( renameColumnSQL.toString() );

		_nameCache = _name;

		return true;
	}

	private boolean _executeModifyDataType() throws SQLException
	{
		if ( SQLAnyUtils.equals( _dataType, _dataTypeCache )
				&& (!_builtinTypes.hasSize( _dataType ) || _size == _sizeCache)
				&& (!_builtinTypes.hasScale( _dataType ) || _scale == _scaleCache) )
		{
			return false;
		}

		if ( _isUniqueCache )
		{
			_executeDropUnique();
		}

		StringBuffer modifyDataTypeSQL = new StringBuffer( 128 );
		modifyDataTypeSQL.append( "ALTER TABLE " );
		modifyDataTypeSQL.append( quoteIdentifier( _table.getName() ) );
		modifyDataTypeSQL.append( " ALTER " );
		modifyDataTypeSQL.append( quoteIdentifier( _name ) );
		modifyDataTypeSQL.append( ' ' );
		
		if ( _builtinTypes.isBuiltinType( _dataType ))
		{
			modifyDataTypeSQL.append( _builtinTypes.getDisplayTypeName( 
					_dataType, _size, _scale ));
		}
		else
		{
			// UD Types
			modifyDataTypeSQL.append( quoteIdentifier( _dataType ));
		}
		execute( modifyDataTypeSQL.toString() );

		_dataTypeCache = _dataType;
		_sizeCache = _size;
		_scaleCache = _scale;

		return true;
	}

	private void _executeDropUnique() throws SQLException
	{
		if ( !_isUniqueCache )
		{
			return;
		}

		StringBuffer dropIndexSQL = new StringBuffer( 128 );

		SQLQuery uniqueQuery = createQuery();
		String uniqueName = null;
		// Drop matching unique indexes until none is left
		do
		{
			uniqueName = null;
			try
			{
				uniqueQuery.open( MessageText.format( SQL_SELECT_UNIQUE,
						new Object[] { Long.valueOf( _tableId ), Long.valueOf( _objectId ) } ) );
				if ( uniqueQuery.next() )
				{
					uniqueName = uniqueQuery.getString( 1 );
				}
			}
			finally
			{
				uniqueQuery.close();
			}
			if ( uniqueName != null && uniqueName.length() > 0 )
			{
				dropIndexSQL.setLength( 0 );
				dropIndexSQL.append( "DROP INDEX " );
				dropIndexSQL.append( quoteIdentifier( _table.getName() ) );
				dropIndexSQL.append( "." );
				dropIndexSQL.append( quoteIdentifier( uniqueName ) );

				execute( dropIndexSQL.toString() );
			}
		} while (uniqueName != null && uniqueName.length() > 0);

		_isUniqueCache = false;
	}

	private boolean _executeModifyNullsAndUnique() throws SQLException
	{
		if ( _isNullAllowed == _isNullAllowedCache
				&& _isUnique == _isUniqueCache )
		{
			return false;
		}

		if ( !_isNullAllowed && _isNullAllowedCache )
		{
			StringBuffer modifyNullAllowedSQL = new StringBuffer( 128 );
			modifyNullAllowedSQL.append( "ALTER TABLE " );
			modifyNullAllowedSQL.append( quoteIdentifier( _table.getName() ) );
			modifyNullAllowedSQL.append( " ALTER " );
			modifyNullAllowedSQL.append( quoteIdentifier( _name ) );
			modifyNullAllowedSQL.append( " NOT NULL" );
			execute( modifyNullAllowedSQL.toString() );

			_isNullAllowedCache = false;
		}

		if ( _isUnique != _isUniqueCache )
		{
			if ( _isUnique )
			{
				StringBuffer modifyUniqueSQL = new StringBuffer( 128 );
				modifyUniqueSQL.append( "ALTER TABLE " );
				modifyUniqueSQL.append( quoteIdentifier( _table.getName() ) );
				modifyUniqueSQL.append( " ADD UNIQUE ( " );
				modifyUniqueSQL.append( quoteIdentifier( _name ) );
				modifyUniqueSQL.append( " )" );
				execute( modifyUniqueSQL.toString() );

				_isUniqueCache = _isUnique;
			}
			else
			{
				_executeDropUnique();
			}
		}

		if ( _isNullAllowed && !_isNullAllowedCache )
		{
			StringBuffer modifyNullAllowedSQL = new StringBuffer( 128 );
			modifyNullAllowedSQL.append( "ALTER TABLE " );
			modifyNullAllowedSQL.append( quoteIdentifier( _table.getName() ) );
			modifyNullAllowedSQL.append( " ALTER " );
			modifyNullAllowedSQL.append( quoteIdentifier( _name ) );
			modifyNullAllowedSQL.append( " NULL" );
			execute( modifyNullAllowedSQL.toString() );

			_isNullAllowedCache = true;
		}

		return true;
	}

	private boolean _executeAlterValue() throws SQLException
	{
		if ( (_valueType == NONE && _valueTypeCache == NONE)
				|| (_valueType == _valueTypeCache
						&& SQLAnyUtils.equals( _value, _valueCache ) 
						&& _isValueLiteralString == _isValueLiteralStringCache) )
		{
			return false;
		}
		if ( _value == null
				|| (_value.length() == 0 && !_isValueLiteralString) )
		{
			_valueType = NONE;
		}

		StringBuffer alterDefaultSQL = null;
		switch (_valueType)
		{
		case USER_DEFINED:
			alterDefaultSQL = new StringBuffer( 128 );
			alterDefaultSQL.append( "ALTER TABLE " );
			alterDefaultSQL.append( quoteIdentifier( _table.getName() ) );
			alterDefaultSQL.append( " ALTER " );
			alterDefaultSQL.append( quoteIdentifier( _name ) );
			alterDefaultSQL.append( " DEFAULT " );
			alterDefaultSQL.append( _isValueLiteralString ? quoteString( _value ) : _value );
			execute( alterDefaultSQL.toString() );

			_valueTypeCache = USER_DEFINED;
			_valueCache = _value;
			_isValueLiteralStringCache = _isValueLiteralString;
			break;
		case SYSTEM_DEFINED:
			alterDefaultSQL = new StringBuffer( 128 );
			alterDefaultSQL.append( "ALTER TABLE " );
			alterDefaultSQL.append( quoteIdentifier( _table.getName() ) );
			alterDefaultSQL.append( " ALTER " );
			alterDefaultSQL.append( quoteIdentifier( _name ) );
			alterDefaultSQL.append( " DEFAULT " );
			alterDefaultSQL.append( _value );
			execute( alterDefaultSQL.toString() );

			_valueTypeCache = SYSTEM_DEFINED;
			_valueCache = _value;
			_isValueLiteralStringCache = false;
			break;
		case NONE:
			if ( _valueTypeCache == USER_DEFINED
					|| _valueTypeCache == SYSTEM_DEFINED )
			{
				alterDefaultSQL = new StringBuffer( 128 );
				alterDefaultSQL.append( "ALTER TABLE " );
				alterDefaultSQL.append( quoteIdentifier( _table.getName() ) );
				alterDefaultSQL.append( " ALTER " );
				alterDefaultSQL.append( quoteIdentifier( _name ) );
				alterDefaultSQL.append( " DEFAULT NULL" );
				execute( alterDefaultSQL.toString() );

				_valueTypeCache = NONE;
				_valueCache = null;
				_isValueLiteralStringCache = false;
			}
			break;
		}
		return true;
	}

	private void _executeDropColumn() throws SQLException
	{
		StringBuffer dropColumnSQL = new StringBuffer( 128 );
		dropColumnSQL.append( "ALTER TABLE " );
		dropColumnSQL.append( quoteIdentifier( _table.getName() ) );
		dropColumnSQL.append( " DROP " );
		dropColumnSQL.append( quoteIdentifier( _name ) );
		execute( dropColumnSQL.toString() );
	}
	
	/*
	 * Convert the ASA CIDomain type name to a more-or-less legal UL data type.
	 * Returns null if no conversion possible.
	 */
	private String convertASAToULDataType( String toMap )
	{
		String converted = toMap.toLowerCase();
		if (_builtinTypes.isBuiltinType( converted ))
		{
			// name works
			return converted;
		}
		else if (SQLAnyUtils.equals( converted.toLowerCase(), "char" ))
		{
			// map char to varchar
			return "varchar";
		}
		else if (SQLAnyUtils.equals( converted.toLowerCase(), "decimal" ))
		{
			// map decimal to numeric
			return "numeric";
		}
		else if (SQLAnyUtils.equals( converted.toLowerCase(), "varbinary" ))
		{
			// map varbinary to binary
			return "binary";
		}
		return null;
	}
}
