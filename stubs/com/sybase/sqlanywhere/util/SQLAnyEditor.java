// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyEditor: a SQL text editor (a
// monospaced, word-wrapping text area) with its own scroll pane.
package com.sybase.sqlanywhere.util;

import java.awt.Font;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class SQLAnyEditor extends JTextArea
{
    private JScrollPane _scrollPane;

    public SQLAnyEditor()
    {
        setFont(new Font(Font.MONOSPACED, Font.PLAIN, getFont().getSize()));
        setLineWrap(true);
        setWrapStyleWord(true);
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
        if (_scrollPane != null) {
            _scrollPane.setViewportView(null);
            _scrollPane = null;
        }
    }
}
