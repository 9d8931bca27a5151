// Stand-in for the maker's com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController: a
// property sheet (tabs, OK/Cancel/Apply) whose pages track whether they were modified.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

public class SQLAnyBasePropertiesDialogController extends SQLAnyBaseDialogController
{
    public SQLAnyBasePropertiesDialogController(SCDialogSupport dialogSupport, SCPageController[] pageControllers)
    {
        super(dialogSupport, pageControllers);
    }

    // marks every page unmodified (after the changes were applied)
    public void clearModified()
    {
        for (SCPageController page : _pageControllers) {
            if (page instanceof SQLAnyBasePageController) {
                ((SQLAnyBasePageController) page).setModified(false);
            }
        }
    }

    // refreshes the objects the sheet changed; the subclasses name them
    public void runRefreshCmds()
    {
    }
}
