// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel: a grid bag
// panel framed by a titled border.
package com.sybase.sqlanywhere.util;

import javax.swing.BorderFactory;

public class SQLAnyGroupBoxGridBagPanel extends SQLAnyGridBagPanel
{
    public SQLAnyGroupBoxGridBagPanel(String title)
    {
        setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(title),
                                                     BorderFactory.createEmptyBorder(4, 6, 6, 6)));
    }
}
