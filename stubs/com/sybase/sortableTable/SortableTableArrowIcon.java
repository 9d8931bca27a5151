// Stand-in for the maker's com.sybase.sortableTable.SortableTableArrowIcon: the small triangles
// a column header shows for an ascending or descending sort.
package com.sybase.sortableTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class SortableTableArrowIcon implements Icon
{
    public static final Icon ICON_ASCENDING  = new SortableTableArrowIcon( true );
    public static final Icon ICON_DESCENDING = new SortableTableArrowIcon( false );

    private static final int SIZE = 8;

    private boolean _ascending;

    private SortableTableArrowIcon( boolean ascending )
    {
        _ascending = ascending;
    }

    public int getIconWidth()  { return SIZE; }
    public int getIconHeight() { return SIZE; }

    public void paintIcon( Component c, Graphics g, int x, int y )
    {
        int top = y + 1, bottom = y + SIZE - 2;
        g.setColor( c != null ? c.getForeground() : Color.darkGray );
        g.fillPolygon( new int[] { x, x + SIZE - 1, x + SIZE / 2 },
                       _ascending ? new int[] { bottom, bottom, top } : new int[] { top, top, bottom }, 3 );
    }
}
