// Stand-in for the maker's com.sybase.JGraph.DefaultConnectionRenderer: makes the component that
// draws a connection between two node components.
package com.sybase.JGraph;

import java.awt.Component;

public class DefaultConnectionRenderer
{
    public ConnectionComponent getConnectionRendererComponent(Connection connection, Component from, Component to)
    {
        return new DefaultConnectionComponent(connection, from, to);
    }
}
