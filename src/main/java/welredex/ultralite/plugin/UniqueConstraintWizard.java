/*
 * Creates a unique constraint on one table through a modal three-page wizard. showDialog first
 * checks that the table has a column usable for a key, then opens the dialog. The constructor
 * makes a single unsaved Index of unique constraint type for that table. The name, columns and
 * maximum hash size pages each write their part into that shared _index, and the wizard's deploy
 * creates it in the database and adds it to the index set. Each page drops its own listener in
 * releaseResources, and the wizard clears its references there.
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
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import welredex.ultralite.Database;
import welredex.ultralite.Index;
import welredex.ultralite.IndexColumn;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The Create Unique Constraint wizard of a table's constraints tab: name, columns, maximum hash size.
 */
class UniqueConstraintWizard extends SQLAnyBaseWizardDialogController {

    /**
     * Header icon shared by all three pages.
     */
    private static final Icon ICON_UNIQUE_WIZ = SQLAnyImageLoader.getImageIcon("uniquewiz", 1005);

    /**
     * Returns false without opening a dialog when ULIndexEditor.hasColumnForKey reports no usable
     * column or throws. Otherwise it returns the result of render.
     */
    static boolean showDialog(Window owner, IndexSubSetBO indexSubSetBO) {
        TableBO tableBO = indexSubSetBO.getTableBO();
        try {
            if (!ULIndexEditor.hasColumnForKey(tableBO)) {
                Support.showError(owner, Support.getString("UNIQUE_ERRM_ALL_COLUMNS_ALLOW_NULLS"));
                return false;
            }
        } catch (SQLAnyException e) {
            // The table's database is passed along so the handler can act on that connection.
            Support.handleSQLAnyException(owner, e, tableBO.getTable().getDatabase());
            return false;
        }
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        dialogSupport.setDialogController(new UniqueConstraintWizard(dialogSupport, indexSubSetBO));
        dialogSupport.setTitle(Support.getString("UNIQUE_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    private IndexSetBO _indexSetBO;
    private TableBO _tableBO;
    private DatabaseBO _databaseBO;
    private Database _database;
    /**
     * The one Index every page fills in; it exists only in memory until deploy calls create.
     */
    private Index _index;

    UniqueConstraintWizard(SCDialogSupport dialogSupport, IndexSubSetBO indexSubSetBO) {
        // Three slots, filled at the end of this constructor with the name, columns and hash size
        // pages.
        super(dialogSupport, new SCPageController[3]);
        _indexSetBO = indexSubSetBO.getIndexSetBO();
        _tableBO = indexSubSetBO.getTableBO();
        _databaseBO = _tableBO.getDatabaseBO();
        _database = _databaseBO.getDatabase();
        // _index must get its type and table name before the pages are built. The hash size page
        // reads getMaxHashSize in its constructor, and the name page's verify reads getTableName.
        _index = new Index(_database);
        _index.setIndexType(Index.TYPE_UNIQUE_CONSTRAINT);
        _index.setTableName(_tableBO.getTable().getName());
        _pageControllers[0] = new UniqueConstraintWizNamePage(dialogSupport);
        _pageControllers[1] = new UniqueConstraintWizColumnsPage(dialogSupport);
        _pageControllers[2] = new UniqueConstraintWizMaxHashSizePage(dialogSupport);
    }

    /**
     * If create throws, addToAll is skipped, so the index set never lists an index that failed to
     * be created. The error is shown and false is returned.
     */
    public boolean deploy() {
        try {
            _index.create();
            _indexSetBO.addToAll(_index);
        } catch (SQLException se) {
            Support.showSQLException(getJDialog(), se, Support.getString("UNIQUE_ERRM_CREATE_FAILED"));
            return false;
        }
        return true;
    }

    /**
     * References are cleared before the superclass releases the pages.
     */
    public void releaseResources() {
        _indexSetBO = null;
        _tableBO = null;
        _databaseBO = null;
        _database = null;
        _index = null;
        super.releaseResources();
    }

    /**
     * First page: takes the constraint name and refuses one already used in the index set.
     */
    class UniqueConstraintWizNamePage extends SQLAnyBaseWizardPageController implements DocumentListener {

        private SQLAnyTextField _nameTextField;

        UniqueConstraintWizNamePage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_UNIQUE_WIZ, Support.getString("UNIQUE_WIZ_TITLE_INTRO"),
                  Support.getString("UNIQUE_WIZ_DESCR_INTRO"));
            _nameTextField = new SQLAnyTextField();
            _nameTextField.setPreferredWidth(500);
            SybLabel nameLabel = new SybLabel(Support.getString("UNIQUE_WIZ_SNCM_NAME"));
            nameLabel.setLabelFor(_nameTextField);
            _panel.add(new SybMultiLineLabel(Support.getString("UNIQUE_WIZ_SENT_INTRO")), 1, 0, 0, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(nameLabel, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_nameTextField, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 3, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // Each edit re-runs enableComponents, so Next and Finish follow the field's contents.
            // The listener is removed again in releaseResources.
            _nameTextField.getDocument().addDocumentListener(this);
        }

        public void enableComponents() {
            // A name of only blanks trims to length 0 and keeps the proceed buttons disabled, e.g.
            // "   " gives 0.
            setProceedButtonsEnabled(_nameTextField.getText().trim().length() > 0);
        }

        /**
         * Looks up the display name IndexBO builds from the trimmed name and the table name. On a
         * hit it shows an error, refocuses the field and returns false, so _index keeps no name.
         * Only a free name is stored, trimmed.
         */
        public boolean verify() {
            String name = _nameTextField.getText().trim();
            try {
                if (_indexSetBO.getItem(IndexBO.getDisplayName(name, _index.getTableName())) != null) {
                    Support.showError(getJDialog(), Support.getString("INDEX_ERRM_NAME_EXISTS"));
                    _nameTextField.requestFocusInWindow();
                    return false;
                }
            } catch (SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
                return false;
            }
            _index.setName(name);
            return true;
        }

        public void releaseResources() {
            _nameTextField.getDocument().removeDocumentListener(this);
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
    }

    /**
     * Second page: picks the constraint's columns and their order in a ULIndexEditor.
     */
    class UniqueConstraintWizColumnsPage extends SQLAnyBaseWizardPageController implements ULIndexChangeListener {

        /**
         * Mirrors the editor's selected count through valueChanged. It starts at 0, so the page
         * cannot proceed until a column is chosen.
         */
        private int _selectedColumnsCount = 0;
        ULIndexEditor editor;

        UniqueConstraintWizColumnsPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_UNIQUE_WIZ, Support.getString("UNIQUE_WIZ_TITLE_COLUMNS"),
                  Support.getString("UNIQUE_WIZ_DESCR_COLUMNS"), 16777312);
            editor = new ULIndexEditor();
            editor.setPreferredSize(new Dimension(500, 200));
            _panel.add(new SybLabel(Support.getString("UNIQUE_WIZ_QUEM_COLUMNS")), 1, 0, 1, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(editor, 1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // The editor is set up once, in unique mode. The table's columns are loaded on each
            // refresh.
            editor.initialize(_databaseBO, ULIndexEditor.MODE_UNIQUE);
            editor.addIndexChangeListener(this);
        }

        public void refresh() {
            try {
                // The parent dialog is set before the refresh, which may need it while loading.
                editor.setParentDialog(getJDialog());
                editor.refresh(_tableBO);
            } catch (SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
            }
        }

        public void enableComponents() {
            setProceedButtonsEnabled(_selectedColumnsCount > 0);
            editor.enableComponents();
        }

        /**
         * Replaces _index's columns with one IndexColumn per row of the selected list, in list
         * order. The sequence is the row index, so three columns get 0, 1 and 2. A column is
         * ascending only when its row's icon is the very Constants.ICON_ASCENDING object (compared
         * with ==); any other icon makes it descending.
         */
        public boolean deploy() {
            int count = editor.selectedColumnsList.getItemCount();
            ArrayList<IndexColumn> columns = new ArrayList<IndexColumn>(count);
            for (int i = 0; i < count; i++) {
                SQLAnyIconTextData itd = (SQLAnyIconTextData) editor.selectedColumnsList.getValueAt(i);
                IndexColumn column = new IndexColumn(_database, _index);
                column.setName(itd.text);
                column.setSequence((short) i);
                column.setAscending(itd.icon == Constants.ICON_ASCENDING);
                columns.add(column);
            }
            _index.setColumns(columns);
            return true;
        }

        public void releaseResources() {
            editor.removeIndexChangeListener(this);
            super.releaseResources();
        }

        public void valueChanged(ULIndexChangeEvent e) {
            // The event carries the editor's current count. Storing it keeps enableComponents
            // consistent with this decision.
            _selectedColumnsCount = e._selectedColumnsCount;
            setProceedButtonsEnabled(_selectedColumnsCount > 0);
        }
    }

    /**
     * Last page: sets the maximum hash size and shows the closing sentence.
     */
    class UniqueConstraintWizMaxHashSizePage extends SQLAnyBaseWizardPageController {

        SQLAnyIntegerSpinner maxHashSizeSpinner;

        UniqueConstraintWizMaxHashSizePage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_UNIQUE_WIZ, Support.getString("UNIQUE_WIZ_TITLE_MAX_HASH_SIZE"),
                  Support.getString("UNIQUE_WIZ_DESCR_MAX_HASH_SIZE"), 16777280);
            // The spinner starts at _index's current maximum hash size and accepts 0 to 32.
            maxHashSizeSpinner = new SQLAnyIntegerSpinner(_index.getMaxHashSize(), 0, 32);
            SybLabel label = new SybLabel(Support.getString("UNIQUE_WIZ_LBCM_MAX_HASH_SIZE"));
            label.setLabelFor(maxHashSizeSpinner);
            _panel.add(label, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(maxHashSizeSpinner, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(Box.createGlue(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS_NONE);
            _panel.add(new SybLabel(Support.getString("UNIQUE_WIZ_SENT_FINISH")), 0, 2, 0, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
        }

        public boolean deploy() {
            // The spinner's value is copied into _index here. Before this call, _index keeps its
            // default.
            _index.setMaxHashSize(maxHashSizeSpinner.getIntValue());
            return true;
        }
    }
}
