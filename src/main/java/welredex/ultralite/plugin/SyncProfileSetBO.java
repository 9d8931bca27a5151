/*
 * Shows a database's sync profiles as a folder in the viewer and handles the commands that act on
 * that folder. The constructor gets the database's profile set, and populate fills the folder by
 * wrapping each profile in a SyncProfileBO. open calls populate, and both do nothing once the
 * folder is opened. The menus, toolbar, details panels and task lists are built on first request
 * and cached, except that the connected databases task list is rebuilt on every call. Paste and
 * drop accept only SyncProfileBO items, and onCommand routes each command id to a paste, the
 * creation wizard, the database, help, or the provider.
 */
package welredex.ultralite.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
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

import welredex.ultralite.SyncProfile;
import welredex.ultralite.SyncProfileSet;

import java.awt.datatransfer.DataFlavor;
import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

class SyncProfileSetBO extends SQLAnyBaseContainer {

    //////////////////////////////////////////////////////////////////////////////
    // Viewer constants
    //////////////////////////////////////////////////////////////////////////////

    static final int COL_NAME = 1;
    static final int COL_PARMS = 2;

    /**
     * These command ids are shared by the creation menu, the toolbar and the task items, and
     * onCommand switches on them; they must differ from the paste ids 103 to 105 there, or the
     * switch would not compile.
     */
    static final int NEW_PROFILE = 3001;
    static final int WORK_WITH_DB = 3002;
    static final int HELP_ON_SYNCPROF = 3003;

    /**
     * arePastable, addPasteToMask and pasteItems check each item's class name against this array;
     * it names the only type that pasteItem can handle.
     */
    static final String[] PASTABLE_CLASS_NAMES = {
	"welredex.ultralite.plugin.SyncProfileBO"
    };

    
    //////////////////////////////////////////////////////////////////////////////
    // Variables
    //////////////////////////////////////////////////////////////////////////////

    // The Database Object related to this Container.
    private DatabaseBO _databaseBO;

    // The Data Manipulation Object related to this Container Object.
    private SyncProfileSet _syncProfiles;

    // These are cached for speed
    private SQLAnyMenuItem _pasteMenuItem;

    /**
     * This stays null until the first getSCTaskLists call, which builds all three lists; later
     * calls replace only the DB_LIST slot.
     */
    private DefaultSCTaskList[] _taskLists = null;

    
    //////////////////////////////////////////////////////////////////////////////
    // Static variables
    //////////////////////////////////////////////////////////////////////////////

    // Index of the connected databases task list in _taskLists.
    private static final int DB_LIST = 1;


    //////////////////////////////////////////////////////////////////////////////
    // Constructors/initializers
    //////////////////////////////////////////////////////////////////////////////

    
    /**
     * Constructor
     */
    SyncProfileSetBO(DatabaseBO databaseBO) {
	super(Support.getString("SP_FOLD_FLDR_SYNC_PROFILES"), false, databaseBO);

	_databaseBO = databaseBO;
	// The profile set is fetched once here and reused by every populate; releaseResources sets it
	// to null, so populate must not run afterward.
	_syncProfiles = databaseBO.getDatabase().getSyncProfiles();
	setHeadingInfo(new SQLAnyHeader[] {
	    Support.getHeading("TBLSH_NAME", "TBLH_NAME_TTIP", COL_NAME, 150),
	    Support.getHeading("TBLSH_PROF_OPTIONS", "TBLSH_PROF_OPTIONS_TTIP", COL_PARMS, 250)
	    },
	    new int[] {COL_NAME, COL_PARMS}, COL_NAME);
    }

    
    /**
     * Any item that is not a SyncProfileBO returns false without showing a dialog; otherwise the
     * result of the duplicate dialog is returned.
     */
    public boolean pasteItem(JFrame guiRoot, Object item, ObjectRef ref) {
	if (item instanceof SyncProfileBO) {
	    return SyncProfileDuplicateDialog.showDialog(guiRoot, (SyncProfileBO)item,
		    _databaseBO, ref);
	}
	return false;
    }

    /**
     * {@inheritDoc}
     */
    public boolean open() {
	if (isOpened()) {
	    return true;
	}
	// A load failure is reported and returns false; because populate sets the opened flag only
	// after it succeeds, a later open tries the load again.
	try {
	    populate();
	} catch (SQLAnyException ex) {
	    Support.handleSQLAnyException(ex, _syncProfiles.getDatabase());
	    return false;
	}
	return true;
    }

    /**
     * {@inheritDoc}
     */
    public void populate() throws SQLAnyException {
	if (isOpened()) {
	    return;
	}
	// Clearing first means a retry after a failed load does not keep profiles that an earlier,
	// partial pass already added.
	clearItems();
	try {
	    _syncProfiles.open();
	    // Each element of the set is cast to SyncProfile, and every element becomes one child item
	    // in the set's order.
	    while (_syncProfiles.hasNext()) {
		SyncProfile syncProfile = (SyncProfile)_syncProfiles.next();
		addItem(new SyncProfileBO(this, syncProfile));
	    }
	    _syncProfiles.close();
	} catch (SQLException ex) {
	    throw new SQLAnyException(Support.getString("PUB_ERRM_LOAD_SET_FAILED"), ex);
	}
	// The folder is marked opened only after every profile has loaded, so an empty set still
	// counts as opened.
	setOpened(true);
    }


    //////////////////////////////////////////////////////////////////////////////
    // Viewer overrides
    //////////////////////////////////////////////////////////////////////////////

    /**
     * Gets the SCProfile reference. See interface for details.
     */
    public SCProfile getSCProfile() {
	return Support.getProfile();
    }

    /**
     * {@inheritDoc}
     */
    public SCMenu getCreationMenu() {
	// The menu is built once, and later calls return the same instance.
	if (_creationMenu != null) {
	    return _creationMenu;
	}
	_creationMenu = new SQLAnyMenu();
	_creationMenu.addItem(new SQLAnyMenuItem(NEW_PROFILE, Constants.ICON_NEW_SYNCPROF,
		Support.getString("SYNCPROF_TABP_CREA_MENE_SYNCPROF"),
		Support.getString("CREA_MHNT_NEW_SYNCPROF")));
	return _creationMenu;
    }

    /**
     * {@inheritDoc}
     */
    public SCToolBarButton[] getCreationToolBarButtons() {
	if (_creationToolBar != null) {
	    return _creationToolBar;
	}
	_creationToolBar = new SQLAnyToolBarButton[] {
	    new SQLAnyToolBarButton(NEW_PROFILE, Constants.ICON_NEW_SYNCPROF,
		Support.getString("CREA_TTIP_NEW_SYNCPROF"))
	};
	return _creationToolBar;
    }

    /**
     * {@inheritDoc}
     */
    public Object[] getDetailsPanels(JFrame guiRoot) {
	if (_detailsPanels != null) {
	    return _detailsPanels;
	}
	_detailsPanels = new Object[] {
	    Support.createDetailsListPanel(Support.getString("TABP_SYNCPROFS")),
	};
	return _detailsPanels;
    }

    /**
     * {@inheritDoc}
     */
    public SCTaskList[] getSCTaskLists() {
	// Create the task list for the viewer panel on the top.
	DefaultSCTaskList designsTaskList = null;
	DefaultSCTaskItem taskItem = null;
	DefaultSCTaskList databaseTaskList = null;
	// The designs list and the "other" list are built only on the first call; on later calls their
	// locals stay null, and only the connected databases list is used.
	if (_taskLists == null) {
	    Icon syncProfileIcon = SQLAnyImageLoader.getImageIcon("syncprof", 1001);
	    taskItem = new DefaultSCTaskItem(
		    NEW_PROFILE,
		    Support.getString("TASK_CREATE_PROFILE"),
		    ImageUtils.addNewOverlay(syncProfileIcon), null);
	    designsTaskList =
		new DefaultSCTaskList(Support.getString("TSKL_SYNCPROF_DESIGN"),
		    new SCTaskItem[] { taskItem }, null, true);
	}
	// The connected databases list is rebuilt on every call.
	DefaultSCTaskList dbList = ProviderBO.getAllConnectedDatabasesTaskList(
		_databaseBO.getDatabase());
	if (_taskLists == null) {
	    databaseTaskList = ProviderBO.getOtherTaskList(
		new DefaultSCTaskItem[] {
		    new DefaultSCTaskItem(
			WORK_WITH_DB,
			MessageText.format(
			    Support.getString("TASK_WORK_WITH_DB"), 
				new Object[] { _databaseBO.getDatabase().getName() } ),
			_databaseBO.getImage(true),
			null),
		    new DefaultSCTaskItem(
			HELP_ON_SYNCPROF,
			Support.getString("TASK_HELP_ON_SYNCPROF"),
			SQLAnyImageLoader.getImageIcon("help16", 1006), null)
		});
	}
	if (_taskLists == null) {
	    _taskLists = new DefaultSCTaskList[] {
		designsTaskList, dbList, databaseTaskList };
	} else {
	    // The user's expanded or collapsed state of the old connected databases list is carried
	    // over to the new one. For example, if the user collapsed it, the rebuilt list also starts
	    // collapsed.
	    boolean isExpanded = _taskLists[DB_LIST].isExpanded();
	    _taskLists[DB_LIST] = dbList;
	    _taskLists[DB_LIST].setInitiallyExpanded(isExpanded);
	}
	return _taskLists;
    }

    /**
     * {@inheritDoc}
     */
    public Icon getImage(boolean largeIcon) {
	return Constants.ICON_SYNC_PROFILE;
    }

    /**
     * Gets the display name for the specific case; only cases 0 and 1
     * get the folder name, all others an empty string.
     */
    public String getDisplayName(int displayNameCase) {
	// Case 0 and case 1 both fall through to the folder name, and any other case, even a negative
	// one, returns an empty string.
	switch (displayNameCase) {
	case 0:
	case 1:
	    return getDisplayName();
	}
	return "";
    }

    /**
    * Gets the context menu object that is appropriate for this item.
    */
    public SCMenu getContextMenu(boolean detailsMenu, Enumeration selection) {
	if (_contextMenu == null) {
	    _contextMenu = new SQLAnyMenu();
	    // 103 is the paste command id
	    _pasteMenuItem = new SQLAnyMenuItem(103, Support.ICON_PASTE,
		Support.getString("SYNCPROF_FOLD_CTXT_MENU_PASTE"),
		Support.getString("MHNT_PASTE"));
	    _contextMenu.addItem(_pasteMenuItem);
	}
	// The menu itself is cached, but the paste item's enabled state is worked out again for each
	// selection.
	_pasteMenuItem.setEnabled(arePastable(selection, PASTABLE_CLASS_NAMES));
	return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration selection) {
	// The mask starts at 0, so only the paste bits can ever be set.
	return addPasteToMask(0, selection, PASTABLE_CLASS_NAMES);
    }

    /**
     * Processes the commands that come from the context menu, task list,
     * command menus, and toolbars.
     */
    public void onCommand(JFrame guiRoot, int command, Enumeration selection,
	    int viewerID) {
	switch (command) {
	// paste command ids
	case 103:
	// Ids 103, 104 and 105 all paste; a failure is shown to the user and does not propagate.
	case 104:
	case 105:
	    try {
		pasteItems(guiRoot, selection, PASTABLE_CLASS_NAMES);
	    } catch (SQLAnyException ex) {
		Support.showSQLAnyException(guiRoot, ex);
	    }
	    break;
	// The wizard passes the byte 2 on to the new profile's select call after it creates the
	// profile.
	case NEW_PROFILE:
	    SyncProfileWizard.showDialog(guiRoot, this, _databaseBO.getDatabase(),
		(byte) 2);
	    break;
	case WORK_WITH_DB:
	    // The database is selected first, and then the contents tab is shown in the details pane.
	    _databaseBO.select();
	    Support.getViewerSupport().notifyAndSetSelectedDetailsTabByName(
		Support.getString("TABP_CONTENTS"));
	    break;
	case HELP_ON_SYNCPROF:
	    Support.showHelpIndex("HELP_UL_SYNCPROF_TASK", guiRoot, true);
	    break;
	default:
	    // Every other id goes to the provider together with the cached task lists; _taskLists is
	    // still null here if getSCTaskLists has not yet run.
	    Support.getProviderBO().onCommonTask(guiRoot, command, viewerID,
		_taskLists, DB_LIST);
	}
    }

    /**
     * Returns the result of attempting to drop the given items onto the given
     * item container: 1 if the items can be pasted here, otherwise 0.
     */
    public int queryDropItems(int op, DataFlavor[] flavorList, Enumeration transferableItems) {
	// op and flavorList are ignored, and only the class names of the transferred items decide the
	// result.
	return (arePastable(transferableItems, 
		PASTABLE_CLASS_NAMES)) ? 1 : 0;
    }

    /**
     * {@inheritDoc}.
     */
    public String getItemScript() {
	return null;
    }


    //////////////////////////////////////////////////////////////////////////////
    // Overriding of SQLAnyBaseViewer methods
    //////////////////////////////////////////////////////////////////////////////

    public void releaseResources() {
	// The local references are cleared before the base class releases its own resources.
	_databaseBO = null;
	_syncProfiles = null;
	_pasteMenuItem = null;
	super.releaseResources();
    }

}
