/*
 * Edits which tables a publication publishes and each article's WHERE clause, using two maps from
 * table name to clause: the one loaded from the database and the edited copy. initialize loads the
 * non-system table names and the articles and copies the loaded map into the edited one. The add
 * and remove buttons and the WHERE editor change only the edited map, after which the lists are
 * rebuilt and listeners notified. The batch getters compare the two maps and build new Article
 * objects from the result, and clearBatchedChanges then makes the edited map the new baseline.
 * Clauses are stored without a leading WHERE keyword, trimmed, and as null when empty.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import welredex.ultralite.Article;
import welredex.ultralite.Database;
import welredex.ultralite.Publication;
import welredex.ultralite.Table;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Editor of a publication's articles, used by the publication wizard and properties: a "Tables"
 * page to choose the published tables and a "WHERE Clauses" page for each article's WHERE
 * clause. The changes are kept as batches of added, modified and deleted articles.
 */
class ULPublicationEditor extends JPanel implements ActionListener, ListSelectionListener, DocumentListener {

    /**
     * A leading WHERE keyword, which the WHERE clauses are given without.
     */
    static final Pattern REGEX_WHERE = Pattern.compile("\\A\\s*WHERE\\b\\s*", Pattern.CASE_INSENSITIVE);

    /**
     * Page 0 holds the tables and page 1 the WHERE clauses, as indexed by selectPage.
     */
    private JTabbedPane _tabbedPane = new JTabbedPane();
    private SQLAnyList _availableTablesList = new SQLAnyList();
    private SQLAnyList _selectedTablesList = new SQLAnyList();
    private SybButton _addButton;
    private SybButton _removeButton;
    private SQLAnyList _articlesList = new SQLAnyList();
    private SybLabel _whereLabel;
    private SQLAnyEditor _whereEditor = new SQLAnyEditor();

    /**
     * Both are passed to every Article that _createArticle builds; releaseResources sets them to
     * null.
     */
    private Database _database;
    private Publication _publication;
    /**
     * Non-system table names in the order the table set yields them; the available list shows
     * those not in _articles.
     */
    private ArrayList<String> _tableNames = new ArrayList<String>();
    // table name -> WHERE clause (null for none): of the publication, and as edited
    private LinkedHashMap<String, String> _originalArticles = new LinkedHashMap<String, String>();
    /**
     * Insertion order decides the order of the selected-table and article lists: loaded articles
     * first, then tables as they are added.
     */
    private LinkedHashMap<String, String> _articles = new LinkedHashMap<String, String>();
    /**
     * The table whose clause is in the editor, or null when no article is selected; edits are
     * ignored while it is null.
     */
    private String _shownArticle;
    private ArrayList<ULPublicationChangeListener> _listeners = new ArrayList<ULPublicationChangeListener>();

    ULPublicationEditor() {
        super(new BorderLayout());

        SQLAnyGridBagPanel tablesPanel = new SQLAnyGridBagPanel();
        SybLabel availableLabel = new SybLabel(Support.getString("PUBEDIT_LBCM_AVAILABLE_TABLES"));
        availableLabel.setLabelFor(_availableTablesList);
        SybLabel selectedLabel = new SybLabel(Support.getString("PUBEDIT_LBCM_SELECTED_TABLES"));
        selectedLabel.setLabelFor(_selectedTablesList);
        _addButton = new SybButton(Support.getString("PUBEDIT_BTTN_TABLE_ADD_ARROWS"));
        _removeButton = new SybButton(Support.getString("PUBEDIT_BTTN_TABLE_REMOVE_ARROWS"));
        SQLAnyGridBagPanel buttonPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
        buttonPanel.add(_addButton, 0, 0, 1, 1, 0.0, 0.5, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS, 0, 0);
        buttonPanel.add(_removeButton, 0, 1, 1, 1, 0.0, 0.5, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS, 0, 0);
        tablesPanel.add(availableLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
        tablesPanel.add(selectedLabel, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
        tablesPanel.add(_availableTablesList.getScrollPane(), 0, 1, 1, 1, 0.5, 1.0, GridBagConstraints.WEST,
                        GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
        tablesPanel.add(buttonPanel, 1, 1, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                        SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        tablesPanel.add(_selectedTablesList.getScrollPane(), 2, 1, 1, 1, 0.5, 1.0, GridBagConstraints.WEST,
                        GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

        SQLAnyGridBagPanel wherePanel = new SQLAnyGridBagPanel();
        SybLabel articlesLabel = new SybLabel(Support.getString("PUBEDIT_LBCM_WHERE_ARTICLES"));
        articlesLabel.setLabelFor(_articlesList);
        _whereLabel = new SybLabel(Support.getString("PUBEDIT_SNCM_WHERE_CLAUSE"));
        // the long label may be cut short rather than squeeze the articles list
        _whereLabel.setMinimumSize(new Dimension(0, _whereLabel.getPreferredSize().height));
        _whereLabel.setLabelFor(_whereEditor);
        wherePanel.add(articlesLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
        wherePanel.add(_whereLabel, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
        wherePanel.add(_articlesList.getScrollPane(), 0, 1, 1, 1, 0.35, 1.0, GridBagConstraints.WEST,
                       GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
        wherePanel.add(_whereEditor.getScrollPane(), 1, 1, 1, 1, 0.65, 1.0, GridBagConstraints.WEST,
                       GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

        _tabbedPane.addTab(Support.getString("PUBEDIT_TABP_TABLES"), tablesPanel);
        _tabbedPane.addTab(Support.getString("PUBEDIT_TABP_WHERE_CLAUSES"), wherePanel);
        add(_tabbedPane, BorderLayout.CENTER);

        _addButton.addActionListener(this);
        _removeButton.addActionListener(this);
        _availableTablesList.addListSelectionListener(this);
        _selectedTablesList.addListSelectionListener(this);
        _articlesList.addListSelectionListener(this);
        _whereEditor.getDocument().addDocumentListener(this);
    }

    /**
     * Shows the database's tables and the publication's articles.
     */
    void initialize(DatabaseBO databaseBO, Publication publication) throws SQLAnyException {
        _database = databaseBO.getDatabase();
        _publication = publication;
        _tableNames.clear();
        Iterator tableBOs = databaseBO.getTableSetBO().getItems(1);
        while (tableBOs.hasNext()) {
            Table table = ((TableBO) tableBOs.next()).getTable();
            // Only system tables are left out of the choices.
            if (!table.isSystemTable()) {
                _tableNames.add(table.getName());
            }
        }
        ArrayList<Article> articles;
        try {
            // as the database has them (the article wizard adds articles one at a time)
            articles = publication.getArticles(true);
        } catch (SQLException e) {
            // The SQLException is rethrown wrapped, with a message, as SQLAnyException.
            throw new SQLAnyException(Support.getString("ARTICLE_ERRM_LOAD_SET_FAILED"), e);
        }
        _originalArticles.clear();
        // A null article list is treated as no articles.
        if (articles != null) {
            for (Article article : articles) {
                // Normalized the same way as edited text, so a stored "WHERE a = 1" and a typed "a
                // = 1" compare equal and raise no modification.
                _originalArticles.put(article.getTableName(), _getWhereClause(article.getWhereClause()));
            }
        }
        // Editing works on a copy so that _originalArticles keeps the loaded state for the diffs.
        _articles = new LinkedHashMap<String, String>(_originalArticles);
        _fillLists();
    }

    int getSelectedTableCount() {
        // The number of tables in the edited set, not the number selected in a list.
        return _articles.size();
    }

    void selectPage(int page) {
        _tabbedPane.setSelectedIndex(page);
    }

    /**
     * @return the articles of the tables that were added
     */
    ArrayList<Article> getBatchedAdditions() {
        // Tables in the edited set but not in the baseline, each as a new Article with its current
        // clause.
        return _getArticlesNotIn(_articles, _originalArticles);
    }

    /**
     * @return the articles whose WHERE clause changed, with the new clause
     */
    ArrayList<Article> getBatchedModifications() {
        ArrayList<Article> modifications = new ArrayList<Article>();
        for (Map.Entry<String, String> article : _articles.entrySet()) {
            String tableName = article.getKey();
            // Tables added in this session are excluded because getBatchedAdditions reports them;
            // example: baseline "a = 1" and edited null yields a modification with a null clause.
            if (_originalArticles.containsKey(tableName)
                && !SQLAnyUtils.equals(_originalArticles.get(tableName), article.getValue())) {
                modifications.add(_createArticle(tableName, article.getValue()));
            }
        }
        return modifications;
    }

    /**
     * @return the articles of the tables that were removed
     */
    ArrayList<Article> getBatchedDeletions() {
        // Tables in the baseline but no longer selected, each carrying its baseline clause.
        return _getArticlesNotIn(_originalArticles, _articles);
    }

    // the articles of the tables that the other articles do not have
    private ArrayList<Article> _getArticlesNotIn(Map<String, String> articles, Map<String, String> others) {
        ArrayList<Article> result = new ArrayList<Article>();
        // The result follows the first map's insertion order.
        for (Map.Entry<String, String> article : articles.entrySet()) {
            if (!others.containsKey(article.getKey())) {
                result.add(_createArticle(article.getKey(), article.getValue()));
            }
        }
        return result;
    }

    /**
     * The edited articles are now the publication's (after they were applied).
     */
    void clearBatchedChanges() {
        // A copy, not a shared map, so later edits produce fresh differences from this point.
        _originalArticles = new LinkedHashMap<String, String>(_articles);
    }

    void addPublicationChangeListener(ULPublicationChangeListener listener) {
        _listeners.add(listener);
    }

    void removePublicationChangeListener(ULPublicationChangeListener listener) {
        _listeners.remove(listener);
    }

    void releaseResources() {
        _addButton.removeActionListener(this);
        _removeButton.removeActionListener(this);
        _availableTablesList.removeListSelectionListener(this);
        _selectedTablesList.removeListSelectionListener(this);
        _articlesList.removeListSelectionListener(this);
        _whereEditor.getDocument().removeDocumentListener(this);
        // The editor is destroyed, so this panel should not be used after this call.
        _whereEditor.destroy();
        _database = null;
        _publication = null;
    }

    private Article _createArticle(String tableName, String whereClause) {
        Article article = new Article(_database, _publication);
        article.setTableName(tableName);
        article.setWhereClause(whereClause);
        return article;
    }

    // the clause without a leading WHERE; null if empty
    private static String _getWhereClause(String where) {
        if (where == null) {
            return null;
        }
        // \A anchors at the start and \b needs a word boundary, so "  where x = 1 " becomes "x =
        // 1" while "WHEREAS = 1" is left whole.
        Matcher matcher = REGEX_WHERE.matcher(where);
        if (matcher.find()) {
            where = where.substring(matcher.end());
        }
        where = where.trim();
        // Empty or whitespace-only text becomes null, so no clause and a blank clause are stored
        // the same way.
        return (where.length() == 0) ? null : where;
    }

    private void _fillLists() {
        _availableTablesList.clear();
        for (String tableName : _tableNames) {
            // The available tables are all non-system tables minus those in the edited set.
            if (!_articles.containsKey(tableName)) {
                _availableTablesList.addItem(new SQLAnyIconTextData(Constants.ICON_TABLE, tableName));
            }
        }
        _selectedTablesList.clear();
        _articlesList.clear();
        for (String tableName : _articles.keySet()) {
            _selectedTablesList.addItem(new SQLAnyIconTextData(Constants.ICON_TABLE, tableName));
            // Both lists are rebuilt from _articles, so the tables page and the WHERE page always
            // list the same tables.
            _articlesList.addItem(new SQLAnyIconTextData(Constants.ICON_ARTICLE, tableName));
        }
        // Recomputes the shown article and button states after the rebuild.
        _showWhereClause();
    }

    // shows the WHERE clause of the article selected on the WHERE Clauses page
    private void _showWhereClause() {
        Object value = _articlesList.getSelectedValue();
        _shownArticle = (value == null) ? null : ((SQLAnyIconTextData) value).text;
        String where = (_shownArticle == null) ? null : _articles.get(_shownArticle);
        // The listener is removed while the text is set so that showing a clause does not run
        // _whereChanged and write it back as an edit.
        _whereEditor.getDocument().removeDocumentListener(this);
        _whereEditor.setText(where == null ? "" : where);
        _whereEditor.getDocument().addDocumentListener(this);
        // With no article selected, the editor and its label are disabled.
        _whereEditor.setEnabled(_shownArticle != null);
        _whereLabel.setEnabled(_shownArticle != null);
        // Any selection change in the three lists runs this method, so the add and remove buttons
        // follow their list's selection here.
        _addButton.setEnabled(!_availableTablesList.isSelectionEmpty());
        _removeButton.setEnabled(!_selectedTablesList.isSelectionEmpty());
    }

    private void _fireChange() {
        ULPublicationChangeEvent event = new ULPublicationChangeEvent(this);
        // Iterates over a copy so that a listener can change the listener list while being
        // notified.
        for (ULPublicationChangeListener listener : new ArrayList<ULPublicationChangeListener>(_listeners)) {
            listener.valueChanged(event);
        }
    }

    public void actionPerformed(ActionEvent e) {
        // Only the add and remove buttons have this as their listener, so the else branch is the
        // remove button.
        if (e.getSource() == _addButton) {
            for (Object value : _availableTablesList.getSelectedValuesList()) {
                String tableName = ((SQLAnyIconTextData) value).text;
                // A re-added table gets back its baseline clause, or null if it was never
                // published, so removing and re-adding a table produces no change.
                _articles.put(tableName, _originalArticles.get(tableName));
            }
        } else {
            for (Object value : _selectedTablesList.getSelectedValuesList()) {
                // The edited clause of a removed table is lost; adding the table again restores
                // the baseline clause.
                _articles.remove(((SQLAnyIconTextData) value).text);
            }
        }
        _fillLists();
        _fireChange();
    }

    public void valueChanged(ListSelectionEvent e) {
        // Any of the three lists can trigger this, and each one refreshes the editor and the
        // buttons.
        _showWhereClause();
    }

    // the WHERE clause of the shown article was edited
    private void _whereChanged() {
        if (_shownArticle != null) {
            // Each keystroke stores the normalized text and notifies listeners; typing only "WHERE
            // " stores null.
            _articles.put(_shownArticle, _getWhereClause(_whereEditor.getText()));
            _fireChange();
        }
    }

    public void insertUpdate(DocumentEvent e) {
        _whereChanged();
    }

    public void removeUpdate(DocumentEvent e) {
        _whereChanged();
    }

    public void changedUpdate(DocumentEvent e) {
        // Attribute changes are handled like text changes and store the current text again.
        _whereChanged();
    }
}
