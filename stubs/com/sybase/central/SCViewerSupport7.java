// Stand-in for the maker's com.sybase.central.SCViewerSupport7: the host services of Sybase Central 6
// and later; the last group is how the stand-in bases (SQLAnySupport, SQLAnyBase*) reach the host.
package com.sybase.central;

import java.awt.Container;
import java.awt.Window;

import javax.swing.JComponent;

public interface SCViewerSupport7 extends SCViewerSupport {
    void setToolBarJComponents(JComponent[] components, SCProvider4 provider);
    void setBottomJComponent(JComponent component, String label, String hint, SCProvider4 provider, boolean visible);
    boolean isBottomJComponentVisible(SCProvider4 provider);
    void registerConnection(SCProvider provider, String connName, String text, Object connection);
    void unregisterConnection(Object connection);
    void showDetailsErrorDialog(Container parent, String message, String details);
    String getSelectedDetailsTabName();
    void notifyAndSetSelectedDetailsTabByName(String name);
    void setSelectedDetailsTabByName(String name);
    void selectTreeRootNode();
    void addSearchHits(SCSearchHit[] hits);
    void searchComplete(SCSearch search);

    SCDialogSupport createDialogSupport(Window owner);
    SCDetailsPanel4 createDetailsListPanel(String name);
    void itemAdded(Object parent, SCItem item, boolean select);
    void itemRemoved(Object parent, SCItem item);
    void itemChanged(SCItem item);
    void containerChanged(Object container);
    void selectItem(Object parent, SCItem item);
    void expandContainer(SCContainer container);
}
