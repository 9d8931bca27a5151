// Stand-in for the maker's com.sybase.central.SCViewerSupport: what the host offers a provider.
package com.sybase.central;

import java.awt.datatransfer.Clipboard;

import javax.swing.JFrame;

public interface SCViewerSupport {
    long getVersion();
    JFrame getViewerFrame();
    void registerTopLevelContainer(SCContainer container, SCProvider provider);
    void unregisterTopLevelContainer(SCContainer container, SCProvider provider);
    Clipboard getClipboard();
    void startWait();
    void endWait();
}
