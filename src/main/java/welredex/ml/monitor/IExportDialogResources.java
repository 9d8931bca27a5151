package welredex.ml.monitor;

/** Keys to the resource bundle containing text and other resources for the export dialog. */
interface IExportDialogResources {

	final static String BUNDLE_NAME = "ExportDialogResources"; //$NON-NLS-1$
	
	/**
	 * Keys here are zero-padded to two digits and matched as exact strings, so a bundle entry
	 * written as "1" would not be found for TITLE.
	 */
	final static String TITLE = "01";                 //$NON-NLS-1$
	final static String EXPORT_DESCRIPTION = "02"; //$NON-NLS-1$
	final static String CHECK_REMOVE_EXISTING = "03"; //$NON-NLS-1$
	final static String ACCESSIBLE_DESCRIPTION = "05"; //$NON-NLS-1$
	final static String LABEL_MASTER_TABLE = "06"; //$NON-NLS-1$
	final static String LABEL_DETAILS_TABLE = "07"; //$NON-NLS-1$
	final static String LABEL_DIAGS_TABLE = "08"; //$NON-NLS-1$
    final static String MASTER_TABLE = "09"; //$NON-NLS-1$
    final static String DETAILS_TABLE = "10"; //$NON-NLS-1$
    final static String DIAGS_TABLE = "11"; //$NON-NLS-1$
	
	final static String ERR_TABLE_NAME_LENGTH = "12";                //$NON-NLS-1$
	
}
