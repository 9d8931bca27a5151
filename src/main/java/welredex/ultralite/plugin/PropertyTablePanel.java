package welredex.ultralite.plugin;

import welredex.ultralite.SyncProfile;
import welredex.ultralite.SyncProfileOptionList;

/**
 * Panel class used to wrap a JTable that contains data that can be
 * edited by the user.
 */
 
abstract class PropertyTablePanel extends BasePropertyTablePanel {
    
    /** The option list whose parameters are shown in the table. */
    
    protected SyncProfileOptionList _optionList;
    
    /**
     * Tells the object to replace the current profile with a new one.
     */
    
    abstract void setNewProfile(SyncProfile profile);
    
    /**
     * Creates a new property table panel that is set to be writable.
     */
    
    PropertyTablePanel(SyncProfileOptionList optionList) {
	super(false);
	_optionList = optionList;
    }
    
    /**
     * Sets the values in the table to match those in the option list.
     */
    
    void setTableFromOptionList() {
	// One multi-parameter entry takes all unused parameters as a single string; every other entry
	// is read by its own name.
	int endIndex = _props.length;
	for(int i = 0; i < endIndex; ++i) {
	    // An IllegalArgumentException leaves this entry's value unchanged and the loop goes on to
	    // the next entry.
	    try {
		if(_props[i].isMultipleParms()) {
		    _props[i].setValue(_optionList.getUnusedParametersAsString());
		}
		else {
		    _props[i].setValue(_optionList.getStringParameter(_props[i].getName()));
		}
	    }
	    catch (IllegalArgumentException iae) {
		// there are no unused parameters, do nothing - leave blank
	    }
	}
    }
    
    /**
     * Sync parameters in the option list with value in the property table.
     * Returns false, retaining the focus in the table, if the cell being
     * edited holds an invalid value.
     */
    
    boolean setOptionListFromTable() {
	// A pending edit is committed first so that the value being typed is in the properties before
	// they are copied.
	if(_table.isEditing()) {
            // Stop cell editing returns false if the cell value isn't valid
            if(!_table.getCellEditor().stopCellEditing()) {
                return false;
            }
        }
	
	int endIndex = _props.length;
	for(int i = 0; i < endIndex; ++i) {
	    String value = _props[i].getValue();
	    // The multi-parameter entry is written back as additional parameters, not under its own
	    // name.
	    if(_props[i].isMultipleParms()) {
		_optionList.setAdditionalParameters(value);
	    }
	    else {
		_optionList.setStringParameter(_props[i].getName(), value);
	    }
	}
	
	return true;
    }
}
