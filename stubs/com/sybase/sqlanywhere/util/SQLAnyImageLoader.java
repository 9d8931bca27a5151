// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyImageLoader: loads a named image
// resource (images/<name>.png next to this class) at one of the size codes; the maker's images
// are not available, so a blank (transparent) placeholder of the asked size is returned when
// the resource does not exist.
package com.sybase.sqlanywhere.util;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

public class SQLAnyImageLoader
{
    private static final Map<String, ImageIcon> _cache = new HashMap<String, ImageIcon>();

    // size code: 1000 tool bar, 1001 small, 1002 large, 1005 wizard, 1006 help
    private static int _pixels(int size)
    {
        switch (size) {
            case 1002: return 32;
            case 1005: return 64;
            default:   return 16;
        }
    }

    public static synchronized ImageIcon getImageIcon(String name, int size)
    {
        String key = name + '/' + size;
        ImageIcon icon = _cache.get(key);
        if (icon == null) {
            int px = _pixels(size);
            URL url = SQLAnyImageLoader.class.getResource("images/" + name + ".png");
            Image image = (url != null)
                ? new ImageIcon(url).getImage().getScaledInstance(px, px, Image.SCALE_SMOOTH)
                : new BufferedImage(px, px, BufferedImage.TYPE_INT_ARGB);
            icon = new ImageIcon(image);
            _cache.put(key, icon);
        }
        return icon;
    }

    public static Image getImage(String name, int size)
    {
        return getImageIcon(name, size).getImage();
    }
}
