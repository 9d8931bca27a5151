package welredex.ultralite.plugin;

import welredex.ultralite.Database;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The main panel that displays details about a database in its SQL Viewer tab.
 */
class DatabasePage extends JPanel 
{
    Database        _database;
    DBSQLViewer     _viewer;
    
    /**
     *  Constructor.
     */
    DatabasePage(Database database) {
        this._database = database;
        setLayout(new BorderLayout());
        // The viewer is tied to the database connection that exists when the page is created.
        _viewer = new DBSQLViewer(database.getULConnection());
        this.add(_viewer);
    }

    /**
     *  Gets the title of the page.
     *
     *  @return The database name.
     */
    String getTitle() {
        return this._database.getName();
    }

    /**
     *  Gets the database associated with this page.
     *
     *  @return The database.
     */
    Database getDatabase() {
        return this._database;
    }
    
    /*!
     *  Add statement to this database's SQL viewer.
     *
     *  @param statement The statement to add.
     */
    void addStatement(String statement) {
        // After releaseResources the viewer is null, so later statements are silently dropped.
        if (_viewer != null) {
            _viewer.traceSQL(statement, null, false, false);
        }
    }
    
    /*!
     *  Releases resources.
     */
    void releaseResources() {
        _database = null;
        // The guard makes a second call skip the viewer instead of failing.
        if (_viewer != null) {
            _viewer.releaseResources();
            _viewer = null;
        }
    }
}
