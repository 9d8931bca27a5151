// Stand-in for the maker's tabbed pane of com.sybase.util: a JTabbedPane whose
// SybChangeNotificationListeners are asked before the selected tab changes and can veto it.
package com.sybase.util;

import java.util.ArrayList;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;

public class SybTabbedPane extends JTabbedPane
{
    private ArrayList<SybChangeNotificationListener> _notificationListeners =
        new ArrayList<SybChangeNotificationListener>();

    public void addChangeNotificationListener( SybChangeNotificationListener l )
    {
        _notificationListeners.add( l );
    }

    public void setSelectedIndex( int index )
    {
        // The field is still null while JTabbedPane's constructor runs.
        if( _notificationListeners != null && getSelectedIndex() >= 0
            && index != getSelectedIndex() ) {
            ChangeEvent event = new ChangeEvent( this );
            for( SybChangeNotificationListener l : _notificationListeners ) {
                if( !l.notifyChange( event ) ) {
                    return;
                }
            }
        }
        super.setSelectedIndex( index );
    }
}
