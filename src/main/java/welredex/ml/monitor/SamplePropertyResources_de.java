package welredex.ml.monitor;

/**
 * A key missing here is looked up in the default bundle by getBundle. Keys "19" to "26" must stay
 * aligned with property ids 0 to 7, since setPropInfo reads key 19 plus the id.
 */
public class SamplePropertyResources_de extends Resources implements ISamplePropertyResources
{
    // -- table of resources
    static final Object[][] _contents =
        {
            { "0", "Dieses Dialogfeld zeigt die Eigenschaften eines Beispielintervalls an." },
            { "1", "Beispieleigenschaften" },
            { "2", "Beispiel" },
            { "10", "Bereich" },
            { "11", "Insgesamt" },
            { "3", "Beispiel:" },
            { "4", "Beispiele:" },
            { "7", " bis "},
            { "5", "Startzeit:" },
            { "6", "Endzeit:" },
            { "8", "Intervall" },
            { "9", "&Statistik:" },
            { "12", "Farbe" },
            { "13", "Eigenschaft" },
            { "14", "Wert" },
            { "15", "Limit" },
            { "16", "Ausgeblendet" },
            { "17", "&Berechnen" },
            { "18", "Keins"},

            // names of the built-in sample properties
            { "19", "TCP/IP-Work-Warteschlange"},
            { "20", "OE-Work-Warteschlange"},
            { "21", "Datenstrom-Work-Warteschlange"},
            { "22", "Heartbeat-Work-Warteschlange"},
            { "23", "Work-Warteschlange für dynamischen Cache"},
            { "24", "Notifier-Work-Warteschlange"},
            { "25", "Work-Warteschlange für Befehlsprozessor"},
            { "26", "Beschäftigte DB-Worker"}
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
