// Stand-in for the maker's com.sybase.util.MacApplication: connects the macOS application
// menu's About, Preferences and Quit items to actions (through java.awt.Desktop).
package com.sybase.util;

import java.awt.Desktop;
import java.awt.event.ActionEvent;

import javax.swing.Action;

public class MacApplication
{
    private Desktop _desktop = Desktop.getDesktop();

    public void setAboutAction( Action action )
    {
        _desktop.setAboutHandler( e -> perform( action, "about" ) );
    }

    public void setPreferencesAction( Action action )
    {
        _desktop.setPreferencesHandler( e -> perform( action, "preferences" ) );
    }

    public void setQuitAction( Action action )
    {
        _desktop.setQuitHandler( ( e, response ) -> {
            // The action closes the application itself when the user confirms.
            perform( action, "quit" );
            response.cancelQuit();
        } );
    }

    private void perform( Action action, String command )
    {
        action.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, command ) );
    }
}
