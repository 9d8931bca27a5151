/*
 * German labels and messages for the watch dialogs, kept as key/text pairs that getContents
 * returns. Keys are numeric strings listed in no numeric order. WatchManager reads keys 31, 29 and
 * 30 from the WatchDialogResources set to name its three default watches (failed, active,
 * completed).
 */
package welredex.ml.monitor;

public class WatchDialogResources_de extends Resources implements IWatchDialogResources
{
    /**
     * Each row holds a key and its German text. Each key appears once, and the French table uses
     * exactly the same keys, so a new entry belongs in both. In texts such as 20, 22 and 42, {0}
     * and {1} mark where values are inserted.
     */
    static final Object[][] _contents = {
        { "59", "Dieses Dialogfeld wird benutzt, um Überwachungen zu steuern." },
        { "3",  "&Hinzufügen" },
        { "4",  "&Entfernen" },
        { "33", "&Verfügbare Überwachungen:" },
        { "34", "Laufende Über&wachungen:" },
        { "35", "&Neu" },
        { "36", "&Bearbeiten" },
        { "37", "&Löschen" },
        { "38", "&Aufwärts" },
        { "39", "Abwä&rts" },
        { "40", "Alle hin&zufügen" },
        { "41", "Alle ent&fernen" },
        { "1",  "Überwachung bearbeiten" },
        { "58", "Dieses Dialogfeld wird benutzt, um eine Überwachung zu erstellen oder zu bearbeiten." },
        { "2",  "Neue Überwachung" },
        { "5",  "Ei&genschaft:" },
        { "6",  "Bedingungen" },
        { "7",  "Opera&tor:" },
        { "8",  "&Wert:" },
        { "9",  "ist gleich" },
        { "10", "ist nicht gleich" },
        { "11", "enthält" },          // I18N: For matching string values.
        { "12", "beginnt mit" },
        { "13", "endet mit" },
        { "14", "ist kleiner als" },
        { "15", "ist größer als" },
        { "16", "Eigenschaft" },
        { "17", "Operator" },
        { "18", "Wert" },
        { "19", "&Name:" },
        { "24", "Synchronisationsanzeige" },
        { "25", "Diagra&mmmuster:" },
        { "26", "Fa&rbe in der Übersicht:" },
        { "42", "Die Überwachung '{0}' kann nicht gelöscht werden, weil sie systemintegriert ist." },

        { "20", "Der Wert für diese Eigenschaft muss '{0}' oder '{1}' sein." },
		{ "21", "Ein Wert ist für diese Bedingung erforderlich." },
		{ "22", "Der Wert '{0}' ist keine gültige Zahl." },
		{ "23", "Der Wert '{0}' ist kein gültiges Datum." },
		{ "27", "Ein Name ist für diese Überwachung erforderlich." },
		{ "28", "Eine Überwachung benötigt mindestens eine Bedingung." },

        { "29", "Aktiv" },
		{ "30", "Abgeschlossen" },
		{ "31", "Fehlgeschlagen" },
		{ "32", "Überwachungsmanager" },
    };

    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so a change a caller makes to any
        // row is seen by every later lookup.
        return _contents;
    }
}
