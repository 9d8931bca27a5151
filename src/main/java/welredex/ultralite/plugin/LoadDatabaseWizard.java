/*
 * Runs a modal wizard that loads an XML file into a new or an existing UltraLite database,
 * collecting every choice into one LoadParameters object that all the pages share. This class's
 * own pages are an optional intro, the XML file page, the destination page, and then an options
 * page and a connect page placed at getNextPage(). The base wizard's settings, collation, options
 * and certificates pages are hidden. For an existing database, the destination page's onWizardNext
 * returns _optionsPageNumber instead of 0. deploy runs the load through UtilityMessagesDialog,
 * ends the deployment on uldb, and connects to a new database only if the load succeeded and the
 * user chose to connect.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import welredex.ultralite.Database;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The Load Database wizard: loads an XML file into a new or an existing UltraLite database.
 * A new database is described by the file page of the base wizard.
 */
class LoadDatabaseWizard extends NewDatabaseBaseWizard {

    private static final Icon WIZARD_ICON = SQLAnyImageLoader.getImageIcon("loaduldbwiz", 1005);

    static boolean showDialog(Window window) {
        return showDialog(window, null);
    }

    /**
     * Shows the wizard (modal).
     *
     * @param window   the parent window
     * @param database the database to load into, or null
     * @return the result of rendering the dialog
     */
    static boolean showDialog(Window window, Database database) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(window);
        boolean showIntro = Support.getBooleanPreference(
            Support.getProfile(), PluginPreferences.SHOW_LOAD_WIZ_INTRO, true);
        // XML file, destination, options and connect pages, and the intro page if shown
        int numPages = showIntro ? 5 : 4;
        // The same showIntro flag drives both the page count and whether the constructor fills an
        // intro slot, so the two stay consistent.
        dialogSupport.setDialogController(new LoadDatabaseWizard(dialogSupport, showIntro, numPages, database));
        dialogSupport.setTitle(Support.getString("LOAD_DATABASE_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    private LoadParameters _loadParameters;
    private SQLAnyBaseWizardPageController _optionsPage;
    private int _optionsPageNumber;
    private boolean _connect;
    private String _connectDatabaseName;

    LoadDatabaseWizard(SCDialogSupport dialogSupport, boolean showIntro, int numPages, Database database) {
        super(dialogSupport, false, true, numPages, showIntro ? 3 : 2, new LoadParameters(), WIZARD_ICON);
        // the XML file brings the storage settings, the collation, the creation parameters and the certificates
        doNotShowPage(SETTINGS_PAGE);
        doNotShowPage(COLLATION_PAGE);
        doNotShowOptionsPage();
        doNotShowPage(CERTIFICATES_PAGE);
        // The LoadParameters object created in the super call is cast back here so that every page
        // can write to it.
        _loadParameters = (LoadParameters) getParameters();

        // i counts the leading slots. With the intro shown, slots 0, 1 and 2 hold the intro, XML
        // and destination pages; without it, the XML page is at 0 and the destination page at 1.
        int i = 0;
        if (showIntro) {
            _pageControllers[i++] = new CommonWizIntroPage(dialogSupport, WIZARD_ICON, "LOAD_DATABASE_WIZ_TITLE_INTRO",
                                                           "LOAD_DATABASE_WIZ_DESCR_INTRO", "LOAD_DATABASE_WIZ_SENT_INTRO",
                                                           PluginPreferences.SHOW_LOAD_WIZ_INTRO);
        }
        _pageControllers[i++] = new LoadDatabaseWizXMLPage(dialogSupport);
        _pageControllers[i++] = new LoadDatabaseWizDestinationPage(dialogSupport, database);

        // The options page goes in the slot returned by getNextPage() and the connect page in the
        // slot after it. For example, a return value of 6 puts the options page at 6, sets
        // _optionsPageNumber to 7 and puts the connect page at 7. _connectPage is kept so the
        // destination page can refresh it.
        int nextPage = getNextPage();
        _pageControllers[nextPage++] = _optionsPage = new LoadDatabaseWizOptionsPage(dialogSupport);
        _optionsPageNumber = nextPage;
        _pageControllers[nextPage] = _connectPage = new LoadDatabaseWizConnectPage(dialogSupport);
    }

    public boolean deploy() {
        // The deployment opened on uldb is closed after the load dialog returns. endDeploy is told
        // to connect only when both the load succeeded and the connect box was checked.
        _loadParameters.uldb.beginDeploy(getJDialog());
        boolean ret = UtilityMessagesDialog.showDialog(getJDialog(), _loadParameters);
        _loadParameters.uldb.endDeploy(getJDialog(), _connect && ret, _connectDatabaseName);
        // A separate connection is opened only for a new database, using the name taken from the
        // connect page.
        if (ret && _connect && _loadParameters.uldb.isNewDatabase()) {
            Support.connect(getJDialog(), createNewDatabaseConnectionInfo(_connectDatabaseName), false, true, null);
        }
        return Support.closeOnSuccess(_dialogSupport, ret);
    }

    public boolean cancel() {
        // Releases the uldb object before the base cancel runs.
        _loadParameters.uldb.release(getJDialog());
        return super.cancel();
    }

    public void releaseResources() {
        _optionsPage = null;
        super.releaseResources();
    }

    //
    // XML file page
    //
    class LoadDatabaseWizXMLPage extends SQLAnyBaseWizardPageController implements DocumentListener {

        SQLAnyFileNameEditor xmlFileNameEditor;

        LoadDatabaseWizXMLPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, WIZARD_ICON,
                  Support.getString("LOAD_DATABASE_WIZ_TITLE_XML"),
                  Support.getString("LOAD_DATABASE_WIZ_DESCR_XML"));

            xmlFileNameEditor = new SQLAnyFileNameEditor(Support.getString("LOAD_DATABASE_WIZ_BTTE_BROWSE_XML_FILE"),
                                                         3, true, 32L);
            xmlFileNameEditor.setDefaultExtension("xml");
            xmlFileNameEditor.getTextField().setPreferredWidth(400);
            SybLabel xmlFileLabel = new SybLabel(Support.getString("LOAD_DATABASE_WIZ_SNCM_XML_FILE"));
            xmlFileLabel.setLabelFor(xmlFileNameEditor.getTextField());

            _panel.add(xmlFileLabel, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(xmlFileNameEditor, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            xmlFileNameEditor.setDialogSupport(dialogSupport);
            xmlFileNameEditor.addDocumentListener(this);
        }

        public void enableComponents() {
            // The proceed buttons are enabled only while the trimmed file name is non-empty. Each
            // document event calls this method, so the buttons follow every keystroke.
            setProceedButtonsEnabled(xmlFileNameEditor.getFileName().trim().length() > 0);
        }

        public boolean verify() {
            String xmlFile = Support.verifyInputFile(getJDialog(), xmlFileNameEditor.getFileName().trim(), false,
                                                     "ERRM_INVALID_XML_FILE");
            // verifyInputFile returns null for an unusable file; the page then refocuses the field
            // and stays put. A valid path is stored, and the options page is flagged to refresh so
            // its directory follows the newly chosen file.
            if (xmlFile == null) {
                xmlFileNameEditor.getTextField().requestFocusInWindow();
                return false;
            }
            _loadParameters.xmlFile = xmlFile;
            _optionsPage.setRefresh();
            return true;
        }

        public void releaseResources() {
            xmlFileNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }
    }

    //
    // destination database page: a new, a connected or an unconnected database
    //
    class LoadDatabaseWizDestinationPage extends CommonWizOpenDatabasePage {

        LoadDatabaseWizDestinationPage(SCDialogSupport dialogSupport, Database database) {
            super(dialogSupport, WIZARD_ICON,
                  "LOAD_DATABASE_WIZ_TITLE_DBF",
                  "LOAD_DATABASE_WIZ_DESCR_DBF",
                  "LOAD_DATABASE_WIZ_QUEM_DATABASE",
                  "LOAD_DATABASE_WIZ_EXIST_DB_INFO_WINT",
                  GUI_ALL_DATABASES,
                  32,
                  database,
                  _loadParameters.uldb);
        }

        public String getQuickWizardPageDescription() {
            // The description uses only the file part of the chosen XML path, or an empty string
            // before any file is chosen.
            String xmlFile = (_loadParameters.xmlFile == null) ? "" : SQLAnyUtils.getFileFromPath(_loadParameters.xmlFile);
            return MessageText.format(Support.getString("LOAD_DATABASE_WIZ_DESCR_DBF"), new Object[] { xmlFile });
        }

        protected void databaseSelected(Database db) {
            // Records the file and name of the database the base page reports as chosen; verify
            // and the connect page read these values later.
            _loadParameters.databaseFileName = db.getFileName();
            _loadParameters.databaseName = db.getName();
        }

        public boolean verify() {
            if (!super.verify()) {
                return false;
            }
            // A new database clears databaseName, so the connect page falls back to a name derived
            // from databaseFileName.
            _enableNewDB = _loadParameters.uldb.isNewDatabase();
            if (_enableNewDB) {
                _loadParameters.databaseName = null;
            }
            // Both later pages are flagged to refresh because the load modes and the connect
            // defaults depend on the destination; the connect page is refreshed only when it is
            // not null.
            _optionsPage.setRefresh();
            if (_connectPage != null) {
                _connectPage.setRefresh();
            }
            return true;
        }

        // a new database goes on to the base wizard's pages, an existing one to the options
        public int onWizardNext() {
            // A return value of -1 from the base page is passed through unchanged. Otherwise a new
            // database gets 0 and an existing one gets _optionsPageNumber.
            if (super.onWizardNext() == -1) {
                return -1;
            }
            return _enableNewDB ? 0 : _optionsPageNumber;
        }
    }

    //
    // XML options page
    //
    class LoadDatabaseWizOptionsPage extends SQLAnyBaseWizardPageController {

        SQLAnyFileNameEditor directoryEditor;
        SybRadioButton dataRadioButton;
        SybRadioButton schemaRadioButton;
        SybRadioButton bothRadioButton;
        SybCheckBox insertForUploadCheckBox;

        LoadDatabaseWizOptionsPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, WIZARD_ICON,
                  Support.getString("LOAD_DATABASE_WIZ_TITLE_OPTIONS"),
                  Support.getString("LOAD_DATABASE_WIZ_DESCR_OPTIONS"),
                  16777312);

            directoryEditor = new SQLAnyFileNameEditor((byte) 2, Support.getString("ERASE_DATABASE_WIZ_BTTE_BROWSE"), 3);
            directoryEditor.getTextField().setPreferredWidth(400);
            SybLabel directoryLabel = new SybLabel(Support.getString("LOAD_DATABASE_WIZ_SNCM_DIRECTORY"));
            directoryLabel.setLabelFor(directoryEditor.getTextField());
            dataRadioButton = new SybRadioButton(Support.getString("LOAD_DATABASE_WIZ_RADB_LOAD_DATA"));
            schemaRadioButton = new SybRadioButton(Support.getString("LOAD_DATABASE_WIZ_RADB_LOAD_SCHEMA"));
            bothRadioButton = new SybRadioButton(Support.getString("LOAD_DATABASE_WIZ_RADB_LOAD_BOTH"));
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { dataRadioButton, schemaRadioButton, bothRadioButton });
            bothRadioButton.setSelected(true);
            insertForUploadCheckBox = new SybCheckBox(Support.getString("LOAD_DATABASE_WIZ_CHKB_INSERT_FOR_UPLOAD"));

            _panel.add(directoryLabel, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(directoryEditor, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new SybMultiLineLabel(Support.getString("LOAD_DATABASE_WIZ_SENT_LOAD_MODE")), 1, 2, 0, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(dataRadioButton, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            _panel.add(schemaRadioButton, 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            _panel.add(bothRadioButton, 1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            _panel.add(insertForUploadCheckBox, 1, 6, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 7, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            directoryEditor.setDialogSupport(dialogSupport);
        }

        // external files are looked for next to the XML file; a new database needs the schema
        public void refresh() {
            // On each refresh the directory is reset to the XML file's directory, replacing
            // whatever was typed earlier.
            directoryEditor.setFileName(SQLAnyUtils.getDirectoryFromPath(_loadParameters.xmlFile));
            // A new database cannot take data alone: if the data-only button is selected, the
            // selection moves to both, and the data-only button is disabled.
            if (_enableNewDB && dataRadioButton.isSelected()) {
                bothRadioButton.setSelected(true);
            }
            dataRadioButton.setEnabled(!_enableNewDB);
        }

        public boolean verify() {
            String directory = directoryEditor.getFileName().trim();
            // A blank directory is stored as null, while a non-blank directory that does not exist
            // is rejected with an error and focus.
            if (directory.length() == 0) {
                directory = null;
            } else if (!SQLAnyUtils.isExistingDirectory(directory)) {
                Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_DIRECTORY_DO_NOT_EXIST"),
                                                                   new Object[] { directory }));
                directoryEditor.getTextField().requestFocusInWindow();
                return false;
            }
            _loadParameters.directory = directory;
            // The radio group maps to a load mode, and the both mode is the fallback when neither
            // data nor schema is selected.
            if (dataRadioButton.isSelected()) {
                _loadParameters.mode = NativeTools.LOAD_MODE_DATA_ONLY;
            } else if (schemaRadioButton.isSelected()) {
                _loadParameters.mode = NativeTools.LOAD_MODE_SCHEMA_ONLY;
            } else {
                _loadParameters.mode = NativeTools.LOAD_MODE_BOTH;
            }
            _loadParameters.insertForUpload = insertForUploadCheckBox.isSelected();
            return true;
        }

        public boolean onWizardFinish() {
            // Finishing from this page still runs verify, so the directory, mode and upload flag
            // are stored before the outer deploy reads them.
            return verify();
        }
    }

    //
    // connect page
    //
    class LoadDatabaseWizConnectPage extends NewDatabaseWizConnectPage {

        LoadDatabaseWizConnectPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, "LOAD_DATABASE_WIZ_TITLE_CONNECT", "LOAD_DATABASE_WIZ_DESCR_CONNECT",
                  "LOAD_DATABASE_WIZ_SENT_CONNECT", "LOAD_DATABASE_WIZ_CHKB_CONNECT", false,
                  "LOAD_DATABASE_WIZ_SENT_FINISH");
        }

        // a connected destination stays connected; the name defaults to the database's
        public void refresh() {
            boolean connected = _loadParameters.uldb.isConnectedDatabase();
            // The name shown comes from databaseName when it is set. Otherwise it is derived from
            // databaseFileName by getFileWithoutExtensionFromPath.
            String name = (_loadParameters.databaseName != null) ? _loadParameters.databaseName
                : SQLAnyUtils.getFileWithoutExtensionFromPath(_loadParameters.databaseFileName);
            setDatabaseName(name);
            // For a destination that is already connected, the connect box is cleared and
            // disabled; for any other destination it is checked and enabled.
            connectCheckBox.setSelected(!connected);
            connectCheckBox.setEnabled(!connected);
        }

        public boolean deploy() {
            // Stores the choice for the outer deploy; the database name is kept only when
            // connecting and is otherwise null.
            _connect = connectCheckBox.isSelected();
            _connectDatabaseName = _connect ? databaseNameTextField.getText() : null;
            return true;
        }
    }
}
