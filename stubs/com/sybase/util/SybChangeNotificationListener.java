// Stand-in for the maker's com.sybase.util.SybChangeNotificationListener: asked by a
// SybTabbedPane before its selected tab changes; returning false vetoes the change.
package com.sybase.util;

import javax.swing.event.ChangeEvent;

public interface SybChangeNotificationListener
{
    boolean notifyChange( ChangeEvent event );
}
