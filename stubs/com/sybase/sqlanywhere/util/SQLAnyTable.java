// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyTable: a read-only JTable of rows
// of cell values (text, SQLAnyIconTextData, ...UserData), with column tool tips and its own
// scroll pane; user data can be read back from the cells.
package com.sybase.sqlanywhere.util;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

public class SQLAnyTable extends JTable
{
    private String[] _toolTips;
    private JScrollPane _scrollPane;

    public SQLAnyTable()
    {
        this(new SQLAnyTableColumnInfo[0]);
    }

    public SQLAnyTable(SQLAnyTableColumnInfo[] columns)
    {
        String[] headers = new String[columns.length];
        String[] toolTips = new String[columns.length];
        for (int i = 0; i < columns.length; i++) {
            headers[i] = columns[i].header;
            toolTips[i] = columns[i].toolTip;
        }
        setModel(new SQLAnyTableModel(headers, 0));
        setColumnToolTips(toolTips);
        setShowGrid(false);
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        setFillsViewportHeight(true);
        setDefaultRenderer(Object.class, new IconTextTableCellRenderer());
    }

    protected JTableHeader createDefaultTableHeader()
    {
        return new JTableHeader(columnModel) {
            public String getToolTipText(MouseEvent e)
            {
                int col = columnAtPoint(e.getPoint());
                if (_toolTips == null || col < 0) {
                    return null;
                }
                int modelCol = convertColumnIndexToModel(col);
                return (modelCol < _toolTips.length) ? _toolTips[modelCol] : null;
            }
        };
    }

    public void setColumnToolTips(String[] toolTips)
    {
        _toolTips = toolTips;
        if (getTableHeader() != null) {
            getTableHeader().setToolTipText("");
        }
    }

    public void setColumnWidths(int[] widths)
    {
        TableColumnModel cm = getColumnModel();
        for (int i = 0; i < widths.length && i < cm.getColumnCount(); i++) {
            cm.getColumn(i).setPreferredWidth(widths[i]);
        }
    }

    public void addRow(Object[] row)
    {
        ((DefaultTableModel) getModel()).addRow(row);
    }

    public void removeRow(int row)
    {
        ((DefaultTableModel) getModel()).removeRow(row);
    }

    public void clear()
    {
        ((DefaultTableModel) getModel()).setRowCount(0);
    }

    public String getTextAt(int row, int column)
    {
        Object value = getModel().getValueAt(row, column);
        return (value == null) ? null : value.toString();
    }

    public Object getUserDataAt(int row, int column)
    {
        Object value = getModel().getValueAt(row, column);
        if (value instanceof SQLAnyIconTextUserData) {
            return ((SQLAnyIconTextUserData) value).userData;
        }
        if (value instanceof SQLAnyTextUserData) {
            return ((SQLAnyTextUserData) value).userData;
        }
        return null;
    }

    // row whose first column has the text, or -1
    public int findRow(String text)
    {
        for (int i = 0, n = getModel().getRowCount(); i < n; i++) {
            if (text.equals(getTextAt(i, 0))) {
                return i;
            }
        }
        return -1;
    }

    public boolean isSelectionEmpty()
    {
        return getSelectionModel().isSelectionEmpty();
    }

    public void addListSelectionListener(ListSelectionListener l)
    {
        getSelectionModel().addListSelectionListener(l);
    }

    public void removeListSelectionListener(ListSelectionListener l)
    {
        getSelectionModel().removeListSelectionListener(l);
    }

    public JScrollPane getScrollPane()
    {
        if (_scrollPane == null) {
            _scrollPane = new JScrollPane(this);
        }
        return _scrollPane;
    }

    public void destroy()
    {
        clear();
        if (_scrollPane != null) {
            _scrollPane.setViewportView(null);
            _scrollPane = null;
        }
    }

    static class IconTextTableCellRenderer extends DefaultTableCellRenderer
    {
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                       boolean hasFocus, int row, int column)
        {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            setIcon((value instanceof SQLAnyIconTextData) ? ((SQLAnyIconTextData) value).icon : null);
            return this;
        }
    }
}
