// Stand-in for the maker's com.sybase.util.MonochromeImageFilter: paints every pixel of an
// image in one colour, keeping its transparency.
package com.sybase.util;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.RGBImageFilter;

public class MonochromeImageFilter extends RGBImageFilter
{
    private int _rgb;

    private MonochromeImageFilter( Color color )
    {
        _rgb = color.getRGB() & 0xffffff;
        canFilterIndexColorModel = true;
    }

    public int filterRGB( int x, int y, int argb )
    {
        return (argb & 0xff000000) | _rgb;
    }

    public static Image createImage( Image image, Color color )
    {
        return Toolkit.getDefaultToolkit().createImage(
            new FilteredImageSource( image.getSource(), new MonochromeImageFilter( color ) ) );
    }
}
