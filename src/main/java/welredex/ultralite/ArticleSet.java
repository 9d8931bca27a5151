/*
 * Lists the articles of one publication from the system catalog by joining publications, articles
 * and tables. open runs the publication-wide query. hasNext calls the query's next, and next
 * builds a loaded Article from the current row, so the two calls alternate. getQueryStatement also
 * serves Article.load with its single-table form.
 */
package welredex.ultralite;

import com.sybase.sqlanywhere.util.MessageText;

import java.sql.SQLException;

public class ArticleSet extends DatabaseObjectSet
{
    /**
     * Placeholder {0} takes the publication name; rows come back sorted by table name.
     */
    private static final String SQL_SELECT_ARTICLES = "SELECT A.table_id, T.table_name, A.where_expr " +
                                                      "FROM syspublication P, sysarticle A, systable T " +
                                                      "WHERE P.publication_name ='{0}' AND P.publication_id = A.publication_id AND A.table_id = T.object_id " + 
                                                      "ORDER BY T.table_name " +
                                                      "FOR READ ONLY";  

    /**
     * Same columns and joins as the list query, narrowed by {1}, the table name.
     */
    private static final String SQL_SELECT_ARTICLE = 
                                                      "SELECT A.table_id, T.table_name, A.where_expr " +
                                                      "FROM syspublication P, sysarticle A, systable T " +
                                                      "WHERE P.publication_name ='{0}' AND P.publication_id = A.publication_id AND A.table_id = T.object_id " + 
                                                      "AND T.table_name = '{1}' " +
                                                      "FOR READ ONLY";  

    private static final String SQL_SELECT =          "SELECT A.table_id, T.table_name, A.where_expr " +
                                                      "FROM syspublication P, sysarticle A, systable T " +
                                                      "WHERE P.publication_name ='{0}' AND P.publication_id = A.publication_id AND A.table_id = T.object_id";
    
    private Publication _publication;

    /**
     * Returns null when publicationName is null; a null tableName picks the list form, otherwise
     * the single-article form. Both names pass through database.prepareString before they are
     * placed in the text.
     */
    public static String getQueryStatement(Database database, String publicationName, String tableName) {
        if (publicationName == null) return null;
        String statement = null;
        if (tableName == null) {
            Object [] args = new Object[] {database.prepareString(publicationName)};
            statement = MessageText.format(SQL_SELECT_ARTICLES, args);
        }
        else {
            Object [] args = new Object[] {database.prepareString(publicationName), database.prepareString(tableName)};
            statement = MessageText.format(SQL_SELECT_ARTICLE, args);
        }
        return statement;
    }
    
    public ArticleSet(Database db, Publication publication) {
        super(db);
        _publication = publication;
    }

    public Publication getPublication() {return _publication;}
    
    public void open() throws SQLException
    {
        // Built with a null table name, so every article of the publication is listed.
        _query.open(getQueryStatement(_database, _publication.getName(), null)); 
        _isOpened = true;
    }

    /**
     * On a set that was never opened this only clears the flag.
     */
    public void close() throws SQLException
    {
        if (_isOpened) { 
            _query.close();
        }
        _isOpened = false;
    }

    public boolean hasNext() throws SQLException
    {
        if (!_isOpened) return false;
        return _query.next();
    }

    public Article next() throws SQLException
    {
        // Returns null before open; each call builds a new Article tied to this set's publication.
        if (!_isOpened) return null;
        Article article = new Article(_database, _publication);
        article.load(_query);
        return article;
    }

    /**
     * 1-based column positions in select-list order: table_id, table_name, where_expr.
     */
    static final int RSC_TABLE_ID = 1;
    static final int RSC_TABLE_NAME = 2;
    static final int RSC_WHERE = 3;
}
