/*
 * French labels and messages for the watch dialogs, kept as key/text pairs that getContents
 * returns. Keys are numeric strings listed in no numeric order. WatchManager reads keys 31, 29 and
 * 30 from the WatchDialogResources set to name its three default watches (failed, active,
 * completed).
 */
package welredex.ml.monitor;

public class WatchDialogResources_fr extends Resources implements IWatchDialogResources
{
    /**
     * Each row holds a key and its French text. Each key appears once, and the German table uses
     * exactly the same keys, so the two sets stay parallel. In texts such as 20, 22 and 42, {0}
     * and {1} mark where values are inserted.
     */
    static final Object[][] _contents = {
        { "59", "Cette boîte de dialogue est utilisée pour gérer les observations." },
        { "3",  "&Ajouter" },
        { "4",  "&Retirer" },
        { "33", "Observations disponib&les :" },
        { "34", "Observations &courantes :" },
        { "35", "&Nouveau" },
        { "36", "Modifi&er" },
        { "37", "&Supprimer" },
        { "38", "Déplacer vers le ha&ut" },
        { "39", "Déplacer vers le &bas" },
        { "40", "A&jouter tout" },
        { "41", "Retirer t&out" },
        { "1",  "Modification de l'observation" },
        { "58", "Cette boîte de dialogue est utilisée pour modifier ou créer une observation." },
        { "2",  "Nouvelle observation" },
        { "5",  "&Propriété :" },
        { "6",  "Conditions" },
        { "7",  "Opéra&teur :" },
        { "8",  "&Valeur :" },
        { "9",  "est égal à" },
        { "10", "est différent de" },
        { "11", "contient" },
        { "12", "commence par" },
        { "13", "finit par" },
        { "14", "est inférieur à" },
        { "15", "est supérieur à" },
        { "16", "Propriété" },
        { "17", "Opérateur" },
        { "18", "Valeur" },
        { "19", "&Nom :" },
        { "24", "Affichage de la synchronisation" },
        { "25", "Motif du graphiqu&e :" },
        { "26", "&Couleur de la vue d'ensemble :" },
        { "42", "L'observation '{0}' ne peut pas être supprimée car elle est intégrée." },

        { "20", "La valeur de cette propriété doit être '{0}' ou '{1}'." },
		{ "21", "Une valeur est requise pour cette condition." },
		{ "22", "La valeur '{0}' n'est pas un nombre correct." },
		{ "23", "La valeur '{0}' n'est pas une date correcte." },
		{ "27", "Un nom est requis pour cette observation." },
		{ "28", "Une observation requiert au moins une condition." },

        { "29", "Active" },
		{ "30", "Terminée" },
		{ "31", "En échec" },
		{ "32", "Gestionnaire des observations" },
    };

    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array directly, so rows altered by a caller change the text
        // for every later lookup.
        return _contents;
    }
}
