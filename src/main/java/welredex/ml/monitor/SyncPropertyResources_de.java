/*
 * Holds the German strings for the synchronization property dialog, using the same keys and the
 * same two-column layout as the English table. getContents hands this table to the Resources base
 * class in place of the English one. A key present in one table but absent from the other would
 * make the dialogs in those two languages differ for that entry.
 */
package welredex.ml.monitor;

/**
 * i18n resources for SyncPropertyDialog
 */

public class SyncPropertyResources_de extends Resources implements ISyncPropertyResources
{

    /**
     * Each German text must keep the key of the English entry it translates. Key "41" keeps the
     * ampersand at the same spot as the English text, and the colons that end field labels are
     * kept so the dialog lays out the same way.
     */
    static final Object[][] _contents = {
        {"0",
         "Dieses Dialogfeld zeigt die Eigenschaften einer MobiLink-Synchronisation an."},
        {"1", "Synchronisationseigenschaften"},
        {"2", "Allgemein"},
        {"20", "Upload"},
        {"21", "Download"},
        {"22", "Synchronisation"},
        {"3", "Startzeit:"},
        {"4", "Endzeit:"},
        {"5", "Gesamt-Synchronisationsstatistiken"},
        {"6", "Statistik der Synchronisationsphasen"},
        {"7", "Synchonrisationsanforderung:"},
        {"8", "Benutzer authentifizieren:"},
        {"18", "Synchronisationsbeginn:"},
        {"19", "Upload übernehmen:"},
        {"14", "Download vorbereiten:"},
        {"9", "Download abrufen:"},
        {"10", "Synchronisationsende:"},
        {"45", "Synchronisation:"},
        {"12", "Anzahl der Fehler:"},
        {"13", "Anzahl der Warnungen:"},
        {"15", "Entfernte ID:"},
        {"16", "Benutzer:"},
        {"17", "Version:"},
        {"23", "Eingefügte Zeilen:"},
        {"24", "Gelöschte Zeilen:"},
        {"25", "Aktualisierte Zeilen:"},
        {"26", "Konflikte beim Einfügen:"},
        {"27", "Konflikte beim Löschen:"},
        {"28", "Konflikte beim Aktualisieren:"},
        {"29", "Ignorierte Einfügungen:"},
        {"30", "Ignorierte Löschungen:"},
        {"31", "Ignorierte Aktualisierungen:"},
        {"32", "Byte insgesamt:"},
        {"33", "Deadlocks:"},
        {"34", "Zeilen insgesamt:"},
        {"35", "Abgerufene Zeilen:"},
        {"36", "Zeilen zum Löschen:"},
        {"37", "Gefilterte Zeilen:"},
        {"38", "Anzahl von Tabellen:"},
        {"39", "Verbindungsneuversuche:"},
        {"40", "Statistiken"},
        {"41", "&Statistiken für:"},
        {"42", "Alle Tabellen"},
        {"43", "Abgeschlossen:"},
        {"44", "Aktiv:"},
        {"47","Warnungen und Fehler:"},
        {"48","Upload empfangen:"},
        {"49","DB-Worker abrufen:"},
        {"50","Verbinden:"},
        {"51","Download senden:"},
        {"52","Auf Download-Quittierung warten:"},
        {"53","DB-Worker für Download-Quittierung abrufen:"},
        {"54","Für Download-Quittierung verbinden:"},
        {"55","Nicht blockierende Download-Quittierung:"},
        {"56","Download-Quittierung:"}
    };


    /**
     * Returns the static table directly rather than a copy, so it is shared by every caller.
     */
    public Object[][] getContents() {
        return _contents;
    }

}
