// Stand-in for the maker's com.sybase.central.SCDetailsPanel4: a tab of the host's details pane.
package com.sybase.central;

import javax.swing.JComponent;

public interface SCDetailsPanel4 {
    void setViewerManager(SCViewerManager viewerManager);
    void onSetActive();
    void onKillActive();
    void onOpen(SCContainer container);
    String getPanelName();
    void setPanelName(String name);
    void refresh();
    void releaseResources();
    JComponent getJComponent();
    void redisplayItem(SCItem item);
    void addItem(SCItem item);
    void deleteItem(SCItem item);
    boolean onKillActiveNotification();
    SCDetailsContainer getSCDetailsContainer();
    void setSCDetailsContainer(SCDetailsContainer detailsContainer);
    void selectAllItems();
    void invertSelectedItems();
    void selectFirstItem();
}
