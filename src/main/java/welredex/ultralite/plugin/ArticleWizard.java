/*
 * Runs a two-step wizard that adds a new article to a publication: first the user picks a
 * non-system table, then the user enters an optional WHERE clause. A fresh Article is built in the
 * constructor and shared by both pages. The table page's verify sets its table name, and the where
 * page's deploy sets its clause. The wizard's deploy then calls create and, on success, wraps the
 * article in an ArticleBO and adds it under the publication's node.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import welredex.ultralite.Article;
import welredex.ultralite.Database;
import welredex.ultralite.Publication;
import welredex.ultralite.Table;

import java.awt.Dimension;
import java.awt.Window;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.regex.Matcher;

import javax.swing.Icon;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

///////////////////////////////////////////////////////////////////
class ArticleWizard extends SQLAnyBaseWizardDialogController {

	/*=================================================================
	  MEMBER DATA
	  =================================================================*/

	private PublicationBO _publicationBO;
	private DatabaseBO _databaseBO;
	private Database _database;
	private Publication _publication;
	private Article _article;

	/**
	 * The icon is loaded once, when the class is initialised, and both pages pass it as their
	 * header image.
	 */
	private static final Icon WIZARD_ICON = SQLAnyImageLoader.getImageIcon("articlewiz", 1005);

	/*=================================================================
	  METHODS
	  =================================================================*/

	static boolean showDialog(Window parent, PublicationBO pubBO) {
		boolean success;

		SCDialogSupport ds = Support.createDialogSupport(parent);
		ArticleWizard wizard;
		try {
			wizard = new ArticleWizard(ds, pubBO);
			ds.setDialogController(wizard);
		} catch (SQLAnyException ex) {
			// Failures while building the wizard are reported against the publication's database
			// and end the method with false, so no dialog is rendered.
			Support.handleSQLAnyException(parent, ex, pubBO.getPublication().getDatabase());
			return false;
		}

		ds.setTitle(Support.getString("ARTICLE_WIZ_WINT"));
		ds.setResizable(true);
		ds.setStandardButtons(true);
		ds.setHelpButton(false);
		ds.setModal(true);
		// The method returns the result of render for the modal wizard.
		success = ds.render();
		return success;
	}

	/*=================================================================
	  CONSTRUCTORS
	  =================================================================*/

	ArticleWizard(SCDialogSupport ds, PublicationBO pubBO) throws SQLAnyException {
		super(ds, new SCPageController[2]);
		_publicationBO = pubBO;
		// The database object is reached through the publication set, and the table page reads its
		// table set while that page is being built.
		_databaseBO = pubBO.getPublicationSetBO().getDatabaseBO();
		_database = _databaseBO.getDatabase();
		_publication = pubBO.getPublication();
		// The Article is created before the pages, because the table page's verify and the where
		// page's deploy both write into it.
		_article = new Article(_database, _publication);

		// The table page constructor can throw SQLAnyException from its _init. This propagates out
		// of the wizard constructor to showDialog.
		_pageControllers[0] = new ArticleWizTablePage(ds);
		_pageControllers[1] = new ArticleWizWherePage(ds);

	}

	public boolean deploy() {
		try {
			// create runs with whatever table name and clause the pages stored. If it throws
			// SQLException, no ArticleBO is created or added.
			_article.create();
			ArticleBO articleBO = new ArticleBO(_publicationBO, _article);
			// The new node is added to the publication's children only after create has succeeded.
			_publicationBO.addItem(articleBO, true, true);
			return true;
		} catch (SQLException ex) {
			// On failure the error is shown over the wizard and false is returned.
			Support.showSQLException(this.getJDialog(), ex, Support.getString("ARTICLE_ERRM_CREATE_FAILED"));
			return false;
		}
	}

	public void releaseResources() {
		// All references are cleared before the base class releases the pages.
		_publicationBO = null;
		_databaseBO = null;
		_database = null;
		_publication = null;
		_article = null;
		super.releaseResources();
	}

	/*=================================================================
	  TABLE PAGE
	  =================================================================*/

	class ArticleWizTablePage extends SQLAnyBaseWizardPageController implements ListSelectionListener {

		ArticleWizTablePage(SCDialogSupport dialogSupport) throws SQLAnyException {
			super(dialogSupport, WIZARD_ICON, Support.getString("ARTICLE_WIZ_TITLE_TABLE"), Support.getString(
					"ARTICLE_WIZ_DESCR_TABLE"), 0x1000060);
			SybMultiLineLabel sentenceLabel = new SybMultiLineLabel(Support.getString("ARTICLE_WIZ_SENT_INTRO"));
			_panel.add(sentenceLabel, 1, 1, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
			// The list has a single column, the table name, which verify later reads back as
			// column 0.
			tableTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] { new SQLAnyTableColumnInfo(Support
					.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")) });
			tableTable.setSelectionMode(0);
			tableTable.getScrollPane().setPreferredSize(new Dimension(400, 100));
			SybLabel queLabel = new SybLabel(Support.getString("ARTICLE_WIZ_QUEM_TABLE"));
			queLabel.setLabelFor(tableTable);
			_panel.add(queLabel, 1, 2, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(tableTable.getScrollPane(), 1, 3, 0, 1, 1.0D, 1.0D, 17, 1, SQLAnyPanelConstants.INSETS, 0, 0);
			_init();
		}

		private void _init() throws SQLAnyException {
			// The loop walks the database's table business objects.
			Iterator i = _databaseBO.getTableSetBO().getItems(1);
			TableBO tableBO;
			Table table;
			while (i.hasNext()) {
				tableBO = (TableBO) i.next();
				table = tableBO.getTable();
				// System tables are left out. Each row carries the TableBO as user data, together
				// with its icon and name.
				if (!table.isSystemTable())
					tableTable.addRow(new Object[] { new SQLAnyIconTextUserData(tableBO.getImage(), table.getName(),
							tableBO) });
			}
			// The selection listener is attached only after all rows are added, so filling the
			// list does not trigger enableComponents.
			tableTable.addListSelectionListener(this);
		}

		public void enableComponents() {
			// The proceed buttons stay enabled only while a row is selected. getSelectedRow
			// returns -1 when none is.
			setProceedButtonsEnabled(tableTable.getSelectedRow() != -1);
		}

		//////////////////////////////////////////////////////////////////
		/**
		 * Takes the table name selected in "tableTable" (column 0) as the
		 * article's table.
		 * 
		 * @return boolean (false if an article for the table already exists
		 *         or the lookup failed, true otherwise)
		 */
		public boolean verify() {
			int selRow = tableTable.getSelectedRow();
			// The text in column 0 serves as both the key of the duplicate check and the article's
			// table name. For example, if the publication already holds an item named Orders,
			// selecting Orders shows the exists error and returns false.
			String tableText = tableTable.getTextAt(selRow, 0);
			try {
				// A non-null item under that name in the publication means an article for the
				// table already exists, so focus goes back to the list.
				if (_publicationBO.getItem(tableText) != null) {
					Support.showError(this.getJDialog(), Support.getString("ARTICLE_ERRM_ARTICLE_EXISTS"));
					tableTable.requestFocusInWindow();
					return false;
				}
			} catch (SQLAnyException ex) {
				// A lookup failure is shown to the user, and the table name is left unset.
				Support.showSQLAnyException(this.getJDialog(), ex);
				return false;
			}
			// The table name is stored only after both checks pass.
			_article.setTableName(tableText);
			return true;
		}

		public void releaseResources() {
			tableTable.removeListSelectionListener(this);
			super.releaseResources();
		}

		public void valueChanged(ListSelectionEvent e) {
			// Each change of the selection re-evaluates whether the user may proceed.
			enableComponents();
		}

		SQLAnyTable tableTable;

	}

	/*=================================================================
	  WHERE CLAUSE PAGE
	  =================================================================*/

	class ArticleWizWherePage extends SQLAnyBaseWizardPageController {

		ArticleWizWherePage(SCDialogSupport dialogSupport) {
			super(dialogSupport, WIZARD_ICON, Support.getString("ARTICLE_WIZ_TITLE_WHERE"), Support
					.getString("ARTICLE_WIZ_DESCR_WHERE"), 0x1000040);
			whereClauseEditor = new SQLAnyEditor();
			whereClauseEditor.getScrollPane().setPreferredSize(new Dimension(400, 100));
			SybLabel whereLabel = new SybLabel(Support.getString("ARTICLE_WIZ_SNTM_WHERE_CLAUSE"));
			whereLabel.setLabelFor(whereClauseEditor);
			_panel.add(whereLabel, 1, 0, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(whereClauseEditor.getScrollPane(), 1, 1, 0, 1, 1.0D, 1.0D, 17, 1, SQLAnyPanelConstants.INSETS, 0,
					0);
			// The closing sentence sits below the editor and uses the wizard-finish insets.
			SybLabel sentenceLabel = new SybLabel(Support.getString("ARTICLE_WIZ_SENT_FINISH"));
			_panel.add(sentenceLabel, 1, 2, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);
		}

		public boolean deploy() {
			// The text is trimmed before matching, so an empty or blank editor stores an empty
			// clause.
			String where = whereClauseEditor.getText().trim();

			// Strip a leading WHERE keyword, if the user typed one.
			Matcher matcher = ULPublicationEditor.REGEX_WHERE.matcher(where);
			// The text after the end of the first match becomes the clause. With no match, the
			// trimmed text is kept unchanged.
			if (matcher.find())
				where = where.substring(matcher.end());

			// No check is made here; the clause is handed unchanged to the article that deploy
			// creates.
			_article.setWhereClause(where);
			return true;
		}

		public void releaseResources() {
			whereClauseEditor.destroy();
			super.releaseResources();
		}

		SQLAnyEditor whereClauseEditor;

	}
}
