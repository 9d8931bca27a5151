/*
 * Plugs UltraLite administration into the Sybase Central viewer. It answers the host's provider,
 * menu-extension, welcome-task and tip-of-the-day callbacks, and routes each chosen command to a
 * wizard, a dialog or a Support helper. The host calls initialize, then startup, which checks the
 * viewer version, installs the toolbar button, registers a ProviderBO as the top-level container
 * and installs the design-details panel. shutdown disconnects, unregisters that same object and
 * saves the panel's visibility. Persistent state lives in the Support profile or the passed
 * connection profile under three keys: design-panel visibility, the next tip number and each
 * connection profile's serialized settings.
 */
package welredex.ultralite.plugin;

import com.sybase.asa.logon.LogonDialogFactory;
import com.sybase.asa.logon.LogonSource;
import com.sybase.asa.logon.LogonTool;
import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.asa.logon.UltraLiteDatabaseSource;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCItem2;
import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuExtender;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProvider5;
import com.sybase.central.SCProviderLoader;
import com.sybase.central.SCProviderLoader2;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCTipOfTheDay;
import com.sybase.central.SCViewerSupport;
import com.sybase.central.SCViewerSupport7;
import com.sybase.central.SCWelcomeTaskDialog;
import com.sybase.central.editor.SCEditor;
import com.sybase.sqlanywhere.plugin.SQLAnyHelpManager;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolsToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.OEMSupport;
import com.sybase.util.win32.Registry;

import welredex.ultralite.Database;
import welredex.ultralite.ULConnection;
import welredex.updateService.UpdateServiceClient;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * Holds per-session UI state (help menu, welcome task list, design panel, current tip) that is
 * built lazily; the help menu and provider object are cleared again on shutdown.
 */
public class ULPlugin
    implements SCProvider5, SCMenuExtender, SCWelcomeTaskDialog, SCTipOfTheDay {

    /**
     * The concatenation yields "12.0.1.3605", which getDisplayVersion returns.
     */
    private static final String		STR_DISPLAY_VERSION = String.valueOf(12) + "." + String.valueOf(0) + "." + String.valueOf(1) + "." + String.valueOf(3605) + "";
    /**
     * Key under which a connection profile holds its serialized UltraLiteConnectionInfo;
     * _loadConnectionInfo reads it and _saveConnectionInfo writes it.
     */
    private static final String		STR_CONN_PROF_SETTINGS = "ConnectionProfileSettings";

    /**
     * Profile key that stores the index of the next tip to show; getTipOfTheDayNumber reads it and
     * advances it.
     */
    protected static final String	STR_TIP_OF_THE_DAY_NUM = "TipOfTheDayNumber";

    /**
     * Command ids for the top-level menu, dispatched by the three-argument onCommand. OPEN_ISQL
     * and TASKID_OPEN_DATABASE are both 3006 but never meet, because task ids reach the
     * four-argument onCommand instead.
     */
    static final int				CREATE_DATABASE = 3001;
    static final int				ERASE_DATABASE = 3002;
    static final int				EXTRACT_DATABASE = 3003;
    static final int				LOAD_DATABASE = 3004;
    static final int				OPEN_ISQL = 3006;
    static final int				SYNC_DATABASE = 3007;
    static final int				UNLOAD_DATABASE = 3008;
    static final int				PREFERENCES = 3009;
    static final int				VALIDATE_DATABASE = 3010;

    /**
     * Help ids reuse 3001 to 3004 from the command group, but they only reach onHelpCommand, so
     * they are never confused with CREATE_DATABASE and the rest.
     */
    static final int				HELP = 3001;
    private static final int		HELP_RESOURCES = 3002;
    private static final int HELP_CHECK_FOR_SOFTWARE_UPDATES = 3003;
    private static final int HELP_CONFIGURE_UPDATE_CHECKER = 3004;

    /**
     * Welcome-task ids, attached to the items built in getWelcomeTasks and handled by the
     * four-argument onCommand.
     */
    private static final int TASKID_CREATE_DATABASE = 3005;
	private static final int TASKID_OPEN_DATABASE = 3006;

    private ProviderBO			_providerBO;
    private SQLAnyMenu			_helpMenu;
    private DesignDetails		_designDetails;

    /**
     * Seventeen pairs of string resource keys: the tip text, and the help topic that Tell Me More
     * opens. Array order defines the sequence in which tips cycle.
     */
    protected static final TipOfTheDay[] TIPS_OF_THE_DAY = new TipOfTheDay[] {
        new TipOfTheDay("TOTD_AUTO_UPGRADE", "HELP_UL_TOTD_AUTO_UPGRADE"),
        new TipOfTheDay("TOTD_DATATYPES", "HELP_UL_TOTD_DATATYPES"),
        new TipOfTheDay("TOTD_CREATE_IF_NOT_EXISTS", "HELP_UL_TOTD_CREATE_IF_NOT_EXISTS"),
        new TipOfTheDay("TOTD_DROP_IF_EXISTS", "HELP_UL_TOTD_DROP_IF_EXISTS"),
        new TipOfTheDay("TOTD_COUNT_UPLOAD", "HELP_UL_TOTD_COUNT_UPLOAD"),
        new TipOfTheDay("TOTD_CENTRAL_ADMIN", "HELP_UL_TOTD_CENTRAL_ADMIN"),
        new TipOfTheDay("TOTD_PLATFORMS", "HELP_UL_TOTD_PLATFORMS"),
        new TipOfTheDay("TOTD_ULTRALITEJ", "HELP_UL_TOTD_ULTRALITEJ"),
        new TipOfTheDay("TOTD_ER_DIAGRAM_DETAILS", "HELP_UL_TOTD_ER_DIAGRAM_DETAILS"),
        new TipOfTheDay("TOTD_SYNC_PROFILES", "HELP_UL_TOTD_SYNC_PROFILES"),
        new TipOfTheDay("TOTD_VALIDATE", "HELP_UL_TOTD_VALIDATE"),
        new TipOfTheDay("TOTD_TEXT_COMPLETION", "HELP_UL_TOTD_TEXT_COMPLETION"),
        new TipOfTheDay("TOTD_SEARCH_DB", "HELP_UL_TOTD_SEARCH_DB"),
        new TipOfTheDay("TOTD_EVENTS", "HELP_UL_TOTD_EVENTS"),
        new TipOfTheDay("TOTD_INDEXES_FOLDER", "HELP_UL_TOTD_INDEXES_FOLDER"),
        new TipOfTheDay("TOTD_SYNC_STMT", "HELP_UL_TOTD_SYNC_STMT"),
        new TipOfTheDay("TOTD_ISO_LEVELS", "HELP_UL_TOTD_ISO_LEVELS")
    };

    /**
     * Upper bound (17) for stored tip numbers; a stored value at or above it restarts the cycle at
     * 0.
     */
    protected static final int TIP_COUNT = TIPS_OF_THE_DAY.length;

    /**
     * Whether the bottom design-details panel is visible. It is loaded from SHOW_DESIGN_DETAILS at
     * startup and refreshed from the viewer before being saved at shutdown.
     */
    private boolean             _showDesignPanel    = false;
    private static final String	SHOW_DESIGN_DETAILS = "ShowDesignDetails";

    /**
     * Built on the first getWelcomeTasks call and then reused; the host's collapse and expand
     * commands change its initial expansion state.
     */
    private DefaultSCTaskList		_taskList = null;

    /**
     * Index chosen by the last getTipOfTheDay call. tellMeMoreButtonPressed reads it, so it opens
     * the help topic matching the tip last shown.
     */
    protected int					_tipNumber;

    public ULPlugin() { }

    // interface SCProvider

    public String getDisplayName() {

        return Support.getString("ULPLUG_FOLD_FLDR_UL");
    }

    public String getId() {

        return "ultralite1200";
    }

    public String getDisplayVersion() {

        return STR_DISPLAY_VERSION;
    }

    public boolean initialize(JFrame parent, SCViewerSupport scvs) {

        // The cast requires the host to pass an SCViewerSupport7; any other support object fails
        // with ClassCastException. startup depends on this having run, because it queries
        // Support's viewer support straight away.
        Support.initialize((SCViewerSupport7)scvs, this);

        return true;
    }

    public DesignDetails getDesignDetails() {

        // Created on first use and then shared, so the panel installed at startup and any later
        // caller get the same component.
        if (_designDetails == null)
            _designDetails = new DesignDetails();

        return _designDetails;
    }

    private void installDesignModeDetailsPanel() {

        SCViewerSupport7 vs = Support.getViewerSupport();

        // The last argument sets the panel's initial visibility from _showDesignPanel, so this
        // must run after that flag is read from the profile.
        vs.setBottomJComponent(getDesignDetails(),
                        Support.getString("LABL_DESIGN_DETAILS"),
                        Support.getString("MHNT_DESIGN_DETAILS"),
                        Support.getProvider(), _showDesignPanel);
    }

    public boolean startup(JFrame parent, SCProfile initSettings, SCProviderLoader loader) {

        // requires Sybase Central 6.1.0 or later
        if (Support.getViewerSupport().getVersion() < 610L) {
            // Passes the minimum version as a format argument. Returning false ends provider
            // startup before any toolbar, container or panel is installed.
            Support.showError(MessageText.format(Support.getString("ERRM_OLD_SC_VERSION"), new Object[] {"6.1.0"}));
            return false;
        }

        Support.startup(initSettings, (SCProviderLoader2)loader);

        SCViewerSupport7 vs = Support.getViewerSupport();
        vs.setToolBarJComponents(new JComponent[] {
            SQLAnyToolsToolBarButton.createInstance(this)
        }, Support.getProvider());

        // The provider object is stored in Support and registered with the viewer. shutdown
        // unregisters this same instance before releaseResources sets the field to null.
        _providerBO = new ProviderBO(this);
        Support.setProviderBO(_providerBO);
        Support.getViewerSupport().registerTopLevelContainer(_providerBO, this);

        SCEditor.setHelpFolder(SQLAnyHelpManager.getJavaPath(), SQLAnyHelpManager.getHelpPrefix(), SQLAnyHelpManager.getHelpSuffix());

        String sDesignDetails = Support.getProfile().readString(SHOW_DESIGN_DETAILS);
        // Only the exact string "1" shows the panel; an absent key (null) or any other value hides
        // it.
        _showDesignPanel = (sDesignDetails != null && sDesignDetails.equals("1"));

        installDesignModeDetailsPanel();

        return true;
    }

    public boolean isOkToShutdown(JFrame parent) {

        // Short-circuit: if the editors refuse to close, the ISQL windows are not touched and
        // shutdown is vetoed.
        if (!Support.closeEditors(null) || !Support.closeAllISQLWindows())
            return false;

        return true;
    }

    public void shutdown() {

        // Databases are disconnected before the native tools are finalized. releaseResources runs
        // last because it clears _providerBO, which the unregister call still needs.
        Support.disconnectAll();
        NativeTools.fini();

        Support.getViewerSupport().unregisterTopLevelContainer(_providerBO, this);

        releaseResources();
    }

    public void connect(JFrame parent) {

        Support.connect(parent, null, true, true, null);
    }

    public void disconnect(JFrame parent, Object db) {

        Support.disconnect(parent, (Database)db, true, true);
    }

    public boolean supportsConnecting() {

        return true;
    }

    public boolean supportsConnectionProfiles(){

        return true;
    }

    public boolean editConnection(JFrame parent, SCProfile profile) {

        // A profile with no saved settings opens the dialog from blank connection info instead of
        // failing.
        UltraLiteConnectionInfo connInfo = _loadConnectionInfo(profile);

        if (connInfo == null)
            connInfo = new UltraLiteConnectionInfo();

        UltraLiteDatabaseSource uldn = new UltraLiteDatabaseSource(0);
        uldn.setInitialConnectionInfo(connInfo);
        uldn.setHelpFolder(SQLAnyHelpManager.getJavaPath(), SQLAnyHelpManager.getHelpPrefix(), SQLAnyHelpManager.getHelpSuffix());

        LogonSource[] logonSources = new LogonSource[] { uldn };

        ConnectionClient client = new ConnectionClient(false);

        // Offers a single UltraLite logon source seeded with the loaded settings, and labels the
        // dialog's final button Save.
        LogonDialogFactory.create(parent, Support.getString("WINT_EDIT_CONNECTION_PROFILE"),
            parent.getIconImage(), logonSources, 0, (LogonTool[][]) null, client, 0, Support.getString("BTTN_SAVE"));

        // Cancelling leaves the profile unchanged and returns false; only a confirmed dialog
        // overwrites the stored settings.
        if (!client.isOK())
            return false;

        _saveConnectionInfo(profile, client.getConnectionInfo());

        return true;
    }

    public boolean restoreConnection(JFrame parent, SCProfile profile) {

        UltraLiteConnectionInfo connInfo = _loadConnectionInfo(profile);

        // Unlike editConnection, missing settings are an error here, since there is nothing to
        // reconnect with.
        if (connInfo == null) {
            Support.showError(parent, Support.getString("ERRM_RESTORING_CONN_PROF"));
            return false;
        }

        Database db = Support.connect(parent, connInfo, false, true, null);

        // Success means Support.connect returned a Database; a null result counts as failure.
        return db != null;
    }

    public String getCopyrightMessage() {

        return Support.getCopyrightMessage();
    }

    public Icon getProviderIcon() {

        return Constants.ICON_UL;
    }

    public String getProviderConnectionsMenuItemText() {

        return Support.getString("CONM_MENU_UL");
    }

    public SCMenu getHelpMenu() {

        // Built once and cached. The registry and update-checker tests below run only on the first
        // call, or on the first call after releaseResources clears the cache.
        if (_helpMenu != null)
            return _helpMenu;

        Icon icon = Constants.ICON_UL;
        String name = Support.getString("HLPM_MNAM_UL_PLUGIN");

        // The returned menu holds one submenu, carrying the provider icon and name, and that
        // submenu holds the help entries.
        SQLAnyMenu foldersMenu = new SQLAnyMenu(icon, name);
        _helpMenu = new SQLAnyMenu();

        String stringId = "HLPM_MENU_HELP_TOPICS";
        String mnemonicId = "HLPM_MHNT_HELP_TOPICS";

        foldersMenu.addItem(new SQLAnyMenuItem(HELP, null, Support.getString(stringId), Support.getString(mnemonicId)));

        //add "HELP RESOURCES" menu option only if its Windows OS
        if (Registry.isInstalled()) {

            stringId = "HLPM_MENU_ONLINE_RESOURCES";
            mnemonicId = "HLPM_MHNT_ONLINE_RESOURCES";

            foldersMenu.addItem(new SQLAnyMenuItem(HELP_RESOURCES, null, Support.getString(stringId), Support.getString(mnemonicId)));

        }

        // The update entries need both the update client and the OEM settings to allow update
        // checks. A no-argument item is added ahead of them.
        if (UpdateServiceClient.canCheckForUpdates() && OEMSupport.getOEMSupport().getCheckForUpdates()) {

            foldersMenu.addItem(new SQLAnyMenuItem());
            foldersMenu.addItem(new SQLAnyMenuItem(HELP_CHECK_FOR_SOFTWARE_UPDATES, null, Support.getString("HLPM_MENU_CHECK_FOR_SOFTWARE_UPDATES"), Support.getString("HLPM_MHNT_CHECK_FOR_SOFTWARE_UPDATES")));
            foldersMenu.addItem(new SQLAnyMenuItem(HELP_CONFIGURE_UPDATE_CHECKER, null, Support.getString("HLPM_MENU_CONFIGURE_UPDATE_CHECKER"), Support.getString("HLPM_MHNT_CONFIGURE_UPDATE_CHECKER")));
        }

        _helpMenu.addItem(foldersMenu);

        return _helpMenu;
    }

    public int getProviderHelpMenuCommandId() {

        return HELP;
    }

    public void onHelpCommand(JFrame parent, int id) {

        // Handles the ids that getHelpMenu attaches; any other id is ignored.
        switch (id) {

            case HELP:
                Support.showOnlineBooks(parent);
                break;

            case HELP_RESOURCES:
                Support.showHelpResources(getDisplayName(), getProviderIcon());
                break;

            case HELP_CHECK_FOR_SOFTWARE_UPDATES:
                ULUpdateService.showCheckForUpdatesDialog(parent);
                break;

            case HELP_CONFIGURE_UPDATE_CHECKER:
                ULUpdateService.openCustomizer(parent);
                break;
        }
    }

    // interface SCMenuExtender

    public SCMenu getTopLevelMenu() {

        // The menu is rebuilt on every call, so it reflects whether the native library is loaded
        // right now. Without it, only Preferences appears.
        boolean dllLoaded = Support.isDLLLoaded();

        Icon icon = Constants.ICON_UL;
        String name = Support.getString("EXTM_MNAM_UL");

        SQLAnyMenu topLevelMenu = new SQLAnyMenu(icon, name);

        if (dllLoaded) {

            String stringId = "EXTM_MENE_CREATE_DATABASE";
            String mnemonicId = "UTILITY_DESC_CREATE_DATABASE";

            topLevelMenu.addItem(new SQLAnyMenuItem(CREATE_DATABASE, Support.getString(stringId), Support.getString(mnemonicId)));

            stringId = "EXTM_MENE_SYNC_DATABASE";
            mnemonicId = "UTILITY_DESC_SYNC_DATABASE";

            topLevelMenu.addItem(new SQLAnyMenuItem(SYNC_DATABASE, Support.getString(stringId), Support.getString(mnemonicId)));

            stringId = "EXTM_MENE_LOAD_DATABASE";
            mnemonicId = "UTILITY_DESC_LOAD_DATABASE";

            topLevelMenu.addItem(new SQLAnyMenuItem(LOAD_DATABASE, Support.getString(stringId), Support.getString(mnemonicId)));

            stringId = "EXTM_MENE_UNLOAD_DATABASE";
            mnemonicId = "UTILITY_DESC_UNLOAD_DATABASE";

            topLevelMenu.addItem(new SQLAnyMenuItem(UNLOAD_DATABASE, Support.getString(stringId), Support.getString(mnemonicId)));

            stringId = "EXTM_MENE_EXTRACT_DATABASE";
            mnemonicId = "UTILITY_DESC_EXTRACT_DATABASE";

            topLevelMenu.addItem(new SQLAnyMenuItem(EXTRACT_DATABASE, Support.getString(stringId), Support.getString(mnemonicId)));

            stringId = "EXTM_MENE_VALIDATE_DATABASE";
            mnemonicId = "UTILITY_DESC_VALIDATE_DATABASE";

            topLevelMenu.addItem(new SQLAnyMenuItem(VALIDATE_DATABASE, Support.getString(stringId), Support.getString(mnemonicId)));

            stringId = "EXTM_MENE_ERASE_DATABASE";
            mnemonicId = "UTILITY_DESC_ERASE_DATABASE";

            topLevelMenu.addItem(new SQLAnyMenuItem(ERASE_DATABASE, Support.getString(stringId), Support.getString(mnemonicId)));

            // No-argument items are placed before and after the Interactive SQL entry.
            topLevelMenu.addItem(new SQLAnyMenuItem());

            stringId = "EXTM_MENU_OPEN_INTERACTIVE_SQL";
            mnemonicId = "UTILITY_DESC_OPEN_INTERACTIVE_SQL";

            topLevelMenu.addItem(new SQLAnyMenuItem(OPEN_ISQL, Support.ICON_ISQL, Support.getString(stringId), Support.getString(mnemonicId)));

            topLevelMenu.addItem(new SQLAnyMenuItem());
        }

        topLevelMenu.addItem(new SQLAnyMenuItem(PREFERENCES, Support.getString("EXTM_MENU_PREFERENCES"), Support.getString("EXTM_MHNT_PREFERENCES")));

        return topLevelMenu;
    }

    public SCMenu getContextExtensionMenu(String[] names) {

        return null;
    }

    public void onCommand(JFrame parent, int id, Object item) {

        // Ids come from getTopLevelMenu. Erase and unload pass null as their second argument, and
        // ids not listed here do nothing.
        switch (id) {

            case CREATE_DATABASE:
                CreateDatabaseWizard.showDialog(parent);
                break;

            case ERASE_DATABASE:
                EraseDatabaseWizard.showDialog(parent, null);
                break;

            case EXTRACT_DATABASE:
                ExtractDatabaseWizard.showDialog(parent);
                break;

            case LOAD_DATABASE:
                LoadDatabaseWizard.showDialog(parent);
                break;

            case SYNC_DATABASE:
                SyncDatabaseWizard.showDialog(parent);
                break;

            case UNLOAD_DATABASE:
                UnloadDatabaseWizard.showDialog(parent, null);
                break;

            case PREFERENCES:
                PluginPreferencesProperties.showDialog(parent);
                break;

            case VALIDATE_DATABASE:
                ValidateDatabaseWizard.showDialog(parent);
                break;

            case OPEN_ISQL:
                Support.openISQL(parent, null, null, false, (byte) 1);
                break;
        }
    }

    public void onCommand(JFrame parent, int id, Enumeration selnums, Object item) {
        switch (id) {
        // Task ids from getWelcomeTasks share this method with the host's expand and collapse ids,
        // which are checked after the switch.
        case TASKID_CREATE_DATABASE:
            CreateDatabaseWizard.showDialog(parent);
            break;
        case TASKID_OPEN_DATABASE:
            // With at least one database open, the provider node is selected; with none, the
            // connect dialog opens instead.
            if (ULConnection.getNumDatabases() > 0)
                _providerBO.select();
            else
                Support.getProvider().connect(parent);
                // This break ends the TASKID_OPEN_DATABASE case, whichever branch ran.
                break;
            default: // nothing;
        }
        // task list collapse (211) and expand (210) commands
        if (id == 211) {
            _taskList.setInitiallyExpanded(false);
        } else if (id == 210) {
            _taskList.setInitiallyExpanded(true);
        }
    }

    public SCPageController[] getPropertyExtensionPages(SCItem2 arg0, SCDialogSupport arg1) {
        return null;
    }

    public void bottomJComponentVisibilityChanged(boolean b) {
	}

    public boolean startupCompleted(String[] args){
        return true;
    }

    public boolean shouldEnableTellMeMoreButton() {

        return true;
    }

    public String getTipOfTheDay() {

        // The stored counter advances on every call, so each call moves to the next tip and
        // records its index for tellMeMoreButtonPressed.
        _tipNumber = getTipOfTheDayNumber();

        return Support.getString(TIPS_OF_THE_DAY[_tipNumber].tipResourceConstant);
    }

    public void tellMeMoreButtonPressed() {

        // Uses the index from the most recent getTipOfTheDay call; before any such call the field
        // is 0, the first tip's topic.
        Support.showHelpIndex(TIPS_OF_THE_DAY[_tipNumber].helpResourceConstant, Support.getViewerFrame(), true);
    }

    // SCWelcomeTaskDialog
    public SCTaskList getWelcomeTasks() {
        // Built once: open-database comes first, then create-database, each tied to a task id
        // handled by onCommand.
        if (_taskList == null) {
            ArrayList taskItems = new ArrayList(5);
            taskItems.add(new DefaultSCTaskItem(TASKID_OPEN_DATABASE, Support.getString("TASK_OPEN_DATABASE"),
                    SQLAnyImageLoader.getImageIcon("modedesign", 1001), null));
            taskItems.add(new DefaultSCTaskItem(TASKID_CREATE_DATABASE, Support.getString("TASK_CREATE_DATABASE"),
                    SQLAnyImageLoader.getImageIcon("utility", 1001), null));
            _taskList = new DefaultSCTaskList(getDisplayName(), (SCTaskItem[])taskItems.toArray(new SCTaskItem[taskItems.size()]),null,true);
        }
        return _taskList;
    }

    // OTHER METHODS

    /**
     * This method loads the connection profile settings given the current
     * connection profile and returns the UltraLiteConnectionInfo object
     * representing the settings. If the profile holds no settings,
     * null is returned.
     *
     * @param connProf current connection profile
     * @return connection info object
     */
    private UltraLiteConnectionInfo _loadConnectionInfo(SCProfile connProf) {

        // A missing key yields null and no object; otherwise the stored string is the serialize
        // output written by _saveConnectionInfo.
        String connPrefs = connProf.readString(STR_CONN_PROF_SETTINGS);

        if (connPrefs == null)
            return null;

        UltraLiteConnectionInfo connInfo = new UltraLiteConnectionInfo();
        connInfo.deserialize(connPrefs);

        return connInfo;
    }

    /**
     * This method stores the connection profile settings given the current
     * connection profile and UltraLiteConnectionInfo object
     * representing the settings.
     *
     * @param prof current connection profile
     * @param connInfo connection info to save in connection profile
     */
    private void _saveConnectionInfo(SCProfile prof, UltraLiteConnectionInfo connInfo) {

        prof.writeString(STR_CONN_PROF_SETTINGS, connInfo.serialize());
    }

    private void releaseResources() {

        _providerBO	= null;
        _helpMenu = null;

        // Reads the viewer's current visibility rather than the startup value, so a panel the user
        // toggled during the session is remembered.
        _showDesignPanel = Support.getViewerSupport().isBottomJComponentVisible(Support.getProvider());

        // Written as "1" or "0", matching the exact-string check in startup.
        Support.getProfile().writeString(SHOW_DESIGN_DETAILS, (_showDesignPanel) ? "1" : "0");
    }

    private int getTipOfTheDayNumber() {

        int number;

        try {

            // A missing key passes null to Integer.valueOf, which throws NumberFormatException, so
            // both absent and non-numeric values fall back to 0.
            number = Integer.valueOf(Support.getProfile().readString(STR_TIP_OF_THE_DAY_NUM)).intValue();

        } catch (NumberFormatException e) {

            number = 0;
        }

        // Wraps the cycle: with 17 tips, a stored 17 becomes 0.
        if (number >= TIP_COUNT)
            number = 0;

        // Stores the next index, not the current one. For example, returning 16 writes "17", which
        // the next call wraps to 0, so tips cycle through 0 to 16.
        Support.getProfile().writeString(STR_TIP_OF_THE_DAY_NUM, String.valueOf(number + 1).trim());

        return number;
    }

    // NESTED TIP CLASS
    protected static class TipOfTheDay {

        /**
         * Resource key passed to Support.getString for the tip text.
         */
        String tipResourceConstant;
        /**
         * Help index key that tellMeMoreButtonPressed opens for this tip.
         */
        String helpResourceConstant;

        TipOfTheDay(String tip, String help) {

            tipResourceConstant	= tip;
            helpResourceConstant = help;
        }
    }
}
