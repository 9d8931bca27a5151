package welredex.ml.monitor;

/** Keys to the resource bundle containing text and other resources for the Move To dialog. */
interface IMoveToDialogResources {

	final static String BUNDLE_NAME = "MoveToDialogResources"; //$NON-NLS-1$
	
	final static String TITLE = "1"; //$NON-NLS-1$
	final static String ACCESSIBLE_DESCRIPTION = "2"; //$NON-NLS-1$

	final static String LABEL_START_TIME = "3"; //$NON-NLS-1$
	final static String LABEL_DURATION = "4"; //$NON-NLS-1$

	/**
	 * "5" and "6" are unused. These unit keys have different values from the constants of the same
	 * names in IGeneralResources and IOptionsResources.
	 */
	final static String STR_SECONDS = "7"; //$NON-NLS-1$
	final static String STR_MINUTES = "8"; //$NON-NLS-1$
	final static String STR_HOURS = "9"; //$NON-NLS-1$
	final static String STR_DAYS = "10"; //$NON-NLS-1$
	final static String ERR_BAD_TIME = "11"; //$NON-NLS-1$
	final static String ERR_BAD_DURATION = "12"; //$NON-NLS-1$
	final static String ERR_START_TIME = "13"; //$NON-NLS-1$
	final static String ERR_DURATION = "14"; //$NON-NLS-1$
	
}
