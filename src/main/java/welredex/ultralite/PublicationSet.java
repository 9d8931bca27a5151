/*
 * Iterates the catalog's publications as Publication objects. open runs the list query on the
 * inherited _query cursor; hasNext advances it and next builds a Publication from the current row,
 * so the two must alternate, and close releases it. getQueryStatement is shared with
 * Publication.load for single lookups.
 */
package welredex.ultralite;

import com.sybase.sqlanywhere.util.MessageText;

import java.sql.SQLException;

public class PublicationSet extends DatabaseObjectSet
{
  /**
   * 1-based positions of publication_id and publication_name in SQL_SELECT, read by
   * Publication.load.
   */
  static final int RSC_ID         =  1;
  static final int RSC_NAME       =  2;

  private static final String SQL_SELECT=
    "SELECT publication_id, publication_name "+
    "FROM syspublication";
  private static final String SQL_SELECT_PUB=
    SQL_SELECT+" WHERE publication_name = '{0}' FOR READ ONLY";
  /**
   * The list query leaves out the one name given as a literal and sorts by name; the single lookup
   * fills {0} after database.prepareString.
   */
  private static final String SQL_SELECT_PUBS=
    SQL_SELECT+" WHERE publication_name <> 'ul_default_pub ' ORDER BY publication_name FOR READ ONLY";

  public static String getQueryStatement( Database database, String pubName)
  {
    if ( pubName == null )
      return SQL_SELECT_PUBS;
    else
      return MessageText.format( SQL_SELECT_PUB, new Object[]{ database.prepareString( pubName)});
  }

  public PublicationSet( Database database)
  {
    super( database);
  }

  public void open() throws SQLException
  {
    _query.open( getQueryStatement( _database, null));
    _isOpened= true;
  }

  public void close() throws SQLException
  {
    // close the query only if it was opened (open might not have been called)
    // so the query is still responsible
    if ( _isOpened )
      _query.close();
    _isOpened=false;
  }

  public boolean hasNext() throws SQLException
  {
    if ( !_isOpened )
      return false;

    return _query.next();
  }

  public Publication next() throws SQLException
  {
    if ( !_isOpened )
      return null;

    Publication publication= new Publication( _database);
    publication.load( _query);
    return publication;
  }

  // end of PublicationSet class
}
