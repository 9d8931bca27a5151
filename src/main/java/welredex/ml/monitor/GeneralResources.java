/*
 * Supplies the English text of the MobiLink Monitor as a table of rows. Each row pairs a two-digit
 * string key with the text shown for it, and getContents returns the whole table, overriding the
 * Resources method. The keys are opaque codes, not positions, so row order does not matter and one
 * text may sit under several keys, as "(Unknown)" does under 51, 62 and 65. Texts containing {0}
 * or {1} take positional arguments filled in when they are formatted; the others are used as they
 * stand. GeneralResources_de and GeneralResources_fr hold the same 64 keys, in the same order,
 * with translated text.
 */
package welredex.ml.monitor;

//////////////////////////////////////////////////////////////////
// GeneralResources
//////////////////////////////////////////////////////////////////
/**
 * The general resources for the MobiLink Monitor.
 */
public class GeneralResources extends Resources
                              implements IGeneralResources
{
    //////////////////////////////////////////////////////////////////////
    // Overrides Resources
    //////////////////////////////////////////////////////////////////////

    @Override
    public Object[][] getContents() {
        // Returns the static _contents array itself, not a copy, so every instance and every
        // caller shares one table and nothing is built per call. The table has 64 rows with keys
        // from 01 to 65, with 23 absent, and no key repeats, so a lookup by key finds at most one
        // row. A key added here must also be added to the German and French tables to keep them
        // parallel. The usage text under key 26 is joined with + from literals, which Java folds
        // into one constant at compile time; its \n breaks and seven-space indents set its layout.
        return _contents;
    }

    ///////////////////////////////////////////////////////////////////////
    // Static Members
    ///////////////////////////////////////////////////////////////////////

    static final Object[][] _contents =
    {
        { "01", "MobiLink Monitor" },
        { "21", "{0} - MobiLink Monitor" },
        { "45", "This is the main window of the MobiLink Monitor." },
        { "02", "OK" },
        { "03", "Processes your input and does any default action, such as closing the dialog" },
        { "04", "Cancel" },
        { "05", "Cancel the current operation and close the dialog" },
        { "08", "&Apply" },
        { "09", "Process your input without closing the dialog" },
        { "06", "Help" },
        { "07", "Display online help for this dialog" },
        { "10", "{0} days, {1}" },
        { "11", "{0}:{1}" },
        { "40", "ms" },
        { "41", "s" },
        { "42", "m" },
        { "43", "h" },
        { "44", "d" },
        { "13", "Comma Separated Values" },
        { "28", "MobiLink Monitor File" },
        { "22", "Had error" },
        { "24", "MobiLink Log Overview" },
        { "53", "MobiLink Monitor" },
        { "54", "SQL Anywhere MobiLink Monitor Version {0}, build {1}" },
        { "12", "MobiLink Monitor Error" },
        { "52", "Please report this information to welreDex Solutions." },
        { "14", "The file {0} could not be accessed." },
        { "30", "There was a security violation accessing the file {0}." },
        { "29", "There was an error writing the file." },
        { "15", "The format of the input file is unrecognized.  The file could not be loaded." },
        { "16", "There was an error reading the file." },
        { "17", "Identifier number {0} of line {1} is an unexpected type.  The file could not be read." },
        { "18", "The string '{0}' could not be converted to a date." },
        { "31", "The current synchronization data is not sufficient to be saved in the format you selected." },
        { "37", "This version of the MobiLink Monitor is not compatible with the version of the MobiLink server." },
        { "38", "The version of the file is not compatible with this version of the MobiLink Monitor." },
        { "39", "Invalid file format (*.{0})"},
        { "19", "Unexpected error reading file.\n(Exception: {0})" },
        { "20", "Unexpected error reading from connection.\n(Exception: {0})" },
        { "46", "Could not create communication stream." },
        { "47", "Could not open connection." },
        { "55", "There was an error exporting to the database:\n {0}" },
        { "48", "Error initializing connection." },
        { "49", "You have not saved current synchronization data and will lose it if you proceed. Do you want to continue anyway?" },
        { "50", "{0} already exists. Do you want to replace it?" },
        { "56", "Connecting to database..." },
        { "57", "Connecting to MobiLink server..." },
        { "58", "Table \"{0}\" in the database has a schema that is not compatible with MobiLink Monitor." },
        { "59", "The selected data source does not support the data types necessary for export." },
        { "60", "The selected data source does not support some of the export features, so a simplified export is being attempted." },
        { "61", "Quoted identifiers are required and they are not supported by the data source. Try enabling them in the data source properties before exporting." },
        { "51", "(Unknown)" },
        { "32", "Started" },
        { "33", "Stopped" },
        { "34", "Paused" },
        { "35", "Yes" },
        { "36", "No" },
        { "25", "Unrecognized command near '{0}'.\n\n" },
        { "26", "Usage:\n  mlmon [{ connect options | inputfile | -? }]\n" +
                "Connect options:\n  -c \"keyword=value;...\"\n       Close Monitor at end of connection and export session\n" +
                "       to database, using specified database connection parameters\n" +
                "  -o outputfile.{mlm|csv}\n       Close Monitor at end of connection and save session\n" +
                "       to outputfile, using format from extension\n" +
                "  -p password\n" +
                "  -u user\n" +
                "  -x {tcpip|tls|http|https}[(keyword=value;...)]\n" +
                "       Keywords include host, port\n" +
                "  Note: -u and -x are required to connect" },
        { "27", "You must provide both -u and -x options, and no inputfile,\n" +
                "to connect to a MobiLink server.\n\n"},
        { "62", "(Unknown)" },
        { "63", "None" },
        { "64", "Non blocking" },
        { "65", "(Unknown)" },
    };
}
