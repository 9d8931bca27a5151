/*
 * Supplies the in-place editors for the editor's column-definition table and reports editing
 * activity to the table editor. getTableCellEditorComponent records the row, column and value and
 * loads the matching component by column number: a check box, text field, integer spinner,
 * data-type editor or value editor. startCellEditing focuses that component and announces the
 * start. stopCellEditing writes the component's value back through _commitEdit, while
 * cancelCellEditing discards it; both then release the focus cycle root and fire a stopped or
 * canceled event. The listener methods pass popup triggers, caret moves and value changes on to
 * the table editor, tagged with the current row and column, and Escape in any editor cancels.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.ParseException;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

/**
 * <p>
 * Table cell editor for <code>ULTableEditor</code>.
 */
class ULTableEditorTableCellEditor extends AbstractCellEditor implements
    TableCellEditor, MouseListener, CaretListener, DocumentListener,
    ItemListener, ActionListener, ChangeListener
{
    /**
     * Creates a new <code>ULTableEditorTableCellEditor</code> instance.
     * 
     * @param tableEditor   Editor's <code>ULTableEditor</code> instance
     */
    ULTableEditorTableCellEditor(ULTableEditor tableEditor)
    {
        _tableEditor = tableEditor;
        
        // Create the cell editors
        
        _checkBoxes = new SybCheckBox[2];
        // Two check boxes are kept and _switchCheckBox alternates between them, so each new
        // check-box cell gets the box the previous one did not use.
        for(int i = 0; i < _checkBoxes.length; i++)
        {
             _checkBoxes[i] = new SybCheckBox();
            _checkBoxes[i].setHorizontalAlignment(SwingConstants.CENTER);
            _checkBoxes[i].setBackground(tableEditor.getBackground());
            _checkBoxes[i].setBorderPainted(true);
            // Each editor gets a line border in its own foreground color, which outlines the cell
            // while it is being edited.
            _checkBoxes[i].setBorder(BorderFactory.createLineBorder
                ( _checkBoxes[i].getForeground()));
        }
        _currentCheckBoxIndex = 0;
        
        _textField = new SQLAnyTextField();
        _textField.setBorder
            (BorderFactory.createLineBorder(_textField.getForeground()));
        
        // The spinner's bounds are set again for each cell in getTableCellEditorComponent, so
        // these values only apply until the first length or scale edit.
        _spinner = new SQLAnyIntegerSpinner(1, 1, Short.MAX_VALUE);
        _spinner.setBorder(BorderFactory.createLineBorder
            (_spinner.getTextField().getForeground()));
        
        _dataTypeEditor = new ULTableEditorDataTypeEditor(_tableEditor);
        _valueEditor = new ULTableEditorValueEditor(_tableEditor);
        
        // Add listeners to editors
        
        for(int i = 0; i < _checkBoxes.length; i++)
        {
            _checkBoxes[i].addMouseListener(this);
            _checkBoxes[i].addItemListener(this);
            
            // Escape on the focused component sends ACTN_CANCEL_EDITING to actionPerformed, which
            // cancels the edit.
            _checkBoxes[i].registerKeyboardAction
                (this,
                 ACTN_CANCEL_EDITING,
                 KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                 JComponent.WHEN_FOCUSED);
        }
        
        _textField.addMouseListener(this);
        _textField.addCaretListener(this);
        _textField.getDocument().addDocumentListener(this);
        
        _textField.registerKeyboardAction
            (this,
             ACTN_CANCEL_EDITING,
             KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
             JComponent.WHEN_FOCUSED);
        
        _spinner.addMouseListener(this);
        _spinner.addChangeListener(this);
        // The spinner's inner text field gets its own mouse and caret listeners, because events on
        // that field do not reach listeners registered on the spinner.
        _spinner.getTextField().addMouseListener(this);
        _spinner.getTextField().addCaretListener(this);
        
        _spinner.getTextField().registerKeyboardAction
            (this,
             ACTN_CANCEL_EDITING,
             KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
             JComponent.WHEN_FOCUSED);
        
        // For the data-type editor, the panel, its combo box and its button are all watched for
        // popup clicks, and the combo box is also watched for selection changes.
        _dataTypeEditor.addMouseListener(this);
        _dataTypeEditor.getComboBox().addMouseListener(this);
        _dataTypeEditor.getComboBox().addItemListener(this);
        
        _dataTypeEditor.getComboBox().registerKeyboardAction
            (this,
             ACTN_CANCEL_EDITING,
             KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
             JComponent.WHEN_FOCUSED);
        
        _dataTypeEditor.getButton().addMouseListener(this);
        
        _valueEditor.addMouseListener(this);
        
        _valueEditor.registerKeyboardAction
            (this,
             ACTN_CANCEL_EDITING,
             KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
             JComponent.WHEN_FOCUSED);
        
        _valueEditor.getButton().addMouseListener(this);
    }
    
    /**
     * Destroys the <code>ULTableEditorTableCellEditor</code> object. Do not
     * use this object after calling this method.
     */
    void destroy()
    {
        // Remove listeners from editors
        
        for(int i = 0; i < _checkBoxes.length; i++)
        {
            // Removes each listener and Escape binding that the constructor added, so the
            // components no longer call back into this object once it is destroyed.
            _checkBoxes[i].removeMouseListener(this);
            _checkBoxes[i].removeItemListener(this);
            
            _checkBoxes[i].unregisterKeyboardAction
                (KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        }
        
        _textField.removeMouseListener(this);
        _textField.removeCaretListener(this);
        _textField.getDocument().removeDocumentListener(this);
        
        _textField.unregisterKeyboardAction
            (KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        
        _spinner.removeMouseListener(this);
        _spinner.removeChangeListener(this);
        _spinner.getTextField().removeMouseListener(this);
        _spinner.getTextField().removeCaretListener(this);
        
        _spinner.getTextField().unregisterKeyboardAction
            (KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        
        _dataTypeEditor.removeMouseListener(this);
        _dataTypeEditor.getComboBox().removeMouseListener(this);
        _dataTypeEditor.getComboBox().removeItemListener(this);
        
        _dataTypeEditor.getComboBox().unregisterKeyboardAction
            (KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        
        _dataTypeEditor.getButton().removeMouseListener(this);
        
        _valueEditor.removeMouseListener(this);
        
        _valueEditor.unregisterKeyboardAction
            (KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        
        _valueEditor.getButton().removeMouseListener(this);
        
        // Destroy the cell editors
        
        if(_dataTypeEditor != null)
            _dataTypeEditor.destroy();
        
        // The sub-editors own listeners and references of their own, and are released through
        // their own destroy methods.
        if(_valueEditor != null)
            _valueEditor.destroy();
        
        // References are cleared last because the steps above still use them; any later call on
        // this object then fails with a NullPointerException.
        _tableEditor = null;
        
        for(int i = 0; i < _checkBoxes.length; i++)
             _checkBoxes[i] = null;
        _checkBoxes = null;
        
        _textField = null;
        
        _spinner = null;
        
        _dataTypeEditor = null;
        
        _valueEditor = null;
        
        _currentEditor = null;
        _editingValue = null;
    }
    
    /**
     * Returns the Swing text-entry component being used by the cell editor,
     * or null if the component in use is not a text-entry component
     * (the text field or the spinner's text field).
     * 
     * @return  The current text-entry component or null.
     */
    JTextComponent getTextComponent()
    {
        // The spinner's inner text field is returned for the spinner, since that field holds the
        // caret and selection the caller works with.
        if(_currentEditor == _textField)
            return _textField;
        else if(_currentEditor == _spinner)
            return _spinner.getTextField();
        else
            return null;
    }
    
    /**
     * This relies on getTableCellEditorComponent having already loaded the same cell, because it
     * focuses whichever component that call prepared.
     */
    public boolean startCellEditing(int row, int column)
    {
        // Focus traversal stays inside the table editor while a cell is edited; stopCellEditing
        // and cancelCellEditing undo this.
        _tableEditor.setFocusCycleRoot(true);
        
        _tableEditor.scrollRectToVisible
            (_tableEditor.getCellRect(row, column, true));
        
        Component editor;
        switch(column)
        {
            case 0: // Primary key
                // The current check box is used here, not switched again, because
                // getTableCellEditorComponent already switched to the box that holds the cell's
                // value.
                editor = _getCurrentCheckBox();
                editor.requestFocusInWindow();
                
                _currentEditor = editor;
                break;
            
            case 1: // Column name
                // Selecting all the text lets typing replace the whole column name at once.
                _textField.selectAll();
                _textField.requestFocusInWindow();
                break;
            
            case 3: // Data type
                _dataTypeEditor.getComboBox().requestFocusInWindow();
                break;
            
            case 4: // Length
            case 5: // Scale
                _spinner.getTextField().selectAll();
                _spinner.getTextField().requestFocusInWindow();
                break;
            
            case 6: // Nulls
            case 7: // Unique
                editor = _getCurrentCheckBox();
                editor.requestFocusInWindow();
                
                _currentEditor = editor;
                break;
            
            case 8: // Value
                _valueEditor.requestFocusInWindow();
                break;
        }
        
        // Column 2 and any unlisted column focus nothing, but the start is still announced and
        // true is returned.
        _tableEditor.fireTableEditorEditingStarted(row, column);
        
        return true;
    }
    
    public boolean stopCellEditing()
    {
        // When the table is not editing, this returns true without committing, so a stray call
        // writes nothing to the model.
        if(!_tableEditor.isEditing())
            return true;
        
        // The commit runs before the superclass call, because the superclass tells the table that
        // editing stopped and the table then reads getCellEditorValue, which must already hold the
        // new value.
        _commitEdit();
        
        if(!super.stopCellEditing())
            return false;
        
        _tableEditor.setFocusCycleRoot(false);
        
        _tableEditor.fireTableEditorEditingStopped(_editingRow, _editingColumn);
        
        return true;
    }
    
    public void cancelCellEditing()
    {
        // Nothing is committed on cancel, so the model keeps the value it had before editing
        // began.
        if(!_tableEditor.isEditing())
            return;
        
        super.cancelCellEditing();
        
        _tableEditor.setFocusCycleRoot(false);
        
        _tableEditor.fireTableEditorEditingCanceled(_editingRow, _editingColumn);
    }
    
    /**
     * Returns the value captured in getTableCellEditorComponent until _commitEdit replaces it with
     * the edited value.
     */
    public Object getCellEditorValue()
    {
        return _editingValue;
    }
    
    public Component getTableCellEditorComponent
        (
            JTable table,
            Object value,
            boolean isSelected,
            int row,
            int column)
    {
        _editingValue = value;
        _editingRow = row;
        _editingColumn = column;
        
        // Events are muted while values are loaded into the components, so setting a check box,
        // text or spinner value is not reported as a user change.
        _fireTableEditorCaretEvents = false;
        _fireTableEditorChangeEvents = false;
        
        switch(column)
        {
            case 0: // Primary key
                // Alternates the box: if index 0 was current, index 1 is now used and loaded with
                // this cell's value.
                SybCheckBox checkBox = _switchCheckBox();
                // A null value shows as unchecked; any non-null value must be a Boolean.
                checkBox.setSelected((value != null) && ((Boolean)value).booleanValue());
                
                _currentEditor = checkBox;
                break;
            
            case 1: // Column name
                _textField.setText((value != null) ? value.toString() : "");
                _currentEditor = _textField;
                break;
            
            case 3: // Data type
                // If the type name is null or not found in the combo box, the combo box keeps its
                // previous selection.
                if (value != null) {
                    String name = value.toString();
                    int index;
                    if ((index = _dataTypeEditor.getComboBox().findItem(name)) != -1)
                        _dataTypeEditor.getComboBox().setSelectedIndex(index);
                }
                _currentEditor = _dataTypeEditor;
                break;
            
            case 4: // Length
                // Set bounds to that of the current data type
                ((SpinnerNumberModel)_spinner.getModel()).setMinimum(1);
                // The length limit depends on the data type in column 3 of the same row: "numeric"
                // allows 1 to 127, any other type allows 1 to 32767.
                if(SQLAnyUtils.equals
                    (_tableEditor.getValueAt(_editingRow, 3),
                        "numeric"))
                {
                    ((SpinnerNumberModel)_spinner.getModel()).setMaximum(127);
                }
                else
                {
                    ((SpinnerNumberModel)_spinner.getModel()).setMaximum(Short.MAX_VALUE);
                }
                // The value must be a Short; null starts the spinner at 1.
                _spinner.setValue((value != null) ? (int)((Short)value).shortValue() : 1);
                _currentEditor = _spinner;
                break;
            
            case 5: // Scale
                ((SpinnerNumberModel)_spinner.getModel()).setMinimum(0);
                ((SpinnerNumberModel)_spinner.getModel()).setMaximum(127);
                // Scale always ranges from 0 to 127; null starts the spinner at 6.
                _spinner.setValue((value != null) ? (int)((Short)value).shortValue() : 6);
                _currentEditor = _spinner;
                break;
            
            case 6: // Nulls
            case 7: // Unique
                checkBox = _switchCheckBox();
                checkBox.setSelected((value != null) && ((Boolean)value).booleanValue());
                
                _currentEditor = checkBox;
                break;
            
            // The value editor only displays the current value as label text; the value is not
            // edited in place in this column.
            case 8: // Value
                // Set default value
                _valueEditor.getLabel().setText((value != null) ? value.toString() : "");
                _currentEditor = _valueEditor;
                break;
            
            // Column 2 and any unlisted column get no editor, so null is returned.
            default:
                _currentEditor = null;
                break;
        }
        // Events are reported again once the component holds the cell's value, so later user
        // changes reach the table editor.
        _fireTableEditorCaretEvents = true;
        _fireTableEditorChangeEvents = true;
        
        return _currentEditor;
    }
    
    // Interface MouseListener
    
    public void mouseClicked(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
    
    /**
     * Both press and release are checked because platforms differ on which of the two counts as
     * the popup trigger.
     */
    public void mousePressed(MouseEvent e)
    {
        if(!e.isPopupTrigger())
            return;
        
        _tableEditor.fireTableEditorPopupMenuRequested(_editingRow, _editingColumn, e);
    }
    
    public void mouseReleased(MouseEvent e)
    {
        if(!e.isPopupTrigger())
            return;
        
        _tableEditor.fireTableEditorPopupMenuRequested(_editingRow, _editingColumn, e);
    }
    
    // Interface CaretListener
    
    public void caretUpdate(CaretEvent e)
    {
        // Caret moves caused by loading a value are dropped while the flag is off.
        if(!_fireTableEditorCaretEvents)
            return;
        
        _tableEditor.fireTableEditorCaretChanged(_editingRow, _editingColumn, e);
    }
    
    // Interface DocumentListener
    
    public void changedUpdate(DocumentEvent e)
    {
        // All three kinds of document change are handled the same way.
        _handleDocumentEvent();
    }
    
    public void insertUpdate(DocumentEvent e)
    {
        _handleDocumentEvent();
    }
    
    public void removeUpdate(DocumentEvent e)
    {
        _handleDocumentEvent();
    }
    
    private void _handleDocumentEvent()
    {
        if(!_fireTableEditorChangeEvents)
            return;
        
        // The value passed is the one captured when editing began or at the last commit, not the
        // text currently typed.
        _tableEditor.fireTableEditorValueChanged
            (_editingRow, _editingColumn, _editingValue);
    }
    
    // Interface ItemListener
    
    public void itemStateChanged(ItemEvent e)
    {
        if(!_fireTableEditorChangeEvents)
            return;
        
        _tableEditor.fireTableEditorValueChanged
            (_editingRow, _editingColumn, _editingValue);
    }
    
    // Interface ActionListener
    
    public void actionPerformed(ActionEvent e)
    {
        // Escape is the only action registered on these components; only the check box now in use
        // counts as a source, so the idle check box is ignored.
        Object source = e.getSource();
        
        if(source == _getCurrentCheckBox() ||
            source == _textField ||
            source == _spinner.getTextField() ||
            source == _dataTypeEditor.getComboBox() ||
            source == _valueEditor)
        {
            if(e.getActionCommand().equals(ACTN_CANCEL_EDITING))
                cancelCellEditing();
        }
    }
    
    // Interface ChangeListener
    
    public void stateChanged(ChangeEvent e)
    {
        if(!_fireTableEditorChangeEvents)
            return;
        
        _tableEditor.fireTableEditorValueChanged
            (_editingRow, _editingColumn, _editingValue);
    }
    
    // Cancel editing action command
    private static final String ACTN_CANCEL_EDITING = "0";
    
    // Gets the current check box being used for editing
    private SybCheckBox _getCurrentCheckBox()
    {
        // The index is always 0 or 1, matching the two-element array.
        return _checkBoxes[_currentCheckBoxIndex];
    }
    
    // Switches the check box being used for editing
    private SybCheckBox _switchCheckBox()
    {
        // Flips 0 to 1 and 1 to 0.
        _currentCheckBoxIndex = (_currentCheckBoxIndex == 0) ? 1 : 0;
        return _getCurrentCheckBox();
    }
    
    /**
     * Reads the value from the component for the editing column, keeps it as the value returned by
     * getCellEditorValue, and writes it to the table at the editing cell.
     */
    private void _commitEdit()
    {
        Object newValue = null;
        switch(_editingColumn)
        {
            case 0: // Primary key
                newValue = new Boolean(_getCurrentCheckBox().isSelected());
                break;
            
            case 1: // Column name
                newValue = _textField.getText();
                break;
            
            case 3: // Data type
                newValue = _dataTypeEditor.getComboBox().getSelectedString();
                break;
            
            case 4: // Length
            case 5: // Scale
                try
                {
                    // Parses text typed into the spinner; if parsing fails, the spinner keeps its
                    // last valid value and that value is used.
                    _spinner.commitEdit();
                }
                catch(ParseException pe) {
                    // Ignored; the last valid value is used
                }
                
                // The narrowing cast holds the value because the spinner's maximum is 32767 or
                // lower.
                newValue = new Short((short)_spinner.getIntValue());
                break;
            
            case 6: // Nulls
            case 7: // Unique
                newValue = new Boolean(_getCurrentCheckBox().isSelected());
                break;
            
            case 8: // Value
                // Keep the current table value
                newValue = _tableEditor.getValueAt(_editingRow, _editingColumn);
                break;
        }
        _editingValue = newValue;
        
        _tableEditor.setValueAt(newValue, _editingRow, _editingColumn);
    }
    
    // Instance variables
    
    // The ULTableEditor
    private ULTableEditor _tableEditor;
    
    // The cell editors
    private SybCheckBox[] _checkBoxes;
    /**
     * Index into _checkBoxes of the box now in use, always 0 or 1.
     */
    private int _currentCheckBoxIndex;
    private SQLAnyTextField _textField;
    private SQLAnyIntegerSpinner _spinner;
    private ULTableEditorDataTypeEditor _dataTypeEditor;
    private ULTableEditorValueEditor _valueEditor;
    
    // The editor currently being used
    private Component _currentEditor;
    
    // The current value being edited
    private Object _editingValue;
    
    // The current row being edited
    private int _editingRow;
    
    // The current column being edited
    private int _editingColumn;
    
    // Whether or not to fire change and caret events
    private boolean _fireTableEditorCaretEvents;
    /**
     * Both flags are off only while getTableCellEditorComponent loads a value.
     */
    private boolean _fireTableEditorChangeEvents;
}
