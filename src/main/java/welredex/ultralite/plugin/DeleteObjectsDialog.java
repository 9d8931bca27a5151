/*
 * Asks the user to confirm deleting or cutting a set of items in a modal Yes/No dialog. showDialog
 * builds a controller with one page. That page lists the items, optionally below a warning, and
 * supplies its own Yes and No buttons in place of the standard ones. The buttons respond to clicks
 * and to their mnemonic keys typed anywhere in the window. Yes closes the dialog with true and No
 * with false, and either choice also releases the dialog resources.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.viewer.TransferableSCItem;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.util.EmbeddedMnemonic;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

class DeleteObjectsDialog extends SQLAnyBaseDialogController
{
    /**
     * Action commands attached to the keyboard actions, so actionPerformed can recognise a key
     * press as well as a click.
     */
    private static final String ACTN_YES = "0";
    private static final String ACTN_NO  = "1";

    /**
     * Lower-cased mnemonic taken from the button label. The same char builds the keystroke both
     * when registering and when unregistering.
     */
    private static char CHAR_ACTN_YES =
        Character.toLowerCase( EmbeddedMnemonic.getEmbeddedMnemonic(
            Support.getString( "DELETE_OBJECTS_DLG_BTTN_YES" ) ).getMnemonic() );

    private static char CHAR_ACTN_NO =
        Character.toLowerCase( EmbeddedMnemonic.getEmbeddedMnemonic(
            Support.getString( "DELETE_OBJECTS_DLG_BTTN_NO" ) ).getMnemonic() );

    private ArrayList _items;
    private boolean   _isCutAction;
    private String    _warning;

    /**
     * Plain delete confirmation with no warning text.
     */
    static boolean showDialog( Window owner, ArrayList items )
    {
        return showDialog( owner, items, false, null );
    }

    static boolean showDialog( Window owner, ArrayList items, boolean isCutAction, String msg )
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport( owner );

        dialogSupport.setDialogController( new DeleteObjectsDialog( dialogSupport, items, isCutAction, msg ) );

        dialogSupport.setTitle( Support.getString( ( isCutAction ? "DELETE_OBJECTS_DLG_WINT_CUT" :
                                                      "DELETE_OBJECTS_DLG_WINT_DELETE" ) ) );

        dialogSupport.setResizable( true );
        // Standard buttons are turned off because the page supplies its own Yes and No.
        dialogSupport.setStandardButtons( false );
        dialogSupport.setModal( true );

        return dialogSupport.render();
    }

    DeleteObjectsDialog( SCDialogSupport dialogSupport, ArrayList items, boolean isCutAction, String warning )
    {
        super( dialogSupport, new SCPageController[1] );

        _items       = items;
        _isCutAction = isCutAction;
        _warning     = warning;
        _pageControllers[0] =
            new DeleteObjectsDialogPage( dialogSupport, new DeleteObjectsDialogPageGO() );
    }

    public void releaseResources()
    {
        _items       = null;
        _warning     = null;

        super.releaseResources();
    }

    class DeleteObjectsDialogPage extends SQLAnyBasePageController implements ActionListener
    {
        private DeleteObjectsDialogPageGO _go;

        DeleteObjectsDialogPage( SCDialogSupport dialogSupport, DeleteObjectsDialogPageGO go )
        {
            super( dialogSupport, go );
            _go = go;
            _init();
        }

        private void _init()
        {
            // init warning & question label-s
            String question = Support.getString( _isCutAction ? "DELETE_OBJECTS_DLG_QUES_CONFIRM_CUT" :
                                                                "DELETE_OBJECTS_DLG_QUES_CONFIRM_DELETE" );

            // Without a warning, the question takes the first label and the second label is
            // hidden. With a warning, the warning comes first and the question goes below it.
            if ( ( _warning == null ) || ( _warning.length() <= 0 ) ) {
                _go.firstLabel.setText( question );
                _go.secondLabel.setVisible( false );
            }
            else {
                _go.firstLabel.setText(  _warning );
                _go.secondLabel.setText( question );
            }

            // init items list
            SQLAnyBaseItem item;
            Object         o;
            int            size = _items.size();
            // Items may be base items or transferable wrappers holding one; any other object is
            // skipped and not listed.
            for ( int i = 0; i < size; i++ ) {
                o = _items.get( i );
                if ( o instanceof SQLAnyBaseItem ) {
                    item = (SQLAnyBaseItem) o;
                }
                else if ( o instanceof TransferableSCItem ) {
                    item = (SQLAnyBaseItem) ( (TransferableSCItem) o ).getSCItem();
                }
                else {
                    continue;
                }

                _go.itemsList.addItem( new SQLAnyIconTextData( item.getImage(),
                                                                  item.getDisplayName() ) );
            }

            // init buttons
            _go.yesButton.addActionListener( this );
            // WHEN_IN_FOCUSED_WINDOW makes the mnemonic key work wherever the focus is inside the
            // dialog.
            _go.yesButton.registerKeyboardAction( this, ACTN_YES, KeyStroke.getKeyStroke( CHAR_ACTN_YES ),
                                                  JComponent.WHEN_IN_FOCUSED_WINDOW );

            _go.noButton.addActionListener( this );
            _go.noButton.registerKeyboardAction( this, ACTN_NO, KeyStroke.getKeyStroke( CHAR_ACTN_NO ),
                                                 JComponent.WHEN_IN_FOCUSED_WINDOW );
        }

        public void onInitDialog()
        {
            super.onInitDialog();

            // No is the default button, so pressing Enter declines rather than confirms.
            _dialogSupport.getJDialog().getRootPane().setDefaultButton( _go.noButton );
        }

        public boolean onSetActive()
        {
            // give the No button the initial focus
            _go.noButton.requestFocusInWindow();
            return super.onSetActive();
        }

        public void releaseResources()
        {
            // clear button's action listeners
            _go.yesButton.removeActionListener( this );
            // Each keystroke is unregistered with the same character that was used to register it.
            _go.yesButton.unregisterKeyboardAction( KeyStroke.getKeyStroke( CHAR_ACTN_YES ) );

            _go.noButton.removeActionListener( this );
            _go.noButton.unregisterKeyboardAction( KeyStroke.getKeyStroke( CHAR_ACTN_NO ) );

            _go = null;

            super.releaseResources();
        }

        public void actionPerformed( ActionEvent ae )
        {
            Object eventSource = ae.getSource();
            String actionCommand = ae.getActionCommand();

            // Clicks are matched by event source and key presses by action command.
            if ( ( eventSource == _go.yesButton ) || ( actionCommand.equals( ACTN_YES ) ) ){
                _dialogSupport.closeDialog( true );
                _dialogSupport.releaseResources();
            }
            else if ( ( eventSource == _go.noButton ) || ( actionCommand.equals( ACTN_NO ) ) ) {
                _dialogSupport.closeDialog( false );
                _dialogSupport.releaseResources();
            }
        }
    }
}
