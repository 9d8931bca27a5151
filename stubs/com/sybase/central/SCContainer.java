// Stand-in for the maker's com.sybase.central.SCContainer: an item with children, details panels,
// task lists and a creation menu.
package com.sybase.central;

import java.util.Enumeration;

import javax.swing.JFrame;

public interface SCContainer extends SCItem4 {
    boolean open();
    Enumeration getItems();
    boolean hasChildContainers();
    SCHeader[] getHeaders();
    Object[] getDetailsPanels(JFrame frame);
    SCTaskList[] getSCTaskLists();
    SCMenu getCreationMenu();
    SCToolBarButton[] getCreationToolBarButtons();
}
