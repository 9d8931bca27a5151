/*
 * Root folder node of the plug-in's tree, with one DatabaseBO child for each registered database
 * connection, plus the details-pane columns, task lists and context menu for that node. populate
 * fills the children once, guarded by the opened flag, and refreshServerBO then adds or removes
 * single children as connections come and go. Task lists are built lazily and cached in
 * _taskLists, and only the connected-databases list at index DB_LIST is rebuilt on each request.
 * Commands return through onCommand, which handles preferences and database creation itself and
 * hands every other id to onCommonTask.
 */
package welredex.ultralite.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.viewer.SCImageLoader;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.ImageLoader;

import welredex.ultralite.Database;
import welredex.ultralite.ULConnection;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * The folder for the plug-in.
 * Represents the Ultralite plug-in root node and lists all connections for
 * the plug-in.
 */

@SuppressWarnings("unchecked") 

class ProviderBO extends SQLAnyBaseContainer
{
    
    /** Column indices. */
    static final int COL_NAME	    = 1;
    /**
     * These ids are the column argument of each heading and the display order in the constructor;
     * getDisplayName(int) answers only column 0, with the folder name.
     */
    static final int COL_PAGE_SIZE  = 2;
    static final int COL_FILE	    = 3;
    static final int COL_USER	    = 4;
    static final int COL_CONN_NAME  = 5;
    static final int COL_TOTAL_CONN = 6;
    
    /**
     * Task ids from DATABASE upward stand for database entries, with DATABASE + k picking entry k
     * of the databases list; CONNECT is just below DATABASE, so it never falls in that range.
     */
    static final int PREFERENCES = 3002;
    static final int TASKID_CREATE_DATABASE = 3005;
    static final int HELP_ON_SQLANY	= 3150;
    static final int BACK_TO_THE_TOP	= 3151;
    static final int CONNECT		= 3152;
    static final int DATABASE = 3153;
    
    /**
     * Built on the first getSCTaskLists call and reused after that.
     */
    private DefaultSCTaskList _providerTaskList = null;
    
    /**
     * Holds the provider list, the connected-databases list and the other-tasks list, in that
     * order.
     */
    private DefaultSCTaskList[] _taskLists = null;
    
    /**
     * Index of the connected-databases list in _taskLists; it is also passed to onCommonTask as
     * databaseGroup.
     */
    private static final int DB_LIST = 1;
	
    
    /**
     * Constructor.
     */
    ProviderBO(ULPlugin provider)
    {
	// The heading list pairs each resource key with one of the COL_ ids and a width, and the
	// second array gives the same six ids in display order.
	super(Support.getString("ULPLUG_FOLD_FLDR_UL"),
	      true, null);
	
	// Container attribute flag 4
	_attribs |= 4;
	
	// Slap on header so as to populate Details Pane with appropriate info
	setHeadingInfo( new SQLAnyHeader[] {
	    Support.getHeading("TBLSH_NAME", "TBLH_NAME_TTIP",
			       COL_NAME, 150),
	    Support.getHeading("TBLSH_PLUG_PAGESIZE", "TBLH_PAGE_SIZE_TTIP",
			       COL_PAGE_SIZE, 75, true),
	    Support.getHeading("TBLSH_PLUG_DBF", "TBLH_DATABASE_FILE_TTIP",
			       COL_FILE, 150),
	    Support.getHeading("TBLSH_PLUG_USER", "TBLH_USER_TTIP",
			       COL_USER, 75),
	    Support.getHeading("TBLSH_PLUG_CONN", "TBLH_CONNECTION_NAME_TTIP",
			       COL_CONN_NAME, 100),
	    Support.getHeading("TBLSH_PLUG_CONC", "TBLH_TOTAL_CONNECTIONS_TTIP",
			       COL_TOTAL_CONN, 60)
	    }, new int[] {
		COL_NAME, 
		COL_PAGE_SIZE,
		COL_FILE,
		COL_USER,
		COL_CONN_NAME,
		COL_TOTAL_CONN }
	);
	
    }
    
    
    /**
     * The cast relies on children being DatabaseBO objects, and populate and refreshServerBO add
     * only those.
     */
    DatabaseBO findDatabaseBO(String dbName)
    {
	return (DatabaseBO) findItem(dbName);
    }
    
    
    /**
     * A SQLAnyException is shown in the details error area and reported as false.
     */
    boolean selectDatabaseBO(String dbName)
    {
        try
	{
	    return selectTreeItem(dbName);
        }
        catch(SQLAnyException e)
	{
	    Support.showDetailsError(e, Support.getString("ERRM_UNKNOWN_ERROR"));
	}
	
	return false;
    }
    
    
    /**
     * For internal use only.
     */
    void refreshServerBO(Database db, boolean added)
    {
	// On removal the child is found by DatabaseBO.getDisplayName(db), the same name used when it
	// was listed; the folder refreshes whether or not it was found and is then selected itself.
	if (added)
	{
	    DatabaseBO bo = new DatabaseBO(this, db);
	    addItem(bo, true);
	    bo.select();
	}
	else
	{
	    DatabaseBO bo =
		findDatabaseBO(DatabaseBO.getDisplayName(db));
	    if (bo != null)
	    {
		bo.remove();
		refresh();
	    }
	    else
	    {
		refresh();
	    }
	    select();
	}
    }
    
    
    /**
     * Builds the task list of databases other than curdb; pass null to list every database that
     * has a tree node.
     */
    static DefaultSCTaskList getAllConnectedDatabasesTaskList(Database curdb)
    {
	ArrayList tasks = new ArrayList();
	// Each item gets DATABASE plus its index in the list; for example, the third listed database
	// gets 3155, which onCommonTask turns back into index 2.
	int id = DATABASE;
	
	for(Database db : ULConnection.getDatabases())
	{
	    if (db != curdb)
	    {
		try
		{
		    // The lookup goes through the provider folder because this method is static; databases
		    // with no tree node are skipped.
		    DatabaseBO dbBO =
			(DatabaseBO) Support.getProviderBO().getItem(
			    DatabaseBO.getDisplayName(db));
		    if (dbBO != null) 
		    {
			tasks.add(new DefaultSCTaskItem(id, dbBO.getDisplayName(),
							SQLAnyImageLoader.getImageIcon("database",
										       1001),
							null));
		    }
			
		}
		catch(SQLAnyException e)
		{
		    // The error is shown and the loop goes on with the next database.
		    Support.showSQLAnyException(e);
		}
		// the id advances only for databases that are listed
		id = DATABASE + tasks.size();
	    }
	}
	
	// id is still DATABASE only when no database was listed, so the plain connect text appears
	// only for the root with no other databases; otherwise the item offers to connect another.
	if(curdb == null && id == DATABASE)
	{
	    tasks.add(new DefaultSCTaskItem(CONNECT,
					    Support.getString("TASK_CONNECT"),
					    ImageLoader.getImageIcon(ImageLoader.class, "connect",
								     1001),
					    null));
	}
	else
	{
	    tasks.add(new DefaultSCTaskItem(CONNECT,
					    Support.getString("TASK_CONNECT_ANOTHER"),
					    ImageLoader.getImageIcon(ImageLoader.class, "connect",
								     1001),
					    null));
	}
	
	// The title depends on whether the list is built for the root folder (null) or for a
	// particular database.
	if(curdb == null)
	{
	    return new DefaultSCTaskList(Support.getString("TSKL_CONNECTED_DB"),
					 (DefaultSCTaskItem[]) tasks.toArray(new DefaultSCTaskItem[tasks.size()]),
					 null,
					 true);
	}
	else
	{
	    return new DefaultSCTaskList(Support.getString("TSKL_OTHER_DB"),
					 (DefaultSCTaskItem[]) tasks.toArray(new DefaultSCTaskItem[tasks.size()]),
					 null,
					 true);
	}
    }
    
    
    /**
     * The caller's items come first and the help and home items are appended at the end; null
     * gives just those two.
     */
    static DefaultSCTaskList getOtherTaskList(DefaultSCTaskItem[] taskArray)
    {
	ArrayList tasks = new ArrayList();
	
	if (taskArray != null)
	{
	    for (int i = 0; i < taskArray.length; i++)
	    {
		tasks.add(taskArray[i]);
	    }
	}
	
	tasks.add(new DefaultSCTaskItem(HELP_ON_SQLANY,
					Support.getString("TASK_UL_HELP"),
					SQLAnyImageLoader.getImageIcon("help16",
								       1006),
					null));
	
	tasks.add(new DefaultSCTaskItem(BACK_TO_THE_TOP,
					Support.getString("TASK_HOME"),
					SCImageLoader.getImageIcon("scj16",
								   1006),
					null));
	
	return new DefaultSCTaskList(Support.getString("TSKL_OTHER"),
				     (DefaultSCTaskItem[]) tasks.toArray(new DefaultSCTaskItem[tasks.size()]),
				     null,
				     true);
    }
    
    
    public void onCommonTask(JFrame frame,
			     int taskId,
			     int btnGroup,
			     DefaultSCTaskList[] taskLists,
			     int databaseGroup)
    {
	switch(taskId)
	{
	// Ids 210 and 211 set whether the list at index btnGroup starts expanded.
	case 210:
	{
	    taskLists[btnGroup].setInitiallyExpanded(true);
	    break;
	}
	case 211:
	{
	    taskLists[btnGroup].setInitiallyExpanded(false);
	    break;
	}
	case HELP_ON_SQLANY:
	{
	    Support.showHelpIndex("HELP_UL_ULTRALITE_GUIDE_TASK", frame, true);
	    break;
	}
	case BACK_TO_THE_TOP:
	{
	    Support.getViewerSupport().selectTreeRootNode();
	    break;
	}
	case CONNECT:
	{
	    Support.getProvider().connect(frame);
	    break;
	}
	
	default:
	    {
		// Reverses the DATABASE + index scheme: the index picks an item in the databases list, and
		// the node is then found by the item's text. Ids past the list end are ignored, and so are
		// lookup errors.
		if(taskId >= DATABASE)
		{
		    int whichTask = taskId - DATABASE;
		    DatabaseBO bo;
		    SCTaskItem[] taskList = taskLists[databaseGroup].getTasks();
		    
		    if(whichTask < taskList.length)
		    {
			try
			{
			    bo = (DatabaseBO) getItem(taskList[whichTask].getText());
			    if (bo != null)
			    {
				bo.select();
			    }
			}
			catch(SQLAnyException e)
			{}
		    }
		}
	    }
	}
    }
    
    
    /**
     * Opens the folder, populating its children.
     */
    public boolean open()
    {
	// Check to see if business object is already opened.
	if (isOpened())
	    return true;
	
	// Populate children
	try
	{
	    // On failure populate has not set the opened flag, so a later open tries again.
	    populate();
	}
	catch (SQLAnyException e) 
	{
	    Support.showDetailsError(e, Support.getString("ERRM_UNKNOWN_ERROR"));
	    return false;
	}
	
	return true;
    }
    
    
    public void populate() throws SQLAnyException
    {
	// Check if opened
	if(isOpened()) return;
	
	// Clearing first means a repeated populate does not duplicate children.
	clearItems();
	
	Iterator it = Support.getRegisteredConnections();
	Database db = null;
	while(it.hasNext())
	{
	    db = (Database) it.next();
	    addItem(new DatabaseBO(this, db));
	}
	
	// Set only after every child is added.
	setOpened(true);
    }
    
    
    public SCProfile getSCProfile()
    {
	return Support.getProfile();
    }
    
    
    public void close()
    {
	super.close();
    }
    
    
    public Object[] getDetailsPanels(JFrame f)
    {
	// The panels are created once and the same array is returned afterwards.
	if (_detailsPanels != null)
	{
	    return _detailsPanels;
	}
	
	//////////////////////////////
	// Details Panel
	_detailsPanels = new Object[] {Support.createDetailsListPanel(Support.getString("TABP_DATABASES"))};
	//////////////////////////////
	
	return _detailsPanels;
    }
    
    public SCTaskList[] getSCTaskLists()
    {
	// The open-database item reuses the CONNECT id, so it runs the same connect action through
	// onCommonTask.
	if (_providerTaskList == null)
	{
	    ArrayList tasks = new ArrayList(5);
	    
	    tasks.add(new DefaultSCTaskItem(CONNECT,
					    Support.getString("TASK_OPEN_DATABASE"),
					    SQLAnyImageLoader.getImageIcon("modedesign",
									   1001),
					    null));
	    
	    tasks.add(new DefaultSCTaskItem(TASKID_CREATE_DATABASE,
					    Support.getString("TASK_CREATE_DATABASE"),
					    SQLAnyImageLoader.getImageIcon("utility", 1001),
					    null));
	    
	    _providerTaskList = new DefaultSCTaskList(Support.getString("TSKL_MODE"),
						      (SCTaskItem[]) tasks.toArray(new SCTaskItem[tasks.size()]),
						      null,
						      true);
	}
	
	// The first call builds all three lists; later calls rebuild only the databases list so it
	// reflects current connections.
	if(_taskLists == null)
	{
	    _taskLists = new DefaultSCTaskList[]
		{
		    _providerTaskList,
		    getAllConnectedDatabasesTaskList(null),
		    getOtherTaskList(null)
		    };
	}
	else
	{
	    // The expanded state is carried over to the new list, so the user's choice survives the
	    // rebuild.
	    boolean isExpanded = _taskLists[DB_LIST].isExpanded();
	    _taskLists[DB_LIST] = getAllConnectedDatabasesTaskList(null);
	    _taskLists[DB_LIST].setInitiallyExpanded(isExpanded);
	}
	
	return _taskLists;
    }
    
    public Icon getImage(boolean opened)
    {
	// The same icon is returned whether the folder is open or closed.
	return Constants.ICON_UL;
    }
    
    
    public String getDisplayName(int column)
    {
	// Only column 0 shows the folder name; every other column is empty for this node.
	if(column == 0)
	{
	    return getDisplayName();
	}
	else
	{
	    return "";
	}
    }
    
    
    public SCMenu getContextMenu(boolean isSCA2MenuFlag, Enumeration en)
    {
	// The menu is built once: connect, a separator, then preferences.
	if(_contextMenu != null)
	    return _contextMenu;
	
	_contextMenu = new SQLAnyMenu();
	_contextMenu.addItem(new SQLAnyMenuItem(CONNECT,
						Support.ICON_CONNECT,
						Support.getString("ULPLUG_FOLD_CTXT_MENU_CONNECT"),
						Support.getString("MHNT_CONNECT")));
	_contextMenu.addItem(new SQLAnyMenuItem());
	_contextMenu.addItem(new SQLAnyMenuItem(PREFERENCES,
						Support.getString("ULPLUG_FOLD_CTXT_MENU_PREFERENCES"),
						Support.getString("ULPLUG_FOLD_CTXT_MHNT_PREFERENCES")));
	return _contextMenu;
    }
    
    
    /**
     * src is passed on as the button group, so expand and collapse act on that index of
     * _taskLists.
     */
    public void onCommand(javax.swing.JFrame f, int id, Enumeration en, int src)
    {
	switch(id)
	{
	case PREFERENCES:
	{
	    PluginPreferencesProperties.showDialog(f);
	    break;
	}
	
	case TASKID_CREATE_DATABASE:
	{
	    CreateDatabaseWizard.showDialog(f);
	    break;
	}
	
	default:
	    // Check for tasks in common
	    onCommonTask(f, id, src, _taskLists, DB_LIST);
	    break;
	}
	
    }
    
    
    public void releaseResources()
    {
	super.releaseResources();
    }
}
