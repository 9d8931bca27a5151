/*
 * Supplies the French text of the MobiLink Monitor in the same key-and-text rows as
 * GeneralResources, returned whole by getContents. Its 64 rows carry the English keys in the same
 * order, and every {0} or {1} keeps its number, so callers pass the same arguments whatever the
 * language. Key 54 keeps the English product wording "MobiLink Monitor Version {0}, build {1}"
 * while the title under key 01 reads "Moniteur MobiLink". The ampersand in key 08 again precedes
 * the first letter, as in English.
 */
package welredex.ml.monitor;

//////////////////////////////////////////////////////////////////
// GeneralResources_fr
//////////////////////////////////////////////////////////////////
/**
 * The French general resources for the MobiLink Monitor.
 */
public class GeneralResources_fr extends Resources implements IGeneralResources
{
    //////////////////////////////////////////////////////////////////////
    // Overrides Resources
    //////////////////////////////////////////////////////////////////////

    @Override
    public Object[][] getContents() {
        // Returns the one shared static array, as the other two classes do. The unit abbreviations
        // keep English "m" under key 42 and use "j" under key 44. Messages 19, 20 and 55 put a
        // space before the colon, following French typography, so "Exception : {0}" differs from
        // the English "Exception: {0}". The usage text under key 26 is longer than in English and
        // wraps the -c and -o descriptions over three lines each. Its literals still join into one
        // compile-time constant whose \n breaks and indents give the layout.
        return _contents;
    }

    ///////////////////////////////////////////////////////////////////////
    // Static Members
    ///////////////////////////////////////////////////////////////////////

    static final Object[][] _contents =
    {
        { "01", "Moniteur MobiLink" },
        { "21", "{0} - Moniteur MobiLink" },
        { "45", "Il s'agit de la fenêtre principale du Moniteur MobiLink." },
        { "02", "OK" },
        { "03", "Traite votre saisie et réalise toute action par défaut, telle que la fermeture de la boîte de dialogue" },
        { "04", "Annuler" },
        { "05", "Annule l'opération en cours et ferme la boîte de dialogue" },
        { "08", "&Appliquer" },
        { "09", "Traite votre saisie sans fermer la boîte de dialogue" },
        { "06", "Aide" },
        { "07", "Affiche l'aide en ligne pour cette boîte de dialogue" },
        { "10", "{0} jours, {1}" },
        { "11", "{0}:{1}" },
        { "40", "ms" },
        { "41", "s" },
        { "42", "m" },
        { "43", "h" },
        { "44", "j" },
        { "13", "Valeurs séparées par une virgule" },
        { "28", "Fichier du Moniteur MobiLink" },
        { "22", "Une erreur est survenue" },
        { "24", "Vue d'ensemble du journal MobiLink" },
        { "53", "Moniteur MobiLink" },
        { "54", "SQL Anywhere MobiLink Monitor Version {0}, build {1}" },
        { "12", "Erreur du Moniteur MobiLink" },
        { "52", "Merci de communiquer cette information à welreDex Solutions." },
        { "14", "Impossible d'accéder au fichier {0}." },
        { "30", "Une violation de sécurité est survenue lors de l'accès au fichier {0}." },
        { "29", "Une erreur est survenue lors de l'écriture du fichier." },
        { "15", "Impossible de reconnaître le format du fichier d'entrée. Le fichier n'a pas pu être chargé." },
        { "16", "Une erreur est survenue lors de la lecture du fichier." },
        { "17", "Type de numéro d'identification {0} de la ligne {1} inattendu. Le fichier n'a pas pu être lu." },
        { "18", "Impossible de convertir la chaîne '{0}' en date." },
        { "31", "Les données de synchronisation actuelles ne sont pas suffisantes pour être sauvegardées dans le format sélectionné." },
        { "37", "Cette version du Moniteur MobiLink est incompatible avec la version du serveur MobiLink." },
        { "38", "Cette version du fichier est incompatible avec la version du Moniteur MobiLink." },
        { "39", "Format de fichier incorrect (*.{0})"},
        { "19", "Erreur inattendue lors de la lecture du fichier.\n(Exception : {0})" },
        { "20", "Erreur inattendue lors de la lecture à partir de la connexion.\n(Exception : {0})" },
        { "46", "Impossible de créer le flux de communication." },
        { "47", "Impossible d'ouvrir la connexion." },
        { "55", "Une erreur est survenue lors de l'exportation vers la base de données :\n {0}" },
        { "48", "Une erreur est survenue lors de l'initialisation de la connexion." },
        { "49", "Vous n'avez pas sauvegardé les données de synchronisation et allez les perdre si vous continuez. Souhaitez-vous continuer ?" },
        { "50", "{0} existe déjà. Souhaitez-vous le remplacer ?" },
        { "56", "Connexion à la base de données..." },
        { "57", "Connexion au serveur MobiLink..." },
        { "58", "La table \"{0}\" de la base de données possède un schéma incompatible avec le Moniteur MobiLink." },
        { "59", "La source de données sélectionnée ne supporte pas les types de données nécessaires pour l'exportation." },
        { "60", "La source de données sélectionnée ne supporte pas certaines fonctions d'exportation, c'est pourquoi une exportation simplifiée est actuellement tentée." },
        { "61", "Des identificateurs entre guillemets sont requis mais ils ne sont pas supportés par la source de données. Essayez de les mettre en oeuvre dans les propriétés de la source de données avant l'exportation." },
        { "51", "(Inconnu)" },
        { "32", "Démarré" },
        { "33", "Arrêté" },
        { "34", "Suspendu" },
        { "35", "Oui" },
        { "36", "Non" },
        { "25", "Commande non reconnue près de '{0}'.\n\n" },
        { "26", "Syntaxe :\n  mlmon [{ options de connexion | fichier d'entrée | -? }]\n" +
                "Options de connexion :\n  -c \"mot-clé=valeur;...\"\n       Ferme le Moniteur à la fin de la connexion et exporte\n" +
                "       la session vers la base de données, en utilisant les\n" +
                "       paramètres de connexion à la base de données spécifiés\n" +
                "  -o fichier_résultat.{mlm|csv}\n       Ferme le Moniteur à la fin de la connexion et enregistre\n" +
                "       la session dans un fichier de résultat en utilisant le\n" +
                "       format de l'extension\n" +
                "  -p mot_de_passe\n" +
                "  -u utilisateur\n" +
                "  -x {tcpip|tls|http|https}[(mot-clé=valeur;...)]\n" +
                "       Les mots-clés sont host et port\n" +
                "  Remarque : -u et -x sont nécessaires pour la connexion"},
        { "27", "Vous devez utiliser les options -u et -x, sans fichier d'entrée,\n" +
                "pour vous connecter à un serveur MobiLink.\n\n" },
        { "62", "(Inconnu)" },
        { "63", "Aucun" },
        { "64", "Non bloquant" },
        { "65", "(Inconnu)" },
    };
}
