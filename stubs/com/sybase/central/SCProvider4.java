// Stand-in for the maker's com.sybase.central.SCProvider4: a provider with connections, connection
// profiles (whose settings the provider edits and connects with) and a Help menu.
package com.sybase.central;

import javax.swing.JFrame;

public interface SCProvider4 extends SCProvider {
    void connect(JFrame parent);
    void disconnect(JFrame parent, Object connection);
    boolean supportsConnecting();
    boolean supportsConnectionProfiles();
    boolean editConnection(JFrame parent, SCProfile profile);
    boolean restoreConnection(JFrame parent, SCProfile profile);
    String getProviderConnectionsMenuItemText();
    SCMenu getHelpMenu();
    void onHelpCommand(JFrame parent, int id);
}
