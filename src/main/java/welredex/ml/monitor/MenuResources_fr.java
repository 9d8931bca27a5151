/*
 * Supplies the French menu texts under the same IDs, in the same order, as the English table, so
 * an ID added to one table needs a row here too. Titles and labels contain one '&' before a letter
 * chosen for French. Tips follow their labels as in English. The titles and the Exit label "05"
 * have no tip row. Most tips read as third-person verbs such as "Ouvre un fichier".
 */
package welredex.ml.monitor;

/**
 * Adds no logic beyond Resources; getContents exposes this table.
 */
public class MenuResources_fr extends Resources implements IMenuResources {

    /**
     * Tip "43" uses the infinitive "Modifier" while most other tips use the third-person form.
     * Labels "Fer&mer" and "Pre&mière" share a letter but sit in different menus. Within each
     * menu, and among the titles, no two entries put '&' before the same letter, e.g. "&Zoom
     * avant" and "Z&oom arrière" in the view menu.
     */
    static final Object[][] _contents = {
         //
         //  ID's for all of the menus and menuitems
         //
         //     ID          Text |Tip
         //
         { "01",            "&Fichier"   },

            { "09",             "&Ouvrir..."   },
            { "10",          "Ouvre un fichier"   },
            { "02",            "Fer&mer"   },
            { "03",         "Ferme le fichier actif"   },
            { "15",           "Enregistrer &sous..."   },
            { "16",        "Enregistre le fichier"   },
            { "18", "&Exporter vers une base de données..."   },
            { "19", "Exporte vers une base de données"   },
            { "12",       "P&ropriétés"   },
            { "13",    "Propriétés de la session de Moniteur en cours"   },
            { "05",             "&Quitter"   },
         { "29",       "Moni&teur"   },

            { "30",        "&Connexion au serveur MobiLink..."   },
            { "31",     "Se connecte à un serveur MobiLink"   },
            { "33",     "&Déconnexion du serveur MobiLink"   },
            { "34",  "Se déconnecte d'un serveur MobiLink"   },
            { "37",       "Sus&pension du défilement du graphique"   },
            { "38",    "Suspend le défilement automatique du graphique"   },

         { "48",            "Afficha&ge"   },

            { "74",     "&Tableau des détails"   },
            { "75",  "Affiche et masque le tableau des détails"   },
            { "68",         "Vue d'e&nsemble"   },
            { "69",      "Affiche et masque la vue d'ensemble"   },
            { "86",        "Graphique d'&utilisation"   },
            { "87",     "Affiche et masque le graphique d'utilisation"   },
            { "52",      "Vue &compacte"   },
            { "53",   "Regroupe les synchronisations dans un graphique sous forme compacte"   },
            { "49",  "Par &ID distant"   },
            { "50", "Regroupe les synchronisations dans un graphique par ID distant de synchronisation"   },
            { "58",    "&Atteindre..."   },
            { "59", "Visualiser un intervalle de temps particulier dans un graphique"   },
            { "55",            "Pre&mière"   },
            { "56",         "Sélectionne la première synchronisation"   },
            { "71",         "&Précédente"   },
            { "72",      "Sélectionne la synchronisation précédente"   },
            { "65",             "Sui&vante"   },
            { "66",          "Sélectionne la synchronisation suivante"   },
            { "61",             "&Dernière"   },
            { "62",          "Sélectionne la dernière synchronisation"   },
            { "77",           "&Zoom avant"   },
            { "79",        "Zoom avant sur le graphique"   },
            { "80",          "Z&oom arrière"   },
            { "82",       "Zoom arrière sur le graphique"   },
            { "83",    "Zoom sur la &sélection"   },
            { "85", "Zoom sur la synchronisation sélectionnée dans le graphique"   },

         { "40",            "&Outils"   },

            { "42",    "&Options..."   },
            { "43", "Modifier les options du programme"   },
            { "45",     "Ges&tionnaire des observations..."   },
            { "46",  "Gère les observations de synchronisation"   },
         { "21",            "&Aide"   },

            { "25",       "&Rubriques d'aide"   },
            { "26",    "Rubriques de l'aide en ligne"   },            
            { "22",         "&A propos de"   },
            { "23",      "Informations concernant le programme"   }
    };
    
    /**
     * Returns the static array itself rather than a copy.
     */
    public Object[][] getContents
    () { return _contents; }

}
