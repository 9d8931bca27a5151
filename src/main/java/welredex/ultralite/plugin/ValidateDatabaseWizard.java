/*
 * Runs a validation wizard: an optional intro page, shown unless the user earlier ticked its
 * do-not-show-again box, then a page that picks an existing database into the shared
 * ValidateParameters. On finish, deploy opens the database through the parameters' uldb, runs
 * validation in a modal UtilityMessagesDialog that shows its output, then ends the open step;
 * cancel releases uldb instead. The page count comes from the same intro preference the
 * constructor checks, so the array is filled exactly.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybMultiLineLabel;

import welredex.ultralite.Database;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.Icon;

//
// Prompts for a ULDatabase, validates it.
//
class ValidateDatabaseWizard extends SQLAnyBaseWizardDialogController
{
    /**
     * Shows the validate database wizard.
     *
     * @param   parent  The parent window.
     * @return  True if the dialog was closed with OK pressed.
     */
    static boolean showDialog( Window parent )
    {
        // Delegates with a null Database for callers that have none to hand.
        return showDialog( parent, null );
    }

    static boolean showDialog( Window parent, Database database )
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport( parent );

        // Defaults to true, so the intro page appears until the intro's check box stores false.
        boolean showIntro = Support.getBooleanPreference( Support.getProfile(),
                                                          "ShowValidDatabaseWizIntro",
                                                          true );
        // The database page is always present and the intro adds one; with the preference true
        // this is 2, intro at index 0 and database at index 1.
        int pages = 1;

        if( showIntro ) pages++;

        dialogSupport.setDialogController(
            new ValidateDatabaseWizard( dialogSupport, showIntro, pages, database ) );

        dialogSupport.setTitle(
            Support.getString( "VALIDATE_DATABASE_WIZ_WINT" ) );
        dialogSupport.setResizable( true );
        // Standard wizard buttons are wanted here but without the help button.
        dialogSupport.setStandardButtons( true );
        dialogSupport.setHelpButton( false );
        dialogSupport.setModal( true );

        return dialogSupport.render();
    }

    /**
     * A constructor.
     *
     * @param   dialogSupport   Dialog support.
     */
    ValidateDatabaseWizard( SCDialogSupport dialogSupport, boolean showIntro,
                        int pages, Database database )
    {
        // The array length must equal the number of pages assigned below, or a slot stays empty or
        // the index runs past the end.
        super( dialogSupport, new SCPageController[ pages ] );

        int index = 0;

        if( showIntro )
        {
            // Post-increment keeps the intro first and moves the database page to the next slot.
            _pageControllers[ index++ ] =
                new ValidateDatabaseWizIntroPage( dialogSupport );
        }

        // _vParms is a field initializer, so it is already built once super returns; the page and
        // deploy share its uldb, which is how the user's database choice reaches the validation.
        _pageControllers[ index++ ] = _databaseFilePage =
            new ValidateDatabaseWizULDatabasePage( dialogSupport, _vParms.uldb, database );
    }

    /**
     * Deploys the wizard.
     *
     * @return  True if the deployment finished successfully.
     */
    public boolean deploy()
    {
        // _vParms is both the connection holder and the UtilityMessagesSource, so the messages
        // dialog calls its doUtil, which validates through uldb's connection string between
        // beginDeploy and endDeploy.
        _vParms.uldb.beginDeploy( getJDialog() );
        UtilityMessagesDialog.showDialog( getJDialog(), _vParms );
        _vParms.uldb.endDeploy( getJDialog(), false, null );

        return Support.closeOnSuccess( _dialogSupport, true );
    }

    /**
     * Invoked from the cancel button.
     *
     * @return  True if the dialog can be closed.
     */
    public boolean cancel()
    {
        // Cancelling releases uldb instead of running the begin and end deploy pair, and always
        // lets the wizard close.
        _vParms.uldb.release( getJDialog() );
        return true;
    }

    /**
     * Releases the wizard's resources.
     */
    public void releaseResources()
    {
        _databaseFilePage = null;
        super.releaseResources();
    }

    /**
     * The ULDatabase page for this wizard.
     */
    class ValidateDatabaseWizULDatabasePage
        extends CommonWizOpenDatabasePage
    {
        ValidateDatabaseWizULDatabasePage( SCDialogSupport dialogSupport,
                                       CommonWizExistingDatabase uldb,
                                       Database database )
        {
            // Passes the wizard icon, resource keys for the page's texts, the caller's Database
            // (null when shown without one) and the shared uldb that deploy later opens.
            super( dialogSupport, WIZARD_ICON,
                   "VALIDATE_DATABASE_WIZ_TITLE_DATABASE",
                   "VALIDATE_DATABASE_WIZ_DESCR_DATABASE",
                   "VALIDATE_DATABASE_WIZ_QUEM_DATABASE",
                   "VALIDATE_DATABASE_WIZ_EXIST_DB_INFO_WINT",
                   1,
                   16777280,
                   database,
                   uldb );
        }
    }

    /**
     * The intro page for this wizard.
     */
    static class ValidateDatabaseWizIntroPage
        extends SQLAnyBaseWizardPageController
    {
        ValidateDatabaseWizIntroPage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, WIZARD_ICON,
                   Support.getString( "VALIDATE_DATABASE_WIZ_TITLE_INTRO" ),
                   Support.getString( "VALIDATE_DATABASE_WIZ_DESCR_INTRO" ) );

            SybMultiLineLabel introMLLabel = new SybMultiLineLabel(
                Support.getString( "VALIDATE_DATABASE_WIZ_INTRO" ) );
            
            _panel.add( introMLLabel,
                       1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0 );

            // The glue takes all vertical weight, pushing the check box to the bottom of the page.
            _panel.add( Box.createGlue(),
                        1, 1, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH,
                        SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

            doNotShowAgainCheckBox = new SybCheckBox(
                Support.getString( "UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN" ) );
            
            _panel.add( doNotShowAgainCheckBox,
                       1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS,
                       0, 0 );
        }

        /**
         * Deploys the control by writing changes to the profile.
         *
         * @return  True if the wizard can proceed to the next page.
         */
        public boolean deploy()
        {
            // Stores the inverse of the check box, so ticking it makes the next showDialog build
            // only the database page.
            Support.setBooleanPreference( Support.getProfile(),
                                          "ShowValidDatabaseWizIntro",
                                          !doNotShowAgainCheckBox.isSelected() );
            
            return true;
        }

        SybCheckBox doNotShowAgainCheckBox;
    }

// Constants ---------------------------------------------------------------

    private static final Icon WIZARD_ICON =
        SQLAnyImageLoader.getImageIcon(
            "validatedbwiz",
            1005 );

// Variables declarations --------------------------------------------------

    private ValidateParameters _vParms = new ValidateParameters();
    /**
     * Kept so releaseResources can drop the reference to the database page.
     */
    private SQLAnyBaseWizardPageController _databaseFilePage;
    private boolean _connect;
    
// End of Variables declarations -------------------------------------------
        
}
