/*
 * Builds a two-column name/value JTable over an array of property metadata, with a bold title and
 * a wrapped read-only description under it. Selecting a row looks up that property and shows its
 * name and description. A subclass must call init, which fills _props through
 * createPropertyMetaData, before getPanel, since createTable hands _props to the table model.
 * Editable tables get a cell editor whose change events are passed on to at most one registered
 * ChangeListener.
 */
package welredex.ultralite.plugin;

import com.sybase.util.FontHelper;
import com.sybase.util.KeySelectionHelper;
import com.sybase.util.SybLabel;
import com.sybase.util.SybTextArea;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableRowSorter;

///////////////////////////////////////////////////////////////////////
/**
 * <p>
 * Base Property Table Panel.
 * </p>
 */
abstract class BasePropertyTablePanel implements ListSelectionListener, ChangeListener {

	/**
	 * This stays null until createPropertyMetaData assigns it. valueChanged iterates it on every
	 * selection.
	 */
	protected PropertyMetaData[] _props = null;
	protected JPanel _descrPanel;
	protected SybLabel _descrLabel;
	protected SybTextArea _descrText;
	protected KeySelectionHelper _ksh;
	protected JTable _table;
	protected JScrollPane _scrollableTable;
	/**
	 * This holds a single listener slot, not a list: adding replaces and removing clears it.
	 */
	protected ChangeListener _changeListener = null;
	protected boolean _isReadOnly = false;

	abstract void initFields();

	abstract boolean updateFromFields();

	/**
	 * This is called only when the panel is editable, and its result is handed to the cell
	 * editor's button listener.
	 */
	abstract PropertyTableCellEditor.ButtonListener getListenerForButton();

	private static final int COL_NAME_WIDTH = 160;
	/**
	 * The two widths plus 20 give the table's preferred width of 440.
	 */
	private static final int COL_VALUE_WIDTH = 260;

	BasePropertyTablePanel(boolean isReadOnly) {
		_isReadOnly = isReadOnly;
	}

	/**
	 * Builds the property metadata; kept out of the constructor so that
	 * abstract methods are not called during construction.
	 */
	void init() {
		createPropertyMetaData();
	}

	/**
	 * Returns a panel that contains all the components of this panel.
	 */
	JPanel getPanel() {
		JPanel panel = new JPanel(new GridBagLayout());

		_descrPanel = new JPanel(new GridBagLayout());
		_descrPanel.setBorder(BorderFactory.createEtchedBorder());

		_descrLabel = new SybLabel(" ");
		_descrLabel.setFont(_descrLabel.getFont().deriveFont(Font.BOLD));

		// The description area starts with a blank text, 3 rows high and 30 columns wide.
		_descrText = new SybTextArea(" ", 3, 30 /* columns */);
		_descrText.setTabMovesFocus(false);
		// The area is disabled and non-editable, and its disabled text colour and background are
		// taken from the title label, so it reads like a label and cannot take focus for typing.
		_descrText.setEnabled(false);
		_descrText.setEditable(false);
		_descrText.setLineWrap(true);
		_descrText.setWrapStyleWord(true);
		_descrText.setFont(_descrLabel.getFont().deriveFont(Font.PLAIN));
		_descrText.setDisabledTextColor(_descrLabel.getForeground());
		_descrText.setBackground(_descrLabel.getBackground());
		_descrText.setOpaque(false);

		JScrollPane _descrArea = new JScrollPane(_descrText);
		_descrArea.setBorder(BorderFactory.createEmptyBorder());
		_descrArea.getViewport().setOpaque(false);
		_descrArea.setOpaque(false);
		// The minimum height is the area's preferred viewport height plus 2 pixels, so layout
		// cannot shrink the description below its preferred visible rows.
		_descrArea.setMinimumSize(new Dimension(_descrText.getPreferredScrollableViewportSize().width, _descrText
				.getPreferredScrollableViewportSize().height + 2));

		// Initialize the table and its columns
		createTable();

		_scrollableTable = new JScrollPane(_table);

		_table.getColumnModel().getColumn(0).setPreferredWidth(COL_NAME_WIDTH);
		_table.getColumnModel().getColumn(1).setPreferredWidth(COL_VALUE_WIDTH);

		// Set the presumed table size
		Dimension dim = _scrollableTable.getPreferredSize();
		// The row height was already raised by 2 in createTable, so with a default of 16 this
		// gives 18 × 8 = 144 pixels for about eight visible rows.
		dim.height = _table.getRowHeight() * 8;
		dim.width = COL_NAME_WIDTH + COL_VALUE_WIDTH + 20;

		_scrollableTable.setPreferredSize(dim);

		// One constraints object is reused for every add. GridBagLayout copies the constraints
		// when a component is added, so later changes don't affect earlier components.
		GridBagConstraints gbc = new GridBagConstraints();

		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		gbc.ipadx = 0;
		gbc.ipady = 0;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.insets = new Insets(5, 5, 2, 5);

		_descrPanel.add(_descrLabel, gbc);

		gbc.gridy = 1;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		// The insets object is changed in place, so the table and description panel added below
		// inherit top 2 and bottom 5.
		gbc.insets.bottom = 5;
		gbc.insets.top = 2;

		_descrPanel.add(_descrArea, gbc);

		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		// The table gets all the extra vertical space, because the description panel below is
		// added with weighty 0.
		panel.add(_scrollableTable, gbc);

		gbc.gridy = 1;
		gbc.weighty = 0;
		panel.add(_descrPanel, gbc);

		return panel;
	}

	void addChangeListener(ChangeListener listener) {
		// Only one listener may be registered; the assert flags a second add when assertions are
		// enabled.
		assert _changeListener == null;
		_changeListener = listener;
	}

	void removeChangeListener(ChangeListener listener) {
		// The argument is ignored, and any registered listener is cleared.
		_changeListener = null;
	}

	protected abstract void createPropertyMetaData();

	/**
	 * Creates the name/value table for the property metadata.
	 */
	private void createTable() {
		final String[] columns = { Support.getString("TBLH_NAME"), Support.getString("TBLH_VALUE") };
		PropertyTableModel tableModel = new PropertyTableModel(_props, columns, _isReadOnly);

		_table = new JTable();
		_ksh = new KeySelectionHelper(_table); // remove on release
		// With a row sorter, view rows can differ from model rows, which is why valueChanged
		// converts the index first.
		_table.setRowSorter(new TableRowSorter<PropertyTableModel>(tableModel));
		_table.setModel(tableModel);
		_table.getTableHeader().setReorderingAllowed(false);
		_table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		_table.getSelectionModel().addListSelectionListener(this);
		_table.setRowHeight(_table.getRowHeight() + 2);

		// Read-only tables keep the default editor, so getListenerForButton is never called for
		// them.
		if (!_isReadOnly) {
			PropertyTableCellEditor ptce = new PropertyTableCellEditor(_table);
			ptce.addButtonListener(getListenerForButton());
			ptce.addChangeListener(this);
			_table.setDefaultEditor(Object.class, ptce);
		}

		_table.setDefaultRenderer(Object.class, FontHelper.getTableCellRenderer());
	}

	public void stateChanged(ChangeEvent e) {
		// Editor changes are dropped silently when no listener is registered.
		if (_changeListener != null) {
			_changeListener.stateChanged(e);
		}
	}

	public void valueChanged(ListSelectionEvent evt) {
		int selectedRow = _table.getSelectedRow();
		// An empty selection reports -1, and the previous description is left as it was.
		if (selectedRow < 0) {
			return;
		}

		// The sorter may reorder rows, so the view index must be mapped to the model row before
		// reading column 0.
		selectedRow = _table.convertRowIndexToModel(selectedRow);
		String propName = _table.getModel().getValueAt(selectedRow, 0).toString();
		String propDescription = "";
		String propShortName = "";

		// An empty name clears both the title and the description.
		if (propName == null || "".equals(propName)) {
			_descrLabel.setText("");
			_descrText.setText("");
			return;
		}

		// find the correct prop
		for (PropertyMetaData prop2 : _props) {
			// The match is case-insensitive against either the name or the long name, and the
			// first hit wins. If nothing matches, the title shows the raw cell text with an empty
			// description.
			if (prop2.getName().equalsIgnoreCase(propName) || prop2.getLongName().equalsIgnoreCase(propName)) {
				propName = prop2.getName();
				propDescription = prop2.getDescription();
				propShortName = prop2.getLongName();
				break;
			}
		}

		_descrLabel.setText(propName);
		_descrText.setText(propDescription);
	}

	void releaseResources() {
		_table = null;
		_scrollableTable = null;
		// _ksh is created only in createTable, so this requires getPanel to have run first.
		_ksh.destroy();
		_ksh = null;
		_descrLabel = null;
		_descrText = null;
		_descrPanel = null;
		_changeListener = null;
	}

}
