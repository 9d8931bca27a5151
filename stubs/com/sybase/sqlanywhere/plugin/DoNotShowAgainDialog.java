// Stand-in for the maker's com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog: a yes/no question
// with a "do not show again" check box; the profile key (default true) says whether to ask, and
// without asking the answer is yes.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCProfile;

import java.awt.Frame;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

public class DoNotShowAgainDialog
{
    public static boolean showQuestionYesNoDialog(Frame parent, String message, SCProfile profile, String key,
                                                  boolean defaultValue)
    {
        if (!SQLAnySupport.getBooleanPreference(profile, key, defaultValue)) {
            return true;
        }
        JCheckBox doNotShow = new JCheckBox("Do not show this message again");
        int answer = JOptionPane.showConfirmDialog(parent, new Object[] { message, doNotShow },
                                                   (parent != null) ? parent.getTitle() : null,
                                                   JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (doNotShow.isSelected() && answer == JOptionPane.YES_OPTION) {
            SQLAnySupport.setBooleanPreference(profile, key, false);
        }
        return answer == JOptionPane.YES_OPTION;
    }
}
