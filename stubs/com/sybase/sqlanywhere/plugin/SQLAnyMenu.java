// Stand-in for the maker's com.sybase.sqlanywhere.plugin.SQLAnyMenu: an ordered list of menu
// items; with an icon and a text it is a sub-menu when added to another menu.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuItem;

import java.util.ArrayList;

import javax.swing.Icon;

public class SQLAnyMenu extends SQLAnyMenuItem implements SCMenu
{
    private final ArrayList<SCMenuItem> _items = new ArrayList<SCMenuItem>();

    public SQLAnyMenu()
    {
    }

    public SQLAnyMenu(Icon icon, String text)
    {
        super(0, icon, text, null);
    }

    public void addItem(SCMenuItem item)
    {
        _items.add(item);
    }

    public SCMenuItem[] getItems()
    {
        return _items.toArray(new SCMenuItem[_items.size()]);
    }
}
