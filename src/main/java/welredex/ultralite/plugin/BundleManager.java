/*
 * Loads the resource bundle named after the package plus a language suffix, and returns its
 * strings, or null for any missing key.
 */
package welredex.ultralite.plugin;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

///////////////////////////////////////////////////////////////////////
class BundleManager {
	BundleManager(String language) throws Exception {
		String name = PKG_NAME + "." + language;

		// For a language of en, the bundle name is welredex.ultralite.plugin.en. A failed lookup
		// escapes the constructor.
		_bundle = ResourceBundle.getBundle(name);
	}

	String getString(String key) {
		try {
			if (_bundle == null)
				return null;

			return _bundle.getString(key);
		} catch (MissingResourceException ex) {
			return null;
		}
	}

	// ---------------------------------
	// PRIVATE
	// ---------------------------------

	static private final String PKG_NAME = "welredex.ultralite.plugin";

	private ResourceBundle _bundle = null;
}
