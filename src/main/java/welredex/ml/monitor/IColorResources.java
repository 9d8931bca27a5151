package welredex.ml.monitor;

/** Keys to the resource bundle containing text and other resources for the color picker dropdown. */
interface IColorResources {

	final static String BUNDLE_NAME = "ColorResources"; //$NON-NLS-1$

	/**
	 * Keys are numeric strings matched as exact text, so "9" and "09" would be different keys.
	 */
	final static String STR_DARK_RED = "1"; //$NON-NLS-1$
	final static String STR_RED = "2"; //$NON-NLS-1$
	final static String STR_CORAL = "3"; //$NON-NLS-1$
	final static String STR_PINK = "4"; //$NON-NLS-1$
	final static String STR_TAN = "5"; //$NON-NLS-1$
	final static String STR_BROWN = "6"; //$NON-NLS-1$
	final static String STR_ORANGE = "7"; //$NON-NLS-1$
	final static String STR_LIGHT_ORANGE = "8"; //$NON-NLS-1$
	final static String STR_GOLD = "9"; //$NON-NLS-1$
	/**
	 * The numbering jumps from "9" to "11" and no constant here uses "10". Code must not treat the
	 * values as contiguous or loop up to a count to reach them.
	 */
	final static String STR_OLIVE = "11"; //$NON-NLS-1$
	final static String STR_DARK_YELLOW = "12"; //$NON-NLS-1$
	final static String STR_YELLOW = "13"; //$NON-NLS-1$
	final static String STR_LIGHT_YELLOW = "14"; //$NON-NLS-1$
	final static String STR_IVORY = "15"; //$NON-NLS-1$
	final static String STR_LIME = "16"; //$NON-NLS-1$
	final static String STR_DARK_GREEN = "17"; //$NON-NLS-1$
	final static String STR_GREEN = "18"; //$NON-NLS-1$
	final static String STR_LIGHT_GREEN = "19"; //$NON-NLS-1$
	final static String STR_SEA_GREEN = "20"; //$NON-NLS-1$
	final static String STR_AQUA = "21"; //$NON-NLS-1$
	final static String STR_TEAL = "22"; //$NON-NLS-1$
	final static String STR_CYAN = "23"; //$NON-NLS-1$
	final static String STR_LIGHT_CYAN = "24"; //$NON-NLS-1$
	final static String STR_SKY_BLUE = "25"; //$NON-NLS-1$
	final static String STR_OCEAN_BLUE = "26"; //$NON-NLS-1$
	final static String STR_PALE_BLUE = "27"; //$NON-NLS-1$
	final static String STR_LIGHT_BLUE = "28"; //$NON-NLS-1$
	final static String STR_BLUE_GRAY = "29"; //$NON-NLS-1$
	final static String STR_INDIGO = "30"; //$NON-NLS-1$
	final static String STR_DARK_BLUE = "31"; //$NON-NLS-1$
	final static String STR_BLUE = "32"; //$NON-NLS-1$
	final static String STR_PERIWINKLE = "33"; //$NON-NLS-1$
	final static String STR_ICE_BLUE = "34"; //$NON-NLS-1$
	final static String STR_LAVENDER = "35"; //$NON-NLS-1$
	final static String STR_DARK_PURPLE = "36"; //$NON-NLS-1$
	final static String STR_VIOLET = "37"; //$NON-NLS-1$
	final static String STR_PLUM = "38"; //$NON-NLS-1$
	final static String STR_MAGENTA = "39"; //$NON-NLS-1$
	final static String STR_ROSE = "40"; //$NON-NLS-1$
	final static String STR_BLACK = "41"; //$NON-NLS-1$
	final static String STR_DARK_GRAY = "42"; //$NON-NLS-1$
	final static String STR_GRAY = "43"; //$NON-NLS-1$
	final static String STR_LIGHT_GRAY = "44"; //$NON-NLS-1$
	final static String STR_WHITE = "45"; //$NON-NLS-1$
	/**
	 * This is the last key, and it is "46" although there are only 45 color keys, because "10" is
	 * skipped.
	 */
	final static String STR_WINDOW_BACKGROUND = "46"; //$NON-NLS-1$
	
}
