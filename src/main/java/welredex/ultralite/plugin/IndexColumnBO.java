/*
 * Represents one column of an index as a leaf row under an IndexBO. It formats the column's
 * properties for the parent's headings and opens the table column's properties dialog. It keeps
 * the parent IndexBO and the IndexColumn until releaseResources, and reaches the table definition
 * through the parent's index set, database and table set.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyException;

import welredex.ultralite.Index;
import welredex.ultralite.IndexColumn;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

class IndexColumnBO extends SQLAnyBaseItem {

    IndexColumnBO(IndexBO indexBO, IndexColumn indexColumn) {
        super(indexColumn.getName(), indexBO);
        _indexBO = indexBO;
        _column = indexColumn;
    }

    IndexBO getIndexBO() {
        return _indexBO;
    }

    IndexColumn getColumn() {
        return _column;
    }

    /**
     * Any column that is not ascending is shown as descending; isLabel picks LABL_ or TBLC_
     * wording.
     */
    String getDisplayOrder(boolean isLabel) {
        if (_column.isAscending()) {
            return Support.getString(isLabel ? "LABL_ASCENDING" : "TBLC_ASCENDING");
        }
        return Support.getString(isLabel ? "LABL_DESCENDING" : "TBLC_DESCENDING");
    }


// Item interface

    public Icon getImage(boolean isSmall) {
        // Columns in the primary key get the key icon, regardless of isSmall.
        return (_column.isInPrimaryKey()) ? Constants.ICON_PKEY : Constants.ICON_COLUMN;
    }

    /**
     * Switches on the IndexBO COL_ constants so each value lines up with the heading the parent
     * registered. Id 0 is treated like COL_NAME, and unknown ids give an empty string.
     */
    public String getDisplayName(int columnId) {
        String s;

        switch (columnId) {
        case 0:
        case IndexBO.COL_NAME:
            s = _column.getName();
            break;
        case IndexBO.COL_ID:
            s = String.valueOf(_column.getId());
            break;
        case IndexBO.COL_SEQ:
            s = String.valueOf(_column.getSequence());
            break;
        case IndexBO.COL_ORDER:
            s = getDisplayOrder(false);
            break;
        case IndexBO.COL_DATA_TYPE:
            s = _column.getDisplayDataType();
            break;
        case IndexBO.COL_NULLS:
            s = Support.getYesNoTableString(_column.isNullAllowed());
            break;
        case IndexBO.COL_UNIQUE:
            s = Support.getYesNoTableString(_column.isUnique());
            break;
        default:
            s = "";
        }

        return s;
    }

    public SCMenu getContextMenu(boolean isMultiSelect, Enumeration selectedItems) {
        if (_contextMenu != null) {
            return _contextMenu;
        }

        _contextMenu = new SQLAnyMenu();

        _contextMenu.addItem(new SQLAnyMenuItem(107,
                Support.ICON_PROPERTIES,
                Support.getString("INDEXCOL_CTXT_MENU_PROPERTIES"),
                Support.getString("MHNT_PROPERTIES")));

        return _contextMenu;
    }

    /**
     * Returns a fixed value, the same one IndexBO returns for primary-key indexes.
     */
    public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
        return 64; 
    }

    /**
     * Only the properties commands 107 and 100 are handled; any other id is ignored.
     */
    public void onCommand(JFrame frame, int commandId, Enumeration selectedItems, int selectedObjsIdx) {
        switch (commandId) {
        case 107:
        case 100:
            _showProperties(frame);
            break;
        }
    }

// BaseItem override

    public void releaseResources() {
        // Clears both references before the base release; later calls that use them would throw
        // NullPointerException.
        _indexBO = null;
        _column = null;
        super.releaseResources();
    }

// private

    private void _showProperties(JFrame frame) {
        Index index = _indexBO.getIndex();
        TableSetBO tablesetBO = _indexBO.getIndexSetBO().getDatabaseBO().getTableSetBO();
        try {
            // Looks up the TableBO by the index's table name in the table set, then the ColumnBO
            // by this column's name, and opens that column's properties. A SQLAnyException from
            // the lookup or the dialog is reported against the index's database.
            ColumnBO columnBO = (ColumnBO)((TableBO)tablesetBO.getItem(index.getTableName())).getItem(_column.getName());
            ColumnProperties.showDialog(frame, columnBO, false);
        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(frame, ex, index.getDatabase());
        }
    }

    private IndexBO _indexBO;
    private IndexColumn _column;
}
