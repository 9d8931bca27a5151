package welredex.ultralite.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.db.DBArticle;
import com.sybase.sqlanywhere.db.DBPublication;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.ImageUtils;

import welredex.ultralite.Article;
import welredex.ultralite.Publication;
import welredex.ultralite.Table;

import java.awt.datatransfer.DataFlavor;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * Business object for an UltraLite publication.
*/
class PublicationBO
extends SQLAnyBaseContainer
implements DBPublication
{
    /**
     * Column identifiers given to setHeadingInfo below. COL_NAME is listed first in the column
     * order and is also passed as the final argument there.
     */
    static final int COL_NAME = 1;

    static final int COL_WHERE = 2;

    /**
     * Command ids for the creation menu, toolbar and task items. onCommand switches on these
     * together with the context menu ids 101 to 107 in one statement, so they must not clash with
     * those; a duplicate case label will not compile.
     */
    static final int  NEW_ARTICLE           = 3001;
    static final int  NEW_PUB               = 3002;
    static final int  HELP_ON_ARTICLES      = 3003;
    static final int  HELP_ON_PUBS          = 3004;
    static final int  WORK_WITH_ANOTHER_PUB = 3005;
    static final int  WORK_WITH_DB          = 3006;

    /**
     * Class names checked by arePastable, addPasteToMask and pasteItems. Keep this list in step
     * with the instanceof branches in pasteItem. A type listed here but not handled there enables
     * paste, yet pasteItem returns false for it.
     */
    static final String [] PASTABLE_CLASS_NAMES =
    {
        "welredex.ultralite.plugin.TableBO",
        "welredex.ultralite.plugin.ArticleBO",
        "com.sybase.sqlanywhere.db.DBArticle"
    };


    /**
     * Static so that the constructor can call it inside its super(...) arguments, where instance
     * methods are not yet available.
     */
    static String getDisplayName( Publication pub )
    {
        return pub.getName();
    }

    // Initializes a new instance of this class.
    PublicationBO( PublicationSetBO _publicationSetBO, Publication pub )
    {
        // The ULScriptable is built from the same Publication that is kept in _publication below.
        super( getDisplayName( pub ),   // Set the object name.
               false,                   // Indicate no children will
                                        // be cut or copied or pasted.
               _publicationSetBO,
               new ULScriptable( pub ) );

        // Retain the parent BO and the Publication we're working with.
        this._publicationSetBO = _publicationSetBO;
        this._publication      = pub;


        // Set the column heading information.
        setHeadingInfo( new SQLAnyHeader []
            {
                Support.getHeading(
                    "TBLSH_PUB_TABLE_NAME",
                    "TBLH_TABLE_NAME_TTIP",
                    COL_NAME,
                    150 ),
                Support.getHeading(
                    "TBLSH_PUB_WHERE",
                    "TBLH_WHERE_CLAUSE_TTIP",
                    COL_WHERE,
                    200 )
            },
            new int [] { COL_NAME, COL_WHERE },
            COL_NAME );
    }
    
    // Returns the publication set business object that contains this
    // business object.
    PublicationSetBO getPublicationSetBO()
    {
        return _publicationSetBO;
    }


    // Returns the UL Publication object 
    Publication getPublication()
    {
        return _publication;
    }



    // Deletes the specified items.
    public void deleteItems( JFrame owner, ArrayList items, boolean confirm )
    {
        // If we are supposed to confirm this delete action,
        // display a confirmation dialog.  If the dialog is
        // cancelled, we return without deleting anything.
        if( confirm && !DeleteObjectsDialog.showDialog( owner, items ) )
        {
            // A cancelled confirmation deletes nothing.
            return;
        }
        // One try covers the whole loop. A SQLException stops it part way: items before the
        // failing one are already deleted and removed, and later ones are left untouched. Every
        // item must be a PublicationBO, or the cast throws.
        try
        {
            // Loop over each item in the collection.
            for( int i=0,size=items.size(); i<size; ++i )
            {
                PublicationBO bo =
                (PublicationBO) items.get( i );

                // The database delete comes before remove(), so a failed delete leaves its node
                // still shown.
                bo.getPublication().delete();
                bo.remove();
            }
        }
        catch( SQLException e )
        {
            // The error is reported against this publication's database, not that of the item that
            // failed.
            Support.handleSQLException(
                owner,
                e,
                _publication.getDatabase(),
                Support.getString( "PUB_ERRM_DELETE_FAILED" ) );
        }
    }


    // Pastes the specified item.
    public boolean pasteItem(
        JFrame owner, Object item, ObjectRef objectRef )
    {
        // Handle regular table BusinessObjects.
        if( item instanceof TableBO )
        {
            return _pasteTable( owner, (TableBO) item, objectRef );
        }

        // Handle article business objects.
        else if( item instanceof ArticleBO )
        {
            return _pasteArticle( owner, (ArticleBO) item, objectRef );
        }

        // Handle ASA DBArticles.
        else if( item instanceof DBArticle )
        {
            // We have an ASA DBArticle object.
            DBArticle dba = (DBArticle) item;

            // Convert it into an UL Article object. This Article
            // is not added to the Publication yet.
            Article  a   = null;
            // l is read only after the try succeeds; the catch returns before l could be used
            // while still null.
            ArrayList     l   = null;
            boolean   ok  = true;

            try
            {
                // Initialize an UltraLite Article from the ASA
                // DBArticle and check whether the result is valid.
                a  = new Article(
                         _publication.getDatabase(), _publication );
                // The list returned here is what the warning dialog below shows. ok is passed to
                // that dialog as its last argument.
                l  = a.initArticleFromDBArticle( dba );
                ok = a.isValid();

            }
            catch( SQLException ex )
            {
                Support.handleSQLException(
                    owner,
                    ex,
                    _publication.getDatabase(),
                    Support.getString(
                        "PUB_ERRM_PASTE_ASA_ARTICLE_FAILED" ) );
                return false;
            }


            // An empty list pastes without asking.
            if( l.size() != 0 )
            {
                if( !PasteObjectsDialog.showDialog(
                        owner,
                        l,
                        MessageText.format(
                            Support.getString(
                                "PASTE_OBJECTS_DLG_ARTICLE_WARNING" ),
                            new Object []
                            {
                                dba.getTableName(),
                                _publication.getName()
                            } ), ok ) )
                {
                    // Cancelling pastes nothing. Article a was never created, so there is nothing
                    // to undo.
                    return false;
                }
            }

            // _pasteArticle duplicates a and creates only the copy. The wrapped a itself is never
            // created.
            return _pasteArticle(
                       owner,
                       new ArticleBO( this, a ),
                       objectRef );

        }

        // Any other type is refused.
        return false;
    }


    // Opens publication as necessary.
    public boolean open()
    {
        if( isOpened() )
        {
            return true;
        }

        try
        {
            // populate() returns at once when already opened, so this call only does work the
            // first time.
            populate();
        }
        catch( SQLAnyException e )
        {
            Support.handleSQLAnyException( e, _publication.getDatabase() );
            // The error has already been shown to the user here; callers only see false.
            return false;
        }

        return true;
    }

    // Populates this publication with the articles that are included in
    // this publication.
    public void populate()
    throws SQLAnyException
    {
        // If the publication has already been opened, then just
        // return immediately.
        if( isOpened() )
        {
            return;
        }

        // Clearing first means a retry after a failed load starts from an empty list. If loading
        // throws, setOpened is never reached, so the next open() loads again.
        List<Article> articles;

        // Clear the previous collection of articles.
        clearItems();

        // Populate the collection.
        try
        {
            articles = _publication.getArticles( true );
            for( Article article : articles )
            {
                // Wrap the article
                // with a business object and add it to the collection.
                addItem( new ArticleBO( this, article ) );
            }
        }
        catch( SQLException e )
        {
            // Wrapped so that open() can report it through handleSQLAnyException.
            throw new SQLAnyException(
                Support.getString( "ARTICLE_ERRM_LOAD_SET_FAILED" ),
                e );
        }

        // Retain the fact that we have opened and populated this
        // publication.
        setOpened( true );
    }


    // Returns the SCProfile that applies to the business objects
    // created by this one.
    public SCProfile getSCProfile()
    {
        return Support.getProfile();
    }

    // Get a menu for creating BusinessObjects that can be contained
    // under this container.
    public SCMenu getCreationMenu()
    {
        // If we have already created this menu, then re-use it.
        if( _creationMenu != null )
        {
            return _creationMenu;
        }

        // Create the context menu with the appropriate menu items.
        _creationMenu = new SQLAnyMenu();

        // The menu is built once and cached, so changes made here only take effect for new
        // instances.
        _creationMenu.addItem(
            new SQLAnyMenuItem(
                NEW_ARTICLE,
                Constants.ICON_NEW_ARTICLE,
                Support.getString( "ARTICLE_TABP_CREA_MENE_ARTICLE" ),
                Support.getString( "CREA_MHNT_NEW_ARTICLE" ) ) );
        _creationMenu.addItem( new SQLAnyMenuItem() );
    
        _creationMenu.addItem(
            new SQLAnyMenuItem(
                NEW_PUB,
                Constants.ICON_NEW_PUB,
                Support.getString(
                    "ARTICLE_TABP_CREA_MENE_PUBLICATION" ),
                Support.getString(
                    "CREA_MHNT_NEW_PUBLICATION" ) ) );


        // Return the newly created menu.
        return _creationMenu;
    }

    // Get toolbar buttons for creating BusinessObjects that
    // can be contained under this container.
    public SCToolBarButton [] getCreationToolBarButtons()
    {
        // If we have already created the toolbar, then re-use
        // it.
        if( _creationToolBar != null )
        {
            // The same array instance is returned on every call.
            return _creationToolBar;
        }

        // Create the appropriate toolbar buttons.
        _creationToolBar =
        new SQLAnyToolBarButton []
        {
            new SQLAnyToolBarButton(
                NEW_PUB,
                Constants.ICON_NEW_PUB,
                Support.getString( "CREA_TTIP_NEW_PUBLICATION" ) ),
            null,
            new SQLAnyToolBarButton(
                NEW_ARTICLE,
                Constants.ICON_NEW_ARTICLE,
                Support.getString( "CREA_TTIP_NEW_ARTICLE" ) )
        };

        return _creationToolBar;
    }


    // Allow the plugin framework to free up
    // resources associated with this BusinessObject we might have
    // acquired.
    public void close()
    {
        // Nothing is held here beyond what the superclass releases; references are cleared in
        // releaseResources.
        super.close();
    }


    // Gets the details panels that are to be displayed when this
    // object is selected.
    public Object[] getDetailsPanels( JFrame owner )
    {
        // If we have already created the details panels, then
        // re-use them.
        if( _detailsPanels != null )
        {
            // Built once per instance and reused on later selections.
            return _detailsPanels;
        }

        // Create the details tabbed pane.

        _detailsPanels =
        new Object []
        {
            Support.createDetailsListPanel(
                Support.getString( "TABP_ARTICLES" ) )
        };

        // Return the newly created details panels.
        return _detailsPanels;
    }


    // Gets a list of the taskLists that apply to this selected
    // object.
    public SCTaskList [] getSCTaskLists()
    {
        // designTaskList and otherTaskList are built only on the first call. On later calls they
        // stay null, which is harmless because the cached _taskLists is then reused.
        DefaultSCTaskList designTaskList = null;

        // We'll remember from a previous call to this method
        // whether our database tasklist was already expanded,
        // so we can ensure we remain expanded for subsequent
        // calls to this method.
        boolean           otherTaskListIsExpanded = false;
        DefaultSCTaskList otherTaskList = null;
    
        // Create the taskList if we haven't done so yet.
        if( _taskLists == null )
        {
            // Create the design taskList.
            designTaskList = new DefaultSCTaskList(
                Support.getString( "TSKL_PUB_DESIGN" ),
                new SCTaskItem []
                {
                    new DefaultSCTaskItem(
                        NEW_ARTICLE,
                        Support.getString( "TASK_CREATE_ARTICLE" ),
                        ImageUtils.addNewOverlay(
                            SQLAnyImageLoader.getImageIcon(
                                "article",
                                1001 ) ),
                        null )
                },
                null,
                true );
            
        }


        // "Working with..." task list.
        // Ensure that the names of the databases and publications are
        // up to date, since it is relatively easy for them to change,
        // rather than reload all the tasklists. 
        
        // Get the DB parent.
        DatabaseBO    dBO  = _publicationSetBO.getDatabaseBO();
        // Rebuilt on every call so that database names stay current. It fills slot DB_LIST of
        // _taskLists.
        DefaultSCTaskList otherTL2 =
            ProviderBO.getAllConnectedDatabasesTaskList(
                dBO.getDatabase() );

        // Create the taskList if we haven't done so yet.
        if( _taskLists == null )
        {
            // Create the Working with taskList.
            otherTaskList = ProviderBO.getOtherTaskList(
            new DefaultSCTaskItem [] {
                new DefaultSCTaskItem( WORK_WITH_ANOTHER_PUB,
                    Support.getString( "TASK_WORK_WITH_PUB" ), 
                    _publicationSetBO.getImage( true ), null ),
                new DefaultSCTaskItem( WORK_WITH_DB,
                    MessageText.format( Support.getString( "TASK_WORK_WITH_DB" ), 
                        new Object [] { dBO.getDatabase().getName() } ), 
                        dBO.getImage( true ), null ),
                new DefaultSCTaskItem( HELP_ON_ARTICLES,
                    Support.getString( "TASK_HELP_ON_ARTICLES" ),
                    SQLAnyImageLoader.getImageIcon(
                        "help16", 1006 ), null ),
                new DefaultSCTaskItem( HELP_ON_PUBS,
                    Support.getString( "TASK_HELP_ON_PUBS" ),
                    SQLAnyImageLoader.getImageIcon(
                        "help16", 1006 ), null ) } );
        } 

        // Array order is design, connected databases, then other. DB_LIST (1) must match the
        // position of otherTL2, and onCommonTask is also given DB_LIST to find it.
        if( _taskLists == null )
        {
            _taskLists = new DefaultSCTaskList [] {
                designTaskList, otherTL2, otherTaskList };
        }
        else
        {
            // Before we replace the 'original' other tasklist, find out
            // if it was initially expanded.
            otherTaskListIsExpanded = _taskLists[DB_LIST].isExpanded();

            // Replace the database list.
            _taskLists[DB_LIST] = otherTL2;

            // Set the initially expanded state so we remain expanded.
            _taskLists[DB_LIST].setInitiallyExpanded(
                otherTaskListIsExpanded );
        }

        return _taskLists;
    }


    // Gets the icon to be displayed for this BusinessObject.
    public Icon getImage( boolean opened )
    {
        // The same icon is shown whether or not the node is opened.
        return Constants.ICON_PUB;
    }

    // Gets the name to be displayed in the specified column and row
    // for this BusinessObject.
    public String getDisplayName( int col )
    {
        // Column 0 gives the display name and column 1 the publication name. Every other column,
        // including COL_WHERE (2), yields an empty string.
        switch( col )
        {
        case 0:
            return getDisplayName();
        case 1:
            return _publication.getName();
        }

        return "";
    }


    // Gets the context menu that will be displayed when this
    // BusinessObject is right clicked. 
    //
    // The paste menu item is kept so it can be enabled or disabled
    // according to the current selection.
    public SCMenu getContextMenu( boolean isRow, Enumeration objects )
    {
        // Create the context menu the first time it is needed.
        if( _contextMenu == null )
        {
            // Create the context menu with the appropriate menu items.
            _contextMenu = new SQLAnyMenu();
            // Ids 101 cut, 102 copy, 106 delete, 103 paste and 107 properties must match the cases
            // in onCommand.
            _contextMenu.addItem(
                new SQLAnyMenuItem(
                    101,
                    Support.ICON_CUT,
                    Support.getString( "PUB_CTXT_MENU_CUT" ),
                    Support.getString( "MHNT_CUT" ) ) );
            _contextMenu.addItem(
                new SQLAnyMenuItem(
                    102,
                    Support.ICON_COPY,
                    Support.getString( "PUB_CTXT_MENU_COPY" ),
                    Support.getString( "MHNT_COPY" ) ) );
            _contextMenu.addItem(
                new SQLAnyMenuItem(
                    106,
                    Support.ICON_DELETE,
                    Support.getString( "PUB_CTXT_MENU_DELETE" ),
                    Support.getString( "MHNT_DELETE" ) ) );
            _contextMenu.addItem( new SQLAnyMenuItem() );
            // Kept in a field so that paste can be enabled or disabled again on each call after
            // the menu has been cached.
            _pasteMenuItem = new SQLAnyMenuItem(
                103,
                Support.ICON_PASTE,
                Support.getString( "PUB_CTXT_MENU_PASTE" ),
                Support.getString( "MHNT_PASTE" ) );
            _contextMenu.addItem( _pasteMenuItem );
            _contextMenu.addItem(new SQLAnyMenuItem());
            _contextMenu.addItem(
                new SQLAnyMenuItem(
                    107,
                    Support.ICON_PROPERTIES,
                    Support.getString( "PUB_CTXT_MENU_PROPERTIES" ),
                    Support.getString( "MHNT_PROPERTIES" ) ) );
        }

        // Enable paste only if the selected objects can be pasted here.
        _pasteMenuItem.setEnabled( 
            arePastable( objects, PASTABLE_CLASS_NAMES ) );
        // The menu is created once, but the paste state is recomputed for every right click.
        return _contextMenu;
    }


    // Gets the toolbar buttons that are to be enabled.
    public int getEnabledViewerToolBarButtons( Enumeration objects )
    {
        return addPasteToMask( 108, objects, PASTABLE_CLASS_NAMES );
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

        // Ids 103 to 105 all run the same paste.
        case 103:
        case 104:
        case 105: 
            try
            {
                pasteItems( owner, objects, PASTABLE_CLASS_NAMES );
            }
            catch( SQLAnyException e )
            {
                Support.showSQLAnyException( owner, e);
            }
            break;
        case 106:
            deleteItems( owner, objects );
            break;

        case 107:
            PublicationProperties.showDialog( owner, this );
            break;

        case NEW_ARTICLE:
            // Launch the new Article wizard/dialog.
            ArticleWizard.showDialog( owner, this );
            break;

        case NEW_PUB:
            PublicationWizard.showDialog(
                owner, _publicationSetBO, (byte) 1 );
            break;

        case HELP_ON_ARTICLES:
            Support.showHelpIndex( "HELP_UL_ARTICLE_TASK", owner, true );
            break;

        case HELP_ON_PUBS:
            Support.showHelpIndex( "HELP_UL_PUB_TASK", owner, true );
            break;

        case WORK_WITH_ANOTHER_PUB:
            // Select the pub set
            _publicationSetBO.select();
            break;

        case WORK_WITH_DB:
            // Select our parent db.
            PublicationSetBO psbo = _publicationSetBO;
            DatabaseBO     dBO  = psbo.getDatabaseBO();
            dBO.select();
            // select the contents tab
            Support.getViewerSupport().notifyAndSetSelectedDetailsTabByName( 
                Support.getString( "TABP_CONTENTS" ) );
            break;

        default:
            // Unhandled ids go to the provider together with the task lists and the index of the
            // connected databases list.
            Support.getProviderBO().onCommonTask(
                owner, command, idx, _taskLists, DB_LIST );
            break;
        }
    }


    // Indicates if and how the specified items could be dropped on
    // this BusinessObject.
    public int queryDropItems(
        int action, DataFlavor [] flavors, Enumeration objects )
    {
        // Indicate we will accept the item.
        if( arePastable( objects, PASTABLE_CLASS_NAMES ) )
        {
            // 1 accepts and 0 refuses. The decision depends only on the objects, never on action
            // or flavors.
            return 1;
        }

        // Otherwise indicate that we refuse the item.
        return 0;
    }

    // Returns a duplicate of this object to be used in copy and
    // paste operations.
    public SCItem4 getDuplicateItem()
    {
        try
        {
            // the articles as the database has them: articles are also added
            // and deleted one at a time, which the cached list doesn't see
            _publication.getArticles( true );
            // The duplicate is wrapped in a new PublicationBO under the same publication set.
            Publication pub = _publication.duplicate();
            PublicationBO bo = new PublicationBO( _publicationSetBO, pub );
            // Only duplicates get _dbArticles. On any other instance getArticles() returns null.
            bo._buildDBArticlesArray();
            return bo;
        }
        catch( SQLException e )
        {
            Support.handleSQLException(
                e,
                _publication.getDatabase(),
                Support.getString( "ERRM_COPY_FAILED" ) );
            // The error has already been shown; callers get null instead of an item.
            return null;
        }
    }

    // Allow the plugin framework to free up other resources that
    // were acquired.
    public void releaseResources()
    {
        // Dereference the external objects we were given during
        // construction to allow them to be freed as well.
        _publicationSetBO  = null;
        // After this, every method that reads _publication or _publicationSetBO throws a
        // NullPointerException.
        _publication       = null;
        _pasteMenuItem     = null;
        _dbArticles = null;

        super.releaseResources();
    }
    
    /**
    * Returns the name of the publication.
    */
    public String getName() {
        return _publication.getName();
    }
    
    /**
    * Returns the name of the owner of the object.
    * 
    * @return The owner of the object.
    */
    public String getOwner() {
        // Always null: no owner is tracked for an UltraLite publication.
        return null;
    }
    
    /**
    * Get the set of articles in the publication.
    *
    * @return An array of <b>DBArticle</b> objects.
    */
    public DBArticle[] getArticles() {
        // Null unless this object was produced by getDuplicateItem.
        return _dbArticles;
    }

    // We have a list of ultralite articles. ASA, however, expects
    // an array of DBArticle.
    private void _buildDBArticlesArray() throws SQLException {
        // Holds ArticleBOs. toArray into a DBArticle[] throws ArrayStoreException unless each
        // element is a DBArticle.
        List        tmpList = new ArrayList();
        List<Article> articleArray;

        articleArray = _publication.getArticles( false );
        for( Article article : articleArray )
        {
            tmpList.add( new ArticleBO( this, article ) );
        }

        // Now get the array of DBArticles from this UL Publication.
        _dbArticles =
        (DBArticle[]) tmpList.toArray( new DBArticle[tmpList.size()] );
    }


    // Handles pasting a regular table into this Publication
    // Effectively this creates a new Article in this Publication...
    private boolean _pasteTable(
        JFrame owner, TableBO tbo, ObjectRef objectRef )
    {
        Table theTable = tbo.getTable();
        Article theArticle;
        try
        {
            // Create a new article in this publication.
            theArticle = new Article(
                _publication.getDatabase(), _publication );
    
            // Set the article's table to be the pasted table and 
            // then create the article.      
            theArticle.setTableName( theTable.getName() );
            // The article is created in the database before it is added to the tree. If create
            // throws, nothing is added and objectRef is left unchanged.
            theArticle.create();
    
            // Wrap it as an articlebo and add to parent    
            ArticleBO abo =  new ArticleBO( this, theArticle );
        
            // report and select the new thing
            addItem( abo, true );
            // Tells the caller which node the paste produced.
            objectRef.object = abo;
            return true;
        }
        catch( SQLException ex )
        {
            Support.handleSQLException(
                owner,
                ex,
                _publication.getDatabase(),
                Support.getString( "ARTICLE_ERRM_CREATE_FAILED" ) );
        }
    
        return false;
    }

    // Handles pasting an Article into this Publication
    // Effectively this creates a new Article in this Publication...
    private boolean _pasteArticle(
        JFrame owner, ArticleBO abo, ObjectRef objectRef )
    {
        // The source article is only read; the copy made below is what is attached and created.
        Article theArticle = abo.getArticle();
        Article newArticle;
    
        try
        {
    
            // Create a copy of the article being pasted.
            newArticle = theArticle.duplicate();
    
            // Attach the copy to this publication and its database,
            // then create the article.      
            newArticle.setDatabase( _publication.getDatabase() );
            // Database and publication are set before create() so that the copy is created in this
            // publication rather than the source one.
            newArticle.setPublication( _publication );
            newArticle.create();
    
            // Wrap it as an articlebo and add to parent
            ArticleBO abo2 =  new ArticleBO( this, newArticle );
        
            // report and select the new thing
            addItem( abo2, true );
            objectRef.object = abo2;
            return true;
        }
        catch( SQLException ex )
        {
            Support.handleSQLException(
                owner,
                ex,
                _publication.getDatabase(),
                Support.getString( "ARTICLE_ERRM_CREATE_FAILED" ) );
        }
    
        return false;
    }

    // The publicationSetBO loading us.
    private PublicationSetBO _publicationSetBO;
    
    // The UL publication we are wrapping
    private Publication _publication;

    // We'll cache a reference to the paste menu item here so we can
    // enable it as necessary.
    private SQLAnyMenuItem _pasteMenuItem;
    
    // The DBArticles for this publication. Built when this object
    // is duplicated.
    private DBArticle[] _dbArticles;

    // The taskLists for the selected object.
    private DefaultSCTaskList [] _taskLists = null;

    // Index of the connected databases task list.
    private static final int DB_LIST = 1;

}
