package welredex.ml.monitor;

/**
 * Each value is a key into the WatchDialogResources bundle. Values must be unique within this
 * interface, or two labels would read the same text.
 */
interface IWatchDialogResources
{
	String BUNDLE_NAME =	"WatchDialogResources";//$NON-NLS-1$
	
	String TITLE =		"1";//$NON-NLS-1$
	String NEW_TITLE =		"2";//$NON-NLS-1$
	String BUTTON_ADD =		"3";//$NON-NLS-1$
	String BUTTON_REMOVE =	"4";//$NON-NLS-1$
	String LABEL_PROPERTY =	"5";//$NON-NLS-1$
	String LABEL_CONDITIONS =	"6";//$NON-NLS-1$
	
	String LABEL_OPERATOR =	"7";//$NON-NLS-1$
	String LABEL_VALUE =	"8";//$NON-NLS-1$
	
	String STR_EQUALS =		"9";//$NON-NLS-1$
	String STR_NOT_EQUALS =	"10";//$NON-NLS-1$
	String STR_CONTAINS =		"11";//$NON-NLS-1$
	String STR_STARTS_WITH =	"12";//$NON-NLS-1$
	String STR_ENDS_WITH =	"13";//$NON-NLS-1$
	String STR_LESS_THAN =	"14";//$NON-NLS-1$
	String STR_GREATER_THAN =	"15";//$NON-NLS-1$
	
	String COL_PROPERTY =	"16";//$NON-NLS-1$
	String COL_OPERATOR =	"17";//$NON-NLS-1$
	String COL_VALUE =		"18";//$NON-NLS-1$
	
	String LABEL_NAME =	"19";//$NON-NLS-1$
	String ERR_BAD_COMPLETED_VALUE =		"20";//$NON-NLS-1$
	String ERR_NO_VALUE =		"21";//$NON-NLS-1$
	String ERR_BAD_NUMBER = "22";//$NON-NLS-1$
	String ERR_BAD_DATE = "23";//$NON-NLS-1$
	
	String LABEL_SYNC_DISPLAY = "24";//$NON-NLS-1$
	String LABEL_DISPLAY_PATTERN = "25";//$NON-NLS-1$
	String LABEL_OVERVIEW_COLOR = "26";//$NON-NLS-1$
	
	String ERR_NO_NAME = "27";//$NON-NLS-1$
	String ERR_NO_CONDITIONS = "28";//$NON-NLS-1$
	
	// Names of the 3 default watches
	String WATCH_NAME_ACTIVE = "29";//$NON-NLS-1$
	/**
	 * These three names belong to the default watches, which ERR_DELETE_SYSTEM_WATCH suggests
	 * cannot be deleted.
	 */
	String WATCH_NAME_COMPLETED = "30";//$NON-NLS-1$
	String WATCH_NAME_FAILED = "31";//$NON-NLS-1$
	
	String TITLE_MANAGER = "32";//$NON-NLS-1$
	String LABEL_AVAILABLE = "33";//$NON-NLS-1$
	String LABEL_CURRENT = "34";//$NON-NLS-1$
	
	String BUTTON_NEW = "35";//$NON-NLS-1$
	String BUTTON_EDIT = "36";//$NON-NLS-1$
	String BUTTON_DELETE = "37";//$NON-NLS-1$
	String BUTTON_MOVE_UP = "38";//$NON-NLS-1$
	String BUTTON_MOVE_DOWN = "39";//$NON-NLS-1$
	String BUTTON_ADD_ALL = "40";//$NON-NLS-1$
	String BUTTON_REMOVE_ALL = "41";//$NON-NLS-1$
	
	String ERR_DELETE_SYSTEM_WATCH = "42";//$NON-NLS-1$
	
	/**
	 * The keys jump from "42" to "58", and this interface defines no 43 to 57. A new key should
	 * use a number that no bundle table already gives a different meaning.
	 */
	String WATCH_ACCESSIBLE_DESCRIPTION = "58";//$NON-NLS-1$
	
	/**
	 * This must differ from WATCH_ACCESSIBLE_DESCRIPTION, because each dialog reads its own
	 * description.
	 */
	String MANAGER_ACCESSIBLE_DESCRIPTION = "59";//$NON-NLS-1$
}
