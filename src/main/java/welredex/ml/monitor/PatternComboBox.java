/*
 * Offers a drop-down of fill patterns, each shown as a small square swatch beside its display
 * name. Each list item is itself the Icon that paints its swatch, and the renderer takes the name
 * from the PatternResources table by pattern number. Callers exchange plain pattern numbers
 * through setSelectedPattern and getSelectedPattern.
 */
package welredex.ml.monitor;

import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

class PatternComboBox extends SybComboBox implements IPatternResources 
{
    protected static class ComboBoxPatternItem implements Icon
    {
        private int _pattern;
        /**
         * Shared by every item and computed once, by the first item constructed, from the label
         * font height minus 1; the swatch is square.
         */
        private static int WIDTH = -1;
        private static int HEIGHT = -1;
        private static final int BORDER_SIZE  = 2;

        ComboBoxPatternItem(int pattern)
        {
            _pattern = pattern;
            if (WIDTH < 0)
            {
                SybLabel lbl = new SybLabel("XXX");
                FontMetrics metrics = lbl.getFontMetrics(lbl.getFont());
                HEIGHT = metrics.getHeight() - 1;
                WIDTH = HEIGHT;
            }
        }

        public int getIconWidth()
        {
            return WIDTH;
        }

        public int getIconHeight()
        {
            return HEIGHT;
        }

        /**
         * Draws a two-pixel black border inset by one pixel, then fills the inside with the
         * pattern in the combo box colours. Example: with a size of 15 the border rectangles are
         * 13 and 11 pixels, and the fill starts 3 pixels in with size 10.
         */
        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            Color savedColor = g.getColor();
            g.setColor(Color.black);
            for (int ii = 0; ii < BORDER_SIZE; ++ii)
                g.drawRect(x + ii + 1, y + ii + 1, WIDTH - 2 * ii - 2, HEIGHT - 2 * ii - 2);

            Graphics2D g2 = (Graphics2D) g;
            g2.setPaint(MonitorPattern.getPaint(_pattern, 
                    UIManager.getColor("ComboBox.foreground"), UIManager.getColor("ComboBox.background")));
            g2.fillRect(x + BORDER_SIZE + 1, y + BORDER_SIZE + 1, 
                    WIDTH - 2 * BORDER_SIZE - 1, HEIGHT - 2 * BORDER_SIZE - 1);
            g.setColor(savedColor);
        }

        int getMonitorPattern()
        {
            return _pattern;
        }

        String getText()
        {
            // The lookup key is the pattern number written as a string.
            return Resources.getResources("PatternResources").getMLString(String.valueOf(_pattern));
        }
    }


    protected static class PatternComboBoxRenderer extends SybLabel implements ListCellRenderer
    {
        public Component getListCellRendererComponent(
            JList list,              // the list
            Object value,            // value to display
            int index,               // cell index
            boolean isSelected,      // is the cell selected
            boolean cellHasFocus)    // the list and the cell have the focus
        {
            // Values that are not pattern items leave the label as it was last set.
            if (value instanceof ComboBoxPatternItem)
            {
                ComboBoxPatternItem item = (ComboBoxPatternItem) value;
                setOpaque(true);
                setText(item.getText());
                setIcon(item);
                if (isSelected)
                {
                    setBackground(UIManager.getColor("List.selectionBackground"));
                    setForeground(UIManager.getColor("List.selectionForeground"));
                }
                else
                {
                    setBackground(UIManager.getColor("ComboBox.background"));
                    setForeground(UIManager.getColor("ComboBox.foreground"));
                }
            }

            return this;
        }
    }


    PatternComboBox()
    {
        setRenderer(new PatternComboBoxRenderer());
        populate();
    }

    /**
     * Adds patterns 0 through 16 in order, so an item's index equals its pattern number.
     */
    void populate()
    {
        // one entry per available pattern
        for (int ii = 0; ii < 17; ++ii)
            addItem(new ComboBoxPatternItem(ii));
    }

    /**
     * A number with no matching item leaves the selection unchanged.
     */
    void setSelectedPattern(int pattern)
    {
        int count = getItemCount();
        for (int ii = 0; ii < count; ++ii)
        {
            ComboBoxPatternItem item = (ComboBoxPatternItem) getItemAt(ii);
            if (item.getMonitorPattern() == pattern)
            {
                setSelectedIndex(ii);
                break;
            }
        }
    }

    /**
     * Requires a selected item; getSelectedItem returns null when none is selected.
     */
    int getSelectedPattern()
    {
        ComboBoxPatternItem item = (ComboBoxPatternItem) getSelectedItem();
        return item.getMonitorPattern();
    }

}
