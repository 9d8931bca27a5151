// The messages of the UltraLite engine stand-in (ulstandin.UltraLiteStandIn) for the errors it reports
// itself, in the words of the maker's engine; MessageFormat patterns.
package ulstandin;

import java.util.ListResourceBundle;

public class EngineBundle extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[][] {
            { "NOT_FOUND", "Specified database not found" },
            { "BAD_USER",  "Invalid user ID or password" },
            { "BAD_KEY",   "Incorrect or missing encryption key" },
            { "EXISTS",    "The database file {0} already exists" }
        };
    }
}
