package welredex.ultralite;

import com.sybase.asa.logon.UltraLiteConnectionInfo;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 *   a JDBC connection to an ULTRALITE database and the information used to open it.
 * <P>The class also keeps the databases that are open, from
 * createDatabaseFromConnection() until Database.disconnect().</P>
 *
 * @see Database
 */
public class ULConnection {
    private static ArrayList<Database>  _databases = new ArrayList<Database>();

    private Connection                  _connection;
    private UltraLiteConnectionInfo     _connectionInfo;
    private Database                    _database;
    private StatementTrace              _trace;

    /**
     * Receives each statement that executeUpdate sends (the SQL log of the plug-in).
     */
    public interface StatementTrace {
        void traceSQL( String statement );
    }

    public void setStatementTrace( StatementTrace trace ) {
        _trace = trace;
    }

    /**
     * Creates the Database of an open connection and adds it to the open databases.
     * @param connection the open connection
     * @param connectionInfo the information the connection was opened with
     * @return the database, or null if its properties cannot be read
     */
    public static Database createDatabaseFromConnection( Connection connection, UltraLiteConnectionInfo connectionInfo ) {
        ULConnection ulConnection = new ULConnection( connection, connectionInfo );
        try {
            ulConnection._database = new Database( ulConnection );
        } catch( SQLException e ) {
            return null;
        }
        _databases.add( ulConnection._database );
        return ulConnection._database;
    }

    public static String[] getDatabaseNames() {
        String[] names = new String[_databases.size()];
        for( int i = 0; i < names.length; i++ )
            names[i] = _databases.get( i ).getName();
        return names;
    }

    public static int getNumDatabases() {
        return _databases.size();
    }

    public static Iterable<Database> getDatabases() {
        return _databases;
    }

    public static Database findDatabaseByName( String name ) {
        for( Database database : _databases ) {
            if( database.getName().equals( name ) )
                return database;
        }
        return null;
    }

    static void removeDatabase( Database database ) {
        _databases.remove( database );
    }

    private ULConnection( Connection connection, UltraLiteConnectionInfo connectionInfo ) {
        _connection = connection;
        _connectionInfo = connectionInfo;
    }

    public Connection getConnection() {
        return _connection;
    }

    public UltraLiteConnectionInfo getConnectionInfo() {
        return _connectionInfo;
    }

    public String getConnectionName() {
        return _connectionInfo.getConnectionName();
    }

    /**
     * Gets the connection string of this database for the database utilities.
     */
    public String getNativeURL() {
        return _connectionInfo.getNativeURL( _database.getName() );
    }

    /**
     * Executes a statement that returns no rows.
     * @param sql the statement
     * @param statement the Statement to use, or null to use a new one
     * @return the update count
     */
    public int executeUpdate( String sql, Statement statement ) throws SQLException {
        Statement stmt = ( statement != null ) ? statement : _connection.createStatement();
        if( _trace != null )
            _trace.traceSQL( sql );
        try {
            stmt.execute( sql );
            return stmt.getUpdateCount();
        } finally {
            if( statement == null )
                stmt.close();
        }
    }
}
