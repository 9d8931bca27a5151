/*
 * Renders each row-header cell of the editor's table as a panel that shows a status icon on the
 * left and the cell value as right-aligned text on the right. On each call it looks up the row's
 * Column through the editor's table model. It takes colors from the editor's enabled and selection
 * state, then picks an icon and tool tip by testing, in order, whether the Column is not loaded,
 * is marked for deletion, or is modified. The same panel is set up again and returned for every
 * cell, so it only ever holds the state of the last cell painted.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.util.MonochromeImageFilter;

import welredex.ultralite.Column;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.accessibility.AccessibleContext;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * <p>
 * Row header table cell renderer for <code>ULTableEditor</code>.
 */
class ULTableEditorRowHeaderTableCellRenderer extends JPanel implements TableCellRenderer
{
    /**
     * Creates a new <code>ULTableEditorRowHeaderTableCellRenderer</code>
     * instance.
     * 
     * @param tableEditor   Editor's <code>ULTableEditor</code> instance
     */
    ULTableEditorRowHeaderTableCellRenderer(ULTableEditor tableEditor)
    {
        _tableEditor = tableEditor;
        
        // The panel paints its own background, so the color chosen for each cell fills the whole
        // header cell, not only the label areas.
        setOpaque(true);
        setLayout(new BorderLayout());
        
        _iconLabel = new JLabel();
        // The icon sits at the west edge and the text at the east edge, so the value lines up
        // against the right side of the header.
        add(_iconLabel, BorderLayout.WEST);
        
        _textLabel = new JLabel();
        _textLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        add(_textLabel, BorderLayout.EAST);
    }
    
    /**
     * Destroys the <code>ULTableEditorRowHeaderTableCellRenderer</code>
     * object. Do not use this object after calling this method.
     */
    void destroy()
    {
        // After this, getTableCellRendererComponent returns the panel without touching it, and
        // getAccessibleContext returns null because the text label is gone.
        _tableEditor = null;
        
        _iconLabel = null;
        _textLabel = null;
    }
    
    public AccessibleContext getAccessibleContext()
    {
        // Accessibility goes to the text label, so assistive tools report the row-header text
        // rather than the empty panel.
        return (_textLabel != null) ? _textLabel.getAccessibleContext() : null;
    }
    
    public Component getTableCellRendererComponent
        (
            JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column)
    {
        // A destroyed renderer still returns a component, so the table can paint without an
        // exception; it shows whatever was set last.
        if(_tableEditor == null)
            return this;
        
        ULTableEditorTableModel tableModel = (ULTableEditorTableModel)
            _tableEditor.getModel();
        
        // A row with no Column keeps the colors, icon and text left over from the previous cell.
        Column tableRow = tableModel.getRow(row);
        if(tableRow == null)
            return this;
        
        // Get foreground and background colors and set on components
        
        Color fg;
        Color bg;
        // A disabled editor takes precedence over selection: a selected row in a disabled editor
        // still gets the header background with the disabled foreground.
        if(!_tableEditor.isEnabled())
        {
            fg = Constants.DISABLED_FOREGROUND_COLOR;
            bg = Constants.HEADER_BACKGROUND_COLOR;
        }
        else if(isSelected)
        {
            fg = _tableEditor.getSelectionForeground();
            bg = _tableEditor.getSelectionBackground();
        }
        else
        {
            fg = Constants.HEADER_FOREGROUND_COLOR;
            bg = Constants.HEADER_BACKGROUND_COLOR;
        }
        
        setForeground(fg);
        setBackground(bg);
        
        // Both labels get the same colors as the panel, so text and icon area match the chosen
        // scheme.
        _iconLabel.setForeground(fg);
        _iconLabel.setBackground(bg);
        
        _textLabel.setForeground(fg);
        _textLabel.setBackground(bg);
        
        // Set icon and tool tip
        
        ImageIcon icon;
        String toolTip;
        
        // The order of these tests decides which icon wins: a row that is not loaded shows the new
        // icon even if it is also modified, and deletion outranks modification.
        if(!tableRow.isLoaded())
        {
            // The monochrome selection-colored icon is used only when the row is selected and the
            // editor has focus; a selected row without focus keeps the normal icon.
            icon = (isSelected && _tableEditor.isFocusOwner())
                ? ICON_NEW_SELECTED : Constants.ICON_NEW;
            
            toolTip = Support.getString("TBLT_COLUMN_NEW");
        }
        else if(tableRow.isMarkedForDeletion())
        {
            icon = (isSelected && _tableEditor.isFocusOwner())
                ? ICON_DELETED_SELECTED : Constants.ICON_DELETED;
            
            toolTip = Support.getString("TBLT_COLUMN_MARKED_FOR_DELETION");
        }
        else if(tableRow.isModified())
        {
            icon = (isSelected && _tableEditor.isFocusOwner())
                ? ICON_MODIFIED_SELECTED : Constants.ICON_MODIFIED;
            
            toolTip = Support.getString("TBLT_COLUMN_MODIFIED");
        }
        else
        {
            // An unchanged row gets the blank icon and a null tool tip, which replace the icon and
            // tool tip left by the previous row on this shared panel.
            icon = SQLAnySupport.ICON_BLANK;
            toolTip = null;
        }
        _iconLabel.setIcon(icon);
        
        // Set text
        
        _textLabel.setText(String.valueOf(value));
        
        // Set tool tip text
        
        setToolTipText(toolTip);
        
        // The table stamps this panel at the cell's bounds, so the same instance serves every row.
        return this;
    }
    
    // New selected icon
    private static final ImageIcon ICON_NEW_SELECTED = new ImageIcon
        (
            MonochromeImageFilter.createImage
                (
                     Constants.ICON_NEW.getImage(),
                     Constants.SELECTION_FOREGROUND_COLOR
                 ));
    
    // Modified selected icon
    private static final ImageIcon ICON_MODIFIED_SELECTED = new ImageIcon
        (
            MonochromeImageFilter.createImage
                (
                    Constants.ICON_MODIFIED.getImage(),
                    Constants.SELECTION_FOREGROUND_COLOR
                ));
    
    // Deleted selected icon
    private static final ImageIcon ICON_DELETED_SELECTED = new ImageIcon
        (
            MonochromeImageFilter.createImage
                (
                    Constants.ICON_DELETED.getImage(),
                    Constants.SELECTION_FOREGROUND_COLOR
                ));
    
    // Instance variables
    
    // The ULTableEditor
    private ULTableEditor _tableEditor;
    
    // The label that contains the icon
    private JLabel _iconLabel;
    
    // The label that contains the text
    private JLabel _textLabel;
}
