// Stand-in for the maker's com.sybase.util.SybRowHeader: the row-number column shown beside a
// table (as its scroll pane's row header); it shares the table's rows, row height and selection.
package com.sybase.util;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class SybRowHeader extends JTable implements PropertyChangeListener
{
    private JTable _table;

    // The rows of the table changed: show as many numbers. (No model event is fired: it would
    // clear the selection the row header shares with the table.)
    private TableModelListener _rowsListener = e -> {
        revalidate();
        repaint();
    };

    public SybRowHeader( JTable table )
    {
        _table = table;
        setModel( new AbstractTableModel() {
            public int getRowCount()                   { return _table == null ? 0 : _table.getRowCount(); }
            public int getColumnCount()                { return 1; }
            public Object getValueAt( int row, int c ) { return row + 1; }
            public Class<?> getColumnClass( int c )    { return Integer.class; }
        } );
        setSelectionModel( table.getSelectionModel() );
        setRowHeight( table.getRowHeight() );
        setPreferredScrollableViewportSize( new Dimension( 50, 0 ) );
        setFocusable( false );
        table.getModel().addTableModelListener( _rowsListener );
        table.addPropertyChangeListener( this );
    }

    public void destroy()
    {
        _table.getModel().removeTableModelListener( _rowsListener );
        _table.removePropertyChangeListener( this );
        _table = null;
    }

    public void propertyChange( PropertyChangeEvent e )
    {
        String name = e.getPropertyName();
        if( "model".equals( name ) ) {
            ((TableModel) e.getOldValue()).removeTableModelListener( _rowsListener );
            ((TableModel) e.getNewValue()).addTableModelListener( _rowsListener );
            _rowsListener.tableChanged( null );
        } else if( "rowHeight".equals( name ) ) {
            setRowHeight( (Integer) e.getNewValue() );
        } else if( "selectionModel".equals( name ) ) {
            setSelectionModel( (ListSelectionModel) e.getNewValue() );
        }
    }
}
