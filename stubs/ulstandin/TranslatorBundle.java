// The messages of the UltraLite engine stand-in's SQL translator (ulstandin.Translator) for the errors it
// reports itself, in the words of the maker's engine; MessageFormat patterns.
package ulstandin;

import java.util.ListResourceBundle;

public class TranslatorBundle extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[][] {
            { "SYNTAX",          "Syntax error near ''{0}''" },
            { "EXISTS",          "Item ''{0}'' already exists" },
            { "INDEX_EXISTS",    "Index name ''{0}'' not unique" },
            { "NO_TABLE",        "Table ''{0}'' not found" },
            { "NO_COLUMN",       "Column ''{0}'' not found" },
            { "NO_INDEX",        "Cannot find index named ''{0}''" },
            { "NO_KEY",          "Table ''{0}'' has no primary key or unique constraint on the referenced columns" },
            { "COLUMN_IN_INDEX", "Cannot alter a column in an index" },
            { "SYSTEM_TABLE",    "Permission denied: ''{0}'' is a system table" },
            { "NO_PUBLICATION",  "Publication ''{0}'' not found" },
            { "NO_ARTICLE",      "Table ''{0}'' is not in publication ''{1}''" },
            { "NO_PROFILE",      "Synchronization profile ''{0}'' not found" },
            { "NO_OPTION",       "Invalid option ''{0}'' -- no PUBLIC setting exists" },
            { "BAD_OPTION",      "Invalid setting for option ''{0}''" },
            { "TOO_LONG",        "User ID or password too long (at most {0} bytes)" },
            { "TOO_MANY_USERS",  "Too many users: a database has at most {0} users" },
            { "BAD_USER",        "Invalid user ID ''{0}''" }
        };
    }
}
