// Stand-in for the maker's com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController: a wizard
// page with a title, a description and the wizard image left of the page's panel; it chooses the
// proceed buttons (mask 0x20 Next, 0x40 Finish, 0x1000000 with Finish) and is refreshed when
// shown after setRefresh().
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class SQLAnyBaseWizardPageController extends SQLAnyBasePageController
{
    private Icon _icon;
    private String _title;
    private String _description;
    private int _proceedButtonMask;
    private boolean _needsRefresh = true;
    private JPanel _page;

    public SQLAnyBaseWizardPageController(SCDialogSupport dialogSupport, Icon icon, String title, String description)
    {
        this(dialogSupport, icon, title, description, 0x20);
    }

    public SQLAnyBaseWizardPageController(SCDialogSupport dialogSupport, Icon icon, String title, String description,
                                          int proceedButtonMask)
    {
        super(dialogSupport);
        _icon = icon;
        _title = title;
        _description = description;
        _proceedButtonMask = proceedButtonMask;
    }

    public JPanel getJPanel()
    {
        if (_page == null) {
            _page = new JPanel(new BorderLayout());
            if (_icon != null) {
                JLabel image = new JLabel(_icon);
                image.setVerticalAlignment(SwingConstants.TOP);
                image.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 0));
                _page.add(image, BorderLayout.WEST);
            }
            _page.add(_panel, BorderLayout.CENTER);
        }
        return _page;
    }

    public boolean isWizardPage()
    {
        return true;
    }

    public String getPageTitle()
    {
        return _title;
    }

    public String getPageDescription()
    {
        return getQuickWizardPageDescription();
    }

    public String getQuickWizardPageDescription()
    {
        return _description;
    }

    public int getProceedButtonMask()
    {
        return _proceedButtonMask;
    }

    public void setProceedButtonMask(int mask)
    {
        _proceedButtonMask = mask;
        _dialogSupport.updateButtons();
    }

    public void setRefresh()
    {
        _needsRefresh = true;
    }

    public boolean needsRefresh()
    {
        return _needsRefresh;
    }

    // re-reads what the page shows from the earlier pages; the subclasses do it
    public void refresh()
    {
    }

    public boolean onSetActive()
    {
        if (_needsRefresh) {
            _needsRefresh = false;
            refresh();
        }
        return super.onSetActive();
    }
}
