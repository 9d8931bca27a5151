/*
 * Holds the French translations keyed exactly like the English table, with accented letters
 * written as Unicode escapes; entries 09 to 11 keep the same untranslated default table names,
 * since the dialog uses them as table names.
 */
package welredex.ml.monitor;

/** Translatable strings for export dialog (French).
  */
public class ExportDialogResources_fr extends Resources implements IExportDialogResources {
    // Set up the text strings.
    final static Object[][] _contents = {
        {"01", "Exportation vers une base de donn\u00e9es"},
        {"02",
            "Cette op\u00e9ration exportera la session en cours vers une source de donn\u00e9es ODBC compatible, sous la forme de trois" +
            " tables.\n\nLa table principale comportera une ligne pour chaque synchronisation, la table des d\u00e9tails des informations" +
        " d\u00e9taill\u00e9es par table et la table des diagnostics des informations de diagnostic.\n"},
        {"06", "Table &principale :"},
        {"07", "Table des &d\u00e9tails :"},
        {"08", "Table des dia&gnostics :"},
        {"03", "&Remplacer toutes les donn\u00e9es existantes"},
        {"05", "La bo\u00eete de dialogue d\u00e9crit le processus d'exportation et permet de d\u00e9finir les options d'exportation."},
        {"09", "mlm_by_sync"},
        {"10", "mlm_by_table"},
        {"11", "mlm_diagnostic"},
        {"12", "Vous devez indiquer un nom de table qui doit \u00eatre inf\u00e9rieur \u00e0 128 caract\u00e8res."}
        };

    /**
     * Returns the static array itself, not a copy, so callers must not modify it.
     */
    public Object[][] getContents() { return _contents; }
}
