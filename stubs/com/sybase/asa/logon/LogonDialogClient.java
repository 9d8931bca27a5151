// Stand-in for the maker's com.sybase.asa.logon.LogonDialogClient: called when OK is pressed in the
// logon dialog; returns true to close the dialog.
package com.sybase.asa.logon;

import javax.swing.JDialog;

public interface LogonDialogClient
{
    boolean handleOK( JDialog dialog, LogonSource source );
}
