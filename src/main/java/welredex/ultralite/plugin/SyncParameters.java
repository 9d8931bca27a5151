/*
 * Holds one synchronization run's inputs and runs it: doUtil passes the uldb connection string,
 * the caller's window, profileName and parms to NativeTools.ulSync, and getFailureMessage puts
 * databaseName into the error text.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.MessageText;

class SyncParameters extends UtilityMessagesSource {

    CommonWizExistingDatabase uldb;

    String profileName;
    String parms;

    String databaseName;


    SyncParameters() {
        super("SYNC_DATABASE_MESSAGES_DLG_WINT");
        uldb = new CommonWizExistingDatabase();
    }

    String getFailureMessage() {
        return MessageText.format(Support.getString("SYNC_DATABASE_MESSAGES_DLG_ERRM_SYNC_FAILED"), new Object[]{databaseName});
    }

    boolean doUtil(Object shellWindow) {
        String connStr = uldb.getConnectionString();
        return NativeTools.ulSync(
            _key,
            shellWindow,
            connStr,
            profileName,
            parms
        );
    }
}
