package welredex.ultralite.plugin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;

import welredex.ultralite.Database;

import javax.swing.JDialog;

/**
 * Manages the "selected database" state of a particular wizard. The selected
 * database may be a new database, an existing unconnected database, or an
 * existing connected database. This class encapsulates the differences
 * between those three variants.
 */

class CommonWizExistingDatabase
{

    /** Constant specifying that the database is a new one. */
    public static final int TYPE_NEW_DATABASE = 0;
    
    /**
     * Constant specifying that this is an existing database that is not
     * currently connected. 
     */
    public static final int TYPE_UNCONNECTED = 1;
    
    /**
     * Constant specifying that this is an existing database that is
     * currently connected.
     */
    public static final int TYPE_CONNECTED = 2;

    /** Constructor. */
    public CommonWizExistingDatabase()
    {
        stayConnected = false;
    }

    /**
     * Constructor
     * 
     * @param con tells whether the connection passed in should stay connected 
     *        or not.
     */
    public CommonWizExistingDatabase(boolean con)
    {
        stayConnected = con;
    }

    /**
     * @return true if this is a new database, false otherwise.
     */
    public boolean isNewDatabase()
    {
        return dbType == TYPE_NEW_DATABASE;
    }

    /**
     * @return true if the selected database is a connected one, false 
     *         otherwise.
     */
    public boolean isConnectedDatabase()
    {
        return dbType == TYPE_CONNECTED;
    }

    /**
     * Gets the database.
     * 
     * @return the selected database, or null if none is held
     */
    Database getDatabase()
    {        
        return _database;
    }

    /**
     * Should be called at the beginning of the process where the database is 
     * deployed.
     * 
     * @param parent parent dialog
     */    
    public void beginDeploy(JDialog parent)
    {
        // The reference is dropped here without disconnecting. endDeploy() restores it only for
        // the unconnected type.
        _database = null;
    }

    /**
     * Should be called at the end of the process where the database is 
     * deployed.
     * 
     * @param parent parent dialog
     * @param success whether the deployment was successful
     * @param dbstr Name of the database specified with location
     */
    public void endDeploy(JDialog parent, boolean success,String dbstr)
    {
        // Reconnecting happens only for an existing unconnected database and only after a
        // successful deploy. In every other case _database stays as beginDeploy() left it.
        if (dbType == TYPE_UNCONNECTED && success)
        {
            // A null dbstr keeps the database name already stored in connectionInfo.
            if (dbstr != null)
            {
                connectionInfo.setDatabaseName(dbstr);
            }
            // The fourth argument is the inverse of stayConnected.
            _database = Support.connect(parent, connectionInfo, false,
                    !stayConnected, null);
        }
    }

    /**
     * Get the connection string for the selected database. The method
     * returns null if no database has been set or after release() is called.
     * 
     * @return the connection string used to connect to the database.  
     */
    public String getConnectionString()
    {
        return conStr;
    }

    /**
     * Indicates that there is a new database deployed.
     * 
     * @param parent parent dialog
     */
    public void setNewDatabase(JDialog parent)
    {
        release(parent);
        dbType = TYPE_NEW_DATABASE;
    }

    /**
     * Indicates that there is a new connected database deployed.
     * 
     * @param parent parent dialog
     * @param database the deployed database
     */
    public void setConnected(JDialog parent, Database database)
    {
        // Releasing first disconnects any unconnected database still held and resets every field
        // before the new state is recorded.
        release(parent);
        databaseFileName = database.getFileName();
        _database = database;
        dbType = TYPE_CONNECTED;
        // The connection string is taken from the live connection rather than built from
        // connection info.
        conStr = _database.getULConnection().getNativeURL();
    }

    /**
     * Indicates that an existing database is selected that should not be
     * treated as connected. If the connection should stay open, the database
     * is kept; otherwise it is disconnected.
     * 
     * @param parent parent dialog
     * @param database the selected database
     * @param connectionInfo connection info used for connecting to the
     *        database
     */
    public void setUnconnected(JDialog parent, Database database, 
    UltraLiteConnectionInfo connectionInfo)
    {
        // Reselecting the same database skips release(), so it is not disconnected before being
        // kept or disconnected below.
        if (database != _database)
        {
            release(parent);
        }

        this.connectionInfo = connectionInfo;
        databaseFileName = database.getFileName();
        // This depends on the assignment above, since it builds the string from the new connection
        // info.
        conStr = this.connectionInfo.getNativeURL(database.getName());
        
        if (stayConnected)
        {
            _database = database;
        }
        else
        {
            Support.disconnect(parent, database, false, false);
        }

        dbType = TYPE_UNCONNECTED;
    }

    /**
     * Releases resources and resets all data when this object no longer 
     * needed.
     * 
     * @param parent parent dialog
     */
    public void release(JDialog parent)
    {
        // Only the unconnected type is disconnected here. A database given to setConnected() is
        // left open.
        if (dbType == TYPE_UNCONNECTED && _database != null)
        {
            Support.disconnect(parent, _database, false, false);
        }
        
        dbType = TYPE_NEW_DATABASE;
        databaseFileName = null;
        _database = null;
        connectionInfo = null;
        conStr = null;
    }
    
    /** The type of database: one of the TYPE_ constants. */
    private int dbType = TYPE_NEW_DATABASE;

    /** The database file name. */
    String databaseFileName;
        
    /** The selected database, if any. */
    private Database _database;

    /** Connection info for connecting with the database. */
    UltraLiteConnectionInfo connectionInfo;
    
    /** A flag to indicate whether a new connection should stay open. */
    private boolean stayConnected;
    
    /** The connection string used for the selected database. */
    private String conStr;
}
