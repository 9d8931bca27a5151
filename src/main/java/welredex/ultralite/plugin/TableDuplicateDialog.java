package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;

import welredex.ultralite.Database;
import welredex.ultralite.Table;

import java.awt.Window;
import java.sql.SQLException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Dialog that copies a table under a new name and hands the new table node back through the
 * ObjectRef.
 */
class TableDuplicateDialog extends SQLAnyBaseDialogController {

    //////////////////////////////////////////////////////////////////////////////
    // Member variables
    //////////////////////////////////////////////////////////////////////////////

    private TableBO _tableBO;
    private Table _table;
    private DatabaseBO _databaseBO;
    private Database _database;
    private ObjectRef _ref;


    //////////////////////////////////////////////////////////////////////////////
    // Static methods
    //////////////////////////////////////////////////////////////////////////////

    /**
     * Shows this dialog centered within the specified window.
     *
     * @param parent the window within which this dialog shows, usually the top-most
     *        parent window.
     * @return true if the user dismissed the dialog by letting
     * the dialog do it's "ok" type of changes.
     */
    static boolean showDialog(Window parent, TableBO tableBO, DatabaseBO databaseBO, ObjectRef ref) {
	SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
	String titleKey = "TABLE_DUP_DLG_WINT_TABLE";
	try {
	    dialogSupport.setDialogController(
		    new TableDuplicateDialog(dialogSupport, tableBO, databaseBO, ref));
	} catch (SQLAnyException ex) {
	    Support.handleSQLAnyException(parent, ex, databaseBO.getDatabase());
	    return false;
	}
	dialogSupport.setTitle(Support.getString(titleKey));
	dialogSupport.setResizable(true);
	dialogSupport.setStandardButtons(true);
	dialogSupport.setHelpButton(false);
	dialogSupport.setModal(true);
	return dialogSupport.render();
    }


    //////////////////////////////////////////////////////////////////////////////
    // Constructors/finalizers
    //////////////////////////////////////////////////////////////////////////////

    TableDuplicateDialog(SCDialogSupport dialogSupport, TableBO tableBO, 
	    DatabaseBO databaseBO, ObjectRef ref) throws SQLAnyException {
	super(dialogSupport, new SCPageController[1]);
	_tableBO = tableBO;
	// Read once; both the suggested copy name and the duplicate come from this table.
	_table = tableBO.getTable();
	_databaseBO = databaseBO;
	_database = _databaseBO.getDatabase();
	_ref = ref;
	
	// Create the dialog page.
	_pageControllers[0] = new TableDuplicateDialogPage(dialogSupport,
	    new TableDuplicateDialogPageGO());
    }

    public void releaseResources() {
	_tableBO = null;
	_table = null;
	_databaseBO = null;
	_database = null;
	_ref = null;
	super.releaseResources();
    }


    //////////////////////////////////////////////////////////////////////////////
    // Duplicate Dialog Page Class
    //////////////////////////////////////////////////////////////////////////////
    class TableDuplicateDialogPage extends SQLAnyBasePageController
	    implements DocumentListener {

	/**
	 * The panel used for entering the new name
	 */
	private TableDuplicateDialogPageGO _go;

	TableDuplicateDialogPage(SCDialogSupport dialogSupport
	    , TableDuplicateDialogPageGO go) throws SQLAnyException {
	    super(dialogSupport, go);
	    _go = go;
	    _init();
	}

	/**
	 * Initializes this dialog populates data members with information
	 * about the selected items.
	 */
	private void _init() throws SQLAnyException {
	    TableSetBO tableSetBO = _databaseBO.getTableSetBO();
	    String name = _table.getName(); 

	    _go.tableIconLabel.setIcon(_tableBO.getLargeImage());
	    _go.originalNameLabel.setText(name);
	    // 1 is the object type passed for tables
	    _go.copyNameTextField.setText(tableSetBO.generateCopyName(1,
		name, Support.getString("SUBT_COPY_SUFFIX")));
	    // Attached after the suggested name is set, so filling the field does not trigger
	    // enableComponents.
	    _go.copyNameTextField.getDocument().addDocumentListener(this);
	}

	/**
	 * Overrides the default behavior to enable the buttons appropriately.
	 */
	public void enableComponents() {
	    // OK needs a name that is not blank; spaces only count as empty.
	    setOkButtonEnabled(_go.copyNameTextField.getText().trim().length() > 0);
	}

	/**
	 * Creates the copy of the table under the entered name and adds it
	 * to the table set.
	 */
	public boolean deploy() {
	    try {
		// The database and the new name are set on the copy before create, so create writes the
		// table under the entered name.
		Table copy = (Table)_table.duplicate();
		copy.setDatabase(_database);
		copy.setName(_go.copyNameTextField.getText().trim());
		copy.create();
		// The copy is added to the table set only after create succeeds, so a failure leaves the
		// set unchanged.
		TableBO newTableBO =  (TableBO)_databaseBO.getTableSetBO().addToAll(copy);
		// Set only on success; callers read the new node from here.
		_ref.object = newTableBO;
		return true;
	    } catch (SQLException ex) {
		Support.showSQLException(getJDialog(), ex, Support.getString(
				"TABLE_ERRM_CREATE_FAILED"));
	    }
	    return false;
	}

	public void releaseResources() {
	    // Removed before _go is nulled, since the field is reached through _go.
	    _go.copyNameTextField.getDocument().removeDocumentListener(this);
	    _go = null;
	    super.releaseResources();
	}

	/** Normally called when an attribute has changed and
	 * we use this as a signal to update the buttons.
	 */
	public void changedUpdate(DocumentEvent de) {
	    enableComponents();
	}

	/** Listen for new characters in our field
	 */
	public void insertUpdate(DocumentEvent de) {
	    enableComponents();
	}

	/** Listen for deleted characters in our field
	 */
	public void removeUpdate(DocumentEvent de) {
	    enableComponents();
	}
    }

}
