// Stand-in for the maker's com.sybase.sqlanywhere.plugin.SQLAnyResultSetPanel: a details tab showing
// a ResultSetTable. The subclass supplies the table client and opens/closes the query; the panel
// opens it while the tab is shown and completes edits before the tab is left.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCItem;
import com.sybase.central.SCViewerManager;
import com.sybase.resultSetTable.ResultSetTable;
import com.sybase.resultSetTable.ResultSetTableClient;
import com.sybase.resultSetTable.ResultSetTableEvent;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.RowSorter;

public abstract class SQLAnyResultSetPanel extends JPanel implements SCDetailsPanel4
{
    protected ResultSetTable _table;
    protected SCViewerManager _viewerManager;
    protected boolean _isDestroyed;

    private String _panelName;
    private SCDetailsContainer _detailsContainer;

    public SQLAnyResultSetPanel(String tabName)
    {
        super(new BorderLayout());
        _panelName = tabName;
    }

    public abstract ResultSetTableClient getResultSetTableClient();

    // sets up _table (e.g. its font)
    public abstract void initTable();

    // viewerIsIntegrated: the panel is part of another tool's viewer (never here)
    public abstract void addListeners(boolean viewerIsIntegrated);

    public abstract void removeListeners(boolean viewerIsIntegrated);

    public abstract void openQuery(RowSorter.SortKey sortKey, boolean checkUnsavedChanges);

    public abstract void closeQuery();

    public abstract boolean isEditable();

    // operation: 0 insert, 1 delete, 2 update, 3 cancel; true to go ahead
    public abstract boolean confirmOperation(int operation);

    public abstract boolean handleException(ResultSetTableEvent e);

    public void destroy()
    {
        if (_isDestroyed) {
            return;
        }
        if (_table != null) {
            closeQuery();
            removeListeners(false);
            remove(_table);
            _table = null;
        }
        _isDestroyed = true;
    }

    // --- SCDetailsPanel4

    public void setViewerManager(SCViewerManager viewerManager)
    {
        _viewerManager = viewerManager;
    }

    public void onOpen(SCContainer container)
    {
        if (_table == null && !_isDestroyed) {
            _table = new ResultSetTable(getResultSetTableClient(), this::handleException);
            add(_table, BorderLayout.CENTER);
            initTable();
        }
    }

    // Only the shown panel is registered with the plug-in, which closes and reopens its query
    // around a change of the table.
    public void onSetActive()
    {
        addListeners(false);
        openQuery(null, true);
    }

    public void onKillActive()
    {
        closeQuery();
        removeListeners(false);
    }

    public boolean onKillActiveNotification()
    {
        return _table == null || _table.completeEditing();
    }

    public String getPanelName()
    {
        return _panelName;
    }

    public void refresh()
    {
        closeQuery();
        openQuery(null, true);
    }

    public JComponent getJComponent()
    {
        return this;
    }

    public SCDetailsContainer getSCDetailsContainer()
    {
        return _detailsContainer;
    }

    public void setSCDetailsContainer(SCDetailsContainer detailsContainer)
    {
        _detailsContainer = detailsContainer;
    }

    // the rows are not host items
    public void redisplayItem(SCItem item)
    {
    }

    public void addItem(SCItem item)
    {
    }

    public void deleteItem(SCItem item)
    {
    }
}
