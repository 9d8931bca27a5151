package welredex.ml.monitor;

public class LogPropertyResources_fr extends Resources implements ILogPropertyResources
{
	/**
	 * This table must hold the same keys as LogPropertyResources. The labels put a space before
	 * the colon, as French typography does.
	 */
	static final Object[][] _contents =
    {
		{ "1",		"Propriétés de la session" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "9",		"Cette boîte de dialogue affiche les propriétés de la session courante du Moniteur." }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "7",		"Général" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "2",		"Nom :" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "3",		"Nombre de synchronisations :" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "8",		"Synchronisations remplacées :" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "4",		"Début de la session du Moniteur :" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "5",		"Fin de la session du Moniteur :" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "6",		"Durée de la session du Moniteur :" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "10",		"Statistiques" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "11",		"Couleur" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "12",		"Propriété" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "13",		"Valeur" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "14",		"Limite" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "15",		"Masqué" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "16",		"Serveur :" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "17",		"Langue du serveur :" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "18",		"MobiLink Version" } //$NON-NLS-1$ //$NON-NLS-2$
    };
	
	@Override
	public Object[][] getContents()
	{
		// This returns the shared static array, so it must not be changed in place.
		return _contents;
	}
}
