package welredex.ultralite;

import java.sql.SQLException;

/**
 *   represents a domain in a ULTRALITE database.
 * <P>Note that Domains are not represented in the java.sql interfaces.</P>
 * <P>Use Domain instances to identify the defined domains
 * at the database level.</P>
 */
public class Domain extends DatabaseObject {
    
    /**
     * NULL is permitted in columns of this domain.
     */
    public static final byte NULLS_YES       = 0;

    /**
     * NULL cannot be in columns of this domain.
     */
    public static final byte NULLS_NO        = 1;

    /**
     * The default handling is used.
     */
    public static final byte NULLS_DEFAULT   = 2;

    
    private short               _id;
    private String              _name;
    private String              _creator;
    
    /**
     * Initializes a new Domain instance.
     * @param database the parent database
     */
    public Domain( Database database ) {
        super( database );
    }

    /**
     * Gets the id of the domain.
     * @return the id of the domain
     */
    public short getId() { 
        // A 0 result means the domain is not loaded, not a real id.
        if( !_isLoaded )
            return 0;
        return _id; 
    }

    /**
     * Gets the name of the domain.
     * @return the name of the domain
     */
    public String getName() { 
        return _name; 
    }

    /**
     * Sets the name of the domain.
     * <P>This method may only be used before the domain
     *  has been loaded.
     * </P>
     * @param name the name of the domain
     */
    public void setName( String name ) { 
        // Once loaded the name is fixed and calls are silently ignored.
        if( _isLoaded )
            return;
        _name = name; 
    }

    /**
     * Gets the creator of the domain.
     * <P>If the creator is not known, null will be returned.</P>
     * @return the creator of the domain
     */
    public String getCreator() {
        return _creator;
    }
    
    /**
     * Loads the properties from the database.
     * @exception SQLException an error occurred loading the properties.
     */
    public void load() throws SQLException {
    }

    /**
     * Loads the properties from the database using the specified SQLQuery instance.
     * @param query an SQLQuery instance DatabaseObject set to a result set.
     * @exception SQLException an error occurred loading the properties.
     */
    public void load( SQLQuery query ) throws SQLException {
    }
    
    /**
     * Creates the domain in the database.
     * @exception SQLException an error occurred creating the domain.
     */
    public void create() throws SQLException {
    }

    /**
     * Sets the domain to modify mode.
     */
    public void beginModify() {
    }
    
    /**
     * Persists the properties of the domain to the parent database. 
     * @return true if the modifications have been persisted to the database.
     * @exception SQLException an error occurred modifying the domain.
     */
    public boolean doModify() throws SQLException {
        // Always false, so callers see nothing as persisted.
        return false;
    }

    /**
     * Cancels modify mode.
     */
    public void cancelModify() {
    }
    
    /**
     * Deletes the domain from the database.
     * @exception SQLException an error occurred deleting the domain.
     */
    public void delete() throws SQLException {
    }

    /**
     * Creates a DatabaseObject instance that is the duplicate of this instance.
     * <P>Note that this method does not create the duplicate in the database.
     * To create the duplicate in the database, use the create() method on
     * the duplicate object.</P>
     * @return a new DatabaseObject instance that is the duplicate of this instance.
     * @exception SQLException an error occurred cloning the domain.
     */
    public Domain duplicate() throws SQLException {
        // Only the database reference is carried over. Name and creator are not copied, so the
        // duplicate starts without a name.
        Domain domain = new Domain( _database );
        return domain;
    }

    /**
     * Returns the SQL script necessary to recreate this domain.
     * @return the SQL script necessary to recreate this domain.
     */
    public String getScript() throws SQLException {
        // Null tells callers there is no script for this domain.
        return null;
    }
}
