package welredex.ml.monitor;

/** Keys to the resource bundle containing the general text and other resources for MLMonitor  */
interface IGeneralResources {

	/**
	 * Base name of the bundle for application-wide text. Each interface has its own bundle, so one
	 * key value names different text in each. For example, "45" is ACCESSIBLE_DESCRIPTION here but
	 * STR_WHITE in IColorResources.
	 */
	final static String BUNDLE_NAME = "GeneralResources"; //$NON-NLS-1$
	
	/**
	 * Keys are two-digit, zero-padded strings from "01" to "65" with no gaps. The padding must
	 * match the bundle entries exactly.
	 */
	final static String APP_TITLE_NO_NAME = "01";                 //$NON-NLS-1$
	final static String OK = "02"; //$NON-NLS-1$
	final static String OK_DESCRIPTION = "03"; //$NON-NLS-1$
	final static String CANCEL = "04"; //$NON-NLS-1$
	final static String CANCEL_DESCRIPTION = "05"; //$NON-NLS-1$
	final static String HELP = "06"; //$NON-NLS-1$
	final static String HELP_DESCRIPTION = "07"; //$NON-NLS-1$
	final static String APPLY = "08"; //$NON-NLS-1$
	final static String APPLY_DESCRIPTION = "09"; //$NON-NLS-1$

	final static String LONG_DURATION_FORMAT = "10"; //$NON-NLS-1$
	final static String MEDIUM_DURATION_FORMAT = "11"; //$NON-NLS-1$
	
	final static String ERROR_TITLE = "12"; //$NON-NLS-1$
	final static String CSV_FILE_DESCRIPTION = "13"; //$NON-NLS-1$

	final static String ERR_FILE_NOT_FOUND = "14"; //$NON-NLS-1$
	final static String ERR_BAD_FILE_FORMAT = "15"; //$NON-NLS-1$
	final static String ERR_FILE_UNKNOWN = "16"; //$NON-NLS-1$
	final static String ERR_PARSING = "17"; //$NON-NLS-1$
	final static String ERR_PARSE_DATE = "18"; //$NON-NLS-1$
	
	final static String ERR_READING_FILE = "19"; //$NON-NLS-1$
	final static String ERR_READING_CONNECTION = "20"; //$NON-NLS-1$
	final static String APP_TITLE_WITH_NAME = "21"; //$NON-NLS-1$
	final static String STR_HAD_ERROR = "22"; //$NON-NLS-1$
	final static String ONE_SECOND_STR = "23"; //$NON-NLS-1$
	final static String OVERVIEW_WINDOW_TITLE = "24"; //$NON-NLS-1$
	final static String STR_USAGE_ERR = "25"; //$NON-NLS-1$
	final static String STR_USAGE_OPTS = "26"; //$NON-NLS-1$
	final static String STR_USAGE_CONNECT = "27"; //$NON-NLS-1$

	final static String MLM_FILE_DESCRIPTION = "28"; //$NON-NLS-1$
	final static String ERR_WRITING_TO_FILE = "29"; //$NON-NLS-1$
	final static String ERR_SECURITY_VIOLATION = "30"; //$NON-NLS-1$
	final static String ERR_DATA_NOT_SUFFICIENT = "31"; //$NON-NLS-1$

	final static String STR_STARTED = "32"; //$NON-NLS-1$
	final static String STR_STOPPED = "33"; //$NON-NLS-1$
	final static String STR_PAUSED = "34"; //$NON-NLS-1$
	final static String STR_YES = "35"; //$NON-NLS-1$
	final static String STR_NO = "36"; //$NON-NLS-1$
	final static String ERR_INVALID_VERSION = "37"; //$NON-NLS-1$
	final static String ERR_INVALID_FILE_VERSION = "38"; //$NON-NLS-1$
	final static String ERR_INVALID_FORMAT = "39"; //$NON-NLS-1$
	/**
	 * STR_SECONDS to STR_DAYS share their names with constants in IMoveToDialogResources and
	 * IOptionsResources, but their values differ: STR_SECONDS is "41" here, "7" and "77" there.
	 * The text that is read depends on which interface qualifies the name.
	 */
	final static String STR_MILLISECONDS = "40"; //$NON-NLS-1$
	final static String STR_SECONDS = "41"; //$NON-NLS-1$
	final static String STR_MINUTES = "42"; //$NON-NLS-1$
	final static String STR_HOURS = "43"; //$NON-NLS-1$
	final static String STR_DAYS = "44"; //$NON-NLS-1$
	final static String ACCESSIBLE_DESCRIPTION = "45"; //$NON-NLS-1$
	final static String ERR_CONNECTION_NO_STREAM = "46"; //$NON-NLS-1$
	final static String ERR_CONNECTION_NOT_OPEN = "47"; //$NON-NLS-1$
	final static String ERR_CONNECTION_WRITING_HEADER = "48"; //$NON-NLS-1$
	final static String WARN_NOT_SAVED = "49"; //$NON-NLS-1$
	final static String WARN_FILE_OVERWRITE = "50"; //$NON-NLS-1$
	final static String STR_UNKNOWN_USER = "51"; //$NON-NLS-1$
	final static String CONTACT_INFO = "52"; //$NON-NLS-1$
	final static String ABOUT_BOX_CAPTION = "53"; //$NON-NLS-1$
	final static String ABOUT_BOX_VERSION = "54"; //$NON-NLS-1$
	final static String ERR_EXPORTING_TO_DATABASE = "55"; //$NON-NLS-1$
	final static String CONNECTING_TO_DATABASE = "56"; //$NON-NLS-1$
	final static String CONNECTING_TO_MOBILINK = "57"; //$NON-NLS-1$
	final static String ERR_UNEXPECTED_SCHEMA = "58"; //$NON-NLS-1$
	final static String ERR_MISSING_DATA_TYPES = "59"; //$NON-NLS-1$
	final static String WARN_EXPORT_COMPATIBILITY = "60"; //$NON-NLS-1$
	final static String ERR_EXPORT_NO_QUOTE = "61"; //$NON-NLS-1$
	final static String STR_UNKNOWN_REMOTEID = "62"; //$NON-NLS-1$
	final static String STR_NONE = "63"; //$NON-NLS-1$
	final static String STR_NON_BLOCKING = "64"; //$NON-NLS-1$
	final static String STR_UNKNOWN_SERVER = "65"; //$NON-NLS-1$
	
}
