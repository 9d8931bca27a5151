// Stand-in for the initialize (extract) tool of the maker's library ulscutil12 (nativeULInit, reached
// through ulstandin.Tools): makes a new database of the engine stand-in from tables of a SQL Anywhere
// reference database, the H2 database that com.sybase.asa.logon.JDBCDrivers opens, whose SYS catalog
// names the publications. app_parms (NativeTools.ulInit): asa_connection, schema_pubs (comma list, "*"
// for every user table as ExtractDatabaseWizard lists them), sync_pubs, excluded_tables, create_parms
// (with the collation). Each table of the schema publications, but the excluded ones, gets its columns
// (H2's types as UltraLite's), its primary key and its rows; each synchronization publication becomes an
// UltraLite publication of its extracted tables. The UltraLite DDL goes through the engine's connection.
// Progress goes to the page object's callbacks; a failed or cancelled run leaves no new database.
package ulstandin;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.JDBCDrivers;

import welredex.ultralite.SyncProfileOptionList;

import java.io.File;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InitTool
{
    // the tables of one publication of the reference database: { H2 schema, name }
    private static final String SQL_PUBLICATION_TABLES =
        "SELECT T.table_schema, T.table_name FROM SYS.SYSPUBLICATION P "
        + "JOIN SYS.SYSARTICLE A ON A.publication_id = P.publication_id "
        + "JOIN SYS.SYSTAB T ON T.table_id = A.table_id WHERE P.publication_name = ?";

    // every user table, as ExtractDatabaseWizard's SQL_ALL_USER_TABLES chooses them
    private static final String SQL_ALL_USER_TABLES =
        "SELECT table_schema, table_name FROM SYS.SYSTAB WHERE creator NOT IN ( 0, 3, 4 ) AND table_type = 1 "
        + "AND table_name NOT IN ( SELECT \"name\" FROM dbo.EXCLUDEOBJECT ) AND table_name NOT LIKE 'ml_%'";

    private static final String SQL_COLUMNS =
        "SELECT COLUMN_NAME, DATA_TYPE, CHARACTER_MAXIMUM_LENGTH, NUMERIC_PRECISION, NUMERIC_SCALE, IS_NULLABLE "
        + "FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ? ORDER BY ORDINAL_POSITION";

    // H2's data type, UltraLite's; "(" is followed by the length, or by the precision and scale
    private static final String[][] TYPES = {
        { "CHARACTER", "varchar(" }, { "CHARACTER VARYING", "varchar(" }, { "VARCHAR_IGNORECASE", "varchar(" },
        { "CHARACTER LARGE OBJECT", "long varchar" }, { "BINARY", "binary(" }, { "BINARY VARYING", "binary(" },
        { "BINARY LARGE OBJECT", "long binary" }, { "NUMERIC", "numeric(" }, { "DECIMAL", "numeric(" },
        { "BOOLEAN", "bit" }, { "TINYINT", "tinyint" }, { "SMALLINT", "smallint" }, { "INTEGER", "integer" },
        { "BIGINT", "bigint" }, { "REAL", "float" }, { "DOUBLE PRECISION", "double" }, { "DATE", "date" },
        { "TIME", "time" }, { "TIMESTAMP", "timestamp" }, { "TIMESTAMP WITH TIME ZONE", "timestamp with time zone" },
        { "UUID", "uniqueidentifier" }
    };

    // longest varchar and binary of UltraLite; a longer one is a long varchar or long binary
    private static final long MAX_LENGTH = 32767;

    private static final Pattern COLLATION = Pattern.compile( "(?:^|;)collation=([^;]*)" );

    private static final ResourceBundle TEXTS = ResourceBundle.getBundle( "ulstandin.InitTool$Texts" );

    private final Tools.Messages _out;

    private InitTool( Object page )
    {
        _out = new Tools.Messages( page );
    }

    // nativeULInit: true when the new database holds the chosen tables and publications.
    public static boolean init( Object page, String connParms, String appParms )
    {
        InitTool tool = new InitTool( page );
        SyncProfileOptionList parms = new SyncProfileOptionList( appParms );
        String createParms = parms.getStringParameter( "create_parms" );
        Matcher collation = COLLATION.matcher( createParms == null ? "" : createParms );
        String asaConnection = parms.getStringParameter( "asa_connection" );
        boolean created = false;
        try( Connection ref = JDBCDrivers.connect( new ASAConnectionInfo( asaConnection ) ) ) {
            Map<String, String[]> tables = tool.tables( ref, parms.getStringParameter( "schema_pubs" ),
                                                        parms.getStringParameter( "excluded_tables" ) );
            tool.progress( "CREATING", file( connParms ), file( asaConnection ) );
            UltraLiteStandIn.create( connParms, createParms, collation.find() ? collation.group( 1 ) : null, null );
            created = true;
            int rows = 0, publications = 0;
            try( Connection ul = UltraLiteStandIn.connect( connParms ) ) {
                for( String[] table : tables.values() ) {
                    rows += tool.copy( ref, ul, table[0], table[1] );
                }
                for( String pub : list( parms.getStringParameter( "sync_pubs" ) ) ) {
                    List<String> names = new ArrayList<String>();
                    for( String[] table : tool.tables( ref, pub, null ).values() ) {
                        if( tables.containsKey( lower( table[1] ) ) ) {
                            names.add( "TABLE " + quote( table[1] ) );
                        }
                    }
                    if( !names.isEmpty() ) {
                        tool.progress( "PUBLICATION", pub, names.size() );
                        execute( ul, "CREATE PUBLICATION " + quote( pub ) + " ( " + String.join( ", ", names ) + " )" );
                        publications++;
                    }
                }
                ul.commit();
            }
            tool._out.report( text( "DONE", file( connParms ), tables.size(), rows, publications ) );
            return true;
        } catch( Exception e ) {
            if( created ) {
                new File( file( connParms ) ).delete();
            }
            tool._out.report( e instanceof Cancelled ? text( "CANCELLED" ) : text( "ERROR", e.getMessage() ) );
            return false;
        }
    }

    // The tables of the comma separated publications ("*": every user table) but the excluded ones, by
    // their lower-case names in name order: { H2 schema, name }.
    private Map<String, String[]> tables( Connection ref, String publications, String excluded ) throws SQLException
    {
        Map<String, String[]> tables = new TreeMap<String, String[]>();
        for( String pub : list( publications ) ) {
            boolean all = pub.equals( "*" );
            try( PreparedStatement ps = ref.prepareStatement( all ? SQL_ALL_USER_TABLES : SQL_PUBLICATION_TABLES ) ) {
                if( !all ) {
                    ps.setString( 1, pub );
                }
                try( ResultSet rs = ps.executeQuery() ) {
                    while( rs.next() ) {
                        tables.put( lower( rs.getString( 2 ) ), new String[] { rs.getString( 1 ), rs.getString( 2 ) } );
                    }
                }
            }
        }
        for( String table : list( excluded ) ) {
            tables.remove( lower( table ) );
        }
        return tables;
    }

    // Makes the table in the new database and copies its rows; returns their number.
    private int copy( Connection ref, Connection ul, String schema, String table ) throws SQLException, Cancelled
    {
        List<String> columns = new ArrayList<String>();
        StringBuilder create = new StringBuilder( "CREATE TABLE " ).append( quote( table ) ).append( " ( " );
        try( PreparedStatement ps = ref.prepareStatement( SQL_COLUMNS ) ) {
            ps.setString( 1, schema );
            ps.setString( 2, table );
            try( ResultSet rs = ps.executeQuery() ) {
                while( rs.next() ) {
                    columns.add( quote( rs.getString( 1 ) ) );
                    create.append( quote( rs.getString( 1 ) ) ).append( ' ' ).append( type( table, rs ) )
                          .append( rs.getString( 6 ).equals( "YES" ) ? " NULL, " : " NOT NULL, " );
                }
            }
        }
        Map<Integer, String> key = new TreeMap<Integer, String>();
        try( ResultSet rs = ref.getMetaData().getPrimaryKeys( null, schema, table ) ) {
            while( rs.next() ) {
                key.put( rs.getInt( "KEY_SEQ" ), quote( rs.getString( "COLUMN_NAME" ) ) + " ASC" );
            }
        }
        if( !key.isEmpty() ) {
            create.append( "PRIMARY KEY ( " ).append( String.join( ", ", key.values() ) ).append( " ), " );
        }
        progress( "TABLE", table, columns.size() );
        execute( ul, create.substring( 0, create.length() - 2 ) + " )" );

        String list = String.join( ", ", columns );
        int rows = 0;
        try( Statement s = ref.createStatement();
             ResultSet rs = s.executeQuery( "SELECT " + list + " FROM " + quote( schema ) + "." + quote( table ) );
             PreparedStatement insert = ul.prepareStatement( "INSERT INTO " + quote( table ) + " ( " + list
                                                             + " ) VALUES ( " + "?, ".repeat( columns.size() - 1 ) + "? )" ) ) {
            for( ; rs.next(); rows++ ) {
                for( int i = 1; i <= columns.size(); i++ ) {
                    // a LOB goes over as its bytes or text, not as a handle into the reference database
                    Object value = rs.getObject( i );
                    insert.setObject( i, value instanceof Blob ? rs.getBytes( i )
                                       : value instanceof Clob ? rs.getString( i ) : value );
                }
                insert.executeUpdate();
            }
        }
        progress( "ROWS", table, rows );
        return rows;
    }

    // UltraLite's type of the column at the row of SQL_COLUMNS.
    private static String type( String table, ResultSet rs ) throws SQLException
    {
        String type = null;
        for( String[] t : TYPES ) {
            type = t[0].equals( rs.getString( 2 ) ) ? t[1] : type;
        }
        if( type == null ) {
            throw new SQLException( text( "NO_TYPE", table, rs.getString( 1 ), rs.getString( 2 ) ) );
        } else if( type.equals( "numeric(" ) ) {
            return type + rs.getInt( 4 ) + ", " + rs.getInt( 5 ) + ")";
        } else if( type.endsWith( "(" ) ) {
            return rs.getLong( 3 ) > MAX_LENGTH ? "long " + type.substring( 0, type.length() - 1 )
                                                : type + rs.getLong( 3 ) + ")";
        }
        return type;
    }

    private static void execute( Connection c, String sql ) throws SQLException
    {
        try( Statement s = c.createStatement() ) {
            s.execute( sql );
        }
    }

    // The items of a comma separated list (none for null).
    private static String[] list( String items )
    {
        return items == null ? new String[0] : items.split( "," );
    }

    private static String file( String connParms )
    {
        return new ASAConnectionInfo( connParms ).databaseFile;
    }

    private static String quote( String identifier )
    {
        return "\"" + identifier.replace( "\"", "\"\"" ) + "\"";
    }

    private static String lower( String s )
    {
        return s.toLowerCase( Locale.ROOT );
    }

    // A progress message; the page's answer false cancels the run.
    private void progress( String key, Object... args ) throws Cancelled
    {
        if( !_out.progress( text( key, args ) ) ) {
            throw new Cancelled();
        }
    }

    private static String text( String key, Object... args )
    {
        return MessageFormat.format( TEXTS.getString( key ), args );
    }

    // The page answered that the run is to stop.
    private static class Cancelled extends Exception
    {
    }

    // The messages, MessageFormat patterns.
    public static class Texts extends ListResourceBundle
    {
        protected Object[][] getContents()
        {
            return new Object[][] {
                { "CREATING",   "Creating the UltraLite database {0} from the reference database {1}" },
                { "TABLE",      "Creating table {0} ({1} columns)" },
                { "ROWS",       "Copied {1} rows of table {0}" },
                { "PUBLICATION", "Creating publication {0} ({1} tables)" },
                { "DONE",       "The database {0} was created: {1} tables, {2} rows, {3} publications." },
                { "NO_TYPE",    "Table {0}, column {1}: UltraLite has no data type for {2}." },
                { "CANCELLED",  "Cancelled." },
                { "ERROR",      "Error: {0}" },
            };
        }
    }
}
