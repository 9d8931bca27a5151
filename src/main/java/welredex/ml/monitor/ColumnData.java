/*
 * Defines the fixed set of columns a sync-session record can carry. Each column has a position, a
 * localized name and a SQL-style data type, plus flags for which outputs it appears in (CSV file,
 * three export tables, details table) and which key sets it belongs to. A static pass over the
 * constants builds lookup arrays by number, a name-to-number map and one list per flag, each in
 * declaration order. Each column also stages one int or string value and hands it through its
 * HelperType to or from a SyncSession. Reading a row means setting values on columns and applying
 * them in column order; exporting means the reverse. Columns and helpers are single shared
 * instances, so one row's values must be set and consumed before the next row's are set.
 */
package welredex.ml.monitor;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public enum ColumnData implements ICSVFileResources {
	/**
	 * Arguments after the type are, in order: not-nullable, in CSV, in export-by-sync, in
	 * export-by-table, in export-diag, in details table, default, primary key, foreign key, then
	 * the helper; so EXPORT_TIME is a non-null primary and foreign key in all three export tables
	 * but absent from the CSV file and details table.
	 */
	EXPORT_TIME(0, "50", DataType.TIMESTAMP, true, false, true, true, true, false, false, true, true, HelperType.NON_SYNC_SESSION_TYPE),
	SERVER(1, "1", DataType.VARCHAR, true, true, true, true, true, true, false, true, true, HelperType.SERVER_TYPE),
	ID(2, "2", DataType.INTEGER, true, true, true, true, true, true, true, true, true, HelperType.ID_TYPE),
	/**
	 * TABLE_NAME appears only in the by-table export, where it joins EXPORT_TIME, SERVER and ID in
	 * the primary key.
	 */
	TABLE_NAME(3, "51", DataType.VARCHAR, true, false, false, true, false, false, false, true, false, HelperType.NON_SYNC_SESSION_TYPE),
	
	/**
	 * ACTIVE must be applied before COMPLETED for each row, because COMPLETED_TYPE reads the
	 * active flag this column sets.
	 */
	ACTIVE(4, "3", DataType.BIT, false, true, true, false, false, true, false, false, false, HelperType.ACTIVE_TYPE),
	COMPLETED(5, "4", DataType.BIT, false, true, true, false, false, true, false, false, false, HelperType.COMPLETED_TYPE),
	
	ACK(6, "5", DataType.INTEGER, false, true, true, false, false, true, false, false, false, HelperType.ACK_TYPE),
	REMOTEID(7, "6", DataType.VARCHAR, false, true, true, false, false, true, true, false, false, HelperType.REMOTEID_TYPE),
	USER(8, "7", DataType.VARCHAR, false, true, true, false, false, true, true, false, false, HelperType.USER_TYPE),
	VERSION(9, "8", DataType.VARCHAR, false, true, true, false, false, true, true, false, false, HelperType.VERSION_TYPE),
	
	START_TIME(10, "9", DataType.TIMESTAMP, false, true, true, false, false, true, true, false, false, HelperType.START_TIME_TYPE),
	DURATION(11, "10", DataType.BIGINT, false, true, true, false, false, true, true, false, false, HelperType.DURATION_TYPE),
	
	/**
	 * The fifteen phase columns, 12 to 26, all share PHASE_TYPE, which receives no column
	 * identity, so they must be applied and read in this numeric order.
	 */
	SYNC_REQUEST(12, "11", DataType.BIGINT, false, true, true, false, false, true, true, false, false, HelperType.PHASE_TYPE),	
	RECEIVING_UPLOAD(13, "12", DataType.BIGINT, false, true, true, false, false, true, true, false, false, HelperType.PHASE_TYPE),
	AWAITING_CONN_FOR_SYNC(14, "13", DataType.BIGINT, false, true, true, false, false, true, true, false, false, HelperType.PHASE_TYPE),
	CONNECTING(15, "14", DataType.BIGINT, false, true, true, false, false, true, true, false, false, HelperType.PHASE_TYPE),
	AUTHENTICATE_USER(16, "15", DataType.BIGINT, false, true, true, false, false, true, true, false, false, HelperType.PHASE_TYPE),
	BEGIN_SYNC(17, "16", DataType.BIGINT, false, true, true, false, false, true, true, false, false, HelperType.PHASE_TYPE),
	APPLY_UPLOAD(18, "17", DataType.BIGINT, false, true, true, false, false, true, true, false, false, HelperType.PHASE_TYPE),
	PREPARE_FOR_DOWNLOAD(19, "18", DataType.BIGINT, false, true, true, false, false, true, true, false, false, HelperType.PHASE_TYPE),
	FETCH_DOWNLOAD(20, "19", DataType.BIGINT, false, true, true, false, false, true, true, false, false, HelperType.PHASE_TYPE),	
	END_SYNC(21, "20", DataType.BIGINT, false, true, true, false, false, true, true, false, false, HelperType.PHASE_TYPE),
	SENDING_DOWNLOAD(22, "21", DataType.BIGINT, false, true, true, false, false, true, true, false, false, HelperType.PHASE_TYPE),
	WAITING_FOR_DOWNLOAD_ACK(23, "22", DataType.BIGINT, false, true, true, false, false, true, true, false, false, HelperType.PHASE_TYPE),
	AWAITING_CONN_FOR_ACK(24, "23", DataType.BIGINT, false, true, true, false, false, true, true, false, false, HelperType.PHASE_TYPE),
	CONNECTING_FOR_ACK(25, "24", DataType.BIGINT, false, true, true, false, false, true, true, false, false, HelperType.PHASE_TYPE),
	NONBLOCKING_DOWNLOAD_ACK(26, "25", DataType.BIGINT, false, true, true, false, false, true, true, false, false, HelperType.PHASE_TYPE),
	
	/**
	 * Columns 27 to 47 are per-table statistics and are the only statistics flagged for the
	 * by-table export; SYNC_DEADLOCKS, SYNC_TABLES and CONNECTION_RETRIES are session-wide only.
	 */
	UPLOAD_WARNINGS(27, "26", DataType.INTEGER, false, true, true, true, false, true, false, false, false, HelperType.CONNSTAT_TYPE),
	UPLOAD_ERRORS(28, "27", DataType.INTEGER, false, true, true, true, false, true, false, false, false, HelperType.CONNSTAT_TYPE),
	INSERTED_ROWS(29, "28", DataType.INTEGER, false, true, true, true, false, true, false, false, false, HelperType.CONNSTAT_TYPE),
	DELETED_ROWS(30, "29", DataType.INTEGER, false, true, true, true, false, true, false, false, false, HelperType.CONNSTAT_TYPE),
	UPDATED_ROWS(31, "30", DataType.INTEGER, false, true, true, true, false, true, false, false, false, HelperType.CONNSTAT_TYPE),
	CONFLICTED_INSERTS(32, "31", DataType.INTEGER, false, true, true, true, false, true, false, false, false, HelperType.CONNSTAT_TYPE),
	CONFLICTED_DELETES(33, "32", DataType.INTEGER, false, true, true, true, false, true, false, false, false, HelperType.CONNSTAT_TYPE),
	CONFLICTED_UPDATES(34, "33", DataType.INTEGER, false, true, true, true, false, true, false, false, false, HelperType.CONNSTAT_TYPE),
	IGNORED_INSERTS(35, "34", DataType.INTEGER, false, true, true, true, false, true, false, false, false, HelperType.CONNSTAT_TYPE),
	IGNORED_DELETES(36, "35", DataType.INTEGER, false, true, true, true, false, true, false, false, false, HelperType.CONNSTAT_TYPE),
	IGNORED_UPDATES(37, "36", DataType.INTEGER, false, true, true, true, false, true, false, false, false, HelperType.CONNSTAT_TYPE),
	UPLOAD_BYTES(38, "37", DataType.INTEGER, false, true, true, true, false, true, false, false, false, HelperType.CONNSTAT_TYPE),
	UPLOAD_DEADLOCKS(39, "38", DataType.INTEGER, false, true, true, true, false, true, false, false, false, HelperType.CONNSTAT_TYPE),
	
	DOWNLOAD_WARNINGS(40, "39", DataType.INTEGER, false, true, true, true, false, true, false, false, false, HelperType.CONNSTAT_TYPE),
	DOWNLOAD_ERRORS(41, "40", DataType.INTEGER, false, true, true, true, false, true, false, false, false,HelperType.CONNSTAT_TYPE),
	FETCHED_ROWS(42, "41", DataType.INTEGER, false, true, true, true, false, true, false, false, false, HelperType.CONNSTAT_TYPE),
	DOWNLOAD_DELETES(43, "42", DataType.INTEGER, false, true, true, true, false, true, false, false, false, HelperType.CONNSTAT_TYPE),
	FILTERED_ROWS(44, "43", DataType.INTEGER, false, true, true, true, false, true, false, false, false, HelperType.CONNSTAT_TYPE),
	DOWNLOAD_BYTES(45, "44", DataType.INTEGER, false, true, true, true, false, true, false, false, false, HelperType.CONNSTAT_TYPE),
	
	SYNC_WARNINGS(46, "45", DataType.INTEGER, false, true, true, true, false, true, false, false, false, HelperType.CONNSTAT_TYPE),
	SYNC_ERRORS(47, "46", DataType.INTEGER, false, true, true, true, false, true, false, false, false, HelperType.CONNSTAT_TYPE),
	SYNC_DEADLOCKS(48, "47", DataType.INTEGER, false, true, true, false, false, true, false, false, false, HelperType.CONNSTAT_TYPE),
	SYNC_TABLES(49, "48", DataType.INTEGER, false, true, true, false, false, true, false, false, false, HelperType.CONNSTAT_TYPE),
	
	/**
	 * CONNECTION_RETRIES is counted as a statistic by the range constants but uses
	 * NON_SYNC_SESSION_TYPE, so its value never reaches or leaves the session.
	 */
	CONNECTION_RETRIES(50, "49", DataType.INTEGER, false, true, true, false, false, true, false, false, false, HelperType.NON_SYNC_SESSION_TYPE),
	
	/**
	 * The three diagnostic columns appear only in the diag export, and DIAG_INDEX_NAME is also
	 * part of that table's primary key.
	 */
	DIAG_INDEX_NAME(51, "52", DataType.INTEGER, true, false, false, false, true, false, false, true, false, HelperType.NON_SYNC_SESSION_TYPE),
	DIAG_TYPE_NAME(52, "53", DataType.INTEGER, false, false, false, false, true, false, false, false, false, HelperType.NON_SYNC_SESSION_TYPE),
	DIAG_MSG_NAME(53, "54", DataType.VARCHARL, false, false, false, false, true, false, false, false, false, HelperType.NON_SYNC_SESSION_TYPE);
	
	// This handles the interaction between a column in the CSV file or QP export table
	// and a spot in the SyncSession class
	public enum HelperType {
		/**
		 * Each constant moves one value between the staging fields below and one SyncSession
		 * property; apply returns false only when the text cannot be converted, which happens only
		 * for START_TIME_TYPE.
		 */
		PHASE_TYPE() {
			@Override
			public boolean applyValueToSyncSession(
					SyncSession session) {
				// Only the value is passed, not which phase column it came from, so the order of
				// calls across the phase columns is what tells them apart.
				session.setNextPhaseDuration(intValue);
				return true;
			}

			@Override
			public void getValueFromSyncSession(SyncSession session) {
				intValue = (int)session.getNextPhaseDuration();
				
			}
		}, CONNSTAT_TYPE() {
			@Override
			public boolean applyValueToSyncSession(
					SyncSession session) {
				// As with phases, the session is given only the value, so the statistic columns
				// must be applied in column order.
				session.setNextConnStat(intValue);
				return true;
			}

			@Override
			public void getValueFromSyncSession(SyncSession session) {
				intValue = session.getNextConnStat();
				
			}
		}, SERVER_TYPE() {
			@Override
			public boolean applyValueToSyncSession(
					SyncSession session) {
				// A null value is replaced with (Unknown), so applying this column never leaves
				// the session's server null.
				if (stringValue != null) {
					session.setServer(stringValue);
				} else {
					session.setServer("(Unknown)"); //$NON-NLS-1$
				}
				return true;
			}

			@Override
			public void getValueFromSyncSession(SyncSession session) {
				stringValue = session.getServer();
				
			}
		}, ID_TYPE() {
			@Override
			public boolean applyValueToSyncSession(
					SyncSession session) {
				// The id is never written to the session from input; it is only read out when
				// exporting.
				return true;
			}

			@Override
			public void getValueFromSyncSession(SyncSession session) {
				intValue = session.getId();
				
			}
		}, ACTIVE_TYPE() {
			@Override
			public boolean applyValueToSyncSession(
					SyncSession session) {
				// Only exactly 1 means active; 0, 2 or -1 all mark the session inactive.
				session.setActive(intValue == 1);
				return true;
			}

			@Override
			public void getValueFromSyncSession(SyncSession session) {
				intValue = session.getActive() ? 1 : 0;
				
			}
		}, COMPLETED_TYPE() {
			@Override
			public boolean applyValueToSyncSession(
					SyncSession session) {
				// The completed flag is only taken while the session is inactive, so ACTIVE must
				// already have been applied for this row; for an active session the stored flag is
				// left untouched.
				if (!session.getActive()) {
					session.setCompleteSession(intValue == 1);
				}
				return true;
			}

			@Override
			public void getValueFromSyncSession(SyncSession session) {
				intValue = session.isCompleteSession() ? 1 : 0;
				
			}
		}, ACK_TYPE() {
			@Override
			public boolean applyValueToSyncSession(
					SyncSession session) {
				session.setDownloadAck(intValue);
				return true;
			}

			@Override
			public void getValueFromSyncSession(SyncSession session) {
				intValue = session.getDownloadAck();
				
			}
		}, REMOTEID_TYPE() {
			@Override
			public boolean applyValueToSyncSession(
					SyncSession session) {
				// Unlike the server column, a null remote id is passed through unchanged.
				session.setRemoteID(stringValue);
				return true;
			}

			@Override
			public void getValueFromSyncSession(SyncSession session) {
				stringValue = session.getRemoteID();
				
			}
		}, USER_TYPE() {
			@Override
			public boolean applyValueToSyncSession(
					SyncSession session) {
				session.setUser(stringValue);
				return true;
			}

			@Override
			public void getValueFromSyncSession(SyncSession session) {
				stringValue = session.getUser();
				
			}
		}, VERSION_TYPE() {
			@Override
			public boolean applyValueToSyncSession(
					SyncSession session) {
				session.setVersion(stringValue);
				return true;
			}

			@Override
			public void getValueFromSyncSession(SyncSession session) {
				stringValue = session.getVersion();
				
			}
		}, START_TIME_TYPE() {
			@Override
			public boolean applyValueToSyncSession(
					SyncSession session) {
				// Parsing with a ParsePosition returns null instead of throwing on bad input, and
				// stops at the first character the pattern does not match, so trailing text after
				// a valid date is accepted.
				Date date = new SimpleDateFormat(MLMonitor.settings.getFullDateFormat()).parse(stringValue, new ParsePosition(0));
				if (date == null) {
					// The message stays on the helper until ColumnData.applyValueToSyncSession
					// copies it to the column; a later success does not clear it.
					error = Resources.getResources("GeneralResources").getFormattedString("18", stringValue); //$NON-NLS-1$ //$NON-NLS-2$
				} else {
					session.setStartTime(date.getTime());
					return true;
				}
				return false;
			}

			@Override
			public void getValueFromSyncSession(SyncSession session) {
				// Uses the same settings pattern as parsing, so text produced here can be parsed
				// back by the apply branch while that setting stays the same.
				stringValue = new SimpleDateFormat(MLMonitor.settings.getFullDateFormat()).format(new Date(session.getStartTime()));
				
			}
		}, DURATION_TYPE() {
			@Override
			public boolean applyValueToSyncSession(
					SyncSession session) {
				// Duration is read out for export but never written to the session from input.
				return true;
			}

			@Override
			public void getValueFromSyncSession(SyncSession session) {
				intValue = (int)session.getDuration();
				
			}
		}, NON_SYNC_SESSION_TYPE() {
			@Override
			public boolean applyValueToSyncSession(SyncSession session) {
				// Columns with this helper are never written into the session, so applying them
				// always succeeds and changes nothing.
				return true;
			}

			// Because this does nothing, ColumnData.getValueFromSyncSession copies back whatever
			// this helper's fields last held, which is the value the most recent apply through
			// this helper copied in, from any of its columns.
			@Override
			public void getValueFromSyncSession(SyncSession session) {
				
			}
		};
		
		/**
		 * Staging fields shared by every column that uses this constant, since each enum constant
		 * is a single instance; ColumnData writes them just before apply and reads them just after
		 * get.
		 */
		public int intValue;
		public String stringValue;
		/**
		 * Set only by a failing apply and never reset.
		 */
		public String error;
		
		public abstract boolean applyValueToSyncSession(SyncSession session);
		public abstract void getValueFromSyncSession(SyncSession session);
	}
	
	private String _columnName;
	private DataType _typeName;
	private HelperType _helperType;
	private int _columnNumber;
	/**
	 * The staged value for the current row; which of the two is used depends on the helper, e.g.
	 * ACTIVE reads the int and USER the string.
	 */
	protected int _intValue;
	protected String _stringValue;
	protected boolean _notNullable = false;
	
	private boolean _isInCSVFile;
	private boolean _isInExportTableBySync;
	private boolean _isInExportTableByTable;
	private boolean _isInExportDiagTable;
	private boolean _isInDetailsTable;
	private boolean _isDefault;
	private boolean _isPrimaryKey;
	private boolean _isForeignKey;
	
	/**
	 * Copied from the helper when an apply fails and kept until the next failure.
	 */
	private String _error;
	
	/**
	 * Sized by the number of constants, so column numbers must be exactly 0 to 53 with no gaps or
	 * repeats; a number out of range fails class initialization.
	 */
	private static final String[] _columnNamesByNumber = new String[ColumnData.values().length];
	private static final ColumnData[] _columnsByNumber = new ColumnData[ColumnData.values().length];
	
	/**
	 * Keyed by localized name, so lookups must use the names getName returns; two equal names
	 * would leave only the later column's number.
	 */
	private static final HashMap<String, Integer> _columnNumbersByName = new HashMap<String, Integer>();
	private static ArrayList<ColumnData> _CSVColumns = new ArrayList<ColumnData>();
	private static ArrayList<ColumnData> _exSyncColumns = new ArrayList<ColumnData>();
	private static ArrayList<ColumnData> _exTableColumns = new ArrayList<ColumnData>();
	private static ArrayList<ColumnData> _exDiagColumns = new ArrayList<ColumnData>();
	private static ArrayList<ColumnData> _detailsTableColumns = new ArrayList<ColumnData>();
	private static ArrayList<ColumnData> _defaultColumns = new ArrayList<ColumnData>();
	private static ArrayList<ColumnData> _pKeyColumns = new ArrayList<ColumnData>();
	private static ArrayList<ColumnData> _fKeyColumns = new ArrayList<ColumnData>();

	static {
		// Static initializers run in textual order, so the arrays and lists above already exist
		// here; values() is in declaration order, which also matches column numbers, so every list
		// is ordered by number.
		for (ColumnData column : ColumnData.values()) {
			_columnNamesByNumber[column.getColumnNumber()] = column.getName();
			_columnsByNumber[column.getColumnNumber()] = column;
			
			_columnNumbersByName.put(column.getName(), new Integer(column.getColumnNumber()));
			if (column.isInCSV()) {
				_CSVColumns.add(column);
			}
			if (column.isInExportSync()) {
				_exSyncColumns.add(column);
			}
			if (column.isInExportTable()) {
				_exTableColumns.add(column);
			}
			if (column.isInExportDiag()) {
				_exDiagColumns.add(column);
			}
			if (column.isInDetailsTable()) {
				_detailsTableColumns.add(column);
			}
			if (column.isDefault()) {
				_defaultColumns.add(column);
			}
			if (column.isPrimaryKey()) {
				_pKeyColumns.add(column);
			}
			if (column.isForeignKey()) {
				_fKeyColumns.add(column);
			}
		}
	}
	/**
	 * These bounds assume each group is numbered contiguously: bools 4 to 5, strings 7 to 9,
	 * phases 12 to 26, statistics 27 to 50.
	 */
	public static final int FIRST_BOOL_COLUMN = ColumnData.ACTIVE.getColumnNumber();
	public static final int LAST_BOOL_COLUMN = ColumnData.COMPLETED.getColumnNumber();
	public static final int FIRST_STRING_COLUMN = ColumnData.REMOTEID.getColumnNumber();
	public static final int LAST_STRING_COLUMN = ColumnData.VERSION.getColumnNumber();
	public static final int FIRST_PHASE_COLUMN = ColumnData.SYNC_REQUEST.getColumnNumber();
	public static final int LAST_PHASE_COLUMN = ColumnData.NONBLOCKING_DOWNLOAD_ACK.getColumnNumber();
	public static final int FIRST_STAT_COLUMN = ColumnData.UPLOAD_WARNINGS.getColumnNumber();
	public static final int LAST_STAT_COLUMN = ColumnData.CONNECTION_RETRIES.getColumnNumber();
	
	// This is the last column which is a per-table statistic		
	public static final int LAST_TABLE_STAT_COLUMN = ColumnData.SYNC_ERRORS.getColumnNumber();
	// This is the number of statistics in total
	public static final int NUM_STAT_COLUMNS = LAST_STAT_COLUMN - FIRST_STAT_COLUMN + 1;
	// This is the number of per-table statistics
	public static final int NUM_TABLE_STAT_COLUMNS = LAST_TABLE_STAT_COLUMN - FIRST_STAT_COLUMN + 1;

	// The following are column numbers relative to FIRST_STAT_COLUMN, that is, they range from 0 to NUM_STAT_COLUMNS - 1
	// To use directly there must be a SyncStats class loaded with stats in columnar order
	public static final int SS_FIRST_UPLOAD_STAT_COLUMN = ColumnData.UPLOAD_WARNINGS.getColumnNumber() - FIRST_STAT_COLUMN;
	/**
	 * Worked values: upload stats 0 to 12, download stats 13 to 18, session stats 19 to 23,
	 * per-table stats end at 20; NUM_STAT_COLUMNS is 50 - 27 + 1 = 24 and NUM_TABLE_STAT_COLUMNS
	 * is 47 - 27 + 1 = 21.
	 */
	public static final int SS_LAST_UPLOAD_STAT_COLUMN = ColumnData.UPLOAD_DEADLOCKS.getColumnNumber() - FIRST_STAT_COLUMN;
	public static final int SS_FIRST_DOWNLOAD_STAT_COLUMN = ColumnData.DOWNLOAD_WARNINGS.getColumnNumber() - FIRST_STAT_COLUMN;
	public static final int SS_LAST_DOWNLOAD_STAT_COLUMN = ColumnData.DOWNLOAD_BYTES.getColumnNumber() - FIRST_STAT_COLUMN;
	public static final int SS_FIRST_SYNC_STAT_COLUMN = ColumnData.SYNC_WARNINGS.getColumnNumber() - FIRST_STAT_COLUMN;
	public static final int SS_LAST_SYNC_STAT_COLUMN = ColumnData.CONNECTION_RETRIES.getColumnNumber() - FIRST_STAT_COLUMN;
	static public final int SS_LAST_SYNC_TABLE_COLUMN = ColumnData.SYNC_ERRORS.getColumnNumber() - FIRST_STAT_COLUMN;

	/**
	 * Inserted rows through ignored updates give row-count offsets 2 to 10, skipping the upload
	 * warning and error counts at 0 and 1.
	 */
	public static final int SS_FIRST_UPLOAD_ROW = ColumnData.INSERTED_ROWS.getColumnNumber() - FIRST_STAT_COLUMN;
	public static final int SS_LAST_UPLOAD_ROW = ColumnData.IGNORED_UPDATES.getColumnNumber() - FIRST_STAT_COLUMN;
	
	/**
	 * The CSV range is by number only; TABLE_NAME (3) lies inside it but is not a CSV column, so
	 * iterate with getCSVColumns instead.
	 */
	public static final ColumnData FIRST_CSV_COLUMN = SERVER;
	public static final ColumnData LAST_CSV_COLUMN = CONNECTION_RETRIES;
	public static final ColumnData FIRST_EXPORT_COLUMN = ColumnData.EXPORT_TIME;
	
	private ColumnData(int columnNumber, String resourceKey, DataType typeName){
		// The name is looked up while the enum constants are created, so the resource bundle must
		// be loadable when this class is first used.
		_columnName = Resources.getResources("CSVFileResources").getMLString(resourceKey); //$NON-NLS-1$
		_typeName = typeName;
		_columnNumber = columnNumber;
	}
	
	private ColumnData(int columnNumber, String resourceKey, DataType typeName, boolean notNullable) {
		this(columnNumber, resourceKey, typeName);
		_notNullable = notNullable;
	}
	
	/**
	 * Every constant uses this form; it chains through the shorter constructors to set number,
	 * name, type and nullability before the flags and helper.
	 */
	private ColumnData(int columnNumber, String resourceKey, DataType typeName, boolean notNullable, 
			boolean isInCSV, boolean isInExportSync, boolean isInExportTable, boolean isInExportDiag, 
			boolean isInDetailsTable, boolean isDefault, boolean isPrimaryKey, boolean isForeignKey, 
			HelperType helperType) {
		this(columnNumber, resourceKey, typeName, notNullable);
		_isInCSVFile = isInCSV;
		_isInExportTableBySync = isInExportSync;
		_isInExportTableByTable = isInExportTable;
		_isInExportDiagTable = isInExportDiag;
		_isInDetailsTable = isInDetailsTable;
		_isDefault = isDefault;
		_isPrimaryKey = isPrimaryKey;
		_isForeignKey = isForeignKey;
		_helperType = helperType;
	}
	
	/**
	 * Returns the column number.
	 */
	public int getColumnNumber(){
		return _columnNumber;
	}
	
	/**
	 * This is the column number relative to the start of
	 * the SyncStats class rather than this enum, it is to enable
	 * this class to interact correctly with the SyncStats class
	 */
	public int getStatNumber() {
		// Example: UPLOAD_BYTES (38) gives 11; columns below 27 give negative numbers, so this is
		// only meaningful where isStatColumn is true.
		return _columnNumber - FIRST_STAT_COLUMN;
	}

	/**
	 * Returns column name
	 */
	public String getName(){
		return _columnName;
	}
	
	public DataType getTypeName() {
		return _typeName;
	}
	
	public String getError() {
		return _error;
	}
	
	/*
	 * Returns a quote type if needed or -2 if no quote is needed
	 * 
	 * @return int token value if quote is needed, -2 otherwise
	 */
	public int getToken() {
		// VARCHAR, VARCHARL and TIMESTAMP values get 34; every other type, e.g. INTEGER, BIGINT or
		// BIT, gets -2.
		if (_typeName != DataType.VARCHAR && _typeName != DataType.VARCHARL && _typeName != DataType.TIMESTAMP) {
			return -2;
		} else {
			return 34;
		}
	}
	
	/**
	 * The two setValue overloads fill separate fields; setting one leaves the other's previous
	 * value in place.
	 */
	public void setValue(String value) {
		_stringValue = value;		
	}
	
	public void setValue(int value) {
		_intValue = value;
	}
	
	public int getIntValue() {
		return _intValue;
	}
	
	public String getStringValue() {
		return _stringValue;
	}
	
	public boolean isNotNull() {
		return _notNullable;
	}
	
	public boolean isInCSV() {
		return _isInCSVFile;
	}
	
	public boolean isInExportSync() {
		return _isInExportTableBySync;
	}
	
	public boolean isInExportTable() {
		return _isInExportTableByTable;
	}
	
	public boolean isInExportDiag() {
		return _isInExportDiagTable;
	}
	
	public boolean isInDetailsTable() {
		return _isInDetailsTable;
	}
	
	public boolean isDefault() {
		return _isDefault;
	}
	
	public boolean isPrimaryKey() {
		return _isPrimaryKey;
	}
	
	public boolean isForeignKey() {
		return _isForeignKey;
	}
	
	/*
	 * The column does its own thing. Data input
	 * with SyncSession class functions.
	 */
	public boolean applyValueToSyncSession(SyncSession session) {
		// This column's values are copied into the shared helper right before the call, since the
		// helper keeps no per-column state of its own.
		boolean result = true;
		
		_helperType.intValue = _intValue;
		_helperType.stringValue = _stringValue;
		result = _helperType.applyValueToSyncSession(session);
		// _error is written only on failure, so after a success it may still hold an older
		// message.
		if (!result) {
			_error = _helperType.error;
		}
		return result;
	}
	
	public void getValueFromSyncSession(SyncSession session) {
		// The helper fills only the field its type uses; the other field is copied back unchanged
		// from the helper's last use.
		_helperType.getValueFromSyncSession(session);
		_intValue = _helperType.intValue;
		_stringValue = _helperType.stringValue;
	}
	
	/**
	 * Static methods
	 */
	
	public static ArrayList<ColumnData> getCSVColumns() {
		// Returns the shared list itself; modifying it affects every later caller and
		// numberOfCSVColumns.
		return _CSVColumns;
	}
	
	public static ArrayList<ColumnData> getExSyncColumns() {
		return _exSyncColumns;
	}
	
	public static ArrayList<ColumnData> getExTableColumns() {
		return _exTableColumns;
	}
	
	public static ArrayList<ColumnData> getExDiagColumns() {
		return _exDiagColumns;
	}
	
	public static ArrayList<ColumnData> getDetailsTableColumns() {
		return _detailsTableColumns;
	}
	
	public static ArrayList<ColumnData> getDefaultColumns() {
		return _defaultColumns;
	}
	
	public static ArrayList<ColumnData> getPrimaryKeyColumns() {
		return _pKeyColumns;
	}
	
	public static ArrayList<ColumnData> getForeignKeyColumns() {
		return _fKeyColumns;
	}
	
	public static final int numberOfCSVColumns() {
		// With the table above this is 49: SERVER, ID and columns 4 to 50.
		return _CSVColumns.size();
	}
	
	public static boolean isStatColumn(int columnNumber) {
		// True for 27 through 50, which includes CONNECTION_RETRIES even though its helper never
		// touches the session.
		return (columnNumber >= FIRST_STAT_COLUMN && columnNumber <= LAST_STAT_COLUMN);
	}
	
	public static boolean isPhaseColumn(int columnNumber) {
		// True for 12 through 26, the fifteen PHASE_TYPE columns.
		return (columnNumber >= FIRST_PHASE_COLUMN && columnNumber <= LAST_PHASE_COLUMN);
	}

	public static String getNameFromNumber(int columnNumber) {
		// The assert is checked only when assertions are enabled; otherwise an index past the end
		// throws ArrayIndexOutOfBoundsException.
		assert (columnNumber >= 0 && columnNumber <= ColumnData.values().length);
		return _columnNamesByNumber[columnNumber];
	}
	
	public static int getNumberFromName(String columnName) {
		// An unknown name makes get return null, and unboxing that null throws
		// NullPointerException.
		return (_columnNumbersByName.get(columnName)).intValue();
	}
	
	public static ColumnData getByNumber(int columnNumber) {
		assert (columnNumber >= 0 && columnNumber <= ColumnData.values().length);
		// Returns the constant itself, so its staged values are the same ones every other caller
		// sees.
		return _columnsByNumber[columnNumber];
	}

}
