// Stand-in for the maker's com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController: a
// wizard, whose pages are SQLAnyBaseWizardPageControllers.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

public class SQLAnyBaseWizardDialogController extends SQLAnyBaseDialogController
{
    public SQLAnyBaseWizardDialogController(SCDialogSupport dialogSupport, SCPageController[] pageControllers)
    {
        super(dialogSupport, pageControllers);
    }
}
