// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyTextField: a JTextField whose
// preferred width can be fixed.
package com.sybase.sqlanywhere.util;

import java.awt.Dimension;

import javax.swing.JTextField;

public class SQLAnyTextField extends JTextField
{
    private int _preferredWidth = -1;

    public SQLAnyTextField()
    {
    }

    public SQLAnyTextField(int columns)
    {
        super(columns);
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
