/*
 * Shows a modal, three-page property sheet (general, data type, value) for one Column and writes
 * the edited fields back into it. Each page fills its controls from the column when it is built
 * and copies them back into the column in its own deploy. The data type page passes each new type
 * to the value page, which rebuilds its list of system-defined defaults. When the column has a
 * business object and is editable, the column is put into modify mode on construction; the sheet's
 * deploy commits the changes and starts modify mode again, and cancel discards them. A column of
 * the table editor has no business object, so it is only changed in memory, and the optional
 * BooleanHolder reports whether any page was modified. With isEditable false, every input is
 * disabled and the pages write nothing.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import welredex.ultralite.BuiltinTypes;
import welredex.ultralite.Column;

import org.omg.CORBA.BooleanHolder;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

///////////////////////////////////////////////////////////////////
// The property sheet of a column: general, data type and default value.
// A column of a saved table is changed in the database; a column of the
// table editor is changed in memory only (the editor saves the table), and
// a column shown from an index is read-only.
class ColumnProperties extends SQLAnyBasePropertiesDialogController {

	/*=================================================================
	  METHODS
	  =================================================================*/

	static boolean showDialog(Window parent, ColumnBO columnBO) {
		// Edits a column that has a business object, so accepted changes go to the database at
		// once.
		return showDialog(parent, columnBO, true);
	}

	/**
	 * Starts on the first page and passes no change holder. With isEditable false, each page
	 * disables its inputs and its deploy leaves the column untouched.
	 */
	static boolean showDialog(Window parent, ColumnBO columnBO, boolean isEditable) {
		SCDialogSupport ds = Support.createDialogSupport(parent);
		return _render(ds, new ColumnProperties(ds, columnBO.getTableBO(), columnBO, columnBO.getColumn(),
			isEditable, 0, null));
	}

	// Edits a column of the table editor; changed is set when it was modified.
	static boolean showDialog(Window parent, TableBO tableBO, Column column, int pageIndex, BooleanHolder changed) {
		// No ColumnBO is passed, so _isSavedInDatabase is false and changes stay in the column for
		// the table editor to save. pageIndex picks the page shown first.
		SCDialogSupport ds = Support.createDialogSupport(parent);
		return _render(ds, new ColumnProperties(ds, tableBO, null, column, true, pageIndex, changed));
	}

	private static boolean _render(SCDialogSupport ds, ColumnProperties columnProperties) {
		// The title uses the name the column has when the dialog opens. A null or empty name gives
		// the unnamed title; otherwise the name is formatted into the title text.
		String name = columnProperties._column.getName();
		ds.setDialogController(columnProperties);
		ds.setTitle((name == null || name.length() == 0) ? Support.getString("COLUMN_PROP_WINT_UNNAMED")
			: MessageText.format(Support.getString("COLUMN_PROP_WINT"), new Object[] { name }));
		ds.setResizable(true);
		ds.setStandardButtons(true);
		ds.setModal(true);
		// Returns whatever the dialog support reports for the modal run.
		return ds.render();
	}

	/*=================================================================
	  CONSTRUCTORS
	  =================================================================*/

	ColumnProperties(SCDialogSupport ds, TableBO tableBO, ColumnBO columnBO, Column column,
		boolean isEditable, int pageIndex, BooleanHolder changed) {
		// The three slots are filled below, and their order gives the tab order: general, data
		// type, value.
		super(ds, new SCPageController[3]);
		_tableBO = tableBO;
		_columnBO = columnBO;
		_column = column;
		// The built-in types of the column's database supply the type list, decide which types
		// have a size or scale, and supply the system-defined defaults.
		_builtinTypes = column.getDatabase().getBuiltinTypes();
		_isEditable = isEditable;
		_pageIndex = pageIndex;
		_changed = changed;

		_pageControllers[0] = new ColumnPropGeneralPage(ds);
		_pageControllers[1] = new ColumnPropDataTypePage(ds);
		// The value page is also kept in a field so that the data type page can tell it when the
		// type changes.
		_pageControllers[2] = _valuePage = new ColumnPropValuePage(ds);

		// Modify mode is started only for an editable column with a business object. deploy and
		// cancel end it under the same condition, so the calls stay paired.
		if (_isSavedInDatabase()) {
			_column.beginModify();
		}
	}

	public int getInitialPageNumber() {
		return _pageIndex;
	}

	public boolean deploy() {
		// The flag is only ever OR-ed, so a true value from an earlier deploy is kept. If any one
		// page is modified, the holder becomes true.
		if (_changed != null) {
			for (SCPageController page : _pageControllers) {
				_changed.value |= page.isModified();
			}
		}
		if (_isSavedInDatabase()) {
			try {
				// The display name is refreshed and redisplayed only when doModify reports that
				// something was written. Modify mode is then started again so that later changes
				// in the still-open dialog are tracked.
				if (_column.doModify()) {
					_columnBO.setDisplayName(_column.getName());
					_columnBO.redisplay();
				}
				_column.beginModify();
			} catch (SQLException ex) {
				// On failure the error names the column, and false is returned before
				// clearModified, so the pages keep their modified state.
				Support.showSQLException(getJDialog(), ex, MessageText.format(
					Support.getString("COLUMN_ERRM_MODIFY_FAILED"), new Object[] { _column.getName() }));
				return false;
			}
		}
		// Reached only when there was nothing to save or the save succeeded.
		clearModified();
		return true;
	}

	public boolean cancel() {
		// Only a column in modify mode has anything to cancel. A column of the table editor is
		// changed only by the pages' deploy, so nothing is rolled back here.
		if (_isSavedInDatabase()) {
			_column.cancelModify();
		}
		return true;
	}

	public void releaseResources() {
		// Drops the references to the business objects, the column and the value page before the
		// base class releases its own resources.
		_tableBO = null;
		_columnBO = null;
		_column = null;
		_valuePage = null;
		super.releaseResources();
	}

	// true when the changes go to the database at once
	private boolean _isSavedInDatabase() {
		// This is false for a read-only column and for a column of the table editor, which has no
		// business object.
		return _isEditable && _columnBO != null;
	}

	/**
	 * Sets the same enabled state on each component so that a label and its input change together.
	 */
	private static void _enable(JComponent[] components, boolean enabled) {
		for (JComponent component : components) {
			component.setEnabled(enabled);
		}
	}

	/*=================================================================
	  GENERAL PAGE
	  =================================================================*/

	class ColumnPropGeneralPage extends SQLAnyBasePropertiesPageController implements DocumentListener {

		ColumnPropGeneralPage(SCDialogSupport dialogSupport) {
			super(dialogSupport, Support.getString("TABP_GENERAL"));

			nameTextField = new SQLAnyTextField();
			nameTextField.setText(_column.getName());
			nameTextField.setEnabled(_isEditable);
			SybLabel nameTextLabel = new SybLabel(Support.getString("LABC_NAME"));
			nameTextLabel.setLabelFor(nameTextField);

			// The large icon shows whether the column belongs to the primary key.
			_panel.add(new SybLabel(_column.isInPrimaryKey() ? Constants.ICON_PKEY_L : Constants.ICON_COLUMN_L),
				0, 0, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(nameTextLabel, 0, 1, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(nameTextField, 1, 1, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(new JSeparator(), 0, 2, 0, 1, 0.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
			// Rows 3 to 7 are label pairs that cannot be edited; the last argument is the grid
			// row.
			_addRow("LABC_TYPE", Support.getString("LABL_COLUMN"), 3);
			_addRow("LABC_TABLE", _tableBO.getDisplayName(), 4);
			_addRow("LABC_PRIMARY_KEY", Support.getYesNoLabelString(_column.isInPrimaryKey()), 5);
			_addRow("LABC_UNIQUE", Support.getYesNoLabelString(_column.isUnique()), 6);
			_addRow("LABC_ALLOWS_NULL", Support.getYesNoLabelString(_column.isNullAllowed()), 7);
			_panel.add(Box.createGlue(), 0, 8, 0, 1, 1.0D, 1.0D, 10, 1, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			// The listener is added after setText, so filling in the current name does not mark
			// the page modified.
			nameTextField.getDocument().addDocumentListener(this);
		}

		private void _addRow(String labelKey, String value, int y) {
			_panel.add(new SybLabel(Support.getString(labelKey)), 0, y, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(new SybLabel(value), 1, y, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
		}

		public boolean verify() {
			// Runs only when the column is editable. A name of only blanks counts as empty; focus
			// goes back to the field and the page refuses to continue.
			if (_isEditable && nameTextField.getText().trim().length() == 0) {
				Support.showError(getJDialog(), Support.getString("COLUMN_ERRM_NAME_EMPTY"));
				nameTextField.requestFocusInWindow();
				return false;
			}
			return true;
		}

		public boolean deploy() {
			if (_isEditable) {
				// Stores the trimmed text, the same text that verify checked.
				_column.setName(nameTextField.getText().trim());
			}
			return true;
		}

		public void releaseResources() {
			nameTextField.getDocument().removeDocumentListener(this);
			super.releaseResources();
		}

		/**
		 * Any edit to the name, including typing it back to its old value, marks the page
		 * modified.
		 */
		public void changedUpdate(DocumentEvent e) {
			setModified(true);
		}

		public void insertUpdate(DocumentEvent e) {
			setModified(true);
		}

		public void removeUpdate(DocumentEvent e) {
			setModified(true);
		}

		SQLAnyTextField nameTextField;
	}

	/*=================================================================
	  DATA TYPE PAGE
	  =================================================================*/

	class ColumnPropDataTypePage extends SQLAnyBasePropertiesPageController
		implements ActionListener, ChangeListener {

		ColumnPropDataTypePage(SCDialogSupport dialogSupport) {
			super(dialogSupport, Support.getString("TABP_DATA_TYPE"));

			// The combo lists the built-in type names. A current type missing from that list is
			// added at the end so it can still be shown and selected; a null type is never added.
			String dataType = _column.getDataType();
			typeComboBox = new SQLAnyComboBox();
			for (String typeName : _builtinTypes.getTypeNames()) {
				typeComboBox.addItem(typeName);
			}
			if (dataType != null && typeComboBox.findItem(dataType) < 0) {
				typeComboBox.addItem(dataType);
			}
			typeComboBox.setSelectedItem(dataType);
			// The upper bound is Short.MAX_VALUE (32767), which keeps the short casts in deploy
			// from overflowing. The size must be at least 1 and the scale at least 0.
			sizeSpinner = new SQLAnyIntegerSpinner(_column.getSize(), 1, Short.MAX_VALUE);
			scaleSpinner = new SQLAnyIntegerSpinner(_column.getScale(), 0, Short.MAX_VALUE);

			SybLabel typeLabel = new SybLabel(Support.getString("COLUMN_PROP_RADC_BUILTIN_TYPE"));
			typeLabel.setLabelFor(typeComboBox);
			sizeLabel = new SybLabel(Support.getString("COLUMN_PROP_LBCM_SIZE"));
			sizeLabel.setLabelFor(sizeSpinner);
			scaleLabel = new SybLabel(Support.getString("COLUMN_PROP_LBCM_SCALE"));
			scaleLabel.setLabelFor(scaleSpinner);

			_panel.add(typeLabel, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(typeComboBox, 1, 0, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(sizeLabel, 0, 1, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
			_panel.add(sizeSpinner, 1, 1, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(scaleLabel, 0, 2, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
			_panel.add(scaleSpinner, 1, 2, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(Box.createGlue(), 0, 3, 0, 1, 1.0D, 1.0D, 10, 1, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			// The listeners are added after the initial selection and values are set, so building
			// the page does not mark it modified.
			typeComboBox.addActionListener(this);
			sizeSpinner.addChangeListener(this);
			scaleSpinner.addChangeListener(this);
		}

		public void enableComponents() {
			// Size and scale are enabled only when the column is editable and the selected type
			// has that property.
			String dataType = typeComboBox.getSelectedString();
			typeComboBox.setEnabled(_isEditable);
			_enable(new JComponent[] { sizeLabel, sizeSpinner }, _isEditable && _builtinTypes.hasSize(dataType));
			_enable(new JComponent[] { scaleLabel, scaleSpinner }, _isEditable && _builtinTypes.hasScale(dataType));
		}

		public boolean deploy() {
			if (_isEditable) {
				// Size and scale are written from the spinners even when the type leaves them
				// disabled.
				_column.setDataType(typeComboBox.getSelectedString(), false);
				_column.setSize((short) sizeSpinner.getIntValue());
				_column.setScale((short) scaleSpinner.getIntValue());
			}
			return true;
		}

		public void releaseResources() {
			typeComboBox.removeActionListener(this);
			sizeSpinner.removeChangeListener(this);
			scaleSpinner.removeChangeListener(this);
			super.releaseResources();
		}

		/** implements ActionListener (data type) */
		public void actionPerformed(ActionEvent e) {
			// A new type first re-enables size and scale, then reloads the value page's
			// system-defined defaults, and only then marks this page modified.
			enableComponents();
			_valuePage.setDataType(typeComboBox.getSelectedString());
			setModified(true);
		}

		/** implements ChangeListener (size, scale) */
		public void stateChanged(ChangeEvent e) {
			// A change to either spinner only marks the page modified; enabling does not depend on
			// these values.
			setModified(true);
		}

		SQLAnyComboBox typeComboBox;
		SybLabel sizeLabel;
		SQLAnyIntegerSpinner sizeSpinner;
		SybLabel scaleLabel;
		SQLAnyIntegerSpinner scaleSpinner;
	}

	/*=================================================================
	  VALUE PAGE
	  =================================================================*/

	class ColumnPropValuePage extends SQLAnyBasePropertiesPageController
		implements ActionListener, DocumentListener {

		ColumnPropValuePage(SCDialogSupport dialogSupport) {
			super(dialogSupport, Support.getString("TABP_VALUE"));

			// The three buttons are grouped, so exactly one kind of default (none, user-defined or
			// system-defined) is chosen at a time.
			noDefaultRadioButton = new SybRadioButton(Support.getString("COLUMN_PROP_RADB_NO_DEFAULT"));
			userDefinedRadioButton = new SybRadioButton(Support.getString("COLUMN_PROP_RADC_USER_DEFINED"));
			systemDefinedRadioButton = new SybRadioButton(Support.getString("COLUMN_PROP_RADC_SYSTEM_DEFINED"));
			SQLAnyButtonGroup.createButtonGroup(new JRadioButton[] {
				noDefaultRadioButton, userDefinedRadioButton, systemDefinedRadioButton });
			userDefinedTextField = new SQLAnyTextField();
			literalStringCheckBox = new SybCheckBox(Support.getString("COLUMN_PROP_CHKB_LITERAL_STRING"));
			systemDefinedComboBox = new SQLAnyComboBox();
			partitionSizeTextField = new SQLAnyTextField();
			partitionSizeLabel = new SybLabel(Support.getString("COLUMN_PROP_LBCM_PARTITION_SIZE"));
			partitionSizeLabel.setLabelFor(partitionSizeTextField);

			_panel.add(noDefaultRadioButton, 0, 0, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(userDefinedRadioButton, 0, 1, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(userDefinedTextField, 1, 1, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(literalStringCheckBox, 1, 2, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(systemDefinedRadioButton, 0, 3, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(systemDefinedComboBox, 1, 3, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(partitionSizeLabel, 0, 4, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
			_panel.add(partitionSizeTextField, 1, 4, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(Box.createGlue(), 0, 5, 0, 1, 1.0D, 1.0D, 10, 1, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			// Runs after the layout because it fills controls that are already placed.
			_init();
		}

		private void _init() {
			// The value is read before setDataType runs, because setDataType only reloads the
			// combo and reads nothing from the column's value.
			String value = _column.getValue();
			setDataType(_column.getDataType());

			// The value type selects the radio button. Any other value type falls through to no
			// default.
			switch (_column.getValueType()) {
			case Column.USER_DEFINED:
				userDefinedRadioButton.setSelected(true);
				userDefinedTextField.setText(value);
				literalStringCheckBox.setSelected(_column.isValueLiteralString());
				break;
			case Column.SYSTEM_DEFINED:
				systemDefinedRadioButton.setSelected(true);
				StringBuffer partition = new StringBuffer();
				// Splits a system-defined value into its default name, written to the buffer, and
				// a returned partition size. If null is returned, the value is used whole and the
				// partition field stays empty.
				String partitionSize = _builtinTypes.parsePartitionSize(value, partition);
				if (partitionSize != null) {
					value = partition.toString();
					partitionSizeTextField.setText(partitionSize);
				}
				int i = _findDefault(value);
				// A value that is not among the type's defaults is appended and selected, so an
				// existing default is shown instead of being lost.
				if (i < 0) {
					systemDefinedComboBox.addItem(value);
					i = systemDefinedComboBox.getItemCount() - 1;
				}
				systemDefinedComboBox.setSelectedIndex(i);
				break;
			default:
				noDefaultRadioButton.setSelected(true);
			}

			// The listeners are added last so that the initial selections do not mark the page
			// modified.
			noDefaultRadioButton.addActionListener(this);
			userDefinedRadioButton.addActionListener(this);
			systemDefinedRadioButton.addActionListener(this);
			literalStringCheckBox.addActionListener(this);
			systemDefinedComboBox.addActionListener(this);
			userDefinedTextField.getDocument().addDocumentListener(this);
			partitionSizeTextField.getDocument().addDocumentListener(this);
		}

		// the index of the system-defined default, ignoring case, or -1
		private int _findDefault(String value) {
			// Scans the combo in order and returns the first item equal to the value when case is
			// ignored.
			for (int i = 0, n = systemDefinedComboBox.getItemCount(); i < n; i++) {
				if (systemDefinedComboBox.getItemAt(i).toString().equalsIgnoreCase(value)) {
					return i;
				}
			}
			return -1;
		}

		// offers the system-defined defaults of the data type
		void setDataType(String dataType) {
			// The current selection is saved so it can be restored when the new type also offers
			// it. During _init the combo is still empty, so nothing is saved.
			Object selected = systemDefinedComboBox.getSelectedItem();
			systemDefinedComboBox.removeAllItems();
			for (String def : _builtinTypes.getSystemDefinedDefaults(dataType)) {
				systemDefinedComboBox.addItem(def);
			}
			if (selected != null && _findDefault(selected.toString()) >= 0) {
				systemDefinedComboBox.setSelectedIndex(_findDefault(selected.toString()));
			} else if (systemDefinedRadioButton.isSelected() && systemDefinedComboBox.getItemCount() == 0) {
				noDefaultRadioButton.setSelected(true);
			}
			enableComponents();
		}

		public void enableComponents() {
			// The system-defined button is enabled only when the type has at least one default.
			// The partition size is enabled only when system-defined is chosen and the chosen
			// default allows a partition.
			boolean hasSystemDefaults = systemDefinedComboBox.getItemCount() > 0;
			boolean allowsPartitionSize = systemDefinedRadioButton.isSelected()
				&& _builtinTypes.allowsPartitionSize(systemDefinedComboBox.getSelectedString());
			_enable(new JComponent[] { noDefaultRadioButton, userDefinedRadioButton }, _isEditable);
			systemDefinedRadioButton.setEnabled(_isEditable && hasSystemDefaults);
			_enable(new JComponent[] { userDefinedTextField, literalStringCheckBox },
				_isEditable && userDefinedRadioButton.isSelected());
			systemDefinedComboBox.setEnabled(_isEditable && systemDefinedRadioButton.isSelected());
			_enable(new JComponent[] { partitionSizeLabel, partitionSizeTextField }, _isEditable && allowsPartitionSize);
		}

		/**
		 * A read-only page returns at once and leaves the column unchanged.
		 */
		public boolean deploy() {
			if (!_isEditable) {
				return true;
			}
			if (userDefinedRadioButton.isSelected()) {
				_column.setValueType(Column.USER_DEFINED);
				_column.setValue(userDefinedTextField.getText());
				_column.setValueLiteralString(literalStringCheckBox.isSelected());
			} else if (systemDefinedRadioButton.isSelected()) {
				String value = systemDefinedComboBox.getSelectedString();
				String partitionSize = partitionSizeTextField.getText().trim();
				// A partition size is appended only when the default allows one and the trimmed
				// text is not empty. For example, a default D with partition text 500 is stored as
				// D(500). The text is not checked to be a number here.
				if (_builtinTypes.allowsPartitionSize(value) && partitionSize.length() > 0) {
					value = value + '(' + partitionSize + ')';
				}
				_column.setValueType(Column.SYSTEM_DEFINED);
				_column.setValue(value);
				// A system default is never a literal string, so the flag is reset.
				_column.setValueLiteralString(false);
			} else {
				// With no default, the value type, the value and the literal flag are all cleared.
				_column.setValueType(Column.NONE);
				_column.setValue(null);
				_column.setValueLiteralString(false);
			}
			return true;
		}

		public void releaseResources() {
			noDefaultRadioButton.removeActionListener(this);
			userDefinedRadioButton.removeActionListener(this);
			systemDefinedRadioButton.removeActionListener(this);
			literalStringCheckBox.removeActionListener(this);
			systemDefinedComboBox.removeActionListener(this);
			userDefinedTextField.getDocument().removeDocumentListener(this);
			partitionSizeTextField.getDocument().removeDocumentListener(this);
			super.releaseResources();
		}

		/** implements ActionListener */
		public void actionPerformed(ActionEvent e) {
			// Every button, check box or combo change re-checks which inputs are enabled before
			// marking the page modified.
			enableComponents();
			setModified(true);
		}

		public void changedUpdate(DocumentEvent e) {
			setModified(true);
		}

		public void insertUpdate(DocumentEvent e) {
			setModified(true);
		}

		public void removeUpdate(DocumentEvent e) {
			setModified(true);
		}

		SybRadioButton noDefaultRadioButton;
		SybRadioButton userDefinedRadioButton;
		SQLAnyTextField userDefinedTextField;
		SybCheckBox literalStringCheckBox;
		SybRadioButton systemDefinedRadioButton;
		SQLAnyComboBox systemDefinedComboBox;
		SybLabel partitionSizeLabel;
		SQLAnyTextField partitionSizeTextField;
	}

	/*=================================================================
	  MEMBER DATA
	  =================================================================*/

	private TableBO _tableBO;
	/**
	 * Null for a column of the table editor, which is what _isSavedInDatabase tests.
	 */
	private ColumnBO _columnBO;
	private Column _column;
	private BuiltinTypes _builtinTypes;
	private boolean _isEditable;
	private int _pageIndex;
	/**
	 * Null unless the dialog was opened from the table editor.
	 */
	private BooleanHolder _changed;
	/**
	 * Same object as the third page controller, kept with its own type so setDataType can be
	 * called on it.
	 */
	private ColumnPropValuePage _valuePage;
}
