/*
 * Describes the column types a user may pick and the rules tied to each through a sorted map from
 * type name to a TypeData record. Each record holds catalog domain ids, a bit set of properties
 * and the system defaults the type accepts. The constructor fills the map once, and every query
 * method then looks a name up and tests one flag bit, answering false or the empty defaults array
 * for null or unknown names. Default strings are matched by case-insensitive prefix, and a parser
 * splits a global autoincrement default from its partition size. mapDomainIdToType goes the other
 * way, from domain id to type name.
 */
package welredex.ultralite;

import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Set of built-in data types that can be used for defining the type of columns.
 */
public class BuiltinTypes {
    //---------------------------------------------------------------------------------//
    //                        LIST OF SUPPORTED BUILTIN TYPES                          //
    //---------------------------------------------------------------------------------//
    public static final String TYPE_SMALLINT = "smallint";
    public static final String TYPE_INTEGER = "integer";
    public static final String TYPE_NUMERIC = "numeric";
    public static final String TYPE_FLOAT = "float";
    public static final String TYPE_DOUBLE = "double";
    public static final String TYPE_DATE = "date";
    public static final String TYPE_VARCHAR = "varchar";
    /**
     * Names with spaces are whole map keys, and TreeMap lookups here are case-sensitive, so
     * callers must pass exactly "long varchar" in lower case with single spaces.
     */
    public static final String TYPE_LONG_VARCHAR = "long varchar";
    public static final String TYPE_BINARY = "binary";
    public static final String TYPE_LONG_BINARY = "long binary";
    public static final String TYPE_TIMESTAMP = "timestamp";
    public static final String TYPE_TIME= "time";
    public static final String TYPE_GEOMETRY= "st_geometry";
    
    // Additional SQL Anywhere types
    public static final String TYPE_TINYINT = "tinyint";
    /**
     * These go into the same map as the types above and get no separate handling.
     */
    public static final String TYPE_BIGINT = "bigint";
    public static final String TYPE_UNSIGNED_INT = "unsigned int";
    public static final String TYPE_UNSIGNED_SMALLINT = "unsigned smallint";
    public static final String TYPE_UNSIGNED_BIGINT = "unsigned bigint";
    public static final String TYPE_BIT = "bit";
    public static final String TYPE_TIMESTAMP_TZ = "timestamp with time zone";
    public static final String TYPE_UNIQUEIDENTIFIER = "uniqueidentifier";

    // SQL Anywhere native character type strings
    public static final String ASA_CHAR_TYPE_STR = "char";
    /**
     * None of these three is a key in _types, so isBuiltinType returns false for them and
     * mapDomainIdToType never returns them.
     */
    public static final String ASA_DECIMAL_TYPE_STR = "decimal";
    public static final String ASA_VARBINARY_TYPE_STR = "varbinary";

    //---------------------------------------------------------------------------------//
    //                      LIST OF SUPPORTED BUILTIN DEFAULTS                         //
    //---------------------------------------------------------------------------------//
    public static final String DEF_AUTOINCREMENT = "autoincrement";
    public static final String DEF_GLOBAL_AUTOINCREMENT = "global autoincrement";
    public static final String DEF_CURRENT_DATE = "current date";
    public static final String DEF_CURRENT_TIME = "current time";
    public static final String DEF_CURRENT_TIMESTAMP = "current timestamp";
    public static final String DEF_CURRENT_UTC_TIMESTAMP = "current UTC timestamp";
    public static final String DEF_NEW_UUID = "newid()";
    /**
     * Computed once from the constant as 20 characters; it serves as the prefix length in every
     * match and as the index where "(" must appear in parsePartitionSize.
     */
    public static final int DEF_GLOBAL_AUTOINCREMENT_LEN = DEF_GLOBAL_AUTOINCREMENT.length();

    //---------------------------------------------------------------------------------//
    //                INTERNAL BUILTIN TYPE DEFINITION PROPERTIES                      //
    //---------------------------------------------------------------------------------//
    private static final byte NONE = 0x0000;
    private static final byte QUOTES = 0x0001;            // type requires default quotes (ex. char types)
    private static final byte WIDTH  = 0x0002;            // type includes user defined width
    private static final byte SCALE  = 0x0004;            // type includes user defined scale
    private static final byte NOT_NULL = 0x0008;          // type does not allow NULL as default
    /**
     * Each flag is a distinct bit, so flags combine with |; the combination is an int and needs
     * the (byte) cast seen in the numeric and varchar rows.
     */
    private static final byte LONG = 0x0010;            // type is long 

    // System defined defaults for this datatype
    private static final String[] DEFAULTS_NONE = new String[0];
    /**
     * Several types share each array, and getSystemDefinedDefaults hands out the array itself, so
     * a caller writing into one changes it for all of those types. Order only decides which entry
     * matches first in isDefaultSystemDefined.
     */
    private static final String[] DEFAULTS_NUMBER = new String[] {DEF_AUTOINCREMENT, DEF_GLOBAL_AUTOINCREMENT};
    /**
     * Character types accept all the date and time defaults.
     */
    private static final String[] DEFAULTS_CHAR = new String[] {DEF_CURRENT_DATE, DEF_CURRENT_TIME, DEF_CURRENT_TIMESTAMP, DEF_CURRENT_UTC_TIMESTAMP};
    private static final String[] DEFAULTS_BINARY = new String[0];
    private static final String[] DEFAULTS_DATE = new String[] {DEF_CURRENT_DATE};
    private static final String[] DEFAULTS_TIME = new String[] {DEF_CURRENT_TIME};
    private static final String[] DEFAULTS_TIMESTAMP = new String[] {DEF_CURRENT_TIMESTAMP};
    private static final String[] DEFAULTS_TIMESTAMP_TZ = new String[] {DEF_CURRENT_UTC_TIMESTAMP};
    private static final String[] DEFAULTS_UNIQUEIDENTIFIER = new String[] {DEF_NEW_UUID};

    //---------------------------------------------------------------------------------//
    //         LINK BETWEEN BUILT-IN DATA TYPES AND PREDEFINED DATA TYPE RULES         //
    //---------------------------------------------------------------------------------//
    // The int arrays hold the domain ids associated with each type
    private static TypeData TYPEDATA_SMALLINT                = new TypeData(new int[] {1}                , 1, NONE, DEFAULTS_NUMBER);
    private static TypeData TYPEDATA_INTEGER                 = new TypeData(new int[] {2}                 , 1, NONE, DEFAULTS_NUMBER);
    /**
     * Both ids are copied. WIDTH and SCALE make numeric the only type shown with two numbers, as
     * in "numeric(10,2)".
     */
    private static TypeData TYPEDATA_NUMERIC                 = new TypeData(new int[] {3, 27}  , 2, (byte) (WIDTH|SCALE), DEFAULTS_NUMBER);
    private static TypeData TYPEDATA_FLOAT                   = new TypeData(new int[] {4}                   , 1, NONE, DEFAULTS_NUMBER);
    private static TypeData TYPEDATA_DOUBLE                  = new TypeData(new int[] {5}                  , 1, NONE, DEFAULTS_NUMBER);
    private static TypeData TYPEDATA_DATE                    = new TypeData(new int[] {6}                    , 1, QUOTES, DEFAULTS_DATE);
    /**
     * All three ids are copied, and mapDomainIdToType maps each back to varchar.
     */
    private static TypeData TYPEDATA_VARCHAR                 = new TypeData(new int[] {7, 8, 9} , 3, (byte) (WIDTH|QUOTES), DEFAULTS_CHAR);
    private static TypeData TYPEDATA_LONG_VARCHAR            = new TypeData(new int[] {10}             , 1, (byte) (LONG|QUOTES), DEFAULTS_CHAR);
    private static TypeData TYPEDATA_BINARY                  = new TypeData(new int[] {11, 28}                 , 1, (byte) (WIDTH|QUOTES), DEFAULTS_BINARY);
    private static TypeData TYPEDATA_LONG_BINARY             = new TypeData(new int[] {12}              , 1, (byte) (LONG|QUOTES), DEFAULTS_BINARY);
    private static TypeData TYPEDATA_TIMESTAMP               = new TypeData(new int[] {13}               , 1, QUOTES, DEFAULTS_TIMESTAMP);
    private static TypeData TYPEDATA_TIME                    = new TypeData(new int[] {14}                    , 1, QUOTES, DEFAULTS_TIME);
    private static TypeData TYPEDATA_TINYINT                 = new TypeData(new int[] {19}                 , 1, NONE, DEFAULTS_NUMBER);
    private static TypeData TYPEDATA_BIGINT                  = new TypeData(new int[] {20}                  , 1, NONE, DEFAULTS_NUMBER);
    private static TypeData TYPEDATA_UNSIGNED_INT            = new TypeData(new int[] {21}            , 1, NONE, DEFAULTS_NUMBER);
    private static TypeData TYPEDATA_UNSIGNED_SMALLINT       = new TypeData(new int[] {22}       , 1, NONE, DEFAULTS_NUMBER);
    private static TypeData TYPEDATA_UNSIGNED_BIGINT         = new TypeData(new int[] {23}         , 1, NONE, DEFAULTS_NUMBER);
    /**
     * NOT_NULL and no defaults, so defaultNullAllowed is false and getSystemDefinedDefaults gives
     * an empty array.
     */
    private static TypeData TYPEDATA_BIT                     = new TypeData(new int[] {24}                     , 1, NOT_NULL, DEFAULTS_NONE);
    private static TypeData TYPEDATA_UNIQUEIDENTIFIER        = new TypeData(new int[] {29}        , 1, QUOTES, DEFAULTS_UNIQUEIDENTIFIER);
    private static TypeData TYPEDATA_TIMESTAMP_TZ            = new TypeData(new int[] {26} , 1, QUOTES, DEFAULTS_TIMESTAMP_TZ);
    /**
     * No flags, so the display name never carries a size and needsQuotes is false.
     */
    private static TypeData TYPEDATA_GEOMETRY                = new TypeData(new int[] {16}                , 1, NONE, DEFAULTS_NONE);


    /**
     * The constructor copies only the first numIds entries of ids into an array of exactly that
     * length; an ids array shorter than numIds throws ArrayIndexOutOfBoundsException during class
     * initialisation.
     */
    static class TypeData {
        int[] domainIds;
        int numDomainIds;
        /**
         * OR of the flag constants, tested with & by the query methods.
         */
        byte props;
        String[] defaults;
        TypeData(int[] ids, int numIds, byte properties, String[] defaults) {
            this.domainIds = new int[numIds];
            for (int i = 0; i < numIds; i++) {
                domainIds[i] = ids[i];
            }
            this.numDomainIds = numIds;
            this.props = properties;
            this.defaults = defaults;
        }
    }

    //---------------------------------------------------------------------------------//
    //**************************** END OF LINK DEFINITION ***************************** //
    //
    //          BUILTIN TYPE DATA MUST BE DEFINED IN THE MAP BELOW
    //---------------------------------------------------------------------------------//
    // keys= typename, values=type data with the domain types associated with the type (there might be more than one)
    private TreeMap<String, TypeData> _types;

    /**
     * Taken from the TreeMap key set, so names come in sorted order: bigint, binary, bit, date and
     * so on.
     */
    private String[] _typeNames;
    private Vector<String> _typeNamesVector;

    private Database _database;

    /**
     * The map is built here; the database is only kept for getDatabase.
     */
    public BuiltinTypes(Database db) {
        _database = db;
        init();
    }

    /**
     * Insertion order does not matter because TreeMap sorts the keys. A new type needs a TypeData
     * row, a put here and a case in mapDomainIdToType, which has no link to this map.
     */
    private void init() {
        _types = new TreeMap<String, TypeData>();
        _types.put(TYPE_TINYINT, TYPEDATA_TINYINT);
        _types.put(TYPE_SMALLINT, TYPEDATA_SMALLINT);
        _types.put(TYPE_INTEGER, TYPEDATA_INTEGER);
        _types.put(TYPE_BIGINT, TYPEDATA_BIGINT);
        _types.put(TYPE_UNSIGNED_SMALLINT, TYPEDATA_UNSIGNED_SMALLINT);
        _types.put(TYPE_UNSIGNED_INT, TYPEDATA_UNSIGNED_INT);
        _types.put(TYPE_UNSIGNED_BIGINT, TYPEDATA_UNSIGNED_BIGINT);
        _types.put(TYPE_NUMERIC, TYPEDATA_NUMERIC);
        _types.put(TYPE_FLOAT, TYPEDATA_FLOAT);
        _types.put(TYPE_DOUBLE, TYPEDATA_DOUBLE);
        _types.put(TYPE_VARCHAR, TYPEDATA_VARCHAR);
        _types.put(TYPE_LONG_VARCHAR, TYPEDATA_LONG_VARCHAR);
        _types.put(TYPE_BINARY, TYPEDATA_BINARY);
        _types.put(TYPE_LONG_BINARY, TYPEDATA_LONG_BINARY);
        _types.put(TYPE_DATE, TYPEDATA_DATE);
        _types.put(TYPE_TIME, TYPEDATA_TIME);
        _types.put(TYPE_TIMESTAMP, TYPEDATA_TIMESTAMP);
        _types.put(TYPE_TIMESTAMP_TZ, TYPEDATA_TIMESTAMP_TZ);
        _types.put(TYPE_BIT, TYPEDATA_BIT);
        _types.put(TYPE_UNIQUEIDENTIFIER, TYPEDATA_UNIQUEIDENTIFIER);
        _types.put(TYPE_GEOMETRY, TYPEDATA_GEOMETRY);

        // Computed once after all puts; both hold the same 21 names in the same order.
        Set<String> typeNames = _types.keySet();
        _typeNames = typeNames.toArray(new String[typeNames.size()]);
        _typeNamesVector = new Vector<String>(typeNames);
    }

    public Database getDatabase() {
        return _database;
    }

    /**
     * Returns the stored array itself, so a caller's edits show up in later calls.
     */
    public String[] getTypeNames() {
        return _typeNames;
    }

    public Vector<String> getTypeNamesVector() {
        return _typeNamesVector;
    }

    public boolean isBuiltinType(String type) {
        if (type == null) return false;
        TypeData data = (TypeData)_types.get(type);
        return (data != null);
    }

    /**
     * True for the date, time, timestamp, character, binary and uniqueidentifier rows; false for
     * numbers, bit, geometry, null and unknown names.
     */
    public boolean needsQuotes(String type) {
        if (type == null) return false;
        TypeData data = (TypeData)_types.get(type);
        return ((data != null) && ((data.props & QUOTES) != 0));
    }

    /**
     * WIDTH is set on numeric, varchar and binary.
     */
    public boolean hasSize(String type) {
        if (type == null) return false;
        TypeData data = (TypeData)_types.get(type);
        return ((data != null) && ((data.props & WIDTH) != 0));
    }

    /**
     * Only numeric carries SCALE.
     */
    public boolean hasScale(String type) {
        if (type == null) return false;
        TypeData data = (TypeData)_types.get(type);
        return ((data != null) && ((data.props & SCALE) != 0));
    }

    /**
     * Only long varchar and long binary carry LONG.
     */
    public boolean isLong(String type) {
        if (type == null) return false;
        TypeData data = (TypeData)_types.get(type);
        return ((data != null) && ((data.props & LONG) != 0));
    }

    /**
     * Unknown types come back unchanged. The size is added only for WIDTH types and the scale only
     * when SCALE is also set.
     */
    public String getDisplayTypeName(String type, short size, short scale) {
        if (type == null) return null;

        TypeData data = (TypeData)_types.get(type);
        if (data != null && (data.props & WIDTH) != 0) {
            if ((data.props & SCALE) != 0) {
                // numeric with size 10 and scale 2 gives "numeric(10,2)".
                return type+'('+String.valueOf(size)+','+String.valueOf(scale)+')';
            } else {
                // varchar with size 30 gives "varchar(30)"; the scale is ignored.
                return type+'('+String.valueOf(size)+')';
            }
        } else {
            return type;
        }
    }

    /**
     * False both for bit and for names not in the map.
     */
    public boolean defaultNullAllowed(String type) {
        if (type == null) return false;
        TypeData data = (TypeData)_types.get(type);
        return ((data != null) && ((data.props & NOT_NULL) == 0));
    }

    /**
     * Null and unknown names get the shared empty array, never null.
     */
    public String[] getSystemDefinedDefaults(String type) {
        if (type == null) return DEFAULTS_NONE;
        TypeData data = (TypeData)_types.get(type);
        return data != null ? data.defaults : DEFAULTS_NONE;
    }

    /**
     * A default counts as system defined when it starts, ignoring case, with one of the type's
     * defaults. For integer, "AUTOINCREMENT" matches the first entry and "global
     * autoincrement(500)" the second. For date, "current timestamp" fails because the only entry
     * is "current date".
     */
    public boolean isDefaultSystemDefined(String type, String def) {
        if (type == null) return false;
        TypeData data = (TypeData)_types.get(type);
        // Check if we are dealing with a system default
        if (data != null) {
            String[] defaults = data.defaults;
            for (String sysdef : defaults) {
                if (def.regionMatches(true, 0, sysdef, 0, sysdef.length())) {
                    return true;
                } 
            }
        }
        return false;
    }

    /**
     * Only a case-insensitive prefix test, so "global autoincrement(abc)" passes too, while
     * "autoincrement" does not.
     */
    public boolean allowsPartitionSize(String def) {
        if (def == null) return false;
        return (def.regionMatches(true, 0, DEF_GLOBAL_AUTOINCREMENT, 0, DEF_GLOBAL_AUTOINCREMENT_LEN));
    }

    /**
     * Parses a global autoincrement type string of the format "global autoincrement(xxx)" and
     * extracts the partition size.
     * @param autoincrementType the default string to parse
     * @param partition receives "global autoincrement" when the format is valid
     * @return the partition size text, an empty string if none is given, or null if the format is invalid
     */
    public String parsePartitionSize(String autoincrementType, StringBuffer partition) {
        // Expected formats of the string are: (a) "global autoincrement" ...
        // ... or (b) "global autoincrement(xxx)" where xxx is not empty.
        // If the format meets the requirements we return the string "xxx"
        if (!autoincrementType.regionMatches(true, 0, DEF_GLOBAL_AUTOINCREMENT, 0, DEF_GLOBAL_AUTOINCREMENT_LEN)) {
            // Strings without the prefix return null and leave partition untouched; the match
            // ignores case, but partition always receives the lower-case constant.
            return null;
        }

        int len = autoincrementType.length();

        // "global autoincrement(100)" is 25 characters, longer than 20, so it takes this branch.
        if (len > DEF_GLOBAL_AUTOINCREMENT_LEN) {
            // Extra chars present...

            // Verify parenthesis
            if ((autoincrementType.charAt(DEF_GLOBAL_AUTOINCREMENT_LEN) != '(') ||
                (autoincrementType.charAt(len-1) != ')') ||
                (len-DEF_GLOBAL_AUTOINCREMENT_LEN <= 2) ) {
                // Rejects a space before "(", as in "global autoincrement (100)", a missing ")",
                // and "global autoincrement()", whose two extra characters leave nothing inside.
                return null;
            }

            // inner String should be expected to look like "xxx" if format correct
            String partString = autoincrementType.substring(DEF_GLOBAL_AUTOINCREMENT_LEN+1, len-1);

            // Appends rather than replaces, so the caller should pass an empty buffer.
            partition.append(DEF_GLOBAL_AUTOINCREMENT);
            return partString;
        }

        // The string is exactly the prefix: no partition size, so an empty string is returned
        // while partition still gets the prefix.
        partition.append(DEF_GLOBAL_AUTOINCREMENT);
        return "";
    }

    /**
     * Every id in the TYPEDATA rows maps back to that row's type name, including the extra ids of
     * numeric, varchar and binary.
     */
    public static String mapDomainIdToType(int domainId) {
        switch (domainId) {
            case 7:
            case 8:
            case 9: 
                return BuiltinTypes.TYPE_VARCHAR;

            case 11:
            case 28:
                return BuiltinTypes.TYPE_BINARY;

            case 10:
                return BuiltinTypes.TYPE_LONG_VARCHAR;

            case 12:
                return BuiltinTypes.TYPE_LONG_BINARY;

            case 3: case 27:
                return BuiltinTypes.TYPE_NUMERIC;

            case 24:
                return BuiltinTypes.TYPE_BIT;

            case 21:
                return BuiltinTypes.TYPE_UNSIGNED_INT;

            case 13:
                return BuiltinTypes.TYPE_TIMESTAMP;

            case 16:
                return BuiltinTypes.TYPE_GEOMETRY;

            case 26:
                return BuiltinTypes.TYPE_TIMESTAMP_TZ;

            case 29:
                return BuiltinTypes.TYPE_UNIQUEIDENTIFIER;

            case 1:
                return BuiltinTypes.TYPE_SMALLINT;

            case 2:
                return BuiltinTypes.TYPE_INTEGER;

            case 5:
                return BuiltinTypes.TYPE_DOUBLE;

            case 4:
                return BuiltinTypes.TYPE_FLOAT;

            case 6:
                return BuiltinTypes.TYPE_DATE;

            case 14:
                return BuiltinTypes.TYPE_TIME;

            case 19:
                return BuiltinTypes.TYPE_TINYINT;

            case 20:
                return BuiltinTypes.TYPE_BIGINT;

            case 22:
                return BuiltinTypes.TYPE_UNSIGNED_SMALLINT;

            case 23:
                return BuiltinTypes.TYPE_UNSIGNED_BIGINT;

            // Unknown ids give an empty string rather than null, which isBuiltinType reports as
            // not built in.
            default:
                return "";
        }
    }
}
