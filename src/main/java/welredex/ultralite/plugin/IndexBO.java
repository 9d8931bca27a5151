/*
 * Represents one database index in the plugin's object tree as a container whose children are
 * IndexColumnBO rows, one per index column. The owning IndexSetBO and the Index are held from
 * construction until releaseResources. The index type code read from the Index drives the icons,
 * display strings, context menu and table navigation commands. Children load lazily: open calls
 * populate, which fills the list once and marks the container opened. Menus, buttons, panels and
 * the other-tasks list are built on first request and cached, and unmatched command ids in
 * onCommand fall through to the provider's common task handling.
 */
package welredex.ultralite.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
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
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.ultralite.Index;
import welredex.ultralite.IndexColumn;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

class IndexBO extends SQLAnyBaseContainer {

    /**
     * Column ids for the child column rows. IndexColumnBO.getDisplayName switches on these same
     * values, and the constructor's headings bind each title to one of them.
     */
    static final int COL_NAME               = 1;
    static final int COL_ID                 = 2;
    static final int COL_SEQ                = 3;
    static final int COL_ORDER              = 4;
    static final int COL_DATA_TYPE          = 5;
    static final int COL_NULLS              = 6;
    static final int COL_UNIQUE             = 7;

    /**
     * Command ids for navigation and task-list items, handled in onCommand. The last three are
     * also the ids of the task items built in getSCTaskLists.
     */
    static final int GO_TO_INDEX            = 3005;
    static final int GO_TO_TABLE            = 3006;
    static final int GO_TO_FOREIGN_TABLE    = 3007;
    static final int GO_TO_PRIMARY_TABLE    = 3008;
    static final int HELP_ON_INDEXES        = 3009;
    static final int WORK_WITH_ANOTHER_INDEX= 3010;
    static final int WORK_WITH_DB           = 3011;

    /**
     * Full name of an index qualified by its table, formed by SQLAnyUtils.buildNameWithUser. The
     * constructor uses it as the container's tree name.
     */
    static String getDisplayName(Index index) {
        return getDisplayName(index.getName(), index.getTableName());
    }

    static String getDisplayName(String indexName, String tableName) {
        return SQLAnyUtils.buildNameWithUser(indexName, tableName);
    }

    /**
     * Null and empty names both fall back to the parenthesized unnamed label. Unlike the instance
     * overload, this always uses the LABL_ key.
     */
    static String getDisplayIndexName(String name) {
        return (name != null && name.length() > 0) ? name : Support.getString("LABL_UNNAMED_PARENTHESIZED");
    }

    static String getDisplayConstraintName(String name) {
        return (name != null && name.length() > 0) ? name : Support.getString("LABL_UNNAMED_PARENTHESIZED");
    }

    /**
     * Maps a stored index type code to a localized string, using the LABL_ key for labels and the
     * TBLC_ key for table cells. Code 0 yields an empty string, and any code not listed falls to
     * the unknown key; for example, code 50 gives the unknown text.
     */
    static String getDisplayIndexType(byte indexType, boolean isLabel) {
        switch (indexType) {
        case 0:
            return "";
        case 40:
            return Support.getString(isLabel ? "LABL_INDEX" : "TBLC_INDEX");
        case 10:
            return Support.getString(isLabel ? "LABL_PRIMARY_KEY_INDEX" : "TBLC_PRIMARY_KEY_INDEX");
        case 20:
            return Support.getString(isLabel ? "LABL_FOREIGN_KEY_INDEX" : "TBLC_FOREIGN_KEY_INDEX");
        case 35:
            return Support.getString(isLabel ? "LABL_UNIQUE_INDEX" : "TBLC_UNIQUE_INDEX");
        case 30:
            return Support.getString(isLabel ? "LABL_UNIQUE_CONSTRAINT_INDEX" : "TBLC_UNIQUE_CONSTRAINT_INDEX");
        default:
            return Support.getString(isLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED");
        }
    }

    /**
     * Same scheme as getDisplayIndexType, but only codes 10, 20 and 30 have constraint strings.
     * Codes 35 and 40 therefore fall to the unknown key, while 0 stays empty.
     */
    static String getDisplayConstraintType(byte indexType, boolean isLabel) {
        switch (indexType) {
        case 0:
            return "";
        case 10:
            return Support.getString(isLabel ? "LABL_PRIMARY_KEY" : "TBLC_PRIMARY_KEY");
        case 20:
            return Support.getString(isLabel ? "LABL_FOREIGN_KEY" : "TBLC_FOREIGN_KEY");
        case 30:
            return Support.getString(isLabel ? "LABL_UNIQUE_CONSTRAINT" : "TBLC_UNIQUE_CONSTRAINT");
        default:
            return Support.getString(isLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED");
        }
    }

    /**
     * Registers itself under the index set as parent, with a ULScriptable wrapping the index, then
     * defines seven headings for the child rows. COL_ID has a heading but is absent from the
     * second array, and COL_SEQ is passed as the last argument.
     */
    IndexBO(IndexSetBO indexSetBO, Index index) {
        super(getDisplayName(index), false, indexSetBO, new ULScriptable(index));
        _indexSetBO = indexSetBO;
        _index = index;
        setHeadingInfo(new SQLAnyHeader [] {
                Support.getHeading("TBLSH_NAME", "TBLH_NAME_TTIP", COL_NAME, 100),
                Support.getHeading("TBLSH_IXF_SEQUENCE", "TBLH_SEQUENCE_TTIP", COL_SEQ, 60, true),
                Support.getHeading("TBLSH_IXF_ORDER", "TBLH_ORDER_TTIP", COL_ORDER, 75),
                Support.getHeading("TBLSH_IXF_ID", "TBLH_ID_TTIP", COL_ID, 50, true),
                Support.getHeading("TBLSH_IXF_DATATYPE", "TBLH_DATA_TYPE_TTIP", COL_DATA_TYPE, 100),
                Support.getHeading("TBLSH_IXF_NULL", "TBLH_ALLOWS_NULL_TTIP", COL_NULLS, 75),
                Support.getHeading("TBLSH_IXF_UNIQUE", "TBLH_UNIQUE_TTIP", COL_UNIQUE, 50),
        }, new int[] { COL_NAME, COL_SEQ, COL_ORDER, COL_DATA_TYPE, COL_NULLS, COL_UNIQUE}, COL_SEQ);
    }

    IndexSetBO getIndexSetBO() {
        return _indexSetBO;
    }

    Index getIndex() {
        return _index;
    }

    /**
     * Per-instance form of getDisplayIndexName that lets the caller choose label or table-cell
     * wording for an unnamed index.
     */
    String getDisplayIndexName(boolean isLabel) {
        String name = _index.getName();
        return (name != null && name.length() > 0) ? name :
            Support.getString(isLabel ? "LABL_UNNAMED_PARENTHESIZED" : "TBLC_UNNAMED_PARENTHESIZED");
    }

    /**
     * Only type 20 indexes refer to a primary index; every other type returns an empty string so
     * the table cell stays blank.
     */
    String getDisplayPrimaryIndexName(boolean isLabel) {
        if (_index.getIndexType() != 20) {
            return "";
        }
        String name = _index.getPrimaryIndexName();
        return (name != null && name.length() > 0) ? name :
            Support.getString(isLabel ? "LABL_UNNAMED_PARENTHESIZED" : "TBLC_UNNAMED_PARENTHESIZED");
    }

    /**
     * Type 40 returns empty. All other types, including 0 and unknown codes, show the index's own
     * name as the constraint name.
     */
    String getDisplayConstraintName(boolean isLabel) {
        if (_index.getIndexType() == 40) {
            return "";
        }
        String name = _index.getName();
        return (name != null && name.length() > 0) ? name :
            Support.getString(isLabel ? "LABL_UNNAMED_PARENTHESIZED" : "TBLC_UNNAMED_PARENTHESIZED");
    }

    /**
     * Check-on-commit here, and allows-null below, are shown only for type 20. Other types yield
     * an empty string rather than a yes/no value.
     */
    String getDisplayCheckOnCommit(boolean isLabel) {
        if (_index.getIndexType() != 20) {
            return "";
        }
        return isLabel ? Support.getYesNoLabelString(_index.isCheckOnCommit()) :
            Support.getYesNoTableString(_index.isCheckOnCommit());
    }

    String getDisplayAllowsNull(boolean isLabel) {
        if (_index.getIndexType() != 20) {
            return "";
        }
        return isLabel ? Support.getYesNoLabelString(_index.isNullAllowed()) :
            Support.getYesNoTableString(_index.isNullAllowed());
    }

    // Override the full hierarchy of images to get the ones we want
    public Icon getLargeImage() {
        // Types without a case here, such as 35 and 40, share the plain index icon.
        switch (_index.getIndexType()) {
        case 10:
            return Constants.ICON_INDEX_PKEY_L;
        case 20:
            return Constants.ICON_INDEX_FKEY_L;
        case 30:
            return Constants.ICON_INDEX_UNIQUE_CONSTRAINT_L;
        }
        return Constants.ICON_INDEX_L;
    }

    /**
     * Returns null for any type other than 10, 20 and 30, so callers must handle the absence of a
     * constraint icon.
     */
    public Icon getConstraintImage() {
        switch (_index.getIndexType()) {
        case 10:
            return Constants.ICON_PKEY;
        case 20:
            return Constants.ICON_FKEY;
        case 30:
            return Constants.ICON_UNIQUE;
        }
        return null;
    }    
    
    public Icon getLargeConstraintImage() {
        switch (_index.getIndexType()) {
        case 10:
            return Constants.ICON_PKEY_L;
        case 20:
            return Constants.ICON_FKEY_L;
        case 30:
            return Constants.ICON_UNIQUE_L;
        }
        return null;
    }        
    
    

    /**
     * Accepts a mixed selection: IndexBO items are used directly, IndexSubBO items are mapped to
     * their owning IndexBO, and any other object is skipped. Declining the confirmation dialog
     * returns before anything is deleted. Each index is deleted in the database first and only
     * then removed from the set's items, so a failed delete leaves the tree unchanged for that
     * index.
     */
    public void deleteItems(JFrame frame, ArrayList items, boolean confirm) {
        if (confirm && !DeleteObjectsDialog.showDialog(frame, items)) {
            return;
        }

        // The try encloses the whole loop, so the first SQLException stops the remaining
        // deletions, while indexes already deleted stay deleted and removed. The error is reported
        // against this BO's database.
        try {
            for (int i = 0, size = items.size(); i < size; i++) {
                Object obj = items.get(i);
                IndexBO indexBO;
                if (obj instanceof IndexBO) {
                    indexBO = (IndexBO)obj;
                } else if (obj instanceof IndexSubBO) {
                    indexBO = ((IndexSubBO)obj).getIndexBO();
                } else {
                    continue;
                }
                Index index = indexBO.getIndex();
                // Ask the index to delete itself
                index.delete();

                // Remove recursively to synch Base items
                indexBO.getIndexSetBO().removeFromAll(index);
            }
        } catch (SQLException ex) {
            Support.handleSQLException(frame, ex, _index.getDatabase(), Support.getString("INDEX_ERRM_DELETE_FAILED"));
        }
    }

    /**
     * Returns true without reloading when already opened. A load failure is shown to the user and
     * reported as false rather than thrown.
     */
    public boolean open() {
        if (isOpened()) {
            return true;
        }
        try {
            populate();
            return true;
        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(ex, _index.getDatabase());
            return false;
        }
    }

    /**
     * Clears any existing children before adding one IndexColumnBO per column, so a reload after a
     * failed attempt does not duplicate rows.
     */
    public void populate() throws SQLAnyException {
        if (isOpened()) {
            return;
        }

        clearItems();
        try {
            for (IndexColumn column : _index.getColumns(true)) {
                addItem(new IndexColumnBO(this, column));
            }
        } catch (SQLException ex) {
            // The JDBC error is wrapped so open can handle it. Because setOpened below is skipped,
            // the container stays unopened and the next open retries the load.
            throw new SQLAnyException(Support.getString("INDEXCOL_ERRM_LOAD_SET_FAILED"), ex);
        }
        setOpened(true);
    }

// Container interface

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * Built once and cached, so later calls return the same menu. Its single item uses command
     * 3001, which onCommand handles by opening IndexWizard.
     */
    public SCMenu getCreationMenu() {
        if (_creationMenu != null) {
            return _creationMenu;
        }

        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(new SQLAnyMenuItem(3001,
                Constants.ICON_NEW_INDEX,
                Support.getString("INDEXCOL_TABP_CREA_MENE_INDEX"),
                Support.getString("CREA_MHNT_NEW_INDEX")));

        return _creationMenu;
    }

    /**
     * Cached like the creation menu; the button carries the same command id, 3001.
     */
    public SCToolBarButton[] getCreationToolBarButtons() {
        if (_creationToolBar != null) {
            return _creationToolBar;
        }

        _creationToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(3001,
                    Constants.ICON_NEW_INDEX, 
                    Support.getString("CREA_TTIP_NEW_INDEX"))
        };

        return _creationToolBar;
    }

    /**
     * A single Columns list panel, created on the first call and reused afterwards; the frame
     * argument is not used.
     */
    public Object [] getDetailsPanels(JFrame frame) {
        if (_detailsPanels != null) {
            return _detailsPanels;
        }
        _detailsPanels = new Object [] {
                Support.createDetailsListPanel(Support.getString("TABP_COLUMNS")),
        };
        return _detailsPanels;
    }


// SCTaskListsContainer interface

    public SCTaskList[] getSCTaskLists() {
        // The connected-databases list is rebuilt on every call so it reflects current
        // connections, while otherTasks is built only when no lists exist yet.
        DefaultSCTaskList connectedTasks = null, otherTasks = null;
        DatabaseBO databaseBO = _indexSetBO.getDatabaseBO();

        // Work With All Connected Databases - we always make this list
        connectedTasks = ProviderBO.getAllConnectedDatabasesTaskList(databaseBO.getDatabase());

        // Other Tasks - we only need to do this once
        if (_taskLists == null) {
            DefaultSCTaskItem items [];
            items = new DefaultSCTaskItem [] {
                    new DefaultSCTaskItem(WORK_WITH_ANOTHER_INDEX,
                            Support.getString("TASK_WORK_WITH_INDEX"),
                            _indexSetBO.getImage(true), null),
                    new DefaultSCTaskItem(WORK_WITH_DB,
                            MessageText.format(Support.getString("TASK_WORK_WITH_DB"), new Object [] {databaseBO.getDatabase().getName()}),
                            databaseBO.getImage(true), null),
                    new DefaultSCTaskItem(HELP_ON_INDEXES,
                            Support.getString("TASK_HELP_ON_INDEXES"),
                            SQLAnyImageLoader.getImageIcon("help16", 1006), null)
            };
            otherTasks = ProviderBO.getOtherTaskList(items);
        }

        if (_taskLists == null) {
            _taskLists = new DefaultSCTaskList[] {
                connectedTasks, otherTasks
            };
        } else {
            // On later calls only the DB_LIST slot is replaced. The new list inherits the current
            // expanded state so the panel keeps its open or closed look across refreshes.
            boolean expanded = _taskLists[DB_LIST].isExpanded();
            _taskLists[DB_LIST] = connectedTasks;
            _taskLists[DB_LIST].setInitiallyExpanded(expanded);
        }

        return _taskLists;
    }


// Item interface

    public Icon getImage(boolean isSmall) {
        // The isSmall flag is ignored: the same icons, chosen by index type as in getLargeImage,
        // are returned for both sizes.
        switch (_index.getIndexType()) {
        case 10:
            return Constants.ICON_INDEX_PKEY;
        case 20:
            return Constants.ICON_INDEX_FKEY;
        case 30:
            return Constants.ICON_INDEX_UNIQUE_CONSTRAINT;
        }
        return Constants.ICON_INDEX;
    }

    /**
     * These ids index the columns of the index list, not the COL_ constants used by child rows. Id
     * 0 gives the table-qualified name, and ids 6, 10 and 11 give empty strings for indexes other
     * than type 20 through their helpers. Id 12 prints the max hash size in decimal, and unlisted
     * ids yield an empty string.
     */
    public String getDisplayName(int columnId) {
        String s;

        switch (columnId) {
        case 0:
            s = getDisplayName();
            break;
        case 1:
            s = getDisplayIndexName(false);
            break;
        case 2:
            s = _index.getTableName();
            break;
        case 3:
            s = getDisplayIndexType(_index.getIndexType(), false);
            break;
        case 4:
            s = Support.getYesNoTableString(_index.isUnique());
            break;
        case 5:
            s = _index.getDisplayColumnList();
            break;
        case 6:
            s = getDisplayPrimaryIndexName(false);
            break;
        case 7:
            s = _index.getPrimaryTableName();
            break;
        case 8:
            s = getDisplayIndexType(_index.getPrimaryIndexType(), false);
            break;
        case 9:
            s = _index.getDisplayPrimaryColumnList();
            break;
        case 10:
            s = getDisplayAllowsNull(false);
            break;
        case 11:
            s = getDisplayCheckOnCommit(false);
            break;
        case 12:
            s = String.valueOf(_index.getMaxHashSize());
            break;
        default:
            s = "";
        }

        return s;
    }

    /**
     * Built on the first call and cached, so the entries reflect the index type and primary-key
     * status at that time and ignore later selections. Type 20 indexes get foreign- and
     * primary-table navigation; others get a single go-to-table item that shares the G shortcut.
     */
    public SCMenu getContextMenu(boolean isMultiSelect, Enumeration selectedItems) {
        if (_contextMenu != null) {
            return _contextMenu;
        }

        _contextMenu = new SQLAnyMenu();
        if (_index.getIndexType() == 20) {
            _contextMenu.addItem(new SQLAnyMenuItem(GO_TO_FOREIGN_TABLE,
                    Support.getString("INDEX_CTXT_MENU_GO_TO_FOREIGN_TABLE"),
                    Support.getString("INDEX_CTXT_MHNT_GO_TO_FOREIGN_TABLE"),
                    KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
            _contextMenu.addItem(new SQLAnyMenuItem(GO_TO_PRIMARY_TABLE,
                    Support.getString("INDEX_CTXT_MENU_GO_TO_PRIMARY_TABLE"),
                    Support.getString("INDEX_CTXT_MHNT_GO_TO_PRIMARY_TABLE"),
                    KeyStroke.getKeyStroke(KeyEvent.VK_T, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
        } else {
            _contextMenu.addItem(new SQLAnyMenuItem(GO_TO_TABLE,
                    Support.getString("INDEX_CTXT_MENU_GO_TO_TABLE"),
                    Support.getString("INDEX_CTXT_MHNT_GO_TO_TABLE"),
                    KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
        }
        _contextMenu.addItem(new SQLAnyMenuItem());
        SQLAnyMenuItem menuItem;
        menuItem = new SQLAnyMenuItem(102,
                Support.ICON_COPY,
                Support.getString("INDEX_CTXT_MENU_COPY"),
                Support.getString("MHNT_COPY"));
        _contextMenu.addItem(menuItem);
        // Copy here, and Delete below, are disabled for primary-key indexes.
        menuItem.setEnabled(!_index.isPrimaryKey());
        menuItem = new SQLAnyMenuItem(106,
                Support.ICON_DELETE,
                Support.getString("INDEX_CTXT_MENU_DELETE"),
                Support.getString("MHNT_DELETE"));
        _contextMenu.addItem(menuItem);
        menuItem.setEnabled(!_index.isPrimaryKey());

        _contextMenu.addItem(new SQLAnyMenuItem());

        _contextMenu.addItem(new SQLAnyMenuItem(107,
                Support.ICON_PROPERTIES,
                Support.getString("INDEX_CTXT_MENU_PROPERTIES"),
                Support.getString("MHNT_PROPERTIES")));

        return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
        // The returned value depends only on isPrimaryKey(), the same test that disables Copy and
        // Delete in getContextMenu.
        if (_index.isPrimaryKey()) {
            return 64;
        }
        return 104;
    }

    public int[] getEnabledContextCmdIds() {
        return IndexSetBO.CONTEXT_CMD_IDS;
    }

    /**
     * Commands 107 and 100 both open the properties dialog. Any unmatched id goes to the
     * provider's common handler, which receives _taskLists and DB_LIST; _taskLists stays null
     * until getSCTaskLists has run.
     */
    public void onCommand(JFrame frame, int commandId, Enumeration selectedItems, int selectedObjsIdx) {
        switch (commandId) {
        case 3001:
            IndexWizard.showDialog(frame, _indexSetBO, null, (byte) 1);
            break;
        case 106:
            deleteItems(frame, selectedItems);
            break;
        case 102:
            copyItems(frame, selectedItems);
            break;
        case 107:
        case 100:
            IndexProperties.showDialog(frame, this);
            break;
        case GO_TO_INDEX:
            _indexSetBO.expand();
            select();
            break;
        case GO_TO_TABLE:
            _goToTable(frame);
            break;
        case GO_TO_FOREIGN_TABLE:
            _goToForeignTable(frame);
            break;
        case GO_TO_PRIMARY_TABLE:
            _goToPrimaryTable(frame);
            break;

        // Our "other" tasks
        case HELP_ON_INDEXES:
            Support.showHelpIndex("HELP_UL_INDEX_TASK", frame, true);
            break;
        case WORK_WITH_ANOTHER_INDEX:
            _indexSetBO.select();
            break;
        case WORK_WITH_DB:
            // Select works on the visible outer tree
            _indexSetBO.getDatabaseBO().select();
            // Then we need to notify the viewer
            Support.getViewerSupport().notifyAndSetSelectedDetailsTabByName(Support.getString("TABP_CONTENTS"));
            break;
        // Common provider tasks
        default:
            Support.getProviderBO().onCommonTask(frame, commandId, selectedObjsIdx, _taskLists, DB_LIST);
            break;
        }
    }

    /**
     * Returns this instance itself rather than a separate copy.
     */
    public SCItem4 getDuplicateItem() {
        return this;
    }

// BaseContainer override

    public void releaseResources() {
        _indexSetBO = null;
        _index = null;
        super.releaseResources();
    }

// private

    private void _goToTable(JFrame frame) {
        TableSetBO tablesetBO = _indexSetBO.getDatabaseBO().getTableSetBO();
        try {
            tablesetBO.populate();
            tablesetBO.expand();
            tablesetBO.selectTreeItem(_index.getTableName());
        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(frame, ex, _index.getDatabase());
        }
    }

    /**
     * Selects the table named by getTableName, using the same populate, expand and select order as
     * _goToTable.
     */
    private void _goToForeignTable(JFrame frame) {
        TableSetBO tablesetBO = _indexSetBO.getDatabaseBO().getTableSetBO();
        try {
            tablesetBO.populate();
            tablesetBO.expand();
            tablesetBO.selectTreeItem(_index.getTableName());
        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(frame, ex, _index.getDatabase());
        }
    }

    /**
     * Differs from the other navigation helpers only in selecting the index's primary table name.
     */
    private void _goToPrimaryTable(JFrame frame) {
        TableSetBO tablesetBO = _indexSetBO.getDatabaseBO().getTableSetBO();
        try {
            tablesetBO.populate();
            tablesetBO.expand();
            tablesetBO.selectTreeItem(_index.getPrimaryTableName());
        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(frame, ex, _index.getDatabase());
        }
    }

    private IndexSetBO _indexSetBO;
    private Index _index;
    /**
     * Cached task lists: slot DB_LIST holds the connected-databases list and slot 1 holds the
     * other tasks. The field is null until the first getSCTaskLists call.
     */
    private DefaultSCTaskList [] _taskLists = null;
    private static final int DB_LIST = 0;
}
