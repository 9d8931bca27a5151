// Stand-in for the maker's com.sybase.util.SybRadioButton: a JRadioButton whose text may embed a
// mnemonic ("&Yes"); the "&" is stripped and the mnemonic is set.
package com.sybase.util;

import javax.swing.JRadioButton;

public class SybRadioButton extends JRadioButton
{
    public SybRadioButton( String text ) { super( text ); }

    public void setText( String text )
    {
        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic( text );
        super.setText( em.getTextWithoutMnemonic() );
        em.applyTo( this );
    }
}
