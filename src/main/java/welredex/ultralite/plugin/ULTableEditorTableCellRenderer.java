/*
 * Chooses how each cell of the column-definition table is painted by handing it, by column number,
 * to one of three shared renderers: the check-box renderer for columns 0, 6 and 7, the text
 * renderer for 1, 3 and 8, and the number renderer for 2, 4 and 5. For the check-box columns and
 * the value column it also sets a tool tip built from the row's Column, which it looks up through
 * the editor's table model. The returned component is remembered so getAccessibleContext reports
 * on the last cell painted. It returns null after destroy, for a row with no Column, and for an
 * unknown column.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyTableCellRenderer;

import welredex.ultralite.Column;

import java.awt.Component;

import javax.accessibility.AccessibleContext;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * <p>
 * Table cell renderer for <code>ULTableEditor</code>.
 */
class ULTableEditorTableCellRenderer implements TableCellRenderer
{
    /**
     * Creates a new <code>ULTableEditorTableCellRenderer</code> instance.
     * 
     * @param tableEditor   Editor's <code>ULTableEditor</code> instance
     */
    ULTableEditorTableCellRenderer(ULTableEditor tableEditor)
    {
        _tableEditor = tableEditor;
        
        // Each renderer is built for one value class, Boolean, Object or Number, and each is
        // reused for every cell in its columns.
        _checkBoxRenderer = new SQLAnyTableCellRenderer
            (tableEditor, Boolean.class);
        
        _textRenderer = new SQLAnyTableCellRenderer
            (tableEditor, Object.class);
        
        _numericRenderer = new SQLAnyTableCellRenderer
            (tableEditor, Number.class);
    }
    
    /**
     * Destroys the <code>ULTableEditorTableCellRenderer</code> object. Do not
     * use this object after calling this method.
     */
    void destroy()
    {
        _tableEditor = null;
        
        _checkBoxRenderer = null;
        
        _textRenderer = null;
        
        _numericRenderer = null;
        
        _currentComponent = null;
    }
    
    /**
     * Accessibility describes only the component from the most recent render call, or null before
     * the first one or after an unknown column.
     */
    public AccessibleContext getAccessibleContext()
    {
        return (_currentComponent != null) ? _currentComponent.getAccessibleContext() : null;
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
        // A destroyed renderer returns null instead of a component.
        if(_tableEditor == null)
            return null;
        
        ULTableEditorTableModel tableModel = (ULTableEditorTableModel)
            _tableEditor.getModel();
        
        // The row's Column supplies the state behind the tool tips; if the model has no Column for
        // this row, the cell gets no component.
        Column tableRow = tableModel.getRow(row);
        if(tableRow == null)
            return null;
        
        Component component;
        switch(column)
        {
            case 0: // Primary key
                // The Boolean renderer is cast to a check box; its tool tip comes from the
                // Column's primary-key state, not from the cell value.
                component = (JCheckBox)_checkBoxRenderer.
                    getTableCellRendererComponent(table, value, isSelected,
                    hasFocus, row, column);
                String primaryKeyToolTip = Support.getString
                    (tableRow.isInPrimaryKey() ? "TBLT_PKEY_CHECKED" : "TBLT_PKEY_UNCHECKED");
                ((JComponent)component).setToolTipText(primaryKeyToolTip);
                _currentComponent = component;
                break;
            
            case 1: // Column name
                component = (DefaultTableCellRenderer)_textRenderer.
                    getTableCellRendererComponent(table, value, isSelected,
                    hasFocus, row, column);
                
                _currentComponent = component;
                break;
            
            case 3: // Data type
                component = (DefaultTableCellRenderer)_textRenderer.
                    getTableCellRendererComponent(table, value, isSelected,
                    hasFocus, row, column);
                
                _currentComponent = component;
                break;
            
            // Column 2 shares the numeric renderer with length and scale but gets no tool tip.
            case 2:
            case 4: // Length
                component = (DefaultTableCellRenderer)_numericRenderer.
                    getTableCellRendererComponent(table, value, isSelected,
                    hasFocus, row, column);
                
                _currentComponent = component;
                break;
            
            case 5: // Scale
                component = (DefaultTableCellRenderer)_numericRenderer.
                    getTableCellRendererComponent(table, value, isSelected,
                    hasFocus, row, column);
                
                _currentComponent = component;
                break;
            
            case 6: // Nulls
                component = (JCheckBox)_checkBoxRenderer.
                    getTableCellRendererComponent(table, value, isSelected,
                    hasFocus, row, column);
                // The tool tip reflects whether the Column allows nulls, whatever the check box
                // value shows.
                String nullsToolTip = Support.getString
                    (tableRow.isNullAllowed() ? "TBLT_NULLS_CHECKED" : "TBLT_NULLS_UNCHECKED");
                ((JComponent)component).setToolTipText(nullsToolTip);
                _currentComponent = component;
                break;
            
            case 7: // Unique
                component = (JCheckBox)_checkBoxRenderer.
                    getTableCellRendererComponent(table, value, isSelected,
                    hasFocus, row, column);
                String uniqueToolTip = Support.getString
                    (tableRow.isUnique() ? "TBLT_UNIQUE_CHECKED" : "TBLT_UNIQUE_UNCHECKED");
                ((JComponent)component).setToolTipText(uniqueToolTip);
                _currentComponent = component;
                break;
            
            case 8: // Value
                component = (DefaultTableCellRenderer)_textRenderer.
                    getTableCellRendererComponent(table, value, isSelected,
                    hasFocus, row, column);
                // The text renderer is shared, so a null tool tip clears one left from an earlier
                // value cell. For example, a type-1 value with a literal string uses the
                // literal-string message with getValue() filled in as argument 0, while any type
                // other than 1 or 2 leaves no tool tip.
                String valueToolTip = null;
                // Value type 1 is a user-defined default, 2 a system-defined one
                if(tableRow.getValueType() == 1)
                {
                    valueToolTip = MessageText.format
                        (Support.getString(tableRow.isValueLiteralString() ?
                        "TBLT_VALUE_USER_DEFINED_DEFAULT_LITERAL_STRING" :
                        "TBLT_VALUE_USER_DEFINED_DEFAULT"),
                        new Object[] { tableRow.getValue() });
                }
                else if(tableRow.getValueType() == 2)
                {
                    valueToolTip = MessageText.format
                        (Support.getString("TBLT_VALUE_SYSTEM_DEFINED_DEFAULT"),
                        new Object[] { tableRow.getValue() });
                }
                
                ((JComponent)component).setToolTipText(valueToolTip);
                _currentComponent = component;
                break;
            
            // Any other column clears the remembered component and returns null.
            default:
                _currentComponent = null;
        }
        
        return _currentComponent;
    }
    
    // Instance variables
    
    // The ULTableEditor
    private ULTableEditor _tableEditor;
    
    // The cell renderers
    private SQLAnyTableCellRenderer _checkBoxRenderer;
    private SQLAnyTableCellRenderer _textRenderer;
    private SQLAnyTableCellRenderer _numericRenderer;
    
    // The component currently being rendered
    private Component _currentComponent;
}
