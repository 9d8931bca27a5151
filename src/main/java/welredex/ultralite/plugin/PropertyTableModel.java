package welredex.ultralite.plugin;

import java.awt.Toolkit;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * Table model for displaying and editing property data.
 */
 
public class PropertyTableModel extends AbstractTableModel {
    
    /**
     * Mask used to return all rows when some properties are masked out
     * through the setItemsToShowMask method.
     */
    
    public static final int SHOW_ALL_MASK = -1;
    
    /**
     * Entries in array order; rows hidden by the view mask are skipped, so a row number is not
     * always an array index.
     */
    private PropertyMetaData[] _data;
    
    private String[] _colNames;
    
    private boolean _isReadOnly;
    
    /**
     * Which items of meta data can be returned when the getValue method is
     * called. Specified using the setItemsToShowMask method. Any value
     * placed in the vistibility mask of the PropertyMetaData that has
     * a 1 bit in common with this mask will be shown on the screen.
     */
    private int _viewMask;
    
    /**
     * PropertyTableModel constructor.
     * 
     * @param data The PropertyMetaData object(s) that contain the data to
     * be shown. The order in the array is the order they will be shown in
     * the table.
     * 
     * @param colNames The names of the columns to be placed at the top of
     * the table.
     * 
     * @param isReadOnly Set to true if the table cannot be edited.
     */
    
    public PropertyTableModel(
	PropertyMetaData[] data,
	String[] colNames,
	boolean isReadOnly)
    {
	_data = data;
	_colNames = colNames;
	_isReadOnly = isReadOnly;
	// -1 has every bit set, so any entry with a nonzero visibility mask is counted as a row.
	_viewMask = SHOW_ALL_MASK;
    }
    
    /**
     * Returns the number of columns in the model.
     */
    
    public int getColumnCount() {
	return _colNames.length;
    }
    
    /**
     * Returns the name of the requested column.
     */
    
    public String getColumnName(int column) {
	return _colNames[column];
    }
    
    /**
     * Returns the number of rows in the model.
     */
    
    public int getRowCount() {
	int count = 0;
	// An entry whose visibility mask is 0 never shares a bit with the view mask, so it is never
	// counted.
	for(int i = 0; i < _data.length; ++i) {
	    if((_data[i].getVisibilityMask() & _viewMask) != 0) {
		++count;
	    }
	}
	
	return count;
    }
    
    /**
     * Sets the view mask, which determines which rows should be shown or
     * not. Any row whose visibility mask contains a 1 bit in common with
     * this mask will be visible when the table is repainted.
     */
    
    public void setItemsToShowMask(int mask) {
	_viewMask = mask;
	// A whole-table event is needed because both the row count and the row-to-entry mapping
	// change.
	fireTableChanged(new TableModelEvent(this));
    }
    
    /**
     * Returns the value in the given row and column. The row and column
     * are zero based.
     */
    
    public Object getValueAt(int row, int column) {
	int index = getMetaDataIndex(row);
	if(index < 0) {
	    // A row with no matching entry shows as an empty string instead of raising an exception.
	    return "";
	}
	
	switch(column) {
	case 0:
	    String longName = _data[index].getLongName();
	    // A null or empty long name falls back to the short name.
	    if((longName != null) && (longName.length() > 0)) {
		return longName;
	    }
	    return _data[index].getName();
	
	case 1:	return _data[index].getValue();
	    
	default:
	    return null;
	}
    }
    
    /**
     * Returns true if the cell is editable, false if not.
     */
    
    public boolean isCellEditable(
	int row,
	int column)
    {
	if(_isReadOnly) {
	    return false;
	}
	// Only the value column is editable; the name column stays fixed.
	if(column == 1) {
	    return true;
	}
	else {
	    return false;
	}
    }
    
    /**
     * Sets the value in the cell defined by the row and column. Only
     * supported on the second column. If the value passed in cannot
     * be converted to the correct type, the cell value is not changed.
     */
    
    public void setValueAt(
	Object aValue,
	int row,
	int column)
    {
	if(column != 1) {
	    return;
	}
	
	int index = getMetaDataIndex(row);
	try {
	    // If setValue throws, the beep follows and no further step runs, so the entry keeps its
	    // old value.
	    _data[index].setValue(aValue.toString());
	    super.setValueAt(aValue, row, column);
	}
	catch(Exception e) {
	    Toolkit.getDefaultToolkit().beep();
	    return;
	}
    }
    
    /**
     * Returns the PropertyMetaData object that corresponds to the specified
     * row.
     * Returns null if there is no property that corresponds to this row.
     */
    
    PropertyMetaData getMetaDataForRow(int row) {
	int index = getMetaDataIndex(row);
	if(index < 0) {
	    return null;
	}
	else {
	    return _data[index];
	}
    }
    
    /**
     * Internal method that is used to return the index of the
     * PropertyMetaData object that corresponds to the specified row. Since
     * some parameters could be hidden, the _viewMask has to be used to find
     * the correct PropertyMetaData entry (two entries may have the same
     * parameter name, thus they can only be distinguished using the mask).
     */
    
    private int getMetaDataIndex(int row) {
	int maxIndex = _data.length;
	
	// The bound is the total entry count, not the visible row count, so a hidden-tail row can
	// still pass here and return -1 below.
	if((row < 0) || (row >= maxIndex)) {
	    return -1;
	}
	
	// With every bit set, a row maps straight to the array index.
	if(_viewMask == SHOW_ALL_MASK) {
	    return row;
	}
	else {
	    // For example, masks {1,2,1,0} with view mask 1 map row 0 to 0, row 1 to 2 (index 1
	    // skipped), and row 2 to -1.
	    int i = -1;
	    for(int j = 0; j <= row; ++j) {
		++i;
		while((i < maxIndex)
		      && ((_data[i].getVisibilityMask() & _viewMask) == 0))
		{
		    ++i;
		}
		if(i == maxIndex) {
		    return -1;
		}
	    }
	    
	    return i;
	}
    }
}
