// Stand-in for the maker's com.sybase.asa.common.IntegerTextField: a text field that accepts
// only an optionally signed integer.
package com.sybase.asa.common;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class IntegerTextField extends JTextField
{
    public IntegerTextField()
    {
        ((AbstractDocument) getDocument()).setDocumentFilter( new DocumentFilter() {
            public void insertString( FilterBypass fb, int offs, String s, AttributeSet a )
                throws BadLocationException
            {
                replace( fb, offs, 0, s, a );
            }

            public void replace( FilterBypass fb, int offs, int len, String s, AttributeSet a )
                throws BadLocationException
            {
                String old = fb.getDocument().getText( 0, fb.getDocument().getLength() );
                String now = old.substring( 0, offs ) + (s == null ? "" : s) + old.substring( offs + len );
                if( now.trim().matches( "-?\\d*" ) ) {
                    fb.replace( offs, len, s, a );
                }
            }
        } );
    }

    // The text, with the surrounding blanks removed unless untrimmed is true.
    public String getText( boolean untrimmed )
    {
        return untrimmed ? getText() : getText().trim();
    }

    // The value; 0 if the field holds no number.
    public int getValue()
    {
        try {
            return Integer.parseInt( getText().trim() );
        } catch( NumberFormatException e ) {
            return 0;
        }
    }
}
