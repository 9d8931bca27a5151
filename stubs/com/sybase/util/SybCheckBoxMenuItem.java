// Stand-in for the maker's com.sybase.util.SybCheckBoxMenuItem: a JCheckBoxMenuItem whose text
// may embed a mnemonic (in the Action name); the "&" is stripped and the mnemonic is set.
package com.sybase.util;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

public class SybCheckBoxMenuItem extends JCheckBoxMenuItem
{
    public SybCheckBoxMenuItem( Action action ) { super( action ); }

    public void setText( String text )
    {
        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic( text );
        super.setText( em.getTextWithoutMnemonic() );
        em.applyTo( this );
    }
}
