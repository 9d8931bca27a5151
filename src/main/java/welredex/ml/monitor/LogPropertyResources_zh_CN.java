package welredex.ml.monitor;

/**
 * The _zh_CN suffix follows the ResourceBundle locale naming, with language zh and country CN.
 */
public class LogPropertyResources_zh_CN extends Resources implements ILogPropertyResources
{
	/**
	 * This table must hold the same keys as LogPropertyResources. Only the text is in Chinese.
	 */
	static final Object[][] _contents =
    {
		{ "1",		"会话属性" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "9",		"此对话框显示当前监控器会话的属性。" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "7",		"常规" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "2",		"名称:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "3",		"同步数:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "8",		"替换的同步数:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "4",		"监控器会话开始时间:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "5",		"监控器会话结束时间:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "6",		"监控器会话持续时间:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "10",		"统计" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "11",		"颜色" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "12",		"属性" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "13",		"值" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "14",		"限制" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "15",		"隐藏" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "16",		"服务器:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "17",		"服务器语言:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "18",		"MobiLink 版本" } //$NON-NLS-1$ //$NON-NLS-2$
    };
	
	@Override
	public Object[][] getContents()
	{
		// This returns the shared static array, so it must not be changed in place.
		return _contents;
	}
}
