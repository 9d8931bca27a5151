package welredex.ml.monitor;

public class LogPropertyResources extends Resources implements ILogPropertyResources
{
	/**
	 * Each row is a key and its text, with keys from the implemented interface. The rows are not
	 * in key order, so find an entry by its key, not by its position.
	 */
	static final Object[][] _contents =
    {
		{ "1",		"Session Properties" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "9",		"This dialog displays properties of the current Monitor session." }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "7",		"General" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "2",		"Name:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "3",		"Number of synchronizations:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "8",		"Replaced synchronizations:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "4",		"Monitor session started:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "5",		"Monitor session ended:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "6",		"Monitor session duration:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "10",		"Statistics" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "11",		"Color" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "12",		"Property" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "13",		"Value" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "14",		"Limit" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "15",		"Hidden" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "16",		"Server:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "17",		"Server Language:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "18",		"MobiLink Version" } //$NON-NLS-1$ //$NON-NLS-2$
    };
	
	@Override
	public Object[][] getContents()
	{
		// This returns the shared static array itself. Changing an element here changes the text
		// for every caller.
		return _contents;
	}
}
