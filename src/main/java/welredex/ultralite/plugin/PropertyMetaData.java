package welredex.ultralite.plugin;

/**
 * Describes one editable property: its names, type, current value text, and the type-specific
 * limits used by setValue.
 */
public class PropertyMetaData {
	
	// =======================================================
	public static final String BOOLEAN_YES = "YES";
	public static final String BOOLEAN_NO = "NO";
	
	// =======================================================
	public static final String BLANK_VALUE = "";	// NOTRANS
	
	// =======================================================
	public enum PropType {
		STRING,	
		BOOLEAN,	
		INTEGER,
		INTEGER_WITH_UNITS,
		ENUM,
		PASSWORD,
		STRING_WITH_BUTTON
	}
	
	// =======================================================
	// Use this value if you always want to show the property.
	// Use other constants if you want to restrict visibility to
	// a subset of cases.
	public static final int VISIBLE_ALWAYS_MASK = -1;
	
	// =======================================================
	public static final String INT_K = "k";
	public static final String INT_M = "m";
	public static final String INT_G = "g";

	// =======================================================
	public static final long KB_CONVERT = 1024L;
	public static final long MB_CONVERT = KB_CONVERT * 1024L;
	public static final long GB_CONVERT = MB_CONVERT * 1024L;

	// =======================================================
	private String _name;
	private String _longName;
	private String _value;
	private String _descr;
	private PropType _type;

	// Properties below are meaningful only for certain types.
	// min and max are valid only for INTEGER type.
	private long _minVal;
	private long _maxVal; 
	// String array of enumerated values.
	// Valid only for ENUM type.
	private String[] _enumValues;
	// Whether the enumerated value can take new values
	// as well as selecting from options provided.
	private boolean _enumAllowsEdits;
	// Whether the property supports multiple or only a
	// single value.
	private boolean _isMultiple;
	
	// =======================================================
	// Defines the situations in which the property is
	// to be shown in the dialog.
	private int _visibilityMask;
	
	//---------------------------------------------------------
	// Constructor for property metadata.
	// Description should be long enough to give user sufficient
	//		information about property.
	// Type is the data type for the property.
	//---------------------------------------------------------
	public PropertyMetaData(
			String p_name, 
			String p_longName,
			PropType p_type) {
		// Uses a blank description and makes the property always visible.
		this(p_name, p_longName, BLANK_VALUE, p_type, VISIBLE_ALWAYS_MASK);
	}

	//---------------------------------------------------------
	public PropertyMetaData(
			String p_name, 
			String p_longName,
			String p_descr,
			PropType p_type) {
		this(p_name, p_longName, p_descr, p_type, VISIBLE_ALWAYS_MASK);
	}

	//---------------------------------------------------------
	public PropertyMetaData(
			String p_name, 
			String p_longName,
			String p_descr,
			PropType p_type,
			int p_visibility) {
		
		_name = p_name;
		_longName = p_longName;
		_descr = p_descr;
		_type = p_type;
		
		// Initialize all data fields that are specific to
		// certain types.
		_minVal = Long.MIN_VALUE;	// No limits for bounds.
		_maxVal = Long.MAX_VALUE;
		_enumValues = null;
		_enumAllowsEdits = false;
		_visibilityMask = p_visibility;
		_isMultiple = false;
	}
	
	//---------------------------------------------------------
	public String getName() { return _name; }
	//---------------------------------------------------------
	public String getLongName() { return _longName; }
	//---------------------------------------------------------
	public String getValue() { return _value; }
	//---------------------------------------------------------
	public boolean getValueBoolean() 
	{
		// True only for "YES" in any case. setValue must have been called first, because _value
		// starts null.
		return _value.equalsIgnoreCase(BOOLEAN_YES);
	}	
	//---------------------------------------------------------
	public String getDescription() { return _descr; }
	//---------------------------------------------------------
	public PropType getType() { return _type; }
	//---------------------------------------------------------
	public int getVisibilityMask() { return _visibilityMask; }
	//---------------------------------------------------------
	
	public void setValue(String p_value) throws IllegalArgumentException {
		if(p_value == null) {
			throw new IllegalArgumentException(
					"Cannot set property value to null.");	// NOTRANS
		}
		
		// The value is trimmed before any check and is stored trimmed. For example, " on " on a
		// BOOLEAN stores "YES".
		String tmp = p_value.trim();

		// Empty string is always valid.
		if(BLANK_VALUE.equals(tmp)) {
			_value = tmp;
			return;
		}

		switch(_type) {
			case BOOLEAN:
				// Only these six spellings, in any case, become "YES". Any other text, such as
				// "off" or "2", becomes "NO" rather than being rejected.
				if("Y".equalsIgnoreCase(tmp)			// NOTRANS
						|| BOOLEAN_YES.equalsIgnoreCase(tmp)	// NOTRANS
						|| "ON".equalsIgnoreCase(tmp)		// NOTRANS
						|| "TRUE".equalsIgnoreCase(tmp)		// NOTRANS
						|| "T".equalsIgnoreCase(tmp)		// NOTRANS
						|| "1".equalsIgnoreCase(tmp)) { 	// NOTRANS
					tmp = BOOLEAN_YES;
					
				} else {	// Anything else is false.
					tmp = BOOLEAN_NO;
				}
				
				// Check the normalized value.
				if(!BOOLEAN_YES.equalsIgnoreCase(tmp)
						&& !BOOLEAN_NO.equalsIgnoreCase(tmp)) { 
					throw new IllegalArgumentException(
						"Invalid value for boolean property.");	// NOTRANS
				}
				break;
			
			// Only plain INTEGER is parsed here. INTEGER_WITH_UNITS is checked by the cell editor
			// instead. The stored text is not normalized, so "007" stays "007".
			case INTEGER:
				long val = -1L; // init for compiler
				
				// Try to convert by standard parsing method.
				try {
					val = Long.parseLong(tmp);
					
				} catch(final NumberFormatException ex) {
					throw new IllegalArgumentException(
						"Invalid numeric value.");	// NOTRANS
				}
				
				// Both bounds are inclusive. With the default Long.MIN_VALUE..Long.MAX_VALUE
				// range, only text that will not parse as a long is rejected.
				if(val < _minVal || val > _maxVal) {
					throw new IllegalArgumentException(
						"Numeric value specified outside" 	// NOTRANS
						+ " of valid range for this property.");
				}
				break;

			case ENUM:
				// If edits allowed, all values are potentially valid.
				if(_enumAllowsEdits) {
					break;	
				}

				// If no edits allowed, check that the value matches
				// one of the specified values, ignoring case.
				if(_enumValues == null) {
					throw new IllegalArgumentException(
							"Enum datatype specified with no" 	// NOTRANS
							+ " associated values.");
				}
				
				boolean bFound = false;
				for(int i = 0; !bFound && i < _enumValues.length; ++i) {
					// Matching ignores case, but the stored text keeps the caller's case. For
					// example, "fast" matches "FAST" and is stored as "fast".
					if(_enumValues[i].equalsIgnoreCase(tmp)) {
						bFound = true;
						break;
					}
				}
				if(!bFound) {
					throw new IllegalArgumentException(
						"Value supplied to property" 	// NOTRANS
						+ " does not match any allowable value.");
				}
				break;
				
			default:
				// No checking/processing done for other data types.
		}
		
		_value = tmp;
	}
	
	//---------------------------------------------------------
	public void setMultipleParms(boolean p_multipleParms) {
		_isMultiple = p_multipleParms;
	}
	//---------------------------------------------------------
	public boolean isMultipleParms() {
		return _isMultiple;
	}
	
	//---------------------------------------------------------
	// Method to set the min and max valid values for the
	// property. Only applies to integer data types.
	//---------------------------------------------------------
	public void setValidRange(long p_min, long p_max) {
		// This is ignored for every type but INTEGER, including INTEGER_WITH_UNITS. The pair is
		// stored without checking that min <= max.
		if(_type == PropType.INTEGER) {
			_minVal = p_min;
			_maxVal = p_max;
		}
	}

	//---------------------------------------------------------
	// Method to set the string values for the enumerated version of
	// this value type.
	// A null value array is ignored.
	//---------------------------------------------------------
	public void setEnumValues(String[] p_values) {
		// A null array keeps the current list. The given array itself is kept, so later changes to
		// it alter what setValue accepts.
		if(p_values == null) {
			return;
		}

		if(_type == PropType.ENUM) {
			_enumValues = p_values;
		}
	}

	//---------------------------------------------------------
	public String[] getEnumValues() { return _enumValues; }

	//---------------------------------------------------------
	// Mutator method to set the false/true value for whether
	// the enum type allows user to enter non-standard values.
	//---------------------------------------------------------
	public void setEnumAllowsEdits(boolean p_value) {
		// This is ignored for every type but ENUM.
		if(_type == PropType.ENUM) {
			_enumAllowsEdits = p_value;
		}
	}

	//---------------------------------------------------------
	// Whether non-standard values are allowed for 
	// the enumerated property type.
	//---------------------------------------------------------
	public boolean isEnumAllowsEdits() {
		return _enumAllowsEdits;
	}
}
