// Stand-in for the maker's com.welredex.errorreporting.ExceptionHandlerClient: what the
// application tells the ExceptionHandler (the members the stand-in handler uses).
package com.welredex.errorreporting;

import javax.swing.JFrame;

public interface ExceptionHandlerClient
{
    boolean useGUI();
    String getApplicationInformation();
    String getDefaultFileName();
    JFrame getParent();
    String getDialogTitle();
    String getContactInformation();
}
