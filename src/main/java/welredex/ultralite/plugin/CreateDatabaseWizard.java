package welredex.ultralite.plugin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The Create Database wizard: the new database pages of the base wizard, then a connect page;
 * creates the database with the create utility.
 */
class CreateDatabaseWizard extends NewDatabaseBaseWizard {

    private static final Icon WIZARD_ICON = SQLAnyImageLoader.getImageIcon("createuldbwiz", 1005);

    /**
     * Shows the wizard (modal).
     *
     * @param window the parent window
     * @return the result of rendering the dialog
     */
    static boolean showDialog(Window window) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(window);
        boolean showWelcome = Support.getBooleanPreference(
            Support.getProfile(), PluginPreferences.SHOW_DATABASE_WIZ_INTRO, true);
        // the connect page, and the welcome page if shown
        int numPages = showWelcome ? 2 : 1;
        dialogSupport.setDialogController(new CreateDatabaseWizard(dialogSupport, showWelcome, numPages));
        dialogSupport.setTitle(Support.getString("DATABASE_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    private CreateParameters _createParameters;

    CreateDatabaseWizard(SCDialogSupport dialogSupport, boolean showWelcomePage, int numPages) {
        super(dialogSupport, showWelcomePage, false, numPages, showWelcomePage ? 1 : 0, new CreateParameters(),
              WIZARD_ICON);
        _createParameters = (CreateParameters) getParameters();
        _pageControllers[getNextPage()] = _connectPage = new CreateDatabaseWizConnectPage(dialogSupport);
    }

    public boolean deploy() {
        boolean ret = UtilityMessagesDialog.showDialog(getJDialog(), _createParameters);
        if (ret && _createParameters.connect) {
            UltraLiteConnectionInfo connectionInfo =
                createNewDatabaseConnectionInfo(_createParameters.connectDatabaseName);
            Support.connect(getJDialog(), connectionInfo, false, true, null);
        }
        return Support.closeOnSuccess(_dialogSupport, ret);
    }

    public void releaseResources() {
        _createParameters = null;
        super.releaseResources();
    }

    /**
     * Parameters of the create utility.
     */
    static class CreateParameters extends NewDatabaseParameters {

        boolean connect;
        String connectDatabaseName;

        CreateParameters() {
            super("DATABASE_MESSAGES_DLG_WINT");
        }

        String getFailureMessage() {
            return MessageText.format(Support.getString("DATABASE_MESSAGES_DLG_ERRM_CREATE_FAILED"),
                new Object[]{ databaseFileName });
        }

        boolean doUtil(Object page) {
            checkForDefaults();
            return NativeTools.ulCreate(_key, page, buildConnectionString(), buildCreateOptionStrings(),
                                        caseSensitiveValues, databaseID, collationName, certificateFileName,
                                        identityFileName, identityPassword, dateFormat, dateOrder,
                                        nearestCenturyString, precisionString, scaleString, timeFormat,
                                        timestampFormat, timestampTZFormat, timestampIncrement);
        }
    }

    //
    // connect page
    //
    class CreateDatabaseWizConnectPage extends SQLAnyBaseWizardPageController implements ItemListener,
                                                                                 DocumentListener {

        SybCheckBox connectCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_CONNECT"));
        SybLabel databaseNameTextLabel;
        LimitedTextField databaseNameTextField;

        CreateDatabaseWizConnectPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, WIZARD_ICON,
                  Support.getString("DATABASE_WIZ_TITLE_CONNECT"),
                  Support.getString("DATABASE_WIZ_DESCR_CONNECT"),
                  16777280);

            databaseNameTextField = new LimitedTextField(LimitedTextField.DB_NAME);
            databaseNameTextField.setPreferredWidth(200);
            databaseNameTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_DATABASE_NAME"));
            databaseNameTextLabel.setLabelFor(databaseNameTextField);

            _panel.add(connectCheckBox, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(databaseNameTextLabel, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            _panel.add(databaseNameTextField, 2, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 3, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(new SybLabel(Support.getString("DATABASE_WIZ_SENT_FINISH")), 1, 4, 0, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH,
                       0, 0);

            connectCheckBox.setSelected(true);
            connectCheckBox.addItemListener(this);
            databaseNameTextField.getDocument().addDocumentListener(this);
        }

        // database name is the file name without extension, at most 16 characters
        public void refresh() {
            String name = SQLAnyUtils.getFileWithoutExtensionFromPath(_createParameters.databaseFileName);
            databaseNameTextField.setText(name.length() > 16 ? name.substring(0, 16) : name);
        }

        public void enableComponents() {
            boolean connect = connectCheckBox.isSelected();
            databaseNameTextLabel.setEnabled(connect);
            databaseNameTextField.setEnabled(connect);
            setProceedButtonsEnabled(!connect || databaseNameTextField.getText().length() > 0);
        }

        public boolean deploy() {
            _createParameters.connect = connectCheckBox.isSelected();
            _createParameters.connectDatabaseName = _createParameters.connect ? databaseNameTextField.getText() : null;
            return true;
        }

        public void releaseResources() {
            connectCheckBox.removeItemListener(this);
            databaseNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        public void itemStateChanged(ItemEvent e) {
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
}
