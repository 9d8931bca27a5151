/*
 * Models one table of a publication, with an optional WHERE filter, and turns it into ALTER
 * PUBLICATION statements. Values come from a DBArticle through initArticleFromDBArticle, from a
 * catalog row read through ArticleSet, or from duplicate. create and doModify run their statement
 * and then reload the row, which sets the inherited _isLoaded flag and freezes the publication and
 * table name. Filter edits go beginModify, then doModify or cancelModify, and these share a cached
 * copy of the clause.
 */
package welredex.ultralite;

import com.sybase.sqlanywhere.db.DBArticle;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.sql.SQLException;
import java.util.ArrayList;

public class Article extends DatabaseObject
{
    private Publication _publication;

    /**
     * Set only by load(SQLQuery); getTableId reports 0 until the article is loaded.
     */
    private long    _tableId;
    private String  _tableName;
    private String  _whereClause;

    /**
     * Clause saved by beginModify and by a successful doModify; doModify compares against it and
     * cancelModify restores it.
     */
    private String _whereClauseCache;

    private boolean _isValid;

    public Article(Database db, Publication publication) {
        super(db);
        _publication = publication;
    }

    /**
     * Runs two checks, and each failing check adds one message to the returned list: the table
     * must exist in the database, and no article of the publication may already use that name. An
     * empty list means both passed; the name and clause are copied either way.
     */
    public ArrayList<String> initArticleFromDBArticle(DBArticle dbArticle) throws SQLException
    {
        ArrayList<String> warnings = new ArrayList<String>();
        String warning = null;
        
        boolean validTable = false;
        // Reset first so a reused object is judged only by this call.
        _isValid = true;

        // Verify table
        TableSet tables = _publication.getDatabase().getTables();
        tables.open();
        while (tables.hasNext()) {
            Table table = tables.next();
            if (SQLAnyUtils.equals(table.getName(), dbArticle.getTableName())) {
                validTable = true;
                break;
            }
        }
        tables.close();
        if (!validTable) {
            warning = MessageText.format(SOSupport.getString("ARTICLE_ERRM_ARTICLE_TABLE_DONT_EXISTS"), new Object[] {dbArticle.getTableName()});
            warnings.add(warning);
            _isValid = false;                
        }

        // Verify article dont exists already
        boolean articleDontExists = true;
        for (Article article : _publication.getArticles(true)) {
            if (SQLAnyUtils.equals(article.getTableName(), dbArticle.getTableName())) {
                articleDontExists = false;
                break;
            }
        }
        if (!articleDontExists) {
            warning = SOSupport.getString("ARTICLE_ERRM_ARTICLE_EXISTS");
            warnings.add(warning);
            _isValid = false;
        }
        // setTableName is ignored once loaded, so the name only takes effect on an article that
        // was never loaded.
        setTableName(dbArticle.getTableName());
        setWhereClause(dbArticle.getWhereClause());
        return warnings;
    }
    
    public Publication getPublication() {
        return _publication;
    }

    public void setPublication(Publication publication) {
        // A loaded article stays tied to the publication it was read for.
        if (_isLoaded) {
            return;
        }
        _publication = publication;
    }

    public boolean isValid() {
        return _isValid;
    }
    
    public long getTableId() {
        if (!_isLoaded) {
            return 0;
        }
        return _tableId;
    }

    public String getTableName() {
        return _tableName;
    }

    public void setTableName(String tableName) {
        if (_isLoaded) {
            return;
        }
        _tableName = tableName;
    }
    
    public String getWhereClause() {
        return _whereClause;
    }

    /**
     * Not gated by _isLoaded, so the filter can change after load, which the modify steps need.
     */
    public void setWhereClause(String whereClause) {
        _whereClause = whereClause;
    }

    /**
     * Gives the quoted table name, followed by " WHERE " and the clause as given when the clause
     * is non-empty; for clause "x > 5" the result ends in " WHERE x > 5".
     */
    public String getArticleSQL(boolean modify) throws SQLException
    {
        StringBuffer s = new StringBuffer(128);
        s.append(quoteIdentifier(_tableName));
        if (_whereClause != null && _whereClause.length() > 0) {
            s.append(" WHERE ").append(_whereClause);
        }
        return s.toString();
    }

    /**
     * Case-sensitive substring test on the clause only; a null clause gives false, and an empty
     * search text matches any non-null clause.
     */
    public boolean search(String search) {
        if (_whereClause == null) return false;
        if (_whereClause.indexOf(search) != -1) return true;
        return false;
    }
    
    public void load() throws SQLException {
        SQLQuery query = createQuery();
        try {
            // Selects this article's row by publication and table name; the query is closed in the
            // finally block even when reading fails.
            String queryString = ArticleSet.getQueryStatement(_database, _publication.getName(), _tableName);
            query.open(queryString);
            query.next();
            load(query);
        } finally {
            query.close();
        }
    }

    public void load(SQLQuery query) throws SQLException {
        _tableId = query.getLong(ArticleSet.RSC_TABLE_ID);
        _tableName = query.getString(ArticleSet.RSC_TABLE_NAME);
        _whereClause = query.getString(ArticleSet.RSC_WHERE);
        _isLoaded = true;
    }

    public void create() throws SQLException {
        _executeAddArticle();
        // The reload fills _tableId, which create has no other way to set.
        load();
    }

    /**
     * Call before editing the clause so doModify can tell whether it changed.
     */
    public void beginModify() {
        _whereClauseCache = _whereClause;
    }
    
    public boolean doModify() throws SQLException {
        // An unchanged clause returns false with no SQL and no reload.
        if (!_executeModifyArticle()) return false;
        load(); 
        return true;
    }

    /**
     * Restores the clause saved last; if neither beginModify nor doModify has run, that value is
     * null.
     */
    public void cancelModify() {
        _whereClause = _whereClauseCache;
    }
    
    public void delete() throws SQLException {
        _executeDropArticle();
    }

    /**
     * The copy is not loaded, so its setters take effect and its table id reads 0.
     */
    public Article duplicate() throws SQLException {
        Article article = new Article(_database, _publication);
        article.setTableName(_tableName);
        article.setWhereClause(_whereClause);
        return article;
    }

    public String getScript() throws SQLException {
        return SQLAnyUtils.buildScript(new String[] {_getAddArticleStatement()});        
    }

    private void _executeAddArticle() throws SQLException {
        String statement = _getAddArticleStatement();
        execute(statement);
    }
    
    private String _getAddArticleStatement() throws SQLException
    {
        StringBuffer s = new StringBuffer(128);
        // Builds ALTER PUBLICATION <publication> ADD TABLE <table>, plus WHERE <clause> when a
        // clause is set.
        s.append("ALTER PUBLICATION ").append(quoteIdentifier(_publication.getName()));
        s.append(" ADD TABLE ");
        s.append(getArticleSQL(false));
        return s.toString();
    }

    private boolean _executeModifyArticle() throws SQLException
    {
        if (SQLAnyUtils.equals(_whereClause, _whereClauseCache)) return false;
        
        StringBuilder s = new StringBuilder(128);
        s.append("ALTER PUBLICATION ").append(quoteIdentifier(_publication.getName()));
        s.append(" ALTER TABLE ");
        s.append(getArticleSQL(true));
        execute(s.toString());  
        // Updating the cache makes an immediate second doModify return false.
        _whereClauseCache = _whereClause;
        return true;
    }

    private void _executeDropArticle() throws SQLException
    {
        StringBuilder s = new StringBuilder(128);
        s.append("ALTER PUBLICATION ").append(quoteIdentifier(_publication.getName()));
        s.append(" DROP TABLE ").append(quoteIdentifier(_tableName));
        execute(s.toString());
    }
}
