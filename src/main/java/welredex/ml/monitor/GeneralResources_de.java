/*
 * Supplies the German text of the MobiLink Monitor in the same key-and-text rows as
 * GeneralResources, returned whole by getContents. Its rows use exactly the English keys, in the
 * same order, so each key maps to a translated counterpart. Placeholders keep their numbers, so
 * the arguments for {0} and {1} stay the same as in English. Only the words around the
 * placeholders change, as in key 10, where "{0} Tage, {1}" keeps both slots. Where the English
 * text is already suitable, it is repeated unchanged: key 11 "{0}:{1}" and the unit abbreviations
 * ms, s and h are identical.
 */
package welredex.ml.monitor;

//////////////////////////////////////////////////////////////////
// GeneralResources_de
//////////////////////////////////////////////////////////////////
/**
 * The German general resources for the MobiLink Monitor.
 */
public class GeneralResources_de extends Resources implements IGeneralResources
{
    //////////////////////////////////////////////////////////////////////
    // Overrides Resources
    //////////////////////////////////////////////////////////////////////

    @Override
    public Object[][] getContents() {
        // Returns the shared static array directly, like the English class, so all callers see the
        // same 64 rows. Some entries differ from English in shape as well as wording. In key 08
        // the ampersand sits before "b" rather than before the first letter. Keys 42 and 44 read
        // "min" and "t" instead of "m" and "d". The usage text under key 26 wraps at different
        // points, and one break falls between two concatenated literals, "\n       " and
        // "Schlüsselwörter". This is harmless because the + joins them into a single string.
        return _contents;
    }

    ///////////////////////////////////////////////////////////////////////
    // Static Members
    ///////////////////////////////////////////////////////////////////////

    static final Object[][] _contents =
    {
        { "01", "MobiLink-Monitor" },
        { "21", "{0} - MobiLink-Monitor" },
        { "45", "Dies ist das Hauptfenster des MobiLink-Monitors." },
        { "02", "OK" },
        { "03", "Verarbeitet die Eingaben und führt Standardaktionen durch, z.B. Schließen des Dialogfelds" },
        { "04", "Abbrechen" },
        { "05", "Bricht den aktuellen Vorgang ab und schließt das Dialogfeld" },
        { "08", "Ü&bernehmen" },
        { "09", "Verarbeitet die Eingabe, ohne das Dialogfeld zu schließen" },
        { "06", "Hilfe" },
        { "07", "Zeigt Online-Hilfe für diesen Dialog an" },
        { "10", "{0} Tage, {1}" },
        { "11", "{0}:{1}" },
        { "40", "ms" },
        { "41", "s" },
        { "42", "min" },
        { "43", "h" },
        { "44", "t" },
        { "13", "Kommagetrennte Werte" },
        { "28", "MobiLink-Monitor-Datei" },
        { "22", "Hatte Fehler" },
        { "24", "MobiLink-Logübersicht" },
        { "53", "MobiLink-Monitor" },
        { "54", "SQL Anywhere MobiLink-Monitor Version {0}, Build {1}" },
        { "12", "MobiLink-Monitor-Fehler" },
        { "52", "Geben Sie diese Informationen an welreDex Solutions weiter." },
        { "14", "Die Datei {0} wurde nicht gefunden." },
        { "30", "Beim Zugriff auf die Datei {0} ist eine Sicherheitsverletzung aufgetreten." },
        { "29", "Beim Schreiben der Datei ist ein Fehler aufgetreten." },
        { "15", "Das Format der Eingabedatei wird nicht erkannt. Die Datei konnte nicht geladen werden." },
        { "16", "Beim Lesen der Datei ist ein Fehler aufgetreten." },
        { "17", "ID-Nummer {0} der Zeile {1} ist ein unerwarteter Typ. Die Datei konnte nicht gelesen werden." },
        { "18", "Die Zeichenfolge '{0}' konnte nicht in ein Datum umgewandelt werden." },
        { "31", "Die aktuellen Synchronisationsdaten reichen nicht aus, um in dem Format gespeichert zu werden, das Sie ausgewählt haben." },
        { "37", "Diese Version des MobiLink-Monitors ist nicht mit der Version des MobiLink-Servers kompatibel." },
        { "38", "Die Version der Datei ist nicht mit dieser Version des MobiLink-Monitors kompatibel." },
        { "39", "Ungültiges Dateiformat (*.{0})"},
        { "19", "Unerwarteter Fehler beim Lesen der Datei.\n(Ausnahmefehler: {0})" },
        { "20", "Unerwarteter Fehler beim Lesen der Verbindung.\n(Ausnahmefehler: {0})" },
        { "46", "Kommunikationsdatenstrom konnte nicht erstellt werden." },
        { "47", "Verbindung konnte nicht geöffnet werden." },
        { "55", "Beim Export in die Datenbank ist ein Fehler aufgetreten:\n {0}" },
        { "48", "Fehler beim Initialisieren der Verbindung." },
        { "49", "Sie haben die aktuellen Synchronisationsdaten nicht gespeichert und verlieren sie, wenn Sie fortsetzen. Wollen Sie trotzdem fortsetzen?" },
        { "50", "{0} ist bereits vorhanden. Wollen Sie die Daten überschreiben?" },
        { "56", "Verbindung mit der Datenbank..." },
        { "57", "Verbindung mit dem MobiLink-Server..." },
        { "58", "Tabelle \"{0}\" in der Datenbank hat ein Schema, das mit dem MobiLink-Monitor nicht kompatibel ist." },
        { "59", "Die ausgewählte Datenquelle unterstützt die für den Export nötigen Datentypen nicht." },
        { "60", "Die ausgewählte Datenquelle unterstützt nicht alle Exportoptionen, daher wird ein vereinfachter Export versucht." },
        { "61", "Bezeichner in Anführungszeichen sind erforderlich, werden aber von der Datenquelle nicht unterstützt. Versuchen Sie, sie in den Einstellungen der Datenquelle vor dem Export zu aktivieren." },
        { "51", "(Unbekannt)" },
        { "32", "Gestartet" },
        { "33", "Gestoppt" },
        { "34", "Pausiert" },
        { "35", "Ja" },
        { "36", "Nein" },
        { "25", "Unbekannter Befehl bei '{0}'.\n\n" },
        { "26", "Syntax:\n  mlmon [{ Verbindungsoptionen | Eingabedatei | -? }]\n" +
                "Verbindungsoptionen:\n  -c \"Schlüsselwort=Wert;...\"\n       Monitor bei Ende von Verbindung und Export-\n" +
                "       sitzung schließen, Datenbankverbindungs-\n       parameter verwenden\n" +
                "  -o Ausgabedatei.{mlm|csv}\n       Monitor bei Verbindungsende schließen, Sitzung \n" +
                "       in Ausgabedatei speichern, Format wie Erweiterung\n" +
                "  -p Kennwort\n" +
                "  -u Benutzer\n" +
                "  -x {tcpip|tls|http|https}[(Schlüsselwort=Wert;...)]\n       " +
                "Schlüsselwörter sind z.B. host, port\n  Hinweis: -u und -x sind für Verbindung erforderlich" },
        { "27", "Sie müssen sowohl -u als auch -x angeben, keine Eingabedatei,\n" +
                "um sich mit dem MobiLink-Server zu verbinden.\n\n"},
        { "62", "(Unbekannt)" },
        { "63", "Keine" },
        { "64", "Nicht blockierende" },
        { "65", "(Unbekannt)" },
    };
}
