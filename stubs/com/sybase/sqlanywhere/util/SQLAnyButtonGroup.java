// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyButtonGroup: builds a ButtonGroup
// from radio buttons and selects one of them (-1: none).
package com.sybase.sqlanywhere.util;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public class SQLAnyButtonGroup extends ButtonGroup
{
    public static SQLAnyButtonGroup createButtonGroup(JRadioButton[] buttons)
    {
        return createButtonGroup(buttons, 0);
    }

    public static SQLAnyButtonGroup createButtonGroup(JRadioButton[] buttons, int selected)
    {
        SQLAnyButtonGroup group = new SQLAnyButtonGroup();
        for (JRadioButton b : buttons) {
            group.add(b);
        }
        if (selected >= 0 && selected < buttons.length) {
            buttons[selected].setSelected(true);
        }
        return group;
    }
}
