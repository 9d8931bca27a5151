/*
 * French labels for CSV file fields, looked up by the numeric string keys "1" to "54". These keys
 * match the other locale tables, so each key gives the same column in every language.
 */
package welredex.ml.monitor;

public class CSVFileResources_fr
	extends Resources implements ICSVFileResources
{
	/**
	 * There is one key and label pair per row, with keys "1" to "54" in order. Multiword labels
	 * are joined with underscores rather than spaces. Upload entries use the "téléchargement"
	 * wording and download entries the "transfert" wording; for example, key 37 is
	 * "octets_téléchargement" and key 44 is "octets_transfert". That keeps the two directions
	 * apart in headers that would otherwise look alike.
	 */
	static final Object[][] _contents = {
		// START_TRANSLATE
		{"1", "serveur"},
		{"2", "synchro"},
		{"3", "active"},
        {"4", "terminée"},
        {"5", "accusé_transfert"},
        {"6", "id_distant"},
        {"7", "utilisateur"},
        {"8", "version"},
        {"9", "heure_début"},
        {"10", "durée"},
        {"11", "demande_synchro"},
        {"12", "recevoir_téléchargement"},
        {"13", "obtenir_thread_de_production_de_bdd"},
        {"14", "connecter"},
        {"15", "authentification_utilisateur"},
        {"16", "début_synchro"},
        {"17", "appliquer_téléchargement"},
        {"18", "préparation_transfert"},
        {"19", "lire_transfert"},
        {"20", "fin_synchro"},
        {"21", "envoyer_transfert"},
        {"22", "attendre_accusé_transfert"},
        {"23", "obtenir_thread_de_production_de_bdd_pour_accusé_transfert"},
        {"24", "se_connecter_pour_accusé_transfert"},
        {"25", "accusé_transfert_non_bloquant"},
        {"26", "avertissements_téléchargement"},
        {"27", "erreurs_téléchargement"},
        {"28", "lignes_insérées_téléchargement"},
        {"29", "lignes_supprimées_téléchargement"},
        {"30", "lignes_mises_à_jour_téléchargement"},
        {"31", "insertions_conflictuelles"},
        {"32", "suppressions_conflictuelles"},
        {"33", "mises_à_jour_conflictuelles"},
        {"34", "insertions_ignorées"},
        {"35", "suppressions_ignorées"},
        {"36", "mises_à_jour_ignorées"},
        {"37", "octets_téléchargement"},
        {"38", "interblocages_téléchargement"},
        {"39", "avertissements_transfert"},
        {"40", "erreurs_transfert"},
        {"41", "lignes_lues_transfert"},
        {"42", "lignes_supprimées_transfert"},
        {"43", "lignes_filtrées_transfert"},
        {"44", "octets_transfert"},
        {"45", "avertissements_synchro"},
        {"46", "erreurs_synchro"},
        {"47", "interblocages_synchro"},
        {"48", "tables_synchro"},
        {"49", "tentatives_connexions"},
		{"50", "heure_exportation"},
		{"51", "nom_table"},
		{"52", "index"},
		{"53", "type"},
		{"54", "message"}
        //END_TRANSLATE
	};
	
    /**
     * Gives back the single static table, so every caller sees the same rows; callers read it and
     * do not alter it.
     */
    public Object[][] getContents()
    {
        return _contents;
    }	
}
