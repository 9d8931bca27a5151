/*
 * Shows a modal, read-only properties dialog for one database, with two pages. The static
 * showDialog builds the controller. Its constructor stores the database objects first and then
 * creates the pages, because the inner page classes read those outer fields while they are being
 * built. The General page shows the name, type, current user and a table of database-level
 * properties. The sync page runs two queries: one lists the results of the last synchronization,
 * the other counts tables per sync type. Both tables are read only, so deploy only clears the
 * modified flag and nothing is written back.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import welredex.ultralite.Database;
import welredex.ultralite.SQLQuery;
import welredex.ultralite.ULProperty;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JSeparator;

/**
 * Dialog controller with two page slots: index 0 holds the General page and index 1 the sync
 * information page.
 */
class DatabaseProperties extends SQLAnyBasePropertiesDialogController
{
    private DatabaseBO  _databaseBO;
    private Database    _database;
    /**
     * Index of the page shown first, returned by getInitialPageNumber; 0 is General and 1 is the
     * sync page.
     */
    private int         _initialPageNumber;

    static boolean showDialog( Window owner, DatabaseBO databaseBO )
    {
        // Opens on page 0, the General page.
        return showDialog( owner, databaseBO, 0 );
    }

    static boolean showDialog( Window owner, DatabaseBO databaseBO, int initialPageNumber )
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport( owner );
        Database        database = databaseBO.getDatabase();

        // Must match the number of page controllers the constructor fills, indexes 0 and 1.
        final int NUMBER_OF_PAGES = 2;

        // If building a page throws SQLAnyException, the error is reported against the database
        // and false is returned without the dialog ever being shown.
        try {
            dialogSupport.setDialogController( new DatabaseProperties( dialogSupport, databaseBO,
                                                                       NUMBER_OF_PAGES, initialPageNumber ) );
        } catch( SQLAnyException e ) {
            Support.handleSQLAnyException( owner, e, database );

            return false;
        }

        // The title is the DATABASE_PROP_WINT pattern with the item's display name substituted as
        // argument 0.
        dialogSupport.setTitle( MessageText.format( Support.getString( "DATABASE_PROP_WINT" ),
                                                    new Object[] { databaseBO.getDisplayName() }
                                                  )
                              );
        dialogSupport.setResizable( true );
        dialogSupport.setStandardButtons( true );
        dialogSupport.setModal( true );

        // The dialog is modal, so this blocks until it closes and then returns render's result.
        return dialogSupport.render();
    }

    private DatabaseProperties( SCDialogSupport ds, DatabaseBO databaseBO,
                                int numberOfPages, int initialPageNumber ) throws SQLAnyException
    {
        // The base class receives an empty array of numberOfPages slots, which is filled below
        // through _pageControllers.
        super( ds, new SCPageController[numberOfPages] );

        // These fields are set before the pages are created because the inner page constructors
        // read _database and _databaseBO from this instance.
        _databaseBO        = databaseBO;
        _database          = databaseBO.getDatabase();
        _initialPageNumber = initialPageNumber;

        _pageControllers[1] = new DatabaseSyncInfoPage( ds );
        _pageControllers[0] = new DatabasePropGeneralPage( ds );
    }

    /**
     * Nothing on either page is editable, so applying only clears the modified state and always
     * reports success.
     */
    public boolean deploy()
    {
        clearModified();

        return true;
    }

    public int getInitialPageNumber()
    {
        return _initialPageNumber;
    }

    /**
     * Drops the references to the database objects before the base class releases the pages.
     */
    public void releaseResources()
    {
        _databaseBO = null;
        _database = null;

        super.releaseResources();
    }

    /**
     * Read-only table listing the database-level properties, one string row per property.
     */
    private class DbPropertyTablePanel extends BasePropertyTablePanel
    {
        private Database _database;

        DbPropertyTablePanel( Database database )
        {
            super( true );     //Read only
            _database = database;
        }

        @Override
        protected void createPropertyMetaData()
        {
            // find all database level properties
            ArrayList<PropertyMetaData> props = new ArrayList<PropertyMetaData>( 15 );

            try{
                // Each ULProperty becomes a row with its name and description. The three sync
                // credential properties are hidden when blank: a SyncIdentityPassword of "   "
                // trims to length 0 and is skipped. Any other property is shown even if its value
                // is empty.
                for( ULProperty ulProp :_database.getDatabaseLevelProperties()){

                    //filter database properties.
                    boolean showProperty = true;

                    if( ulProp.name.equalsIgnoreCase( "SyncIdentity" ) ||
                        ulProp.name.equalsIgnoreCase( "SyncIdentityPassword" ) ||
                        ulProp.name.equalsIgnoreCase( "SyncCertificates" ) ){

                        if( ulProp.value == null || ulProp.value.trim().length() == 0 ){

                            showProperty = false;
                        }
                    }

                    if( showProperty ){

                        PropertyMetaData data = new PropertyMetaData( ulProp.name,
                                                                      "",
                                                                      ulProp.descr,
                                                                      PropertyMetaData.PropType.STRING );

                        // A null value is displayed as an empty string.
                        if( ulProp.value == null ){

                            data.setValue( "" );
                        }
                        else{

                            data.setValue( ulProp.value );
                        }

                        props.add( data );
                    }
                }
            }
            catch( java.sql.SQLException sqe ){
                //don't panic.
                //Display whatever we were able to get.
            }

            // _props receives the rows in the order the properties were returned; toArray fills
            // the pre-sized array and returns it.
            _props = new PropertyMetaData[props.size()];
            _props = (PropertyMetaData[])props.toArray( _props );
        }

        /**
         * The table is read only: there are no fields to load, updateFromFields reports no change
         * and no cell button listener is supplied.
         */
        @Override
        void initFields()
        {}

        @Override
        boolean updateFromFields()
        {
            return false;
        }

        @Override
        PropertyTableCellEditor.ButtonListener getListenerForButton()
        {
            return null;
        }
    }

    /**
     * Pairs the resource keys for a row's label and description with the sync_result item name
     * that is passed to ULFunc.
     */
    private class SyncInfoMetaData {

        SyncInfoMetaData( String short_name_id, String desc_id,
                          String internal_name ){

            this.short_name_id = short_name_id;
            this.desc_id = desc_id;
            this.internal_name = internal_name;
        }

        String short_name_id;
        String desc_id;
        String internal_name;
    }

    private class SyncInfoTablePanel extends BasePropertyTablePanel
    {
        private Database _database;
        /**
         * The order of this array fixes both the column order of the generated SELECT and the row
         * order in the table.
         */
        private SyncInfoMetaData _syncResults[] = {

            new SyncInfoMetaData( "DATABASE_PROP_SYNC_STATUS",
                                  "DATABASE_PROP_SYNC_STATUS_DESC",
                                  "sql_code"
            ),

            new SyncInfoMetaData( "DATABASE_PROP_LAST_SYNC",
                                  "DATABASE_PROP_LAST_SYNC_DESC",
                                  "timestamp"
            ),

            new SyncInfoMetaData( "DATABASE_PROP_IGNORED",
                                  "DATABASE_PROP_IGNORED_DESC",
                                  "ignored_rows"
            ),

            new SyncInfoMetaData( "DATABASE_PROP_AUTH_STATUS",
                                  "DATABASE_PROP_AUTH_STATUS_DESC",
                                  "auth_status"
            ),

            new SyncInfoMetaData( "DATABASE_PROP_AUTH_VALUE",
                                  "DATABASE_PROP_AUTH_VALUE_DESC",
                                  "auth_value"
            ),

            new SyncInfoMetaData( "DATABASE_PROP_PARTIAL",
                                  "DATABASE_PROP_PARTIAL_DESC",
                                  "partial_download_retained"
            ),

            new SyncInfoMetaData( "DATABASE_PROP_SENT_BYTES",
                                  "DATABASE_PROP_SENT_BYTES_DESC",
                                  "sent.bytes"
            ),

            new SyncInfoMetaData( "DATABASE_PROP_SENT_INS",
                                  "DATABASE_PROP_SENT_INS_DESC",
                                  "sent.inserts"
            ),

            new SyncInfoMetaData( "DATABASE_PROP_SENT_UPD",
                                  "DATABASE_PROP_SENT_UPD_DESC",
                                  "sent.updates"
            ),

            new SyncInfoMetaData( "DATABASE_PROP_SENT_DEL",
                                  "DATABASE_PROP_SENT_DEL_DESC",
                                  "sent.deletes"
            ),

            new SyncInfoMetaData( "DATABASE_PROP_RECV_BYTES",
                                  "DATABASE_PROP_RECV_BYTES_DESC",
                                  "received.bytes"
            ),

            new SyncInfoMetaData( "DATABASE_PROP_RECV_INS",
                                  "DATABASE_PROP_RECV_INS_DESC",
                                  "received.inserts"
            ),

            new SyncInfoMetaData( "DATABASE_PROP_RECV_UPD",
                                  "DATABASE_PROP_RECV_UPD_DESC",
                                  "received.updates"
            ),

            new SyncInfoMetaData( "DATABASE_PROP_RECV_DEL",
                                  "DATABASE_PROP_RECV_DEL_DESC",
                                  "received.deletes"
            )
        };

        SyncInfoTablePanel( Database database )
        {
            super( true );     //Read only
            _database = database;
        }

        @Override
        protected void createPropertyMetaData()
        {
            // collect the results of the last synchronization
            ArrayList<PropertyMetaData> props = new ArrayList<PropertyMetaData>( 15 );
            // Builds one SELECT with a column per entry; the first two entries give SELECT ULFunc(
            // 'sync_result', 'sql_code' ), ULFunc( 'sync_result', 'timestamp' ).
            StringBuffer                sb = new StringBuffer( "SELECT " );
            SQLQuery                    query = null;

            for( int i=0; i < _syncResults.length; i++ ){

                if( i > 0 )
                    sb.append( ", " );

                sb.append(  "ULFunc( 'sync_result', '" );
                sb.append( _syncResults[i].internal_name );
                sb.append(  "' )" );
            }

            try{
                query = _database.createQuery();
                query.open( sb.toString() );

                // Only the first result row is read. Columns are numbered from 1, so entry i is
                // read from column i + 1.
                if( query.next() ){

                    for( int i = 0; i < _syncResults.length; i++ ){

                        String value = query.getString( i + 1 );
                        PropertyMetaData data = new PropertyMetaData( Support.getString( _syncResults[i].short_name_id ),
                                                                      "",
                                                                      Support.getString( _syncResults[i].desc_id ),
                                                                      PropertyMetaData.PropType.STRING );

                        props.add( data );

                        // Coded values are turned into display text: auth_status goes through
                        // getAuthValue and the flag items through getBoolFromInt. Other values are
                        // shown as returned.
                        if( _syncResults[i].internal_name.equalsIgnoreCase( "auth_status" ) ){

                            value = getAuthValue( value );
                        }
                        else  if( _syncResults[i].internal_name.equalsIgnoreCase( "ignored_rows" ) ){

                            value = getBoolFromInt( value );
                        }
                        else  if( _syncResults[i].internal_name.equalsIgnoreCase( "upload_ok" ) ){

                            value = getBoolFromInt( value );
                        }
                        else  if( _syncResults[i].internal_name.equalsIgnoreCase( "partial_download_retained" ) ){

                            value = getBoolFromInt( value );
                        }

                        data.setValue( value );
                    }
                }
            }
            catch( java.sql.SQLException sqe ){
                //don't panic.
                //Display whatever we were able to get.
            }
            finally{

                // The query is closed whether or not the read succeeded.
                if( query != null )
                    query.close();
            }

            //Now get the # of tables with sync_type of all_sync, no_sync.

            String all_sync_cnt = "0";
            // Both counts default to "0" because the grouped query returns no row for a sync type
            // that has no tables.
            String no_sync_cnt = "0";

            try{

                query = _database.createQuery();

                // Counts non-system tables per sync type, giving at most one row each for all_sync
                // and no_sync, ordered by type.
                query.open( "SELECT sync_type, count(*) from systable "
                    +"where table_type != 'sys' and sync_type in ('all_sync','no_sync') "
                    +"group by sync_type order by 1" );

                while( query.next() ){

                    String sync_type = query.getString( 1 );
                    String cnt = query.getString( 2 );

                    // The WHERE clause admits only the two types, so any row that is not all_sync
                    // holds the no_sync count.
                    if( sync_type.equalsIgnoreCase( "all_sync" ) )
                        all_sync_cnt = cnt;
                    else
                        no_sync_cnt = cnt;
                }
            }
            catch( java.sql.SQLException sqe ){
                //don't panic.
                //Display whatever we were able to get.
            }
            finally{

                if( query != null )
                    query.close();
            }

            //Add all_sync, no_sync rows.

            PropertyMetaData data = new PropertyMetaData( Support.getString( "DATABASE_PROP_ALL_SYNC" ),
                                                          "",
                                                          Support.getString( "DATABASE_PROP_ALL_SYNC_DESC" ),
                                                          PropertyMetaData.PropType.STRING );

            // The two count rows are always appended after the sync results, holding the queried
            // counts or the "0" defaults.
            props.add( data );
            data.setValue( all_sync_cnt );

            data = new PropertyMetaData( Support.getString( "DATABASE_PROP_NO_SYNC" ),
                                         "",
                                         Support.getString( "DATABASE_PROP_NO_SYNC_DESC" ),
                                         PropertyMetaData.PropType.STRING );

            props.add( data );
            data.setValue( no_sync_cnt );


            _props = new PropertyMetaData[props.size()];
            _props = (PropertyMetaData[])props.toArray( _props );
        }

        @Override
        void initFields()
        {}

        @Override
        boolean updateFromFields()
        {
            return false;
        }

        @Override
        PropertyTableCellEditor.ButtonListener getListenerForButton()
        {
            return null;
        }

        /**
         * Empty text passes through unchanged. "0" becomes the No string and any other text
         * becomes Yes, so "1" and "7" both give Yes.
         */
        private String getBoolFromInt( String value ){

            if( value.isEmpty() )
                return value;

            if( value.equalsIgnoreCase( "0" ) ){

                value = Support.getString( "TBLC_NO" );
            }
            else{

                value = Support.getString( "TBLC_YES" );
            }

            return value;
        }

        /**
         * Maps status codes 1 to 5 to their resource strings; "2" gives the valid-but-expires-soon
         * text. Any other number, or text that does not parse as an integer, gives the unknown
         * text. Empty text passes through unchanged.
         */
        private String getAuthValue( String value ){

            if( value.isEmpty() )
                return value;

            try{

                switch( Integer.parseInt( value ) ){

                    case 1:
                        value = Support.getString( "DATABASE_PROP_AUTH_STATUS_VALID" );
                        break;

                    case 2:
                        value = Support.getString( "DATABASE_PROP_AUTH_STATUS_VALID_EXPIRES_SOON" );
                        break;

                    case 3:
                        value = Support.getString( "DATABASE_PROP_AUTH_STATUS_EXPIRED" );
                        break;

                    case 4:
                        value = Support.getString( "DATABASE_PROP_AUTH_STATUS_INVALID" );
                        break;

                    case 5:
                        value = Support.getString( "DATABASE_PROP_AUTH_STATUS_IN_USE" );
                        break;

                    default:
                        value = Support.getString( "DATABASE_PROP_AUTH_STATUS_UNKNOWN" );
                }
            }
            catch( NumberFormatException nfe ){

                value = Support.getString( "DATABASE_PROP_AUTH_STATUS_UNKNOWN" );
            }

            return value;
        }
    }

    /**
     * First page: the database icon and name, the type, the current user and the property table,
     * laid out in grid rows 0 to 5.
     */
    private class DatabasePropGeneralPage extends SQLAnyBasePropertiesPageController
    {
        private SQLAnyTextField       descriptionTextField;
        private DbPropertyTablePanel _propertyPanel;

        private DatabasePropGeneralPage( SCDialogSupport dialogSupport ) throws SQLAnyException
        {
            super( dialogSupport, Support.getString( "TABP_GENERAL" ) );

            SybLabel imageLabel = new SybLabel( SQLAnyImageLoader.getImageIcon( "database",
                                                                                1002 )
                                              );

            SybLabel dbNameLabel = new SybLabel();

            // Row 0 holds the icon in column 0 with the database name beside it.
            _panel.add( imageLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( dbNameLabel, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

            dbNameLabel.setText( _database.getName() );

            // A grid width of 0 equals GridBagConstraints.REMAINDER, so the separator spans the
            // whole row.
            _panel.add( new JSeparator(), 0, 1, 0, 1, 0, 0,
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS, 0, 0 );

            SybLabel typeLabel = new SybLabel( Support.getString( "LABC_TYPE" ) );
            SybLabel typeValueLabel = new SybLabel();

            _panel.add( typeLabel, 0, 2, 1, 1, 0, 0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( typeValueLabel, 1, 2, 1, 1, 0, 0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        SQLAnyPanelConstants.INSETS, 0, 0 );

            typeValueLabel.setText( _databaseBO.getDisplayDatabaseType( true ) );

            SybLabel userLabel = new SybLabel( Support.getString( "LABC_USER" ) );
            SybLabel userValueLabel = new SybLabel();

            _panel.add( userLabel, 0, 3, 1, 1, 0, 0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( userValueLabel, 1, 3, GridBagConstraints.REMAINDER, 1, 0, 0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        SQLAnyPanelConstants.INSETS, 0, 0 );

            userValueLabel.setText( _database.getCurrentUser() );

            _panel.add( new JSeparator(), 0, 4, 0, 1, 0, 0,
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS, 0, 0 );

            // The table panel is initialised before its component is placed. Weights of 1,1 with
            // BOTH fill let the table take the extra space when the dialog is resized.
            _propertyPanel = new DbPropertyTablePanel( _database );
            _propertyPanel.init();

            _panel.add( _propertyPanel.getPanel(), 0, 5, GridBagConstraints.REMAINDER, 1, 1, 1,
                        GridBagConstraints.WEST, GridBagConstraints.BOTH,
                        SQLAnyPanelConstants.INSETS, 0, 0 );

        }

        public boolean onSetActive()
        {
            return super.onSetActive();
        }

        public void showHelp( boolean forModalDialog )
        {
            Support.showHelpIndex( "HELP_UL_DATABASE_PROP_GENERAL", _dialogSupport,
                                   forModalDialog );
        }

        /**
         * Releases the property panel this page created, then the base page resources.
         */
        public void releaseResources()
        {
            _propertyPanel.releaseResources();
            super.releaseResources();
        }
    }

    /**
     * Second page: a description label above the table of last-synchronization results and table
     * counts. The table is built when this page is constructed.
     */
    private class DatabaseSyncInfoPage extends SQLAnyBasePropertiesPageController
    {
        private SyncInfoTablePanel _syncResultsPanel;
        private SybLabel           _syncInfoTextLabel;

        private DatabaseSyncInfoPage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, Support.getString("DATABASE_PROP_SYNC_INFO_LABEL" ) );

            // _database is the outer dialog's field, already set by its constructor.
            _syncResultsPanel = new SyncInfoTablePanel( _database );
            _syncResultsPanel.init();

            _syncInfoTextLabel = new SybLabel( Support.getString("DATABASE_PROP_SYNC_INFO_LABEL_DESCR" ) );

            _panel.add( _syncInfoTextLabel, 0, 0, 0, 1, 0, 0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

            _panel.add( _syncResultsPanel.getPanel(), 0, 1, 0, 1, 1, 1, GridBagConstraints.WEST,
                        GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0 );
        }

        public void showHelp( boolean forModalDialog )
        {
            Support.showHelpIndex( "HELP_UL_DATABASE_PROP_SYNC", _dialogSupport, forModalDialog );
        }

        public void releaseResources()
        {
            super.releaseResources();
        }
    }
}
