/*
 * Loads the monitor's images and icons through the inherited ImageLoader methods, keyed to this
 * class, and names the images callers ask for.
 */
package welredex.ml.monitor;

import com.sybase.util.ImageLoader;

import java.awt.Image;

import javax.swing.ImageIcon;

public class MLMonImages extends ImageLoader {
    /**
     * Each loader passes a fixed code along with the name. Plain images and icons share 1006,
     * while toolbar, menu, push-button and property-sheet icons each use their own code, so
     * callers choose the variant by method rather than by argument.
     */
    static Image getImage( String name ) {
        return getImage( MLMonImages.class, name, 1006 );
    }

    static ImageIcon getImageIcon( String name ) {
        return getImageIcon( MLMonImages.class, name, 1006 );
    }

    static ImageIcon getToolbarImageIcon( String name ) {
        return getImageIcon( MLMonImages.class, name, 1000 );
    }

    static ImageIcon getMenuImageIcon( String name ) {
        return getImageIcon( MLMonImages.class, name, 1004 );
    }

    static ImageIcon getPushButtonImageIcon( String name ) {
        return getImageIcon( MLMonImages.class, name, 1001 );
    }

    static ImageIcon getPropertySheetImageIcon( String name ) {
        return getImageIcon( MLMonImages.class, name, 1002 );
    }

    /**
     * Names for the loaders above; MLMON_16 equals the literal "mlmon16" that the splash screen is
     * given.
     */
    public static final String EXPORT      = "export";
    public static final String PAUSE       = "pause";
    public static final String ZOOMIN      = "zoomIn";
    public static final String ZOOMOUT     = "zoomOut";
    public static final String ZOOMSELECTION = "zoomSelection";

    public static final String ARROWDOWN   = "arrowDown";
    public static final String ARROWLEFT   = "arrowLeft";
    public static final String ARROWRIGHT  = "arrowRight";
    public static final String ARROWUP     = "arrowUp";
    public static final String HELP        = "help";
    public static final String CONNECTING_16  = "connecting16";
    public static final String HOST            = "host";
    public static final String IDENTIFICATION  = "identification";
    public static final String MLMON_16       = "mlmon16";
    public static final String MLMON_64       = "mlmon64";
}
