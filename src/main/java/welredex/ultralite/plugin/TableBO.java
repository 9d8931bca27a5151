/*
 * Represents one table as a container node in the viewer, whose children are ColumnBOs loaded on
 * the first open() or populate(). It creates its details tabs, menus, toolbar buttons and task
 * lists on first request, and the cached objects live in fields until releaseResources() frees
 * them. onCommand() turns menu, toolbar and task ids into wizards, dialogs, tab switches or
 * column-editor actions; ids it does not handle go to the provider. Deletion and index changes
 * keep the database's index and publication folders and this table's index lists up to date.
 */
package welredex.ultralite.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.ImageUtils;

import welredex.ultralite.Column;
import welredex.ultralite.Index;
import welredex.ultralite.Table;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

// Business object for a table; its children are the ColumnBOs, its details
// panels the column editor, the constraint and index lists and the data.
class TableBO extends SQLAnyBaseContainer {
	// command ids are TableEditorPanel's; task ids follow them
	static final int ADD_INDEX = 3013;
	static final int EXAMINE_DATA = 3014;
	static final int WORK_WITH_ANOTHER_TABLE = 3015;
	static final int WORK_WITH_DB = 3016;
	static final int HELP_ON_TABLES = 3017;

	/**
	 * Only ColumnBO items on the clipboard enable Paste for a table.
	 */
	static final String[] PASTABLE_CLASS_NAMES = {
		"welredex.ultralite.plugin.ColumnBO"};

	/**
	 * Loaded once for the class and shared by all tables.
	 */
	static final ImageIcon ICON_TABLE_L = SQLAnyImageLoader.getImageIcon("table", Constants.LARGE);

	/**
	 * Position of the connected-databases list in _taskLists; it is also passed to the provider so
	 * that it can resolve the commands of that list.
	 */
	private static final int DB_LIST = 1;

	private TableSetBO _tableSetBO;
	private Table _table;
	private TableEditorPanel _tableEditorPanel;
	private ULResultSetPanel _resultSetPanel;
	private IndexSubSetBO _constraintSetBO;
	private IndexSubSetBO _referencingSetBO;
	private IndexSubSetBO _indexSubSetBO;
	/**
	 * Built on the first getSCTaskLists() call; afterwards only the database list inside it is
	 * replaced.
	 */
	private DefaultSCTaskList[] _taskLists = null;
	/**
	 * Kept so that its enabled state can be recomputed each time the cached context menu is
	 * requested.
	 */
	private SQLAnyMenuItem _pasteMenuItem;

	TableBO(TableSetBO tableSetBO, Table table) {
		// The super constructor gets the name the table had at creation; getDisplayName() reads
		// the current name from _table instead.
		super(table.getName(), false, tableSetBO, new ULScriptable(table));
		_tableSetBO = tableSetBO;
		_table = table;
	}

	// ---------------------------------------------------------------------

	Table getTable() {
		return _table;
	}

	TableSetBO getTableSetBO() {
		return _tableSetBO;
	}

	DatabaseBO getDatabaseBO() {
		return _tableSetBO.getDatabaseBO();
	}

	// the database's index folder
	IndexSetBO getIndexSetBO() {
		return getDatabaseBO().getIndexSetBO();
	}

	/**
	 * Created on first use; getDetailsPanels() also obtains the constraints list through this
	 * method, so the constraints tab and other callers share one instance.
	 */
	IndexSubSetBO getConstraintSetBO() {
		if (_constraintSetBO == null) {
			_constraintSetBO = new IndexSubSetBO(this, IndexSubSetBO.TABLE_CONSTRAINTS);
		}
		return _constraintSetBO;
	}

	// Brings the shown constraint and index lists up to date after index was
	// created or deleted.
	void synchronizeIndexSubSets(Index index, boolean removed) {
		for (IndexSubSetBO subSetBO : new IndexSubSetBO[] {
				_constraintSetBO, _referencingSetBO, _indexSubSetBO}) {
			if (subSetBO == null || !subSetBO.isOpened()) {
				continue;
			}
			if (!removed) {
				subSetBO.refresh();
				continue;
			}
			IndexSubBO indexSubBO = subSetBO.findIndexSubBO(index.getTableId(), index.getIndexId());
			if (indexSubBO != null) {
				indexSubBO.remove();
			}
		}
	}

	TableEditorPanel getTableEditorPanel() {
		if (_tableEditorPanel == null) {
			_tableEditorPanel = new TableEditorPanel(this);
		}
		return _tableEditorPanel;
	}

	String getDisplayTableType(boolean isLabel) {
		// The same type is rendered with one resource for a label and another for a table column.
		return Support.getString(isLabel ? "LABL_TABLE" : "TBLC_TABLE");
	}

	String getDisplaySyncType() {
		switch (_table.getSyncType()) {
		case ALWAYS:
			return Support.getString("TBLC_SYNC_TYPE_ALL_SYNC");
		case DOWNLOAD_ONLY:
			return Support.getString("TBLC_SYNC_TYPE_DOWNLOAD_ONLY");
		case NEVER:
			return Support.getString("TBLC_SYNC_TYPE_NO_SYNC");
		// Any sync type not named above, including the normal one, is shown as normal.
		default:
			return Support.getString("TBLC_SYNC_TYPE_NORMAL");
		}
	}

	// Fills the columns from the table editor's (unsaved) rows, so that the
	// primary key wizard can list them.
	void populateTemp(ULTableEditorTableModel model) throws SQLAnyException {
		clearItems();
		for (Column column : model.getDataVector()) {
			if (!column.isMarkedForDeletion()) {
				addItem(new ColumnBO(this, column));
			}
		}
		setOpened(true);
	}

	// ---------------------------------------------------------------------

	public boolean open() {
		if (isOpened()) {
			return true;
		}

		try {
			populate();
		} catch (SQLAnyException e) {
			Support.handleSQLAnyException(e, _table.getDatabase());
			return false;
		}
		return true;
	}

	/**
	 * A null column list leaves the node empty yet opened; a database error is rethrown as an
	 * SQLAnyException with a "load failed" message.
	 */
	public void populate() throws SQLAnyException {
		if (isOpened()) {
			return;
		}

		clearItems();

		try {
			ArrayList<Column> columns = _table.getColumns(false);
			if (columns != null) {
				for (Column column : columns) {
					addItem(new ColumnBO(this, column));
				}
			}
		} catch (SQLException e) {
			throw new SQLAnyException(Support.getString(
				"COLUMN_ERRM_LOAD_SET_FAILED"), e);
		}

		setOpened(true);
	}

	public SCProfile getSCProfile() {
		return Support.getProfile();
	}

	/**
	 * The selection holds TableBOs. A table that was never saved only loses its node. For a saved
	 * one, the table is deleted first, then its data tab's query is destroyed, then it is removed
	 * from every table list. The first SQLException ends the loop and earlier deletions stay done;
	 * queries are reopened in every case.
	 */
	public void deleteItems(JFrame frame, ArrayList items, boolean confirm) {
		if (confirm && !DeleteObjectsDialog.showDialog(frame, items)) {
			return;
		}

		try {
			Support.closeResultSetPanelQueries();
			for (int i = 0, size = items.size(); i < size; i++) {
				TableBO tableBO = (TableBO) items.get(i);
				Table table = tableBO.getTable();
				if (!table.isLoaded()) {
					tableBO.remove();
					continue;
				}
				table.delete();
				tableBO._destroyResultSetPanel();
				_tableSetBO.removeFromAll(table);
			}
		} catch (SQLException e) {
			Support.handleSQLException(frame, e, _table.getDatabase(),
				Support.getString("TABLE_ERRM_DELETE_FAILED"));
		} finally {
			Support.openResultSetPanelQueries();
		}

		// indexes and articles of the deleted tables are gone as well
		getIndexSetBO().refresh();
		getDatabaseBO().getPublicationSetBO().refresh();
	}

	// ---------------------------------------------------------------------

	public SCMenu getCreationMenu() {
		// Built once and cached in the inherited field.
		if (_creationMenu != null) {
			return _creationMenu;
		}
		_creationMenu = new SQLAnyMenu();
		_creationMenu.addItem(new SQLAnyMenuItem(
			TableEditorPanel.NEW_COLUMN, Constants.ICON_COLUMN,
			Support.getString("COLUMN_TABP_CREA_MENE_COLUMN"),
			Support.getString("CREA_MHNT_NEW_COLUMN")));
		_creationMenu.addItem(new SQLAnyMenuItem());
		_creationMenu.addItem(new SQLAnyMenuItem(
			TableEditorPanel.NEW_TABLE, Constants.ICON_NEW_TABLE,
			Support.getString("COLUMN_TABP_CREA_MENE_TABLE"),
			Support.getString("CREA_MHNT_NEW_TABLE")));
		return _creationMenu;
	}

	public SCToolBarButton[] getCreationToolBarButtons() {
		if (_creationToolBar != null) {
			return _creationToolBar;
		}
		// Built once; the null entry sits between the two buttons.
		_creationToolBar = new SQLAnyToolBarButton[] {
			new SQLAnyToolBarButton(
				TableEditorPanel.NEW_TABLE, Constants.ICON_NEW_TABLE,
				Support.getString("CREA_TTIP_NEW_TABLE")),
			null,
			new SQLAnyToolBarButton(
				TableEditorPanel.NEW_COLUMN, Constants.ICON_COLUMN,
				Support.getString("CREA_TTIP_NEW_COLUMN"))
		};
		return _creationToolBar;
	}

	public SCToolBarButton[] getContextToolBarButtons() {
		// Unlike the creation toolbar, this single Save button is created again on each call.
		return new SQLAnyToolBarButton[] {
			new SQLAnyToolBarButton(
				TableEditorPanel.SAVE, Support.ICON_SAVE_TO_DB,
				Support.getString("TABLEEDIT_CTXT_TTIP_SAVE_TABLE"))
		};
	}

	/**
	 * The tab array is cached after the first call, so a table that is saved later keeps the tabs
	 * chosen at that time while the cache stays set.
	 */
	public Object[] getDetailsPanels(JFrame parent) {
		if (_detailsPanels != null) {
			return _detailsPanels;
		}

		// an unsaved table has only its columns
		if (!_table.isLoaded()) {
			_detailsPanels = new Object[] { getTableEditorPanel() };
			return _detailsPanels;
		}

		// The referencing-constraints and index lists are always created together, so a non-null
		// _referencingSetBO means _indexSubSetBO is set as well, which releaseResources() relies
		// on.
		if (_referencingSetBO == null) {
			_referencingSetBO = new IndexSubSetBO(this, IndexSubSetBO.TABLE_REFERENCING_CONSTRAINTS);
			_indexSubSetBO = new IndexSubSetBO(this, IndexSubSetBO.TABLE_INDEXES);
		}
		if (_resultSetPanel == null) {
			_resultSetPanel = new ULResultSetPanel(_table);
		}
		// The tabs are, in order: columns, constraints, referencing constraints, indexes and data.
		_detailsPanels = new Object[] {
			getTableEditorPanel(),
			_createListPanel("TABP_CONSTRAINTS", getConstraintSetBO()),
			_createListPanel("TABP_REFERENCING_CONSTRAINTS", _referencingSetBO),
			_createListPanel("TABP_INDEXES", _indexSubSetBO),
			_resultSetPanel };

		return _detailsPanels;
	}

	// ---------------------------------------------------------------------

	public SCTaskList[] getSCTaskLists() {
		DefaultSCTaskList taskListDesign = null;
		DefaultSCTaskList taskListDBs = null;
		DefaultSCTaskList taskListOther = null;
		DatabaseBO databaseBO = getDatabaseBO();

		if (_taskLists == null) {
			taskListDesign = new DefaultSCTaskList(Support.getString("TSKL_TABLE_DESIGN"),
				new SCTaskItem[] {
					new DefaultSCTaskItem(TableEditorPanel.NEW_COLUMN,
						Support.getString("TASK_ADD_COLUMN"),
						ImageUtils.addNewOverlay(Constants.ICON_COLUMN),
						null),
					new DefaultSCTaskItem(ADD_INDEX,
						Support.getString("TASK_ADD_INDEX"),
						Constants.ICON_NEW_INDEX,
						null),
					new DefaultSCTaskItem(EXAMINE_DATA,
						Support.getString("TASK_EXAMINE_EDIT_TABLE_DATA"),
						Constants.ICON_TABLE, null)}, null, true);
		}

		taskListDBs = ProviderBO.getAllConnectedDatabasesTaskList(databaseBO.getDatabase());

		if (_taskLists == null) {
			taskListOther = ProviderBO.getOtherTaskList(
				new DefaultSCTaskItem[] {
					new DefaultSCTaskItem(WORK_WITH_ANOTHER_TABLE,
						Support.getString("TASK_WORK_WITH_TABLE"),
						_tableSetBO.getImage(true), null),
					new DefaultSCTaskItem(WORK_WITH_DB,
						MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
							new Object[] {databaseBO.getDatabase().getName()}),
						databaseBO.getImage(true), null),
					new DefaultSCTaskItem(HELP_ON_TABLES,
						Support.getString("TASK_HELP_ON_TABLES"),
						SQLAnyImageLoader.getImageIcon("help16", 1006), null)
				});
		}

		if (_taskLists == null) {
			_taskLists = new DefaultSCTaskList[] {taskListDesign,
				taskListDBs,
				taskListOther};
		} else {
			// keep the expanded state of the refreshed database list
			boolean expanded = _taskLists[DB_LIST].isExpanded();
			_taskLists[DB_LIST] = taskListDBs;
			_taskLists[DB_LIST].setInitiallyExpanded(expanded);
		}

		return _taskLists;
	}

	public Icon getImage(boolean expanded) {
		return Constants.ICON_TABLE;
	}

	public Icon getLargeImage() {
		return ICON_TABLE_L;
	}

	// the table's current name (it changes when the table is renamed)
	public String getDisplayName() {
		return _table.getName();
	}

	/**
	 * Column 0 and the name column both show the name; any other column shows an empty string.
	 */
	public String getDisplayName(int col) {
		switch (col) {
		case 0:
		case TableSetBO.COL_NAME:
			return getDisplayName();
		case TableSetBO.COL_SYNC_TYPE:
			return getDisplaySyncType();
		default:
			return "";
		}
	}

	/**
	 * The menu is built once, but Paste is enabled or disabled again from the current selection on
	 * every call.
	 */
	public SCMenu getContextMenu(boolean toolbar, Enumeration selectedItems) {
		if (_contextMenu == null) {
			_contextMenu = new SQLAnyMenu();
			_contextMenu.addItem(new SQLAnyMenuItem(TableEditorPanel.VIEW_DATA_IN_ISQL,
				Support.ICON_ISQL,
				Support.getString("TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL"),
				Support.getString("MHNT_VIEW_DATA_IN_ISQL")));
			_contextMenu.addItem(new SQLAnyMenuItem());
			_contextMenu.addItem(new SQLAnyMenuItem(TableEditorPanel.SET_PKEY,
				Support.getString("TABLE_CTXT_MENE_SET_PRIMARY_KEY"),
				Support.getString("TABLE_CTXT_MHNT_SET_PRIMARY_KEY")));
			_contextMenu.addItem(new SQLAnyMenuItem());
			_contextMenu.addItem(new SQLAnyMenuItem(101, Support.ICON_CUT,
				Support.getString("TABLE_CTXT_MENU_CUT"),
				Support.getString("MHNT_CUT")));
			_contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY,
				Support.getString("TABLE_CTXT_MENU_COPY"),
				Support.getString("MHNT_COPY")));
			_contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE,
				Support.getString("TABLE_CTXT_MENU_DELETE"),
				Support.getString("MHNT_DELETE")));
			_contextMenu.addItem(new SQLAnyMenuItem());
			_pasteMenuItem = new SQLAnyMenuItem(103, Support.ICON_PASTE,
				Support.getString("TABLE_CTXT_MENU_PASTE"),
				Support.getString("MHNT_PASTE"));
			_contextMenu.addItem(_pasteMenuItem);
			_contextMenu.addItem(new SQLAnyMenuItem());
			_contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
				Support.getString("TABLE_CTXT_MENU_PROPERTIES"),
				Support.getString("MHNT_PROPERTIES")));
		}
		_pasteMenuItem.setEnabled(
			arePastable(selectedItems, PASTABLE_CLASS_NAMES));
		return _contextMenu;
	}

	public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
		return addPasteToMask(108, selectedItems, PASTABLE_CLASS_NAMES);
	}

	/**
	 * Ids 100 and 107 both open the properties dialog, while 103, 104 and 105 all paste into the
	 * column editor. EXAMINE_DATA and WORK_WITH_DB select a node and then switch to a named
	 * details tab.
	 */
	public void onCommand(JFrame parent,
		int command, Enumeration enumSelectedItems, int index) {
			switch (command) {
		case 100:
		case 107:
			TableProperties.showDialog(parent, this);
			break;

		case 101:
			cutItems(parent, enumSelectedItems);
			break;

		case 102:
			copyItems(parent, enumSelectedItems);
			break;

		case 103:
		case 104:
		case 105:
			// columns are pasted into the table's column editor
			_showColumns();
			getTableEditorPanel().getTableEditor().paste(parent);
			break;

		case 106:
			deleteItems(parent, enumSelectedItems);
			break;

		case TableEditorPanel.NEW_TABLE:
			TableWizard.showDialog(parent, _tableSetBO, false);
			break;

		case TableEditorPanel.NEW_COLUMN:
			_showColumns();
			getTableEditorPanel().getTableEditor().newColumn(parent);
			break;

		case TableEditorPanel.SAVE:
			getTableEditorPanel().getTableEditor().save(parent);
			break;

		case TableEditorPanel.VIEW_DATA_IN_ISQL:
			Support.openISQL(parent, _table.getDatabase().getConnectionInfo(),
				_table.getSelectStatement(), false, (byte) 1);
			break;

		case TableEditorPanel.SET_PKEY:
			PrimaryKeyWizard.showDialog(parent, this);
			break;

		case ADD_INDEX:
			IndexWizard.showDialog(parent, getIndexSetBO(), this, (byte) 2);
			break;

		case EXAMINE_DATA:
			select();
			Support.getViewerSupport().notifyAndSetSelectedDetailsTabByName(Support.getString("TABP_DATA"));
			break;

		case WORK_WITH_ANOTHER_TABLE:
			_tableSetBO.select();
			break;

		case WORK_WITH_DB:
			getDatabaseBO().select();
			Support.getViewerSupport().notifyAndSetSelectedDetailsTabByName(Support.getString("TABP_CONTENTS"));
			break;

		case HELP_ON_TABLES:
			Support.showHelpIndex("HELP_UL_TABLE_TASK", parent, true);
			break;

		// The task lists and DB_LIST are passed on so that the provider can find the database
		// entry behind the command.
		default:
			// remaining task items are handled by the provider
			Support.getProviderBO().onCommonTask(parent, command, index,
				_taskLists, DB_LIST);
			break;
		}
	}

	/**
	 * Copies the table and wraps the copy in a new node of the same table set; on a failure the
	 * error is shown and null is returned.
	 */
	public SCItem4 getDuplicateItem() {
		try {
			return new TableBO(_tableSetBO, _table.duplicate());
		} catch (SQLException e) {
			Support.handleSQLException(e, _table.getDatabase(),
				Support.getString("ERRM_COPY_FAILED"));
			return null;
		}
	}

	// ---------------------------------------------------------------------

	@Override
	public void releaseResources() {
		if (_tableEditorPanel != null) {
			_tableEditorPanel.releaseCachedResources();
			_tableEditorPanel = null;
		}
		_destroyResultSetPanel();
		if (_constraintSetBO != null) {
			_constraintSetBO.releaseResources();
			_constraintSetBO = null;
		}
		if (_referencingSetBO != null) {
			_referencingSetBO.releaseResources();
			_indexSubSetBO.releaseResources();
			_referencingSetBO = null;
			_indexSubSetBO = null;
		}
		_pasteMenuItem = null;
		_tableSetBO = null;
		_table = null;

		super.releaseResources();
	}

	// privates -----------------------------------------------------------

	private static SCDetailsPanel4 _createListPanel(String tabKey, IndexSubSetBO subSetBO) {
		SCDetailsPanel4 panel = Support.createDetailsListPanel(Support.getString(tabKey));
		panel.setSCDetailsContainer(subSetBO);
		return panel;
	}

	// the data tab's query must not be reopened (e.g. the table was deleted)
	private void _destroyResultSetPanel() {
		if (_resultSetPanel != null) {
			// The panel is destroyed before its reference is dropped, and the null check lets
			// releaseResources() and deleteItems() both call this.
			_resultSetPanel.destroy();
			_resultSetPanel = null;
		}
	}

	// shows this table with its column editor
	private void _showColumns() {
		select();
		Support.getViewerSupport().notifyAndSetSelectedDetailsTabByName(Support.getString("TABP_COLUMNS"));
	}
}
