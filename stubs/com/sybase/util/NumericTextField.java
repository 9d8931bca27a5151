// Stand-in for the maker's com.sybase.util.NumericTextField: a text field that accepts only
// digits.
package com.sybase.util;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class NumericTextField extends JTextField
{
    public NumericTextField()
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
                if( s == null || s.matches( "\\d*" ) ) {
                    fb.replace( offs, len, s, a );
                }
            }
        } );
    }

    // The value; 0 if the field is empty or the number is too large.
    public int getIntValue()
    {
        try {
            return Integer.parseInt( getText().trim() );
        } catch( NumberFormatException e ) {
            return 0;
        }
    }
}
