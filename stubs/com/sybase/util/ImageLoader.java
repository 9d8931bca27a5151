// Stand-in for the maker's com.sybase.util.ImageLoader: loads the images of a kind from
// "images/<kind folder>/<name>.png" next to a class; when the image does not exist it returns a
// blank image of the kind's size (or of the size that ends the name, e.g. "mlmon64").
package com.sybase.util;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

public class ImageLoader
{
    public static Image getImage( Class<?> c, String name, int kind )
    {
        return getImageIcon( c, name, kind ).getImage();
    }

    public static ImageIcon getImageIcon( Class<?> c, String name, int kind )
    {
        String folder;
        int size = 16;
        switch( kind ) {
            case 1000: folder = "toolbar/";    break;
            case 1001: folder = "button/";     break;
            case 1002: folder = "propsheet/";  size = 32; break;
            case 1004: folder = "menu/";       break;
            case 1005: folder = "wizard/";     size = 64; break;
            default:   folder = "";
        }
        URL url = c.getResource( "images/" + folder + (name.indexOf( '.' ) < 0 ? name + ".png" : name) );
        if( url != null ) {
            return new ImageIcon( url );
        }
        size = ImageUtils.sizeOf( name, size );
        return new ImageIcon( ImageUtils.blankImage( size, size ) );
    }
}
