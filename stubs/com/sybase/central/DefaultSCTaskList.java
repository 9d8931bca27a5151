// Stand-in for the maker's com.sybase.central.DefaultSCTaskList: a titled task list that remembers
// whether it is expanded.
package com.sybase.central;

public class DefaultSCTaskList implements SCTaskList {
    private String _title;
    private SCTaskItem[] _tasks;
    private boolean _expanded;

    public DefaultSCTaskList(String title, SCTaskItem[] tasks, Object unused, boolean expanded) {
        _title = title;
        _tasks = tasks;
        _expanded = expanded;
    }

    public String getTitle() {
        return _title;
    }

    public SCTaskItem[] getTasks() {
        return _tasks;
    }

    public boolean isExpanded() {
        return _expanded;
    }

    public void setInitiallyExpanded(boolean expanded) {
        _expanded = expanded;
    }
}
