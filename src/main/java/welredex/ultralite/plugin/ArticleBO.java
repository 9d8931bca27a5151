package welredex.ultralite.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.db.DBArticle;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyException;

import welredex.ultralite.Article;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * Business object for an article of an UltraLite publication.
*/
class ArticleBO
extends SQLAnyBaseItem
implements DBArticle
{
    static final int GO_TO_TABLE = 3001;

    // Initializes a new instance of this class.
    ArticleBO( PublicationBO publicationBO, Article article )
    {
        super( article.getTableName(), publicationBO, new ULScriptable( article ) );

        this._publicationBO = publicationBO;
        this._article       = article;
    }

    // Returns the publication business object that contains this
    // business object.
    PublicationBO getPublicationBO()
    {
        return _publicationBO;
    }

    // Returns the UL Article object
    Article getArticle()
    {
        return _article;
    }


    // Deletes the specified items.
    public void deleteItems( JFrame owner, ArrayList items, boolean confirm )
    {
        if( confirm && !DeleteObjectsDialog.showDialog( owner, items ) )
        {
            return;
        }
        try
        {
            for( int i=0,size=items.size(); i<size; ++i )
            {
                ArticleBO bo = (ArticleBO) items.get( i );

                bo.getArticle().delete();
                bo.remove();
            }
        }
        catch( SQLException e )
        {
            Support.handleSQLException(
                owner,
                e,
                _article.getDatabase(),
                Support.getString( "ARTICLE_ERRM_DELETE_FAILED" ) );
        }
    }


    // Gets the icon to be displayed for this BusinessObject.
    public Icon getImage( boolean opened )
    {
        return Constants.ICON_ARTICLE;
    }

    // Gets the name to be displayed in the specified column.
    public String getDisplayName( int col )
    {
        switch( col )
        {
        case 0:
            return getDisplayName();
        case PublicationBO.COL_NAME:
            return _article.getTableName();
        case PublicationBO.COL_WHERE:
            return _article.getWhereClause();
        }

        return "";
    }


    // Gets the context menu that will be displayed when this
    // BusinessObject is right clicked.
    public SCMenu getContextMenu( boolean isRow, Enumeration objects )
    {
        if( _contextMenu != null )
        {
            return _contextMenu;
        }

        _contextMenu = new SQLAnyMenu();
        _contextMenu.addItem(
            new SQLAnyMenuItem(
                GO_TO_TABLE,
                Support.getString( "ARTICLE_CTXT_MENU_GO_TO_TABLE" ),
                Support.getString( "ARTICLE_CTXT_MHNT_GO_TO_TABLE" ) ) );
        _contextMenu.addItem( new SQLAnyMenuItem() );
        _contextMenu.addItem(
            new SQLAnyMenuItem(
                101,
                Support.ICON_CUT,
                Support.getString( "ARTICLE_CTXT_MENU_CUT" ),
                Support.getString( "MHNT_CUT" ) ) );
        _contextMenu.addItem(
            new SQLAnyMenuItem(
                102,
                Support.ICON_COPY,
                Support.getString( "ARTICLE_CTXT_MENU_COPY" ),
                Support.getString( "MHNT_COPY" ) ) );
        _contextMenu.addItem(
            new SQLAnyMenuItem(
                106,
                Support.ICON_DELETE,
                Support.getString( "ARTICLE_CTXT_MENU_DELETE" ),
                Support.getString( "MHNT_DELETE" ) ) );
        _contextMenu.addItem( new SQLAnyMenuItem() );
        _contextMenu.addItem(
            new SQLAnyMenuItem(
                107,
                Support.ICON_PROPERTIES,
                Support.getString( "ARTICLE_CTXT_MENU_PROPERTIES" ),
                Support.getString( "MHNT_PROPERTIES" ) ) );

        return _contextMenu;
    }


    // Gets the toolbar buttons that are to be enabled.
    public int getEnabledViewerToolBarButtons( Enumeration objects )
    {
        return 108;
    }

    // Executes the specified context menu or toolbar command upon
    // the specified BusinessObjects.
    public void onCommand(
        JFrame owner,
        int command,
        Enumeration objects,
        int idx )
    {
        switch( command )
        {
        case 101:
            cutItems( owner, objects );
            break;

        case 102:
            copyItems( owner, objects );
            break;

        case 106:
            deleteItems( owner, objects );
            break;

        case 100:
        case 107:
            ArticleProperties.showDialog( owner, this );
            break;

        case GO_TO_TABLE:
            _goToTable( owner );
            break;
        }
    }

    // Returns a duplicate of this object to be used in copy and
    // paste operations.
    public SCItem4 getDuplicateItem()
    {
        try
        {
            return new ArticleBO( _publicationBO, _article.duplicate() );
        }
        catch( SQLException e )
        {
            Support.handleSQLException(
                e,
                _article.getDatabase(),
                Support.getString( "ERRM_COPY_FAILED" ) );
            return null;
        }
    }

    // Allow the plugin framework to free up other resources that
    // were acquired.
    public void releaseResources()
    {
        _publicationBO = null;
        _article       = null;

        super.releaseResources();
    }

    /**
    * Returns the name of the article's table.
    */
    public String getTableName()
    {
        return _article.getTableName();
    }

    /**
    * Returns the article's WHERE clause.
    */
    public String getWhereClause()
    {
        return _article.getWhereClause();
    }

    // Selects the article's table in the Tables folder.
    private void _goToTable( JFrame owner )
    {
        TableSetBO tableSetBO =
            _publicationBO.getPublicationSetBO().getDatabaseBO().getTableSetBO();
        try
        {
            tableSetBO.populate();
            tableSetBO.expand();
            tableSetBO.selectTreeItem( _article.getTableName() );
        }
        catch( SQLAnyException e )
        {
            Support.handleSQLAnyException( owner, e, _article.getDatabase() );
        }
    }

    // The publication business object containing us.
    private PublicationBO _publicationBO;

    // The UL article we are wrapping
    private Article _article;
}
