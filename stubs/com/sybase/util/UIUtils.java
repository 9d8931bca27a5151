// Stand-in for the maker's com.sybase.util.UIUtils: look and feel, locale and window placement.
package com.sybase.util;

import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;

public class UIUtils
{
    public static void installLookAndFeel()
    {
        try {
            UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );
        } catch( Exception e ) {
            Dbg.println( "UIUtils: cannot install the system look and feel: " + e );
        }
    }

    // The language code ("en", "de", "ja", ...) from the system property or the environment
    // variable envName; the maker read the Windows registry key regKey as a fallback, which
    // this stand-in does not read. Returns null if neither is set.
    public static String getLanguageCode( String envName, String regKey )
    {
        String code = System.getProperty( envName );
        if( code == null || code.isEmpty() ) {
            code = System.getenv( envName );
        }
        return code == null || code.isEmpty() ? null : code.toLowerCase();
    }

    // Makes the language code ("de", "zh_CN", ...) the default locale; null leaves it as is.
    public static void setLocale( String code )
    {
        if( code == null ) {
            return;
        }
        Locale locale = Locale.forLanguageTag( code.replace( '_', '-' ) );
        Locale.setDefault( locale );
        JComponent.setDefaultLocale( locale );
    }

    public static Rectangle getWorkArea()
    {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
    }

    // Moves (and if needed shrinks) the window so that it lies inside the work area.
    public static void ensureWindowIsVisible( Window w )
    {
        Rectangle area = getWorkArea();
        Rectangle r = w.getBounds();
        r.width = Math.min( r.width, area.width );
        r.height = Math.min( r.height, area.height );
        r.x = Math.max( area.x, Math.min( r.x, area.x + area.width - r.width ) );
        r.y = Math.max( area.y, Math.min( r.y, area.y + area.height - r.height ) );
        w.setBounds( r );
    }

    public static void showJPopupMenu( JPopupMenu menu, JComponent invoker, Point p )
    {
        menu.show( invoker, p.x, p.y );
    }
}
