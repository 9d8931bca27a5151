/*
 * Holds the string keys that the Options dialog code uses to look up its titles, labels, check
 * boxes, buttons, tooltips and error messages in the OptionsResources bundle. Each field is
 * implicitly public, static and final, and since the interface has no public modifier only classes
 * in this package can refer to it. A key is useful only if the bundle defines an entry under
 * exactly the same text, so "12" and "012" would be different keys.
 */
package welredex.ml.monitor;

/** Keys to the resource bundle containing text and other resources for Options dialog. */
interface IOptionsResources {

	/**
	 * Base name of the bundle that holds the entries for the keys below; it has to match the
	 * bundle's name for any of these keys to resolve.
	 */
	final static String BUNDLE_NAME = "OptionsResources"; //$NON-NLS-1$
	
	/**
	 * Key values only need to be unique within this bundle, so "1" here does not clash with "1" in
	 * the other resource interfaces, each of which names its own bundle.
	 */
	final static String STR_TITLE = "1";                 //$NON-NLS-1$
	final static String STR_TITLE_MAC = "2";             //$NON-NLS-1$

	final static String STR_CHART_LAYOUT = "3";          //$NON-NLS-1$
	final static String LABEL_SYNC_REQUEST = "4";        //$NON-NLS-1$
	final static String LABEL_AUTH_USER = "5";           //$NON-NLS-1$
	final static String LABEL_FETCH_DOWNLOAD = "6";      //$NON-NLS-1$
	final static String LABEL_END_SYNC = "7";            //$NON-NLS-1$
	/**
	 * Key numbers are not contiguous (12 follows 7); a new key can take any unused value, but
	 * reusing one already listed would make two fields read the same bundle entry.
	 */
	final static String LABEL_BAR_MIN_HEIGHT = "12";      //$NON-NLS-1$
	final static String STR_PIXELS = "14";                 //$NON-NLS-1$
	final static String LABEL_BAR_GAP = "15";            //$NON-NLS-1$
	final static String STR_PERCENT = "17";               //$NON-NLS-1$
	final static String CHECK_SHOW_HORIZONTAL = "18";    //$NON-NLS-1$
	final static String CHECK_SHOW_VERTICAL = "19";      //$NON-NLS-1$
	final static String STR_CHART_COLORS = "22";         //$NON-NLS-1$

	final static String ERR_BAD_NUMBER = "23";           //$NON-NLS-1$
	final static String ERR_BAD_HEIGHT = "24";           //$NON-NLS-1$
	final static String ERR_BAD_GAP = "25";              //$NON-NLS-1$

	final static String STR_OVERVIEW = "26";              //$NON-NLS-1$
	final static String LABEL_OVERVIEW_BACKGROUND = "27"; //$NON-NLS-1$
	final static String CHECK_OVERVIEW_EMBED_OVERVIEW = "29";  //$NON-NLS-1$
	final static String LABEL_OVERVIEW_WATCH_COLORS = "31";    //$NON-NLS-1$

	final static String LABEL_OVERVIEW_ACTIVE_SYNC = "32";     //$NON-NLS-1$
	final static String LABEL_OVERVIEW_COMPLETED_SYNC = "34";  //$NON-NLS-1$
	final static String LABEL_OVERVIEW_FAILED_SYNC = "36";     //$NON-NLS-1$
	final static String LABEL_OVERVIEW_CHART_REGION_OUTLINE_SYNC = "38";     //$NON-NLS-1$

	final static String LABEL_CHART_BACKGROUND = "48";               //$NON-NLS-1$


	final static String LABEL_SYNC_OUTLINE_SELECTED = "50";          //$NON-NLS-1$
	final static String LABEL_SYNC_OUTLINE = "52";                   //$NON-NLS-1$

	final static String LABEL_BEGIN_SYNC = "67";                          //$NON-NLS-1$
	final static String LABEL_APPLY_UPLOAD = "68";                        //$NON-NLS-1$
	final static String LABEL_PREPARE_FOR_DOWNLOAD = "69";                //$NON-NLS-1$

	final static String CHECK_AUTO_SCROLL = "73";               //$NON-NLS-1$

	/**
	 * STR_SECONDS is also declared in IMoveToDialogResources with the value "7"; a class
	 * implementing both interfaces must qualify it with the interface name, because an unqualified
	 * use is ambiguous and does not compile.
	 */
	final static String STR_SECONDS = "77";              //$NON-NLS-1$

	final static String ERR_BAD_DELAY = "78";              //$NON-NLS-1$

	final static String STR_GENERAL = "79";             //$NON-NLS-1$

	final static String LABEL_MAX_SYNCS = "80";         //$NON-NLS-1$
	final static String CHECK_AUTO_SAVE = "82";         //$NON-NLS-1$
	final static String LABEL_AUTO_SAVE_FILE = "84";     //$NON-NLS-1$
	final static String BUTTON_BROWSE = "87";              //$NON-NLS-1$
	final static String LABEL_SAVE_DELAY = "89";             //$NON-NLS-1$
	final static String CHECK_REPLACE_OLD = "92";           //$NON-NLS-1$
	final static String ERR_BAD_MAX_SYNCS = "94";              //$NON-NLS-1$
	final static String CHECK_PROMPT_CONNECT = "95";   //$NON-NLS-1$

	// Table Options Tab

	final static String ACCESSIBLE_DESCRIPTION = "100";           //$NON-NLS-1$
	
	final static String STR_TABLE = "101";                        //$NON-NLS-1$
	final static String LABEL_HIDDEN_COLUMNS = "102";             //$NON-NLS-1$
	final static String LABEL_VISIBLE_COLUMNS = "104";            //$NON-NLS-1$
	final static String ERR_NO_COLUMNS_SELECTED = "106";          //$NON-NLS-1$
	final static String BUTTON_ADD_COLUMN_TOOLTIP = "107";        //$NON-NLS-1$
	/**
	 * Each button's tooltip key is followed by its mnemonic key with the next number, for example
	 * "107" and "108" for the add-column button, so inserting keys in this range must keep the
	 * pairs apart from other values.
	 */
	final static String BUTTON_ADD_COLUMN_MNEMONIC = "108";       //$NON-NLS-1$
	final static String BUTTON_REMOVE_COLUMN_TOOLTIP = "109";     //$NON-NLS-1$
	final static String BUTTON_REMOVE_COLUMN_MNEMONIC = "110";    //$NON-NLS-1$
	final static String BUTTON_MOVE_UP_TOOLTIP = "111";           //$NON-NLS-1$
	final static String BUTTON_MOVE_UP_MNEMONIC = "112";          //$NON-NLS-1$
	final static String BUTTON_MOVE_DOWN_TOOLTIP = "113";         //$NON-NLS-1$
	final static String BUTTON_MOVE_DOWN_MNEMONIC = "114";        //$NON-NLS-1$
	final static String BUTTON_DEFAULT = "115";                   //$NON-NLS-1$

	// Graph Options Tab

	final static String LABEL_PROP_TABLE_TITLE = "120";           //$NON-NLS-1$
	final static String LABEL_GRAPH_COLOR = "122";
	final static String STR_PROP_SHOW = "124";                    //$NON-NLS-1$
	/**
	 * STR_PROP_NAME and STR_PROP_COLOR share names with fields in ILogPropertyResources but hold
	 * different values ("125" against "12", "126" against "11"), so the entry read depends on
	 * which interface the reference resolves to.
	 */
	final static String STR_PROP_NAME = "125";                    //$NON-NLS-1$
	final static String STR_PROP_COLOR = "126";                   //$NON-NLS-1$
	final static String STR_PROP_SCALE = "127";                   //$NON-NLS-1$
	final static String STR_GRAPH = "128";                        //$NON-NLS-1$
	final static String CHECK_ANTIALIAS = "129";                  //$NON-NLS-1$
	final static String LABEL_SELECTION_COLOR = "130";            //$NON-NLS-1$
	final static String LABEL_GRID_COLOR = "131";                 //$NON-NLS-1$
	final static String STR_AUTO = "132";                         //$NON-NLS-1$

	final static String ERR_BAD_MAX_SAMPLE_TIME = "133";          //$NON-NLS-1$
	final static String LABEL_MAX_SAMPLE_TIME = "134";            //$NON-NLS-1$
	
	/**
	 * Labels for further sync phases continue from "135", after the graph tab keys, so phase
	 * labels are spread over three ranges: "4" to "7", "67" to "69" and "135" to "142".
	 */
	final static String LABEL_RECEIVING_UPLOAD = "135";           //$NON-NLS-1$
	final static String LABEL_AWAITING_CONN_FOR_SYNC = "136";     //$NON-NLS-1$
	final static String LABEL_CONNECTING = "137";            //$NON-NLS-1$
	final static String LABEL_SENDING_DOWNLOAD = "138";           //$NON-NLS-1$
	final static String LABEL_WAITING_FOR_DOWNLOAD_ACK = "139";   //$NON-NLS-1$
	final static String LABEL_AWAITING_CONN_FOR_ACK = "140";      //$NON-NLS-1$
	final static String LABEL_CONNECTING_FOR_ACK = "141";         //$NON-NLS-1$
	final static String LABEL_NONBLOCKING_DOWNLOAD_ACK = "142";   //$NON-NLS-1$
	
}
