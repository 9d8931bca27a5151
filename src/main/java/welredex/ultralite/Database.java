package welredex.ultralite;

import com.sybase.asa.logon.UltraLiteConnectionInfo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *   represents a connected ULTRALITE database.
 * <P>The Database is the root of the schema objects: it gives the sets of
 * tables, publications, synchronization profiles and users, and runs
 * the SQL of all objects on its connection.</P>
 * <P>The properties that do not change while the database is connected
 * are read once, when the Database is created.</P>
 *
 * @see ULConnection#createDatabaseFromConnection
 * @see DatabaseObject
 */
public class Database {

    // Properties read at connection (DB_PROPERTY names)
    private static final String[] CACHED_PROPERTIES = {
        "Name", "File", "Encryption", "PageSize", "CharSet", "Collation", "CaseSensitive", "MaxHashSize"
    };

    // Database level properties: DB_PROPERTY name, description key
    private static final String[][] DATABASE_LEVEL_PROPERTIES = {
        { "CaseSensitive",                      "PROPERTY_DESC_CASE_SENSITIVE" },
        { "CharSet",                            "PROPERTY_DESC_CHAR_SET" },
        { "ChecksumLevel",                      "PROPERTY_DESC_CHECKSUM_LEVEL" },
        { "Collation",                          "PROPERTY_DESC_COLLATION" },
        { "date_format",                        "PROPERTY_DESC_DATE_FORMAT" },
        { "date_order",                         "PROPERTY_DESC_DATE_ORDER" },
        { "Encryption",                         "PROPERTY_DESC_ENCRYPTION" },
        { "File",                               "PROPERTY_DESC_FILE" },
        { "global_database_id",                 "PROPERTY_DESC_GLOBAL_DB_ID" },
        { "SyncIdentity",                       "PROPERTY_DESC_IDENTITY" },
        { "SyncIdentityPassword",               "PROPERTY_DESC_IDENTITY_PASSWORD" },
        { "MaxHashSize",                        "PROPERTY_DESC_MAX_HASH_SIZE" },
        { "Name",                               "PROPERTY_DESC_NAME" },
        { "nearest_century",                    "PROPERTY_DESC_NEAREST_CENTURY" },
        { "PageSize",                           "PROPERTY_DESC_PAGE_SIZE" },
        { "precision",                          "PROPERTY_DESC_PRECISION" },
        { "ml_remote_id",                       "PROPERTY_DESC_REMOTE_ID" },
        { "scale",                              "PROPERTY_DESC_SCALE" },
        { "time_format",                        "PROPERTY_DESC_TIME_FORMAT" },
        { "timestamp_format",                   "PROPERTY_DESC_TIMESTAMP_FORMAT" },
        { "timestamp_with_time_zone_format",    "PROPERTY_DESC_TIMESTAMP_TZ_FORMAT" },
        { "timestamp_increment",                "PROPERTY_DESC_TIMESTAMP_INCREMENT" },
        { "SyncCertificates",                   "PROPERTY_DESC_TRUSTED_CERTIFICATES" }
    };

    // Options that can be set with SET OPTION, and their DatabaseOption flags
    private static final String[] OPTION_NAMES = {
        "global_database_id", "ml_remote_id", "commit_flush_count", "commit_flush_timeout"
    };
    private static final int[] OPTION_FLAGS = {
        0, DatabaseOption.OPT_TYPE_STRING | DatabaseOption.OPT_ALLOWS_UNSET, 0, 0
    };

    // Encryption property values; the index is the encryption type
    private static final String[] ENCRYPTION_TYPES = { "None", "Simple", "AES", "AES_FIPS" };

    private static final Pattern DBKEY_PATTERN =
        Pattern.compile( "(?i)(?:^|;)\\s*DBKEY\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^;]*)" );

    private ULConnection        _ulConnection;

    private String              _name;
    private String              _fileName;
    private String              _encryption;
    private int                 _pageSize;
    private String              _charSet;
    private String              _collation;
    private boolean             _isCaseSensitive;
    private int                 _maxHashSize;

    private BuiltinTypes        _builtinTypes;
    private DatabaseOption[]    _options;

    /**
     * Initializes a new Database instance and reads its properties.
     * @param ulConnection the connection to the database
     * @exception SQLException an error occurred reading the properties.
     */
    Database( ULConnection ulConnection ) throws SQLException {
        _ulConnection = ulConnection;

        String[] values = _getProperties( CACHED_PROPERTIES );
        _name               = values[0];
        _fileName           = values[1];
        _encryption         = values[2];
        _pageSize           = _parseInt( values[3] );
        _charSet            = values[4];
        _collation          = values[5];
        _isCaseSensitive    = "On".equalsIgnoreCase( values[6] );
        _maxHashSize        = _parseInt( values[7] );

        _builtinTypes = new BuiltinTypes( this );
    }

    //------------------------------------------------------------------------
    // Properties

    public String getName() {
        return _name;
    }

    /**
     * Gets the user id of this connection; null if connected without one.
     */
    public String getCurrentUser() {
        return getConnectionInfo().userName;
    }

    public ULConnection getULConnection() {
        return _ulConnection;
    }

    public Connection getConnection() {
        return _ulConnection.getConnection();
    }

    public UltraLiteConnectionInfo getConnectionInfo() {
        return _ulConnection.getConnectionInfo();
    }

    public String getFileName() {
        return _fileName;
    }

    /**
     * Gets the encryption: 0 none, 1 simple, 2 AES, 3 AES FIPS, -1 unknown.
     */
    public int getEncryptionType() {
        return _getEncryptionType( _encryption );
    }

    /**
     * Gets the encryption key the database was opened with, or null.
     */
    public String getEncryptionKey() {
        Matcher m = DBKEY_PATTERN.matcher( getConnectionInfo().getConnectionString() );
        if( !m.find() )
            return null;

        String key = m.group( 1 ).trim();
        if( key.length() > 1 && ( key.charAt( 0 ) == '"' || key.charAt( 0 ) == '\'' ) )
            key = key.substring( 1, key.length() - 1 );
        return key;
    }

    /**
     * Gets the page size; 0 if unknown.
     */
    public int getPageSize() {
        return _pageSize;
    }

    public String getCharSet() {
        return _charSet;
    }

    public String getCollationLabel() {
        return _collation;
    }

    public boolean isCaseSensitive() {
        return _isCaseSensitive;
    }

    /**
     * Gets the default maximum hash size of new indexes.
     */
    public int getMaxHashSize() {
        return _maxHashSize;
    }

    /**
     * Gets the number of connections to the database now.
     */
    public int getConnectionCount() throws SQLException {
        return _parseInt( _getProperties( new String[] { "ConnCount" } )[0] );
    }

    /**
     * Gets the properties shown for the database, read now.
     */
    public ULProperty[] getDatabaseLevelProperties() throws SQLException {
        String[] names = new String[DATABASE_LEVEL_PROPERTIES.length];
        for( int i = 0; i < names.length; i++ )
            names[i] = DATABASE_LEVEL_PROPERTIES[i][0];

        String[] values = _getProperties( names );
        ULProperty[] properties = new ULProperty[names.length];

        for( int i = 0; i < names.length; i++ ) {
            String value = values[i];
            if( names[i].equals( "Encryption" ) ) {
                int type = _getEncryptionType( value );
                switch( type ) {
                case 0:
                    value = SOSupport.getString( "PROPERTY_LABL_ENCRYPTION_NONE" );
                    break;
                case 1:
                    value = SOSupport.getString( "PROPERTY_LABL_ENCRYPTION_SIMPLE" );
                    break;
                case 2:
                case 3:
                    value = ENCRYPTION_TYPES[type];
                    break;
                default:
                    value = SOSupport.getString( "PROPERTY_LABL_UNKNOWN_PARENTHESIZED" );
                }
            }
            properties[i] = new ULProperty( names[i], SOSupport.getString( DATABASE_LEVEL_PROPERTIES[i][1] ), value );
        }
        return properties;
    }

    /**
     * Gets the options that can be set on the database.
     * <P>If the values cannot be read, the options have no value.</P>
     * @param reload true to read the values again
     */
    public DatabaseOption[] getDatabaseOptions( boolean reload ) {
        if( _options != null && !reload )
            return _options;

        String[] values;
        try {
            values = _getProperties( OPTION_NAMES );
        } catch( SQLException e ) {
            values = new String[OPTION_NAMES.length];
        }

        _options = new DatabaseOption[OPTION_NAMES.length];
        for( int i = 0; i < OPTION_NAMES.length; i++ )
            _options[i] = new DatabaseOption( this, OPTION_NAMES[i], values[i], OPTION_FLAGS[i] );
        return _options;
    }

    /**
     * Gets the user tables with their columns, sorted by name.
     */
    public Iterator<ERDiagramTable> getERDiagramInformation() throws SQLException {
        ArrayList<ERDiagramTable> erTables = new ArrayList<ERDiagramTable>();
        TableSet tables = getTables();

        tables.open();
        while( tables.hasNext() ) {
            Table table = tables.next();
            if( table.isSystemTable() )
                continue;

            ArrayList<ERDiagramColumn> erColumns = new ArrayList<ERDiagramColumn>();
            for( Column column : table.getColumns( false ) ) {
                erColumns.add( new ERDiagramColumn( column.getObjectId(), column.getName(),
                                                    column.getDisplayDataType(), column.isInPrimaryKey() ) );
            }
            erTables.add( new ERDiagramTable( table.getId(), table.getName(), erColumns ) );
        }
        tables.close();

        Collections.sort( erTables );
        return erTables.iterator();
    }

    /**
     * Gets the foreign keys between the tables.
     */
    public Iterator<ERDiagramForeignKey> getERDiagramConnections() throws SQLException {
        ArrayList<ERDiagramForeignKey> foreignKeys = new ArrayList<ERDiagramForeignKey>();
        IndexSet indexes = new IndexSet( this );

        indexes.open();
        while( indexes.hasNext() ) {
            Index index = indexes.next();
            if( index.getIndexType() == Index.TYPE_FOREIGN_KEY )
                foreignKeys.add( new ERDiagramForeignKey( index.getName(), index.getTableName(), index.getPrimaryTableName() ) );
        }
        indexes.close();

        return foreignKeys.iterator();
    }

    public BuiltinTypes getBuiltinTypes() {
        return _builtinTypes;
    }

    //------------------------------------------------------------------------
    // Object sets

    public TableSet getTables() {
        return new TableSet( this );
    }

    public PublicationSet getPublications() {
        return new PublicationSet( this );
    }

    public SyncProfileSet getSyncProfiles() {
        return new SyncProfileSet( this );
    }

    public UserSet getUsers() {
        return new UserSet( this );
    }

    //------------------------------------------------------------------------
    // SQL

    public SQLQuery createQuery() {
        return new SQLQuery( getConnection() );
    }

    public Statement createStatement() throws SQLException {
        return getConnection().createStatement();
    }

    public PreparedStatement prepareStatement( String statement ) throws SQLException {
        return getConnection().prepareStatement( statement );
    }

    /**
     * Executes a statement without commit.
     * @return the update count
     */
    public int execute( String query ) throws SQLException {
        return execute( query, null );
    }

    /**
     * Executes a statement on the given Statement (a new one if null), without commit.
     * @return the update count
     */
    public int execute( String query, Statement statement ) throws SQLException {
        return _ulConnection.executeUpdate( query, statement );
    }

    public void executeWithCommit( String query ) throws SQLException {
        execute( query );
        commit();
    }

    /**
     * Checks a statement by preparing it.
     * @return null if the statement is correct, else the error message
     */
    public String checkSyntax( String query ) {
        try {
            prepareStatement( query ).close();
        } catch( SQLException e ) {
            return e.getMessage();
        }
        return null;
    }

    /**
     * Prepares a string for use between single quotes.
     */
    public String prepareString( String str ) {
        return str.replace( "'", "''" );
    }

    public String quoteString( String str ) {
        return "'" + prepareString( str ) + "'";
    }

    /**
     * Removes the quotes of a quoted string.
     */
    public String unquoteString( String str ) {
        if( str == null || str.length() < 2 || str.charAt( 0 ) != '\'' || str.charAt( str.length() - 1 ) != '\'' )
            return str;
        return str.substring( 1, str.length() - 1 ).replace( "''", "'" );
    }

    /**
     * Prepares an identifier for use between double quotes.
     */
    public String prepareIdentifier( String identifier ) {
        return identifier.replace( "\"", "\"\"" );
    }

    public String quoteIdentifier( String identifier ) {
        return "\"" + prepareIdentifier( identifier ) + "\"";
    }

    //------------------------------------------------------------------------
    // Connection

    public void commit() throws SQLException {
        getConnection().commit();
    }

    public void rollback() throws SQLException {
        getConnection().rollback();
    }

    public boolean isConnected() {
        try {
            return !getConnection().isClosed();
        } catch( SQLException e ) {
            return false;
        }
    }

    /**
     * Closes the connection and removes the database from the open databases.
     */
    public void disconnect() {
        try {
            getConnection().close();
        } catch( SQLException e ) {
        }
        ULConnection.removeDatabase( this );
    }

    //------------------------------------------------------------------------
    // Private methods

    // Reads the values of database properties with DB_PROPERTY.
    private String[] _getProperties( String[] names ) throws SQLException {
        StringBuilder sql = new StringBuilder( 64 );
        sql.append( "SELECT " );
        for( int i = 0; i < names.length; i++ ) {
            if( i > 0 )
                sql.append( ", " );
            sql.append( "DB_PROPERTY( " ).append( quoteString( names[i] ) ).append( " )" );
        }

        String[] values = new String[names.length];
        SQLQuery query = createQuery();
        try {
            query.open( sql.toString() );
            if( query.next() ) {
                for( int i = 0; i < names.length; i++ )
                    values[i] = query.getString( i + 1 );
            }
        } finally {
            query.close();
        }
        return values;
    }

    private static int _getEncryptionType( String encryption ) {
        for( int i = 0; i < ENCRYPTION_TYPES.length; i++ ) {
            if( ENCRYPTION_TYPES[i].equalsIgnoreCase( encryption ) )
                return i;
        }
        return -1;
    }

    private static int _parseInt( String value ) {
        if( value == null )
            return 0;
        try {
            return Integer.parseInt( value.trim() );
        } catch( NumberFormatException e ) {
            return 0;
        }
    }
}
