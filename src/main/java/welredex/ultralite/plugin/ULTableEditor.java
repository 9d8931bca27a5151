package welredex.ultralite.plugin;

import com.sybase.central.SCItem;
import com.sybase.central.viewer.TransferableItems;
import com.sybase.central.viewer.TransferableSCItem;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.util.ClipboardManager;
import com.sybase.util.SybRowHeader;
import com.sybase.util.SybTableHeaderUI;

import welredex.ultralite.BuiltinTypes;
import welredex.ultralite.Column;
import welredex.ultralite.Database;
import welredex.ultralite.Index;
import welredex.ultralite.IndexColumn;
import welredex.ultralite.Table;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.HashSet;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.JTextComponent;

import org.omg.CORBA.BooleanHolder;

/**
 * A specialized table to edit columns.
 */
class ULTableEditor extends JTable implements MouseListener
{
    // The regular expression used by _generateDuplicateColumnName().
    private static final Pattern REGEX_SUFFIX =
        Pattern.compile(Support.getString("SUBT_COPY_SUFFIX") + //$NON-NLS-1$
            "(_[0-9]+)?\\z",  //$NON-NLS-1$
            Pattern.CASE_INSENSITIVE);

    // The Vector of components for whom registered listeners listen to caret
    // position events.
    private Vector<ULTableEditorCaretListener> _caretListeners =
        new Vector<ULTableEditorCaretListener>();

    // The Vector of components for whom registered listeners listen to change
    // value events.
    private Vector<ULTableEditorChangeListener> _changeListeners =
        new Vector<ULTableEditorChangeListener>();

    // The Vector of components for whom registered listeners listen to editor
    // events.
    private Vector<ULTableEditorEditorListener> _editorListeners =
        new Vector<ULTableEditorEditorListener>();

    // The Vector of components for whom registered listeners listen to popup
    // menu request events.
    private Vector<ULTableEditorPopupListener> _popupListeners =
        new Vector<ULTableEditorPopupListener>();

    // The Vector of components for whom registered listeners listen to table
    // header events.
    private Vector<ULTableEditorHeaderListener> _headerListeners =
        new Vector<ULTableEditorHeaderListener>();

    // The cache of the mouse pressed state of all table header columns.
    private int[] _mousePressedWidths = new int[9];

    // The cache of the mouse released state of all table header columns.
    private int[] _mouseReleasedWidths = new int[9];

    // The column index of the table header at the time of mouse pressed.
    private int _mousePressedColumn;

    // The column index of the table header at the time of mouse released.
    private int _mouseReleasedColumn;

    // The back reference to tableBO.
    private TableBO _tableBO;

    // The back reference to table.
    private Table _table;

    // The back reference to Database BO.
    private DatabaseBO _databaseBO;

    // The back reference to database.
    private Database _database;

    // A cached reference to the Database's BuiltinTypes object.
    private BuiltinTypes _builtinTypes;

    // The external primary key.
    private Index _primaryKey;

    // The internal list of columns in the primary key.
    private ArrayList<IndexColumn> _primaryKeyColumns;

    // The scroll pane containing this table.
    private JScrollPane _scrollPane;

    // A cached reference to the table header.
    private JTableHeader _header;

    // The table header renderer.
    private ULTableEditorTableHeaderRenderer _headerRenderer;

    // A cached reference to the row header view.
    private SybRowHeader _rowHeader;

    // A cached reference to the table model.
    private ULTableEditorTableModel _model;

    // A cached reference to the table column model.
    private TableColumnModel _columnModel;

    // The cell renderer.
    private ULTableEditorTableCellRenderer _cellRenderer;

    // The cell editor.
    private ULTableEditorTableCellEditor _cellEditor;

    // The listener providing the ability to navigate to the next cell.
    private ULTableEditorNavigationKeyListener _nextCellListener;

    // The listener providing the ability to navigate to the previous cell.
    private ULTableEditorNavigationKeyListener _prevCellListener;

    // The listener providing the ability to navigate to the previous row.
    private ULTableEditorNavigationKeyListener _previousRowListener;

    // The listener providing the ability to navigate to the next row.
    private ULTableEditorNavigationKeyListener _nextRowListener;

    // The listener providing the ability to undo clipboard actions.
    private ULTableEditorClipboardKeyListener _undoListener;

    // The listener providing the ability to cut clipboard actions.
    private ULTableEditorClipboardKeyListener _cutListener;

    // The listener providing the ability to copy clipboard actions.
    private ULTableEditorClipboardKeyListener _copyListener;

    // The listener providing the ability to delete clipboard actions.
    private ULTableEditorClipboardKeyListener _deleteListener;

    // The listener providing the ability to paste clipboard actions.
    private ULTableEditorClipboardKeyListener _pasteListener;

    // If a list slection is being processed.
    private boolean _isProcessingListSelection;


    /**
     * Instantiates a ULTableEditor. Not for public use.
     *
     * @param tableBO the editing TableBO.
     */
    ULTableEditor(final TableBO tableBO)
    {
        // use the TableBO.
        _tableBO = tableBO;

        // use the Table.
        _table = tableBO.getTable();

        // use the DatabaseBO.
        _databaseBO = _tableBO.getTableSetBO().getDatabaseBO();

        // use the Database.
        _database = _databaseBO.getDatabase();

        // use the BuiltinTypes.
        _builtinTypes = _database.getBuiltinTypes();

        // initialize this Editor.
        _init();

        // populate this Editor.
        _populate();
    }

    /**
     * Initializes this Editor.
     */
    private void _init()
    {
        // create the scroll pane around this table.
        _scrollPane = new JScrollPane(this);

        // cache the table header.
        _header = getTableHeader();

        // disable column reordering.
        _header.setReorderingAllowed(false);

        // set the header renderer.
        _headerRenderer = new ULTableEditorTableHeaderRenderer(this);
        _header.setDefaultRenderer(_headerRenderer);

        // create and set the row header.
        _rowHeader = new SybRowHeader(this);

        // set the row number renderer.
        _rowHeader.setDefaultRenderer(Integer.class,
            new ULTableEditorRowHeaderTableCellRenderer(this));

        // add the row header.
        _scrollPane.setRowHeaderView(_rowHeader);

        // create and set the editor's TableModel.
        _model = new ULTableEditorTableModel(this);
        // The model must be set before the column loop below, because JTable builds its columns
        // from the model.
        setModel(_model);

        // cache a reference to the table column model.
        _columnModel = getColumnModel();

        // set the cell renderer.
        _cellRenderer = new ULTableEditorTableCellRenderer(this);

        // set the cell editor.
        _cellEditor = new ULTableEditorTableCellEditor(this);
        for (int columnIndex = 0; columnIndex < getColumnCount(); columnIndex++)
        {
            final TableColumn column = _columnModel.getColumn(columnIndex);
            // COLUMN_WIDTHS is indexed by model column, so it needs at least getColumnCount()
            // entries. Every column shares the same renderer and editor instance.
            column.setPreferredWidth(
                ULTableEditorTableModel.COLUMN_WIDTHS[columnIndex]);
            column.setCellRenderer(_cellRenderer);
            column.setCellEditor(_cellEditor);
        }

        // enable row selection only.
        setRowSelectionAllowed(true);
        setColumnSelectionAllowed(false);

        // disable auto-resizing.
        setAutoResizeMode(AUTO_RESIZE_OFF);

        // show the grid.
        setShowGrid(true);

        // put a line of whitespace above and below the text.
        setRowHeight(getRowHeight() + 2);

        // get the input map used while a child component has the focus.
        final InputMap inputMap =
            getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        // get the action map.
        final ActionMap actionMap = getActionMap();

        // register with the input map the nextCell mapping.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0),
            "ULTableEditorTab"); //$NON-NLS-1$

        // get the original selectNextColumnCell action.
        final Action nextCellAction = actionMap.get("selectNextColumnCell"); //$NON-NLS-1$

        // create the Swing Action Listener (navigation type 0: next cell).
        _nextCellListener = new ULTableEditorNavigationKeyListener(this,
            0, nextCellAction);

        // register the action.
        actionMap.put("ULTableEditorTab", _nextCellListener); //$NON-NLS-1$

        // register with the input map the previousCell mapping.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK),
            "ULTableEditorShiftTab"); //$NON-NLS-1$

        // get the original selectPreviousColumnCell action.
        final Action prevCellAction = actionMap.get("selectPreviousColumnCell"); //$NON-NLS-1$

        // create the Swing Action Listener (navigation type 1: previous cell).
        _prevCellListener = new ULTableEditorNavigationKeyListener(this,
            1, prevCellAction);

        // register the action.
        actionMap.put("ULTableEditorShiftTab", _prevCellListener); //$NON-NLS-1$

        // register with the input map the previousRow mapping.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0),
            "ULTableEditorUp"); //$NON-NLS-1$

        // get the original selectPreviousRow action.
        final Action previousRowAction = actionMap.get("selectPreviousRow"); //$NON-NLS-1$

        // create the Swing Action Listener (navigation type 3: previous row).
        _previousRowListener = new ULTableEditorNavigationKeyListener(this,
            3, previousRowAction);

        // register the action.
        actionMap.put("ULTableEditorUp", _previousRowListener); //$NON-NLS-1$

        // register with the input map the nextRow mapping.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0),
            "ULTableEditorDown"); //$NON-NLS-1$

        // get the original selectNextRow action.
        final Action nextRowAction = actionMap.get("selectNextRow"); //$NON-NLS-1$

        // create the Swing Action Listener (navigation type 2: next row).
        _nextRowListener = new ULTableEditorNavigationKeyListener(this,
            2, nextRowAction);

        // register the action.
        actionMap.put("ULTableEditorDown", _nextRowListener); //$NON-NLS-1$

        // register with the input map the undo mapping.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, KeyEvent.CTRL_MASK),
            "undo"); //$NON-NLS-1$

        // create the Swing Action Listener.
        _undoListener = new ULTableEditorClipboardKeyListener(this, 109);

        // register the action.
        actionMap.put("undo", _undoListener); //$NON-NLS-1$

        // create the Swing Action Listener.
        _cutListener = new ULTableEditorClipboardKeyListener(this, 101);

        // register the action.
        actionMap.put("cut", _cutListener); //$NON-NLS-1$

        // create the Swing Action Listener.
        _copyListener = new ULTableEditorClipboardKeyListener(this, 102);

        // register the action.
        actionMap.put("copy", _copyListener); //$NON-NLS-1$

        // create the Swing Action Listener.
        _pasteListener = new ULTableEditorClipboardKeyListener(this, 103);

        // register the action.
        actionMap.put("paste", _pasteListener); //$NON-NLS-1$

        // register with the input map the delete mapping.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
            "delete"); //$NON-NLS-1$

        // create the Swing Action Listener.
        _deleteListener = new ULTableEditorClipboardKeyListener(this, 106);

        // register the action.
        actionMap.put("delete", _deleteListener); //$NON-NLS-1$

        // register for mouse events on this Table, the Table's JScrollPane,
        // the Table's JTableHeader and the Table's Row Header.
        addMouseListener(this);
        // The scroll pane is also listened to so that presses and releases outside the rows can
        // open the popup or clear the selection. The header's events drive width tracking and
        // sorting.
        _scrollPane.addMouseListener(this);
        _header.addMouseListener(this);
        _rowHeader.addMouseListener(this);
    }

    /**
     * Cleans up this Editor. Not for public use.
     */
    public void destroy()
    {
        // stop any cell editing.
        if (isEditing())
        {
            // Editing is cancelled rather than stopped, so a pending cell value is discarded. This
            // must happen before _cellEditor is cleared below, since cancelCellEditing() does
            // nothing without it.
            cancelCellEditing();
        }

        // unregister anonymous listeners.
        removeMouseListener(this);
        _scrollPane.removeMouseListener(this);
        _header.removeMouseListener(this);
        _rowHeader.removeMouseListener(this);

        // clean up owned components.
        if (_headerRenderer != null)
        {
            _headerRenderer.destroy();
        }
        if (_rowHeader != null)
        {
            _rowHeader.destroy();
        }
        if (_model != null)
        {
            _model.destroy();
        }
        if (_cellRenderer != null)
        {
            _cellRenderer.destroy();
        }
        if (_cellEditor != null)
        {
            _cellEditor.destroy();
        }
        if (_nextCellListener != null)
        {
            _nextCellListener.destroy();
        }
        if (_prevCellListener != null)
        {
            _prevCellListener.destroy();
        }
        if (_previousRowListener != null)
        {
            _previousRowListener.destroy();
        }
        if (_nextRowListener != null)
        {
            _nextRowListener.destroy();
        }
        if (_undoListener != null)
        {
            _undoListener.destroy();
        }
        if (_cutListener != null)
        {
            _cutListener.destroy();
        }
        if (_copyListener != null)
        {
            _copyListener.destroy();
        }
        if (_deleteListener != null)
        {
            _deleteListener.destroy();
        }
        if (_pasteListener != null)
        {
            _pasteListener.destroy();
        }

        // clean up listeners.
        _caretListeners = null;
        // With the listener vectors null, adding, removing or firing editor events afterwards
        // throws NullPointerException, so the instance is not usable after destroy().
        _changeListeners = null;
        _editorListeners = null;
        _popupListeners = null;
        _headerListeners = null;

        // clean up other references.
        _mousePressedWidths = null;
        _mouseReleasedWidths = null;

        _tableBO = null;
        _table = null;
        _databaseBO = null;
        _database = null;
        _builtinTypes = null;
        _primaryKey = null;
        _primaryKeyColumns = null;

        // clean up owned components.
        _scrollPane = null;
        _header = null;
        _headerRenderer = null;
        _rowHeader = null;
        _model = null;
        _columnModel = null;
        _cellRenderer = null;
        _cellEditor = null;
        _nextCellListener = null;
        _prevCellListener = null;
        _previousRowListener = null;
        _nextRowListener = null;
        _undoListener = null;
        _cutListener = null;
        _copyListener = null;
        _deleteListener = null;
        _pasteListener = null;
    }

    /**
     * Returns the back reference to the TableBO. Not for public use.
     *
     * @return the back reference to the TableBO
     */
    TableBO getTableBO()
    {
        return _tableBO;
    }

    /**
     * Returns the back reference to the DatabaseBO. Not for public use.
     *
     * @return the back reference to the DatabaseBO
     */
    DatabaseBO getDatabaseBO()
    {
        return _databaseBO;
    }

    /**
     * Returns the back reference to the Table. Not for public use.
     *
     * @return the back reference to the Table
     */
    Table getTable()
    {
        return _table;
    }

    /**
     * Returns the back reference to the Database. Not for public use.
     *
     * @return the back reference to the Database
     */
    Database getDatabase()
    {
        return _database;
    }

    /**
     * Returns the primary key as an Index. Returns null when the table is
     * loaded and the primary key has no columns. Not for public use.
     *
     * @return the primary key as an Index
     */
    Index getPrimaryKey()
    {
        // The key is rebuilt from the current row flags before it is returned. This getter
        // therefore replaces _primaryKey and updates the cached key column list as a side effect.
        _updatePrimaryKeyFromColumns();
        return _primaryKey;
    }

    /**
     * Sets the primary key as an Index. Not for public use.
     *
     * @param primaryKey the primary key index.
     */
    void setPrimaryKey(final Index primaryKey)
    {
        _primaryKey = primaryKey;

        // cache the column list.
        try
        {
            // The column list must be cached before _updateColumnsFromPrimaryKey() runs, because
            // that method reads _primaryKeyColumns to set each row's flag. A null list is treated
            // as an empty key, which clears every row's key flag.
            _primaryKeyColumns = primaryKey.getColumns(false);

            if (_primaryKeyColumns == null)
            {
                _primaryKeyColumns = new ArrayList<IndexColumn>();
            }
        }
        catch (final SQLException sqlException)
        {// not possible
        }

        _updateColumnsFromPrimaryKey();
    }

    /**
     * Returns the scroll pane. Not for public use.
     *
     * @return the scroll pane
     */
    JScrollPane getScrollPane()
    {
        return _scrollPane;
    }

    /**
     * Returns the row header. Not for public use.
     *
     * @return the row header
     */
    SybRowHeader getRowHeader()
    {
        return _rowHeader;
    }


    /* METHODS MAPPED FROM FORM */

    /**
     * Determines if the Table is modified.
     *
     * @return true if the Table is modified
     */
    boolean isModified()
    {
        // New rows, rows marked for deletion and changed rows all count as changes, so a grid
        // whose only change is an added blank row is modified.
        for (int rowIndex = 0, rowCount = getRowCount();
            rowIndex < rowCount; rowIndex++)
        {
            final Column column = _model.getRow(rowIndex);

            // if not loaded or marked for deletion or modified, return true.
            if (!column.isLoaded() || column.isMarkedForDeletion() ||
                column.isModified())
            {
                return true;
            }
        }
        return false;
    }

    /*
     * Creates a new Column row in this Editor. Needed to process the new column
     * action for the Columns folder which is behind the Viewer itself.
     *
     * @param owner the parent frame.
     */
    void newColumn(final JFrame owner)
    {
        _newColumn(owner, false);
    }

    /**
     * Invokes the Primary Key Wizard. <p> Needed to invoke the Primary Key
     * Wizard from the Create Table Wizard. (The populate() method can not be
     * called since the Create table Wizard is not done yet.)
     *
     * @param parent the parent
     *
     * @return true if the Primary Key Wizard completed successfully
     */
    boolean invokePrimaryKeyWizard(final Window parent)
    {
        // stop any active cell editing.
        stopCellEditing();

        // validate the data. fail if it doesn't pass.
        if (!_validateColumns(Support.getViewerFrame()))
        {
            return false;
        }

        // reflect the primary key selection in all columns.
        _updatePrimaryKeyFromColumns();

        // keep an intermediate copy of the user changes.
        _table.setPrimaryKey(_primaryKey);

        // For a table not yet created, the wizard gets a temporary TableBO filled from the current
        // rows. For an existing table it works on _tableBO.
        if (!_table.isLoaded())
        {
            // create a temporary TableBO that contains the current folder
            // content.
            TableBO tempTableBO =
                new TableBO(_tableBO.getTableSetBO(), _table);

            try
            {
                tempTableBO.populateTemp(_model);
            }
            catch (final SQLAnyException sqlAnyException)
            {// not possible
            }

            // invoke the primary key wizard.
            if (!PrimaryKeyWizard.showDialog(parent, tempTableBO, true))
            {
                // return false if Cancel was pressed.
                return false;
            }
        }
        else if (!PrimaryKeyWizard.showDialog(parent, _tableBO, true))
        {
            // return false if Cancel was pressed.
            return false;
        }
        return true;
    }

    /**
     * Saves all changes. <p> All user data are verified
     * and SQL statements are generated automatically to apply the changes to
     * the database. The database changes are made if no errors have occurred.
     *
     * @param parent the parent frame
     *
     * @return true if successful
     */
    boolean save(final JFrame parent)
    {
        // stop any active cell editing.
        stopCellEditing();

        // validate the data. fail if it doesn't pass.
        if (!_validateColumns(parent))
        {
            return false;
        }

        boolean success;

        // Validation has already removed blank rows and checked names, types, sizes and the key
        // before either path runs.
        if (!_table.isLoaded())
        {
            // create a new table.
            success = _createTable(parent);
        }
        else
        {
            // alter a table.
            success = _alterTable(parent);
        }

        // Only a successful save reloads the rows; after a failure the user's unsaved edits stay
        // in the grid for correction. The index set is refreshed too, because the primary key is
        // an Index.
        if (success)
        {
            // re-populate() the folder.
            _populate();

            // refresh the Column's parents.
            IndexSetBO indexSetBO = _databaseBO.getIndexSetBO();
            _tableBO.refresh();
            indexSetBO.refresh();
        }
        return success;
    }

    /**
     * Reverts all changes that have been made. <p> If confirm is true a
     * confirmation dialog is shown before the changes are made.
     *
     * @param parent the parent frame
     * @param confirm true, if a confirmation is required
     */
    void revert(final JFrame parent, final boolean confirm)
    {
        // stop any active cell editing.
        stopCellEditing();

        // Nothing is asked when there are no changes.
        if (!isModified())
        {
            // return immediately if there are no changes.
            return;
        }

        // default the user response to Yes (0).
        int response = 0;

        if (confirm)
        {
            // ask the user if he or she would like to undo all changes.
            response = Support.showQuestionYesNo(parent,
                MessageText.format(Support.getString(
                    "TABLEEDIT_QUES_CONFIRM_REVERT"), new Object[]  //$NON-NLS-1$
                { _tableBO.getDisplayName() }).toString(), 1);
        }

        // Response 0 means Yes. Without confirmation it stays 0, so the revert always happens, and
        // _populate() replaces the model's data vector.
        if (response == 0)
        {
            // cancel any in-progress cell editing.
            cancelCellEditing();

            // now re-populate.
            _populate();
        }
    }

    /**
     * Called when the user clicks on <b>Edit</b> <b>Undo</b> from the main
     * menu and when ctrl-Z is pressed.
     *
     * @param owner the parent frame.
     */
    void undo(final JFrame owner)
    {
        // Undo applies to rows only; while a cell is being edited it does nothing.
        if (!isEditing())
        {
            _undoColumns(owner);
        }
    }

    /**
     * Called when the user clicks on <b>Edit</b> <b>Cut</b> from the main menu
     * and when ctrl-X is pressed.
     *
     * @param owner the parent frame.
     */
    void cut(final JFrame owner)
    {
        if (isEditing())
        {
            // check if there is a current editor text component. if so, cut the
            // data from it.
            final JTextComponent tc = _getCurrentEditorTextComponent();
            if (tc != null)
            {
                tc.cut();
            }
        }
        else
        {
            // copy columns and delete them only if it was a success.
            if (_copyColumns(owner))
            {
                // _deleteColumns() may still refuse, for example when every existing column is
                // selected. In that case the copy stays on the clipboards and the rows stay in
                // place.
                _deleteColumns(owner);
            }
        }
    }

    /**
     * Called when the user clicks on <b>Edit</b> <b>Copy</b> from the main menu
     * and when ctrl-C is pressed.
     *
     * @param owner the parent frame.
     */
    void copy(final JFrame owner)
    {
        if (isEditing())
        {
            // check if there is a current editor text component. if so, copy
            // the data from it.
            final JTextComponent tc = _getCurrentEditorTextComponent();
            if (tc != null)
            {
                tc.copy();
            }
        }
        else
        {
            // copy columns.
            _copyColumns(owner);
        }
    }

    /**
     * Called when the user clicks on <b>Edit</b> <b>Delete</b> from the main
     * menu and when DELETE is pressed.
     *
     * @param owner the parent frame.
     */
    void delete(final JFrame owner)
    {
        if (isEditing())
        {
            // check if there is a current editor text component. if so, delete
            // the data from it.
            final JTextComponent tc = _getCurrentEditorTextComponent();
            if (tc != null)
            {
                // Replacing the selection with null removes the selected text without touching the
                // clipboard.
                tc.replaceSelection(null);
            }
        }
        else
        {
            // delete columns.
            _deleteColumns(owner);
        }
    }

    /**
     * Called when the user clicks on <b>Edit</b> <b>Paste</b> from the main
     * menu and when ctrl-V is pressed.
     *
     * @param owner the parent frame.
     */
    void paste(final JFrame owner)
    {
        if (isEditing())
        {
            // check if there is a current editor text component. if so, paste
            // the data into it.
            final JTextComponent tc = _getCurrentEditorTextComponent();
            if (tc != null)
            {
                tc.paste();
            }
        }
        else
        {
            // paste columns.
            _pasteColumns(owner);
        }
    }

    /**
     * Pastes a column at the last row.
     *
     * @param owner the parent frame.
     * @param columnBO the ColumnBO to be pasted.
     * @param pastedRow an object which on return holds the row index if the
     *            column was pasted successfully
     *
     * @return true if the paste was successful
     */
    boolean pasteColumn(final JFrame owner, final ColumnBO columnBO,
        final ObjectRef pastedRow)
    {
        // The name is chosen against the rows in the model at this moment. Columns pasted earlier
        // in the same batch therefore count as taken, and each paste gets a distinct name.
        final Column column = columnBO.getColumn();

        // generate a unique name
        final String name = _generateDuplicateColumnName(column.getName());

        try
        {
            // duplicate the column.
            final Column newColumn = column.duplicate();
            // The duplicate is rebound to this editor's table and database, whatever table the
            // clipboard column belonged to. The reported row index is the last one, which holds
            // only while addRow() appends.
            newColumn.setDatabase(_table.getDatabase());
            newColumn.setTable(_table);

            // set the new name.
            newColumn.setName(name);

            // add the row.
            _model.addRow(newColumn);

            // get the new row index.
            pastedRow.object = new Integer(getRowCount() - 1);
            return true;
        }
        catch (final SQLException sqlException)
        {
            Support.showSQLException(owner, sqlException, Support.getString(
                "ERRM_PASTE_FAILED")); //$NON-NLS-1$
            return false;
        }
    }

    /**
     * Called when the user selects a single or multiple columns and clicks on
     * the <b>Properties...</b> command from the main or popup menu or presses
     * ALT-ENTER.
     *
     * @param owner the parent frame.
     */
    void showColumnProperties(final JFrame owner)
    {
        showColumnProperties(owner, 0);
    }

    /**
     * Called when the user selects a single or multiple columns and clicks on
     * the <b>Properties...</b> command from the main or popup menu or presses
     * ALT-ENTER. The page index is the index of the page (tab) that should be
     * selected in the Column Properties.
     *
     * @param owner the parent frame.
     * @param index the page index.
     */
    void showColumnProperties(final JFrame owner, final int index)
    {
        // if we are cell-editing, we need to know so we can put things back
        // like they were afterwards.
        boolean isEditing = isEditing();
        // The editing cell is captured before stopCellEditing() ends editing, so the same cell can
        // be reopened after the dialogs.
        int editingRow = getEditingRow();
        int editingColumn = getEditingColumn();

        getSelectedRows();

        // stop any cell-editing.
        stopCellEditing();

        // the rows in which to work: the editing row if editing, otherwise
        // the selected rows.
        final int[] rowsToEvaluate;

        if (isEditing)
        {
            // While editing, only the edited row is shown, even if more rows are selected.
            // Otherwise one dialog opens per selected row, one after another, and an empty
            // selection opens none.
            rowsToEvaluate = new int[]
            { editingRow };
        }
        else
        {
            rowsToEvaluate = getSelectedRows();
        }

        final int rowCount = rowsToEvaluate.length;

        // show the column properties for each row being evaluated.
        for (int i = 0; i < rowCount; i++)
        {
            // the row so we can prep the data right
            final int row = rowsToEvaluate[i];

            final Column column = _model.getRow(row);

            // declare the booleanholder for use in this sequence
            final BooleanHolder changeMade = new BooleanHolder(false);

            // let's launch the column properties
            ColumnProperties.showDialog(owner, _tableBO, column,
                index, changeMade);

            if (changeMade.value)
            {
                // fire the update for this row.
                _model.fireTableRowsUpdated(row, row);
            }
        }

        if (isEditing)
        {
            // Editing resumes at the captured cell; editCellAt() beeps if the cell cannot be
            // edited.
            startCellEditing(editingRow, editingColumn);
        }
    }

    /**
     * Called when the user clicks on the <b>Edit</b> <b>Select All</b> menu
     * item in the main menu or presses CTRL-A. Selects all items.
     */
    void selectAllItems()
    {
        if (isEditing())
        {
            // check if there is a current text component. if so, select the
            // data from it.
            final JTextComponent tc = _getCurrentEditorTextComponent();
            if (tc != null)
            {
                tc.selectAll();
            }
        }
        else
        {
            selectAll();
        }
    }

    /**
     * Called when the user clicks on the <b>Edit</b> <b>Invert Selection</b>
     * menu item in the main menu. Inverts the selection.
     */
    void invertSelectedItems()
    {
        // Nothing is inverted while a cell is being edited.
        if (!isEditing())
        {
            // invert the selection
            for (int i = getRowCount() - 1; i >= 0; i--)
            {
                if (isRowSelected(i))
                {
                    removeRowSelectionInterval(i, i);
                }
                else
                {
                    addRowSelectionInterval(i, i);
                }
            }
        }
    }

    /**
     * Determines if the Undo command is available. If the editor is editing
     * then this command is not available.
     *
     * @return true if there are changes that can be undone
     */
    boolean canUndo()
    {
        if (isEditing())
        {
            return false;
        }
        else
        {
            // Only selected rows count; with nothing selected there is nothing to undo.
            final int[] indices = getSelectedRows();
            for (int i = 0, size = indices.length; i < size; i++)
            {
                final Column column = _model.getRow(indices[i]);
                if (!column.isLoaded() || column.isModified() ||
                    column.isMarkedForDeletion())
                {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Determines if the Copy command is available. If the editor is editing
     * then this command is determined by editor's selected text.
     *
     * @return true if there are columns that can be copied
     */
    boolean canCopy()
    {
        if (isEditing())
        {
            JTextComponent tc;
            String text;
            return ((tc = _getCurrentEditorTextComponent()) != null &&
                (text = tc.getSelectedText()) != null && text.length() > 0);
        }
        else
        {
            return getSelectedRowCount() > 0;
        }
    }

    /**
     * Determines if the Cut and Delete commands are available. Primary key
     * columns cannot be cut or deleted.
     *
     * @return true if there are columns that can be cut or deleted. If the
     *         editor is editing then this command is determined by editor's
     *         selected text.
     */
    boolean canCutDelete()
    {
        if (isEditing())
        {
            JTextComponent tc;
            String text;
            return ((tc = _getCurrentEditorTextComponent()) != null &&
                (text = tc.getSelectedText()) != null && text.length() > 0);
        }
        else
        {
            // Any selected key column blocks both commands. With no selection the loop is empty
            // and the result is true.
            final int[] indices = getSelectedRows();
            for (int i = 0; i < indices.length; i++)
            {
                if (_model.getRow(indices[i]).isInPrimaryKey())
                {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Determines if the Paste command can paste columns from the clipboard.
     * When the editor is editing, text on the system clipboard is required.
     *
     * @return true if Columns can be pasted
     */
    boolean canPaste()
    {
        if (isEditing())
        {
            // While editing, paste goes to the cell's text component, so only a string on the
            // system clipboard matters.
            final ClipboardManager text = ClipboardManager.getContents(
                Toolkit.getDefaultToolkit().getSystemClipboard());

            Transferable data;

            return (text != null && (data = text.contents) != null &&
                data.isDataFlavorSupported(DataFlavor.stringFlavor));
        }
        else
        {
            final ClipboardManager text = ClipboardManager.getContents(
                Support.getViewerSupport().getClipboard());

            Transferable data;

            if (text != null && (data = text.contents) != null)
            {
                try
                {
                    // The flavor's data is read as a Vector of Transferables, and one ColumnBO
                    // among them is enough. An unreadable clipboard shows an error and counts as
                    // nothing to paste.
                    final Vector transferrables = (Vector)data.getTransferData(
                        TransferableItems.TransferableItemsFlavor);

                    final Enumeration items = transferrables.elements();

                    while (items.hasMoreElements())
                    {
                        final Transferable transferrable =
                            (Transferable)items.nextElement();

                        if (transferrable instanceof TransferableSCItem &&
                            ((TransferableSCItem)transferrable).getSCItem()
                                instanceof ColumnBO)
                        {
                            return true;
                        }
                    }
                }
                catch (final UnsupportedFlavorException ufe)
                {
                    Support.showDetailsError(ufe, Support.getString(
                        "ERRM_CLIPBOARD_INACCESSIBLE")); //$NON-NLS-1$
                }
                catch (final IOException ioe)
                {
                    Support.showDetailsError(ioe, Support.getString(
                        "ERRM_CLIPBOARD_INACCESSIBLE")); //$NON-NLS-1$
                }
            }
            return false;
        }
    }

    /**
     * Determines whether a menu item for column properties can or can't be
     * selected from the main or popup menu. Only if more than zero columns are
     * selected can the menu item be selected.
     *
     * @return true if more than zero columns are selected
     */
    boolean canShowColumnProperties()
    {
        return getSelectedRowCount() > 0;
    }

    /* METHODS COPIED FROM FORM */

    /**
     * Sorts the table based on a column.
     *
     * @param column the column index
     * @param ascending true if the sort should be ascending
     */
    void sort(final int column, final boolean ascending)
    {
        // stop cell editing.
        stopCellEditing();

        // sort internally using the new comparator.
        _model.sort(column, ascending);

        // the text color of headers depend on the selected column; therefore
        // paint them manually again.
        _header.repaint();

        // notify the listeners.
        fireTableEditorSortingChanged(column, ascending);
    }

    /**
     * Causes the cell to begin editing.
     *
     * @param row the row to edit, where 0 is the first
     * @param column the column to edit, where 0 is the first
     *
     * @return false if for any reason the cell cannot be edited, or if the
     *         indices are invalid
     */
    public boolean startCellEditing(final int row, final int column)
    {
        return editCellAt(row, column, null);
    }

    /**
     * Causes editing to be finalized on the current cell.
     *
     * @return false if editing was not stopped (if stopping was vetoed)
     */
    public boolean stopCellEditing()
    {
        // After destroy() there is no editor, and stopping then counts as success so callers carry
        // on.
        if (_cellEditor == null)
        {
            return true;
        }
        return _cellEditor.stopCellEditing();
    }

    /**
     * Causes editing to be canceled on the current cell.
     */
    public void cancelCellEditing()
    {
        if (_cellEditor == null)
        {
            return;
        }
        _cellEditor.cancelCellEditing();
    }

    /**
     * Sets the preferred width of the ellipsis button to the width of its
     * text plus the given extra width, overriding the width set by the look
     * and feel.
     *
     * @param button the ellipsis button
     * @param longer the extra width
     */
    void overrideEllipsisButtonWidth(final AbstractButton button,
        final int longer)
    {
        // Example: text 14 pixels wide with longer = 6 gives a preferred width of 20; the
        // preferred height is kept.
        final int width = button.getFontMetrics(button.getFont()).stringWidth(
            button.getText());
        button.setPreferredSize(new Dimension(width + longer,
            button.getPreferredSize().height));
    }


    /* TABLE EDITOR CARET EVENT LISTENER LIFE-CYCLE */

    /**
     * Adds the ULTableEditorCaretListener.
     *
     * @param l the listener to be added.
     */
    void addTableEditorCaretListener(final ULTableEditorCaretListener l)
    {
        _caretListeners.add(l);
    }

    /**
     * Removes the ULTableEditorCaretListener.
     *
     * @param l the listener to be removed.
     */
    void removeTableEditorCaretListener(final ULTableEditorCaretListener l)
    {
        _caretListeners.remove(l);
    }

    /**
     * Notifies all listeners that have registered interest for notification on
     * this interface.
     *
     * @param row the index of the row.
     * @param column the index of the column.
     * @param event the CaretEvent.
     */
    protected void fireTableEditorCaretChanged(final int row, final int column,
        final CaretEvent event)
    {
        final ULTableEditorCaretEvent e =
            new ULTableEditorCaretEvent(this, row, column, event);

        // The size is read once, so a listener added during dispatch is not called for this event.
        int n = _caretListeners.size();
        for (int i = 0; i < n; i++)
        {
            _caretListeners.get(i).caretUpdate(e);
        }
    }


    /* TABLE EDITOR CHANGE EVENT LISTENER LIFE-CYCLE */

    /**
     * Adds the ULTableEditorChangeListener.
     *
     * @param l the listener to be added.
     */
    void addTableEditorChangeListener(final ULTableEditorChangeListener l)
    {
        _changeListeners.add(l);
    }

    /**
     * Removes the ULTableEditorChangeListener.
     *
     * @param l the listener to be removed.
     */
    void removeTableEditorChangeListener(final ULTableEditorChangeListener l)
    {
        _changeListeners.remove(l);
    }

    /**
     * Notifies all listeners that have registered interest for notification on
     * this interface.
     *
     * @param row the row.
     * @param column the column.
     * @param item the item that changed.
     */
    protected void fireTableEditorValueChanged(final int row, final int column,
        final Object item)
    {
        final ULTableEditorChangeEvent e = new ULTableEditorChangeEvent(this,
            row, column, item);

        int n = _changeListeners.size();
        for (int i = 0; i < n; i++)
        {
            _changeListeners.get(i).valueChanged(e);
        }
    }


    /* TABLE EDITOR EDITOR EVENT LISTENER LIFE-CYCLE */

    /**
     * Adds the ULTableEditorEditorListener.
     *
     * @param l the listener to be added.
     */
    void addTableEditorEditorListener(final ULTableEditorEditorListener l)
    {
        _editorListeners.add(l);
    }

    /**
     * Removes the ULTableEditorEditorListener.
     *
     * @param l the listener to be removed.
     */
    void removeTableEditorEditorListener(final ULTableEditorEditorListener l)
    {
        _editorListeners.remove(l);
    }

    /**
     * Notifies all listeners that have registered interest for notification on
     * the editing start event.
     *
     * @param row the index of the row.
     * @param column the index of the column.
     */
    protected void fireTableEditorEditingStarted(final int row,
        final int column)
    {
        final ULTableEditorEditorEvent e =
            new ULTableEditorEditorEvent(this, row, column);

        int n = _editorListeners.size();
        for (int i = 0; i < n; i++)
        {
            _editorListeners.get(i).editingStarted(e);
        }
    }

    /**
     * Notifies all listeners that have registered interest for notification on
     * the editing stop event.
     *
     * @param row the index of the row.
     * @param column the index of the column.
     */
    protected void fireTableEditorEditingStopped(final int row,
        final int column)
    {
        final ULTableEditorEditorEvent e =
            new ULTableEditorEditorEvent(this, row, column);

        int n = _editorListeners.size();
        for (int i = 0; i < n; i++)
        {
            _editorListeners.get(i).editingStopped(e);
        }
    }

    /**
     * Notifies all listeners that have registered interest for notification on
     * the editing cancel event.
     *
     * @param row the index of the row.
     * @param column the index of the column.
     */
    protected void fireTableEditorEditingCanceled(final int row,
        final int column)
    {
        final ULTableEditorEditorEvent e =
            new ULTableEditorEditorEvent(this, row, column);

        int n = _editorListeners.size();
        for (int i = 0; i < n; i++)
        {
            _editorListeners.get(i).editingCanceled(e);
        }
    }


    /* TABLE EDITOR POPUP EVENT LISTENER LIFE-CYCLE */

    /**
     * Adds the ULTableEditorPopupListener.
     *
     * @param l the listener to be added.
     */
    void addTableEditorPopupListener(final ULTableEditorPopupListener l)
    {
        _popupListeners.add(l);
    }

    /**
     * Removes the ULTableEditorPopupListener.
     *
     * @param l the listener to be removed.
     */
    void removeTableEditorPopupListener(final ULTableEditorPopupListener l)
    {
        _popupListeners.remove(l);
    }

    /**
     * Notifies all listeners that have registered interest for notification on
     * this interface.
     *
     * @param row the row.
     * @param column the column.
     * @param event the MouseEvent.
     */
    protected void fireTableEditorPopupMenuRequested(final int row,
        final int column, final MouseEvent event)
    {
        final ULTableEditorPopupEvent e =
            new ULTableEditorPopupEvent(this, row, column, event);

        int n = _popupListeners.size();
        for (int i = 0; i < n; i++)
        {
            _popupListeners.get(i).popupMenuRequested(e);
        }
    }


    /* TABLE EDITOR HEADER EVENT LISTENER LIFE-CYCLE */


    /**
     * Adds the ULTableEditorHeaderListener.
     *
     * @param l the listener to be added.
     */
    void addTableEditorHeaderListener(final ULTableEditorHeaderListener l)
    {
        _headerListeners.add(l);
    }

    /**
     * Removes the ULTableEditorHeaderListener.
     *
     * @param l the listener to be removed.
     */
    void removeTableEditorHeaderListener(final ULTableEditorHeaderListener l)
    {
        _headerListeners.remove(l);
    }

    /**
     * Notifies all listeners that have registered interest for notification on
     * the column width changed event.
     *
     * @param preferredWidths the new preferred column widths.
     */
    protected void fireTableEditorColumnWidthsChanged(
        final int[] preferredWidths)
    {
        final ULTableEditorHeaderEvent e =
            new ULTableEditorHeaderEvent(this, preferredWidths);

        int n = _headerListeners.size();
        for (int i = 0; i < n; i++)
        {
            _headerListeners.get(i).columnWidthsChanged(e);
        }
    }

    /**
     * Notifies all listeners that have registered interest for notification on
     * the sorting changed event.
     *
     * @param sortColumn the sort column index.
     * @param ascending the sort direction
     */
    protected void fireTableEditorSortingChanged(final int sortColumn,
        final boolean ascending)
    {
        final ULTableEditorHeaderEvent e =
            new ULTableEditorHeaderEvent(this, sortColumn, ascending);

        int n = _headerListeners.size();
        for (int i = 0; i < n; i++)
        {
            _headerListeners.get(i).sortingChanged(e);
        }
    }


    /* CUSTOM ULTableEditor OVERRIDES */

    /**
     * Sets the enabled state of the Table. It is also disabling the table
     * header.
     *
     * @param enabled true to enable the table
     */
    @Override
    public void setEnabled(final boolean enabled)
    {
        super.setEnabled(enabled);

        // whenever the enabled state is changed the header needs to be
        // adjusted.
        if (_header != null)
        {
            // _header is null before _init() and after destroy(), and this method may be called at
            // either time.
            _header.setEnabled(enabled);
        }
    }

    /**
     * Programmatically starts editing a specified cell. Only the cell editor
     * triggers the editing functionality.
     *
     * @param row the row to be edited
     * @param column the column to be edited
     * @param e the event
     *
     * @return false if for any reason the cell cannot be edited, or if the
     *         indices are invalid
     */
    @Override
    public boolean editCellAt(final int row, final int column,
        final EventObject e)
    {
        // Editing is handed to _cellEditor only after JTable accepts the cell. If JTable refuses,
        // or after destroy() has cleared _cellEditor, the table beeps and returns false.
        if (super.editCellAt(row, column, e) && _cellEditor != null)
        {
            // make it appear to be selected if the cell can be edited.
            setRowSelectionInterval(row, row);

            return _cellEditor.startCellEditing(row, column);
        }
        else
        {
            // beep if editing failed.
            Toolkit.getDefaultToolkit().beep();
        }
        return false;
    }


    /* MOUSE LISTENER LIFE-CYCLE */

    /**
     * Invoked when the mouse has been pressed.
     *
     * @param e the mouse pressed event.
     */
    @Override
    public void mousePressed(final MouseEvent e)
    {
        if (!isEnabled())
        {
            return;
        }

        final Object source = e.getSource();

        if (source == this || source == _scrollPane ||
            source == _rowHeader)
        {
            // check for a popup trigger.
            if (e.isPopupTrigger())
            {
                // The popup trigger is checked on both press and release, because platforms differ
                // in which event carries it.
                _handlePopupTrigger(e);
            }
        }
        else if (source == _header)
        {
            // copy the current widths.
            for (int i = 0; i < 9; i++)
            {
                // Exactly 9 columns are read, matching both width caches. The column model must
                // hold at least 9 columns, or getColumn() throws.
                _mousePressedWidths[i] = _columnModel.getColumn(i).
                    getPreferredWidth();
            }

            // cache the pressed column.
            final int column = _columnModel.getColumnIndexAtX(e.getX());
            // -1 is cached when the press is not over a column.
            _mousePressedColumn = column;
        }
    }

    /**
     * Invoked when the mouse has been released.
     *
     * @param e the mouse released event.
     */
    @Override
    public void mouseReleased(final MouseEvent e)
    {
        if (!isEnabled())
        {
            return;
        }

        final Object source = e.getSource();

        if (source == this || source == _scrollPane ||
            source == _rowHeader)
        {
            // check for a popup trigger.
            if (e.isPopupTrigger())
            {
                _handlePopupTrigger(e);
            }
            else if (source == _scrollPane)
            {
                // user clicked on any part of the ScrollPane outside the
                // Table's usable area. stop editing and clear the selection.
                stopCellEditing();
                clearSelection();
            }
        }
        else if (source == _header)
        {
            // copy the current widths.
            for (int i = 0; i < 9; i++)
            {
                _mouseReleasedWidths[i] = _columnModel.getColumn(i).
                    getPreferredWidth();
            }

            // cache the released column.
            final int column = _columnModel.getColumnIndexAtX(e.getX());
            // Press and release must land on the same column for a sort click; dragging across
            // columns without resizing does nothing. Clicking the current sort column flips its
            // direction, and any other column sorts ascending.
            _mouseReleasedColumn = column;

            // check whether the column width were changed.
            if (!Arrays.equals(_mousePressedWidths, _mouseReleasedWidths))
            {
                // A drag that changed any width reports the new widths and does not sort.
                fireTableEditorColumnWidthsChanged(_mouseReleasedWidths);
            }
            // otherwise sort when a column header was clicked; ignore an
            // invalid column or a click in the sizing zone.
            else if (_mousePressedColumn == _mouseReleasedColumn &&
                _mousePressedColumn != -1 &&
                !SybTableHeaderUI.mouseIsInSizingZone(_header))
            {
                // sort with inverted direction if the current column is
                // clicked.
                sort(_mouseReleasedColumn,
                    (_mouseReleasedColumn == _model.getSortColumn()) ?
                        !_model.isAscending() : true);
            }
        }
    }

    /**
     * Invoked when the mouse has been clicked.
     *
     * @param e the mouse clicked event.
     */
    @Override
    public void mouseClicked(final MouseEvent e)
    {
        if (!isEnabled())
        {
            return;
        }

        if (e.getSource() == _header)
        {
            // save current widths.
            for (int i = 0; i < 9; i++)
            {
                // The widths are compared against those cached at the last press.
                _mouseReleasedWidths[i] = _columnModel.getColumn(i).
                    getPreferredWidth();
            }

            // check whether the column width were changed.
            if (!Arrays.equals(_mousePressedWidths, _mouseReleasedWidths))
            {
                fireTableEditorColumnWidthsChanged(_mouseReleasedWidths);
            }
        }
    }

    /**
     * Invoked when the mouse enters a component.
     *
     * @param e the mouse event.
     */
    @Override
    public void mouseEntered(final MouseEvent e)
    {
    }

    /**
     * Invoked when the mouse exits a component.
     *
     * @param e the mouse event.
     */
    @Override
    public void mouseExited(final MouseEvent e)
    {
    }


    /* PRIVATE UTILITIES */

    /**
     * Populates the ULTableEditor.
     */
    private void _populate()
    {
        if (!_table.isLoaded())
        {
            // new table
            _model.setDataVector(new Vector<Column>());
            // A new table starts with a single column that is already in the key and not nullable,
            // with its name cell opened for editing.
            _newColumn(Support.getViewerFrame(), true);

            // retrieve the primary key.
            try
            {
                // For a new table the key column list starts empty whatever getPrimaryKey()
                // returns. The key is rebuilt from the rows later.
                _primaryKey = _table.getPrimaryKey(true);

                // create empty primary key array list.
                _primaryKeyColumns = new ArrayList<IndexColumn>();
            }
            catch (final SQLException sqlException)
            {// not possible
            }
        }
        else
        {
            try
            {
                // retrieve the primary key.
                _primaryKey = _table.getPrimaryKey(true);

                // cache the primary key.
                if (_primaryKey != null)
                {
                    _primaryKeyColumns = _primaryKey.getColumns(true);
                }
                else
                {
                    // create empty primary key array list.
                    _primaryKeyColumns = new ArrayList<IndexColumn>();
                }

                // populate the table.
                _model.setDataVector(new Vector<Column>(_table.getColumns(
                    true))); // modifiable

                // begin modifying the table and all of its columns.
                _table.beginModify();
                // The rows sit in a new Vector, so adding or removing rows in the model leaves the
                // list returned by getColumns() unchanged. Each loaded column then gets its own
                // modify session after the table's. The isModified(), cancelModify() and
                // doModify() calls in this class follow from these beginModify() calls.
                for (int i = 0, size = getRowCount(); i < size; i++)
                {
                    Column column = _model.getRow(i);
                    column.beginModify();
                }
            }
            catch (final SQLException sqlException)
            {
                Support.showSQLException(sqlException, Support.getString(
                    "COLUMN_ERRM_LOAD_SET_FAILED")); //$NON-NLS-1$
            }
        }
    }

    /**
     * Handles a popup trigger from an available source.
     *
     * @param e a mouse pressed or released from the table, the row header or
     *            the scroll pane.
     */
    private void _handlePopupTrigger(final MouseEvent e)
    {
        final Object source = e.getSource();
        final Point point = e.getPoint();
        final int row = rowAtPoint(point);
        final int column = columnAtPoint(point);

        // A popup click on an unselected row replaces the selection with that row. A click on an
        // already selected row keeps a multi-row selection, and a click outside any row (-1) keeps
        // the selection. Listeners get row and column as computed, which may be -1.
        if (source == this || source == _rowHeader)
        {
            // stop cell editing;
            stopCellEditing();

            // select the row(s).
            if (row != -1 && !isRowSelected(row))
            {
                setRowSelectionInterval(row, row);
            }
        }
        else if (source == _scrollPane)
        {
            // user clicked on any part of the ScrollPane outside the
            // Table's usable area. stop editing and clear the selection.
            stopCellEditing();
            clearSelection();
        }

        // notify the listener.
        fireTableEditorPopupMenuRequested(row, column, e);
    }

    /**
     * Creates a new row, the last one or optionally in the primary key, and
     * starts editing its name.
     *
     * @param owner the parent frame.
     * @param inPrimaryKey if the column should be in the primary key.
     */
    private void _newColumn(final JFrame owner, final boolean inPrimaryKey)
    {
        stopCellEditing();

        // create a new column with default values.
        final Column column = new Column(_database, _table); // new row

        // put the new column in the primary key if requested.
        column.setInPrimaryKey(inPrimaryKey);

        // nullable is false if the column is the primary key.
        column.setNullAllowed(!inPrimaryKey);

        // add the row.
        _model.addRow(column);

        // select the row, request focus, and start cell editing of the name
        // column (1).
        final int newRow = getRowCount() - 1;
        // The new row's index is the last one because addRow() appends, as pasteColumn() also
        // relies on.
        requestFocusInWindow();
        setRowSelectionInterval(newRow, newRow);

        // While the table is not yet inside a window, as during construction through _populate(),
        // starting the edit is deferred to the event queue. Once a window ancestor exists, the
        // edit starts at once. Column 1 is the name column.
        if (SwingUtilities.getAncestorOfClass(Window.class, this) == null)
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                @Override
                public void run()
                {
                    startCellEditing(newRow, 1);
                }
            });
        }
        else
        {
            startCellEditing(newRow, 1);
        }
    }

    /**
     * Validates all user input before sending it to the database.
     *
     * @param owner the parent frame
     *
     * @return true if the data are valid
     */
    private boolean _validateColumns(final JFrame owner)
    {
        boolean hasPrimaryKeyColumns = false;

        String name;
        String type;
        String defaultValue;
        // Iterate backwards to perform removeRow() on the table on the fly.
        for (int i = getRowCount() - 1; i >= 0; i--)
        {
            // Iterating from the end means removeRow(i) only shifts rows already visited. A row is
            // dropped only when its name, type and default value are all empty. A row with just a
            // type, for instance, stays and must pass the checks below.
            Column row = _model.getRow(i);
            // Remove any columns without name, type and default value.
            if (((name = row.getName()) == null || name.length() <= 0) &&
                ((type = row.getDataType()) == null || type.length() <= 0) &&
                ((defaultValue = row.getValue()) == null ||
                    defaultValue.length() <= 0))
            {
                _model.removeRow(i);
            }
        }

        // re-compute row count.
        int rowCount = getRowCount();

        // check if there are any columns at all.
        if (rowCount == 0)
        {
            // With no rows left, the user gets an error and a fresh key column to fill in, so the
            // grid is not left without rows.
            Support.showError(owner, Support.getString(
                "TABLE_ERRM_NO_COLUMNS")); //$NON-NLS-1$
            _newColumn(owner, true);
            return false;
        }

        HashSet<String> columnNames = new HashSet<String>();

        // now loop through all rows and validate raw input before sending it
        // to the database. errors are reported at the name (1), type (3),
        // size (4) or scale (5) column.
        for (int i = 0; i < rowCount; i++)
        {
            Column row = _model.getRow(i);

            // Skip rows which are marked for deletion.
            if (row.isMarkedForDeletion())
            {
                // Rows marked for deletion are neither validated nor recorded as names. A new
                // column may therefore reuse the name of a column being dropped. These rows also
                // do not count towards hasPrimaryKeyColumns.
                continue;
            }

            // check the column name.
            name = row.getName();
            if (name == null || name.length() == 0)
            {
                _handleUserError(owner, i, 1,
                    Support.getString("COLUMN_ERRM_NAME_EMPTY")); //$NON-NLS-1$
                return false;
            }
            else if (columnNames.contains(name))
            {
                // Duplicates are found by exact, case-sensitive comparison; the later occurrence
                // in row order is the one reported.
                _handleUserError(owner, i, 1,
                    Support.getString("COLUMN_ERRM_NAME_EXISTS")); //$NON-NLS-1$
                return false;
            }
            columnNames.add(name);

            // check the type, size and scale.
            type = row.getDataType();
            if (type == null || type.length() == 0)
            {
                _handleUserError(owner, i, 3,
                    Support.getString("COLUMN_ERRM_DATATYPE_EMPTY")); //$NON-NLS-1$
                return false;
            }
            else if (!_builtinTypes.isBuiltinType(type))
            {
                _handleUserError(owner, i, 3,
                    Support.getString("COLUMN_ERRM_DATATYPE_INVALID")); //$NON-NLS-1$
                return false;
            }
            else if (_builtinTypes.isBuiltinType(type) &&
                _builtinTypes.hasSize(type))
            {
                short size;

                // A size of 0 counts as missing for types that take a size. For types that also
                // take a scale, the scale may equal the size but not exceed it: size 10 with scale
                // 10 passes, while size 10 with scale 11 is reported on the scale cell.
                if ((size = row.getSize()) == 0)
                {
                    _handleUserError(owner, i, 4,
                        Support.getString("ERRM_DATATYPE_SIZE_INVALID")); //$NON-NLS-1$
                    return false;
                }
                else if (_builtinTypes.hasScale(type) &&
                    row.getScale() > size)
                {
                    _handleUserError(owner, i, 5,
                        Support.getString("ERRM_DATATYPE_SCALE_INVALID")); //$NON-NLS-1$
                    return false;
                }
            }

            if (row.isInPrimaryKey())
            {
                hasPrimaryKeyColumns = true;
            }
        }

        // A new table passes without key columns, because _createTable() opens the Primary Key
        // Wizard before creating it. An existing table fails only if the cached key column list is
        // also empty. That list is the one last built by _updatePrimaryKeyFromColumns() or
        // setPrimaryKey(); it is not recomputed here.
        if (!hasPrimaryKeyColumns)
        {
            if (_table.isLoaded())
            {
                // an existing table must keep a primary key.
                if (_primaryKeyColumns.size() == 0)
                {
                    Support.showError(owner, Support.getString(
                        "PKEY_ERRM_NO_PRIMARY_KEY")); //$NON-NLS-1$
                    return false;
                }
            }
        }

        return true;
    }


    /**
     * Handles a user error.
     *
     * @param owner the parent frame.
     * @param row the row.
     * @param column the column.
     * @param message the error message.
     */
    private void _handleUserError(final JFrame owner, final int row,
        final int column, final String message)
    {
        // select the row, request focus, and start editing.
        requestFocusInWindow();
        // The offending cell is selected and opened for editing before the message is shown, so
        // the user lands on the field to correct.
        setRowSelectionInterval(row, row);
        startCellEditing(row, column);

        Support.showError(owner, message);
    }

    /**
     * Creates the table by sending it to the database.
     *
     * @param owner the parent frame.
     *
     * @return true if successful
     */
    private boolean _createTable(final JFrame owner)
    {
        // user changes.
        _updatePrimaryKeyFromColumns();

        // The table gets a copy of the rows and the key before the wizard runs, so both the wizard
        // and create() see the user's columns. Cancelling the wizard returns false without
        // creating anything and leaves those values on _table.
        try
        {
            // save backup.
            _table.setColumns(
                new ArrayList<Column>(_model.getDataVector()));

            // remember user primary key selection.
            _table.setPrimaryKey(_primaryKey);

            // create a temporary TableBO that contains the current folder
            // content.
            TableBO tempTableBO =
                new TableBO(_tableBO.getTableSetBO(), _table);

            try
            {
                tempTableBO.populateTemp(_model);
            }
            catch (final SQLAnyException sqlAnyException)
            {// not possible
            }

            // bring up the Primary Key Wizard.
            if (!PrimaryKeyWizard.showDialog(owner, tempTableBO, true))
            {
                // return false if Cancel was pressed.
                return false;
            }

            // create the table.
            _table.create();
        }
        catch (final SQLException sqlException)
        {
            Support.showSQLException(owner, sqlException, Support.getString(
                "TABLE_ERRM_CREATE_FAILED")); //$NON-NLS-1$
            return false;
        }
        return true;
    }

    /**
     * Alters the table by sending it to the database. This includes all pending
     * operations on columns (alter, create and delete).
     *
     * @param owner the parent frame.
     *
     * @return true if successful
     */
    private boolean _alterTable(final JFrame owner)
    {
        // The key is rebuilt from the rows first, because both the drop decision and the final
        // setPrimaryKey() below use _primaryKey.
        _updatePrimaryKeyFromColumns();

        // drop the primary key if a modified column requires it or a primary
        // key column has been marked for deletion.
        if (_mustDropPrimaryKey())
        {
            try
            {
                // This runs before any column is dropped or altered, because _mustDropPrimaryKey()
                // found a key column that is to be deleted or that needs the key dropped before it
                // can be modified.
                _table.doModify();
            }
            catch (SQLException sqlException)
            {
                Support.showSQLException(owner, sqlException, Support.getString(
                    "TABLE_ERRM_DELETE_PKEY_FAILED")); //$NON-NLS-1$
                return false;
            }
        }

        // Order matters: drops run before alters, and alters before creates. The && chain stops at
        // the first failure. Steps already sent are not undone by this method, and rows dropped so
        // far are already gone from the model.
        if (_dropColumns(owner) && _alterColumns(owner) &&
            _createColumns(owner))
        {
            // reload the primary key and begin modifying the table.
            try
            {
                // The primary key is reloaded and a new modify session begun, so the
                // setPrimaryKey() below is applied against the reloaded state.
                _table.getPrimaryKey(true);
                _table.beginModify();
            }
            catch (SQLException sqlException)
            {
                Support.showSQLException(owner, sqlException,
                    Support.getString("COLUMN_ERRM_LOAD_SET_FAILED")); //$NON-NLS-1$

                return false;
            }

            // apply the primary key.
            try
            {
                // The key built from the rows is applied last, after every new column it may name
                // has been created.
                _table.setPrimaryKey(_primaryKey);
                _table.doModify();
            }
            catch (SQLException sqlException)
            {
                Support.showSQLException(owner, sqlException,
                    Support.getString("TABLE_ERRM_CREATE_PKEY_FAILED")); //$NON-NLS-1$

                return false;
            }
        }
        else
        {
            // failed dropping, altering, or creating columns
            return false;
        }

        return true;
    }

    /**
     * Computes the primary key based on the column selection.
     */
    private void _updatePrimaryKeyFromColumns()
    {
        // A fresh Index is built on every call. Only the maximum hash size is carried over from
        // the previous key, so no other setting of the old Index survives the rebuild.
        Index primaryKey = new Index(_database);
        primaryKey.setTableName(_table.getName());
        primaryKey.setIndexType((byte)10);
        if (_primaryKey != null)
        {
            primaryKey.setMaxHashSize(_primaryKey.getMaxHashSize());
        }

        String name;
        String oldName;
        boolean found;

        // check all columns.
        for (Column column : _model.getDataVector())
        {
            name = column.getName();
            oldName = column.getCachedName();

            if (column.isInPrimaryKey() && !column.isMarkedForDeletion())
            {
                found = false;

                // handle column renaming in primary key.
                if (!name.equals(oldName))
                {
                    // A renamed key column is found by its cached old name, and the existing
                    // IndexColumn is renamed in place, so it keeps its position in the key.
                    for (IndexColumn indexColumn : _primaryKeyColumns)
                    {
                        if (oldName.equals(indexColumn.getOldName()))
                        {
                            indexColumn.rename(name);
                            found = true;
                            break;
                        }
                    }

                    // the column was renamed but was not in the primary key
                    if (!found)
                    {
                        // A column renamed before it joined the key gets an entry created under
                        // its old name and then renamed, so this entry carries both names like the
                        // renamed entries above.
                        IndexColumn indexColumn =
                            new IndexColumn(_database, primaryKey);
                        indexColumn.setName(oldName);
                        indexColumn.rename(name);
                        indexColumn.setAscending(true);
                        _primaryKeyColumns.add(indexColumn);
                    }
                }

                // handle column selection in primary key
                else
                {
                    for (IndexColumn indexColumn : _primaryKeyColumns)
                    {
                        if (name.equals(indexColumn.getOldName()))
                        {
                            found = true;
                            break;
                        }
                    }

                    // the column was selected for the pkey and was not
                    // previously selected
                    if (!found)
                    {
                        // A newly selected key column is appended, so key order follows the order
                        // in which columns joined the key, not the row order.
                        IndexColumn indexColumn =
                            new IndexColumn(_database, primaryKey);
                        indexColumn.setName(name);
                        indexColumn.setAscending(true);
                        _primaryKeyColumns.add(indexColumn);
                    }
                }
            }
            else
            {
                // Columns that left the key, or that are marked for deletion, lose their entry.
                // Matching uses the cached name, so a column renamed and deselected in the same
                // session is still found. Only the first matching entry is removed.
                for (int i = 0, size = _primaryKeyColumns.size(); i < size; i++)
                {
                    IndexColumn indexColumn = _primaryKeyColumns.get(i);

                    if (oldName.equals(indexColumn.getOldName()))
                    {
                        _primaryKeyColumns.remove(i);
                        break;
                    }
                }
            }
        }

        // at this point, _primaryKeyColumns has the final layout. reset old
        // names.
        for (IndexColumn indexColumn : _primaryKeyColumns)
        {
            // Old names are reset only after every row has been matched, because the matching
            // above compares getOldName() with the rows' cached names.
            indexColumn.resetOldName();
        }

        if (!_table.isLoaded())
        {
            // the table is new; the primary key may be changed freely.
            primaryKey.setColumns(_primaryKeyColumns);
        }
        else
        {
            // For an existing table an empty key becomes null, which getPrimaryKey() hands out as
            // "no primary key". A new table keeps an empty Index instead.
            if (_primaryKeyColumns.size() == 0)
            {
                primaryKey = null;
            }
            else
            {
                primaryKey.setColumns(_primaryKeyColumns);
            }
        }
        _primaryKey = primaryKey;
    }

    /**
     * Updates the primary key flag of all columns from the primary key.
     */
    private void _updateColumnsFromPrimaryKey()
    {
        // check all columns
        for (int i = 0, size = getRowCount(); i < size; i++)
        {
            final Column column = _model.getRow(i);

            final String columnName = column.getName();
            final boolean inPrimaryKeyCurrently = column.isInPrimaryKey();
            boolean inPrimaryKeyNew = false;

            // the check if the column is in the primary key.
            for (IndexColumn col : _primaryKeyColumns)
            {
                String name = col.getName();

                // Rows are matched by their current name against each entry's name. A row whose
                // name matches no entry has its key flag cleared.
                if (columnName.equals(name))
                {
                    inPrimaryKeyNew = true;
                    break;
                }
            }

            // show change if necessary.
            if (inPrimaryKeyNew != inPrimaryKeyCurrently)
            {
                // Only rows whose flag actually changes are repainted.
                column.setInPrimaryKey(inPrimaryKeyNew);
                _model.fireTableRowsUpdated(i, i);
            }
        }
    }

    /**
     * Determines if the primary key must be dropped when altering the table.
     *
     * @return true if the primary key must be dropped
     */
    private boolean _mustDropPrimaryKey()
    {
        // check all columns
        for (int i = 0, size = getRowCount(); i < size; i++)
        {
            // One modified existing column that needs the key dropped, or one key column marked
            // for deletion, is enough. New rows never cause a drop through modification, only
            // through deletion.
            Column column = _model.getRow(i);

            // only existing columns can require dropping the primary key
            // when modified.
            if (column.isLoaded())
            {
                if (column.isModified())
                {
                    if (column.mustDropPrimaryKeyToModify())
                    {
                        return true;
                    }
                }
            }

            if (column.isMarkedForDeletion())
            {
                // a pkey column is marked for deletion.
                if (column.isInPrimaryKey())
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Drops all columns marked for deletion.
     *
     * @param owner the parent frame.
     *
     * @return true if successful
     */
    private boolean _dropColumns(final JFrame owner)
    {
        // drop all columns marked for deletion, iterating backwards to remove
        // rows on the fly.
        for (int i = getRowCount() - 1; i >= 0; i--)
        {
            // Walking backwards keeps lower indices valid after removeRow(). On a failure the
            // failing row is selected and the method stops. Columns at higher indices have already
            // been dropped, and lower ones have not been attempted.
            final Column column = _model.getRow(i);

            if (column.isMarkedForDeletion())
            {
                // delete the column in the table.
                try
                {
                    column.delete();

                    // Remove the column row from the model.
                    _model.removeRow(i);
                }
                catch (final SQLException sqlException)
                {
                    requestFocusInWindow();
                    setRowSelectionInterval(i, i);

                    Support.showSQLException(owner, sqlException,
                        MessageText.format(Support.getString(
                            "COLUMN_ERRM_DELETE_FAILED"), new Object[]  //$NON-NLS-1$
                        { column.getName() }).toString());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Alters all modified columns.
     *
     * @param owner the parent frame.
     *
     * @return true if successful
     */
    private boolean _alterColumns(final JFrame owner)
    {
        for (int i = 0, size = getRowCount(); i < size; i++)
        {
            Column column = _model.getRow(i);

            // only existing columns that were modified.
            if (column.isLoaded() && column.isModified())
            {
                try
                {
                    // Only columns already loaded that have pending changes are altered; new rows
                    // are left to _createColumns(). The first failure selects its row and ends the
                    // loop.
                    column.doModify();
                }
                catch (final SQLException sqlException)
                {
                    requestFocusInWindow();
                    setRowSelectionInterval(i, i);

                    Support.showSQLException(owner, sqlException,
                        MessageText.format(Support.getString(
                            "COLUMN_ERRM_MODIFY_FAILED"), new Object[]  //$NON-NLS-1$
                        { column.getName() }).toString());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Creates all new columns.
     *
     * @param owner the parent frame.
     *
     * @return true if successful
     */
    private boolean _createColumns(final JFrame owner)
    {
        int rowCount = getRowCount();
        for (int i = 0; i < rowCount; i++)
        {
            Column column = _model.getRow(i);

            // only create columns that have not been persisted in the
            // database yet.
            if (!column.isLoaded())
            {
                // create each column in its own operation.
                try
                {
                    column.create();
                    // A modify session is started right after creation, so later edits to this row
                    // are tracked like those of loaded columns.
                    column.beginModify();
                }
                catch (SQLException sqlException)
                {
                    requestFocusInWindow();
                    setRowSelectionInterval(i, i);

                    Support.showSQLException(owner, sqlException,
                        MessageText.format(Support.getString(
                            "COLUMN_ERRM_CREATE_FAILED"), new Object[]  //$NON-NLS-1$
                        { column.getName() }).toString());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Gets the text component used to edit the text in a cell of the Table.
     *
     * @return the text component
     */
    private JTextComponent _getCurrentEditorTextComponent()
    {
        return (_cellEditor != null ? _cellEditor.getTextComponent() : null);
    }

    /**
     * Undoes the changes of all selected items. Newly created columns are not
     * reverted but removed.
     *
     * @param owner the parent frame.
     *
     * @return always true
     */
    private boolean _undoColumns(final JFrame owner)
    {
        // Selected rows come in ascending order, so walking backwards keeps lower indices valid
        // after removeRow(). With nothing selected, nothing changes.
        final int[] indices = getSelectedRows();

        // undo all selected columns.
        for (int i = indices.length - 1; i >= 0; i--)
        {
            final int index = indices[i];
            final Column column = _model.getRow(index);

            // remove newly created columns.
            if (!column.isLoaded())
            {
                _model.removeRow(index);
            }
            else if (column.isMarkedForDeletion())
            {
                // unmark the column for deletion.
                column.setMarkedForDeletion(false);

                // restart tracking property changes.
                column.beginModify();

                // inform the table model.
                _model.fireTableRowsUpdated(index, index);
            }
            else
            {
                // undo the property changes of modified columns.
                if (column.isModified())
                {
                    // cancelModify() drops the pending changes, and beginModify() starts a new
                    // session so further edits are tracked again.
                    column.cancelModify();
                    column.beginModify();

                    _model.fireTableRowsUpdated(index, index);
                }
            }
        }
        return true;
    }

    /**
     * Copies the selected columns to the Viewer's clipboard and their script
     * to the system clipboard.
     *
     * @param owner the parent frame.
     *
     * @return true if successful
     */
    private boolean _copyColumns(final JFrame owner)
    {
        // With no rows selected, empty contents are still put on both clipboards.
        final int[] indices = getSelectedRows();

        // create a transferable wrapper.
        final TransferableItems transferableItems = new TransferableItems();

        final StringBuffer buffer = new StringBuffer(512);

        try
        {
            for (int i = 0, size = indices.length; i < size; i++)
            {
                // Each selected row is copied through duplicate() and rebound to this table, so
                // the clipboard holds new Column objects rather than the grid's rows.
                final Column original =
                    _model.getRow(indices[i]).duplicate();
                original.setDatabase(_table.getDatabase());
                original.setTable(_table);

                final ColumnBO columnBO =
                    new ColumnBO(_tableBO, original);

                // add the columnBO as a transferrable item.
                transferableItems.addTransferable(
                    new TransferableSCItem(columnBO));

                // add the columnBO's script to the buffer.
                buffer.append(columnBO.getItemScript());
            }

            // put the items on the Viewer's clipboard. if it is
            // unsuccessful, then there was a problem that needs attention.
            if (!ClipboardManager.setContents(
                Support.getViewerSupport().getClipboard(),
                    transferableItems, null))
            {
                Support.showError(owner, Support.getString(
                    "ERRM_CLIPBOARD_INACCESSIBLE")); //$NON-NLS-1$
                return false;
            }

            // put a script to the system clipboard. if it is unsuccessful, then
            // there was a problem that needs attention.
            final StringSelection text =
                new StringSelection(buffer.toString());

            // If the Viewer's clipboard cannot be set, the system clipboard is never touched. If
            // only the system clipboard fails, the Viewer's clipboard already holds the columns
            // and false is still returned, so cut() will not delete.
            if (!ClipboardManager.setContents(Toolkit.getDefaultToolkit().
                getSystemClipboard(), text, text))
            {
                Support.showError(owner, Support.getString(
                    "ERRM_CLIPBOARD_INACCESSIBLE")); //$NON-NLS-1$
                return false;
            }
        }
        catch (final SQLException sqlException)
        {
            Support.showDetailsError(owner, sqlException, Support.getString(
                "ERRM_COPY_FAILED")); //$NON-NLS-1$
            return false;
        }
        return true;
    }

    /**
     * Called when the user clicks the <b>Edit</b> <b>Delete</b> menu item and
     * when DELETE is pressed.
     *
     * <p>For existing tables at least one existing column must be kept. For
     * new tables at least one column must be kept.
     *
     * @param owner the parent frame.
     *
     * @return true if successful
     */
    private boolean _deleteColumns(final JFrame owner)
    {
        final int[] indices = getSelectedRows();

        // at least one existing column must remain for existing tables
        if (_table.isLoaded())
        {
            // For an existing table, deletingAll stays true unless some loaded row is left
            // unselected, because only loaded rows count. Selecting every loaded column is refused
            // even if unselected new rows remain.
            boolean deletingAll = true;
            for (int i = 0, size = getRowCount(); i < size; i++)
            {
                final Column column = _model.getRow(i);
                if (column.isLoaded() && !isRowSelected(i))
                {
                    deletingAll = false;
                    break;
                }
            }

            if (deletingAll)
            {
                Support.showError(owner, Support.getString(
                    "TABLE_ERRM_CANT_DELETE_ALL_EXISTING_COLUMNS")); //$NON-NLS-1$
                return false;
            }
        }
        else if (indices.length == getRowCount())
        {
            // For a new table only the row count is checked. With 3 rows, selecting all 3 is
            // refused and selecting 2 is allowed. With no rows and no selection, 0 equals 0 and
            // the error is shown as well.
            Support.showError(owner, Support.getString(
                "TABLE_ERRM_NO_COLUMNS")); //$NON-NLS-1$
            return false;
        }

        // Selected rows come in ascending order, so walking backwards keeps indices valid after
        // removeRow(). New rows vanish at once. Loaded rows are only marked here and are dropped
        // by _dropColumns() on save.
        for (int i = indices.length - 1; i >= 0; i--)
        {
            final int index = indices[i];
            final Column column = _model.getRow(index);

            if (!column.isLoaded())
            {
                // remove newly created columns.
                _model.removeRow(index);
            }
            else
            {
                // mark the remaining columns for deletion.
                column.cancelModify();
                // Pending edits are cancelled before the mark is set, so unmarking with undo
                // brings the row back without them.
                column.setMarkedForDeletion(true);

                // fire an update.
                _model.fireTableRowsUpdated(index, index);
            }
        }
        return true;
    }

    /**
     * Called when the user clicks the <b>Edit</b> <b>Paste</b> menu item and
     * when CTRL-V is pressed. Creates new columns from the clipboard and
     * selects them.
     *
     * @param owner the parent frame.
     *
     * @return true if successful
     */
    private boolean _pasteColumns(final JFrame owner)
    {
        final ClipboardManager clipboard =
            ClipboardManager.getContents(
                Support.getViewerSupport().getClipboard());

        Transferable data;

        // Only the Viewer's clipboard is read here; text on the system clipboard is pasted only
        // into an open cell editor, as in paste().
        if (clipboard != null && (data = clipboard.contents) != null)
        {
            final ArrayList pastedRows = new ArrayList();
            final ObjectRef pastedRow = new ObjectRef();
            try
            {
                final Vector transferrables = (Vector)
                    data.getTransferData(
                        TransferableItems.TransferableItemsFlavor);

                final Enumeration items = transferrables.elements();

                while (items.hasMoreElements())
                {
                    final Transferable transferrable =
                        (Transferable)items.nextElement();

                    // Items other than ColumnBOs are skipped silently. A clipboard with no columns
                    // still returns true and just clears the selection.
                    if (!(transferrable instanceof TransferableSCItem))
                    {
                        continue;
                    }

                    final SCItem item =
                        ((TransferableSCItem)transferrable).getSCItem();

                    if (!(item instanceof ColumnBO))
                    {
                        continue;
                    }

                    final ColumnBO columnBO = (ColumnBO)item;

                    // The holder is cleared before each paste so a failed paste cannot leave the
                    // previous row index behind. A failed paste has already shown its error, and
                    // the loop goes on with the next item.
                    pastedRow.object = null;
                    if (pasteColumn(owner, columnBO, pastedRow))
                    {
                        Integer row = (Integer)pastedRow.object;
                        if (row != null)
                        {
                            pastedRows.add(row);
                        }
                    }
                }
            }
            catch (final UnsupportedFlavorException ufe)
            {
                Support.showDetailsError(ufe, Support.getString(
                    "ERRM_PASTE_FAILED")); //$NON-NLS-1$
                return false;
            }
            catch (final IOException ioe)
            {
                Support.showDetailsError(ioe, Support.getString(
                    "ERRM_PASTE_FAILED")); //$NON-NLS-1$
                return false;
            }

            // update the selection
            clearSelection();
            // The selection is replaced by exactly the rows pasted successfully.
            for (int i = 0, size = pastedRows.size(); i < size; i++)
            {
                Integer integer = (Integer)pastedRows.get(i);
                addRowSelectionInterval(integer.intValue(),
                    integer.intValue());
            }
            return true;
        }
        // Reached only when the Viewer's clipboard holds nothing.
        return false;
    }

    /**
     * Generates a unique column name based on the original name. Any copy
     * suffix is stripped from the original name first. The base name is used
     * if it is not taken, then the base name with the copy suffix, and
     * otherwise the base name with the copy suffix followed by an underscore
     * and the next free number.
     *
     * @param originalName the beginning of the new copied column name
     *
     * @return the next available column name, or null if the original name is
     *         null or empty
     */
    private String _generateDuplicateColumnName(String originalName)
    {
        if (originalName == null || originalName.length() == 0)
        {
            // Null and empty names produce null rather than a generated name.
            return null;
        }

        boolean haveColumnName = false;
        boolean haveCopyName = false;
        int maxIndex = 0;

        // extract base name.
        final String baseName;
        // The pattern matches the copy suffix, optionally followed by "_" and digits, only at the
        // very end of the name and ignoring case, so copying a copy reuses the original base.
        // Writing S for the SUBT_COPY_SUFFIX text, both "IDS_2" and "IDS" give base "ID"; a name
        // with S in the middle keeps it.
        final Matcher matcher = REGEX_SUFFIX.matcher(originalName);
        if (matcher.find())
        {
            baseName = originalName.substring(0, matcher.start());
        }
        else
        {
            baseName = originalName;
        }

        // compute base+suffix
        final String baseAndSuffix =
            baseName + Support.getString("SUBT_COPY_SUFFIX"); //$NON-NLS-1$

        final int baseAndCopyLength = baseAndSuffix.length();
        final int len = getRowCount();
        for (int i = 0; i < len; i++)
        {
            final String name = _model.getRow(i).getName();
            if (name != null)
            {
                // Exact matches of the base and of base plus suffix are case-sensitive, while
                // numbered copies are matched ignoring case. A name counts as a numbered copy only
                // when it is at least two characters longer than base plus suffix, so the '_'
                // position and at least one digit position exist before charAt() and substring()
                // are used.
                if (name.equals(baseName))
                {
                    // unsuffixed column exists
                    haveColumnName = true;
                }
                else if (name.equals(baseAndSuffix))
                {
                    // exact suffixed column exists
                    haveCopyName = true;
                }
                else if (name.length() >= baseAndCopyLength + 2)
                {
                    // ignore case here
                    if (!name.regionMatches(true, 0, baseAndSuffix, 0, baseAndCopyLength))
                    {
                        continue;
                    }

                    // check whether it matches the pattern
                    if (name.charAt(baseAndCopyLength) == '_')
                    {
                        try
                        {
                            // Tails that are not an int, such as "_x" or a number beyond
                            // Integer.MAX_VALUE, throw NumberFormatException and are skipped. A
                            // negative tail like "_-3" parses but never raises maxIndex above 0.
                            int currentIndex = Integer.parseInt(
                                name.substring(baseAndCopyLength + 1));
                            maxIndex = Math.max(maxIndex, currentIndex);
                        }
                        catch (final NumberFormatException nfe)
                        {
                        }
                    }
                }
            }
        }

        // A free base name wins even when copies of it exist, for example when only "IDS" is
        // present.
        if (!haveColumnName)
        {
            // no name conflict
            return baseName;
        }
        else if (!haveCopyName)
        {
            // first time copy
            return baseAndSuffix;
        }
        else
        {
            // Both the plain base name and the exact copy name are taken, so the number after the
            // highest one found is appended. With rows "ID", "IDS" and "IDS_4", maxIndex is 4 and
            // the result is "IDS_5". With only the first two rows, maxIndex stays 0 and the result
            // is "IDS_1".
            return baseAndSuffix + '_' + String.valueOf(maxIndex + 1);
        }
    }
}
