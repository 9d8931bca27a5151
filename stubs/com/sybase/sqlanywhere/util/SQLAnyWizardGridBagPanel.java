// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyWizardGridBagPanel: a wizard page
// panel showing the wizard image in column 0; the page's components go in columns >= 1.
package com.sybase.sqlanywhere.util;

import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class SQLAnyWizardGridBagPanel extends SQLAnyGridBagPanel
{
    public SQLAnyWizardGridBagPanel(Image image)
    {
        if (image != null) {
            add(new JLabel(new ImageIcon(image)), 0, 0, 1, GridBagConstraints.REMAINDER, 0.0, 0.0,
                GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 12));
        }
    }
}
