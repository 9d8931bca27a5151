// The messages of the UltraLite tools stand-in (ulstandin.Tools), which stands in for the maker's
// tools library ulscutil12; MessageFormat patterns.
package ulstandin;

import java.util.ListResourceBundle;

public class ToolsBundle extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[][] {
            { "CREATING",        "Creating the database {0}" },
            { "CREATED",         "The database {0} was created." },
            { "UNLOADING",       "Unloading the database {0} to {1}" },
            { "UNLOADING_TABLE", "Unloading the rows of table {0}" },
            { "UNLOADED",        "The database was unloaded: {0} schema statements, {1} tables of rows." },
            { "LOADING",         "Loading {0} into the database {1}" },
            { "LOADING_OBJECT",  "Creating {0} {1}" },
            { "LOADING_TABLE",   "Loading the rows of table {0}" },
            { "LOADED",          "The file was loaded: {0} schema statements, {1} rows." },
            { "NOT_UNLOAD_FILE", "{0} is not a file that the unload wrote." },
            { "VALIDATING",      "Validating the database {0}" },
            { "VALID_CATALOG",   "Checking the catalog against the tables of the database file" },
            { "VALID_TABLE",     "Table {0}: {1} columns, {2} indexes, {3} rows read" },
            { "VALID_NO_TABLE",  "Error: the catalog lists table {0}, the database file has no such table." },
            { "VALID_NO_COLUMN", "Error: the catalog lists column {1} of table {0}, the table has no such column." },
            { "VALID_NO_INDEX",  "Error: the catalog lists index {1} of table {0}, the database file has no such index." },
            { "VALID_ARTICLES",  "Error: {0} articles of publications name tables that do not exist." },
            { "VALID_ROWS",      "Error: the rows of table {0} cannot be read: {1}" },
            { "VALID_OK",        "Validation completed: no errors found." },
            { "VALID_ERRORS",    "Validation failed: {0} errors found." },
            { "DAMAGED",         "The database file {0} is damaged: {1}" },
            { "NOT_ULTRALITE",   "{0} is not an UltraLite database." },
            { "CANCELLED",       "Cancelled." },
            { "ERROR",           "Error: {0}" },
        };
    }
}
