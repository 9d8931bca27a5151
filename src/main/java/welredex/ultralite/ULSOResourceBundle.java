/*
 * Supplies the default text for error messages, property descriptions and property labels as
 * key/value pairs through the ListResourceBundle contract. ResourceBundle.getBundle returns this
 * class when no locale-specific sibling matches. It is also the parent that the _de and _fr
 * bundles fall back to for any key they lack. The bundle calls getContents lazily on its first
 * lookup and serves every later lookup from its own cached map, so the array is effectively read
 * once per bundle instance.
 */
package welredex.ultralite;

import java.util.ListResourceBundle;

/**
 * The simple name carries no locale suffix, which is what makes getBundle treat it as the root of
 * the family. The German and French variants are found by appending _de or _fr to this same name,
 * so the three class names must stay in step.
 */
public class ULSOResourceBundle extends ListResourceBundle implements ULSOResourceConstants 
{
    /**
     * Each row pairs a String key with its text. A null key or value makes ListResourceBundle
     * throw on first lookup, and a repeated key keeps only its last row. The {0} and {1} markers
     * are positional arguments for the caller to substitute. The ranges in the size and scale
     * messages (1 to 127, 0 to 127) are fixed wording and are not checked here. Every value is a
     * String, so getString works for every key.
     */
    static final Object[][] contents = 
    {
         { "ARTICLE_ERRM_ARTICLE_EXISTS",               "An article for the specified table already exists for this publication." }
        ,{ "ARTICLE_ERRM_ARTICLE_TABLE_DONT_EXISTS",    "The table '{0}' does not exist, therefore it cannot be a valid article." }

        ,{ "COLUMN_ERRM_PASTE_SYS_DEFINED_VAL",         "The row '{0}' has an unsupported system-defined value '{1}'." }
        ,{ "COLUMN_ERRM_PASTE_USER_DEFINED_VAL",        "The row '{0}' has an unsupported user-defined value '{1}'." }
        ,{ "COLUMN_ERRM_PASTE_COMPUTED_VAL",            "The row '{0}' has an unsupported computed value '{1}'." }
        ,{ "COLUMN_ERRM_PASTE_DATA_TYPE",               "The row '{0}' has an unsupported data type '{1}'." }
        ,{ "COLUMN_ERRM_PASTE_SIZE_OUT_OF_RANGE",       "The row '{0}' has size out of range(1 to 127)." }
        ,{ "COLUMN_ERRM_PASTE_SCALE_OUT_OF_RANGE",      "The row '{0}' has scale out of range(0 to 127)." }

        ,{ "PUB_ERRM_PASTE_NO_VALID_ARTICLES",          "The publication '{0}' has zero article." }

        ,{ "TABLE_ERRM_PASTE_NO_PRIMARY_KEY",           "The table '{0}' has no primary key." }

        ,{ "PROPERTY_DESC_CASE_SENSITIVE",              "Controls how to compare strings in the database.  When ON then 'A' is considered not equal to 'a'.  When OFF, 'A' compares as equal to 'a'." }
        ,{ "PROPERTY_DESC_CHAR_SET",                    "The character set of the database.  This value will either be UTF8 or the same as the collation." }
        ,{ "PROPERTY_DESC_CHECKSUM_LEVEL",              "The level of database page checksum validation enabled for the database." }
        ,{ "PROPERTY_DESC_COLLATION",                   "Name of collation used for string comparisons." }
        ,{ "PROPERTY_DESC_DATE_FORMAT",                 "Controls how values for DATE columns are interpreted." }
        ,{ "PROPERTY_DESC_DATE_ORDER",                  "Controls the order of date components in a date value." }
        ,{ "PROPERTY_DESC_ENCRYPTION",                  "The type of encryption applied to the database.  None means the database is not encrypted, Simple means the database is obfuscated, AES means the database is encrypted." }
        ,{ "PROPERTY_DESC_FILE",                        "The name of database file on disk." }
        ,{ "PROPERTY_DESC_GLOBAL_DB_ID",                "Controls the initial value for DEFAULT GLOBAL AUTOINCREMENT columns." }  
        ,{ "PROPERTY_DESC_IDENTITY",                    "The TLS identity used during secure synchronization." }
        ,{ "PROPERTY_DESC_IDENTITY_PASSWORD",           "The TLS identity password used during secure synchronization." }
        ,{ "PROPERTY_DESC_MAX_HASH_SIZE",               "The default maximum number of bytes of row data to store with an index value.  The hash size setting can be used to improve query performance." }
        ,{ "PROPERTY_DESC_NAME",                        "The name of the database." }  
        ,{ "PROPERTY_DESC_NEAREST_CENTURY",             "Controls the interpretation of two-digit years in string-to-date conversions." }
        ,{ "PROPERTY_DESC_PAGE_SIZE",                   "The page size of the database." }
        ,{ "PROPERTY_DESC_PRECISION",                   "The maximum number of digits in decimal arithmetic." }  
        ,{ "PROPERTY_DESC_REMOTE_ID",                   "The MobiLink remote database ID.  If left unset, UltraLite will assign a UUID value on the first synchronization." }
        ,{ "PROPERTY_DESC_SCALE",                       "The minimum number of digits after a decimal point." }  
        ,{ "PROPERTY_DESC_TIME_FORMAT",                 "Controls how values for TIME columns are interpreted." }
        ,{ "PROPERTY_DESC_TIMESTAMP_FORMAT",            "Controls how values for TIMESTAMP columns are interpreted." }
        ,{ "PROPERTY_DESC_TIMESTAMP_TZ_FORMAT",         "Controls how values for TIMESTAMP WITH TIME ZONE columns are interpreted." } 
        ,{ "PROPERTY_DESC_TIMESTAMP_INCREMENT",         "Controls the resolution of TIMESTAMP values.  As timestamps are inserted into the database, UltraLite truncates them to match this increment." } 
        ,{ "PROPERTY_DESC_TRUSTED_CERTIFICATES",        "Lists the trusted root certificates used during secure synchronization." }
        
        ,{ "PROPERTY_LABL_ENCRYPTION_NONE",             "None" }
        ,{ "PROPERTY_LABL_ENCRYPTION_SIMPLE",           "Simple" }
        ,{ "PROPERTY_LABL_UNKNOWN_PARENTHESIZED",       "(unknown)" }

    };
    
    /**
     * Called by ListResourceBundle rather than by clients, the first time any key is requested;
     * the rows are then copied into the bundle's lookup map.
     */
    @Override
    public Object[][] getContents()
    {
        // Hands back the shared static array itself on every call. Keys added here become visible
        // in every locale, because the _de and _fr bundles inherit any key they do not define from
        // this bundle.
        return contents;
    }
}
