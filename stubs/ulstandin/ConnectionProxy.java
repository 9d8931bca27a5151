// Stand-in for the UltraLite engine's JDBC connection: a java.sql.Connection over the H2 connection of
// an UltraLite database file. A statement the stand-in runs itself (DDL, SET OPTION, ...) goes to
// Translator.execute, every other SQL string through Translator.translate to H2; H2's errors come out
// as UltraLite's (UltraLiteStandIn.error). The open proxies are kept for DB_PROPERTY's live values.
package ulstandin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.h2.jdbc.JdbcConnection;

class ConnectionProxy implements InvocationHandler
{
    // the open proxies by the H2 session they use
    private static final Map<Object, ConnectionProxy> _open = new ConcurrentHashMap<Object, ConnectionProxy>();

    private final Connection _h2;
    final String _file;
    final String _name;
    // the temporary options of this connection (commit_flush_count, commit_flush_timeout)
    final Map<String, String> _session = new HashMap<String, String>();

    private ConnectionProxy( Connection h2, String file, String name )
    {
        _h2 = h2;
        _file = file;
        _name = name;
    }

    static Connection create( Connection h2, String file, String name )
    {
        ConnectionProxy c = new ConnectionProxy( h2, file, name );
        _open.put( session( h2 ), c );
        return (Connection)proxy( Connection.class, c );
    }

    // The proxy whose H2 connection has the session of h2 (a function's connection), or null.
    static ConnectionProxy find( Connection h2 )
    {
        return _open.get( session( h2 ) );
    }

    static int count( String file )
    {
        int n = 0;
        for( ConnectionProxy c : _open.values() ) {
            n += c._file.equals( file ) ? 1 : 0;
        }
        return n;
    }

    private static Object session( Connection h2 )
    {
        return ( (JdbcConnection)h2 ).getSession();
    }

    private static Object proxy( Class<?> type, InvocationHandler handler )
    {
        return Proxy.newProxyInstance( ConnectionProxy.class.getClassLoader(), new Class<?>[] { type }, handler );
    }

    public Object invoke( Object proxy, Method method, Object[] args ) throws Throwable
    {
        String name = method.getName();
        if( name.equals( "equals" ) || name.equals( "hashCode" ) ) {
            return name.equals( "equals" ) ? proxy == args[0] : (Object)System.identityHashCode( proxy );
        } else if( name.equals( "close" ) ) {
            if( _h2.isClosed() ) {
                return null;
            }
            _open.remove( session( _h2 ) );
        } else if( name.equals( "prepareStatement" ) || name.equals( "prepareCall" ) ) {
            args[0] = Translator.translate( (String)args[0] );
        }
        Object result = call( method, _h2, args );
        if( result instanceof Statement ) {
            Class<?> type = result instanceof CallableStatement ? CallableStatement.class
                          : result instanceof PreparedStatement ? PreparedStatement.class : Statement.class;
            result = proxy( type, new StatementProxy( (Statement)result, (Connection)proxy ) );
        }
        return result;
    }

    private static Object call( Method method, Object target, Object[] args ) throws Throwable
    {
        try {
            return method.invoke( target, args );
        } catch( InvocationTargetException e ) {
            Throwable t = e.getCause();
            throw t instanceof SQLException ? UltraLiteStandIn.error( (SQLException)t ) : t;
        }
    }

    // A Statement, PreparedStatement or CallableStatement of the proxy.
    private class StatementProxy implements InvocationHandler
    {
        private final Statement _statement;
        private final Connection _connection;
        // the update count of the last statement the stand-in ran itself, else null
        private Integer _count;

        StatementProxy( Statement statement, Connection connection )
        {
            _statement = statement;
            _connection = connection;
        }

        public Object invoke( Object proxy, Method method, Object[] args ) throws Throwable
        {
            String name = method.getName();
            if( name.equals( "getConnection" ) ) {
                return _connection;
            }
            if( _count != null ) {
                switch( name ) {
                case "getUpdateCount":      return _count;
                case "getLargeUpdateCount": return _count.longValue();
                case "getResultSet":        return null;
                }
            }
            boolean execute = name.startsWith( "execute" );
            boolean sql = args != null && args[0] instanceof String && ( execute || name.equals( "addBatch" ) );
            if( execute ) {
                _count = null;
            }
            if( sql && execute && !name.equals( "executeQuery" ) ) {
                try {
                    _count = Translator.execute( _h2, (String)args[0], _session );
                } catch( SQLException e ) {
                    throw UltraLiteStandIn.error( e );
                }
                if( _count != null ) {
                    return name.equals( "execute" ) ? Boolean.FALSE
                         : name.equals( "executeLargeUpdate" ) ? (Object)_count.longValue() : _count;
                }
            }
            if( sql ) {
                args[0] = Translator.translate( (String)args[0] );
            }
            return call( method, _statement, args );
        }
    }
}
