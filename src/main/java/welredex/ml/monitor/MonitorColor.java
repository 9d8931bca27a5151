/*
 * Pairs a colour with a localized display name so the monitor can offer a fixed palette and store
 * the chosen entry as a single int. getColorList builds the palette from "ColorResources",
 * optionally starting with an entry that follows the system window background instead of a fixed
 * RGB value. getValueToStore turns an entry into its stored int, and equals compares entries
 * through that same int. Entries hold no mutable state after construction beyond what the
 * constructors set.
 */
package welredex.ml.monitor;

import java.awt.Color;
import java.awt.SystemColor;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*package*/ class MonitorColor implements IColorResources, Serializable {
	/*package*/ static MonitorColor[] getColorList(int topValue) {
		// The capacity is only a sizing hint; the list grows if the optional first entry pushes it
		// past that.
		List colorList = new ArrayList( 44 );
        Resources res = Resources.getResources( "ColorResources" );
        
        // topValue is read as a bit set: for example 0x1 or 0x3 puts the window-background entry
        // first, while 0 or 0x2 leaves it out, so callers get either 44 or 45 entries.
        if ( ( topValue & MonitorColor.WINDOW_BACKGROUND ) != 0 ) {
        	colorList.add( new MonitorColor( MonitorColor.WINDOW_BACKGROUND,
        								res.getMLString( "46" ) ) );
        }
        
        // The order of these adds is the order the palette is shown in; the fixed entries always
        // follow the optional system entry.
        colorList.add( new MonitorColor( darkRed, res.getMLString( "1" ) ) );
        colorList.add( new MonitorColor( red, res.getMLString( "2" ) ) );
        colorList.add( new MonitorColor( coral, res.getMLString( "3" ) ) );
        colorList.add( new MonitorColor( pink, res.getMLString(  "4" ) ) );
        colorList.add( new MonitorColor( tan, res.getMLString( "5" ) ) );
        colorList.add( new MonitorColor( brown, res.getMLString( "6" ) ) );
        colorList.add( new MonitorColor( orange, res.getMLString( "7" ) ) );
        colorList.add( new MonitorColor( lightOrange, res.getMLString( "8" ) ) );
        colorList.add( new MonitorColor( gold, res.getMLString( "9" ) ) );
        colorList.add( new MonitorColor( olive, res.getMLString( "11" ) ) );
        colorList.add( new MonitorColor( darkYellow, res.getMLString( "12" ) ) );
        colorList.add( new MonitorColor( yellow, res.getMLString( "13" ) ) );
        colorList.add( new MonitorColor( lightYellow, res.getMLString( "14" ) ) );
        colorList.add( new MonitorColor( ivory, res.getMLString( "15" ) ) );
        colorList.add( new MonitorColor( lime, res.getMLString( "16" ) ) );
        colorList.add( new MonitorColor( darkGreen, res.getMLString( "17" ) ) );
        colorList.add( new MonitorColor( green, res.getMLString( "18" ) ) );
        colorList.add( new MonitorColor( lightGreen, res.getMLString( "19" ) ) );
        colorList.add( new MonitorColor( seaGreen, res.getMLString( "20" ) ) );
        colorList.add( new MonitorColor( aqua, res.getMLString( "21" ) ) );
        colorList.add( new MonitorColor( teal, res.getMLString( "22" ) ) );
        colorList.add( new MonitorColor( cyan, res.getMLString( "23" ) ) );
        colorList.add( new MonitorColor( lightCyan, res.getMLString( "24" ) ) );
        colorList.add( new MonitorColor( skyBlue, res.getMLString( "25" ) ) );
        colorList.add( new MonitorColor( oceanBlue, res.getMLString( "26" ) ) );
        colorList.add( new MonitorColor( paleBlue, res.getMLString( "27" ) ) );
        colorList.add( new MonitorColor( lightBlue, res.getMLString( "28" ) ) );
        colorList.add( new MonitorColor( blueGray, res.getMLString( "29" ) ) );
        colorList.add( new MonitorColor( indigo, res.getMLString( "30" ) ) );
        colorList.add( new MonitorColor( darkBlue, res.getMLString( "31" ) ) );
        colorList.add( new MonitorColor( blue, res.getMLString( "32" ) ) );
        colorList.add( new MonitorColor( periwinkle, res.getMLString( "33" ) ) );
        colorList.add( new MonitorColor( iceBlue, res.getMLString( "34" ) ) );
        colorList.add( new MonitorColor( lavender, res.getMLString( "35" ) ) );
        colorList.add( new MonitorColor( darkPurple, res.getMLString( "36" ) ) );
        colorList.add( new MonitorColor( violet, res.getMLString( "37" ) ) );
        colorList.add( new MonitorColor( plum, res.getMLString( "38" ) ) );
        colorList.add( new MonitorColor( magenta, res.getMLString( "39" ) ) );
        colorList.add( new MonitorColor( rose, res.getMLString( "40" ) ) );
        colorList.add( new MonitorColor( black, res.getMLString( "41" ) ) );
        colorList.add( new MonitorColor( darkGray, res.getMLString( "42" ) ) );
        colorList.add( new MonitorColor( gray, res.getMLString( "43" ) ) );
        colorList.add( new MonitorColor( lightGray, res.getMLString( "44" ) ) );
        colorList.add( new MonitorColor( white, res.getMLString( "45" ) ) );
        
        // The raw List holds Objects, so each element is cast back while copying into a typed
        // array of the same length.
        MonitorColor[] colors = new MonitorColor[ colorList.size() ];
        for ( int i = 0; i < colors.length; i++ ) {
        	colors[ i ] = (MonitorColor) colorList.get( i );
        }
        return colors;
	}

	/**
	 * Every palette colour is built with the three-argument Color constructor, so each is fully
	 * opaque (alpha 255), which getValueToStore relies on to keep stored values apart from
	 * WINDOW_BACKGROUND.
	 */
	public static final Color darkRed    = new Color( 128, 0, 0 );
	public static final Color red    = new Color( 255, 0, 0 );
	public static final Color coral    = new Color( 255, 128, 128 );
	public static final Color pink   = new Color( 255, 175, 175 );
	public static final Color tan    = new Color( 255, 204, 153 );
	public static final Color brown  = new Color( 153, 51, 0 );
	public static final Color orange = new Color( 255, 102, 0 );
 	public static final Color lightOrange = new Color( 255, 153, 0 );
	public static final Color gold   = new Color( 255, 204, 0 );
	public static final Color olive  = new Color( 51,  51,  0 );
	public static final Color darkYellow  = new Color( 128, 128, 0);
	public static final Color yellow = new Color( 255, 255, 0 );
	public static final Color lightYellow = new Color( 255, 255, 153 );
	public static final Color ivory      = new Color( 255, 255, 204 );
	public static final Color lime       = new Color( 153, 204, 0 );
	public static final Color darkGreen  = new Color( 0, 128, 0 );
	public static final Color green    = new Color( 0, 255, 0 );
	public static final Color lightGreen   = new Color( 204, 255, 204 );
	public static final Color seaGreen       = new Color( 51, 153, 102 );
	public static final Color aqua           = new Color( 51, 204, 204 );
	public static final Color teal           = new Color( 0, 128, 128 );
	public static final Color cyan           = new Color( 0, 255, 255 );
	public static final Color lightCyan      = new Color( 204, 255, 255 );
	public static final Color skyBlue        = new Color( 0, 204, 255 );
	public static final Color oceanBlue      = new Color( 0, 102, 204 );
	public static final Color paleBlue        = new Color( 153, 204, 255 );
	public static final Color lightBlue      = new Color( 51, 102, 255 );
	public static final Color blueGray       = new Color( 102, 102, 153 );
	public static final Color indigo         = new Color( 51, 51, 153 );
	public static final Color darkBlue       = new Color( 0, 0, 128 );
	public static final Color blue           = new Color( 0, 0, 255 );
	public static final Color periwinkle     = new Color( 153, 153, 255 );
	public static final Color iceBlue        = new Color( 204, 204, 255 );
	public static final Color lavender       = new Color( 204, 153, 255 );
	public static final Color darkPurple     = new Color( 102, 0, 102 );
	public static final Color violet         = new Color( 128, 0, 128 );
	public static final Color plum           = new Color( 153, 51, 102 );
	public static final Color magenta        = new Color( 255, 0, 255 );
	public static final Color rose           = new Color( 255, 153, 204 );
	public static final Color black         = new Color( 0, 0, 0 );
	public static final Color darkGray      = new Color( 64, 64, 64 );
	public static final Color gray          = new Color( 128, 128, 128 );
	public static final Color lightGray      = new Color( 192, 192, 192 );
	public static final Color white          = new Color( 255, 255, 255 );
	
	/*friendly*/ static final int WINDOW_BACKGROUND = 0x1;

    /**
     * Zero for fixed RGB entries; WINDOW_BACKGROUND for the entry whose colour comes from
     * SystemColor.
     */
    private int _type;
    private Color _color;
    private String _name;
    
    /* package */ MonitorColor(Color c, String name) {
    	// A null colour is not rejected but turned into the window-background entry, keeping the
    	// given name.
    	if ( c == null ) initSystemColor( WINDOW_BACKGROUND, name );
		else {
			_color = c;
			_type = 0;
			_name = name;
		}
    }
    
    /* package */ MonitorColor(int type, String name) {
    	// Only WINDOW_BACKGROUND gives the entry a colour here; any other type leaves _color null.
    	initSystemColor( type, name );
    }
    
    private void initSystemColor(int type, String name) {
    	_type = type;
        if ( _type == WINDOW_BACKGROUND ) {
        	// SystemColor.window tracks the desktop's window background rather than a fixed RGB
        	// triple.
        	_color = SystemColor.window;
        }
        _name = name;
    }
    
    /* package */ String getName() { return _name; }
    
    /* package */ Color getColor() { return _color; }
    
    /* package */ int getValueToStore() {
    	// The system entry stores its type flag, not a colour, so it still maps to the live system
    	// colour when read back.
    	if ( _type == WINDOW_BACKGROUND ) {
    		return WINDOW_BACKGROUND;
    	}
		// getRGB packs alpha, red, green and blue into one int; since alpha is 255 the top byte is
		// 0xFF and the value is negative, e.g. black gives 0xFF000000 = -16777216 and red gives
		// 0xFFFF0000 = -65536, so no fixed colour can equal WINDOW_BACKGROUND (1).
		return _color.getRGB();
    }
    /* package */ boolean isWindowBackground() {
    	return _type == WINDOW_BACKGROUND;
    }
	/**
	 * Overloads rather than overrides equals(Object), so it is used only where the argument's
	 * static type is MonitorColor; it ignores names, so two entries with the same stored value
	 * match even if their names differ.
	 */
	public boolean equals(MonitorColor c) {
		return getValueToStore() == c.getValueToStore();
	}
}
