// Stand-in for the maker's com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton: a context or creation
// tool bar button (command id, icon, tool tip) that the host shows and sends as a command.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCToolBarButton;

import javax.swing.Icon;

public class SQLAnyToolBarButton implements SCToolBarButton
{
    private int _id;
    private Icon _icon;
    private String _toolTip;
    private boolean _enabled = true;

    public SQLAnyToolBarButton(int id, Icon icon, String toolTip)
    {
        _id = id;
        _icon = icon;
        _toolTip = toolTip;
    }

    public int getId()
    {
        return _id;
    }

    public Icon getIcon()
    {
        return _icon;
    }

    public String getToolTipText()
    {
        return _toolTip;
    }

    public boolean isEnabled()
    {
        return _enabled;
    }

    public void setEnabled(boolean enabled)
    {
        _enabled = enabled;
    }

    public void releaseResources()
    {
        _icon = null;
    }
}
