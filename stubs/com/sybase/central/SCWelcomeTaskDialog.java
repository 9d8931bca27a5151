// Stand-in for the maker's com.sybase.central.SCWelcomeTaskDialog: a provider that offers tasks
// on the host's welcome page.
package com.sybase.central;

import java.util.Enumeration;

import javax.swing.JFrame;

public interface SCWelcomeTaskDialog {
    SCTaskList getWelcomeTasks();
    void onCommand(JFrame parent, int id, Enumeration selected, Object item);
}
