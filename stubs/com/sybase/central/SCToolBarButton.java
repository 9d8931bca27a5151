// Stand-in for the maker's com.sybase.central.SCToolBarButton: a toolbar button whose click the
// host sends as a command.
package com.sybase.central;

import javax.swing.Icon;

public interface SCToolBarButton {
    int getId();
    Icon getIcon();
    String getToolTipText();
    boolean isEnabled();
}
