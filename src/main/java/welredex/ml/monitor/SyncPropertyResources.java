/*
 * Supplies the English label and description strings for the synchronization property dialog as a
 * table of key/text pairs. Each key is a decimal-digit string, and the German and French tables
 * use the same keys. The base Resources class obtains the table through getContents.
 */
package welredex.ml.monitor;

/**
 * i18n resources for SyncPropertyDialog
 */

public class SyncPropertyResources extends Resources implements ISyncPropertyResources
{

    /**
     * Rows are not in numeric key order; every row is a two-element array holding the key first
     * and the text second. Texts ending in a colon label a value shown beside them, and key "41"
     * contains an ampersand within its text.
     */
    static final Object[][] _contents = {
        {"0",
         "This dialog displays properties of a MobiLink synchronization."},
        {"1", "Synchronization Properties"},
        {"2", "General"},
        {"20", "Upload"},
        {"21", "Download"},
        {"22", "Synchronization"},
        {"3", "Start time:"},
        {"4", "End time:"},
        {"5", "Overall Synchronization Statistics"},
        {"6", "Synchronization Phase Statistics"},
        {"7", "Synchronization request:"},
        {"8", "Authenticate user:"},
        {"18", "Begin synchronization:"},
        {"19", "Apply upload:"},
        {"14", "Prepare for download:"},
        {"9", "Fetch download:"},
        {"10", "End synchronization:"},
        {"45", "Sync:"},
        {"12", "Number of errors:"},
        {"13", "Number of warnings:"},
        {"15", "Remote ID:"},
        {"16", "User:"},
        {"17", "Version:"},
        {"23", "Inserted rows:"},
        {"24", "Deleted rows:"},
        {"25", "Updated rows:"},
        {"26", "Conflicted inserts:"},
        {"27", "Conflicted deletes:"},
        {"28", "Conflicted updates:"},
        {"29", "Ignored inserts:"},
        {"30", "Ignored deletes:"},
        {"31", "Ignored updates:"},
        {"32", "Total bytes:"},
        {"33", "Deadlocks:"},
        {"34", "Total rows:"},
        {"35", "Rows fetched:"},
        {"36", "Rows for delete:"},
        {"37", "Filtered rows:"},
        {"38", "Number of tables:"},
        {"39", "Connection retries:"},
        {"40", "Statistics"},
        {"41", "&Statistics for:"},
        {"42", "All tables"},
        {"43", "Completed:"},
        {"44","Active:"},
        {"47","Warnings and Errors:"},
        {"48","Receive upload:"},
        {"49","Get DB worker:"},
        {"50","Connect:"},
        {"51","Send download:"},
        {"52","Wait for download ack:"},
        {"53","Get DB worker for download ack:"},
        {"54","Connect for download ack:"},
        {"55","Non-blocking download ack:"},
        {"56","Download ack:"}
    };


    /**
     * Returns the shared static array itself, so any change a caller makes to it is seen by every
     * later caller.
     */
    public Object[][] getContents() {
        return _contents;
    }

}
