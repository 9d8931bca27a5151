/*
 * Builds a wizard page where the user picks a database: a new one, one already connected (from a
 * combo box of open databases), or an unconnected one described through a logon dialog. The
 * constructor lays out the grid rows according to the GUI_* type, chooses the initial radio button
 * from whether a connected database was passed in and how many are open, and only then attaches
 * listeners. Every radio or combo change and every button press runs enableComponents, which sets
 * the proceed mask and enablement. verify (also reached through deploy) hands the final choice to
 * the shared CommonWizExistingDatabase object, and releaseResources detaches the listeners that
 * were added.
 */
package welredex.ultralite.plugin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.Dbg;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import welredex.ultralite.Database;
import welredex.ultralite.ULConnection;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;

class CommonWizOpenDatabasePage extends SQLAnyBaseWizardPageController implements ItemListener, java.awt.event.ActionListener {

    /**
     * At initialization time, enable all object types.
     */
    public static final int GUI_ALL_DATABASES = 0;

    /**
     * At initialization time, enable all object types except new databases.
     */
    public static final int GUI_NO_NEW_DATABASE = 1;

    /**
     * At initialization time, enable only unconnected databases.
     */
    public static final int GUI_UNCONNECTED_ONLY = 2;

    /** The possible return values. */
    /** A new database was chosen to be created. */
    public static final int TYPE_NEW_DATABASE = 0;
    /** An unconnected database was chosen. */
    public static final int TYPE_UNCONNECTED = 1;
    /** A connected database was chosen. */
    public static final int TYPE_CONNECTED = 2;


    // common user interface
    private Database existing;
    /**
     * Stays null until the info button yields a connection; after that, a clone of it pre-fills
     * the next logon dialog.
     */
    private UltraLiteConnectionInfo existingDB;                     // Information on the existing database
    private SybRadioButton connectedDatabaseRadioButton;
    private SybLabel connectedDatabaseTextLabel;                    // Label for connected databases combo box
    protected SQLAnyComboBox connectedDatabaseComboBox;                   // List of connected databases
    private SybRadioButton existingDatabaseRadioButton;
    private SybButton setExistingDatabaseInfoSybButton;
    protected SQLAnyTextField existingDatabaseFileNameTextField;                    // File name for unconnected database
    protected SybRadioButton newDatabaseRadioButton;                         // Create new database button

    /**
     * Resource key for the title of the logon dialog opened by the info button.
     */
    private String _existingDlgResource;
    /**
     * Returned unchanged by existingButtonMask for both connected and unconnected choices.
     */
    protected int _buttonMask;
    /**
     * Next free grid row after the glue row, kept once the constructor finishes.
     */
    protected int _row;
    /**
     * Receives the chosen database in verify, in the constructor when a connected database is
     * given, and after a successful logon from the info button.
     */
    CommonWizExistingDatabase _parm;

    CommonWizOpenDatabasePage(SCDialogSupport scDialogSupport,
                              javax.swing.Icon icon,
                              String 	title,
                              String 	description,
                              String 	label,
                              String 	existingDialog,
                              int	 	type,
                              int 	buttonMask,
                              Database 		connected,
                              CommonWizExistingDatabase		parm) {
        // Title and description are resource keys resolved through Support.getString, as is the
        // label key.
        super(scDialogSupport,
              icon,
              Support.getString(title),
              Support.getString(description));
        _existingDlgResource = existingDialog;
        _buttonMask = buttonMask;
        _parm = parm;

        // Grid row counter: each full-width component takes one row, and a label/field pair shares
        // one row before it advances.
        int row = 0;

        // Label for Choice of Database (New, Existing or Open)
        SybMultiLineLabel choiceLabel = new SybMultiLineLabel(Support.getString(label));

        _panel.add(choiceLabel,
                   1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

        // Create New Database
        if (type == GUI_ALL_DATABASES) {
            // Radio Button: Create a New Database
            newDatabaseRadioButton = new SybRadioButton(Support.getString("COMMON_WIZ_RADB_NEW_DATABASE"));
            _panel.add(newDatabaseRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
        }

        // Use Connected Database
        if (type != GUI_UNCONNECTED_ONLY) {
            // Radio Button: Use Connected Databases
            connectedDatabaseRadioButton = new SybRadioButton(Support.getString("COMMON_WIZ_RADB_SELECTED_DATABASE"));
            _panel.add(connectedDatabaseRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Combo Box: List of loaded databases
            // Label: Connected database combox box
            connectedDatabaseComboBox = new SQLAnyComboBox();
            connectedDatabaseComboBox.setPreferredWidth(250);
            connectedDatabaseTextLabel = new SybLabel(Support.getString("COMMON_WIZ_SNCM_CONNECTED_DATABASE"));
            connectedDatabaseTextLabel.setLabelFor(connectedDatabaseComboBox);

            _panel.add(connectedDatabaseTextLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            _panel.add(connectedDatabaseComboBox, 2, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_LAST, 0, 0);
        }

        // Use Unconnected Database
        if (type != GUI_UNCONNECTED_ONLY) {
            // Radio Button: Use Unconnected Databases
            existingDatabaseRadioButton = new SybRadioButton(Support.getString("COMMON_WIZ_RADB_EXISTING_DATABASE"));
            _panel.add(existingDatabaseRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
        }

        // Button: Unconnected database info.
        setExistingDatabaseInfoSybButton = new SybButton(Support.getString("COMMON_WIZ_BTTN_EXIST_DB_INFO"));

        // File name for unconnected database
        existingDatabaseFileNameTextField = new SQLAnyTextField();
        existingDatabaseFileNameTextField.setPreferredWidth(250);
        existingDatabaseFileNameTextField.setEditable(false);

        // Button: Unconnected database info.
        _panel.add(setExistingDatabaseInfoSybButton, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                   SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
        _panel.add(existingDatabaseFileNameTextField, 2, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                   SQLAnyPanelConstants.INSETS_LAST, 0, 0);

        // Glue with vertical weight 1.0 takes up the leftover height so the controls stay packed
        // at the top.
        _panel.add(Box.createGlue(), 1, row++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

        // The radio buttons are grouped so only one can be selected; the new-database button joins
        // only with GUI_ALL_DATABASES, because it is null otherwise.
        if (type == GUI_ALL_DATABASES) {
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton [] {connectedDatabaseRadioButton, existingDatabaseRadioButton, newDatabaseRadioButton});
        } else {
            if (type != GUI_UNCONNECTED_ONLY) {
                SQLAnyButtonGroup.createButtonGroup(new SybRadioButton [] {connectedDatabaseRadioButton, existingDatabaseRadioButton});
            }
        }

        if (type != GUI_UNCONNECTED_ONLY) {
            connectedDatabaseComboBox.setModel(new DefaultComboBoxModel<String>(ULConnection.getDatabaseNames()));
            // With no usable connected database, the new-database choice wins when present;
            // otherwise the unconnected choice is used if nothing is open, else the first open
            // database in the combo. The connected radio is disabled whenever no databases are
            // open.
            if (connected == null || ULConnection.getNumDatabases() == 0) {
                if (newDatabaseRadioButton != null) {
                    newDatabaseRadioButton.setSelected(true);
                    if (ULConnection.getNumDatabases() == 0) {
                        connectedDatabaseRadioButton.setEnabled(false);
                    }
                } else if (ULConnection.getNumDatabases() == 0) {
                    existingDatabaseRadioButton.setSelected(true);
                    connectedDatabaseRadioButton.setEnabled(false);
                } else {
                    connectedDatabaseRadioButton.setSelected(true);
                    // Records the combo's current entry in _parm right away, so a choice exists
                    // even if the user changes nothing.
                    verify();
                }
            } else {
                connectedDatabaseRadioButton.setSelected(true);
                // A given connected database is preselected by name and passed at once to _parm
                // and the databaseSelected hook.
                connectedDatabaseComboBox.setSelectedItem(connected.getName());
                _parm.setConnected(getJDialog(), connected);
                databaseSelected(connected);
            }
            // Listeners are attached only after the initial selection, so the setSelected calls
            // above do not reach itemStateChanged.
            connectedDatabaseRadioButton.addItemListener(this);
            existingDatabaseRadioButton.addItemListener(this);
            connectedDatabaseComboBox.addItemListener(this);
            if (newDatabaseRadioButton != null) {
                newDatabaseRadioButton.addItemListener(this);
            }
        }

        // The info button exists in every mode, so its listener is always added.
        setExistingDatabaseInfoSybButton.addActionListener(this);

        _row = row;
    }

    /**
     * Protected no-op hook called by the constructor, verify and actionPerformed with the chosen
     * database; a subclass can override it to react.
     */
    protected void databaseSelected(Database con) {
        return;
    }

    public void refresh() {
    }

    /**
     * Example: unconnected radio selected with an empty file name gives connected=false and
     * disconnected=true, so the mask comes from existingButtonMask and proceeding is disabled
     * until the info button fills in a file name.
     */
    public void enableComponents() {
        // Enable Buttons based on which radio buttons have been selected
        boolean connected, disconnected;

        if (connectedDatabaseRadioButton != null) {
            connected = connectedDatabaseRadioButton.isSelected();
            connectedDatabaseTextLabel.setEnabled(connected);
            connectedDatabaseComboBox.setEnabled(connected);

            disconnected = existingDatabaseRadioButton.isSelected();
            setExistingDatabaseInfoSybButton.setEnabled(disconnected);
        } else {
            connected = false;
            disconnected = true;
            setExistingDatabaseInfoSybButton.setEnabled(true);
        }
        boolean enabled = true;

        // neither connected nor unconnected selected (new database): use the fixed mask and allow proceeding
        if (connected == false && disconnected == false) {
            // When the new-database radio is the selected one, a fixed mask of 32 is used instead
            // of _buttonMask.
            setProceedButtonMask(32);
        } else {
            setProceedButtonMask(existingButtonMask(connected));

            // an unconnected database needs a file name before proceeding
            enabled = (!disconnected || existingDatabaseFileNameTextField.getText().trim().length() > 0);
        }
        setProceedButtonsEnabled(enabled);
    }

    /**
     * Get the button mask that should be used for the existing button
     */
    public int existingButtonMask(boolean connected) {
        return _buttonMask;
    }

    /**
     * Returns false, and changes nothing in _parm, when the combo name matches no open database or
     * the unconnected file name is blank.
     */
    public boolean verify() {
        if (connectedDatabaseRadioButton != null && connectedDatabaseRadioButton.isSelected()) {
            Database con = null;
            con = ULConnection.findDatabaseByName(connectedDatabaseComboBox.getSelectedString());
            if (con == null) {
                Dbg.println("INTERNAL ERROR CommonWizOpenDatabasePage can't find already connected database " + connectedDatabaseComboBox.getSelectedString());
                return false;
            }
            _parm.setConnected(getJDialog(), con);
            databaseSelected(con);
        } else if (connectedDatabaseRadioButton != null && !existingDatabaseRadioButton.isSelected()) {
            _parm.setNewDatabase(getJDialog());
        } else {
            // The file name field is read-only and set only after a successful logon, so a blank
            // value means no unconnected database was chosen yet.
            if (existingDatabaseFileNameTextField.getText().trim().length() == 0) {
                return false;
            }
            _parm.setUnconnected(getJDialog(), existing, existingDB);
        }

        return true;
    }

    public boolean deploy() {
        // Finishing the page runs the same checks and _parm updates as verify.
        return verify();
    }

    public void releaseResources() {
        // Mirrors the constructor: item listeners were added only when the radio buttons exist.
        if (connectedDatabaseRadioButton != null) {
            connectedDatabaseRadioButton.removeItemListener(this);
            existingDatabaseRadioButton.removeItemListener(this);
            connectedDatabaseComboBox.removeItemListener(this);
            if (newDatabaseRadioButton != null) {
                newDatabaseRadioButton.removeItemListener(this);
            }
        }

        setExistingDatabaseInfoSybButton.removeActionListener(this);

        super.releaseResources();
    }

    // ItemListener Methods
    public void itemStateChanged(ItemEvent event) {
        enableComponents();
    }

    // ActionListener Methods
    public void actionPerformed(ActionEvent event) {
        UltraLiteConnectionInfo join;
        Database  con;

        // Only the info button is handled; other action sources fall through to enableComponents.
        if (event.getSource() == setExistingDatabaseInfoSybButton) {
            // get unconnected database information

            if (existingDB != null) {
                join = (UltraLiteConnectionInfo) existingDB.clone();
            } else {
                // First use starts from fresh UltraLite connection info with a newly generated
                // connection name.
                join = Support.getULSQLConnectConnectionInfo();
                join.setConnectionName(Support.createConnectionName());
            }
            con = Support.connect(getJDialog(), join, true, false, Support.getString(_existingDlgResource));
            // A null result (no database obtained from the dialog) leaves the previous choice and
            // the file name field unchanged.
            if (con != null) {
                existing = con;
                existingDB = con.getConnectionInfo();
                databaseSelected(con);
                _parm.setUnconnected(getJDialog(), con, existingDB);
                existingDatabaseFileNameTextField.setText(con.getFileName());
            }
        }
        // Runs after every action, so proceeding is re-enabled once a file name appears.
        enableComponents();
    }
}
