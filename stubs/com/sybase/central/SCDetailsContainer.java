// Stand-in for the maker's com.sybase.central.SCDetailsContainer: the object behind a details panel
// that gets the commands, menus and toolbar buttons while the panel is active.
package com.sybase.central;

import java.util.Enumeration;

import javax.swing.JFrame;

public interface SCDetailsContainer {
    boolean open();
    Enumeration getItems();
    SCHeader[] getHeaders();
    SCMenu getContextMenu(boolean mainMenu, Enumeration selected);
    SCMenu getCreationMenu();
    SCToolBarButton[] getCreationToolBarButtons();
    SCToolBarButton[] getContextToolBarButtons();
    int[] getEnabledContextCmdIds();
    void onCommand(JFrame frame, int id, Enumeration selected, int src);
}
