/*
 * Supplies the validation step to UtilityMessagesDialog: uldb holds the chosen database, and
 * doUtil passes the inherited _key, the messages page and uldb's connection string to
 * NativeTools.ulValid.
 */
package welredex.ultralite.plugin;

//
// Relevant parameters for validating an UltraLite database.
//

class ValidateParameters
    extends UtilityMessagesSource
{
    CommonWizExistingDatabase uldb = new CommonWizExistingDatabase();

    ValidateParameters()
    {
        super( "VALIDATE_DATABASE_MESSAGES_DLG_WINT" );
    }

    String getFailureMessage()
    {
        return Support.getString( "VALIDATE_DATABASE_MESSAGES_DLG_ERRM_FAILED" );
    }

    boolean doUtil( Object page )
    {
        String conn = uldb.getConnectionString();
        return NativeTools.ulValid( _key, page, conn );
    }
}
