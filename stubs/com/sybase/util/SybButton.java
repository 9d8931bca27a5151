// Stand-in for the maker's com.sybase.util.SybButton: a JButton whose text may embed a
// mnemonic ("&Browse..."); the "&" is stripped and the mnemonic is set.
package com.sybase.util;

import javax.swing.Icon;
import javax.swing.JButton;

public class SybButton extends JButton
{
    public SybButton() { super(); }
    public SybButton( String text ) { super( text ); }
    public SybButton( Icon icon ) { super( icon ); }

    public void setText( String text )
    {
        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic( text );
        super.setText( em.getTextWithoutMnemonic() );
        em.applyTo( this );
    }
}
