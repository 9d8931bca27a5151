/*
 * Holds the settings for loading an XML file into an UltraLite database and runs the load. The
 * target is either a new database described by the inherited parameters or an existing one from
 * `uldb`, and `doUtil` hands everything to `NativeTools.ulLoad`.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.MessageText;

class LoadParameters extends NewDatabaseParameters {

    CommonWizExistingDatabase uldb = new CommonWizExistingDatabase();
    String databaseName;
    String xmlFile;
    String directory;
    int mode;
    boolean insertForUpload;
    long databaseID;

    LoadParameters() {
        super("LOAD_DATABASE_MESSAGES_DLG_WINT");
        databaseID = -1;
    }

    String getFailureMessage() {
        return MessageText.format(Support.getString("LOAD_DATABASE_MESSAGES_DLG_ERRM_LOAD_FAILED"),
            new Object[]{ databaseFileName });
    }

    /**
     * Fills defaults first. A new database uses a connection string built from these parameters
     * with `runtime` false. An existing one uses `uldb`'s connection string with `runtime` true.
     * The native call's result is returned unchanged.
     */
    boolean doUtil(Object progressID) {
        checkForDefaults();
        String connString;
        boolean runtime = false;
        if (uldb.isNewDatabase()) {
            connString = buildConnectionString();
        }
        else {
            connString = uldb.getConnectionString();
            runtime = true;
        }
        return NativeTools.ulLoad(_key, progressID, connString, xmlFile, directory, mode, runtime, insertForUpload,
                                  databaseID, certificateFileName, identityFileName, identityPassword );
    }
}
