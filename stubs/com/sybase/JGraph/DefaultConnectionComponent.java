// Stand-in for the maker's com.sybase.JGraph.DefaultConnectionComponent: draws a connection as a
// line from the border of the origin node's component to the border of the target's, with an
// arrow head at the target and the connection's label at the middle.
package com.sybase.JGraph;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import javax.swing.JPopupMenu;

public class DefaultConnectionComponent implements ConnectionComponent
{
    private static final double ARROW = 8.0;

    private Connection _connection;
    private Component _from;
    private Component _to;

    public DefaultConnectionComponent(Connection connection, Component from, Component to)
    {
        _connection = connection;
        _from = from;
        _to = to;
    }

    public Connection getAssociatedConnection()
    {
        return _connection;
    }

    // the point where the line from the centre of r towards (tx, ty) leaves r
    private static Point2D _border(Rectangle r, double tx, double ty)
    {
        double cx = r.getCenterX();
        double cy = r.getCenterY();
        double dx = tx - cx;
        double dy = ty - cy;
        if (dx == 0 && dy == 0) {
            return new Point2D.Double(cx, cy);
        }
        double sx = (dx != 0) ? (r.width / 2.0) / Math.abs(dx) : Double.MAX_VALUE;
        double sy = (dy != 0) ? (r.height / 2.0) / Math.abs(dy) : Double.MAX_VALUE;
        double s = Math.min(Math.min(sx, sy), 1.0);
        return new Point2D.Double(cx + dx * s, cy + dy * s);
    }

    private Line2D _line()
    {
        Rectangle a = _from.getBounds();
        Rectangle b = _to.getBounds();
        return new Line2D.Double(_border(a, b.getCenterX(), b.getCenterY()), _border(b, a.getCenterX(), a.getCenterY()));
    }

    public void paint(Graphics2D g)
    {
        Line2D line = _line();
        g.draw(line);
        double angle = Math.atan2(line.getY2() - line.getY1(), line.getX2() - line.getX1());
        for (double side : new double[] { Math.PI / 7, -Math.PI / 7 }) {
            g.draw(new Line2D.Double(line.getX2(), line.getY2(),
                                     line.getX2() - ARROW * Math.cos(angle + side),
                                     line.getY2() - ARROW * Math.sin(angle + side)));
        }
        Object label = _connection.getUserObject();
        if (label != null) {
            g.drawString(label.toString(), (float) ((line.getX1() + line.getX2()) / 2 + 4),
                         (float) ((line.getY1() + line.getY2()) / 2 - 4));
        }
    }

    public boolean contains(Point p)
    {
        return _line().ptSegDist(p) <= 4.0;
    }

    public void setPopup(JPopupMenu popup)
    {
    }

    public void open()
    {
    }

    public void destroy()
    {
        _from = null;
        _to = null;
    }
}
