package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.util.SwingWorker;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Modal dialog that runs a UtilityMessagesSource on a background worker, streams its messages into
 * a text area, and turns Cancel into Close once the work ends.
 */
class UtilityMessagesDialog extends SQLAnyBaseDialogController
{
    /**
     * A constructor.
     *
     * @param   source  The messages source.
     */
    UtilityMessagesDialog( SCDialogSupport dialogSupport,
                           UtilityMessagesSource source )
    {
        super( dialogSupport, new SCPageController[ 1 ] );

        // This must be set before the page is built below, because the page constructor starts the
        // worker that calls _messageSource.doUtil.
        _messageSource = source;
        _hasCompleted = false;
        _wasSuccessful = false;
        _wasCancelled = false;

        UtilityMessagesDialogPageGO go =
            new UtilityMessagesDialogPageGO();        
        
        // Building the page starts the worker at once, so the utility is already running before
        // showDialog sets the title or renders.
        _pageControllers[ 0 ] = _page =
            new UtilityMessagesDialogPage( dialogSupport, go );

        // The inner page appends to this field through invokeLater, so it outlives the page's own
        // _go reference until releaseResources.
        _messagesTextArea = go.messagesTextArea;
    }

    /**
     * Shows this dialog.
     *
     * @param   parent  The parent window.
     * @param   source  The messages source.
     * @return  True if the deployment finished successfully.
     */
    static boolean showDialog( Window parent,
                               UtilityMessagesSource source )
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport( parent );

        dialogSupport.setDialogController(
            new UtilityMessagesDialog( dialogSupport, source ) );

        dialogSupport.setTitle( source.getDialogTitle() );
        dialogSupport.setResizable( true );
        // With no standard buttons, the page's own Cancel/Close button is the only button on the
        // dialog.
        dialogSupport.setStandardButtons( false );
        dialogSupport.setModal( true );

        // _closeDialog passes _wasSuccessful to closeDialog, and that flag is the result returned
        // here.
        return dialogSupport.render();
    }

    /**
     * Closes the dialog.
     */
    private void _closeDialog()
    {
        // While the worker is still running, this only marks it cancelled so finished() does
        // nothing. The utility keeps running until doUtil returns or sees false from
        // nativeMessageReceived.
        if( !_hasCompleted )
        {
            _page._cancel();
        }

        // The check box setting is saved on every close, including cancel and auto-close.
        _page._saveProfileSetting();

        // This is false when the dialog is cancelled before doUtil has returned true.
        _dialogSupport.closeDialog( _wasSuccessful );
        _dialogSupport.releaseResources();
    }

    /**
     * Invoked to cancel the dialog.
     *
     * @return  True if the dialog can be closed.
     */
    public boolean onCancel()
    {
        // Window-close takes the same path as the button, so it also cancels a running worker and
        // saves the preference.
        _closeDialog();
        return super.onCancel();
    }    

    /**
     * Releases resources used by this dialog.
     */
    public void releaseResources()
    {
        _messageSource = null;
        _page = null;
        _messagesTextArea = null;
        super.releaseResources();
    }

    /**
     * The main page for this dialog.
     */
    class UtilityMessagesDialogPage extends SQLAnyBasePageController
                                    implements ActionListener
    {
        /**
         * A constructor.
         *
         * @param   dialogSupport   The dialog support.
         * @param   pageGO          The page's graphical objects.
         */
        UtilityMessagesDialogPage( SCDialogSupport dialogSupport,
                                   UtilityMessagesDialogPageGO pageGO )
        {
            super( dialogSupport, pageGO );

            _go = pageGO;

            _init();
            // _init runs first so the button listener is attached before the worker can finish and
            // relabel the button.
            _startWorker();
        }

        private void _init()
        {
            _go.closeWhenCompletedCheckBox.setSelected(
                Support.getBooleanPreference( Support.getProfile(),
                                              "CloseWizMessagesWindow",
                                              false ) );

            _go.cancelCloseButton.addActionListener( this );
        }

        private void _startWorker()
        {
            final SCDialogSupport dialogSupport = _dialogSupport;
            final UtilityMessagesDialogPage me = this;

            _go.statusLabel.setText(
                Support.getString( "UTILITY_MESSAGES_DLG_SENE_WORKING" ) );
            
            // doUtil runs off the event thread. construct returns the Throwable it caught, or
            // null, and finished() reads that back with get().
            _worker = new SwingWorker( 1, false )
            {
                public Object construct()
                {
                    try
                    {                    
                        // This is written on the worker thread and later read in finished() and
                        // _closeDialog.
                        _wasSuccessful = _messageSource.doUtil( me );
                    }
                    catch( Throwable th )
                    {
                        return th;
                    }

                    return null;
                }

                public void finished()
                {
                    // After a cancel the dialog has already closed and been released, so nothing
                    // below may touch the page.
                    if( _wasCancelled )
                    {
                        return;
                    }

                    Throwable failure = (Throwable) get();
                    _timer.stop();
                    _go.pulseLabel.clear();

                    if( failure == null )
                    {
                        if( _wasSuccessful )
                        {
                            _go.statusLabel.setText(
                                Support.getString(
                                    "UTILITY_MESSAGES_DLG_SENT_COMPLETED" ) );
                        }
                        else
                        {
                            _go.statusLabel.setText(
                                Support.getString(
                                    "UTILITY_MESSAGES_DLG_SENT_FAILED" ) );
                        }
                    }
                    else
                    {
                        // Some throwables carry no message; toString then still gives at least the
                        // class name.
                        String msg = failure.getMessage();

                        _addMessage( ( msg != null ) ? msg :
                                                       failure.toString() );

                        // The base source returns an empty string here, which adds only a blank
                        // line after the error.
                        _addMessage( _messageSource.getFailureMessage() );

                        _go.statusLabel.setText(
                            Support.getString(
                                "UTILITY_MESSAGES_DLG_SENT_FAILED" ) );
                    }

                    // From here on, a close no longer cancels. The button reads Close and becomes
                    // the default button for Enter.
                    _hasCompleted = true;
                    _go.cancelCloseButton.setText(
                        Support.getString( "BTTN_CLOSE" ) );
                    dialogSupport.getJDialog().getRootPane().setDefaultButton(
                        _go.cancelCloseButton );

                    // The dialog auto-closes only on success, so failures stay open for the user
                    // to read.
                    if( _wasSuccessful &&
                        _go.closeWhenCompletedCheckBox.isSelected() )
                    {
                        _closeDialog();
                    }
                }
            };

            _worker.start();

            // The timer fires actionPerformed every 100 ms to advance the pulse image until
            // finished() or _cancel stops it.
            _timer = new javax.swing.Timer( 100, this );
            _timer.start();
        }

        /**
         * Adds a message to the text area.
         *
         * @param   message     The message to add.
         */
        public void _addMessage( String message )
        {
            _addMessage( message, true );
        }

        /**
         * Adds a message to the text area.
         *
         * @param   message     The message to add.
         * @param   addEndLine  If true then add an end line after message.
         */
        public void _addMessage( String message, boolean addEndLine )
        {
            final String value = message;
            final boolean add_nl = addEndLine;

            // Messages arrive on the worker thread, so appends are posted to the event thread;
            // invokeLater keeps them in arrival order.
            SwingUtilities.invokeLater( new Runnable()
            {
                public void run()
                {
                    try
                    {
                        // An append queued after the dialog was released fails here and is dropped
                        // by the catch-all.
                        _messagesTextArea.append( value );

                        if( add_nl ) _messagesTextArea.append( NEWLINE );
                    }
                    catch( Throwable th )
                    {
                    }
                }
            } );
        }

        /**
         * Invokes the next image for the pulse label.
         */
        private void _updatePulseLabel()
        {
            try
            {
                _go.pulseLabel.nextImage();
            }
            catch( Throwable th )
            {
            }
        }

        /**
         * Saves the settings for the "close when completed" check box.
         */
        private void _saveProfileSetting()
        {
            Support.setBooleanPreference( Support.getProfile(),
                                          "CloseWizMessagesWindow",
                                          _go.closeWhenCompletedCheckBox
                                              .isSelected() );
        }

        /**
         * Cancels the message source.
         */
        private synchronized void _cancel()
        {
            // This stops the pulse and sets the flag that finished() and nativeMessageReceived
            // check.
            _timer.stop();
            _wasCancelled = true;
        }

        /**
         * Releases resources used by this page.
         */
        public void releaseResources()
        {
            _go.cancelCloseButton.removeActionListener( this );
            _go = null;
            _worker = null;
            super.releaseResources();
        }

        /**
         * Invoked to handle actions.
         *
         * @param   actionEvent     The actionEvent.
         */
        public void actionPerformed( ActionEvent actionEvent )
        {
            Object source = actionEvent.getSource();
            
            // One listener serves both the pulse timer and the Cancel/Close button.
            if( source == _timer )
            {
                _updatePulseLabel();
            }
            else if( source == _go.cancelCloseButton )
            {
                _closeDialog();
            }
        }

        /**
         * Callback from the message source when a message is received. This
         * method is assumed to only be called by one thread at a time.
         *
         * @param   message     The message that was received.
         */
        public void messageReceived( String message )
        {
            messageReceived( message, true );
        }

        /**
         * Callback from the message source when a message is received. This
         * method is assumed to only be called by one thread at a
         * time.
         *
         * @param   message     The message that was received.
         * @param   addNewLine  If true then a newline is added after
         *                      the message.
         */
        public void messageReceived( String message, boolean addNewLine )
        {
            _addMessage( message, addNewLine );
            // Any output clears the first-command flag, so a later echoed command gets a leading
            // separator.
            _firstCmd = false;
        }

        /**
         * Callback from the message source when a message is received. This
         * method is assumed to only be called by one thread at a
         * time.
         *
         * @param   message     The message that was received.
         * @param   addNewLine  If true then a newline is added after
         *                      the message.
         * return   Receiver of messages deems it OK to continue processing.
         */
        public boolean nativeMessageReceived( String message, boolean addNewLine )
        {
            _addMessage( message, addNewLine );
            _firstCmd = false;
            // Returns false once the dialog is cancelled, telling the native caller to stop.
            return !_wasCancelled;
        }

        /**
         * Callback from the message source when a command is about to
         * execute.
         *
         * @param   command     The command to output.
         */
        public void echoCommand( String command )
        {
            // Only the very first command, before any output, has no leading separator. Two
            // commands A and B give: label, A, ----, ----, label, B, ----.
            if( _firstCmd )
            {
                _firstCmd = false;
            }
            else
            {
                _addMessage( "   ----------" );
            }
                        
            _addMessage(
                Support.getString(
                    "UTILITY_MESSAGES_DLG_SENT_COMMAND_LINE" ) );

            _addMessage( command );
            _addMessage( "   ----------" );
        }

// Variables declarations --------------------------------------------------

        private UtilityMessagesDialogPageGO _go;
        private SwingWorker _worker;
        private Timer _timer;

        private boolean _firstCmd = true;
        
    // End of Variables declarations -------------------------------------------
    }

// Constants ---------------------------------------------------------------

    /**
     * The newline character.
     */
    private static final String NEWLINE = "\n";
    
// Variables declarations -------------------------------------------------

    private UtilityMessagesSource _messageSource;
    private boolean _hasCompleted;
    private boolean _wasSuccessful;
    private boolean _wasCancelled;
    private UtilityMessagesDialogPage _page;

    private SQLAnyTextArea _messagesTextArea;
    
// End of Variables declarations ------------------------------------------

}
