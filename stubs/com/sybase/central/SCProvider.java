// Stand-in for the maker's com.sybase.central.SCProvider: a plug-in as the Sybase Central host
// loads, starts and stops it.
package com.sybase.central;

import javax.swing.Icon;
import javax.swing.JFrame;

public interface SCProvider {
    String getDisplayName();
    String getId();
    boolean initialize(JFrame parent, SCViewerSupport viewerSupport);
    boolean startup(JFrame parent, SCProfile profile, SCProviderLoader loader);
    boolean isOkToShutdown(JFrame parent);
    void shutdown();
    Icon getProviderIcon();
}
