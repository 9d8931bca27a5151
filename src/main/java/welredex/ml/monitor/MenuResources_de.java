/*
 * Supplies the German menu texts under the same IDs, in the same order, as the English table, so
 * an ID added to one table needs a row here too. Titles and labels contain one '&' before a letter
 * chosen for German. Tips follow their labels as in English. Titles and the Exit label "05" have
 * no tip row.
 */
package welredex.ml.monitor;

/**
 * Adds no logic beyond Resources; getContents exposes this table.
 */
public class MenuResources_de extends Resources implements IMenuResources {

    /**
     * Label "30" has no trailing "..." here, unlike the English and French rows with that ID. Tip
     * "87" uses the short form "ein-/ausblenden" while "69" and "75" spell it out. Within each
     * menu, and among the titles, no two entries put '&' before the same letter, e.g. "Über&sicht"
     * and "Auss&chnitt" in the view menu.
     */
    static final Object[][] _contents = {
         //
         //  ID's for all of the menus and menuitems
         //
         //     ID          Text |Tip
         //
         { "01",            "&Datei"   },

            { "09",             "Ö&ffnen..."   },
            { "10",          "Datei öffnen"   },
            { "02",            "&Schließen"   },
            { "03",         "Aktuelle Datei schließen"   },
            { "15",           "Speichern &unter..."   },
            { "16",        "Datei speichern"   },
            { "18", "&Export in eine Datenbank..."   },
            { "19", "Export in eine Datenbank"   },
            { "12",       "Ei&genschaften"   },
            { "13",    "Eigenschaften für die aktuelle Monitorsitzung"   },
            { "05",             "&Beenden"   },

         { "29",       "&Monitor"   },

            { "30",        "Mit MobiLink-Server &verbinden"   },
            { "31",     "Mit einem MobiLink-Server verbinden"   },
            { "33",     "Verbindung mit MobiLink-Server &trennen"   },
            { "34",  "Verbindung mit einem MobiLink-Server trennen"   },
            { "37",       "&Pause beim Abrollen des Diagramms"   },
            { "38",    "Pause beim automatischen Abrollen des Diagramms"   },

         { "48",            "&Ansicht"   },

            { "74",     "&Detailtabelle"   },
            { "75",  "Anzeige der Detailtabelle ein- und ausblenden"   },
            { "68",         "Über&sicht"   },
            { "69",      "Anzeige der Übersicht ein- und ausblenden"   },
            { "86",        "A&uslastungsdiagramm"   },
            { "87",     "Auslastungsdiagramm ein-/ausblenden"   },
            { "52",      "&Kompakte Ansicht"   },
            { "53",   "Synchronisationen im Diagramm in kompakter Form gruppieren"   },
            { "49",  "Nach ID der &entfernten Datenbank"   },
            { "50", "Synchronisationen im Diagramm nach entfernter ID der Synchronisation gruppieren"   },
            { "58",    "&Gehe zu..."   },
            { "59", "Speziellen Zeitbereich im Diagramm anzeigen"   },
            { "55",            "&Erste"   },
            { "56",         "Erste Synchronisation wählen"   },
            { "71",         "&Vorherige"   },
            { "72",      "Vorherige Synchronisation wählen"   },
            { "65",             "&Nächste"   },
            { "66",          "Nächste Synchronisation wählen"   },
            { "61",             "&Letzte"   },
            { "62",          "Letzte Synchronisation wählen"   },
      { "77",           "Ve&rgrößern"   },
            { "79",        "Diagrammausschnitt vergrößern"   },
            { "80",          "Verkle&inern"   },
            { "82",       "Diagrammausschnitt verkleinern"   },
            { "83",    "Auss&chnitt vergrößern"   },
            { "85", "Diagramm auf die markierte Synchronisation vergrößern"   },

         { "40",            "E&xtras"   },

            { "42",    "&Optionen..."   },
            { "43", "Programmoptionen ändern"   },
            { "45",     "Ü&berwachungsmanager..."   },
            { "46",  "Synchronisationsüberwachung verwalten"   },

         { "21",            "&Hilfe"   },

            { "25",       "&Hilfethemen"   },
            { "26",    "Themen in der Online-Hilfe"   },            
            { "22",         "&Info über"   },
            { "23",      "Informationen über das Programm"   }
    };
    
    /**
     * Returns the static array itself rather than a copy.
     */
    public Object[][] getContents
    () { return _contents; }

}
