package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;

import welredex.ultralite.Database;
import welredex.ultralite.Publication;

import java.awt.Window;
import java.sql.SQLException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
* This controls the Publication Duplicate dialog.
*/
class PublicationDuplicateDialog
extends SQLAnyBaseDialogController
{

    /**
     * Returns the outcome of render(). If the controller cannot be built, the error is shown, no
     * dialog opens and false is returned.
     */
    static boolean showDialog(
        Window parent,
        PublicationBO bo,
        DatabaseBO databaseBO,
        ObjectRef objectRef )
    {
        // Create the dialog to show
        SCDialogSupport dialog = Support.createDialogSupport( parent );

        try
        {
            dialog.setDialogController(
                new PublicationDuplicateDialog(
                        dialog,
                        bo,
                        databaseBO,
                        objectRef ) );
        }
        catch( SQLAnyException e )
        {
            Support.handleSQLAnyException(
                parent,
                e,
                databaseBO.getDatabase() );
            return false;
        }

        // Configure the dialog.
        dialog.setTitle( Support.getString( "PUB_DUP_DLG_WINT" ) );
        dialog.setResizable( true );
        dialog.setStandardButtons( true );
        dialog.setHelpButton( false );
        dialog.setModal( true );

        // Show it, and indicate the outcome
        return dialog.render();
    }

    // Instantiate a new instance to the plugin framework for
    // displaying.
    PublicationDuplicateDialog(
        SCDialogSupport    dialog,
        PublicationBO      bo,
        DatabaseBO         databaseBO,
        ObjectRef          objectRef )
    throws SQLAnyException
    {
        // The single page slot is filled only after the fields are set, because the page's _init
        // reads _publication and _databaseBO from this instance.
        super( dialog, new SCPageController[] { null } );
        
        _publicationBO     = bo;
        _publication       = bo.getPublication();
        _databaseBO        = databaseBO;
        _database          = databaseBO.getDatabase();
        _ref               = objectRef;

        // Instantiate pages for this dialog
        _pageControllers[0] =
            new PublicationDuplicateDialogPage(
                dialog, new PublicationDuplicateDialogPageGO() );

    }


    // Allow the plugin framework to free up resources associated with
    // this dialog
    public void releaseResources()
    {
        // The page keeps a reference to this instance, so clearing these fields makes later deploy
        // or _init calls fail.
        _publicationBO      = null;
        _publication        = null;
        _database           = null;
        _databaseBO         = null;
        _ref                = null;
        
        super.releaseResources();
    }
    
    
    // Handles the changes to the Publication Duplicate dialog,
    // thereby enabling/disabling the OK button, etc.
    class PublicationDuplicateDialogPage
    extends SQLAnyBasePageController
    implements DocumentListener
    {
    
        // Creates a new instance to display to the screen
        PublicationDuplicateDialogPage(
            SCDialogSupport                dialog,
            PublicationDuplicateDialogPageGO go )
        throws SQLAnyException
        {
            super( dialog, go );
    
            // Retain the graphical object and initialize it.
            _go   = go;
            _init();
        }
    
        // Initializes the graphical object associated with this page.
        private void _init()
        throws SQLAnyException
        {
    
            // Get the set of publications (PublicationBOs) of the
            // target database.
            PublicationSetBO pubSetBO = _databaseBO.getPublicationSetBO();

            // The suggested copy name comes from the target database's publication set, not the
            // source's.
            String pubName = _publication.getName();
            _go.originalNameLabel.setText( pubName );
            _go.copyNameTextField.setText( 
                pubSetBO.generateCopyName(
                    1,
                        pubName,
                            Support.getString( "SUBT_COPY_SUFFIX" ) ) );

            // The listener is added after the suggested name is filled in, so setting that text
            // fires no update.
            _go.copyNameTextField.getDocument().addDocumentListener( this );
        }
    
    
        // Enables or disables components on this page based on the
        // state of others.
        public void enableComponents()
        {
            // A name made only of whitespace counts as empty. deploy trims it the same way.
            setOkButtonEnabled(
                _go.copyNameTextField.getText().trim().length() > 0 );
        }
    
        // Called when the finish button is pressed. A return value of
        // <b>true</b> indicates that the add operation succeeded
        // and the dialog can now be safely closed.
        public boolean deploy()
        {
            // Any SQLException leaves the dialog open with the error shown, and _ref unchanged.
            try
            {
                // Duplicate the existing Publication.
                Publication newPublication =
                    _publication.duplicate();
    
                // Point the copy at the target database.
                newPublication.setDatabase( _database );
    
                // Set its name
                newPublication.setName(
                    _go.copyNameTextField.getText().trim() );
    
                // Now create the newly named publication.
                newPublication.create();
    
                // Place it in the target database's container.
                // Notify everyone and select it.
                PublicationSetBO pubSetBO =
                    _databaseBO.getPublicationSetBO();
    
                // The node is built only after create() succeeds, so a failed create adds nothing
                // to the tree.
                PublicationBO pubBO =
                    new PublicationBO( pubSetBO, newPublication );
    
                pubSetBO.addItem( pubBO, true );
    
                // Update the reference to the newly created publication.
                _ref.object = pubBO;
    
                return true;
            }
            catch( SQLException e )
            {
                Support.showSQLException(
                    getJDialog(),
                    e,
                    Support.getString( "PUB_ERRM_CREATE_FAILED" ) );
            }
            return false;
        }
    
        // Allow the plugin framework to free up other resources that
        // were acquired
        public void releaseResources()
        {
            // Removed before _go is cleared, since _go is needed to reach the document.
            _go.copyNameTextField.getDocument().removeDocumentListener( this );
            _go = null;
            
            super.releaseResources();
        }
    
    
        // Methods that handle changes to the text fields.
        public void changedUpdate( DocumentEvent event ) 
        {
            // All three document events run the same check, so any edit updates the OK button.
            enableComponents();
        }

        public void insertUpdate( DocumentEvent event ) 
        {
            enableComponents();
        }
    
        public void removeUpdate( DocumentEvent event ) 
        {
            enableComponents();
        }
    
        // The graphical object
        private PublicationDuplicateDialogPageGO _go;
    }


    // The publicationBO being duplicated
    private PublicationBO _publicationBO;
    
    // The publication being duplicated
    private Publication _publication;

    // The dbBO we'll associate a publication with
    private DatabaseBO _databaseBO;
    
    // The database we'll associate a publication with
    private Database _database;
    
    // The objectRef we'll populate with the new publication
    private ObjectRef _ref;
}
