package welredex.ultralite.plugin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;

/**
 * Holds the settings for a new database. checkForDefaults nulls the settings that match a default
 * so they can be left out. The build methods turn the fields into the connect string and the
 * create option list.
 */
abstract class NewDatabaseParameters extends UtilityMessagesSource {

    protected NewDatabaseParameters(String util) {
        super(util);
    }

    @Override
    abstract boolean doUtil(Object dbcon);

    /**
    ** DB File Name.
    */
    String    databaseFileName;

    /**
    ** Whether or not to encrypt.
    */
    boolean   encrypt = false;

    /**
    ** Encryption key.
    */
    String    encryptionKey = null;

    /**
    ** Algorithm to use
    */
    int       encryptionAlgorithm = 0;

    /**
    ** Page size.
    */
    int       pageSize = 4096;

    /**
    ** Checksumming.
    */
    String    checksumLevel = "0";

    /**
    ** Max hash size.
    */
    int       maxHashSize = 4;

    /**
    ** Case-sensitive values flag.
    */
    boolean   caseSensitiveValues = false;

    /**
    ** Name of the collation.
    */
    String    collationName = null;

    /**
    **    Use UTF8 encoding.
    */
    boolean    useUTF8CharSet = true;

    /**
    ** Database ID.
    */
    long      databaseID = -1;

    /**
    ** Certificate file name.
    */
    String    certificateFileName = null;

    /**
    ** Identity file name.
    */
    String    identityFileName = null;

    /**
    ** Identity file's password.
    */
    String    identityPassword = null;

    /**
    ** Date format timestamp information.
    */
    String dateFormat        = "YYYY-MM-DD";
    /**
     * These starting values must match the literals checkForDefaults compares against, or an
     * untouched field will be sent as if the user had changed it.
     */
    String dateOrder         = "YMD";
    int    nearestCentury    = 50;
    int    precision         = 30;
    int    scale             = 6;
    String timeFormat        = "HH:NN:SS.SSS";
    String timestampFormat   = "YYYY-MM-DD HH:NN:SS.SSS";
    String timestampTZFormat = "YYYY-MM-DD HH:NN:SS.SSS+HH:NN";
    int    timestampIncrement = 1;

    /**
    ** String representation of nearestCentury.
    */
    String nearestCenturyString;

    /**
    ** String representation of precision.
    */
    String precisionString;

    /**
    ** String representation of scale.
    */
    String scaleString;

    /**
    ** Run through the instance variables, looking for defaults.
    ** This is determined by comparing the instance variable against
    ** it's default value. If it's the same, set it to null
    ** so the call to the utility will use it's default value.
    */
    void checkForDefaults() {
        // This changes the fields in place: a format equal to its default becomes null, and a
        // second call finds nothing more to change. The text is trimmed only for the comparison,
        // so a non-default value keeps any surrounding spaces.
        if (dateFormat != null) {
            String temp = dateFormat.trim();
            if (temp.equals("YYYY-MM-DD")) {
                dateFormat = null;
            }
        }
        if (dateOrder != null) {
            String temp = dateOrder.trim();
            // Unlike the other formats, the date order is compared without regard to case.
            if (temp.equalsIgnoreCase("YMD")) {
                dateOrder = null;
            }
        }
        // The numeric fields keep their values, and only the string forms are null when the value
        // equals the default, for example 50 gives null and 70 gives "70".
        if (nearestCentury != 50) {
            nearestCenturyString = String.valueOf(nearestCentury);
        } else {
            nearestCenturyString = null;
        }
        if (precision != 30) {
            precisionString = String.valueOf(precision);
        } else {
            precisionString = null;
        }
        if (scale != 6) {
            scaleString = String.valueOf(scale);
        } else {
            scaleString = null;
        }
        if (timeFormat != null) {
            String temp = timeFormat.trim();
            if (temp.equals("HH:NN:SS.SSS")) {
                timeFormat = null;
            }
        }
        if (timestampFormat != null) {
            String temp = timestampFormat.trim();
            // The timestamp format is also dropped when it equals the default timestamp with time
            // zone format.
            if (temp.equals("YYYY-MM-DD HH:NN:SS.SSS") ||
                temp.equals("YYYY-MM-DD HH:NN:SS.SSS+HH:NN")) {
                timestampFormat = null;
            }
        }
        if (checksumLevel != null) {
            String temp = checksumLevel.trim();
            if (temp.equals("0")) {
                checksumLevel = null;
            }
        }
    }

    // start "build" methods

    String buildConnectionString() {

        // The user and password are fixed literals. The file name goes through quoteIfNeeded so
        // names containing separators stay one value.
        StringBuffer connectionString = new StringBuffer(1024);
        connectionString.append("UID=");
        connectionString.append("DBA");
        connectionString.append(";PWD=");
        connectionString.append("sql");
        connectionString.append(";DBF=");
        connectionString.append(UltraLiteConnectionInfo.quoteIfNeeded(databaseFileName));
        if (encrypt) {
            if (encryptionKey != null) {
                connectionString.append(";dbkey=");
                connectionString.append(UltraLiteConnectionInfo.quoteIfNeeded(encryptionKey));
            }
        }
        return connectionString.toString();
    }
    
    String buildCreateOptionStrings() {
        StringBuilder builder = new StringBuilder();
        
        // page_size, checksum_level and max_hash_size are always present and every pair ends with
        // ';'. The defaults give "page_size=4096;checksum_level=0;max_hash_size=4;".
        builder.append("page_size=").append(pageSize).append(";");
        
        // encryption
        if (encrypt) {
            if (encryptionKey == null) {
              builder.append("obfuscate=1;");
            } else {
                if (encryptionAlgorithm != 2) {
                    // enable fips for any algorithm other than 2
                    builder.append("fips=1;");
                }
            }
        }
        
        // After checkForDefaults a level of "0" is null, so both branches emit checksum_level=0
        // and the output does not depend on whether defaults were checked.
        if (checksumLevel != null) {
            builder.append("checksum_level=").append(checksumLevel).append(";");
        } else {
            // no checksums by default
            builder.append("checksum_level=").append("0").append(";");
        }
    
        builder.append("max_hash_size=").append(maxHashSize).append(";");
    
        // UTF-8 encoding is mentioned only to turn it off.
        if (!useUTF8CharSet) {
            builder.append("utf8_encoding=off;");
        }
            
        return builder.toString();
    }    
}
