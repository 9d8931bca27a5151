package welredex.ml.monitor;

public class ReadFileResources_ja extends Resources implements IReadFileResources
{
    /**
     * Lookup is by key, so row order does not matter here; entry "8" may sit ahead of "4" without
     * effect.
     */
    static final Object[][] _contents =
	{
	    { "1", "ファイルを開いています" },
	    { "2", "ファイルを保存しています" },
	    { "3", "データベースにエクスポートしています" },
	    { "8", "このダイアログには、ファイルやエクスポート操作に関する進行状況が表示されます。" },
	    { "4", "ファイルを読み込んでいます..." },
	    { "6", "ファイルを書き込んでいます..." },
	    { "7", "データをエクスポートしています..." },
	    { "5", "レイアウトを判別しています..." }
	};
	
    /**
     * Implementation of the pure virtual function from Resources.  This method is used
     * to determine which resources are contained in this resource bundle.
     * @return the name-value pairs for the resources.
     */
    public Object[][] getContents()
    {
	return _contents;
    }
}
