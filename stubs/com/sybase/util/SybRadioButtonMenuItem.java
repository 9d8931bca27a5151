// Stand-in for the maker's com.sybase.util.SybRadioButtonMenuItem: a JRadioButtonMenuItem whose
// text may embed a mnemonic (in the Action name); the "&" is stripped and the mnemonic is set.
package com.sybase.util;

import javax.swing.Action;
import javax.swing.JRadioButtonMenuItem;

public class SybRadioButtonMenuItem extends JRadioButtonMenuItem
{
    public SybRadioButtonMenuItem( Action action ) { super( action ); }

    public void setText( String text )
    {
        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic( text );
        super.setText( em.getTextWithoutMnemonic() );
        em.applyTo( this );
    }
}
