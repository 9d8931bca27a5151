package welredex.ml.monitor;

import com.sybase.util.SybMessageFormat;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.MissingResourceException;

abstract class Resources extends ListResourceBundle
{
    protected String _name;

    /**
     * The bundle name is prefixed with this package. When no bundle exists this returns null
     * instead of throwing. Every bundle found must extend Resources, or the cast throws.
     */
    static Resources getResources(String bundleName)
    {
	Resources resources;
	String resourceNameAndPackage = "welredex.ml.monitor." + bundleName;
	try {
	    resources = (Resources)getBundle(resourceNameAndPackage);
	    // _name holds the package-qualified base name, not the locale-specific class that
	    // getBundle chose.
	    resources._name = resourceNameAndPackage;
	} catch(MissingResourceException e) {
	    resources = null;
	}
	return resources;
    }

    /** Load the bundle using the given Locale object.
	@param bundleName String name of the resource bundle.
	@param tmpLocale the locale with which the resources will load.
    */
    static Resources getResources(String bundleName, Locale tmpLocale) {
	Resources resources;
	String resourceNameAndPackage = "welredex.ml.monitor." + bundleName;
	try {
	    resources = (Resources)getBundle(resourceNameAndPackage,tmpLocale);
	    resources._name = resourceNameAndPackage;
	} catch(MissingResourceException e) {
	    resources = null;
	}
	return resources;
    }

    /** This method is used to get an ML translated string from this bundle.  The strings
     * in this bundle are numbered from 0 up, so Integer numbers are passed here that specify
     * which string is being requested.
     * @param id string embedded numeric id of the specific resource entry.
     * @return the ML translated string associated with this resource id.
     */
    String getMLString(String id)
    {
        String mlString;
        try
        {
            mlString = getString(id);
        }
        catch (MissingResourceException ex)
        {
            // A missing key returns the key itself, so the display shows the number instead of
            // failing.
            mlString = id;
        }
        return mlString;
    }

    /** This method is used to get an ML translated string from the given resource bundle.  The strings
     * in this bundle are numbered from 0 up, so Integer numbers are passed here that specify
     * which string is being requested.
     * @param resourceName the name of the resource Bundle to look at to find the given resource id.
     * @param id string embedded numeric id of the specific resource entry.
     * @return the ML translated string associated with this resource id.
     */
    static String getMLString(String resourceName, String id)
    {
        // The id is kept as the result when the bundle cannot be found.
        String mlString = id;
        Resources resourceBundle = getResources(resourceName);
        if (resourceBundle != null)
        {
            mlString = resourceBundle.getMLString(id);
        }
        return mlString;
    }

    String getFormattedString(String id, String parm)
    {
        String mlString = getMLString(id);

        // parm fills the single placeholder in the resource text. If the key is missing, the key
        // itself is used as the pattern.
        String result = SybMessageFormat.format(mlString, new String[] {parm});
        mlString = null;
        return result;
    }

    String getFormattedString(String id, String parm1, String parm2)
    {
        String mlString = getMLString(id);

        String result = SybMessageFormat.format(mlString, new String[] {parm1, parm2});
        mlString = null;
        return result;
    }

    String getFormattedString(String id, String parm1, String parm2, String parm3)
    {
        String mlString = getMLString(id);

        String result = SybMessageFormat.format(mlString, new String[] {parm1, parm2, parm3});
        mlString = null;
        return result;
    }

	/** Convenience static method that returns the value of this string.
	 * @param str String to return.
	 * @return value of str.
	 */
	static String LITERAL(String str)
	{
		// Returns str unchanged, null included.
		return str;
	}

    /**
     * This method is used to determine which resources are contained in this resource bundle.
     * @return the name-value pairs for the resources.
     */
    public abstract Object[][] getContents();
}
