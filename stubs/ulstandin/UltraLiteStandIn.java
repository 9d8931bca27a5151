// Stand-in for the UltraLite engine and its JDBC driver (ultralite.md section 4): an UltraLite database
// is an H2 database that is exactly the DBF file (ULFilePath), its users are H2's users and DBKEY is the
// key of H2's AES file encryption. connect() opens a database for an UltraLite connection string and
// gives a ConnectionProxy; create() makes a new database as the maker's create tool does, with the
// creation parameters kept as the DB_PROPERTY values they are read back as.
package ulstandin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.api.ErrorCode;
import org.h2.store.fs.FilePath;

public class UltraLiteStandIn
{
    // creation parameter, DB_PROPERTY name it is kept under, UltraLite's default
    private static final String[][] PARAMETERS = {
        { "page_size",                          "PageSize",                         "4096" },
        { "checksum_level",                     "ChecksumLevel",                    "0" },
        { "max_hash_size",                      "MaxHashSize",                      "4" },
        { "date_format",                        "date_format",                      "YYYY-MM-DD" },
        { "date_order",                         "date_order",                       "YMD" },
        { "nearest_century",                    "nearest_century",                  "50" },
        { "precision",                          "precision",                        "30" },
        { "scale",                              "scale",                            "6" },
        { "time_format",                        "time_format",                      "HH:NN:SS.SSS" },
        { "timestamp_format",                   "timestamp_format",                 "YYYY-MM-DD HH:NN:SS.SSS" },
        { "timestamp_with_time_zone_format",    "timestamp_with_time_zone_format",  "YYYY-MM-DD HH:NN:SS.SSS+HH:NN" },
        { "timestamp_increment",                "timestamp_increment",              "1" }
    };

    private static final String DEFAULT_COLLATION = "1252LATIN1";

    // UltraLite's SQLCODEs of the errors the stand-in gives
    static final int DATABASE_NOT_FOUND = -83;
    static final int INVALID_USER = -103;
    static final int CONNECTION_TERMINATED = -308;
    static final int VALUE_REFUSED = -660;
    static final int ENCRYPTION_KEY = -840;
    static final int ERROR = -300;

    // the start of a file H2 encrypts
    private static final byte[] ENCRYPTED = "H2encrypt\n".getBytes( StandardCharsets.US_ASCII );

    private static final Pattern DBKEY = Pattern.compile( "(?:^|;)DBKEY=(\"[^\"]*\"|'[^']*'|[^;]*)" );

    private static final ResourceBundle TEXTS = ResourceBundle.getBundle( "ulstandin.EngineBundle" );

    static {
        FilePath.register( new ULFilePath() );
    }

    // Opens the database of an UltraLite connection string (UID, PWD, DBF, DBN, DBKEY); autocommit is off.
    public static Connection connect( String connectionString ) throws SQLException
    {
        UltraLiteConnectionInfo info = new UltraLiteConnectionInfo();
        info.mergeConnectionString( connectionString );
        File file = file( info );
        if( !file.isFile() ) {
            throw new SQLException( TEXTS.getString( "NOT_FOUND" ), "08001", DATABASE_NOT_FOUND );
        }
        String key = key( info );
        if( !isEncrypted( file ) ) {
            key = null;
        } else if( key == null ) {
            throw new SQLException( TEXTS.getString( "BAD_KEY" ), "08001", ENCRYPTION_KEY );
        }
        Connection h2 = open( file, info, key, false );
        h2.setAutoCommit( false );
        String name = info.databaseName != null ? info.databaseName : file.getName().replaceFirst( "\\.[^.]*$", "" );
        return ConnectionProxy.create( h2, file.getPath(), name );
    }

    // Makes a new database for an UltraLite connection string, whose user becomes the first user.
    // createParms: "page_size=4096;case=ignore;..." (NativeTools.ulCreate); collation and databaseId may be null.
    public static void create( String connectionString, String createParms, String collation, String databaseId )
            throws SQLException
    {
        UltraLiteConnectionInfo info = new UltraLiteConnectionInfo();
        info.mergeConnectionString( connectionString );
        File file = file( info );
        if( file.exists() ) {
            throw new SQLException( MessageFormat.format( TEXTS.getString( "EXISTS" ), file ), "HY000", ERROR );
        }
        Map<String, String> parms = new HashMap<String, String>();
        for( String parm : ( createParms == null ? "" : createParms ).split( ";" ) ) {
            int eq = parm.indexOf( '=' );
            if( eq > 0 ) {
                parms.put( parm.substring( 0, eq ).trim().toLowerCase( Locale.ENGLISH ), parm.substring( eq + 1 ).trim() );
            }
        }
        String key = key( info );
        collation = collation == null ? DEFAULT_COLLATION : collation;
        boolean caseSensitive = "respect".equalsIgnoreCase( parms.get( "case" ) );

        try( Connection h2 = open( file, info, key, true ) ) {
            h2.createStatement().execute( "SET IGNORECASE " + !caseSensitive );
            Catalog.bootstrap( h2 );
            Functions.register( h2 );
            PreparedStatement insert = h2.prepareStatement( "INSERT INTO SYSULDATA VALUES ( ?, ?, ? )" );
            for( String[] p : PARAMETERS ) {
                add( insert, p[1], "prop", parms.getOrDefault( p[0], p[2] ) );
            }
            add( insert, "CaseSensitive", "prop", caseSensitive ? "On" : "Off" );
            add( insert, "Collation", "prop", collation );
            boolean utf8 = !"off".equalsIgnoreCase( parms.get( "utf8_encoding" ) ) || collation.equals( "UTF8BIN" );
            add( insert, "CharSet", "prop", utf8 ? "UTF-8" : "windows-" + collation.replaceAll( "\\D.*", "" ) );
            add( insert, "Encryption", "prop", key != null ? ( "1".equals( parms.get( "fips" ) ) ? "AES_FIPS" : "AES" )
                                               : "1".equals( parms.get( "obfuscate" ) ) ? "Simple" : "None" );
            add( insert, "global_database_id", "option", databaseId == null ? "0" : databaseId );
            add( insert, info.userName == null ? "DBA" : info.userName, "user", null );
        } catch( SQLException e ) {
            file.delete();
            throw e;
        }
    }

    // The UltraLite error for an error of H2; an UltraLite error (negative code) stays as it is.
    static SQLException error( SQLException e )
    {
        if( e.getErrorCode() < 0 ) {
            return e;
        }
        String state = e.getSQLState() == null ? "" : e.getSQLState();
        // Each H2 error other than the four closed-connection codes becomes -660 when its SQL
        // state is of class 22 or 23 and -300 otherwise, whereas UltraLite itself reports a
        // distinct SQLCODE for each kind of error.
        int code = state.startsWith( "22" ) || state.startsWith( "23" ) ? VALUE_REFUSED : ERROR;
        switch( e.getErrorCode() ) {
        case ErrorCode.OBJECT_CLOSED:
        case ErrorCode.CONNECTION_BROKEN_1:
        case ErrorCode.DATABASE_IS_CLOSED:
        case ErrorCode.DATABASE_CALLED_AT_SHUTDOWN:
            code = CONNECTION_TERMINATED;
        }
        return new SQLException( e.getMessage(), "HY000", code, e );
    }

    private static void add( PreparedStatement insert, String name, String type, String value ) throws SQLException
    {
        insert.setString( 1, name );
        insert.setString( 2, type );
        insert.setString( 3, value );
        insert.executeUpdate();
    }

    private static Connection open( File file, UltraLiteConnectionInfo info, String key, boolean create )
            throws SQLException
    {
        String url = "jdbc:h2:ul:" + file.getPath() + ";CASE_INSENSITIVE_IDENTIFIERS=TRUE;TRACE_LEVEL_FILE=0"
                   + ( create ? "" : ";IFEXISTS=TRUE" ) + ( key == null ? "" : ";CIPHER=AES" );
        String password = info.password == null ? "sql" : info.password;
        try {
            return DriverManager.getConnection( url, info.userName == null ? "DBA" : info.userName,
                                                key == null ? password : key + " " + password );
        } catch( SQLException e ) {
            switch( e.getErrorCode() ) {
            case ErrorCode.WRONG_USER_OR_PASSWORD:
                throw new SQLException( TEXTS.getString( "BAD_USER" ), "28000", INVALID_USER, e );
            case ErrorCode.FILE_ENCRYPTION_ERROR_1:
                throw new SQLException( TEXTS.getString( "BAD_KEY" ), "08001", ENCRYPTION_KEY, e );
            }
            throw error( e );
        }
    }

    // The DBF file, absolute.
    private static File file( UltraLiteConnectionInfo info ) throws SQLException
    {
        if( info.databaseFile == null ) {
            throw new SQLException( TEXTS.getString( "NOT_FOUND" ), "08001", DATABASE_NOT_FOUND );
        }
        return new File( info.databaseFile ).getAbsoluteFile().toPath().normalize().toFile();
    }

    // The DBKEY of the connection info, or null.
    private static String key( UltraLiteConnectionInfo info )
    {
        Matcher m = DBKEY.matcher( info.getConnectionString() );
        if( !m.find() ) {
            return null;
        }
        String key = m.group( 1 );
        return key.startsWith( "\"" ) || key.startsWith( "'" ) ? key.substring( 1, key.length() - 1 ) : key;
    }

    private static boolean isEncrypted( File file ) throws SQLException
    {
        byte[] start = new byte[ENCRYPTED.length];
        try( InputStream in = new FileInputStream( file ) ) {
            return in.readNBytes( start, 0, start.length ) == start.length && Arrays.equals( start, ENCRYPTED );
        } catch( IOException e ) {
            throw new SQLException( e.getMessage(), "08001", ERROR, e );
        }
    }
}
