// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyCheckIconTextUserData: a cell value
// shown as a check box (possibly disabled) followed by an icon and a text.
package com.sybase.sqlanywhere.util;

import javax.swing.Icon;

public class SQLAnyCheckIconTextUserData extends SQLAnyIconTextUserData
{
    public boolean checked;
    public boolean enabled;

    public SQLAnyCheckIconTextUserData(boolean checked, boolean enabled, Icon icon, String text, Object userData)
    {
        super(icon, text, userData);
        this.checked = checked;
        this.enabled = enabled;
    }
}
