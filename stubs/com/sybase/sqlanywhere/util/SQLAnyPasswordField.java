// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyPasswordField: a JPasswordField
// that returns its password as a String.
package com.sybase.sqlanywhere.util;

import java.awt.Dimension;

import javax.swing.JPasswordField;

public class SQLAnyPasswordField extends JPasswordField
{
    private int _preferredWidth = -1;

    public String getPasswordString()
    {
        return new String(getPassword());
    }

    public void setPreferredWidth(int width)
    {
        _preferredWidth = width;
        revalidate();
    }

    public Dimension getPreferredSize()
    {
        Dimension d = super.getPreferredSize();
        if (_preferredWidth >= 0) {
            d.width = _preferredWidth;
        }
        return d;
    }
}
