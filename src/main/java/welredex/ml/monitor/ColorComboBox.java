/*
 * Fills a combo box with MonitorColors and shows each as a square swatch followed by its name.
 * populate() appends one ComboBoxColorItem per entry of MonitorColor.getColorList, and each item
 * is both the list value and the Icon the renderer paints. Selection works in terms of
 * MonitorColor: setSelectedItem hands a MonitorColor to setSelectedColor, which selects the equal
 * item or appends a new item for a color not in the list. getSelectedColor unwraps the selected
 * item again.
 */
package welredex.ml.monitor;

import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

class ColorComboBox extends SybComboBox implements IColorResources
{
    static class ComboBoxColorItem implements Icon
    {
        private MonitorColor _color;
        private String _text;
        /**
         * Shared by all items and set once, when the first item is built: the label font height
         * minus one, used for both sides, so a 16-pixel font gives a 15 by 15 swatch.
         */
        private static int WIDTH = -1;
        private static int HEIGHT = -1;
        private static final int BORDER_SIZE  = 1;

        ComboBoxColorItem(MonitorColor color)
        {
            _color = color;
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

        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            Color savedColor = g.getColor();
            g.setColor(Color.black);
            // With BORDER_SIZE 1 this draws one outline at x+1, y+1; drawRect covers width+1
            // pixels, so for a 15-pixel swatch the outline spans x+1 to x+14.
            for (int ii = 0; ii < BORDER_SIZE; ++ii)
                g.drawRect(x + ii + 1, y + ii + 1, WIDTH - 2 * ii - 2, HEIGHT - 2 * ii - 2);

            g.setColor(_color.getColor());
            // The fill starts just inside the outline and is WIDTH-3 wide, so for 15 pixels it
            // covers x+2 to x+13 and leaves the outline visible.
            g.fillRect(x + BORDER_SIZE + 1, y + BORDER_SIZE + 1,
                    WIDTH - 2 * BORDER_SIZE - 1, HEIGHT - 2 * BORDER_SIZE - 1);
            // Restored so that whatever the caller paints next does not pick up the swatch color.
            g.setColor(savedColor);
        }

        MonitorColor getMonitorColor()
        {
            return _color;
        }

        String getText()
        {
            // The name is looked up once and cached; if no name is found, _text stays null and the
            // lookup runs again on the next call.
            if (_text == null)
            {
                _text = _color.getName();

                // default colors have null names: take the name from the color list
                if (_text == null)
                {
                    // The list that includes the window background entry is searched, so that
                    // entry can be named as well.
                    MonitorColor mc[] = MonitorColor.getColorList(MonitorColor.WINDOW_BACKGROUND);
                    for (int i = 0; i < mc.length; i++)
                    {
                        if (_color.equals(mc[i]))
                        {
                            _text = mc[i].getName();
                            break;
                        }
                    }
                }
            }
            return _text;
        }
    }


    protected static class ColorComboBoxRenderer extends SybLabel implements ListCellRenderer
    {
        public Component getListCellRendererComponent(
            JList list,              // the list
            Object value,            // value to display
            int index,               // cell index
            boolean isSelected,      // is the cell selected
            boolean cellHasFocus)    // the list and the cell have the focus
        {
            // For any other value the label is returned with the text, icon and colors from the
            // previous call.
            if (value instanceof ComboBoxColorItem)
            {
                ComboBoxColorItem item = (ComboBoxColorItem) value;
                // Without opacity the label would not fill its background, and the selection color
                // would not show.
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


    // true to offer the window background color first
    private boolean _withWindowBackground;

    ColorComboBox()
    {
        this(false);
    }

    ColorComboBox(boolean withWindowBackground)
    {
        _withWindowBackground = withWindowBackground;
        setRenderer(new ColorComboBoxRenderer());
    }

    void populate()
    {
        MonitorColor colors[] = MonitorColor.getColorList(
                _withWindowBackground ? MonitorColor.WINDOW_BACKGROUND : 0);
        // Items are appended after any already in the box.
        for (int ii = 0; ii < colors.length; ++ii)
            addItem(new ComboBoxColorItem(colors[ii]));
    }

    // A table cell editor passes the cell's MonitorColor here.
    public void setSelectedItem(Object item)
    {
        // A MonitorColor is not itself an item of this box, so it is mapped to the item holding an
        // equal color.
        if (item instanceof MonitorColor)
            setSelectedColor((MonitorColor) item);
        else
            super.setSelectedItem(item);
    }

    void setSelectedColor(MonitorColor color)
    {
        int count = getItemCount();
        // Linear search by equals; every item is taken to be a ComboBoxColorItem.
        for (int ii = 0; ii < count; ++ii)
        {
            ComboBoxColorItem item = (ComboBoxColorItem) getItemAt(ii);
            if (item.getMonitorColor().equals(color))
            {
                setSelectedIndex(ii);
                return;
            }
        }

        // a custom color: offer it as well
        addItem(new ComboBoxColorItem(color));
        // The new item was appended at index count, e.g. with 12 items it becomes item 12 and is
        // selected.
        setSelectedIndex(count);
    }

    MonitorColor getSelectedColor()
    {
        // Expects a selection to be present.
        ComboBoxColorItem item = (ComboBoxColorItem) getSelectedItem();
        return item.getMonitorColor();
    }

}
