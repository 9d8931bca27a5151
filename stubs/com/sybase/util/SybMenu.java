// Stand-in for the maker's com.sybase.util.SybMenu: a JMenu whose text may embed a
// mnemonic ("&File"); the "&" is stripped and the mnemonic is set.
package com.sybase.util;

import javax.swing.JMenu;

public class SybMenu extends JMenu
{
    public SybMenu( String text ) { super( text ); }

    public void setText( String text )
    {
        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic( text );
        super.setText( em.getTextWithoutMnemonic() );
        em.applyTo( this );
    }
}
