package welredex.ultralite.plugin;

import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizeDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyHelpManager;
import com.sybase.util.UIUtils;

import welredex.updateService.ASAUpdateServiceClientFactory;
import welredex.updateService.UpdateServiceClient;

import java.awt.Frame;

/**
 * Class that acts as a proxy to all of the functionality of the Update-Service plugin. This
 * allows all of the imports for the update-service plugin to be isolated.
 */
class ULUpdateService
{
    /**
     * Displays the Update Service Check for Updates dialog.
     *
     * @param parent the parent frame for the dialog
     */
    static void checkForUpdates(Frame parent)
    {
        // A fresh client is obtained for each call and destroyed once the dialog call returns.
        UpdateServiceClient client = ASAUpdateServiceClientFactory.getInstance(Constants.APPLICATION_ID);
        // The help folder is set statically before the dialog opens. showCheckForUpdatesDialog
        // does not set it and relies on any earlier setting.
        UpdateServiceClient.setHelpFolder(SQLAnyHelpManager.getJavaPath(), SQLAnyHelpManager.getHelpPrefix(),
                                          SQLAnyHelpManager.getHelpSuffix());
        client.showCheckForUpdatesDialog(parent, false, false);
        client.destroy();
    }

    static void showCheckForUpdatesDialog(Frame parent)
    {
        UpdateServiceClient client = ASAUpdateServiceClientFactory.getInstance(Constants.APPLICATION_ID);
        client.showCheckForUpdatesDialog(parent, true, true);
        client.destroy();
    }

    static Customizable getCustomizable()
    {
        return UpdateServiceClient.getCustomizable(Constants.APPLICATION_ID);
    }

    static void openCustomizer(Frame parent)
    {
        // The help folder is set before the dialog is built so the customization pages can use it.
        UpdateServiceClient.setHelpFolder( SQLAnyHelpManager.getJavaPath(), SQLAnyHelpManager.getHelpPrefix(), SQLAnyHelpManager.getHelpSuffix() );

        CustomizeDialog dlg = new CustomizeDialog(parent);
        dlg.addCustomizationPages(getCustomizable());
        // This is called before setVisible so the dialog's placement is adjusted before it
        // appears.
        UIUtils.ensureWindowIsVisible(dlg);
        dlg.setVisible(true);
    }
}
