/*
 * Label table for the CSV file fields, keyed "1" to "54" like the other locale classes. All of its
 * values are plain ASCII text written with underscores, for example "upload_bytes" for key 37.
 */
package welredex.ml.monitor;

public class CSVFileResources_ja
	extends Resources implements ICSVFileResources
{
	/**
	 * One key and label pair per row, keys "1" to "54" in order. Its values match the ASCII labels
	 * that the Chinese table keeps for keys 5, 9, 11 to 13, 15 to 51 and more. A label changed
	 * here does not carry over to any other locale table.
	 */
	static final Object[][] _contents = {
		// START_TRANSLATE
		{"1", "server"},
		{"2", "sync"},
		{"3", "active"},
        {"4", "completed"},
        {"5", "download_ack"},
        {"6", "remote_id"},
        {"7", "user"},
        {"8", "version"},
        {"9", "start_time"},
        {"10", "duration"},
        {"11", "sync_request"},
        {"12", "receive_upload"},
        {"13", "get_db_worker"},
        {"14", "connect"},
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
		{"52", "index"},
		{"53", "type"},
		{"54", "message"}
        //END_TRANSLATE
	};
	
    /**
     * Returns the one static table on every call, so callers read it without changing it.
     */
    public Object[][] getContents()
    {
        return _contents;
    }	
}
