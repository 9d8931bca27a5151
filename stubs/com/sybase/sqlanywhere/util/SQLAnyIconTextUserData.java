// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyIconTextUserData: an icon-and-text
// cell value that also carries an object of the caller.
package com.sybase.sqlanywhere.util;

import javax.swing.Icon;

public class SQLAnyIconTextUserData extends SQLAnyIconTextData
{
    public Object userData;

    public SQLAnyIconTextUserData(Icon icon, String text, Object userData)
    {
        super(icon, text);
        this.userData = userData;
    }
}
