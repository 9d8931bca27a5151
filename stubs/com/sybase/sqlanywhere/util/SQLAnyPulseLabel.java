// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyPulseLabel: a busy indicator; each
// nextImage() moves the highlighted one of a row of dots, clear() shows no highlight.
package com.sybase.sqlanywhere.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;

public class SQLAnyPulseLabel extends JLabel
{
    private static final int DOTS = 8;
    private static final int DOT = 6;
    private static final int GAP = 3;

    private int _current = -1;

    public SQLAnyPulseLabel()
    {
        setIcon(new Icon() {
            public void paintIcon(Component c, Graphics g, int x, int y)
            {
                for (int i = 0; i < DOTS; i++) {
                    g.setColor((i == _current) ? Color.DARK_GRAY : Color.LIGHT_GRAY);
                    g.fillOval(x + i * (DOT + GAP), y, DOT, DOT);
                }
            }

            public int getIconWidth()
            {
                return DOTS * (DOT + GAP) - GAP;
            }

            public int getIconHeight()
            {
                return DOT;
            }
        });
    }

    public void nextImage()
    {
        _current = (_current + 1) % DOTS;
        repaint();
    }

    public void clear()
    {
        _current = -1;
        repaint();
    }
}
