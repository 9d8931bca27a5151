// Stand-in for the maker's com.sybase.sqlanywhere.plugin.SQLAnyBaseItem: base of the plug-in's
// business objects. Keeps the name, the parent (a container or a details container) and the
// script source; implements the host's SCItem4 defaults, the standard clipboard commands, and
// tells the host (through SQLAnySupport) when an item is to be selected, redisplayed or removed.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCItem;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.viewer.TransferableItems;
import com.sybase.central.viewer.TransferableSCItem;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyScriptable;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

public class SQLAnyBaseItem implements SCItem4
{
    protected SQLAnyMenu _contextMenu;

    private String _displayName;
    private Object _parent;
    private SQLAnyScriptable _scriptable;

    public SQLAnyBaseItem(String name, SQLAnyBaseContainer parent)
    {
        this(name, parent, null);
    }

    public SQLAnyBaseItem(String name, SQLAnyBaseContainer parent, SQLAnyScriptable scriptable)
    {
        _displayName = name;
        _parent = parent;
        _scriptable = scriptable;
    }

    public SQLAnyBaseItem(String name, SQLAnyBaseDetailsContainer parent)
    {
        _displayName = name;
        _parent = parent;
    }

    // the container this item is in (for an item of a details container: that one's owner)
    SQLAnyBaseContainer getParentContainer()
    {
        return (_parent instanceof SQLAnyBaseDetailsContainer)
            ? ((SQLAnyBaseDetailsContainer) _parent).getOwner() : (SQLAnyBaseContainer) _parent;
    }

    public String getDisplayName()
    {
        return _displayName;
    }

    public void setDisplayName(String name)
    {
        _displayName = name;
    }

    // the text of a details-list column (heading id); 0 is the label
    public String getDisplayName(int column)
    {
        return (column == 0) ? getDisplayName() : "";
    }

    public Icon getImage(boolean open)
    {
        return null;
    }

    public Icon getImage()
    {
        return getImage(false);
    }

    public Icon getLargeImage()
    {
        return getImage(false);
    }

    public SCMenu getContextMenu(boolean mainMenu, Enumeration selected)
    {
        return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration selected)
    {
        return 0;
    }

    public int[] getEnabledContextCmdIds()
    {
        return null;
    }

    public void onCommand(JFrame frame, int id, Enumeration selected, int src)
    {
    }

    public SCItem4 getDuplicateItem()
    {
        return this;
    }

    public String getItemScript()
    {
        if (_scriptable == null) {
            return null;
        }
        try {
            return _scriptable.getScript();
        }
        catch (SQLAnyException e) {
            SQLAnySupport.showSQLAnyException(e);
            return null;
        }
    }

    public SQLAnyBaseItem getAncestor(Class cls)
    {
        for (SQLAnyBaseItem item = getParentContainer(); item != null; item = item.getParentContainer()) {
            if (cls.isInstance(item)) {
                return item;
            }
        }
        return null;
    }

    public void select()
    {
        select((byte) 1);
    }

    // where: 1 the tree, 2 the parent's list; the host shows a container in the tree and an item
    // in its parent's list
    public void select(byte where)
    {
        SCItem target = this;
        if (_parent instanceof SQLAnyBaseContainer) {
            SQLAnyBaseContainer parent = (SQLAnyBaseContainer) _parent;
            parent.open();
            target = parent.findListedItem(this);
        }
        if (target != null) {
            SQLAnySupport._viewerSupport.selectItem(_parent, target);
        }
    }

    public void redisplay()
    {
        SQLAnySupport._viewerSupport.itemChanged(this);
    }

    public void remove()
    {
        if (_parent instanceof SQLAnyBaseContainer) {
            ((SQLAnyBaseContainer) _parent).removeItem(this);
        }
        else if (_parent instanceof SQLAnyBaseDetailsContainer) {
            ((SQLAnyBaseDetailsContainer) _parent).removeItem(this);
        }
    }

    // Puts duplicates of the selected items on the host clipboard and their scripts on the
    // system clipboard.
    public void copyItems(JFrame frame, Enumeration selected)
    {
        TransferableItems items = new TransferableItems();
        StringBuilder script = new StringBuilder();
        for (Object o : _selection(selected)) {
            SCItem dup = (o instanceof SCItem4) ? ((SCItem4) o).getDuplicateItem() : (SCItem) o;
            if (dup == null) {
                continue;
            }
            items.addTransferable(new TransferableSCItem(dup));
            String s = (o instanceof SQLAnyBaseItem) ? ((SQLAnyBaseItem) o).getItemScript() : null;
            if (s != null) {
                script.append(s);
            }
        }
        try {
            SQLAnySupport._viewerSupport.getClipboard().setContents(items, null);
            if (script.length() > 0) {
                StringSelection text = new StringSelection(script.toString());
                Toolkit.getDefaultToolkit().getSystemClipboard().setContents(text, text);
            }
        }
        catch (IllegalStateException e) {
            SQLAnySupport.showDetailsError(frame, e, e.getLocalizedMessage());
        }
    }

    public void cutItems(JFrame frame, Enumeration selected)
    {
        ArrayList<Object> list = _selection(selected);
        copyItems(frame, Collections.enumeration(list));
        deleteItems(frame, list, false);
    }

    public void deleteItems(JFrame frame, Enumeration selected)
    {
        deleteItems(frame, _selection(selected), true);
    }

    // deletes the items from the database (after asking if confirm); the subclasses do it
    public void deleteItems(JFrame frame, ArrayList items, boolean confirm)
    {
    }

    // the selected items, or this item if nothing is selected
    private ArrayList<Object> _selection(Enumeration selected)
    {
        ArrayList<Object> list = new ArrayList<Object>();
        while (selected != null && selected.hasMoreElements()) {
            list.add(selected.nextElement());
        }
        if (list.isEmpty()) {
            list.add(this);
        }
        return list;
    }

    public void releaseResources()
    {
        _contextMenu = null;
        _scriptable = null;
    }
}
