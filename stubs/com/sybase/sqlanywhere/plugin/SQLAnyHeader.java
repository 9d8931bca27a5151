// Stand-in for the maker's com.sybase.sqlanywhere.plugin.SQLAnyHeader: a column heading of a
// details list (label, the id handed to SCItem.getDisplayName(int), width, tool tip).
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCHeader;

public class SQLAnyHeader implements SCHeader
{
    private String _text;
    private int _id;
    private int _width;
    private String _toolTip;
    private String _displayLabel;

    // name, alignment, mnemonicFocusable, mnemonic, the unused object and the mnemonic index
    // belong to the maker's sortable list; the host's list shows the label without mnemonic.
    public SQLAnyHeader(String text, int id, int width, String name, int alignment,
                        boolean mnemonicFocusable, String toolTip, char mnemonic, Object unused,
                        String displayLabel, int mnemonicIndex)
    {
        _text = text;
        _id = id;
        _width = width;
        _toolTip = toolTip;
        _displayLabel = displayLabel;
    }

    public String getDisplayLabel()
    {
        return (_displayLabel != null) ? _displayLabel : _text;
    }

    public int getId()
    {
        return _id;
    }

    public int getWidth()
    {
        return _width;
    }

    public String getToolTip()
    {
        return _toolTip;
    }
}
