package welredex.ml.monitor;

/**
 * Keys "19" to "26" name the built-in properties with ids 0 to 7. setPropInfo reads key 19 plus
 * the id, so these keys must stay in that order.
 */
public class SamplePropertyResources extends Resources implements ISamplePropertyResources
{
    // -- table of resources
    static final Object[][] _contents =
        {
            { "0", "This dialog displays properties of a sample interval." },
            { "1", "Sample Properties" },
            { "2", "Sample" },
            { "10", "Range" },
            { "11", "Overall" },
            { "3", "Sample:" },
            { "4", "Samples:" },
            { "7", " to "},
            { "5", "Start time:" },
            { "6", "End time:" },
            { "8", "Interval" },
            { "9", "&Statistics:" },
            { "12", "Color" },
            { "13", "Property" },
            { "14", "Value" },
            { "15", "Limit" },
            { "16", "Hidden" },
            { "17", "&Calculate" },
            { "18", "none"},

            // names of the built-in sample properties
            { "19", "TCP/IP work queue"},
            { "20", "OE work queue"},
            { "21", "Stream work queue"},
            { "22", "Heartbeat work queue"},
            { "23", "Dynamic Cache work queue"},
            { "24", "Notifier work queue"},
            { "25", "Command processor work queue"},
            { "26", "Busy DB workers"}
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
