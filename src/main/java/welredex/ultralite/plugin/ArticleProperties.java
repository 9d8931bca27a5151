/*
 * Shows a modal properties dialog for an existing article, with a General page that shows the
 * article's name, type and publication and a Where page for editing its WHERE clause. Editing is
 * bracketed on the shared Article object: the constructor calls beginModify, then either deploy
 * calls doModify or cancel calls cancelModify. The Where page's deploy writes the edited clause
 * into that same Article, and the dialog's deploy commits it. The pages reach _articleBO and
 * _article through the enclosing instance, so both must be set before the pages are built.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybLabel;

import welredex.ultralite.Article;

import java.awt.Dimension;
import java.awt.Window;
import java.sql.SQLException;
import java.util.regex.Matcher;

import javax.swing.Box;
import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

///////////////////////////////////////////////////////////////////
class ArticleProperties extends SQLAnyBasePropertiesDialogController {

	/*=================================================================
	  METHODS
	  =================================================================*/

	static boolean showDialog(Window parent, ArticleBO articleBO) {
		boolean success;

		// If building the controller throws SQLAnyException, the error is reported against the
		// article's database and false is returned without rendering any dialog.
		SCDialogSupport ds = Support.createDialogSupport(parent);
		ArticleProperties articleProperties;
		try {
			articleProperties = new ArticleProperties(ds, articleBO);
			ds.setDialogController(articleProperties);
		} catch (SQLAnyException ex) {
			Support.handleSQLAnyException(parent, ex, articleBO.getArticle().getDatabase());
			return false;
		}
		// The title is formatted from the ARTICLE_PROP_WINT pattern, with the article's display
		// name as its only argument.
		ds.setTitle(MessageText.format(Support.getString("ARTICLE_PROP_WINT"), new Object[] {
			articleBO.getDisplayName()
		}));
		ds.setResizable(true);
		ds.setStandardButtons(true);
		ds.setModal(true);
		// The method's result is whatever render reports when the modal dialog closes.
		success = ds.render();
		return success;
	}

	/*=================================================================
	  CONSTRUCTORS
	  =================================================================*/

	ArticleProperties(SCDialogSupport ds, ArticleBO articleBO) throws SQLAnyException {
		// The two-slot array is filled only after super returns. _articleBO and _article are
		// assigned first because each page constructor runs _init, which reads them.
		super(ds, new SCPageController[2]);
		_articleBO = articleBO;
		_article = articleBO.getArticle();

		_pageControllers[0] = new ArticlePropGeneralPage(ds);
		_pageControllers[1] = new ArticlePropWherePage(ds);

		// Every path after this call must end in doModify through deploy or cancelModify through
		// cancel.
		_article.beginModify();
	}

	public boolean deploy() {
		try {
			// The boolean from doModify decides only whether the tree node is redisplayed. The
			// modified flags are cleared whenever no SQLException is thrown.
			if (_article.doModify())
				_articleBO.redisplay();
			clearModified();
			return true;
		} catch (SQLException ex) {
			// On failure the error is shown over this dialog and false is returned, so
			// clearModified is skipped and the pages stay marked as modified.
			Support.showSQLException(this.getJDialog(), ex, Support.getString("ARTICLE_ERRM_MODIFY_FAILED"));
			return false;
		}
	}

	public boolean cancel() {
		// Cancelling always succeeds once cancelModify has returned.
		_article.cancelModify();
		return true;
	}

	public void releaseResources() {
		// The references are dropped before the base class releases the page controllers.
		_articleBO = null;
		_article = null;
		super.releaseResources();
	}

	/*=================================================================
	  GENERAL PAGE
	  =================================================================*/

	class ArticlePropGeneralPage extends SQLAnyBasePropertiesPageController {

		ArticlePropGeneralPage(SCDialogSupport dialogSupport) {
			super(dialogSupport, Support.getString("TABP_GENERAL"));
			articleIconLabel = new SybLabel(SQLAnyImageLoader.getImageIcon("article", 1002));
			articleNameLabel = new SybLabel();
			_panel.add(articleIconLabel, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(articleNameLabel, 1, 0, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(new JSeparator(), 0, 1, 0, 1, 0.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
			typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
			typeLabel = new SybLabel(Support.getString("LABL_ARTICLE"));
			_panel.add(typeTextLabel, 0, 2, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(typeLabel, 1, 2, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			publicationTextLabel = new SybLabel(Support.getString("LABC_PUBLICATION"));
			publicationLabel = new SybLabel();
			_panel.add(publicationTextLabel, 0, 3, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(publicationLabel, 1, 3, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(Box.createGlue(), 0, 4, 0, 1, 1.0D, 1.0D, 10, 1, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
			// _init must run last because it writes into articleNameLabel and publicationLabel,
			// which exist only from this point on.
			_init();
		}

		private void _init() {
			// The names are read once, at construction, and no shown code refreshes them while the
			// dialog is open.
			articleNameLabel.setText(_articleBO.getDisplayName());
			publicationLabel.setText(_articleBO.getPublicationBO().getDisplayName());
		}

		public void showHelp(boolean dialogIsModal) {
			Support.showHelpIndex("HELP_UL_ARTICLE_PROP_GENERAL", _dialogSupport, dialogIsModal);
		}

		public void releaseResources() {
			super.releaseResources();
		}

		SybLabel articleNameLabel;
		SybLabel articleIconLabel;
		SybLabel typeLabel;
		SybLabel typeTextLabel;
		SybLabel publicationTextLabel;
		SybLabel publicationLabel;

	}

	/*=================================================================
	  WHERE CLAUSE PAGE
	  =================================================================*/

	class ArticlePropWherePage extends SQLAnyBasePropertiesPageController implements DocumentListener {

		ArticlePropWherePage(SCDialogSupport dialogSupport) {
			super(dialogSupport, Support.getString("TABP_WHERE_CLAUSE"));

			whereClauseEditor = new SQLAnyEditor();
			whereClauseEditor.getScrollPane().setPreferredSize(new Dimension(350, 200));
			whereClauseTextLabel = new SybLabel(Support.getString("ARTICLE_PROP_SNCM_WHERE_CLAUSE"));
			whereClauseTextLabel.setLabelFor(whereClauseEditor);
			_panel.add(whereClauseTextLabel, 0, 0, 1, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(whereClauseEditor.getScrollPane(), 0, 1, 1, 1, 1.0D, 1.0D, 17, 1, SQLAnyPanelConstants.INSETS, 0,
					0);

			_init();
		}

		private void _init() {
			whereClauseEditor.setText(_article.getWhereClause());
			// The listener is registered after setText, so loading the stored clause never reaches
			// setModified. Only edits made by the user mark the page as modified.
			whereClauseEditor.getDocument().addDocumentListener(this);
		}

		public boolean deploy() {
			// The text is trimmed before matching, and an editor with only blanks yields an empty
			// clause.
			String where = whereClauseEditor.getText().trim();

			// Strip a leading WHERE keyword, if the user typed one.
			Matcher matcher = ULPublicationEditor.REGEX_WHERE.matcher(where);
			// The clause keeps the text after the end of the first match. With no match, the
			// trimmed text is kept unchanged.
			if (matcher.find())
				where = where.substring(matcher.end());

			// The clause is only stored on the shared Article here. It takes effect when the
			// dialog's deploy calls doModify.
			_article.setWhereClause(where);
			return true;
		}

		public void showHelp(boolean dialogIsModal) {
			Support.showHelpIndex("HELP_UL_ARTICLE_PROP_WHERE", _dialogSupport, dialogIsModal);
		}

		public void releaseResources() {
			// The listener is removed before the editor is destroyed, so no document event can
			// reach a released page.
			whereClauseEditor.getDocument().removeDocumentListener(this);
			whereClauseEditor.destroy();
			super.releaseResources();
		}

		/**
		 * Each kind of document event, including attribute changes, marks the page as modified in
		 * the same way.
		 */
		public void changedUpdate(DocumentEvent e) {
			setModified(true);
		}

		public void insertUpdate(DocumentEvent e) {
			setModified(true);
		}

		public void removeUpdate(DocumentEvent e) {
			setModified(true);
		}

		SQLAnyEditor whereClauseEditor;
		SybLabel whereClauseTextLabel;

	}

	/*=================================================================
	  MEMBER DATA
	  =================================================================*/

	private ArticleBO _articleBO;
	/**
	 * This is the same object returned by _articleBO.getArticle() in the constructor. It carries
	 * the pending changes between beginModify and doModify or cancelModify.
	 */
	private Article _article;

}
