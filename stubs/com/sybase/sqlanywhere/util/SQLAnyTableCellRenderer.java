// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyTableCellRenderer: renders cells
// the way the table's standard renderer for the given class does (check box for Boolean,
// right-aligned for Number, text otherwise).
package com.sybase.sqlanywhere.util;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class SQLAnyTableCellRenderer implements TableCellRenderer
{
    private final TableCellRenderer _delegate;

    public SQLAnyTableCellRenderer(JTable table, Class<?> cls)
    {
        _delegate = table.getDefaultRenderer(cls);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                   boolean hasFocus, int row, int column)
    {
        return _delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
