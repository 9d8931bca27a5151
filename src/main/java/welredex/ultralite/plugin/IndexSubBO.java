/*
 * Represents one index or constraint inside a table's index or constraint sub-folder by delegating
 * to the IndexBO listed in the database's index folder. The owning IndexSubSetBO decides, through
 * isConstraintSetBO, whether icons, names and types are shown in constraint form or index form.
 * Commands 102 and 106 are handled through this item's inherited copy and delete methods, and the
 * three-argument deleteItems hands deletion to the IndexBO. Every other command, the display
 * columns other than 0, 1 and 3, the enabled toolbar buttons and the script all come from the
 * IndexBO.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;

import welredex.ultralite.Index;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * An index or constraint listed in one of a table's constraint or index tabs;
 * it stands for the IndexBO of the database's index folder.
 */
class IndexSubBO extends SQLAnyBaseItem {

    IndexSubBO(IndexSubSetBO indexSubSetBO, IndexBO indexBO) {
        // The base item is labelled with the index's name as it stands when this object is
        // constructed.
        super(indexBO.getIndex().getName(), indexSubSetBO);
        _indexSubSetBO = indexSubSetBO;
        _indexBO = indexBO;
    }

    IndexBO getIndexBO() {
        return _indexBO;
    }

// Item interface

    public Icon getImage(boolean isSmall) {
        // In a constraint sub-folder, isSmall is ignored because the constraint image has no size
        // variant.
        return _indexSubSetBO.isConstraintSetBO() ? _indexBO.getConstraintImage() : _indexBO.getImage(isSmall);
    }

    public Icon getLargeImage() {
        return _indexSubSetBO.isConstraintSetBO() ? _indexBO.getLargeConstraintImage() : _indexBO.getLargeImage();
    }

    public String getDisplayName(int columnId) {
        Index index = _indexBO.getIndex();
        boolean isConstraint = _indexSubSetBO.isConstraintSetBO();

        // Column 0 gives this item's own name, column 1 gives the name in constraint or index
        // form, and column 3 gives the type in the same form. Every other column is answered by
        // the IndexBO.
        switch (columnId) {
        case 0:
            return getDisplayName();
        case 1:
            return isConstraint ? _indexBO.getDisplayConstraintName(false) : _indexBO.getDisplayIndexName(false);
        case 3:
            return isConstraint ? IndexBO.getDisplayConstraintType(index.getIndexType(), false)
                : IndexBO.getDisplayIndexType(index.getIndexType(), false);
        default:
            // table name, unique, columns, max hash size
            return _indexBO.getDisplayName(columnId);
        }
    }

    public SCMenu getContextMenu(boolean isMultiSelect, Enumeration selectedItems) {
        // The menu is built once and then cached, so the enabled state of copy and delete is fixed
        // by whether the index was a primary key when the menu was first built.
        if (_contextMenu != null) {
            return _contextMenu;
        }

        boolean isPrimaryKey = _indexBO.getIndex().isPrimaryKey();
        _contextMenu = new SQLAnyMenu();
        _contextMenu.addItem(new SQLAnyMenuItem(IndexBO.GO_TO_INDEX,
                Support.getString("INDEX_CTXT_MENU_GO_TO_INDEX"),
                Support.getString("INDEX_CTXT_MHNT_GO_TO_INDEX")));
        _contextMenu.addItem(new SQLAnyMenuItem());
        SQLAnyMenuItem menuItem;
        menuItem = new SQLAnyMenuItem(102,
                Support.ICON_COPY,
                Support.getString("INDEX_CTXT_MENU_COPY"),
                Support.getString("MHNT_COPY"));
        _contextMenu.addItem(menuItem);
        // Copy and delete are disabled for a primary key; the same applies to the delete item
        // below.
        menuItem.setEnabled(!isPrimaryKey);
        menuItem = new SQLAnyMenuItem(106,
                Support.ICON_DELETE,
                Support.getString("INDEX_CTXT_MENU_DELETE"),
                Support.getString("MHNT_DELETE"));
        _contextMenu.addItem(menuItem);
        menuItem.setEnabled(!isPrimaryKey);

        _contextMenu.addItem(new SQLAnyMenuItem());

        _contextMenu.addItem(new SQLAnyMenuItem(107,
                Support.ICON_PROPERTIES,
                Support.getString("INDEX_CTXT_MENU_PROPERTIES"),
                Support.getString("MHNT_PROPERTIES")));

        return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
        return _indexBO.getEnabledViewerToolBarButtons(selectedItems);
    }

    public void onCommand(JFrame frame, int commandId, Enumeration selectedItems, int selectedObjsIdx) {
        // Only 102 (copy) and 106 (delete) are handled here. Every other id, including 107
        // (properties) and GO_TO_INDEX, goes to the IndexBO.
        switch (commandId) {
        case 102:
            copyItems(frame, selectedItems);
            break;
        case 106:
            deleteItems(frame, selectedItems);
            break;
        default:
            // go to index, properties
            _indexBO.onCommand(frame, commandId, selectedItems, selectedObjsIdx);
            break;
        }
    }

    // IndexBO deletes index sub items as well
    public void deleteItems(JFrame frame, ArrayList items, boolean confirm) {
        _indexBO.deleteItems(frame, items, confirm);
    }

    public String getItemScript() {
        return _indexBO.getItemScript();
    }

// BaseItem override

    public void releaseResources() {
        // Drops both references before the base release runs.
        _indexSubSetBO = null;
        _indexBO = null;
        super.releaseResources();
    }

    private IndexSubSetBO _indexSubSetBO;
    private IndexBO _indexBO;
}
