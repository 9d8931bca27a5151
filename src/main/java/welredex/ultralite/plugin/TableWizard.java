/*
 * Runs a one-page modal wizard that asks for a new table's name and then adds a node for it to the
 * tables folder. showDialog creates the dialog and the controller. The constructor creates a blank
 * Table for the folder's database, and the name page sets that Table's name in verify. deploy then
 * wraps the Table in a TableBO, adds it to the folder, selects it and moves focus to its editor.
 * releaseResources clears the references held by the wizard and by its page.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import welredex.ultralite.Database;
import welredex.ultralite.Table;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class TableWizard extends SQLAnyBaseWizardDialogController {
	private static final Icon WIZARD_ICON =
		SQLAnyImageLoader.getImageIcon("tablewiz",
		1005);

	private static final String STR_COLON_SPACE = ": ";

	static boolean showDialog(Window parent,
		TableSetBO tableSetBO, boolean copyMode) {
			SCDialogSupport ds = Support.createDialogSupport(parent);

		// Looked up only so that a construction failure can be reported against the right
		// database.
		Database database = tableSetBO.getTables().getDatabase();

		try {
			ds.setDialogController(
				new TableWizard(ds, tableSetBO,
				1));
		} catch (SQLAnyException e) {
			Support.handleSQLAnyException(parent, e, database);
			return false;
		}

		ds.setTitle(Support.getString("TABLE_WIZ_WINT_TABLE"));
		ds.setResizable(true);
		ds.setStandardButtons(true);
		ds.setHelpButton(false);
		ds.setModal(true);

		return ds.render();
	}

	// member variables ------------------------------------------------------

	private TableSetBO _tableSetBO;
	private DatabaseBO _databaseBO;
	private Database _database;
	private Table _table; // object being edited

	TableWizard(SCDialogSupport ds, TableSetBO tableSetBO,
		int pageCount) throws SQLAnyException {
			super(ds, new SCPageController[pageCount]);
		int i = 0;

		_tableSetBO = tableSetBO;
		_databaseBO = tableSetBO.getDatabaseBO();
		_database = tableSetBO.getTables().getDatabase();
		// The Table exists only in memory at this point; the name page sets its name and deploy
		// hands it to the folder.
		_table = new Table(_database);

		_pageControllers[i++] = new TableWizNamePage(ds);
	}

	// ---------------------------------------------------------------------

	public boolean deploy() {
		TableBO tableBO = new TableBO(_tableSetBO, _table);
		// The node is added before it is selected, because selectTreeItem finds it by its display
		// name.
		_tableSetBO.addItem(tableBO, true);
		try {
			_tableSetBO.selectTreeItem(tableBO.getDisplayName());
			// Focus moves to the new table's editor panel; a failure here is shown to the user and
			// makes deploy return false.
			tableBO.getTableEditorPanel().getTableEditor().requestFocus();
		} catch (SQLAnyException e) {
			Support.showSQLAnyException(getJDialog(), e);
			return false;
		}
		return true;
	}

	// ---------------------------------------------------------------------

	@Override
	public void releaseResources() {
		_tableSetBO = null;
		_databaseBO = null;
		_database = null;
		_table = null;

		super.releaseResources();
	}

	// TableWizNamePage ------------------------------------------------------

	class TableWizNamePage extends SQLAnyBaseWizardPageController
		implements DocumentListener {
			SybMultiLineLabel introTextMultiLineLabel;
		SQLAnyTextField nameTextField;

		TableWizNamePage(SCDialogSupport ds) throws SQLAnyException {
			super(ds, WIZARD_ICON,
				Support.getString("TABLE_WIZ_TITLE_NAME"),
				Support.getString("TABLE_WIZ_DESCR_NAME"),
				16777280);

			int row = 1;
			introTextMultiLineLabel = new SybMultiLineLabel();
			// Each component sits in column 1 on a row of its own, with row counting upward.
			_panel.add(introTextMultiLineLabel, 1, row++, 0, 1,
				1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS, 0, 0);

			nameTextField = new SQLAnyTextField();
			nameTextField.setPreferredWidth(400);
			SybLabel nameLabel =
					new SybLabel(Support.getString("TABLE_WIZ_QUEM_NAME"));
			nameLabel.setLabelFor(nameTextField);
			_panel.add(nameLabel, 1, row++, 0, 1,
				0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(nameTextField, 1, row++, 0, 1,
				1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS, 0, 0);

			// spacer to push previous components to the top of the screen
			row += 2;
			_panel.add(Box.createGlue(), 1, row++, 0, 1,
				0.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_init();
		}

		private void _init() throws SQLAnyException {
			introTextMultiLineLabel.setText(
				Support.getString("TABLE_WIZ_SENT_INTRO_TABLE"));
			// Listening on the document makes every edit re-run enableComponents.
			nameTextField.getDocument().addDocumentListener(this);
		}

		public void enableComponents() {
			// Proceed is enabled only when the name has a non-blank character, so "  " keeps it
			// disabled.
			setProceedButtonsEnabled(nameTextField.getText().trim().length() > 0);
		}

		@Override
		public boolean verify() {
			String name = nameTextField.getText().trim();

			TableBO tableBO;
			try {
				// The trimmed name is checked against the folder's existing items, and a match
				// blocks the page.
				tableBO =
						(TableBO) _tableSetBO.getItem(name);
			} catch (SQLAnyException e) {
				Support.showSQLAnyException(getJDialog(), e);
				return false;
			}
			if (tableBO != null) {
				Support.showError(getJDialog(),
					Support.getString(
						"TABLE_ERRM_NAME_EXISTS_TABLE"));
				// Focus returns to the field so the user can correct the name.
				nameTextField.requestFocusInWindow();
				return false;
			}

			// Only a trimmed name that no existing item uses reaches the Table that deploy adds.
			_table.setName(name);

			return true;
		}

		@Override
		public void releaseResources() {
			// Removes the listener that _init registered.
			nameTextField.getDocument().removeDocumentListener(this);
			super.releaseResources();
		}

		// DocumentListener implementation -----------------------------------

		public void changedUpdate(DocumentEvent e) {
			enableComponents();
		}

		public void insertUpdate(DocumentEvent e) {
			enableComponents();
		}

		public void removeUpdate(DocumentEvent e) {
			enableComponents();
		}
	} // TableWizNamePage
}
