// Stand-in for the maker's com.sybase.util.KeySelectionHelper: type-ahead for a table; typed
// characters select the next row whose first column starts with them.
package com.sybase.util;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTable;

public class KeySelectionHelper
{
    private static final long TYPING_PAUSE = 1000;

    private JTable      _table;
    private String      _prefix = "";
    private long        _lastTyped;
    private KeyListener _listener = new KeyAdapter() {
        public void keyTyped( KeyEvent e )
        {
            select( e );
        }
    };

    public KeySelectionHelper( JTable table )
    {
        _table = table;
        table.addKeyListener( _listener );
    }

    public void destroy()
    {
        _table.removeKeyListener( _listener );
        _table = null;
    }

    private void select( KeyEvent e )
    {
        char c = e.getKeyChar();
        if( Character.isISOControl( c ) || e.isControlDown() || e.isAltDown()
            || _table.getColumnCount() == 0 ) {
            return;
        }
        long now = e.getWhen();
        _prefix = (now - _lastTyped > TYPING_PAUSE ? "" : _prefix) + Character.toLowerCase( c );
        _lastTyped = now;
        int rows = _table.getRowCount();
        int start = Math.max( 0, _table.getSelectedRow() ) + (_prefix.length() == 1 ? 1 : 0);
        for( int i = 0; i < rows; i++ ) {
            int row = (start + i) % rows;
            Object value = _table.getValueAt( row, 0 );
            if( value != null && value.toString().toLowerCase().startsWith( _prefix ) ) {
                _table.setRowSelectionInterval( row, row );
                _table.scrollRectToVisible( _table.getCellRect( row, 0, true ) );
                e.consume();
                return;
            }
        }
    }
}
