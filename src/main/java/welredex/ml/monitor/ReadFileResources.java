package welredex.ml.monitor;

public class ReadFileResources extends Resources implements IReadFileResources
{
    static final Object[][] _contents =
	{
	    { "1", "Opening File" },
	    { "2", "Saving File" },
	    { "3", "Exporting to Database" },
	    { "8", "This dialog shows progress information for a file or export operation." },
	    { "4", "Reading file..." },
	    { "6", "Writing file..." },
	    { "7", "Exporting data..." },
	    { "5", "Determining layout..." }
	};
	
    /**
     * Implementation of the pure virtual function from Resources.  This method is used
     * to determine which resources are contained in this resource bundle.
     * @return the name-value pairs for the resources.
     */
    public Object[][] getContents()
    {
	return _contents;
    }
}
