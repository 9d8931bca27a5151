// Stand-in for the maker's welredex.updateService.UpdateServiceClient: the update checker.
// No update service is reachable from this build (it makes no network connection): a check
// and the checker's settings page say so.
package welredex.updateService;

import com.sybase.customization.Customizable;

import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class UpdateServiceClient
{
    private static final String NO_SERVICE = "No update service is reachable.";

    private String _applicationId;

    UpdateServiceClient( String applicationId )
    {
        _applicationId = applicationId;
    }

    public static boolean canCheckForUpdates()
    {
        return true;
    }

    // The help of the maker's update dialogs; the stand-in has no help pages of its own.
    public static void setHelpFolder( String folder, String prefix, String suffix )
    {
    }

    // The settings page: nothing to configure without an update service.
    public static Customizable getCustomizable( String applicationId )
    {
        return new Customizable() {
            public String getCustomizationTitle()      { return "Update Checker"; }
            public JComponent getCustomizationPage()
            {
                JLabel page = new JLabel( NO_SERVICE );
                page.setBorder( BorderFactory.createEmptyBorder( 12, 12, 12, 12 ) );
                return page;
            }
            public void saveCustomization()            { }
        };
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
            JOptionPane.showMessageDialog( parent, NO_SERVICE,
                                           _applicationId, JOptionPane.INFORMATION_MESSAGE );
        }
    }

    public void destroy()
    {
    }
}
