package welredex.ml.monitor;

public class LogPropertyResources_ja extends Resources implements ILogPropertyResources
{
	/**
	 * This table must hold the same keys as LogPropertyResources. Only the text is in Japanese.
	 */
	static final Object[][] _contents =
    {
		{ "1",		"セッションプロパティ" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "9",		"このダイアログは、現在のモニターセッションのプロパティを表示します。" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "7",		"一般" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "2",		"名前 :" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "3",		"同期の数 :" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "8",		"置換された同期 :" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "4",		"モニターセッションの開始時刻 :" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "5",		"モニターセッションの終了時刻 :" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "6",		"モニターセッションの期間 :" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "10",		"統計情報" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "11",		"色" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "12",		"プロパティ" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "13",		"値" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "14",		"制限" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "15",		"非表示" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "16",		"サーバー :" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "17",		"サーバーの言語 :" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "18",		"Mobile Link バージョン" } //$NON-NLS-1$ //$NON-NLS-2$
    };
	
	@Override
	public Object[][] getContents()
	{
		// This returns the shared static array, so it must not be changed in place.
		return _contents;
	}
}
