package welredex.ultralite.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.db.DBColumn;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;

import welredex.ultralite.Column;
import welredex.ultralite.Table;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

//##############################################################################
// class ColumnBO
//##############################################################################

/**
 * A <code>SQLAnyBaseItem</code> subclass which wraps <code>Column</code>
 * objects.
 */

class ColumnBO extends SQLAnyBaseItem implements DBColumn 
{
    /**
     * Constructor
     * 
     * @param tableBO
     *            <code>TableBO</code> object
     * @param column
     *            <code>Column</code> that is wrapped
     */
    ColumnBO(TableBO tableBO, Column column)
    {
        // The table item is passed as the parent, so this column appears under its table. The item
        // name is taken from the column when the item is built.
        super(column.getName(), tableBO, new ULScriptable(column));
        _tableBO = tableBO;
        _column = column;
        _table = tableBO.getTable();
    }

    /**
     * Gets the <code>TableBO</code> that this column belongs to.
     * 
     * @return <code>TableBO</code> object
     */
    TableBO getTableBO()
    {
        return _tableBO;
    }

    /**
     * Gets the <code>Column</code> that this object wraps.
     * 
     * @return <code>Column</code> object
     */
    Column getColumn()
    {
        return _column;
    }

    // ///////////////////////////////////////////////////////////////////////
    // item methods
    // ///////////////////////////////////////////////////////////////////////

    /**
     * Returns the large icon to represent this column.
     * 
     * @return image which represents the column
     */
    public Icon getLargeImage()
    {
        return _column.isInPrimaryKey() ? Constants.ICON_PKEY_L
                : Constants.ICON_COLUMN_L;
    }

    /**
     * Returns the small icon to represent this column.
     * 
     * @param expanded
     *            describes whether or not the item is expanded
     * @return image which represents this column
     */
    public Icon getImage(boolean expanded)
    {
        return _column.isInPrimaryKey() ? Constants.ICON_PKEY
                : Constants.ICON_COLUMN;
    }

    /**
     * Gets the display name that should be used to represent this object in the
     * cell at the specified column.
     * 
     * @param col
     *            column in which item is going to be displayed (starting from 0)
     * @return display name for the cell
     */
    public String getDisplayName(int col)
    {
        // Columns 0 and 1 both show the column name. Any index outside 0 to 4, including a
        // negative one, gives an empty string rather than an exception.
        switch (col)
        {
        case 0:
        case 1:
            return _column.getName();

        case 2:
            return String.valueOf(_column.getObjectId());

        case 3:
            return _column.getDataType();

        case 4:
            return Support.getYesNoTableString(_column.isNullAllowed());

        default:
            return "";
        }
    }

    /**
     * Gets the pop-up menu for this object.
     * 
     * @param isView
     *            true if this is a view request, false if a table request
     * @param itemsEnumeration
     *            enumeration of items that the context menu is to apply to
     * @return menu to display when the object is right-clicked on
     */
    public SCMenu getContextMenu(boolean isView, Enumeration itemsEnumeration)
    {
        // The menu is built once and cached. Every later call returns that same menu, whatever
        // isView and itemsEnumeration are.
        SCMenu menu = _contextMenu;

        if (menu != null)
        {
            return menu;
        }
        menu = _contextMenu = new SQLAnyMenu();

        // 102 = copy
        menu.addItem(new SQLAnyMenuItem(102,
                Support.ICON_COPY, Support.getString("COLUMN_CTXT_MENU_COPY"),
                Support.getString("MHNT_COPY")));

        // An item with no arguments sits between the copy and properties commands.
        menu.addItem(new SQLAnyMenuItem());

        // 107 = properties
        menu.addItem(new SQLAnyMenuItem(107,
                Support.ICON_PROPERTIES, Support
                        .getString("COLUMN_CTXT_MENU_PROPERTIES"), Support
                        .getString("MHNT_PROPERTIES")));

        return menu;
    }

    /**
     * Gets a bit mask which flags the toolbar buttons to enable for this
     * column item.
     * 
     * @param iterator
     *            iterator over selected objects in the viewer
     * @return flags of the enabled buttons
     */
    public int getEnabledViewerToolBarButtons(Enumeration iterator)
    {
        // The same fixed mask is returned whatever the selection is.
        return 72;
    }

    /**
     * Invoked when a command is executed on this object.
     * 
     * @param parent
     *            dialog parent
     * @param command
     *            constant that identifies the command action
     * @param itemsEnumeration
     *            enumeration of items to which this command should be applied
     * @param invokePoint
     *            constant identifying the invocation point
     */
    public void onCommand(JFrame parent, int command,
            Enumeration itemsEnumeration, int invokePoint)
    {
        // Command 102 matches the copy menu item's id. Both 100 and 107 open the properties
        // dialog. Any other command is ignored.
        switch (command)
        {
        case 102:
            copyItems(parent, itemsEnumeration);
            break;

        case 100:
        case 107:
            ColumnProperties.showDialog(parent, this);
            break;
        }
    }

    /**
     * Gets a disconnected duplicate for this object.
     * 
     * @return a <code>ColumnBO</code> object that wraps a duplicate of the
     *         <code>Column</code>, or null if duplication failed
     */
    public SCItem4 getDuplicateItem()
    {
        // The copy wraps a new Column but keeps the same table item as its parent. If duplication
        // throws SQLException, the error is reported and null is returned, so callers must allow
        // for null.
        try
        {
            Column tempColumn = _column.duplicate();
            return new ColumnBO(_tableBO, tempColumn);
        }

        catch (SQLException e)
        {
            Support.handleSQLException(e, _column.getDatabase(), Support.
                getString("ERRM_COPY_FAILED"));
        }

        return null;
    }

    /**
     * Invoked when the object is no longer needed. This method should release
     * any resources being used by an object. If overridden, call
     * <code>super.releaseResources()</code> at the end of the method.
     */
    public void releaseResources()
    {
        // References are cleared before the superclass releases its own. After this, any method
        // that dereferences _column throws NullPointerException.
        _tableBO = null;
        _column = null;
        _table = null;

        super.releaseResources();
    }

    // ///////////////////////////////////////////////////////////////////////
    // implementation of DBColumn methods
    // ///////////////////////////////////////////////////////////////////////

    /**
     * Gets the name of the column.
     * 
     * @return name of the column
     */
    public String getName()
    {
        return _column.getName();
    }

    /**
     * Gets the base type of the column.
     * 
     * @return datatype of the column
     */
    public String getBaseType()
    {
        return _column.getDataType();
    }

    /**
     * Gets the width of the column.
     * 
     * @return width of the column
     */
    public int getWidth()
    {
        return _column.getSize();
    }

    /**
     * Gets the scale of the column. Meaningful only for columns of fixed point
     * type.
     * 
     * @return scale of the column
     */
    public short getScale()
    {
        return _column.getScale();
    }

    /**
     * Determines whether null entries are allowed in this column.
     * 
     * @return true if null entries are allowed for this column, false otherwise
     */
    public boolean isNullAllowed()
    {
        return _column.isNullAllowed();
    }

    /**
     * Gets the value type of the column's default value, if any.
     * 
     * @return value type of column's default value
     */
    public byte getValueType()
    {
        // Only 0, 1 and 2 are accepted. This is an explicit throw rather than an assert statement,
        // so any other value fails even when assertions are disabled.
        byte t = _column.getValueType();
        switch (t)
        {
            case 0 : return 0;
            case 1 : return 1;
            case 2 : return 2;
            default : throw new AssertionError
                ("Unexpected value type: " + _column.getValueType());
        }
    }

    /**
     * Gets the default value, if any.
     * 
     * @return default value
     */
    public String getValue()
    {
        return _column.getValue();
    }

    /**
     * Tests whether the default value (if any) is a literal string constant.
     * 
     * @return true for literal strings, false for all other default values
     */
    public boolean isValueLiteralString()
    {
        // A null Boolean, meaning no answer, is treated as false.
        Boolean b = _column.isValueLiteralString();
        return b != null && b.booleanValue();
    }

    /**
     * Gets the database object's user comments.
     * 
     * @return comment on the database object
     */
    public String getComment()
    {
        return null; // comments not supported
    }

    // ///////////////////
    // data members
    // ///////////////////

    private TableBO _tableBO;
    private Column _column;
    private Table _table;
}
