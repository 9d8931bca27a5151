// Stand-in for the maker's com.sybase.JGraph.DefaultModel: the nodes (tables) and connections
// (foreign keys) of a diagram; the graph showing it is told of every change.
package com.sybase.JGraph;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DefaultModel
{
    private final ArrayList<Node> _nodes = new ArrayList<Node>();
    private final ArrayList<Connection> _connections = new ArrayList<Connection>();
    private final ArrayList<ChangeListener> _listeners = new ArrayList<ChangeListener>();

    public void clear()
    {
        _nodes.clear();
        _connections.clear();
        _changed();
    }

    public Node addNode(DbTableProperties table)
    {
        Node node = new Node(table);
        _nodes.add(node);
        _changed();
        return node;
    }

    // the node of the table with this name, or null
    public Node getNode(String name)
    {
        for (Node node : _nodes) {
            if (((DbTableProperties) node.getUserObject()).getName().equals(name)) {
                return node;
            }
        }
        return null;
    }

    public Connection addConnection(Node origin, Node target, String label)
    {
        Connection connection = new Connection(origin, target, label);
        _connections.add(connection);
        _changed();
        return connection;
    }

    public void destroy()
    {
        _listeners.clear();
        _nodes.clear();
        _connections.clear();
    }

    List<Node> getNodes()
    {
        return _nodes;
    }

    List<Connection> getConnections()
    {
        return _connections;
    }

    void addChangeListener(ChangeListener l)
    {
        _listeners.add(l);
    }

    void removeChangeListener(ChangeListener l)
    {
        _listeners.remove(l);
    }

    private void _changed()
    {
        ChangeEvent e = new ChangeEvent(this);
        for (ChangeListener l : new ArrayList<ChangeListener>(_listeners)) {
            l.stateChanged(e);
        }
    }
}
