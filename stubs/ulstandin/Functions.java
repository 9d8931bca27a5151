// Stand-in for the UltraLite engine's functions that H2 lacks (ultralite.md section 4.4), registered in
// each database at creation: DB_PROPERTY, ULFunc, sync_profile_parm, the aggregate LIST, and the
// functions the translator puts behind the defaults "autoincrement" (UL_AUTOINC), "global autoincrement"
// (UL_GLOBAL_AUTOINC) and "current UTC timestamp" (UL_UTC_TIMESTAMP).
package ulstandin;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Locale;

import org.h2.api.AggregateFunction;

public class Functions
{
    static void register( Connection h2 ) throws SQLException
    {
        try( Statement s = h2.createStatement() ) {
            s.execute( "CREATE ALIAS DB_PROPERTY FOR 'ulstandin.Functions.dbProperty'" );
            s.execute( "CREATE ALIAS ULFunc FOR 'ulstandin.Functions.ulFunc'" );
            s.execute( "CREATE ALIAS sync_profile_parm FOR 'ulstandin.Functions.syncProfileParm'" );
            s.execute( "CREATE ALIAS UL_AUTOINC FOR 'ulstandin.Functions.autoincrement'" );
            s.execute( "CREATE ALIAS UL_GLOBAL_AUTOINC FOR 'ulstandin.Functions.globalAutoincrement'" );
            s.execute( "CREATE ALIAS UL_UTC_TIMESTAMP FOR 'ulstandin.Functions.utcTimestamp'" );
            s.execute( "CREATE AGGREGATE LIST FOR 'ulstandin.Functions$List'" );
        }
    }

    // DB_PROPERTY(name): the live values Name, File and ConnCount, the options of the connection, then
    // those of the database and its creation parameters; NULL if there is no such property.
    public static String dbProperty( Connection conn, String name ) throws SQLException
    {
        ConnectionProxy c = ConnectionProxy.find( conn );
        if( c != null ) {
            switch( name.toLowerCase( Locale.ENGLISH ) ) {
            case "name":      return c._name;
            case "file":      return c._file;
            case "conncount": return String.valueOf( ConnectionProxy.count( c._file ) );
            }
            if( c._session.containsKey( name.toLowerCase( Locale.ENGLISH ) ) ) {
                return c._session.get( name.toLowerCase( Locale.ENGLISH ) );
            }
        }
        return value( conn, "SELECT \"value\" FROM SYSULDATA WHERE type IN ( 'option', 'prop' ) AND name = ? "
                          + "ORDER BY type", name );
    }

    // ULFunc('sync_result', key): the value key of the last synchronization; before the first one, that of
    // an empty result (0, no timestamp).
    public static String ulFunc( Connection conn, String function, String key ) throws SQLException
    {
        if( !function.equalsIgnoreCase( "sync_result" ) ) {
            return null;
        }
        String v = value( conn, "SELECT \"value\" FROM SYSULDATA WHERE type = 'sync_result' AND name = ?", key );
        return v != null ? v : key.equalsIgnoreCase( "timestamp" ) ? "" : "0";
    }

    // sync_profile_parm(profile, 0): the whole option string of a synchronization profile.
    public static String syncProfileParm( Connection conn, String profile, int n ) throws SQLException
    {
        return n == 0 ? value( conn, "SELECT \"value\" FROM SYSULDATA WHERE type = 'ulsync' AND name = ?", profile )
                      : null;
    }

    // The next value of an AUTOINCREMENT column: one more than the largest value in the column.
    public static BigDecimal autoincrement( Connection conn, String table, String column ) throws SQLException
    {
        return new BigDecimal( value( conn, "SELECT COALESCE( MAX( " + quote( column ) + " ), 0 ) + 1 FROM "
                                          + quote( table ), null ) );
    }

    // The next value of a GLOBAL AUTOINCREMENT column: the values of database id g are g * size + 1 to
    // (g + 1) * size; NULL when the database has no id (0) or its values are used up.
    public static Long globalAutoincrement( Connection conn, String table, String column, long size )
            throws SQLException
    {
        String id = value( conn, "SELECT \"value\" FROM SYSULDATA WHERE type = 'option' AND name = ?",
                           "global_database_id" );
        long g = id == null ? 0 : Long.parseLong( id.trim() );
        if( g <= 0 ) {
            return null;
        }
        String c = quote( column );
        String max = value( conn, "SELECT MAX( " + c + " ) FROM " + quote( table ) + " WHERE " + c + " BETWEEN "
                                + ( g * size + 1 ) + " AND " + ( g + 1 ) * size, null );
        long next = max == null ? g * size + 1 : Long.parseLong( max ) + 1;
        return next > ( g + 1 ) * size ? null : next;
    }

    public static OffsetDateTime utcTimestamp()
    {
        return OffsetDateTime.now( ZoneOffset.UTC );
    }

    // LIST(expression, separator): the values that are not NULL, separated.
    public static class List implements AggregateFunction
    {
        private StringBuilder _list;

        public int getType( int[] inputTypes )
        {
            return Types.VARCHAR;
        }

        public void add( Object value )
        {
            Object[] args = (Object[])value;
            if( args[0] != null ) {
                _list = _list == null ? new StringBuilder() : _list.append( args[1] );
                _list.append( args[0] );
            }
        }

        public Object getResult()
        {
            return _list == null ? null : _list.toString();
        }
    }

    // The first column of the first row of a query with one parameter (none if null), or null.
    private static String value( Connection conn, String sql, String parameter ) throws SQLException
    {
        try( PreparedStatement ps = conn.prepareStatement( sql ) ) {
            if( parameter != null ) {
                ps.setString( 1, parameter );
            }
            try( ResultSet rs = ps.executeQuery() ) {
                return rs.next() ? rs.getString( 1 ) : null;
            }
        }
    }

    private static String quote( String identifier )
    {
        return "\"" + identifier.replace( "\"", "\"\"" ) + "\"";
    }
}
