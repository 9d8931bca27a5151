/*
 * Shows a database's tables as a folder node. On first open it loads each Table from the
 * database's TableSet and wraps it in a TableBO child. addToAll, redisplayInAll and removeFromAll
 * keep those children in step with changes made elsewhere. Pasting accepts an existing TableBO or
 * a DBTable. A DBTable is first converted into a new Table and then taken through an
 * incompatible-type warning, a primary-key wizard and the duplicate dialog. Menus, toolbar buttons
 * and details panels are built on first request and cached. Their commands all arrive in
 * onCommand.
 */
package welredex.ultralite.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.db.DBTable;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.ImageUtils;

import welredex.ultralite.Table;
import welredex.ultralite.TableSet;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

class TableSetBO extends SQLAnyBaseContainer {
	/**
	 * Command ids shared by the creation menu, the toolbar button and the task items; onCommand
	 * switches on them.
	 */
	static final int NEW_TABLE = 3001;
	static final int HELP_ON_TABLES = 3004;
	static final int WORK_WITH_DB = 3005;

	/**
	 * Column ids for the details list; getDisplayName(int) gives text only for the name column of
	 * this folder itself.
	 */
	static final int COL_NAME = 1;
	static final int COL_SYNC_TYPE = 2;

	/**
	 * Fully qualified class names handed to arePastable, addPasteToMask and pasteItems, matching
	 * the two child types pasteItem accepts.
	 */
	static final String[] PASTABLE_CLASS_NAMES = {
		"welredex.ultralite.plugin.TableBO",
		"com.sybase.sqlanywhere.db.DBTable"};
        
	private DatabaseBO _databaseBO;
	private TableSet _tables;
	/**
	 * Index of the database list inside _taskLists. It is the only list replaced on later
	 * getSCTaskLists calls, and onCommand also passes it to the provider.
	 */
	private static final int DB_LIST = 1;
	/**
	 * Null until the first getSCTaskLists call, which fills it with three lists.
	 */
	private DefaultSCTaskList _taskLists[] = null;
	/**
	 * Kept so getContextMenu can enable or disable paste on each call without rebuilding the
	 * cached menu.
	 */
	private SQLAnyMenuItem _pasteMenuItem;

	TableSetBO(DatabaseBO databaseBO) {
		super(Support.getString("TABLE_FOLD_FLDR_TABLES"), true, databaseBO);
		_databaseBO = databaseBO;
		_tables = databaseBO.getDatabase().getTables();
		SQLAnyHeader[] headings = new SQLAnyHeader[] {
			Support.getHeading("TBLSH_NAME",
				"TBLH_NAME_TTIP", COL_NAME, 150),
			Support.getHeading("TBLSH_TBL_SYNC_TYPE",
				"TBLSH_TBL_SYNC_TYPE_TTIP", COL_SYNC_TYPE, 100)
		};
		int[] columns = new int[] {
			COL_NAME,
			COL_SYNC_TYPE
		};
		setHeadingInfo(headings, columns, COL_NAME);
	}

	// ---------------------------------------------------------------------

	DatabaseBO getDatabaseBO() {
		return _databaseBO;
	}

	TableSet getTables() {
                
		return _tables;
	}

	public boolean pasteItem(JFrame parentFrame,
		Object child, ObjectRef childAffected) {
			// An existing plugin table goes straight to the duplicate dialog with no conversion.
			if (child instanceof TableBO) {
			return TableDuplicateDialog.showDialog(
				parentFrame,
				(TableBO) child,
				_databaseBO,
                                childAffected);
		} else if (child instanceof DBTable) {
			DBTable existingTable = (DBTable) child;
			// A source table with no columns is refused without any message.
			if (existingTable.getColumns().length == 0) {
				return false;

			}
                        
			Table tempTbl = new Table(_databaseBO.getDatabase());                        
                        
			// The returned list holds the column types that could not be carried over; an empty
			// list means the conversion lost nothing.
			ArrayList incompTypesList = tempTbl.initTableFromDBTable(existingTable);
			if (incompTypesList.size() != 0) {
				// The user sees the incompatible types and may cancel, which abandons the whole
				// paste.
				if (!PasteObjectsDialog.showDialog(
					parentFrame, 
					incompTypesList,
					MessageText.format(
						Support.getString("PASTE_OBJECTS_DLG_TABLE_WARNING"),
						new Object[] {
							tempTbl.getName() }), true)) {
					return false;
				}
			}
			TableBO tableBO = new TableBO(this, tempTbl);

			boolean primaryKeyDefined = false;
			// Any failure while looking up the key, not only a missing key, leaves
			// primaryKeyDefined false and sends the user to the key wizard.
			try {
				primaryKeyDefined = (tempTbl.getPrimaryKey(false) != null);
			} catch (Throwable t) {
			}

			if (!primaryKeyDefined) {
				// A pasted table must have a primary key; declining the wizard shows an error and
				// pastes nothing.
				if (!PrimaryKeyWizard.showDialog(parentFrame, tableBO)) {
					Support.showError(parentFrame,
						Support.getString(
							"TABLE_ERRM_PASTE_NO_PRIMARY_KEY"));
					return false;
				}
			}
                    
			return TableDuplicateDialog.showDialog(
				parentFrame,
				tableBO,
				_databaseBO, childAffected);
		} else {
			return false;
		}
	}

	TableBO findTableBO(long id) {
		// Linear scan over the children. Every child is cast to TableBO, so the folder must hold
		// only table nodes. Returns null when no id matches.
		Enumeration enum_ = getItems();
		while (enum_.hasMoreElements()) {
			TableBO tableBO = (TableBO) enum_.nextElement();
			if (tableBO.getTable().getId() == id) {
				return tableBO;
			}
		}
		return null;
	}

	/**
	 * The three change methods differ only in the code passed to _synchronizeContainers: 1 adds, 6
	 * redisplays, 2 removes.
	 */
	TableBO addToAll(Table table) {
		return _synchronizeContainers(1, table);
	}

	TableBO redisplayInAll(Table table) {
		return _synchronizeContainers(6, table);
	}

	TableBO removeFromAll(Table table) {
		return _synchronizeContainers(2, table);
	}

	// ---------------------------------------------------------------------

	public boolean open() {
		// Children that are already loaded are reused. A failed load is reported here and gives
		// false.
		if (isOpened()) {
			return true;
		}

		try {
			populate();
		} catch (SQLAnyException e) {
			Support.handleSQLAnyException(e, _tables.getDatabase());
			return false;
		}
		return true;
	}

	public void populate() throws SQLAnyException {
		if (isOpened()) {
			return;
		}

		// Clearing first stops children left over from an earlier, partial populate from being
		// listed twice.
		clearItems();

		try {
			_tables.open();
			while (_tables.hasNext()) {
				Table nextTable = (Table) _tables.next();
				addItem(new TableBO(this, nextTable));
			}
			_tables.close();
		} catch (SQLException e) {
			// The SQLException is wrapped so callers such as open need to handle only
			// SQLAnyException.
			throw new SQLAnyException(Support.getString(
				"TABLE_ERRM_LOAD_SET_FAILED"), e);
		}

		// The folder is marked opened only after every table has loaded, so after a failure a
		// later open tries again.
		setOpened(true);
		setTimestamp();
	}

	public SCProfile getSCProfile() {
		return Support.getProfile();
	}

	@Override
	public boolean onNotify(JFrame parent,
		int notificationType, Enumeration enum_, int param) {
			switch (notificationType) {
		// After the index folder is refreshed there is no break, so this case also runs the
		// superclass handler below.
		case 206:
			_databaseBO.getIndexSetBO().refresh();

		default:
			return super.onNotify(parent,
				notificationType, enum_, param);
		}
	}

	@Override
	public void close() {
		if (_databaseBO != null) {
			// Flags the ER diagram details panel for refresh before the superclass closes the
			// folder; this is skipped once releaseResources has cleared the reference.
			_databaseBO.getERDiagramDetailsPanel().setRefresh();
		}
		super.close();
	}

	// ---------------------------------------------------------------------

	public SCMenu getCreationMenu() {
		// Built on first request and then cached in the inherited field; toolbar buttons and
		// details panels follow the same pattern.
		if (_creationMenu != null) {
			return _creationMenu;
		}
		_creationMenu = new SQLAnyMenu();
		_creationMenu.addItem(new SQLAnyMenuItem(
			NEW_TABLE, Constants.ICON_NEW_TABLE,
            Support.getString("TABLE_TABP_CREA_MENE_TABLE"),
			Support.getString("CREA_MHNT_NEW_TABLE")));
		return _creationMenu;
	}

	public SCToolBarButton[] getCreationToolBarButtons() {
		if (_creationToolBar != null) {
			return _creationToolBar;
		}
		_creationToolBar = new SQLAnyToolBarButton[] {
			new SQLAnyToolBarButton(
				NEW_TABLE, Constants.ICON_NEW_TABLE,
				Support.getString("CREA_TTIP_NEW_TABLE"))
		};
		return _creationToolBar;
	}

	public Object[] getDetailsPanels(JFrame parent) {
		if (_detailsPanels != null) {
			return _detailsPanels;
		}
		_detailsPanels = new Object[] {
			Support.createDetailsListPanel(Support.getString("TABP_TABLES"))};

		return _detailsPanels;
	}

	// ---------------------------------------------------------------------

	public SCTaskList[] getSCTaskLists() {
                DefaultSCTaskList taskListSetDesign = null;
    
                DefaultSCTaskList taskListDBs = null;
    
                DefaultSCTaskList taskListOther = null;

        
                // The design list and the other-tasks list are built only on the first call; later
                // calls reuse them from _taskLists.
                if(_taskLists == null)
                {
                    taskListSetDesign = new DefaultSCTaskList(Support.getString("TSKL_TABLE_DESIGN"),
                        new SCTaskItem[] {
                            new DefaultSCTaskItem(NEW_TABLE, 
                                Support.getString("TASK_CREATE_TABLE"),
                                ImageUtils.addNewOverlay(SQLAnyImageLoader.getImageIcon("table", 
                                    1001)),
                                    null)}, null, true);                                                                            
                }
    
		// Unlike the other two lists, the database list is rebuilt on every call.
		taskListDBs = ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase());    
                
                if(_taskLists == null)
                {
                    taskListOther = ProviderBO.getOtherTaskList(
                        new DefaultSCTaskItem[] {
                            new DefaultSCTaskItem(WORK_WITH_DB, 
                                MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                                    new Object[] {_databaseBO.getDatabase().getName()}),
                                    _databaseBO.getImage(true), null),
                            new DefaultSCTaskItem(HELP_ON_TABLES, 
                                Support.getString("TASK_HELP_ON_TABLES"),
                                SQLAnyImageLoader.getImageIcon("help16", 
                                1006),null)
                        }
                    );    
                }
                		
		if(_taskLists == null)
                {
                    _taskLists = new DefaultSCTaskList[] {taskListSetDesign, 
                            taskListDBs, 
                            taskListOther};    
                }
                else
                {
                    // keep the expanded state of the refreshed database list
                    boolean old_expanded = _taskLists[DB_LIST].isExpanded();                                        
                    // Only slot DB_LIST is replaced. The new list starts expanded exactly when the
                    // old one was expanded at the time of this call.
                    _taskLists[DB_LIST] = taskListDBs;
                    _taskLists[DB_LIST].setInitiallyExpanded( old_expanded);
                }
                
                return _taskLists;                                
	}
    

	public Icon getImage(boolean expanded) {
		return Constants.ICON_TABLE;
	}

	public String getDisplayName(int col) {
		switch (col) {
		// Column 0 and COL_NAME both show the folder's own name; the sync-type column and any
		// other value give an empty string.
		case COL_NAME:
		case 0:
			return getDisplayName();
		default:
			return "";
		}
	}

	public SCMenu getContextMenu(boolean toolbar, Enumeration selectedItems) {
		if (_contextMenu == null) {
			_contextMenu = new SQLAnyMenu();

			_pasteMenuItem = new SQLAnyMenuItem(103, Support.ICON_PASTE,
				Support.getString("TABLE_FOLD_CTXT_MENU_PASTE"),
				Support.getString("MHNT_PASTE"));
			_contextMenu.addItem(_pasteMenuItem);
		}
		// Recomputed from the current selection on every call, even though the menu itself is
		// cached.
		_pasteMenuItem.setEnabled(
			arePastable(selectedItems, PASTABLE_CLASS_NAMES));
		return _contextMenu;
	}

	public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
		// Starts from an empty mask, so the paste button is the only one that can end up enabled.
		return addPasteToMask(
			0,
			selectedItems, PASTABLE_CLASS_NAMES);
	}

	public void onCommand(JFrame parent,
		int command, Enumeration enumSelectedItems, int index) {
			switch (command) {
		// Three command ids share the paste path, each with the same class filter.
		case 103:
		case 104:
		case 105:
			try {
				pasteItems(parent,
					enumSelectedItems, PASTABLE_CLASS_NAMES);
			} catch (SQLAnyException e1) {
				Support.showSQLAnyException(parent, e1);
			}
			break;

		case NEW_TABLE: {
                        // The wizard's result is not used; on success the wizard itself adds the
                        // new TableBO to this folder.
                        TableWizard.showDialog(parent, this, false);
                        
			break;
		}

		case HELP_ON_TABLES:
			Support.showHelpIndex("HELP_UL_TABLE_TASK", parent, true);
			break;

		case WORK_WITH_DB:
        	// Selects the database node, then asks the viewer to switch to the details tab named
        	// by TABP_CONTENTS.
        	_databaseBO.select();
			Support.getViewerSupport().notifyAndSetSelectedDetailsTabByName(Support.getString("TABP_CONTENTS"));
			break;

		default: {
			// remaining task items are handled by the provider
			Support.getProviderBO().onCommonTask(parent, command, index,
                            _taskLists, DB_LIST);

			break;
		}
		}
	}

	public int queryDropItems(int dropCode,
		DataFlavor[] flavors, Enumeration enumDraggedItems) {
			// Drops onto this folder are always refused; tables are copied in through paste
			// instead.
			return DnDConstants.ACTION_NONE;
	}

	public String getItemScript() {
		return null;
	}

	// ---------------------------------------------------------------------

	@Override
	public void releaseResources() {
		// After this, close and _synchronizeContainers find _databaseBO null and skip the diagram
		// refresh.
		_databaseBO = null;
		_tables = null;

		super.releaseResources();
	}

	// privates -----------------------------------------------------------

	private TableBO _synchronizeContainers(int dbChangeType, Table table) {
		DatabaseBO databaseBO =
			(DatabaseBO) getAncestor(DatabaseBO.class);

		TableBO tableBO = null;
		switch (dbChangeType) {
		case 1:
			// Adding always creates a new node, even when a node with the same table id already
			// exists.
			tableBO = new TableBO(this, table);
			addItem(tableBO, true, true);
			break;

		case 6:
			// Redisplay and removal look the node up by table id. When it is absent they return
			// null without touching the diagram.
			tableBO = findTableBO(table.getId());
			if (tableBO == null) {
				return null;
			}
			redisplayItem(tableBO);
			break;

		case 2:
			tableBO = findTableBO(table.getId());
			if (tableBO == null) {
				return null;
			}
			removeItem(tableBO);
			break;

		default:
			return null;
		}

		// Every successful change flags the ER diagram panel for refresh.
		if (_databaseBO != null) {
			_databaseBO.getERDiagramDetailsPanel().setRefresh();
		}

		return tableBO;
	} // _synchronizeContainers
}
