package welredex.ml.monitor;

// Maps internal script ids to script names.
class Script {
    // Id 0 is used to signify null; id n maps to entry n - 1.
    private static final String[] connScripts = {
        "begin_connection_autocommit",
        "begin_connection",
        "authenticate_user",
        "authenticate_user_hashed",
        "modify_user",
        "begin_synchronization",
        "begin_upload",
        "upload_statistics",
        "end_upload",
        "modify_last_download_timestamp",
        "modify_next_last_download_timestamp",
        "prepare_for_download",
        "begin_download",
        "download_statistics",
        "end_download",
        "synchronization_statistics",
        "time_statistics",
        "end_synchronization",
        "end_connection",
        "handle_error",
        "handle_odbc_error",
        "report_error",
        "report_odbc_error",
        "authenticate_parameters",
        "modify_error_message",
        "begin_publication",
        "end_publication"
    };

    private static final String[] tableScripts = {
        "upload_cursor",
        "new_row_cursor",
        "old_row_cursor",
        "download_cursor",
        "download_delete_cursor",
        "upload_insert",
        "upload_delete",
        "upload_update",
        "upload_new_row_insert",
        "upload_old_row_insert",
        "upload_fetch",
        "begin_synchronization",
        "begin_upload",
        "begin_upload_rows",
        "resolve_conflict",
        "end_upload_rows",
        "begin_upload_deletes",
        "end_upload_deletes",
        "upload_statistics",
        "end_upload",
        "begin_download",
        "begin_download_rows",
        "end_download_rows",
        "begin_download_deletes",
        "end_download_deletes",
        "download_statistics",
        "end_download",
        "synchronization_statistics",
        "time_statistics",
        "end_synchronization",
    };

    // Return the table script name for the given id.
    public static String getTableScriptName(int scriptId) {
        if (scriptId == 0) { // null object.
            return null;
        } else {
            return tableScripts[scriptId - 1];
        }
    }

    public static String getConnScriptName(int scriptId) {
        if (scriptId == 0) { // null object.
            return null;
        } else {
            return connScripts[scriptId - 1];
        }
    }
}
