// Stand-in for the maker's com.sybase.central.SCProvider5: a provider told about the bottom panel
// and the end of the start-up.
package com.sybase.central;

public interface SCProvider5 extends SCProvider4 {
    void bottomJComponentVisibilityChanged(boolean visible);
    boolean startupCompleted(String[] args);
}
