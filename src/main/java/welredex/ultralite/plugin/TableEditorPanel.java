/*
 * Provides the Columns details panel that hosts a ULTableEditor for one table BO in the Sybase
 * Central viewer. On activation it restores saved column widths and sort order from the plugin
 * profile, then registers itself for focus, selection, caret, popup and header events. Focus,
 * selection and caret events publish one TableEditorItem as the selected details item. That item's
 * context menu, toolbar flags and commands are driven by what the editor can do at that moment.
 * Header events write widths and sort back to the profile. Before the panel is left,
 * onKillActiveNotification offers to save unsaved edits, and releaseCachedResources detaches
 * listeners, destroys the editor and drops cached references.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCItem;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.SCViewerManager;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.UIUtils;

import welredex.ultralite.Database;
import welredex.ultralite.Table;

import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

class TableEditorPanel extends SQLAnyGridBagPanel
	implements SCDetailsPanel4, FocusListener, ListSelectionListener,
               ULTableEditorCaretListener,
		       ULTableEditorPopupListener, ULTableEditorHeaderListener {
	//
	// Command IDs.
	//
	static final int NEW_TABLE            = 3001;

	static final int NEW_COLUMN           = 3004;
	static final int SAVE                 = 3005;
	static final int REVERT               = 3006;
	static final int VIEW_DATA_IN_ISQL    = 3007;
	static final int UNLOAD_DATA          = 3008;
	static final int SET_PKEY             = 3010;
	static final int GO_TO_TABLE          = 3012;
	/**
	 * Aliases the highest command ID defined here, GO_TO_TABLE (3012).
	 */
	static final int LAST_CMD_ID          = GO_TO_TABLE;

	//
	// Profile.
	//
	private static final SCProfile _profile = Support.getProfile();

	//
	// Basic attributes.
	//
	private String              _widthsProfileKey = getClass().getName() + ".widths";
	/**
	 * Both profile keys come from the runtime class name rather than the table, so every panel of
	 * this class shares one widths setting and one sort setting.
	 */
	private String              _sortProfileKey = getClass().getName() + ".sort";
	/**
	 * Set through setViewerManager and used by updateSelection and _showPopupMenu to report
	 * selection and show menus.
	 */
	private SCViewerManager     _viewerManager;
	private String              _panelName;

	//
	// GUI.
	//
	private ULTableEditor       _tableEditor;
	private TableEditorItem     _tableEditorItem;
	/**
	 * A one-element array built once and reused on every selection update.
	 */
	private SCItem[]            _tableEditorItemArray;
	private TableEditorDetailsContainer _tableEditorDetailsContainer;

	//
	// Cached BOs.
	//
	private TableBO           _tableBO;
	/**
	 * Cached from the BO in the constructor and cleared in releaseCachedResources.
	 */
	private Table             _table;
	private Database          _database;

	//
	// Menu items.
	//
	private SQLAnyMenuItem _cutMenuItem;
	private SQLAnyMenuItem _copyMenuItem;
	private SQLAnyMenuItem _deleteMenuItem;
	private SQLAnyMenuItem _pasteMenuItem;
	private SQLAnyMenuItem _propertiesMenuItem;
	
	
	/**
	 * tableBO must be non-null and return a table, because the constructor dereferences both.
	 * _panelName is assigned before TableEditorDetailsContainer is built because that constructor
	 * passes _panelName to its superclass.
	 */
	TableEditorPanel(TableBO tableBO) {
		super(SQLAnyPanelConstants.INSETS_NONE);

		_tableBO = tableBO;
		_table = tableBO.getTable();
		_database = _table.getDatabase();

		_panelName = Support.getString("TABP_COLUMNS");

		_tableEditor = new ULTableEditor(tableBO);

		// A gridwidth and gridheight of 0 equal GridBagConstraints.REMAINDER. Together with
		// weights of 1 and BOTH fill, they let the editor's scroll pane fill the whole panel.
		add(_tableEditor.getScrollPane(), 0, 0, 0, 0, 1, 1, 
			GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			SQLAnyPanelConstants.INSETS_NONE, 0, 0);

		_tableEditorItem = new TableEditorItem();
		_tableEditorItemArray = new SCItem[] { _tableEditorItem };

		_tableEditorDetailsContainer = new TableEditorDetailsContainer();
	}

	ULTableEditor getTableEditor() {
		return _tableEditor;
	}

	TableEditorItem getTableEditorItem() {
		return _tableEditorItem;
	}

	Table getTable() {
		return _table;
	}

	Database getDatabase() {
		return _database;
	}

	TableBO getTableBO() {
		return _tableBO;
	}

	//--------------------------------------------------------------------------
	// SC code.

	void updateSelection() {
		// The editor is null after releaseCachedResources, so events that arrive later are
		// ignored.
		if (_tableEditor == null) {
			return;
		}
		// While a cell is being edited, the item counts as selected even when the selected row is
		// -1. Only when not editing and no row is selected is null reported.
		if ((!_tableEditor.isEditing()) && (_tableEditor.getSelectedRow() == -1)) {
			_viewerManager.setSelectedDetailsItems(null);
		} else {
			_viewerManager.setSelectedDetailsItems(_tableEditorItemArray);
		}
	}

	// SCDetailsPanel.

	public void setViewerManager(SCViewerManager viewerManager) {
		_viewerManager = viewerManager;
	}

	/**
	 * Saved widths and sort are applied before the listeners are attached. Any header events that
	 * applying them raises therefore reach no listener here and are not written back to the
	 * profile.
	 */
	public void onSetActive() {
		_applyHeaderWidthsPreference();
		_applySortIndexPreference();

		// The same five registrations are undone in onKillActive.
		_tableEditor.addFocusListener(this);
		_tableEditor.getSelectionModel().addListSelectionListener(this);
		_tableEditor.addTableEditorCaretListener(this);
		_tableEditor.addTableEditorPopupListener(this);
		_tableEditor.addTableEditorHeaderListener(this);
	}

	public void onKillActive() {
		if (_tableEditor != null) {
			_tableEditor.removeFocusListener(this);
			_tableEditor.getSelectionModel().removeListSelectionListener(this);
			_tableEditor.removeTableEditorCaretListener(this);
			_tableEditor.removeTableEditorPopupListener(this);
			_tableEditor.removeTableEditorHeaderListener(this);
		}

		// Unregisters the panel that onOpen registered, even when the editor has already been
		// released.
		Support.removeTableEditorPanel(this);
	}

	public void onOpen(SCContainer container) {
		Support.addTableEditorPanel(this);
	}

	public String getPanelName() {
		return _panelName;
	}

	public void setPanelName(String name) {
		_panelName = name;
	}

	/**
	 * Does nothing; teardown of this panel's state is done in releaseCachedResources.
	 */
	public void refresh() {
	}

	public void releaseResources() {
	}

	/**
	 * After this call the null checks in updateSelection, onKillActiveNotification, the
	 * header-width restore and the item's toolbar method make those methods return early. The
	 * editor block runs only once, because _tableEditor is nulled after destroy.
	 */
	void releaseCachedResources() {
		_viewerManager = null;
		_panelName = null;

		if (_tableEditor != null) {
			// onKillActive runs first, so the listeners are removed while the editor still exists.
			// The panel is also unregistered from Support.
			onKillActive();
			_tableEditor.destroy();
			_tableEditor = null;
		}

		_tableEditorItem = null;
		_tableEditorItemArray = null;
		_tableEditorDetailsContainer = null;

		_tableBO = null;
		_table = null;
		_database = null;

		_cutMenuItem = null;
		_copyMenuItem = null;
		_deleteMenuItem = null;
		_pasteMenuItem = null;
		_propertiesMenuItem = null;
	}

	// SCDetailsPanel4.

	public JComponent getJComponent() {
		return this;
	}

	public void redisplayItem(SCItem item) {
	}

	public void addItem(SCItem item) {
	}

	public void deleteItem(SCItem item) {
	}

	// Asks whether unsaved changes should be saved before leaving the panel.
	public boolean onKillActiveNotification() {
		if (_tableEditor == null) {
			return true;
		}

		_tableEditor.stopCellEditing();

		if (! _tableEditor.isModified()) {
			return true;
		}

		// Yes returns the result of save, so a failed save keeps the panel open. No discards the
		// changes: a table that is not loaded has its BO removed, otherwise the editor reverts.
		// Cancel, or any other answer, falls through to false and the panel stays open.
		switch (Support.showQuestionYesNoCancel(MessageText.format(Support.getString("TABLEEDIT_QUES_CONFIRM_SAVE"), new Object[] { _tableBO.getDisplayName() }))) {
		case JOptionPane.YES_OPTION:
			return _tableEditor.save(Support.getViewerFrame());

		case JOptionPane.NO_OPTION:
			if (! _table.isLoaded()) {
				_tableBO.remove();
			} else {
				_tableEditor.revert(Support.getViewerFrame(), false);
			}
			return true;
		}

		return false;
	}

	public SCDetailsContainer getSCDetailsContainer() {
		return _tableEditorDetailsContainer;
	}

	public void selectAllItems() {
		// Selection commands from the viewer are passed straight to the editor.
		_tableEditor.selectAllItems();
	}

	public void invertSelectedItems() {
		_tableEditor.invertSelectedItems();
	}

	// The details container is fixed; setting another one is ignored.
	public void setSCDetailsContainer(SCDetailsContainer detailsContainer) {
	}

	public void selectFirstItem() {
	}

	// FocusListener.

	public void focusGained(FocusEvent e) {
		// Focus, selection and caret changes all re-publish the selection so the viewer's commands
		// track the editor.
		updateSelection();
	}

	public void focusLost(FocusEvent e) {
	}

	// ListSelectionListener.

	public void valueChanged(ListSelectionEvent e) {
		updateSelection();
	}

	// ULTableEditorCaretListener.

	public void caretUpdate(ULTableEditorCaretEvent e) {
		updateSelection();
	}

	// ULTableEditorPopupListener.

	public void popupMenuRequested(ULTableEditorPopupEvent e) {
		// The selection is updated first so that the context menu items the viewer builds match
		// the current selection.
		updateSelection();
		_showPopupMenu(e);
	}

	// ULTableEditorHeaderListener.

	public void columnWidthsChanged(ULTableEditorHeaderEvent e) {
		int[] columnWidths = e.getColumnWidths();
		// Every width change rewrites the whole list as a profile integer list, which
		// _applyHeaderWidthsPreference reads back.
		_profile.writeString(_widthsProfileKey, SQLAnyUtils.buildProfileIntegerList(columnWidths));
	}

	/**
	 * Encodes the sort as one integer: 0 means unsorted, and column n is stored as n+1 when
	 * ascending or -(n+1) when descending. For example, column 0 ascending stores 1 and column 2
	 * descending stores -3. The offset of one keeps column 0 apart from the unsorted value, so the
	 * sign can carry the direction.
	 */
	public void sortingChanged(ULTableEditorHeaderEvent e) {
		int sortColumn = e.getSortColumn();
		boolean isAscending = e.isAscending();
		int i;

		if (sortColumn == -1) {
			i = 0;
		} else if (isAscending) {
			i = sortColumn + 1;
		} else {
			i = -sortColumn - 1;
		}

		_profile.writeString(_sortProfileKey, String.valueOf(i));
	}

	//--------------------------------------------------------------------------
	// Code to show popup menu.

	private void _showPopupMenu(ULTableEditorPopupEvent e) {
		JMenuItem[] menuItems;

		// No menu is shown when there is no viewer manager or when it builds no items.
		if ((_viewerManager == null) ||
			((menuItems = _viewerManager.buildContextMenuItems()) == null)) {
			return;
		}

		JPopupMenu   popupMenu = new JPopupMenu((String) null);
		MouseEvent   mouseEvent = e.getMouseEvent();

		for (JMenuItem menuItem : menuItems) {
			// A null entry in the item array marks a separator.
			if (menuItem == null) {
				popupMenu.addSeparator();
			} else {
				popupMenu.add(menuItem);
			}
		}

		// The menu is registered with the viewer manager before it is shown, and showing is
		// bracketed by startWait and endWait.
		_viewerManager.setPopupMenu(popupMenu);

		_viewerManager.startWait();

		// The mouse event's source must be a JComponent, or the cast throws ClassCastException.
		UIUtils.showJPopupMenu(popupMenu,
							   (JComponent) mouseEvent.getSource(),
							   mouseEvent.getPoint());

		_viewerManager.endWait();
	}

	//--------------------------------------------------------------------------
	// Other internal code.

	private void _applyHeaderWidthsPreference() {
		if (_tableEditor == null) {
			return;
		}

		String columnWidthsString;
		
		// With no saved entry, the editor keeps its current column widths.
		if ((columnWidthsString = _profile.readString(_widthsProfileKey)) == null) {
			return;
		}

		int[] columnWidths = SQLAnyUtils.parseProfileIntegerList(columnWidthsString);

		int profileColumnCount = columnWidths.length;
		int tableColumnCount = _tableEditor.getColumnCount();

		TableColumnModel columnModel = _tableEditor.getColumnModel();

		// Ignore saved widths beyond the table's current column count.

		if (profileColumnCount > tableColumnCount) {
			int[] truncatedWidths = new int[tableColumnCount];
			System.arraycopy(columnWidths, 0, truncatedWidths, 0, tableColumnCount);
			columnWidths = truncatedWidths;
		}

		// Only the first min(saved, current) columns are set. Five saved widths on a three-column
		// table set columns 0 to 2. Two saved widths on a four-column table leave columns 2 and 3
		// unchanged.
		int min = Math.min(profileColumnCount, tableColumnCount);

		for (int i = 0; i < min; ++i) {
			int width = columnWidths[i];

			// Clamp the column width to its allowed range.

			if (width < 15) {
				width = 15;
			} else
			if (width > 4000) {
				width = 4000;
			}

			columnModel.getColumn(i).setPreferredWidth(width);
		}
	}

	/**
	 * Decodes the value written by sortingChanged and applies it to the editor; a missing or
	 * non-numeric entry leaves the sort unchanged.
	 */
	private void _applySortIndexPreference() {
		String sortString =
         _profile.readString(_sortProfileKey);

		if (sortString == null) {
			return;
		}
		
        int i;

		try {
			i = Integer.parseInt(sortString);
		} catch (NumberFormatException e) {
        	// Invalid profile value.
        	return;
        }
        
        // Check whether the index can resolve to a valid column.
		
        if (Math.abs(i) > _tableEditor.getColumnCount()) {
			return;
		}
		
		// We have a valid index (but possibly zero)

		boolean isAscending;
		int     sortColumn;
		
		// A stored 0 becomes sortColumn -1, ascending, the same values sortingChanged maps to 0.
		if (i == 0) {
			isAscending = true;
			sortColumn = -1;
		} else {
			sortColumn = Math.abs(i) - 1;
			isAscending = i > 0;
		}
		
		_tableEditor.sort(sortColumn, isAscending);
	}

	//--------------------------------------------------------------------------
	// Table editor item.

	class TableEditorItem extends SQLAnyBaseItem {
		TableEditorItem() {
			super("", _tableBO);
		}

		public SCMenu getContextMenu(boolean suppressTableCommands, Enumeration selectedItems) {
			SQLAnyMenu menu = new SQLAnyMenu();

			// Save and Revert are added only when table commands are not suppressed. An
			// SQLAnyMenuItem built with no arguments serves as a separator.
			if (! suppressTableCommands) {
				menu.addItem(
				  new SQLAnyMenuItem(
					SAVE, Support.ICON_SAVE_TO_DB,
					Support.getString("TABLEEDIT_CTXT_MENU_SAVE_TABLE"),
					Support.getString("TABLEEDIT_CTXT_MHNT_SAVE_TABLE"),
					KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));

				menu.addItem(new SQLAnyMenuItem(REVERT, Support.getString("TABLEEDIT_CTXT_MENU_REVERT"), Support.getString("TABLEEDIT_CTXT_MHNT_REVERT")));

				// Separator.
				menu.addItem(new SQLAnyMenuItem());
			}

			if (_cutMenuItem == null) {
				_cutMenuItem =
					new SQLAnyMenuItem(101,
									   Support.ICON_CUT,
									   Support.getString("TABLEEDIT_CTXT_MENU_CUT"),
									   Support.getString("MHNT_CUT"));
			}
			menu.addItem(_cutMenuItem);

			if (_copyMenuItem == null) {
				_copyMenuItem =
					new SQLAnyMenuItem(102,
									   Support.ICON_COPY,
									   Support.getString("TABLEEDIT_CTXT_MENU_COPY"),
									   Support.getString("MHNT_COPY"));
			}
			menu.addItem(_copyMenuItem);

			if (_deleteMenuItem == null) {
				_deleteMenuItem =
					new SQLAnyMenuItem(106,
									   Support.ICON_DELETE,
									   Support.getString("TABLEEDIT_CTXT_MENU_DELETE"),
									   Support.getString("MHNT_DELETE"));
			}
			menu.addItem(_deleteMenuItem);

			// Separator.
			menu.addItem(new SQLAnyMenuItem());

			if (_pasteMenuItem == null) {
				_pasteMenuItem =
					new SQLAnyMenuItem(103,
									   Support.ICON_PASTE,
									   Support.getString("TABLEEDIT_CTXT_MENU_PASTE"),
									   Support.getString("MHNT_PASTE"));
			}
			menu.addItem(_pasteMenuItem);

			// Separator.
			menu.addItem(new SQLAnyMenuItem());

			if (_propertiesMenuItem == null) {
				_propertiesMenuItem =
					new SQLAnyMenuItem(107,
									   Support.ICON_PROPERTIES,
									   Support.getString("TABLEEDIT_CTXT_MENU_PROPERTIES"),
									   Support.getString("MHNT_PROPERTIES"));
			}
			menu.addItem(_propertiesMenuItem);

			// Enabled states are refreshed from the editor on every call. After the editor is
			// released, the items keep their last state.
			if (_tableEditor != null) {
				_cutMenuItem.setEnabled(_tableEditor.canCutDelete());
				_copyMenuItem.setEnabled(_tableEditor.canCopy());
				_deleteMenuItem.setEnabled(_tableEditor.canCutDelete());
				_pasteMenuItem.setEnabled(_tableEditor.canPaste());
				_propertiesMenuItem.setEnabled(_tableEditor.canShowColumnProperties());
			}
	
			return menu;
		}

		public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
			if (_tableEditor == null) {
				return 0;
			}

			// Each capability sets its bits, and cut/delete sets two bits (0x20 and 0x04) at once.
			// For example, an editor that can copy and paste, but do nothing else, yields 0x08 |
			// 0x10 = 0x18.
			int buttons = 0;

			// Toolbar button bit flags: undo, copy, cut and delete, paste, properties.
			if (_tableEditor.canUndo()) {
				buttons |= 0x80;
			}
			if (_tableEditor.canCopy()) {
				buttons |= 0x08;
			}
			if (_tableEditor.canCutDelete()) {
				buttons |= 0x24;
			}
			if (_tableEditor.canPaste()) {
				buttons |= 0x10;
			}
			if (_tableEditor.canShowColumnProperties()) {
				buttons |= 0x40;
			}
		
			return buttons;
		}

		/**
		 * Only SAVE, REVERT and NEW_COLUMN are listed. Cut, copy, paste, delete, properties and
		 * undo use IDs 101 to 109, which onCommand handles directly.
		 */
		public int[] getEnabledContextCmdIds() {
			return new int[] {
				SAVE,
				REVERT,
				NEW_COLUMN,
			};
		}

		public void onCommand(JFrame frame, int cmdId, Enumeration selectedItems, int viewType) {
			// IDs 101, 102, 103, 106 and 107 match the context menu items built above. ID 109 runs
			// undo, and any ID not listed is ignored.
			switch (cmdId) {
			case 101:
				_tableEditor.cut(frame);
				break;

			case 102:
				_tableEditor.copy(frame);
				break;

			case 103:
				_tableEditor.paste(frame);
				break;

			case 106:
				_tableEditor.delete(frame);
				break;

			case 107:
				_tableEditor.showColumnProperties(frame);
				break;

			case 109:
				_tableEditor.undo(frame);
				break;

			case NEW_COLUMN:
				_tableEditor.newColumn(frame);
				break;

			case SAVE:
				_tableEditor.save(frame);
				break;

			case REVERT:
				_tableEditor.revert(frame, true);
				break;
			}
		}

		// SCItem4.

		public SCItem4 getDuplicateItem() {
			// A duplicate request returns this same instance rather than a new item.
			return this;
		}

		public void releaseResources() {
			// Clears the inherited _contextMenu reference before the base class releases the rest.
			_contextMenu = null;

			super.releaseResources();
		}
	}

	//--------------------------------------------------------------------------
	// Table editor details container.

	class TableEditorDetailsContainer extends SQLAnyBaseDetailsContainer {
		TableEditorDetailsContainer() {
			super(_panelName, null);
		}

		/**
		 * Opening always succeeds and populate loads nothing, because the panel's content is the
		 * editor itself rather than child items.
		 */
		public boolean open() {
			return true;
		}

		public void populate() throws SQLAnyException {
		}

		public SCProfile getSCProfile() {
			return Support.getProfile();
		}

		public SCMenu getContextMenu(boolean suppressTableCommands, Enumeration selectedItems) {
			return _tableBO.getContextMenu(suppressTableCommands, selectedItems);
		}

		public SCMenu getCreationMenu() {
			return _tableBO.getCreationMenu();
		}

		public SCToolBarButton[] getCreationToolBarButtons() {
			return _tableBO.getCreationToolBarButtons();
		}

		public SCToolBarButton[] getContextToolBarButtons() {
			return _tableBO.getContextToolBarButtons();
		}

		public int[] getEnabledContextCmdIds() {
			// Reports the same three IDs as the editor item: SAVE, REVERT and NEW_COLUMN.
			return _tableEditorItem.getEnabledContextCmdIds();
		}

		public void onCommand(JFrame frame, int cmdId, Enumeration selectedItems, int viewType) {
			_tableBO.onCommand(frame, cmdId, selectedItems, viewType);
		}

		public void releaseResources() {
			super.releaseResources();
		}
	}
}
