package welredex.ml.monitor;

/** Keys to the resource bundle containing text and other resources for Log Properties. */
interface ILogPropertyResources {

	final static String BUNDLE_NAME = "LogPropertyResources"; //$NON-NLS-1$
	
	/**
	 * Keys run unpadded from "1" to "18" with no gaps. STR_PROP_COLOR and STR_PROP_NAME are "11"
	 * and "12" here, but "126" and "125" in IOptionsResources; each set belongs to its own bundle.
	 */
	final static String STR_TITLE = "1";                        //$NON-NLS-1$
	final static String LABEL_FNAME = "2";                      //$NON-NLS-1$
	final static String LABEL_SYNC_COUNT = "3";                 //$NON-NLS-1$
	final static String LABEL_START_TIME = "4";                 //$NON-NLS-1$
	final static String LABEL_END_TIME = "5";                   //$NON-NLS-1$
	final static String LABEL_DURATION = "6";                   //$NON-NLS-1$
	final static String STR_GENERAL = "7";                      //$NON-NLS-1$
	final static String LABEL_REPLACED_COUNT = "8";             //$NON-NLS-1$
	final static String ACCESSIBLE_DESCRIPTION = "9";           //$NON-NLS-1$
	final static String STR_STATS = "10";                       //$NON-NLS-1$
	final static String STR_PROP_COLOR = "11";                  //$NON-NLS-1$
	final static String STR_PROP_NAME = "12";                   //$NON-NLS-1$
	final static String STR_PROP_VALUE = "13";                  //$NON-NLS-1$
	final static String STR_PROP_LIMIT = "14";                  //$NON-NLS-1$
	final static String LABEL_HIDDEN = "15";                    //$NON-NLS-1$
	final static String LABEL_SERVER_ID = "16";                 //$NON-NLS-1$
	final static String LABEL_SERVER_LANG = "17";               //$NON-NLS-1$
	final static String STR_MOBILINK_VERSION = "18";            //$NON-NLS-1$
	
}
