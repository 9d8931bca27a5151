package welredex.ultralite;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Access to the schema layer's own texts (ULSOResourceBundle).
 */
class SOSupport
{
	private final static ResourceBundle BUNDLE = ResourceBundle.getBundle( ULSOResourceBundle.class.getName() );

	static String getString( String key )
	{
		try
		{
			return BUNDLE.getString( key );
		}
		catch ( MissingResourceException ex )
		{
			// do nothing...return null
		}

		return null;
	}
}
