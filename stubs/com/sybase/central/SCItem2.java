// Stand-in for the maker's com.sybase.central.SCItem2: an item that enables context toolbar buttons.
package com.sybase.central;

public interface SCItem2 extends SCItem {
    int[] getEnabledContextCmdIds();
}
