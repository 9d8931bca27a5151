// Stand-in for the maker's com.sybase.sqlanywhere.plugin.SQLAnyBasePageController: one page of a
// host dialog. Holds the page's grid bag panel and the button state the host reads (OK enabled,
// modified, Next/Finish enabled and mask), and provides the hooks the host calls.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class SQLAnyBasePageController implements SCPageController
{
    protected SQLAnyGridBagPanel _panel;
    protected SCDialogSupport _dialogSupport;

    private boolean _okButtonEnabled = true;
    private boolean _proceedButtonsEnabled = true;
    private boolean _modified;

    public SQLAnyBasePageController(SCDialogSupport dialogSupport)
    {
        this(dialogSupport, new SQLAnyGridBagPanel());
    }

    public SQLAnyBasePageController(SCDialogSupport dialogSupport, SQLAnyGridBagPanel panel)
    {
        _dialogSupport = dialogSupport;
        _panel = panel;
    }

    public JDialog getJDialog()
    {
        return _dialogSupport.getJDialog();
    }

    public JPanel getJPanel()
    {
        return _panel;
    }

    public String getPageTitle()
    {
        return null;
    }

    public String getPageDescription()
    {
        return null;
    }

    public boolean isWizardPage()
    {
        return false;
    }

    public int getProceedButtonMask()
    {
        return 0;
    }

    public boolean isProceedButtonsEnabled()
    {
        return _proceedButtonsEnabled;
    }

    public void setProceedButtonsEnabled(boolean enabled)
    {
        _proceedButtonsEnabled = enabled;
        _dialogSupport.updateButtons();
    }

    public boolean isOkButtonEnabled()
    {
        return _okButtonEnabled;
    }

    public void setOkButtonEnabled(boolean enabled)
    {
        _okButtonEnabled = enabled;
        _dialogSupport.updateButtons();
    }

    public boolean isModified()
    {
        return _modified;
    }

    public void setModified(boolean modified)
    {
        _modified = modified;
        _dialogSupport.updateButtons();
    }

    // --- hooks

    public void onInitDialog()
    {
    }

    // the page is about to be shown
    public boolean onSetActive()
    {
        enableComponents();
        return true;
    }

    // enables the page's components and buttons from its state
    public void enableComponents()
    {
    }

    public boolean verify()
    {
        return true;
    }

    public boolean deploy()
    {
        return true;
    }

    // 0: go to the next page, -1: stay, n > 0: go to the page with 1-based number n
    public int onWizardNext()
    {
        return verify() ? 0 : -1;
    }

    public boolean onWizardFinish()
    {
        return verify();
    }

    public void showHelp(boolean modal)
    {
    }

    public void releaseResources()
    {
    }
}
