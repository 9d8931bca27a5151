// Stand-in for the maker's com.sybase.central.SCMenu: a menu a provider hands to the host.
package com.sybase.central;

public interface SCMenu extends SCMenuItem {
    void addItem(SCMenuItem item);
    SCMenuItem[] getItems();
}
