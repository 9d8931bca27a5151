/*
 * Wizard page that shows an explanatory label above a single checkbox for making the index unique.
 * Glue placed in row 5 with full weight absorbs spare space, so the two controls stay at the top.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyWizardGridBagPanel;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

class IndexWizUniquePageGO extends SQLAnyWizardGridBagPanel
{
    /**
     * Package-visible with no accessor, so other classes in the package read or set its state
     * directly.
     */
    SybCheckBox uniqueCheckBox;
    
    IndexWizUniquePageGO()
    {
        super(SQLAnyImageLoader.getImage("indexwiz", 1005));
        
        SybMultiLineLabel label = new SybMultiLineLabel(
                Support.getString("INDEX_WIZ_SENT_UNIQUE"));
        uniqueCheckBox = new SybCheckBox(Support.getString("INDEX_WIZ_CHKB_UNIQUE"));
        
        add(label, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        add(uniqueCheckBox, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
        add(Box.createGlue(), 1, 5, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
    }
}
