// Stand-in for the maker's com.sybase.central.SCItem4: an item that can be duplicated for the clipboard.
package com.sybase.central;

public interface SCItem4 extends SCItem2 {
    SCItem4 getDuplicateItem();
}
