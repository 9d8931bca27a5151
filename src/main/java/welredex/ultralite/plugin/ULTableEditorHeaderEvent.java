/*
 * Event for table editor header changes, built in one of two forms: with column widths, or with a
 * sort column and direction. Fields of the other form keep their defaults: null widths, or sort
 * column 0 and not ascending.
 */
package welredex.ultralite.plugin;

import java.util.EventObject;

public class ULTableEditorHeaderEvent extends EventObject {

    private int[] _columnWidths;
    private int _sortColumn;
    private boolean _isAscending;

    public ULTableEditorHeaderEvent(Object source, int[] columnWidths) {
        super(source);
        _columnWidths = columnWidths;
    }

    public ULTableEditorHeaderEvent(Object source, int sortColumn,
            boolean isAscending) {
        super(source);
        _sortColumn = sortColumn;
        _isAscending = isAscending;
    }

    public int[] getColumnWidths() {
        return _columnWidths;
    }

    public int getSortColumn() {
        return _sortColumn;
    }

    public boolean isAscending() {
        return _isAscending;
    }
}
