package welredex.ml.monitor;

/**
 * A key missing here is looked up in the default bundle by getBundle. Keys "19" to "26" must stay
 * aligned with property ids 0 to 7, because setPropInfo looks up key 19 plus the id for built-in
 * properties.
 */
public class SamplePropertyResources_fr extends Resources implements ISamplePropertyResources
{
    // -- table of resources
    static final Object[][] _contents =
        {
            { "0", "Cette boîte de dialogue affiche les propriétés d'un intervalle d'analyse." },
            { "1", "Propriétés de l'analyse" },
            { "2", "Echantillon" },
            { "10", "Intervalle" },
            { "11", "Global" },
            { "3", "Echantillon :" },
            { "4", "Echantillons :" },
            { "7", " à "},
            { "5", "Heure de début :" },
            { "6", "Heure de fin :" },
            { "8", "Intervalle" },
            { "9", "&Statistiques :" },
            { "12", "Couleur" },
            { "13", "Propriété" },
            { "14", "Valeur" },
            { "15", "Limite" },
            { "16", "Masqué" },
            { "17", "&Calculer" },
            { "18", "aucune"},

            // names of the built-in sample properties
            { "19", "File d'attente de travail TCP/IP"},
            { "20", "File d'attente de travail de l'OE"},
            { "21", "File d'attente de travail du flux"},
            { "22", "File d'attente de travail des pulsations"},
            { "23", "File d'attente de travail du cache dynamique"},
            { "24", "File d'attente de travail de la routine de notification"},
            { "25", "File d'attente de travail de l'interpréteur de commandes"},
            { "26", "Threads de production de base de données occupés"}
        };

    /**
     * Implementation of the pure virtual function from Resources.  This method is used
     * to determine which resources are contained in this resource bundle.
     * @return the name-value pairs for the resources.
     */
    public Object[][] getContents()
    {
        return (_contents);
    }
}
