/*
 * Builds a per-table child folder whose items are filtered entries of the database-wide index set,
 * in one of three modes chosen at construction: constraints on this table, constraints whose
 * primary table is this table, or every index on this table. Each item is an IndexSubBO wrapping
 * an IndexBO owned by the shared IndexSetBO. The folder repopulates only when it is unopened or
 * its timestamp is older than the index set's, so changes to the index set flow down lazily. The
 * mode also picks the list columns, profile key, creation menu and toolbar. Commands open wizards,
 * and unknown commands go to the owning table.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.SybOptionPane;

import welredex.ultralite.Index;

import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Representation of an Index Set SubBO. These subBO's are used to derive a specific index set subclasses from the main index set class.
 */
class IndexSubSetBO extends SQLAnyBaseDetailsContainer
{
    /**
     * Mode values for the constructor, which every switch here keys on; a value outside these
     * matches no case, so the name, headings and toolbar stay unset and the menu is empty.
     */
    static final byte                   TABLE_CONSTRAINTS             = 0;
    static final byte                   TABLE_REFERENCING_CONSTRAINTS = 1;
    static final byte                   TABLE_INDEXES                 = 2;

    // menu and toolbar item IDs
    static final int                    SET_PKEY                      = 3051;
    /**
     * These IDs tie the menu items and toolbar buttons to onCommand; any other ID reaching
     * onCommand is forwarded to the table BO.
     */
    static final int                    NEW_FKEY                      = 3052;
    static final int                    NEW_UNIQUE                    = 3053;
    static final int                    NEW_INDEX                     = 3056;
    static final int                    NEW_TABLE                     = 3057;

    /**
     * Appended to the class name so each mode gets its own profile key prefix.
     */
    private static final String         STR_DOT_TABLE_DOT_CONSTRAINTS = ".Table.Constraints";
    private static final String         STR_DOT_TABLE_DOT_REFERENCING_CONSTRAINTS = ".Table.ReferencingConstraints";
    private static final String         STR_DOT_TABLE_DOT_INDEXES     = ".Table.Indexes";

    private byte                        _type;
    private TableBO                     _tableBO;
    /**
     * Shared index set that supplies every item and the timestamp used to decide whether this
     * folder is stale.
     */
    private IndexSetBO                  _indexSetBO;
    
    IndexSubSetBO(TableBO tableBO, byte type)
    {
        // Starts with an empty display name, which the mode switch below replaces.
        super("", tableBO);
        _type = type;
        _tableBO = tableBO;
        // Resolved once here, so the table BO must already be linked to a table set and a database
        // BO.
        _indexSetBO = tableBO.getTableSetBO().getDatabaseBO().getIndexSetBO();
        switch (_type)
        {
            case TABLE_CONSTRAINTS :
                setDisplayName(Support.getString("TABP_CONSTRAINTS"));
                setProfileKeyPrefix(getClass().getName() + STR_DOT_TABLE_DOT_CONSTRAINTS);
                // The third argument of each heading matches the int array, which lists the same
                // column numbers in order; constraints show columns 1, 3, 4 and 5.
                setHeadingInfo(
                    new SQLAnyHeader[]{
                        Support.getHeading("TBLSH_NAME", "TBLH_NAME_TTIP", 1, 100),
                        Support.getHeading("TBLSH_CNS_TYPE", "TBLH_TYPE_TTIP", 3, 125),
                        Support.getHeading("TBLSH_CNS_UNIQUE", "TBLH_UNIQUE_TTIP", 4, 50),
                        Support.getHeading("TBLSH_CNS_COLUMNS", "TBLH_COLUMNS_TTIP", 5, 125)},
                    new int[]{1, 3, 4, 5},
                    1);
                break;
                
            case TABLE_REFERENCING_CONSTRAINTS :
                setDisplayName(Support.getString("TABP_REFERENCING_CONSTRAINTS"));
                setProfileKeyPrefix(getClass().getName() + STR_DOT_TABLE_DOT_REFERENCING_CONSTRAINTS);
                // The referencing view swaps column 3 for column 2 and widens the last column to
                // 200.
                setHeadingInfo(
                    new SQLAnyHeader[]{
                        Support.getHeading("TBLSH_NAME", "TBLH_NAME_TTIP", 1, 100),
                        Support.getHeading("TBLSH_CNS_TBL_NAME", "TBLH_TABLE_NAME_TTIP", 2, 100),
                        Support.getHeading("TBLSH_CNS_UNIQUE", "TBLH_UNIQUE_TTIP", 4, 50),
                        Support.getHeading("TBLSH_CNS_COLUMNS", "TBLH_COLUMNS_TTIP", 5, 200)},
                    new int[]{1, 2, 4, 5},
                    1);
                break;
                
            case TABLE_INDEXES :
                setDisplayName(Support.getString("TABP_INDEXES"));
                setProfileKeyPrefix(getClass().getName() + STR_DOT_TABLE_DOT_INDEXES);
                // The index view adds column 12 at width 50 after the four shared columns.
                setHeadingInfo(
                        new SQLAnyHeader[]{
                            Support.getHeading("TBLSH_NAME", "TBLH_NAME_TTIP", 1, 100),
                            Support.getHeading("TBLSH_CNS_TYPE", "TBLH_TYPE_TTIP", 3, 100),
                            Support.getHeading("TBLSH_CNS_UNIQUE", "TBLH_UNIQUE_TTIP", 4, 50),
                            Support.getHeading("TBLSH_CNS_COLUMNS", "TBLH_COLUMNS_TTIP", 5, 100),
                            Support.getHeading("TBLSH_CNS_MAX_HASH", "TBLH_MAX_HASH_SIZE_TTIP", 12, 50)},
                        new int[]{1, 3, 4, 5, 12},
                        1);
                break;
        }
    }

    byte getType()
    {
        return _type;
    }

    boolean isConstraintSetBO()
    {
        // False for TABLE_INDEXES and for any unlisted mode.
        return (_type == TABLE_CONSTRAINTS) || (_type == TABLE_REFERENCING_CONSTRAINTS);
    }

    TableBO getTableBO()
    {
        return _tableBO;
    }

    IndexSetBO getIndexSetBO()
    {
        return _indexSetBO;
    }

    /**
     * Linear scan that returns the first item matching both IDs, or null if none matches,
     * including before the first populate. Every item is cast to IndexSubBO, which holds for what
     * populate adds.
     */
    IndexSubBO findIndexSubBO(long tableID, long indexID)
    {
        for (Enumeration items = getItems(); items.hasMoreElements();)
        {
            IndexSubBO indexSubBO = (IndexSubBO)items.nextElement();
            Index index = indexSubBO.getIndexBO().getIndex();

            if ((index.getTableId() == tableID) && (index.getIndexId() == indexID))
                return indexSubBO;
        }

        return null;
    }

    @Override
    public boolean onNotify(JFrame owner, int event, Enumeration eventData, int data)
    {
        switch (event)
        {
            // For event 207, refresh is skipped only when this folder and the index set are both
            // opened and this folder's stamp is not older; the superclass still sees the event
            // either way.
            case 207 :
                if (isOpened() && _indexSetBO.isOpened() && (getTimestamp() >= _indexSetBO.getTimestamp()))
                    break;
                refresh();
                break;
        }

        return super.onNotify(owner, event, eventData, data);
    }

    public boolean open()
    {
        // Example: if the index set was stamped after this folder last populated, getTimestamp()
        // is smaller, the test fails and populate runs.
        if (isOpened() && _indexSetBO.isOpened() && (getTimestamp() >= _indexSetBO.getTimestamp()))
            return true;

        try
        {
            populate();
        }
        catch (SQLAnyException e)
        {
            // The error is reported against the index set's database, and false tells the caller
            // the folder did not open.
            Support.handleSQLAnyException(e, _indexSetBO.getIndexes().getDatabase());
            return false;
        }
        
        return true;
    }

    public void populate() throws SQLAnyException
    {
        // Repeats the freshness test so callers that skip open also avoid a redundant rebuild.
        if (isOpened() && _indexSetBO.isOpened() && (getTimestamp() >= _indexSetBO.getTimestamp()))
            return;

        // Cleared first so a rebuild does not keep or duplicate old entries.
        clearItems();
        // Each element is cast to IndexBO in the loops below.
        Iterator indexBOs = _indexSetBO.getItems(1);

        switch (_type)
        {
            // Keeps index types 10, 20 and 30 whose table name equals this table's name, ignoring
            // case.
            case TABLE_CONSTRAINTS :
                String tableName = _tableBO.getTable().getName();
                for (; indexBOs.hasNext();)
                {
                    IndexBO indexBO = (IndexBO)indexBOs.next();
                    Index index = indexBO.getIndex();
                    byte indexType = index.getIndexType();
                    if (((indexType == 10) || (indexType == 20)
                        || (indexType == 30)) && index.getTableName().equalsIgnoreCase(tableName))
                        addItem(new IndexSubBO(this, indexBO));
                }
                break;
                
            case TABLE_REFERENCING_CONSTRAINTS :
                tableName = _tableBO.getTable().getName();
                for (; indexBOs.hasNext();)
                {
                    IndexBO indexBO = (IndexBO)indexBOs.next();
                    Index index = indexBO.getIndex();
                    
                    // Matches on the primary table name rather than the owning table, so indexes
                    // belonging to other tables can appear here.
                    if (index.getIndexType() == 20 && index.getPrimaryTableName().equalsIgnoreCase(tableName))
                        addItem(new IndexSubBO(this, indexBO));
                }
                break;
                
            case TABLE_INDEXES :
                tableName = _tableBO.getTable().getName();
                for (; indexBOs.hasNext();)
                {
                    IndexBO indexBO = (IndexBO)indexBOs.next();
                    // No type filter: every index whose table name matches, ignoring case, is
                    // listed.
                    if (indexBO.getIndex().getTableName().equalsIgnoreCase(tableName))
                        addItem(new IndexSubBO(this, indexBO));
                }
                break;
        }

        // Marked and stamped only after filling; if a step above throws, the old stamp remains and
        // the next call rebuilds.
        setOpened(true);
        setTimestamp();
    }

    public SCProfile getSCProfile()
    {
        return Support.getProfile();
    }

    public SCMenu getCreationMenu()
    {
        // Built once and cached, so enabled states reflect isSystemTable() at the first call only.
        if (_creationMenu != null)
            return _creationMenu;

        _creationMenu = new SQLAnyMenu();
        SQLAnyMenuItem menuItem;

        switch (_type)
        {
            case TABLE_CONSTRAINTS :
                menuItem = new SQLAnyMenuItem(
                    NEW_FKEY,
                    Constants.ICON_NEW_FKEY,
                    Support.getString("CONSTRAINT_TABP_CREA_MENE_FOREIGN_KEY"),
                    Support.getString("CREA_MHNT_NEW_FOREIGN_KEY"));
                _creationMenu.addItem(menuItem);
                // System tables get the constraint entries disabled, while New Table stays
                // enabled.
                if (_tableBO.getTable().isSystemTable())
                    menuItem.setEnabled(false);
                
                menuItem = new SQLAnyMenuItem(NEW_UNIQUE,
                    Constants.ICON_NEW_UNIQUE,
                    Support.getString("CONSTRAINT_TABP_CREA_MENE_UNIQUE_CONSTRAINT"),
                    Support.getString("CREA_MHNT_NEW_UNIQUE_CONSTRAINT"));
                _creationMenu.addItem(menuItem);
                if (_tableBO.getTable().isSystemTable())
                    menuItem.setEnabled(false);

                // The argument-less item sits between the constraint entries and the New Table
                // entry.
                _creationMenu.addItem(new SQLAnyMenuItem());
                _creationMenu.addItem(new SQLAnyMenuItem(
                    NEW_TABLE,
                    Constants.ICON_NEW_TABLE,
                    Support.getString("CONSTRAINT_TABP_CREA_MENE_TABLE"),
                    Support.getString("CREA_MHNT_NEW_TABLE")));
                break;

            case TABLE_REFERENCING_CONSTRAINTS :
                _creationMenu.addItem(new SQLAnyMenuItem(
                    NEW_TABLE,
                    Constants.ICON_NEW_TABLE,
                    Support.getString("CONSTRAINT_TABP_CREA_MENE_TABLE"),
                    Support.getString("CREA_MHNT_NEW_TABLE")));
                break;

            case TABLE_INDEXES :
                menuItem = new SQLAnyMenuItem(
                    NEW_INDEX,
                    Constants.ICON_NEW_INDEX,
                    Support.getString("INDEX_TABP_CREA_MENE_INDEX"),
                    Support.getString("CREA_MHNT_NEW_INDEX"));
                _creationMenu.addItem(menuItem);
                if (_tableBO.getTable().isSystemTable())
                    menuItem.setEnabled(false);

                _creationMenu.addItem(new SQLAnyMenuItem());
                _creationMenu.addItem(new SQLAnyMenuItem(
                    NEW_TABLE,
                    Constants.ICON_NEW_TABLE,
                    Support.getString("INDEX_TABP_CREA_MENE_TABLE"),
                    Support.getString("CREA_MHNT_NEW_TABLE")));
                break;
        }

        return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons()
    {
        // Cached like the menu; an unlisted mode leaves it null, so it is rebuilt and returned as
        // null on each call.
        if (_creationToolBar != null)
            return _creationToolBar;

        SQLAnyToolBarButton toolbarButton;

        switch (_type)
        {
            case TABLE_CONSTRAINTS :
                SQLAnyToolBarButton pkeyButton, foreignKeyButton, uniqueButton;
                // Order is New Table, a null slot, set primary key, new foreign key, new unique.
                // The assignments inside the initializer keep references so the buttons can be
                // disabled below. Set primary key appears here but not in the creation menu.
                _creationToolBar = new SQLAnyToolBarButton[] { new SQLAnyToolBarButton(NEW_TABLE,
                    Constants.ICON_NEW_TABLE,
                    Support.getString("CREA_TTIP_NEW_TABLE")), null, pkeyButton = new SQLAnyToolBarButton(SET_PKEY,
                    SQLAnyImageLoader.getImageIcon("pkey", 1000),
                    Support.getString("TABLE_CTXT_TTIP_SET_PRIMARY_KEY")), foreignKeyButton = new SQLAnyToolBarButton(
                    NEW_FKEY,
                    Constants.ICON_NEW_FKEY,
                    Support.getString("CREA_TTIP_NEW_FOREIGN_KEY")), uniqueButton = new SQLAnyToolBarButton(NEW_UNIQUE,
                    Constants.ICON_NEW_UNIQUE,
                    Support.getString("CREA_TTIP_NEW_UNIQUE_CONSTRAINT")) };

                // Only the three constraint buttons are disabled for a system table; New Table
                // stays usable.
                if (_tableBO.getTable().isSystemTable())
                {
                    pkeyButton.setEnabled(false);
                    foreignKeyButton.setEnabled(false);
                    uniqueButton.setEnabled(false);
                }
                break;

            case TABLE_REFERENCING_CONSTRAINTS :
                _creationToolBar = new SQLAnyToolBarButton[] { new SQLAnyToolBarButton(
                    NEW_TABLE,
                    Constants.ICON_NEW_TABLE,
                    Support.getString("CREA_TTIP_NEW_TABLE")) };

                break;

            case TABLE_INDEXES :
                _creationToolBar = new SQLAnyToolBarButton[] { new SQLAnyToolBarButton(NEW_TABLE,
                    Constants.ICON_NEW_TABLE,
                    Support.getString("CREA_TTIP_NEW_TABLE")),
                    null,
                    toolbarButton = new SQLAnyToolBarButton(NEW_INDEX,
                        Constants.ICON_NEW_INDEX,
                        Support.getString("CREA_TTIP_NEW_INDEX")) };

                if (_tableBO.getTable().isSystemTable())
                    toolbarButton.setEnabled(false);
                
                break;
        }

        return _creationToolBar;
    }

    public void onCommand(JFrame owner, int commandID, Enumeration args, int numObjects)
    {
        switch (commandID)
        {
            case SET_PKEY :
                // The primary key wizard opens only if the user answers Yes.
                if (SybOptionPane.showConfirmDialog(owner,
                    Support.getString("PKEY_CHANGE_CONFIRM"),
                    Support.getString("PKEY_CHANGE_TITLE"),
                    JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
                    PrimaryKeyWizard.showDialog(owner, _tableBO);
                break;

            case NEW_FKEY :
                ForeignKeyWizard.showDialog(owner, this);
                break;

            case NEW_UNIQUE :
                UniqueConstraintWizard.showDialog(owner, this);
                break;

            case NEW_INDEX :
                IndexWizard.showDialog(owner, _indexSetBO, _tableBO, (byte) 2);
                break;
                
            case NEW_TABLE:
                TableWizard.showDialog(owner, _tableBO.getTableSetBO(), false);
                break;
                
            default:
                // Any ID not handled here, such as a table-level command, is delegated to the
                // owning table BO.
                _tableBO.onCommand(owner, commandID, args, numObjects);
        }
    }

    @Override
    public void releaseResources()
    {
        // After release the folder must not be opened, populated or notified, because those paths
        // dereference these fields.
        _tableBO = null;
        _indexSetBO = null;
        super.releaseResources();
    }
}
