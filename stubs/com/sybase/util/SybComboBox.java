// Stand-in for the maker's com.sybase.util.SybComboBox: the JComboBox the maker's dialogs use.
package com.sybase.util;

import javax.swing.JComboBox;

public class SybComboBox extends JComboBox
{
    public SybComboBox() { super(); }
    public SybComboBox( Object[] items ) { super( items ); }
}
