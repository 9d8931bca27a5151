// Stand-in for the maker's com.sybase.JGraph.Connection: a directed edge of a diagram model (from
// the origin node to the target node) carrying an object (e.g. the foreign key name).
package com.sybase.JGraph;

public class Connection
{
    private final Node _origin;
    private final Node _target;
    private final Object _userObject;

    Connection(Node origin, Node target, Object userObject)
    {
        _origin = origin;
        _target = target;
        _userObject = userObject;
    }

    public Node getOrigin()
    {
        return _origin;
    }

    Node getTarget()
    {
        return _target;
    }

    public Object getUserObject()
    {
        return _userObject;
    }
}
