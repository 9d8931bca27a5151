package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import welredex.ultralite.Database;
import welredex.ultralite.SyncProfile;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The wizard used for creating a new SyncProfile
 */
class SyncProfileWizard extends SQLAnyBaseWizardDialogController {

    //////////////////////////////////////////////////////////////////////////////
    // Static members
    //////////////////////////////////////////////////////////////////////////////

    // The sync profile wizard big icon.
    private static final Icon ICON_SYNCPROF_WIZ =
	    SQLAnyImageLoader.getImageIcon("syncprofwiz", 1005);


    //////////////////////////////////////////////////////////////////////////////
    // Member variables
    //////////////////////////////////////////////////////////////////////////////

    // The container where the work will be done
    private SyncProfileSetBO _syncProfileSetBO;

    // The user wants this component selected when the wizard is over
    private byte _componentForSelection;

    /**
     * The database the new profile is created in.
     */
    private Database _database;

    /**
     * Created in modify mode by the constructor, filled in by the pages' verify methods and
     * written by deploy.
     */
    private SyncProfile _syncProfile;

    //////////////////////////////////////////////////////////////////////////////
    // Static methods
    //////////////////////////////////////////////////////////////////////////////

    /**
     * Shows this dialog centered within the specified window.
     *
     * @param parent the window within which this dialog shows, usually the top-most
     *        parent window.
     * @param container the container the new profile is added to
     * @param database the database the profile belongs to
     * @param componentForSelection the component to select when the wizard is over
     * @return true if the user has dismissed the dialog by letting
     *         the dialog do it's "ok" type changes.
     */
    static boolean showDialog(Window parent, SyncProfileSetBO container,
	    Database database,
	    byte componentForSelection) {
	SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
	try {
	    // If building any page throws, the error is shown, no dialog appears and false is
	    // returned.
	    dialogSupport.setDialogController(new SyncProfileWizard(dialogSupport,
		    container, database, componentForSelection));
	} catch (SQLAnyException ex) {
	    Support.handleSQLAnyException(parent, ex, database);
	    return false;
	}
	dialogSupport.setTitle(Support.getString("SYNCPROF_WIZ_WINT"));
	dialogSupport.setResizable(true);
	dialogSupport.setStandardButtons(true);
	dialogSupport.setHelpButton(false);
	dialogSupport.setModal(true);
	// The dialog is modal, so render returns only once it has been closed.
	boolean dialogOk = dialogSupport.render();
	return dialogOk;
    }


    //////////////////////////////////////////////////////////////////////////////
    // Constructors/finalizers
    //////////////////////////////////////////////////////////////////////////////

    /**
     * Constructor. Will not render the dialog.
     */
    SyncProfileWizard(SCDialogSupport dialogSupport,
	    SyncProfileSetBO container, Database database,
	    byte componentForSelection) throws SQLAnyException {
	// Three page slots, filled below; the array size must match the number of pages.
	super(dialogSupport, new SCPageController[3]);
	_syncProfileSetBO = container;
	_componentForSelection = componentForSelection;
	_database = database;
	// The profile must exist before the pages are built, because the two options pages read
	// _syncProfile in their constructors.
	_syncProfile = new SyncProfile(_database);
	_syncProfile.beginModify();

	// Slot order is the page order: name, options, protocol.
	_pageControllers[0] = new SyncProfWizNamePage(dialogSupport);
	_pageControllers[1] = new SyncProfWizOptions1Page(dialogSupport);
	_pageControllers[2] = new SyncProfWizOptions2Page(dialogSupport);
    }


    //////////////////////////////////////////////////////////////////////////////
    // Overriding
    //////////////////////////////////////////////////////////////////////////////

    /**
     * Creates the sync profile, adds it to the container and selects it.
     */
    public boolean deploy() {
	try {
	    // The profile is written before it is added to the folder, so a failed create adds
	    // nothing.
	    _syncProfile.create();
	    SyncProfileBO syncProfileBO = new SyncProfileBO(_syncProfileSetBO, 
		_syncProfile);
	    _syncProfileSetBO.addItem(syncProfileBO, true, true);
	    // Selects the component chosen by whoever opened the wizard.
	    syncProfileBO.select(_componentForSelection);
	    
	    return true;
	} catch (SQLException ex) {
	    // On failure the error is shown and deploy returns false.
	    Support.showSQLException(getJDialog(), ex, Support.getString(
		    "SYNCPROF_ERRM_CREATE_FAILED"));
	}
	return false;
    }

    public void releaseResources() {
	_syncProfileSetBO = null;
	_database = null;
	_syncProfile = null;
	super.releaseResources();
    }


    //////////////////////////////////////////////////////////////////////////////
    // Name Wizard Page Class
    //////////////////////////////////////////////////////////////////////////////
    private class SyncProfWizNamePage extends SQLAnyBaseWizardPageController
	    implements DocumentListener {

	/**
	 * The intro label and text field
	 */
	private SybMultiLineLabel _introTextMultiLineLabel;
	private SQLAnyTextField _spNameTextField;
	private SybLabel _objectTextLabel;
	private SQLAnyTable _objectTable;

	SyncProfWizNamePage(SCDialogSupport dialogSupport) throws SQLAnyException {
	    // 16777312 is the wizard button mask for this page
	    super(dialogSupport,
		    ICON_SYNCPROF_WIZ,
		    Support.getString("SYNCPROF_WIZ_TITLE_NAME"),
		    Support.getString("SYNCPROF_WIZ_DESCR_NAME"),
		    16777312);

	    // create the text for the page
	    JPanel mainPanel = new JPanel(new GridBagLayout());
	    JPanel objDescrPanel = new JPanel();
	    GridBagConstraints gbc = new GridBagConstraints();

	    _introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCPROF_WIZ_SENT_INTRO"));

	    final SQLAnyTextField spNameTextField = new SQLAnyTextField();
	    _spNameTextField = spNameTextField;
	    _spNameTextField.setPreferredWidth(500);

	    SybLabel jLabel = 
	    new SybLabel(Support.getString("SYNCPROF_WIZ_QUEM_NAME"));
	    jLabel.setLabelFor(_spNameTextField);

	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    gbc.fill = GridBagConstraints.BOTH;
	    gbc.gridheight = 1;
	    gbc.gridwidth = 1;
	    gbc.ipadx = 0;
	    gbc.ipady = 0;
	    gbc.gridx = 0;
	    gbc.gridy = 0;
	    gbc.weightx = 1.0;
	    gbc.weighty = 0.0;
	    gbc.insets = new Insets(5, 5, 5, 5);

	    mainPanel.add(_introTextMultiLineLabel, gbc);

	    gbc.fill = GridBagConstraints.NONE;
	    gbc.gridy = 1;
	    gbc.weightx = 0.0;
	    mainPanel.add(jLabel, gbc);

	    gbc.fill = GridBagConstraints.HORIZONTAL;
	    gbc.gridy = 2;
	    gbc.weightx = 1.0;
	    mainPanel.add(_spNameTextField, gbc);


	    _panel.add(mainPanel, 0, 0, 1, 1,
		    1.0, 0.0, GridBagConstraints.NORTHWEST,
		    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);


	    // adding a blank panel helps force proper resizing of children
	    // components on resize of the dialog.
	    _panel.add(objDescrPanel, 0, 1, 1, 1,
		    1.0, 1.0,
		    GridBagConstraints.WEST,
		    GridBagConstraints.BOTH,
		    SQLAnyPanelConstants.INSETS);

	    // Registered after layout; releaseResources removes it again.
	    spNameTextField.getDocument().addDocumentListener(this);
	}

	/**
	 * Overrides the default behavior to enable the buttons appropriately.
	 */
	public void enableComponents() {
	    // Proceeding needs a name that is not blank; a name of spaces only counts as empty.
	    setProceedButtonsEnabled(_spNameTextField.getText().trim().length() > 0);
	}

	public boolean verify() { 
	    // The trimmed value is both checked and stored, so surrounding spaces never reach the
	    // profile.
	    String name = _spNameTextField.getText().trim();

	    try {
		// Rejects a name already present in the folder and keeps the user on this page.
		if (_syncProfileSetBO.getItem(name) != null) {
		    Support.showError(getJDialog(), Support.getString("SYNCPROF_ERRM_NAME_EXISTS"));
		    _spNameTextField.requestFocusInWindow();
		    return false;
		}
	    } catch (SQLAnyException ex) {
		Support.showSQLAnyException(getJDialog(), ex);
		return false;
	    }
	    // Stored only after the duplicate check passes.
	    _syncProfile.setName(name);
	    return true;
	}

	/**
	 * Does nothing since this work is done in other pages.
	 */
	public boolean deploy() {
	    return true;
	}

	public void releaseResources() {
	    // Must run before the field is nulled, or the field is no longer reachable.
	    _spNameTextField.getDocument().removeDocumentListener(this);
	    _spNameTextField = null;
	    super.releaseResources();
	}

	/** Normally called when an attribute has changed and
	 *  we use this as a signal to update the buttons.
	 */
	public void changedUpdate(DocumentEvent de) {
	    enableComponents();
	}

	/** Listen for new characters in our field
	 */
	public void insertUpdate(DocumentEvent de) {
	    enableComponents();
	}

	/** Listen for deleted characters in our field
	 */
	public void removeUpdate(DocumentEvent de) {
	    enableComponents();
	}
    }


    private class SyncProfWizOptions1Page extends SQLAnyBaseWizardPageController {

	private SyncProfileOptionsPanel _optionsPanel;


	SyncProfWizOptions1Page(SCDialogSupport dialogSupport) throws SQLAnyException {
	    // 16777312 is the wizard button mask for this page
	    super(dialogSupport,
		    ICON_SYNCPROF_WIZ,
		    Support.getString("SYNCPROF_WIZ_TITLE_OPTIONS1"),
		    Support.getString("SYNCPROF_WIZ_DESCR_OPTIONS1"),
		    16777312);

	    // Bound to the shared profile. init runs before the panel is added and initFields after
	    // it.
	    _optionsPanel = new SyncProfileOptionsPanel(dialogSupport, 
		_syncProfile, SyncProfileOptionsPanel.getPublicationList(
		    _syncProfile.getDatabase()));
	    _optionsPanel.init();
	    _panel.add(_optionsPanel.getPanel(), 0, 0, GridBagConstraints.REMAINDER, 1,
		    1.0, 1.0, GridBagConstraints.NORTHWEST,
		    GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
	    _optionsPanel.initFields();
	}

	public boolean verify() {
	    // Writes the fields into the profile; false keeps the user on this page.
	    return _optionsPanel.updateFromFields();
	}

	/**
	 * Does nothing since this work is done in other pages.
	 */
	public boolean deploy() {
	    return true;
	}

	public void releaseResources() {
	    _optionsPanel.releaseResources();
	    super.releaseResources();
	}
    }

    private class SyncProfWizOptions2Page extends SQLAnyBaseWizardPageController {

	private SyncProfileProtocolPanel _optionsPanel;

	SyncProfWizOptions2Page(SCDialogSupport dialogSupport) throws SQLAnyException {
	    // 16777280 is the wizard button mask for the last page
	    super(dialogSupport,
		    ICON_SYNCPROF_WIZ,
		    Support.getString("SYNCPROF_WIZ_TITLE_OPTIONS2"),
		    Support.getString("SYNCPROF_WIZ_DESCR_OPTIONS2"),
		    16777280);

	    _optionsPanel = new SyncProfileProtocolPanel(_syncProfile);
	    _optionsPanel.init();
	    _panel.add(_optionsPanel.getPanel(), 0, 0, GridBagConstraints.REMAINDER, 1,
		    1.0, 1.0, GridBagConstraints.NORTHWEST,
		    GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
	    _optionsPanel.initFields();
	}

	public boolean verify() {
	    // Same contract as the options page: fields go into the profile, false blocks moving on.
	    return _optionsPanel.updateFromFields();
	}

	/**
	 * Does nothing since this work is done in other pages.
	 */
	public boolean deploy() {
	    return true;
	}

	public void releaseResources() {
	    _optionsPanel.releaseResources();
	    super.releaseResources();
	}
    }

}
