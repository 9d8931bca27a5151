/*
 * Copies a synchronization profile under a new name in a modal dialog with one page. showDialog
 * builds the controller, which creates the DialogPage; the page shows the original name, fills in
 * a generated copy name and keeps OK enabled only while the trimmed name is non-empty. On OK,
 * deploy duplicates the profile, points it at the given target database, renames it and creates
 * it, then adds a new SyncProfileBO to that database's profile set and hands it back through the
 * ObjectRef. The target DatabaseBO is passed in separately from the source profile, so the copy is
 * made in that database.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.ultralite.Database;
import welredex.ultralite.SyncProfile;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.sql.SQLException;

import javax.swing.Box;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

//////////////////////////////////////////////////////////////////////////////
//
// SyncProfileDuplicateDialog ...
//
//////////////////////////////////////////////////////////////////////////////
public class SyncProfileDuplicateDialog extends SQLAnyBaseDialogController {

    ////////////////////////////////////////////////////////////////////////////
    // MEMBER VARIABLES
    ////////////////////////////////////////////////////////////////////////////

    // The context with which this class was invoked.
    private SyncProfileBO _syncProfileBO;
    /**
     * The source profile, taken from _syncProfileBO.
     */
    private SyncProfile _syncProfile;
    /**
     * Target of the copy: its profile set supplies the generated name and receives the new item.
     */
    private DatabaseBO _databaseBO;
    /**
     * The target database object assigned to the copy before it is created.
     */
    private Database _database;

    // Receives the newly created duplicate.
    private ObjectRef _ref;


    ////////////////////////////////////////////////////////////////////////////
    // CONSTRUCTORS
    ////////////////////////////////////////////////////////////////////////////

    public static boolean showDialog(
        Window parent,
        SyncProfileBO syncProfileBO,
        DatabaseBO databaseBO,
        ObjectRef ref
    ) {
        // Creates the dialog support for the parent window.
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);

        try {
            // Building the controller also builds the page and runs its _init, and either can
            // throw SQLAnyException; the error is then shown and false is returned without
            // rendering.
            dialogSupport.setDialogController(new SyncProfileDuplicateDialog(
                dialogSupport,
                syncProfileBO,
                databaseBO,
                ref
            ));
        }
        catch (SQLAnyException e) {
            Support.showSQLAnyException(parent, e);
            return false;
        }

        dialogSupport.setTitle(Support.getString("SYNC_PROF_DUP_DLG_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        // Passes render's result straight back; _ref.object is set only if deploy succeeded.
        return dialogSupport.render();
    }


    private SyncProfileDuplicateDialog(
        SCDialogSupport dialogSupport,
        SyncProfileBO syncProfileBO,
        DatabaseBO databaseBO,
        ObjectRef ref
    ) throws SQLAnyException {
        // The page array has one slot, filled below.
        super(dialogSupport, new SCPageController[1]);
        _syncProfileBO = syncProfileBO;
        _syncProfile = syncProfileBO.getSyncProfile();
        _databaseBO = databaseBO;
        _database = databaseBO.getDatabase();
        _ref = ref;

        // The page is created only after all fields are set, because its _init reads _syncProfile,
        // _syncProfileBO and _databaseBO.
        _pageControllers[ 0 ] = new DialogPage(dialogSupport);
    }


    ////////////////////////////////////////////////////////////////////////////
    // PUBLIC METHODS
    ////////////////////////////////////////////////////////////////////////////

    public void releaseResources() {
        // Drops the context references before the base release.
        _syncProfileBO = null;
        _syncProfile = null;
        _databaseBO = null;
        _database = null;
        _ref = null;
        super.releaseResources();
    }


    ////////////////////////////////////////////////////////////////////////////
    // INNER CLASSES
    ////////////////////////////////////////////////////////////////////////////

    private class DialogPage
        extends SQLAnyBasePageController
        implements DocumentListener {

        ////////////////////////////////////////////////////////////////////////
        // MEMBER VARIABLES
        ////////////////////////////////////////////////////////////////////////

        private SQLAnyLabel _iconLabel = new SQLAnyLabel();    
        private SQLAnyGroupBoxGridBagPanel _originalPanel;
        private SQLAnyLabel _originalNameTextLabel;
        private SQLAnyLabel _originalNameLabel;

        private SQLAnyGroupBoxGridBagPanel _copyPanel;
        private SQLAnyLabel _copyNameTextLabel;
        private SQLAnyTextField _copyNameTextField;


        ////////////////////////////////////////////////////////////////////////
        // CONSTRUCTORS
        ////////////////////////////////////////////////////////////////////////

        private DialogPage(SCDialogSupport dialogSupport)
            throws SQLAnyException {
            super(dialogSupport);

            // The icon sits alone in column 0; the two groups share column 1 and span the
            // remaining width.
            _panel.add(
                _iconLabel,
                0, 0, 1, 1, 0, 0,
                GridBagConstraints.NORTH,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS
            );

            _originalPanel = new SQLAnyGroupBoxGridBagPanel(
                Support.getString("TPNL_ORIGINAL")
            );

            _originalNameTextLabel = new SQLAnyLabel(
                Support.getString("LABC_NAME")
            );
            _originalNameLabel = new SQLAnyLabel();

            _originalPanel.add(
                _originalNameTextLabel,
                0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST
            );
            _originalPanel.add(
                _originalNameLabel,
                1, 0, GridBagConstraints.REMAINDER, 1, 0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST
            );
            // Horizontal-filling glue after the original name takes the extra width of that group.
            _originalPanel.add(
                Box.createGlue(),
                2, 0, 1, 1, 1, 0,
                GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_NONE
            );

            _panel.add(
                _originalPanel,
                1, 0, GridBagConstraints.REMAINDER, 1, 1, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_NONE
            );

            _copyPanel = new SQLAnyGroupBoxGridBagPanel(
                Support.getString("TPNL_COPY")
            );

            ////////////////////////////////////////////////////////////////////

            _copyNameTextField = new SQLAnyTextField();
            // The copy name field asks for a preferred width of 200.
            _copyNameTextField.setPreferredWidth(200);

            _copyNameTextLabel = new SQLAnyLabel(
                Support.getString("TABLE_DUP_DLG_LBCM_NAME")
            );
            // Links the label to the copy name field it describes.
            _copyNameTextLabel.setLabelFor(_copyNameTextField);

            _copyPanel.add(
                _copyNameTextLabel,
                0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST
            );
            _copyPanel.add(
                _copyNameTextField,
                1, 0, GridBagConstraints.REMAINDER, 1, 1, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_LAST
            );

            ////////////////////////////////////////////////////////////////////

            _panel.add(
                _copyPanel,
                1, 1, GridBagConstraints.REMAINDER, 1, 1, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_NONE
            );

            // Vertical-filling glue in the last row takes extra height below the two groups.
            _panel.add(
                Box.createGlue(),
                0, 2, GridBagConstraints.REMAINDER, 1, 0, 1,
                GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL,
                SQLAnyPanelConstants.INSETS_NONE
            );

            _init();
        }


        //---- PRIVATE ----

        private void _init() throws SQLAnyException {
            // The original name shown is the profile's own name.
            String originalName = _syncProfile.getName();

            SyncProfileSetBO syncProfileSetBO =
                _databaseBO.getSyncProfileSetBO();
            // The copy name is generated by the target database's profile set from the item's
            // display name and the localized copy suffix.
            String name = syncProfileSetBO.generateCopyName(
                1,
                _syncProfileBO.getDisplayName(),
                Support.getString("SUBT_COPY_SUFFIX")
            );

            _iconLabel.setIcon(SQLAnyImageLoader.getImageIcon(
                "syncprof",
                1002
            ));
            _originalNameLabel.setText(originalName);
            _copyNameTextField.setText(name);
            // The listener is added after the generated name is filled in, so that setText fires
            // no update; from then on every edit rechecks the OK button.
            _copyNameTextField.getDocument().addDocumentListener(this);
        }


        public void enableComponents() {
            // A name of only whitespace counts as empty: "  " trims to length 0 and disables OK.
            boolean enabled = _copyNameTextField.getText().trim().length() > 0;
            setOkButtonEnabled(enabled);
        }


        public boolean deploy() {
            // Trimmed the same way as in enableComponents, so the name used matches the one that
            // was checked.
            String name = _copyNameTextField.getText().trim();
            try {
                SyncProfile syncProfile = _syncProfile.duplicate();
                // Database and name are set on the copy before create is called, so create works
                // with the target database and the new name.
                syncProfile.setDatabase(_database);
                syncProfile.setName(name);
                syncProfile.create();
                SyncProfileSetBO syncProfileSetBO =
                    _databaseBO.getSyncProfileSetBO();
                SyncProfileBO syncProfileBO =
                    new SyncProfileBO(
                        syncProfileSetBO,
                        syncProfile
                    );
                // The tree item is added only after create succeeds.
                syncProfileSetBO.addItem(syncProfileBO, true);
                // This is the only place the new item is handed back to the caller of showDialog.
                _ref.object = syncProfileBO;
                return true;
            }
            catch (SQLException e) {
                // Shown against this dialog's window; false is returned and _ref stays unset.
                Support.showSQLException(
                    getJDialog(),
                    e,
                    Support.getString("SYNCPROF_ERRM_CREATE_FAILED")
                );
            }
            return false;
        }


        //---- Miscellaneous ----

        public void releaseResources() {
            // The listener must be removed before the field is set to null below.
            _copyNameTextField.getDocument().removeDocumentListener( this );

            _iconLabel = null;
            _originalPanel = null;
            _originalNameTextLabel = null;
            _originalNameLabel = null;

            _copyPanel = null;
            _copyNameTextLabel = null;
            _copyNameTextField = null;

            super.releaseResources();
        }


        //---- Interface DocumentListener ----

        public void changedUpdate(DocumentEvent e) {
            // All three document events recheck the OK button.
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }
    }
}
