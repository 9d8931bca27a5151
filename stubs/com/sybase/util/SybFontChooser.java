// Stand-in for the maker's com.sybase.util.SybFontChooser: a modal dialog to choose a font's
// family, style and size, with a sample.
package com.sybase.util;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class SybFontChooser
{
    // Returns the chosen font, or null if the user cancels.
    public static Font create( Dialog parent, Font initial )
    {
        JComboBox<String> family = new JComboBox<String>(
            GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames() );
        family.setSelectedItem( initial.getFamily() );
        JComboBox<String> style = new JComboBox<String>(
            new String[] { "Plain", "Bold", "Italic", "Bold Italic" } );
        style.setSelectedIndex( initial.getStyle() );
        JSpinner size = new JSpinner( new SpinnerNumberModel( initial.getSize(), 4, 96, 1 ) );
        JLabel sample = new JLabel( "AaBbYyZz 0123" );
        sample.setBorder( BorderFactory.createEmptyBorder( 10, 0, 0, 0 ) );
        Runnable update = () -> sample.setFont( new Font( (String) family.getSelectedItem(),
            style.getSelectedIndex(), (Integer) size.getValue() ) );
        update.run();
        family.addActionListener( e -> update.run() );
        style.addActionListener( e -> update.run() );
        size.addChangeListener( e -> update.run() );

        JPanel fields = new JPanel( new GridLayout( 1, 3, 6, 0 ) );
        fields.add( family );
        fields.add( style );
        fields.add( size );
        JPanel panel = new JPanel( new BorderLayout() );
        panel.add( fields, BorderLayout.NORTH );
        panel.add( sample, BorderLayout.CENTER );
        int result = JOptionPane.showConfirmDialog( parent, panel, "Font",
            JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE );
        return result == JOptionPane.OK_OPTION ? sample.getFont() : null;
    }
}
