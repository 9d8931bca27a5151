package welredex.ml.monitor;

interface ISamplePropertyResources
{
	String BUNDLE_NAME =	"SamplePropertyResources";//$NON-NLS-1$
	
	// Minimum and maximum adjacent ID number for the 8 default sample properties
	int FIRST_PROPERTY = 19;
	/**
	 * Keep this equal to the number in STR_DEFAULT_7, as FIRST_PROPERTY equals the number in
	 * STR_DEFAULT_0. Renumbering those keys without changing this range breaks the count.
	 */
	int LAST_PROPERTY = 26;
	/**
	 * This is (26 - 19) + 1 = 8. The range is inclusive, so the +1 counts both ends.
	 */
	int DEFAULT_NUM_PROPERTIES = (LAST_PROPERTY - FIRST_PROPERTY) + 1;
	
	String ACCESSIBLE_DESCRIPTION = "0";//$NON-NLS-1$
	String STR_PROPERTY_TITLE = "1";//$NON-NLS-1$
	String STR_SAMPLE = "2";//$NON-NLS-1$
	
	String LABEL_SAMPLE_ID = "3";//$NON-NLS-1$
	String LABEL_SAMPLES_ID = "4";//$NON-NLS-1$
	String LABEL_START_TIME = "5";//$NON-NLS-1$
	String LABEL_END_TIME = "6";//$NON-NLS-1$
	String LABEL_TO = "7";//$NON-NLS-1$
	String TITLE_INTERVAL = "8";//$NON-NLS-1$
	
	String LABEL_STATISTICS = "9";//$NON-NLS-1$
	String STR_RANGE = "10";//$NON-NLS-1$
	String STR_OVERALL = "11";//$NON-NLS-1$
	String STR_PROP_COLOR = "12";//$NON-NLS-1$
	String STR_PROP_NAME = "13";//$NON-NLS-1$
	String STR_PROP_VALUE = "14";//$NON-NLS-1$
	String STR_PROP_LIMIT = "15";//$NON-NLS-1$
	String LABEL_HIDDEN = "16";//$NON-NLS-1$
	String BUTTON_CALCULATE = "17";//$NON-NLS-1$
	String STR_NONE = "18";//$NON-NLS-1$
	
	// The default names of the 8 properties
	String STR_DEFAULT_0 = "19";//$NON-NLS-1$
	/**
	 * These keys must stay consecutive so that every number from FIRST_PROPERTY to LAST_PROPERTY
	 * names one default.
	 */
	String STR_DEFAULT_1 = "20";//$NON-NLS-1$
	String STR_DEFAULT_2 = "21";//$NON-NLS-1$
	String STR_DEFAULT_3 = "22";//$NON-NLS-1$
	String STR_DEFAULT_4 = "23";//$NON-NLS-1$
	String STR_DEFAULT_5 = "24";//$NON-NLS-1$
	String STR_DEFAULT_6 = "25";//$NON-NLS-1$
	String STR_DEFAULT_7 = "26";//$NON-NLS-1$
}
