// Stand-in for the maker's com.sybase.JGraph.ConnectionComponent: how a connection of a JGraph is
// drawn, hit by the mouse, opened (double-click) and given its popup menu.
package com.sybase.JGraph;

import java.awt.Graphics2D;
import java.awt.Point;

import javax.swing.JPopupMenu;

public interface ConnectionComponent
{
    Connection getAssociatedConnection();

    void paint(Graphics2D g);

    boolean contains(Point p);

    // adds the connection's own items to popup
    void setPopup(JPopupMenu popup);

    void open();

    void destroy();
}
