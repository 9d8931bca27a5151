// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyTextArea: a JTextArea that comes
// with its own scroll pane.
package com.sybase.sqlanywhere.util;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class SQLAnyTextArea extends JTextArea
{
    private JScrollPane _scrollPane;

    public JScrollPane getScrollPane()
    {
        if (_scrollPane == null) {
            _scrollPane = new JScrollPane(this);
        }
        return _scrollPane;
    }
}
