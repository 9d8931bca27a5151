/*
 * Presents a vector of Column objects as rows of a fixed nine-column grid, reading each cell
 * through getValueAt and writing edits back through setValueAt, which notifies listeners only when
 * a value really changes. The vector is shared with the caller and is re-sorted in place whenever
 * setDataVector or sort is called, using a comparator built from this model, while getComparable
 * supplies the per-column sort keys. isCellEditable decides which cells may be edited from the
 * row's state and the table's loaded flag. The default precision and scale read from the database
 * properties at construction are applied when a column's data type is changed to a builtin type
 * that has both a size and a scale.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.ultralite.BuiltinTypes;
import welredex.ultralite.Column;
import welredex.ultralite.ULProperty;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

/**
 * Table model for the data-pane of the table editor.
 */
@SuppressWarnings("serial")
class ULTableEditorTableModel extends AbstractTableModel {


    /**
     * Number of table columns and the index of each column.
     */
    static final int COLUMN_COUNT    = 9;
    /**
     * These indexes address the parallel arrays COLUMN_NAMES, COLUMN_TOOLTIPS, COLUMN_WIDTHS and
     * COLUMN_ALIGNMENTS, so all four must keep this order and hold COLUMN_COUNT entries each.
     */
    static final int COL_PKEY        = 0;
    static final int COL_NAME        = 1;
    static final int COL_ID          = 2;
    static final int COL_DATA_TYPE   = 3;
    static final int COL_SIZE        = 4;
    static final int COL_SCALE       = 5;
    static final int COL_NULLS       = 6;
    static final int COL_UNIQUE      = 7;
    static final int COL_VALUE       = 8;

    /**
     * Column names.
     */
    static final String[] COLUMN_NAMES = {
            Support.getString("TBLH_PRIMARY_KEY"),
            Support.getString("TBLH_NAME"),
            Support.getString("TBLH_ID"),
            Support.getString("TBLH_DATA_TYPE"),
            Support.getString("TBLH_SIZE"),
            Support.getString("TBLH_SCALE"),
            Support.getString("TBLH_NULLS"),
            Support.getString("TBLH_UNIQUE"),
            Support.getString("TBLH_VALUE") };

    /**
     * Column headers tooltips.
     */
    static final String[] COLUMN_TOOLTIPS = {
            Support.getString("TBLH_PRIMARY_KEY_TTIP"),
            Support.getString("TBLH_NAME_TTIP"),
            Support.getString("TBLH_ID_TTIP"),
            Support.getString("TBLH_DATA_TYPE_TTIP"),
            Support.getString("TBLH_SIZE_TTIP"),
            Support.getString("TBLH_SCALE_TTIP"),
            Support.getString("TBLH_NULLS_TTIP"),
            Support.getString("TBLH_UNIQUE_TTIP"),
            Support.getString("TBLH_VALUE_TTIP")};

    /**
     * Column initial widths.
     */
    static final int[] COLUMN_WIDTHS = {
            45,     // Primary Key
            100,    // Name
            45,     // ID
            100,    // Data Type
            45,     // Size
            45,     // Scale
            45,     // Nulls
            45,     // Unique
            100 };  // Value

    /**
     * Column alignments.
     */
    static final int[] COLUMN_ALIGNMENTS = {
            SwingConstants.CENTER,  // Primary Key
            SwingConstants.LEFT,    // Name
            SwingConstants.RIGHT,   // ID
            SwingConstants.LEFT,    // Data Type
            SwingConstants.RIGHT,   // Size
            SwingConstants.RIGHT,   // Scale
            SwingConstants.CENTER,  // Nulls
            SwingConstants.CENTER,  // Unique
            SwingConstants.LEFT };  // Value

    /**
     * The data in the table.
     */
    private Vector<Column> _columns;

    /**
     * Used to compare columns when sorting.
     */
    private ULTableEditorComparator _comparator;

    /**
     * Returns the tooltip for the specified column, or the column name if there is no tooltip.
     */
    static String getColumnToolTip(int column) {

        // An index outside 0..8 throws ArrayIndexOutOfBoundsException here, since the arrays have
        // exactly nine entries.
        String toolTip = COLUMN_TOOLTIPS[column];

        // A null or empty tooltip falls back to the column name, so the header renderer then finds
        // the tooltip equal to the name and leaves the header text as it is.
        if (toolTip == null || toolTip.length() <= 0) {
            toolTip = COLUMN_NAMES[column];
        }

        return toolTip;
    }

    /**
     * The column number of the column by which the table is sorted.
     */
    private int _sortColumn = COL_NAME;

    /**
     * Whether the sort order is ascending or descending.
     */
    private boolean _isAscending = true;

    /**
     * The <code>ULTableEditor</code> associated with this component.
     */
    private ULTableEditor _tableEditor;

    /**
     * The builtin types of the database.
     */
    private BuiltinTypes _builtinTypes;

    /**
     * Fallback values used when a precision or scale property cannot be parsed as an integer, or
     * when the property list cannot be read at all.
     */
    private final static int DEF_PRECISION = 30;
    private final static int DEF_SCALE = 6;
    private int _defaultPrecision;
    private int _defaultScale;

    /**
     * Constructor.
     *
     * @param     tableEditor   The <code>ULTableEditor</code> associated with this component.
     */
    ULTableEditorTableModel(ULTableEditor tableEditor) {
        // The comparator is created first, before any data exists, so that the sort in
        // setDataVector can use it.
        _comparator = new ULTableEditorComparator(this);
        _tableEditor = tableEditor;
        // Kept for setValueAt, which asks it whether a new data type name is builtin and whether
        // that type allows nulls by default.
        _builtinTypes = _tableEditor.getDatabase().getBuiltinTypes();

      // read the default precision and scale from the database properties
      try
      {
        // Property names are matched case-insensitively; if the same name is listed twice, the
        // later value overwrites the earlier one.
        for(ULProperty prop : tableEditor.getDatabase().getDatabaseLevelProperties())
        {
          if( prop.name.equalsIgnoreCase( "precision" ) )
          {
            try
            {
              // For example, a value of "30" sets the precision to 30, while a non-numeric value
              // such as "abc" falls through to the catch block and uses DEF_PRECISION.
              _defaultPrecision = Integer.parseInt( prop.value );
            }
            catch( NumberFormatException nfe )
            {
              _defaultPrecision = DEF_PRECISION;
            }
          }
          else if( prop.name.equalsIgnoreCase( "scale" ) )
          {
            try
            {
              _defaultScale = Integer.parseInt( prop.value );
            }
            catch( NumberFormatException nfe )
            {
              _defaultScale = DEF_SCALE;
            }
          }
        }
      }
      catch( SQLException sqle )
      {
        // If reading the property list throws, both values are reset to their defaults, replacing
        // any value already parsed from it.
        _defaultPrecision = DEF_PRECISION;
        _defaultScale = DEF_SCALE;
      }
    }

    /**
     * Releases any resources associated with this component.
     */
    void destroy() {
        // With these references null, getRowCount reports zero, getValueAt returns null and
        // _sortDataVector returns without doing anything.
        _comparator = null;
        _tableEditor = null;
        _builtinTypes = null;
        _columns = null;
    }

    /**
     * Gets the vector of column data.
     */
    Vector<Column> getDataVector() {
        return _columns;
    }

    /**
     * Initializes the vector of column data.
     */
    void setDataVector(Vector<Column> columns) {
        // The vector is stored by reference and sorted in place, so the caller's own vector is
        // reordered by the current sort column and direction.
        _columns = columns;
        _sortDataVector();
    }

    /**
     * Gets the column at the specified row.
     */
    Column getRow(int row) {

        // The vector is null before setDataVector is called and after destroy, so there are no
        // rows to return.
        if (_columns == null) {
            return null;
        }

        return _columns.get(row);
    }

    /**
     * Adds a column to the end of the table.
     */
    void addRow(Column column) {
        // The new row is appended without re-sorting, so it stays at the bottom until the next
        // call to sort or setDataVector.
        int row = _columns.size();
        _columns.add(column);
        fireTableRowsInserted(row, row);
    }

    /**
     * Removes the column at the specified row.
     */
    void removeRow(int row) {
        // Rows after the removed one shift up by one index, and listeners are told only about the
        // single removed index.
        _columns.remove(row);
        fireTableRowsDeleted(row, row);
    }

    /**
     * Gets the column that the table is sorted by.
     */
    int getSortColumn() {
        return _sortColumn;
    }

    /**
     * Gets whether or not the sort is ascending.
     */
    boolean isAscending() {
        return _isAscending;
    }

    /**
     * Sorts the table by a specific column.
     */
    void sort(int column, boolean isAscending) {
        // The index is not checked; it is expected to be one of the COL_ constants, which
        // getComparable uses to pick the sort key.
        _sortColumn = column;
        _isAscending = isAscending;
        _sortDataVector();
    }

    /**
     * Gets the value of the given column used for sorting by the given table column.
     */
    Comparable getComparable(Column column, int columnIndex)
    {
        // Sort keys can differ from the displayed values: boolean columns become Integer 0 or 1,
        // so false sorts before true; ID, size and scale are null when the column is not loaded or
        // has no size or scale; an unknown index yields null.
        Comparable result = null;

        switch (columnIndex) {
            case COL_PKEY:
                result = new Integer(column.isInPrimaryKey() ? 1 : 0); // false=0  is less than true=1 when compared
                break;

            case COL_NAME:
                result = column.getName();
                break;

            case COL_ID:
                result = (column.isLoaded() ? new Long(column.getObjectId()) : null);
                break;

            case COL_DATA_TYPE:
                result = column.getDataType();
                break;

            case COL_SIZE:
                result = (column.hasSize() ? new Short(column.getSize()) : null);
                break;

            case COL_SCALE:
                result = (column.hasScale() ? new Short(column.getScale()) : null);
                break;

            case COL_NULLS:
                result = new Integer(column.isNullAllowed() ? 1 : 0); // true=1  is greater than false=0 when compared
                break;

            case COL_UNIQUE:
                result = new Integer(column.isUnique() ? 1 : 0); // true=1  is greater than false=0 when compared
                break;

            case COL_VALUE:
                // The value is wrapped so that sorting compares only the value strings, with a
                // null value ordered before any non-null one; the type and literal flag do not
                // affect the order.
                result = new ULTableEditorValueData(
                    column.getValueType(),
                    column.getValue(),
                    column.isValueLiteralString());
                break;
        }

        return result;
    }

    public String getColumnName(int columnIndex) {
        return COLUMN_NAMES[columnIndex];
    }

    public int getRowCount() {
        return (_columns == null ? 0 : _columns.size());
    }

    public int getColumnCount() {
        return COLUMN_COUNT;
    }

    /**
     * Boolean columns are returned as Boolean objects, and the Value column returns the raw string
     * instead of the wrapper that is used for sorting.
     */
    public Object getValueAt(int row, int columnIndex) {

        if (_columns == null) {
            return null;
        }

        Column column = _columns.get(row);

        switch (columnIndex) {
            case COL_PKEY:
                return new Boolean(column.isInPrimaryKey());

            case COL_NAME:
                return column.getName();

            case COL_ID:
                return (column.isLoaded() ? new Long(column.getObjectId()) : null);

            case COL_DATA_TYPE:
                return column.getDataType();

            case COL_SIZE:
                return (column.hasSize() ? new Short(column.getSize()) : null);

            case COL_SCALE:
                return (column.hasScale() ? new Short(column.getScale()) : null);

            case COL_NULLS:
                return new Boolean(column.isNullAllowed());

            case COL_UNIQUE:
                return new Boolean(column.isUnique());

            case COL_VALUE:
                return column.getValue();

            default:
                break;  // should never get here
        }

        return null;
    }

    /**
     * Expects a Boolean for the primary key, nulls and unique columns and a Short for size and
     * scale, casting without any check; a null value is treated as false, zero or a null string.
     * An edited row is not re-sorted, so it keeps its position.
     */
    public void setValueAt(Object value, int row, int columnIndex)
    {
        Column column = _columns.get(row);
        boolean typeChanged = false;

        switch (columnIndex) {
            case COL_PKEY: {

                boolean isPkey = (value != null ? ((Boolean)value).booleanValue() : false);

                if (column.isInPrimaryKey() != isPkey) {
                    column.setInPrimaryKey(isPkey);
                    typeChanged = true;
                }

                break;
            }

            case COL_NAME: {
                String name = (value != null ? value.toString() : null);

                if (! SQLAnyUtils.equals(column.getName(), name)) {
                    column.setName(name);
                    typeChanged = true;
                }

                break;
            }

            // The default branch sits in the middle of the switch, so COL_ID and any unknown index
            // are ignored without changing the row.
            case COL_ID: // fall through
            default:
                break;  // can not change ID

            // A null type is stored with a false flag, and so is any name that is not builtin. A
            // builtin type is stored with a true flag and then gets default sizes: one with both
            // size and scale receives the database defaults (for example 30 and 6), while one with
            // only a size gets size 1.
            case COL_DATA_TYPE: {
                String dataTypeValue = (value != null ? value.toString() : null);

                if (! SQLAnyUtils.equals(column.getDataType(), dataTypeValue)) {

                    if (dataTypeValue == null) {
                        column.setDataType(dataTypeValue, false);
                    }
                    else if (_builtinTypes.isBuiltinType(dataTypeValue)) {

                        column.setDataType(dataTypeValue, true);

                        // add default size/scale values if needed based on data type
                        boolean useSize = column.hasSize();
                        boolean useScale = column.hasScale();
                        if (useSize && useScale) {
                          column.setSize((short) _defaultPrecision);
                          column.setScale((short) _defaultScale);
                        }
                        else if (useSize) {
                            column.setSize((short)1);
                        }

                        // should this column allow nulls?
                        if (! _builtinTypes.defaultNullAllowed(dataTypeValue)) {
                            column.setNullAllowed(false);
                        }

                    }
                    else {
                        column.setDataType(dataTypeValue, false);
                    }

                    typeChanged = true;
                }

                break;
            }

            case COL_SIZE: {

                // A null value becomes size 0, which counts as a change whenever the current size
                // is non-zero.
                short size = (value != null ? ((Short)value).shortValue() : 0);

                if (column.getSize() != size) {
                    column.setSize(size);
                    typeChanged = true;
                }

                break;
            }

            case COL_SCALE: {

                short scale = (value != null ? ((Short)value).shortValue() : 0);

                if (column.getScale() != scale) {
                    column.setScale(scale);
                    typeChanged = true;
                }

                break;
            }

            case COL_NULLS: {

                boolean isNullOk = (value != null ? ((Boolean)value).booleanValue() : false);

                if (column.isNullAllowed() != isNullOk) {
                    column.setNullAllowed(isNullOk);
                    typeChanged = true;
                }

                break;
            }

            case COL_UNIQUE: {

                boolean isUnique = (value != null ? ((Boolean)value).booleanValue() : false);

                if (column.isUnique() != isUnique) {
                    column.setUnique(isUnique);
                    typeChanged = true;
                }

                break;
            }

            case COL_VALUE: {

                String valueValue = (value != null ? value.toString() : null);

                if (! SQLAnyUtils.equals(column.getValue(), valueValue)) {
                    column.setValue(valueValue);
                    typeChanged = true;
                }

                break;
            }
        }

        if (typeChanged) {
            fireTableRowsUpdated(row, row);
        }
    }

    public boolean isCellEditable(int row, int columnIndex) {

        if (_columns == null) {
            return false;
        }

        Column column = _columns.get(row);

        if (column.isMarkedForDeletion()) {
            return false;
        }

        switch (columnIndex) {
            // The primary key cell falls through to the editable cases only when the table is not
            // loaded; once it is loaded, the cell is read-only.
            case COL_PKEY:              // fall through
                if(_tableEditor.getTable().isLoaded()) {
                    return false;
                }
            case COL_NAME:              // fall through
            case COL_DATA_TYPE:         // fall through
            case COL_VALUE:
                return true;

            case COL_ID:                // fall through
            default:                    // a.k.a. COL_ID
                break;
            case COL_SIZE:
                return column.hasSize();
            case COL_SCALE:
                return column.hasScale();
            // Nulls can be edited only while the column is not unique, and unique can be edited
            // only while the column is not in the primary key.
            case COL_NULLS:
                return ! column.isUnique();
            case COL_UNIQUE:
                return !column.isInPrimaryKey();
        }

        return false;
    }

    /**
     * Sorts the table data.
     */
    private void _sortDataVector() {

        // Nothing is sorted before data is set or after destroy has cleared the comparator, and no
        // change event is fired then.
        if (_columns == null || _comparator == null) {
            return;
        }

        // Sorting moves rows around arbitrarily, so listeners are told that all the data changed
        // rather than being given specific row ranges.
        Collections.sort(_columns, _comparator);
        fireTableDataChanged();
    }
}
