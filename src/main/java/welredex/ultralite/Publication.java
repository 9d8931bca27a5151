/*
 * Holds one publication, its name and its table articles, and turns edits into SQL statements. It
 * is filled either from a catalog row through load or from a DBPublication through
 * initPublicationFromDBPublication; both set _isLoaded, which gates the setters below. Articles
 * are read lazily through ArticleSet. Edits run beginModify, then setName and the added, modified
 * and deleted lists, then doModify to execute ALTER PUBLICATION statements or cancelModify to
 * restore the name.
 */
package welredex.ultralite;

import com.sybase.sqlanywhere.db.DBArticle;
import com.sybase.sqlanywhere.db.DBPublication;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.sql.SQLException;
import java.util.ArrayList;

public class Publication extends DatabaseObject
{
  private long _id;
  private String _name;
  private ArrayList<Article> _articles;
  private boolean _areArticlesLoaded;

  /**
   * Name as last loaded or snapshotted by beginModify; comparing it with _name detects a rename,
   * and it supplies the old name for RENAME.
   */
  private String _nameCache;
  private ArrayList<Article> _articlesAdded;
  private ArrayList<Article> _articlesModified;
  private ArrayList<Article> _articlesDeleted;

  /**
   * Cached CREATE statement for the stored state; load clears it and _loadArticles rebuilds it.
   */
  private String _createString;

  /**
   * True only when initPublicationFromDBPublication kept at least one article; load never sets it.
   */
  private boolean _isValid;


  public Publication( Database database)
  {
    super( database);
  }

  /**
   * Errors from every article are collected, but only articles reporting isValid are kept; with
   * two articles of which one is invalid, the list holds one article and _isValid is true. Both
   * loaded flags are set, so getArticles returns this list without querying.
   */
  public ArrayList<String> initPublicationFromDBPublication( DBPublication dbpub) throws SQLException
  {
    String name= null;
    String subscription_id= null;
    String template= null;
    String options= null;

    DBArticle[] dbarticles= dbpub.getArticles();
    ArrayList<String> errors= new ArrayList<String>();

    _articles= new ArrayList<Article>();
    _isValid= false;

    setName( dbpub.getName());

    for ( int idx= 0; idx < dbarticles.length; idx++)
    {
      Article article= new Article( _database, this);
      ArrayList<String> articleErrors= article.initArticleFromDBArticle( dbarticles[idx]);
      if ( articleErrors.size() != 0 )
        for ( String err: articleErrors )
          errors.add( err);

      if ( article.isValid() )
      {
        _isValid= true;
        _articles.add( article);
      }
    }

    if ( !_isValid )
      errors.add( MessageText.format( SOSupport.getString( "PUB_ERRM_PASTE_NO_VALID_ARTICLES"), new Object[]{ _name}));

    _areArticlesLoaded= true;
    _isLoaded= true;

    return errors;
  }

  public long getId()
  {
    if ( !_isLoaded )
      return 0;

    return _id;
  }

  public String getName()
  {
    return _name;
  }

  public void setName( String name)
  {
    _name= name;
  }

  public boolean isValid()
  {
    return _isValid;
  }

  public ArrayList<Article> getArticles( boolean force) throws SQLException
  {
    // The database is queried only for a loaded publication, on first use or when force is true;
    // otherwise whatever list was set is returned, possibly null.
    if ( _isLoaded && (!_areArticlesLoaded || force) )
      _loadArticles();

    return _articles;
  }

  public void setArticles( ArrayList<Article> articles)
  {
    // Once loaded, articles come from the database, so an assigned list is ignored; duplicate
    // relies on this for its unloaded copy.
    if ( _isLoaded )
      return;

    _articles= articles;
  }

  public ArrayList<Article> getArticlesAdded()
  {
    // The change lists exist only for a loaded publication: unloaded, these getters return null
    // and the setters do nothing.
    if ( !_isLoaded )
      return null;

    return _articlesAdded;
  }

  public void setArticlesAdded( ArrayList<Article> articles)
  {
    if ( !_isLoaded )
      return;

    _articlesAdded= articles;
  }

  public ArrayList<Article> getArticlesModified()
  {
    if ( !_isLoaded )
      return null;

    return _articlesModified;
  }

  public void setArticlesModified( ArrayList<Article> articles)
  {
    if ( !_isLoaded )
      return;

    _articlesModified= articles;
  }

  public ArrayList<Article> getArticlesDeleted()
  {
    if ( !_isLoaded )
      return null;

    return _articlesDeleted;
  }

  public void setArticlesDeleted( ArrayList<Article> articles)
  {
    if ( !_isLoaded )
      return;

    _articlesDeleted= articles;
  }

  public void load() throws SQLException
  {
    SQLQuery query= createQuery();

    try
    {
      // Looks the publication up again by its current name and reads the first row; the query is
      // closed even if reading fails.
      query.open( PublicationSet.getQueryStatement( _database, _name));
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
    _id= query.getLong( PublicationSet.RSC_ID);
    _name= query.getString( PublicationSet.RSC_NAME);

    // Resetting the cache means a later rename is measured from the stored name, and clearing the
    // flags forces the next getArticles to query.
    _nameCache= _name;

    _isLoaded= true;

    _areArticlesLoaded= false;

    _createString= null;
  }

  public void create() throws SQLException
  {
    // Reloading by name after CREATE reads back the publication_id row for the new publication.
    _executeCreatePublication();
    load();
  }

  public void beginModify()
  {
    _nameCache= _name;
    _articlesAdded= null;
    _articlesModified= null;
    _articlesDeleted= null;
  }

  public boolean doModify() throws SQLException
  {
    // False means nothing changed or the object is unloaded, and then no reload is done.
    if ( !_executeAlterPublication() )
      return false;

    load();
    return true;
  }

  public void cancelModify()
  {
    _name= _nameCache;
    _articlesAdded= null;
    _articlesModified= null;
    _articlesDeleted= null;
  }

  public void delete() throws SQLException
  {
    _executeDropPublication();
  }

  public Publication duplicate() throws SQLException
  {
    Publication pub= new Publication( _database);

    // The copy is unloaded, so setArticles accepts the list, and the copy receives this object's
    // list instance itself.
    pub.setName( _name);
    pub.setArticles( getArticles( false /*force*/));

    return pub;
  }

  public String getScript() throws SQLException
  {
    String[] commands;

    commands= new String[1];
    commands[0]= _getCreatePublicationStatement();

    return SQLAnyUtils.buildScript( commands);
  }

  private void _loadArticles() throws SQLException
  {
    ArticleSet articles;

    articles= new ArticleSet( _database, this);
    Article article;

    _articles= new ArrayList<Article>();

    articles.open();

    while( articles.hasNext() )
    {
      article= articles.next();
      _articles.add( article);
    }

    articles.close();

    _areArticlesLoaded= true;
    _createString= _getCreatePublicationStatement();
  }

  private void _executeCreatePublication() throws SQLException
  {
    String command;

    command= _getCreatePublicationStatement();
    execute( command);
  }

  private String _getCreatePublicationStatement() throws SQLException
  {
    StringBuffer command;
    int size, idx;
    ArrayList<Article> articles;

    // May trigger _loadArticles for a loaded publication whose articles were not read yet.
    articles= getArticles( false);

    command= new StringBuffer( 128);

    command.append( "CREATE PUBLICATION ");
    command.append( quoteIdentifier( _name));
    command.append( " (\n");

    size= articles.size();
    for ( idx= 0; idx < size; idx++ )
    {
      Article article= articles.get( idx);
      command.append( "\tTABLE ");
      command.append( article.getArticleSQL( false));
      // Articles are comma-separated except the last; with tables A and B this yields the header
      // line, then a tab-indented TABLE line for A ending in a comma, one for B, and the closing
      // parenthesis.
      command.append( idx < size-1 ? ",\n" : "\n");
    }

    command.append( ")");
    return command.toString();
  }

  private boolean _executeAlterPublication() throws SQLException
  {
    boolean nameChanged;
    boolean areArticlesAdded, areArticlesModified, areArticlesDeleted;
    int size, idx;
    StringBuffer command;

    nameChanged= !SQLAnyUtils.equals( _name, _nameCache);
    areArticlesAdded= ( _articlesAdded != null && _articlesAdded.size() > 0);
    areArticlesModified= ( _articlesModified != null && _articlesModified.size() > 0);
    areArticlesDeleted= ( _articlesDeleted != null && _articlesDeleted.size() > 0);

    if ( !nameChanged && !areArticlesAdded && !areArticlesModified && !areArticlesDeleted )
      return false;

    if ( !_isLoaded )
      return false;

    if ( _createString == null )
      _createString= _getCreatePublicationStatement();

    command= new StringBuffer( 128);

    // Name changed
    if ( nameChanged )
    {
      command.append( "ALTER PUBLICATION ");
      command.append( quoteIdentifier( _nameCache));
      command.append( " RENAME ");
      command.append( quoteIdentifier( _name));
      execute( command.toString());
      // Each statement is executed on its own and the buffer is cleared for the next one.
      command.setLength( 0);

      _nameCache= _name;
    }

    // Articles added
    if ( areArticlesAdded )
    {
      for ( idx= 0, size= _articlesAdded.size(); idx < size; idx++ )
      {
        Article item= _articlesAdded.get( idx);

        command.append( "ALTER PUBLICATION ");
        command.append( quoteIdentifier( _name));
        command.append( " ADD TABLE ");
        command.append( item.getArticleSQL( true));
        execute( command.toString());
        command.setLength( 0);
      }

      // A list is cleared only after all its statements succeed; if execute throws, earlier
      // statements stay applied and the remaining lists stay set.
      _articlesAdded= null;
    }

    // Articles modified
    if ( areArticlesModified )
    {
      for ( idx= 0, size= _articlesModified.size(); idx < size; idx++ )
      {
        Article item= _articlesModified.get( idx);

        command.append( "ALTER PUBLICATION ");
        command.append( quoteIdentifier( _name));
        command.append( " ALTER TABLE ");
        command.append( item.getArticleSQL( true));
        execute( command.toString());
        command.setLength( 0);
      }

      _articlesModified= null;
    }

    // Articles deleted
    if ( areArticlesDeleted )
    {
      for ( idx= 0, size= _articlesDeleted.size(); idx < size; idx++ )
      {
        Article item= _articlesDeleted.get( idx);

        command.append( "ALTER PUBLICATION ");
        command.append( quoteIdentifier( _name));
        command.append( " DROP TABLE ");
        command.append( quoteIdentifier( item.getTableName()));
        execute( command.toString());
        command.setLength( 0);
      }

      _articlesDeleted= null;
    }

    // Rereads articles and rebuilds _createString so the object matches the altered publication;
    // doModify then reloads the row as well.
    _loadArticles();

    return true;
  }

  private void _executeDropPublication() throws SQLException
  {
    SQLQuery query;
    StringBuffer command;

    query= createQuery();

    command= new StringBuffer( 128);

    command.append( "DROP PUBLICATION ");
    command.append( quoteIdentifier( _name));
    execute( command.toString());
  }

  // end of Publication class
}
