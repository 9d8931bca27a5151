/*
 * Walks the ulsync entries of SYSULDATA in name order as a cursor and produces one SyncProfile per
 * row. Callers open, then alternate hasNext, which advances the shared query, with next, which
 * builds a profile from the current row, and finally close. Until open runs, or after close,
 * hasNext gives false and next gives null.
 */
package welredex.ultralite;

import java.sql.SQLException;

public class SyncProfileSet extends DatabaseObjectSet 
{
	//------------------------------------------------------------------------
	// Result set column positions

	static final int RSC_NAME	= 1;
	static final int RSC_STRING	= 2;

	//------------------------------------------------------------------------
	// SQL

    private static final String SQL_SELECT = 
        "SELECT name, sync_profile_parm(name, 0) " +
        "FROM SYSULDATA " +
        "WHERE type = 'ulsync' ";

    private static final String SQL_SELECT_SYNC_PROFILES = 
        SQL_SELECT +
        " ORDER BY name " +
    	"FOR READ ONLY";

	//------------------------------------------------------------------------
	// Methods from DatabaseObjectSet

    public SyncProfileSet( Database database )
    {
		super( database );
    }

	public void open() throws SQLException
	{
        // just use the class static SELECT statement without additional WHERE parameters
		_query.open( SQL_SELECT_SYNC_PROFILES );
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

		return ( _query.next() );
	}

	/**
	 * Reads the row that hasNext moved to and does not advance, so two calls without a hasNext
	 * between them build two profiles from the same row.
	 */
	public SyncProfile next() throws SQLException
	{
		if ( ! _isOpened )
			return (null);

		SyncProfile	syncProfile = new SyncProfile(_database);

		syncProfile.load( _query );

		return (syncProfile);
	}
}
