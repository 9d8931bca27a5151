/*
 * Starts the monitor application and serves as its error-reporting client. main installs platform
 * fixes and registers this object with ExceptionHandler. It then calls initialize, which loads
 * resources and settings, applies look and feel and locale, and builds a splash screen; run then
 * opens the main window and listens for its closing. Settings sit in a static field that other
 * classes read, so initialize must succeed before any window is built. The remaining methods give
 * the error reporter fixed text, version numbers and links, and a static string records the last
 * connection's host and port.
 */
package welredex.ml.monitor;

import com.welredex.errorreporting.ExceptionHandler;
import com.welredex.errorreporting.ExceptionHandlerClient;
import com.sybase.asa.common.CommonResourceBundle;
import com.sybase.util.ImageUtils;
import com.sybase.util.Platform;
import com.sybase.util.SplashScreen;
import com.sybase.util.UIUtils;

import welredex.updateService.ASAUpdateServiceClientFactory;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JFrame;

public class MLMonitor
    extends WindowAdapter implements ExceptionHandlerClient
{
    private MainWindow _mainWindow;
    /**
     * Set by initialize and read statically elsewhere, for example by the log property sheet; null
     * until then.
     */
    static Settings settings;
    Resources resources;
    private static String _lastConnect = null;
    /**
     * Static so main can close it after run; it stays null when settings fail to open.
     */
    private static SplashScreen sw = null;

    /**
     * Returns false only when the settings cannot be opened, and in that case no splash screen is
     * built.
     */
    boolean initialize( String[] args ) {
        ResourceBundle sharedResources = ResourceBundle.getBundle(CommonResourceBundle.class.getName());
    resources = Resources.getResources( "GeneralResources" );

        settings = new Settings();

    if( !settings.openSettings() )
      return false;

    // Install system look and feel.
    UIUtils.installLookAndFeel();

    // Make the Swing components pick up the appropriate locale. The standard
    // Swing components should pick up the locale from the default locale.
    UIUtils.setLocale(UIUtils.getLanguageCode("SALANG", "SOFTWARE\\Sybase\\SQL Anywhere\\" + Integer.toString(12) + "." + Integer.toString(0)));

        // Chooses a splash image by the default locale's language code for French, German,
        // Japanese and Chinese; any other language gets splash.png.
        String lang = Locale.getDefault().getLanguage();
        String splashImage;

        if (lang.equals("fr")) {
            splashImage = "splash_fr.png";
        }
        else if (lang.equals("de")) {
            splashImage = "splash_de.png";
        }
        else if (lang.equals("ja")) {
            splashImage = "splash_ja.png";
        }
        else if (lang.equals("zh")) {
            splashImage = "splash_zh.png";
        }
        else {
            splashImage = "splash.png";
        }

        sw = new SplashScreen(
            MLMonImages.getImage(splashImage),
            sharedResources.getString("SHORT_COPYRIGHT"),
            (String) null,
            MLMonImages.getImage("mlmon16"),
            resources.getMLString("01"),
            Color.black,
            new Color(168, 180, 0));

    return true;
  }


  /**
   * Reduces a semicolon-separated connection string to host or host:port. Terms must start exactly
   * with host= or port=, a later term overrides an earlier one, and the host defaults to
   * localhost. For example, host=db1;port=2638;uid=a gives db1:2638, and uid=a alone gives
   * localhost.
   */
  public static void setLastConnect( String newconnect ) {

    String hostString, portString;

    String [] terms = newconnect.split(";");
    hostString = "localhost";
    portString = null;

    for(String x:terms) {
      if( x.startsWith("host=") )
        hostString = x.substring( 5 );
      else if( x.startsWith("port=") )
        portString = x.substring( 5 );
    }
    if( portString == null )
      _lastConnect = hostString;
    else
      _lastConnect = hostString + ":" + portString;
  }

  public static String getLastConnect() {
    return _lastConnect;
  }

  public static void clearLastConnect() {
    _lastConnect = null;
  }

  /**
   * Adding this object as listener routes closing to windowClosing; _mainWindow is set only after
   * displayIt returns, so getParent gives null until then.
   */
  void run( String[] args ) {
    MainWindow mainWindow = new MainWindow( args );

    mainWindow.addWindowListener( this );
    mainWindow.displayIt();

    _mainWindow = mainWindow;
  }

  /* Methods for ExceptionHandlerClient */
  public boolean useGUI()                       { return true; }
  /**
   * Prints the application name boxed to a width of 80.
   */
  public void printApplicationInformation(PrintStream out) {
      ExceptionHandler.printBox(out, resources.getMLString("01"), 80);
  }

  public String getDefaultFileName()            { return "ml_mon_errors.txt"; }
  public JFrame getParent()                     { return _mainWindow; }
  public String getDialogTitle()                { return resources.getMLString("12"); }
  public String getContactInformation()         { return resources.getMLString("52"); }
  /**
   * Builds the report header from the boxed name, the current time, and the four version getters
   * joined with dots, giving 12.0.1.3605.
   */
  public String getApplicationInformation() {
    StringBuffer buffer = new StringBuffer(512) ;
    buffer.append(ExceptionHandler.printBox(resources.getMLString("01"), 80)).append("\n");
    buffer.append(Calendar.getInstance().getTime()).append("\n");
    buffer.append("Version = ").append(getApplicationVersionMajor()).append(".") ;
    buffer.append(getApplicationVersionMinor()).append(".") ;
    buffer.append(getApplicationVersionPatch()).append(".") ;
    buffer.append(getApplicationVersionBuild()).append("\n") ;
    return buffer.toString() ;
  }
  public String getVendorName()                 { return "Example Vendor"; }
  public String getProductName()                { return "SQL Anywhere Studio"; }
  public String getApplicationName()            { return resources.getMLString("01"); }
  public int    getApplicationVersionMajor()    { return 12 ; }
  public int    getApplicationVersionMinor()    { return 0 ; }
  public int    getApplicationVersionPatch()    { return 1 ; }
  public int    getApplicationVersionBuild()    { return 3605 ; }
  /**
   * No module is reported: an empty name and zero for every version part.
   */
  public String getModuleName()                 { return "" ; }
  public int    getModuleVersionMajor()         { return 0 ; }
  public int    getModuleVersionMinor()         { return 0 ; }
  public int    getModuleVersionPatch()         { return 0 ; }
  public int    getModuleVersionBuild()         { return 0 ; }
  public Image  getIconImage() {
        return ImageUtils.loadImage(this.getClass(), "mlmon64.png"); }
  public boolean showCheckForUpdates()          { return true ; }
  /**
   * Asks the update service factory for the update URL on every call.
   */
  public String getCheckForUpdatesURL() {
    return ASAUpdateServiceClientFactory.getInstance("MLMonitor")
            .getUpdateURL();
  }
  public boolean showErrorReporter()            {
      return true;
  }
  public boolean showTechSupportLink()          { return true ; }
  public String getTechSupportURL()             { return "http://www.vendor.example/support/sql_anywhere.html"; }
  /**
   * Returns the error reporting service submission URL.
   * @return URL of web service error reporting, over HTTP
   */
  public String getErrorReportingServiceSubmissionURL()  {
      return "http://www.vendor.example/projects/submission/sa_submission";
  }
  /**
   * Returns the error reporting service status URL.
   * @return URL of web service error reporting status, over HTTP
   */
  public String getErrorReportingServiceStatusURL()  {
      return "http://www.vendor.example/projects/submission/sa_status";
  }

  /**
   * Returns the data collection policy URL.
   * @return always null
   */
  public String getDataCollectionPolicyURL(){
      return null;
  }


  /**
   * Closing is handed to MainWindow.close through the listener that run adds.
   */
  public void windowClosing( WindowEvent e ) { _mainWindow.close(); }

  /////////////////////////////////////////////////////////////////////////////
  // Main
  /////////////////////////////////////////////////////////////////////////////
  public static void main( String[] args ) {
          // Order matters: platform fixes first, then the handler is given this client before
          // install, so failures from initialize and run are reported through it.
          com.sybase.util.Platform.installJREFixes() ;
          MLMonitor mlMonitor = new MLMonitor() ;
          ExceptionHandler.init(mlMonitor) ;
          try {
              ExceptionHandler.install();

              // Exits with status 2 when the settings could not be opened.
              if ( !mlMonitor.initialize( args ) )
        System.exit( 2 );
    else
                mlMonitor.run( args );
              //The splash screen may have not been created depending on our initialize call
    if (sw != null)
        sw.close();
      } catch( Throwable ex ) {
              // Any throwable ends up here, and the splash close above is skipped in that case.
              ExceptionHandler.handleException(ex) ;
      }
  }
}
