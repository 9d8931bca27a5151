/*
 * Builds and runs a modal property dialog with two tabs for one index or constraint held by an
 * IndexBO. showDialog creates the dialog support, installs this controller and sets the title from
 * a type-specific string key built by _getKey. The constructor creates a General page, where only
 * the name can be edited, and a Columns page that lists the index columns. It then opens a
 * modification on the Index. The outer deploy applies that modification with doModify and cancel
 * discards it with cancelModify. Both inner pages read the outer _index and _indexBO fields, so
 * those fields are assigned before the pages are built.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import welredex.ultralite.Index;
import welredex.ultralite.IndexColumn;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

///////////////////////////////////////////////////////////////////
// The property sheet of an index, primary key, foreign key or unique
// constraint: its attributes (the name can be changed) and its columns.
class IndexProperties extends SQLAnyBasePropertiesDialogController {

	/*=================================================================
	  METHODS
	  =================================================================*/

	static boolean showDialog(Window parent, IndexBO indexBO) {
		// A new dialog support is created on each call, so each call gets its own controller and
		// its own modification of the index.
		SCDialogSupport ds = Support.createDialogSupport(parent);
		ds.setDialogController(new IndexProperties(ds, indexBO));
		// The title key depends on the index type. Type 10 gives "PKEY_PROP_WINT", which is
		// formatted with the constraint display name; an ordinary index uses its index display
		// name instead.
		ds.setTitle(MessageText.format(Support.getString(_getKey(indexBO.getIndex().getIndexType(), "_PROP_WINT")),
			new Object[] { indexBO.getIndex().isConstraint() ? indexBO.getDisplayConstraintName(true)
				: indexBO.getDisplayIndexName(true) }));
		ds.setResizable(true);
		ds.setStandardButtons(true);
		ds.setModal(true);
		return ds.render();
	}

	// the key prefix of the index type: INDEX, PKEY, FKEY or UNIQUE
	private static String _getKey(byte indexType, String suffix) {
		// Maps the type to a key prefix and appends the suffix. Type 10 gives PKEY, 20 gives FKEY
		// and 30 gives UNIQUE; any other value falls back to INDEX. For example, type 20 with
		// "_PROP_WINT" yields "FKEY_PROP_WINT".
		switch (indexType) {
		case 10:
			return "PKEY" + suffix;
		case 20:
			return "FKEY" + suffix;
		case 30:
			return "UNIQUE" + suffix;
		default:
			return "INDEX" + suffix;
		}
	}

	/*=================================================================
	  CONSTRUCTORS
	  =================================================================*/

	IndexProperties(SCDialogSupport ds, IndexBO indexBO) {
		// The page array reaches the superclass empty and is filled just below. _indexBO and
		// _index are set before the pages are built because both page constructors read them.
		super(ds, new SCPageController[2]);
		_indexBO = indexBO;
		_index = indexBO.getIndex();

		_pageControllers[0] = new IndexPropGeneralPage(ds);
		_pageControllers[1] = new IndexPropColumnsPage(ds);

		// Starts the modification that deploy later applies with doModify or that cancel discards
		// with cancelModify.
		_index.beginModify();
	}

	public boolean deploy() {
		try {
			// The index is redisplayed in the folder and in its tables only when doModify returns
			// true. In that case a fresh beginModify follows and the modified flag is cleared, so
			// later edits in the same dialog are tracked as a new change.
			if (_index.doModify())
				_indexBO.getIndexSetBO().redisplayInAll(_indexBO);
			_index.beginModify();
			clearModified();
			return true;
		} catch (SQLException ex) {
			// On an SQLException the message key is chosen by whether the index is a constraint.
			// The method returns false, and the beginModify and clearModified steps are skipped.
			Support.showSQLException(getJDialog(), ex,
				Support.getString(_index.isConstraint() ? "CONSTRAINT_ERRM_MODIFY_FAILED" : "INDEX_ERRM_MODIFY_FAILED"));
			return false;
		}
	}

	public boolean cancel() {
		_index.cancelModify();
		return true;
	}

	public void releaseResources() {
		// Drops both references before the base release, so neither page may touch _index or
		// _indexBO after this point.
		_indexBO = null;
		_index = null;
		super.releaseResources();
	}

	/*=================================================================
	  GENERAL PAGE
	  =================================================================*/

	class IndexPropGeneralPage extends SQLAnyBasePropertiesPageController implements DocumentListener {

		IndexPropGeneralPage(SCDialogSupport dialogSupport) {
			super(dialogSupport, Support.getString("TABP_GENERAL"));
			byte indexType = _index.getIndexType();
			boolean isConstraint = _index.isConstraint();
			// y is the running grid row. Each full-width row takes y and then increments it, so
			// every row lands below the one before.
			int y = 0;

			nameTextField = new SQLAnyTextField();
			nameTextField.setText(_index.getName());
			SybLabel nameTextLabel = new SybLabel(Support.getString("LABC_NAME"));
			nameTextLabel.setLabelFor(nameTextField);
			_panel.add(new SybLabel(isConstraint ? _indexBO.getLargeConstraintImage() : _indexBO.getLargeImage()),
				0, y++, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(nameTextLabel, 0, y, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(nameTextField, 1, y++, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(new JSeparator(), 0, y++, 0, 1, 0.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

			y = _addRow("LABC_TYPE", isConstraint ? IndexBO.getDisplayConstraintType(indexType, true)
				: IndexBO.getDisplayIndexType(indexType, true), y);
			// Type 20 labels the owning table as the foreign table and adds rows for the primary
			// table, the primary constraint and its type, null handling and commit checking. Every
			// other type shows a single Unique row instead.
			y = _addRow((indexType == 20) ? "LABC_FOREIGN_TABLE" : "LABC_TABLE", _index.getTableName(), y);
			if (indexType == 20) {
				y = _addRow("LABC_PRIMARY_TABLE", _index.getPrimaryTableName(), y);
				y = _addRow("LABC_PRIMARY_CONSTRAINT", _indexBO.getDisplayPrimaryIndexName(true), y);
				y = _addRow("LABC_PRIMARY_CONSTRAINT_TYPE",
					IndexBO.getDisplayConstraintType(_index.getPrimaryIndexType(), true), y);
				y = _addRow("LABC_ALLOWS_NULL", _indexBO.getDisplayAllowsNull(true), y);
				y = _addRow("LABC_CHECK_ON_COMMIT", _indexBO.getDisplayCheckOnCommit(true), y);
			} else {
				y = _addRow("LABC_UNIQUE", Support.getYesNoLabelString(_index.isUnique()), y);
			}
			y = _addRow("LABC_MAX_HASH_SIZE", String.valueOf(_index.getMaxHashSize()), y);
			// The glue takes weight 1.0 in both directions, so it absorbs any extra height and
			// keeps the rows above it packed at the top.
			_panel.add(Box.createGlue(), 0, y, 0, 1, 1.0D, 1.0D, 10, 1, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			// The listener is attached only after setText has filled the field, so loading the
			// current name does not mark the page as modified.
			nameTextField.getDocument().addDocumentListener(this);
		}

		/**
		 * Places a read-only label and value pair in columns 0 and 1 of row y and returns the next
		 * free row. For example, a call with y = 3 fills row 3 and returns 4.
		 */
		private int _addRow(String labelKey, String value, int y) {
			_panel.add(new SybLabel(Support.getString(labelKey)), 0, y, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(new SybLabel(value), 1, y, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			return y + 1;
		}

		public boolean verify() {
			String name = _index.getName();
			// A blank field is rejected only when the index already has a non-empty name. If the
			// current name is null or empty, a blank field passes, and deploy then leaves the name
			// as it is.
			if (nameTextField.getText().trim().length() == 0 && name != null && name.length() > 0) {
				Support.showError(getJDialog(),
					Support.getString(_index.isConstraint() ? "CONSTRAINT_ERRM_NAME_EMPTY" : "INDEX_ERRM_NAME_EMPTY"));
				nameTextField.requestFocusInWindow();
				return false;
			}
			return true;
		}

		public boolean deploy() {
			String name = nameTextField.getText().trim();
			// The name is trimmed before use. A blank result is skipped rather than stored, so
			// only a non-empty name reaches setName.
			if (name.length() > 0) {
				_index.setName(name);
			}
			return true;
		}

		public void releaseResources() {
			// Removes the listener that the constructor attached to the field's document, before
			// the base release runs.
			nameTextField.getDocument().removeDocumentListener(this);
			super.releaseResources();
		}

		public void changedUpdate(DocumentEvent e) {
			// Every insert, remove or attribute change in the name field sets the page's modified
			// flag.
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
	  COLUMNS PAGE
	  =================================================================*/

	class IndexPropColumnsPage extends SQLAnyBasePropertiesPageController
		implements ListSelectionListener, ActionListener {

		IndexPropColumnsPage(SCDialogSupport dialogSupport) {
			super(dialogSupport, Support.getString("TABP_COLUMNS"));
			// Type 20 selects a two-column table that pairs each foreign column with its primary
			// column. Every other type shows the column name and its order.
			boolean isForeignKey = _index.getIndexType() == 20;

			columnsTable = new SQLAnyTable(isForeignKey
				? new SQLAnyTableColumnInfo[] {
					new SQLAnyTableColumnInfo(Support.getString("TBLH_FOREIGN_COLUMN"), Support.getString("TBLH_FOREIGN_COLUMN_TTIP")),
					new SQLAnyTableColumnInfo(Support.getString("TBLH_PRIMARY_COLUMN"), Support.getString("TBLH_PRIMARY_COLUMN_TTIP")) }
				: new SQLAnyTableColumnInfo[] {
					new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
					new SQLAnyTableColumnInfo(Support.getString("TBLH_ORDER"), Support.getString("TBLH_ORDER_TTIP")) });
			columnsTable.getScrollPane().setPreferredSize(new Dimension(350, 100));

			// The caption key is type-specific; for example, type 30 gives
			// "UNIQUE_PROP_SNCM_COLUMNS".
			SybLabel columnsListLabel = new SybLabel(Support.getString(_getKey(_index.getIndexType(), "_PROP_SNCM_COLUMNS")));
			columnsListLabel.setLabelFor(columnsTable);
			detailsButton = new SybButton(Support.getString(isForeignKey ? "FKEY_PROP_BTTN_DETAILS" : "INDEX_PROP_BTTN_DETAILS"));

			_panel.add(columnsListLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(columnsTable.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
				SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(detailsButton, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);

			try {
				// Each row's first cell stores its IndexColumnBO as user data, which
				// _showColumnDetails reads back. The second cell holds the primary column name for
				// a foreign key, or the display order otherwise.
				Iterator iterator = _indexBO.getItems(2);
				while (iterator.hasNext()) {
					IndexColumnBO indexColumnBO = (IndexColumnBO) iterator.next();
					IndexColumn column = indexColumnBO.getColumn();
					columnsTable.addRow(new Object[] {
						new SQLAnyIconTextUserData(indexColumnBO.getImage(), column.getName(), indexColumnBO),
						isForeignKey ? column.getPrimaryName() : indexColumnBO.getDisplayOrder(false) });
				}
			} catch (SQLAnyException ex) {
				// If loading fails, the error is shown, the rows added before the failure stay in
				// the table, and the listeners are still attached below.
				Support.showSQLAnyException(ex);
			}

			columnsTable.addListSelectionListener(this);
			detailsButton.addActionListener(this);
		}

		public void enableComponents() {
			// The Details button is enabled only while at least one row is selected. valueChanged
			// calls this method on every selection change.
			detailsButton.setEnabled(columnsTable.getSelectedRows().length > 0);
		}

		// shows the details of the selected columns' table columns
		private void _showColumnDetails() {
			// Looks up the TableBO by the index's table name. When no table is found, the method
			// returns without opening any dialog.
			TableSetBO tableSetBO = _indexBO.getIndexSetBO().getDatabaseBO().getTableSetBO();
			try {
				TableBO tableBO = (TableBO) tableSetBO.getItem(_index.getTableName());
				if (tableBO == null) {
					return;
				}
				// Walks every row and opens one ColumnDetailsDialog for each selected row. Each
				// column is found by name among the TableBO's items, so selecting three rows opens
				// three dialogs.
				for (int i = 0, numRows = columnsTable.getRowCount(); i < numRows; i++) {
					if (columnsTable.isRowSelected(i)) {
						IndexColumnBO indexColumnBO = (IndexColumnBO) columnsTable.getUserDataAt(i, 0);
						ColumnBO columnBO = (ColumnBO) tableBO.getItem(indexColumnBO.getColumn().getName());
						ColumnDetailsDialog.showDialog(getJDialog(), columnBO);
					}
				}
			} catch (SQLAnyException ex) {
				Support.handleSQLAnyException(getJDialog(), ex, _index.getDatabase());
			}
		}

		public void releaseResources() {
			// The listeners are detached before the table is destroyed, so no selection or action
			// event reaches this page during teardown.
			columnsTable.removeListSelectionListener(this);
			detailsButton.removeActionListener(this);
			columnsTable.destroy();
			super.releaseResources();
		}

		/** implements ListSelectionListener */
		public void valueChanged(ListSelectionEvent e) {
			enableComponents();
		}

		/** implements ActionListener */
		public void actionPerformed(ActionEvent e) {
			_showColumnDetails();
		}

		SQLAnyTable columnsTable;
		SybButton detailsButton;
	}

	/*=================================================================
	  MEMBER DATA
	  =================================================================*/

	private IndexBO _indexBO;
	private Index _index;
}
