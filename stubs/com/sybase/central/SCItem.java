// Stand-in for the maker's com.sybase.central.SCItem: an object the host shows in its tree or
// lists and sends commands to.
package com.sybase.central;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

public interface SCItem {
    String getDisplayName();
    String getDisplayName(int headingId);
    Icon getImage(boolean open);
    SCMenu getContextMenu(boolean mainMenu, Enumeration selected);
    int getEnabledViewerToolBarButtons(Enumeration selected);
    void onCommand(JFrame frame, int id, Enumeration selected, int src);
}
