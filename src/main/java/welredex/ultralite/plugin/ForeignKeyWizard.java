/*
 * Wizard that builds a new foreign key for a table, collecting the settings across three pages in
 * order: name and referenced table, referenced key and column mapping, then options. The pages are
 * inner classes sharing the wizard's _index, _tableBO and _foreignColumns. Each page's verify or
 * deploy writes its part into _index and marks the next page for refresh. The name page sets the
 * name and primary table, which the reference page reads to list keys. The reference page sets the
 * columns and fills _foreignColumns, from which the options page derives the null setting. The
 * wizard's deploy then creates _index and adds it to the index set.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import welredex.ultralite.Column;
import welredex.ultralite.Database;
import welredex.ultralite.Index;
import welredex.ultralite.IndexColumn;
import welredex.ultralite.Table;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

/**
 * The Create Foreign Key wizard of a table's constraints tab: the referenced table and the
 * name, the referenced primary key or unique constraint with the foreign column matching
 * each of its columns, and the null and check-on-commit options.
 */
class ForeignKeyWizard extends SQLAnyBaseWizardDialogController {

    /**
     * One icon, loaded once, shared by the header of all three pages.
     */
    private static final Icon ICON_FKEY_WIZ = SQLAnyImageLoader.getImageIcon("fkeywiz", 1005);

    /**
     * Returns the result of render, or false without showing anything when building the wizard's
     * pages fails; the error is then reported against the table's database.
     */
    static boolean showDialog(Window owner, IndexSubSetBO indexSubSetBO) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        try {
            dialogSupport.setDialogController(new ForeignKeyWizard(dialogSupport, indexSubSetBO));
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(owner, e, indexSubSetBO.getIndexSetBO().getIndexes().getDatabase());
            return false;
        }
        dialogSupport.setTitle(Support.getString("FKEY_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    private IndexSetBO _indexSetBO;
    private TableBO _tableBO;
    private Database _database;
    private Index _index;
    private TableBO _primaryTableBO;
    // the foreign columns of the index, by the referenced index's columns
    private ArrayList<Column> _foreignColumns = new ArrayList<Column>();
    private SQLAnyBaseWizardPageController _referencePage;
    private SQLAnyBaseWizardPageController _optionsPage;

    ForeignKeyWizard(SCDialogSupport dialogSupport, IndexSubSetBO indexSubSetBO) throws SQLAnyException {
        // Three empty page slots, filled by the constructor in the order the pages are shown.
        super(dialogSupport, new SCPageController[3]);
        _indexSetBO = indexSubSetBO.getIndexSetBO();
        _tableBO = indexSubSetBO.getTableBO();
        _database = _tableBO.getDatabaseBO().getDatabase();
        // The new key starts empty, with only its type and owning table set; the pages supply
        // everything else before deploy.
        _index = new Index(_database);
        _index.setIndexType(Index.TYPE_FOREIGN_KEY);
        _index.setTableName(_tableBO.getTable().getName());
        _pageControllers[0] = new ForeignKeyWizNamePage(dialogSupport);
        _pageControllers[1] = _referencePage = new ForeignKeyWizReferencePage(dialogSupport);
        _pageControllers[2] = _optionsPage = new ForeignKeyWizOptionsPage(dialogSupport);
    }

    public boolean deploy() {
        try {
            // The index is added to the set only after it has been created successfully; a failed
            // create shows the SQL error and returns false.
            _index.create();
            _indexSetBO.addToAll(_index);
        } catch (SQLException se) {
            Support.showSQLException(getJDialog(), se, Support.getString("FKEY_ERRM_CREATE_FAILED"));
            return false;
        }
        return true;
    }

    /**
     * Drops the shared references before the base class releases the pages.
     */
    public void releaseResources() {
        _indexSetBO = null;
        _tableBO = null;
        _primaryTableBO = null;
        _database = null;
        _index = null;
        _referencePage = null;
        _optionsPage = null;
        super.releaseResources();
    }

    //
    // referenced table and name
    //
    class ForeignKeyWizNamePage extends SQLAnyBaseWizardPageController implements DocumentListener,
                                                                                 ListSelectionListener {

        private SQLAnyTable _tableTable;
        private SQLAnyTextField _nameTextField;

        ForeignKeyWizNamePage(SCDialogSupport dialogSupport) throws SQLAnyException {
            super(dialogSupport, ICON_FKEY_WIZ, Support.getString("FKEY_WIZ_TITLE_NAME"),
                  Support.getString("FKEY_WIZ_DESCR_NAME"));
            _tableTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"))
            });
            _tableTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            _tableTable.getScrollPane().setPreferredSize(new Dimension(500, 200));
            SybLabel tableLabel = new SybLabel(Support.getString("FKEY_WIZ_QUEM_TABLE"));
            tableLabel.setLabelFor(_tableTable);
            _nameTextField = new SQLAnyTextField();
            _nameTextField.setPreferredWidth(500);
            SybLabel nameLabel = new SybLabel(Support.getString("FKEY_WIZ_QUEM_NAME"));
            nameLabel.setLabelFor(_nameTextField);

            _panel.add(new SybMultiLineLabel(Support.getString("FKEY_WIZ_SENT_INTRO")), 1, 0, 0, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(tableLabel, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_tableTable.getScrollPane(), 1, 2, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                       GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(nameLabel, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_nameTextField, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            // Only user tables are offered as the referenced table; each row carries its TableBO
            // as user data so verify can get it back.
            Iterator tableBOs = _tableBO.getTableSetBO().getItems(1);
            while (tableBOs.hasNext()) {
                TableBO tableBO = (TableBO) tableBOs.next();
                Table table = tableBO.getTable();
                if (!table.isSystemTable()) {
                    _tableTable.addRow(new Object[] { new SQLAnyIconTextUserData(tableBO.getImage(), table.getName(), tableBO) });
                }
            }
            _nameTextField.getDocument().addDocumentListener(this);
            _tableTable.addListSelectionListener(this);
        }

        public void enableComponents() {
            // Next/Finish need both a selected table and a name that is not blank.
            setProceedButtonsEnabled(_tableTable.getSelectedRow() >= 0 && _nameTextField.getText().trim().length() > 0);
        }

        public boolean verify() {
            String name = _nameTextField.getText().trim();
            if (name.length() == 0) {
                Support.showError(getJDialog(), Support.getString("FKEY_ERRM_NAME_EMPTY"));
                _nameTextField.requestFocusInWindow();
                return false;
            }
            try {
                // Duplicates are detected by looking up the display name that IndexBO builds from
                // the key name and the owning table name.
                if (_indexSetBO.getItem(IndexBO.getDisplayName(name, _index.getTableName())) != null) {
                    Support.showError(getJDialog(), Support.getString("INDEX_ERRM_NAME_EXISTS"));
                    _nameTextField.requestFocusInWindow();
                    return false;
                }
            } catch (SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
                return false;
            }
            // A selected row is assumed here, because enableComponents only allows proceeding when
            // a row is selected.
            TableBO primaryTableBO = (TableBO) _tableTable.getUserDataAt(_tableTable.getSelectedRow(), 0);
            // The reference page is refreshed only when the chosen table changes, so going back
            // and forward with the same table keeps the column mapping already made.
            if (primaryTableBO != _primaryTableBO) {
                _primaryTableBO = primaryTableBO;
                _referencePage.setRefresh();
            }
            // The name and primary table are written only after all checks pass, so a failed
            // verify leaves _index unchanged.
            _index.setName(name);
            _index.setPrimaryTableName(_primaryTableBO.getTable().getName());
            return true;
        }

        public void releaseResources() {
            _nameTextField.getDocument().removeDocumentListener(this);
            _tableTable.removeListSelectionListener(this);
            _tableTable.destroy();
            super.releaseResources();
        }

        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void valueChanged(ListSelectionEvent e) {
            enableComponents();
        }
    }

    //
    // referenced primary key or unique constraint, and the column mapping
    //
    class ForeignKeyWizReferencePage extends SQLAnyBaseWizardPageController implements ItemListener,
                                                                                      TableModelListener {

        /**
         * Radio buttons choose between the referenced table's primary key and one of its unique
         * constraints, picked in the combo box.
         */
        private SybRadioButton _primaryKeyRadioButton;
        private SybRadioButton _uniqueRadioButton;
        private SQLAnyComboBox _uniqueComboBox;
        private DefaultTableModel _columnsModel;
        private JTable _columnsTable;
        private Index _primaryKey;
        /**
         * Unique constraints in the same order as the combo box items, so a combo index selects
         * the matching Index.
         */
        private ArrayList<Index> _uniqueConstraints = new ArrayList<Index>();
        /**
         * Columns of the referenced index; row N of the mapping table and _candidates entry N
         * belong to element N.
         */
        private ArrayList<IndexColumn> _primaryColumns = new ArrayList<IndexColumn>();
        // per primary column: "" and the names of the foreign columns of its type
        private ArrayList<String[]> _candidates = new ArrayList<String[]>();

        ForeignKeyWizReferencePage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_FKEY_WIZ, Support.getString("FKEY_WIZ_TITLE_REFERENCE"),
                  Support.getString("FKEY_WIZ_DESCR_REFERENCE"));
            _primaryKeyRadioButton = new SybRadioButton(Support.getString("FKEY_WIZ_RADB_PRIMARY_KEY"));
            _uniqueRadioButton = new SybRadioButton(Support.getString("FKEY_WIZ_RADC_UNIQUE_CONSTRAINT"));
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _primaryKeyRadioButton, _uniqueRadioButton });
            _uniqueComboBox = new SQLAnyComboBox();
            _uniqueComboBox.setPreferredWidth(250);
            _columnsModel = new DefaultTableModel(new Object[] {
                Support.getString("TBLH_PRIMARY_COLUMN"), Support.getString("TBLH_FOREIGN_COLUMN") }, 0) {
                public boolean isCellEditable(int row, int column) {
                    // Only the foreign-column cell can be edited; the referenced column names stay
                    // fixed.
                    return column == 1;
                }
            };
            _columnsTable = new JTable(_columnsModel);
            _columnsTable.getColumnModel().getColumn(1).setCellEditor(new ForeignColumnEditor());
            _columnsTable.setSurrendersFocusOnKeystroke(true);
            JScrollPane scrollPane = new JScrollPane(_columnsTable);
            scrollPane.setPreferredSize(new Dimension(500, 120));

            _panel.add(new SybMultiLineLabel(Support.getString("FKEY_WIZ_QUES_REFERENCES")), 1, 0, 0, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_primaryKeyRadioButton, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(_uniqueRadioButton, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_uniqueComboBox, 2, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new SybMultiLineLabel(Support.getString("FKEY_WIZ_SENT_COLUMNS")), 1, 3, 0, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(scrollPane, 1, 4, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _primaryKeyRadioButton.addItemListener(this);
            _uniqueComboBox.addItemListener(this);
            _columnsModel.addTableModelListener(this);
        }

        // the primary key and unique constraints of the referenced table
        public void refresh() {
            _primaryKey = null;
            _uniqueConstraints.clear();
            // The combo listener is detached while the items are rebuilt, so the intermediate
            // selection events do not rebuild the column mapping; _showColumns is called once at
            // the end.
            _uniqueComboBox.removeItemListener(this);
            _uniqueComboBox.removeAllItems();
            String primaryTableName = _index.getPrimaryTableName();
            try {
                // Scans every index in the set and keeps the ones on the referenced table,
                // compared without regard to case. If the table reports more than one primary key,
                // the last one found is kept.
                Iterator indexBOs = _indexSetBO.getItems(1);
                while (indexBOs.hasNext()) {
                    Index index = ((IndexBO) indexBOs.next()).getIndex();
                    if (!index.getTableName().equalsIgnoreCase(primaryTableName)) {
                        continue;
                    }
                    if (index.getIndexType() == Index.TYPE_PRIMARY_KEY) {
                        _primaryKey = index;
                    } else if (index.getIndexType() == Index.TYPE_UNIQUE_CONSTRAINT) {
                        _uniqueConstraints.add(index);
                        _uniqueComboBox.addItem(index.getName());
                    }
                }
            } catch (SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
            }
            _uniqueComboBox.addItemListener(this);
            _primaryKeyRadioButton.setEnabled(_primaryKey != null);
            _uniqueRadioButton.setEnabled(!_uniqueConstraints.isEmpty());
            (_primaryKey != null || _uniqueConstraints.isEmpty() ? _primaryKeyRadioButton : _uniqueRadioButton).setSelected(true);
            _showColumns();
        }

        private Index _getReferencedIndex() {
            // May return null when the chosen key is missing or no unique constraint is selected.
            if (_primaryKeyRadioButton.isSelected()) {
                return _primaryKey;
            }
            int selected = _uniqueComboBox.getSelectedIndex();
            return (selected < 0) ? null : _uniqueConstraints.get(selected);
        }

        // one row per column of the referenced index, with a foreign column of the same name if possible
        private void _showColumns() {
            // A pending cell edit is cancelled first, so its value is not written into the rebuilt
            // rows.
            if (_columnsTable.isEditing()) {
                _columnsTable.getCellEditor().cancelCellEditing();
            }
            _columnsModel.setRowCount(0);
            _primaryColumns.clear();
            _candidates.clear();
            Index referenced = _getReferencedIndex();
            if (referenced == null) {
                return;
            }
            try {
                _primaryColumns.addAll(referenced.getColumns(false));
                ArrayList<Column> columns = new ArrayList<Column>();
                Iterator columnBOs = _tableBO.getItems(2);
                while (columnBOs.hasNext()) {
                    columns.add(((ColumnBO) columnBOs.next()).getColumn());
                }
                // Candidates are the table's columns with the same display data type, after a
                // leading "" that stands for no choice. A column whose name matches without regard
                // to case is preselected. For example, a referenced INTEGER column ID with table
                // columns id INTEGER and name VARCHAR gets candidates "", id and is preset to id.
                // If several names match, the last one wins.
                for (IndexColumn primaryColumn : _primaryColumns) {
                    ArrayList<String> names = new ArrayList<String>();
                    names.add("");
                    String match = "";
                    for (Column column : columns) {
                        if (column.getDisplayDataType().equals(primaryColumn.getDisplayDataType())) {
                            names.add(column.getName());
                            if (column.getName().equalsIgnoreCase(primaryColumn.getName())) {
                                match = column.getName();
                            }
                        }
                    }
                    _candidates.add(names.toArray(new String[names.size()]));
                    _columnsModel.addRow(new Object[] { primaryColumn.getName(), match });
                }
            } catch (SQLException e) {
                Support.showSQLException(getJDialog(), e, Support.getString("INDEX_ERRM_LOAD_SET_FAILED"));
            } catch (SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
            }
        }

        public void enableComponents() {
            _uniqueComboBox.setEnabled(_uniqueRadioButton.isSelected());
            // Proceeding needs at least one row and a non-empty foreign column in every row. For
            // example, two rows with the second left as "" disable Next.
            boolean complete = _columnsModel.getRowCount() > 0;
            for (int row = 0; row < _columnsModel.getRowCount(); row++) {
                complete &= ((String) _columnsModel.getValueAt(row, 1)).length() > 0;
            }
            setProceedButtonsEnabled(complete);
        }

        public boolean verify() {
            // Stopping the edit commits the value still open in the combo box, so the loop below
            // reads it.
            if (_columnsTable.isEditing()) {
                _columnsTable.getCellEditor().stopCellEditing();
            }
            Index referenced = _getReferencedIndex();
            _foreignColumns.clear();
            ArrayList<IndexColumn> columns = new ArrayList<IndexColumn>();
            // Builds the key's columns in row order, each paired with the referenced column of the
            // same row and given its row number as sequence.
            for (int row = 0; row < _columnsModel.getRowCount(); row++) {
                String name = (String) _columnsModel.getValueAt(row, 1);
                IndexColumn column = new IndexColumn(_database, _index);
                column.setName(name);
                column.setSequence((short) row);
                column.setAscending(true);
                column.setPrimaryName(_primaryColumns.get(row).getName());
                columns.add(column);
                // _foreignColumns stays parallel to the rows; an entry is null when no table
                // column has exactly that name.
                _foreignColumns.add(_findColumn(name));
            }
            _index.setPrimaryIndexName(referenced.getName());
            _index.setColumns(columns);
            // The options page must recompute its null setting from the new _foreignColumns.
            _optionsPage.setRefresh();
            return true;
        }

        private Column _findColumn(String name) {
            try {
                Iterator columnBOs = _tableBO.getItems(2);
                while (columnBOs.hasNext()) {
                    Column column = ((ColumnBO) columnBOs.next()).getColumn();
                    if (column.getName().equals(name)) {
                        return column;
                    }
                }
            } catch (SQLAnyException e) {
            }
            return null;
        }

        public void releaseResources() {
            _primaryKeyRadioButton.removeItemListener(this);
            _uniqueComboBox.removeItemListener(this);
            _columnsModel.removeTableModelListener(this);
            super.releaseResources();
        }

        public void itemStateChanged(ItemEvent e) {
            // Rebuilds the mapping for any change of the primary key button and for a newly
            // selected unique constraint. The deselect event of the combo box is skipped, so
            // switching constraints rebuilds only once.
            if (e.getSource() == _primaryKeyRadioButton || e.getStateChange() == ItemEvent.SELECTED) {
                _showColumns();
            }
            enableComponents();
        }

        public void tableChanged(TableModelEvent e) {
            enableComponents();
        }

        // a combo box of the foreign columns that can match the row's primary column
        class ForeignColumnEditor extends DefaultCellEditor {

            ForeignColumnEditor() {
                super(new JComboBox<String>());
            }

            @SuppressWarnings("unchecked")
            public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
                                                         int column) {
                ((JComboBox<String>) getComponent()).setModel(new DefaultComboBoxModel<String>(_candidates.get(row)));
                return super.getTableCellEditorComponent(table, value, isSelected, row, column);
            }
        }
    }

    //
    // null and check on commit options
    //
    class ForeignKeyWizOptionsPage extends SQLAnyBaseWizardPageController {

        private SybCheckBox _allowsNullCheckBox;
        private SybLabel _allowsNullNoteLabel;
        private SybCheckBox _checkOnCommitCheckBox;

        ForeignKeyWizOptionsPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_FKEY_WIZ, Support.getString("FKEY_WIZ_TITLE_OPTIONS"),
                  Support.getString("FKEY_WIZ_DESCR_OPTIONS"), 16777280);
            _allowsNullCheckBox = new SybCheckBox(Support.getString("FKEY_WIZ_CHKB_ALLOWS_NULL"));
            _allowsNullNoteLabel = new SybLabel(Support.getString("FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE"));
            _checkOnCommitCheckBox = new SybCheckBox(Support.getString("FKEY_WIZ_CHKB_CHECK_ON_COMMIT"));

            _panel.add(new SybMultiLineLabel(Support.getString("FKEY_WIZ_SENT_ALLOWS_NULL")), 1, 0, 0, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new SybMultiLineLabel(Support.getString("FKEY_WIZ_QUES_ALLOWS_NULL")), 1, 1, 0, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_allowsNullCheckBox, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(_allowsNullNoteLabel, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            _panel.add(new SybMultiLineLabel(Support.getString("FKEY_WIZ_SENT_CHECK_ON_COMMIT")), 1, 4, 0, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_checkOnCommitCheckBox, 1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 6, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(new SybLabel(Support.getString("FKEY_WIZ_SENT_FINISH")), 1, 7, 0, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);
        }

        // nulls cannot be allowed when every foreign column prohibits them
        public void refresh() {
            // Nulls can be allowed when any foreign column allows them or is unknown (null). For
            // example, columns A NOT NULL and B nullable leave the box checked and enabled. When
            // all are NOT NULL, the box is unchecked and disabled and the note is shown.
            boolean nullable = false;
            for (Column column : _foreignColumns) {
                nullable |= (column == null || column.isNullAllowed());
            }
            _allowsNullCheckBox.setSelected(nullable);
            _allowsNullCheckBox.setEnabled(nullable);
            _allowsNullNoteLabel.setVisible(!nullable);
        }

        public boolean deploy() {
            // Copies the two options into the shared _index that the wizard's deploy creates.
            _index.setNullAllowed(_allowsNullCheckBox.isSelected());
            _index.setCheckOnCommit(_checkOnCommitCheckBox.isSelected());
            return true;
        }
    }
}
