// Stand-in for the maker's com.sybase.central.SCSearch: an item the host's search asks whether it
// holds a text; hits come back through SCViewerSupport7.addSearchHits.
package com.sybase.central;

public interface SCSearch {
    boolean search(String target, int[] options, String[] types);
}
