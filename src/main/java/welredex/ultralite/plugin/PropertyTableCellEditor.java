package welredex.ultralite.plugin;

import com.sybase.asa.common.IntegerTextField;
import com.sybase.util.FontHelper;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybComboBox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

/**
 * One editor instance serves every cell. Each edit returns one of five fixed components chosen by
 * the row's PropertyMetaData type, and reports text or selection changes to a single change
 * listener.
 */
public class PropertyTableCellEditor 
    extends AbstractCellEditor
    implements TableCellEditor,
				ActionListener,
				DocumentListener,
				ItemListener {

    // ===================================================================
	class TextWithButtonComponent extends JPanel 
			implements ActionListener {
		/**
		 * A text field with a "..." button. Pressing the button hands the metadata of the row
		 * being edited to the ButtonListener.
		 */
		JTextField _editor;
		SybButton _button;
		
		TextWithButtonComponent() {
			super();

			_editor = new JTextField();
			_editor.setHorizontalAlignment(JTextField.LEFT);
			new FontHelper(_editor);
			
			_button = new SybButton("...");
			// The button cannot take focus, so clicking it leaves keyboard focus in the text
			// field.
			_button.setFocusable(false);
			_button.setMargin(new Insets(2,2,2,2));
			
			if(Platform.isMacOS()) {
				// On Mac, give the button a reasonable size,
				// or the "..." is quite difficult to see.
				FontMetrics fm = _button.getFontMetrics(_button.getFont());
				int width = fm.stringWidth(_button.getText());
				_button.setPreferredSize(
					new Dimension(width + 8, _button.getPreferredSize().height));
			}
			
			_editor.setBorder(
					BorderFactory.createLineBorder(_editor.getForeground()));
			
			setLayout(new BorderLayout());
			add(_editor, BorderLayout.CENTER);
			add(_button, BorderLayout.EAST);
			
			_button.addActionListener(this);
		}
		
	    private Window getParentWindow() {
	        return (Window)SwingUtilities.getAncestorOfClass(
	                                        Window.class, _table);
	    }

		/**
		 * Focus goes to the inner text field, so typing after the edit starts reaches the value.
		 */
		public void requestFocus() {
			_editor.requestFocus();
		}
		
		public void actionPerformed(ActionEvent e) {
			if(e.getSource() == _button && _buttonActionListener != null) {
				_buttonActionListener.buttonPressed(e, _data);
			}
		}
	}

    // ===================================================================
	public interface ButtonListener {
		public void buttonPressed(ActionEvent e, PropertyMetaData p_data);
	}

    // ===================================================================
	public void addChangeListener(ChangeListener p_listener) {
		// Only one listener is kept, and a second call replaces the first. removeChangeListener
		// clears it whatever was registered.
		_modifiedListener = p_listener;
	}

    // ===================================================================
	public void removeChangeListener() {
		_modifiedListener = null;
	}
    // ===================================================================
	public void addButtonListener(ButtonListener p_listener) {
		// As with the change listener, this holds at most one button listener.
		_buttonActionListener = p_listener;
	}

    // ===================================================================
	public void removeButtonListener() {
		_buttonActionListener = null;
	}
	
    // ===================================================================
    private static final String ACTN_CANCEL_EDITING = "0";	// NOTRANS
    
    /**
     * _data is the metadata of the row being edited. getTableCellEditorComponent sets it, and the
     * value, stop and button paths read it.
     */
    private JTable _table;
    private PropertyMetaData _data;
    
    private SybComboBox _comboBox;
    private JTextField _textField;
    private JPasswordField _passwordField;
    private TextWithButtonComponent _textButtonField;
    private IntegerTextField _integerTextField;
    
    private ChangeListener _modifiedListener;
    private ButtonListener _buttonActionListener;

    // ===================================================================
    public PropertyTableCellEditor(final JTable p_table) {
        super();
        _table = p_table;

        _comboBox = new SybComboBox();
        final Component editorComp = (_comboBox
        		.getEditor()
        		.getEditorComponent());
        
        if(editorComp instanceof javax.swing.text.JTextComponent) {
            new FontHelper(
	            	(javax.swing.text.JTextComponent)editorComp);
        }
        
        _textField = new JTextField();
        new FontHelper(_textField);
        
        _integerTextField = new IntegerTextField();

        _passwordField = new JPasswordField();
        
        _textField.setHorizontalAlignment(JTextField.LEFT);
        _comboBox.setEditable(false);
        
        _textButtonField = new TextWithButtonComponent();
        
        // No change listener until one is registered.
        _modifiedListener = null;

        // Draw line borders around the editing components.
        _comboBox.setBorder(
				BorderFactory.createLineBorder(_comboBox.getForeground()));
        _textField.setBorder(
				BorderFactory.createLineBorder(_textField.getForeground()));

        // Add an action for when the user hits ESCAPE,
        // and listen for changes to the value.
        _textField.registerKeyboardAction(
                    this,
                    ACTN_CANCEL_EDITING,
                    KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                    JComponent.WHEN_FOCUSED);
        // Every document listener reports any text change as a modification, including the setText
        // calls that load a value into the editor.
        _textField.getDocument()
                .addDocumentListener(this);
        
        _passwordField.registerKeyboardAction(
                this,
                ACTN_CANCEL_EDITING,
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_FOCUSED);
        _passwordField.getDocument()
                .addDocumentListener(this);
        
        _comboBox.registerKeyboardAction(
                this,
                ACTN_CANCEL_EDITING,
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_FOCUSED);
        // The item listener is removed while the combo is cleared and refilled, and re-added only
        // for BOOLEAN and ENUM.
        _comboBox.addItemListener(this);

        _textButtonField._editor.registerKeyboardAction(
                this,
                ACTN_CANCEL_EDITING,
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_FOCUSED);
        _textButtonField._editor
				.getDocument()
                .addDocumentListener(this);

        _integerTextField.registerKeyboardAction(
                this,
                ACTN_CANCEL_EDITING,
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_FOCUSED);
        _integerTextField.getDocument()
        		.addDocumentListener(this);
    }
    
    // ===================================================================
    public Object getCellEditorValue() {
    	// The value comes from the component matching the property type.
    	switch(_data.getType()) {
	    	case BOOLEAN:
	    		return _comboBox.getSelectedItem();
	    		
	    	case ENUM:
	    		// An editable enum returns the text typed in the combo editor, so values not in
	    		// the list come back.
	    		if(_data.isEnumAllowsEdits()) {
	        		return _comboBox
							.getEditor()
							.getItem();
	    			
	    		} else {
	    			return _comboBox.getSelectedItem();
	    		}

	    	case STRING_WITH_BUTTON:
	    		return _textButtonField._editor
						.getText()
						.trim();
	    		
	    	case PASSWORD:
	    		// The password is returned untrimmed, unlike the other text types.
	    		final char[] vals = _passwordField.getPassword();
	    		return new String(vals);
		    		
	    	case INTEGER:
				final String value = _integerTextField
						.getText(false);

				// Empty text is returned as is. Any other text is replaced by the field's parsed
				// value formatted with Integer.toString.
				if(!value.isEmpty()) {
					return Integer.toString(
								_integerTextField.getValue());
				}
				return value;

	    	default:
	    		// STRING and INTEGER_WITH_UNITS both read the trimmed plain text field.
	    		return _textField.getText().trim();
    	}
    }
    
    // ===================================================================
	public boolean 
	stopCellEditing() {
		if(_data == null) {
			return super.stopCellEditing();
		}
		
		switch(_data.getType()) {
			// Accepts empty text, a plain long, or a long followed by one k, m or g in either
			// case. For example, "10K" passes, while "10KB" and "K" show an error. Returning false
			// keeps the cell in edit mode.
			case INTEGER_WITH_UNITS:
				final String val = _textField.getText().trim();
				
				if(val.isEmpty()) {
					break;
				}
				
				try { // Straight integer: leave here.
					Long.parseLong(val);
					break;
					
				} catch(final NumberFormatException ex) {
					// Check for value with special units: strip off last char.
					try {
						// For one-character input the prefix is empty and parsing throws, so
						// charAt below is reached only when the length is at least 2.
						Long.parseLong(val.substring(0, val.length() - 1));
						
						// All have a length of >= 1 if we get this far
						// and thus we can get last char.
						final char lastChar = val.charAt(val.length() - 1);
						switch(lastChar) {
							case'k': case 'K': // NOTRANS
							case 'm': case 'M': // NOTRANS
							case'g':  case 'G': // NOTRANS
								break; // We have a valid value here.
							default:
								Support.showError(MessageFormat.format(
									Support.getString(
											"ERRM_INVALID_VALUE_UNITS"),	// NOTRANS
									val, _data.getName()));
								return false;
						}
						
					} catch(final NumberFormatException ex2) {
						Support.showError(MessageFormat.format(
								Support.getString(
										"ERRM_INVALID_VALUE_UNITS"),	// NOTRANS
								val, _data.getName()));
						return false;
					}
				}
				break;
			default: 
				// All other types always show OK.
		}

		return super.stopCellEditing();
	}

	// ===================================================================
    public Component getTableCellEditorComponent(
            final JTable p_table,
            final Object p_value,
            final boolean p_isSelected,
            final int p_row,
            final int p_column) {

        // Clear out all components: only one will be shown.
        // Also remove item listener from combo,
        // so no accidental messages are generated.
        _textField.setText("");	// NOTRANS
        _passwordField.setText("");
        // Removing the listener first keeps the clear, refill and selection from being reported as
        // user changes.
        _comboBox.removeItemListener(this);
        _comboBox.removeAllItems();
        _textButtonField._editor.setText("");	// NOTRANS

        // Internal components are fixed, but are set with the
        // current value of the field before returning.
        
        // Don't allow a null value to be passed in.
        final Object value = (p_value == null)
				? "" // NOTRANS
				: p_value;

        // If we have a valid row, use metadata to find which
        // component to show.
        PropertyMetaData data = null;
        // A negative row leaves data null. The view row is converted because sorting can make view
        // and model order differ.
        if(p_row >= 0) {
            final int row = _table.convertRowIndexToModel(p_row);
            try {
	            // Any failure in the lookup counts as no metadata and falls through to the plain
	            // text field.
	            data = ((PropertyTableModel)_table
						.getModel())
						.getMetaDataForRow(row);
            } catch(final Exception e) {
            	// Invalid rows don't give any metadata.
            	// We return the textfield, which is effectively a noop.
            	data = null;
            }
        }
        // Save data locally for the duration of the editing operation.
        _data = data;

        // No/bad metadata? Return text field.
        if(_data == null) {
	        _textField.setText(value.toString());
	        return _textField;
        }
        
        // Otherwise, use the type of property to determine which
        // component to return.
        switch(_data.getType()) {
            case BOOLEAN:
                // The blank item lets a boolean be cleared. Selection matches the stored text
                // exactly, so a value other than blank, YES or NO has no matching item.
                _comboBox.addItem(PropertyMetaData.BLANK_VALUE);
            	_comboBox.addItem(PropertyMetaData.BOOLEAN_YES);
                _comboBox.addItem(PropertyMetaData.BOOLEAN_NO);
    	        _comboBox.setSelectedItem(value);
    	        _comboBox.addItemListener(this);
    	        // This resets editability, since the shared combo may still be editable from an
    	        // earlier editable enum.
    	        _comboBox.setEditable(false);
                return _comboBox;
                
            case ENUM:
            	final String[] enums = _data.getEnumValues();
            	// An enum without a value list gets the plain text field, so no list is offered or
            	// enforced while editing.
            	if(enums == null) {
            		// No enums, so treat it as regular textfield.
            	    _textField.setText(value.toString());
                    return _textField;
            	}

                // A leading blank item lets a fixed enum be cleared, matching setValue, which
                // always accepts a blank.
                _comboBox.addItem(PropertyMetaData.BLANK_VALUE);
            	for(final String tmp : enums) {
        	        _comboBox.addItem(tmp);
            	}
    	        _comboBox.setSelectedItem(value);

    	        // Just determine whether we have an editable combo or not.
            	if(_data.isEnumAllowsEdits()) {
	    	        _comboBox.setEditable(true);
            		
            	} else {
    	        	_comboBox.setEditable(false);
            	}
            	
    	        _comboBox.addItemListener(this);
                return _comboBox;
                
            case STRING_WITH_BUTTON:
            	_textButtonField._editor.setText(value.toString());
                return _textButtonField;

            case PASSWORD:
            	_passwordField.setText(value.toString());
                return _passwordField;
                
            case INTEGER:
            	_integerTextField.setText(value.toString());
                return _integerTextField;
                
            default:
	            _textField.setText(value.toString());
                return _textField;
        }
    }

    // ===================================================================
    private void 
    valuesModified() {
    	// Announce the modification to the registered listener.
    	if(_modifiedListener != null) {
        	ChangeEvent evt = new ChangeEvent(this);
        	_modifiedListener.stateChanged(evt);
    	}
    }

    // ===================================================================
    // Next 3 methods notify that the field has been modified.
    // ===================================================================
    public void changedUpdate(DocumentEvent e) {
    	valuesModified();
    }

    public void insertUpdate(DocumentEvent e) {
    	valuesModified();
    }

    public void removeUpdate(DocumentEvent e) {
    	valuesModified();
    }

    // ===================================================================
	public void itemStateChanged(ItemEvent p_evt) {
		// We should get 2 events for a changing item:
		// a deselect event for the current item, followed
		// by a select event for the new item.
		// So we only return a modified value for the
		// select event.
		if(p_evt.getStateChange() == ItemEvent.SELECTED) {
	    	valuesModified();
		}
	}
	
    // ===================================================================
    // Cancel editing when escape is pressed in an editing component.
    public void actionPerformed(ActionEvent p_evt) {
    	Object src = p_evt.getSource();
    	// Only the escape command from one of the five editing components cancels. Other action
    	// events are ignored.
    	if((src == _textField || src == _comboBox || src == _textButtonField._editor
    			|| src == _passwordField || src == _integerTextField)
   			  && p_evt.getActionCommand().equals(ACTN_CANCEL_EDITING)) {
    			cancelCellEditing();
    	}
    }
}
