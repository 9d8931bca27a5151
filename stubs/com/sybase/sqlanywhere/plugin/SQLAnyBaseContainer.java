// Stand-in for the maker's com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer: base of the
// plug-in's folders. Holds the children (filled by populate() on the first open()), the list
// headings, menus, tool bar and details panels; implements the host's SCContainer5, the look-ups,
// selection, refresh and paste support, and tells the host about added, removed and changed
// children.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCContainer;
import com.sybase.central.SCContainer5;
import com.sybase.central.SCHeader;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.viewer.TransferableItems;
import com.sybase.central.viewer.TransferableSCItem;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyScriptable;

import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicLong;

import javax.swing.JFrame;

public class SQLAnyBaseContainer extends SQLAnyBaseItem implements SCContainer5
{
    private static final AtomicLong _clock = new AtomicLong();

    protected int _attribs;
    protected SQLAnyMenu _creationMenu;
    protected SCToolBarButton[] _creationToolBar;
    protected Object[] _detailsPanels;

    private final boolean _hasChildFolders;
    private final ArrayList<SCItem> _items = new ArrayList<SCItem>();
    private SCHeader[] _headers;
    private boolean _opened;
    private long _timestamp;
    private int _sortingType;

    public SQLAnyBaseContainer(String name, boolean hasChildFolders, SQLAnyBaseContainer parent)
    {
        this(name, hasChildFolders, parent, null);
    }

    public SQLAnyBaseContainer(String name, boolean hasChildFolders, SQLAnyBaseContainer parent,
                               SQLAnyScriptable scriptable)
    {
        super(name, parent, scriptable);
        _hasChildFolders = hasChildFolders;
    }

    // --- headings

    public void setHeadingInfo(SQLAnyHeader[] headers)
    {
        setHeadingInfo(headers, null, 0);
    }

    public void setHeadingInfo(SQLAnyHeader[] headers, int[] columns)
    {
        setHeadingInfo(headers, columns, 0);
    }

    // columns: the heading ids in display order; sortColumn is the initial sort column of the
    // maker's sortable list (the host lists the children in their order)
    public void setHeadingInfo(SQLAnyHeader[] headers, int[] columns, int sortColumn)
    {
        _headers = SQLAnyBaseDetailsContainer.orderHeaders(headers, columns);
    }

    public SCHeader[] getHeaders()
    {
        return _headers;
    }

    // --- children

    public boolean hasChildContainers()
    {
        return _hasChildFolders;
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

    // fills the children; the subclasses add them
    public void populate() throws SQLAnyException
    {
        setOpened(true);
    }

    // Forgets the children (closing the opened sub-folders first) and the details panels; the
    // next open() populates again.
    public void close()
    {
        for (SCItem item : new ArrayList<SCItem>(_items)) {
            if (item instanceof SQLAnyBaseContainer && ((SQLAnyBaseContainer) item).isOpened()) {
                ((SQLAnyBaseContainer) item).close();
            }
        }
        clearItems();
        _detailsPanels = null;
        setOpened(false);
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
        _timestamp = nextTimestamp();
    }

    // strictly increasing, so that timestamps of different containers can be compared
    static long nextTimestamp()
    {
        return _clock.incrementAndGet();
    }

    public long getTimestamp()
    {
        return _timestamp;
    }

    // rank of this folder among its sibling folders (children are placed by rank, then by name)
    public void setSortingType(int sortingType)
    {
        _sortingType = sortingType;
    }

    public void addItem(SCItem item)
    {
        _items.add(item);
    }

    // an item created after populate(): placed by rank and name and, if notify, shown by the host
    public void addItem(SCItem item, boolean notify)
    {
        addItem(item, notify, false);
    }

    public void addItem(SCItem item, boolean notify, boolean select)
    {
        int i = 0;
        while (i < _items.size() && _compare(_items.get(i), item) <= 0) {
            i++;
        }
        _items.add(i, item);
        if (notify) {
            SQLAnySupport._viewerSupport.itemAdded(this, item, select);
        }
    }

    private static int _compare(SCItem a, SCItem b)
    {
        int ra = (a instanceof SQLAnyBaseContainer) ? ((SQLAnyBaseContainer) a)._sortingType : 0;
        int rb = (b instanceof SQLAnyBaseContainer) ? ((SQLAnyBaseContainer) b)._sortingType : 0;
        if (ra != rb) {
            return (ra < rb) ? -1 : 1;
        }
        return String.valueOf(a.getDisplayName()).compareToIgnoreCase(String.valueOf(b.getDisplayName()));
    }

    public void removeItem(SCItem item)
    {
        if (_items.remove(item)) {
            SQLAnySupport._viewerSupport.itemRemoved(this, item);
        }
    }

    public void redisplayItem(SCItem item)
    {
        SQLAnySupport._viewerSupport.itemChanged(item);
    }

    public void clearItems()
    {
        _items.clear();
    }

    public Enumeration getItems()
    {
        return Collections.enumeration(new ArrayList<SCItem>(_items));
    }

    // kind 1: the child folders, 2: the other children; populates first
    public Iterator getItems(int kind) throws SQLAnyException
    {
        if (!isOpened()) {
            populate();
        }
        ArrayList<SCItem> list = new ArrayList<SCItem>();
        for (SCItem item : _items) {
            if ((item instanceof SCContainer) == (kind == 1)) {
                list.add(item);
            }
        }
        return list.iterator();
    }

    // the child with this display name (populates first), or null
    public SCItem getItem(String displayName) throws SQLAnyException
    {
        if (!isOpened()) {
            populate();
        }
        return findItem(displayName);
    }

    // the child with this display name, in any case, among the current children, or null
    public SCItem findItem(String displayName)
    {
        for (SCItem item : _items) {
            if (displayName.equalsIgnoreCase(item.getDisplayName())) {
                return item;
            }
        }
        return null;
    }

    // item itself if it is a child, else the child of the same name (item may stem from an
    // earlier populate())
    SCItem findListedItem(SCItem item)
    {
        return _items.contains(item) ? item : findItem(item.getDisplayName());
    }

    // --- navigation

    public void expand()
    {
        if (open()) {
            SQLAnySupport._viewerSupport.expandContainer(this);
        }
    }

    public boolean selectTreeItem(String displayName) throws SQLAnyException
    {
        SCItem item = getItem(displayName);
        if (item == null) {
            return false;
        }
        SQLAnySupport._viewerSupport.selectItem(this, item);
        return true;
    }

    public boolean selectListItem(SCItem item)
    {
        if (!open()) {
            return false;
        }
        SCItem target = findListedItem(item);
        if (target == null) {
            return false;
        }
        SQLAnySupport._viewerSupport.selectItem(this, target);
        return true;
    }

    // re-reads the children and rebuilds the details panels
    public void refresh()
    {
        close();
        SQLAnySupport._viewerSupport.containerChanged(this);
    }

    // the display names from the top-level container down to this one, joined by '/'
    public String getFullDisplayName()
    {
        SQLAnyBaseContainer parent = getParentContainer();
        return (parent == null) ? getDisplayName() : parent.getFullDisplayName() + '/' + getDisplayName();
    }

    // name + suffix, numbered from first + 1 on if a child of that name exists
    public String generateCopyName(int first, String name, String suffix)
    {
        open();
        String candidate = name + suffix;
        for (int n = first + 1; findItem(candidate) != null; n++) {
            candidate = name + suffix + n;
        }
        return candidate;
    }

    // --- SCContainer defaults

    public Object[] getDetailsPanels(JFrame frame)
    {
        return _detailsPanels;
    }

    public SCTaskList[] getSCTaskLists()
    {
        return null;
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

    public boolean onNotify(JFrame frame, int code, Enumeration selected, int sender)
    {
        return false;
    }

    // --- paste

    // pastes child (an object from the clipboard) into this container; ref gets the new child
    public boolean pasteItem(JFrame frame, Object child, ObjectRef ref)
    {
        return false;
    }

    public boolean arePastable(Enumeration selected, String[] classNames)
    {
        try {
            for (SCItem item : _clipboardItems()) {
                if (_isOfClass(item.getClass(), classNames)) {
                    return true;
                }
            }
        }
        catch (SQLAnyException e) {
            // nothing readable on the clipboard
        }
        return false;
    }

    public int addPasteToMask(int mask, Enumeration selected, String[] classNames)
    {
        return arePastable(selected, classNames) ? (mask | 0x10) : mask;
    }

    // pastes each clipboard item of one of the classes (or interfaces) named
    public void pasteItems(JFrame frame, Enumeration selected, String[] classNames) throws SQLAnyException
    {
        for (SCItem item : _clipboardItems()) {
            if (_isOfClass(item.getClass(), classNames)) {
                pasteItem(frame, item, new ObjectRef());
            }
        }
    }

    private static List<SCItem> _clipboardItems() throws SQLAnyException
    {
        ArrayList<SCItem> list = new ArrayList<SCItem>();
        try {
            Transferable contents = SQLAnySupport._viewerSupport.getClipboard().getContents(null);
            if (contents == null || !contents.isDataFlavorSupported(TransferableItems.TransferableItemsFlavor)) {
                return list;
            }
            for (Object t : (Vector) contents.getTransferData(TransferableItems.TransferableItemsFlavor)) {
                if (t instanceof TransferableSCItem) {
                    list.add(((TransferableSCItem) t).getSCItem());
                }
            }
        }
        catch (UnsupportedFlavorException | IOException | IllegalStateException e) {
            throw new SQLAnyException(e.getLocalizedMessage(), e);
        }
        return list;
    }

    private static boolean _isOfClass(Class<?> cls, String[] classNames)
    {
        if (cls == null) {
            return false;
        }
        for (String name : classNames) {
            if (name.equals(cls.getName())) {
                return true;
            }
        }
        for (Class<?> i : cls.getInterfaces()) {
            if (_isOfClass(i, classNames)) {
                return true;
            }
        }
        return _isOfClass(cls.getSuperclass(), classNames);
    }

    public void releaseResources()
    {
        _items.clear();
        _creationMenu = null;
        _creationToolBar = null;
        _detailsPanels = null;
        super.releaseResources();
    }
}
