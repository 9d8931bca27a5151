// Stand-in for the maker's com.sybase.util.EmbeddedMnemonic: parses a text with an embedded
// mnemonic ("&File"; "&&" is a literal "&") into the plain text, the mnemonic and its index.
package com.sybase.util;

import javax.swing.AbstractButton;

public class EmbeddedMnemonic
{
    private String _rawText;
    private String _text;
    private char   _mnemonic = '\0';
    private int    _index = -1;

    private EmbeddedMnemonic( String rawText )
    {
        _rawText = rawText;
        if( rawText == null ) {
            return;
        }
        StringBuilder sb = new StringBuilder( rawText.length() );
        for( int i = 0, n = rawText.length(); i < n; i++ ) {
            char c = rawText.charAt( i );
            if( c == '&' && i + 1 < n ) {
                c = rawText.charAt( ++i );
                if( c != '&' && _index < 0 ) {
                    _index = sb.length();
                    _mnemonic = c;
                }
            }
            sb.append( c );
        }
        _text = sb.toString();
    }

    public static EmbeddedMnemonic getEmbeddedMnemonic( String rawText )
    {
        return new EmbeddedMnemonic( rawText );
    }

    public String getRawText()             { return _rawText; }
    public String getTextWithoutMnemonic() { return _text; }
    public char   getMnemonic()            { return _mnemonic; }
    public int    getIndex()               { return _index; }

    // Sets the mnemonic of a Syb* button or menu item whose plain text is already set.
    void applyTo( AbstractButton b )
    {
        if( _index >= 0 ) {
            b.setMnemonic( _mnemonic );
            b.setDisplayedMnemonicIndex( _index );
        }
    }
}
