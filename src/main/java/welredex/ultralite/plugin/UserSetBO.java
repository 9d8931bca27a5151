/*
 * Shows a database's users as a folder node. open() delegates to populate(), which walks the
 * UserSet cursor, wraps each User in a UserBO item and marks the folder opened so later calls do
 * nothing. The creation menu, toolbar buttons, details panels and task lists are built on first
 * request and reused; the task lists keep their object and other-tasks entries but get a fresh
 * connected-databases list on every call. onCommand handles the new-user, help and
 * work-with-database commands and hands any other command to the provider BO.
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
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.ImageUtils;

import welredex.ultralite.User;
import welredex.ultralite.UserSet;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class UserSetBO extends SQLAnyBaseContainer {

    // table column IDs
    static final int COL_NAME	   		= 1;
    // command IDs
    static final int NEW_USER			= 3001;
    static final int HELP_ON_USERS		= 3003;
    static final int WORK_WITH_DB		= 3005;

    // icon for the new user command
    static final ImageIcon ICON_NEW_USER = ImageUtils.addNewOverlay(
        SQLAnyImageLoader.getImageIcon("user", 1000));

    private DatabaseBO _databaseBO;
    private UserSet _users;
    /**
     * Stays null until the first getSCTaskLists call, which is what decides whether the lists are
     * built or only refreshed.
     */
    private DefaultSCTaskList[] _taskLists = null;
    /**
     * Index of the connected-databases list inside _taskLists; it must match the position of
     * dbTaskList in the array built in getSCTaskLists (object list 0, database list 1, other tasks
     * 2).
     */
    private static final int DB_LIST = 1;

    UserSetBO(DatabaseBO databaseBO) {
        super(Support.getString("USER_FOLD_FLDR_USERS"), false, databaseBO);

        _databaseBO = databaseBO;
        _users = databaseBO.getDatabase().getUsers();

        setHeadingInfo(
            new SQLAnyHeader[] {
                Support.getHeading("TBLSH_NAME", "TBLH_NAME_TTIP", COL_NAME, 150)
            },
            new int[] {COL_NAME}, 1
        );
    }

    DatabaseBO getDatabaseBO() {
        return _databaseBO;
    }

    UserSet getUsers() {
        return _users;
    }

    /**
     * Load items necessary to display users.
     *
     * @return true if the items were loaded successfully, false otherwise
     */
    public boolean open() {
        // Once opened, returns true without reloading; a load failure is reported against the
        // users' database and the node reports false.
        if(isOpened()) { return true; }

        try {
            populate();
            return true;
        } catch(SQLAnyException sx) {
            Support.handleSQLAnyException(sx, _users.getDatabase());
            return false;
        }
    }

    /**
     * Populate the user items.
     *
     * @throws SQLAnyException if an error occurs while retrieving database items
     */
    public void populate() throws SQLAnyException {
        if(isOpened()) { return; }

        // Drops any items left from an earlier load so each user appears once after repopulating.
        clearItems();

        try {
            _users.open();

            // Each row of the open cursor becomes one child UserBO that keeps this folder as its
            // parent.
            while (_users.hasNext()) {
                User u = (User) _users.next();
                addItem(new UserBO(this, u));
            }

            _users.close();

        } catch (SQLException sx) {
            throw new SQLAnyException(Support.getString("USER_ERRM_LOAD_SET_FAILED"), sx);
        } catch (UnsatisfiedLinkError ex) {
            // A missing native library surfaces as UnsatisfiedLinkError, not SQLException, so it
            // is wrapped with the same load-failed message.
            throw new SQLAnyException(Support.getString("USER_ERRM_LOAD_SET_FAILED"), ex);
        }

        // Reached only after every user was added; after a failure the folder stays unopened, so
        // the next open retries the load.
        setOpened(true);
    }

    /**
     * @inherit
     */
    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * @inherit
     */
    public SCMenu getCreationMenu() {
        // Built once and kept in the inherited field, so the same menu instance is returned
        // afterwards.
        if(_creationMenu != null) { return _creationMenu; }

        // create new instance
        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_USER, ICON_NEW_USER, Support.getString("USER_TABP_CREA_MENE_USER"), Support.getString("CREA_MHNT_NEW_USER")));

        return _creationMenu;
    }

    /**
     * @inherit
     */
    public SCToolBarButton[] getCreationToolBarButtons() {
        if(_creationToolBar != null) { return _creationToolBar; }

        _creationToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(NEW_USER, ICON_NEW_USER, Support.getString("CREA_TTIP_NEW_USER"))
        };

        return _creationToolBar;
    }

    /**
     * @inherit
     */
    public Object[] getDetailsPanels(JFrame frame) {
        if(_detailsPanels != null) { return _detailsPanels; }

        _detailsPanels = new Object[] {
            Support.createDetailsListPanel(Support.getString("TABP_USERS")),
        };

        return _detailsPanels;
    }

    /**
     * @inherit
     */
    public SCTaskList[] getSCTaskLists() {
        DefaultSCTaskList objectTaskList = null;
        DefaultSCTaskList filterTaskList = null;
        DefaultSCTaskList dbTaskList = null;

        // The object list is created only on the first call; on later calls it stays null but is
        // not used, because only the database list is replaced.
        if(_taskLists == null) {
            objectTaskList = new DefaultSCTaskList(
                Support.getString("TSKL_USER_DESIGN"),
                new SCTaskItem[] {
                    new DefaultSCTaskItem(NEW_USER, Support.getString("TASK_CREATE_USER"), ImageUtils.addNewOverlay(SQLAnyImageLoader.getImageIcon("user", 1001)), null)
                }, null, true
            );
        }

        // Rebuilt on every call so the list reflects the databases connected at that moment.
        dbTaskList = ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase());

        if(_taskLists == null) {
            // The other-tasks list offers returning to the owning database, labelled with its
            // name, and help on users.
            filterTaskList = ProviderBO.getOtherTaskList(
                new DefaultSCTaskItem[] {
                    new DefaultSCTaskItem(
                        WORK_WITH_DB, MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                        new Object[] {_databaseBO.getDatabase().getName()}), _databaseBO.getImage(true), null),
                    new DefaultSCTaskItem(HELP_ON_USERS, Support.getString("TASK_HELP_ON_USERS"),
                        SQLAnyImageLoader.getImageIcon("help16", 1006), null)
                }
            );
        }

        if(_taskLists == null) {
            _taskLists = new DefaultSCTaskList[] {objectTaskList, dbTaskList, filterTaskList};
        } else {
            // Always update the database list
            boolean expanded = _taskLists[DB_LIST].isExpanded();
            _taskLists[DB_LIST] = dbTaskList;
            _taskLists[DB_LIST].setInitiallyExpanded(expanded);
        }

        return _taskLists;
    }

    /**
     * @inherit
     */
    public Icon getImage(boolean large) {
        return UserBO.ICON_USER;
    }

    /**
     * @inherit
     */
    public String getDisplayName(int count) {
        // Count 0 or 1 gives the folder name; any other count, such as 2, gives an empty string.
        return count == 0 || count == 1 ? getDisplayName() : "";
    }

    /**
     * Handle a task from the database profile.
     */
    public void onCommand(final JFrame frame, final int command, final Enumeration folderEnum, final int src) {
        switch(command) {
        case NEW_USER:
            UserWizard.showDialog(frame, this);
            break;
        case HELP_ON_USERS:
            Support.showHelpIndex("HELP_UL_USER_TASK", frame, true);
            break;
        case WORK_WITH_DB:
            // Selects the owning database node, then switches the details view to its contents
            // tab.
            this._databaseBO.select();
            Support.getViewerSupport().
                notifyAndSetSelectedDetailsTabByName(Support.getString("TABP_CONTENTS"));
            break;
        default:
            // Unhandled commands go to the provider together with the cached task lists and the
            // index of the database list within them.
            Support.getProviderBO().onCommonTask(frame, command, src, _taskLists, DB_LIST);
        }
    }

    /**
     * @inherit
     */
    public String getItemScript() {
        return null;
    }

    /**
     * Release any resources associated with this object.
     */
    public void releaseResources() {
        // Drops the references to the database node and user set before the superclass releases
        // its own resources.
        _databaseBO = null;
        _users = null;
        super.releaseResources();
    }
}
