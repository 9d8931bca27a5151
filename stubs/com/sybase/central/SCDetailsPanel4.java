// Stand-in for the maker's com.sybase.central.SCDetailsPanel4: a tab of the host's details pane.
package com.sybase.central;

import javax.swing.JComponent;

public interface SCDetailsPanel4 {
    void setViewerManager(SCViewerManager viewerManager);
    void onSetActive();
    void onKillActive();
    void onOpen(SCContainer container);
    String getPanelName();
    void refresh();
    JComponent getJComponent();
    void redisplayItem(SCItem item);
    void addItem(SCItem item);
    void deleteItem(SCItem item);
    boolean onKillActiveNotification();
    SCDetailsContainer getSCDetailsContainer();
    void setSCDetailsContainer(SCDetailsContainer detailsContainer);
}
