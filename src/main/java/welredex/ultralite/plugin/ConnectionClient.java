/*
 * Handles the OK press of a logon dialog: handleOK records the connection details from the logon
 * source and, only when built with doConnect, opens a connection. UltraLite sources get a fresh
 * connection name, each collected SQLWarning is shown, and a Database is built from the connection
 * with the entered and dynamic info merged. ASA sources take the handleASA path, which only
 * connects and shows warnings. Every call resets the stored results, and the getters return what
 * the latest call left.
 */
package welredex.ultralite.plugin;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.ASADatabaseSource;
import com.sybase.asa.logon.LogonDialogClient;
import com.sybase.asa.logon.LogonSource;
import com.sybase.asa.logon.UltraLiteConnectionInfo;

import welredex.ultralite.Database;
import welredex.ultralite.ULConnection;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;

//Callback function called when "Logon" button is pressed. It attempts a connection.
class ConnectionClient implements LogonDialogClient {

    /**
     * When false, pressing OK only captures the connection info and succeeds without connecting.
     */
    private boolean _doConnect;

    ConnectionClient(boolean doConnect) {
        _doConnect = doConnect;
    }

    public boolean handleOK(javax.swing.JDialog parentDialog, LogonSource source) {
        if (source instanceof ASADatabaseSource) {
            return handleASA(parentDialog, source);
        }
        // Starts true only when no connection is requested; with doConnect it becomes true only
        // after a Database is built.
        _isOK = !_doConnect;
        _connectionInfo = (UltraLiteConnectionInfo)source.getConnectionInfo();

        _connection = null;
        _database = null;
        if (_doConnect) {
            // source.connect fills this list with SQLWarning objects, which are shown one by one
            // only after a successful connect.
            ArrayList warningsCollector = new ArrayList();
            UltraLiteConnectionInfo dynamicConnectionInfo = new UltraLiteConnectionInfo();
            dynamicConnectionInfo.setConnectionName(Support.createConnectionName());
            _connection = source.connect(warningsCollector, dynamicConnectionInfo, null);
            if (_connection != null) {
                for (int i = 0, limit = warningsCollector.size(); i < limit; i++) {
                    SQLWarning warn = (SQLWarning)warningsCollector.get(i);
                    Support.showWarning(parentDialog, warn.toString());
                }
                // The merged info, built from the entered info plus the dynamic one with its
                // generated name, is what createDatabaseFromConnection receives.
                UltraLiteConnectionInfo mergedConnectionInfo = new UltraLiteConnectionInfo(_connectionInfo);
                mergedConnectionInfo.merge(dynamicConnectionInfo);
                _database = ULConnection.createDatabaseFromConnection(_connection, mergedConnectionInfo);
                // When no Database is built, the error is shown and the connection is closed,
                // ignoring any close failure, and _isOK stays false.
                if (_database == null) {
                    //Unlikely failure, but we can't ignore it.
                    Support.showError(Support.getString("ERRM_CANT_OBTAIN_DATABASE_INFO"));
                    try {
                        _connection.close();
                    } catch (SQLException e) {
                    }
                } else {
                    _isOK = true;
                }
            }
        }
        return _isOK;
    }

    private boolean handleASA(javax.swing.JDialog parentDialog, LogonSource source) {

        _isOK = !_doConnect;
        // Cleared so getConnectionInfo returns null after an ASA logon, and no Database is built
        // on this path.
        _connectionInfo = null;
        _asaConnectionInfo = (ASAConnectionInfo)source.getConnectionInfo();

        _connection = null;
        _database = null;
        if (_doConnect) {
            ArrayList warningsCollector = new ArrayList();
            ASAConnectionInfo dynamicConnectionInfo = new ASAConnectionInfo();
            dynamicConnectionInfo.connectionName = Support.createConnectionName();
            _connection = source.connect(warningsCollector, dynamicConnectionInfo, null);
            if (_connection != null) {
                for (int i = 0, limit = warningsCollector.size(); i < limit; i++) {
                    SQLWarning warn = (SQLWarning)warningsCollector.get(i);
                    Support.showWarning(parentDialog, warn.toString());
                }
                // For ASA, any non-null connection counts as success.
                _isOK = true;
            }
        }
        return _isOK;
    }

    /**
     * Getters are meant for after the dialog closes and reflect the most recent handleOK call.
     */
    UltraLiteConnectionInfo getConnectionInfo() {
        return _connectionInfo;
    }

    ASAConnectionInfo getASAConnectionInfo() {
        return _asaConnectionInfo;
    }

    Connection getConnection() {
        return _connection;
    }

    Database getDatabase() {
        return _database;
    }

    boolean isOK() {
        return _isOK;
    }

    /**
     * Results of the last handleOK call, reset at the start of each call.
     */
    private boolean _isOK;
    private UltraLiteConnectionInfo _connectionInfo;
    private ASAConnectionInfo _asaConnectionInfo;
    private Connection _connection;
    private Database _database;
}
