package welredex.ultralite.plugin;

import welredex.ultralite.Column;

import java.util.Comparator;

/**
 * This class compares columns by the value shown in the sort column of the
 * specified table editor table model.
 */
class ULTableEditorComparator implements Comparator<Column> {

    private ULTableEditorTableModel _model;

    ULTableEditorComparator(ULTableEditorTableModel model) {
        _model = model;
    }

    void destroy() {
        _model = null;
    }

    /**
     * Compares two objects. If the comparator is not in ascending order, the
     * result is negated.
     */
    @SuppressWarnings("unchecked")
    public int compare(Column column1, Column column2) {
        int sortColumn = _model.getSortColumn();
        boolean isAscending = _model.isAscending();
        Comparable value1 = _model.getComparable(column1, sortColumn);
        Comparable value2 = _model.getComparable(column2, sortColumn);

        // Check if one or both are not set
        if (value1 != null && value1 instanceof String && ((String) value1).length() == 0) {
            value1 = null;
        }

        if (value2 != null && value2 instanceof String && ((String) value2).length() == 0) {
            value2 = null;
        }

        int direction = 0;

        // Reference equality covers both-null. Ascending, an unset value sorts before any set one,
        // e.g. null before "a". Descending reverses this because the whole result is negated.
        if (value1 == value2) {
            direction = 0;
        } else if (value1 == null) {
            direction = -1;
        } else if (value2 == null) {
            direction = 1;
        } else {
            direction = value1.compareTo(value2);
        }
        return isAscending ? direction : -direction;
    }
}
