// Stand-in for the maker's com.sybase.JGraph.Node: a node of a diagram model, carrying the object
// it shows.
package com.sybase.JGraph;

public class Node
{
    private final Object _userObject;

    Node(Object userObject)
    {
        _userObject = userObject;
    }

    public Object getUserObject()
    {
        return _userObject;
    }
}
