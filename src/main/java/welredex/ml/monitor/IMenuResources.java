package welredex.ml.monitor;

/** Keys to the resource bundle containing the menu labels and accessible descriptions for MLMonitor  */
interface IMenuResources {

	final static String BUNDLE_NAME = "MenuResources"; //$NON-NLS-1$
	
	/**
	 * Each item has a label key followed by a "_HINT" key, and numbers are skipped between items,
	 * for example "03" then "05". A new key must not reuse a taken value, because both constants
	 * would then read the same entry.
	 */
	final static String FILE = "01"; //$NON-NLS-1$
	final static String FILE_CLOSE = "02"; //$NON-NLS-1$
	final static String FILE_CLOSE_HINT = "03"; //$NON-NLS-1$
	final static String FILE_EXIT = "05"; //$NON-NLS-1$
	final static String FILE_EXIT_HINT = "06"; //$NON-NLS-1$
	final static String FILE_OPEN = "09"; //$NON-NLS-1$
	final static String FILE_OPEN_HINT = "10"; //$NON-NLS-1$
	final static String FILE_PROPERTIES = "12"; //$NON-NLS-1$
	final static String FILE_PROPERTIES_HINT = "13"; //$NON-NLS-1$
	final static String FILE_SAVE_AS = "15"; //$NON-NLS-1$
	final static String FILE_SAVE_AS_HINT = "16"; //$NON-NLS-1$

	final static String FILE_EXPORT = "18"; //$NON-NLS-1$
	final static String FILE_EXPORT_HINT = "19"; //$NON-NLS-1$

	final static String HELP = "21"; //$NON-NLS-1$
	final static String HELP_ABOUT = "22"; //$NON-NLS-1$
	final static String HELP_ABOUT_HINT = "23"; //$NON-NLS-1$
	final static String HELP_INDEX = "25"; //$NON-NLS-1$
	final static String HELP_INDEX_HINT = "26"; //$NON-NLS-1$

	final static String MONITOR = "29"; //$NON-NLS-1$
	final static String MONITOR_CONNECT = "30"; //$NON-NLS-1$
	final static String MONITOR_CONNECT_HINT = "31"; //$NON-NLS-1$
	final static String MONITOR_DISCONNECT = "33"; //$NON-NLS-1$
	final static String MONITOR_DISCONNECT_HINT = "34"; //$NON-NLS-1$
	final static String MONITOR_PAUSE = "37"; //$NON-NLS-1$
	final static String MONITOR_PAUSE_HINT = "38"; //$NON-NLS-1$

	final static String TOOLS = "40"; //$NON-NLS-1$
	final static String TOOLS_OPTIONS = "42"; //$NON-NLS-1$
	final static String TOOLS_OPTIONS_HINT = "43"; //$NON-NLS-1$

	final static String TOOLS_WATCH_MANAGER = "45"; //$NON-NLS-1$
	final static String TOOLS_WATCH_MANAGER_HINT = "46"; //$NON-NLS-1$
	
	final static String VIEW = "48"; //$NON-NLS-1$
	final static String VIEW_BY_REMOTEID = "49"; //$NON-NLS-1$
	final static String VIEW_BY_REMOTEID_HINT = "50"; //$NON-NLS-1$
	final static String VIEW_COMPACT = "52"; //$NON-NLS-1$
	final static String VIEW_COMPACT_HINT = "53"; //$NON-NLS-1$
	final static String VIEW_FIRST = "55"; //$NON-NLS-1$
	final static String VIEW_FIRST_HINT = "56"; //$NON-NLS-1$
	final static String VIEW_GO_TO = "58"; //$NON-NLS-1$
	final static String VIEW_GO_TO_HINT = "59"; //$NON-NLS-1$
	final static String VIEW_LAST = "61"; //$NON-NLS-1$
	final static String VIEW_LAST_HINT = "62"; //$NON-NLS-1$
	final static String VIEW_NEXT = "65"; //$NON-NLS-1$
	final static String VIEW_NEXT_HINT = "66"; //$NON-NLS-1$
	final static String VIEW_OVERVIEW = "68"; //$NON-NLS-1$
	final static String VIEW_OVERVIEW_HINT = "69"; //$NON-NLS-1$
	final static String VIEW_PREVIOUS = "71"; //$NON-NLS-1$
	final static String VIEW_PREVIOUS_HINT = "72"; //$NON-NLS-1$
	final static String VIEW_TABLE = "74"; //$NON-NLS-1$
	final static String VIEW_TABLE_HINT = "75"; //$NON-NLS-1$
	/**
	 * From here on, each zoom label and its hint are two apart ("77"/"79", "80"/"82", "83"/"85"),
	 * unlike the adjacent pairs above. A hint cannot be assumed to be its label's value plus one.
	 */
	final static String VIEW_ZOOM_IN = "77"; //$NON-NLS-1$
	final static String VIEW_ZOOM_IN_HINT = "79"; //$NON-NLS-1$
	final static String VIEW_ZOOM_OUT = "80"; //$NON-NLS-1$
	final static String VIEW_ZOOM_OUT_HINT = "82"; //$NON-NLS-1$
	final static String VIEW_ZOOM_SELECTED = "83"; //$NON-NLS-1$
	final static String VIEW_ZOOM_SELECTED_HINT = "85"; //$NON-NLS-1$

	/**
	 * VIEW_GRAPH is numbered after the zoom keys although it belongs with the other VIEW items.
	 * Key order does not follow menu grouping.
	 */
	final static String VIEW_GRAPH = "86"; //$NON-NLS-1$
	final static String VIEW_GRAPH_HINT = "87"; //$NON-NLS-1$
	
}
