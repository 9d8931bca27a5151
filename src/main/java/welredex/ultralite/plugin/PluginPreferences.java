package welredex.ultralite.plugin;

/**
 * Names of plugin preference settings, shared as constants by implementing classes. Most settings
 * are read as flags that apply when set to "true". TABLE_DATA_FONT holds the chosen font instead.
 * The string value is what identifies each setting, so changing it means a setting saved under the
 * old name is no longer matched by this constant. The field name can change freely.
 */
interface PluginPreferences {

    /**
    ** If "true", warn on connection if user does not have DBA authority.
    */
    static final String WARN_IF_USER_NOT_DBA =
        "WarnIfUserNotDba";

    /**
    ** If "true", inform user when a line gets a breakpoint hit.
    */
    static final String INFORM_OF_BREAKPOINT_HIT =
        "InformOfBreakpointHit";

    /**
    ** If "true", inform user when a breakpoint is cancelled.
    */
    static final String INFORM_OF_BREAKPOINT_CANCEL =
        "InformOfBreakpointCancel";

    /**
    ** If "true" then ask before granting permissions to a group.
    */
    static final String CONFIRM_GRANT_PERMS =
        "ConfirmGrantPermissions";

    /**
    ** If "true" then ask before creating a SQL Remote subscription.
    */
    static final String CONFIRM_CREATE_SQLREMOTE_SUB =
        "ConfirmCreateSQLRemoteSubscription";

    /**
    ** If "true" then ask before creating a SynchronizationSubscription.
    */
    static final String CONFIRM_CREATE_SYNCH_SUB =
        "ConfirmCreateSynchronizationSubscription";

    /**
    ** If "true" then ask before deleting a row from the data table.
    */
    static final String CONFIRM_DELETE_ROW =
        "ConfirmDeleteRow";

    /**
    ** If "true" then ask before updating a row in the data table.
    */
    static final String CONFIRM_UPDATE_ROW =
        "ConfirmUpdateRow";

    /**
    ** If "true" then ask before implicit updating a row in the data table.
    */
    static final String CONFIRM_IMPLICIT_UPDATE_ROW =
        "ConfirmImplicitUpdateRow";

    /**
    ** If "true" then ask before canceling an edit in the data table.
    */
    static final String CONFIRM_CANCEL_ROW =
        "ConfirmCancelRow";

    /**
    ** If "true" then show the create wizard intro page.
    */
    static final String SHOW_DATABASE_WIZ_INTRO =
        "ShowCreateDatabaseWizIntro";
        
    /*
    ** If "true" then show the erase wizard intro page.
    */
    static final String SHOW_ERASE_WIZ_INTRO =
        "ShowEraseDatabaseWizIntro";

    /**
    ** If "true" then show the extract wizard intro page.
    */
    static final String SHOW_EXTRACT_WIZ_INTRO =
        "ShowExtractDatabaseWizIntro";

    /**
    ** If "true" then show the load wizard intro page.
    */
    static final String SHOW_LOAD_WIZ_INTRO =
        "ShowLoadDatabaseWizIntro";

    /**
    ** If "true" then show the synchronize wizard intro page.
    */
    static final String SHOW_SYNC_WIZ_INTRO =
        "ShowSyncDatabaseWizIntro";

    /**
    ** If "true" then show the unload wizard intro page.
    */
    static final String SHOW_UNLOAD_WIZ_INTRO =
        "ShowUnloadDatabaseWizIntro";

    /**
    ** If "true" then turn off the wizard messages window.
    */
    static final String CLOSE_WIZ_MESSAGES_WINDOW =
        "CloseWizMessagesWindow";

    /**
    ** If "true" then show the profile wizard intro page.
    */
    static final String SHOW_PROFILE_WIZ_INTRO =
        "ShowProfileWizIntro";

    /**
    ** If "true" then show the profile wizard.
    */
    static final String SHOW_PROFILE_WIZ =
        "ShowProfileWiz";
        
    /*
    ** If "true" then show the valid wizard intro page.
    */
    static final String SHOW_VALID_WIZ_INTRO =
        "ShowValidDatabaseWizIntro";
        
    /**
    ** Saves the user's choice of font in the table data page.
    */
    static final String TABLE_DATA_FONT =
        "TableDataFont";

}
