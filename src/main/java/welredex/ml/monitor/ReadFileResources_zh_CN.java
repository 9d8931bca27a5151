package welredex.ml.monitor;

public class ReadFileResources_zh_CN extends Resources implements IReadFileResources
{
    /**
     * Lookup is by key, so row order has no effect; a key missing here is looked up in the parent
     * bundle.
     */
    static final Object[][] _contents =
	{
	    { "1", "打开文件" },
	    { "2", "保存文件" },
	    { "3", "导出到数据库" },
	    { "8", "此对话框显示文件或导出操作的进度信息。" },
	    { "4", "正在读取文件..." },
	    { "6", "正在写入文件..." },
	    { "7", "正在导出数据..." },
	    { "5", "正在确定布局..." }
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
