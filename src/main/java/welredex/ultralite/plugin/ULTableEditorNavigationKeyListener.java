/*
 * Swing action for the table editor's cell navigation keys. When no cell is being edited it passes
 * the key to the wrapped original action; otherwise it stops the current edit and starts editing
 * another cell. Cell moves step across columns of the same row, wrapping at either end and
 * skipping cells that cannot be edited. Row moves go to the same column one row down or up. Moving
 * past the last cell or row of a table that is not loaded calls newColumn instead.
 */
package welredex.ultralite.plugin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * This class is the action for navigation keys such as tabbing between cells
 * of the table editor. When the table isn't editing, the original action is
 * invoked instead.
 */
class ULTableEditorNavigationKeyListener extends AbstractAction {

    /**
     * Direction codes passed to the constructor to pick the move.
     */
    static final int NAV_NEXT_CELL = 0;
    static final int NAV_PREV_CELL = 1;
    static final int NAV_NEXT_ROW = 2;
    static final int NAV_PREV_ROW = 3;

    private ULTableEditor _tableEditor;
    private int _direction;
    private Action _action;

    ULTableEditorNavigationKeyListener(ULTableEditor tableEditor, int direction,
            Action action) {
        _tableEditor = tableEditor;
        _direction = direction;
        _action = action;
    }

    void destroy() {
        _tableEditor = null;
        _action = null;
    }

    public void actionPerformed(ActionEvent e) {
        // If the table isn't editing, give this action to the original
        // key dispatcher
        if (!_tableEditor.isEditing()) {
            _action.actionPerformed(e);
            return;
        }

        // Get the current row, the current column and the column count
        int row = _tableEditor.getEditingRow();
        int initialColumn = _tableEditor.getEditingColumn();
        int column = initialColumn;
        int columns = _tableEditor.getColumnCount();

        // Shift table focus to the next or previous cell
        if (_tableEditor.isEditing()) {
            _tableEditor.stopCellEditing();
        }
        do {
            switch (_direction) {
                case NAV_NEXT_CELL:
                    // Example with 3 columns while editing column 2: column becomes 3 and wraps to
                    // 0, and on the last row of a table that is not loaded newColumn is called and
                    // no cell is started.
                    if (++column >= columns) {
                        column = 0;
                        if (!_tableEditor.getTable().isLoaded()
                                && row == _tableEditor.getRowCount() - 1) {
                            _tableEditor.newColumn(Support.getViewerFrame());
                            return;
                        }
                    }
                    break;

                case NAV_PREV_CELL:
                    if (--column < 0) {
                        column = columns - 1;
                    }
                    break;

                case NAV_NEXT_ROW:
                    // Row moves end the action here: an editable target cell is edited, otherwise
                    // the original action handles the key.
                    if (row < _tableEditor.getRowCount() - 1) {
                        row++;
                        if (_tableEditor.isCellEditable(row, column)) {
                            _tableEditor.startCellEditing(row, column);
                        } else {
                            _action.actionPerformed(e);
                        }
                    } else {
                        // On the last row, a table that is not loaded gets a new column; otherwise
                        // editing restarts on the same cell.
                        if (!_tableEditor.getTable().isLoaded()) {
                            _tableEditor.newColumn(Support.getViewerFrame());
                        } else {
                            _tableEditor.startCellEditing(row, column);
                        }
                    }
                    return;

                case NAV_PREV_ROW:
                    if (row > 0) {
                        row--;
                        if (_tableEditor.isCellEditable(row, column)) {
                            _tableEditor.startCellEditing(row, column);
                        } else {
                            _action.actionPerformed(e);
                        }
                    } else {
                        // On the first row, editing restarts on the same cell.
                        _tableEditor.startCellEditing(row, column);
                    }
                    return;
            }
        } while ((column != initialColumn || (_direction != NAV_PREV_CELL && _direction != NAV_NEXT_CELL)) && !_tableEditor.isCellEditable(row, column));

        // Reached only by cell moves, which stop at the first editable column or after wrapping
        // back to the start. For example, with columns 0 to 3, editing column 1 and only column 3
        // editable, NAV_NEXT_CELL tries 2 and stops at 3; if no other column is editable, editing
        // returns to column 1.
        _tableEditor.startCellEditing(row, column);
    }
}
