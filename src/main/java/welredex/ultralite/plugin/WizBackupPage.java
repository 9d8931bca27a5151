/*
 * Base wizard page offering an optional backup file before an operation. The check box starts
 * ticked; toggling it or editing the file field both lead to enableComponents, which greys the
 * file controls when unticked and blocks proceeding while a backup is wanted but no name is typed.
 * refresh suggests a name from getDatabaseFileName, verify checks the name with
 * Support.verifyOutputFile, and deploy passes the checked name, or null when no backup is wanted,
 * to the subclass's deploy(String).
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.GridBagConstraints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The wizard's backup page
 */
abstract class WizBackupPage
    extends SQLAnyBaseWizardPageController
    implements ItemListener, DocumentListener
{
    /**
     * A constructor.
     *
     * @param   dialogSupport   Dialog support.
     */
    WizBackupPage( SCDialogSupport dialogSupport,
                   Icon wizardIcon,
                   String title,
                   String description,
                   String introStringID )
    {
        super( dialogSupport, wizardIcon,
               title,
               description,
               1 );

        SybMultiLineLabel introLabel = new SybMultiLineLabel(
            Support.getString( introStringID ) );
        
        _panel.add( introLabel,
                    1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0 );
        
        backupCheckBox = new SybCheckBox(
            Support.getString( "BACKUP_WIZ_CHKB_BACKUP" ) );
        
        _panel.add( backupCheckBox,
                    1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0 );

        backupFileNameEditor = new SQLAnyFileNameEditor(
            Support.getString( "BACKUP_WIZ_BTTE_BROWSE_BACKUP_FILE" ),
            3,
            562949953421312L,
            "udb" );
        
        // Widens the text field so typical full paths fit without scrolling the field.
        backupFileNameEditor.getTextField().setPreferredWidth( 400 );
        
        backupTextLabel = new SybLabel(
            Support.getString( "BACKUP_WIZ_SNCM_BACKUP_FILE" ) );
        
        // Ties the caption to the editor so it describes that control, the same pattern the
        // messages page uses for its text area.
        backupTextLabel.setLabelFor( backupFileNameEditor );

        _panel.add( backupTextLabel,
                    1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0 );

        _panel.add( backupFileNameEditor,
                    1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0 );

        // The glue holds all vertical weight, so the backup controls stay at the top and
        // finishTextLabel sits at the bottom.
        _panel.add( Box.createGlue(),
                    1, 4, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0 );
        
        // finishTextLabel is a field initializer, so it already exists here even though the
        // constructor never creates it; it starts with empty text.
        _panel.add( finishTextLabel,
                    1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0 );

        // Runs last because it touches the check box and editor built above.
        _init();
    }

    /**
     * Returns the database's file name.
     */
    protected abstract String getDatabaseFileName();

    /**
     * Called when deploy is called. The argument is null if the
     * backup check box was unselected.
     */
    protected abstract void deploy( String backupFileName );
    
    /**
     * Initializes the backup page.
     */
    private void _init()
    {
        // Ticked before the item listener is attached, so this initial selection fires no
        // enableComponents call during construction.
        backupCheckBox.setSelected( true );

        backupFileNameEditor.setDialogSupport( _dialogSupport );
        backupFileNameEditor.addDocumentListener( this );

        backupCheckBox.addItemListener( this );
    }

    /**
     * Proposes a backup file name only when the database file name has
     * an extension.
     */
    public void refresh()
    {
        // The subclass must return a non-null name here, since lastIndexOf is called on it
        // directly.
        String fileName = getDatabaseFileName();

        // A dot counts as an extension only after the last separator: with separator "/",
        // "/data/app.udb" has the dot at 9 and the slash at 5, giving "/data/app_backup.udb",
        // while "/my.dir/app" (dot 3, slash 7) or a name with no dot leaves the editor unchanged.
        int ch = fileName.lastIndexOf( '.' );
        
        if( ch > fileName.lastIndexOf( File.separator ) )
        {
            backupFileNameEditor.setFileName(
                fileName.substring( 0, ch ) + "_backup.udb" );
        }
    }
    
    /**
     * Enables the components on the backup page based on the state of
     * the relevant check boxes.
     */
    public void enableComponents()
    {
        boolean isBackup = backupCheckBox.isSelected();

        backupTextLabel.setEnabled( isBackup );
            backupFileNameEditor.setEnabled( isBackup );

        // Proceeding is allowed when no backup is wanted or the trimmed name is non-empty; a name
        // of only spaces counts as empty.
        setProceedButtonsEnabled(
            !isBackup ||
                ( backupFileNameEditor.getFileName().trim().length() > 0 ) );
    }

    public boolean verify()
    {
        // An unticked box skips checking entirely, so any text left in the disabled editor is
        // ignored.
        if( backupCheckBox.isSelected() )
        {
            String backupFileName =
                backupFileNameEditor.getFileName().trim();

            backupFileName = Support.verifyOutputFile(
                getJDialog(),
                backupFileName,
                false,
                false,
                "ERRM_INVALID_BACKUP_FILENAME" );
            
            // A null result rejects the name: focus returns to the file field and false keeps the
            // wizard on this page.
            if( backupFileName == null )
            {
                backupFileNameEditor.getTextField().requestFocusInWindow();
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Deploys the wizard's backup page.
     *
     * @return  This method always returns true.
     */
    public boolean deploy()
    {
        if( backupCheckBox.isSelected() )
        {
            String backupFileName = backupFileNameEditor.getFileName().trim();

            // The name is checked again with the same arguments verify uses, and whatever this
            // returns is what the subclass receives.
            backupFileName = Support.verifyOutputFile(
                getJDialog(),
                backupFileName,
                false,
                false,
                "ERRM_INVALID_BACKUP_FILENAME" );

            deploy( backupFileName );
        }
        else
        {
            // Null is how the subclass learns that no backup was requested.
            deploy( null );
        }

        return true;
    }

    /**
     * Releases the page's resources.
     */
    public void releaseResources()
    {
        // Removes the two listeners added in _init, so this page gets no further events.
        backupFileNameEditor.removeDocumentListener( this );
        backupCheckBox.removeItemListener( this );

        super.releaseResources();
    }

    /**
     * Invoked to handle item state changes.
     *
     * @param   itemEvent   The itemEvent.
     */
    public void itemStateChanged( ItemEvent itemEvent )
    {
        // Ticking or unticking the box re-runs enableComponents so the file controls and proceed
        // buttons follow the new state.
        enableComponents();
    }

    /**
     * Invoked to handle document changes.
     *
     * @param   documentEvent   The documentEvent.
     */
    public void changedUpdate( DocumentEvent documentEvent )
    {
        // All three document callbacks do the same thing, so any edit to the file name re-checks
        // whether the wizard may proceed.
        enableComponents();
    }

    /**
     * Invoked to handle document changes.
     *
     * @param   documentEvent   The documentEvent.
     */
    public void insertUpdate( DocumentEvent documentEvent )
    {
        enableComponents();
    }

    /**
     * Invoked to handle document changes.
     *
     * @param   documentEvent   The documentEvent.
     */
    public void removeUpdate( DocumentEvent documentEvent )
    {
        enableComponents();
    }

// Variables declarations --------------------------------------------------

    SybCheckBox backupCheckBox;
    SybLabel backupTextLabel;
    SQLAnyFileNameEditor backupFileNameEditor;

    SybLabel finishTextLabel = new SybLabel( "" );
    
// End of Variables declarations -------------------------------------------

}
