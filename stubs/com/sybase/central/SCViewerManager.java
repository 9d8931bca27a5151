// Stand-in for the maker's com.sybase.central.SCViewerManager: the host's side of one details panel.
package com.sybase.central;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public interface SCViewerManager {
    void setSelectedDetailsItems(SCItem[] items);
    JMenuItem[] buildContextMenuItems();
    void setPopupMenu(JPopupMenu popupMenu);
    void startWait();
    void endWait();
    JFrame getViewerFrame();
}
