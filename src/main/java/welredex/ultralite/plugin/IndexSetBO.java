/*
 * Backs the database's Indexes folder. It loads each Index from an IndexSet as an IndexBO child
 * and supplies the folder's twelve column headings, its creation menu and toolbar button, its
 * details panel and its task lists, and it dispatches the folder's commands. populate fills the
 * items and marks the folder opened; later calls return early while isOpened() is true. addToAll,
 * redisplayInAll and removeFromAll keep this folder, the index lists of the affected tables and
 * the ER diagram in step through _synchronizeTables. The menu, toolbar, details panels and fixed
 * task lists are built on first request and then cached.
 */
package welredex.ultralite.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import welredex.ultralite.Index;
import welredex.ultralite.IndexSet;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

// Business object for the database's "Indexes" folder
class IndexSetBO extends SQLAnyBaseContainer {
	/**
	 * Command ids that onCommand handles itself; any other id is passed on to the provider.
	 */
	static final int NEW_INDEX = 3001;
	static final int HELP_ON_INDEXES = 3004;
	static final int WORK_WITH_DB = 3005;

	// the context commands an index enables
	static final int[] CONTEXT_CMD_IDS = {
		IndexBO.GO_TO_TABLE,
		IndexBO.GO_TO_FOREIGN_TABLE,
		IndexBO.GO_TO_PRIMARY_TABLE};

	/**
	 * The slot in _taskLists holding the connected-databases list, which is the only list rebuilt
	 * on every getSCTaskLists call.
	 */
	private static final int DB_LIST = 1;

	private DatabaseBO _databaseBO;
	private IndexSet _indexes;
	/**
	 * Stays null until the first getSCTaskLists call, which fills all three slots.
	 */
	private DefaultSCTaskList _taskLists[] = null;

	IndexSetBO(DatabaseBO databaseBO) {
		super(Support.getString("INDEX_FOLD_FLDR_INDEXES"), true, databaseBO);
		_databaseBO = databaseBO;
		_indexes = new IndexSet(databaseBO.getDatabase());
		SQLAnyHeader[] headings = new SQLAnyHeader[] {
			Support.getHeading("TBLSH_NAME", "TBLH_NAME_TTIP", 1, 150),
			Support.getHeading("TBLSH_IDX_TABLE_NAME", "TBLH_TABLE_NAME_TTIP", 2, 100),
			Support.getHeading("TBLSH_IDX_INDEX_TYPE", "TBLH_INDEX_TYPE_TTIP", 3, 125),
			Support.getHeading("TBLSH_IDX_UNIQUE", "TBLH_UNIQUE_TTIP", 4, 50),
			Support.getHeading("TBLSH_IDX_COLUMNS", "TBLH_COLUMNS_TTIP", 5, 125),
			Support.getHeading("TBLSH_IDX_PIDX", "TBLH_PRIMARY_INDEX_TTIP", 6, 100),
			Support.getHeading("TBLSH_IDX_PTBLNAME", "TBLH_PRIMARY_TABLE_NAME_TTIP", 7, 100),
			Support.getHeading("TBLSH_IDX_PIDXTYPE", "TBLH_PRIMARY_INDEX_TYPE_TTIP", 8, 125),
			Support.getHeading("TBLSH_IDX_PCOLS", "TBLH_PRIMARY_COLUMNS_TTIP", 9, 125),
			Support.getHeading("TBLSH_IDX_NULL", "TBLH_ALLOWS_NULL_TTIP", 10, 75),
			Support.getHeading("TBLSH_IDX_CHECK", "TBLH_CHECK_ON_COMMIT_TTIP", 11, 75),
			Support.getHeading("TBLSH_IDX_HASHSIZE", "TBLH_MAX_HASH_SIZE_TTIP", 12, 75)
		};
		// Each of the twelve headings is paired with a column id from 1 to 12. Those ids match the
		// column numbers that getDisplayName receives.
		setHeadingInfo(headings,
			new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, 1);
	}

	// ---------------------------------------------------------------------

	DatabaseBO getDatabaseBO() {
		return _databaseBO;
	}

	IndexSet getIndexes() {
		return _indexes;
	}

	// Adds a created index to this folder and to the lists of its tables.
	IndexBO addToAll(Index index) {
		IndexBO indexBO = new IndexBO(this, index);
		// The new item is added to the folder only if the folder has already been loaded. The
		// tables are synchronized either way.
		if (isOpened()) {
			addItem(indexBO, true);
			setTimestamp();
		}
		_synchronizeTables(index, false);
		return indexBO;
	}

	// Shows a renamed index in this folder and in the lists of its tables.
	void redisplayInAll(IndexBO indexBO) {
		// The display name is recomputed from the Index, because this method runs after the index
		// may have been renamed.
		indexBO.setDisplayName(IndexBO.getDisplayName(indexBO.getIndex()));
		redisplayItem(indexBO);
		setTimestamp();
		_synchronizeTables(indexBO.getIndex(), false);
	}

	// Removes a deleted index from this folder and from the lists of its tables.
	void removeFromAll(Index index) {
		for (Enumeration items = getItems(); items.hasMoreElements();) {
			IndexBO indexBO = (IndexBO) items.nextElement();
			Index next = indexBO.getIndex();
			// An index is matched by its table id and index id together. Only the first match is
			// removed; if nothing matches, the folder is left as it is, but the tables are still
			// synchronized with removed set to true.
			if (next.getTableId() == index.getTableId() && next.getIndexId() == index.getIndexId()) {
				removeItem(indexBO);
				setTimestamp();
				break;
			}
		}
		_synchronizeTables(index, true);
	}

	// ---------------------------------------------------------------------

	public boolean open() {
		if (isOpened()) {
			return true;
		}

		try {
			// open does nothing once the folder is opened. A load failure is reported and open
			// returns false, leaving the folder unopened so a later open tries again.
			populate();
		} catch (SQLAnyException e) {
			Support.handleSQLAnyException(e, _indexes.getDatabase());
			return false;
		}
		return true;
	}

	public void populate() throws SQLAnyException {
		if (isOpened()) {
			return;
		}

		// Items are cleared first so that a retry after a failed load does not duplicate the items
		// added before the failure.
		clearItems();

		try {
			// Every row the IndexSet yields becomes an IndexBO. Any SQLException is rethrown as an
			// SQLAnyException carrying the load-failed message.
			_indexes.open();
			while (_indexes.hasNext()) {
				addItem(new IndexBO(this, _indexes.next()));
			}
			_indexes.close();
		} catch (SQLException e) {
			throw new SQLAnyException(Support.getString(
				"INDEX_ERRM_LOAD_SET_FAILED"), e);
		}

		// The opened flag and the timestamp are set only after the whole set has loaded without an
		// exception.
		setOpened(true);
		setTimestamp();
	}

	public SCProfile getSCProfile() {
		return Support.getProfile();
	}

	// ---------------------------------------------------------------------

	public SCMenu getCreationMenu() {
		// Built on the first call and returned unchanged afterwards, with the single NEW_INDEX
		// item.
		if (_creationMenu != null) {
			return _creationMenu;
		}
		_creationMenu = new SQLAnyMenu();
		_creationMenu.addItem(new SQLAnyMenuItem(
			NEW_INDEX, Constants.ICON_NEW_INDEX,
			Support.getString("INDEX_TABP_CREA_MENE_INDEX"),
			Support.getString("CREA_MHNT_NEW_INDEX")));
		return _creationMenu;
	}

	public SCToolBarButton[] getCreationToolBarButtons() {
		if (_creationToolBar != null) {
			return _creationToolBar;
		}
		_creationToolBar = new SQLAnyToolBarButton[] {
			new SQLAnyToolBarButton(
				NEW_INDEX, Constants.ICON_NEW_INDEX,
				Support.getString("CREA_TTIP_NEW_INDEX"))
		};
		return _creationToolBar;
	}

	public Object[] getDetailsPanels(JFrame parent) {
		if (_detailsPanels != null) {
			return _detailsPanels;
		}
		_detailsPanels = new Object[] {
			Support.createDetailsListPanel(Support.getString("TABP_INDEXES"))};

		return _detailsPanels;
	}

	// ---------------------------------------------------------------------

	public SCTaskList[] getSCTaskLists() {
		// The design list and the other list are built only on the first call, while the databases
		// list is fetched on every call. On a second call, slots 0 and 2 are kept and only slot
		// DB_LIST is replaced.
		DefaultSCTaskList taskListSetDesign = null;
		DefaultSCTaskList taskListDBs = null;
		DefaultSCTaskList taskListOther = null;

		if (_taskLists == null) {
			taskListSetDesign = new DefaultSCTaskList(Support.getString("TSKL_INDEX_DESIGN"),
				new SCTaskItem[] {
					new DefaultSCTaskItem(NEW_INDEX,
						Support.getString("TASK_CREATE_INDEX"),
						Constants.ICON_NEW_INDEX,
						null)}, null, true);
		}

		taskListDBs = ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase());

		if (_taskLists == null) {
			taskListOther = ProviderBO.getOtherTaskList(
				new DefaultSCTaskItem[] {
					new DefaultSCTaskItem(WORK_WITH_DB,
						MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
							new Object[] {_databaseBO.getDatabase().getName()}),
						_databaseBO.getImage(true), null),
					new DefaultSCTaskItem(HELP_ON_INDEXES,
						Support.getString("TASK_HELP_ON_INDEXES"),
						SQLAnyImageLoader.getImageIcon("help16", 1006), null)
				});
		}

		if (_taskLists == null) {
			_taskLists = new DefaultSCTaskList[] {taskListSetDesign,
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
		return Constants.ICON_INDEX;
	}

	public String getDisplayName(int col) {
		// The folder's name is shown in columns 0 and 1; every other column is left blank.
		return (col == 0 || col == 1) ? getDisplayName() : "";
	}

	public void onCommand(JFrame parent,
		int command, Enumeration enumSelectedItems, int index) {
			switch (command) {
		case NEW_INDEX:
			IndexWizard.showDialog(parent, this, null, (byte) 2);
			break;

		case HELP_ON_INDEXES:
			Support.showHelpIndex("HELP_UL_INDEX_TASK", parent, true);
			break;

		case WORK_WITH_DB:
			// Selects the database node first and then switches the details view to its Contents
			// tab.
			_databaseBO.select();
			Support.getViewerSupport().notifyAndSetSelectedDetailsTabByName(Support.getString("TABP_CONTENTS"));
			break;

		default:
			// remaining task items are handled by the provider
			Support.getProviderBO().onCommonTask(parent, command, index,
				_taskLists, DB_LIST);
			break;
		}
	}

	public String getItemScript() {
		return null;
	}

	// ---------------------------------------------------------------------

	@Override
	public void releaseResources() {
		// Drops the references to the database and the index set before the base release runs.
		_databaseBO = null;
		_indexes = null;

		super.releaseResources();
	}

	// privates -----------------------------------------------------------

	// brings the constraint and index lists of the index's table (and of the
	// table a foreign key references) up to date
	private void _synchronizeTables(Index index, boolean removed) {
		// Updates the owning table and, for type 20, also the table at the primary table id. A
		// table that cannot be found is skipped, and the ER diagram is flagged for refresh in
		// every case.
		TableSetBO tableSetBO = _databaseBO.getTableSetBO();
		TableBO tableBO = tableSetBO.findTableBO(index.getTableId());
		if (tableBO != null) {
			tableBO.synchronizeIndexSubSets(index, removed);
		}
		if (index.getIndexType() == 20) {
			tableBO = tableSetBO.findTableBO(index.getPrimaryTableId());
			if (tableBO != null) {
				tableBO.synchronizeIndexSubSets(index, removed);
			}
		}
		_databaseBO.getERDiagramDetailsPanel().setRefresh();
	}
}
