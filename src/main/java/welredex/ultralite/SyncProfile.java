/*
 * Holds one synchronization profile, stored as a SYSULDATA row of type 'ulsync', as a name and an
 * option string. getSyncOptionList parses the string into a SyncProfileOptionList only when first
 * asked. create, doModify and getScript all write that list's toString() as the options. Edits go
 * beginModify, then doModify or cancelModify: beginModify saves the name and option text, doModify
 * compares against what was saved, and cancelModify restores it. create and a successful doModify
 * call load() afterwards, which rereads the row.
 */
package welredex.ultralite;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.sql.SQLException;

public class SyncProfile extends DatabaseObject
{
  /**
   * load(SQLQuery) reads this row by the SyncProfileSet column positions, so this SELECT list has
   * to keep the same column order as that set's query.
   */
  private static final String SQL_SELECT_SYNC_PROFILE=
    "SELECT name, sync_profile_parm(name, 0) "+
    "FROM SYSULDATA "+
    "WHERE type = 'ulsync' AND name = '{0}' FOR READ ONLY";

  private String _name;
  private String _profileString;
  private SyncProfileOptionList _optionList;

  /**
   * These hold the values from the last load() or beginModify(). doModify compares against the
   * option text, and cancelModify restores from both.
   */
  private String _nameCache;
  private String _profileStringCache;


  public SyncProfile( Database database)
  {
    super( database);
  }

  public String getName()
  {
    return _name;
  }

  public void setName( String name)
  {
    _name= name;
  }

  public String getProfileString()
  {
    return _profileString;
  }

  // The options as they are edited; create() and doModify() write them.
  public SyncProfileOptionList getSyncOptionList()
  {
    // load() resets the list to null, so the next call parses the freshly loaded string.
    if ( _optionList == null )
      _optionList= new SyncProfileOptionList( _profileString);

    return _optionList;
  }

  /**
   * A case-sensitive substring match, checked on the name first and then on the option string;
   * null fields never match. For example, "Sync" matches a profile named "MySync".
   */
  public boolean search( String search)
  {
    if ( _name != null && _name.indexOf( search) != -1 )
      return true;

    return ( _profileString != null && _profileString.indexOf( search) != -1 );
  }

  public void load() throws SQLException
  {
    SQLQuery query= createQuery();

    try
    {
      query.open( MessageText.format( SQL_SELECT_SYNC_PROFILE, new Object[]{ prepareString( _name)}));
      query.next();
      load( query);
    }
    finally
    {
      query.close();
    }
  }

  public void load( SQLQuery query) throws SQLException
  {
    _name= query.getString( SyncProfileSet.RSC_NAME);
    _profileString= query.getString( SyncProfileSet.RSC_STRING);
    _optionList= null;

    _nameCache= _name;
    _profileStringCache= _profileString;

    _isLoaded= true;
  }

  public void create() throws SQLException
  {
    execute( _getCreateSyncProfileStatement());
    load();
  }

  public void beginModify()
  {
    _nameCache= _name;
    // The saved text comes from the list's toString() rather than _profileString, so doModify
    // compares two strings produced by the same formatting.
    _profileStringCache= getSyncOptionList().toString();
  }

  public boolean doModify() throws SQLException
  {
    String options= getSyncOptionList().toString();

    // Returns false without running SQL when the profile was never loaded or the option text is
    // unchanged; only the options are compared, never the name.
    if ( !_isLoaded || SQLAnyUtils.equals( options, _profileStringCache) )
      return false;

    StringBuffer command= new StringBuffer( 128);

    command.append( "ALTER SYNCHRONIZATION PROFILE ");
    command.append( quoteIdentifier( _name));
    command.append( " REPLACE ");
    command.append( quoteString( options));
    execute( command.toString());

    load();
    return true;
  }

  public void cancelModify()
  {
    _name= _nameCache;
    // Rebuilding the list from the saved text discards any edits; _profileString itself was never
    // changed by those edits.
    _optionList= new SyncProfileOptionList( _profileStringCache);
  }

  public void delete() throws SQLException
  {
    StringBuffer command= new StringBuffer( 128);

    command.append( "DROP SYNCHRONIZATION PROFILE ");
    command.append( quoteIdentifier( _name));
    execute( command.toString());
  }

  public SyncProfile duplicate() throws SQLException
  {
    // The copy gets the current option text, including unsaved edits, but is not loaded, so it
    // exists in the database only after create().
    SyncProfile syncProfile= new SyncProfile( _database);

    syncProfile.setName( _name);
    syncProfile._profileString= getSyncOptionList().toString();

    return syncProfile;
  }

  public String getScript() throws SQLException
  {
    return SQLAnyUtils.buildScript( new String[]{ _getCreateSyncProfileStatement()});
  }

  /**
   * create() and getScript() both use this statement, so the script matches what create() runs.
   */
  private String _getCreateSyncProfileStatement()
  {
    StringBuffer command= new StringBuffer( 128);

    command.append( "CREATE SYNCHRONIZATION PROFILE ");
    command.append( quoteIdentifier( _name));
    command.append( " ");
    command.append( quoteString( getSyncOptionList().toString()));

    return command.toString();
  }

  // end of SyncProfile class
}
