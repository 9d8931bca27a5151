// Stand-in for the maker's com.sybase.util.SybTableHeaderUI: tells whether the mouse is over a
// column border of a table header, where dragging resizes the column.
package com.sybase.util;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.table.JTableHeader;

public class SybTableHeaderUI
{
    public static boolean mouseIsInSizingZone( JTableHeader header )
    {
        Point p = header.getMousePosition();
        int column = p == null ? -1 : header.columnAtPoint( p );
        if( column < 0 || !header.getResizingAllowed() ) {
            return false;
        }
        Rectangle r = header.getHeaderRect( column );
        r.grow( -3, 0 );
        if( r.contains( p ) ) {
            return false;
        }
        // The left border of the first column resizes nothing.
        return p.x >= r.x + r.width / 2 || column > 0;
    }
}
