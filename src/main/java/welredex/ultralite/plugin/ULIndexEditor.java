/*
 * Lets the user build an ordered list of a table's columns, each marked ascending or descending,
 * by moving them from an available list into a selected list. refresh rebuilds the eligible
 * columns from the table, preselects the primary key's columns in primary key mode and refills the
 * available list. Adding, removing and moving edit the selected list, refill the available list as
 * whatever is left, and pass the selected count to the listeners. initialize must set the mode
 * before refresh, because refresh filters by it. Button states are recomputed after each change
 * and each selection event.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import welredex.ultralite.Column;
import welredex.ultralite.Index;
import welredex.ultralite.IndexColumn;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JDialog;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Column picker of the index, primary key and unique constraint wizards: the table's columns
 * that can be in the index on the left, the index's columns with their direction on the right.
 */
class ULIndexEditor extends SQLAnyGridBagPanel implements ActionListener, ListSelectionListener {

    /**
     * The modes passed to initialize: only MODE_INDEX lets nullable columns be chosen, and refresh
     * preselects key columns only in MODE_PRIMARY_KEY.
     */
    static final int MODE_INDEX = 1;
    static final int MODE_UNIQUE = 2;
    static final int MODE_PRIMARY_KEY = 3;

    /**
     * The index's columns: SQLAnyIconTextData with the direction icon and the column name.
     */
    SQLAnyList selectedColumnsList = new SQLAnyList();

    /**
     * Always rebuilt by _fillAvailableColumns as the columns of _columnBOs that are not in
     * selectedColumnsList, so the two lists never share a name.
     */
    private SQLAnyList _availableColumnsList = new SQLAnyList();
    private SybButton _addAscButton;
    private SybButton _addDescButton;
    private SybButton _removeButton;
    private SybButton _detailsButton;
    private SybButton _moveUpButton;
    private SybButton _moveDownButton;
    private int _mode;
    private JDialog _parentDialog;
    /**
     * The current table's columns that qualify under _mode, in table order; name lookups for key
     * columns and the details dialog search only these.
     */
    private ArrayList<ColumnBO> _columnBOs = new ArrayList<ColumnBO>();
    private ArrayList<ULIndexChangeListener> _listeners = new ArrayList<ULIndexChangeListener>();
    /**
     * The list that most recently gained a non-empty selection; clearing that selection does not
     * reset it, so the details button also checks whether it is still selected.
     */
    private SQLAnyList _lastSelectedList;

    ULIndexEditor() {
        super(SQLAnyPanelConstants.INSETS_NONE);

        _addAscButton = new SybButton(Support.getString("INDEX_WIZ_BTTN_ADD_ASC_ARROWS"));
        _addDescButton = new SybButton(Support.getString("INDEX_WIZ_BTTN_ADD_DESC_ARROWS"));
        _removeButton = new SybButton(Support.getString("INDEX_WIZ_BTTN_REMOVE_ARROWS"));
        _detailsButton = new SybButton(Support.getString("INDEX_WIZ_BTTN_DETAILS"));
        _moveUpButton = new SybButton(SQLAnyImageLoader.getImageIcon("moveup", 1000));
        _moveUpButton.setToolTipText(Support.getString("INDEX_WIZ_TTIP_MOVE_UP"));
        _moveDownButton = new SybButton(SQLAnyImageLoader.getImageIcon("movedown", 1000));
        _moveDownButton.setToolTipText(Support.getString("INDEX_WIZ_TTIP_MOVE_DOWN"));

        SybLabel availableLabel = new SybLabel(Support.getString("INDEX_WIZ_SNCM_AVAILABLE_COLUMNS"));
        availableLabel.setLabelFor(_availableColumnsList);
        SybLabel selectedLabel = new SybLabel(Support.getString("INDEX_WIZ_SNCM_SELECTED_COLUMNS"));
        selectedLabel.setLabelFor(selectedColumnsList);

        SQLAnyGridBagPanel buttonPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
        buttonPanel.add(_addAscButton, 0, 0, 1, 1, 0.0, 0.5, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS, 0, 0);
        buttonPanel.add(_addDescButton, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS, 0, 0);
        buttonPanel.add(_removeButton, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS, 0, 0);
        buttonPanel.add(_detailsButton, 0, 3, 1, 1, 0.0, 0.5, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS, 0, 0);

        SQLAnyGridBagPanel movePanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
        movePanel.add(_moveUpButton, 0, 0, 1, 1, 0.0, 0.5, GridBagConstraints.SOUTH, GridBagConstraints.NONE,
                      SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
        movePanel.add(_moveDownButton, 0, 1, 1, 1, 0.0, 0.5, GridBagConstraints.NORTH, GridBagConstraints.NONE,
                      SQLAnyPanelConstants.INSETS_LAST, 0, 0);

        add(availableLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
        add(selectedLabel, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
        add(_availableColumnsList.getScrollPane(), 0, 1, 1, 1, 0.5, 1.0, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
        add(buttonPanel, 1, 1, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
            SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        add(selectedColumnsList.getScrollPane(), 2, 1, 1, 1, 0.5, 1.0, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
        add(movePanel, 3, 1, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
            SQLAnyPanelConstants.INSETS_NONE, 0, 0);

        // All six buttons share actionPerformed, which tells them apart by event source.
        for (SybButton button : new SybButton[] { _addAscButton, _addDescButton, _removeButton, _detailsButton,
                                                  _moveUpButton, _moveDownButton }) {
            button.addActionListener(this);
        }
        // A selection change in either list updates _lastSelectedList and the button states.
        _availableColumnsList.addListSelectionListener(this);
        selectedColumnsList.addListSelectionListener(this);
        // a double click adds an available column ascending, or removes a selected one
        _availableColumnsList.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    _add(true);
                }
            }
        });
        selectedColumnsList.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    _remove();
                }
            }
        });
    }

    /**
     * @param mode MODE_INDEX, MODE_UNIQUE or MODE_PRIMARY_KEY: which columns can be chosen
     */
    void initialize(DatabaseBO databaseBO, int mode) {
        // Only stored here; refresh filters with it, so initialize has to run before the first
        // refresh.
        _mode = mode;
    }

    void addIndexChangeListener(ULIndexChangeListener listener) {
        _listeners.add(listener);
    }

    void removeIndexChangeListener(ULIndexChangeListener listener) {
        _listeners.remove(listener);
    }

    // the owner of the column details dialog
    void setParentDialog(JDialog parentDialog) {
        _parentDialog = parentDialog;
    }

    /**
     * Lists the columns of the table; for a primary key its current columns are selected.
     */
    void refresh(TableBO tableBO) throws SQLAnyException {
        // Earlier choices are dropped, so a refresh starts the selected list empty; the available
        // list is cleared later by _fillAvailableColumns.
        _columnBOs.clear();
        selectedColumnsList.clear();
        Iterator columnBOs = tableBO.getItems(2);
        while (columnBOs.hasNext()) {
            ColumnBO columnBO = (ColumnBO) columnBOs.next();
            if (_canBeInIndex(columnBO.getColumn(), _mode)) {
                _columnBOs.add(columnBO);
            }
        }
        // Preselection runs before the available list is filled, so these columns are left out of
        // it.
        if (_mode == MODE_PRIMARY_KEY) {
            _selectPrimaryKeyColumns(tableBO);
        }
        _fillAvailableColumns();
        // Listeners are notified even when nothing differs from before, so they always see the
        // count after a refresh.
        _fireIndexChange();
    }

    // the primary key's columns in key order; the columns' flags if the key is not known
    private void _selectPrimaryKeyColumns(TableBO tableBO) {
        // Stays null when the table has no primary key or when either call throws SQLException,
        // which is caught; null switches to the column-flag fallback below.
        ArrayList<IndexColumn> keyColumns = null;
        try {
            Index primaryKey = tableBO.getTable().getPrimaryKey(false);
            if (primaryKey != null) {
                keyColumns = primaryKey.getColumns(false);
            }
        } catch (SQLException e) {
        }
        if (keyColumns != null) {
            for (IndexColumn keyColumn : keyColumns) {
                // Key columns that did not qualify for _columnBOs, such as long or nullable ones,
                // are skipped, so the list only holds columns that can be chosen.
                if (_findColumnBO(keyColumn.getName()) != null) {
                    selectedColumnsList.addItem(_createSelectedItem(keyColumn.getName(), keyColumn.isAscending()));
                }
            }
            // Leaves before the fallback loop, which would otherwise add the key's columns a
            // second time.
            return;
        }
        // Fallback order is table order, not key order, and each direction comes from the column's
        // own ascending flag.
        for (ColumnBO columnBO : _columnBOs) {
            Column column = columnBO.getColumn();
            if (column.isInPrimaryKey()) {
                selectedColumnsList.addItem(_createSelectedItem(column.getName(), column.isAscending()));
            }
        }
    }

    /**
     * @return true if some column of the table can be in a primary key or unique constraint
     */
    static boolean hasColumnForKey(TableBO tableBO) throws SQLAnyException {
        // Uses the MODE_PRIMARY_KEY rule, which _canBeInIndex shares with MODE_UNIQUE, so one
        // answer covers both.
        Iterator columnBOs = tableBO.getItems(2);
        while (columnBOs.hasNext()) {
            if (_canBeInIndex(((ColumnBO) columnBOs.next()).getColumn(), MODE_PRIMARY_KEY)) {
                return true;
            }
        }
        return false;
    }

    // long types cannot be indexed; key columns must also prohibit nulls
    private static boolean _canBeInIndex(Column column, int mode) {
        // Long columns are refused in every mode.
        if (column.isLong()) {
            return false;
        }
        // Example: a nullable, non-long column passes in MODE_INDEX (1) but fails in MODE_UNIQUE
        // (2) and MODE_PRIMARY_KEY (3).
        return mode == MODE_INDEX || !column.isNullAllowed();
    }

    void enableComponents() {
        // The first selected index, or -1 when nothing is selected; the move buttons act on this
        // one item.
        int selected = selectedColumnsList.getSelectedIndex();
        boolean availableSelected = !_availableColumnsList.isSelectionEmpty();
        _addAscButton.setEnabled(availableSelected);
        _addDescButton.setEnabled(availableSelected);
        _removeButton.setEnabled(selected >= 0);
        // Details depends on the last-selected list only, so a stale selection in the other list
        // does not enable it.
        _detailsButton.setEnabled(_lastSelectedList != null && !_lastSelectedList.isSelectionEmpty());
        _moveUpButton.setEnabled(selected > 0);
        // Example with three selected columns: index 0 disables move up, index 2 equals count - 1
        // and disables move down, and index 1 enables both.
        _moveDownButton.setEnabled(selected >= 0 && selected < selectedColumnsList.getItemCount() - 1);
    }

    private SQLAnyIconTextData _createSelectedItem(String name, boolean ascending) {
        // The icon carries the direction; the text is the plain column name that findItem and
        // _findColumnBO match against.
        return new SQLAnyIconTextData(ascending ? Constants.ICON_ASCENDING : Constants.ICON_DESCENDING, name);
    }

    private ColumnBO _findColumnBO(String name) {
        for (ColumnBO columnBO : _columnBOs) {
            // An exact, case-sensitive String.equals match; the first match wins.
            if (columnBO.getColumn().getName().equals(name)) {
                return columnBO;
            }
        }
        return null;
    }

    // the columns not selected, in table order
    private void _fillAvailableColumns() {
        _availableColumnsList.clear();
        for (ColumnBO columnBO : _columnBOs) {
            Column column = columnBO.getColumn();
            // A negative findItem result means the column is not selected, so it stays available.
            if (selectedColumnsList.findItem(column.getName()) < 0) {
                _availableColumnsList.addItem(new SQLAnyIconTextData(
                    column.isInPrimaryKey() ? Constants.ICON_PKEY : Constants.ICON_COLUMN, column.getName()));
            }
        }
    }

    private void _fireIndexChange() {
        // The event carries the number of selected columns.
        ULIndexChangeEvent event = new ULIndexChangeEvent(this, selectedColumnsList.getItemCount());
        // Iterates over a copy so that a listener can add or remove listeners while being
        // notified.
        for (ULIndexChangeListener listener : new ArrayList<ULIndexChangeListener>(_listeners)) {
            listener.valueChanged(event);
        }
        // Buttons are re-enabled after the listeners run.
        enableComponents();
    }

    private void _add(boolean ascending) {
        // Every selected available column is appended to the end of the selected list, in
        // available-list order, with the same direction.
        for (Object value : _availableColumnsList.getSelectedValuesList()) {
            selectedColumnsList.addItem(_createSelectedItem(((SQLAnyIconTextData) value).text, ascending));
        }
        _fillAvailableColumns();
        _fireIndexChange();
    }

    private void _remove() {
        int[] indices = selectedColumnsList.getSelectedIndices();
        // Removes from the highest index down so that earlier removals do not shift indices still
        // pending; with [1, 3], removing 1 first would move the old 3 to 2.
        for (int i = indices.length - 1; i >= 0; i--) {
            selectedColumnsList.removeItem(indices[i]);
        }
        _fillAvailableColumns();
        _fireIndexChange();
    }

    // moves the selected column by one place
    private void _move(int offset) {
        // The buttons are enabled only when from + offset stays within 0 to count - 1, so the
        // reinsert below stays in range.
        int from = selectedColumnsList.getSelectedIndex();
        ArrayList<Object> items = new ArrayList<Object>();
        for (int i = 0; i < selectedColumnsList.getItemCount(); i++) {
            items.add(selectedColumnsList.getValueAt(i));
        }
        // Removes the item, then reinserts it at its new index; with A, B, C, from 1 and offset
        // -1: remove B to get A, C, then insert at 0 to get B, A, C.
        items.add(from + offset, items.remove(from));
        selectedColumnsList.clear();
        for (Object item : items) {
            selectedColumnsList.addItem(item);
        }
        // Keeps the moved column selected so that repeated clicks keep moving it.
        selectedColumnsList.setSelectedIndex(from + offset);
        // The available list does not depend on order, so it is not refilled here.
        _fireIndexChange();
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == _addAscButton) {
            _add(true);
        } else if (source == _addDescButton) {
            _add(false);
        } else if (source == _removeButton) {
            _remove();
        } else if (source == _moveUpButton) {
            _move(-1);
        } else if (source == _moveDownButton) {
            _move(1);
        } else if (source == _detailsButton) {
            // Resolves the column by name from whichever list last held a selection; nothing opens
            // when no value is selected or the name is not among _columnBOs.
            Object value = _lastSelectedList.getSelectedValue();
            ColumnBO columnBO = (value == null) ? null : _findColumnBO(((SQLAnyIconTextData) value).text);
            if (columnBO != null) {
                ColumnDetailsDialog.showDialog(_parentDialog, columnBO);
            }
        }
    }

    public void valueChanged(ListSelectionEvent e) {
        // Only a non-empty selection replaces _lastSelectedList; a deselection leaves it pointing
        // at the same list.
        if (!((SQLAnyList) e.getSource()).isSelectionEmpty()) {
            _lastSelectedList = (SQLAnyList) e.getSource();
        }
        enableComponents();
    }
}
