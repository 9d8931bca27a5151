// Stand-in for the maker's com.sybase.sortableTable.SortableTable: a JTable whose rows are
// sorted by the clicked column header, for the columns that isColumnSortable accepts.
package com.sybase.sortableTable;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collections;

import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class SortableTable extends JTable implements MouseListener
{
    public SortableTable()
    {
        super();
    }

    public SortableTable( TableModel model )
    {
        super( model );
    }

    // Columns are model indexes.
    public boolean isColumnSortable( int column )
    {
        return true;
    }

    public void setSortColumn( int column )
    {
        getRowSorter().setSortKeys( Collections.singletonList(
            new RowSorter.SortKey( column, SortOrder.ASCENDING ) ) );
    }

    // Each new model gets a sorter; the table header toggles its order on a click
    // (BasicTableHeaderUI) when isColumnSortable allows it.
    public void setModel( TableModel model )
    {
        boolean changed = model != getModel();
        super.setModel( model );
        if( changed ) {
            TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>( model ) {
                public boolean isSortable( int column )
                {
                    return isColumnSortable( column );
                }
            };
            sorter.setSortsOnUpdates( true );
            setRowSorter( sorter );
        }
    }

    // The header handles the sorting clicks; these are for subclasses listening to the table.
    public void mouseClicked( MouseEvent e )  {}
    public void mousePressed( MouseEvent e )  {}
    public void mouseReleased( MouseEvent e ) {}
    public void mouseEntered( MouseEvent e )  {}
    public void mouseExited( MouseEvent e )   {}
}
