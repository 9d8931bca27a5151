/*
 * Provides the Simplified Chinese strings for the export dialog; the key set matches the English
 * table, and entries 09 to 11 keep the same default table names.
 */
package welredex.ml.monitor;

/**
 * Translatable strings for export dialog (Simplified Chinese).
 */
public class ExportDialogResources_zh_CN extends Resources implements IExportDialogResources {
    // Set up the text strings.
    final static Object[][] _contents = {{"01", "导出到数据库"},
            {"02",
            "这会将当前会话作为三个表导出到兼容的 ODBC 数据源中。\n\n具有详细信息表中每个表格详细信息 以及诊断表中诊断信息的每个同步项 都将在主表中创建一行。\n"},
            {"06", "主表(&M):"},
            {"07", "详细信息表(&D):"},
            {"08", "诊断表(&G):"},
            {"03", "覆盖任何现有数据(&O)"},
            {"05", "该对话框解释导出过程并设置导出选项。"},
            {"09", "mlm_by_sync"},
            {"10", "mlm_by_table"},
            {"11", "mlm_diagnostic"},
            {"12", "必须提供一个表名，而且它必须少于 128 个字符。"}
            };

    /**
     * Returns the static array without copying.
     */
    public Object[][] getContents() { return _contents; }
}
