package welredex.ultralite;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 *   a cursor over one query on the connection of a database.
 * <P>open() runs a query and keeps its statement and result set until
 * close() or the next open(); the getters read the current row.</P>
 *
 * @see Database#createQuery()
 */
public class SQLQuery {
    private Connection          _connection;
    private Statement           _statement;
    private ResultSet           _resultSet;

    SQLQuery( Connection connection ) {
        _connection = connection;
    }

    /**
     * Runs the query; a previous result of this instance is closed first.
     * @param  sql the SELECT statement
     * @return the result set, open until close()
     */
    public ResultSet open( String sql ) throws SQLException {
        close();
        _statement = _connection.createStatement();
        _resultSet = _statement.executeQuery( sql );
        return _resultSet;
    }

    public boolean next() throws SQLException {
        return _resultSet.next();
    }

    /**
     * Closes the result set and its statement; errors are ignored.
     */
    public void close() {
        try {
            if( _resultSet != null )
                _resultSet.close();
            if( _statement != null )
                _statement.close();
        } catch( SQLException e ) {
        }
        _resultSet = null;
        _statement = null;
    }

    public String getString( int column ) throws SQLException {
        return _resultSet.getString( column );
    }

    public long getLong( int column ) throws SQLException {
        return _resultSet.getLong( column );
    }

    public int getInt( int column ) throws SQLException {
        return _resultSet.getInt( column );
    }

    public short getShort( int column ) throws SQLException {
        return _resultSet.getShort( column );
    }

    /**
     * Gets the first character of the value, or '\0' for NULL or an empty value.
     */
    public char getChar( int column ) throws SQLException {
        String s = _resultSet.getString( column );
        return ( s == null || s.length() == 0 ) ? '\0' : s.charAt( 0 );
    }

    /**
     * Determines if the value is a yes: Y, YES, ON, TRUE or 1 (NULL is no).
     */
    public boolean isYes( int column ) throws SQLException {
        String s = _resultSet.getString( column );
        if( s == null )
            return false;
        s = s.trim();
        return s.equalsIgnoreCase( "Y" ) || s.equalsIgnoreCase( "YES" ) || s.equalsIgnoreCase( "ON" )
            || s.equalsIgnoreCase( "TRUE" ) || s.equals( "1" );
    }
}
