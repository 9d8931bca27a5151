// Stand-in for the maker's com.sybase.central.SCMenuExtender: a provider that adds a menu to the
// host's Tools menu.
package com.sybase.central;

import javax.swing.JFrame;

public interface SCMenuExtender {
    SCMenu getTopLevelMenu();
    void onCommand(JFrame parent, int id, Object item);
}
