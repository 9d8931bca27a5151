package welredex.ml.monitor;

import java.sql.Connection;

/**
 * Specialized Thread class which exports the current document
 * to a Connection.
 */
class DbExportThread extends Thread {

    /**
     * DatabaseExchange keeps per-export state (quote string, truncateLong), so each thread uses
     * its own instance.
     */
    protected DatabaseExchange _format = new DatabaseExchange();	// Formatter for driver
    
    // MLStatus dependent variables
    protected Connection _connection;
    protected MLStatus _status;
    protected MLStatusFormatListener _listener;
    protected boolean _removeExisting;

    protected String _masterName;
    protected String _detailsName;
    protected String _diagsName;
    
    /**
     * Constructor
     * @param connection Connection to write.
     * @param status The MLStatus object to export.
     * @param listener The MLStatusFormatListener which monitors this export.
     * @param removeExisting True if a previous table should be deleted first.
     */
    DbExportThread(Connection connection,
    	MLStatus status,
    	MLStatusFormatListener listener,
    	boolean removeExisting,
    	String master, 
    	String details, 
    	String diags)
    {
    	_connection = connection;
    	_status = status;
    	_listener = listener;    	
    	_masterName = master;
    	_detailsName = details;
    	_diagsName = diags;
    	_removeExisting = removeExisting;
        
        // Set this thread's name
        this.setName("DbExportThread");    
    }
    
    /**
     * The whole export runs on this thread, and results reach the listener through statusCompleted
     * or statusFailed. The connection is not closed here.
     */
    public void run() {
        _format.export(_connection, _status, _listener, _removeExisting, _masterName, _detailsName, _diagsName);
    }
}
