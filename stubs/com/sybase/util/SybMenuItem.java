// Stand-in for the maker's com.sybase.util.SybMenuItem: a JMenuItem whose text may embed a
// mnemonic (from the text or the Action name); the "&" is stripped and the mnemonic is set.
package com.sybase.util;

import javax.swing.Action;
import javax.swing.JMenuItem;

public class SybMenuItem extends JMenuItem
{
    public SybMenuItem( Action action ) { super( action ); }
    public SybMenuItem( String text ) { super( text ); }

    public void setText( String text )
    {
        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic( text );
        super.setText( em.getTextWithoutMnemonic() );
        em.applyTo( this );
    }
}
