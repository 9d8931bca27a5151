package welredex.ml.monitor;

/**
 * Each value is a key into the ReadFileResources bundle, so it must match a key in that bundle's
 * tables.
 */
interface IReadFileResources
{
	String BUNDLE_NAME =	"ReadFileResources";//$NON-NLS-1$
	
	String TITLE_OPEN =		"1";//$NON-NLS-1$
	String TITLE_SAVE =		"2";//$NON-NLS-1$
	String TITLE_EXPORT =	"3";//$NON-NLS-1$
	
	String STR_READING =	"4";//$NON-NLS-1$
	String STR_LAYING_OUT =	"5";//$NON-NLS-1$
	String STR_WRITING =	"6";//$NON-NLS-1$
	String STR_EXPORTING =	"7";//$NON-NLS-1$
	String ACCESSIBLE_DESCRIPTION	= "8";//$NON-NLS-1$
}
