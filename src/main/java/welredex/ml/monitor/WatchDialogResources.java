/*
 * Holds the English text for the numeric string keys that WatchDialog looks up through Resources,
 * such as "1" for the dialog title, "27" when the name is left empty and "28" when no condition
 * was added. Each entry pairs a key with its text; entries are grouped by use rather than by key
 * order, so a new key must not reuse an existing number. Entries containing {0} or {1} take
 * arguments at lookup time: WatchDialog passes the text the user typed when it formats "22" or
 * "23".
 */
package welredex.ml.monitor;

/**
 *  WatchDialog resource strings.
 */
public class WatchDialogResources extends Resources implements IWatchDialogResources {

    /**
     * Resource array for the 'WatchDialogResources' resource bundle.
     */
    static final Object[][] _contents = new Object[][] {

        { "59", "This dialog is used to manage watches." },
        
 
        // Common Strings
        { "3", "&Add" },
        { "4", "&Remove" },
        { "33", "Ava&ilable watches:" },
        { "34", "&Current watches:" },
        { "35", "&New" },
        { "36", "&Edit" },
        { "37", "&Delete" },
        { "38", "Move &Up" },
        { "39", "&Move Down" },
        { "40", "Add A&ll" },
        { "41", "Remo&ve All" },
        // Strings used in the dialog
        { "1", "Edit Watch" },
        { "58", "This dialog is used to edit or create a watch." },
        { "2", "New Watch" },
        { "5", "&Property:" },
        { "6", "Conditions" },
        { "7", "Opera&tor:" },
        { "8", "&Value:" },
        { "9", "is equal to" },
        { "10", "is not equal to" },
        { "11", "contains"},
        { "12", "starts with"},
        { "13", "ends with"},
        { "14", "is less than" },
        { "15", "is greater than" },
        { "16", "Property" },
        { "17", "Operator" },
        { "18", "Value" },
        { "19", "&Name:" },
        { "24", "Synchronization display" },
        { "25", "Chart patt&ern:" },
        { "26", "Overv&iew color:" },
        // Parameterized Strings
        { "42", "The watch '{0}' cannot be deleted because it is built in." },
        { "20", "The value for this property must be either '{0}' or '{1}'."},
        { "21", "A value is required for this condition." },
        { "22", "The value '{0}' is not a valid number."},
        { "23", "The value '{0}' is not a valid date."},
        
        // Messages
        { "27", "A name is required for this watch." },
        { "28", "A watch requires at least one condition." },

        { "29", "Active" },
        { "30", "Completed" },
        { "31", "Failed" },
        { "32", "Watch Manager" },

    };

    /**
     * Returns the shared static table itself rather than a copy, so any change a caller makes to
     * it would be seen by every later lookup.
     */
    @Override
    public Object[][] getContents() {
        return _contents;
    }
}
