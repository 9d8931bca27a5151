// Stand-in for the maker's com.sybase.central.DefaultSCTaskItem: a task with an id, a text and an icon.
package com.sybase.central;

import javax.swing.Icon;

public class DefaultSCTaskItem implements SCTaskItem {
    private int _id;
    private String _text;
    private Icon _icon;

    public DefaultSCTaskItem(int id, String text, Icon icon, Object unused) {
        _id = id;
        _text = text;
        _icon = icon;
    }

    public int getId() {
        return _id;
    }

    public String getText() {
        return _text;
    }

    public Icon getIcon() {
        return _icon;
    }
}
