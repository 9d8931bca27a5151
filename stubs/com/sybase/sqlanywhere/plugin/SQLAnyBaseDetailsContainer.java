// Stand-in for the maker's com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer: the object
// behind a details tab of a container (e.g. a table's constraints). Holds the listed items and
// headings and implements the host's SCDetailsContainer; by default menus and commands are the
// owning container's.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCHeader;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

import javax.swing.JFrame;

public class SQLAnyBaseDetailsContainer implements SCDetailsContainer
{
    protected SQLAnyMenu _creationMenu;
    protected SCToolBarButton[] _creationToolBar;

    private String _displayName;
    private SQLAnyBaseContainer _owner;
    private final ArrayList<SCItem> _items = new ArrayList<SCItem>();
    private SCHeader[] _headers;
    private boolean _opened;
    private long _timestamp;

    public SQLAnyBaseDetailsContainer(String name, SQLAnyBaseContainer owner)
    {
        _displayName = name;
        _owner = owner;
    }

    SQLAnyBaseContainer getOwner()
    {
        return _owner;
    }

    // the headings with the given ids, in that order (all of them if ids is null)
    static SCHeader[] orderHeaders(SQLAnyHeader[] headers, int[] ids)
    {
        if (headers == null || ids == null) {
            return headers;
        }
        ArrayList<SCHeader> list = new ArrayList<SCHeader>();
        for (int id : ids) {
            for (SQLAnyHeader h : headers) {
                if (h.getId() == id) {
                    list.add(h);
                    break;
                }
            }
        }
        return list.toArray(new SCHeader[list.size()]);
    }

    public String getDisplayName()
    {
        return _displayName;
    }

    public void setDisplayName(String name)
    {
        _displayName = name;
    }

    // prefix of the profile keys of the maker's list settings; the host's list keeps none
    public void setProfileKeyPrefix(String prefix)
    {
    }

    public void setHeadingInfo(SQLAnyHeader[] headers, int[] columns, int sortColumn)
    {
        _headers = orderHeaders(headers, columns);
    }

    public SCHeader[] getHeaders()
    {
        return _headers;
    }

    public boolean open()
    {
        if (isOpened()) {
            return true;
        }
        try {
            populate();
            return true;
        }
        catch (SQLAnyException e) {
            SQLAnySupport.showSQLAnyException(e);
            return false;
        }
    }

    public void populate() throws SQLAnyException
    {
        setOpened(true);
    }

    public boolean isOpened()
    {
        return _opened;
    }

    public void setOpened(boolean opened)
    {
        _opened = opened;
    }

    public void setTimestamp()
    {
        _timestamp = SQLAnyBaseContainer.nextTimestamp();
    }

    public long getTimestamp()
    {
        return _timestamp;
    }

    public void addItem(SCItem item)
    {
        _items.add(item);
    }

    void removeItem(SCItem item)
    {
        if (_items.remove(item)) {
            SQLAnySupport._viewerSupport.itemRemoved(this, item);
        }
    }

    public void clearItems()
    {
        _items.clear();
    }

    public Enumeration getItems()
    {
        return Collections.enumeration(new ArrayList<SCItem>(_items));
    }

    // re-reads the items
    public void refresh()
    {
        clearItems();
        setOpened(false);
        SQLAnySupport._viewerSupport.containerChanged(this);
    }

    public boolean selectListItem(String displayName)
    {
        if (!open()) {
            return false;
        }
        for (SCItem item : _items) {
            if (displayName.equals(item.getDisplayName())) {
                SQLAnySupport._viewerSupport.selectItem(this, item);
                return true;
            }
        }
        return false;
    }

    public boolean onNotify(JFrame frame, int code, Enumeration selected, int sender)
    {
        return false;
    }

    public SCMenu getContextMenu(boolean mainMenu, Enumeration selected)
    {
        return (_owner != null) ? _owner.getContextMenu(mainMenu, selected) : null;
    }

    public SCMenu getCreationMenu()
    {
        return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons()
    {
        return _creationToolBar;
    }

    public SCToolBarButton[] getContextToolBarButtons()
    {
        return null;
    }

    public int[] getEnabledContextCmdIds()
    {
        return null;
    }

    public void onCommand(JFrame frame, int id, Enumeration selected, int src)
    {
        if (_owner != null) {
            _owner.onCommand(frame, id, selected, src);
        }
    }

    public void releaseResources()
    {
        _items.clear();
        _creationMenu = null;
        _creationToolBar = null;
        _owner = null;
    }
}
