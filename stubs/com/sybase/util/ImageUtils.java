// Stand-in for the maker's com.sybase.util.ImageUtils: loads images from the class path (a blank
// image of the size named in the file name, e.g. "mlmon64.png", when the image does not exist)
// and marks icons with the "new" overlay.
package com.sybase.util;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ImageUtils
{
    private static final Pattern SIZE = Pattern.compile( "(\\d+)(\\.\\w+)?$" );

    public static Image loadImage( Class<?> c, String name )
    {
        URL url = c.getResource( name );
        if( url != null ) {
            try {
                return ImageIO.read( url );
            } catch( IOException e ) {
                Dbg.println( "ImageUtils: cannot read " + url + ": " + e );
            }
        }
        int size = sizeOf( name, 16 );
        return blankImage( size, size );
    }

    // Returns the icon with a small star in its top left corner, the mark of "create new".
    public static ImageIcon addNewOverlay( Icon icon )
    {
        int w = icon.getIconWidth(), h = icon.getIconHeight();
        BufferedImage image = blankImage( w, h );
        Graphics2D g = image.createGraphics();
        icon.paintIcon( null, g, 0, 0 );
        g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
        int r = Math.max( 3, Math.min( w, h ) / 4 );
        int[] xs = new int[8], ys = new int[8];
        for( int i = 0; i < 8; i++ ) {
            double a = Math.PI * i / 4, len = i % 2 == 0 ? r : r / 2.5;
            xs[i] = r + (int) Math.round( len * Math.cos( a ) );
            ys[i] = r + (int) Math.round( len * Math.sin( a ) );
        }
        g.setColor( new Color( 255, 200, 0 ) );
        g.fillPolygon( xs, ys, 8 );
        g.setColor( new Color( 160, 110, 0 ) );
        g.drawPolygon( xs, ys, 8 );
        g.dispose();
        return new ImageIcon( image );
    }

    // The size given by the digits at the end of an image name ("help16" -> 16), else dflt.
    static int sizeOf( String name, int dflt )
    {
        Matcher m = SIZE.matcher( name );
        return m.find() && m.group( 1 ).length() <= 3 ? Integer.parseInt( m.group( 1 ) ) : dflt;
    }

    static BufferedImage blankImage( int width, int height )
    {
        return new BufferedImage( Math.max( 1, width ), Math.max( 1, height ), BufferedImage.TYPE_INT_ARGB );
    }
}
