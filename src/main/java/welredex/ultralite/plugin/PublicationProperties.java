/*
 * Drives a modal, resizable properties dialog for one publication, with a General tab for its name
 * and an Articles tab for its tables. showDialog builds the controller and renders it. The
 * constructor wires two page controllers, which read the outer _publication and _publicationBO,
 * and then opens an edit session with beginModify. The page deploy methods store the name and the
 * article add, modify and delete batches on the publication. The dialog's deploy commits what has
 * been stored through doModify and refreshes the tree node, and cancel discards the session with
 * cancelModify.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;

import welredex.ultralite.Publication;

import java.awt.Window;
import java.sql.SQLException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

//----------------------------------------------------------------------------
class PublicationProperties extends SQLAnyBasePropertiesDialogController {
  //--------------------------------------------------------------------------
  private static final String[] STRS_TRISTATE_COMBOBOX_MODEL = { " ", "0",
    "1" };

  private static final String[] STRS_VERSION_COMBOBOX_MODEL = { " ", "1.0",
    "1.1" };

  /**
   * Tree node for the publication, used for its display name and for redisplay and refresh after a
   * commit.
   */
  private PublicationBO           _publicationBO;
  /**
   * Model object being edited; both inner pages read from it and write to it.
   */
  private Publication             _publication;

  private PublicationPropArticlesPage 
    _articlesPage = null;

  //--------------------------------------------------------------------------
  static boolean showDialog(Window parent, PublicationBO publicationBO) {
    // The dialog support is created first because the controller and both pages are constructed
    // against it.
    SCDialogSupport dialogSupport = Support.createDialogSupport(parent);

    try {
      PublicationProperties dc =
        new PublicationProperties(dialogSupport, publicationBO);

      dialogSupport.setDialogController(dc);
    }
    catch (SQLAnyException x) {
      // If building a page fails, the error is reported against the publication's database and the
      // dialog is never rendered. beginModify has not run yet, so no edit session is left open.
      Support.handleSQLAnyException(parent, x,
        publicationBO.getPublication().
        getDatabase());

      return false;
    }

    // The title text is formatted with the node's current display name.
    dialogSupport.setTitle(
      MessageText.format(Support.getString("PUB_PROP_WINT"),
      new Object[] { publicationBO.getDisplayName() }));

    dialogSupport.setResizable(true);
    dialogSupport.setStandardButtons(true);
    dialogSupport.setModal(true);

    return dialogSupport.render();
  }

  //--------------------------------------------------------------------------
  PublicationProperties(SCDialogSupport dialogSupport,
    PublicationBO publicationBO) throws SQLAnyException {
    // Two slots, filled just below with the General page at index 0 and the Articles page at index
    // 1.
    super(dialogSupport,
      new SCPageController[2]);

    _publicationBO = publicationBO;
    _publication = publicationBO.getPublication();

    _pageControllers[0] = new PublicationPropGeneralPage(dialogSupport,
      new PublicationPropGeneralPageGO());

    // The Articles page is also kept in _articlesPage so that deploy can reach its editor. Its
    // constructor can throw SQLAnyException, which leaves this constructor before beginModify
    // runs.
    _pageControllers[1] = _articlesPage = new PublicationPropArticlesPage(
        dialogSupport,
        new PublicationPropArticlesPageGO());

    // Started only after both pages exist, so cancel and deploy always act on an open edit
    // session.
    _publication.beginModify();
  }

  //--------------------------------------------------------------------------
  public boolean deploy() {
    try {
      // When doModify returns true, the display name is recomputed from the publication, which may
      // have been renamed, and then the node is redrawn. When it returns false the tree is left as
      // it is.
      if (_publication.doModify()) {
        _publicationBO.setDisplayName(PublicationBO.getDisplayName(
            _publication));

        _publicationBO.redisplay();
        _publicationBO.refresh();
      }

      // The editor's batches are cleared after any successful deploy, whether or not doModify
      // returned true, so they are not applied again on a later deploy.
      _articlesPage._go.editor.clearBatchedChanges();
      clearModified();

      return true;
    }
    catch (SQLException x) {
      // On failure the batches and the modified flag are kept and false is returned, so the dialog
      // stays open and the user can retry or cancel.
      Support.showSQLException(getJDialog(),
        x, Support.getString("PUB_ERRM_MODIFY_FAILED"));

      return false;
    }
  }

  //--------------------------------------------------------------------------
  public boolean cancel() {
    // Discards the edit session begun in the constructor; cancelling never fails.
    _publication.cancelModify();

    return true;
  }

  //--------------------------------------------------------------------------
  public void releaseResources() {
    // References are dropped before the base class releases the page controllers.
    _publicationBO = null;
    _publication = null;

    _articlesPage = null;

    super.releaseResources();
  }

  // ================================================== PublicationPropGeneralPage subclass
  //--------------------------------------------------------------------------
  class PublicationPropGeneralPage extends SQLAnyBasePropertiesPageController
    implements DocumentListener {
    //------------------------------------------------------------------------
    private PublicationPropGeneralPageGO _go;

    //------------------------------------------------------------------------
    PublicationPropGeneralPage(SCDialogSupport dialogSupport,
      PublicationPropGeneralPageGO go) {
      super(dialogSupport, go, Support.getString("TABP_GENERAL"));
      _go = go;

      // _init writes the current name into the field before it registers the document listener, so
      // loading the field does not mark the page modified.
      _init();
    }

    //------------------------------------------------------------------------
    private void _init() {
      // add old values to components
      _go.publicationNameTextField.setText(_publication.getName());

      // add listeners
      _go.publicationNameTextField.getDocument().
        addDocumentListener(this);
    }

    //------------------------------------------------------------------------
    public boolean verify() {
      // The name is trimmed before the check, so a name of only spaces such as "   " has length 0
      // and is rejected.
      if (_go.publicationNameTextField.getText().trim().length() == 0) {
        Support.showError(getJDialog(),
          Support.getString("PUB_ERRM_NAME_EMPTY"));

        // Focus goes back to the name field so the user can correct it at once.
        _go.publicationNameTextField.requestFocusInWindow();

        return false;
      }

      return true;
    }

    //------------------------------------------------------------------------
    public boolean deploy() {
      // Stores the trimmed text, which matches the value that verify checked.
      _publication.setName(_go.publicationNameTextField.getText().trim());
      return true;
    }

    //------------------------------------------------------------------------
    public void showHelp(boolean inDialog) {
      Support.showHelpIndex("HELP_UL_PUB_PROP_GENERAL", _dialogSupport,
        inDialog);
    }

    //------------------------------------------------------------------------
    public void releaseResources() {
      // The listener is removed while _go is still set, because removing it needs the field's
      // document.
      _go.publicationNameTextField.getDocument().
        removeDocumentListener(this);

      _go = null;

      super.releaseResources();
    }

    //------------------------------------------------------------------------
    public void changedUpdate(DocumentEvent event) {
      // Each of the three document callbacks only flags the page modified; the event contents are
      // ignored.
      setModified(true);
    }

    //------------------------------------------------------------------------
    public void insertUpdate(DocumentEvent event) {
      setModified(true);
    }

    //------------------------------------------------------------------------
    public void removeUpdate(DocumentEvent event) {
      setModified(true);
    }
  } // End of PublicationPropGeneralPage class.

  // ================================================== PublicationPropArticlesPage subclass
  //--------------------------------------------------------------------------
  class PublicationPropArticlesPage
    extends SQLAnyBasePropertiesPageController
    implements ULPublicationChangeListener {

    private PublicationPropArticlesPageGO _go;

    //------------------------------------------------------------------------
    PublicationPropArticlesPage(SCDialogSupport dialogSupport,
      PublicationPropArticlesPageGO go)
      throws SQLAnyException {
      super(dialogSupport, go, Support.getString("TABP_ARTICLES"));
      _go = go;

      _init();
    }

    //------------------------------------------------------------------------
    private void _init() throws SQLAnyException {
      // The editor is given the database node, reached through the publication set node, and the
      // publication being edited. Any SQLAnyException escapes through the constructor into
      // showDialog.
      _go.editor.initialize(_publicationBO.getPublicationSetBO().
        getDatabaseBO(),
        _publication);

      _go.editor.addPublicationChangeListener(this);
    }

    //------------------------------------------------------------------------
    public boolean verify() {
      // At least one table must be selected. With none, an error is shown, focus moves to the
      // editor and it switches to its page at index 0.
      if (_go.editor.getSelectedTableCount() == 0) {
        Support.showError(getJDialog(),
          Support.getString("PUB_ERRM_NO_TABLES"));
        _go.editor.requestFocusInWindow();
        _go.editor.selectPage(0);

        return false;
      }

      return true;
    }

    //------------------------------------------------------------------------
    public boolean deploy() {
      // Only the editor's three batches are handed over here. They are committed later by the
      // dialog's deploy through doModify.
      _publication.setArticlesAdded(_go.editor.getBatchedAdditions());
      _publication.setArticlesModified(_go.editor.getBatchedModifications());
      _publication.setArticlesDeleted(_go.editor.getBatchedDeletions());

      return true;
    }

    //------------------------------------------------------------------------
    public void showHelp(boolean inDialog) {
      Support.showHelpIndex("HELP_UL_PUB_PROP_ARTICLES", _dialogSupport,
        inDialog);
    }

    //------------------------------------------------------------------------
    public void releaseResources() {
      // The editor releases its own resources and drops this page as a listener before _go is
      // cleared.
      _go.editor.releaseResources();
      _go.editor.removePublicationChangeListener(this);
      _go = null;

      super.releaseResources();
    }

    //------------------------------------------------------------------------
    public void valueChanged(ULPublicationChangeEvent event) {
      // Any change reported by the editor marks the page modified; the event itself is not
      // examined.
      setModified(true);
    }
  } // End of PublicationPropArticlesPage class.
} // End of PublicationProperties class.
