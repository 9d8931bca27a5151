package welredex.ultralite;

import com.sybase.sqlanywhere.util.MessageText;

import java.sql.SQLException;

/**
 *   represents a user of a ULTRALITE database.
 * <P>A user is a user id and a password that may connect to the database.
 * The user id cannot be changed once the user is created; the password
 * cannot be read.</P>
 */
public class User extends DatabaseObject {

    private static final String SQL_SELECT_USER =
        UserSet.SQL_SELECT + "AND name = '{0}' FOR READ ONLY";

    private String              _name;
    private String              _password;

    /**
     * Initializes a new User instance.
     * @param database the parent database
     */
    public User( Database database ) {
        super( database );
    }

    public String getName() {
        return _name;
    }

    /**
     * Sets the user id.
     * <P>This method may only be used before the user has been loaded.</P>
     */
    public void setName( String name ) {
        if( _isLoaded )
            return;
        _name = name;
    }

    /**
     * Sets the password that create() or doModify() gives the user.
     */
    public void setPassword( String password ) {
        _password = password;
    }

    public void load() throws SQLException {
        SQLQuery query = createQuery();
        try {
            query.open( MessageText.format( SQL_SELECT_USER, new Object[] { prepareString( _name ) } ) );
            query.next();
            load( query );
        } finally {
            query.close();
        }
    }

    public void load( SQLQuery query ) throws SQLException {
        _name = query.getString( UserSet.RSC_NAME );
        _password = null;
        _isLoaded = true;
    }

    /**
     * Grants the user id the right to connect with the password.
     */
    public void create() throws SQLException {
        _executeGrantConnect();
        load();
    }

    public void beginModify() {
        _password = null;
    }

    /**
     * Gives the user the password set since beginModify().
     * @return false if no password was set
     */
    public boolean doModify() throws SQLException {
        if( !_isLoaded || _password == null )
            return false;

        _executeGrantConnect();
        _password = null;
        return true;
    }

    public void cancelModify() {
        _password = null;
    }

    /**
     * Revokes the user id's right to connect.
     */
    public void delete() throws SQLException {
        execute( "REVOKE CONNECT FROM " + quoteIdentifier( _name ) );
    }

    public User duplicate() throws SQLException {
        User user = new User( _database );
        user.setName( _name );
        return user;
    }

    /**
     * The password of a user cannot be read, so there is no script.
     * @return null
     */
    public String getScript() throws SQLException {
        return null;
    }

    private void _executeGrantConnect() throws SQLException {
        StringBuilder sb = new StringBuilder( 64 );
        sb.append( "GRANT CONNECT TO " );
        sb.append( quoteIdentifier( _name ) );
        sb.append( " IDENTIFIED BY " );
        sb.append( quoteString( _password == null ? "" : _password ) );
        execute( sb.toString() );
    }
}
