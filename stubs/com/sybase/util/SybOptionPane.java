// Stand-in for the maker's com.sybase.util.SybOptionPane: the maker's JOptionPane; the callers
// use the inherited static dialogs (showMessageDialog, showOptionDialog, showConfirmDialog).
package com.sybase.util;

import javax.swing.JOptionPane;

public class SybOptionPane extends JOptionPane
{
}
