// Stand-in for the maker's com.sybase.util.DialogUtils: layout and clean-up helpers for dialogs.
package com.sybase.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JComponent;

public class DialogUtils
{
    // Removes every component of the container and of its child containers, so a closed
    // dialog keeps no references to them.
    public static void removeComponents( Container container )
    {
        for( Component c : container.getComponents() ) {
            if( c instanceof Container ) {
                removeComponents( (Container) c );
            }
        }
        container.removeAll();
    }

    // Gives all the components the preferred width of the widest one.
    public static void makeComponentsSameWidth( JComponent[] components )
    {
        int width = 0;
        for( JComponent c : components ) {
            c.setPreferredSize( null );
            width = Math.max( width, c.getPreferredSize().width );
        }
        for( JComponent c : components ) {
            Dimension d = new Dimension( width, c.getPreferredSize().height );
            c.setPreferredSize( d );
            c.setMinimumSize( d );
        }
    }
}
