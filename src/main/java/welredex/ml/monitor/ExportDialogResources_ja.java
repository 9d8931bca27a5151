/*
 * Provides the Japanese strings under the same keys as the English table, with the default table
 * names in 09 to 11 left untranslated.
 */
package welredex.ml.monitor;

/**
 * Translatable strings for export dialog (Japanese).
 */
public class ExportDialogResources_ja extends Resources implements IExportDialogResources {
    // Set up the text strings.
    final static Object[][] _contents = {{"01", "データベースへのエクスポート"},
            {"02",
            "これは、現在のセッションを互換性のある ODBC データソースに 3 つのテーブルとしてエクスポートします。\n\nマスターテーブルには、詳細テーブル内にあるテーブルごとの詳細および診断テーブル内にある診断情報とそれぞれ同期するロー" +
            "が含まれています。\n"},
            {"06", "マスターテーブル(&M) :"},
            {"07", "詳細テーブル(&D) :"},
            {"08", "診断テーブル(&G) :"},
            {"03", "既存データの上書き(&O)"},
            {"05", "ダイアログはエクスポートプロセスについて説明し、エクスポートオプションを設定します。"},
            {"09", "mlm_by_sync"},
            {"10", "mlm_by_table"},
            {"11", "mlm_diagnostic"},
            {"12", "128 文字以内のテーブル名を指定する必要があります。"}
            };

    /**
     * Exposes the shared static array directly.
     */
    public Object[][] getContents() { return _contents; }
}
