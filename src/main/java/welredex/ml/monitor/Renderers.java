/*
 * Turns raw table cell values into what the monitor's Swing tables show. Most renderers convert
 * the value to a string (a localized yes or no, a formatted date, a fixed-decimal or integer
 * number, or placeholder text for null) and hand that string to DefaultTableCellRenderer, which
 * supplies the label and its selection and focus colors. NullTextCellRenderer wraps another
 * TableCellRenderer and steps in only for null cells, so it can be layered over the others. The
 * two color renderers paint a swatch instead, either as a bevelled panel or as a label with a
 * color icon and a name.
 */
package welredex.ml.monitor;

import com.sybase.util.SybLabel;

import java.awt.Color;
import java.awt.Component;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * A collection of cell renderers used in the Monitor display.
 *
 */
class Renderers
{
    //-------------------------------------------------------------------------
    // -- BooleanTableCellRenderer
    //-------------------------------------------------------------------------
    static class BooleanTableCellRenderer extends DefaultTableCellRenderer
    {
        /**
         * Localized labels looked up once per renderer from the GeneralResources bundle under ids
         * "35" and "36"; if an id is absent, getMLString returns the id itself as the text.
         */
        private String _yes;
        private String _no;

        BooleanTableCellRenderer()
        {
            Resources res = Resources.getResources("GeneralResources");
            _yes = res.getMLString("35");
            _no = res.getMLString("36");
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
                                                       boolean isSelected, boolean hasFocus, int row, int col)
        {
            // The value must be a non-null Boolean: a null cell fails on booleanValue() with a
            // NullPointerException, and any other type fails the cast.
            String str = ((Boolean)value).booleanValue() ? _yes : _no;
            return super.getTableCellRendererComponent(table, str, isSelected, hasFocus, row, col);
        }
    }

    //-------------------------------------------------------------------------
    // -- DateCellRenderer
    //-------------------------------------------------------------------------
    static class DateCellRenderer extends DefaultTableCellRenderer
    {
        /**
         * Each renderer owns its own SimpleDateFormat, so the pattern given to one column does not
         * affect another.
         */
        private final SimpleDateFormat _dateFormat = new SimpleDateFormat();

        DateCellRenderer(String format)
        {
            // applyPattern throws IllegalArgumentException for a malformed pattern, so a bad
            // format string fails when the renderer is built rather than when a cell is painted.
            _dateFormat.applyPattern(format);
        }
        public Component getTableCellRendererComponent(JTable table, Object value,
                                                       boolean isSelected, boolean hasFocus, int row, int col)
        {
            // Null dates show the literal text "(null)"; any non-null value must be a Date.
            String dateString = value == null ? "(null)" :
                _dateFormat.format((Date)value);

            return super.getTableCellRendererComponent(table, dateString, isSelected, hasFocus, row, col);
        }

    }

    /**
     * Draws a MonitorColor as a label with its name and a color icon built from
     * ColorComboBox.ComboBoxColorItem, so table cells look like entries of the color combo box.
     */
    static class ColorComboBoxCellRenderer extends SybLabel implements TableCellRenderer {
	public Component getTableCellRendererComponent(JTable tb,
						       Object val,
						       boolean sel,
						       boolean focus,
						       int row,
						       int col) {
	    if(val instanceof MonitorColor) {
		MonitorColor color = (MonitorColor)val;
		ColorComboBox.ComboBoxColorItem item = new ColorComboBox.ComboBoxColorItem(color);
		// The label must be opaque for the background colors set below to be painted.
		setOpaque(true);
		
		String s = color.getName();
		// default colors have null names:
		// find ourselves in this default array so we get the correct name.
		if (s == null) {
		    // Matches by equals against the list from MonitorColor.getColorList(0) and borrows
		    // that entry's name; if nothing matches, s stays null and the label shows no text.
		    MonitorColor mc[] = MonitorColor.getColorList(0);
		    for (int i=0; i<mc.length; i++) {
			if (color.equals(mc[i])) {
			    s = mc[i].getName();
			    break;
			}
		    }
		}
		
		setText(s);
		setIcon(item);
		if(sel) {
		    setBackground(UIManager.getColor("List.selectionBackground"));
		    setForeground(UIManager.getColor("List.selectionForeground"));
		} else {
		    setBackground(UIManager.getColor("ComboBox.background"));
		    setForeground(UIManager.getColor("ComboBox.foreground"));
		}
	    }
	    
	    return this;
	}
    }

    static class ColorCellRenderer extends DefaultTableCellRenderer {
	public Component getTableCellRendererComponent(JTable table, 
						       Object value,
						       boolean isSelected,
						       boolean hasFocus,
						       int row,
						       int column) {
	    // A Color is shown as a new lowered-bevel panel filled with that color, so the cell is a
	    // solid swatch with no text.
	    if(value instanceof Color) {
		final JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		panel.setBackground((Color)value);
		return panel;
	    }
	    
	    return null;
	}
    }

    //-------------------------------------------------------------------------
    // -- NullTextCellRenderer
    //
    // This renenderer inserts some meaningful text when a cell value is 'null'.
    //-------------------------------------------------------------------------
    static class NullTextCellRenderer extends DefaultTableCellRenderer
    {
        private String _nullText;
        private TableCellRenderer _nonNullRenderer;

        NullTextCellRenderer(String nullText, TableCellRenderer nonNullRenderer)
        {
            _nullText = nullText;
            _nonNullRenderer = nonNullRenderer;
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
                                                       boolean isSelected, boolean hasFocus, int row, int col)
        {
            Component comp;
            if(value == null)
            {
                // The centering is set on this renderer only; non-null cells are drawn by the
                // wrapped renderer, so their alignment is unaffected.
                setHorizontalAlignment(CENTER);
                comp = super.getTableCellRendererComponent(table, _nullText, isSelected, hasFocus, row, col);
            }
            else
            {
                // Non-null values are passed through unchanged; for example, wrapping a
                // DateCellRenderer shows the placeholder for a missing date and the formatted date
                // otherwise.
                comp = _nonNullRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
            }
            return comp;
        }
    }

    //-------------------------------------------------------------------------
    // -- FixedDecimalCellRenderer
    //-------------------------------------------------------------------------
    static class FixedDecimalCellRenderer extends DefaultTableCellRenderer
    {
        /**
         * Whole-number types use _intFormat; floating types use _decFormat with a fixed count of
         * fraction digits.
         */
        private NumberFormat _decFormat;
        private NumberFormat _intFormat;

        FixedDecimalCellRenderer(int decimalPlaces)
        {
            _intFormat = NumberFormat.getIntegerInstance();

            /// just in case, get a general number format
            _decFormat = NumberFormat.getNumberInstance();
            // Setting both the minimum and the maximum to decimalPlaces pins the digit count: with
            // 2 places, 3.5 shows as "3.50" and 3.14159 as "3.14", with separators following the
            // default locale.
            _decFormat.setMaximumFractionDigits(decimalPlaces);
            _decFormat.setMinimumFractionDigits(decimalPlaces);

            // set the alignment
            setHorizontalAlignment(RIGHT);
        }
        public Component getTableCellRendererComponent(JTable table, Object value,
                                   boolean isSelected, boolean hasFocus, int row, int col)
        {
            String valString;

            if(value instanceof Long)
            {
                Long lng = (Long)value;
                // Long and Integer go through the integer format, so they never show fraction
                // digits, and grouping follows the locale, e.g. 12345 becomes "12,345" in a US
                // locale.
                valString = _intFormat.format(lng.longValue());
            }
            else if(value instanceof Integer)
            {
                Integer intVal = (Integer)value;
                valString = _intFormat.format(intVal.intValue());
            }
            else if(value instanceof Double)
            {
                Double dblVal = (Double)value;
                valString = _decFormat.format(dblVal.doubleValue());
            }
            else if(value instanceof Float)
            {
                Float fltVal = (Float)value;
                valString = _decFormat.format(fltVal.floatValue());
            }
            else
            {
                // Null and any other type render as an empty cell rather than throwing.
                valString = "";
            }

            return super.getTableCellRendererComponent(table, valString, isSelected, hasFocus, row, col);
        }

    }
	
}
