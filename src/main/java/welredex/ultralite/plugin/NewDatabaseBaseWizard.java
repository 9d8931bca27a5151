/*
 * Builds the pages shared by the wizards that make a new UltraLite database and places them in the
 * controller array at _firstPage through _firstPage + 4, after any welcome page and the subclass's
 * own pages and before the pages the subclass adds. All five pages read and write one shared
 * NewDatabaseParameters object. Each page's refresh copies those parameters into its controls. Its
 * verify validates the controls and writes them back only while _enableNewDB is true. Next moves
 * through the base pages and passes over any page flagged with doNotShowPage. Verifying the file
 * page marks the subclass's connect page for refresh, and createNewDatabaseConnectionInfo turns
 * the finished parameters into connection information.
 */
package welredex.ultralite.plugin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Base of the wizards that make a new UltraLite database (create, load, unload, extract).
 * It adds the pages for the new database's file, storage settings, collation, creation
 * parameters and secure synchronization certificates between the subclass's own pages
 * and its connect page, and fills the wizard's NewDatabaseParameters from them.
 */
class NewDatabaseBaseWizard extends SQLAnyBaseWizardDialogController {

    // the base pages, in their order
    static final int FILE_PAGE         = 0;
    /**
     * Each constant is an offset from _firstPage and also an index into _skipPage, so the
     * constants must stay 0 through BASE_PAGE_COUNT - 1 with no gaps.
     */
    static final int SETTINGS_PAGE     = 1;
    static final int COLLATION_PAGE    = 2;
    static final int OPTIONS_PAGE      = 3;
    static final int CERTIFICATES_PAGE = 4;
    /**
     * Sizes _skipPage, the extra slots added to the controller array and the loops in refreshPages
     * and _nextPageNumber, so it must equal the number of page constants above.
     */
    private static final int BASE_PAGE_COUNT = 5;

    // file type bit of UltraLite databases for SQLAnyFileNameEditor
    private static final long ULDB_FILE_FILTER = 1L << 49;

    /**
     * Parallel to PAGE_SIZE_KEYS and to the settings page's radio buttons: index i gives both the
     * size in bytes and the label of button i.
     */
    private static final int[] PAGE_SIZES = { 1024, 2048, 4096, 8192, 16384 };
    private static final String[] PAGE_SIZE_KEYS = { "DATABASE_WIZ_RADB_1024_BYTES", "DATABASE_WIZ_RADB_2048_BYTES",
        "DATABASE_WIZ_RADB_4096_BYTES", "DATABASE_WIZ_RADB_8192_BYTES", "DATABASE_WIZ_RADB_16384_BYTES" };
    /**
     * 4096 sits at index 2 of PAGE_SIZES, which is also the index _show falls back to when a page
     * size is not in the list.
     */
    private static final int DEFAULT_PAGE_SIZE = 4096;
    /**
     * Used both as the spinner's starting value and by the defaults button; the spinner itself
     * allows 0 to 32.
     */
    private static final int DEFAULT_MAX_HASH_SIZE = 4;
    /**
     * The levels are kept as strings because the combo box items and
     * NewDatabaseParameters.checksumLevel are both strings.
     */
    private static final String[] CHECKSUM_LEVELS = { "0", "1", "2" };
    /**
     * Index 0 is the value shown when the parameters carry no date order.
     */
    private static final String[] DATE_ORDERS = { "YMD", "DMY", "MDY" };

    /**
     * The subclass's connect page, shown after the base pages; refreshed when the file changes.
     */
    protected SQLAnyBaseWizardPageController _connectPage;

    /**
     * Whether the base pages describe the database to create; the wizards whose new database is
     * optional clear it when another destination is chosen.
     */
    protected boolean _enableNewDB;

    /**
     * Shared by every page and written in place by their verify methods; the same object is handed
     * back by getParameters.
     */
    private NewDatabaseParameters _parameters;
    private Icon _wizardIcon;
    /**
     * Array index of the file page; the other base pages follow it directly, for example at
     * indexes 1 through 5 when firstPage is 1.
     */
    private int _firstPage;
    /**
     * Fixed at construction; it only selects the alternative title and description of the
     * certificates page.
     */
    private boolean _replacingSettings;
    /**
     * Indexed by the base page constants. The FILE_PAGE entry is never consulted, because
     * _nextPageNumber only looks at pages after the current one.
     */
    private boolean[] _skipPage = new boolean[BASE_PAGE_COUNT];
    /**
     * Read by the collation page each time it enables its components and when it verifies, so
     * disableCollationTable takes effect on the page's next enableComponents call.
     */
    private boolean _collationTableEnabled = true;

    /**
     * Creates the wizard with room for the subclass's pages and the base pages.
     *
     * @param showWelcomePage     whether page 0 is the create wizard's welcome page
     * @param newDatabaseOptional whether the new database is one choice of several (the pages then
     *                            also replace the settings taken from another database)
     * @param pageCount           the number of the subclass's own pages (with the welcome page)
     * @param firstPage           index of the first base page
     * @param parameters          the parameters the pages fill
     * @param wizardIcon          the image of every page
     */
    NewDatabaseBaseWizard(SCDialogSupport dialogSupport, boolean showWelcomePage, boolean newDatabaseOptional,
                          int pageCount, int firstPage, NewDatabaseParameters parameters, Icon wizardIcon) {
        // The array holds the subclass's pages plus the five base pages. With pageCount 2 and
        // firstPage 1 there are 7 slots: the welcome page at 0, the base pages at 1 to 5, and slot
        // 6 for the subclass to fill.
        super(dialogSupport, new SCPageController[pageCount + BASE_PAGE_COUNT]);
        _parameters = parameters;
        _wizardIcon = wizardIcon;
        _firstPage = firstPage;
        _replacingSettings = newDatabaseOptional;
        // When the new database is one choice among several, the pages start out not writing to
        // the parameters until the subclass sets _enableNewDB.
        _enableNewDB = !newDatabaseOptional;

        // Slot 0 is filled here only when the welcome page is wanted; otherwise the subclass owns
        // that slot.
        if (showWelcomePage) {
            _pageControllers[0] = new CommonWizIntroPage(dialogSupport, wizardIcon, "DATABASE_WIZ_TITLE_WELCOME",
                                                         "DATABASE_WIZ_DESCR_WELCOME", "DATABASE_WIZ_SENT_WELCOME",
                                                         PluginPreferences.SHOW_DATABASE_WIZ_INTRO);
        }
        // firstPage must leave room before it for the welcome page and the subclass's earlier
        // pages, and five slots after it, or these assignments overwrite them or run past the
        // array.
        _pageControllers[firstPage + FILE_PAGE] = new NewDatabaseWizFilePage(dialogSupport);
        _pageControllers[firstPage + SETTINGS_PAGE] = new NewDatabaseWizSettingsPage(dialogSupport);
        _pageControllers[firstPage + COLLATION_PAGE] = new NewDatabaseWizCollationPage(dialogSupport);
        _pageControllers[firstPage + OPTIONS_PAGE] = new NewDatabaseWizOptionsPage(dialogSupport);
        _pageControllers[firstPage + CERTIFICATES_PAGE] = new NewDatabaseWizCertificatesPage(dialogSupport);
    }

    NewDatabaseParameters getParameters() {
        return _parameters;
    }

    /**
     * @return the index of the first page after the base pages
     */
    int getNextPage() {
        // With firstPage 1 this returns 6, the array index of the page that follows the
        // certificates page.
        return _firstPage + BASE_PAGE_COUNT;
    }

    void doNotShowOptionsPage() {
        // Passes OPTIONS_PAGE to doNotShowPage, so the options page is passed over when Next is
        // pressed on any earlier base page.
        doNotShowPage(OPTIONS_PAGE);
    }

    /**
     * Skips one of the base pages (not the file page).
     */
    void doNotShowPage(int basePage) {
        // basePage must lie between 0 and BASE_PAGE_COUNT - 1. A flag only changes where Next goes
        // from an earlier base page, so it must be set before the user moves past the pages before
        // it.
        _skipPage[basePage] = true;
    }

    /**
     * Keeps the collation given by the parameters: the collation choice is shown disabled.
     */
    void disableCollationTable() {
        // Once cleared, the collation page's verify leaves _parameters.collationName as it was and
        // only copies the case and character set choices.
        _collationTableEnabled = false;
    }

    /**
     * Makes the base pages show the parameters again when they are next shown.
     */
    void refreshPages() {
        // Each of the five base slots is cast to SQLAnyBaseWizardPageController; setRefresh is
        // called on every one, including the pages that are skipped.
        for (int i = 0; i < BASE_PAGE_COUNT; i++) {
            ((SQLAnyBaseWizardPageController) _pageControllers[_firstPage + i]).setRefresh();
        }
    }

    String verifyOutputFile(String file, boolean checkURLParam, boolean allowWCE, String errmKey) {
        // Shows any error over this wizard's dialog and returns the checked path, or null when the
        // name is rejected; errmKey selects the error message.
        return Support.verifyOutputFile(getJDialog(), file, checkURLParam, allowWCE, errmKey);
    }

    /**
     * @return the connection information for connecting to the new database under the given name
     */
    protected UltraLiteConnectionInfo createNewDatabaseConnectionInfo(String databaseName) {
        // Reads the parameters as the pages left them, so it is meant to run after the file and
        // settings pages have been verified.
        UltraLiteConnectionInfo info = new UltraLiteConnectionInfo();
        // A fresh connection name is generated on each call.
        info.setConnectionName(Support.createConnectionName());
        info.setDatabaseFileName(_parameters.databaseFileName);
        // The user name and password are fixed here rather than taken from any page.
        info.setUserName("DBA");
        info.setPassword("sql");
        info.setDatabaseName(databaseName);
        // The key is only set when strong encryption was chosen. With simple encryption, encrypt
        // is true but encryptionKey is null, so no database key is set.
        if (_parameters.encrypt && _parameters.encryptionKey != null) {
            info.setDBKey(_parameters.encryptionKey);
        }
        return info;
    }

    public void releaseResources() {
        // The reference to the connect page is dropped before the base class releases the page
        // controllers.
        _connectPage = null;
        super.releaseResources();
    }

    // the 1-based number of the page shown after the given base page
    private int _nextPageNumber(int basePage) {
        // Scans the base pages after the current one and returns the first that is not skipped.
        // The array index is raised by one, so the result counts pages from one.
        for (int i = basePage + 1; i < BASE_PAGE_COUNT; i++) {
            if (!_skipPage[i]) {
                // Example: firstPage 1, called from SETTINGS_PAGE (1) with COLLATION_PAGE (2)
                // skipped. The loop passes i = 2, stops at i = 3 and returns 1 + 3 + 1 = 5, which
                // is the options page at array index 4.
                return _firstPage + i + 1;
            }
        }
        // When every later base page is skipped, this gives the one-based number of the first page
        // after the base pages; with firstPage 1 that is 7.
        return getNextPage() + 1;
    }

    // the page description with the new database's name
    private String _getQuickDescription(String key) {
        // Before a file is chosen the name is empty; afterwards only the last element of the path
        // is shown, so "C:\data\sales.udb" gives "sales.udb".
        String fileName = (_parameters.databaseFileName == null) ? ""
            : SQLAnyUtils.getFileFromPath(_parameters.databaseFileName);
        // The file name fills argument 0 of the message looked up by key.
        return MessageText.format(Support.getString(key), new Object[] { fileName });
    }

    private static String _getText(String value) {
        // Lets null parameter fields be put straight into text controls.
        return (value == null) ? "" : value;
    }

    // empty text means the utility's default
    private static String _getValue(SQLAnyTextField field) {
        // Because the text is trimmed first, a field holding only spaces also yields null.
        String value = field.getText().trim();
        return (value.length() == 0) ? null : value;
    }

    /**
     * A base page: Next goes to the next base page that is shown; a text change enables the components.
     */
    abstract class NewDatabaseWizPage extends SQLAnyBaseWizardPageController implements DocumentListener {

        /**
         * The base page constant of this page, used to find the next shown page.
         */
        private int _basePage;

        NewDatabaseWizPage(SCDialogSupport dialogSupport, int basePage, String title, String description) {
            super(dialogSupport, _wizardIcon, title, description, 32);
            _basePage = basePage;
        }

        public int onWizardNext() {
            // A -1 from the base controller is passed through unchanged, so the wizard stays on
            // this page. Any other result is replaced by the one-based number of the next base
            // page that is shown.
            if (super.onWizardNext() == -1) {
                return -1;
            }
            return _nextPageNumber(_basePage);
        }

        public void insertUpdate(DocumentEvent e) {
            // Every text edit re-runs enableComponents, so a page's proceed buttons follow its
            // text as the user types; the three document callbacks do the same thing.
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }
    }

    /**
     * Connect page of a wizard that makes a new database: whether to connect to it, and under which name.
     */
    abstract class NewDatabaseWizConnectPage extends SQLAnyBaseWizardPageController implements ItemListener,
                                                                                      DocumentListener {

        SybCheckBox connectCheckBox;
        SybLabel databaseNameTextLabel;
        LimitedTextField databaseNameTextField;

        // sentenceKey: the sentence above the check box, or null
        NewDatabaseWizConnectPage(SCDialogSupport dialogSupport, String titleKey, String descrKey, String sentenceKey,
                                  String connectKey, boolean connect, String finishKey) {
            // The title and description come from the resource keys given by the subclass.
            super(dialogSupport, _wizardIcon, Support.getString(titleKey), Support.getString(descrKey), 16777280);
            connectCheckBox = new SybCheckBox(Support.getString(connectKey));

            // LimitedTextField.DB_NAME governs what the name field accepts; setDatabaseName
            // applies its own 16-character limit.
            databaseNameTextField = new LimitedTextField(LimitedTextField.DB_NAME);
            databaseNameTextField.setPreferredWidth(200);
            databaseNameTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_DATABASE_NAME"));
            databaseNameTextLabel.setLabelFor(databaseNameTextField);

            // The sentence, when given, takes row 0. The other rows are numbered the same either
            // way, so without it row 0 stays empty.
            if (sentenceKey != null) {
                _panel.add(new SybMultiLineLabel(Support.getString(sentenceKey)), 1, 0, 0, 1, 1.0, 0.0,
                           GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            }
            _panel.add(connectCheckBox, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(databaseNameTextLabel, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            _panel.add(databaseNameTextField, 2, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            // The glue takes the spare height, which keeps the finish label at the bottom of the
            // page.
            _panel.add(Box.createGlue(), 1, 3, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(new SybLabel(Support.getString(finishKey)), 1, 4, 0, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH,
                       0, 0);

            // The initial state is set before the listener is added, so this does not trigger
            // enableComponents.
            connectCheckBox.setSelected(connect);
            connectCheckBox.addItemListener(this);
            databaseNameTextField.getDocument().addDocumentListener(this);
        }

        // a database name has at most 16 characters
        void setDatabaseName(String name) {
            // name must not be null, since its length is read. A 20-character name keeps only its
            // first 16 characters, and a shorter name is used whole.
            databaseNameTextField.setText(name.length() > 16 ? name.substring(0, 16) : name);
        }

        public void enableComponents() {
            boolean connect = connectCheckBox.isSelected();
            databaseNameTextLabel.setEnabled(connect);
            databaseNameTextField.setEnabled(connect);
            // Proceeding needs a non-empty name only when connecting. The length is not trimmed,
            // so a name made of spaces still enables the buttons.
            setProceedButtonsEnabled(!connect || databaseNameTextField.getText().length() > 0);
        }

        public void releaseResources() {
            // Removes the same two listeners the constructor added.
            connectCheckBox.removeItemListener(this);
            databaseNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        public void itemStateChanged(ItemEvent e) {
            // Turning the check box on or off enables or disables the name field and rechecks the
            // proceed buttons.
            enableComponents();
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
    // database file page
    //
    class NewDatabaseWizFilePage extends NewDatabaseWizPage {

        SQLAnyFileNameEditor fileNameEditor;

        NewDatabaseWizFilePage(SCDialogSupport dialogSupport) {
            super(dialogSupport, FILE_PAGE,
                  Support.getString("DATABASE_WIZ_TITLE_DATABASE_FILE"),
                  Support.getString("DATABASE_WIZ_DESCR_DATABASE_FILE"));

            SybMultiLineLabel introLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_SENT_INTRO"));
            // The same prefix "wce:" fills both arguments of the sentence.
            SybMultiLineLabel fileLabel = new SybMultiLineLabel(MessageText.format(
                Support.getString("DATABASE_WIZ_SENT_DATABASE_FILE"), new Object[] { "wce:", "wce:" }));
            // The UltraLite file filter limits the browse dialog to database files; the other two
            // arguments are passed to SQLAnyFileNameEditor as they stand.
            fileNameEditor = new SQLAnyFileNameEditor(Support.getString("DATABASE_WIZ_BTTE_BROWSE_DATABASE_FILE"),
                                                      3, false, ULDB_FILE_FILTER);
            // "udb" is the extension the editor applies by default.
            fileNameEditor.setDefaultExtension("udb");
            fileNameEditor.getTextField().setPreferredWidth(400);
            SybLabel fileNameLabel = new SybLabel(Support.getString("DATABASE_WIZ_SNCM_DATABASE_FILE"));
            fileNameLabel.setLabelFor(fileNameEditor.getTextField());

            _panel.add(introLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(fileLabel, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(fileNameLabel, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(fileNameEditor, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            fileNameEditor.setDialogSupport(dialogSupport);
            // Typing in the editor runs enableComponents through the page's document callbacks.
            fileNameEditor.addDocumentListener(this);
        }

        public void enableComponents() {
            // Proceeding needs a file name that is not blank after trimming.
            setProceedButtonsEnabled(fileNameEditor.getFileName().trim().length() > 0);
        }

        public boolean verify() {
            String fileName = fileNameEditor.getFileName().trim();
            String path = null;
            // Any semicolon, as in "a;b.udb", rejects the name with the same error key, and
            // verifyOutputFile is not called.
            if (fileName.indexOf(';') >= 0) {
                Support.showError(getJDialog(), Support.getString("ERRM_INVALID_DATABASE_FILENAME"));
            } else {
                // The two true flags allow a URL parameter check and a "wce:" name. The result is
                // the checked path, or null after the user has been shown an error.
                path = verifyOutputFile(fileName, true, true, "ERRM_INVALID_DATABASE_FILENAME");
            }
            // Both kinds of failure reach this point with a null path; focus returns to the name
            // field and the wizard stays on this page.
            if (path == null) {
                fileNameEditor.getTextField().requestFocusInWindow();
                return false;
            }
            // The file is always validated, but it is only stored while the base pages describe
            // the database to create.
            if (_enableNewDB) {
                _parameters.databaseFileName = path;
            }
            // The connect page is marked even when the name is not stored, so it rebuilds itself
            // from the current parameters when next shown.
            if (_connectPage != null) {
                _connectPage.setRefresh();
            }
            return true;
        }

        public void releaseResources() {
            fileNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }
    }

    //
    // storage settings page: encryption, page size, max hash size, checksums
    //
    class NewDatabaseWizSettingsPage extends NewDatabaseWizPage implements ItemListener, ActionListener {

        SybCheckBox encryptCheckBox;
        SybRadioButton simpleEncryptionRadioButton;
        SybRadioButton strongEncryptionRadioButton;
        SybRadioButton aesRadioButton;
        SybRadioButton aesFipsRadioButton;
        SybLabel encryptionKeyLabel;
        SQLAnyPasswordField encryptionKeyField;
        SybLabel confirmEncryptionKeyLabel;
        SQLAnyPasswordField confirmEncryptionKeyField;
        /**
         * Parallel to PAGE_SIZES; button i stands for PAGE_SIZES[i].
         */
        SybRadioButton[] pageSizeRadioButtons = new SybRadioButton[PAGE_SIZES.length];
        SQLAnyIntegerSpinner maxHashSizeSpinner;
        SQLAnyComboBox checksumLevelComboBox;
        SybButton defaultsButton;

        NewDatabaseWizSettingsPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, SETTINGS_PAGE,
                  Support.getString("DATABASE_WIZ_TITLE_SETTINGS"),
                  Support.getString("DATABASE_WIZ_DESCR_SETTINGS"));

            encryptCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_ENCRYPT"));
            simpleEncryptionRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_USE_SIMPLE_ENCRYPTION"));
            strongEncryptionRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_USE_STRONG_ENCRYPTION"));
            aesRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_AES"));
            aesFipsRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_AES_FIPS"));
            // The simple and strong buttons form one group and the two AES buttons another, so the
            // AES choice is kept while simple encryption is selected.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { simpleEncryptionRadioButton, strongEncryptionRadioButton });
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { aesRadioButton, aesFipsRadioButton });
            encryptionKeyField = new SQLAnyPasswordField();
            encryptionKeyField.setPreferredWidth(200);
            encryptionKeyLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_ENCRYPTION_KEY"));
            encryptionKeyLabel.setLabelFor(encryptionKeyField);
            confirmEncryptionKeyField = new SQLAnyPasswordField();
            confirmEncryptionKeyField.setPreferredWidth(200);
            confirmEncryptionKeyLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY"));
            confirmEncryptionKeyLabel.setLabelFor(confirmEncryptionKeyField);

            SQLAnyGridBagPanel encryptionPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            encryptionPanel.add(simpleEncryptionRadioButton, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            encryptionPanel.add(strongEncryptionRadioButton, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            encryptionPanel.add(aesRadioButton, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            encryptionPanel.add(aesFipsRadioButton, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            encryptionPanel.add(encryptionKeyLabel, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            encryptionPanel.add(encryptionKeyField, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            encryptionPanel.add(confirmEncryptionKeyLabel, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            encryptionPanel.add(confirmEncryptionKeyField, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            SQLAnyGridBagPanel pageSizePanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            // All page size buttons go in one row, with button i in column i.
            for (int i = 0; i < PAGE_SIZES.length; i++) {
                pageSizeRadioButtons[i] = new SybRadioButton(Support.getString(PAGE_SIZE_KEYS[i]));
                pageSizePanel.add(pageSizeRadioButtons[i], i, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                  GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            }
            SQLAnyButtonGroup.createButtonGroup(pageSizeRadioButtons);

            // The spinner starts at the default hash size and allows 0 to 32, the same range _show
            // clamps to.
            maxHashSizeSpinner = new SQLAnyIntegerSpinner(DEFAULT_MAX_HASH_SIZE, 0, 32);
            SybLabel maxHashSizeLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_MAX_HASH_SIZE"));
            maxHashSizeLabel.setLabelFor(maxHashSizeSpinner);
            checksumLevelComboBox = new SQLAnyComboBox();
            // The items are the strings of CHECKSUM_LEVELS, and verify copies the selected string
            // into the parameters as it is.
            for (String level : CHECKSUM_LEVELS) {
                checksumLevelComboBox.addItem(level);
            }
            SybLabel checksumLevelLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_CHECKSUM_LEVEL"));
            checksumLevelLabel.setLabelFor(checksumLevelComboBox);
            defaultsButton = new SybButton(Support.getString("DATABASE_WIZ_BTTN_UL_DEFAULTS"));

            _panel.add(encryptCheckBox, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(encryptionPanel, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            _panel.add(new SybLabel(Support.getString("DATABASE_WIZ_QUES_PAGE_SIZE")), 1, 2, 0, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(pageSizePanel, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            _panel.add(maxHashSizeLabel, 1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(maxHashSizeSpinner, 2, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(checksumLevelLabel, 1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(checksumLevelComboBox, 2, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 6, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(defaultsButton, 1, 7, 0, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            // Only the strong button is listened to. Because it shares a group with the simple
            // button, choosing either one changes the strong button's state and fires this
            // listener.
            encryptCheckBox.addItemListener(this);
            strongEncryptionRadioButton.addItemListener(this);
            // Only the key field is listened to, so the confirmation field does not affect the
            // proceed buttons; the two keys are compared in verify.
            encryptionKeyField.getDocument().addDocumentListener(this);
            defaultsButton.addActionListener(this);
        }

        public String getQuickWizardPageDescription() {
            // The page description names the database file chosen on the file page.
            return _getQuickDescription("DATABASE_WIZ_DESCR_SETTINGS");
        }

        public void refresh() {
            // Copies the six storage settings from the shared parameters into the controls.
            _show(_parameters.encrypt, _parameters.encryptionKey, _parameters.encryptionAlgorithm,
                  _parameters.pageSize, _parameters.maxHashSize, _parameters.checksumLevel);
        }

        private void _show(boolean encrypt, String key, int algorithm, int pageSize, int maxHashSize, String checksumLevel) {
            encryptCheckBox.setSelected(encrypt);
            (key != null ? strongEncryptionRadioButton : simpleEncryptionRadioButton).setSelected(true);
            (algorithm == 3 ? aesFipsRadioButton : aesRadioButton).setSelected(true);
            encryptionKeyField.setText(_getText(key));
            confirmEncryptionKeyField.setText(_getText(key));
            // A page size that is not in the list shows as index 2; for example 32768 selects the
            // 4096 button.
            int pageSizeIndex = 2;
            for (int i = 0; i < PAGE_SIZES.length; i++) {
                if (PAGE_SIZES[i] == pageSize) {
                    pageSizeIndex = i;
                }
            }
            pageSizeRadioButtons[pageSizeIndex].setSelected(true);
            // Out-of-range values are clamped to what the spinner allows: 40 shows as 32 and -1 as
            // 0.
            maxHashSizeSpinner.setValue(Integer.valueOf(Math.max(0, Math.min(32, maxHashSize))));
            // A null level shows as "0", the first entry.
            checksumLevelComboBox.setSelectedItem(checksumLevel == null ? CHECKSUM_LEVELS[0] : checksumLevel);
        }

        public void enableComponents() {
            boolean encrypt = encryptCheckBox.isSelected();
            // The strong choice only counts while the encrypt box is checked, so all key controls
            // are disabled whenever encryption is off.
            boolean strong = encrypt && strongEncryptionRadioButton.isSelected();
            simpleEncryptionRadioButton.setEnabled(encrypt);
            strongEncryptionRadioButton.setEnabled(encrypt);
            aesRadioButton.setEnabled(strong);
            // The FIPS button also needs Support.isFipsDBAvailable(). It can stay selected while
            // disabled, because enabling does not change the selection.
            aesFipsRadioButton.setEnabled(strong && Support.isFipsDBAvailable());
            encryptionKeyLabel.setEnabled(strong);
            encryptionKeyField.setEnabled(strong);
            confirmEncryptionKeyLabel.setEnabled(strong);
            confirmEncryptionKeyField.setEnabled(strong);
            // Under strong encryption an empty key blocks proceeding; whether it matches the
            // confirmation is left to verify.
            setProceedButtonsEnabled(!strong || encryptionKeyField.getPasswordString().length() > 0);
        }

        public boolean verify() {
            boolean encrypt = encryptCheckBox.isSelected();
            boolean strong = encrypt && strongEncryptionRadioButton.isSelected();
            String key = encryptionKeyField.getPasswordString();
            // The keys are compared only for strong encryption; a mismatch blocks the page and
            // focuses the confirmation field.
            if (strong && !key.equals(confirmEncryptionKeyField.getPasswordString())) {
                Support.showError(getJDialog(), Support.getString("ERRM_ENCRYPTION_KEY_CONFIRM_FAILED"));
                confirmEncryptionKeyField.requestFocusInWindow();
                return false;
            }
            if (_enableNewDB) {
                _parameters.encrypt = encrypt;
                // With simple encryption or none, the stored key is null, which
                // createNewDatabaseConnectionInfo relies on.
                _parameters.encryptionKey = strong ? key : null;
                // Trace: encrypt off gives 0; encrypt on with simple gives 1; strong with the FIPS
                // button selected gives 3; strong with plain AES gives 2. _show reads these values
                // back the same way.
                _parameters.encryptionAlgorithm = !encrypt ? 0 : !strong ? 1 : aesFipsRadioButton.isSelected() ? 3 : 2;
                // The button group allows at most one selected button. If none is selected,
                // pageSize keeps its previous value.
                for (int i = 0; i < PAGE_SIZES.length; i++) {
                    if (pageSizeRadioButtons[i].isSelected()) {
                        _parameters.pageSize = PAGE_SIZES[i];
                    }
                }
                // The spinner keeps its value within 0 to 32, so the stored hash size stays in
                // that range.
                _parameters.maxHashSize = maxHashSizeSpinner.getIntValue();
                _parameters.checksumLevel = checksumLevelComboBox.getSelectedString();
            }
            return true;
        }

        public void releaseResources() {
            encryptCheckBox.removeItemListener(this);
            strongEncryptionRadioButton.removeItemListener(this);
            encryptionKeyField.getDocument().removeDocumentListener(this);
            defaultsButton.removeActionListener(this);
            super.releaseResources();
        }

        public void itemStateChanged(ItemEvent e) {
            enableComponents();
        }

        // the UltraLite Defaults button
        public void actionPerformed(ActionEvent e) {
            // Restores the defaults: no encryption (simple and plain AES preselected), 4096-byte
            // pages, hash size 4 and checksum level "0".
            _show(false, null, 0, DEFAULT_PAGE_SIZE, DEFAULT_MAX_HASH_SIZE, null);
            // Called directly because setSelected(false) fires no item event when the box is
            // already clear, and the key controls would otherwise keep their old enabled state.
            enableComponents();
        }
    }

    //
    // collation and character set page
    //
    class NewDatabaseWizCollationPage extends NewDatabaseWizPage implements ItemListener, ListSelectionListener {

        SybRadioButton defaultCollationRadioButton;
        SybRadioButton suppliedCollationRadioButton;
        SQLAnyTable collationTable;
        SybCheckBox caseSensitiveCheckBox;
        SybRadioButton defaultCharSetRadioButton;
        SybRadioButton utf8CharSetRadioButton;

        NewDatabaseWizCollationPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, COLLATION_PAGE,
                  Support.getString("DATABASE_WIZ_TITLE_COLLATION"),
                  Support.getString("DATABASE_WIZ_DESCR_COLLATION"));

            defaultCollationRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADC_DEFAULT_COLLATION"));
            suppliedCollationRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADC_SUPPLIED_COLLATION"));
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { defaultCollationRadioButton, suppliedCollationRadioButton });
            SQLAnyTextField defaultCollationTextField = new SQLAnyTextField();
            // The default collation's name is shown read-only next to its radio button.
            defaultCollationTextField.setText(Support.getDefaultCollation());
            defaultCollationTextField.setEditable(false);
            collationTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_DESCRIPTION"), Support.getString("TBLH_DESCRIPTION_TTIP"))
            });
            // Single selection leaves verify exactly one row, or none, to read.
            collationTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            collationTable.getScrollPane().setPreferredSize(new Dimension(400, 120));
            // Each entry gives the name in column 0, which verify reads back, and the description
            // in column 1.
            for (String[] collation : Support.getULNonDeprecatedCollations()) {
                collationTable.addRow(new Object[] { collation[0], collation[1] });
            }
            caseSensitiveCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_CASE_SENSITIVE_VALUES"));
            defaultCharSetRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_DEFAULT_CHAR_SET"));
            utf8CharSetRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_UTF8_CHAR_SET"));
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { defaultCharSetRadioButton, utf8CharSetRadioButton });

            _panel.add(new SybLabel(Support.getString("DATABASE_WIZ_QUES_COLLATION")), 1, 0, 0, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(defaultCollationRadioButton, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(defaultCollationTextField, 2, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(suppliedCollationRadioButton, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(collationTable.getScrollPane(), 1, 3, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                       GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            _panel.add(caseSensitiveCheckBox, 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new SybMultiLineLabel(Support.getString("DATABASE_WIZ_QUES_CHAR_SET")), 1, 5, 0, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(defaultCharSetRadioButton, 1, 6, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(utf8CharSetRadioButton, 1, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            // Only the supplied button is listened to; it shares a group with the default button,
            // so either choice fires this listener.
            suppliedCollationRadioButton.addItemListener(this);
            collationTable.addListSelectionListener(this);
        }

        public String getQuickWizardPageDescription() {
            return _getQuickDescription("DATABASE_WIZ_DESCR_COLLATION");
        }

        public void refresh() {
            String collation = _parameters.collationName;
            // A null collation is treated as not found, with row -1.
            int row = (collation == null) ? -1 : collationTable.findRow(collation);
            // The default radio is chosen when the collation is absent from the table or is the
            // default itself. A null collation, or one not offered in the table, both show as the
            // default.
            if (row < 0 || collation.equals(Support.getDefaultCollation())) {
                defaultCollationRadioButton.setSelected(true);
                collationTable.clearSelection();
            } else {
                suppliedCollationRadioButton.setSelected(true);
                // The matching row is selected and scrolled into view so the user sees the current
                // choice.
                collationTable.setRowSelectionInterval(row, row);
                collationTable.scrollRectToVisible(collationTable.getCellRect(row, 0, true));
            }
            caseSensitiveCheckBox.setSelected(_parameters.caseSensitiveValues);
            (_parameters.useUTF8CharSet ? utf8CharSetRadioButton : defaultCharSetRadioButton).setSelected(true);
        }

        public void enableComponents() {
            boolean supplied = suppliedCollationRadioButton.isSelected();
            // When the collation choice is disabled, both radio buttons and the table are
            // disabled, whatever is selected.
            defaultCollationRadioButton.setEnabled(_collationTableEnabled);
            suppliedCollationRadioButton.setEnabled(_collationTableEnabled);
            collationTable.setEnabled(_collationTableEnabled && supplied);
            // A selected row is required only when the choice is enabled and a supplied collation
            // is picked.
            setProceedButtonsEnabled(!_collationTableEnabled || !supplied || collationTable.getSelectedRow() >= 0);
        }

        public boolean verify() {
            if (_enableNewDB) {
                // When the choice is disabled, collationName keeps the value the parameters
                // already held.
                if (_collationTableEnabled) {
                    int row = collationTable.getSelectedRow();
                    // A supplied choice with no selected row falls back to the default collation
                    // rather than storing nothing.
                    _parameters.collationName = (suppliedCollationRadioButton.isSelected() && row >= 0)
                        ? collationTable.getTextAt(row, 0) : Support.getDefaultCollation();
                }
                _parameters.caseSensitiveValues = caseSensitiveCheckBox.isSelected();
                _parameters.useUTF8CharSet = utf8CharSetRadioButton.isSelected();
            }
            return true;
        }

        public void releaseResources() {
            suppliedCollationRadioButton.removeItemListener(this);
            collationTable.removeListSelectionListener(this);
            // The table is destroyed here, after its listener is removed, as part of releasing the
            // page.
            collationTable.destroy();
            super.releaseResources();
        }

        public void itemStateChanged(ItemEvent e) {
            enableComponents();
        }

        public void valueChanged(ListSelectionEvent e) {
            enableComponents();
        }
    }

    //
    // creation parameters page: date/time formats, decimals, database ID
    //
    class NewDatabaseWizOptionsPage extends NewDatabaseWizPage implements ItemListener {

        /**
         * These controls are created in field initializers, so they exist before the constructor
         * body lays them out.
         */
        SQLAnyTextField dateFormatTextField = new SQLAnyTextField();
        SQLAnyComboBox dateOrderComboBox = new SQLAnyComboBox();
        /**
         * Nearest century starts at 50 and ranges from 0 to 100.
         */
        SQLAnyIntegerSpinner nearestCenturySpinner = new SQLAnyIntegerSpinner(50, 0, 100);
        /**
         * Precision ranges from 1 to 127 and scale from 0 to 127; verify also requires that scale
         * not exceed precision.
         */
        SQLAnyIntegerSpinner precisionSpinner = new SQLAnyIntegerSpinner(30, 1, 127);
        SQLAnyIntegerSpinner scaleSpinner = new SQLAnyIntegerSpinner(6, 0, 127);
        SQLAnyTextField timeFormatTextField = new SQLAnyTextField();
        SQLAnyTextField timestampFormatTextField = new SQLAnyTextField();
        SQLAnyTextField timestampTZFormatTextField = new SQLAnyTextField();
        SQLAnyTextField timestampIncrementTextField = new SQLAnyTextField();
        SybCheckBox databaseIDCheckBox;
        SybLabel databaseIDLabel;
        SQLAnyTextField databaseIDTextField = new SQLAnyTextField();

        NewDatabaseWizOptionsPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, OPTIONS_PAGE,
                  Support.getString("DATABASE_WIZ_TITLE_OPTIONS"),
                  Support.getString("DATABASE_WIZ_DESCR_OPTIONS"));

            for (String order : DATE_ORDERS) {
                dateOrderComboBox.addItem(order);
            }
            // Each _addField call returns the next free row, so the nine fields take rows 0 to 8.
            // The database ID check box then takes row 9, its label and field row 10, and the glue
            // row 11.
            int row = 0;
            row = _addField("DATABASE_WIZ_LBCM_DATE_FORMAT", dateFormatTextField, row);
            row = _addField("DATABASE_WIZ_LBCM_DATE_ORDER", dateOrderComboBox, row);
            row = _addField("DATABASE_WIZ_LBCM_NEAREST_CENTURY", nearestCenturySpinner, row);
            row = _addField("DATABASE_WIZ_LBCM_PRECISION", precisionSpinner, row);
            row = _addField("DATABASE_WIZ_LBCM_SCALE", scaleSpinner, row);
            row = _addField("DATABASE_WIZ_LBCM_TIME_FORMAT", timeFormatTextField, row);
            row = _addField("DATABASE_WIZ_LBCM_TIMESTAMP_FORMAT", timestampFormatTextField, row);
            row = _addField("DATABASE_WIZ_LBCM_TIMESTAMPZ_FORMAT", timestampTZFormatTextField, row);
            row = _addField("DATABASE_WIZ_LBCM_TIMESTAMP_INCREMENT", timestampIncrementTextField, row);

            databaseIDCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_DATABASE_ID"));
            databaseIDLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_DATABASE_ID"));
            databaseIDLabel.setLabelFor(databaseIDTextField);
            // row++ places the check box and moves on, so the label and field share the next row.
            _panel.add(databaseIDCheckBox, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(databaseIDLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            _panel.add(databaseIDTextField, 2, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, row, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            databaseIDCheckBox.addItemListener(this);
        }

        /**
         * Puts the label in column 1 and the field in column 2 of the same row, links the label to
         * the field, and returns the following row.
         */
        private int _addField(String labelKey, javax.swing.JComponent field, int row) {
            SybLabel label = new SybLabel(Support.getString(labelKey));
            label.setLabelFor(field);
            _panel.add(label, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(field, 2, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            return row + 1;
        }

        public String getQuickWizardPageDescription() {
            return _getQuickDescription("DATABASE_WIZ_DESCR_OPTIONS");
        }

        public void refresh() {
            dateFormatTextField.setText(_getText(_parameters.dateFormat));
            // A null order shows as "YMD". A stored value is uppercased to match the items, so
            // "dmy" selects "DMY".
            dateOrderComboBox.setSelectedItem(_parameters.dateOrder == null ? DATE_ORDERS[0]
                                              : _parameters.dateOrder.toUpperCase());
            nearestCenturySpinner.setValue(Integer.valueOf(_parameters.nearestCentury));
            precisionSpinner.setValue(Integer.valueOf(_parameters.precision));
            scaleSpinner.setValue(Integer.valueOf(_parameters.scale));
            timeFormatTextField.setText(_getText(_parameters.timeFormat));
            timestampFormatTextField.setText(_getText(_parameters.timestampFormat));
            timestampTZFormatTextField.setText(_getText(_parameters.timestampTZFormat));
            // The increment is an int in the parameters, so it is always shown as a number, even
            // 0.
            timestampIncrementTextField.setText(String.valueOf(_parameters.timestampIncrement));
            // Only a positive ID checks the box and fills the field; 0 or a negative ID leaves the
            // box clear and the field empty.
            databaseIDCheckBox.setSelected(_parameters.databaseID > 0);
            databaseIDTextField.setText(_parameters.databaseID > 0 ? String.valueOf(_parameters.databaseID) : "");
        }

        public void enableComponents() {
            boolean databaseID = databaseIDCheckBox.isSelected();
            databaseIDLabel.setEnabled(databaseID);
            // This page never disables the proceed buttons; all its checks are made in verify.
            databaseIDTextField.setEnabled(databaseID);
        }

        public boolean verify() {
            // Example: precision 10 with scale 12 is rejected, and focus goes to the scale
            // spinner.
            if (scaleSpinner.getIntValue() > precisionSpinner.getIntValue()) {
                return _error("ERRM_INVALID_SCALE", scaleSpinner.getTextField());
            }
            // Text that is not a number leaves increment at 0, so the range check below rejects it
            // with the same message as an out-of-range value.
            int increment = 0;
            try {
                increment = Integer.parseInt(timestampIncrementTextField.getText().trim());
            } catch (NumberFormatException e) {
            }
            // Accepted increments run from 1 to 60000000; "0" and "60000001" are both rejected.
            if (increment < 1 || increment > 60000000) {
                return _error("ERRM_INVALID_TIMESTAMP_INCREMENT", timestampIncrementTextField);
            }
            // -1 is what gets stored when the ID box is clear.
            long databaseID = -1;
            if (databaseIDCheckBox.isSelected()) {
                String value = databaseIDTextField.getText().trim();
                // Only digits are accepted, so "-5", "+5" and "1 2" all fail here before parsing.
                if (!value.matches("[0-9]+")) {
                    return _error("ERRM_INVALID_DATABASE_ID", databaseIDTextField);
                }
                try {
                    // Digits that overflow a long, such as a 20-digit value, fail to parse and get
                    // the second error message.
                    databaseID = Long.parseLong(value);
                } catch (NumberFormatException e) {
                    return _error("ERRM_INVALID_DATABASE_ID_2", databaseIDTextField);
                }
                // All-zero text such as "0" or "000" parses to 0 and is rejected.
                if (databaseID <= 0) {
                    return _error("ERRM_INVALID_DATABASE_ID", databaseIDTextField);
                }
            }
            // The checks above run whatever _enableNewDB is; the values are only stored when it is
            // true.
            if (_enableNewDB) {
                // Blank format fields are stored as null through _getValue, so the utility's
                // defaults apply.
                _parameters.dateFormat = _getValue(dateFormatTextField);
                _parameters.dateOrder = dateOrderComboBox.getSelectedString();
                _parameters.nearestCentury = nearestCenturySpinner.getIntValue();
                _parameters.precision = precisionSpinner.getIntValue();
                _parameters.scale = scaleSpinner.getIntValue();
                _parameters.timeFormat = _getValue(timeFormatTextField);
                _parameters.timestampFormat = _getValue(timestampFormatTextField);
                _parameters.timestampTZFormat = _getValue(timestampTZFormatTextField);
                // The increment stored is the one already parsed and range-checked above.
                _parameters.timestampIncrement = increment;
                _parameters.databaseID = databaseID;
            }
            return true;
        }

        /**
         * Shows the message, focuses the offending control and returns false, so verify can return
         * its result directly.
         */
        private boolean _error(String key, javax.swing.JComponent field) {
            Support.showError(getJDialog(), Support.getString(key));
            field.requestFocusInWindow();
            return false;
        }

        public void releaseResources() {
            databaseIDCheckBox.removeItemListener(this);
            super.releaseResources();
        }

        public void itemStateChanged(ItemEvent e) {
            enableComponents();
        }
    }

    //
    // secure synchronization certificates page
    //
    class NewDatabaseWizCertificatesPage extends NewDatabaseWizPage {

        SQLAnyFileNameEditor certificateFileNameEditor;
        SQLAnyFileNameEditor identityFileNameEditor;
        SybLabel identityPasswordLabel;
        SQLAnyPasswordField identityPasswordField;

        NewDatabaseWizCertificatesPage(SCDialogSupport dialogSupport) {
            // _replacingSettings picks the alternative title and description keys used when the
            // new database is optional.
            super(dialogSupport, CERTIFICATES_PAGE,
                  Support.getString(_replacingSettings ? "DATABASE_WIZ_TITLE2_CERTIFICATES" : "DATABASE_WIZ_TITLE_CERTIFICATES"),
                  Support.getString(_replacingSettings ? "DATABASE_WIZ_DESCR2_CERTIFICATES" : "DATABASE_WIZ_DESCR_CERTIFICATES"));

            // Both editors are built with the same flags; the file kind is not limited here.
            certificateFileNameEditor = new SQLAnyFileNameEditor(
                Support.getString("DATABASE_WIZ_BTTE_BROWSE_CERTIFICATE_FILE"), 3, true, 0L);
            certificateFileNameEditor.getTextField().setPreferredWidth(400);
            SybLabel certificateLabel = new SybLabel(Support.getString("DATABASE_WIZ_SNCM_CERTIFICATE_FILE"));
            certificateLabel.setLabelFor(certificateFileNameEditor.getTextField());
            identityFileNameEditor = new SQLAnyFileNameEditor(
                Support.getString("DATABASE_WIZ_BTTE_BROWSE_IDENTITY_FILE"), 3, true, 0L);
            SybLabel identityLabel = new SybLabel(Support.getString("DATABASE_WIZ_SNCM_IDENTITY_FILE"));
            identityLabel.setLabelFor(identityFileNameEditor.getTextField());
            identityPasswordField = new SQLAnyPasswordField();
            identityPasswordField.setPreferredWidth(200);
            identityPasswordLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_IDENTITY_PASSWORD"));
            identityPasswordLabel.setLabelFor(identityPasswordField);

            _panel.add(certificateLabel, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(certificateFileNameEditor, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(identityLabel, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(identityFileNameEditor, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(identityPasswordLabel, 1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            _panel.add(identityPasswordField, 2, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 5, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            certificateFileNameEditor.setDialogSupport(dialogSupport);
            identityFileNameEditor.setDialogSupport(dialogSupport);
            // Only the identity editor is listened to, since enableComponents depends only on
            // whether an identity file is named.
            identityFileNameEditor.addDocumentListener(this);
        }

        public void enableComponents() {
            // The password can be entered only when an identity file is named; a blank or
            // space-only name disables it.
            boolean identity = identityFileNameEditor.getFileName().trim().length() > 0;
            identityPasswordLabel.setEnabled(identity);
            identityPasswordField.setEnabled(identity);
        }

        public boolean verify() {
            // The certificate file is checked first; if it fails, the identity file is not checked
            // at all.
            String certificateFileName = _verifyFile(certificateFileNameEditor, "ERRM_INVALID_CERT_FILENAME");
            if (certificateFileName == null) {
                return false;
            }
            String identityFileName = _verifyFile(identityFileNameEditor, "ERRM_INVALID_IDENTITY_FILENAME");
            if (identityFileName == null) {
                return false;
            }
            if (_enableNewDB) {
                String password = identityPasswordField.getPasswordString();
                // An empty name, meaning no file was given, is stored as null.
                _parameters.certificateFileName = (certificateFileName.length() == 0) ? null : certificateFileName;
                _parameters.identityFileName = (identityFileName.length() == 0) ? null : identityFileName;
                // The password is dropped when no identity file is named or the password is empty;
                // for example, a blank identity file with a typed password stores null.
                _parameters.identityPassword = (identityFileName.length() == 0 || password.length() == 0) ? null : password;
            }
            return true;
        }

        // the existing file named in the editor, "" if none is named, null if it is not valid
        private String _verifyFile(SQLAnyFileNameEditor editor, String errmKey) {
            // Both this method and the caller treat an empty result as "no file" and a null result
            // as a rejected file.
            String fileName = editor.getFileName().trim();
            if (fileName.length() == 0) {
                // An empty name is accepted without any file check.
                return fileName;
            }
            // Support.verifyInputFile returns the checked name, or null after showing the error
            // selected by errmKey.
            fileName = Support.verifyInputFile(getJDialog(), fileName, true, errmKey);
            if (fileName == null) {
                // On failure, focus goes to the editor's text field, ready for the user to fix the
                // name.
                editor.getTextField().requestFocusInWindow();
            }
            return fileName;
        }

        public void releaseResources() {
            // Removes the one document listener the constructor added.
            identityFileNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }
    }
}
