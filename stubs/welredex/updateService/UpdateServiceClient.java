// Stand-in for the maker's welredex.updateService.UpdateServiceClient: the update checker.
// No update service is reachable from this build (it makes no network connection), so
// checking is not offered and an explicit check says so.
package welredex.updateService;

import com.sybase.customization.Customizable;

import java.awt.Frame;

import javax.swing.JOptionPane;

public class UpdateServiceClient
{
    private String _applicationId;

    UpdateServiceClient( String applicationId )
    {
        _applicationId = applicationId;
    }

    public static boolean canCheckForUpdates()
    {
        return false;
    }

    // The help of the maker's update dialogs; the stand-in has no help pages of its own.
    public static void setHelpFolder( String folder, String prefix, String suffix )
    {
    }

    // Nothing to configure: there is no update service.
    public static Customizable getCustomizable( String applicationId )
    {
        return null;
    }

    // The URL of the update service, from the system property "welredex.updateService.url"
    // (null if not set).
    public String getUpdateURL()
    {
        return System.getProperty( "welredex.updateService.url" );
    }

    // interactive is false for the quiet check at start-up, which reports nothing.
    public void showCheckForUpdatesDialog( Frame parent, boolean interactive, boolean modal )
    {
        if( interactive ) {
            JOptionPane.showMessageDialog( parent, "No update service is reachable.",
                                           _applicationId, JOptionPane.INFORMATION_MESSAGE );
        }
    }

    public void destroy()
    {
    }
}
