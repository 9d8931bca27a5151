package welredex.ultralite;

import java.sql.SQLException;

/**
 *   provides a set of database objects returned from the server.
 * <P>The DatabaseObjectSet class provides access to a set of database
 * objects. Using DatabaseObjectSet instances, you can iterate over
 * a list of database objects.</P>
 * <P>Use the open() method to open a database object set. You can then
 * call next() and hasNext() until there are no more objects.</P>
 *
 * @see DatabaseObject database objects
 */
public abstract class DatabaseObjectSet {
    protected Database _database;
    protected SQLQuery _query;

    /**
     * Only subclasses read or set this flag.
     */
    protected boolean _isOpened;

    /**
     * Initializes a new DatabaseObjectSet instance.
     * @param database the parent database
     */
    public DatabaseObjectSet( Database database ) { 
        // A null database fails here with a NullPointerException, not later in open().
        _database = database; 
        // One query is created per set and kept for the life of the set; subclasses run their
        // statement on it.
        _query = database.createQuery();
    }
    
    /**
     * Gets the parent database.
     * @return the parent database
     */
    public Database getDatabase() { 
        return _database; 
    }

    /**
     * Opens the dataset.
     * @exception SQLException an error occurred opening the dataset. 
     */
    abstract public void open() throws SQLException;
    
    /**
     * Closes the dataset.
     */
    abstract public void close() throws SQLException;
    
	/**
	 * Determines if another object is available.
	 * @return true if there is another object.
	 */
    abstract public boolean hasNext() throws SQLException;
    
	/**
	 * Returns the next object in the set.
     * <P>A new instance will be returned each time.</P>
     * @return a new instance representing the next row in the database
	 */
    abstract public DatabaseObject next() throws SQLException;
    
}
