package welredex.ml.monitor;

/** Keys to the resource bundle containing text and other resources for CSVFile. */
interface ICSVFileResources {

	/**
	 * Base name of the bundle these keys are read from. Every value below must exist as a key in
	 * that bundle, or no text is found for it.
	 */
	final static String BUNDLE_NAME = "CSVFileResources"; //$NON-NLS-1$

	/**
	 * Keys run from "1" to "54" with no gaps. They are compile-time constants, so classes that use
	 * them hold their own copy of the string, and changing a value means recompiling those
	 * classes.
	 */
	final static String COLUMN_SERVER = "1"; //$NON-NLS-1$
	final static String COLUMN_ID = "2"; //$NON-NLS-1$
	final static String COLUMN_ACTIVE = "3"; //$NON-NLS-1$
	final static String COLUMN_COMPLETED = "4"; //$NON-NLS-1$
	final static String COLUMN_ACK = "5"; //$NON-NLS-1$
	final static String COLUMN_REMOTEID = "6"; //$NON-NLS-1$
	final static String COLUMN_USER = "7"; //$NON-NLS-1$
	final static String COLUMN_VERSION = "8"; //$NON-NLS-1$
	final static String COLUMN_START_TIME = "9"; //$NON-NLS-1$
	final static String COLUMN_DURATION = "10"; //$NON-NLS-1$
	final static String COLUMN_SYNC_REQUEST = "11"; //$NON-NLS-1$
	final static String COLUMN_RECEIVING_UPLOAD = "12"; //$NON-NLS-1$
	final static String COLUMN_AWAITING_CONN_FOR_SYNC = "13"; //$NON-NLS-1$
	final static String COLUMN_CONNECTING = "14"; //$NON-NLS-1$
	final static String COLUMN_AUTHENTICATE_USER = "15"; //$NON-NLS-1$
	final static String COLUMN_BEGIN_SYNC = "16"; //$NON-NLS-1$
	final static String COLUMN_APPLY_UPLOAD = "17"; //$NON-NLS-1$
	final static String COLUMN_PREPARE_FOR_DOWNLOAD = "18"; //$NON-NLS-1$
	final static String COLUMN_FETCH_DOWNLOAD = "19"; //$NON-NLS-1$
	final static String COLUMN_END_SYNC = "20"; //$NON-NLS-1$
	final static String COLUMN_SENDING_DOWNLOAD = "21"; //$NON-NLS-1$
	final static String COLUMN_WAITING_FOR_DOWNLOAD_ACK = "22"; //$NON-NLS-1$
	final static String COLUMN_AWAITING_CONN_FOR_ACK = "23"; //$NON-NLS-1$
	final static String COLUMN_CONNECTING_FOR_ACK = "24"; //$NON-NLS-1$
	final static String COLUMN_NONBLOCKING_DOWNLOAD_ACK = "25"; //$NON-NLS-1$
	final static String COLUMN_UPLOAD_WARNINGS = "26"; //$NON-NLS-1$
	final static String COLUMN_UPLOAD_ERRORS = "27"; //$NON-NLS-1$
	final static String COLUMN_INSERTED_ROWS = "28"; //$NON-NLS-1$
	final static String COLUMN_DELETED_ROWS = "29"; //$NON-NLS-1$
	final static String COLUMN_UPDATED_ROWS = "30"; //$NON-NLS-1$
	final static String COLUMN_CONFLICTED_INSERTS = "31"; //$NON-NLS-1$
	final static String COLUMN_CONFLICTED_DELETES = "32"; //$NON-NLS-1$
	final static String COLUMN_CONFLICTED_UPDATES = "33"; //$NON-NLS-1$
	final static String COLUMN_IGNORED_INSERTS = "34"; //$NON-NLS-1$
	final static String COLUMN_IGNORED_DELETES = "35"; //$NON-NLS-1$
	final static String COLUMN_IGNORED_UPDATES = "36"; //$NON-NLS-1$
	final static String COLUMN_UPLOAD_BYTES = "37"; //$NON-NLS-1$
	final static String COLUMN_UPLOAD_DEADLOCKS = "38"; //$NON-NLS-1$
	final static String COLUMN_DOWNLOAD_WARNINGS = "39"; //$NON-NLS-1$
	final static String COLUMN_DOWNLOAD_ERRORS = "40"; //$NON-NLS-1$
	final static String COLUMN_FETCHED_ROWS = "41"; //$NON-NLS-1$
	final static String COLUMN_DOWNLOAD_DELETES = "42"; //$NON-NLS-1$
	final static String COLUMN_FILTERED_ROWS = "43"; //$NON-NLS-1$
	final static String COLUMN_DOWNLOAD_BYTES = "44"; //$NON-NLS-1$
	final static String COLUMN_SYNC_WARNINGS = "45"; //$NON-NLS-1$
	final static String COLUMN_SYNC_ERRORS = "46"; //$NON-NLS-1$
	final static String COLUMN_SYNC_DEADLOCKS = "47"; //$NON-NLS-1$
	final static String COLUMN_SYNC_TABLES = "48"; //$NON-NLS-1$
	final static String COLUMN_CONNECTION_RETRIES = "49"; //$NON-NLS-1$
	final static String COLUMN_EXPORT_TIME = "50"; //$NON-NLS-1$
	/**
	 * Keys 51 to 54 continue the same sequence. A new column key needs a value not used above,
	 * since a repeated value would show the same text for two columns.
	 */
	final static String COLUMN_TABLE_NAME = "51"; //$NON-NLS-1$
	final static String COLUMN_DIAG_INDEX_NAME = "52"; //$NON-NLS-1$
	final static String COLUMN_DIAG_TYPE_NAME = "53"; //$NON-NLS-1$
	final static String COLUMN_DIAG_MSG_NAME = "54"; //$NON-NLS-1$
	
}
