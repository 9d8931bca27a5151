package welredex.ml.monitor;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.swing.SwingUtilities;

/**
 * DatabaseExchange formats an MLStatus object as a rowset in a relational
 * database format, then sends it to a Connection object.
 */
class DatabaseExchange implements ICSVFileResources {
	/**
	 * Size used by string fields
	 */
	private static final int MAX_STRING_LENGTH = 128;
	/**
	 * Size used by long string fields, such as messages.
	 */
	private static final int MAX_MESSAGE_LENGTH = 1024;
	
	/**
	 * Long-string column length used when the database does not support transactions.
	 */
	private static final int MAX_NON_FULL_FEATURE_LENGTH = 255;
	
	/**
	 * Date format for DB.
	 */
	static SimpleDateFormat df;
	
	private static final short ODBC2_TIMESTAMP = 11;

    /**
     * Used to quote table, column names.
     */
    private String quote = "\"";

    private static final String SINGLE_MATCH = "_";
    private static final String MULTIPLE_MATCH = "%";
    
    /**
     * Indicates whether a "long" value will be truncated to fit an "integer" column
     */ 
    private boolean truncateLong = false;
    
	/**
	 * Constructor.
	 */
	DatabaseExchange() {
        if(df != null) {
            df = new SimpleDateFormat();
    	    df.applyPattern(MLMonitor.settings.getFullDateFormat());
        }		
	}
	
	/**
	 * Export the given MLStatus to the given Connection.
	 * @param conn Connection to write.
	 * @param status The MLStatus to export.
	 * @param formatter A MLStatusFormatListener to report status and manage progress.
	 * @param removeExisting True if the existing tables should be removed first.
	 * @param master Name of the sync table.
	 * @param details Name of the table details table.
	 * @param diags Name of the diagnostics table.
	 */
	public void export(Connection conn, MLStatus status, 
		MLStatusFormatListener formatter, boolean removeExisting, String master, 
		String details, String diags) 
	{
        Resources resources = Resources.getResources("CSVFileResources", Locale.ENGLISH);
		Timestamp exportTime = new Timestamp(System.currentTimeMillis());
		try {
		    Statement s = conn.createStatement();
		    DatabaseMetaData dbmd = conn.getMetaData();
		    try {
		    	setQuote(dbmd, s);
		    }
		    catch(SQLException e) {
		    	formatter.statusFailed(Resources.getResources("GeneralResources").getMLString("61"));
		    	return;
		    }
		    setTypeNames(dbmd);

		    boolean manageTransactions = dbmd.supportsTransactions();
			if(!manageTransactions)
			{
				// Without transactions, long-string columns use 255 characters instead of 1024.
				ExportTable.setVarcharLengths(MAX_STRING_LENGTH, MAX_NON_FULL_FEATURE_LENGTH);
				// This code runs on the export thread, so the dialog is posted to the Swing event
				// thread.
				SwingUtilities.invokeLater(new Runnable() { 
					 public void run() { 
						 Resources resources = Resources.getResources("GeneralResources");
						 String message = resources.getMLString("60");
						 MessageBox.showInformation(MainWindow.getFrame(), message);
					 } 
				}); 
			}
			else
			{
				ExportTable.setVarcharLengths(MAX_STRING_LENGTH, MAX_MESSAGE_LENGTH);
			}
			// Dropping happens before the existence checks in createTables, so removed tables are
			// then created fresh.
			if(removeExisting) removeTables(dbmd, s, master, details, diags);
		
			createTables(dbmd, resources, s, manageTransactions, master, details, diags);
		
			if(!exportAllSyncs(conn, status, resources, exportTime, formatter, manageTransactions, master, details, diags)) {
				if(manageTransactions) conn.rollback();
				return;
			}
			
		    conn.commit();
			
		    formatter.statusCompleted(status);
		} catch(SQLException e) {
			formatter.statusFailed(Resources.getResources("GeneralResources").getFormattedString("55", e.getLocalizedMessage()));
		}
	}
	
	/**
	 * @param statement Statement used to query the table.
	 * @param table Name of the table.
	 * @return true if the table can be queried.
	 */
	private boolean tableExists(Statement statement, String table) {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT * FROM ");
		sb.append(quoteString(table));
		// WHERE 0 = 1 returns no rows, so this only tests that the table can be queried. Any
		// SQLException, whatever its cause, is read as "table absent".
		sb.append(" WHERE 0 = 1");
		try {
			statement.executeQuery(sb.toString()).close();
		}
		catch(SQLException e) {
			return false;
		}
		return true;
	}

	/**
	 * Remove all three tables.
	 * @param dbmd
	 * @param s
	 * @throws SQLException if error encountered.
	 */
	private void removeTables(DatabaseMetaData dbmd, Statement s, String master, 
		String details, String diags) throws SQLException {
		
		removeTable(diags, dbmd, s);
		removeTable(details, dbmd, s);
		removeTable(master, dbmd, s);
	}

	/**
	 * Remove a single table.
	 * @param master
	 * @param dbmd
	 * @param s
	 * @throws SQLException
	 */
	private void removeTable(String master, DatabaseMetaData dbmd,
			Statement s) throws SQLException {
		
		if(tableExists(s, master))
			s.execute("DROP TABLE " + quoteString(master));
	}

	/**
	 * Create three tables.
	 * @param dbmd
	 * @param resources
	 * @param s
	 * @param transactions
	 * @throws SQLException if error encountered.
	 */
	private void createTables(DatabaseMetaData dbmd, Resources resources,
			Statement s, boolean transactions, String master, String details, String diags) throws SQLException {
		
		ExportTable table;
		
		table = new ExportTable(master, TableType.SYNC);
		if(!tableExists(s, master)) 
			createTable(s, transactions, table, resources);
		else if(transactions) {
			try {
				verifyTableSchema(s, table, resources);
			}
			catch(SQLException e) {
				// Error building document
				Resources generalResources = 
					Resources.getResources("GeneralResources");
		
				String errName = generalResources.getFormattedString("58", master) + 
					"\n" + e.getLocalizedMessage();
		
				throw new SQLException(errName);
			}
		}
		table = new ExportTable(details, master, TableType.TABLE);
		if(!tableExists(s, details))
			createTable(s, transactions, table, resources);
		else if(transactions) {
			try {
				verifyTableSchema(s, table, resources);
			}
			catch(SQLException e) {
				// Error building document
				Resources generalResources = 
					Resources.getResources("GeneralResources");
		
				String errName = generalResources.getFormattedString("58", details) + 
					"\n" + e.getLocalizedMessage();
		
				throw new SQLException(errName);
			}
		}
			

		table = new ExportTable(diags, master, TableType.DIAGS);
		if(!tableExists(s, diags))
			createTable(s, transactions, table, resources);
		else if(transactions) {
			try {
				verifyTableSchema(s, table, resources);
			}
			catch(SQLException e) {
				// Error building document
				Resources generalResources = 
					Resources.getResources("GeneralResources");
		
				String errName = generalResources.getFormattedString("58", diags) + 
					"\n" + e.getLocalizedMessage();
		
				throw new SQLException(errName);
			}
		}
	}

	
	/**
	 * Create one table.
	 * @param s
	 * @param manageTransactions
	 * @param table
	 * @param resources
	 * @throws SQLException if error encountered.
	 */
	private void createTable(Statement s, boolean manageTransactions, ExportTable table, Resources resources) throws SQLException {
		ArrayList columns;
		String preQuote = quote + " ";
		String postQuote = ", " + quote;
		StringBuilder sb = new StringBuilder();

		sb.append("CREATE TABLE ");
		sb.append(quoteString(table.getTableName()));
		sb.append(" ( ");
		// Column text is built as "a" TYPE, "b" TYPE: the opening quote is written here, and each
		// later column starts with ", \"". Each column list must begin with FIRST_EXPORT_COLUMN
		// and hold it nowhere else, or the separators come out wrong.
		sb.append(quote);
		switch(table.getType()) {
			case SYNC:
				columns = ColumnData.getExSyncColumns();
				break;
			case TABLE:
				columns = ColumnData.getExTableColumns();
				break;
			case DIAGS:
				columns = ColumnData.getExDiagColumns();
				break;
			default:
				columns = ColumnData.getExSyncColumns();
		}
		Iterator i = columns.iterator();
		while(i.hasNext())
		{
			ColumnData col = (ColumnData)i.next();
			if(!col.equals(ColumnData.FIRST_EXPORT_COLUMN)) sb.append(postQuote);
			sb.append(col.getName());
			sb.append(preQuote);
			sb.append(ExportTable.getTypeName(col.getTypeName()));
			// NOT NULL and the key clauses are emitted only when the database supports
			// transactions.
			if(manageTransactions && col.isNotNull()) sb.append(" NOT NULL");
		}
		if(manageTransactions)
		{
			String foreignTable = table.getForeignTableName();
			if(foreignTable != null)
			{
				StringBuilder foreignKey = new StringBuilder();
				foreignKey.append(" ( ");
				boolean firstCol = true;
				for(int j = 0; j < ColumnData.getForeignKeyColumns().size(); j++) 
				{
					if(columns.contains(ColumnData.getForeignKeyColumns().get(j)))
					{
						foreignKey.append(quote);	// Can't use PostQuote because have to allow for first column.
						if(!firstCol) foreignKey.append(postQuote);
						else firstCol = false;
						foreignKey.append(((ColumnData)ColumnData.getForeignKeyColumns().get(j)).getName());
					}
				}
				foreignKey.append(quote);
				foreignKey.append(" ) ");
				sb.append(", FOREIGN KEY");
				sb.append(foreignKey);
				sb.append("REFERENCES ");
				sb.append(quoteString(foreignTable));
				sb.append(foreignKey);
			}
			// Get the primary key.
			sb.append(", PRIMARY KEY ( ");
			boolean firstCol = true;
			for(int j = 0; j < ColumnData.getPrimaryKeyColumns().size(); j++) 
			{
				if(columns.contains(ColumnData.getPrimaryKeyColumns().get(j)))
				{
					sb.append(quote);	// Can't use PostQuote because have to allow for first column.
					if(!firstCol) sb.append(postQuote);
					else firstCol = false;
					sb.append(((ColumnData)ColumnData.getPrimaryKeyColumns().get(j)).getName());
				}
			}
			sb.append(quote);
			sb.append(" ) ");
		}
		sb.append(" )");
		s.execute(sb.toString());
	}

	/**
	 * Iterate over each sync session, importing into a table.
	 * @param conn
	 * @param status
	 * @param exportTime
	 * @param formatter
	 * @throws SQLException if error is encountered.
	 * @return false if the listener cancelled the export.
	 */
	private boolean exportAllSyncs(Connection conn, MLStatus status, Resources resources, 
		Timestamp exportTime, MLStatusFormatListener formatter, 
		boolean manageTransactions, String master, String details, String diags) throws SQLException{
		
		boolean continueStatus = true;
		
		// Statements are prepared once and reused for every session, so each bind below must
		// follow the same column order as the INSERT built from the column list.
		PreparedStatement export = prepareExportStatement(conn, new ExportTable(master, TableType.SYNC), resources);
		PreparedStatement exportTables = prepareExportStatement(conn, new ExportTable(details, master, TableType.TABLE), resources);
		PreparedStatement exportDiags = prepareExportStatement(conn, new ExportTable(diags, master, TableType.DIAGS), resources);
		List l = status.getSyncSessions();
		for(int i=0; i < l.size(); i++) {
			exportSync(export, exportTables, exportDiags, 
				exportTime, (SyncSession)l.get(i), manageTransactions);
			// Progress is reported and cancellation checked only every 50 sessions, starting at
			// the first one. With 120 sessions, checks happen at i = 0, 50 and 100 (0.0, 0.42,
			// 0.83), then 1.0 after the loop.
			if((i%50 == 0) && !formatter.setProgress(1.0f*i/l.size())) {
				continueStatus = false;
				break;
			}
		}
		if(continueStatus && !formatter.setProgress(1.0f))
			continueStatus = false;
		// A cancel is reported as a failure with no message; the caller rolls back only when
		// transactions are supported.
		if(!continueStatus) formatter.statusFailed(null);
		return continueStatus;
	}

	/**
	 * Write one sync to a table.
	 * @param export
	 * @param exportTables
	 * @param exportDiags
	 * @param exportTime
	 * @param session
	 * @throws SQLException 
	 */
	private void exportSync(PreparedStatement export, PreparedStatement exportTables, 
		PreparedStatement exportDiags, Timestamp exportTime, SyncSession session, boolean manageTransactions) throws SQLException {
		// Get the synchronization element.
		int parameterIndex = 1;
		session.resetIterators();
		
		Iterator i = ColumnData.getExSyncColumns().iterator();
		while(i.hasNext())
		{
			ColumnData col = (ColumnData)i.next();
			DataType type = col.getTypeName();

			col.getValueFromSyncSession(session);
			int intVal;
			switch(type)
			{
				case VARCHAR:
					String s = col.getStringValue();
					export.setString(parameterIndex++, s);
					break;
				case INTEGER:
					intVal = col.getIntValue();
					export.setInt(parameterIndex++, intVal);
					break;
				case BIGINT:
					long longRes = col.getIntValue();
					// Written as an integer, capped at Integer.MAX_VALUE, when transactions
					// are not managed or the database has no bigint type.
					if(!manageTransactions || truncateLong)
					{
						intVal = (int)longRes;
						if(longRes > Integer.MAX_VALUE) intVal = Integer.MAX_VALUE;
						export.setInt(parameterIndex++, intVal);
					}
					else export.setLong(parameterIndex++, longRes);
					break;
				case BIT:
					intVal = col.getIntValue();
					// When the bit column type resolved to the same name as the integer type, the
					// flag is written as a number instead of a boolean.
					if(!ExportTable._bit.equals(ExportTable._integer))
						export.setBoolean(parameterIndex++, intVal == 1);
					else export.setInt(parameterIndex++, intVal);					
					break;
				case TIMESTAMP:
					// Every row from one export shares the single timestamp taken when export
					// began.
					if(col.equals(ColumnData.EXPORT_TIME)) 
						export.setTimestamp(parameterIndex++, exportTime);
					else
					{
						// Other timestamps come from the session as text and are parsed with the
						// full date format from the settings.
						SimpleDateFormat sdf = 
							new SimpleDateFormat(
								MLMonitor.settings.getFullDateFormat());
		
						java.util.Date date = sdf.parse(col.getStringValue(), new ParsePosition(0));
						Timestamp start = new Timestamp(date.getTime());
		
						export.setTimestamp(parameterIndex++, start);
					}
					break;
				case VARCHARL:
					String value = col.getStringValue();
					if(value.length() <= ExportTable._varcharLengthL)
						export.setString(parameterIndex++, value);
					else export.setString(parameterIndex++, value.substring(0, ExportTable._varcharLengthL - 1));
					break;
				default:
					throw new IllegalArgumentException("Column Type is not defined");
			}
		}
		export.execute();
		
		// Get each synchronized table.
		exportAllTables(exportTables, session.getServer(), session.getId(), 
			exportTime, session, manageTransactions);
		
		// Get all diagnostic statements.
		exportAllDiags(exportDiags, session.getServer(), session.getId(), 
			exportTime, session);
	}

	/**
	 * Write each synchronized table of the session to a table.
	 * @param exportTables
	 * @param server
	 * @param sessionId
	 * @param exportTime
	 * @param session
	 * @throws SQLException 
	 */
	private void exportAllTables(PreparedStatement exportTables, String server, 
		int sessionId, Timestamp exportTime, SyncSession session, boolean manageTransactions) throws SQLException {
		SyncSession.SyncTable tables[] = session.getSyncTables();
		
		for(int j = 0; j < tables.length; j++)
		{
			exportTable(exportTables, server, sessionId, exportTime, session, tables[j], manageTransactions);
		}
	}

	/**
	 * Write one synchronized table to a table.
	 * @param exportTables
	 * @param server
	 * @param sessionId
	 * @param exportTime
	 * @param session
	 * @param table
	 * @throws SQLException 
	 */
	private void exportTable(PreparedStatement exportTables, String server,
		int sessionId, Timestamp exportTime, SyncSession session,
		SyncSession.SyncTable table, boolean manageTransactions) throws SQLException {

		session.resetIterators();
		
		int parameterIndex = 1;
		Iterator i = (ColumnData.getExTableColumns()).iterator();
		while(i.hasNext())
		{
			ColumnData col = (ColumnData)i.next();
			DataType type = col.getTypeName();
			
			col.getValueFromSyncSession(session);
			switch(type)
			{
				case TIMESTAMP:
					if(col.equals(ColumnData.EXPORT_TIME)) 
						exportTables.setTimestamp(parameterIndex++, exportTime);
					else
					{
						SimpleDateFormat sdf = 
							new SimpleDateFormat(
								MLMonitor.settings.getFullDateFormat());
		
						java.util.Date date = sdf.parse(col.getStringValue(), new ParsePosition(0));
						Timestamp start = new Timestamp(date.getTime());
		
						exportTables.setTimestamp(parameterIndex++, start);
					}
					break;
				case VARCHAR:
					// The table name is taken from the SyncTable itself rather than from the
					// session.
					if(col.equals(ColumnData.TABLE_NAME))
						exportTables.setString(parameterIndex++, table.toString());
					else exportTables.setString(parameterIndex++, col.getStringValue());
					break;
				case VARCHARL:
					String value = col.getStringValue();
					if(value.length() <= ExportTable._varcharLengthL)
						exportTables.setString(parameterIndex++, value);
					else 
						exportTables.setString(parameterIndex++, value.substring(0, ExportTable._varcharLengthL - 1));
					break;
				case BIT:
					int intVal = col.getIntValue();
					if(!ExportTable._bit.equals(ExportTable._integer))
						exportTables.setBoolean(parameterIndex++, intVal == 1);
					else exportTables.setInt(parameterIndex++, intVal);
					break;
				case BIGINT:
					long longRes = col.getIntValue();
					// Written as an integer, capped at Integer.MAX_VALUE, when transactions
					// are not managed or the database has no bigint type.
					if(!manageTransactions || truncateLong)
					{
						intVal = (int)longRes;
						if(longRes > Integer.MAX_VALUE) intVal = Integer.MAX_VALUE;
						exportTables.setInt(parameterIndex++, intVal);
					}
					else exportTables.setLong(parameterIndex++, longRes);
					break;
				case INTEGER:
					if(col.equals(ColumnData.ID))
					{
						intVal = col.getIntValue();
						exportTables.setInt(parameterIndex++, intVal);
					}
					else // Per-table statistic
					{
						// Every other integer column is a per-table statistic, looked up by the
						// column's statistic number.
						exportTables.setInt(parameterIndex++, 
							session.getTableStat(table.getId(), col.getStatNumber()));
					}
					break;
				default:
					throw new IllegalArgumentException("Column Type is not defined");
			}
		}
		exportTables.execute();
	}

	/**
	 * Write diagnostic messages to a table.
	 * @param exportDiags
	 * @param server
	 * @param sessionId
	 * @param exportTime
	 * @param session
	 * @throws SQLException 
	 */
	private void exportAllDiags(PreparedStatement exportDiags, String server,
		int sessionId, Timestamp exportTime, SyncSession session) throws SQLException {

		int parameterIndex = 1;
		SyncSession.Diagnostic diagnostic = session.getDiagnostic(0);
		if(diagnostic != null)
		{
			int index = 1;
			// The first three parameters are bound once and stay bound across every execute below,
			// so each diagnostic row repeats the same export time, server and session id.
			exportDiags.setTimestamp(parameterIndex++, exportTime);
			exportDiags.setString(parameterIndex++, server);
			exportDiags.setInt(parameterIndex++, sessionId);
			do
			{
				// Positions 4 to 6 are rebound per row; this relies on the diagnostic column list
				// holding exactly these six columns in this order.
				exportDiags.setInt(parameterIndex, index);
				exportDiags.setInt(parameterIndex + 1, diagnostic._diag);
				if(diagnostic._str.length() <= ExportTable._varcharLengthL)
					exportDiags.setString(parameterIndex + 2, diagnostic._str);
				else exportDiags.setString(parameterIndex + 2, diagnostic._str.substring(0, ExportTable._varcharLengthL - 1));
				exportDiags.execute();
				diagnostic = session.getDiagnostic(index++);
			}
			while(diagnostic != null);
		}
	}

	/**
	 * Return a prepared statement to write to the given table.
	 * @param conn
	 * @param table
	 * @param resources
	 * @return
	 * @throws SQLException 
	 */
	private PreparedStatement prepareExportStatement(Connection conn,
			ExportTable table, Resources resources) throws SQLException {
		ArrayList columns;

		// Set up variables used to format SQL statement
		String preQuote = quote;
		String postQuote = quote + ", " + quote;

		// Create an SQL statement on the fly with all applicable information
		StringBuilder sb = new StringBuilder();
		sb.append("INSERT INTO ");
		sb.append(quoteString(table.getTableName()));
		sb.append(" ( ");
		sb.append(quote);
		switch(table.getType()) {
			case SYNC:
				columns = ColumnData.getExSyncColumns();
				break;
			case TABLE:
				columns = ColumnData.getExTableColumns();
				break;
			case DIAGS:
				columns = ColumnData.getExDiagColumns();
				break;
			default:
				columns = ColumnData.getExSyncColumns();
		}
		Iterator i = columns.iterator();
		while(i.hasNext()) 
		{
			ColumnData col = (ColumnData)i.next();
			// Builds "a", "b", "c" and then one ? per column, so the placeholder count always
			// equals the column count.
			if(!col.equals(ColumnData.FIRST_EXPORT_COLUMN)) sb.append(postQuote);
			sb.append(col.getName());
		}
		sb.append(preQuote);
		sb.append(" ) VALUES (");
		i = columns.iterator();
		while(i.hasNext())
		{
			ColumnData col = (ColumnData)i.next();
			if(!col.equals(ColumnData.FIRST_EXPORT_COLUMN)) sb.append("," );
			sb.append(" ?");
		}
		sb.append(" )");
		return conn.prepareStatement(sb.toString());
	}

	/**
	 * Verify that the table has the same schema as that expected to be written.
	 * @param s
	 * @param table
	 * @param resources
	 * @throws SQLException if the table cannot be read, implying it's not the same format.
	 */
	private void verifyTableSchema(Statement s, ExportTable table, Resources resources) throws SQLException {
		ArrayList columns;
		String preQuote = quote + " ";
		String postQuote = quote + ", " + quote;

		// Create an SQL statement on the fly with all applicable information
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT ");
		sb.append(quote);
		switch(table.getType()) {
			case SYNC:
				columns = ColumnData.getExSyncColumns();
				break;
			case TABLE:
				columns = ColumnData.getExTableColumns();
				break;
			case DIAGS:
				columns = ColumnData.getExDiagColumns();
				break;
			default:
				columns = ColumnData.getExSyncColumns();
		}
		Iterator i = columns.iterator();
		while(i.hasNext())
		{
			ColumnData col = (ColumnData)i.next();
			if(!col.equals(ColumnData.FIRST_EXPORT_COLUMN)) sb.append(postQuote);
			sb.append(col.getName());
		}
		sb.append(preQuote);
		sb.append("FROM ");
		sb.append(quoteString(table.getTableName()));
		sb.append(" WHERE 0 = 1");
		s.executeQuery(sb.toString()).close();
	}

	private void setQuote(DatabaseMetaData dbmd, Statement s) throws SQLException {
	    // JDBC reports " " when identifier quoting is unsupported. In that case SET
	    // QUOTED_IDENTIFIER ON is tried and the string re-read, with a double quote as the last
	    // fallback. If that statement fails, export reports the failure and stops.
	    quote = dbmd.getIdentifierQuoteString();
	    if(quote.equals(" ")) {
	    	s.execute("set quoted_identifier on");
	    	quote = dbmd.getIdentifierQuoteString();
	    	if(quote.equals(" "))
	    		quote = "\"";
	    }
	}

	/**
	 * Picks the database's type names used for the export columns.
	 * @param dbmd
	 * @throws SQLException
	 */
	private void setTypeNames(DatabaseMetaData dbmd) throws SQLException {
		String varcharName = null;
	    String timestampName = null;
	    String odbc2TimestampName = null;
	    String integerName = null;
	    String bigintName = null;
	    String bitName = null;
	    String numericName = null;
	    String decimalName = null;
	    String floatName = null;
	    
    	// Reset on each call so a value from an earlier connection does not carry over.
    	truncateLong = false;
		ResultSet typeInfo = dbmd.getTypeInfo();
		String dbName = dbmd.getDatabaseProductName();
	    while(typeInfo.next())
	    {
	    	String typeName = typeInfo.getString("TYPE_NAME");
	    	switch(typeInfo.getShort("DATA_TYPE"))
	    	{
	    		// Only the first name reported for each JDBC type is kept.
	    		case Types.VARCHAR:	if(varcharName == null) varcharName = typeName;
	    							break;
	    		case Types.TIMESTAMP:	if(timestampName == null) timestampName = typeName;
	    							break;
	    		// Also accepts the older timestamp type code, used only if no Types.TIMESTAMP
	    		// entry exists.
	    		case ODBC2_TIMESTAMP:	if(odbc2TimestampName == null) odbc2TimestampName = typeName;
	    							break;
	    		case Types.INTEGER: if(integerName == null) integerName = typeName;
	    							break;
	    		case Types.BIGINT:	if(bigintName == null) bigintName = typeName;
	    							break;
	    		case Types.BIT: 	if(bitName == null) bitName = typeName;
	    							break;
	    		case Types.NUMERIC: if(numericName == null) numericName = typeName;
	    							break;
	    		case Types.DECIMAL: if(decimalName == null) decimalName = typeName;
	    							break;
	    		case Types.DOUBLE: 	if(floatName == null) floatName = typeName;
	    							break;
	    	}
	    }

	    String varchar, bigint, integer, bit, timestamp;
	    // If this is MSEXCEL, override the built in ExportTable.VARCHAR name to TEXT
	    if(dbName.equals("EXCEL")) varchar = "text";
	    else if(varcharName != null) varchar = varcharName;
	    else
    	{
			String errName = 
				Resources.getResources("GeneralResources").getMLString("59");
    		throw new SQLException(errName);
    	}
	    
	    // For timestamps, fixed names are used for Oracle 9 and later and for MySQL. Otherwise the
	    // reported timestamp type is used, then the older code, and finally the string type.
	    if(dbName.equals("Oracle") && dbmd.getDatabaseMajorVersion() >= 9) timestamp = "TIMESTAMP";
	    else if(dbName.equals("MySQL")) timestamp = "datetime";
	    else if(timestampName != null) timestamp = timestampName;
	    else if(odbc2TimestampName != null) timestamp = odbc2TimestampName;
	    else timestamp = varcharName;
	    
	    // With no BIGINT type, the next wider type is used and truncateLong is set, so 64-bit
	    // values are written with setInt and capped.
	    if(bigintName != null) bigint = bigintName;
	    else if(integerName != null)
	    {
	    	bigint = integerName;
	    	truncateLong = true;
	    }
	    else if(numericName != null)
	    {
	    	bigint = numericName;
	    	truncateLong = true;
	    }
	    else if(decimalName != null)
	    {
	    	bigint = decimalName;
	    	truncateLong = true;
	    }
	    else if(floatName != null)
	    {
	    	bigint = floatName;
	    	truncateLong = true;
	    }
    	else
    	{
			String errName = 
				Resources.getResources("GeneralResources").getMLString("59");
    		throw new SQLException(errName);
    	}
	    
	    // Integer and bit columns fall back to the bigint type when the database reports no such
	    // type.
	    if(integerName != null) integer = integerName;
	    else integer = bigint;
	    
	    if(bitName != null) bit = bitName;
	    else bit = bigint;
	    
	    ExportTable.initAll(varchar, timestamp, bigint, integer, bit);
	    typeInfo.close();
	}

	/** 
	 * Escapes occurrences of e, "_" and "%" in k with e.
	 * No measures are taken to ensure that the escape is consistent. Any 
	 * inconsistency could result in an improper escaped String.
	 * @param k
	 * @param e 
	 * @return
	 */
	private String escapeName(String k, String e) {
		String s = escapeCharacter(k, e, e);
		s = escapeCharacter(s, e, SINGLE_MATCH);
		s = escapeCharacter(s, e, MULTIPLE_MATCH);
		return s;
	}

	/**
	 * Escape each occurrence of c in k with e.
	 * @param k
	 * @param e
	 * @param c
	 * @return
	 */
	private String escapeCharacter(String k, String e, String c) {
		// With an empty escape or target, k comes back unchanged.
		if(e.length() == 0 || c.length() == 0) return k;
		StringBuilder sb = new StringBuilder(k.length());
		int index = k.indexOf(c);
		int start = 0;
		while(index >= 0) {
			// With one-character e and c, e is inserted before each c, e.g. escaping '"' with '"'
			// turns a"b into a""b.
			sb.append(k.substring(start, (start + ((index + e.length())) -
					start - 1)));
			sb.append(e);
			sb.append(k.substring(start + ((index + e.length() - 
					start - 1)), index + 1));
			start = index + 1;
			index = k.indexOf(c, start);
		}
		if(start < k.length()) sb.append(k.substring(start, k.length()));
		return sb.toString();
	}

	/**
	 * Wraps a name in the current quote string and doubles any quote inside it, e.g. a"b becomes
	 * "a""b".
	 */
	private String quoteString(String table) {
		StringBuilder sb = new StringBuilder(table.length());
		sb.append(quote);
		sb.append(escapeCharacter(table, quote, quote));
		sb.append(quote);
		return sb.toString();
	}

}
