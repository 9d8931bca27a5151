// Stand-in for the maker's com.sybase.JGraph.DbNodeRenderer: makes the component that shows a
// table node.
package com.sybase.JGraph;

import java.awt.Component;

public class DbNodeRenderer
{
    public Component getNodeRendererComponent(JGraph graph, Node node)
    {
        return new DbNodeComponent(node);
    }
}
