package welredex.ultralite.plugin;

/**
 * A class that represents a source for messages that spawn from the
 * execution of a utility.
 */
abstract class UtilityMessagesSource
{
    /**
     * A constructor.
     *
     * @param   dialogID    The dialog title ID.
     */
    UtilityMessagesSource( String dialogID )
    {
        _dialogID = dialogID;
    }

    /**
     * Gets the dialog title.
     *
     * @return  Dialog title.
     */
    String getDialogTitle()
    {
        // _dialogID is a string-table key, not display text.
        return Support.getString( _dialogID );
    }

    /**
     * Gets the failure message.
     *
     * @return  The failure message.
     */
    String getFailureMessage()
    {
        // This text is appended after an exception's message. Subclasses may override it; the
        // default adds only a blank line.
        return "";
    }
    
    /**
     * The utility method.
     *
     * @param   page        The messages page.
     * @return  True if the utility finished successfully.
     */
    abstract boolean doUtil( Object page );

// Variables declarations --------------------------------------------------

    protected long _key;
    private String _dialogID;

// End of Variables declarations -------------------------------------------
        
}
