/*
 * Supplies the English strings for the export dialog as key-value pairs; keys 09 to 11 are the
 * default table names the dialog falls back to, and key 12 is its validation error.
 */
package welredex.ml.monitor;

/** Translatable strings for export dialog.
  */
public class ExportDialogResources extends Resources implements IExportDialogResources {
    // Set up the text strings.
    final static Object[][] _contents =
    {{"01", "Export To Database"},
    {"02", "This will export the current session into a compatible ODBC data source as three tables.\n\nThe master table will have a row for each synchronization with per table details" +
                  " in the details table, and diagnostic information in the diagnostics table.\n"},
    {"06", "&Master table:"},
    {"07", "&Details table:"},
    {"08", "Dia&gnostics table:"},
    {"03", "&Overwrite any existing data"},
    {"05", "The dialog explains the export process and sets the export options."},
    {"09", "mlm_by_sync"},
    {"10", "mlm_by_table"},
    {"11", "mlm_diagnostic"},
    {"12", "You must provide a table name, and it must be less than 128 characters."}
    };

    /**
     * Returns the shared static array itself, so any change a caller makes is seen by every later
     * lookup.
     */
    public Object[][] getContents() { return _contents; }
}
