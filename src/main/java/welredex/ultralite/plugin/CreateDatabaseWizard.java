/*
 * Runs the wizard that creates a new database, using the new-database pages of the base wizard
 * plus a connect page. The welcome page is shown only while the intro preference is true, which
 * decides both the page count and the index passed to the base wizard. On Finish, the utility runs
 * behind a messages dialog with the collected CreateParameters. If it succeeds and the connect box
 * was ticked, the wizard connects to the new database under the name typed on the connect page.
 * The dialog closes only when the utility succeeded.
 */
package welredex.ultralite.plugin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.awt.Window;

import javax.swing.Icon;

/**
 * The Create Database wizard: the new database pages of the base wizard, then a connect page;
 * creates the database with the create utility.
 */
class CreateDatabaseWizard extends NewDatabaseBaseWizard {

    /**
     * The icon is loaded once for all instances of the wizard.
     */
    private static final Icon WIZARD_ICON = SQLAnyImageLoader.getImageIcon("createuldbwiz", 1005);

    /**
     * Shows the wizard (modal).
     *
     * @param window the parent window
     * @return the result of rendering the dialog
     */
    static boolean showDialog(Window window) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(window);
        // The welcome page is shown by default until the user ticks "do not show again" on it.
        boolean showWelcome = Support.getBooleanPreference(
            Support.getProfile(), PluginPreferences.SHOW_DATABASE_WIZ_INTRO, true);
        // the connect page, and the welcome page if shown
        int numPages = showWelcome ? 2 : 1;
        // The page count counts only the welcome and connect pages this wizard adds.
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
        // The last but one argument is 1 when a welcome page is shown and 0 when it is not.
        super(dialogSupport, showWelcomePage, false, numPages, showWelcomePage ? 1 : 0, new CreateParameters(),
              WIZARD_ICON);
        // This is the same CreateParameters object passed to the base constructor, kept with its
        // own type so the create fields can be read.
        _createParameters = (CreateParameters) getParameters();
        // The connect page goes into the slot the base wizard reports as next.
        _pageControllers[getNextPage()] = _connectPage = new CreateDatabaseWizConnectPage(dialogSupport);
    }

    public boolean deploy() {
        // Runs the create utility inside the messages dialog and keeps its result, which gates
        // both the connection and closing the dialog.
        boolean ret = UtilityMessagesDialog.showDialog(getJDialog(), _createParameters);
        if (ret && _createParameters.connect) {
            UltraLiteConnectionInfo connectionInfo =
                createNewDatabaseConnectionInfo(_createParameters.connectDatabaseName);
            // Connects only when creation succeeded and the user asked to connect.
            Support.connect(getJDialog(), connectionInfo, false, true, null);
        }
        // The result depends only on the utility, not on whether the connection worked.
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

        /**
         * The failure message names the database file that was being created.
         */
        String getFailureMessage() {
            return MessageText.format(Support.getString("DATABASE_MESSAGES_DLG_ERRM_CREATE_FAILED"),
                new Object[]{ databaseFileName });
        }

        boolean doUtil(Object page) {
            // Defaults are filled in before the connection string and the option strings are built
            // from the fields.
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
    class CreateDatabaseWizConnectPage extends NewDatabaseWizConnectPage {

        CreateDatabaseWizConnectPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, "DATABASE_WIZ_TITLE_CONNECT", "DATABASE_WIZ_DESCR_CONNECT", null,
                  "DATABASE_WIZ_CHKB_CONNECT", true, "DATABASE_WIZ_SENT_FINISH");
        }

        // database name is the file name without extension
        public void refresh() {
            // Overwrites any name typed before, each time the page is refreshed, so a file name
            // changed on an earlier page is taken up.
            setDatabaseName(SQLAnyUtils.getFileWithoutExtensionFromPath(_createParameters.databaseFileName));
        }

        public boolean deploy() {
            _createParameters.connect = connectCheckBox.isSelected();
            // The name is stored only when connecting, and null otherwise. deploy of the wizard
            // reads it only after it has checked connect.
            _createParameters.connectDatabaseName = _createParameters.connect ? databaseNameTextField.getText() : null;
            return true;
        }
    }
}
