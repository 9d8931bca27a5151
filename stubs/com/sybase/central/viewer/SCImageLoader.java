// Stand-in for the maker's com.sybase.central.viewer.SCImageLoader: the host's own images; a blank
// image of the asked size when the image does not exist.
package com.sybase.central.viewer;

import com.sybase.util.ImageLoader;

import javax.swing.ImageIcon;

public class SCImageLoader {
    public static ImageIcon getImageIcon(String name, int kind) {
        return ImageLoader.getImageIcon(SCImageLoader.class, name, kind);
    }
}
