// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyCheckTable: a SQLAnyTable whose
// SQLAnyCheckIconTextUserData cells show a check box; clicking the box (or pressing space on
// the selected rows) toggles it, and check listeners are told.
package com.sybase.sqlanywhere.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class SQLAnyCheckTable extends SQLAnyTable
{
    private static final int CHECK_WIDTH = new JCheckBox().getPreferredSize().width;

    public SQLAnyCheckTable(SQLAnyTableColumnInfo[] columns)
    {
        super(columns);
        _init();
    }

    public SQLAnyCheckTable(String[] headers)
    {
        super(_columnInfos(headers));
        _init();
    }

    private static SQLAnyTableColumnInfo[] _columnInfos(String[] headers)
    {
        SQLAnyTableColumnInfo[] columns = new SQLAnyTableColumnInfo[headers.length];
        for (int i = 0; i < headers.length; i++) {
            columns[i] = new SQLAnyTableColumnInfo(headers[i], null);
        }
        return columns;
    }

    private void _init()
    {
        setDefaultRenderer(Object.class, new CheckTableCellRenderer());
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e)
            {
                int row = rowAtPoint(e.getPoint());
                int col = columnAtPoint(e.getPoint());
                if (row < 0 || col < 0 || !isEnabled()) {
                    return;
                }
                Rectangle cell = getCellRect(row, col, false);
                if (e.getX() - cell.x <= CHECK_WIDTH) {
                    _toggle(row, convertColumnIndexToModel(col));
                }
            }
        });
        getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), "toggleCheck");
        getActionMap().put("toggleCheck", new AbstractAction() {
            public void actionPerformed(ActionEvent e)
            {
                for (int row : getSelectedRows()) {
                    _toggle(row, 0);
                }
            }
        });
    }

    private SQLAnyCheckIconTextUserData _checkData(int row, int column)
    {
        Object value = getModel().getValueAt(row, column);
        return (value instanceof SQLAnyCheckIconTextUserData) ? (SQLAnyCheckIconTextUserData) value : null;
    }

    private void _toggle(int row, int column)
    {
        SQLAnyCheckIconTextUserData data = _checkData(row, column);
        if (data != null && data.enabled) {
            data.checked = !data.checked;
            _changed();
        }
    }

    private void _changed()
    {
        repaint();
        SQLAnyTableCheckEvent e = new SQLAnyTableCheckEvent(this);
        for (SQLAnyTableCheckListener l : listenerList.getListeners(SQLAnyTableCheckListener.class)) {
            l.valueChanged(e);
        }
    }

    public void addTableCheckListener(SQLAnyTableCheckListener l)
    {
        listenerList.add(SQLAnyTableCheckListener.class, l);
    }

    public void removeTableCheckListener(SQLAnyTableCheckListener l)
    {
        listenerList.remove(SQLAnyTableCheckListener.class, l);
    }

    public boolean isCheckedAt(int row, int column)
    {
        SQLAnyCheckIconTextUserData data = _checkData(row, column);
        return data != null && data.checked;
    }

    public boolean isRowChecked(int row)
    {
        return isCheckedAt(row, 0);
    }

    public void setRowChecked(int row, boolean checked)
    {
        SQLAnyCheckIconTextUserData data = _checkData(row, 0);
        if (data != null && data.checked != checked) {
            data.checked = checked;
            _changed();
        }
    }

    public void checkAllRows()
    {
        boolean changed = false;
        for (int row = 0, n = getModel().getRowCount(); row < n; row++) {
            SQLAnyCheckIconTextUserData data = _checkData(row, 0);
            if (data != null && data.enabled && !data.checked) {
                data.checked = true;
                changed = true;
            }
        }
        if (changed) {
            _changed();
        }
    }

    public int getCheckedRowCount()
    {
        int count = 0;
        for (int row = 0, n = getModel().getRowCount(); row < n; row++) {
            if (isRowChecked(row)) {
                count++;
            }
        }
        return count;
    }

    public void setColumnWidthToFit(int column)
    {
        TableColumn tc = getColumnModel().getColumn(column);
        int width = 0;
        TableCellRenderer hr = (getTableHeader() != null) ? getTableHeader().getDefaultRenderer() : null;
        if (hr != null && tc.getHeaderValue() != null) {
            width = hr.getTableCellRendererComponent(this, tc.getHeaderValue(), false, false, -1, column)
                      .getPreferredSize().width;
        }
        for (int row = 0, n = getRowCount(); row < n; row++) {
            Component c = prepareRenderer(getCellRenderer(row, column), row, column);
            width = Math.max(width, c.getPreferredSize().width + getIntercellSpacing().width);
        }
        tc.setPreferredWidth(width + 4);
    }

    class CheckTableCellRenderer extends IconTextTableCellRenderer
    {
        private final JPanel _panel = new JPanel(new BorderLayout());
        private final JCheckBox _checkBox = new JCheckBox();
        private final JLabel _label = new JLabel();

        CheckTableCellRenderer()
        {
            _checkBox.setOpaque(false);
            _label.setOpaque(false);
            _panel.add(_checkBox, BorderLayout.WEST);
            _panel.add(_label, BorderLayout.CENTER);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                       boolean hasFocus, int row, int column)
        {
            Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            if (!(value instanceof SQLAnyCheckIconTextUserData)) {
                return c;
            }
            SQLAnyCheckIconTextUserData data = (SQLAnyCheckIconTextUserData) value;
            _panel.setBackground(c.getBackground());
            _label.setForeground(c.getForeground());
            _label.setFont(c.getFont());
            _label.setIcon(data.icon);
            _label.setText(data.text);
            _checkBox.setSelected(data.checked);
            _checkBox.setEnabled(data.enabled && table.isEnabled());
            return _panel;
        }
    }
}
