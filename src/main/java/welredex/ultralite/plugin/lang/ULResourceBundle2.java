package welredex.ultralite.plugin.lang;

import java.util.ListResourceBundle;

/**
* This class contains the key/value pairs for a locale's resources.
*
**/
public class ULResourceBundle2 extends ListResourceBundle implements ULResourceConstants
{
    /**
     * Table of key/value rows that ListResourceBundle turns into this bundle's lookups. Each inner
     * array is one row: the String key at index 0 and the text shown to the user at index 1.
     */
    static final Object[][] contents =
    {
        // LOCALIZE THIS
        {"UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN", "&In the future, do not show this page"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UTILITY_MESSAGES_DLG_LBCM_MESSAGES", "&Messages:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED", "&Close this window when the operation completes"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UTILITY_MESSAGES_DLG_SENE_WORKING", "Working..."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UTILITY_MESSAGES_DLG_SENT_COMPLETED", "Completed."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UTILITY_MESSAGES_DLG_SENT_FAILED", "Failed."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UTILITY_MESSAGES_DLG_SENT_COMMAND_LINE", "Command line:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"COMMON_WIZ_RADB_SELECTED_DATABASE", "Using an already &connected database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"COMMON_WIZ_SNCM_CONNECTED_DATABASE", "D&atabase name:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"COMMON_WIZ_RADB_EXISTING_DATABASE", "Using an &existing database you are not connected to"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"COMMON_WIZ_RADB_NEW_DATABASE", "New &database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"COMMON_WIZ_BTTN_EXIST_DB_INFO", "Databa&se..."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_WINT", "Create Database Wizard"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_TITLE_WELCOME", "Welcome"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_DESCR_WELCOME", "This wizard allows you to create a new SQL Anywhere UltraLite database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_SENT_WELCOME", "When you create a new database, you specify a number of database attributes, such as whether the database is case sensitive or encrypted, the format of dates and times, and the precision of numeric computations."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_SENT_INTRO", "To create a new database, you must specify the operating system file in which to store the database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_TITLE_DATABASE_FILE", "New database file name"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_DESCR_DATABASE_FILE", "Specify the directory and file name where you want to save the database file relative to this machine."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_SENT_DATABASE_FILE", "This wizard will create the database in a folder relative to this machine.  If you are connected to a Microsoft Windows Mobile device, the file can be created directly on the device by prefixing the file name with {0} (for example \"{1}\\Temp\\mydb.udb\")."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_SNCM_DATABASE_FILE", "&Database file name:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_BTTE_BROWSE_DATABASE_FILE", "B&rowse..."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_TITLE_SETTINGS", "New database storage settings"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_DESCR_SETTINGS", "Specify the storage settings which will be used to create the new database '{0}'."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_CHKB_ENCRYPT", "&Encrypt the database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_RADB_USE_SIMPLE_ENCRYPTION", "Use &simple encryption (obfuscation)"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_RADB_USE_STRONG_ENCRYPTION", "Use s&trong encryption"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_RADB_AES", "&AES"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_RADB_AES_FIPS", "AES FI&PS-certified"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_LBCM_ENCRYPTION_KEY", "Encryption &key:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY", "Confirm encryption ke&y:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_BTTN_UL_DEFAULTS", "&UltraLite Defaults"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_QUES_PAGE_SIZE", "Which page size do you want the database to use?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_RADB_1024_BYTES", "&1024 bytes"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_RADB_2048_BYTES", "&2048 bytes"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_RADB_4096_BYTES", "&4096 bytes"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_RADB_8192_BYTES", "&8192 bytes"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_RADB_16384_BYTES", "1&6384 bytes"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_LBCM_MAX_HASH_SIZE", "&Default maximum hash size for indexes:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_LBCM_CHECKSUM_LEVEL", "&Checksum level for database pages:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_TITLE_COLLATION", "New database collation and character set"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_DESCR_COLLATION", "Specify how the new database '{0}' will store and compare strings."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_QUES_COLLATION", "Which collation sequence do you want the database to use?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_RADC_DEFAULT_COLLATION", "Use the &default collation:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_RADC_SUPPLIED_COLLATION", "Use the following &collation:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_CHKB_CASE_SENSITIVE_VALUES", "Use case-&sensitive string comparisons"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_QUES_CHAR_SET", "UltraLite requires that the character set of the database matches that of the target platform.  If your target platform uses Unicode or a UTF-8 encoding, or if you would like to store characters that are not included in the collation character set, then you should use a UTF-8 encoding for your database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_RADB_DEFAULT_CHAR_SET", "D&o not use a UTF-8 encoding for characters in the database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_RADB_UTF8_CHAR_SET", "&Use a UTF-8 encoding for characters in the database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_TITLE_OPTIONS", "New database creation parameters"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_DESCR_OPTIONS", "Specify the creation parameters settings with which to initialize the new database '{0}'."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_LBCM_DATE_FORMAT", "&Date format:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_LBCM_DATE_ORDER", "Date &order:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_LBCM_NEAREST_CENTURY", "Nearest &century:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_LBCM_PRECISION", "&Precision:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_LBCM_SCALE", "&Scale:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_LBCM_TIME_FORMAT", "&Time format:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_LBCM_TIMESTAMP_FORMAT", "Ti&mestamp format:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_LBCM_TIMESTAMPZ_FORMAT", "Timestamp with time &zone format:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_LBCM_TIMESTAMP_INCREMENT", "Timestamp &increment:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_CHKB_DATABASE_ID", "Specify &an initial database ID"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_LBCM_DATABASE_ID", "Databas&e ID:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_TITLE_CERTIFICATES", "New database secure synchronization settings"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_DESCR_CERTIFICATES", "If this database requires secure synchronization, specify the trusted root certificate file. Trusted root certificates are used for server authentication."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_TITLE2_CERTIFICATES", "Replacing secure synchronization settings"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_DESCR2_CERTIFICATES", "To override the secure synchronization options from the database being unloaded, specify the trusted root certificate file. Trusted root certificates are used for server authentication."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_SNCM_CERTIFICATE_FILE", "Load &trusted root certificates from the following file:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_BTTE_BROWSE_CERTIFICATE_FILE", "B&rowse..."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_SNCM_IDENTITY_FILE", "Load SSL &identity from the following file:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_BTTE_BROWSE_IDENTITY_FILE", "Brows&e..."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_LBCM_IDENTITY_PASSWORD", "Enter the SSL identity &password:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_TITLE_CONNECT", "Connect to new database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_DESCR_CONNECT", "Check the box to connect to the new database once it has been created."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_CHKB_CONNECT", "&Connect to the new database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_LBCM_DATABASE_NAME", "&Database name:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_WIZ_SENT_FINISH", "Click Finish to create the database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_MESSAGES_DLG_WINT", "Creating Database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_MESSAGES_DLG_ERRM_CREATE_FAILED", "The database file '{0}' could not be created."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"BACKUP_WIZ_CHKB_BACKUP", "&Create a backup of the destination database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"BACKUP_WIZ_BTTE_BROWSE_BACKUP_FILE", "B&rowse..."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"BACKUP_WIZ_SNCM_BACKUP_FILE", "Bac&kup file:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_WINT", "Load Database Wizard"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_SENT_INTRO", "You may create a new database with the XML data, or load the XML data into an existing database. If you want to change the collation, options, or add SSL certificates, leave this wizard and create a new database with the desired collation and options, then load the XML data into the newly created database.\n\nWhen you load a database, you must specify the database and the XML from which Sybase Central will be loading."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_TITLE_INTRO", "Welcome"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_DESCR_INTRO", "This wizard allows you to load data from an XML file into an UltraLite database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_BTTE_BROWSE_XML_FILE", "B&rowse..."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_SNCM_XML_FILE", "&What is the name of the file holding the XML data?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_TITLE_XML", "XML file"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_DESCR_XML", "An UltraLite database can be stored in XML format.  Specify the location of the XML file to load."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_TITLE_DBF", "Destination database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_DESCR_DBF", "Choose a destination for the data in {0}.  You can load into a new database or load into an existing database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_QUEM_DATABASE", "Specify the database to load into:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_EXIST_DB_INFO_WINT", "Load database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_TITLE_OPTIONS", "XML options"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_DESCR_OPTIONS", "Specify the options that will control how the XML file is loaded into the target database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_SNCM_DIRECTORY", "Specify &the directory for data stored in external files."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_SENT_LOAD_MODE", "Which type of information do you wish to load from the XML file to the database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_RADB_LOAD_DATA", "&Data only"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_RADB_LOAD_SCHEMA", "&Schema only"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_RADB_LOAD_BOTH", "B&oth data and schema"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_CHKB_INSERT_FOR_UPLOAD", "&Include inserted rows in the next upload synchronization."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_SENT_CONNECT", "Do you want to connect to the database once it has been loaded?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_CHKB_CONNECT", "&Connect to the database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_SENT_FINISH", "Click Finish to load the database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_MESSAGES_DLG_WINT", "Loading Database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_MESSAGES_DLG_ERRM_LOAD_FAILED", "The database file '{0}' could not be loaded."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_TITLE_CONNECT", "Connect to Loaded Database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"LOAD_DATABASE_WIZ_DESCR_CONNECT", "You can choose to connect to the database once it has been loaded."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNC_DATABASE_WIZ_WINT", "Synchronize Database Wizard"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNC_DATABASE_WIZ_TITLE_INTRO", "Welcome"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNC_DATABASE_WIZ_DESCR_INTRO", "This wizard allows you to synchronize an UltraLite database with a consolidated database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNC_DATABASE_WIZ_SENT_INTRO", "Synchronization requires that you decide what data must be synchronized (all or part of the database) and what network protocol and stream information is required to successfully contact the MobiLink Server."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNC_DATABASE_MESSAGES_DLG_WINT", "Syncing Database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNC_DATABASE_MESSAGES_DLG_ERRM_SYNC_FAILED", "The database '{0}' could not be synchronized."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNC_DATABASE_WIZ_TITLE_DATABASE", "Database to synchronize"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNC_DATABASE_WIZ_DESCR_DATABASE", "Specify which UltraLite database to synchronize."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNC_DATABASE_WIZ_QUEM_DATABASE", "Which database do you wish to synchronize?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNC_DATABASE_WIZ_BTTN_EXIST_DB_INFO", "Databa&se"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNC_DATABASE_WIZ_EXIST_DB_INFO_WINT", "Synchronize database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNC_DATABASE_WIZ_TITLE_PROFILE", "Synchronization profile"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNC_DATABASE_WIZ_DESCR_PROFILE", "You may choose a pre-configured synchronization profile.  Subsequent wizard pages allow you to add or update the fields of the selected profile."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNC_DATABASE_WIZ_RADB_PROFILE", "&Use parameters from the following synchronization profile:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNC_DATABASE_WIZ_RADB_NO_PROFILE", "&Don't use a synchronization profile"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNC_DATABASE_WIZ_TITLE_OPTIONS1", "Data synchronization parameters"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNC_DATABASE_WIZ_DESCR_OPTIONS1", "The options listed below control what data is synchronized and how.  If a synchronization profile was selected, options set here will override and complement those in the profile."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNC_DATABASE_WIZ_TITLE_CONNECT", "Connect to the synchronized database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNC_DATABASE_WIZ_DESCR_CONNECT", "You can choose to connect to the database once it has been synchronized."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNC_DATABASE_WIZ_CHKB_CONNECT", "&Connect to the database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNC_DATABASE_WIZ_SENT_FINISH", "Click Finish to synchronize the database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"ERASE_DATABASE_WIZ_WINT", "Erase Database Wizard"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"ERASE_DATABASE_WIZ_SENT_INTRO", "When you erase a database, you must specify the database information of that database. You can not erase a database that is in use."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"ERASE_DATABASE_WIZ_TITLE_INTRO", "Welcome"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"ERASE_DATABASE_WIZ_DESCR_INTRO", "This wizard allows you to erase an UltraLite database file."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"ERASE_DATABASE_WIZ_TITLE_FILE", "Database File"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"ERASE_DATABASE_WIZ_DESCR_FILE", "Specify the UltraLite database file to erase.  The wizard will then erase all files associated with this file."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"ERASE_DATABASE_WIZ_QUEM_FILE", "Which database do you want to erase?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"ERASE_DATABASE_WIZ_SENT_FINISH", "Click Finish to erase the database files."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"ERASE_DATABASE_WIZ_EXIST_DB_INFO_WINT", "Erase database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"ERASE_DATABASE_WIZ_BTTE_BROWSE", "B&rowse..."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"ERASE_MESSAGES_DLG_ERRM_DROP_FAILED", "The database file '{0}' could not be erased: {1}"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_WINT", "Unload Database Wizard"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_TITLE_INTRO", "Welcome"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_DESCR_INTRO", "This wizard allows you to unload the contents of a database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_SENT_INTRO", "Unloading a database creates an XML file called a reload file, which contains the information necessary to rebuild the database's schema and reload its data. In addition, it may create a series of BLOB files, each of which contains the contents of a column that is larger than the maximum BLOB size.\n\nAlternatively, you can use the wizard to unload into a SQL command file or unload and reload a database directly into another database, without creating any reload or BLOB files."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_TITLE_FROM_ULDB", "Database to unload"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_DESCR_FROM_ULDB", "Specify which UltraLite database will be unloaded."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_SENT_SELECT_FROM_DB", "Which database do you wish to unload?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_EXIST_DB_INFO_WINT", "Unload database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_TITLE_TYPE", "Unload type"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_DESCR_TYPE", "Specify whether to unload the database to a reload file, a SQL command file, or another database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_SENT_RELOAD_TYPE", "Where do you want to unload to?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_RADB_RELOAD_FILE", "Unload into a &XML reload file"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_SENT_RELOAD_FILE", "This creates an XML file that you can use to rebuild the database and reload its data."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_RADB_RELOAD_SQL", "Unload into a &SQL command file"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_SENT_RELOAD_SQL", "This creates an SQL file that you can use to rebuild the database and reload its data.  Database options, collation sequence, and character set will not be recorded."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_RADB_NEW_DATABASE", "Unload and reload into a ne&w database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_SENT_NEW_DATABASE", "This creates a database on the local computer and then reloads the database directly into the new database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_RADB_EXISTING_DATABASE", "Unload and reload into an &existing database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_SENT_EXISTING_DATABASE", "This reloads the the database directly into another database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_TITLE_TOPTIONS", "Unload table options"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_DESCR_TOPTIONS", "Choose what to unload.\n\nNOTE: It is not possible to unload 'data only' to an existing database that does not have the same database schema."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_QUES_STRUCTURE_OR_DATA", "Do you want to unload the database's schema, data, or both?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_RADB_STRUCTURE_AND_DATA", "B&oth data and schema"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_RADB_STRUCTURE_ONLY", "&Schema only"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_RADB_DATA_ONLY", "&Data only"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_QUES_TABLES", "Do you want to unload row data for all database tables, or for only a subset of tables?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_RADB_UNLOAD_ALL_OBJECTS", "&Unload all database tables"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_RADC_UNLOAD_SELECTED_TABLES", "Unload the selected &tables only:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_SNCM_AVAILABLE_TABLES", "A&vailable tables:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_BTTN_ADD_ARROWS", "&Add >>"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_BTTN_ADD_ALL_ARROWS", "Add A&ll >>"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_BTTN_REMOVE_ARROWS", "<< &Remove"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_BTTN_REMOVE_ALL_ARROWS", "<< Re&move All"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_SNCM_SELECTED_TABLES", "S&elected tables:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_TITLE_XMLFILE", "Output file"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_DESCR_XMLFILE", "Specify a location to save the reload XML file."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_DESCR_SQLFILE", "Specify a location to save the SQL command file."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_SENT_RELOAD_FILE_NAME", "You must specify the directory and file name where you want to save the file."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_SNCM_RELOAD_FILE_NAME", "&Unload the data into the following file:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME", "B&rowse..."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_TITLE_BOPTIONS", "Unload to XML options"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_DESCR_BOPTIONS", "Specify the maximum size of strings and binaries inlined into the reload file '{0}', and specify the directory for oversized data."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_MESSAGES_DLG_ERRM_BLOB_SIZE", "Invalid blob size."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_QUES_BLOB_SIZE", "&Maximum size (in bytes) of the data stored inside the XML reload file:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_QUES_BLOB_DIR", "&Directory for oversized data:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_SENT_FINISH", "Click Finish to unload database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_TITLE_EXISTDBF", "Existing reload database file"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_DESCR_EXISTDBF", "Specify an existing database to reload data into."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_QUEM_EXISTING_DATABASE", "Into which database do you wish to reload the data?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE", "You cannot unload and reload into the same database. Please select another database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_TITLE_BACKUPDB", "Backup existing database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_DESCR_BACKUPDB", "It is strongly recommended that you have a backup of the database you are about to unload into if that database is not empty."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_SENT_BACKUP_DATABASE", "In the unlikely event that the reload fails, the destination database may become invalid and you will need to restore your database from this file. If you do not currently have a backup of your destination database, the wizard can create one for you."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_TITLE_CONNECT", "Connect to reloaded database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_DESCR_CONNECT", "Check the box to connect to the reload database when the operation has completed."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_WIZ_CHKB_CONNECT", "&Connect to the database into which data and/or schema was reloaded."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_MESSAGES_DLG_WINT", "Unload Database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_MESSAGES_DLG_ERRM_WORKDIR_FAILED", "Unload failed: Could not create temporary working directory '{0}'."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_FAILED", "The database file '{0}' could not be unloaded."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"BACKUP_MESSAGES_DLG_DOING_BACKUP", "Backing up database file '{0}' to file '{1}'."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_WINT", "Extract Database Wizard"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_TITLE_INTRO", "Welcome"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_DESCR_INTRO", "This wizard allows you to create an UltraLite database with an initial schema that is based on an existing SQL Anywhere database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_SENT_INTRO", "This wizard will connect to a SQL Anywhere database and allow you to create an UltraLite database based on it.  The utility copies table, index and publication definitions (where they are compatible with UltraLite).\n\nIt also lets you set the UltraLite database creation parameters."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_TITLE_REFERENCE", "Reference SQL Anywhere Database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_DESCR_REFERENCE", "Connect to a SQL Anywhere database that contains the schema you want to create in the new UltraLite database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_TITLE_PUBLICATION", "New database schema"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_DESCR_PUBLICATION", "Specify the tables to extract for the UltraLite database.  Publications can be used to select a subset of tables and columns, or all tables can be extracted."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_QUES_TABLES", "Which tables do you want to extract?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_RADC_ALL_TABLES", "&All tables"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_RADC_FROM_PUBS", "&Tables from the following publications:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_QUEM_PUBLICATION", "Publication"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_QUEM_TABLES", "Tables"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_QUEM_EXTRACT", "Extract"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_SNCM_AVAILABLE_PUBS", "A&vailable publications:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_BTTN_SELECT_ALL", "&Select All Publications"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_NOT_CONN_DB", "Not connected to database!"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_REF_TITLE", "SQL Anywhere Reference Database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_TITLE_SYNC", "Publications"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_DESCR_SYNC", "You may copy publication definitions from the SQL Anywhere database.  They can be used in UltraLite to configure synchronization with MobiLink."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_QUEM_SYNCHRONIZE", "Sync."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_INVALID_PUBS", "Warning: {0} publications that did not have unique names were ignored."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_TITLE_TABLES", "Specify Tables"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_DESCR_TABLES", "Your selection from the previous page includes the following tables.  Here you have the chance to exclude some of the tables in the list."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_INFO_TABLES", "SQL Anywhere allows duplicate table names distiguished by owner.  UltraLite cannot extract these tables so they will appear as unselectable in the list.\n\nNote that when extracting a table you must make sure that any tables referenced by it are also in the list."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_SNCM_SELECTED_TABLES", "Select the &tables to extract:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_QUEM_INCLUDE", "Include"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_WIZ_QUEM_TABLE", "Table"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_MESSAGES_DLG_WINT", "Extracting Database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"EXTRACT_DATABASE_MESSAGES_DLG_ERRM_EXTRACT_FAILED", "The database file '{0}' could not be extracted."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"TABLE_WIZ_WINT_TABLE", "Create Table Wizard"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"TABLE_WIZ_SENT_INTRO_TABLE", "A table holds persistent data. The table and its data continue to exist until you explicitly delete the data or drop the table."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"TABLE_WIZ_QUEM_NAME", "&What do you want to name the new table?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"TABLE_WIZ_TITLE_NAME", "Welcome"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"TABLE_WIZ_DESCR_NAME", "This wizard helps you create a new table. UltraLite uses tables to store the data in the database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PKEY_WIZ_WINT", "Set Primary Key Wizard"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PKEY_WIZ_TITLE_COLUMNS", "Welcome"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PKEY_WIZ_DESCR_COLUMNS", "This wizard helps you set the primary key for an UltraLite table.\n\nSpecify the columns and their indexed direction. Only columns that do not allow null values and that are not of type long varchar or long binary can be part of a primary key."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PKEY_WIZ_QUEM_COLUMNS", "&Which columns do you want to belong to the unique constraint?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PKEY_WIZ_TITLE_MAX_HASH_SIZE", "Primary key maximum hash size"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PKEY_WIZ_DESCR_MAX_HASH_SIZE", "A hash is an index optimization that transforms index entries into keys. However, the larger the hash size the greater the number of index pages required. On some devices, large numbers of index pages can negatively impact database performance, and will negate any optimizations otherwise gained."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PKEY_WIZ_LBCM_MAX_HASH_SIZE", "Maximum &hash size for primary key:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PKEY_WIZ_SENT_FINISH", "Click Finish to create the primary key."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_WIZ_WINT", "Create Foreign Key Wizard"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_WIZ_TITLE_NAME", "Welcome"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_WIZ_DESCR_NAME", "This wizard helps you create a new foreign key. UltraLite uses foreign keys to establish relationships between tables."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_WIZ_SENT_INTRO", "A foreign key is a restriction on a column or set of columns that specifies how the data in one table relates to the data in another table or the same table. Imposing a foreign key constraint on a set of columns makes those columns the foreign key."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_WIZ_QUEM_TABLE", "&To which table do you want this foreign key to refer?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_WIZ_QUEM_NAME", "W&hat do you want to name the new foreign key?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_WIZ_TITLE_REFERENCE", "Referencing constraint and columns"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_WIZ_DESCR_REFERENCE", "In most cases, a foreign key will reference a primary key, although you can create a foreign key that references a unique constraint."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_WIZ_QUES_REFERENCES", "Do you want this foreign key to reference the primary key or a unique constraint?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_WIZ_RADB_PRIMARY_KEY", "&Primary key"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_WIZ_RADC_UNIQUE_CONSTRAINT", "&Unique constraint:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_WIZ_SENT_COLUMNS", "You must choose which columns in this table (foreign columns) reference the columns in the constraint of the referenced table (primary columns).  Click on a column name or order below to change the value.  If no foreign columns are listed, then there are none that match the type of the primary columns and a foreign key cannot be created for that constraint."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_WIZ_TITLE_OPTIONS", "Foreign Key Options"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_WIZ_DESCR_OPTIONS", "Specify options for the new foreign key"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_WIZ_SENT_ALLOWS_NULL", "You can choose to disallow null values in the foreign key columns. A null value in a foreign key means that no row in the primary table corresponds to this row in the foreign table."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_WIZ_QUES_ALLOWS_NULL", "Do you want to allow any or all of the foreign key columns to contain null values?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_WIZ_CHKB_ALLOWS_NULL", "&Allow null values"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_TRUE", "Note: The foreign key must allow nulls because you have chosen to add one or more columns to a non-empty table."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE", "Note: The foreign key must prohibit nulls because all of the selected foreign columns prohibit nulls."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_WIZ_SENT_CHECK_ON_COMMIT", "You can postpone integrity checking of this foreign key until database operations are committed, rather than checking immediately after columns in the foreign key are updated."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_WIZ_CHKB_CHECK_ON_COMMIT", "&Check only on a commit"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_WIZ_SENT_FINISH", "Click Finish to create the foreign key."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNIQUE_WIZ_WINT", "Create Unique Constraint Wizard"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNIQUE_WIZ_TITLE_INTRO", "Welcome"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNIQUE_WIZ_DESCR_INTRO", "This wizard helps you create a new unique constraint on a table. UltraLite uses unique constraints to prohibit two or more rows in a table from having identical values for a column or set of columns."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNIQUE_WIZ_SENT_INTRO", "A unique constraint is similar to a primary key in that it is a restriction on a column or set of columns requiring that all values are different and not null. However, a table can have multiple unique constraints."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNIQUE_WIZ_SNCM_NAME", "&What do you want to name the new unique constraint?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNIQUE_WIZ_TITLE_COLUMNS", "Unique constraint columns"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNIQUE_WIZ_DESCR_COLUMNS", "Specify the columns and their indexed direction. Only columns that do not allow null values and that are not of type long varchar or long binary can be part of a unique constraint."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNIQUE_WIZ_QUEM_COLUMNS", "Which columns do you want to belong to the unique constraint?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNIQUE_WIZ_TITLE_MAX_HASH_SIZE", "Unique constraint maximum hash size"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNIQUE_WIZ_DESCR_MAX_HASH_SIZE", "A hash is an index optimization that transforms index entries into keys. However, the larger the hash size the greater the number of index pages required. On some devices, large numbers of index pages can negatively impact database performance, and will negate any optimizations otherwise gained."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNIQUE_WIZ_LBCM_MAX_HASH_SIZE", "Maximum &hash size for unique constraint:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNIQUE_WIZ_SENT_FINISH", "Click Finish to create the unique constraint."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_WINT", "Create Index Wizard"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_TITLE_NAME", "Welcome"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_DESCR_NAME", "This wizard helps you create a new index on a table. UltraLite uses indexes to improve the performance of searches."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_SENT_INTRO", "Indexes can greatly improve the performance of searches on the indexed column or columns. However, indexes take up space within the database and slow down insert, update, and delete operations."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_QUEM_NAME", "&What do you want to name the new index?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_QUEM_TABLE", "For which &table do you want to create the index?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_QUES_COLUMNS", "Which columns do you want to belong to the index?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_SNCM_AVAILABLE_COLUMNS", "A&vailable columns:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_BTTN_DETAILS", "Detai&ls"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_BTTN_ADD_ASC_ARROWS", "Add &Asc. >>"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_BTTN_ADD_DESC_ARROWS", "Add &Desc. >>"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_BTTN_REMOVE_ARROWS", "<< &Remove"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_TTIP_MOVE_UP", "Move Up"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_TTIP_MOVE_DOWN", "Move Down"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_TITLE_COLUMNS", "Index columns"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_DESCR_COLUMNS", "Choose columns and their sort direction for the index. Only columns that are not of type long varchar or long binary can be part of the index."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_SNCM_SELECTED_COLUMNS", "Selected colu&mns:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_TITLE_UNIQUE", "Index uniqueness"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_DESCR_UNIQUE", "Creating a unique index ensures that there will not be two rows in the table with identical values in all the columns in the index."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_SENT_UNIQUE", "Do you want to create a unique index?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_CHKB_UNIQUE", "&Create a unique index"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_TITLE_MAX_HASH_SIZE", "Index maximum hash size"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_DESCR_MAX_HASH_SIZE", "A hash is an index optimization that transforms index entries into keys. However, the larger the hash size the greater the number of index pages required. On some devices, large numbers of index pages can negatively impact database performance, and will negate any optimizations otherwise gained."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_LBCM_MAX_HASH_SIZE", "Maximum &hash size for index:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_WIZ_SENT_FINISH", "Click Finish to create the index."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"USER_WIZ_WINT_USER", "Create User Wizard"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"USER_WIZ_TITLE_NAME", "Welcome"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"USER_WIZ_DESCR_NAME", "This wizard helps you create a new database user. UltraLite uses database users to authenticate connections."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"USER_WIZ_SENT_INTRO_USER", "You must always supply a user when connecting to an UltraLite database.  User names are always case insensitive."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"USER_WIZ_QUEM_NAME_USER", "&What do you want to name the new user?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"USER_WIZ_TITLE_PASSWORD", "User password"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"USER_WIZ_DESCR_PASSWORD", "You must always supply a password when connecting to an UltraLite database.  Passwords are always case sensitive."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"USER_WIZ_LBCM_PASSWORD", "&Password:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"USER_WIZ_LBCM_CONFIRM_PASSWORD", "&Confirm password:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PUB_WIZ_WINT", "Create Publication Wizard"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PUB_WIZ_SENT_INTRO", "UltraLite uses publications when synchronizing data between databases."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PUB_WIZ_QUEM_NAME", "&What do you want to name the new publication?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PUB_WIZ_TITLE_NAME", "Welcome"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PUB_WIZ_DESCR_NAME", "This wizard helps you create a new publication. UltraLite uses publications when synchronizing with consolidated databases."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PUB_WIZ_QUES_ARTICLES", "Which tables (articles) do you want to include in this publication?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PUB_WIZ_SENT_FINISH", "Click Finish to create the publication."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PUB_WIZ_TITLE_ARTICLE", "Articles"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PUB_WIZ_DESCR_ARTICLE", "Create optional articles for each table in the publication.  Articles can be used to represent a subset of a table."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"ARTICLE_WIZ_WINT", "Create Article Wizard"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"ARTICLE_WIZ_SENT_INTRO", "UltraLite uses articles to represent a whole table or a subset of rows from a table in a publication."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"ARTICLE_WIZ_QUEM_TABLE", "&Which table do you want to use for this article?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"ARTICLE_WIZ_TITLE_TABLE", "Welcome"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"ARTICLE_WIZ_DESCR_TABLE", "This wizard helps you create a new article for a publication."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"ARTICLE_WIZ_SNTM_WHERE_CLAUSE", "&You can specify a WHERE clause for this article."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"ARTICLE_WIZ_TITLE_WHERE", "Articles"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"ARTICLE_WIZ_DESCR_WHERE", "Create an article for the selected tables.  Articles can be used to represent a subset of a table."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"ARTICLE_WIZ_SENT_FINISH", "Click Finish to create the article."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"VALIDATE_DATABASE_WIZ_WINT", "Validate Database Wizard"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"VALIDATE_DATABASE_WIZ_TITLE_INTRO", "Welcome"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"VALIDATE_DATABASE_WIZ_DESCR_INTRO", "This wizard allows you to validate the contents of a database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"VALIDATE_DATABASE_WIZ_INTRO", "Validating a database checks the contents of the database file. Validation can be used to ensure corruption has not occurred in your database."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"VALIDATE_DATABASE_WIZ_TITLE_DATABASE", "Database to validate"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"VALIDATE_DATABASE_WIZ_DESCR_DATABASE", "Specify which UltraLite database to validate."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"VALIDATE_DATABASE_WIZ_QUEM_DATABASE", "Which database do you wish to validate?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"VALIDATE_DATABASE_WIZ_EXIST_DB_INFO_WINT", "Validate database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"VALIDATE_DATABASE_MESSAGES_DLG_WINT", "Validating Database"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"VALIDATE_DATABASE_MESSAGES_DLG_ERRM_FAILED", "Validation failed."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_WIZ_WINT", "Create Synchronization Profile Wizard"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_WIZ_TITLE_NAME", "Welcome"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_WIZ_DESCR_NAME", "This wizard helps you create a new synchronization profile in the database. Synchronization profiles contain information about how UltraLite should synchronize data with MobiLink."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_WIZ_SENT_INTRO", "Synchronization profiles contain a description or a partial description of how UltraLite should synchronize with MobiLink.  This information can be referenced by the SQL SYNCHRONIZE command to initiate a synchronization.  The information in the synchronization profile can be complimented or overridden with information in the SYNCHRONIZE statement."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_WIZ_QUEM_NAME", "&What do you want to name the new synchronization profile?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_WIZ_TITLE_OPTIONS1", "Synchronization Options"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_WIZ_DESCR_OPTIONS1", "The options listed below control what data is synchronized and how.  Enter any options that are common for all users of this profile."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_WIZ_TITLE_OPTIONS2", "Protocol Options"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_WIZ_DESCR_OPTIONS2", "The options listed below control how the application will connect to MobiLink.  Enter any options that are common for all users of this profile."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PLUGINPREF_PROP_WINT", "UltraLite Plug-in Preferences"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PLUGINPREF_PROP_LBCM_SETTINGS", "&Settings:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS", "&Restore Defaults"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PLUGINPREF_PROP_TBLC_CONFIRM_DELETE_ROW", "Confirm deletions when editing table data"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PLUGINPREF_PROP_TBLC_CONFIRM_UPDATE_ROW", "Confirm updates when editing table data"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PLUGINPREF_PROP_TBLC_CONFIRM_IMPLICIT_UPDATE_ROW", "Confirm implicit updates when editing table data"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PLUGINPREF_PROP_TBLC_CONFIRM_CANCEL_ROW", "Confirm cancellations when editing table data"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PLUGINPREF_PROP_TBLC_SHOW_DATABASE_WIZ_INTRO", "Show Create Database wizard introduction page"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PLUGINPREF_PROP_TBLC_SHOW_LOAD_WIZ_INTRO", "Show Load Database wizard introduction page"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PLUGINPREF_PROP_TBLC_SHOW_UNLOAD_WIZ_INTRO", "Show Unload Database wizard introduction page"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PLUGINPREF_PROP_TBLC_SHOW_EXTRACT_WIZ_INTRO", "Show Extract Database wizard introduction page"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PLUGINPREF_PROP_TBLC_SHOW_ERASE_WIZ_INTRO", "Show Erase Database wizard introduction page"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PLUGINPREF_PROP_TBLC_SHOW_SYNC_WIZ_INTRO", "Show Synchronize Database wizard introduction page"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PLUGINPREF_PROP_TBLC_SHOW_VALIDATE_WIZ_INTRO", "Show Validate Database wizard introduction page"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PLUGINPREF_PROP_TBLC_CLOSE_WIZ_MESSAGES_WINDOW", "Close wizard messages window when completed"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PLUGINPREF_PROP_DATA_WHICH_FONT", "Which font do you want to use to show table data?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PLUGINPREF_PROP_DATA_SYSTEM_FONT", "&System"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PLUGINPREF_PROP_DATA_EDITOR_FONT", "&Editor"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PLUGINPREF_PROP_DATA_CUSTOM_FONT", "&Custom"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PLUGINPREF_PROP_DATA_BROWSE_FONT", "&Browse..."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_WINT", "{0} Database Properties"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_LABL_BYTES", "{0} bytes"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_SYNC_INFO_LABEL", "Synchronization Information"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_SYNC_INFO_LABEL_DESCR", "This is the most recent synchronization information:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_SYNC_STATUS", "Last error code"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_SYNC_STATUS_DESC", "Sqlcode returned from the last synchronization.  Zero means no error."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_LAST_SYNC", "Last synchronization"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_LAST_SYNC_DESC", "The time and date of the last synchronization."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_IGNORED", "Ignored rows"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_IGNORED_DESC", "Indicates whether any uploaded rows were ignored on the server during the last synchronization.  Rows could be ignored by MobiLink if there are no scripts written to handle them."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_AUTH_STATUS", "Authentication"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_AUTH_STATUS_DESC", "The outcome of this database's last authentication with the MobiLink server."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_AUTH_VALUE", "Authentication value"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_AUTH_VALUE_DESC", "The value used by the MobiLink server to determine the authentication status result."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_PARTIAL", "Partial download retained"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_PARTIAL_DESC", "A synchronization can be configured to keep partial downloads in the event of a network interruption.  If this value is true, then a partial download was retained and the next synchronization will continue the download."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_SENT_BYTES", "Bytes sent"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_SENT_BYTES_DESC", "Number of bytes sent from the client to the MobiLink server in the last synchronization."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_SENT_INS", "Inserts sent"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_SENT_INS_DESC", "Number of inserted rows that were sent to MobiLink in the last synchronization."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_SENT_UPD", "Updates sent"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_SENT_UPD_DESC", "Number of updated rows that were sent to MobiLink in the last synchronization."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_SENT_DEL", "Deletes sent"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_SENT_DEL_DESC", "Number of deleted rows that were sent to MobiLink in the last synchronization."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_RECV_BYTES", "Bytes received"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_RECV_BYTES_DESC", "Number of bytes received by the client from MobiLink in the last synchronization."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_RECV_INS", "Inserts received"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_RECV_INS_DESC", "Number of inserted rows that were received by the client in the last synchronization."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_RECV_UPD", "Updates received"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_RECV_UPD_DESC", "Number of updated rows that were received by the client in the last synchronization."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_RECV_DEL", "Deletes received"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_RECV_DEL_DESC", "Number of deleted rows that were received by the client in the last synchronization."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_ALL_SYNC", "All sync tables"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_ALL_SYNC_DESC", "The number of tables in the database whose data is always synchronized (even if rows have not changed)."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_NO_SYNC", "No sync tables"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_NO_SYNC_DESC", "The number of tables in the database that are always excluded from synchronization (even if rows have changed)."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_AUTH_STATUS_VALID", "Valid"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_AUTH_STATUS_UNKNOWN", "Unknown"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_AUTH_STATUS_VALID_EXPIRES_SOON", "Valid but expires soon"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_AUTH_STATUS_EXPIRED", "Failed: user ID or password expired"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_AUTH_STATUS_INVALID", "Failed: invalid user ID or password"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_PROP_AUTH_STATUS_IN_USE", "Failed: user ID already in use"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"TABLE_PROP_WINT_TABLE", "{0} Table Properties"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"TABLE_PROP_BTTE_SET_PRIMARY_KEY_NOW", "Set &Primary Key Now..."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"TABLE_PROP_SNCM_COLUMNS", "&This table contains the following columns:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"TABLE_PROP_BTTN_DETAILS", "&Details"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"TABLE_PROP_SYNC_TYPE_TITLE", "Synchronization Type"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"TABLE_PROP_SYNC_TYPE_NORMAL", "&Normal"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"TABLE_PROP_SYNC_TYPE_ALWAYS", "A&lways"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"TABLE_PROP_SYNC_TYPE_DOWNLOAD_ONLY", "Do&wnload only"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"TABLE_PROP_SYNC_TYPE_NEVER", "Ne&ver"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"COLUMN_PROP_WINT", "{0} Column Properties"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"COLUMN_PROP_WINT_UNNAMED", "Column Properties"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"COLUMN_PROP_RADC_BUILTIN_TYPE", "&Built-in type:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"COLUMN_PROP_LBCM_SIZE", "&Size:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"COLUMN_PROP_LBCM_SCALE", "S&cale:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"COLUMN_PROP_RADB_NO_DEFAULT", "&No default value"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"COLUMN_PROP_RADC_DEFAULT_VALUE", "&Default value:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"COLUMN_PROP_RADC_USER_DEFINED", "&User-defined:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"COLUMN_PROP_CHKB_LITERAL_STRING", "&Literal string"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"COLUMN_PROP_RADC_SYSTEM_DEFINED", "&System-defined:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"COLUMN_PROP_LBCM_PARTITION_SIZE", "&Partition size:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_PROP_WINT", "{0} Foreign Key Properties"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_PROP_SNCM_COLUMNS", "&This foreign key contains the following columns:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"FKEY_PROP_BTTN_DETAILS", "&Details"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PKEY_PROP_WINT", "{0} Primary Key Properties"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PKEY_PROP_SNCM_COLUMNS", "&This primary key contains the following columns:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNIQUE_PROP_WINT", "{0} Unique Constraint Properties"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"UNIQUE_PROP_SNCM_COLUMNS", "&This unique constraint contains the following columns:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_PROP_WINT", "{0} Index Properties"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_PROP_SNCM_COLUMNS", "&This index contains the following columns:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"INDEX_PROP_BTTN_DETAILS", "&Details"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"USER_PROP_WINT_USER", "{0} User Properties"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"USER_PROP_SENT_PASSWORD", "Enter a new password for this user.  Passwords are always case sensitive."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"USER_PROP_LBCM_PASSWORD", "&Password:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"USER_PROP_LBCM_CONFIRM_PASSWORD", "&Confirm password:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"USER_PROP_ERRM_DELETING_CURRENT_UID", "You cannot delete the user that you are currently using to connect.  To delete this user, disconnect and reconnect using a different user."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PUB_PROP_WINT", "{0} Publication Properties"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PUB_PROP_SENC_ARTICLES", "This publication contains the following articles:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"ARTICLE_PROP_WINT", "{0} Article Properties"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"ARTICLE_PROP_SNCM_WHERE_CLAUSE", "&This article has the following WHERE clause:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_PROP_WINT", "{0} Synchronization Profile Properties"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_UID", "A string that the MobiLink server uses to identify a unique MobiLink user."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_PWD", "A string specifying the existing MobiLink password associated with the user name."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_VER", "The MobiLink script version.  The script version determines which scripts are run by MobiLink on the consolidated database during synchronization.  If not specified, \"default\" is used."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_PUBLICATIONS", "A comma separated list of publications.  The publications determine the tables on the remote that are involved in synchronization.  If this parameter is blank (the default) then all tables are synchronized.  If this parameter is asterisk (*) then all publications are synchronized."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_SEND_ACK", "Instructs the MobiLink server whether or not the client will provide a download acknowledgement.  By default, it does not."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_PING", "Confirm communications between the UltraLite client and the MobiLink server.  When this parameter is \"yes\" no data synchronization takes place."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_DONLY", "Do not upload any changes from the UltraLite database during this synchronization."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_UONLY", "Do not download any changes from the consolidated database during this synchronization."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_SEND_COL_NAMES", "Send the names of the columns being synchronized as part of the upload to the MobiLink server when synchronizing.  By default, column names are not sent."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_NEW_PWD", "A new password for this MobiLink user.  Use this option when you want to change an existing password."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_AUTH_PARMS", "A comma separated list of authentication parameters to send to the MobiLink server.  Authentication parameters can be used to perform custom authentication in MobiLink scripts."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_KEEP_DOWNLOAD", "Keep a partial download if a communications error is encountered.  By default, UltraLite will roll back partially downloaded changes."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_CONT_DOWNLOAD", "Resumes a previously failed download.  When continuing a download, no changes are uploaded; only the changes that were to be downloaded with the failed synchronization are received.  By default, UltraLite does not continue downloads."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_TABP_CONNECTION", "Connection"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_HOST", "Host name or IP address for the machine on which the MobiLink server is running.  For Windows Mobile, the default is the IP address of the machine with which the device has a partnership.  On all other devices it is localhost."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_PORT", "The socket port number of the MobiLink server.  The default value is 2439 for TCP/IP, 80 for HTTP and 443 for HTTPS."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_NETWORK_LEAVE_OPEN", "If set on, then network connectivity is left open after the synchronization completes.  The default is \"off\"."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_CERTIFICATE_COMPANY", "If specified, the application only accepts server certificates when the Organization field on the certificate matches this value."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_OTHER", "(other)"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_OTHER", "Additional parameters not found in the list.  Enter additional parameters as a semi-colon delimited list in the form parameter_name=parameter_value."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_PROXY_HOST", "The host name or IP address of the proxy server."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_PROXY_PORT", "The port number of the proxy server."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_BUFFER_SIZE", "The maximum number of bytes to buffer before writing to the network.  Units are in bytes, but K can be used to specify kilobytes.  For CE the default is 16K and on all other platforms the default is 64K.  The maximum value is 1G."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_HTTP_USERID", "The user ID for authentication to third-party HTTP servers and gateways.  This feature supports Basic and Digest authentication as described in RFC 2617."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_HTTP_PASSWORD", "The password for authentication to third-party HTTP servers and gateways.  This feature supports Basic and Digest authentication as described in RFC 2617."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_HTTP_PROXY_USERID", "The user ID for authentication to third-party HTTP proxies.  This feature supports Basic and Digest authentication as described in RFC 2617."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_HTTP_PROXY_PASSWORD", "The password for authentication to third-party HTTP proxies.  This feature supports Basic and Digest authentication as described in RFC 2617."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_CLIENT_PORT", "A range of client ports for communication in the form \"nnnnn[-mmmmm]\".  If only one value is specified (nnnnn), the end of the range is 100 greater than the initial value for a total of 101 ports."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_COMPRESSION", "Indicates whether the synchronization stream between UltraLite and the MobiLink server should be compressed.  By default, UltraLite does not use compression."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_ZLIB_DOWNLOAD_WINDOW_SIZE", "If the compression is set to ZLIB, you can use this option to specify the compression window size for download.  The default is 12 on Windows Mobile and 15 for all other platforms."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_ZLIB_UPLOAD_WINDOW_SIZE", "If the compression is set to ZLIB, you can use this option to specify the compression window size for upload.  The default is 12 on Windows Mobile and 15 for all other platforms."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_NETWORK_NAME", "The network name to start if an attempt to connect to the network fails.  For CE, to use the device's defaults, set the name to default_internet or default_work."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_TIMEOUT", "The amount of time in seconds, that the client waits for network operations to succeed before giving up.  The default is 240 seconds."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_CUSTOM_HEADER", "A custom HTTP header.  When you specify custom HTTP headers, the client includes the headers with every HTTP request it sends.  To specify more than one custom header, enter additional custom_header=value to the \"(other)\" field below (separated by semi-colons)."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_PERSISTENT", "Indicates whether a single TCP/IP connection should be used for all HTTP requests in a synchronization.  By default connections are not persistent."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_VERSION", "The version of HTTP to use for synchronization.  Values can be 1.0 or 1.1.  The default is 1.1."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_SET_COOKIE", "Custom HTTP cookies to set in the HTTP requests used during synchronization.  If you have multiple name/value pairs, separate them with commas."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_URL_SUFFIX", "The suffix to add to the URL on the first line of each HTTP request sent during synchronization.  The default is MobiLink."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_FIPS", "Indicates whether FIPS-certified encryption implementations should be used for communication encryption.  FIPS is only supported for RSA encryption.  By default, UltraLite does not use FIPS-certified implementations."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_TLS_TYPE", "The encryption cipher to use for synchronization.  The default is RSA."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_TRUSTED_CERTIFICATES", "A file containing a list of trusted root certificates used for secure synchronization."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_CERTIFICATE_NAME", "If specified, the application only accepts server certificates when the Common Name field on the certificate matches this value."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_CERTIFICATE_UNIT", "If specified, the application only accepts server certificates when the Organization Unit field on the certificate matches this value."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_E2EE_TYPE", "The asymmetric algorithm to use for key exchange for end-to-end encryption.  This value must match the value specified on the server."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNCPROF_DESC_E2EE_PUBLIC_KEY", "The file containing the server's PEM-encoded public key or X.509 public certificate for end-to-end encryption."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"CHOOSE_TABLES_DLG_WINT", "Choose ER Diagram Tables"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"CHOOSE_DATABASE_DLG_LABL", "Which tables should be displayed in the ER diagram?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"CHOOSE_DATABASE_DLG_AVAILABLE_TABLES_LABC", "A&vailable tables:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"CHOOSE_DATABASE_DLG_SELECTED_TABLES_LABC", "&Selected tables:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"CHOOSE_DATABASE_DLG_ADD_BTTN", "&Add >>"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"CHOOSE_DATABASE_DLG_REMOVE_BTTN", "<< &Remove"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"TABLE_DUP_DLG_WINT_TABLE", "Duplicate Table"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"TABLE_DUP_DLG_LBCM_NAME", "&Name:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"SYNC_PROF_DUP_DLG_WINT", "Duplicate Synchronization Profile"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"COLUMN_DETAILS_DLG_WINT", "Column Details"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_OPTIONS_DLG_WINT", "Database Options"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_OPTIONS_DLG_SENC_OPTIONS_DATABASE", "This database has the following option settings:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_OPTIONS_DLG_BTTN_SET_NOW", "&Set Now"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_OPTIONS_DLG_BTTN_RESET_NOW", "&Reset Now"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DATABASE_OPTIONS_DLG_LBCM_VALUE", "&Value:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PUB_DUP_DLG_WINT", "Duplicate Publication"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PUB_DUP_DLG_LBCM_NAME", "&Name:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DELETE_OBJECTS_DLG_WINT_DELETE", "Confirm Delete"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DELETE_OBJECTS_DLG_WINT_CUT", "Confirm Cut"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DELETE_OBJECTS_DLG_QUES_CONFIRM_DELETE", "Are you sure you want to delete the following objects?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DELETE_OBJECTS_DLG_QUES_CONFIRM_CUT", "Are you sure you want to copy the following objects to the clipboard and then delete the objects?"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DELETE_OBJECTS_DLG_BTTN_YES", "&Yes"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"DELETE_OBJECTS_DLG_BTTN_NO", "&No"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PASTE_OBJECTS_DLG_WINT", "Confirm Paste"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PASTE_OBJECTS_DLG_BTTN_CONTINUE", "&Continue"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PASTE_OBJECTS_DLG_BTTN_STOP", "&Stop"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PASTE_OBJECTS_DLG_ERROR_LIST", "The list of error(s) in the object you are about to paste."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PASTE_OBJECTS_DLG_ARTICLE_WARNING", "The article '{0}' cannot be pasted into the publication '{1}'."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PASTE_OBJECTS_DLG_COL_WARNING", "The column '{0}' contains unsupported values.  All unsupported values will be set to the UltraLite plug-in default values if you continue."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PASTE_OBJECTS_DLG_PUB_WARNING", "The publication '{0}' contains invalid article(s).  All invalid article(s) will be remove from the publication if you continue."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"PASTE_OBJECTS_DLG_TABLE_WARNING", "The table '{0}' contains one or more rows with unsupported values.  All unsupported row values will be set to UltraLite plug-in default values if you continue."},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"CHOOSE_PUBS_DLG_WINT", "Publications to Synchronize"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"CHOOSE_PUBS_AVAIL_LABL", "Available publications:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"CHOOSE_PUBS_CHOSEN_LABL", "Selected publications:"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"CHOOSE_PUBS_RADC_SYNC_ALL_TABLES", "Synchronize all &tables (except those marked as \"Never synchronize\")"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"CHOOSE_PUBS_RADC_SYNC_ALL_PUBS", "Synchronize all &publications (tables not in a publication will not be synchronized)"},
        // END OF MATERIAL TO LOCALIZE

        // LOCALIZE THIS
        {"CHOOSE_PUBS_RADC_SYNC_SELECT", "Synchronize the &following publications:"},
        // END OF MATERIAL TO LOCALIZE

    };

    //------------------------------------------------------------------------
    // Method: getContents
    //------------------------------------------------------------------------
    //
    public Object[][] getContents()
    {
        // Returns the static table itself, not a copy, so every instance hands ListResourceBundle
        // the same rows. Anything written into the returned array would change the text for all of
        // them.
        return contents;
    }

}
