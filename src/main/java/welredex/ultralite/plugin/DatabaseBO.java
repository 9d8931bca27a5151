/*
 * Represents one connected Database as a container node in a SQLAnyBaseContainer tree, with child
 * folders for tables, indexes, users, publications and sync profiles. The five folder objects and
 * the ER diagram panel are created lazily by their getters, added in a fixed order by populate(),
 * and cleared by close() and releaseResources(). The node also supplies its column text, a context
 * menu, details tabs and task lists, and onCommand() routes the chosen menu or task id to a
 * dialog, a wizard or the provider. The design-task branches of onCommand() read the folder fields
 * directly, so they rely on populate() or the getters having run first.
 */
package welredex.ultralite.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.ImageUtils;

import welredex.ultralite.Database;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

// Business object for a Database
class DatabaseBO extends SQLAnyBaseContainer // it contains the Tables, Indexes, Users,
                                          // Publications and Sync Profiles folders
{
    // --- Constants

    // column indices
    static final int COL_FOLDERS = 1;

    // context menu ids
    static final int OPTIONS = 3001;
    /**
     * Context-menu command ids, added in getContextMenu() and matched in onCommand(); they must
     * not collide with the design and other-task ids below.
     */
    static final int LOAD_DATABASE = 3002;
    static final int SYNC_DATABASE = 3003;
    static final int OPEN_ISQL = 3005;
    static final int DISCONNECT = 3006;
    static final int VALIDATE_DATABASE = 3007;
    static final int UNLOAD_DATABASE = 3010;
    
    static final int EXTRACT_DATABASE = 3011;
    static final int PRINT = 3021;
    static final int CHOOSE_TABLES = 3022;

    // designer task menu ids
    static final int DESIGN_NEW_TABLE = 3029;
    /**
     * Task ids passed to DefaultSCTaskItem in getSCTaskLists() and dispatched by the DESIGN_*
     * cases of onCommand().
     */
    static final int DESIGN_NEW_INDEX = 3030;
    static final int DESIGN_NEW_PUB = 3031;
    static final int DESIGN_EXAMINE_ER_DIAGRAM = 3032;
    static final int DESIGN_NEW_SYNCPROF = 3033;

    // other menu ids
    static final int OTHER_UL_TASKS = 3034;
     
    // --- Instance data

    private TableSetBO _tableSetBO;
    /**
     * Folder children that stay null until their getter first runs; close() and releaseResources()
     * set them back to null, and a later getter call builds a new one.
     */
    private IndexSetBO _indexSetBO;
    private UserSetBO _userSetBO;
    private PublicationSetBO _publicationSetBO;
    private SyncProfileSetBO _syncProfileSetBO;
    private ERDiagramDetailsPanel _erDiagramDetailsPanel;
    private ProviderBO _providerBO;
    private Database _database;
    /**
     * Task lists cached after the first getSCTaskLists() call; only the entry at DB_LIST is
     * replaced on later calls.
     */
    private DefaultSCTaskList[] _taskLists = null;
    
    /**
     * Position of the connected-databases list inside _taskLists; it must match the array order
     * built in getSCTaskLists().
     */
    private static final int DB_LIST = 1;

    // --- Static methods

    static String getDisplayName(Database db)
    {
	return getDisplayName(db.getName(), db.getCurrentUser());
    }

    static String getDisplayName(String dbName, String userName)
    {
	// With no current user the bare database name is shown; otherwise
	// SQLAnyUtils.buildNameWithUser combines the two.
	return (userName != null) ? SQLAnyUtils.buildNameWithUser(dbName,
		userName) : dbName;
    }

    // --- Constructors

    DatabaseBO(ProviderBO providerBO, Database db)
    {
	// The display name is computed from db before the fields are set, because the super
	// constructor call has to come first.
	super(getDisplayName(db), true, providerBO);
	_providerBO = providerBO;
	_database = db;

        SQLAnyHeader folderHeaderInfo = 
        Support.getHeading( "TBLSH_DB_FOLDERS","TBLSH_DB_FOLDERS_TTIP",
                            COL_FOLDERS, 550);
        
	// The node has exactly one heading, the folders column, built from the localized name and
	// tooltip keys.
	setHeadingInfo(new SQLAnyHeader[] { folderHeaderInfo });
    }

    // --- Public methods

    ProviderBO getProviderBO()
    {
	return _providerBO;
    }

    Database getDatabase()
    {
	return _database;
    }

    TableSetBO getTableSetBO()
    {
	// Lazyily created table set
    	if(_tableSetBO != null)
    		return _tableSetBO;
    	
	// Publication and sync profile sets are given the same sorting type, 140, while the other
	// folders each get a distinct value.
	_tableSetBO = new TableSetBO(this);
	_tableSetBO.setSortingType(10);
	return _tableSetBO;
    }

    IndexSetBO getIndexSetBO()
    {
	// Lazyily created index set
    	if(_indexSetBO != null)
    		return _indexSetBO;
    	
	_indexSetBO = new IndexSetBO(this);
	_indexSetBO.setSortingType(30);
	return _indexSetBO;
    }

    UserSetBO getUserSetBO()
    {
	// Lazyily created user set
    	if(_userSetBO != null)
    		return _userSetBO;
    	
	_userSetBO = new UserSetBO(this);
	_userSetBO.setSortingType(100);
	return _userSetBO;
    }

    PublicationSetBO getPublicationSetBO()
    {
	// Lazyily created Publication set
    	if(_publicationSetBO != null)
    		return _publicationSetBO;
    	
	_publicationSetBO = new PublicationSetBO(this);
	_publicationSetBO.setSortingType(140);
	return _publicationSetBO;
    }

    SyncProfileSetBO getSyncProfileSetBO()
    {
	// Lazyily created SyncProfile set
    	if(_syncProfileSetBO != null)
    		return _syncProfileSetBO;
    	
	_syncProfileSetBO = new SyncProfileSetBO(this);
	_syncProfileSetBO.setSortingType(140);
	return _syncProfileSetBO;
    }

    ERDiagramDetailsPanel getERDiagramDetailsPanel()
    {
	// Lazyily created ER diagram details panel
	if (_erDiagramDetailsPanel != null)
	    return _erDiagramDetailsPanel;
	
	_erDiagramDetailsPanel = new ERDiagramDetailsPanel(this);
	return _erDiagramDetailsPanel;	
    }

    String getDisplayDatabaseType(boolean longVersion)
    {
        String dbType = null;
        
        // The longVersion flag picks the LABL_ resource key for property pages and the TBLC_ key
        // for table columns; the display getters below follow the same pattern.
        dbType = Support.getString((longVersion)? "LABL_DATABASE" : "TBLC_DATABASE");
        
        return dbType;
    }
    
    String getDisplayEncryptionType(boolean longVersion) 
    {
        String encType = null;
        
        // Codes 0 and 1 give localized text, 2 and 3 give fixed strings that are not localized,
        // and any other code gives the "unknown" text.
        switch(_database.getEncryptionType()){
            case 0: encType = Support.getString((longVersion)? "LABL_NONE" : "TBLC_NONE");
                break;
            case 1: encType = Support.getString((longVersion)? "LABL_SIMPLE" : "TBLC_SIMPLE");
                break;
            case 2: encType = "AES";
                break;
            case 3: encType = "AES_FIPS";
                break;
            default: encType = Support.getString((longVersion)? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED");
                break;
        }
        
        return encType;
    }
    
    String getDisplayPageSize(boolean longVersion)
    {
	int pageSize =  _database.getPageSize();	
	// A size of zero or less counts as unknown; for 4096 the long form formats
	// DATABASE_PROP_LABL_BYTES with "4096" and the short form is just "4096".
	if(pageSize > 0)
	{
	    return (longVersion)?
		    MessageText.format(Support.getString("DATABASE_PROP_LABL_BYTES"),
			               new Object[] {String.valueOf(pageSize)}) 
			    : String.valueOf(pageSize);
	}
	else
	{
	    return Support.getString((longVersion)? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED");
	}
    }

    String getDisplayCharSet(boolean longVersion)
    {
	String charSet = _database.getCharSet();	
	// A known character set is returned as is for both forms; only a null value switches to the
	// "unknown" text.
	if(charSet != null)
	{
	    return charSet;
	}
	else
	{
	    return Support.getString((longVersion)? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED");
	}
    }

    String getDisplayTotalConnections(boolean longVersion)
    {
	// The "unknown" text is set first and replaced only when getConnectionCount() succeeds, so a
	// SQLException leaves the default in place.
	String connCount =  Support.getString((longVersion)? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED");
	try {
	   connCount = String.valueOf( _database.getConnectionCount() );
	} catch (SQLException e) {
	// keep the "unknown" text
	}	

	return connCount;
    }

    public boolean open()
    {
	// Calling open() on an already opened node does nothing and reports success.
	if (isOpened())
	    return true;

	try
	{
	    populate();
	    return true;
	}
	catch (SQLAnyException e)
	{
	    // On failure the error is shown and false returned; populate() did not reach setOpened, so
	    // a later open() tries again.
	    Support.showDetailsError(e, 
		    				 Support.getString("ERRM_UNKNOWN_ERROR"));
	    return false;
	}
    }

    public void populate() throws SQLAnyException
    {
	if (isOpened())
	    return;

	// Existing items are cleared first so a repeated population cannot duplicate folders; the
	// addItem order below is the order the folders appear in.
	clearItems();
	addItem(getTableSetBO());
	addItem(getIndexSetBO());
	addItem(getUserSetBO());
	addItem(getPublicationSetBO());
	addItem(getSyncProfileSetBO());
	
	// Marked opened only after all five folders were added, so an exception partway leaves the
	// node unopened.
	setOpened(true);
    }

    public SCProfile getSCProfile()
    {
	return Support.getProfile();
    }

    public boolean onNotify(JFrame frame, int code,
	    Enumeration selectedItems, int sender)
    {
	return super.onNotify(frame, code, selectedItems, sender);
    }
    
    public void close()
    {
	// Dropping the folders here makes the next populate() create new ones through the getters; the
	// ER panel frees its resources before its reference is cleared.
	_tableSetBO = null;
	_indexSetBO = null;
	_userSetBO = null;
	_publicationSetBO = null;
	_syncProfileSetBO = null;
        if(_erDiagramDetailsPanel != null)
        {
            _erDiagramDetailsPanel.releaseAllResources();
            _erDiagramDetailsPanel = null;
        }
        
	super.close();
    }

    public Object[] getDetailsPanels(JFrame viewer)
    {
	// The inherited _detailsPanels array is built once and reused: a contents list tab and the ER
	// diagram tab.
	if (_detailsPanels != null)
	    return _detailsPanels;
	
	_detailsPanels = new Object[]
	        {
	            Support.createDetailsListPanel(Support.getString("TABP_CONTENTS")),
	            getERDiagramDetailsPanel()
    	};
	
	return _detailsPanels;
    }

    public SCTaskList[] getSCTaskLists()
    { 
	// These two locals are filled only on the first call, when _taskLists is still null; on later
	// calls they stay null and are not used.
	DefaultSCTaskList thirdTaskList = null, fourthTaskList = null;

	// create the list of design tasks
	if(_taskLists == null)
	{
	    // Design tasks with "new" overlays on the table, index, publication and sync profile
	    // icons, plus the ER diagram task with a plain icon.
	    thirdTaskList
		= new DefaultSCTaskList
		(
		    Support.getString("TSKL_DB_DESIGN"),
		    new SCTaskItem[] 
		    {
			new DefaultSCTaskItem
		            (DESIGN_NEW_TABLE,
			         Support.getString("TASK_CREATE_TABLE"),
			         ImageUtils.addNewOverlay(SQLAnyImageLoader.getImageIcon("table", 1001)),
			         null
			),
			new DefaultSCTaskItem
			    (DESIGN_NEW_INDEX,
			     Support.getString("TASK_CREATE_INDEX"),
			     ImageUtils.addNewOverlay(SQLAnyImageLoader.getImageIcon("index", 1001)),
			     null
			),
			new DefaultSCTaskItem
			    (DESIGN_NEW_PUB,
			     Support.getString("TASK_CREATE_PUB"),
			     ImageUtils.addNewOverlay(SQLAnyImageLoader.getImageIcon("publication", 1001)),
			     null
			),
			new DefaultSCTaskItem
			    (DESIGN_NEW_SYNCPROF,
			     Support.getString("TASK_CREATE_PROFILE"),
			     ImageUtils.addNewOverlay(SQLAnyImageLoader.getImageIcon("syncprof", 1001)),
			     null
			),
                        
			new DefaultSCTaskItem
			    (DESIGN_EXAMINE_ER_DIAGRAM,
			     Support.getString("TASK_EXAMINE_ER_DIAGRAM"),
			     SQLAnyImageLoader.getImageIcon("erdiagram", 1001),
			     null
			)
		    },
		    null,
		    true
		);
	    
	}
	
	// create a list of other (connected) databases

	DefaultSCTaskList menuList = 
	    ProviderBO.getAllConnectedDatabasesTaskList(_database);
          
   // create the list of other tasks
	if(_taskLists == null)
	{
	    // Other-tasks list wrapping a single item that onCommand() routes to selecting the
	    // provider node.
	    fourthTaskList = ProviderBO.getOtherTaskList
		(
		    new DefaultSCTaskItem[] 
		    {
			new DefaultSCTaskItem
			    (OTHER_UL_TASKS,
			     Support.getString("TASK_OTHER_UL"),
			     _providerBO.getImage(true),
			     null
			)
		    }
		);
	}
	
        
        // once taskLists is constructed, only the "connected databases" list
        // is rebuilt; the other lists are reused
	if(_taskLists == null)
	{
	    // Order is design, connected databases, other; the middle entry sits at index DB_LIST.
	    _taskLists = new DefaultSCTaskList[]
	    {
		thirdTaskList,
		menuList,
		fourthTaskList
	    };
	}
	else 
        {
	    // retain expanded state of connected databases
	    boolean expanded = _taskLists[DB_LIST].isExpanded();
            // we have to create a new menulist from scratch, since there's no
            // way to change the menu after it's creation
	    _taskLists[DB_LIST] = menuList;
	    // The new connected-databases list opens expanded only if the list it replaces was
	    // expanded, so a refresh keeps the user's choice.
	    _taskLists[DB_LIST].setInitiallyExpanded(expanded);
	}
	
	return _taskLists;
    }

    public Icon getImage(boolean small)
    {
	return Constants.ICON_DATABASE;
    }

    public String getDisplayName(int column)
    {
	// Column 0 is the node's display name, column COL_FOLDERS the bare database name, and any
	// column past 6 gives an empty string.
	switch(column)
	{
	case 0:
	    return getDisplayName();
	case COL_FOLDERS:
	    return _database.getName();
	case 2:
	    return getDisplayPageSize(false);
	case 3:
	    return _database.getFileName();
	case 4:
	    return _database.getCurrentUser();    
	case 5:
	    return _database.getULConnection().getConnectionName();
	case 6:
	    return getDisplayTotalConnections(false);
	default:
	    return "";
	}
    }

    public SCMenu getContextMenu(boolean mainMenu, Enumeration selectedItems)
    {
	// The menu is rebuilt on each request and stored in the inherited _contextMenu, so it reflects
	// the current tab and whether the DLL is loaded.
	_contextMenu = new SQLAnyMenu();
	
	// If the ER Diagram panel is showing, then add the following menu items
	if(_isERDiagramShowing())
	{
	    // Choose tables and Print are offered only while the ER diagram tab is selected; their
	    // shortcuts use the platform's menu modifier key.
	    _contextMenu.addItem(new SQLAnyMenuItem
	      (
		CHOOSE_TABLES,
		Support.getString("DATABASE_CTXT_MENE_CHOOSE_TABLES"),
		Support.getString("DATABASE_CTXT_MHNT_CHOOSE_TABLES"),
		KeyStroke.getKeyStroke(KeyEvent.VK_T, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())
	    ));
	    _contextMenu.addItem(new SQLAnyMenuItem
	              (
	                PRINT,
	                Support.ICON_PRINT,
	                Support.getString("DATABASE_CTXT_MENE_PRINT"),
	                Support.getString("DATABASE_CTXT_MHNT_PRINT"),
	                KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())
	    ));
	    // The no-argument item is placed between groups of entries throughout this menu.
	    _contextMenu.addItem(new SQLAnyMenuItem());
	}
     _contextMenu.addItem(
	 new SQLAnyMenuItem
	 (
	     OPEN_ISQL,
	     Support.ICON_ISQL, // shared icon for Open ISQL
	     Support.getString("DATABASE_CTXT_MENU_OPEN_ISQL"),
	     Support.getString("DATABASE_CTXT_MHNT_OPEN_ISQL")
	 )
     );	
     _contextMenu.addItem(new SQLAnyMenuItem());

	_contextMenu.addItem(
	    new SQLAnyMenuItem
	    (
		OPTIONS,
		Support.getString("DATABASE_CTXT_MENU_OPTIONS"),
		Support.getString("MHNT_OPTIONS")
	    )
	);
	_contextMenu.addItem(new SQLAnyMenuItem());
	_contextMenu.addItem(
	    new SQLAnyMenuItem
	    (
		DISCONNECT,
		Support.ICON_DISCONNECT,
		Support.getString("DATABASE_CTXT_MENU_DISCONNECT"),
		Support.getString("MHNT_DISCONNECT")
	    )
	);
	_contextMenu.addItem(new SQLAnyMenuItem());

	// Load, unload, sync and validate appear only when Support.isDLLLoaded() reports true.
	if(Support.isDLLLoaded())
	{
	    _contextMenu.addItem(
	            new SQLAnyMenuItem
	            (
	        	LOAD_DATABASE,
	        	Support.getString("DATABASE_CTXT_MENE_LOAD_DATABASE"),
	        	Support.getString("DATABASE_CTXT_MHNT_LOAD_DATABASE")
	            )
	        );
	    _contextMenu.addItem(
	            new SQLAnyMenuItem
	            (
			        UNLOAD_DATABASE,
			        Support.getString("DATABASE_CTXT_MENE_UNLOAD_DATABASE"),
			        Support.getString("DATABASE_CTXT_MHNT_UNLOAD_DATABASE")
	            )
	        );
	    _contextMenu.addItem(
	            new SQLAnyMenuItem
	            (
	        	SYNC_DATABASE,
	        	Support.getString("DATABASE_CTXT_MENE_SYNC_DATABASE"),
	        	Support.getString("DATABASE_CTXT_MHNT_SYNC_DATABASE")
	            )
	    );
	    _contextMenu.addItem(
	            new SQLAnyMenuItem
	            (
		        VALIDATE_DATABASE,
		        Support.getString("DATABASE_CTXT_MENE_VALIDATE_DATABASE"),
		        Support.getString("DATABASE_CTXT_MHNT_VALIDATE_DATABASE")
	            )
	    );
	    
	    _contextMenu.addItem(new SQLAnyMenuItem());
	}
	
	// Command id 107 is the one onCommand() maps to the database properties dialog.
	_contextMenu.addItem(
	    new SQLAnyMenuItem
	    (
		107,
		Support.ICON_PROPERTIES, // shared icon for Properties
		Support.getString("DATABASE_CTXT_MENU_PROPERTIES"),
		Support.getString("MHNT_PROPERTIES")
	    )
	);
	
	return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration selectedItems)
    {
        return 64;
    }

    public void onCommand(JFrame frame, int command,
	    Enumeration selectedItems, int sender)
    {
	// Each case opens a dialog or wizard, or acts on the provider; ids not listed here fall
	// through to the default case.
	switch (command)
	{
	case 107:
	    DatabaseProperties.showDialog(frame, this);
	    break;
	case OPTIONS:
	    DatabaseOptionsDialog.showDialog(frame, this);
	    break;
	    
	case LOAD_DATABASE:
	    LoadDatabaseWizard.showDialog(frame, _database);
	    break;
	case SYNC_DATABASE:
	    SyncDatabaseWizard.showDialog(frame, _database);
	    break;
	case UNLOAD_DATABASE:
	    UnloadDatabaseWizard.showDialog(frame, _database);
	    break;
	case EXTRACT_DATABASE:
	    ExtractDatabaseWizard.showDialog(frame, _database);
	    break;
	case OPEN_ISQL:
	    Support.openISQL(frame, _database.getConnectionInfo(), null, false, 
		    (byte) 1);
	    break;
	case DISCONNECT:
	    disconnect(frame, selectedItems);
	    break;
	case VALIDATE_DATABASE:
	    ValidateDatabaseWizard.showDialog(frame, _database);
	    break;
	case DESIGN_NEW_TABLE:
	    // This and the other DESIGN_* cases use the folder fields directly, so the folders must
	    // already exist through populate() or their getters; selecting the folder comes before its
	    // wizard opens.
	    _tableSetBO.select();
	    TableWizard.showDialog(frame, _tableSetBO, false);
	    break;
	case DESIGN_NEW_INDEX:
	    _indexSetBO.select();
	    IndexWizard.showDialog(frame, _indexSetBO, null, 
		    (byte) 2);
	    break;
	case DESIGN_NEW_PUB:
	    _publicationSetBO.select();
	    PublicationWizard.showDialog(frame, _publicationSetBO, 
		    (byte) 2);
	    break;	
	case DESIGN_NEW_SYNCPROF:
	    _syncProfileSetBO.select();
	    SyncProfileWizard.showDialog(frame, _syncProfileSetBO, _database, 
		    (byte) 2);
	    break;	

	case DESIGN_EXAMINE_ER_DIAGRAM:
	{
	    // startWait and endWait bracket the switch to the ER diagram tab, which may first have to
	    // build the panel.
	    Support.getViewerSupport().startWait();
	    Support.getViewerSupport().notifyAndSetSelectedDetailsTabByName
		    (Support.getString("TABP_ER_DIAGRAM"));
	    Support.getViewerSupport().endWait();
	}
	    break;

	case OTHER_UL_TASKS:
	    _providerBO.select();
	    break;

	// Any unmatched id, such as one from the connected-databases list, goes to the provider
	// together with the current task lists.
	default:
	    // It's one of non UL-specific tasks
	    _providerBO.onCommonTask(frame, command, sender, _taskLists, 1);
	    break;
	}
    }
    
    public String getItemScript()
    {
	// The script for this node is simply the database name.
	return _database.getName();
    }

    public void releaseResources()
    {
	// Unlike close(), this also drops the provider and database references before the superclass
	// releases its own resources; afterwards disconnect() returns early because _database is null.
	_tableSetBO = null;
	_indexSetBO = null;
	_userSetBO = null;
	_publicationSetBO = null;
	_syncProfileSetBO = null;
	_erDiagramDetailsPanel = null;
    _providerBO = null;
    _database = null;
    super.releaseResources();
    }
    
    // --- Private methods
    
    // Returns true if the "ER diagram" detail is allready set for the current db container.
    private boolean _isERDiagramShowing()
    {
	String selected;
	// Compares the selected tab name with the localized ER diagram tab name; a null selection
	// counts as not showing.
	return ((selected = Support.getViewerSupport().getSelectedDetailsTabName()) != null)
	    && selected.equals(Support.getString("TABP_ER_DIAGRAM"));
    }
    private void disconnect(JFrame frame, Enumeration selectedItems)
    {
	// The provider is kept in a local because removing this node from the provider may release it
	// and clear _providerBO during the loop.
	ProviderBO provider = _providerBO;	// cache provider, because 'this'
						// will be released
	if (_database == null)
	{
	    return;
	}

	// Each selected DatabaseBO, this one included, is disconnected and removed from the provider;
	// other selected items are skipped, and the provider refreshes once after the loop.
	for( ; selectedItems.hasMoreElements(); )
	{
	    Object item = selectedItems.nextElement();
	    if (item instanceof DatabaseBO)
	    {
		DatabaseBO dbBO = (DatabaseBO) item;
		Support.disconnect(frame, dbBO.getDatabase(), true, false);
		provider.removeItem(dbBO);
	    }
	}

	provider.refresh();
    }
}
