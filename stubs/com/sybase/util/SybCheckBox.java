// Stand-in for the maker's com.sybase.util.SybCheckBox: a JCheckBox whose text may embed a
// mnemonic ("&Overwrite ..."); the "&" is stripped and the mnemonic is set.
package com.sybase.util;

import javax.swing.JCheckBox;

public class SybCheckBox extends JCheckBox
{
    public SybCheckBox() { super(); }
    public SybCheckBox( String text ) { super( text ); }
    public SybCheckBox( String text, boolean selected ) { super( text, selected ); }

    public void setText( String text )
    {
        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic( text );
        super.setText( em.getTextWithoutMnemonic() );
        em.applyTo( this );
    }
}
