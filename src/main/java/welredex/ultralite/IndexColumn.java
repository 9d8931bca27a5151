package welredex.ultralite;

import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

/**
 *   represents a column of an index in a ULTRALITE database.
 * <P>Index columns are created and dropped with their index: the
 * columns of an index are changed by creating the index again.</P>
 *
 * @see Index
 * @see IndexColumnSet
 */
public class IndexColumn extends DatabaseObject {
    private Index               _index;
    private long                _id;
    private String              _name;
    private String              _oldName;
    private short               _sequence;
    private boolean             _isAscending = true;
    private String              _primaryName;

    // Attributes of the table column
    private int                 _domain;
    private int                 _domainInfo;
    private boolean             _isNullAllowed;
    private boolean             _isUnique;
    private boolean             _isInPrimaryKey;

    /**
     * Initializes a new IndexColumn instance.
     * @param database the parent database
     * @param index the index of the column
     */
    public IndexColumn( Database database, Index index ) {
        super( database );
        _index = index;
    }

    /**
     * Gets the id of the table column.
     */
    public long getId() {
        if( !_isLoaded )
            return 0;
        return _id;
    }

    public String getName() {
        return _name;
    }

    /**
     * Sets the name of the column, and its old name.
     */
    public void setName( String name ) {
        _name = name;
        _oldName = name;
    }

    /**
     * Sets the name of the column and keeps the old name.
     */
    public void rename( String name ) {
        _name = name;
    }

    /**
     * Gets the name the column had before rename().
     */
    public String getOldName() {
        return _oldName;
    }

    public void resetOldName() {
        _oldName = _name;
    }

    /**
     * Gets the position of the column in the index, starting at 0.
     */
    public short getSequence() {
        return _sequence;
    }

    public void setSequence( short sequence ) {
        _sequence = sequence;
    }

    public boolean isAscending() {
        return _isAscending;
    }

    public void setAscending( boolean isAscending ) {
        _isAscending = isAscending;
    }

    /**
     * Gets the referenced column of a foreign key column.
     */
    public String getPrimaryName() {
        return _primaryName;
    }

    public void setPrimaryName( String primaryName ) {
        _primaryName = primaryName;
    }

    public String getDisplayDataType() {
        String dataType = BuiltinTypes.mapDomainIdToType( _domain );
        BuiltinTypes builtinTypes = _database.getBuiltinTypes();
        short size = 0;
        short scale = 0;

        if( builtinTypes.hasScale( dataType ) && builtinTypes.hasSize( dataType ) ) {
            size = (short) ( _domainInfo % 256 );
            scale = (short) ( _domainInfo >> 8 );
        } else if( builtinTypes.hasSize( dataType ) ) {
            size = (short) _domainInfo;
        }
        return builtinTypes.getDisplayTypeName( dataType, size, scale );
    }

    public boolean isNullAllowed() {
        return _isNullAllowed;
    }

    public boolean isUnique() {
        return _isUnique;
    }

    public boolean isInPrimaryKey() {
        return _isInPrimaryKey;
    }

    /**
     * Loads the properties from the database.
     * @exception SQLException an error occurred loading the properties.
     */
    public void load() throws SQLException {
        SQLQuery query = createQuery();
        try {
            query.open( IndexColumnSet.getQueryStatement( _database, _index.getTableName(), _index.getName(), _name ) );
            query.next();
            load( query );
        } finally {
            query.close();
        }
    }

    /**
     * Loads the properties from the database using the specified SQLQuery instance.
     * @param query an SQLQuery instance set to a row of an IndexColumnSet.
     * @exception SQLException an error occurred loading the properties.
     */
    public void load( SQLQuery query ) throws SQLException {
        _id             = query.getLong( IndexColumnSet.RSC_ID );
        _name           = query.getString( IndexColumnSet.RSC_NAME );
        _oldName        = _name;
        _sequence       = query.getShort( IndexColumnSet.RSC_SEQUENCE );
        _isAscending    = query.getChar( IndexColumnSet.RSC_ORDER ) != 'D';
        _primaryName    = query.getString( IndexColumnSet.RSC_PRIMARY_NAME );
        _domain         = query.getInt( IndexColumnSet.RSC_DOMAIN );
        _domainInfo     = query.getInt( IndexColumnSet.RSC_DOMAIN_INFO );
        _isNullAllowed  = query.isYes( IndexColumnSet.RSC_NULLS );
        _isInPrimaryKey = query.isYes( IndexColumnSet.RSC_IN_PRIMARY_KEY );
        _isUnique       = query.isYes( IndexColumnSet.RSC_UNIQUE );
        _isLoaded       = true;
    }

    /**
     * Index columns are created with their index.
     * @exception SQLException always
     */
    public void create() throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public void beginModify() {
    }

    /**
     * Index columns are changed by creating their index again.
     * @return false
     */
    public boolean doModify() throws SQLException {
        return false;
    }

    public void cancelModify() {
    }

    /**
     * Index columns are dropped with their index.
     * @exception SQLException always
     */
    public void delete() throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public IndexColumn duplicate() throws SQLException {
        IndexColumn column = new IndexColumn( _database, _index );
        column.setName( _name );
        column.setSequence( _sequence );
        column.setAscending( _isAscending );
        column.setPrimaryName( _primaryName );
        return column;
    }

    /**
     * Index columns have no SQL of their own.
     * @return null
     */
    public String getScript() throws SQLException {
        return null;
    }
}
