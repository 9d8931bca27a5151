/*
 * Supplies the German text for the options dialog under exactly the keys used by OptionsResources,
 * in the same order and the same section grouping. The {0} and {1} placeholders keep the meaning
 * of the English entries, so the value or bounds the dialog passes land in the right spot of each
 * German sentence. The shortcut pairs 107 to 114 use different letters than in English: H for add,
 * E for remove, O for up and U for down. Up and down thus swap the English letters, and each
 * tooltip must agree with the letter after it within this table.
 */
package welredex.ml.monitor;

public class OptionsResources_de extends Resources implements IOptionsResources
{
   /**
    * Returns the static table object itself rather than building a new array on each call.
    */
   public Object[][] getContents()
   {
      return( _contents );
   }

   /**
    * Keys follow the order of OptionsResources entry for entry, which lets the two tables be
    * compared line by line. A key added to the English table needs a matching line here for German
    * text to exist for it.
    */
   static final Object[][]
   _contents = new Object[][]
   {
      {   "1",   "Optionen" },
      {   "2",   "Voreinstellungen" },
      {   "100", "Dieses Dialogfeld wird verwendet, um die globalen Optionen zu ändern." },

      {   "3",   "Diagrammlayout" },
      {   "12",  "&Mindesthöhe des Synchronisationsbalkens:" },
      {   "14",  "Pixel" },
      {   "24",  "Die Höhenangabe muss zwischen {0} und {1} liegen." },
      {   "15",  "Vertikaler &Abstand zwischen den Synchronisationsbalken:" },
      {   "17",  "%" },
      {   "25",  "Der Abstand muss zwischen {0} und {1} liegen." },
      {   "18",  "Hori&zontale Achsenbeschriftung anzeigen" },
      {   "19",  "&Vertikale Achsenbeschriftung anzeigen" },
      {   "73",  "Bei &laufender Verbindung Diagramm automatisch abrollen" },
      {   "77",  "Sekunden" },
      {   "78",  "Die Periode muss mindestens {0} sein." },

      {   "22",  "Diagrammfarben" },
      {   "4",   "S&ynchronisationsanforderung:" },
      {   "135", "&Upload empfangen:" },
      {   "136", "&DB-Worker abrufen:" },
      {   "137", "&Verbinden:" },
      {   "5",   "Benutzer au&thentifizieren:" },
      {   "67",  "&Synchronisationsbeginn:" },
      {   "68",  "U&pload übernehmen:" },
      {   "69",  "Download v&orbereiten:" },
      {   "6",   "Down&load abrufen:" },
      {   "7",   "Synchronisations&ende:" },
      {   "138", "Dow&nload senden:" },
      {   "139", "Auf Download-&Quittierung warten:" },
      {   "140", "DB-Wor&ker für Download-Quittierung abrufen:" },
      {   "141", "Fü&r Download-Quittierung verbinden:" },
      {   "142", "Nicht &blockierende Download-Quittierung:" },
      {   "48",  "Diagramm&hintergrund:" },
      {   "50",  "&Gewählte Synchronisationsumrisslinie:" },
      {   "52",  "Synchronisationsumriss&linie:" },

      {   "26",  "Übersicht" },
      {   "29",  "Übersi&chtsfenster an Hauptfenster angehängt lassen" },
      {   "31",  "Farben für integrierte Überwachungen (auch unter Überwachungsmanager)" },
      {   "32",  "Ak&tive Synchronisationen:" },
      {   "34",  "Abgeschlossene &Synchronisationen:" },
      {   "36",  "&Fehlgeschlagene Synchronisationen:" },
      {   "38",  "Aus&wahlrechteck:" },
      {   "27",  "&Hintergrund der Übersicht:" },

      {   "79",  "Allgemein" },
      {   "23",  "Der Wert '{0}' ist keine gültige Ganzzahl oder liegt außerhalb des zulässigen Bereichs." },
      {   "94",  "Die maximale Synchronisationsanzahl muss mindestens gleich {0} sein." },
      {   "80",  "&Maximale Synchronisationsanzahl:" },
      {   "82",  "Automatisch &speichern, wenn eine Verbindung zum MobiLink-Server besteht" },
      {   "84",  "A&usgabedatei (wird bei jeder neuen Verbindung überschrieben):" },
      {   "87",  "&Durchsuchen..." },
      {   "89",  "Periode &zwischen Speicherungen" },
      {   "92",  "Alte Synchronisationen durch neue &ersetzen" },
      {   "95",  "Beim Start zum Verbinden &auffordern" },
      {   "133", "Die maximale Vorschauzeit muss mindestens {0} Sekunden sein." },
      {   "134", "Ma&ximale Vorschauzeit:" },

      {  "101", "Tabelle" },
      {  "102", "A&usgeblendete Spalten:" },
      {  "104", "S&ichtbare Spalten:" },
      {  "106", "Mindestens eine Spalte muss sichtbar sein." },
      { "107", "Ausgewählte Spalte zur sichtbaren Liste hinzufügen (Alt+H)" },
      { "108", "H" },
      { "109", "Ausgewählte Spalte aus sichtbarer Liste entfernen (Alt+E)" },
      { "110", "E" },
      { "111", "Ausgewählte Spalte nach oben verschieben (Alt+O)" },
      { "112", "O" },
      { "113", "Ausgewählte Spalte nach unten verschieben (Alt+U)" },
      { "114", "U" },
      { "115", "&Zurücksetzen" },
      
      {  "128", "Diagramm" },
      {  "120", "&Auslastungsstatistik:" },
      {  "122", "&Diagrammhintergrund:" },
      {  "130", "Aus&wahlrahmen:" },
      {  "131", "&Rasterlinien:" },
      {  "124", "Anzeigen" },
      {  "125", "Eigenschaft" },
      {  "126", "Farbe" },
      {  "127", "Skaleneinteilung" },
      {  "129", "Ant&ialiasing zur Glättung des Diagramms verwenden" },
      {  "132", "Autom." },
   };

}
