/*
 * Lists the users, the SYSULDATA rows of type 'user', sorted by name. Each row becomes a User
 * loaded from the current row. Calls go open(), then hasNext() and next() in turn, then close().
 */
package welredex.ultralite;

import java.sql.SQLException;

public class UserSet extends DatabaseObjectSet 
{
	//------------------------------------------------------------------------
	// Result set column positions

	static final int RSC_NAME	= 1;

	//------------------------------------------------------------------------
	// SQL

    static final String SQL_SELECT = 
        "SELECT name " +
        "FROM SYSULDATA " +
        "WHERE type = 'user' ";

    /**
     * SQL_SELECT ends in a space because User appends "AND name = ..." to it directly.
     */
    private static final String SQL_SELECT_USERS = 
        SQL_SELECT +
        " ORDER BY name " +
    	"FOR READ ONLY";

	//------------------------------------------------------------------------
	// Methods from DatabaseObjectSet

    public UserSet( Database database )
    {
		super( database );
    }

	public void open() throws SQLException
	{
		_query.open( SQL_SELECT_USERS );
		_isOpened = true;
	}

	public void close() throws SQLException
	{
		if ( _isOpened )
			_query.close();

		_isOpened = false;
	}

	public boolean hasNext() throws SQLException
	{
		if ( ! _isOpened )
			return (false);

		// This advances the cursor, so call it exactly once before each next().
		return ( _query.next() );
	}

	public User next() throws SQLException
	{
		if ( ! _isOpened )
			return (null);

		User	user = new User(_database);

		user.load( _query );

		return (user);
	}
}
