// Stand-in for the maker's com.sybase.sqlanywhere.plugin.SQLAnyMenuItem: a menu command (id, icon,
// text with an embedded mnemonic, status-bar hint, accelerator) or, without arguments, a separator.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCMenuItem;

import javax.swing.Icon;
import javax.swing.KeyStroke;

public class SQLAnyMenuItem implements SCMenuItem
{
    private int _id;
    private Icon _icon;
    private String _text;
    private String _hint;
    private KeyStroke _keyStroke;
    private boolean _enabled = true;

    public SQLAnyMenuItem()
    {
    }

    public SQLAnyMenuItem(int id, String text, String hint)
    {
        this(id, null, text, hint, null);
    }

    public SQLAnyMenuItem(int id, Icon icon, String text, String hint)
    {
        this(id, icon, text, hint, null);
    }

    public SQLAnyMenuItem(int id, String text, String hint, KeyStroke keyStroke)
    {
        this(id, null, text, hint, keyStroke);
    }

    public SQLAnyMenuItem(int id, Icon icon, String text, String hint, KeyStroke keyStroke)
    {
        _id = id;
        _icon = icon;
        _text = text;
        _hint = hint;
        _keyStroke = keyStroke;
    }

    public int getId()
    {
        return _id;
    }

    public String getText()
    {
        return _text;
    }

    public String getHint()
    {
        return _hint;
    }

    public Icon getIcon()
    {
        return _icon;
    }

    public KeyStroke getKeyStroke()
    {
        return _keyStroke;
    }

    public boolean isEnabled()
    {
        return _enabled;
    }

    public void setEnabled(boolean enabled)
    {
        _enabled = enabled;
    }
}
