package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.MessageText;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Parameters of the unload utility: unloads an UltraLite database to an XML or SQL file, or
 * reloads it into a new or an existing database (through an XML file in a work directory).
 */
class UnloadParameters extends NewDatabaseParameters {

    /**
    ** The database to unload and the existing database to reload into.
    */
    CommonWizExistingDatabase fromDB = new CommonWizExistingDatabase();
    CommonWizExistingDatabase toDB = new CommonWizExistingDatabase();

    /**
    ** One of UnloadDatabaseWizard.NEW_DATABASE, EXISTING_DATABASE, FILE_RELOAD, SQL_FILE.
    */
    int reloadType = UnloadDatabaseWizard.FILE_RELOAD;

    /**
    ** The XML or SQL file to unload to.
    */
    String reloadFileName;

    /**
    ** File to back the existing database up to before reloading; null for none.
    */
    String backupFile;

    /**
    ** BLOBs larger than blobSize go to files in blobDirectory.
    */
    String blobDirectory;
    int blobSize;

    /**
    ** Comma separated tables to unload; null for all.
    */
    String tables;

    boolean unloadStructure = true;
    boolean unloadData = true;

    /**
    ** Whether to connect to the reloaded database afterwards, and under which name.
    */
    boolean connect;
    String connectDatabaseName;

    String fromDatabaseName;
    String toDatabaseName;

    UnloadParameters() {
        super("UNLOAD_MESSAGES_DLG_WINT");
    }

    String getFailureMessage() {
        return MessageText.format(Support.getString("UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_FAILED"),
            new Object[]{ fromDB.databaseFileName });
    }

    boolean doUtil(Object page) {
        int mode;
        if (!unloadStructure) {
            mode = NativeTools.LOAD_MODE_DATA_ONLY;
        } else if (!unloadData) {
            mode = NativeTools.LOAD_MODE_SCHEMA_ONLY;
        } else {
            mode = NativeTools.LOAD_MODE_BOTH;
        }
        String fromConnString = fromDB.getConnectionString();

        if (reloadType == UnloadDatabaseWizard.FILE_RELOAD) {
            return NativeTools.ulUnload(_key, page, blobSize, blobDirectory, fromConnString, mode, tables, false,
                                        reloadFileName);
        }
        if (reloadType == UnloadDatabaseWizard.SQL_FILE) {
            return NativeTools.ulUnload(_key, page, blobSize, blobDirectory, fromConnString,
                                        mode | NativeTools.UNLOAD_TO_SQL, tables, false, reloadFileName);
        }

        // a new or an existing database: unload to XML in a work directory, then load that
        File workDirectory;
        try {
            workDirectory = Files.createTempDirectory("ulunload").toFile();
        } catch (IOException e) {
            message(page, MessageText.format(Support.getString("UNLOAD_MESSAGES_DLG_ERRM_WORKDIR_FAILED"),
                new Object[]{ System.getProperty("java.io.tmpdir") }));
            return false;
        }
        try {
            String directory = workDirectory.getPath();
            String xmlFile = new File(workDirectory, "unload.xml").getPath();
            if (!NativeTools.ulUnload(_key, page, blobSize, directory, fromConnString, mode, tables, false, xmlFile)) {
                return false;
            }
            if (reloadType == UnloadDatabaseWizard.NEW_DATABASE) {
                checkForDefaults();
                if (!NativeTools.ulCreate(_key, page, buildConnectionString(), buildCreateOptionStrings(),
                                          caseSensitiveValues, databaseID, collationName, certificateFileName,
                                          identityFileName, identityPassword, dateFormat, dateOrder,
                                          nearestCenturyString, precisionString, scaleString, timeFormat,
                                          timestampFormat, timestampTZFormat, timestampIncrement)) {
                    return false;
                }
                return NativeTools.ulLoad(_key, page, buildConnectionString(), xmlFile, directory, mode, true, false,
                                          -1, null, null, null);
            }
            if (backupFile != null && !backup(page)) {
                return false;
            }
            return NativeTools.ulLoad(_key, page, toDB.getConnectionString(), xmlFile, directory, mode, true, false,
                                      -1, null, null, null);
        } finally {
            delete(workDirectory);
        }
    }

    /**
    ** Copies the existing database's file to the backup file.
    */
    private boolean backup(Object page) {
        message(page, MessageText.format(Support.getString("BACKUP_MESSAGES_DLG_DOING_BACKUP"),
            new Object[]{ toDB.databaseFileName, backupFile }));
        try {
            Files.copy(new File(toDB.databaseFileName).toPath(), new File(backupFile).toPath());
            return true;
        } catch (IOException e) {
            message(page, e.toString());
            return false;
        }
    }

    private static void message(Object page, String text) {
        ((UtilityMessagesDialog.UtilityMessagesDialogPage) page).messageReceived(text);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
