/*
 * A modal wizard with two pages that builds one in-memory Publication and creates it in the
 * database when finished. The name page lets the user proceed only while the trimmed name is
 * non-empty. On verify, the name page rejects a name the publication set already holds, then
 * stores the name on the shared publication. The articles page requires at least one selected
 * table and copies the editor's batched additions into the same publication. The outer deploy
 * creates the publication, wraps it in a PublicationBO, adds it to the set and selects the
 * requested component.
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
import welredex.ultralite.Publication;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.sql.SQLException;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class PublicationWizard extends SQLAnyBaseWizardDialogController {

    // SCDialogController implementation

    /**
     * Displays the Create Publication wizard dialog.
     *
     * @param       componentForSelection byte constant describing the component that the wizard is
     *                                    being launched for.
     */
    static boolean showDialog(Window parent, PublicationSetBO pubSetBO, byte componentForSelection) {
        SCDialogSupport diagSupp = Support.createDialogSupport(parent);
        try {
            diagSupp.setDialogController(new PublicationWizard(diagSupp, pubSetBO, componentForSelection));
        } catch(SQLAnyException e) {
            // If building either page fails, the error is reported against the set's database and
            // the dialog is never rendered. The caller then gets false.
            Support.handleSQLAnyException(parent, e, pubSetBO.getPublications().getDatabase());
            return false;
        }
        diagSupp.setTitle(Support.getString("PUB_WIZ_WINT"));
        diagSupp.setResizable(true);
        diagSupp.setStandardButtons(true);
        diagSupp.setHelpButton(false);
        diagSupp.setModal(true);
        return diagSupp.render();
    }

    PublicationWizard(SCDialogSupport diagSupp, PublicationSetBO pubSetBO, byte componentForSelection) throws SQLAnyException {
        // There are two page slots. They are filled below with the name page at index 0 and the
        // articles page at index 1.
        super(diagSupp, new SCPageController[2]);
        _publicationSetBO = pubSetBO;
        _componentForSelection = componentForSelection;
        _databaseBO = pubSetBO.getDatabaseBO();
        _database = _databaseBO.getDatabase();

        // This one Publication is shared. The name page sets its name, the articles page sets its
        // articles, and deploy creates it in the database.
        _publication = new Publication(_database);

        // The pages are built after the fields above because they read them: the articles page
        // initializes its editor from _databaseBO and _publication.
        _pageControllers[0] = new PublicationWizNamePage(diagSupp);
        _pageControllers[1] = new PublicationWizArticlesPage(diagSupp);
    }

    /**
     * Creates the publication in the database, adds it to the publication set and selects
     * the requested component.
     *
     * @return      <CODE>true</CODE> on success,
     *              <CODE>false</CODE> otherwise.
     */
    public boolean deploy() {
        try {
            // create runs before anything is added to the set. If it throws SQLException, the set
            // is left unchanged and the create-failed message is shown instead.
            _publication.create();
            PublicationBO pubBO = new PublicationBO(_publicationSetBO, _publication);
            _publicationSetBO.addItem(pubBO, true, true);
            // The new object selects the component byte that the caller passed to showDialog.
            pubBO.select(_componentForSelection);
            return true;
        } catch(SQLException e) {
            Support.showSQLException(getJDialog(), e, Support.getString("PUB_ERRM_CREATE_FAILED"));
            return false;
        }
    }

    public void releaseResources() {
        // Drops the references to the set, database and publication, then lets the base class
        // release its own resources.
        _publicationSetBO = null;
        _databaseBO = null;
        _database = null;
        _publication = null;
        super.releaseResources();
    }

    private PublicationSetBO _publicationSetBO;
    private byte _componentForSelection;
    private DatabaseBO _databaseBO;
    private Database _database;
    private Publication _publication;

    /**
     * One icon is loaded once and shown by both wizard pages.
     */
    private static final Icon WIZARD_ICON = SQLAnyImageLoader.getImageIcon("publicationwiz", 1005);

    class PublicationWizArticlesPage extends SQLAnyBaseWizardPageController {

        PublicationWizArticlesPage(SCDialogSupport diagSupp) throws SQLAnyException {
            super(diagSupp, WIZARD_ICON, Support.getString("PUB_WIZ_TITLE_ARTICLE"), Support.getString("PUB_WIZ_DESCR_ARTICLE"), 16777280);

            SybLabel quesLabel = new SybLabel(Support.getString("PUB_WIZ_QUES_ARTICLES"));
            editor = new ULPublicationEditor();
            editor.setPreferredSize(new Dimension(500, 300));

            _panel.add(quesLabel, 1, 0, 1, 1, 0d, 0d, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // The editor gets weights of 1 in both directions and BOTH fill, so it takes all spare
            // space when the resizable dialog grows.
            _panel.add(editor, 1, 1, 1, 1, 1d, 1d, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            SybLabel msgLabel1 = new SybLabel(Support.getString("PUB_WIZ_SENT_FINISH"));
            _panel.add(msgLabel1, 1, 2, 0, 1, 0d, 0d, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

            // _init must run after the editor exists. It loads the editor with the database object
            // and the shared publication.
            _init();
        }

        private void _init() throws SQLAnyException {
            editor.initialize(_databaseBO, _publication);
        }

        // WizardPage implementation

        public boolean verify() {
            // Blocks leaving the page when no table is selected. It shows an error, focuses the
            // editor and switches the editor back to its page 0.
            if(editor.getSelectedTableCount() == 0) {
                Support.showError(getJDialog(), Support.getString("PUB_ERRM_NO_TABLES"));
                editor.requestFocusInWindow();
                editor.selectPage(0);
                return false;
            }
            return true;
        }

        public boolean deploy() {
            // Replaces the publication's articles with whatever the editor has batched; this step
            // always reports success.
            _publication.setArticles(editor.getBatchedAdditions());
            return true;
        }

        // Implementation

        public void releaseResources() {
            super.releaseResources();
        }

        /**
         * The editor field is read by _init, verify and deploy.
         */
        ULPublicationEditor editor;
    }

    class PublicationWizNamePage extends SQLAnyBaseWizardPageController implements DocumentListener {

        PublicationWizNamePage(SCDialogSupport diagSupp) throws SQLAnyException {
            super(diagSupp, WIZARD_ICON, Support.getString("PUB_WIZ_TITLE_NAME"), Support.getString("PUB_WIZ_DESCR_NAME"));

            SybMultiLineLabel msgLabel = new SybMultiLineLabel(Support.getString("PUB_WIZ_SENT_INTRO"));
            _panel.add(msgLabel, 1, 1, 0, 1, 1d, 0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            publicationNameTextField = new SQLAnyTextField();
            publicationNameTextField.setPreferredWidth(500);
            SybLabel publicationNameLabel = new SybLabel(Support.getString("PUB_WIZ_QUEM_NAME"));
            publicationNameLabel.setLabelFor(publicationNameTextField);
            _panel.add(publicationNameLabel, 1, 2, 0, 1, 0d, 0d, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(publicationNameTextField, 1, 3, 0, 1, 1d, 0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            // Vertical glue takes up the extra height so that the intro, label and name field stay
            // at the top.
            _panel.add(Box.createGlue(), 1, 4, 0, 1, 0d, 1d, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        private void _init() throws SQLAnyException {
            // Registering on the field's document means that every insert, remove or change calls
            // enableComponents.
            publicationNameTextField.getDocument().addDocumentListener(this);
        }

        // WizardPage implementation

        public void enableComponents() {
            // Whitespace-only names count as empty. For example, "  " trims to length 0 and keeps
            // the proceed buttons disabled, while " Pub " trims to "Pub" and enables them.
            setProceedButtonsEnabled(publicationNameTextField.getText().trim().length() > 0);
        }

        public boolean verify() {
            String publicationName = publicationNameTextField.getText().trim();

            try {
                // The duplicate lookup uses the trimmed name, the same value that is stored below.
                // A lookup error is shown and also keeps the user on the page.
                if(_publicationSetBO.getItem(publicationName) != null) {
                    Support.showError(getJDialog(), Support.getString("PUB_ERRM_NAME_AND_OWNER_EXISTS"));
                    publicationNameTextField.requestFocusInWindow();
                    return false;
                }
            } catch (SQLAnyException sqlae) {
                Support.showSQLAnyException(getJDialog(), sqlae);
                return false;
            }

            // The name is stored only after the duplicate check passes.
            _publication.setName(publicationName);

            return true;
        }

        // DocumentListener implementation

        public void changedUpdate(DocumentEvent evt) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent evt) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent evt) {
            enableComponents();
        }

        // Implementation

        public void releaseResources() {
            // Removes the listener added in _init so the text field's document no longer refers to
            // this page.
            publicationNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        SQLAnyTextField publicationNameTextField;
    }
}
