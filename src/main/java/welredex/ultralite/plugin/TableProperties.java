/*
 * Runs the modal Properties dialog for a table, with a General page for name and sync type and a
 * Columns page listing the table's columns. showDialog builds the controller, whose constructor
 * creates both pages and calls beginModify on the table, and cancel ends that edit with
 * cancelModify. On OK the General page's deploy copies the edited name and sync type into the
 * table and caches the old name. The dialog's deploy then applies the change with doModify, asks
 * before a change that would drop data, and refreshes the affected nodes. The pages share the
 * outer controller's table, business objects and cached name.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.util.SybOptionPane;

import welredex.ultralite.Column;
import welredex.ultralite.Table;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.Iterator;

import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * _nameCache is written only by the General page's deploy and read by the outer deploy to restore
 * the name when the change is not applied.
 */
class TableProperties extends SQLAnyBasePropertiesDialogController {
	private TableBO _tableBO;
	private Table _table;
	private DatabaseBO _databaseBO;
	private TableSetBO _tableSetBO;
	private TablePropColumnsPage _columnsPage;
	private String _nameCache;
	
	static boolean showDialog(Window parent, TableBO tableBO) {
		SCDialogSupport	dialogSupport;
		Table table;
		String key;
		int numTabs;
		
		dialogSupport = Support.createDialogSupport(parent);
		table = tableBO.getTable();
		key = "TABLE_PROP_WINT_TABLE";
		// Must match the number of pages the constructor fills, because the array is sized from it
		// and filled by index; a smaller value would throw ArrayIndexOutOfBoundsException.
		numTabs = 2;

		try {
			dialogSupport.setDialogController(new TableProperties(dialogSupport, tableBO, numTabs));
		} catch (SQLAnyException ex) {
			// If the controller cannot be built, the error is reported against the table's
			// database and no dialog is shown, so the caller gets false.
			Support.handleSQLAnyException(parent, ex, table.getDatabase());
			return false;
		}
		
		dialogSupport.setTitle(MessageText.format(Support.getString(key), new Object[] { tableBO.getDisplayName() }));
		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(true);
		dialogSupport.setModal(true);
		
		// Returns whatever render reports for the modal dialog.
		return dialogSupport.render();		
	}

	TableProperties(SCDialogSupport dialogSupport, TableBO tableBO, int numPages) throws SQLAnyException {
		super(dialogSupport, new SCPageController[numPages]);
		int	i;
		
		i = 0;
		_tableBO = tableBO;
		_table = tableBO.getTable();
		_databaseBO = tableBO.getTableSetBO().getDatabaseBO();
		_tableSetBO = _tableBO.getTableSetBO();
		
		// i advances 0 then 1, so General is the first page and Columns the second; the columns
		// page is also kept in a field so other code can call its _refreshColumns.
		_pageControllers[i++] = new TablePropGeneralPage(dialogSupport, new TablePropGeneralPageGO());
		_pageControllers[i++] = _columnsPage = new TablePropColumnsPage(dialogSupport, new TablePropColumnsPageGO());
		
		// Puts the table into edit mode for the life of the dialog; exit paths end it through
		// doModify or cancelModify.
		_table.beginModify();
	}
	
	/**
	 * Called after a successful modify so the table node and its database's publication and index
	 * sets reflect the change.
	 */
	public void runRefreshCmds() {
		_tableBO.refresh();
		_databaseBO.getPublicationSetBO().refresh();
		_databaseBO.getIndexSetBO().refresh();
	}
	
	public boolean deploy() {
		try {
			// Result set panel queries are closed before altering the table and reopened in
			// finally, so they come back even when doModify throws.
			Support.closeResultSetPanelQueries();
			
			// When doModify returns false and the table has rows, the user is asked whether to
			// retry with doModify(true), which the prompt text ties to dropping data; with an
			// empty table the name is reverted and an error shown.
			if (_table.doModify()) {
				runRefreshCmds();
			} else {
				if (!_table.isTableEmpty("")) {
					int answer;
					
					answer = SybOptionPane.showConfirmDialog(getJDialog(), Support.getString("PKEY_DROP_DATA_CONFIRM"), Support.getString("PKEY_CHANGE_TITLE"), JOptionPane.YES_NO_OPTION);
					if (answer == JOptionPane.YES_OPTION) {
						if (!_table.doModify(true)) {
							Support.showError(getJDialog(), Support.getString("TABLE_ERRM_RENAME_FAILED"));
						} else {
							runRefreshCmds();
						}
					} else if (answer == JOptionPane.NO_OPTION) {
						/* revert back to the original name */
						_table.setName(_nameCache);
					}
				} else {
					_table.setName(_nameCache);
					Support.showError(getJDialog(), Support.getString("TABLE_ERRM_RENAME_FAILED"));
				}
			}
			
			// Modification flags are cleared on every path that reaches here, including a declined
			// prompt, and the column list is then reloaded from the table.
			clearModified();
			
			_columnsPage._refreshColumns();
		} catch (SQLException ex) {
			Support.showSQLException(getJDialog(), ex, Support.getString("TABLE_ERRM_MODIFY_FAILED"));
			// A SQLException reports the modify failure and returns false, skipping clearModified.
			return false;
		} finally {
			Support.openResultSetPanelQueries();
		}
		
		return true;
	}

	public boolean cancel() {
		// Ends the edit begun in the constructor without applying changes.
		_table.cancelModify();
		return true;
	}

	/**
	 * Drops the references to the table objects before the base class releases the pages.
	 */
	public void releaseResources() {
		_tableBO = null;
		_table = null;
		_databaseBO = null;
		_columnsPage = null;
		super.releaseResources();
	}

	class TablePropGeneralPage extends SQLAnyBasePropertiesPageController
		implements DocumentListener, ActionListener, ItemListener {

		private TablePropGeneralPageGO _go;

		TablePropGeneralPage(SCDialogSupport dialogSupport, TablePropGeneralPageGO go) {
			super(dialogSupport, go, Support.getString("TABP_GENERAL"));

			_go = go;
			_init();
		}
		
		/**
		 * Populates the widgets from the table first and only then adds listeners, so the setText
		 * and setSelected calls here do not mark the page modified.
		 */
		private void _init() {
			_go.tableIconLabel.setIcon(_tableBO.getLargeImage());
			_go.tableNameTextField.setText(_table.getName());
			_go.typeLabel.setText(_tableBO.getDisplayTableType(true));
			
			switch (_table.getSyncType()) {
			case NORMAL:
				_go.normalSync.setSelected(true);
				break;
			case ALWAYS:
				_go.alwaysSync.setSelected(true);
				break;
			case DOWNLOAD_ONLY:
				_go.downloadOnlySync.setSelected(true);
				break;
			case NEVER:
				_go.neverSync.setSelected(true);
				break;
			// Any sync type outside the four handled values is treated as a programming error.
			default:
				throw new AssertionError("Unexpected sync type: " + _table.getSyncType());
			}
			
			_refreshPrimaryKey();
			
			_go.tableNameTextField.getDocument().addDocumentListener(this);
			_go.setPrimaryKeyNowButton.addActionListener(this);
			_go.normalSync.addItemListener(this);
			_go.alwaysSync.addItemListener(this);
			_go.downloadOnlySync.addItemListener(this);
			_go.neverSync.addItemListener(this);
		}
		
		private void _refreshPrimaryKey() {
			_go.pkeyColumnsLabel.setText(_table.getDisplayPrimaryKeyColumnList());
		}

		public void enableComponents() {
			_go.tableNameTextField.setEnabled(true);
		}
		
		private void _showSetPrimaryKeyDialog() {
			// The table's pending edit is cancelled while the wizard runs, and a new one is begun
			// afterwards whether or not the wizard succeeded.
			_table.cancelModify();
			
			// Only a successful wizard refreshes the key text and the Columns page list.
			if (PrimaryKeyWizard.showDialog(getJDialog(), _tableBO)) {
				_refreshPrimaryKey();
				_columnsPage._refreshColumns();
				enableComponents();
			}
			
			_table.beginModify();
		}
		
		/** implements SCPageController */
		public boolean verify() {
			String text;
			
			// A name that is empty after trimming blocks OK and returns focus to the field.
			text = _go.tableNameTextField.getText().trim();
			if (text.length() == 0) {
				Support.showError(getJDialog(), Support.getString("TABLE_ERRM_TABLE_NAME_EMPTY"));
				_go.tableNameTextField.requestFocusInWindow();
				return false;
			}
			
			return true;
		}
		
		/** implements SCPageController */
		public boolean deploy() {
			// The current name is saved before it is overwritten so the outer deploy can restore
			// it.
			_nameCache = _table.getName();
			_table.setName(_go.tableNameTextField.getText().trim());
			
			// The buttons are checked in this order with NORMAL as the fallback, so NORMAL is also
			// used if no button is selected.
			if (_go.neverSync.isSelected()) {
				_table.setSyncType(Table.SyncType.NEVER);
			} else if (_go.downloadOnlySync.isSelected()) {
				_table.setSyncType(Table.SyncType.DOWNLOAD_ONLY);
			} else if (_go.alwaysSync.isSelected()) {
				_table.setSyncType(Table.SyncType.ALWAYS);
			} else {
				_table.setSyncType(Table.SyncType.NORMAL);
			}
			
			return true;
		}
		
		/** implements SCPageController */
		public void onInitDialog() {			
			super.onInitDialog();
		}
		
		public void showHelp(boolean show) {
			Support.showHelpIndex("HELP_UL_TABLE_PROP_GENERAL_TABLE", _dialogSupport, show);
		}

		public void releaseResources() {
			// Listeners are detached before _go is cleared, since they are registered on its
			// widgets.
			_go.tableNameTextField.getDocument().removeDocumentListener(this);
			_go.setPrimaryKeyNowButton.removeActionListener(this);
			_go.normalSync.removeItemListener(this);
			_go.alwaysSync.removeItemListener(this);
			_go.downloadOnlySync.removeItemListener(this);
			_go.neverSync.removeItemListener(this);
			
			_go = null;
			super.releaseResources();
		}
		
		/** implements DocumentListener */
		public void changedUpdate(DocumentEvent e) {
			// Any edit to the name field, and any sync radio change, marks the page modified.
			setModified(true);
		}
		
		/** implements DocumentListener */
		public void insertUpdate(DocumentEvent e) {
			setModified(true);
		}
		
		/** implements DocumentListener */
		public void removeUpdate(DocumentEvent e) {
			setModified(true);
		}
		
		/** implements ActionListener */
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == _go.setPrimaryKeyNowButton) {
				_showSetPrimaryKeyDialog();
			}
		}
		
		/** implements ItemListener */
		public void itemStateChanged(ItemEvent e) {
			setModified(true);
		}
	}
	
	class TablePropColumnsPage extends SQLAnyBasePropertiesPageController
		implements ListSelectionListener, MouseListener, ActionListener {
		
		private TablePropColumnsPageGO _go;
		
		TablePropColumnsPage(SCDialogSupport dialogSupport, TablePropColumnsPageGO go) {
			super(dialogSupport, go, Support.getString("TABP_COLUMNS"));
			
			_go = go;
			_init();
		}

		private void _init() {
			_refreshColumns();
			_go.columnsTable.addListSelectionListener(this);
			_go.columnsTable.addMouseListener(this);
			_go.detailsButton.addActionListener(this);
		}
		
		/**
		 * Rebuilds the grid from scratch: clears it, then adds one row per ColumnBO returned by
		 * getItems(2), with an icon-and-name cell that carries the ColumnBO as user data and a
		 * data type cell. A SQLAnyException is shown and leaves whatever rows were already added.
		 */
		private void _refreshColumns() {
			_go.columnsTable.clear();
			
			try {
				Iterator iterator = _tableBO.getItems(2);
				while (iterator.hasNext()) {
					ColumnBO columnBO = (ColumnBO) iterator.next();
					Column column = columnBO.getColumn();
					_go.columnsTable.addRow(new Object[] { new SQLAnyIconTextUserData(columnBO.getImage(), column.getName(), columnBO), column.getDataType() });
				}				
			} catch (SQLAnyException ex) {
				Support.showSQLAnyException(ex);
			}
		}

		public void enableComponents() {
			// The Details button is enabled only while at least one row is selected.
			_go.detailsButton.setEnabled(_go.columnsTable.getSelectedRows().length > 0);
		}
		
		private void _showColumnDetails() {
			int numRows = _go.columnsTable.getRowCount();
			ColumnBO columnBO;
			
			// Every selected row opens its own details dialog in turn, using the ColumnBO from
			// column 0's user data; with rows 1 and 3 selected, two dialogs open one after the
			// other.
			for (int i = 0; i < numRows; i++) {
				if (_go.columnsTable.isRowSelected(i)) {
					columnBO = (ColumnBO) _go.columnsTable.getUserDataAt(i, 0);
					ColumnDetailsDialog.showDialog(getJDialog(), columnBO);
				}
			}
		}
		
		public void showHelp(boolean show) {
			Support.showHelpIndex("HELP_UL_TABLE_PROP_COLUMNS_TABLE", _dialogSupport, show);
		}

		/** implements SCPageController */
		public void releaseResources() {
			_go.columnsTable.removeListSelectionListener(this);
			_go.columnsTable.removeMouseListener(this);
			_go.detailsButton.removeActionListener(this);
			// The grid is destroyed after its listeners are removed and before _go is cleared.
			_go.columnsTable.destroy();
			
			_go = null;
			super.releaseResources();
		}

		/** implements ListSelectionListener */
		public void valueChanged(ListSelectionEvent e) {
			enableComponents();
		}

		/** implements MouseListener */
		public void mouseClicked(MouseEvent e) {
			// A click count above 1, such as a double-click, opens details for the selected rows.
			if (e.getClickCount() > 1) {
				_showColumnDetails();
			}
		}
		
		/** implements MouseListener */
		public void mouseEntered(MouseEvent e) {
			/* unused */
		}

		/** implements MouseListener */
		public void mouseExited(MouseEvent e) {
			/* unused */
		}

		/** implements MouseListener */
		public void mousePressed(MouseEvent e) {
			/* unused */
		}

		/** implements MouseListener */
		public void mouseReleased(MouseEvent e) {
			/* unused */
		}

		/** implements ActionListener */
		public void actionPerformed(ActionEvent e) {
			// The Details button is the only action source registered with this listener.
			_showColumnDetails();
		}
	}
}
