// Stand-in for the maker's com.sybase.sortableTable.SortableTableHeaderRenderer: a header cell
// renderer in the look of the table's header, to which subclasses add the sort arrow icon.
package com.sybase.sortableTable;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

public class SortableTableHeaderRenderer extends DefaultTableCellRenderer
{
    public SortableTableHeaderRenderer( JTable table )
    {
        setHorizontalAlignment( SwingConstants.CENTER );
        setHorizontalTextPosition( SwingConstants.LEADING );
    }

    public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected,
                                                    boolean hasFocus, int row, int column )
    {
        JTableHeader header = table == null ? null : table.getTableHeader();
        if( header != null ) {
            setForeground( header.getForeground() );
            setBackground( header.getBackground() );
            setFont( header.getFont() );
        }
        setText( value == null ? "" : value.toString() );
        setBorder( UIManager.getBorder( "TableHeader.cellBorder" ) );
        return this;
    }
}
