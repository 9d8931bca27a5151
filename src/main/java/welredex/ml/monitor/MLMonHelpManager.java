/*
 * Opens help topics for monitor windows through one help manager, shared by all callers and
 * created on first use from the folder that getHelpFolder resolves.
 */
package welredex.ml.monitor;

import com.sybase.asa.common.SAHelpManager;

import java.awt.Window;

class MLMonHelpManager {

  // Opens help topics for the monitor windows, locating the help folder
  // on first use.

  private static final String HELP_FILE = "sqlanywhere_";
  private static final String DOC_DIRECTORY_NAME = "documentation";
  private static SAHelpManager _helpManager = null;

  static void showHelpIndex( Window w ) {
    showHelpIndex( w, "HELP_MLMON_MAIN_PAGE" );
  }

  static void showHelpIndex( Window w, String topic ) {
    showHelpIndex( w, topic, false );
  }

  /**
   * The flag is negated before it is passed on; the shorter overloads pass false and default the
   * topic to the main page.
   */
  static void showHelpIndex( Window w, String topic, boolean nonModal ) {

    if( _helpManager == null ) {
      _helpManager = new SAHelpManager( getHelpFolder(), HELP_FILE, Long.toString( 12 ) );
    }

    _helpManager.showHelpIndex( topic, w, !nonModal );
  }

  /**
   * The MLMon.helpFolder property comes first, then a versioned environment variable with the
   * documentation folder added, then the current directory. The result always ends with a
   * separator, e.g. /opt/sa becomes /opt/sa/documentation/.
   */
  static String getHelpFolder() {
    String s = System.getProperty("MLMon.helpFolder");
    String sep = System.getProperty("file.separator");
    if (s == null || s.isEmpty()) {
      s = System.getenv("SQLANY" + Long.toString(12));
      if (s == null || s.isEmpty()) {
        s = ".";
      } else {
        if(!s.endsWith(sep)) s = s + sep;
        s = s + DOC_DIRECTORY_NAME;
      }
    } else {
      if (s.endsWith("\"")) {
        s = s.substring(1, s.length() - 1);
      }
    }
    if(!s.endsWith(sep)) s = s + sep;
    return s;
  }

}
