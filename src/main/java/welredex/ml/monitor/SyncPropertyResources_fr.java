/*
 * Holds the French strings for the synchronization property dialog, keyed exactly like the English
 * and German tables. getContents gives this array to the Resources base class. Following French
 * typography, each label places a space before its final colon, which makes these texts a little
 * longer than their English counterparts.
 */
package welredex.ml.monitor;

/**
 * i18n resources for SyncPropertyDialog
 */

public class SyncPropertyResources_fr extends Resources implements ISyncPropertyResources
{

    /**
     * Rows appear in the same sequence as the English table, key first and translated text second.
     * Key "41" keeps its ampersand before the first letter, as in the other two languages.
     * Changing a key here without changing it in the other tables would break the match between
     * the three translations.
     */
    static final Object[][] _contents = {
        {"0",
         "Cette boîte de dialogue affiche les propriétés d'une synchronisation MobiLink."},
        {"1", "Propriétés de synchronisation"},
        {"2", "Général"},
        {"20", "Téléchargement"},
        {"21", "Transfert"},
        {"22", "Synchronisation"},
        {"3", "Heure de début :"},
        {"4", "Heure de fin :"},
        {"5", "Statistiques de synchronisation globales"},
        {"6", "Statistiques des phases de synchronisation"},
        {"7", "Demande de synchronisation :"},
        {"8", "Authentification de l'utilisateur :"},
        {"18", "Début de la synchronisation :"},
        {"19", "Appliquer le téléchargement :"},
        {"14", "Préparation du transfert :"},
        {"9", "Lire le transfert :"},
        {"10", "Terminer la synchronisation :"},
        {"45", "Synchronisation :"},
        {"12", "Nombre d'erreurs :"},
        {"13", "Nombre d'avertissements :"},
        {"15", "ID distant :"},
        {"16", "Utilisateur :"},
        {"17", "Version :"},
        {"23", "Lignes insérées :"},
        {"24", "Lignes supprimées :"},
        {"25", "Lignes mises à jour :"},
        {"26", "Insertions conflictuelles :"},
        {"27", "Suppressions conflictuelles :"},
        {"28", "Mises à jour conflictuelles :"},
        {"29", "Insertions ignorées :"},
        {"30", "Suppressions ignorées :"},
        {"31", "Mises à jour ignorées :"},
        {"32", "Nombre total d'octets :"},
        {"33", "Interblocages :"},
        {"34", "Nombre total de lignes :"},
        {"35", "Lignes lues :"},
        {"36", "Lignes à supprimer :"},
        {"37", "Lignes filtrées :"},
        {"38", "Nombre de tables :"},
        {"39", "Tentatives de connexion :"},
        {"40", "Statistiques"},
        {"41", "&Statistiques de :"},
        {"42", "Toutes les tables"},
        {"43", "Terminée :"},
        {"44", "Active :"},
        {"47", "Avertissements et erreurs :"},
        {"48", "Réception du téléchargement :"},
        {"49", "Obtention du thread de production de bdd :"},
        {"50", "Connexion :"},
        {"51", "Envoi du transfert :"},
        {"52", "Attente de l'accusé de transfert :"},
        {"53", "Obtention du thread de production de bdd pour l'accusé de transfert :"},
        {"54", "Connexion pour l'accusé de transfert :"},
        {"55", "Accusé de transfert non bloquant :"},
        {"56", "Accusé de transfert :"}
    };


    /**
     * Every caller receives this one static array, not a fresh copy.
     */
    public Object[][] getContents() {
        return _contents;
    }

}
