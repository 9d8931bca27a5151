/*
 * Runs a modal property dialog with two pages, General and Connection, for one sync profile. The
 * constructor opens an edit session on the profile with beginModify() before it builds the pages,
 * because both pages read the profile through the outer fields. Each page's verify() writes its
 * panel's fields into the profile's option list, and its change listener marks the page modified.
 * deploy() saves the session with doModify(), reopens a session and points both panels at it
 * again; cancel() drops the session with cancelModify().
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybLabel;

import welredex.ultralite.SyncProfile;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.sql.SQLException;

import javax.swing.JSeparator;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The property sheet of a synchronization profile: its synchronization
 * options and its connection (stream) options.
 */
class SyncProfileProperties extends SQLAnyBasePropertiesDialogController {

    /**
     * Builds the dialog support, installs this controller and titles the window with the profile's
     * display name; the result is whatever render() reports for the modal dialog.
     */
    static boolean showDialog(Window parent, SyncProfileBO syncProfileBO) {
        SCDialogSupport ds = Support.createDialogSupport(parent);
        ds.setDialogController(new SyncProfileProperties(ds, syncProfileBO));
        ds.setTitle(MessageText.format(Support.getString("SYNCPROF_PROP_WINT"), new Object[] {
            syncProfileBO.getDisplayName()
        }));
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setModal(true);
        return ds.render();
    }

    SyncProfileProperties(SCDialogSupport ds, SyncProfileBO syncProfileBO) {
        // The array holds one slot per page and is filled below through the inherited
        // _pageControllers.
        super(ds, new SCPageController[2]);
        _syncProfileBO = syncProfileBO;
        _syncProfile = syncProfileBO.getSyncProfile();

        // the pages edit the option list beginModify() caches
        _syncProfile.beginModify();

        // The page constructors read _syncProfileBO and _syncProfile through the outer instance,
        // so both fields must be set before the pages are created.
        _pageControllers[0] = _generalPage = new SyncProfPropGeneralPage(ds);
        _pageControllers[1] = _connectionPage = new SyncProfPropConnectionPage(ds);
    }

    public boolean deploy() {
        try {
            // The business object is redisplayed only when doModify() returns true; if doModify()
            // throws, the catch below shows the error, no new session is begun and the dialog
            // stays open because false is returned.
            if (_syncProfile.doModify())
                _syncProfileBO.redisplay();

            // the profile was reloaded: edit its new option list from now on
            _syncProfile.beginModify();
            // After a save a new edit session is begun, and each panel is pointed at the profile
            // again so that later edits go into the new option list and not the saved one.
            _generalPage._optionsPanel.setNewProfile(_syncProfile);
            _connectionPage._protocolPanel.setNewProfile(_syncProfile);
            // Clearing the flags after the panels are refilled keeps the refill itself from
            // counting as an edit.
            clearModified();
            return true;
        } catch (SQLException ex) {
            Support.showSQLException(getJDialog(), ex, Support.getString("SYNCPROF_ERRM_MODIFY_FAILED"));
            return false;
        }
    }

    /**
     * Always lets the dialog close after the pending edits are discarded.
     */
    public boolean cancel() {
        _syncProfile.cancelModify();
        return true;
    }

    /**
     * Drops the references to the profile and the pages before the base class releases its own
     * state.
     */
    public void releaseResources() {
        _syncProfileBO = null;
        _syncProfile = null;
        _generalPage = null;
        _connectionPage = null;
        super.releaseResources();
    }

    /*=================================================================
      GENERAL PAGE
      =================================================================*/

    class SyncProfPropGeneralPage extends SQLAnyBasePropertiesPageController implements ChangeListener {

        /**
         * Lays out, in the grid, the icon and the name in row 0, a separator in row 1, the type
         * label in row 2 and the options panel in row 3, which takes all remaining space.
         */
        SyncProfPropGeneralPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, Support.getString("TABP_GENERAL"));

            SybLabel iconLabel = new SybLabel(SQLAnyImageLoader.getImageIcon("syncprof", 1002));
            SybLabel nameLabel = new SybLabel(_syncProfileBO.getDisplayName());
            _panel.add(iconLabel, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(nameLabel, 1, 0, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 1, 0, 1, 0.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new SybLabel(Support.getString("LABC_TYPE")), 0, 2, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new SybLabel(Support.getString("LABL_SYNCPROF")), 1, 2, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);

            _optionsPanel = new SyncProfileOptionsPanel(dialogSupport, _syncProfile,
                SyncProfileOptionsPanel.getPublicationList(_syncProfile.getDatabase()));
            _optionsPanel.init();
            _panel.add(_optionsPanel.getPanel(), 0, 3, GridBagConstraints.REMAINDER, 1,
                1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
            // The fields are filled before this page is registered as a listener, so change events
            // raised while they are first filled never reach setModified().
            _optionsPanel.initFields();
            _optionsPanel.addChangeListener(this);
        }

        /**
         * Returns false, and so keeps the dialog open, when the panel cannot take its field values
         * into the option list.
         */
        public boolean verify() {
            return _optionsPanel.updateFromFields();
        }

        public void showHelp(boolean dialogIsModal) {
            Support.showHelpIndex("HELP_UL_SYNCPROF_PROP_GENERAL", _dialogSupport, dialogIsModal);
        }

        public void releaseResources() {
            _optionsPanel.removeChangeListener(this);
            _optionsPanel.releaseResources();
            super.releaseResources();
        }

        /** implements ChangeListener */
        public void stateChanged(ChangeEvent e) {
            // Any edit in the options panel marks this page modified, so that the dialog will call
            // deploy() for it.
            setModified(true);
        }

        /**
         * Package-visible so that deploy() can point the panel at the profile after a save.
         */
        SyncProfileOptionsPanel _optionsPanel;
    }

    /*=================================================================
      CONNECTION PAGE
      =================================================================*/

    class SyncProfPropConnectionPage extends SQLAnyBasePropertiesPageController implements ChangeListener {

        /**
         * Follows the same sequence as the General page: init, add the panel, fill its fields, and
         * only then listen for changes.
         */
        SyncProfPropConnectionPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, Support.getString("SYNCPROF_TABP_CONNECTION"));

            _protocolPanel = new SyncProfileProtocolPanel(_syncProfile);
            _protocolPanel.init();
            _panel.add(_protocolPanel.getPanel(), 0, 0, GridBagConstraints.REMAINDER, 1,
                1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
            _protocolPanel.initFields();
            _protocolPanel.addChangeListener(this);
        }

        public boolean verify() {
            // Returns false when the protocol panel cannot commit an open cell edit, which keeps
            // the dialog open.
            return _protocolPanel.updateFromFields();
        }

        public void showHelp(boolean dialogIsModal) {
            Support.showHelpIndex("HELP_UL_SYNCPROF_PROP_CONNECTION", _dialogSupport, dialogIsModal);
        }

        public void releaseResources() {
            _protocolPanel.removeChangeListener(this);
            _protocolPanel.releaseResources();
            super.releaseResources();
        }

        /** implements ChangeListener */
        public void stateChanged(ChangeEvent e) {
            setModified(true);
        }

        /**
         * Package-visible so that deploy() can call setNewProfile() on it.
         */
        SyncProfileProtocolPanel _protocolPanel;
    }

    /*=================================================================
      MEMBER DATA
      =================================================================*/

    private SyncProfileBO _syncProfileBO;
    /**
     * The profile whose option list the pages edit; deploy() and cancel() end its edit session.
     */
    private SyncProfile _syncProfile;
    private SyncProfPropGeneralPage _generalPage;
    private SyncProfPropConnectionPage _connectionPage;
}
