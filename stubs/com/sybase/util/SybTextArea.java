// Stand-in for the maker's com.sybase.util.SybTextArea: a JTextArea whose Tab key can move the
// focus instead of inserting a tab (Ctrl+Tab always moves it).
package com.sybase.util;

import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;

public class SybTextArea extends JTextArea
{
    public SybTextArea() { super(); }
    public SybTextArea( String text ) { super( text ); }
    public SybTextArea( String text, int rows, int columns ) { super( text, rows, columns ); }

    public void setTabMovesFocus( boolean moves )
    {
        setFocusTraversalKeys( KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, keys( moves, 0 ) );
        setFocusTraversalKeys( KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
                               keys( moves, InputEvent.SHIFT_DOWN_MASK ) );
    }

    private static Set<AWTKeyStroke> keys( boolean withTab, int modifiers )
    {
        Set<AWTKeyStroke> set = new HashSet<AWTKeyStroke>();
        set.add( KeyStroke.getKeyStroke( KeyEvent.VK_TAB, modifiers | InputEvent.CTRL_DOWN_MASK ) );
        if( withTab ) {
            set.add( KeyStroke.getKeyStroke( KeyEvent.VK_TAB, modifiers ) );
        }
        return set;
    }
}
