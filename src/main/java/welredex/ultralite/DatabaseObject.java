package welredex.ultralite;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The base class for objects that provide ULTRALITE database objects.
 * <P>The DatabaseObject class provides a view into database objects such
 * as tables, indexes, and domains. Using DatabaseObject instances,
 * you can examine database definitions and manipulate them.</P>
 * <P>DatabaseObject instances can be retrieved
 * from DatabaseObjectSet instances,
 * which return sets of objects.
 * All objects that derive from DatabaseObject provide methods to set
 * properties of the object
 * and a doModify() method to make persistent any changes that have been made.
 * </P>
 * <P>All objects provide
 * createQuery(), prepareStatement(), createStatement() and execute()
 * to execute SQL against the 
 * underlying database.</P>
 *
 * @see Index indexes and constraints
 * @see Domain domains
 * @see DatabaseObjectSet object sets
 */
 
public abstract class DatabaseObject {
    /**
     * The parent database. Every helper below passes its call to it, so it must be non-null before
     * any of them is used.
     */
    protected Database                  _database;
    /**
     * Subclasses set this once properties come from the database; nothing in this class sets it.
     * Getters and guarded setters in subclasses branch on it.
     */
    protected boolean                   _isLoaded;
    
    /**
     * Initializes a new DatabaseObject instance.
     * @param database the parent database
     */
    public DatabaseObject( Database database ) {
        // Subclass field initializers run after this assignment, so they can already read the
        // database (Index reads its default max hash size this way).
        _database = database;   
    }

    /**
     * Gets the parent database.
     * @return the parent database
     */
    public Database getDatabase() { 
        return _database; 
    }

    /**
     * Sets the parent database.
     * <P>This method is used for special circumstances of setting
     * the database to a different instance. By default, a DatabaseObject
     * instance returned from a DatabaseObjectSet instance will contain
     * the DatabaseObjectSet's database. DatabaseObjects that are created
     * with duplicate() will also use the same instance of database.
     * To change the database to a different instance 
     * (for instance when copying from
     * one database to another), use setDatabase().</P>
     * @param  database    the new parent of this database object
     */
     public void setDatabase( Database database ) {
         // Only the reference changes. The loaded flag and the properties are kept, so a later
         // create() or execute() runs against the new database.
         _database = database;
     }
     
    /**
     * Determines if the object instance has been loaded from the database.
     * <P>The method returns false before
     * the object is loaded from the database.
     * @return true if the object has been loaded from the database.
     */
    public boolean isLoaded() { 
        // Objects built with setters or duplicate() report false until load() or create() has run
        // on them.
        return _isLoaded; 
    }
    
    /**
     * Loads the properties from the database.
     * @exception SQLException an error occurred loading the properties.
     */
    abstract public void load() throws SQLException;

    /**
     * Loads the properties from the database using the specified SQLQuery instance.
     * <P>This method is provided for performance optimization reasons. It is far
     * faster to retrieve all object sets with a minimal number of queries rather
     * than for each object.</P>
     * @param query an SQLQuery instance DatabaseObject set to a result set.
     * @exception SQLException an error occurred loading the properties.
     */
    abstract public void load( SQLQuery query ) throws SQLException;
    
    /**
     * Persists the properties to the database.
     * <P>This method is used internally to execute the DDL for this object.</P>
     * <P>This method does not automatically commit transactions.
     * If modifications involve DDL queries, the user will need to commit.</P>
     * @exception SQLException an error occurred creating the object.
     */
    abstract public void create() throws SQLException;

    /**
     * Sets the object to modify mode.
     */
    abstract public void beginModify();
    
    /**
     * Persists the properties to the parent database. 
     * <P>This method will return true if the 
     * changes have been persisted to the database. This method will return
     * false if no properties have been modified or if the object
     * has not been persisted to the database.</P>
     * <P>This method does not automatically commit transactions.
     * If modifications involve DDL queries, the user will need to commit.</P>
     * @return true if the modifications have been persisted to the database.
     * @exception SQLException an error occurred modifying the object.
     */
    abstract public boolean doModify() throws SQLException;

    /**
     * Reverts the object to its properties in the parent database.
     */
    abstract public void cancelModify();
    
    /**
     * Deletes this object from the database.
     * <P>This method does not automatically commit transactions.
     * If modifications involve DDL queries, the user will need to commit.</P>
     * @exception SQLException an error occurred deleting the object.
     */
    abstract public void delete() throws SQLException;

    /**
     * Creates a DatabaseObject instance that is the duplicate of this instance.
     * <P>Note that this method does not create the duplicate in the database.
     * To create the duplicate in the database, use the create() method on
     * the duplicate object.</P>
     * @return a new DatabaseObject instance that is the duplicate of this instance.
     * @exception SQLException an error occurred cloning the object.
     */
    abstract public DatabaseObject duplicate() throws SQLException;

    /**
     * Returns the SQL script necessary to recreate this database object.
     * @return the SQL script necessary to recreate this database object.
     */
    abstract public String getScript() throws SQLException;

    /**
     * Prepares the specified identifier using the parent database.
     * <P>To quote identifiers regardless of their content, use quoteIdentifier().</p>
     * @param  identifier     the identifier to prepare
     * @return the prepared identifier
     * @see    #quoteIdentifier
     * @see    #prepareString
     */
     public String prepareIdentifier( String identifier ) {
         // This helper and the three quoting helpers below use the database set at call time, so
         // their output follows any later setDatabase().
         return _database.prepareIdentifier( identifier ); 
     }
     
    /**
     * Prepares the specified string using the parent database.
     * <P>This method prepares the string for being used as a
     * value in an SQL string. To quote any
     * identifiers (such as table names or column names), use quoteIdentifier().</p>
     * @param  str     string to prepare 
     * @return the prepared string
     * @see   #prepareIdentifier
     * @see   #quoteString
     */
     public String prepareString( String str ) {
         return _database.prepareString( str ); 
     }
     
    /**
     * Quotes the specified identifier using the parent database.
     * @param  identifier     the identifier to quote
     * @return the quoted identifier     
     */
     public String quoteIdentifier( String identifier ) {
         return _database.quoteIdentifier( identifier ); 
     }

    /**
     * Quotes the specified string using the parent database.
     * @param  str     the string to quote
     * @return the quoted string
     * @see   #quoteIdentifier
     * @see   #prepareString
     */
     public String quoteString( String str ) {
         return _database.quoteString( str ); 
     }
       
    /**
     * Create a new SQLQuery instance bound to this connection.
     * <P>
     * This method is provided for convenience so objects
	 * need not import the Database class.
	 * </P>
     * @return SQLQuery instance bound to this connection
     * @see   #prepareStatement
     * @see   #createStatement
     */
    public SQLQuery createQuery() {
        // Each call yields a new query that the caller must close, as Index.load() does in a
        // finally block.
        return _database.createQuery();
    }

    /**
     * Create a new Statement instance bound to this connection.
     * <P>This method is provided for convenience so objects
	 * need not import the Database class.
	 * </P>
     * @return Statement instance bound to this connection
     * @see   #prepareStatement
     * @see   #createQuery
     */
    public Statement createStatement() throws SQLException {
        // The returned Statement belongs to the caller, who must close it.
        return _database.createStatement();
    }
    /**
     * Create a new PreparedStatement instance bound to this connection.
     * <P>This method is provided for convenience so objects
	 * need not import the Database class.
	 * </P>
     * @return PreparedStatement instance bound to this connection
     * @see   #createStatement
     * @see   #createQuery
     */
    public PreparedStatement prepareStatement( String statement ) throws SQLException {
        // The returned PreparedStatement belongs to the caller, who must close it.
        return _database.prepareStatement( statement );
    }
        
    /**
     * Checks the specified SQL statement using the parent database.
     * @param  query    the SQL statement to check
     * @return the result of the syntax check
     */
    public String checkSyntax( String query ) {
        return _database.checkSyntax( query );
    }

    /**
     * Executes the specified SQL statement.
     * <P>This method uses the same connection as this object.
     * Use this method if you do not need to fetch rows of information.</P>
     * @param  query    the SQL statement to execute
     * @return the result of the execution
     * @see #execute(String,Statement)
     */
    public int execute( final String query ) throws SQLException {
        // No commit follows, so DDL run here stays in the open transaction until the caller
        // commits.
        return _database.execute( query );
    }
        
        
    /**
     * Executes the specified SQL statement on the specified Statement instance.
     * <P>This method uses the same connection as this object.
     * Use this method if you do not need to fetch rows of information.</P>
     * @param  query     the SQL statement to execute
     * @param  statement the Statement object to use to execute the statement
     * @return the result of the execution
     * @see #execute(String)
     */
    public int execute( final String query, final Statement statement ) throws SQLException {
        return _database.execute( query, statement );
    }
        
	
    /**
     * Executes the specified SQL statement followed by a commit.
     * <P>This method uses the same connection as this object.
     * Use this method if you do not need to fetch rows of information.</P>
     * @param  query     the SQL statement to execute
     * @see #execute(String)
     */
    public void executeWithCommit( final String query ) throws SQLException {
        _database.executeWithCommit(query);
    }
	
}
