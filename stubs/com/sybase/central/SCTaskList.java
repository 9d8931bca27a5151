// Stand-in for the maker's com.sybase.central.SCTaskList: a titled list of tasks.
package com.sybase.central;

public interface SCTaskList {
    String getTitle();
    SCTaskItem[] getTasks();
    boolean isExpanded();
}
