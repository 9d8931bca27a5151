// Stand-in for the maker's com.sybase.central.SCSearchHit: one found object in the host's search results.
package com.sybase.central;

import javax.swing.Icon;

public interface SCSearchHit {
    Icon getIcon();
    String getName();
    String getType();
    String[] getContext();
    boolean show();
    void releaseResources();
}
