/*
 * Simplified Chinese labels for the CSV file fields, keyed "1" to "54" like the other locale
 * tables. Some values are written as Java Unicode escapes, and the rest are ASCII identifiers with
 * underscores.
 */
package welredex.ml.monitor;

public class CSVFileResources_zh_CN
	extends Resources implements ICSVFileResources
{
	/**
	 * One key and label pair per row, keys "1" to "54" in order. Entries such as keys 1 to 4, 7,
	 * 8, 10, 14 and 52 to 54 are written fully as escape sequences, and key 6 mixes escapes with
	 * ASCII text and a space. Most of the other keys, from 11 to 51, hold the same ASCII labels as
	 * the Japanese table.
	 */
	static final Object[][] _contents = {
		// START_TRANSLATE
		{"1", "\u670D\u52A1\u5668"},
		{"2", "\u540C\u6B65"},
		{"3", "\u6D3B\u52A8\u7684"},
        {"4", "\u5DF2\u5B8C\u6210"},
        {"5", "download_ack"},
        {"6", "\u8FDC\u7A0B id"},
        {"7", "\u7528\u6237"},
        {"8", "\u7248\u672C"},
        {"9", "start_time"},
        {"10", "\u6301\u7EED\u65F6\u95F4"},
        {"11", "sync_request"},
        {"12", "receive_upload"},
        {"13", "get_db_worker"},
        {"14", "\u8FDE\u63A5"},
        {"15", "authenticate_user"},
        {"16", "begin_sync"},
        {"17", "apply_upload"},
        {"18", "prepare_for_download"},
        {"19", "fetch_download"},
        {"20", "end_sync"},
        {"21", "send_download"},
        {"22", "wait_for_download_ack"},
        {"23", "get_db_worker_for_download_ack"},
        {"24", "connect_for_download_ack"},
        {"25", "nonblocking_download_ack"},
        {"26", "upload_warnings"},
        {"27", "upload_errors"},
        {"28", "upload_inserted_rows"},
        {"29", "upload_deleted_rows"},
        {"30", "upload_updated_rows"},
        {"31", "conflicted_inserts"},
        {"32", "conflicted_deletes"},
        {"33", "conflicted_updates"},
        {"34", "ignored_inserts"},
        {"35", "ignored_deletes"},
        {"36", "ignored_updates"},
        {"37", "upload_bytes"},
        {"38", "upload_deadlocks"},
        {"39", "download_warnings"},
        {"40", "download_errors"},
        {"41", "download_fetched_rows"},
        {"42", "download_deleted_rows"},
        {"43", "download_filtered_rows"},
        {"44", "download_bytes"},
        {"45", "sync_warnings"},
        {"46", "sync_errors"},
        {"47", "sync_deadlocks"},
        {"48", "sync_tables"},
        {"49", "connection_retries"},
		{"50", "export_time"},
		{"51", "table_name"},
		{"52", "\u7D22\u5F15"},
		{"53", "\u7C7B\u578B"},
		{"54", "\u6D88\u606F"}
        //END_TRANSLATE
	};
	
    /**
     * Returns the shared static table on each call; callers must treat it as read-only.
     */
    public Object[][] getContents()
    {
        return _contents;
    }	
}
