// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyList: a JList over its own list
// model, with its own scroll pane; SQLAnyIconTextData items are shown with their icon.
package com.sybase.sqlanywhere.util;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class SQLAnyList extends JList<Object>
{
    private final DefaultListModel<Object> _model = new DefaultListModel<Object>();
    private JScrollPane _scrollPane;

    public SQLAnyList()
    {
        setModel(_model);
        setCellRenderer(new IconTextListCellRenderer());
    }

    public void addItem(Object item)
    {
        _model.addElement(item);
    }

    public void removeItem(int index)
    {
        _model.remove(index);
    }

    public void clear()
    {
        _model.clear();
    }

    public int getItemCount()
    {
        return _model.size();
    }

    public Object getValueAt(int index)
    {
        return _model.get(index);
    }

    public String getTextAt(int index)
    {
        Object value = _model.get(index);
        return (value == null) ? null : value.toString();
    }

    // index of the first item whose text is text, or -1
    public int findItem(String text)
    {
        for (int i = 0, n = _model.size(); i < n; i++) {
            if (text.equals(getTextAt(i))) {
                return i;
            }
        }
        return -1;
    }

    public JScrollPane getScrollPane()
    {
        if (_scrollPane == null) {
            _scrollPane = new JScrollPane(this);
        }
        return _scrollPane;
    }

    static class IconTextListCellRenderer extends DefaultListCellRenderer
    {
        public Component getListCellRendererComponent(JList<?> list, Object value, int index,
                                                      boolean isSelected, boolean cellHasFocus)
        {
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            if (value instanceof SQLAnyIconTextData) {
                setIcon(((SQLAnyIconTextData) value).icon);
            }
            return this;
        }
    }
}
