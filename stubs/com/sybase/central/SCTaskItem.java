// Stand-in for the maker's com.sybase.central.SCTaskItem: one task of a task list.
package com.sybase.central;

import javax.swing.Icon;

public interface SCTaskItem {
    int getId();
    String getText();
    Icon getIcon();
}
