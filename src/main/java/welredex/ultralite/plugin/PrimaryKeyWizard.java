/*
 * Runs a modal two-page wizard that builds or edits a table's primary key and applies it to the
 * table. `showDialog` either opens this wizard or hands off to the table editor's own wizard. The
 * constructor prepares a working `Index`, which both inner pages share and fill in: the columns
 * page sets its columns and the second page sets its max hash size. The outer `deploy` then gives
 * that index to the table, changing a loaded table at once after any confirmation, or only storing
 * the index on an unloaded one.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybLabel;
import com.sybase.util.SybOptionPane;

import welredex.ultralite.Database;
import welredex.ultralite.Index;
import welredex.ultralite.IndexColumn;
import welredex.ultralite.Table;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * Dialog controller that owns the shared `_index` and the table and database objects that both
 * inner pages read.
 */
class PrimaryKeyWizard		
		extends SQLAnyBaseWizardDialogController {

	//	 ===============================================================
	private static final Icon ICON_PKEY_WIZ
			= SQLAnyImageLoader.getImageIcon(
				"pkeywiz",			// NOTRANS
				1005);

	//	 ===============================================================
	private TableBO _tableBO;
	private DatabaseBO _databaseBO;
	private Database _database;
	private Table _table;
	/**
	 * Working index edited by both pages and handed to the table by `deploy`; it is either the
	 * table's key as returned by `duplicate()` or a newly built index.
	 */
	private Index _index;

	//	 ===============================================================
	static boolean
	showDialog(Window p_parent, TableBO p_tableBO) {

		final ULTableEditor tableEditorPanel = p_tableBO.getTableEditorPanel()
				.getTableEditor();

		// This dialog opens directly only when the table is loaded and its editor has no unsaved
		// changes; every other case goes through the editor's own primary key wizard.
		if(p_tableBO.getTable().isLoaded()
				&& !tableEditorPanel.isModified()) {
			return showDialog(p_parent, p_tableBO, false);
		}

		return tableEditorPanel.invokePrimaryKeyWizard(p_parent);
	}

	//	 ===============================================================
	static boolean
	showDialog(Window p_parent, TableBO p_tableBO, boolean p_addCheck) {
		try {
			// Stops before any dialog is built, with an error message, when `hasColumnForKey`
			// reports no usable column.
			if(!ULIndexEditor.hasColumnForKey(p_tableBO)) {

				Support.showError(
						p_parent,
						Support.getString("PKEY_ERRM_NO_APPROPRIATE_COLUMN"));	// NOTRANS
				return false;
			}
		} catch(SQLAnyException ex) {
			Support.handleSQLAnyException(
					p_parent,
					ex,
					p_tableBO.getTable().getDatabase());
			return false;
		}

		SCDialogSupport dialogSupport;

		try {
			// The constructor can throw `SQLAnyException`, for example when a loaded table's key
			// cannot be read; the error is then reported and no dialog is shown.
			dialogSupport
					= Support
					.createDialogSupport(p_parent);
			dialogSupport
					.setDialogController(
						new PrimaryKeyWizard(
								dialogSupport,
								p_tableBO));

		} catch(SQLAnyException ex) {
			Support.handleSQLAnyException(
					p_parent,
					ex,
					p_tableBO.getTable().getDatabase());
			return false;
		}

		dialogSupport
				.setTitle(Support.getString("PKEY_WIZ_WINT"));	// NOTRANS
		dialogSupport
				.setResizable(true);
		dialogSupport
				.setStandardButtons(true);
		dialogSupport
				.setHelpButton(false);
		dialogSupport
				.setModal(true);
		return dialogSupport.render();
	}

	//	 ===============================================================
	private PrimaryKeyWizard(SCDialogSupport p_dialogSupport,
			TableBO p_tableBO)
			throws SQLAnyException {

		// Two page slots, filled at the end of the constructor in page order: columns first, then
		// max hash size.
		super(p_dialogSupport,
				new SCPageController[2]);

		_tableBO = p_tableBO;
		_table = _tableBO.getTable();
		_databaseBO = _tableBO.getDatabaseBO();
		_database = _databaseBO.getDatabase();

		// Look for an existing primary key or create one.

		try {
			// A loaded key is replaced by its `duplicate()` result, so the pages edit that object
			// rather than the one `getPrimaryKey` returned.
			_index = _table.getPrimaryKey(true);
			if(_index.isLoaded()) {
				_index = _index.duplicate();
			}

		} catch(SQLException ex) {
			// On a loaded table the failure is rethrown; on an unloaded one it is dropped,
			// `_index` stays null and the new-index branch below runs.
			if(_table.isLoaded()) {
				throw new SQLAnyException(
						Support.getString("PKEY_ERRM_NO_PRIMARY_KEY"),	// NOTRANS
						ex);
			}
		}

		// A new key is named "primary", tied to this table by name and given index type 10.
		if(_index == null) {
			_index = new Index(_database);
			_index.setName("primary");						// NOTRANS
			_index.setTableName(_table.getName());
			_index.setIndexType((byte) 10);
		}

		// The pages are inner classes that read these fields, and the hash page calls
		// `_index.getMaxHashSize()` in its constructor, so `_index` must be set before the pages
		// are built.
		_pageControllers[0]
				= new PrimaryKeyWizColumnsPage(p_dialogSupport);
		_pageControllers[1]
				= new UniqueConstraintWizMaxHashSizePage(
						p_dialogSupport);
	}

	//	 ===============================================================
	public boolean
	deploy() {
		// A loaded table is changed in the database now; an unloaded one only receives the index
		// further down.
		if(_table.isLoaded()) {
			try {
				// Result set panel queries are closed for the change and reopened in the finally
				// block on every exit, including the early returns.
				Support.closeResultSetPanelQueries();

				_table.beginModify();
				_table.setPrimaryKey(_index);
				// If setting the key made no difference, the method succeeds without calling
				// `doModify`.
				if(!_table.isPrimaryKeyModified()) {
					return true;
				}

				// Warn the user if this will cause the table data to be deleted.
				if(!_table.isEmpty()) {

					// Only an explicit YES goes on; any other answer returns false and leaves the
					// table unmodified.
					if(SybOptionPane.showConfirmDialog(
							getJDialog(),
							Support.getString(
									"PKEY_DROP_DATA_CONFIRM"),	// NOTRANS
							Support.getString(
									"PKEY_CHANGE_TITLE"),		// NOTRANS
							JOptionPane.YES_NO_OPTION)
							!= JOptionPane.YES_OPTION) {
						return false;
					}
					// The confirmed non-empty path uses `doModify(true)`, while the empty-table
					// path uses the no-argument form.
					_table.doModify(true);

				} else {
					_table.doModify();
				}

				// Both the database's index set and the table are refreshed after a successful
				// change.
				_databaseBO.getIndexSetBO().refresh();
				_tableBO.refresh();

				return true;

			} catch(SQLException ex) {
				// The exception is shown with a "change primary key failed" message and false is
				// returned.
				Support.showSQLException(
						getJDialog(),
						ex,
						Support.getString(
								"TABLE_ERRM_CHANGE_PKEY_FAILED"));	// NOTRANS
				return false;

			} finally {
				Support.openResultSetPanelQueries();
			}
		}

		_table.setPrimaryKey(_index);
		return true;
	}

	//	 ===============================================================
	public void
	releaseResources() {
		// References are dropped before the base class releases its own resources.
		_tableBO = null;
		_table = null;
		_databaseBO = null;
		_database = null;
		_index = null;
		super.releaseResources();
	}

	//	 ===============================================================
	//	 ===============================================================
	//	 ===============================================================
	class PrimaryKeyWizColumnsPage
			extends SQLAnyBaseWizardPageController
			implements ULIndexChangeListener {

		// =============================================================
		private int _selectedColumnsCount = 0;
		/**
		 * Index editor whose `selectedColumnsList` holds the chosen key columns; `deploy` reads
		 * its rows.
		 */
		ULIndexEditor editor;

		// =============================================================
		PrimaryKeyWizColumnsPage(SCDialogSupport p_dialogSupport)
				throws SQLAnyException {

			super(
					p_dialogSupport,
					ICON_PKEY_WIZ,
					Support.getString(
							"PKEY_WIZ_TITLE_COLUMNS"),			// NOTRANS
					Support.getString(
							"PKEY_WIZ_DESCR_COLUMNS"),			// NOTRANS
					16777312);

			final SybLabel label = new SybLabel(
					Support.getString(
							"PKEY_WIZ_QUEM_COLUMNS"));	// NOTRANS
			editor = new ULIndexEditor();
			editor.setPreferredSize(new Dimension(500, 200));

			_panel.add(
					label,
					1, 0, 1, 1,
					0,
					0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS,
					0,
					0);
			_panel.add(
					editor,
					1, 1, 1, 1,
					1.0,
					1.0,
					GridBagConstraints.WEST,
					GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS_NONE,
					0,
					0);
			// Called last, after both components are laid out on the panel.
			_init();
		}

		//	 ===================================================================
		private void
		_init() throws SQLAnyException {

			editor.initialize(
					_databaseBO,
					3);

			// The page listens to the editor so `valueChanged` can track the selection count;
			// `releaseResources` removes the listener.
			editor.addIndexChangeListener(this);
		}

		//	 ==============================================================
		public void
		refresh() {
			try {
				// Each refresh points the editor at the current dialog and reloads it for this
				// table; errors are shown rather than thrown.
				editor.setParentDialog(getJDialog());
				editor.refresh(_tableBO);

			} catch(SQLAnyException ex) {
				Support.showSQLAnyException(getJDialog(), ex);
			}
		}

		//	 ==============================================================
		public void
		enableComponents() {
			// The count starts at 0, so the proceed buttons stay disabled until a change event
			// reports at least one selected column.
			setProceedButtonsEnabled(_selectedColumnsCount > 0);
			editor.enableComponents();
		}

		//	 ==============================================================
		public boolean
		deploy() {
			// Each row of the selected list becomes an `IndexColumn` in list order. For example,
			// "id" with the ascending icon and "name" with another icon become sequence 0
			// ascending and sequence 1 not ascending.
			final int colCount = editor.selectedColumnsList
					.getItemCount();

			final ArrayList indexColumns = new ArrayList(colCount);

			for(int row = 0; row < colCount; row++) {
				SQLAnyIconTextData data = (SQLAnyIconTextData) editor.
						selectedColumnsList.getValueAt(row);

				IndexColumn column = new IndexColumn(_database, _index);
				column.setName(data.text);
				column.setSequence((short) row);
				// Direction is decided by comparing the row's icon with `ICON_ASCENDING` by
				// reference.
				column.setAscending(data.icon == Constants.ICON_ASCENDING);

				indexColumns.add(column);
			}

			// The built list replaces the index's columns as a whole.
			_index.setColumns(indexColumns);

			return true;
		}

		//	 ==============================================================
		public void
		releaseResources() {
			editor.removeIndexChangeListener(this);
			super.releaseResources();
		}

		//	 ==============================================================
		public void
		valueChanged(ULIndexChangeEvent p_evt) {
			// The count comes from the event, and the buttons are updated at once so the user
			// cannot proceed with zero columns.
			_selectedColumnsCount = p_evt._selectedColumnsCount;
			setProceedButtonsEnabled(_selectedColumnsCount > 0);
		}
	}

	//	 ===============================================================
	//	 ===============================================================
	//	 ===============================================================
	class UniqueConstraintWizMaxHashSizePage
			extends SQLAnyBaseWizardPageController {

		// =============================================================
		SQLAnyIntegerSpinner maxHashSizeSpinner;

		// =============================================================
		UniqueConstraintWizMaxHashSizePage(SCDialogSupport p_dialogSupport)
				throws SQLAnyException {

			super(
					p_dialogSupport,
					ICON_PKEY_WIZ,
					Support.getString(
						"PKEY_WIZ_TITLE_MAX_HASH_SIZE"),		// NOTRANS
					Support.getString(
						"PKEY_WIZ_DESCR_MAX_HASH_SIZE"),		// NOTRANS
					16777280);

			// The spinner starts at the index's current max hash size and allows values from 0 to
			// 32.
			maxHashSizeSpinner
					= new SQLAnyIntegerSpinner(
						_index.getMaxHashSize(), 0, 32);

			final SybLabel label = new SybLabel(
					Support.getString(
							"PKEY_WIZ_LBCM_MAX_HASH_SIZE"));// NOTRANS
			label.setLabelFor(maxHashSizeSpinner);

			_panel.add(
					label,
					0, 0, 1, 1,
					0,
					0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_LAST,
					0,
					0);

			_panel.add(maxHashSizeSpinner,
					1, 0, 1, 1,
					0,
					0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_LAST,
					0,
					0);

			// Glue with full weight fills row 1, pushing the finish label in row 2 to the bottom
			// of the page.
			_panel.add(
					Box.createGlue(),
					0, 1, 0, 1,
					1.0,
					1.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS_NONE);

			final SybLabel finishLabel = new SybLabel(
					Support.getString(
							"PKEY_WIZ_SENT_FINISH"));	// NOTRANS
			_panel.add(
					finishLabel,
					0, 2, 1, 1,
					0,
					0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_LAST,
					0,
					0);
		}

		//	 ==============================================================
		public void
		refresh() {
		}

		//	 ==============================================================
		public void
		enableComponents() {
			// Every value the spinner allows is accepted, so finishing is never blocked on this
			// page.
			setProceedButtonsEnabled(true); // we always can finish
		}

		//	 ==============================================================
		public boolean
		deploy() {

			final int num = maxHashSizeSpinner.getIntValue();
			// The spinner value is written into the shared index that the outer `deploy` hands to
			// the table.
			_index.setMaxHashSize(num);

			return true;
		}

		//	 ==============================================================
		public void
		releaseResources() {
			super.releaseResources();
		}
	}
}
