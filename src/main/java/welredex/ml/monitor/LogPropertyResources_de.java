package welredex.ml.monitor;

public class LogPropertyResources_de extends Resources implements ILogPropertyResources
{
	/**
	 * This table must hold the same keys as LogPropertyResources, with only the text translated.
	 * "Name:" and "Limit" are the same words in German.
	 */
	static final Object[][] _contents =
    {
		{ "1",		"Sitzungseigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "9",		"Dieses Dialogfeld zeigt Eigenschaften der aktuellen Monitor-Sitzung an." }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "7",		"Allgemein" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "2",		"Name:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "3",		"Anzahl von Synchronisationen:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "8",		"Ersetzte Synchronisationen:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "4",		"Beginn der Monitor-Sitzung:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "5",		"Ende der Monitor-Sitzung:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "6",		"Dauer der Monitor-Sitzung:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "10",		"Statistiken" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "11",		"Farbe" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "12",		"Eigenschaft" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "13",		"Wert" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "14",		"Limit" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "15",		"Ausgeblendet" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "16",		"Server:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "17",		"Serversprache:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "18",		"MobiLink-Version" } //$NON-NLS-1$ //$NON-NLS-2$
    };
	
	@Override
	public Object[][] getContents()
	{
		// This returns the shared static array, so it must not be changed in place.
		return _contents;
	}
}
