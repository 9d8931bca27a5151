// Stand-in for the maker's com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController: base of the
// plug-in's property sheets, wizards and dialogs; holds the dialog support and the page
// controllers the host's dialog shows, with overridable deploy/cancel hooks.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import javax.swing.JDialog;

public class SQLAnyBaseDialogController implements SCDialogController
{
    protected SCDialogSupport _dialogSupport;
    protected SCPageController[] _pageControllers;

    public SQLAnyBaseDialogController(SCDialogSupport dialogSupport, SCPageController[] pageControllers)
    {
        _dialogSupport = dialogSupport;
        _pageControllers = pageControllers;
    }

    public SCPageController[] getPageControllers()
    {
        return _pageControllers;
    }

    public JDialog getJDialog()
    {
        return _dialogSupport.getJDialog();
    }

    // 0-based number of the page shown first
    public int getInitialPageNumber()
    {
        return 0;
    }

    // called after every page deployed on OK/Finish; false keeps the dialog open
    public boolean deploy()
    {
        return true;
    }

    // the cancel hook; false keeps the dialog open
    public boolean cancel()
    {
        return true;
    }

    public boolean onCancel()
    {
        return cancel();
    }

    public void releaseResources()
    {
    }
}
