package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.util.FileLocator;
import com.sybase.util.Platform;

import java.io.File;

/**
 * Java side of the ulscutil native library. Every ul* wrapper returns false without calling native
 * code unless init has succeeded. Options go to the library as one string of name="value"; pairs
 * built with appendParm.
 */
public class NativeTools implements ToolsConstants {
    /**
     * Set only by init and read by fini and every wrapper. It is false until init runs and false
     * again after a failed init.
     */
    private static boolean _dll_loaded = false;

    /**
     * Loads and initializes the native library and returns true only after both System.load and
     * nativeInit complete without throwing. Any failure shows the ERRM_NO_SCJSERV message with the
     * library name or path and leaves the wrappers disabled.
     */
    static boolean init(String resDir) {
        // Get the full DLL name for the UltraLite tools library
        String dllName = Support.getQualifiedDLLName("ulscutil");

        // Throwable rather than Exception is caught because System.load reports a missing or
        // unloadable library with UnsatisfiedLinkError, which is an Error.
        try {
            // If not a Windows machine and the file locator is installed
            if ((Platform.isWindows() == false) &&
                (FileLocator.isInstalled())) {
                // Look up the DLL with the file locator
                File dllFile = FileLocator.find(dllName);
                // A null result is turned into the same UnsatisfiedLinkError that System.load
                // would raise, so a library the locator cannot find takes the one failure path
                // below.
                if (dllFile == null) {
                    // At this point dllName is still the bare qualified name, so the error message
                    // shows that name rather than a path.
                    throw new UnsatisfiedLinkError(dllName);
                } else {
                    // Load the DLL from the located path
                    dllName = dllFile.getPath();
                }
            }

            // Attempt to load the DLL
            System.load(dllName);
            // Initialize the DLL
            nativeInit();

        } catch (Throwable ex) {
            // Show an error message
            Support.showError(
                MessageText.format(Support.getString("ERRM_NO_SCJSERV"), new Object[] {dllName}));

            // Indicate that the DLL failed to load and initialize
            _dll_loaded = false;
            // Return failure
            return false;
        }

        // Indicate success
        _dll_loaded = true;
        // Return success
        return true;
    }

    /**
     * Does nothing when init never ran or failed, so callers can call it whatever init returned.
     */
    static void fini() {
        // Only finalize the DLL if it was loaded OK
        if (_dll_loaded) {
            // Shut down the native functionality
            nativeFini();
        }
    }

    /**
     * These values go through ulLoad unchanged as its "mode" parameter, matching the 0/1/2 list in
     * its javadoc.
     */
    static final int LOAD_MODE_DATA_ONLY   = 0;
    static final int LOAD_MODE_SCHEMA_ONLY = 1;
    static final int LOAD_MODE_BOTH        = 2;

    static final int UNLOAD_TO_SQL  = 1024;

    /**
    *    Appends a single parameter in the form name="value"; to the end of a
    *    parameter string. Nothing is appended if the value is null.
    *    
    *    @param  buffer       the buffer holding the current parameter string
    *    @param  parm_name    name of the parameter
    *    @param  parm_value   value of the parameter
    */
    private static void appendParm(StringBuffer buffer, String parm_name, String parm_value) {
        // The two-argument form always quotes the value, which keeps a value that contains ';'
        // together as one parameter.
        appendParm(buffer, parm_name, parm_value, true);
    }

    /**
    *    Appends a single parameter in the form name=value; to the end of a
    *    parameter string. Nothing is appended if the value is null.
    *    
    *    @param  buffer       the buffer holding the current parameter string
    *    @param  parm_name    name of the parameter
    *    @param  parm_value   value of the parameter
    *    @param  add_quotes   whether the value is enclosed in double quotes
    */
    private static void appendParm(StringBuffer buffer, String parm_name, String parm_value, boolean add_quotes) {
        // If the parameter value is not null
        if (parm_value != null) {
            // Append the parameter name
            buffer.append(parm_name);
            // Append the '='
            buffer.append("=");
            // Check to see if adding quotes
            if (add_quotes) {
                // The value is appended as given and nothing inside it is escaped.
                buffer.append("\"");
            }
            // Append the parameter value
            buffer.append(parm_value);
            // Check to see if adding quotes
            if (add_quotes) {
                buffer.append("\"");
            }
            // Append the ending ';'
            buffer.append(";");
        }
    }

    /**
    ** Creates a new blank UltraLite database.
    **
    ** @param connUrl the connection parameters of the database to create.
    ** @param create_parms the initial creation parameters.
    ** @param caseSensitive <code>true</code> if the database supports case sensitivity; <code>false</code> if not.
    ** @param databaseID the database ID; not set if negative.
    ** @param collationName the collation.
    ** @param dateFormat the date format
    ** @param dateOrder the date order preference of the database
    ** @param nearestCentury the nearest_century used to interpret a two-digit year
    ** @param precision precision of the decimal data type
    ** @param scale the scale of the decimal data type
    ** @param timeFormat  the time format
    ** @param timestampFormat the timestamp format
    ** @param timestampTZFormat the format for timestamp with time zone
    ** @param timestampIncrement microseconds per a tick
    */
    static boolean ulCreate(long sqlca,
                            Object dbconn,
                            String connUrl,
                            String create_parms,
                            boolean caseSensitive,
                            long databaseID,
                            String collationName,
                            String certificateFileName,
                            String identityFileName,
                            String identityPassword,
                            String dateFormat,
                            String dateOrder,
                            String nearestCentury,
                            String precision,
                            String scale,
                            String timeFormat,
                            String timestampFormat,
                            String timestampTZFormat,
                            int    timestampIncrement) {
        // Check to see whether or not the DLL is loaded
        if (_dll_loaded) {
            // Create application parameters
            StringBuffer app_parms = new StringBuffer();
            // Create creation parameters
            StringBuffer create_parms_buffer = new StringBuffer();
            
            // Append all create parameters
            create_parms_buffer.append(create_parms);
            
            // Check to see if the database is case-sensitive
            if (caseSensitive) {
                // Nested parameters are added without quotes, so the only double quotes are the
                // outer pair added when the whole list becomes create_parms. Null settings are
                // skipped, but timestamp_increment is always sent because an int never gives a
                // null string. For example, "page_size=4096;checksum_level=0;max_hash_size=4;"
                // with caseSensitive true and every format null becomes
                // create_parms="page_size=4096;checksum_level=0;max_hash_size=4;case=respect;timestamp_increment=1;";.
                // The incoming create_parms must be empty or end with ';' so this first pair stays
                // separate. A null one is appended as the text "null".
                appendParm(create_parms_buffer, "case", "respect", false);
            } else {
                // Case is always sent explicitly, so the library default never applies.
                appendParm(create_parms_buffer, "case", "ignore", false);
            }

            // Append the date format
            appendParm(create_parms_buffer, "date_format", dateFormat, false);
            // Append the date order
            appendParm(create_parms_buffer, "date_order", dateOrder, false);
            // Append the nearest century
            appendParm(create_parms_buffer, "nearest_century", nearestCentury, false);
            // Append the precision of the decimal data type
            appendParm(create_parms_buffer, "precision", precision, false);
            // Append the scale of the decimal data type
            appendParm(create_parms_buffer, "scale", scale, false);
            // Append the time format
            appendParm(create_parms_buffer, "time_format", timeFormat, false);
            // Append the timestamp format
            appendParm(create_parms_buffer, "timestamp_format", timestampFormat, false);
            // Append the timestamp with time zone format
            appendParm(create_parms_buffer, "timestamp_with_time_zone_format", timestampTZFormat, false);
            // Append the timestamp precision request, based
            // on a specified microseconds-per-a-tick
            appendParm(create_parms_buffer, "timestamp_increment", String.valueOf(timestampIncrement), false);

            // Append all create parameters
            appendParm(app_parms, "create_parms", create_parms_buffer.toString());
            
            // Check to see if a database ID is requested to be set
            if (databaseID >= 0) {
                // Append the database ID
                appendParm(app_parms, "database_id", String.valueOf(databaseID));
            }
            // Append the collation
            appendParm(app_parms, "collation", collationName);
            
            // If a certificate file name is specified
            if (certificateFileName != null) {
                // Append the certificate file name
                appendParm(app_parms, "cert_fname", certificateFileName);
            }
            // If an identity file name is specified
            if (identityFileName != null) {
                // Append the identity file name
                appendParm(app_parms, "identity_fname", identityFileName);
            }
            // If an identity file's password is specified
            if (identityPassword != null) {
                // Append the password for the identity file
                appendParm(app_parms, "identity_pwd", identityPassword);
            }
            
            // Attempt to create the new database
            return nativeULCreate(dbconn, connUrl, app_parms.toString());
        }
        // Reached only when the library is not loaded. The false result looks the same as a failed
        // native create.
        return false;
    }

    /**
    *    Loads a schema and/or data into an UltraLite database.
    *    
    *    @param  sqlca             SQLCA address
    *    @param  dbconn            database connection object
    *    @param  connect_parms     connection parameters for the UltraLite database
    *                              which is to be loaded
    *    @param  xml_file          the XML file to load from
    *    @param  directory         the directory to load from
    *    @param  load_mode         the load mode
    *                                0 = data only
    *                                1 = schema only
    *                                2 = both
    *    @param  existing_db       whether the database already exists
    *    @param  insert_for_upload whether inserted rows are marked for upload
    *    @param  database_id       the database ID; not set if negative
    *    @param  certificate       name of the certificate for authentication
    *    @param  identity          name of the identity file for authentication
    *    @param  password          password for identity file authentication
    *
    */
    static boolean ulLoad(long    sqlca,
                          Object  dbconn,
                          String  connect_parms,
                          String  xml_file,
                          String  directory,
                          int     load_mode,
                          boolean existing_db,
                          boolean insert_for_upload,
                          long    database_id,
                          String  certificate,
                          String  identity,
                          String  password) {
        // Check to see whether or not the DLL is loaded
        if (_dll_loaded) {
            // Create application parameters
            StringBuffer app_parms = new StringBuffer();
    
            // Append the XML file to the parameters
            appendParm(app_parms, "xml_file", xml_file);
            // Append the directory to the parameters
            appendParm(app_parms, "directory", directory);
            // Append the load mode to the parameters
            appendParm(app_parms, "mode", String.valueOf(load_mode));
            // If the database exists
            if (existing_db) {
                // Set the existing_db flag to true
                appendParm(app_parms, "existing_db", "1");
            } else {
                // Set the existing_db flag to false
                appendParm(app_parms, "existing_db", "0");
            }
            // If inserted rows are to be uploaded
            if (insert_for_upload) {
                // Set the insert_for_upload flag to true
                appendParm(app_parms, "insert_for_upload", "1");
            } else {
                // Set the insert_for_upload flag to false
                appendParm(app_parms, "insert_for_upload", "0");
            }

            // Check to see if a database ID is requested to be set
            if (database_id >= 0) {
                // Append the database ID
                appendParm(app_parms, "database_id", String.valueOf(database_id));
            }

            // Append the certificate file name
            appendParm(app_parms, "cert_fname", certificate);
            // Append the identity file name
            appendParm(app_parms, "identity_fname", identity);
            // Append the identity password
            appendParm(app_parms, "identity_pwd", password);
    
            // Load the UltraLite database
            return nativeULLoad(dbconn, connect_parms, app_parms.toString());
        }
        // Not loaded, so nothing is sent. When the library is loaded, existing_db and
        // insert_for_upload are always sent as "1" or "0", and database_id only when it is not
        // negative.
        return false;
    }

    /**
    *    Extracts the schema and data from an UltraLite database.
    *    
    *    @param  sqlca              SQLCA address
    *    @param  dbconn             database connection object
    *    @param  blob_threshold     the BLOB size threshold
    *    @param  blob_dir           directory to extract the BLOB values to
    *    @param  connect_parms      connection parameters for the UltraLite database
    *                               to extract
    *    @param  extraction_mode    the extraction mode
    *    @param  table_name         a list of tables to extract
    *    @param  DML_parms          not used
    *    @param  DML_name           the file to extract to
    *
    */
    static boolean ulUnload(long    sqlca,
                            Object  dbconn,
                            int     blob_threshold,
                            String  blob_dir,
                            String  connect_parms,
                            int     extraction_mode,
                            String  table_name,
                            boolean DML_parms,
                            String  DML_name) {
        // Check to see whether or not the DLL is loaded
        if (_dll_loaded) {
            // Create application parameters
            StringBuffer app_parms = new StringBuffer();
    
            // Append the BLOB threshold to the parameters
            appendParm(app_parms, "blob_size", String.valueOf(blob_threshold));
            // Append the directory to the parameters
            appendParm(app_parms, "blob_directory", blob_dir);
            // Append the extraction mode to the parameters
            appendParm(app_parms, "mode", String.valueOf(extraction_mode));
            // Append the table list to the parameters
            appendParm(app_parms, "tables", table_name);
            // Append the DML file name to the parameters
            appendParm(app_parms, "reload_file", DML_name);

            // Extract the UltraLite database
            return nativeULUnload(dbconn, connect_parms, app_parms.toString());
        }
        // Not loaded. When the library is loaded, blob_size and mode are always sent and tables
        // and reload_file only when non-null. The DML_parms flag is not put into the string.
        return false;
    }

    /**
    *  Validates that an UltraLite connect string is a valid, loaded UltraLite database.
    *  
    *  @param   sqlca     SQLCA address
    *  @param   dbconn    database connection object
    *  @param   conn_str  connection string that specifies the UltraLite database
    *
    *  @return  <code>true</code> if successful, else <code>false</code>.
    */
    static boolean ulValid(long sqlca, Object dbconn, String conn_str) {
        // Check to see whether or not the DLL is loaded
        if (_dll_loaded) {
            // Validation passes no extra options, only an empty parameter string.
            return nativeULValid(dbconn, conn_str, "");
        }
        // Not loaded, so the database is reported as not valid.
        return false;
    }

    /**
    *    Synchronizes an UltraLite database using a profile.
    *    
    *    @param  sqlca              SQLCA address
    *    @param  dbconn             database connection object
    *    @param  connect_parms      connection parameters for the UltraLite database
    *    @param  profile_name       name of the synchronization profile
    *    @param  sync_parms         string to use for the synchronization parameters
    *
    */
    static boolean ulSync(long    sqlca,
                          Object  dbconn,
                          String  connect_parms,
                          String  profile_name,
                          String  sync_parms) {
        // Check to see whether or not the DLL is loaded
        if (_dll_loaded) {
            // Create application parameters
            StringBuffer app_parms = new StringBuffer();
    
            // Append the profile name
            appendParm(app_parms, "profile", profile_name);
            // Append the synchronization parameters
            appendParm(app_parms, "sync_parms", sync_parms);

            // Synchronize the UltraLite database
            return nativeULSync(dbconn, connect_parms, app_parms.toString());
        }
        // Not loaded. When it is, profile and sync_parms are each sent only when non-null.
        return false;
    }

    /**
    *    Initializes an UltraLite database from a SQL Anywhere database.
    *    
    *    @param  sqlca             SQLCA address
    *    @param  dbconn            database connection object
    *    @param  connect_parms     connection parameters for the UltraLite database
    *    @param  scjserv_parms     connection parameters of the SQL Anywhere database
    *    @param  schema_publication   publications defining the schema
    *    @param  sync_publication  publications used for synchronization
    *    @param  excluded_tables   tables to exclude
    *    @param  create_parms      creation parameters used when creating the
    *                              UltraLite database
    *    @param  certificate       name of the certificate for authentication
    *    @param  identity          name of the identity file for authentication
    *    @param  password          password for identity file authentication
    *
    */
    static boolean ulInit(long    sqlca,
                          Object  dbconn,
                          String  connect_parms,
                          String  scjserv_parms,
                          String  schema_publication,
                          String  sync_publication,
                          String  excluded_tables,
                          String  create_parms,
                          String  certificate,
                          String  identity,
                          String  password) {
        // Check to see whether or not the DLL is loaded
        if (_dll_loaded) {
            // Create application parameters
            StringBuffer app_parms = new StringBuffer();
    
            // Append the connection parameters
            appendParm(app_parms, "asa_connection", scjserv_parms);
            // Append the schema publications
            appendParm(app_parms, "schema_pubs", schema_publication);
            // Append the synchronization publications
            appendParm(app_parms, "sync_pubs", sync_publication);
            // Append the excluded tables
            appendParm(app_parms, "excluded_tables", excluded_tables);
            // Append the create parameters
            appendParm(app_parms, "create_parms", create_parms);
            // Append the certificate file name
            appendParm(app_parms, "cert_fname", certificate);
            // Append the identity file name
            appendParm(app_parms, "identity_fname", identity);
            // Append the identity password
            appendParm(app_parms, "identity_pwd", password);

            // Initialize the UltraLite database
            return nativeULInit(dbconn, connect_parms, app_parms.toString());
        }
        // Not loaded. When it is, every option is optional and skipped when null. The SQL Anywhere
        // side is passed as asa_connection.
        return false;
    }

    /**
    *    Deletes an UltraLite database.
    *    
    *    @param  connect_parms  connection parameters for the UltraLite database to erase
    *
    */
    static boolean ulErase(String  connect_parms) {
        // Check to see whether or not the DLL is loaded
        if (_dll_loaded) {
            // Erase the UltraLite database
            return nativeULErase(connect_parms);
        }
        // Not loaded. Erase takes only the connect string, with no connection object or options.
        return false;
    }

    /**
    *  Extracts an UltraLite database to a reload file.
    */
    static boolean ulUnloadOld(long    sqlca,
                               Object  dbconn,
                               String  connUrl,
                               String  relFileName) {
        // Check to see whether or not the DLL is loaded
        if (_dll_loaded) {
            // Create application parameters
            StringBuffer app_parms = new StringBuffer();
    
            // Append the DML file name to the parameters
            appendParm(app_parms, "reload_file", relFileName);

            // Extract the UltraLite database
            return nativeULUnloadOld(dbconn, connUrl, app_parms.toString());
        }
        // Not loaded. When it is, reload_file is the only option sent.
        return false;
    }

    ////////////////////////////////////////////////////////////////////////////////

    public static native boolean nativeULCreate(Object dbconn, String database_name,  String app_parms);
    /**
     * Implemented in ulscutil. These are public, so a direct call skips the _dll_loaded check.
     * Before the library is loaded such a call throws UnsatisfiedLinkError instead of returning
     * false.
     */
    public static native boolean nativeULLoad(Object dbconn,   String connect_parms, String app_parms);
    public static native boolean nativeULUnload(Object dbconn, String connect_parms, String app_parms);
    public static native boolean nativeULValid(Object dbconn,  String connect_parms, String app_parms);
    public static native boolean nativeULSync(Object dbconn,   String connect_parms, String app_parms);
    public static native boolean nativeULInit(Object dbconn,   String connect_parms, String app_parms);
    public static native boolean nativeULErase(String connect_parms);
    public static native boolean nativeULUnloadOld(Object dbconn, String connect_parms, String app_parms);

    /**
     * nativeInit is called once, by init, right after System.load. nativeFini is called only from
     * fini and only when init succeeded.
     */
    public static native boolean nativeInit();
    public static native void    nativeFini();
}
