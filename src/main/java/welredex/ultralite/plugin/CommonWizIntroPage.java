/*
 * Builds a wizard's intro page: a sentence from the resource keys, stretchable glue below it, and
 * a "do not show again" check box at the bottom. On deploy the state of the check box is saved
 * under the preference name given by the wizard.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.Icon;

/**
 * Introductory page of a utility wizard: a sentence, and a check box that keeps the page from
 * being shown again (the wizard's preference).
 */
class CommonWizIntroPage extends SQLAnyBaseWizardPageController {

    SybCheckBox doNotShowAgainCheckBox;
    private String _preference;

    CommonWizIntroPage(SCDialogSupport dialogSupport, Icon wizardIcon, String titleKey, String descrKey,
                       String sentenceKey, String preference) {
        super(dialogSupport, wizardIcon, Support.getString(titleKey), Support.getString(descrKey));
        _preference = preference;

        _panel.add(new SybMultiLineLabel(Support.getString(sentenceKey)), 1, 1, 0, 1, 1.0, 0.0,
                   GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        _panel.add(Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                   SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        doNotShowAgainCheckBox = new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));
        _panel.add(doNotShowAgainCheckBox, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                   SQLAnyPanelConstants.INSETS, 0, 0);
    }

    public boolean deploy() {
        // The saved value is the opposite of the check box, so ticking it stores false. The wizard
        // that reads this preference then skips the page.
        Support.setBooleanPreference(Support.getProfile(), _preference, !doNotShowAgainCheckBox.isSelected());
        return true;
    }
}
