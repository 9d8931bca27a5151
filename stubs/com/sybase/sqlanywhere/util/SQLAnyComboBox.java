// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyComboBox: a JComboBox with text
// look-up and a fixable preferred width.
package com.sybase.sqlanywhere.util;

import java.awt.Dimension;

import javax.swing.JComboBox;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SQLAnyComboBox extends JComboBox
{
    private int _preferredWidth = -1;

    public String getSelectedString()
    {
        Object item = getSelectedItem();
        return (item == null) ? null : item.toString();
    }

    // index of the first item whose text is text, or -1
    public int findItem(String text)
    {
        for (int i = 0, n = getItemCount(); i < n; i++) {
            Object item = getItemAt(i);
            if (item != null && item.toString().equals(text)) {
                return i;
            }
        }
        return -1;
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
