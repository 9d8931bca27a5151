// Stand-in for the maker's com.sybase.util.SybMultiLineLabel: a label whose text wraps at word
// boundaries over several lines (a read-only, transparent JTextArea with the label font).
package com.sybase.util;

import javax.swing.JTextArea;
import javax.swing.UIManager;

public class SybMultiLineLabel extends JTextArea
{
    public SybMultiLineLabel()
    {
        this( null );
    }

    public SybMultiLineLabel( String text )
    {
        super( text );
        setEditable( false );
        setFocusable( false );
        setOpaque( false );
        setLineWrap( true );
        setWrapStyleWord( true );
        setBorder( null );
        setFont( UIManager.getFont( "Label.font" ) );
        setForeground( UIManager.getColor( "Label.foreground" ) );
    }
}
