/*
 * Runs a four-page modal wizard that builds a new index. The pages collect the name and table, the
 * ordered columns, the unique flag and the maximum hash size, and each writes its part into the
 * shared `_index`. `deploy` then creates whatever `_index` holds, adds it to `_indexSetBO`, and
 * can select it in the tree. When the caller passes no table, the first page lists the tables, and
 * its selection sets `_tableBO` and marks the columns page for refresh. The columns page gates
 * Proceed on a selected-column count, which the editor reports through change events.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import welredex.ultralite.Database;
import welredex.ultralite.Index;
import welredex.ultralite.IndexColumn;
import welredex.ultralite.Table;

import java.awt.Dimension;
import java.awt.Window;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class IndexWizard extends SQLAnyBaseWizardDialogController {

    /**
     * Shared header icon, passed to the constructor of every page.
     */
    private static final Icon ICON_INDEX_WIZ = SQLAnyImageLoader.getImageIcon("indexwiz", 1005);

    /**
     * First page. It asks for the index name and, only when the wizard was opened without a table,
     * lets the user pick the table.
     */
    private class IndexWizNamePage extends SQLAnyBaseWizardPageController implements DocumentListener, ListSelectionListener {

        private SybMultiLineLabel _introTextMultiLineLabel;
        private SybLabel _indexNameTextLabel;
        private SQLAnyTextField _indexNameTextField;
        private SybLabel _objectTextLabel;
        private SQLAnyTable _objectTable;

        IndexWizNamePage(SCDialogSupport dialogSupport) throws SQLAnyException {
            super(dialogSupport, ICON_INDEX_WIZ, Support.getString("INDEX_WIZ_TITLE_NAME"), Support.getString("INDEX_WIZ_DESCR_NAME"));
            _introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("INDEX_WIZ_SENT_INTRO"));
            _panel.add(_introTextMultiLineLabel, 0, 0, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS);
            // `_showTableSelection` is already fixed here, because the outer constructor sets it
            // before it builds any page.
            if (IndexWizard.this._showTableSelection) {
                _objectTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"))
                });
                _objectTable.setSelectionMode(0);
                _objectTable.getScrollPane().setPreferredSize(new Dimension(500, 200));
                _objectTextLabel = new SybLabel(Support.getString("INDEX_WIZ_QUEM_TABLE"));
                _objectTextLabel.setLabelFor(_objectTable);
                _panel.add(_objectTextLabel, 0, 1, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS);
                _panel.add(_objectTable.getScrollPane(), 0, 2, 0, 1, 1.0D, 1.0D, 17, 1, SQLAnyPanelConstants.INSETS);
            }
            _indexNameTextField = new SQLAnyTextField();
            _indexNameTextField.setPreferredWidth(500);
            _indexNameTextLabel = new SybLabel(Support.getString("INDEX_WIZ_QUEM_NAME"));
            _indexNameTextLabel.setLabelFor(_indexNameTextField);
            _panel.add(_indexNameTextLabel, 0, 3, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS);
            _panel.add(_indexNameTextField, 0, 4, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS);
            // With no table list present, this glue row absorbs the extra height so the name field
            // stays at the top.
            if (!IndexWizard.this._showTableSelection) {
                _panel.add(Box.createGlue(), 0, 5, 0, 1, 1.0D, 1.0D, 10, 1, SQLAnyPanelConstants.INSETS_NONE);
            }
            _init();
        }

        /**
         * Each row keeps its `TableBO` as user data, so `verify` can read the chosen table back
         * from column 0. The listeners are attached last, after the list is filled.
         */
        private void _init() throws SQLAnyException {
            if (IndexWizard.this._showTableSelection) {
                Iterator iterator = IndexWizard.this._databaseBO.getTableSetBO().getItems(1);
                while (iterator.hasNext()) {
                    TableBO tableBO = (TableBO) iterator.next();
                    Table table = tableBO.getTable();
                    // System tables are never offered as index targets.
                    if (!table.isSystemTable())
                        _objectTable.addRow(new Object[] {new SQLAnyIconTextUserData(tableBO.getImage(), table.getName(), tableBO)});
                }
            }
            _indexNameTextField.getDocument().addDocumentListener(this);
            if (IndexWizard.this._showTableSelection)
                _objectTable.addListSelectionListener(this);
        }

        /**
         * Proceed needs a name that is non-empty after trimming, so "   " counts as empty. When
         * the list is shown, a table row must also be selected (`getSelectedRow` is not -1).
         */
        public void enableComponents() {
            boolean isSelected = true;
            if (_indexNameTextField.getText().trim().length() == 0)
                isSelected = false;
            if (IndexWizard.this._showTableSelection && _objectTable.getSelectedRow() == -1)
                isSelected = false;
            setProceedButtonsEnabled(isSelected);
        }

        /**
         * Resolves the target table and refuses a name that table's index set already holds,
         * looking it up by the display name built from index and table name. On success it stores
         * name and table on `_index`; returning false keeps the user on this page.
         */
        public boolean verify() {
            String indexName = _indexNameTextField.getText().trim();
            if (IndexWizard.this._showTableSelection) {
                int selectedRow = _objectTable.getSelectedRow();
                // Proceed is enabled only with a row selected (see `enableComponents`), so
                // `selectedRow` points at a real row.
                IndexWizard.this._tableBO = (TableBO) _objectTable.getUserDataAt(selectedRow, 0);
            }
            // When a table was passed in, `_tableBO` is still the caller's table here.
            String tableName = IndexWizard.this._tableBO.getTable().getName();
            try {
                if (IndexWizard.this._tableBO.getIndexSetBO().getItem(IndexBO.getDisplayName(indexName, tableName)) != null) {
                    Support.showError(getJDialog(), Support.getString("INDEX_ERRM_NAME_EXISTS"));
                    _indexNameTextField.requestFocusInWindow();
                    return false;
                }
            } catch (SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
                return false;
            }
            // The stored name is the same trimmed string that was checked for duplicates.
            IndexWizard.this._index.setName(indexName);
            IndexWizard.this._index.setTableName(tableName);
            return true;
        }

        /**
         * Detaches exactly the listeners that `_init` attached, and destroys the table only if it
         * was built.
         */
        public void releaseResources() {
            _indexNameTextField.getDocument().removeDocumentListener(this);
            if (IndexWizard.this._showTableSelection) {
                _objectTable.removeListSelectionListener(this);
                _objectTable.destroy();
            }
            super.releaseResources();
        }

        /**
         * Every kind of text change re-evaluates the Proceed state.
         */
        public void changedUpdate(DocumentEvent de) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent de) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent de) {
            enableComponents();
        }

        /**
         * The columns page shows the columns of `_tableBO`, so a new table choice must flag it to
         * reload before it is shown.
         */
        public void valueChanged(ListSelectionEvent lse) {
            IndexWizard.this._columnsPage.setRefresh();
            enableComponents();
        }
    }

    /**
     * Second page. The user arranges index columns in a `ULIndexEditor`, and each change event
     * from it updates the count that gates Proceed.
     */
    class IndexWizColumnsPage extends SQLAnyBaseWizardPageController implements ULIndexChangeListener {

        /**
         * Starts at 0 and changes only in `valueChanged`, so Proceed stays disabled until the
         * editor reports at least one column.
         */
        private int _selectedColumnsCount = 0;
        ULIndexEditor editor;

        IndexWizColumnsPage(SCDialogSupport dialogSupport) throws SQLAnyException {
            super(dialogSupport, ICON_INDEX_WIZ, Support.getString("INDEX_WIZ_TITLE_COLUMNS"), Support.getString("INDEX_WIZ_DESCR_COLUMNS"), 16777312);
            SybLabel label = new SybLabel(Support.getString("INDEX_WIZ_QUES_COLUMNS"));
            editor = new ULIndexEditor();
            editor.setPreferredSize(new Dimension(500, 200));
            _panel.add( label,                  1, 0, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(editor, 1, 1, 1, 1, 1.0D, 1.0D, 17, 1, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _init();
        }

        /**
         * The editor is bound to the database first, then this page subscribes to its column-count
         * changes.
         */
        private void _init() throws SQLAnyException {
            editor.initialize(IndexWizard.this._databaseBO, 1);
            editor.addIndexChangeListener(this);
        }

        /**
         * Loads the columns of whichever table is current in `_tableBO`. Errors are shown in the
         * dialog rather than thrown.
         */
        public void refresh() {
            try {
                editor.setParentDialog(getJDialog());
                editor.refresh(IndexWizard.this._tableBO);
            } catch (SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
            }
        }

        /**
         * Besides gating Proceed, this lets the editor update its own buttons.
         */
        public void enableComponents() {
            boolean isSelected = true;
            if (_selectedColumnsCount <= 0)
                isSelected = false;
            setProceedButtonsEnabled(isSelected);
            editor.enableComponents();
        }

        /**
         * Turns the editor's selected list into `IndexColumn`s in list order. The sequence is the
         * row position, and ascending holds only when the row's icon is `ICON_ASCENDING`. For
         * example, rows [A ascending, B descending] give A with sequence 0 ascending and B with
         * sequence 1 descending. A fresh list is built on every call.
         */
        public boolean deploy() {
            int count = editor.selectedColumnsList.getItemCount();
            ArrayList columns = new ArrayList(count);
            for (int i = 0; i < count; i++) {
                SQLAnyIconTextData itd = (SQLAnyIconTextData)editor.selectedColumnsList.getValueAt(i);
                IndexColumn indCol = new IndexColumn(IndexWizard.this._database, IndexWizard.this._index);
                indCol.setName(itd.text);
                indCol.setSequence( (short) i);
                indCol.setAscending(itd.icon == Constants.ICON_ASCENDING);
                columns.add(indCol);
            }
            IndexWizard.this._index.setColumns(columns);
            return true;
        }

        public void releaseResources() {
            editor.removeIndexChangeListener(this);
            super.releaseResources();
        }

        /**
         * Same gating as `enableComponents`, driven by the count carried in the event, without
         * refreshing the editor's controls.
         */
        public void valueChanged(ULIndexChangeEvent ulice) {
            _selectedColumnsCount = ulice._selectedColumnsCount;
            boolean isSelected = true;
            if (_selectedColumnsCount <= 0)
                isSelected = false;
            setProceedButtonsEnabled(isSelected);
        }
    }

    /**
     * Third page: a single checkbox for whether the index is unique.
     */
    class IndexWizUniquePage extends SQLAnyBaseWizardPageController {

        SybCheckBox uniqueCheckBox;

        IndexWizUniquePage(SCDialogSupport dialogSupport) throws SQLAnyException {
            super(dialogSupport, ICON_INDEX_WIZ, Support.getString("INDEX_WIZ_TITLE_UNIQUE"), Support.getString("INDEX_WIZ_DESCR_UNIQUE"), 16777312);
            SybMultiLineLabel multiLineLabel = new SybMultiLineLabel(Support.getString("INDEX_WIZ_SENT_UNIQUE"));
            uniqueCheckBox = new SybCheckBox(Support.getString("INDEX_WIZ_CHKB_UNIQUE"));

            _panel.add( multiLineLabel,    0, 0, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS,      0, 0);
            _panel.add( uniqueCheckBox,    0, 1, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS,      0, 0);
            _panel.add( Box.createGlue(),  0, 2, 0, 1, 1.0D, 1.0D, 10, 1, SQLAnyPanelConstants.INSETS_NONE);
        }

        public void refresh() {}

        public void enableComponents() {
            setProceedButtonsEnabled(true);
        }

        public boolean deploy() {
            // An unchecked box makes the index non-unique.
            IndexWizard.this._index.setUnique( uniqueCheckBox.isSelected() );
            return true;
        }

        public void releaseResources() {
            super.releaseResources();
        }
    }
    /**
     * Last page. It reads the maximum hash size and shows the closing sentence before Finish.
     */
    class IndexWizMaxHashSizePage extends SQLAnyBaseWizardPageController {

        SQLAnyIntegerSpinner maxHashSizeSpinner;

        IndexWizMaxHashSizePage(SCDialogSupport dialogSupport) throws SQLAnyException {
            super(dialogSupport, ICON_INDEX_WIZ, Support.getString("INDEX_WIZ_TITLE_MAX_HASH_SIZE"), Support.getString("INDEX_WIZ_DESCR_MAX_HASH_SIZE"), 16777280);

            // `_database` is the outer field, set in the wizard constructor before this page is
            // built. The spinner starts at the database's current maximum hash size.
            maxHashSizeSpinner = new SQLAnyIntegerSpinner( _database.getMaxHashSize(), 0, 32);
            SybLabel label = new SybLabel(Support.getString("INDEX_WIZ_LBCM_MAX_HASH_SIZE"));
            label.setLabelFor(maxHashSizeSpinner);

            _panel.add( label,            0, 0, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add( maxHashSizeSpinner,  1, 0, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add( Box.createGlue(),     0, 1, 0, 1, 1.0D, 1.0D, 10, 1, SQLAnyPanelConstants.INSETS_NONE);

            SybLabel finishLabel = new SybLabel(Support.getString("INDEX_WIZ_SENT_FINISH"));
            _panel.add( finishLabel,       0, 2, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
        }

        public void refresh() {}

        public void enableComponents() {
            setProceedButtonsEnabled(true);
        }

        public boolean deploy() {
            // The spinner value is stored on `_index` unchanged.
            int maxHashSize = maxHashSizeSpinner.getIntValue();
            IndexWizard.this._index.setMaxHashSize( maxHashSize );
            return true;
        }

        public void releaseResources() {
            super.releaseResources();
        }
    }

    /**
     * Entry point. A null `tableBO` makes the first page offer table selection. If building the
     * wizard throws, the error is reported against the index set's database and false is returned
     * without showing anything. Otherwise the modal dialog's `render` result is returned.
     */
    static boolean showDialog(Window owner, IndexSetBO indexSetBO, TableBO tableBO, byte componentForSelection) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        try {
            dialogSupport.setDialogController(new IndexWizard(dialogSupport, indexSetBO, tableBO, componentForSelection));
        } catch (SQLAnyException se) {
            Support.handleSQLAnyException(owner, se, indexSetBO.getIndexes().getDatabase());
            return false;
        }
        dialogSupport.setTitle(Support.getString("INDEX_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    private IndexSetBO _indexSetBO;
    /**
     * Null until the name page's `verify` runs when the wizard was opened without a table.
     */
    private TableBO _tableBO;
    /**
     * Compared against 1 in `deploy` to decide whether the new index is selected in the tree.
     */
    private byte _componentForSelection;
    private DatabaseBO _databaseBO;
    private Database _database;
    private Index _index;
    private boolean _showTableSelection;
    /**
     * Kept separately so the name page can call `setRefresh` on it directly.
     */
    private IndexWizColumnsPage _columnsPage;

    /**
     * The order matters here. `_database`, `_index` and `_showTableSelection` must be set before
     * the pages are constructed, because the page constructors read them.
     */
    IndexWizard(SCDialogSupport dialogSupport, IndexSetBO indexSetBO, TableBO tableBO, byte componentForSelection) throws SQLAnyException {
        super(dialogSupport, new SCPageController[4]);
        _indexSetBO = indexSetBO;
        _tableBO = tableBO;
        _componentForSelection = componentForSelection;
        _databaseBO = indexSetBO.getDatabaseBO();
        _database = _databaseBO.getDatabase();
        _index = new Index(_database);
        _index.setIndexType((byte) 40);
        _showTableSelection = tableBO == null;
        _pageControllers[0] = new IndexWizNamePage(dialogSupport);
        _pageControllers[1] = _columnsPage = new IndexWizColumnsPage(dialogSupport);
        _pageControllers[2] = new IndexWizUniquePage(dialogSupport);
        _pageControllers[3] = new IndexWizMaxHashSizePage(dialogSupport);
    }

    /**
     * Creates the index in the database and then adds it to the set; an `SQLException` from either
     * step shows the create-failed message and returns false. The tree selection runs only when
     * `componentForSelection` is 1, and by then the index already exists.
     */
    public boolean deploy() {
        try {
            _index.create();
            _indexSetBO.addToAll(_index);
        } catch (SQLException se) {
            Support.showSQLException(getJDialog(), se, Support.getString("INDEX_ERRM_CREATE_FAILED"));
            return false;
        }
        try {
            if (_componentForSelection == 1)
                _indexSetBO.selectTreeItem(IndexBO.getDisplayName(_index));
        } catch (SQLAnyException ase) {
            Support.showSQLAnyException(getJDialog(), ase);
            return false;
        }
        return true;
    }

    /**
     * Drops the references to the shared business objects before the base class releases the
     * pages.
     */
    public void releaseResources() {
        _indexSetBO = null;
        _tableBO = null;
        _databaseBO = null;
        _database = null;
        _index = null;
        _columnsPage = null;
        super.releaseResources();
    }
}
