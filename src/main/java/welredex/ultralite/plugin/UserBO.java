/*
 * Represents one database user as an item under a UserSetBO, showing the user's name and icon. Its
 * context menu offers delete and properties, and onCommand sends those command ids to the
 * properties dialog or to deleteItems. deleteItems removes each chosen user from the database
 * first and from the tree after, but never the user of the connection. releaseResources drops the
 * set and user references.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import welredex.ultralite.User;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class UserBO extends SQLAnyBaseItem {

    // icons of a user
    static final ImageIcon ICON_USER = SQLAnyImageLoader.getImageIcon("user", Constants.SMALL);
    /**
     * Large icon, returned by getLargeImage.
     */
    static final ImageIcon ICON_USER_L = SQLAnyImageLoader.getImageIcon("user", Constants.LARGE);

    private UserSetBO _userSetBO;
    private User _user;

    UserBO(UserSetBO userSetBO, User user) {
        super(user.getName(), userSetBO);

        _userSetBO = userSetBO;
        _user = user;
    }

    UserSetBO getUserSetBO() {
        return _userSetBO;
    }

    User getUser() {
        return _user;
    }

    /**
     * Delete the given users; the user of the connection is kept.
     */
    public void deleteItems(JFrame frame, ArrayList items, boolean confirm) {
        // With confirm false, no dialog is shown. If the user declines the dialog, nothing is
        // deleted.
        if(confirm && !DeleteObjectsDialog.showDialog(frame, items)) { return; }

        // Read once from this item's database and compared with every selected user.
        String currentUser = _user.getDatabase().getCurrentUser();

        try {
            for(int i = 0, size = items.size(); i < size; i++) {
                UserBO userBO = (UserBO) items.get(i);
                User user = userBO.getUser();

                // The match ignores case, so "DBA" equals "dba". Such a user gets an error and is
                // skipped, and the loop goes on with the rest.
                if(user.getName().equalsIgnoreCase(currentUser)) {
                    Support.showError(frame, Support.getString("USER_PROP_ERRM_DELETING_CURRENT_UID"));
                    continue;
                }
                // The database delete comes before the tree removal, so a failed delete leaves the
                // item listed. A SQLException ends the loop: users already deleted stay deleted,
                // and later ones are not touched.
                user.delete();
                userBO.remove();
            }
        } catch(SQLException sx) {
            Support.handleSQLException(frame, sx, _user.getDatabase(), Support.getString("USER_ERRM_DELETE_FAILED"));
        }
    }

    /**
     * @inherit
     */
    public Icon getImage(boolean large) {
        return ICON_USER;
    }

    /**
     * @inherit
     */
    public Icon getLargeImage() {
        return ICON_USER_L;
    }

    /**
     * @inherit
     */
    public String getDisplayName(int count) {
        // Only column 0 or COL_NAME shows the user name; every other column shows an empty string.
        return count == 0 || count == UserSetBO.COL_NAME ? getDisplayName() : "";
    }

    /**
     * @inherit
     */
    public SCMenu getContextMenu(boolean singleSelection, Enumeration selectedObjects) {
        // The menu is built once and cached, so later calls return the same menu whatever the
        // selection.
        if(_contextMenu != null) { return _contextMenu; }

        _contextMenu = new SQLAnyMenu();
        // Ids 106 and 107 match the cases handled in onCommand.
        _contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE, Support.getString("USER_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE")));
        _contextMenu.addItem(new SQLAnyMenuItem());
        _contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES, Support.getString("USER_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")));

        return _contextMenu;
    }

    /**
     * @inherit
     */
    public int getEnabledViewerToolBarButtons(Enumeration selectedObjects) {
        // delete, properties
        return 96;
    }

    /**
     * @inherit
     */
    public void onCommand(JFrame frame, int command, Enumeration selectedObjects, int src) {
        switch(command) {
        case 107:
        // Command 100 opens the same properties dialog as menu item 107.
        case 100:
            UserProperties.showDialog(frame, this);
            break;
        case 106:
            deleteItems(frame, selectedObjects);
            break;
        }
    }

    /**
     * Release any resources associated with this object.
     */
    public void releaseResources() {
        // References are dropped before the superclass releases its own.
        _userSetBO = null;
        _user = null;
        super.releaseResources();
    }
}
