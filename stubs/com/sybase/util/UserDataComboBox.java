// Stand-in for the maker's com.sybase.util.UserDataComboBox: a combo box whose items show a
// label and carry a user-data string.
package com.sybase.util;

public class UserDataComboBox extends SybComboBox
{
    private static class Item
    {
        String _label;
        String _data;

        Item( String label, String data ) { _label = label; _data = data; }

        public String toString() { return _label; }
    }

    public UserDataComboBox( String[] labels, String[] data )
    {
        for( int i = 0; i < labels.length; i++ ) {
            addItem( labels[i], data[i] );
        }
    }

    public void addItem( String label, String data )
    {
        super.addItem( new Item( label, data ) );
    }

    public Object getUserData( int index )
    {
        return index < 0 ? null : ((Item) getItemAt( index ))._data;
    }

    public void setSelectedByUserData( String data )
    {
        for( int i = 0, n = getItemCount(); i < n; i++ ) {
            if( ((Item) getItemAt( i ))._data.equals( data ) ) {
                setSelectedIndex( i );
                return;
            }
        }
    }
}
