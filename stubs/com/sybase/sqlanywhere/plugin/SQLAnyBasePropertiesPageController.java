// Stand-in for the maker's com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController: a tab
// of a property sheet.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;

public class SQLAnyBasePropertiesPageController extends SQLAnyBasePageController
{
    private String _tabTitle;

    public SQLAnyBasePropertiesPageController(SCDialogSupport dialogSupport, String tabTitle)
    {
        super(dialogSupport);
        _tabTitle = tabTitle;
    }

    public SQLAnyBasePropertiesPageController(SCDialogSupport dialogSupport, SQLAnyGridBagPanel panel, String tabTitle)
    {
        super(dialogSupport, panel);
        _tabTitle = tabTitle;
    }

    public String getPageTitle()
    {
        return _tabTitle;
    }

    // the page's Help button
    public void onHelp()
    {
        showHelp(true);
    }
}
