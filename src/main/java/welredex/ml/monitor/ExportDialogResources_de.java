/*
 * Gives German text under the same keys as the English table; the default table names under 09 to
 * 11 stay identical, so the default export table names do not depend on the chosen locale.
 */
package welredex.ml.monitor;

/** Translatable strings for export dialog (German).
  */
public class ExportDialogResources_de extends Resources implements IExportDialogResources {
    // Set up the text strings.
    final static Object[][] _contents = {
        {"01", "Export in eine Datenbank"},
        {"02",
            "Die aktuelle Sitzung wird als drei Tabellen in eine kompatible ODBC-Datenquelle exportiert.\n\nDie Mastertabelle enth\u00e4lt " +
            "eine Zeile f\u00fcr jede Synchronisation mit tabellengenauen Details in der Detailtabelle und " +
        "Diagnoseinformationen in der Diagnosetabelle.\n"},
        {"06", "&Mastertabelle:"},
        {"07", "&Detailtabelle:"},
        {"08", "Dia&gnosetabelle:"},
        {"03", "&Bestehende Daten \u00fcberschreiben"},
        {"05", "Das Dialogfeld erl\u00e4utert den Exportvorgang und definiert die Exportoptionen."},
        {"09", "mlm_by_sync"},
        {"10", "mlm_by_table"},
        {"11", "mlm_diagnostic"},
        {"12", "Sie m\u00fcssen einen Tabellennamen eingeben, der weniger als 128 Zeichen enth\u00e4lt."}
        };

    /**
     * Hands back the static table directly rather than a copy.
     */
    public Object[][] getContents() { return _contents; }
}
