package welredex.ultralite.plugin;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyCheckIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyCheckTable;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckEvent;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckListener;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import welredex.ultralite.Database;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 *
 * <p>The Extract Utility Wizard.
 * <p>
 */
class ExtractDatabaseWizard extends NewDatabaseBaseWizard {

    //
    //  Static Members
    //

    // The Ultra Light icon to display in the wizard dialog.
    private static final Icon WIZARD_ICON = SQLAnyImageLoader.getImageIcon(
											"extractuldbwiz", 1005);

    /**
     * Shows this dialog.
     *
     * <p>
     *
     * <em>Will create a modal dialog.</em>
     *
     * @param window The parent window for the dialog.
     *
     * @return the result of rendering the dialog.
     *
     * @see welredex.ultralite.plugin.UtilityMessagesDialog
     */
    static boolean showDialog(Window window) {
	return showDialog(window, null);
    }

    /**
     * Shows this dialog.
     *
     * <p>
     *
     * <em>Will create a modal dialog.</em>
     *
     * @param window The parent window for the dialog.
     * @param database The database passed on to the wizard.
     *
     * @return the result of rendering the dialog.
     *
     * @see welredex.ultralite.plugin.UtilityMessagesDialog
     */
    static boolean showDialog(Window window, Database database) {
	SCDialogSupport dialogSupport = Support.createDialogSupport(window);
	// one extra page if "show welcome" is selected
	int numPages = 5;
	boolean showWelcome = Support.getBooleanPreference(
			Support.getProfile(), "ShowExtractDatabaseWizIntro", true);
	if (showWelcome){
		numPages++;
	}
	dialogSupport.setDialogController(
		    new ExtractDatabaseWizard(dialogSupport, showWelcome, numPages, database));
	dialogSupport.setTitle(Support.getString("EXTRACT_DATABASE_WIZ_WINT"));
	dialogSupport.setResizable(true);
	dialogSupport.setStandardButtons(true);
	dialogSupport.setHelpButton(false);
	dialogSupport.setModal(true);
	return dialogSupport.render();
    }

    //
    //  Non-static Members (state)
    //
    private ExtractParameters _extractParameters;
    private ArrayList<String> _publicationList;
    private ArrayList<String> _asaPublicationList = null;
    private ArrayList<String> _syncList;
    private ArrayList<String> _tables;
    private ArrayList<String> _exclude;
    private int _unusablePublications;

    //
    //  SQL constants
    //
    private static final String ACTN_ADD = "0"; //$NON-NLS-1$
    private static final String ACTN_REMOVE = "1"; //$NON-NLS-1$

    /**
     * Keeps only publication names that occur in exactly one SYSPUBLICATION row. A name shared by
     * several rows is left out of the list entirely.
     */
    private static final String SQL_USEABLE_PUBS =
	"SELECT P.publication_name " +
	"FROM SYS.SYSPUBLICATION P " +
	"GROUP BY P.publication_name " +
	"HAVING COUNT(*) = 1 " +
	"ORDER BY P.publication_name";
    
    private static final String SQL_COUNT_ALL_PUBS =
	"SELECT COUNT(*) FROM SYS.SYSPUBLICATION";
    
    /**
     * The quoted publication names are appended between this prefix and
     * SQL_TABLES_FROM_PUB_SUFFIX. For example, "P1" and "P2" give ... IN ('P1','P2') JOIN ... .
     */
    private static final String SQL_TABLES_FROM_PUB_PREFIX =
	"SELECT T.table_name, COUNT( DISTINCT T.table_id ) " +
	"FROM SYS.SYSPUBLICATION P JOIN SYS.SYSARTICLE A " +
	"  ON A.publication_id = P.publication_id " +
	"AND P.publication_name " +
	"IN (";
 
    private static final String SQL_TABLES_FROM_PUB_SUFFIX =
	") JOIN SYS.SYSTABLE T ON T.table_id = A.table_id GROUP BY T.table_name ORDER BY T.table_name";
    
    private static final String SQL_ALL_USER_TABLES =
	"SELECT table_name, COUNT(distinct table_id) "
	+ "FROM SYS.SYSTAB "
	+ "WHERE ( creator != 0 ) "
	+ "AND ( creator != 4 ) "
	+ "AND ( creator != 3 )   "
	+ "AND ( table_type = 1 )   "
	+ "AND ( table_name NOT IN ( SELECT \"name\" FROM dbo.EXCLUDEOBJECT ) )   "
	+ "AND ( table_name NOT LIKE 'ml_%' ) GROUP BY table_name ORDER BY table_name";

    // Wizard publication page
    private SQLAnyBaseWizardPageController _publicationsPage;

    // Wizard tables use page
    private SQLAnyBaseWizardPageController _tablesPage;    

    // Wizard synchronization page
    private SQLAnyBaseWizardPageController _syncPage;

    /**
     * Creates the Extract Remote Database wizard.
     *
     * <p>
     */
    ExtractDatabaseWizard(SCDialogSupport dialogSupport, boolean showWelcomePage, int numPages, Database database) {
	// The fifth argument is 5 with the intro page and 4 without it. That is the number of pages
	// placed below before the connect page, so it must change if a page is added or removed.
	super(dialogSupport, false, false, numPages, (showWelcomePage? 5 : 4), new ExtractParameters(), WIZARD_ICON);// init ExtractParameters params block

    super.doNotShowOptionsPage();
    super.disableCollationTable();
    // This must run before any page is built below, because the publication page constructor calls
    // setDefaults, which reads _extractParameters.
    _extractParameters = (ExtractParameters) super.getParameters();

	int i = 0;

	if (showWelcomePage){
		_pageControllers[i++] = new ExtractDatabaseWizIntroPage(dialogSupport);
	}

	_pageControllers[i++] = new ExtractDatabaseWizReferencePage(dialogSupport);
	_pageControllers[i++] = _publicationsPage = new ExtractDatabaseWizPublicationPage(dialogSupport);
	_pageControllers[i++] = _tablesPage = new ExtractDatabaseWizTablesPage(dialogSupport);
	_pageControllers[i++] = _syncPage = new ExtractDatabaseWizSyncPage(dialogSupport);

        // The connect page slot comes from getNextPage(), not from i. With the intro page it is
        // expected to be 5, and without it 4.
        int nextPageIndex = getNextPage();
        _pageControllers[nextPageIndex++] = _connectPage = new ExtractDatabaseWizConnectPage(dialogSupport);
	
    }

    public void releaseResources() {
        super.releaseResources();
    }

    public boolean deploy() {

	// Each list is joined with commas, for example ["A","B"] becomes "A,B". An empty list becomes
	// null, not "". For instance, excludeList is null when every table stays checked.
	_extractParameters.pubList = _createCommaSeparatedList(_publicationList);
	_extractParameters.syncList = _createCommaSeparatedList(_syncList);
	_extractParameters.excludeList = _createCommaSeparatedList(_exclude);

	// The reference connection is closed only after a successful extraction. On failure it stays
	// open and deploy returns false.
	boolean ret = UtilityMessagesDialog.showDialog(getJDialog(), _extractParameters);

	// extract failed, do nothing.
	if (!ret) {
	    return false;
	}else{
		try{
			// Closing the reference connection comes before connecting to the new database. A
			// failure to close is ignored.
			_extractParameters.asaConnection.close();
		}catch (SQLException e){/* just closing a connection before the dialog closes*/}
	}

	// Extraction was successful, now if the user choose to connect to the new database then we connect to the new database
	// before closing
 	if (_extractParameters.connect){
 	    UltraLiteConnectionInfo connectionInfo = createNewDatabaseConnectionInfo(_extractParameters.connectDatabaseName);
            Support.connect(getJDialog(), connectionInfo, false, true, null);
        }

	return Support.closeOnSuccess(_dialogSupport, ret);
    }

    private String _createCommaSeparatedList(ArrayList<String> list) {
	String listStr = null;
	if (list.size() > 0) {
	    listStr = list.get(0);
	}
	for (int i = 1; i < list.size(); i++) {
	    listStr += ("," + list.get(i));
	}

	return listStr;
    }
    
    /**
     * Returns the publication's table names joined by commas. It returns "" when there is no
     * reference connection, when the publication has no articles, or when the query fails.
     */
    private String _getTablesFromPublication(String pubName) {
	String tables = ""; //$NON-NLS-1$
	ResultSet rs;

	if (_extractParameters.asaConnection != null) {
	    try {
		String query =
		    "SELECT T.table_name " + //$NON-NLS-1$
		    "FROM SYS.SYSPUBLICATION P JOIN SYS.SYSARTICLE A " + //$NON-NLS-1$
		    "ON A.publication_id = P.publication_id " + //$NON-NLS-1$
		    "JOIN SYS.SYSTABLE T " + //$NON-NLS-1$
		    "ON A.table_id = T.table_id " + //$NON-NLS-1$
		    "WHERE publication_name = ?"; //$NON-NLS-1$
		PreparedStatement st = _extractParameters.asaConnection.prepareStatement(query);
		st.setString(1, pubName);

		rs = st.executeQuery();
		if(rs.next()) {
		    tables = rs.getString("table_name");
		}

		while (rs.next()) {
		    tables = tables + "," + rs.getString("table_name"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		st.close();

	    } catch (SQLException e) {
		return ""; //$NON-NLS-1$
	    }
	}

	return tables;
    }

    /**
     * Closes and clears the reference connection before the base cancel runs, so cancelling at any
     * page releases it. Close errors are ignored.
     */
    public boolean cancel() {
	if (_extractParameters.asaConnection != null) {
	    try {
		_extractParameters.asaConnection.close();
	    } catch (SQLException se) {}

	    _extractParameters.asaConnection = null;
        }
	
	return super.cancel();
    }

    //
    // introductory page
    //
    static class ExtractDatabaseWizIntroPage extends SQLAnyBaseWizardPageController {

        //
        // members
        //
        SybCheckBox doNotShowAgainCheckBox;

        //
        // constructor
        //
        ExtractDatabaseWizIntroPage(SCDialogSupport dialogSupport) {

            // initialize base wizard's UI
            super(dialogSupport, WIZARD_ICON,
                  Support.getString("EXTRACT_DATABASE_WIZ_TITLE_INTRO"), //$NON-NLS-1$
                  Support.getString("EXTRACT_DATABASE_WIZ_DESCR_INTRO") ); //$NON-NLS-1$

            // create user interface
            SybMultiLineLabel sentenceTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EXTRACT_DATABASE_WIZ_SENT_INTRO")); //$NON-NLS-1$
            _panel.add(
                   sentenceTextMultiLineLabel,
                   1, 1, 0, 1, 1.0, 0.0,
                   17,
                   2,
                   SQLAnyPanelConstants.INSETS,
                   0, 0 );
            _panel.add(
                   Box.createGlue(),
                   1, 2, 0, 1, 0.0, 1.0,
                   10,
                   3,
                   SQLAnyPanelConstants.INSETS_NONE,
                   0, 0);
            doNotShowAgainCheckBox = new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN")); //$NON-NLS-1$
            _panel.add(
                    doNotShowAgainCheckBox,
                    1, 3, 0, 1, 0.0, 0.0,
                    17,
                    0,
                    SQLAnyPanelConstants.INSETS,
                    0, 0 );
        }

        //
        // implementation of SCPageController
        //

        /**
         * Save resources.
         */
        public boolean deploy() {
            // save values computed from the user selections
            Support.setBooleanPreference( 
                Support.getProfile(), "ShowExtractDatabaseWizIntro", !doNotShowAgainCheckBox.isSelected());
            return true;
        }

        /**
         * Releases all resources allocated by the controller.
         */
        //  @see SCPageController
        public void releaseResources() {
            super.releaseResources();
        }
    }
    //
    //  Wizard reference database page
    //
    class ExtractDatabaseWizReferencePage extends SQLAnyBaseWizardPageController implements ActionListener {

        //
        // members
        //
        private SCDialogSupport _ds;
        
        SybButton setExistDatabaseInfoSybButton;
        SQLAnyTextField existDatabaseFileNameTextField;
        SQLAnyComboBox openedDatabaseComboBox;
	SQLAnyTextField connectionStatus;

	//
        // constructor
        //
        ExtractDatabaseWizReferencePage(SCDialogSupport dialogSupport) {

            // initialize base wizard's UI
            super(dialogSupport, WIZARD_ICON,
                  Support.getString("EXTRACT_DATABASE_WIZ_TITLE_REFERENCE"), //$NON-NLS-1$
                  Support.getString("EXTRACT_DATABASE_WIZ_DESCR_REFERENCE"), //$NON-NLS-1$
		  32 );
	      _ds = dialogSupport;

            // create user interface
            existDatabaseFileNameTextField = new SQLAnyTextField();
            // The file name field is read-only, and its width only affects layout.
            existDatabaseFileNameTextField.setPreferredWidth(250);
	    existDatabaseFileNameTextField.setEditable(false);

	    connectionStatus = new SQLAnyTextField();
	    // connectionStatus is read-only. actionPerformed sets it to the name reported by the
	    // reference database.
	    connectionStatus.setEditable(false);
	    _panel.add(
		connectionStatus,
		1, 2, 0, 1, 1.0, 0.0,
		17,
		2,
		SQLAnyPanelConstants.INSETS_INDENT,
		50,
		0 );

	    // Set reference database information button
            setExistDatabaseInfoSybButton = new SybButton(Support.getString("SYNC_DATABASE_WIZ_BTTN_EXIST_DB_INFO")); //$NON-NLS-1$
            _panel.add (
	        setExistDatabaseInfoSybButton,
		1, 3, -1, 1, 1.0 , 0.0,
		13,
		0,
		SQLAnyPanelConstants.INSETS,
		1, 0 );
            
            _panel.add(
                   Box.createGlue(),
                   1, 9, 0, 1, 0.0, 1.0,
                   10,
                   3,
                   SQLAnyPanelConstants.INSETS_NONE,
                   0, 0);

            _init();
        }

        private void _init() {

	    // register this object to listen for button clicks
	    setExistDatabaseInfoSybButton.addActionListener(this);
        }

        //
        // implementation of SCPageController
        //
        /**
         * Refreshes the user interface.
         */
        public void refresh() {
        }

        public void enableComponents() {
            // Next stays disabled until a reference database connection exists. actionPerformed
            // calls this after every connect attempt.
            boolean isEnabled = (_extractParameters.asaConnection != null);
            setProceedButtonsEnabled(isEnabled);
        }

        /**
         * Verifies user interface. On successful verification, uses the
         * parameters provided by user.
         *
         * @return <code>true</code> if user interface verification was
         * successful; returns <code>false</code> otherwise.
         */
        public boolean verify() {

	    // verify repeats the connection check because this is the only guard on the path to the
	    // publication and sync pages.
	    if (_extractParameters.asaConnection == null) {
		Support.showError(getJDialog(), (Support.getString("EXTRACT_DATABASE_WIZ_NOT_CONN_DB")));
		return false;
	    } else {
		// Determine collation of reference SQL Anywhere database.
		try {
		    // The collation is read from the reference database. If there is no row or the query
		    // fails, collationName keeps its earlier value.
		    String query = "SELECT collation_label FROM syscollation";
		    Statement st = _extractParameters.asaConnection.createStatement();
		    ResultSet rs = st.executeQuery(query);
		    if (rs.next()) {
			_extractParameters.collationName =  rs.getString("collation_label");
		    }
		    st.close();
		} catch (SQLException se) {}	
	    }

            // The publication and sync lists depend on the reference database, so both pages are
            // marked for refresh each time this page passes.
            _publicationsPage.setRefresh();
            _syncPage.setRefresh();
            refreshPages();

            return true;
        }

  	/**
         * Called on pressing Finish in last pane.
         *
         * @return Always <code>true</code>.
         */
        public boolean onWizardFinish() {
            return true;
        }

        /**
         * Called from Wizard.java when "Next" is pressed and all
         * page validations were successful.
         *
         * @return Page index of next page
         */
        public int onWizardNext() {

            return super.onWizardNext();
        }

        /**
         * Save resources.
         */
        public boolean deploy() {

            return true;
        }

        /**
         * Releases all resources allocated by the controller.
         */
        //  @see SCPageController
        public void releaseResources() {

	    // Listeners are removed on release so the released page is no longer referenced by its
	    // button.
	    setExistDatabaseInfoSybButton.removeActionListener(this);

            super.releaseResources();
        }

	/** 
	 * Called when one of buttons is pressed. Calls method to take appropriate
	 * action based on what button was pressed.
	 */
	public void actionPerformed( ActionEvent evt ) {
	    Object subjectObject = evt.getSource();

	    if ( subjectObject == setExistDatabaseInfoSybButton ) {
			Connection conn = null;
			try{
				// Any earlier reference connection is closed first. If the new connect attempt
				// returns null, asaConnection stays null and Next stays disabled.
				if (_extractParameters.asaConnection != null){
					_extractParameters.asaConnection.close();
					_extractParameters.asaConnection = null;
				}
			}catch (SQLException e){}
			ASAConnectionInfo connectionInfo = Support.getSQLConnectConnectionInfo();
			conn = Support.connectASA(getJDialog(), connectionInfo, true, true, Support.getString("EXTRACT_DATABASE_WIZ_REF_TITLE"));
			if (conn != null){
				_extractParameters.asaConnection = conn;
				_extractParameters.asaConStr = connectionInfo.getConnectionString();
			
		        // The publication list is replaced only when a connection succeeds. A query
		        // failure below leaves it partly filled.
		        _asaPublicationList = new ArrayList<String>();
				try {
				    Statement st;
				    ResultSet rs;

				    st = _extractParameters.asaConnection.createStatement();
				    rs = st.executeQuery("SELECT db_property('Name'), db_property('CaseSensitive')");
				    if (rs.next()) {
					connectionStatus.setText(rs.getString(1));
					String casesen = rs.getString(2);

					// "On" or "1" counts as case-sensitive. null or any other value counts as
					// case-insensitive. If the query returns no row, the flag is left unchanged.
					if ((casesen != null) && (("On".compareTo(casesen) == 0) || ("1".compareTo(casesen) == 0))) {
					    _extractParameters.caseSensitiveValues = true;
					} else {
					    _extractParameters.caseSensitiveValues = false;
					}
				    }
				    st.close();

				    st = _extractParameters.asaConnection.createStatement();
				    rs = st.executeQuery(SQL_COUNT_ALL_PUBS);
				    // Starts from the total row count and is reduced by one for each usable name
				    // read below. For example, 5 rows where one name appears twice give 3 usable
				    // names and 5 - 3 = 2 unusable rows, which the publication page reports as a
				    // warning.
				    _unusablePublications = 0;
				    if (rs.next()) {
					_unusablePublications = rs.getInt(1);
				    }
				    st.close();

				    // SQL_USEABLE_PUBS is skipped when the database has no publications, so the
				    // list stays empty.
				    if (_unusablePublications > 0) {
					st = _extractParameters.asaConnection.createStatement();
					rs = st.executeQuery(SQL_USEABLE_PUBS);
					
					while (rs.next()) {
					    _asaPublicationList.add(rs.getString(1));
					    _unusablePublications--;
					}
					st.close();
				    }
				} catch (SQLException e) {}
			    }
	    }
	    
	    enableComponents();
	    
	    return;
	}
    }
    //
    //  Wizard publication page
    //
    class ExtractDatabaseWizPublicationPage extends SQLAnyBaseWizardPageController implements ActionListener, ItemListener, SQLAnyTableCheckListener {
       
        //
        // members
        //
        SybLabel availableTablesTextLabel;
        SQLAnyCheckTable availableTablesTable;
        SybButton selectAll;
	SybRadioButton allTablesRadioButton;
	SybRadioButton fromPubsRadioButton;
	SybMultiLineLabel warningTextMultiLineLabel;

        //
        // constructor
        //
        ExtractDatabaseWizPublicationPage(SCDialogSupport dialogSupport) {

            // initialize base wizard's UI
            super(dialogSupport, WIZARD_ICON,
                  Support.getString("EXTRACT_DATABASE_WIZ_TITLE_PUBLICATION"), //$NON-NLS-1$
                  Support.getString("EXTRACT_DATABASE_WIZ_DESCR_PUBLICATION"), //$NON-NLS-1$
		  32);

            // create user interface
	    SQLAnyGridBagPanel table_panel;
	    SybMultiLineLabel sentenceTextMultiLineLabel;
	    int row = 0;

	    sentenceTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EXTRACT_DATABASE_WIZ_QUES_TABLES")); //$NON-NLS-1$
            _panel.add( sentenceTextMultiLineLabel,
			1,
			row++,
			0,
			1, 1.0, 0.0,
			17,
			2,
			SQLAnyPanelConstants.INSETS,
			0,
			0 );

	    allTablesRadioButton = new SybRadioButton(Support.getString("EXTRACT_DATABASE_WIZ_RADC_ALL_TABLES")); //$NON-NLS-1$
	    _panel.add(allTablesRadioButton,
		       1,
		       row++,
		       0,
		       1, 1.0, 0.0,
		       17,
		       2,
		       SQLAnyPanelConstants.INSETS_FIRST,
		       0,
		       0 );

	    fromPubsRadioButton = new SybRadioButton(Support.getString("EXTRACT_DATABASE_WIZ_RADC_FROM_PUBS")); //$NON-NLS-1$
	    _panel.add(fromPubsRadioButton,
		       1,
		       row++,
		       0,
		       1, 0.0, 0.0,
		       17,
		       0,
		       SQLAnyPanelConstants.INSETS_FIRST,
		       0,
		       0 );

	    table_panel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

	    SQLAnyTableColumnInfo[] columns = new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(Support.getString("EXTRACT_DATABASE_WIZ_QUEM_EXTRACT"), ""), //$NON-NLS-1$ //$NON-NLS-2$
                new SQLAnyTableColumnInfo(Support.getString("EXTRACT_DATABASE_WIZ_QUEM_PUBLICATION"), ""), //$NON-NLS-1$ //$NON-NLS-2$
                new SQLAnyTableColumnInfo(Support.getString("EXTRACT_DATABASE_WIZ_QUEM_TABLES"), "") //$NON-NLS-1$ //$NON-NLS-2$
            };

	    availableTablesTable = new SQLAnyCheckTable(columns);
	    // The scroll pane's preferred size sets how much of the table is visible before scrolling.
	    availableTablesTable.getScrollPane().setPreferredSize(new Dimension(200, 125));

	    availableTablesTextLabel = new SybLabel(Support.getString("EXTRACT_DATABASE_WIZ_SNCM_AVAILABLE_PUBS")); //$NON-NLS-1$
            availableTablesTextLabel.setLabelFor(availableTablesTable);

	    table_panel.add( availableTablesTextLabel,
			     0,
			     0,
			     1, 1, 0.0, 0.0,
			     17,
			     0,
			     SQLAnyPanelConstants.INSETS_FIRST,
			     0,
			     0 );

	    table_panel.add( availableTablesTable.getScrollPane(),
			      0,
			      1,
			      1, 1, 1.0, 1.0,
			      17,
			      1,
			      SQLAnyPanelConstants.INSETS,
			      0,
			      0 );

	   // 
	   // Warning message text
	   //
	   String mlltext =" ";
	   warningTextMultiLineLabel = new SybMultiLineLabel(mlltext);
	   table_panel.add(warningTextMultiLineLabel,
                           0,
                           2,
                           0,
                           1,
                           1.0,
                           0.0,
                           17,
                           2,
                           SQLAnyPanelConstants.INSETS,
                           0,
                           0 );
 
	    _panel.add(table_panel,
		       1, row++, 1, 1, 0.5, 1.0,
		       17,
		       1,
		       SQLAnyPanelConstants.INSETS_INDENT_NONE,
		       0,0 );

	    // Select all publications button
            selectAll = new SybButton(Support.getString("EXTRACT_DATABASE_WIZ_BTTN_SELECT_ALL")); //$NON-NLS-1$
            _panel.add (
	        selectAll,
		1, row++, -1, 1, 1.0 , 0.0,
		13,
		0,
		SQLAnyPanelConstants.INSETS,
		1, 0 );

	    // Group radio buttons
            SQLAnyButtonGroup.createButtonGroup(
		new SybRadioButton[] {
		    allTablesRadioButton,
		    fromPubsRadioButton
		});		

            _init();
        }

	private void setDefaults() {

	    // _asaPublicationList stays null until the first successful connect, so it is read only
	    // when a connection exists.
	    if(_extractParameters.asaConnection != null) {		
		int size = _asaPublicationList.size();
		for (int i = 0; i < size; i++) {
		    // Publication rows start unchecked. Column 1 holds the name and column 2 holds its
		    // comma-separated tables.
		    availableTablesTable.addRow(new Object[]{
			new SQLAnyCheckIconTextUserData(false, true, Constants.ICON_PUB, "", null),
			    new SQLAnyIconTextData(null, _asaPublicationList.get(i)), _getTablesFromPublication(_asaPublicationList.get(i)) });
		}

		// With no usable publications, the choice is forced to all tables and the publications
		// option is disabled.
		if (size == 0) {
		    allTablesRadioButton.setSelected(true);
		    fromPubsRadioButton.setEnabled(false);
		} else {
		    fromPubsRadioButton.setEnabled(true);
		}
	    } else {
		// With no connection there is nothing to report, so the warning text is cleared.
		_unusablePublications = 0;
	    }

	    // A single space rather than an empty string keeps the warning label's text non-empty.
	    String lineString = " ";
	    if (_unusablePublications > 0) {
		lineString = MessageText.format(Support.getString("EXTRACT_DATABASE_WIZ_INVALID_PUBS"), //$NON-NLS-1$
						new Object[] {
		    Integer.valueOf(_unusablePublications) });
	    }
	    warningTextMultiLineLabel.setText(lineString);
	}
	
        private void _init() {

	    // register radio buttons
	    allTablesRadioButton.addItemListener(this);
	    fromPubsRadioButton.addItemListener(this);

	    // register to listen to button clicks
            selectAll.addActionListener(this);

	    availableTablesTable.addTableCheckListener(this);

	    // The radio button is selected before setDefaults, so the empty-list branch there can
	    // override nothing but the enabled state.
	    allTablesRadioButton.setSelected(true);	   
	    setDefaults();
        }

        //
        // implementation of SCPageController
        //
        /**
         * Refreshes the user interface.
         */
        public void refresh() {

	    // The table is cleared before refilling, otherwise every refresh would append a second
	    // copy of each row.
	    availableTablesTable.clear();
	    setDefaults();
	    
	    availableTablesTable.setColumnWidthToFit(0); // adjust the column width to fit its contents.
	    availableTablesTable.setColumnWidthToFit(1); // adjust the column width to fit its contents.
	    availableTablesTable.setColumnWidthToFit(2); // adjust the column width to fit its contents.

        }

        /**
         * Called from Wizard.java when "Next" is pressed and all
         * page validations were successful.
         *
         * @return Page index of next page
         */
        public int onWizardNext() {

	    // The tables page's list depends on the publications chosen here, so it is rebuilt on the
	    // next visit.
	    _tablesPage.setRefresh();

            return super.onWizardNext();
        }

        public void enableComponents() {
            boolean publicationEnabled = false;

	    publicationEnabled = allTablesRadioButton.isSelected();

	    if (publicationEnabled) {
		availableTablesTable.setEnabled(false);
		availableTablesTextLabel.setEnabled(false);
	    } else {
		availableTablesTable.setEnabled(true);
		availableTablesTextLabel.setEnabled(true);
	    }

	    // Next is allowed for all tables, or when at least one publication is checked.
	    setProceedButtonsEnabled(publicationEnabled || availableTablesTable.getCheckedRowCount() > 0);
        }


        /**
         * Verifies user interface. On successful verification, uses the
         * parameters provided by user.
         *
         * @return <code>true</code> if user interface verification was
         * successful; returns <code>false</code> otherwise.
         */
        public boolean verify() {

	    _publicationList = new ArrayList<String>();

	    // Both the tables page and the sync page branch on this "*" entry instead of a publication
	    // name.
	    if (allTablesRadioButton.isSelected()) {
		// star is used to select all publications.
		_publicationList.add("*");
	    } else {

		int i;
		for (i=0; i<availableTablesTable.getRowCount(); i++){
		    // Column 0 holds the check box and column 1 holds the publication name.
		    if (availableTablesTable.isCheckedAt(i,  0)){
			_publicationList.add((String)availableTablesTable.getTextAt(i,1));

		    }
		}
	    }

            // verify returns deploy's result, which is always true here, so any selection that
            // enabled Next passes.
            return deploy();
        }

        /**
         * Save resources.
         */
        public boolean deploy() {

            return true;
        }

        /**
         * Releases all resources allocated by the controller.
         */
        //  @see SCPageController
        public void releaseResources() {

	    // Every listener added in _init is removed here, so the released page is no longer
	    // referenced by its controls.
	    selectAll.removeActionListener(this);
	    availableTablesTable.removeTableCheckListener(this);
	    allTablesRadioButton.removeItemListener(this);
	    fromPubsRadioButton.removeItemListener(this);

            super.releaseResources();
        }

	/** 
	 * Called when one of the radio buttons changes state.
	 */
	public void itemStateChanged( ItemEvent evt ) {
	    Object subjectObject = evt.getSource();

	    enableComponents();
	}
	
	/** 
	 * Called when one of buttons is pressed. Calls method to take appropriate
	 * action based on what button was pressed.
	 */
	public void actionPerformed( ActionEvent evt ) {
	    Object subjectObject = evt.getSource();

	    if ( subjectObject == selectAll ) {	
		// Select all checks every row. enableComponents then enables Next because at least one row
		// is checked.
		availableTablesTable.checkAllRows();
	    }

	    enableComponents();	    
	    
	    return;
	}

	public void valueChanged(SQLAnyTableCheckEvent e){
	    enableComponents();
	}
    }

    //
    //  Wizard tables selection page
    //
    class ExtractDatabaseWizTablesPage extends SQLAnyBaseWizardPageController implements ListSelectionListener, MouseListener {

        //
        // members
        //
        SybLabel availableTablesTextLabel;
        SQLAnyCheckTable availableTablesTable;
	boolean _processListSelectionEvents = true;

        //
        // constructor
        //
        ExtractDatabaseWizTablesPage(SCDialogSupport dialogSupport) {

            // initialize base wizard's UI
            super(dialogSupport, WIZARD_ICON,
                  Support.getString("EXTRACT_DATABASE_WIZ_TITLE_TABLES"), //$NON-NLS-1$
                  Support.getString("EXTRACT_DATABASE_WIZ_DESCR_TABLES"), //$NON-NLS-1$
 		  32);

            // create user interface
            createUI();
        }

        private void createUI() {
	    SybMultiLineLabel infoTextMultiLineLabel;

            SQLAnyTableColumnInfo[] columns = new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(Support.getString("EXTRACT_DATABASE_WIZ_QUEM_INCLUDE"), ""), //$NON-NLS-1$ //$NON-NLS-2$
                new SQLAnyTableColumnInfo(Support.getString("EXTRACT_DATABASE_WIZ_QUEM_TABLE"), "") //$NON-NLS-1$ //$NON-NLS-2$
            };

            availableTablesTable = new SQLAnyCheckTable(columns);
            availableTablesTable.getScrollPane().setPreferredSize(new Dimension(200, 125));

            availableTablesTextLabel = new SybLabel(Support.getString("EXTRACT_DATABASE_WIZ_SNCM_SELECTED_TABLES")); //$NON-NLS-1$
            availableTablesTextLabel.setLabelFor(availableTablesTable);

	    // informational text below the table
	    infoTextMultiLineLabel =
		new SybMultiLineLabel(Support.getString("EXTRACT_DATABASE_WIZ_INFO_TABLES")); //$NON-NLS-1$

	    _panel.add( availableTablesTextLabel,
			 0,
			 0,
			 1, 1, 0.0, 0.0,
			 17,
			 0,
			 SQLAnyPanelConstants.INSETS_FIRST,
			 0,
			 0 );
            
            _panel.add(availableTablesTable.getScrollPane(),
		       0,
		       1,
		       1, 1, 1.0, 1.0,
		       17,
		       1,
		       SQLAnyPanelConstants.INSETS,
		       0,
		       0 );

	    _panel.add( infoTextMultiLineLabel,
			 0,
			 2,
			 0,
			 1, 1.0, 0.0,
			 17,
			 1,
			 SQLAnyPanelConstants.INSETS,
			 0,
			 0 );

            _init();
        }

        private void _init() {

	    // register to listen to table selection events
	    availableTablesTable.addListSelectionListener(this);
	    availableTablesTable.addMouseListener(this);
        }

        //
        // implementation of SCPageController
        //
        /**
         * Refreshes the user interface.
         */
        public void refresh() {

	    StringBuffer query;
	    availableTablesTable.clear();
	    Statement st;
	    ResultSet rs;

	    //there is a connection
	    if(_extractParameters.asaConnection != null) {
		// The "*" sentinel from the publication page switches to the all-user-tables query. Any
		// other list is treated as publication names.
		if (_publicationList.size() == 1 && _publicationList.get(0).compareTo("*") == 0) {
		    query = new StringBuffer(SQL_ALL_USER_TABLES);
		} else {
		    int i;

		    query = new StringBuffer(SQL_TABLES_FROM_PUB_PREFIX);
		    for (i=0; i<_publicationList.size(); i++) {
			if (i>0)
			    query.append(","); //$NON-NLS-1$
			  // Each name is quoted before it is spliced into the SQL text, because this query is
			  // built as a string rather than with bind parameters.
			  query.append(SQLAnyUtils.quote((String)_publicationList.get(i), '\'', '\\', true, true));
		    }

		    query.append(SQL_TABLES_FROM_PUB_SUFFIX);
		}

		try {
		    st = _extractParameters.asaConnection.createStatement();
		    rs = st.executeQuery(query.toString());

		    boolean selected;
		    while(rs.next()) {
			// Only names that belong to exactly one table id start checked. Names shared by
			// several tables get false for both flags, unlike the publication rows, which pass
			// false, true.
			selected = (rs.getInt(2) == 1? true : false);

			availableTablesTable.addRow(new Object[] {
			    new SQLAnyCheckIconTextUserData(selected, selected, Constants.ICON_TABLE, "", null),
			    rs.getString(1) });
		    }
		    st.close();
		} catch (SQLException e) {return;} 				
	    } // end there is a connection
	    
	    availableTablesTable.setColumnWidthToFit(0); // adjust the column width to fit its contents.
	    availableTablesTable.setColumnWidthToFit(1); // adjust the column width to fit its contents.

        }

        /**
         * Called from Wizard.java when "Next" is pressed and all
         * page validations were successful.
         *
         * @return Page index of next page
         */
        public int onWizardNext() {

	    // The sync page's list depends on the publications chosen earlier, so it is rebuilt
	    // whenever this page is left.
	    _syncPage.setRefresh();

            return super.onWizardNext();
        }

        public void enableComponents() {
 	     // At least one table must stay checked to proceed.
 	     setProceedButtonsEnabled(availableTablesTable.getCheckedRowCount() > 0);
        }


        /**
         * Verifies user interface. On successful verification, uses the
         * parameters provided by user.
         *
         * @return <code>true</code> if user interface verification was
         * successful; returns <code>false</code> otherwise.
         */
        public boolean verify() {
	   
	    // Unchecked tables become the exclude list, so checking every row gives an empty list and
	    // a null excludeList.
	    _exclude = new ArrayList<String>();
	    
	    int i;
	    for (i=0; i<availableTablesTable.getRowCount(); i++){
		if (!availableTablesTable.isCheckedAt(i,  0)){
		    _exclude.add((String)availableTablesTable.getTextAt(i,1));
		}
	    }          
	    
            // verify returns deploy's result, which is always true here.
            return deploy();
        }

        /**
         * Save resources.
         */
        public boolean deploy() {

            return true;
        }

        /**
         * Releases all resources allocated by the controller.
         */
        //  @see SCPageController
        public void releaseResources() {

	    // stop listening to events for the table
	    availableTablesTable.removeListSelectionListener(this);
	    availableTablesTable.removeMouseListener(this);

            super.releaseResources();
        }

	/** 
	 * Called when item in availableTablesTable is selected or deselected.  Listen to check and uncheck events from availableTablesTable.
	 */
	 public void valueChanged( ListSelectionEvent evt ) {
	     // Check changes may arrive as selection events or as mouse clicks, and both routes
	     // refresh the Next button.
	     enableComponents();
	}

	public void mouseClicked( MouseEvent e) {
	    enableComponents();
	}

	public void mouseEntered( MouseEvent e ) {}
	public void mouseExited( MouseEvent e ) {}
	public void mousePressed( MouseEvent e) {}
	public void mouseReleased( MouseEvent e) {}
    }

    //
    //  Wizard synchronization selection page
    //
    class ExtractDatabaseWizSyncPage extends SQLAnyBaseWizardPageController implements ListSelectionListener, ActionListener, ItemListener, MouseListener{

        //
        // members
        //
        SybLabel availableTablesTextLabel;
        SQLAnyCheckTable availableTablesTable;
        SybButton selectAll;

        //
        // constructor
        //
        ExtractDatabaseWizSyncPage(SCDialogSupport dialogSupport) {

            // initialize base wizard's UI
            super(dialogSupport, WIZARD_ICON,
                  Support.getString("EXTRACT_DATABASE_WIZ_TITLE_SYNC"), //$NON-NLS-1$
                  Support.getString("EXTRACT_DATABASE_WIZ_DESCR_SYNC"), //$NON-NLS-1$
 		  32);
            // create user interface
            createUI();
        }

        private void createUI() {
	   
            SQLAnyTableColumnInfo[] columns = new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(Support.getString("EXTRACT_DATABASE_WIZ_QUEM_SYNCHRONIZE"), ""), //$NON-NLS-1$ //$NON-NLS-2$
                new SQLAnyTableColumnInfo(Support.getString("EXTRACT_DATABASE_WIZ_QUEM_PUBLICATION"), ""), //$NON-NLS-1$ //$NON-NLS-2$
                new SQLAnyTableColumnInfo(Support.getString("EXTRACT_DATABASE_WIZ_QUEM_TABLES"), "") //$NON-NLS-1$ //$NON-NLS-2$
            };

            availableTablesTable = new SQLAnyCheckTable(columns);
            availableTablesTable.getScrollPane().setPreferredSize(new Dimension(200, 175));
            
            availableTablesTextLabel = new SybLabel(Support.getString("EXTRACT_DATABASE_WIZ_SNCM_AVAILABLE_PUBS")); //$NON-NLS-1$
            availableTablesTextLabel.setLabelFor(availableTablesTable);
            
            _panel.add(availableTablesTextLabel,
			     0,
			     0,
			     1, 1, 0.0, 0.0,
			     17,
			     0,
			     SQLAnyPanelConstants.INSETS,
			     0,
			     0 );
            
            _panel.add(availableTablesTable.getScrollPane(),
		       0,
		       1,
		       1, 3, 1.0, 1.0,
		       17,
		       1,
		       SQLAnyPanelConstants.INSETS,
		       0,
		       0 );

	    selectAll = new SybButton(Support.getString("EXTRACT_DATABASE_WIZ_BTTN_SELECT_ALL")); //$NON-NLS-1$
            _panel.add (
	        selectAll,
		0, 4, -1, 1, 1.0 , 0.0,
		13,
		0,
		SQLAnyPanelConstants.INSETS,
		1, 0 );

            _init();
        }

	/** 
	 * Returns true iff each element of candidates is an element of items.
	 */
	private boolean _isSubset(String[] items, String[] candidates) {
	    int i, j;
	    boolean canderTest;

	    // each candidate element
	    for(i = 0; i < candidates.length; i++) {
		canderTest = false;
		// found in the items set?
		for(j = 0; j < items.length; j++) {
		    // found candidate in items
		    // move to next candidate
		    if (items[j].equals(candidates[i])) {
			canderTest = true;
			break;
		    }
		}
		// did not find candidate in items set.
		if (canderTest == false) {
		    return false;
		}
	    }
	    
	    // found each candidate in items
	    return true;
	}

	private void setDefaults() {

	    String pubs;
	    String[] pubArr;

	    //there is a connection
	    if(_extractParameters.asaConnection != null) {
		// This relies on the publication page verify having stored at least one entry. That page
		// only enables Next when all tables is chosen or at least one row is checked.
		if (((String) _publicationList.get(0)).equals("*")) {

		    int size = _asaPublicationList.size();
		    for (int i = 0; i < size; i++) {
			availableTablesTable.addRow(new Object[]{
			    new SQLAnyCheckIconTextUserData(false, true, Constants.ICON_PUB, "", null),
			    new SQLAnyIconTextData(null, _asaPublicationList.get(i)), _getTablesFromPublication(_asaPublicationList.get(i)) });
		    }
		} else {
		    // Which publications have tables that are a subset of the tables of the selected publications.
		    // The rows are added unchecked.
		    
		    // build list of tables of the selected publications
		    pubs = _getTablesFromPublication((String) _publicationList.get(0));
		    // The per-publication table lists are joined with commas. A table that appears in
		    // several publications is simply repeated, which the subset test tolerates.
		    for (int i = 1; i < _publicationList.size(); i++) {
			pubs += ("," + _getTablesFromPublication((String) _publicationList.get(i)));
		    }
			
		    pubArr = pubs.split(",");
		    
		    int size = _asaPublicationList.size();
		    for (int i = 0; i < size; i++) {
			// String.split turns "" into a single empty element. So a publication with no tables
			// is listed only when the joined table list of the selected publications also holds an
			// empty element.
			if (_isSubset(pubArr, _getTablesFromPublication((String) _asaPublicationList.get(i)).split(","))) {
			availableTablesTable.addRow(new Object[]{
			    new SQLAnyCheckIconTextUserData(false, true, Constants.ICON_PUB, "", null),
								new SQLAnyIconTextData(null, _asaPublicationList.get(i)), _getTablesFromPublication(_asaPublicationList.get(i)) });
			}
		    }
		}
	    }
	}

        private void _init() {

	    // register to listen to buttons
            selectAll.addActionListener(this);

	    // register for list selection events
	    availableTablesTable.addListSelectionListener(this);

	    // register for mouse events
	    availableTablesTable.addMouseListener(this);
        }

        //
        // implementation of SCPageController
        //
        /**
         * Refreshes the user interface.
         */
        public void refresh() {

	    // The table is cleared before refilling, otherwise every refresh would append a second
	    // copy of each row.
	    availableTablesTable.clear();	  
	    setDefaults();
	    
	    availableTablesTable.setColumnWidthToFit(0); // adjust the column width to fit its contents.
	    availableTablesTable.setColumnWidthToFit(1); // adjust the column width to fit its contents.
	    availableTablesTable.setColumnWidthToFit(2); // adjust the column width to fit its contents.

        }

        /**
         * Called from Wizard.java when "Next" is pressed and all
         * page validations were successful.
         *
         * @return Page index of next page
         */
        public int onWizardNext() {
            return super.onWizardNext();
        }

        /**
         * This page sets no proceed condition, so zero checked publications is allowed. In that
         * case _syncList ends up empty.
         */
        public void enableComponents() {
        }

        /**
         * Verifies user interface. On successful verification, uses the
         * parameters provided by user.
         *
         * @return <code>true</code> if user interface verification was
         * successful; returns <code>false</code> otherwise.
         */
        public boolean verify() {
	   
	    // Only checked publications are kept. The name is read from column 1.
	    _syncList = new ArrayList<String>();
	    
	    // Only checked items are in the set
	    int i;
	    for (i=0; i<availableTablesTable.getRowCount(); i++){
		if (availableTablesTable.isCheckedAt(i,  0)){
		    _syncList.add((String)availableTablesTable.getTextAt(i,1));
		}
	    }
       
            // verify returns deploy's result, which is always true here.
            return deploy();
        }

        /**
         * Save resources.
         */
        public boolean deploy() {

            return true;
        }

        /**
         * Releases all resources allocated by the controller.
         */
        //  @see SCPageController
        public void releaseResources() {

	    selectAll.removeActionListener(this);
	    availableTablesTable.removeListSelectionListener(this);
	    availableTablesTable.removeMouseListener(this);

            super.releaseResources();
        }

	/** 
	 * Called when an item changes state.
	 */
	public void itemStateChanged( ItemEvent evt ) {
	    Object subjectObject = evt.getSource();

	    enableComponents();
	}
	
	public void valueChanged(ListSelectionEvent e){
	    enableComponents();
	}

	public void actionPerformed( ActionEvent evt ) {
	    Object subjectObject = evt.getSource();

	    if ( subjectObject == selectAll ) {	
		// Select all checks every listed publication for synchronization.
		availableTablesTable.checkAllRows();
	    }

	    enableComponents();
	    
	    return;
	}

	public void mouseClicked( MouseEvent e) {
	    enableComponents();
	}

	public void mouseEntered( MouseEvent e ) {}
	public void mouseExited( MouseEvent e ) {}
	public void mousePressed( MouseEvent e) {}
	public void mouseReleased( MouseEvent e) {}
    }

     //
    // connect page
    //
    class ExtractDatabaseWizConnectPage extends SQLAnyBaseWizardPageController implements ItemListener,
                                                                                  DocumentListener {

        //
        // members
        //
        SybCheckBox connectCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_CONNECT")); //$NON-NLS-1$
        SybLabel databaseNameTextLabel;
        LimitedTextField databaseNameTextField;

        //
        // constructor
        //
        ExtractDatabaseWizConnectPage(SCDialogSupport dialogSupport) {

            // initialize base wizard's UI
            super(dialogSupport, WIZARD_ICON,
                  Support.getString("DATABASE_WIZ_TITLE_CONNECT"), //$NON-NLS-1$
                  Support.getString("DATABASE_WIZ_DESCR_CONNECT"), //$NON-NLS-1$
                  16777280);

            // create user interface
            _panel.add(connectCheckBox,
		       1, 1, 0, 1, 0.0, 0.0,
		       17,
		       0,
		       SQLAnyPanelConstants.INSETS,
		       0, 0);


	    // The database name field for the new database. refresh fills it with up to 16 characters.
	    databaseNameTextField = new LimitedTextField('*');
	    databaseNameTextField.setPreferredWidth(200);
	    databaseNameTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_DATABASE_NAME"));
            databaseNameTextLabel.setLabelFor(databaseNameTextField);

            _panel.add(databaseNameTextLabel,
		       1, 2, 1, 1, 0.0, 0.0,
		       17,
		       0,
		       SQLAnyPanelConstants.INSETS_INDENT,
		       0, 0 );

            _panel.add(databaseNameTextField,
		       2, 2, 0, 1, 1.0, 0.0,
		       17,
		       2,
		       SQLAnyPanelConstants.INSETS,
		       0, 0);

	    _panel.add(Box.createGlue(),
		       1, 3, 0, 1, 0.0, 1.0,
		       10,
		       3,
		       SQLAnyPanelConstants.INSETS_NONE,
		       0, 0);

            SybLabel label = new SybLabel(Support.getString("DATABASE_WIZ_SENT_FINISH"));
	    _panel.add(label,
		       1, 4, 0, 1, 0.0, 0.0,
		       17,
		       0,
		       SQLAnyPanelConstants.INSETS_WIZARD_FINISH,
		       0, 0);

	    _init();
        }

        private void _init() {
            // Connecting is on by default, so the name field starts enabled.
            connectCheckBox.setSelected(true); // default is to connect after the database extraction
            connectCheckBox.addItemListener(this);
	    databaseNameTextField.getDocument().addDocumentListener(this);
        }

        //
        // implementation of SCPageController
        //
        /**
         * Refreshes the user interface.
         */
        public void refresh() {

	    String fileNameNoExtnesion;
	    // database name is the file name without extension, at most 16 characters
	    fileNameNoExtnesion = SQLAnyUtils.getFileWithoutExtensionFromPath(_extractParameters.databaseFileName);
	    // For example, "inventory_remote_copy.udb" becomes "inventory_remote". A null name is
	    // passed to setText unchanged.
	    if ((fileNameNoExtnesion != null) && (fileNameNoExtnesion.length() > 16)){
		databaseNameTextField.setText((String) fileNameNoExtnesion.substring(0,16) );
	    }else{
		databaseNameTextField.setText((String) fileNameNoExtnesion);
	    }

        }

        public void enableComponents() {
            boolean isEnabled = connectCheckBox.isSelected();
            databaseNameTextLabel.setEnabled(isEnabled);
            databaseNameTextField.setEnabled(isEnabled);
	    // if not connect then enable the OK button
            setProceedButtonsEnabled(!isEnabled || (databaseNameTextField.getText().length() > 0));
        }

        /**
         * Save resources.
         */
        public boolean deploy() {
            if (connectCheckBox.isSelected()) {
                _extractParameters.connect = true;
                _extractParameters.connectDatabaseName = databaseNameTextField.getText();
            } else {
                _extractParameters.connect = false;
                // The name is cleared when not connecting, so that deploy in the wizard skips the
                // connect step.
                _extractParameters.connectDatabaseName = null;
            }
            return true;
        }

        /**
         * Called on pressing Finish
         *
         * @return <code>false</code> to prevent the finish step from executing and
         * closing of the dialog
         */
        public boolean onWizardFinish() {

            // Finish stores the checkbox and name through deploy, so connect and
            // connectDatabaseName are set when Finish is pressed.
            return deploy();
        }

        /**
         * Releases all resources allocated by the controller.
         */
        //  @see SCPageController
        public void releaseResources() {
            connectCheckBox.removeItemListener(this);
	    databaseNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }


        /** 
         * Called when item is selected or deselected.
         */
        public void itemStateChanged( ItemEvent evt ) {
            enableComponents();
        }

        /** 
         * Called when a change occurs in the database name field.
         */
        public void changedUpdate(DocumentEvent evt ) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent evt ) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent evt ) {
            enableComponents();
        }
    }    
   
}
