// Stand-in for Sybase Central's details list: a details tab showing the items of a container (or of
// the details container set on it) as a table with the container's headings; selection, double-click
// and right-click go to the host.
package com.sybase.central.host;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCHeader;
import com.sybase.central.SCItem;
import com.sybase.central.SCViewerManager;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

class ListPanel extends AbstractTableModel implements SCDetailsPanel4 {
    private SybaseCentral _host;
    private String _name;
    private SCContainer _container;
    private SCDetailsContainer _detailsContainer;
    private SCViewerManager _viewerManager;
    private SCHeader[] _headers = new SCHeader[0];
    private List<SCItem> _items = new ArrayList<SCItem>();
    private JTable _table;
    private JScrollPane _scrollPane;

    ListPanel(SybaseCentral host, String name) {
        _host = host;
        _name = name;
        _table = new JTable(this);
        _table.setAutoCreateRowSorter(true);
        _table.setShowGrid(false);
        _table.setFillsViewportHeight(true);
        _table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        _table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, boolean focus, int row, int col) {
                super.getTableCellRendererComponent(t, value, selected, false, row, col);
                setIcon(col == 0 ? _items.get(t.convertRowIndexToModel(row)).getImage(false) : null);
                return this;
            }
        });
        _table.getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting())
                publishSelection();
        });
        _table.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                popup(e);
            }

            public void mouseReleased(MouseEvent e) {
                popup(e);
            }

            public void mouseClicked(MouseEvent e) {
                int row = _table.rowAtPoint(e.getPoint());
                if (e.getClickCount() == 2 && row >= 0 && e.getButton() == MouseEvent.BUTTON1)
                    _host.defaultAction(_items.get(_table.convertRowIndexToModel(row)));
            }
        });
        _scrollPane = new JScrollPane(_table);
    }

    private void popup(MouseEvent e) {
        if (!e.isPopupTrigger())
            return;
        int row = _table.rowAtPoint(e.getPoint());
        if (row >= 0 && !_table.isRowSelected(row))
            _table.setRowSelectionInterval(row, row);
        _table.requestFocusInWindow();
        JMenuItem[] items = _viewerManager.buildContextMenuItems();
        if (items == null)
            return;
        JPopupMenu menu = new JPopupMenu();
        for (JMenuItem item : items) {
            if (item == null)
                menu.addSeparator();
            else
                menu.add(item);
        }
        menu.show(_table, e.getX(), e.getY());
    }

    private void publishSelection() {
        if (_viewerManager == null)
            return;
        int[] rows = _table.getSelectedRows();
        SCItem[] selected = new SCItem[rows.length];
        for (int i = 0; i < rows.length; i++)
            selected[i] = _items.get(_table.convertRowIndexToModel(rows[i]));
        _viewerManager.setSelectedDetailsItems(rows.length == 0 ? null : selected);
    }

    private void reload() {
        Enumeration items;
        if (_detailsContainer != null) {
            _detailsContainer.open();
            _headers = _detailsContainer.getHeaders();
            items = _detailsContainer.getItems();
        } else if (_container != null) {
            _container.open();
            _headers = _container.getHeaders();
            items = _container.getItems();
        } else {
            items = Collections.emptyEnumeration();
        }
        if (_headers == null)
            _headers = new SCHeader[0];
        _items.clear();
        while (items.hasMoreElements())
            _items.add((SCItem) items.nextElement());
        fireTableStructureChanged();
        for (int i = 0; i < _headers.length; i++) {
            _table.getColumnModel().getColumn(i).setPreferredWidth(_headers[i].getWidth());
        }
    }

    // Selects the row of the item; false when the list doesn't show it.
    boolean selectItem(SCItem item) {
        int row = _items.indexOf(item);
        if (row < 0)
            return false;
        row = _table.convertRowIndexToView(row);
        _table.setRowSelectionInterval(row, row);
        _table.scrollRectToVisible(_table.getCellRect(row, 0, true));
        _table.requestFocusInWindow();
        return true;
    }

    // AbstractTableModel.

    public int getRowCount() {
        return _items.size();
    }

    public int getColumnCount() {
        return Math.max(1, _headers.length);
    }

    public String getColumnName(int col) {
        return _headers.length == 0 ? "Name" : _headers[col].getDisplayLabel();
    }

    public Object getValueAt(int row, int col) {
        SCItem item = _items.get(row);
        return _headers.length == 0 ? item.getDisplayName() : item.getDisplayName(_headers[col].getId());
    }

    // SCDetailsPanel4.

    public void setViewerManager(SCViewerManager viewerManager) {
        _viewerManager = viewerManager;
    }

    public void onSetActive() {
        reload();
        publishSelection();
    }

    /**
     * Empty in this stub: the list keeps its rows and selection when it is left, and they are
     * reloaded the next time it becomes active.
     */
    public void onKillActive() {
    }

    public void onOpen(SCContainer container) {
        _container = container;
        _items.clear();
        fireTableDataChanged();
    }

    public String getPanelName() {
        return _name;
    }

    public void refresh() {
        reload();
    }

    public JComponent getJComponent() {
        return _scrollPane;
    }

    public void redisplayItem(SCItem item) {
        int row = _items.indexOf(item);
        if (row >= 0)
            fireTableRowsUpdated(row, row);
    }

    public void addItem(SCItem item) {
        if (_items.contains(item))
            return;
        _items.add(item);
        fireTableRowsInserted(_items.size() - 1, _items.size() - 1);
    }

    public void deleteItem(SCItem item) {
        int row = _items.indexOf(item);
        if (row < 0)
            return;
        _items.remove(row);
        fireTableRowsDeleted(row, row);
    }

    /**
     * Fixed at true in this stub, so a list panel never stops the host from switching its tab or
     * tree selection away.
     */
    public boolean onKillActiveNotification() {
        return true;
    }

    public SCDetailsContainer getSCDetailsContainer() {
        return _detailsContainer;
    }

    public void setSCDetailsContainer(SCDetailsContainer detailsContainer) {
        _detailsContainer = detailsContainer;
    }
}
