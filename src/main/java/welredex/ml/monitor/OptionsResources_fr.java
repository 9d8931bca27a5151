/*
 * French strings for an options dialog, held as a table of key and text pairs that the getContents
 * override hands out. Keys are numeric strings, and rows are grouped by dialog section (graph
 * appearance, graph colours, overview, general, table, chart) rather than sorted by key. Some
 * texts carry numbered placeholders such as {0} and {1} for limits or values supplied where the
 * message is shown, and many labels put an ampersand before one of their letters.
 */
package welredex.ml.monitor;

/**
 * The class adds no state or logic of its own; everything it contributes is the static table and
 * the method that returns it.
 */
public class OptionsResources_fr extends Resources implements IOptionsResources {

	/**
	 * Each row holds exactly two elements: the key first and the French text second. A key must
	 * appear only once and should match the key used for the same text in the other language
	 * tables. The single-letter entries 108, 110, 112 and 114 repeat the Alt letters named in the
	 * tooltip just before each of them, so a tooltip and its letter must be changed together.
	 * Range messages such as 24 and 25 expect the lower bound as {0} and the upper bound as {1}.
	 */
	static final Object[][] _contents = new Object[][] {

        { "1",      "Options" },
        { "2",      "Préférences" },
        { "100",    "Cette boîte de dialogue permet de modifier les options globales." },

        { "3",      "Apparence du graphique" },
        { "12",     "Hauteur &minimale des barres de synchronisation :" },
        { "14",     "pixels" },
        { "24",     "La hauteur doit être comprise entre {0} et {1}." },
        { "15",     "&Discontinuité verticale entre les barres de synchronisation :" },
        { "17",     "%" },
        { "25",     "Le pourcentage de discontinuité doit être compris entre {0} et {1}." },
        { "18",     "Afficher la règle hori&zontale du graphique" },
        { "19",     "Afficher la règle &verticale du graphique" },
        { "73",     "Faire défiler le graphique automatiquement une foi&s connecté" },
        { "77",     "secondes" },
        { "78",     "La temporisation doit être supérieure ou égale à {0}." },

        { "22",     "Couleurs du graphique" },
        { "4",      "Demande de s&ynchronisation :" },
        { "135",    "&Recevoir le téléchargement :" },
        { "136",    "&Obtenir le thread de production de base de données :" },
        { "137",    "Conn&ecter :" },
        { "5",      "Au&thentification de l'utilisateur :" },
        { "67",     "Dé&but de la synchronisation :" },
        { "68",     "Appliquer le &téléchargement :" },
        { "69",     "P&réparation du transfert :" },
        { "6",      "&Lire le transfert :" },
        { "7",      "Fin d&e la synchronisation :" },
        { "138",    "Envo&yer le transfert :" },
        { "139",    "&Attendre l'accusé de transfert :" },
        { "140",    "Obtenir le &thread de production de base de données pour l'accusé de transfert :" },
        { "141",    "&Se connecter pour l'accusé de transfert :" },
        { "142",    "Accusé de transfert non blo&quant :" },
        { "48",     "Arrière-&plan du graphique :" },
        { "50",     "Contour de la &synchronisation sélectionnée :" },
        { "52",     "Contour de &la synchronisation :" },

        { "26",     "Vue d'ensemble" },
        { "29",     "&Maintenir la fenêtre de la vue d'ensemble ancrée à la fenêtre principale" },
        { "31",     "Couleurs des observations incorporées (également dans le Gestionnaire des observations)" },
        { "32",     "Synchronisations ac&tives :" },
        { "34",     "&Synchronisations terminées :" },
        { "36",     "Synchronisations en éc&hec :" },
        { "38",     "&Rectangle de sélection :" },
        { "27",     "Arrière-&plan de la vue d'ensemble :" },

        { "79",     "Général" },
        { "23",     "La valeur '{0}' n'est pas un nombre entier correct ou se situe hors de l'intervalle admis." },
        { "94",     "Le nombre max. de synchronisations doit être supérieur ou égal à {0}." },
        { "80",     "Nombre &max. de synchronisations :" },
        { "82",     "Enregi&strer automatiquement une fois connecté au serveur MobiLink" },
        { "84",     "&Fichier de résultat (écrasé à chaque connexion) :" },
        { "87",     "&Parcourir..." },
        { "89",     "&Enregistrer toutes les" },
        { "92",     "&Remplacer les anciennes synchronisations par les nouvelles" },
        { "95",     "In&viter à se connecter au démarrage" },
        { "133",    "La durée d'analyse maximale doit être d'au moins {0} secondes." },
        { "134",    "&Durée d'analyse maximale :" },

        { "101",    "Tableau" },
        { "102",    "Colonnes &masquées :" },
        { "104",    "Colonnes &visibles :" },
        { "106",    "Vous devez disposer d'au moins une colonne visible." },
        { "107",    "Ajouter la colonne sélectionnée à la liste visible (Alt+D)" },
        { "108",    "D" },
        { "109",    "Retirer la colonne sélectionnée de la liste visible (Alt+R)" },
        { "110",    "R" },
        { "111",    "Déplacer la colonne sélectionnée vers le haut (Alt+U)" },
        { "112",    "U" },
        { "113",    "Déplacer la colonne sélectionnée vers le bas (Alt+O)" },
        { "114",    "O" },
        { "115",    "Réinitialis&er" },

        { "128",    "Graphique" },
        { "120",    "Statistiques d'&utilisation :" },
        { "122",    "Arrière-plan du &graphique :" },
        { "130",    "Bordure de &sélection :" },
        { "131",    "Quad&rillage :" },
        { "124",    "Afficher" },
        { "125",    "Propriété" },
        { "126",    "Couleur" },
        { "127",    "Echelle" },
        { "129",    "Utiliser l'a&nticrénelage pour lisser le graphique" },
        { "132",    "Auto" },
    };

	/**
	 * Returns the shared static array itself rather than a copy, so any caller that writes into
	 * the returned rows changes the texts for every later lookup.
	 */
	@Override
	public Object[][] getContents() {
		return _contents;
	}

}
