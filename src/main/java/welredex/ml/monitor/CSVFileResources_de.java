/*
 * Localized German labels for CSV file fields, looked up by the numeric string keys "1" to "54".
 * The other locale classes use the same keys, so one key selects the matching column label in
 * every language.
 */
package welredex.ml.monitor;

public class CSVFileResources_de
	extends Resources implements ICSVFileResources
{
	/**
	 * Each row pairs a key with its label, and the keys run from "1" to "54" without gaps. Every
	 * multiword label joins its words with underscores, so no label contains a space. Words such
	 * as "Download" and "Upload" stay in their English form inside the German labels.
	 */
	static final Object[][] _contents = {
		// START_TRANSLATE
		{"1", "Server"},
		{"2", "Synchronisation"},
		{"3", "Aktiv"},
        {"4", "Abgeschlossen"},
        {"5", "Download_Quittierung"},
        {"6", "Entfernte_ID"},
        {"7", "Benutzer"},
        {"8", "Version"},
        {"9", "Startzeit"},
        {"10", "Dauer"},
        {"11", "Synch_Anforderung"},
        {"12", "Upload_empfangen"},
        {"13", "DB_Worker_abrufen"},
        {"14", "Verbinden"},
        {"15", "Authentifizierung_Benutzer"},
        {"16", "Synch_Beginn"},
        {"17", "Upload_übernehmen"},
        {"18", "Download_Vorbereitung"},
        {"19", "Download_abrufen"},
        {"20", "Synch_Ende"},
        {"21", "Download_senden"},
        {"22", "Auf_Download_Quittierung_warten"},
        {"23", "DB_Worker_für_Download_Quittierung"},
        {"24", "Verbinden_für_Download_Quittierung"},
        {"25", "Nicht_blockierende_Download_Quittierung"},
        {"26", "Upload_Warnungen"},
        {"27", "Upload_Fehler"},
        {"28", "Upload_Einfügezeilen"},
        {"29", "Upload_Löschzeilen"},
        {"30", "Upload_Aktualisierungszeilen"},
        {"31", "Konflikt_Einfügungen"},
        {"32", "Konflikt_Löschungen"},
        {"33", "Konflikt_Updates"},
        {"34", "Ignorierte_Einfügungen"},
        {"35", "Ignorierte_Löschungen"},
        {"36", "Ignorierte_Updates"},
        {"37", "Upload_Byte"},
        {"38", "Upload_Deadlocks"},
        {"39", "Download_Warnungen"},
        {"40", "Download_Fehler"},
        {"41", "Download_Abrufzeilen"},
        {"42", "Download_Löschzeilen"},
        {"43", "Download_Filterzeilen"},
        {"44", "Download_Byte"},
        {"45", "Synch_Warnungen"},
        {"46", "Synch_Fehler"},
        {"47", "Synch_Deadlocks"},
        {"48", "Synch_Tabellen"},
        {"49", "Verbindungsneuversuche"},
		{"50", "Exportzeit"},
		{"51", "Tabellenname"},
		{"52", "Index"},
		{"53", "Typ"},
		{"54", "Nachricht"}
        //END_TRANSLATE
	};
	
    /**
     * Returns the shared static table itself on each call, so callers read it but must not change
     * it.
     */
    public Object[][] getContents()
    {
        return _contents;
    }	
}
