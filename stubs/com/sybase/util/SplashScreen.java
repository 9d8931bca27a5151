// Stand-in for the maker's com.sybase.util.SplashScreen: a window shown while the application
// starts, with the splash image (may be null), the title, version and copyright in the text
// colour, above a bar in the bar colour.
package com.sybase.util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

public class SplashScreen extends JWindow
{
    public SplashScreen( Image splash, String copyright, String version, Image icon,
                         String title, Color text, Color bar )
    {
        JPanel panel = new JPanel( new BorderLayout() );
        panel.setBackground( Color.white );
        panel.setBorder( BorderFactory.createCompoundBorder(
            BorderFactory.createLineBorder( bar, 1 ),
            BorderFactory.createMatteBorder( 0, 0, 8, 0, bar ) ) );
        if( splash != null ) {
            panel.add( new JLabel( new ImageIcon( splash ) ), BorderLayout.CENTER );
        }
        Box texts = new Box( BoxLayout.Y_AXIS );
        texts.setBorder( BorderFactory.createEmptyBorder( 10, 12, 10, 12 ) );
        for( String s : new String[] { title, version, copyright } ) {
            if( s != null ) {
                JLabel label = new JLabel( s );
                label.setForeground( text );
                texts.add( label );
            }
        }
        panel.add( texts, BorderLayout.SOUTH );
        setContentPane( panel );
        if( icon != null ) {
            setIconImage( icon );
        }
        pack();
        setLocationRelativeTo( null );
        setVisible( true );
    }

    public void close()
    {
        setVisible( false );
        dispose();
    }
}
