// Stand-in for the maker's com.sybase.util.SybLabel: a JLabel whose text may embed a
// mnemonic ("&User:"); the "&" is stripped and the mnemonic is displayed.
package com.sybase.util;

import javax.swing.Icon;
import javax.swing.JLabel;

public class SybLabel extends JLabel
{
    public SybLabel() { super(); }
    public SybLabel( String text ) { super( text ); }
    public SybLabel( Icon icon ) { super( icon ); }

    public void setText( String text )
    {
        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic( text );
        super.setText( em.getTextWithoutMnemonic() );
        if( em.getIndex() >= 0 ) {
            setDisplayedMnemonic( em.getMnemonic() );
            setDisplayedMnemonicIndex( em.getIndex() );
        }
    }
}
