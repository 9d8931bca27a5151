/*
 * Opens a database connection from a logon source when run and keeps the result for getConnection,
 * leaving it null if connect returns null.
 */
package welredex.ml.monitor;

import com.sybase.asa.logon.LogonSource;

import java.sql.Connection;
import java.util.ArrayList;

class MainWindow$1ConnectingDialogClient implements Runnable {

	Connection _connection;
	private LogonSource _dbsrc;
	final MainWindow _mainWindow;

	MainWindow$1ConnectingDialogClient(MainWindow mainWindow, LogonSource dbsrc) {
		_mainWindow = mainWindow;
		_connection = null;
		_dbsrc = dbsrc;
	}

	public void run() {
		ArrayList errMgr = new ArrayList();

		Connection connection = this._dbsrc.connect(errMgr, null, null);

		if (connection != null) this._connection = connection;
		else this._connection = null;
	}

	/**
	 * Null before run sets a connection and after a failed connect.
	 */
	Connection getConnection() {
		return this._connection;
	}
}
