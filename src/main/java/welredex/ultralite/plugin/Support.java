/*
 * Keeps the UltraLite plugin's shared static state and helper routines: startup probing of native
 * libraries and the default collation, two-bundle string lookup, SQL error reporting, and the
 * logon, registration and disconnect of databases. initialize and startup store the viewer
 * support, plugin and profile that later calls read. connect runs the logon dialog, rejects a
 * second connection with a name already registered, then registers the database with the viewer,
 * the provider object and the design details. When an SQLException matches a closed-connection
 * pattern, handleSQLException probes the connection instead of showing the error, and disconnects
 * it if the probe fails the same way.
 */
package welredex.ultralite.plugin;

import com.sybase.asa.logon.ASAConnect;
import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.ASADatabaseSource;
import com.sybase.asa.logon.LogonDialogFactory;
import com.sybase.asa.logon.LogonSource;
import com.sybase.asa.logon.LogonTool;
import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.asa.logon.UltraLiteDatabaseSource;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProvider4;
import com.sybase.central.SCProviderLoader2;
import com.sybase.central.SCViewerSupport7;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyHelpManager;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.NativeSupport;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.EmbeddedMnemonic;
import com.sybase.util.Platform;

import welredex.ultralite.Database;
import welredex.ultralite.SupportedCollations;
import welredex.ultralite.plugin.lang.ULResourceBundle1;
import welredex.ultralite.plugin.lang.ULResourceBundle2;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingConstants;

/**
 * Holds only static members, so every window of the plugin shares the same connection list, panel
 * lists and cached defaults.
 */
class Support extends SQLAnySupport {

/* private data member(s)
   ---------------------------------------------------------------------- */

    private final static ResourceBundle BUNDLE_1 = ResourceBundle.getBundle(ULResourceBundle1.class.getName());
    /**
     * getString searches BUNDLE_1 before this bundle, so a key defined in both resolves to
     * BUNDLE_1's text.
     */
    private final static ResourceBundle BUNDLE_2 = ResourceBundle.getBundle(ULResourceBundle2.class.getName());

    private static final String STR_ULSQLCONNECT = "ULSQLCONNECT";
    private static final String STR_SPACE_DASH_SPACE = " - ";

    /**
     * Matches one or more bracketed tags at the very start of a driver message, so
     * showSQLException can drop them; "[Vendor][Driver]Table not found" leaves "Table not found".
     */
    private static final Pattern REGEX_ERRMSG;

    private static final SQLExceptionInfo[] SQLEX_INFO_JCONNECT;
    /**
     * SQLSTATE and SQLCODE pairs that isClosedConnectionException treats as a lost connection;
     * both parts must match exactly.
     */
    private static final SQLExceptionInfo[] SQLEX_INFO_JDBC_ODBC;

    /**
     * A statement with no side effect on data, run by deleteClosedConnections only to learn
     * whether the connection still answers.
     */
    private static final String SQL_TEST_CONNECTION = "COMMIT";

    /**
     * Databases currently registered with the viewer; connect compares a new database's name
     * against these to refuse duplicates.
     */
    private static Vector<Database> _registeredConnections = new Vector<Database>();
    
    /**
     * Open table editors, walked back to front by closeEditors because closing an editor removes
     * it from this vector.
     */
    private static Vector<TableEditorPanel> _tableEditorPanels = new Vector<TableEditorPanel>();
    private static Vector<ULResultSetPanel> _resultSetPanels = new Vector<ULResultSetPanel>();

    private static ULPlugin _ulPlugin;
    private static SCProfile _profile;

    /**
     * Result of NativeTools.init at startup; false means the native tools did not initialize.
     */
    private static boolean _isDLLLoaded;
    /**
     * Set at startup from a file-existence check only; the FIPS library is not loaded.
     */
    private static boolean _isFipsDBAvailable;
    /**
     * Either the collation reported by the native utility library or the fallback "1252LATIN1" set
     * by startupASA.
     */
    private static String _defaultCollation;

    private static ProviderBO _providerBO;
    
    private static String[][] _nonDeprecatedCollations;

    static {

        REGEX_ERRMSG = Pattern.compile("\\A(\\[[^\\]]+\\])+");

        SQLEX_INFO_JCONNECT = new SQLExceptionInfo[] {
            new SQLExceptionInfo("JZ006", 0),
            new SQLExceptionInfo("JZ0C0", 0)
        };
        
        SQLEX_INFO_JDBC_ODBC = new SQLExceptionInfo[] {
            new SQLExceptionInfo("08S01", -308),
            new SQLExceptionInfo("HY000", -308)
        };
        }

    /**
     * Cached value of the ULSQLCONNECT environment variable; a null result is not cached, so each
     * call re-reads the variable while it is unset.
     */
    private static String _ulSQLConnect;

    /**
     * Built lazily from ULSQLCONNECT and replaced after each successful logon that used the
     * defaults.
     */
    private static UltraLiteConnectionInfo _defaultConnectionInfo;

    /**
     * Password from the ULSQLCONNECT string; updateDefaultConnectionInfo keeps a logon password in
     * the defaults only when it equals this one.
     */
    private static String _sqlConnectPassword;


/* construction / initialization
   ---------------------------------------------------------------------- */

    static void initialize(SCViewerSupport7 viewerSupport, ULPlugin provider) {
        // The base class is initialized first so that calls made through _viewerSupport by later
        // methods go to the given viewer.
        SQLAnySupport.initialize(viewerSupport);
        _ulPlugin = provider;
    
        }


    static void startup(SCProfile profile, SCProviderLoader2 loader) {

        // Stored before any native probing so getProfile works even if library loading fails
        // below.
        _profile = profile;
        
        SQLAnySupport.startup(loader);

        // NativeTools.init reads _sqlAnyDirectory, so this runs only after
        // SQLAnySupport.startup(loader).
        _isDLLLoaded = NativeTools.init(_sqlAnyDirectory);

        _isFipsDBAvailable = findDLL("ulfips", "FIPS DB");

        startupASA();
        }

    static void startupASA() {
         //-- Disable loading of DBLIB.
        ASAConnect.disableDBLIBLoading();
        
        // Loading is attempted only once; any Throwable is swallowed and the second
        // isUtilityDLLLoaded check decides the collation.
        if (!isUtilityDLLLoaded()) {
            try {
                loadUtilityDLL(_sqlAnyDirectory);
                }
            catch (Throwable e) {
                // There is a problem loading the DLL
                }
            }
        if (isUtilityDLLLoaded()) {
            try {
                // If the library loaded but lacks this native entry point, the
                // UnsatisfiedLinkError falls back to "1252LATIN1", the same value used when the
                // library did not load.
                _defaultCollation = NativeSupport.getDefaultCollation();
                }
            catch (UnsatisfiedLinkError e) {
                // No compatible DLL was found
                _defaultCollation = "1252LATIN1";
                }
            }
        else {
            // There is a problem loading the DLL
            _defaultCollation = "1252LATIN1";
            }
        }


/* static method(s)
   ---------------------------------------------------------------------- */

    static String getQualifiedDLLName(String baseName) {

        StringBuffer dllName = new StringBuffer("");
        if (isWindows()) {
            
            dllName.append(_sqlAnyDirectory);
            dllName.append(File.separator);
            if (Platform.is64BitWindows()) {
                dllName.append("bin64");
                }
            else {
                dllName.append("bin32");
                }
            dllName.append(File.separator);
            dllName.append(baseName);
            dllName.append(String.valueOf(12));
            dllName.append(".dll");
            }
        else {
            // The result has no directory part, so a File built from it is resolved against the
            // process's working directory.
            dllName.append(System.mapLibraryName(baseName + String.valueOf(12)));
            }
        return dllName.toString();
        }
    
    static boolean isWindows() {
        // A substring test, so any os.name containing "Windows" counts, whatever the version.
        return (System.getProperty("os.name").indexOf("Windows") != -1);
        }

    private static boolean findDLL(String name, String displayName) {

        boolean foundDll = false;
        // Returns true only if the qualified file exists; a missing file or any Throwable while
        // checking gives false.
        String qualName = getQualifiedDLLName(name);

        try {
            File f = new File(qualName);
            if (!f.exists()) {
                return foundDll;
                }
            foundDll = true;
            }
        catch (Throwable ex) {
            }
        return foundDll;
        }

/* package-level static method(s)
   ---------------------------------------------------------------------- */

    static SCProvider4 getProvider() {
        return _ulPlugin;
        }

    static SCProfile getProfile() {
        return _profile;
        }

    static boolean isDLLLoaded() {
        return _isDLLLoaded;
        }

    static boolean isFipsDBAvailable() {
        return _isFipsDBAvailable;
        }

    static String getDefaultCollation() {
        return _defaultCollation;
        }

    static ProviderBO getProviderBO() {
        return _providerBO;
        }

    static void setProviderBO(ProviderBO providerBO) {
        _providerBO = providerBO;
        }


/* static method(s)
   ---------------------------------------------------------------------- */

    public static String getString(String key) {

        try {
            // Each lookup catches MissingResourceException so a key absent from both bundles gives
            // null, which callers may pass on to showError or MessageText.format.
            return BUNDLE_1.getString(key);
            }
        catch (MissingResourceException ex) {
            // do nothing...try another bundle
            }
            
        try {
            return BUNDLE_2.getString(key);            
            }
        catch (MissingResourceException ex) {
            // do nothing...return null
            }

        return null;
        }

    static void showSQLException(Container parent, SQLException ex, String text) {

        // The summary holds the caller's text on one line and the cleaned driver message on the
        // next; the details keep the raw message with its codes.
        StringBuffer text2 = new StringBuffer(128);
        StringBuffer detailsText = new StringBuffer(128);

        String msg = ex.getMessage();
        text2.append(text);
        text2.append('\n');

        // A null or empty message shows ERRM_UNKNOWN_ERROR instead of a blank second line.
        if ((msg != null) && (msg.length() > 0)) {

            Matcher matcher = REGEX_ERRMSG.matcher(msg);
            
            if (matcher.find()) {
                text2.append(msg.substring(matcher.end()));
                }   
            else {
                text2.append(msg);
                }
            }
        else {
            text2.append(getString("ERRM_UNKNOWN_ERROR"));
            }

        // StringBuffer.append writes "null" for a null message, so the details dialog still shows
        // the SQLCODE and SQLSTATE lines.
        detailsText.append(msg);
        detailsText.append("\nSQLCODE: ");
        detailsText.append(ex.getErrorCode());
        detailsText.append("\nSQLSTATE: ");
        detailsText.append(ex.getSQLState());

        _viewerSupport.showDetailsErrorDialog(parent, text2.toString(), detailsText.toString());
        }

    static void handleSQLException(SQLException ex, Database db, String text) {

        handleSQLException(getViewerFrame(), ex, db, text);
        }

    static void handleSQLException(Container parent, SQLException ex, Database db, String text) {

        // For a lost connection no error dialog comes from here; deleteClosedConnections decides
        // whether to report it.
        if (isClosedConnectionException(ex, db)) {

            deleteClosedConnections(parent, db);
            }
        else {
            showSQLException(parent, ex, text);
            }
        }

    static void handleSQLAnyException(SQLAnyException ex, Database db) {

        handleSQLAnyException(getViewerFrame(), ex, db);
        }

    static void handleSQLAnyException(Window parent, SQLAnyException ex, Database db) {

        // Three cases: no cause shows the plain message, an SQLException cause goes through
        // closed-connection handling with the message as heading, and any other cause shows a
        // details dialog.
        Throwable t = ex.getCause();
        String msg = ex.getMessage();

        if (t == null) {
            showError(parent, msg);
            }
        else if (t instanceof SQLException) {

            SQLException sqlException = (SQLException) t;
            handleSQLException(parent, sqlException, db, msg);
            }
        else {
            showDetailsError(parent, t, msg);
            }
        }

    static boolean isClosedConnectionException(SQLException ex, Database db) {

        // Without a database there is no connection to drop, so the error is reported normally.
        if (db == null) {
            return false;
            }
        db.getULConnection();

        String sqlState = ex.getSQLState();
        int sqlCode = ex.getErrorCode();

        if (sqlState == null) {
            return false;
            }
            
        SQLExceptionInfo info;

        // Only the pairs in SQLEX_INFO_JDBC_ODBC are checked; e.g. state "08S01" with code -308
        // gives true, but "08S01" with code 0 gives false.
        int cnt = SQLEX_INFO_JDBC_ODBC.length;
        for (int i = 0; i < cnt; ++i) {
            
            info = SQLEX_INFO_JDBC_ODBC[i];
            if (sqlState.equals(info.sqlState) && (sqlCode == info.sqlCode)) {
                return true;
                }
            }
            
        return false;      
        }

    private static void deleteClosedConnections(Container parent, Database db) {
        
        try {
            // If COMMIT succeeds the connection is alive and nothing is shown for the original
            // error; any SQLException that does not match a closed pattern is also dropped.
            db.execute(SQL_TEST_CONNECTION);
            }
        catch (SQLException ex) {
            
            if (isClosedConnectionException(ex, db)) {

                // The message names the database, then it is disconnected and unregistered without
                // a provider refresh.
                String msg = MessageText.format(Support.getString("ERRM_CONNECTION_CLOSED"), new Object[] { db.getName() });
                showError(getViewerFrame(), msg);

                disconnect(getViewerFrame(), db, true, false);
                }
            }
        }
        
    static Vector getTableEditorPanels() {
        return _tableEditorPanels;
        }

    static void addTableEditorPanel(TableEditorPanel tableEditorPanel) {
        _tableEditorPanels.add(tableEditorPanel);
        }

    static void removeTableEditorPanel(TableEditorPanel tableEditorPanel) {
        _tableEditorPanels.remove(tableEditorPanel);
        }

    public static void addResultSetPanel(ULResultSetPanel panel) {
        _resultSetPanels.add(panel);
        }

    public static void removeResultSetPanel(ULResultSetPanel panel) {
        _resultSetPanels.remove(panel);
        }

    public static boolean openResultSetPanelQueries() {
    
        // Walks from the end so panels that change the vector while opening do not shift unvisited
        // entries.
        for (int i = _resultSetPanels.size() - 1; i >= 0; --i) {

            ULResultSetPanel panel = (ULResultSetPanel)_resultSetPanels.get(i);
            panel.openQuery(null, false);
            }
        // Returns true whatever the panels do.
        return true;
        }
        
    public static boolean closeResultSetPanelQueries() {
        for (int i = _resultSetPanels.size() - 1; i >= 0; --i) {

            ULResultSetPanel panel = (ULResultSetPanel)_resultSetPanels.get(i);
            panel.closeQuery();
            }
        return true;
        }

    /**
     * A null database applies to every editor and result panel; the first one that refuses to
     * close stops the loop and returns false, leaving earlier ones already closed.
     */
    static boolean closeEditors(Database db) {

        for (int i = _tableEditorPanels.size() - 1; i >= 0; --i) {

            TableEditorPanel editor = (TableEditorPanel) _tableEditorPanels.get(i);
            // Iterate from end to beginning as closing editors removes them from the vector (_tableEditorPanels)

            if ((db == null) || (editor.getDatabase() == db)) {
                if (editor.onKillActiveNotification() == false) {
                    return false;
                    }
                }
            }

        for (int i = _resultSetPanels.size() - 1; i >= 0; --i) {

            ULResultSetPanel panel = (ULResultSetPanel)_resultSetPanels.get(i);
            // Iterate from end to beginning as closing editors removes them from the vector (_resultSetPanels)

            if ((db == null) || (panel.getDatabase() == db)) {
                if (panel.onKillActiveNotification() == false) {
                    return false;
                    }
                }
            }
        return true;
        }

    public static String getULSQLConnect() {
    
        if (_ulSQLConnect != null) {
            return _ulSQLConnect;
            }
            
        _ulSQLConnect = System.getenv(STR_ULSQLCONNECT);        
        return _ulSQLConnect;
        }

    static UltraLiteConnectionInfo getULSQLConnectConnectionInfo() {

        UltraLiteConnectionInfo info = new UltraLiteConnectionInfo();

        // An unset or empty ULSQLCONNECT yields a fresh UltraLiteConnectionInfo with nothing
        // merged.
        String cs = getULSQLConnect();
        
        if ((cs != null) && (cs.length() > 0)) {
            info.mergeConnectionString(cs);
            }
            
        return info;
        }

    static UltraLiteConnectionInfo getDefaultConnectionInfo() {

        if (_defaultConnectionInfo == null) {

            // The password is captured at the same time as the info is built, so later updates
            // compare against the environment value, not a typed one.
            _defaultConnectionInfo = getULSQLConnectConnectionInfo();
            _sqlConnectPassword = _defaultConnectionInfo.getPassword();
            }
            
        return _defaultConnectionInfo;
        }

    static void updateDefaultConnectionInfo(UltraLiteConnectionInfo info) {
   
        // A clone is stored so the caller's object and the cached defaults do not share state; a
        // password differing from the ULSQLCONNECT one is cleared.
        _defaultConnectionInfo = (UltraLiteConnectionInfo) info.clone();
        if (!SQLAnyUtils.equals(_defaultConnectionInfo.getPassword(), _sqlConnectPassword)) {
            _defaultConnectionInfo.setPassword(null);
            }
        }
        
    static LogonSource createLogonSource(UltraLiteConnectionInfo info) {
         LogonSource source = new UltraLiteDatabaseSource(0);
         source.setInitialConnectionInfo(info);
         source.setHelpFolder(SQLAnyHelpManager.getJavaPath(), SQLAnyHelpManager.getHelpPrefix(), SQLAnyHelpManager.getHelpSuffix());
        return source;
        }

    static LogonSource createLogonSource(ASAConnectionInfo info) {
         LogonSource source = new ASADatabaseSource();
         source.setInitialConnectionInfo(info);
         source.setHelpFolder(SQLAnyHelpManager.getJavaPath(), SQLAnyHelpManager.getHelpPrefix(), SQLAnyHelpManager.getHelpSuffix());
        return source;
        }

    static Database connect(Window parent, UltraLiteConnectionInfo info, boolean editable,
        boolean register, String title) {

        // A null info uses the cached defaults, and only in that case does a successful logon
        // update them.
        LogonSource[] sources = null;

        if (info == null) {
            sources = new LogonSource[] {
                createLogonSource(getDefaultConnectionInfo())
                };
            }
        else {
            sources = new LogonSource[] {
                createLogonSource(info)
                };
            }

        ConnectionClient connectionClient = new ConnectionClient(true);

        // Blocks until the dialog finishes; editable chooses mode 0, otherwise 1.
        LogonDialogFactory.create(parent,
            title,
            getViewerFrame().getIconImage(),
            sources,
            0,
            (LogonTool[][]) null,
            connectionClient,
            (editable == true) ? 0 : 1,
            null);
            
        if (connectionClient.isOK() == false) {
            return null;
            }

        if (info == null) {
            updateDefaultConnectionInfo(connectionClient.getConnectionInfo());
            }

        Database db = connectionClient.getDatabase();
        String name = db.getName();
        db.getULConnection();

        // Names are compared with equals, so a second connection to a database with the same name
        // is disconnected and refreshed on the server, but never registered.
        for (int i = 0; i < _registeredConnections.size(); ++i) {

            Database oldDB = (Database) _registeredConnections.get(i);
            if (oldDB.getName().equals(name)) {

                showError(getString("ERRM_ALREADY_CONNECTED"));
                disconnect(parent, db, false, true);
                return null;
                }
            }

        // With register false the caller gets a working Database that the viewer, provider and
        // design details do not know about.
        if (register) {
            registerConnection(db);
            _providerBO.refreshServerBO(db, true);
            _ulPlugin.getDesignDetails().addDatabase(db);
            }
            
        return db;
        }


    static Connection connectASA(Window parent, ASAConnectionInfo info, boolean editable,
            boolean register, String title) {
    
            // Follows connect's pattern but returns a plain JDBC Connection and does no name check
            // or registration.
            LogonSource[] sources = null;
            
            if (info == null) {
                sources = new LogonSource[] {
                    createLogonSource(getSQLConnectConnectionInfo())
                    };
                }
            else {
                sources = new LogonSource[] {
                    createLogonSource(info)
                    };
                }
            ConnectionClient connectionClient = new ConnectionClient(true);
    
            LogonDialogFactory.create(parent,
                title,
                getViewerFrame().getIconImage(),
                sources,
                0,
                (LogonTool[][]) null,
                connectionClient,
                (editable == true) ? 0 : 1,
                null);
                
            if (connectionClient.isOK() == false) {
                return null;
                }
    
            // With a caller-supplied info, copy is called on the dialog's ASAConnectionInfo with
            // it after a successful logon; with null info nothing is copied.
            if (info != null) {
                connectionClient.getASAConnectionInfo().copy(info);
                }            
            return connectionClient.getConnection();
            }

    static void disconnect(Window parent, Database db, boolean unregister, boolean refreshServer) {

        // Removed from the design details before disconnecting, then optionally unregistered and
        // refreshed on the server.
        _ulPlugin.getDesignDetails().removeDatabase(db);
        db.disconnect();

        if (unregister) {
            unregisterConnection(db);
            }

        if (refreshServer) {
            _providerBO.refreshServerBO(db, false);
            }
        }

    static void disconnectAll() {

        // Walks backwards because unregisterConnection removes each entry; unlike disconnect it
        // neither touches the design details nor refreshes the provider.
        for (int i = _registeredConnections.size() - 1; i >= 0; --i) {

            Database db = (Database) _registeredConnections.get(i);
            db.disconnect();
            unregisterConnection(db);
            }
        }

    static Iterator getRegisteredConnections() {
        return _registeredConnections.iterator();
        }

    static void registerConnection(Database db) {

        // The viewer label joins the database name and current user with " - ", e.g. "sales -
        // DBA".
        String name = db.getULConnection().getConnectionInfo().getConnectionName();
        StringBuffer text = new StringBuffer(128);
        text.append(db.getName());
        text.append(STR_SPACE_DASH_SPACE);
        text.append(db.getCurrentUser());

        _viewerSupport.registerConnection(_ulPlugin, name, text.toString(), db);

        _registeredConnections.add(db);
        }

    static void unregisterConnection(Database db) {
        _registeredConnections.remove(db);
        _viewerSupport.unregisterConnection(db);
        }

    public static boolean isDetailsTabSelected(String str) {
        String tabName = getViewerSupport().getSelectedDetailsTabName();
        // False when no details tab is selected, since the viewer then returns null.
        return ((tabName != null) && (tabName.equals(str)));
        }

    static String[][] getULNonDeprecatedCollations() {
    
        // Built once from the native collation list and cached for later calls.
        if (_nonDeprecatedCollations != null) {
            return _nonDeprecatedCollations;
            }
    
        Vector collations = NativeSupport.getCollations();
        int length = collations.size();
    
        int supportedCollationLength = SupportedCollations.LIST.length;        
        // Codes from SupportedCollations.LIST that have not yet been matched against the native
        // list.
        HashSet map = new HashSet(supportedCollationLength);
            
        for (int i = 0; i < supportedCollationLength; i++) {
            map.add(SupportedCollations.LIST[i][0]);
            }
        
        // One row per supported entry: code and description.
        String[][] deprecated = new String[supportedCollationLength][2];
    
        String collation;
        int count = 0;

        for (int i = 0; i < length; i++) {
            
            collation = (String)collations.get(i);
            // Each native entry holds a code in its first 10 characters and a description from
            // index 11, e.g. "1252LATIN1 Latin 1" gives code "1252LATIN1" and description "Latin
            // 1".
            String code = collation.substring(0,10).trim();
            if (map.contains(code)) {
                deprecated[count][0] = code;
                deprecated[count][1] = collation.substring(11).trim();
                count++;
                // Removing a matched code keeps a later duplicate in the native list from adding a
                // second row.
                map.remove(code);
                }
            }
        // Supported codes the native list lacks are appended after the matched ones with an empty
        // description, in HashSet order.
        if (map.size() > 0) {
            Iterator keys = map.iterator();
            while (keys.hasNext()) {
                deprecated[count][0] = (String)keys.next();
                deprecated[count][1] = "";
                count++;
                }
            }
        _nonDeprecatedCollations = deprecated;
        return _nonDeprecatedCollations;
        }

    public static String verifyOutputFile(Window parent, String outputFile,
        boolean checkURLParam, boolean allowWCE, String errmKey) {

        boolean isWCE;        
        String path;

        // A null name, or one that fails the URL-parameter check when checkURLParam is set, shows
        // errmKey's message and returns null.
        if ((outputFile != null) && (checkURLParam == false || UltraLiteConnectionInfo.validParameter(outputFile))) {

            // The "wce:" prefix is matched without regard to case, so "WCE:\db.udb" counts; such
            // names are returned unchanged when allowed, since they are not local paths.
            isWCE = outputFile.regionMatches(true, 0, "wce:", 0, "wce:".length());

            if (allowWCE && isWCE) {
                return outputFile;
                }
            else if (isWCE) {
                showError(parent, getString("ERRM_INVALID_WCE"));
                return null;
                }
           
            // The path is checked again after canonicalizing, since that can change the text the
            // URL check saw.
            path = SQLAnyUtils.getCanonicalPath(outputFile);
            if ((path == null) || (checkURLParam && (UltraLiteConnectionInfo.validParameter(path) == false))) {
                showError(parent, MessageText.format(getString(errmKey), new Object[] { path }));
                return null;
                }

            if (SQLAnyUtils.isExistingDirectory(path)) {
                showError(parent, MessageText.format(getString("ERRM_FILE_IS_DIRECTORY"), new Object[] { outputFile } ));
                return null;
                }

            String directoryPortion = SQLAnyUtils.getDirectoryFromPath(path);

            // A missing parent directory is created only after the user answers the question; any
            // answer other than 0, or a failed create, returns null.
            if (SQLAnyUtils.isExistingDirectory(directoryPortion) == false) {

                Object[] args = new Object[] { directoryPortion };
                if (showQuestionYesNo(parent, MessageText.format(getString("QUES_CONFIRM_CREATE_DIRECTORY"), args)) != 0) {
                    return null;
                    }
   
                if (SQLAnyUtils.createDirectory(directoryPortion) == false) {                
                    showError(parent, MessageText.format(getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[] { directoryPortion }));
                    return null;
                    }
                }
                
            // An existing file is refused, so this never returns a path that would overwrite data.
            if (SQLAnyUtils.isExistingFile(path)) {
                showError(parent, MessageText.format(getString("ERRM_FILE_EXISTS"), new Object[] { outputFile }));
                return null;
                }

            // The canonical path is returned rather than the typed name.
            return path;
            }
        else {
            showError(parent, getString(errmKey));
            return null;
            }
        }

    public static String verifyInputFile(Window parent, String inputFile, boolean checkURLParam, String errmKey) {

        String path;

        // Same checks as verifyOutputFile before and after canonicalizing, then the path must name
        // an existing file, not a directory.
        if ((inputFile == null) || (checkURLParam && (UltraLiteConnectionInfo.validParameter(inputFile) == false))) {
            showError(parent, getString(errmKey));
            return null;
            }

        path = SQLAnyUtils.getCanonicalPath(inputFile);
        if ((path == null) || ((checkURLParam && (UltraLiteConnectionInfo.validParameter(path) == false)))) {
            showError(parent, getString(errmKey));
            return null;
            }
        else if (SQLAnyUtils.isExistingDirectory(path)) {
            showError(parent, MessageText.format(getString("ERRM_FILE_IS_DIRECTORY"), new Object[] { path } ));
            return null;
            }
        else if (!SQLAnyUtils.isExistingFile(path)) {
            showError(parent, MessageText.format(getString("ERRM_FILE_DOES_NOT_EXIST"), new Object[] { path }));
            return null;
            }
        else {
            return path;
            }
        }
        
    public static SQLAnyHeader getHeading(String sKey, String descKey, int imageIdx, int size) {
        return (getHeading(sKey, descKey, imageIdx, size, false));
        }
            

    public static SQLAnyHeader getHeading(String sKey, String descKey, int imageIdx, int size, boolean isMnemonicFocusable) {
    
        // The label may embed a mnemonic; EmbeddedMnemonic splits it into raw text, display text,
        // the mnemonic character and its index.
        String s = getString(sKey);
        String desc = getString(descKey);

        EmbeddedMnemonic emnemonic = EmbeddedMnemonic.getEmbeddedMnemonic(s);        
        String displayLabel = emnemonic.getTextWithoutMnemonic();
        String text = emnemonic.getRawText();
        char mn = emnemonic.getMnemonic();
        int mnIndex = emnemonic.getIndex(); 

        // The raw text is passed both as the header's key text and as its title, while
        // displayLabel carries the text without the mnemonic marker.
        return new SQLAnyHeader(  text, imageIdx, size,
                                    text, SwingConstants.LEFT, isMnemonicFocusable,
                                    desc, mn, null, displayLabel, mnIndex);
        }


/* package-level static inner class(es)
   ---------------------------------------------------------------------- */

    static class SQLExceptionInfo {

        /**
         * Compared with SQLException.getSQLState and getErrorCode in isClosedConnectionException;
         * both must match.
         */
        String sqlState;
        int sqlCode;

        SQLExceptionInfo(String sqlState, int sqlCode) {
            this.sqlState = sqlState;
            this.sqlCode = sqlCode;
            }
        }

    }

/*
 * end of 'welredex.ultralite.plugin.Support.java'
 */
