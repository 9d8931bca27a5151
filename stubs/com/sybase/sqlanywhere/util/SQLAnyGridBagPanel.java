// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyGridBagPanel: a JPanel with a
// GridBagLayout, an empty border of the given insets and add(...) taking the constraints.
package com.sybase.sqlanywhere.util;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class SQLAnyGridBagPanel extends JPanel
{
    private static final Insets DEFAULT_INSETS = new Insets(8, 8, 8, 8);

    public SQLAnyGridBagPanel()
    {
        this(DEFAULT_INSETS);
    }

    public SQLAnyGridBagPanel(Insets insets)
    {
        super(new GridBagLayout());
        setBorder(BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right));
    }

    public void add(Component c, int x, int y, int w, int h, double wx, double wy,
                    int anchor, int fill, Insets insets)
    {
        add(c, x, y, w, h, wx, wy, anchor, fill, insets, 0, 0);
    }

    public void add(Component c, int x, int y, int w, int h, double wx, double wy,
                    int anchor, int fill, Insets insets, int ipadx, int ipady)
    {
        add(c, new GridBagConstraints(x, y, w, h, wx, wy, anchor, fill, insets, ipadx, ipady));
    }
}
