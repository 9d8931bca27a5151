// Stand-in for a menu entry as the host reads it (the maker's SQLAnyMenuItem implements it):
// a command, a separator (no text) or, as an SCMenu, a sub-menu.
package com.sybase.central;

import javax.swing.Icon;
import javax.swing.KeyStroke;

public interface SCMenuItem {
    int getId();
    String getText();
    String getHint();
    Icon getIcon();
    KeyStroke getKeyStroke();
    boolean isEnabled();
}
