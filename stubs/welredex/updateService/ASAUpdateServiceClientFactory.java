// Stand-in for the maker's welredex.updateService.ASAUpdateServiceClientFactory: creates the
// update checker of an application.
package welredex.updateService;

public class ASAUpdateServiceClientFactory
{
    public static UpdateServiceClient getInstance( String applicationId )
    {
        return new UpdateServiceClient( applicationId );
    }
}
