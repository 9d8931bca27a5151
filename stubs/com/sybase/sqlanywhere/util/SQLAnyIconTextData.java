// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyIconTextData: the value of a list
// or table cell shown as an icon and a text.
package com.sybase.sqlanywhere.util;

import javax.swing.Icon;

public class SQLAnyIconTextData
{
    public Icon icon;
    public String text;

    public SQLAnyIconTextData(Icon icon, String text)
    {
        this.icon = icon;
        this.text = text;
    }

    public String toString()
    {
        return text;
    }
}
