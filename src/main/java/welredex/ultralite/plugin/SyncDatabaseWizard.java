/*
 * Runs a modal wizard that synchronizes a chosen UltraLite database. Its pages are built in a
 * fixed order and share the outer instance's fields. Choosing a database on the database page
 * reads that database's profile names and publications, creates a fresh options profile, and flags
 * every later page for refresh. The profile page writes the chosen profile name into
 * `_syncParameters`, the two options pages edit `_options`, and the connect page sets `_connect`.
 * `deploy` then turns `_options` into a parameter string and runs the synchronization between
 * `beginDeploy` and `endDeploy` on the shared `uldb`.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import welredex.ultralite.Database;
import welredex.ultralite.SyncProfile;
import welredex.ultralite.SyncProfileSet;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;

/**
 * The Synchronize Database wizard: synchronizes an UltraLite database with a MobiLink server,
 * with the parameters of a synchronization profile and/or options set in the wizard.
 */
class SyncDatabaseWizard extends SQLAnyBaseWizardDialogController {

    /**
     * One icon shared by every page of the wizard.
     */
    private static final Icon WIZARD_ICON = SQLAnyImageLoader.getImageIcon("synculdbwiz", 1005);

    /**
     * Opens the wizard with no preselected database and no preselected profile.
     */
    static boolean showDialog(Window window) {
        return showDialog(window, null, null);
    }

    /**
     * Opens the wizard with a preselected database but no profile.
     */
    static boolean showDialog(Window window, Database database) {
        return showDialog(window, database, null);
    }

    /**
     * Shows the wizard (modal).
     *
     * @param window   the parent window
     * @param database the database to synchronize, or null
     * @param profile  the profile to synchronize with, or null
     * @return the result of rendering the dialog
     */
    static boolean showDialog(Window window, Database database, SyncProfile profile) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(window);
        // The intro page is shown unless the stored preference turns it off; it defaults to on.
        boolean showIntro = Support.getBooleanPreference(
            Support.getProfile(), PluginPreferences.SHOW_SYNC_WIZ_INTRO, true);
        // database, profile, two options and connect pages, and the intro page if shown
        int numPages = showIntro ? 6 : 5;
        // `numPages` must equal the number of pages the constructor fills: 6 with the intro page,
        // 5 without it.
        dialogSupport.setDialogController(new SyncDatabaseWizard(dialogSupport, showIntro, numPages, database, profile));
        dialogSupport.setTitle(Support.getString("SYNC_DATABASE_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        // Blocks until the modal dialog closes and returns its result.
        return dialogSupport.render();
    }

    /**
     * Holds the database name, profile name and parameter string for the run. Its `uldb` is also
     * handed to the database page, so both work on the same database handle.
     */
    private SyncParameters _syncParameters = new SyncParameters();
    /**
     * Used by the profile page to preselect this profile when it appears in the chosen database's
     * list.
     */
    private String _initialProfileName;
    // what was read from the chosen database while it was connected
    private Database _database;
    /**
     * Starts empty so that a refresh before any database is chosen shows an empty list.
     */
    private String[] _profileNames = new String[0];
    private String[] _publications = new String[0];
    // a profile that is never stored: it holds the options set in the wizard
    private SyncProfile _options;
    /**
     * The four pages after the database page, in order: profile, data options, protocol options,
     * connect. `databaseSelected` walks this array to mark them for refresh.
     */
    private SQLAnyBaseWizardPageController[] _databasePages = new SQLAnyBaseWizardPageController[4];
    /**
     * Set by the connect page's `deploy`. It decides whether `endDeploy` leaves the database
     * connected.
     */
    private boolean _connect;

    SyncDatabaseWizard(SCDialogSupport dialogSupport, boolean showIntro, int numPages, Database database,
                       SyncProfile profile) {
        // The base class gets an empty array of `numPages` slots, and the lines below fill it in
        // page order.
        super(dialogSupport, new SCPageController[numPages]);
        _initialProfileName = (profile == null) ? null : profile.getName();

        // Without the intro page, the database page takes slot 0; with it, slot 1.
        int i = 0;
        if (showIntro) {
            _pageControllers[i++] = new CommonWizIntroPage(dialogSupport, WIZARD_ICON, "SYNC_DATABASE_WIZ_TITLE_INTRO",
                                                           "SYNC_DATABASE_WIZ_DESCR_INTRO", "SYNC_DATABASE_WIZ_SENT_INTRO",
                                                           PluginPreferences.SHOW_SYNC_WIZ_INTRO);
        }
        _pageControllers[i++] = new SyncDatabaseWizDatabasePage(dialogSupport, database);
        // The chained assignment puts each later page in both the wizard's page list and
        // `_databasePages`.
        _pageControllers[i++] = _databasePages[0] = new SyncDatabaseWizProfilePage(dialogSupport);
        _pageControllers[i++] = _databasePages[1] = new SyncDatabaseWizOptionsPage(dialogSupport, false);
        _pageControllers[i++] = _databasePages[2] = new SyncDatabaseWizOptionsPage(dialogSupport, true);
        _pageControllers[i++] = _databasePages[3] = new SyncDatabaseWizConnectPage(dialogSupport);
    }

    public boolean deploy() {
        // With no options set, the option list prints as an empty string, so `parms` becomes null
        // rather than "".
        String parms = (_options == null) ? "" : _options.getSyncOptionList().toString();
        _syncParameters.parms = (parms.length() == 0) ? null : parms;
        // The sync dialog runs between `beginDeploy` and `endDeploy`. `endDeploy` keeps the
        // connection only if the user asked for it and the sync reported success.
        _syncParameters.uldb.beginDeploy(getJDialog());
        boolean ret = UtilityMessagesDialog.showDialog(getJDialog(), _syncParameters);
        _syncParameters.uldb.endDeploy(getJDialog(), _connect && ret, null);
        // The dialog is closed according to the sync result.
        return Support.closeOnSuccess(_dialogSupport, ret);
    }

    public boolean cancel() {
        // Releases the shared database handle before the base class cancels.
        _syncParameters.uldb.release(getJDialog());
        return super.cancel();
    }

    public void releaseResources() {
        // Drops the references to the database, the options profile and the page array.
        _database = null;
        _options = null;
        _databasePages = null;
        super.releaseResources();
    }

    /**
     * Opens the database's profile set and collects each profile's name in order. If a
     * `SQLException` is thrown, it returns the names collected before the failure.
     */
    private static String[] _getProfileNames(Database database) {
        ArrayList<String> names = new ArrayList<String>();
        SyncProfileSet profiles = database.getSyncProfiles();
        try {
            profiles.open();
            while (profiles.hasNext()) {
                names.add(profiles.next().getName());
            }
            profiles.close();
        } catch (SQLException e) {
        }
        return names.toArray(new String[names.size()]);
    }

    //
    // database page: a connected or an unconnected database
    //
    class SyncDatabaseWizDatabasePage extends CommonWizOpenDatabasePage {

        SyncDatabaseWizDatabasePage(SCDialogSupport dialogSupport, Database database) {
            // Passes the shared `_syncParameters.uldb` to the base page, so the database chosen
            // here is the one that `deploy` synchronizes.
            super(dialogSupport, WIZARD_ICON,
                  "SYNC_DATABASE_WIZ_TITLE_DATABASE",
                  "SYNC_DATABASE_WIZ_DESCR_DATABASE",
                  "SYNC_DATABASE_WIZ_QUEM_DATABASE",
                  "SYNC_DATABASE_WIZ_EXIST_DB_INFO_WINT",
                  GUI_NO_NEW_DATABASE,
                  32,
                  database,
                  _syncParameters.uldb);
        }

        // read the profiles and publications while the database is connected
        protected void databaseSelected(Database db) {
            // Choosing the same database again keeps the current lists and `_options`, so edits
            // already made on the options pages are not lost.
            if (db == _database) {
                return;
            }
            _database = db;
            _syncParameters.databaseName = db.getName();
            _profileNames = _getProfileNames(db);
            _publications = SyncProfileOptionsPanel.getPublicationList(db);
            // A new `SyncProfile` replaces `_options`. The options pages detect this because their
            // `_panelProfile` no longer matches, and then rebuild.
            _options = new SyncProfile(db);
            for (SQLAnyBaseWizardPageController page : _databasePages) {
                // The check allows for entries of `_databasePages` that are still unset.
                if (page != null) {
                    page.setRefresh();
                }
            }
        }
    }

    //
    // synchronization profile page
    //
    class SyncDatabaseWizProfilePage extends SQLAnyBaseWizardPageController implements ItemListener {

        SybRadioButton profileRadioButton;
        SybRadioButton noProfileRadioButton;
        SQLAnyComboBox profileComboBox;

        SyncDatabaseWizProfilePage(SCDialogSupport dialogSupport) {
            super(dialogSupport, WIZARD_ICON,
                  Support.getString("SYNC_DATABASE_WIZ_TITLE_PROFILE"),
                  Support.getString("SYNC_DATABASE_WIZ_DESCR_PROFILE"),
                  16777312);

            profileRadioButton = new SybRadioButton(Support.getString("SYNC_DATABASE_WIZ_RADB_PROFILE"));
            noProfileRadioButton = new SybRadioButton(Support.getString("SYNC_DATABASE_WIZ_RADB_NO_PROFILE"));
            // Groups the two radio buttons so that exactly one can be selected.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { profileRadioButton, noProfileRadioButton });
            profileComboBox = new SQLAnyComboBox();
            profileComboBox.setPreferredWidth(250);

            _panel.add(profileRadioButton, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(profileComboBox, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            _panel.add(noProfileRadioButton, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 3, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Only the profile radio button is watched. Choosing the other button deselects it,
            // which also fires an item event.
            profileRadioButton.addItemListener(this);
        }

        public void refresh() {
            // Rebuilds the list from the profile names of the database currently chosen.
            profileComboBox.setModel(new DefaultComboBoxModel<Object>(_profileNames));
            // If the initial profile is absent from this database, the index is negative and
            // nothing is preselected. Example: initial profile "P" and names {"A","B"} give -1, so
            // "no profile" is selected.
            int initial = (_initialProfileName == null) ? -1 : profileComboBox.findItem(_initialProfileName);
            if (initial >= 0) {
                profileComboBox.setSelectedIndex(initial);
            }
            // With no profiles in the database, the profile radio button is disabled. The index is
            // then -1, so "no profile" is selected as well.
            profileRadioButton.setEnabled(_profileNames.length > 0);
            (initial >= 0 ? profileRadioButton : noProfileRadioButton).setSelected(true);
        }

        public void enableComponents() {
            // The combo box can be used only while "profile" is selected.
            profileComboBox.setEnabled(profileRadioButton.isSelected());
        }

        public boolean verify() {
            // Stores the selected name, or null when no profile is to be used. The page always
            // allows moving on.
            _syncParameters.profileName = profileRadioButton.isSelected() ? profileComboBox.getSelectedString() : null;
            return true;
        }

        public void releaseResources() {
            profileRadioButton.removeItemListener(this);
            super.releaseResources();
        }

        public void itemStateChanged(ItemEvent e) {
            enableComponents();
        }
    }

    //
    // options pages: the data options, or the protocol options, of the wizard's profile
    //
    class SyncDatabaseWizOptionsPage extends SQLAnyBaseWizardPageController {

        /**
         * True for the protocol-options page, false for the data-options page.
         */
        private boolean _protocol;
        private PropertyTablePanel _optionsPanel;
        /**
         * The profile the current panel was built for. `refresh` compares it with `_options` to
         * decide whether to rebuild.
         */
        private SyncProfile _panelProfile;

        SyncDatabaseWizOptionsPage(SCDialogSupport dialogSupport, boolean protocol) {
            super(dialogSupport, WIZARD_ICON,
                  Support.getString(protocol ? "SYNCPROF_WIZ_TITLE_OPTIONS2" : "SYNC_DATABASE_WIZ_TITLE_OPTIONS1"),
                  Support.getString("SYNC_DATABASE_WIZ_DESCR_OPTIONS1"),
                  16777312);
            _protocol = protocol;
            // room for the panel made when the page is first shown
            _panel.setPreferredSize(new Dimension(500, 300));
        }

        // a new panel when another database (and so another profile) was chosen
        public void refresh() {
            // Nothing is built before a database is chosen, and nothing is rebuilt while the panel
            // already edits the current profile.
            if (_options == null || _panelProfile == _options) {
                return;
            }
            _releasePanel();
            // Only the data-options panel receives the publication list.
            _optionsPanel = _protocol ? new SyncProfileProtocolPanel(_options)
                : new SyncProfileOptionsPanel(_dialogSupport, _options, _publications);
            // The panel is initialized, then added to the page, then its fields are filled from
            // `_options`, in that order.
            _optionsPanel.init();
            _panel.add(_optionsPanel.getPanel(), 0, 0, GridBagConstraints.REMAINDER, 1, 1.0, 1.0,
                       GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
            _optionsPanel.initFields();
            _panelProfile = _options;
            _panel.revalidate();
        }

        public boolean verify() {
            // Without a panel, the page passes. Otherwise `updateFromFields` copies the fields
            // back into `_options`, which the wizard's `deploy` later turns into `parms`.
            return _optionsPanel == null || _optionsPanel.updateFromFields();
        }

        private void _releasePanel() {
            if (_optionsPanel != null) {
                // Clears the page before releasing the old panel's resources, so the removed panel
                // is no longer shown.
                _panel.removeAll();
                _optionsPanel.releaseResources();
                _optionsPanel = null;
            }
        }

        public void releaseResources() {
            _releasePanel();
            super.releaseResources();
        }
    }

    //
    // connect page
    //
    class SyncDatabaseWizConnectPage extends SQLAnyBaseWizardPageController {

        SybCheckBox connectCheckBox = new SybCheckBox(Support.getString("SYNC_DATABASE_WIZ_CHKB_CONNECT"));

        SyncDatabaseWizConnectPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, WIZARD_ICON,
                  Support.getString("SYNC_DATABASE_WIZ_TITLE_CONNECT"),
                  Support.getString("SYNC_DATABASE_WIZ_DESCR_CONNECT"),
                  16777280);

            _panel.add(connectCheckBox, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(new SybLabel(Support.getString("SYNC_DATABASE_WIZ_SENT_FINISH")), 1, 3, 0, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH,
                       0, 0);
        }

        // a connected database stays connected
        public void refresh() {
            boolean connected = _syncParameters.uldb.isConnectedDatabase();
            // For a database that is already connected, the box is cleared and disabled. Otherwise
            // it starts checked.
            connectCheckBox.setSelected(!connected);
            connectCheckBox.setEnabled(!connected);
        }

        public boolean deploy() {
            // Applies a pending refresh first, so `_connect` reflects the currently chosen
            // database even if this page was never shown after the selection changed.
            if (needsRefresh()) {
                refresh();
            }
            _connect = connectCheckBox.isSelected();
            return true;
        }
    }
}
