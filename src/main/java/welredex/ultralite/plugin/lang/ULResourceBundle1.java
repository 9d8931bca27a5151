/*
 * Supplies the English text for a database plug-in's user interface: folder names, menu labels,
 * tooltips, menu hints, tab and table headings, task-list entries, error and confirmation
 * messages, and tips of the day, each stored under a constant string key. Java's ResourceBundle
 * machinery calls getContents, turns the returned key/value pairs into a lookup table, and callers
 * then fetch each string by its key. All state lives in one static two-column array that every
 * instance of the class shares. No call order is needed beyond the standard bundle loading done by
 * the platform.
 */
package welredex.ultralite.plugin.lang;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so all lookup, key listing and parent-bundle fallback come from the
 * base class and this class only has to supply the pair table. The class declares no constructor,
 * so it gets the implicit public no-argument one, which ResourceBundle.getBundle needs in order to
 * create it by reflection. The class name carries no underscore locale suffix, so when it is
 * loaded under its own name as the base name it acts as the root bundle of its family rather than
 * a language-specific variant.
 */
public class ULResourceBundle1 extends ListResourceBundle {

  /**
   * Each row is a pair of {key, value}. ListResourceBundle needs every key to be a String and
   * every value to be non-null, and building its lookup table throws NullPointerException if
   * either is null. The base class copies the rows into a hash map in array order, so a key that
   * appears twice keeps the value from its later row. Apart from that, row order and the grouping
   * comments have no effect on lookup. Values written as several literals joined with + are
   * constant expressions, so the compiler folds each one into a single string. Texts containing
   * {0} or {1} and \n are returned exactly as stored; lookup fills in nothing.
   */
  static final Object[][] contents = {
    // Folders

    {"ULPLUG_FOLD_FLDR_UL",                 "UltraLite 12"},
    {"TABLE_FOLD_FLDR_TABLES",              "Tables"},
    {"INDEX_FOLD_FLDR_INDEXES",             "Indexes"},
    {"USER_FOLD_FLDR_USERS",                "Users"},
    {"PUB_FOLD_FLDR_PUBLICATIONS",          "Publications"},
    {"SP_FOLD_FLDR_SYNC_PROFILES",          "Synchronization Profiles"},

    // Menus

    {"TABLE_TABP_CREA_MENE_TABLE",                  "&Table..."},
    {"COLUMN_TABP_CREA_MENE_TABLE",                  "&Table..."},
    {"COLUMN_TABP_CREA_MENE_COLUMN",                  "&Column..."},
    {"CONSTRAINT_TABP_CREA_MENE_FOREIGN_KEY",        "&Foreign Key..."},
    {"CONSTRAINT_TABP_CREA_MENE_UNIQUE_CONSTRAINT",  "&Unique Constraint..."},
    {"CONSTRAINT_TABP_CREA_MENE_TABLE",              "&Table..."},
    {"INDEX_TABP_CREA_MENE_INDEX",          "&Index..."},
    {"INDEX_TABP_CREA_MENE_TABLE",          "&Table..."},
    {"INDEXCOL_TABP_CREA_MENE_INDEX",       "&Index..."},
    {"USER_TABP_CREA_MENE_USER",            "&User..."},
    {"PUB_TABP_CREA_MENE_PUBLICATION",      "&Publication..."},
    {"ARTICLE_TABP_CREA_MENE_ARTICLE",      "&Article..."},
    {"ARTICLE_TABP_CREA_MENE_PUBLICATION",  "&Publication..."},
    {"SYNCPROF_TABP_CREA_MENE_SYNCPROF",    "&Synchronization Profile..."},

    // Toolbar button tooltips

    {"CREA_MHNT_NEW_TABLE",                 "Creates a new table."},
    {"CREA_TTIP_NEW_TABLE",                 "New Table"},
    {"CREA_MHNT_NEW_COLUMN",                 "Creates a new column in the table."},
    {"CREA_TTIP_NEW_COLUMN",                 "New Column"},
    {"CREA_MHNT_NEW_FOREIGN_KEY",           "Creates a new foreign key."},
    {"CREA_TTIP_NEW_FOREIGN_KEY",           "New Foreign Key"},
    {"CREA_MHNT_NEW_UNIQUE_CONSTRAINT",     "Creates a new unique constraint."},
    {"CREA_TTIP_NEW_UNIQUE_CONSTRAINT",     "New Unique Constraint"},
    {"CREA_MHNT_NEW_INDEX",                 "Creates a new index."},
    {"CREA_TTIP_NEW_INDEX",                 "New Index"},
    {"CREA_MHNT_NEW_USER",                  "Creates a new user."},
    {"CREA_TTIP_NEW_USER",                  "New User"},
    {"CREA_MHNT_NEW_PUBLICATION",           "Creates a new publication."},
    {"CREA_TTIP_NEW_PUBLICATION",           "New Publication"},
    {"CREA_MHNT_NEW_ARTICLE",               "Creates a new article."},
    {"CREA_TTIP_NEW_ARTICLE",               "New Article"},
    {"CREA_MHNT_NEW_SYNCPROF",              "Creates a new synchronization profile."},
    {"CREA_TTIP_NEW_SYNCPROF",              "New Synchronization Profile"},

    // Folder context menu items

    {"ULPLUG_FOLD_CTXT_MENU_CONNECT",       "&Connect..."},
    {"ULPLUG_FOLD_CTXT_MENU_PREFERENCES",       "&Preferences"},
    {"ULPLUG_FOLD_CTXT_MHNT_PREFERENCES",       "Displays the user preferences for the UltraLite 12 plug-in."},

    // ER Diagram context menu items
    {"ER_DIAGRAM_MENU_GO_TO_TABLE", "&Go To Table"},
    {"ER_DIAGRAM_MENU_GO_TO_FKEY", "&Go To Foreign Key"},

    // Database context menu items

    {"DATABASE_CTXT_MENE_CHOOSE_TABLES",           "&Choose ER Diagram Tables..."},
    {"DATABASE_CTXT_MHNT_CHOOSE_TABLES",           "Allows you to choose which tables appear in the ER diagram."},
    {"DATABASE_CTXT_MENE_PRINT",           "Prin&t..."},
    {"DATABASE_CTXT_MHNT_PRINT",           "Prints the ER Diagram"},
    {"DATABASE_CTXT_MENU_OPEN_ISQL",        "Open &Interactive SQL"},
    {"DATABASE_CTXT_MHNT_OPEN_ISQL",        "Opens an Interactive SQL window for each of the selected databases."},
    {"DATABASE_CTXT_MENU_OPTIONS",          "&Options"},
    {"DATABASE_CTXT_MENU_PROPERTIES",       "P&roperties"},
    {"DATABASE_CTXT_MENE_LOAD_DATABASE",    "&Load Database..."},
    {"DATABASE_CTXT_MHNT_LOAD_DATABASE",    "Loads an xml file into the selected database."},
    {"DATABASE_CTXT_MENE_SYNC_DATABASE",    "&Synchronize Database..."},
    {"DATABASE_CTXT_MHNT_SYNC_DATABASE",    "Synchronize an UltraLite database."},
    {"DATABASE_CTXT_MENE_UNLOAD_DATABASE",  "&Unload Database..."},
    {"DATABASE_CTXT_MHNT_UNLOAD_DATABASE",  "Unloads the selected database into an XML file, a SQL command file, or another database."},
    {"DATABASE_CTXT_MENE_VALIDATE_DATABASE",  "&Validate Database..."},
    {"DATABASE_CTXT_MHNT_VALIDATE_DATABASE",  "Validates the contents of the database to ensure it is not corrupt."},
    {"DATABASE_CTXT_MENU_DISCONNECT",       "&Disconnect"},

    // Table folder context menu items

    {"TABLE_FOLD_CTXT_MENU_PASTE",              "&Paste"},

    // Table context menu items

    {"TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL",       "Vie&w Data in Interactive SQL"},
    {"TABLE_CTXT_MENE_SET_PRIMARY_KEY",         "Set Primary &Key..."},
    {"TABLE_CTXT_TTIP_SET_PRIMARY_KEY",         "Set Primary Key"},
    {"TABLE_CTXT_MHNT_SET_PRIMARY_KEY",         "Sets the primary key of the selected tables."},
    {"TABLE_CTXT_MENU_CUT",                     "Cu&t"},
    {"TABLE_CTXT_MENU_COPY",                    "&Copy"},
    {"TABLE_CTXT_MENU_DELETE",                  "&Delete"},
    {"TABLE_CTXT_MENU_PASTE",                   "&Paste"},
    {"TABLE_CTXT_MENU_PROPERTIES",              "P&roperties"},

    // Column context menu items

    {"COLUMN_CTXT_MENU_COPY",                    "&Copy"},
    {"COLUMN_CTXT_MENU_PROPERTIES",              "P&roperties"},

    // Index context menu items

    {"INDEX_CTXT_MENU_GO_TO_INDEX",             "&Go To Index"},
    {"INDEX_CTXT_MHNT_GO_TO_INDEX",             "Selects this index in the Indexes folder."},
    {"INDEX_CTXT_MENU_GO_TO_TABLE",             "&Go To Table"},
    {"INDEX_CTXT_MHNT_GO_TO_TABLE",             "Selects this index's table in the Tables folder."},
    {"INDEX_CTXT_MENU_GO_TO_FOREIGN_TABLE",     "Go To &Foreign Table"},
    {"INDEX_CTXT_MHNT_GO_TO_FOREIGN_TABLE",     "Selects this index's foreign table in the Tables folder."},
    {"INDEX_CTXT_MENU_GO_TO_PRIMARY_TABLE",     "Go To Pri&mary Table"},
    {"INDEX_CTXT_MHNT_GO_TO_PRIMARY_TABLE",     "Selects this index's primary table in the Tables folder."},
    {"INDEX_CTXT_MENU_COPY",                    "&Copy"},
    {"INDEX_CTXT_MENU_DELETE",                  "&Delete"},
    {"INDEX_CTXT_MENU_PROPERTIES",              "P&roperties"},

    // Index column context menu items

    {"INDEXCOL_CTXT_MENU_PROPERTIES",           "P&roperties"},

    // User context menu items

    {"USER_CTXT_MENU_DELETE",                   "&Delete"},
    {"USER_CTXT_MENU_PROPERTIES",               "P&roperties"},

    // Publication folder context menu items

    {"PUB_FOLD_CTXT_MENU_PASTE",                "&Paste"},

    // Publication context menu items

    {"PUB_CTXT_MENU_CUT",                       "Cu&t"},
    {"PUB_CTXT_MENU_COPY",                      "&Copy"},
    {"PUB_CTXT_MENU_DELETE",                    "&Delete"},
    {"PUB_CTXT_MENU_PASTE",                     "&Paste"},
    {"PUB_CTXT_MENU_PROPERTIES",                "P&roperties"},

    // Article context menu items

    {"ARTICLE_CTXT_MENU_GO_TO_TABLE",           "&Go To Table"},
    {"ARTICLE_CTXT_MHNT_GO_TO_TABLE",           "Selects this article's table in the Tables folder."},
    {"ARTICLE_CTXT_MENU_CUT",                   "Cu&t"},
    {"ARTICLE_CTXT_MENU_COPY",                  "&Copy"},
    {"ARTICLE_CTXT_MENU_DELETE",                "&Delete"},
    {"ARTICLE_CTXT_MENU_PROPERTIES",            "P&roperties"},

    // Sync. profile folder context menu items

    {"SYNCPROF_FOLD_CTXT_MENU_PASTE",           "&Paste"},

    // Sync. profile context menu items

    {"SYNCPROF_CTXT_MENU_CUT",                  "Cu&t"},
    {"SYNCPROF_CTXT_MENU_COPY",                 "&Copy"},
    {"SYNCPROF_CTXT_MENU_DELETE",               "&Delete"},
    {"SYNCPROF_CTXT_MENU_PROPERTIES",           "P&roperties"},
    {"SYNCPROF_CTXT_MENU_SYNC",           "&Synchronize..."},

    {"SYNCPROF_MHNT_SYNC",           "Synchronizes this database using this profile."},

    // Console menus

    {"CONM_MENU_UL",                            "&UltraLite 12"},

    // Top-level menus

    {"EXTM_MNAM_UL",                            "&UltraLite 12"},
    {"EXTM_MENU_PREFERENCES",                   "&Preferences"},
    {"EXTM_MHNT_PREFERENCES",                   "Displays the user preferences for the UltraLite 12 plug-in."},
    {"EXTM_MENE_CREATE_DATABASE",               "&Create Database..."},
    {"EXTM_MENE_ERASE_DATABASE",               "&Erase Database..."},
    {"EXTM_MENE_LOAD_DATABASE",               "&Load Database..."},
    {"EXTM_MENE_SYNC_DATABASE",               "&Synchronize Database..."},
    {"EXTM_MENE_UNLOAD_DATABASE",               "&Unload Database..."},
    {"EXTM_MENE_EXTRACT_DATABASE",               "E&xtract (ulinit) Database..."},
    {"EXTM_MENE_VALIDATE_DATABASE", "&Validate Database..."},
    {"EXTM_MENU_OPEN_INTERACTIVE_SQL",          "Open &Interactive SQL"},

    // Help menu items

    {"HLPM_MNAM_UL_PLUGIN",                        "&UltraLite 12"},
    {"HLPM_MENU_HELP_TOPICS",                   "&Help Topics"},
    {"HLPM_MHNT_HELP_TOPICS",                   "Opens help for UltraLite 12."},
    {"HLPM_MENU_ONLINE_RESOURCES",              "&welreDex Online Resources"},
    {"HLPM_MHNT_ONLINE_RESOURCES",              "Opens the online resources for SQL Anywhere 12."},
    {"HLPM_MENU_CHECK_FOR_SOFTWARE_UPDATES",    "&Check For Updates"},
    {"HLPM_MHNT_CHECK_FOR_SOFTWARE_UPDATES",    "Check the welreDex web site for updates to SQL Anywhere."},
    {"HLPM_MENU_CONFIGURE_UPDATE_CHECKER",      "Configure &Update Checker"},
    {"HLPM_MHNT_CONFIGURE_UPDATE_CHECKER",      "Control when this software checks for software updates."},

    // Table editor toolbar button tooltips

    {"EDIT_TTIP_PRINT",                         "Print"},

    // Table editor toolbar button menu items

    {"TABLEEDIT_CTXT_MENU_SAVE_TABLE",          "&Save"},
    {"TABLEEDIT_CTXT_TTIP_SAVE_TABLE",          "Save"},
    {"TABLEEDIT_CTXT_MHNT_SAVE_TABLE",          "Saves this table to the database."},
    {"TABLEEDIT_CTXT_MENU_REVERT",              "Re&vert"},
    {"TABLEEDIT_CTXT_MHNT_REVERT",              "Abandons current changes and reloads the table."},
    {"TABLEEDIT_CTXT_MENU_CUT",                 "Cu&t"},
    {"TABLEEDIT_CTXT_MENU_COPY",                "&Copy"},
    {"TABLEEDIT_CTXT_MENU_DELETE",              "&Delete"},
    {"TABLEEDIT_CTXT_MENU_PASTE",               "&Paste"},
    {"TABLEEDIT_CTXT_MENU_PROPERTIES",          "P&roperties"},
    {"TABLEEDIT_QUES_CONFIRM_SAVE",             "Do you want to save the changes to the table '{0}'?"},
    {"TABLEEDIT_QUES_CONFIRM_REVERT",           "Are you sure you want to abandon the changes to the table '{0}'?"},

    // Publication editor label text

    {"PUBEDIT_TABP_TABLES",                     "Tables"},
    {"PUBEDIT_LBCM_AVAILABLE_TABLES",           "A&vailable tables:"},
    {"PUBEDIT_BTTN_TABLE_ADD_ARROWS",           "A&dd >>"},
    {"PUBEDIT_BTTN_TABLE_REMOVE_ARROWS",        "<< &Remove"},
    {"PUBEDIT_LBCM_SELECTED_TABLES",            "&Selected tables:"},
    {"PUBEDIT_TABP_WHERE_CLAUSES",              "WHERE Clauses"},
    {"PUBEDIT_LBCM_WHERE_ARTICLES",             "A&rticles:"},
    {"PUBEDIT_SNCM_WHERE_CLAUSE",               "The &selected article has the following WHERE clause (do not include the WHERE keyword):"},

    // Data tab menu items

    {"DATA_TABP_MENU_EDIT_ROW",                 "&Edit"},
    {"DATA_TABP_TTIP_EDIT_ROW",                 "Edit"},
    {"DATA_TABP_MHNT_EDIT_ROW",                 "Edit the current row"},
    {"DATA_TABP_MENU_ADD_ROW",                  "&Add"},
    {"DATA_TABP_TTIP_ADD_ROW",                  "Add"},
    {"DATA_TABP_MHNT_ADD_ROW",                  "Add a new row"},
    {"DATA_TABP_MENU_UPDATE_ROW",               "&Update"},
    {"DATA_TABP_TTIP_UPDATE_ROW",               "Update"},
    {"DATA_TABP_MHNT_UPDATE_ROW",               "Submit the pending add or edit"},
    {"DATA_TABP_MENU_CANCEL_ROW",               "&Cancel"},
    {"DATA_TABP_TTIP_CANCEL_ROW",               "Cancel"},
    {"DATA_TABP_MHNT_CANCEL_ROW",               "Cancel the pending add or edit"},

    // Messages

    {"DATA_TABP_QUES_CONFIRM_DELETE",           "Are you sure you want to delete the selected row?"},
    {"DATA_TABP_QUES_CONFIRM_UPDATE",           "Are you sure you want to update the selected row?"},
    {"DATA_TABP_QUES_CONFIRM_CANCEL",           "Are you sure you want to cancel the changes to the selected row?"},
    {"DATA_TABP_QUES_CONFIRM_SYS_TABLE_CHANGE", "Are you sure you want to change the contents of a system table?"},
    {"DATA_TABP_ERRM_CANNOT_GET_ROW",           "Error! Error reading row."},

    // SQL viewer dialog layout

    {"SQLVIEWER_CHKB_ENABLE_LOGGING",           "&Enable logging"},
    {"SQLVIEWER_CHKB_ADD_DATE_AND_TIME",        "Add &date and time to output"},
    {"SQLVIEWER_CHKB_WRAP_TEXT",                "&Wrap text"},
    {"SQLVIEWER_BTTE_SAVE",                     "&Save..."},
    {"SQLVIEWER_BTTN_CLEAR",                    "Cle&ar"},

    // SQL viewer file selector buttons

    {"SQLVIEWER_BTTN_OVERWRITE",                "&Overwrite"},
    {"SQLVIEWER_BTTN_APPEND",                   "&Append"},
    {"SQLVIEWER_BTTN_CANCEL",                   "Cancel"},

    // SQL viewer text

    {"SQLVIEWER_SENT_DESIGN_DETAILS_PLACEHOLDER",             "Server messages are displayed here once you connect to a database."},
    {"SQLVIEWER_SUBT_SQL_PARAMETER",                          "Parameter"},
    {"SQLVIEWER_LABL_LOGGING",                                "Logging"},

    // SQL viewer messages

    {"SQLVIEWER_ERRM_FILE_EXISTS",                "The file '{0}' already exists.\nDo you want to overwrite it, or append to it?"},
    {"SQLVIEWER_ERRM_FILE_IO_ERROR",              "An error was encountered while saving the file.{0}\n"},

    // Miscellaneous

    {"TTIP_CHOOSE_TABLES",                          "Choose ER Diagram Tables"},
    {"LABL_DESIGN_DETAILS",                         "Design Details"},
    {"MHNT_DESIGN_DETAILS",                         "Show or hide design-mode details."},

    // Buttons

    {"BTTN_OK",                                     "OK"},
    {"BTTN_CANCEL",                                 "Cancel"},
    {"BTTN_CLOSE",                                  "Close"},
    {"BTTN_HELP",                                   "Help"},
    {"BTTN_REFRESH",                                "Refresh"},
    {"BTTN_SAVE",                                   "&Save"},

    // Labels

    {"LABC_ALGORITHM",                              "Algorithm:"},
    {"LABC_ALLOWS_NULL",                            "Allows null:"},
    {"LABC_CHECK_ON_COMMIT",                        "Check on commit:"},
    {"LABC_COLUMNS",                                "Columns:"},
    {"LABC_DATABASE",                               "Database:"},
    {"LABC_DEFAULT_VALUE",                          "Default value:"},
    {"LABC_FOREIGN_TABLE",                          "Foreign table:"},
    {"LABC_MAX_HASH_SIZE",                          "Maximum hash size:"},
    {"LABC_NAME",                                   "Name:"},
    {"LABC_PRIMARY_CONSTRAINT",                     "Primary constraint:"},
    {"LABC_PRIMARY_CONSTRAINT_TYPE",                "Primary constraint type:"},
    {"LABC_PRIMARY_KEY",                            "Primary key:"},
    {"LABC_PRIMARY_TABLE",                          "Primary table:"},
    {"LABC_PROTOCOL",                               "&Stream:"},
    {"LABC_PUBLICATION",                            "Publication:"},
    {"LABC_STATUS",                                 "Status:"},
    {"LABC_TABLE",                                  "Table:"},
    {"LABC_TYPE",                                   "Type:"},
    {"LABC_UNIQUE",                                 "Unique:"},
    {"LABC_USER",                                   "Connected as:"},

    // Labels for objects and properties

    {"LABL_ARTICLE",                                "Article"},
    {"LABL_ASCENDING",                              "Ascending"},
    {"LABL_COLUMN",                                 "Column"},
    {"LABL_DATABASE",                               "Database"},
    {"LABL_DESCENDING",                             "Descending"},
    {"LABL_FOREIGN_KEY",                            "Foreign key"},
    {"LABL_FOREIGN_KEY_INDEX",                      "Foreign key index"},
    {"LABL_INDEX",                                  "Index"},
    {"LABL_NONE",                                   "None"},
    {"LABL_PRIMARY_KEY",                            "Primary key"},
    {"LABL_PRIMARY_KEY_INDEX",                      "Primary key index"},
    {"LABL_PUBLICATION",                            "Publication"},
    {"LABL_SIMPLE",                                 "Simple"},
    {"LABL_SYNCPROF",                               "Synchronization Profile"},
    {"LABL_TABLE",                                  "Table"},
    {"LABL_UNIQUE_CONSTRAINT",                      "Unique constraint"},
    {"LABL_UNIQUE_CONSTRAINT_INDEX",                "Unique constraint index"},
    {"LABL_UNIQUE_INDEX",                           "Unique index"},
    {"LABL_UNKNOWN_PARENTHESIZED",                  "(unknown)"},
    {"LABL_UNNAMED_PARENTHESIZED",                  "(unnamed)"},
    {"LABL_USER",                                   "User"},

    // Menu Tooltips

    {"MHNT_CONNECT",                                "Connects to a database."},
    {"MHNT_COPY",                                   "Copies the selected items to the Clipboard."},
    {"MHNT_CUT",                                    "Removes the selected items and copies them to the Clipboard."},
    {"MHNT_DELETE",                                 "Deletes the selected items."},
    {"MHNT_DISCONNECT",                             "Terminates the selected connections."},
    {"MHNT_OPTIONS",                                "Displays the options of the selected items."},
    {"MHNT_PASTE",                                  "Pastes the items from the Clipboard into the selected location."},
    {"MHNT_PROPERTIES",                             "Displays the properties of the selected items."},
    {"MHNT_VIEW_DATA_IN_ISQL",                      "Open an Interactive SQL for each selected item and displays the item's data."},

    // Titles for tabs

    {"TABP_ARTICLES",                               "Articles"},
    {"TABP_COLUMNS",                                "Columns"},
    {"TABP_CONSTRAINTS",                            "Constraints"},
    {"TABP_CONTENTS",                               "Contents"},
    {"TABP_DATA",                                   "Data"},
    {"TABP_DATABASES",                              "Databases"},
    {"TABP_DATA_TYPE",                              "Data Type"},
    {"TABP_FOREIGN_KEYS",                           "Foreign Keys"},
    {"TABP_GENERAL",                                "General"},
    {"TABP_INDEXES",                                "Indexes"},
    {"TABP_SYNCPROFS",                              "Synchronization Profiles"},
    {"TABP_PUBLICATIONS",                           "Publications"},
    {"TABP_REFERENCING_CONSTRAINTS",                "Referencing Constraints"},
    {"TABP_TABLES",                                 "Tables"},
    {"TABP_USERS",                                  "Users"},
    {"TABP_UTILITIES",                              "Utilities"},
    {"TABP_VALUE",                                  "Value"},
    {"TABP_WHERE_CLAUSE",                           "WHERE Clause"},
    {"TABP_TABLE_DATA",                             "Table Data"},
    {"TABP_ER_DIAGRAM",                             "ER Diagram"},

    // Table headers and their tooltips

    {"TBLH_ALLOWS_NULL_TTIP",                       ""},
    {"TBLH_CHECK_ON_COMMIT_TTIP",                   ""},
    {"TBLH_COLUMNS_TTIP",                           ""},
    {"TBLH_CONNECTION_NAME_TTIP",                   "Connection Name"},
    {"TBLH_DATABASE_FILE_TTIP",                     ""},
    {"TBLH_DATA_TYPE",                              "Data Type"},
    {"TBLH_DATA_TYPE_TTIP",                         ""},
    {"TBLH_DESCRIPTION",                            "Description"},
    {"TBLH_DESCRIPTION_TTIP",                       ""},
    {"TBLH_FOREIGN_COLUMN",                         "Foreign Column"},
    {"TBLH_FOREIGN_COLUMN_TTIP",                    ""},
    {"TBLH_ID",                                     "ID"},
    {"TBLH_ID_TTIP",                                ""},
    {"TBLH_INDEX_TYPE_TTIP",                        ""},
    {"TBLH_MAX_HASH_SIZE_TTIP",                     "Maximum Hash Size"},
    {"TBLH_NAME",                                   "Name"},
    {"TBLH_NAME_TTIP",                              ""},
    {"TBLH_NULLS",                                  "Nulls"},
    {"TBLH_NULLS_TTIP",                             ""},
    {"TBLH_OPTION",                                 "Option"},
    {"TBLH_OPTION_TTIP",                            ""},
    {"TBLH_ORDER",                                  "Order"},
    {"TBLH_ORDER_TTIP",                             ""},
    {"TBLH_PAGE_SIZE_TTIP",                         ""},
    {"TBLH_PRIMARY_COLUMN",                         "Primary Column"},
    {"TBLH_PRIMARY_COLUMNS_TTIP",                   "Primary Columns"},
    {"TBLH_PRIMARY_COLUMN_TTIP",                    ""},
    {"TBLH_PRIMARY_INDEX_TTIP",                     "Index being referenced"},
    {"TBLH_PRIMARY_INDEX_TYPE_TTIP",                "Primary Index Type"},
    {"TBLH_PRIMARY_KEY",                            "PKey"},
    {"TBLH_PRIMARY_KEY_TTIP",                       "Primary Key"},
    {"TBLH_PRIMARY_TABLE_NAME_TTIP",                "Primary Table Name"},
    {"TBLH_SCALE",                                  "Scale"},
    {"TBLH_SCALE_TTIP",                             ""},
    {"TBLH_SEQUENCE",                               "Seq."},
    {"TBLH_SEQUENCE_TTIP",                          "Sequence"},
    {"TBLH_SETTING",                                "Setting"},
    {"TBLH_SETTING_TTIP",                           ""},
    {"TBLH_SIZE",                                   "Size"},
    {"TBLH_SIZE_TTIP",                              ""},
    {"TBLH_TABLE_NAME_TTIP",                        ""},
    {"TBLH_TOTAL_CONNECTIONS_TTIP",                 "Number of Connections"},
    {"TBLH_TYPE_TTIP",                              ""},
    {"TBLH_UNIQUE",                                 "Unique"},
    {"TBLH_UNIQUE_TTIP",                            ""},
    {"TBLH_USER_TTIP",                              ""},
    {"TBLH_VALUE",                                  "Value"},
    {"TBLH_VALUE_TTIP",                             ""},
    {"TBLH_WHERE_CLAUSE_TTIP",                      ""},

    // Table Column Names

    {"TBLSH_NAME",                       "&Name"},
    {"TBLSH_PLUG_PAGESIZE",              "&Page Size"},
    {"TBLSH_PLUG_DBF",                   "&Database File"},
    {"TBLSH_PLUG_USER",                  "&User"},
    {"TBLSH_PLUG_CONN",                  "&Conn. Name"},
    {"TBLSH_PLUG_CONC",                  "# C&onn."},
    {"TBLSH_DB_FOLDERS",                 "&Folders"},
    {"TBLSH_DB_FOLDERS_TTIP",            ""},
    {"TBLSH_TBL_SYNC_TYPE",              "&Sync. Type"},
    {"TBLSH_TBL_SYNC_TYPE_TTIP",         "Synchronization Type"},
    {"TBLSH_IDX_TABLE_NAME",             "&Table Name"},
    {"TBLSH_IDX_INDEX_TYPE",             "&Index Type"},
    {"TBLSH_IDX_UNIQUE",                 "&Unique"},
    {"TBLSH_IDX_COLUMNS",                "&Columns"},
    {"TBLSH_IDX_HASHSIZE",               "&Max Hash Size"},
    {"TBLSH_IDX_NULL",                   "&Allows Null"},
    {"TBLSH_IDX_PCOLS",                  "&Pri. Columns"},
    {"TBLSH_IDX_PIDXTYPE",               "P&ri. Index Type"},
    {"TBLSH_IDX_PTBLNAME",               "Pri. Tabl&e Name"},
    {"TBLSH_IDX_PIDX",                   "Pri. Inde&x Name"},
    {"TBLSH_IDX_CHECK",                  "C&heck On Commit"},
    {"TBLSH_CNS_TYPE",                   "&Type"},
    {"TBLSH_CNS_UNIQUE",                 "&Unique"},
    {"TBLSH_CNS_COLUMNS",                "&Columns"},
    {"TBLSH_CNS_TBL_NAME",               "T&able Name"},
    {"TBLSH_CNS_MAX_HASH",               "&Max Hash Size"},
    {"TBLSH_PUB_TABLE_NAME",             "&Table Name"},
    {"TBLSH_PUB_WHERE",                  "&Where Clause"},
    {"TBLSH_PROF_OPTIONS",               "&Parameters"},
    {"TBLSH_PROF_OPTIONS_TTIP",          "Synchronization Profile Parameters"},
    {"TBLSH_IXF_SEQUENCE",               "&Seq."},
    {"TBLSH_IXF_ORDER",                  "&Order"},
    {"TBLSH_IXF_DATATYPE",               "&Data Type"},
    {"TBLSH_IXF_NULL",                   "&Allows Null"},
    {"TBLSH_IXF_UNIQUE",                 "&Unique"},
    {"TBLSH_IXF_ID",                     "&ID"},

    // Table Cell Contents

    {"TBLC_ASCENDING",                          "Ascending"},
    {"TBLC_DATABASE",                           "Database"},
    {"TBLC_DESCENDING",                         "Descending"},
    {"TBLC_FOREIGN_KEY",                        "Foreign key"},
    {"TBLC_FOREIGN_KEY_INDEX",                  "Foreign key index"},
    {"TBLC_INDEX",                              "Index"},
    {"TBLC_NO",                                 "No"},
    {"TBLC_NONE",                               "None"},
    {"TBLC_PRIMARY_KEY",                        "Primary key"},
    {"TBLC_PRIMARY_KEY_INDEX",                  "Primary key index"},
    {"TBLC_SIMPLE",                             "Simple"},
    {"TBLC_SYNC_TYPE_NORMAL",                   "Normal"},
    {"TBLC_SYNC_TYPE_NO_SYNC",                  "Never"},
    {"TBLC_SYNC_TYPE_ALL_SYNC",                 "Always"},
    {"TBLC_SYNC_TYPE_DOWNLOAD_ONLY",            "Download only"},
    {"TBLC_TABLE",                              "Table"},
    {"TBLC_UNIQUE_CONSTRAINT",                  "Unique constraint"},
    {"TBLC_UNIQUE_CONSTRAINT_INDEX",            "Unique constraint index"},
    {"TBLC_UNIQUE_INDEX",                       "Unique index"},
    {"TBLC_UNKNOWN_PARENTHESIZED",              "(unknown)"},
    {"TBLC_UNNAMED_PARENTHESIZED",              "(unnamed)"},
    {"TBLC_YES",                                "Yes"},

    // Table Cell Tooltips

    {"TBLT_COLUMN_NEW",                         "Column is new"},
    {"TBLT_COLUMN_MARKED_FOR_DELETION",         "Column is marked for deletion"},
    {"TBLT_COLUMN_MODIFIED",                    "Column is modified"},
    {"TBLT_PKEY_CHECKED",                       "Column is in the primary key"},
    {"TBLT_PKEY_UNCHECKED",                     "Column is not in the primary key"},
    {"TBLT_NULLS_CHECKED",                      "Column values can be null"},
    {"TBLT_NULLS_UNCHECKED",                    "Column values cannot be null"},
    {"TBLT_UNIQUE_CHECKED",                     "Column values must be unique"},
    {"TBLT_UNIQUE_UNCHECKED",                   "Column values need not be unique"},
    {"TBLT_VALUE_USER_DEFINED_DEFAULT",         "User-defined default: {0}"},
    {"TBLT_VALUE_USER_DEFINED_DEFAULT_LITERAL_STRING", "User-defined default: {0} (literal string)"},
    {"TBLT_VALUE_SYSTEM_DEFINED_DEFAULT",       "System-defined default: {0}"},

    // Panel headers

    {"TPNL_COPY",                               "Copy"},
    {"TPNL_ORIGINAL",                           "Original"},
    {"TPNL_PRIMARY_KEY",                        "Primary key"},

    // UltraLite Tasks

    {"TSKL_CONNECTED_DB",                       "Connected Databases"},
    {"TSKL_DB_DESIGN",                          "Database Design Tasks"},
    {"TSKL_INDEX_DESIGN",                       "Index Design Tasks"},
    {"TSKL_MODE",                               "UltraLite Tasks"},
    {"TSKL_OTHER",                              "Other Tasks"},
    {"TSKL_OTHER_DB",                           "Other Databases"},
    {"TSKL_PUB_DESIGN",                         "Publication Design Tasks"},
    {"TSKL_TABLE_DESIGN",                       "Table Design Tasks"},
    {"TSKL_USER_DESIGN",                        "User Design Tasks"},
    {"TSKL_SYNCPROF_DESIGN",                    "Synchronization Design Tasks"},
    {"TASK_ADD_COLUMN",                         "Add a column to this table"},
    {"TASK_ADD_INDEX",                          "Add an index to this table"},
    {"TASK_CONNECT",                            "Connect to a database"},
    {"TASK_CONNECT_ANOTHER",                    "Connect to another database"},
    {"TASK_CREATE_ARTICLE",                     "Create an article"},
    {"TASK_CREATE_DATABASE",                    "Create a database"},
    {"TASK_CREATE_INDEX",                       "Create an index"},
    {"TASK_CREATE_PUB",                         "Create a publication"},
    {"TASK_CREATE_TABLE",                       "Create a table"},
    {"TASK_CREATE_USER",                        "Create a user"},
    {"TASK_CREATE_PROFILE",                     "Create a synchronization profile"},
    {"TASK_EXAMINE_EDIT_TABLE_DATA",            "Examine the data in this table"},
    {"TASK_EXAMINE_ER_DIAGRAM",                 "Examine the ER diagram for this database"},
    {"TASK_HELP_ON_ARTICLES",                   "Help on articles"},
    {"TASK_HELP_ON_INDEXES",                    "Help on indexes"},
    {"TASK_HELP_ON_PUBS",                       "Help on publications"},
    {"TASK_HELP_ON_TABLES",                     "Help on tables"},
    {"TASK_HELP_ON_USERS",                      "Help on users"},
    {"TASK_HELP_ON_SYNCPROF",                   "Help on synchronization profiles"},
    {"TASK_HOME",                               "Home"},
    {"TASK_OPEN_DATABASE",                      "View and edit the schema of a database"},
    {"TASK_OTHER_UL",                           "Other UltraLite tasks"},
    {"TASK_UL_HELP",                            "Help on UltraLite"},
    {"TASK_WORK_WITH_DB",                       "Work with database '{0}'"},
    {"TASK_WORK_WITH_INDEX",                    "Work with another index in this database"},
    {"TASK_WORK_WITH_PUB",                      "Work with another publication in this database"},
    {"TASK_WORK_WITH_TABLE",                    "Work with another table in this database"},

    // miscellaneous error and warning messages

    {"TABLE_WARN_OBJECTS_NOT_COPIED",           "Only the columns and primary key of the following tables will be copied to the " + "clipboard. All other information associated with these tables, such as its foreign keys, " + "unique constraints, indexes, triggers, permissions, and table data, will not be copied to " + "the clipboard, and will be deleted if you continue."},
    {"ERRM_UNKNOWN_ERROR",                      "An unknown error has occurred."},
    {"ERRM_NO_SCJSERV",                         "The library {0} could not be loaded. This may be because the provider is being re-loaded (in which case you need to restart the viewer) or because the library could not be found in the SQL Anywhere installation. Service management will not be available."},
    {"ERRM_OLD_SC_VERSION",                     "The UltraLite 12 plug-in cannot be loaded because the viewer is older than version {0}."},
    {"ERRM_ALREADY_CONNECTED",                  "You are already connected to this database."},
    {"ERRM_CANT_OBTAIN_DATABASE_INFO",          "The information required to display the database in Sybase Central could not be obtained."},
    {"ERRM_RESTORING_CONN_PROF",                "The connection profile is invalid. You will need to edit the connection profile " + "to repair it."},
    {"ERRM_CONNECTION_CLOSED",                  "Sybase Central has determined that its connection to the database '{0}' has been closed. This can occur " + "if the connection times-out, or if the server is shutdown.\n\nThe connection will be deleted."},
    {"ERRM_PASSWORD_CONFIRM_FAILED",            "The password was not correctly confirmed. Ensure that the confirmation password exactly matches the password."},
    {"ERRM_ENCRYPTION_KEY_CONFIRM_FAILED",      "The encryption key was not correctly confirmed. Ensure that the confirmation encryption key exactly matches the encryption key."},
    {"ERRM_DATATYPE_SIZE_INVALID",              "You must specify a positive integer for the size."},
    {"ERRM_DATATYPE_SCALE_INVALID",             "You must specify a scale that is less than or equal to the size."},
    {"ERRM_CREATE_DIRECTORY_FAILED",            "The directory '{0}' could not be created."},
    {"ERRM_FILE_IS_DIRECTORY",                  "The file '{0}' is a directory. You must specify a new file."},
    {"ERRM_INVALID_VALUE_UNITS",                "The value {0} is invalid for parameter {1}.  The value must be a number and can optionally be followed by K (for kilobytes), M (for megabytes) or G (for gigabytes)."},
    {"ERRM_FILE_EXISTS",                        "The file '{0}' exists. You must specify a new file."},
    {"ERRM_FILE_DOES_NOT_EXIST",                "The file '{0}' does not exist. You must specify an existing file."},
    {"ERRM_CLIPBOARD_INACCESSIBLE",             "The Clipboard is currently unavailable and may be in use by another application."},
    {"ERRM_COPY_FAILED",                        "The selected objects could not be copied to the Clipboard."},
    {"ERRM_PASTE_FAILED",                       "An object could not be pasted from the Clipboard."},
    {"ERRM_GET_SCRIPT_FAILED",                  "The object's script could not be determined."},
    {"ERRM_INVALID_SCALE",                      "You must specify the scale as a number less than or equal to the precison."},
    {"ERRM_INVALID_TIMESTAMP_INCREMENT",                      "You must specify the timestamp increment as a number between 1 and 60,000,000, inclusive."},
    {"ERRM_INVALID_DATABASE_FILENAME",          "UltraLite database filename must not contain semi-colons."},
    {"ERRM_INVALID_CERT_FILENAME",              "Trusted certificates filename is invalid."},
    {"ERRM_INVALID_IDENTITY_FILENAME",          "Identity certificates filename is invalid."},
    {"ERRM_INVALID_DATABASE_ID",                "You must specify the database ID as a positive number."},
    {"ERRM_INVALID_DATABASE_ID_2",              "You must specify the database ID as a number less than 9,223,372,036,854,775,807."},
    {"ERRM_INVALID_XML_FILE",                   "You must specify a valid path to an xml file."},
    {"ERRM_INVALID_SQL_FILE",                   "You must specify a valid path to a SQL command file."},
    {"ERRM_DIRECTORY_DO_NOT_EXIST",             "The specified directory '{0}' does not exist."},
    {"ERRM_INVALID_WCE",                        "Filename beginning with wce: is not allowed in this context.  Use an absolute path if a file not on a CE device is desired."},
    {"ERRM_INVALID_BACKUP_FILENAME",            "UltraLite backup database filename is invalid."},

    // Database common error messages

    {"DATABASE_ERRM_SET_OPTION_FAILED",           "The option could not be set."},

    // Table common error messages

    {"TABLE_ERRM_LOAD_SET_FAILED",              "The set of tables could not be loaded from the database."},
    {"TABLE_ERRM_CREATE_FAILED",                "The table could not be created in the database."},
    {"TABLE_ERRM_RENAME_FAILED",                "The table could not be renamed in the database.  Table must be empty for this operation."},
    {"TABLE_ERRM_MODIFY_FAILED",                "The table could not be modified in the database."},
    {"TABLE_ERRM_DELETE_FAILED",                "The table could not be deleted from the database."},
    {"TABLE_ERRM_TABLE_NAME_EMPTY",             "You must specify a table name."},
    {"TABLE_ERRM_NAME_EXISTS_TABLE",            "A table with the specified name already exists in this database."},
    {"TABLE_ERRM_CREATE_PKEY_FAILED",           "The table's primary key could not be created."},
    {"TABLE_ERRM_DELETE_PKEY_FAILED",           "The table's primary key could not be deleted."},
    {"TABLE_ERRM_CHANGE_PKEY_FAILED",           "Unable to change the primary key.  The table must not have any data, and must not " +
                                                "have any other tables refering to its primary key."},
    {"PKEY_CHANGE_CONFIRM",                     "Setting the primary key will result in dropping and re-creating the table.  "
                                                + "All data, including changes pending synchronization, will be lost. Are you sure you want to continue?"},
    {"PKEY_DROP_DATA_CONFIRM",                  "The table contains data.  Do you want to drop the data and continue?"},
    {"PKEY_CHANGE_TITLE",                       "Set Primary Key"},
    {"TABLE_ERRM_NO_COLUMNS",                   "You must specify at least one column."},
    {"TABLE_ERRM_CANT_DELETE_ALL_EXISTING_COLUMNS", "You cannot delete all existing columns from a table. You must first add a new column and save the changes to the database."},
    {"TABLE_ERRM_LOAD_ROW_COUNT_FAILED",        "The table's row count could not be obtained from the database."},
    {"TABLE_ERRM_PASTE_NO_PRIMARY_KEY",        "Paste operation failed, table that has no primary key column."},

    // Column common error messages

    {"COLUMN_ERRM_LOAD_SET_FAILED",             "The set of columns could not be loaded from the database."},
    {"COLUMN_ERRM_CREATE_FAILED",               "The column '{0}' could not be created."},
    {"COLUMN_ERRM_MODIFY_FAILED",               "The column '{0}' could not be modified."},
    {"COLUMN_ERRM_DELETE_FAILED",               "The column '{0}' could not be deleted."},
    {"COLUMN_ERRM_NAME_EMPTY",                  "You must specify a column name."},
    {"COLUMN_ERRM_NAME_EXISTS",                 "A column with the specified name already exists."},
    {"COLUMN_ERRM_DATATYPE_EMPTY",              "You must specify a data type."},
    {"COLUMN_ERRM_DATATYPE_INVALID",            "You must specify a valid UltraLite data type."},

    // Primary key common error messages

    {"PKEY_ERRM_NO_PRIMARY_KEY",                "There must be at least one column in the primary key."},
    {"PKEY_ERRM_NO_APPROPRIATE_COLUMN",         "You cannot create a primary key for this table because there are no "
                                                + "appropriate columns."},

    // foreign key common error messages

    {"FKEY_ERRM_LOAD_SET_FAILED",               "The set of foreign keys could not be loaded from the database."},
    {"FKEY_ERRM_CREATE_FAILED",                 "The foreign key could not be created in the database."},
    {"FKEY_ERRM_NAME_EMPTY",                    "You must specify a foreign key name."},

    // Unique constraint common error messages

    {"UNIQUE_ERRM_CREATE_FAILED",               "The unique constraint could not be created in the database."},
    {"UNIQUE_ERRM_ALL_COLUMNS_ALLOW_NULLS",     "You cannot create a unique constraint for this table because all its " +
                                                "columns allow nulls."},

    // Index common error messages

    {"INDEX_ERRM_LOAD_SET_FAILED",              "The set of indexes could not be loaded from the database."},
    {"INDEX_ERRM_CREATE_FAILED",                "The index could not be created in the database."},
    {"INDEX_ERRM_MODIFY_FAILED",                "The index could not be modified in the database."},
    {"INDEX_ERRM_DELETE_FAILED",                "The index could not be deleted from the database."},
    {"INDEX_ERRM_NAME_EMPTY",                   "You must specify an index name."},
    {"INDEX_ERRM_NAME_EXISTS",                  "An index or constraint with the specified name already exists for this table."},
    {"INDEX_ERRM_VALIDATE_FAILED",                  "An error occurred while validating the index '{0}'."},

    // constraint common error messages

    {"CONSTRAINT_ERRM_MODIFY_FAILED",           "The constraint could not be modified in the database."},
    {"CONSTRAINT_ERRM_NAME_EMPTY",              "You must specify a constraint name."},

    // index column common error messages

    {"INDEXCOL_ERRM_LOAD_SET_FAILED",           "The set of columns could not be loaded from the database."},

    // user common error messages

    {"USER_ERRM_LOAD_SET_FAILED",               "The set of users could not be loaded from the database."},
    {"USER_ERRM_NAME_EXISTS_USER",              "A user with the specified name already exists in this database."},
    {"USER_ERRM_CREATE_FAILED",                 "The user could not be created in the database."},
    {"USER_ERRM_MODIFY_FAILED",                 "The user could not be modified in the database."},
    {"USER_ERRM_DELETE_FAILED",                 "The user could not be deleted from the database."},
    {"USER_ERRM_TOO_MANY_UIDS",                 "The database contains too many users."},
    {"USER_ERRM_UID_PWD_TOO_LONG",              "The user name or password is too long."},
    {"USER_ERRM_UID_PWD_INVALID",               "The user name or password is invalid."},

    // publication common error messages

    {"PUB_ERRM_LOAD_SET_FAILED",                "The set of publications could not be loaded from the database."},
    {"PUB_ERRM_CREATE_FAILED",                  "The publication could not be created in the database."},
    {"PUB_ERRM_DELETE_FAILED",                  "The publication could not be deleted from the database."},
    {"PUB_ERRM_MODIFY_FAILED",                  "The publication could not be modified in the database."},
    {"PUB_ERRM_PASTE_ASA_ARTICLE_FAILED",       "The article could not be pasted into the publication."},
    {"PUB_ERRM_PASTE_ASA_PUB_FAILED",           "The publication could not be pasted into the database."},
    {"PUB_ERRM_NAME_EMPTY",                     "You must specify a publication name."},
    {"PUB_ERRM_NAME_AND_OWNER_EXISTS",          "A publication with the specified name already exists in this database."},
    {"PUB_ERRM_NO_TABLES",                      "You must select at least one table."},

    // article common error messages

    {"ARTICLE_ERRM_LOAD_SET_FAILED",            "The set of articles could not be loaded from the database."},
    {"ARTICLE_ERRM_CREATE_FAILED",              "The article could not be created in the database."},
    {"ARTICLE_ERRM_MODIFY_FAILED",              "The article could not be modified in the database."},
    {"ARTICLE_ERRM_DELETE_FAILED",              "The article could not be deleted from the database."},
    {"ARTICLE_ERRM_ARTICLE_EXISTS",             "An article for the specified table already exists for this publication."},

    // Synchronization Profile common error messages
    {"SYNCPROF_ERRM_DELETE_FAILED",              "The synchronization profile could not be deleted from the database."},
    {"SYNCPROF_ERRM_MODIFY_FAILED",              "The synchronization profile could not be modified in the database."},
    {"SYNCPROF_ERRM_CREATE_FAILED",              "The synchronization profile could not be created in the database."},
    {"SYNCPROF_ERRM_NAME_EXISTS",                "A synchronization profile with the specified name already exists."},

    // Utilities

    {"UTILITY_DESC_CREATE_DATABASE",            "Create a new database."},
    {"UTILITY_DESC_LOAD_DATABASE",              "Load data from an XML file into a database."},
    {"UTILITY_DESC_SYNC_DATABASE",              "Synchronize an UltraLite database."},
    {"UTILITY_DESC_UNLOAD_DATABASE",            "Unload a database into an XML file, SQL command file, or another database."},
    {"UTILITY_DESC_EXTRACT_DATABASE",           "Extract an UltraLite database from a SQL Anywhere reference database."},
    {"UTILITY_DESC_VALIDATE_DATABASE",          "Validates the contents of the database to ensure it is not corrupt."},
    {"UTILITY_DESC_ERASE_DATABASE",             "Erase a database's files."},
    {"UTILITY_DESC_OPEN_INTERACTIVE_SQL",       "Open an Interactive SQL window."},

    // Questions
    {"QUES_CONFIRM_CREATE_DIRECTORY",           "The directory '{0}' does not exist. Do you want to create it?"},

    // Wizard titles
    {"WINT_EDIT_CONNECTION_PROFILE",            "Edit Connection Profile"},

    // Misc.
    {"SUBT_COPY_SUFFIX",                        "_copy"},

    // UltraLite tips of the day
    {"TOTD_ER_DIAGRAM_DETAILS",                 "A database ER Diagram details tab lets you examine the table relationships " +
                                                "for the database."},
    {"TOTD_SYNC_PROFILES",                      "UltraLite supports synchronization profiles to help you configure " +
                                                "synchronizing via MobiLink.  Look for the Synchronization Profiles folder " +
                                                "after connecting to an UltraLite database in Sybase Central."},
    {"TOTD_VALIDATE",                           "You can use the Validate Database wizard in Sybase Central to validate an " +
                                                "UltraLite database.  The Validate Database option is available on the Tools " +
                                                "menu."},
    {"TOTD_TEXT_COMPLETION",                    "Context-highlighting SQL editors (found in Interactive SQL) have a text " +
                                                "completion feature to help you create SQL statements."},
    {"TOTD_SEARCH_DB",                          "You can search a database for a given object name or string in the SQL of " +
                                                "a database object.  Click on the search button of the Sybase Central " +
                                                "toolbar to get started."},
    {"TOTD_EVENTS",                             "UltraLite supports events and notifications.  These can be used to notify " +
                                                "the application that a particular event has occurred, or for communication " +
                                                "between applications connected to an UltraLite database."},
    {"TOTD_INDEXES_FOLDER",                     "An Indexes folder allows you to view all indexes in the database, including " +
                                                "primary and foreign key indexes, and unique constraints."},
    {"TOTD_SYNC_STMT",                          "You can initiate a synchronization in UltraLite by executing a SQL " +
                                                "SYNCHRONIZE statement."},
    {"TOTD_ISO_LEVELS",                         "UltraLite only displays committed transactions from other connections.  " +
                                                "To allow a connection to view uncommitted transactions in other " +
                                                "connections, set the isolation_level database option using the SQL SET " +
                                                "OPTION statement."},
    {"TOTD_PLATFORMS",                         "UltraLite runs on iPhone, Windows Mobile, Linux, Windows XP, " +
                                                "Windows Vista and Windows 7.  UltraLiteJ is a pure Java database " +
                                                "based on UltraLite meant to run on the Blackberry platform."},
    {"TOTD_AUTO_UPGRADE",                       "UltraLite 12 cannot connect to databases created with earlier versions of " +
                                                "the software.  You must load the data into a newly created version 12 " +
                                                "UltraLite database.  Look for the Load Database wizard on the Tools menu."},
    {"TOTD_DATATYPES",                          "UltraLite supports the ST_Geometry data type for storing spatial data " +
                                                "(point values only), as well as the TIMESTAMP WITH TIME ZONE data type " +
                                                "for storing a moment in time with a time zone offset, where the offset " +
                                                "represents the number of hours and minutes before or after Coordinated " +
                                                "Universal (UTC) time."},
    {"TOTD_CREATE_IF_NOT_EXISTS",               "UltraLite supports SQL to only create an object if it does not already " +
                                                "exist.  See the IF NOT EXISTS clause in the UltraLite SQL reference for " +
                                                "creating database schema."},
    {"TOTD_DROP_IF_EXISTS",                     "UltraLite supports SQL to only drop an object if it exists.  See the IF " +
                                                "EXISTS clause in the UltraLite SQL reference for dropping database " +
                                                "schema."},
    {"TOTD_COUNT_UPLOAD",                       "UltraLite supports SQL to efficiently count the number rows to be uploaded " +
                                                "in the next synchronization.  See the count_upload_rows SQL function."},
    {"TOTD_CENTRAL_ADMIN",                      "Perform administrative tasks on your deployed UltraLite databases by " +
                                                "using the MobiLink plug-in for Sybase Central."},
    {"TOTD_ULTRALITEJ",                         "An UltraLiteJ database can be created from an UltraLite database by " +
                                                "unloading the latter to XML and then using the ULJLOAD command line " +
                                                "utility to create a corresponding UltraLiteJ database." }
  };

  // implementation of ListResourceBundle.getContents
  @Override
  public Object[][] getContents() {
    // Returns the static array itself rather than a copy, so every call and every instance gets
    // the same rows. The base class reads this result when it first builds its lookup table for an
    // instance. A change to the array made after that point is not seen by an instance that has
    // already loaded its table.
    return contents;
  }
}
