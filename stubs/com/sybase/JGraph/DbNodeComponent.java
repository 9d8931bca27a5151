// Stand-in for the maker's com.sybase.JGraph.DbNodeComponent: a table box of the diagram - the
// table name in a title bar, then one line per column (name and type; primary key columns in
// bold and marked "PK").
package com.sybase.JGraph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;

public class DbNodeComponent extends JComponent
{
    private static final int PAD = 4;
    private static final String KEY = "PK ";

    private Node _node;

    public DbNodeComponent(Node node)
    {
        _node = node;
        setFont(UIManager.getFont("Label.font"));
        setToolTipText(((DbTableProperties) node.getUserObject()).getName());
    }

    public Node getAssociatedNode()
    {
        return _node;
    }

    private DbTableProperties _table()
    {
        return (DbTableProperties) _node.getUserObject();
    }

    private String _line(DbColumnProperties c)
    {
        return (c.isPrimaryKey() ? KEY : "") + c.getName() + "  " + c.getType();
    }

    public Dimension getPreferredSize()
    {
        Font bold = getFont().deriveFont(Font.BOLD);
        FontMetrics fm = getFontMetrics(bold);
        int w = fm.stringWidth(_table().getName());
        for (DbColumnProperties c : _table().getColumns()) {
            w = Math.max(w, fm.stringWidth(_line(c)));
        }
        int h = fm.getHeight() * (_table().getColumns().length + 1);
        return new Dimension(w + 2 * PAD + 1, h + 3 * PAD + 1);
    }

    protected void paintComponent(Graphics g)
    {
        Font plain = getFont();
        Font bold = plain.deriveFont(Font.BOLD);
        FontMetrics fm = getFontMetrics(bold);
        int lh = fm.getHeight();
        int w = getWidth() - 1;
        int h = getHeight() - 1;
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(0xDDE6F0));
        g.fillRect(0, 0, w, lh + PAD);
        g.setColor(Color.DARK_GRAY);
        g.drawRect(0, 0, w, h);
        g.drawLine(0, lh + PAD, w, lh + PAD);
        g.setColor(Color.BLACK);
        g.setFont(bold);
        g.drawString(_table().getName(), PAD, PAD / 2 + fm.getAscent());
        int y = lh + 2 * PAD + fm.getAscent();
        for (DbColumnProperties c : _table().getColumns()) {
            g.setFont(c.isPrimaryKey() ? bold : plain);
            g.drawString(_line(c), PAD, y);
            y += lh;
        }
    }

    // adds the node's own items to popup
    public void setPopup(JPopupMenu popup)
    {
    }

    // the node was double-clicked
    public void open()
    {
    }

    public void destroy()
    {
        _node = null;
    }
}
