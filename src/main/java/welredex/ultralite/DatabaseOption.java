package welredex.ultralite;

import com.sybase.sqlanywhere.util.MessageText;

import java.sql.SQLException;

/**
 *   represents a database option in an ULTRALITE database.
 * <P>Use DatabaseOption instances to identify the defined option
 * at the database level.</P>
 */
public class DatabaseOption {
    
    /**
     * Indicates that the option is a string class.
     */
    public static final int OPT_TYPE_STRING     = 0x01;
    
    /**
     * Indicates that the option may be unset.
     */
    public static final int OPT_ALLOWS_UNSET    = 0x02;
     
    
    private String              _optionName;
    private String              _value;
    private int                 _flags;
    
    //
    // We need to be able to execute a query when we set the option
    // at this level.
    //
    private Database            _database;


    /**
     * Initializes a DatabaseOption instance.
     * @param database the parent database of this option
     * @param optionName name of the option
     * @param value the current value of the option
     * @param flags combination of OPT_TYPE_STRING and OPT_ALLOWS_UNSET
     */
    public DatabaseOption( Database database, String optionName, String value, int flags ) {
        _optionName = optionName;
        _value = value;
        _database = database;
        _flags = flags;
    }

    /**
     * Gets the name of the option.
     * @return the name of the option
     */
    public String getOptionName() {
        return _optionName;
    }

    /**
     * Gets the current value of this database option.
     * <P>If the option has no value, an empty string will be returned.</P>
     * @return the current value of this option
     */
    public String getOptionValue() {
        // Null and a value set to "" read the same, so callers cannot tell them apart here.
        if( _value == null )
            return "";

        return _value;
    }

    /**
     * Sets the value of this database option.
     * <P>A null value leaves a string option unset; a null value for a
     * non-string option sets it to 0.</P>
     * @param value the value to set the option to
     */
    public void setOptionValue( String value ) throws SQLException {
        ULConnection conn = _database.getULConnection();
        // The statement starts as "SET OPTION name = "; the value part is appended below according
        // to the flags.
        String option = MessageText.format( "SET OPTION {0} = ", new Object[]{ _optionName } );

        // For a string option the value is quoted by the database. A null value leaves nothing
        // after "=", which unsets the option.
        if( ( _flags & OPT_TYPE_STRING ) != 0 ) {
            if( value != null ) {
                option += _database.quoteString( value );
            }
        } else {
            // Other values are appended unquoted. Null becomes 0, giving "SET OPTION name = 0".
            if( value == null )
                option += "0";
            else
                option += MessageText.format( "{0}", new Object[]{ value } );
        }

        conn.executeUpdate( option, null );

        // The cached value changes only after the update succeeds; if it throws, the old value is
        // kept. After a null on a numeric option this holds null, so getOptionValue() returns ""
        // although the option was set to 0.
        _value = value;
    }
    
    /**
     * Determines if the option can be persited as Null.
     * <P>Some options can be Null and not set the option.</P>
     * @return true if the option may be Null.
     */
    public boolean isResettable( ) {
        // Taken only from the flags given to the constructor; the current value is not consulted.
        return ( _flags & OPT_ALLOWS_UNSET ) != 0;
    }
}
