package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.MessageText;

import java.sql.Connection;

/**
 * Parameters of the extract utility: makes a new UltraLite database from the schema and
 * publications of a SQL Anywhere reference database.
 */
class ExtractParameters extends NewDatabaseParameters {

    /**
    ** The connection to the reference database.
    */
    Connection asaConnection;

    /**
    ** Connection string of the reference database.
    */
    String asaConStr;

    /**
    ** Comma separated publications defining the schema, publications to synchronize, tables to leave out.
    */
    String pubList;
    String syncList;
    String excludeList;

    /**
    ** Whether to connect to the new database afterwards, and under which name.
    */
    boolean connect;
    String connectDatabaseName;

    ExtractParameters() {
        super("EXTRACT_DATABASE_MESSAGES_DLG_WINT");
    }

    String getFailureMessage() {
        return MessageText.format(Support.getString("EXTRACT_DATABASE_MESSAGES_DLG_ERRM_EXTRACT_FAILED"),
            new Object[]{ databaseFileName });
    }

    boolean doUtil(Object page) {
        checkForDefaults();
        return NativeTools.ulInit(_key, page, buildConnectionString(), asaConStr, pubList, syncList, excludeList,
                                  buildInitOptionStrings(), certificateFileName, identityFileName, identityPassword);
    }

    /**
    ** The creation parameters with the collation, case and date/time options, which
    ** ulInit takes in its one creation parameter string.
    */
    private String buildInitOptionStrings() {
        StringBuilder builder = new StringBuilder(buildCreateOptionStrings());
        builder.append("case=").append(caseSensitiveValues ? "respect" : "ignore").append(";");
        appendOption(builder, "collation", collationName);
        appendOption(builder, "date_format", dateFormat);
        appendOption(builder, "date_order", dateOrder);
        appendOption(builder, "nearest_century", nearestCenturyString);
        appendOption(builder, "precision", precisionString);
        appendOption(builder, "scale", scaleString);
        appendOption(builder, "time_format", timeFormat);
        appendOption(builder, "timestamp_format", timestampFormat);
        appendOption(builder, "timestamp_with_time_zone_format", timestampTZFormat);
        appendOption(builder, "timestamp_increment", String.valueOf(timestampIncrement));
        return builder.toString();
    }

    private static void appendOption(StringBuilder builder, String name, String value) {
        if (value != null) {
            builder.append(name).append("=").append(value).append(";");
        }
    }
}
