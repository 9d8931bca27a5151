/*
 * Shows one sync session's details in a tabbed property sheet with four pages: general session
 * facts with per-phase durations, then upload, download and sync counters. showPropertySheet keeps
 * one sheet per session in a static list, raising an open sheet for the same session object or
 * else building one and calling display. display builds all four pages, adds them as tabs and
 * selects the first chooser entry on each counter page, which routes through actionPerformed to
 * fill the labels. On each counter page, entry 0 of the table chooser reads connection-wide
 * statistics and any other entry reads that table's statistics by id. fini drops a closed sheet
 * from the list, and closePropertySheets hides and forgets all of them.
 */
package welredex.ml.monitor;

import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybTextArea;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;

/**
  * class to display a tabbed panel of properties about a sync and its related statistics
  *
  */
class SyncPropertySheet extends PropertySheet implements ISyncPropertyResources, ActionListener {
    /**
     * Registry of open sheets, searched by showPropertySheet and pruned by fini. It is null before
     * the first sheet opens and again once fini removes the last one. closePropertySheets leaves
     * it empty but non-null.
     */
    static ArrayList< SyncPropertySheet >  propSheetList     = null;
        
    /**
     * Opens the sheet for a session, or raises the one already open. Sessions are matched by
     * reference, so two distinct SyncSession objects get separate sheets even if they describe the
     * same sync.
     */
    static void showPropertySheet( JFrame parent, SyncSession ss ) {
        if( propSheetList != null ) {
            int sz = propSheetList.size();
            SyncPropertySheet tmp;
        
            // A match brings the existing window forward and returns without building a second
            // sheet.
            for( int i=0; i<sz; i++ ) {
                tmp = (SyncPropertySheet)propSheetList.get(i);
                if( tmp.syncSession == ss ) {
                    tmp.toFront();
                    return;
                }
            }
        } else {
            // Reached on the first call, or on the first call after fini removed the last sheet
            // and set the list to null.
            propSheetList = new ArrayList< SyncPropertySheet >();
        }

        // Only reached when no registered sheet shows this session, so the list gains one entry
        // per session.
        SyncPropertySheet sps = new SyncPropertySheet( parent, ss );

        propSheetList.add( sps );
        sps.display();
    }

    /**
     * Hides every registered sheet and empties the list through the iterator. Removing through the
     * iterator rather than the list avoids a ConcurrentModificationException during the loop.
     * Sheets are only hidden here, not passed through fini, and the list object stays allocated.
     */
    static void closePropertySheets() {
        SyncPropertySheet sp;
        
        if( propSheetList != null ) {
            for( Iterator iter = propSheetList.iterator();
                iter.hasNext(); ) {
                sp = (SyncPropertySheet)iter.next();
                sp.setVisible( false );
                iter.remove();
            }
        }
    }

// Various labels and tracking widgets
    
    SybLabel                                                            // Labels

        _upload_err_label                                               // "Upload Errors"
      , _upload_err                                                     // Errors

      , _upload_warn                                                    // Warnings
      , _upload_warn_label                                              // "Upload Warnings"

      , _inserted_label                                                 // "Inserted Rows"
      , _inserted                                                       

      , _deleted_label                                                  // "Deleted Rows"
      , _deleted

      , _updated_label                                                  // "Updated Rows"
      , _updated

      , _conflicted_i_label                                             // "Conflicted Inserts"
      , _conflicted_i

      , _conflicted_d_label                                             // "Conflicted Deletes"
      , _conflicted_d

      , _conflicted_u_label                                             // "Conflicted Updates"
      , _conflicted_u

      , _ignored_i_label                                                // "Ignored Inserts"
      , _ignored_i

      , _ignored_d_label                                                // "Ignored Deletes"
      , _ignored_d

      , _ignored_u_label                                                // "Ignored Updates"
      , _ignored_u

      , _up_bytes_label                                                 // "Upload Bytes"
      , _up_bytes

      , _deadlocks_label                                                // "Deadlocks"
      , _deadlocks

      , _up_rows_label                                                  // "Uploaded Rows"
      , _up_rows

      , _download_err                                                   // Errors
      , _download_err_label                                             // "Download Errors"

      , _download_warn_label                                            // "Download Warnings"
      , _download_warn

      , _fetched_label                                                  // "Fetched Rows"
      , _fetched

      , _down_deletes_label                                             // "Deleted Rows"
      , _down_deletes

      , _filtered_label                                                 // "Filtered Rows"
      , _filtered

      , _down_bytes_label                                               // "Download Bytes"
      , _down_bytes

      , _down_rows_label                                                // "Downloaded Rows"
      , _down_rows

      , _sync_err_label                                                 // "Sync Errors"
      , _sync_err

      , _sync_warn_label                                                // "Sync Warnings"
      , _sync_warn

      , _sync_deadlocks_label                                           // "Deadlocks: "
      , _sync_deadlocks

      , _tables_label                                                   // "Tables: "
      , _tables

      , _retries_label                                                  // "Retries: "
      , _retries

      , _diag_label                                                     // "Diagnostics"
      ;

    /**
     * Scroll pane around _diag_text with a vertical bar always shown. The two sync update methods
     * show and hide it along with its caption.
     */
    JScrollPane         _diag_scroll;
    /**
     * Read-only, word-wrapping text area listing the session's diagnostics, one per line, each
     * with a W. or E. prefix. Only updateAllSyncStats fills it.
     */
    SybTextArea         _diag_text;

    /**
     * Table choosers for the upload, download and sync pages. getChoicePanel gives each one an
     * extra entry at index 0 with id 0, which actionPerformed treats as the whole session.
     */
    SybComboBox                                                         // Choice boxes
        _upload_combo
      , _download_combo
      , _sync_combo
      ;
    
    /**
     * Page panels kept after display so that onHelp can tell which tab is selected by comparing
     * references.
     */
    JPanel _generalPanel = null,
           _uploadPanel = null,
           _downloadPanel = null,
           _syncPanel = null;

    /**
     * Session whose statistics every page reads. It is also the key that showPropertySheet
     * compares by reference.
     */
    SyncSession         syncSession;

    /**
     * Only stores the session. No widgets exist until display builds the pages, so none of the
     * update methods can run before display.
     */
    SyncPropertySheet(JFrame parent, SyncSession ss) {
        super(parent, 
        Resources.getMLString("SyncPropertyResources", "1"),
        false, 9);
        // Loaded after super, so the page builders use this bundle. The title is fetched through
        // the static lookup because instance fields cannot be used inside the super call.
        _resources = Resources.getResources("SyncPropertyResources");

        getAccessibleContext().setAccessibleDescription(_resources.getMLString("0"));
        syncSession = ss;
    }
    
    /**
     * Builds all four pages first, then adds them as tabs. After each counter page it selects
     * chooser entry 0. That selection fires the combo's action event into actionPerformed, which
     * fills the page with whole-session figures before super.display shows the dialog.
     */
    void display() {
        // The stored panel references are later used by onHelp to identify the selected tab.
        _generalPanel = getGeneralPage();
        _uploadPanel = getUploadPage();
        _downloadPanel = getDownloadPage();
        _syncPanel = getSyncPage();
        
        addPage(_generalPanel, _resources.getMLString("2"));
        addPage(_uploadPanel, _resources.getMLString("20"));
        // Index 0 is the whole-session entry inserted by getChoicePanel. The listener was attached
        // while the page was built, so this call fills the upload labels.
        _upload_combo.setSelectedIndex(0);
        addPage(_downloadPanel, _resources.getMLString("21"));
        _download_combo.setSelectedIndex(0);
        addPage(_syncPanel, _resources.getMLString("22"));
        _sync_combo.setSelectedIndex(0);
        
        super.display();
    }
    
    /**
     * Routes chooser changes to the matching update method. Index 0 means whole-session
     * statistics. Any other index casts the selected item to SyncSession.SyncTable and passes its
     * id. Events from any other source go to PropertySheet's handler, so events the base class
     * listens for are still handled there.
     */
    public void actionPerformed(ActionEvent ae) {
        // Sources are compared by reference against the three combos created in the choice-panel
        // builders.
        if( ae.getSource() == _upload_combo ) {
        
            if( _upload_combo.getSelectedIndex() == 0 ) {                    
                updateAllUploadStats();
            } else {
                updateUploadStats(((SyncSession.SyncTable)_upload_combo.getSelectedItem()).getId()); 
            }
        
        } else if( ae.getSource() == _download_combo ) {
        
            if( _download_combo.getSelectedIndex() == 0 ) {                    
                updateAllDownloadStats();
            } else {
                updateDownloadStats(((SyncSession.SyncTable)_download_combo.getSelectedItem()).getId()); 
            }
        
        } else if( ae.getSource() == _sync_combo ) {
            
            if( _sync_combo.getSelectedIndex() == 0 ) {                    
                updateAllSyncStats();
            } else {
                updateSyncStats(((SyncSession.SyncTable)_sync_combo.getSelectedItem()).getId());    
            }
        }    
        else
        {
            super.actionPerformed(ae);
        }
    }

    /**
     * Copies the connection-wide upload counters into the upload page. Each counter is read by its
     * ColumnData stat number and shown as a decimal string.
     */
    void updateAllUploadStats() {
        SyncSession ss = syncSession;
        int sum;        
        _upload_err.setText(String.valueOf(ss.getConnStat(ColumnData.UPLOAD_ERRORS.getStatNumber())));
        _upload_warn.setText(String.valueOf(ss.getConnStat(ColumnData.UPLOAD_WARNINGS.getStatNumber())));
        _inserted.setText(String.valueOf(ss.getConnStat(ColumnData.INSERTED_ROWS.getStatNumber())));
        _deleted.setText(String.valueOf(ss.getConnStat(ColumnData.DELETED_ROWS.getStatNumber())));
        _updated.setText(String.valueOf(ss.getConnStat(ColumnData.UPDATED_ROWS.getStatNumber())));
        _conflicted_i.setText(String.valueOf(ss.getConnStat(ColumnData.CONFLICTED_INSERTS.getStatNumber())));
        _conflicted_d.setText(String.valueOf(ss.getConnStat(ColumnData.CONFLICTED_DELETES.getStatNumber())));
        _conflicted_u.setText(String.valueOf(ss.getConnStat(ColumnData.CONFLICTED_UPDATES.getStatNumber())));
        _ignored_i.setText(String.valueOf(ss.getConnStat(ColumnData.IGNORED_INSERTS.getStatNumber())));
        _ignored_d.setText(String.valueOf(ss.getConnStat(ColumnData.IGNORED_DELETES.getStatNumber())));
        _ignored_u.setText(String.valueOf(ss.getConnStat(ColumnData.IGNORED_UPDATES.getStatNumber())));
        _up_bytes.setText(String.valueOf(ss.getConnStat(ColumnData.UPLOAD_BYTES.getStatNumber())));
        _deadlocks.setText(String.valueOf(ss.getConnStat(ColumnData.UPLOAD_DEADLOCKS.getStatNumber())));

        // Uploaded rows is the sum of every connection stat whose number lies in the inclusive
        // range SS_FIRST_UPLOAD_ROW to SS_LAST_UPLOAD_ROW. For example, if that range covers three
        // stats holding 5, 2 and 1, the label shows 8. Any stat numbered inside that range is
        // counted, whether or not it has its own label.
        sum = 0;
        for( int i=ColumnData.SS_FIRST_UPLOAD_ROW;
                i<=ColumnData.SS_LAST_UPLOAD_ROW; i++ )
        {
            sum += ss.getConnStat(i);
        }

        _up_rows.setText(String.valueOf(sum));
    }

    /**
     * Same labels as updateAllUploadStats, but every value comes from getTableStat for the chosen
     * table id. Switching tables therefore overwrites every upload label.
     */
    void updateUploadStats(int table_id) {
        SyncSession ss = syncSession;
        int sum;        
        _upload_err.setText(String.valueOf(ss.getTableStat(table_id, ColumnData.UPLOAD_ERRORS.getStatNumber())));
        _upload_warn.setText(String.valueOf(ss.getTableStat(table_id, ColumnData.UPLOAD_WARNINGS.getStatNumber())));
        _inserted.setText(String.valueOf(ss.getTableStat(table_id, ColumnData.INSERTED_ROWS.getStatNumber())));
        _deleted.setText(String.valueOf(ss.getTableStat(table_id, ColumnData.DELETED_ROWS.getStatNumber())));
        _updated.setText(String.valueOf(ss.getTableStat(table_id, ColumnData.UPDATED_ROWS.getStatNumber())));
        _conflicted_i.setText(String.valueOf(ss.getTableStat(table_id, ColumnData.CONFLICTED_INSERTS.getStatNumber())));
        _conflicted_d.setText(String.valueOf(ss.getTableStat(table_id, ColumnData.CONFLICTED_DELETES.getStatNumber())));
        _conflicted_u.setText(String.valueOf(ss.getTableStat(table_id, ColumnData.CONFLICTED_UPDATES.getStatNumber())));
        _ignored_i.setText(String.valueOf(ss.getTableStat(table_id, ColumnData.IGNORED_INSERTS.getStatNumber())));
        _ignored_d.setText(String.valueOf(ss.getTableStat(table_id, ColumnData.IGNORED_DELETES.getStatNumber())));
        _ignored_u.setText(String.valueOf(ss.getTableStat(table_id, ColumnData.IGNORED_UPDATES.getStatNumber())));
        _up_bytes.setText(String.valueOf(ss.getTableStat(table_id, ColumnData.UPLOAD_BYTES.getStatNumber())));
        _deadlocks.setText(String.valueOf(ss.getTableStat(table_id, ColumnData.UPLOAD_DEADLOCKS.getStatNumber())));

        // Per-table total over the same inclusive stat range as the whole-session sum, so both
        // views count the same kinds of rows.
        sum = 0;
        for( int i=ColumnData.SS_FIRST_UPLOAD_ROW;
                i<=ColumnData.SS_LAST_UPLOAD_ROW; i++ )
        {
            sum += ss.getTableStat(table_id, i);
        }

        _up_rows.setText(String.valueOf(sum));
    }

    /**
     * Fills the download page with connection-wide counters, then derives the downloaded-row
     * figure from three of them.
     */
    void updateAllDownloadStats() {
        SyncSession ss = syncSession;
        int sum;        
        _download_err.setText(String.valueOf(ss.getConnStat(ColumnData.DOWNLOAD_ERRORS.getStatNumber())));
        _download_warn.setText(String.valueOf(ss.getConnStat(ColumnData.DOWNLOAD_WARNINGS.getStatNumber())));
        _fetched.setText(String.valueOf(ss.getConnStat(ColumnData.FETCHED_ROWS.getStatNumber())));
        _down_deletes.setText(String.valueOf(ss.getConnStat(ColumnData.DOWNLOAD_DELETES.getStatNumber())));
        _filtered.setText(String.valueOf(ss.getConnStat(ColumnData.FILTERED_ROWS.getStatNumber())));
        _down_bytes.setText(String.valueOf(ss.getConnStat(ColumnData.DOWNLOAD_BYTES.getStatNumber())));

        // Downloaded rows = fetched + download deletes − filtered. For example, 100 fetched, 10
        // deletes and 5 filtered show 105. Unlike the upload total, this is a fixed formula over
        // three named stats rather than a range sum.
        sum = ss.getConnStat(ColumnData.FETCHED_ROWS.getStatNumber())
                + ss.getConnStat(ColumnData.DOWNLOAD_DELETES.getStatNumber())
                - ss.getConnStat(ColumnData.FILTERED_ROWS.getStatNumber());
        _down_rows.setText(String.valueOf(sum));
    }

    /**
     * Per-table version of updateAllDownloadStats, reading every counter for table_id.
     */
    void updateDownloadStats(int table_id) {
        SyncSession ss = syncSession;
        int sum;        
        _download_err.setText(String.valueOf(ss.getTableStat(table_id, ColumnData.DOWNLOAD_ERRORS.getStatNumber())));
        _download_warn.setText(String.valueOf(ss.getTableStat(table_id, ColumnData.DOWNLOAD_WARNINGS.getStatNumber())));
        _fetched.setText(String.valueOf(ss.getTableStat(table_id, ColumnData.FETCHED_ROWS.getStatNumber())));
        _down_deletes.setText(String.valueOf(ss.getTableStat(table_id, ColumnData.DOWNLOAD_DELETES.getStatNumber())));
        _filtered.setText(String.valueOf(ss.getTableStat(table_id, ColumnData.FILTERED_ROWS.getStatNumber())));
        _down_bytes.setText(String.valueOf(ss.getTableStat(table_id, ColumnData.DOWNLOAD_BYTES.getStatNumber())));

        // Same formula as the whole-session figure, applied to this table's counters.
        sum = ss.getTableStat(table_id, ColumnData.FETCHED_ROWS.getStatNumber())
                + ss.getTableStat(table_id, ColumnData.DOWNLOAD_DELETES.getStatNumber())
                - ss.getTableStat(table_id, ColumnData.FILTERED_ROWS.getStatNumber());
        _down_rows.setText(String.valueOf(sum));
    }

    /**
     * Fills the sync page for the whole session. It also restores the widgets that updateSyncStats
     * hides for a single table: the deadlocks, tables and retries rows and the diagnostics list.
     */
    void updateAllSyncStats() {
        SyncSession ss = syncSession;
        _sync_err.setText(String.valueOf(ss.getConnStat(ColumnData.SYNC_ERRORS.getStatNumber())));
        _sync_warn.setText(String.valueOf(ss.getConnStat(ColumnData.SYNC_WARNINGS.getStatNumber())));
        _sync_deadlocks.setText(String.valueOf(ss.getConnStat(ColumnData.SYNC_DEADLOCKS.getStatNumber())));
        _tables.setText(String.valueOf(ss.getConnStat(ColumnData.SYNC_TABLES.getStatNumber())));
        _retries.setText(String.valueOf(ss.getConnStat(ColumnData.CONNECTION_RETRIES.getStatNumber())));

        // Made visible again here because choosing a table hides these rows. Without this step,
        // returning to entry 0 would leave them hidden.
        _sync_deadlocks_label.setVisible(true);
        _tables_label.setVisible(true);
        _retries_label.setVisible(true);
        _sync_deadlocks.setVisible(true);
        _tables.setVisible(true);
        _retries.setVisible(true);
        _diag_label.setVisible(true);
        
        // Cleared first so that repeated selections of entry 0 do not append the same diagnostics
        // again.
        _diag_text.setText("");
        // Walks diagnostics by index from 0 until getDiagnostic returns null; a session with none
        // leaves the area empty. A _diag value of 1 gets the W. prefix, and any other value gets
        // E.
        for( int i=0; ; i++ ) {
            SyncSession.Diagnostic d = ss.getDiagnostic( i );
            if( d == null ) break;
            if( d._diag == 1 ) // warning
                _diag_text.append( "W. " );
            else // error
                _diag_text.append( "E. " );
            
            _diag_text.append( d._str + "\n" );
        }
        
        // The pane is shown again, then scrolled back to the top so the first diagnostic is
        // visible after a refill, whatever the earlier scroll position.
        _diag_scroll.setVisible(true);
        _diag_scroll.getVerticalScrollBar().setValue( 0 );
    }

    /**
     * For a single table only errors and warnings are shown. The session-wide rows and diagnostics
     * are hidden, and their texts keep whatever updateAllSyncStats last wrote until entry 0 is
     * chosen again.
     */
    void updateSyncStats(int table_id) {
        SyncSession ss = syncSession;
        _sync_err.setText(String.valueOf(ss.getTableStat(table_id, ColumnData.SYNC_ERRORS.getStatNumber())));
        _sync_warn.setText(String.valueOf(ss.getTableStat(table_id, ColumnData.SYNC_WARNINGS.getStatNumber())));
        _sync_deadlocks_label.setVisible(false);
        _tables_label.setVisible(false);
        _retries_label.setVisible(false);
        _sync_deadlocks.setVisible(false);
        _tables.setVisible(false);
        _retries.setVisible(false);
        _diag_label.setVisible(false);
        _diag_scroll.setVisible(false);
    }

    /**
     * General page: session facts on top, phase durations below.
     */
    private JPanel getGeneralPage() {
        return get2PanelPage(getGeneralOverallPanel(), getGeneralPhasePanel());
    }

    /**
     * Upload page: table chooser above the counter grid. The download and sync pages below follow
     * the same pattern.
     */
    private JPanel getUploadPage() {
        return get2PanelPage (getUploadChoicePanel(), getUploadStatsPanel() );
    }

    private JPanel getDownloadPage() {
        return get2PanelPage (getDownloadChoicePanel(), getDownloadStatsPanel() );
    }

    private JPanel getSyncPage() {
        return get2PanelPage (getSyncChoicePanel(), getSyncStatsPanel()  );
    }

    /**
     * Stacks p1 over p2 in one column and adds an empty filler below them. gridwidth and
     * gridheight of 0 are GridBagConstraints.REMAINDER, so each piece spans the full width. Only
     * the filler has weighty 1, so it takes all spare height and keeps both panels pinned to the
     * top.
     */
    private JPanel get2PanelPage( JPanel p1, JPanel p2 )
    {
        JPanel panel = new JPanel();
        GridBagConstraints constraints = new GridBagConstraints();

        panel.setLayout(new GridBagLayout());
        panel.setBackground(SystemColor.control);

        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 0;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.WEST;
        // 20 pixels above the first panel, 15 on each side and 4 below.
        constraints.insets.top = 20;
        constraints.insets.left = 15;
        constraints.insets.bottom = 4;
        constraints.insets.right = 15;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx=1;
        constraints.weighty=0;
        panel.add( p1, constraints );

        // The second panel reuses these constraints one row down, with the top inset reset to 0 so
        // it sits just under the first.
        constraints.gridy ++;
        constraints.insets.top = 0;

        panel.add( p2, constraints);

        // The filler gets fill BOTH and weighty 1, so extra window height goes to it and not to
        // the two real panels.
        constraints.gridx = 0;
        constraints.gridy ++;
        constraints.gridheight = 0;
        constraints.gridwidth = 0;
        constraints.weightx=1;
        constraints.weighty=1;
        constraints.fill = GridBagConstraints.BOTH;
        JPanel p = new JPanel();
        p.setBackground(SystemColor.control);
        panel.add(p, constraints);    
        return panel;
    }

    /**
     * Two-column grid: captions in column 0 with no stretch, values in column 1 filling the width.
     * Each value sits on the same gridy as its caption, so both passes must add rows in the same
     * order. The values start empty and are filled by the upload update methods.
     */
    private JPanel getUploadStatsPanel() {
        JPanel panel = getTitledPanel( _resources.getMLString("40"));
        GridBagConstraints constraints = new GridBagConstraints();

        panel.setLayout(new GridBagLayout());

        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.insets.top = 0;
        constraints.insets.left = 7;
        constraints.insets.bottom = 4;
        constraints.insets.right = 7;
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx=0;
        constraints.weighty=0;
        _upload_warn_label = new SybLabel( _resources.getMLString("13") ); // "Warnings: "
        panel.add( _upload_warn_label, constraints );        
        constraints.gridy ++;
        _upload_err_label = new SybLabel( _resources.getMLString("12") );
        panel.add( _upload_err_label, constraints );
        constraints.gridy ++;
        _inserted_label = new SybLabel( _resources.getMLString("23") );
        panel.add( _inserted_label, constraints );
        constraints.gridy ++;
        _deleted_label = new SybLabel( _resources.getMLString("24") );
        panel.add( _deleted_label, constraints );
        constraints.gridy ++;
        _updated_label = new SybLabel( _resources.getMLString("25") );
        panel.add( _updated_label, constraints );
        constraints.gridy ++;
        _conflicted_i_label = new SybLabel( _resources.getMLString("26") );
        panel.add( _conflicted_i_label, constraints );
        constraints.gridy ++;
        _conflicted_d_label = new SybLabel( _resources.getMLString("27") );
        panel.add( _conflicted_d_label, constraints );
        constraints.gridy ++;
        _conflicted_u_label = new SybLabel( _resources.getMLString("28") );
        panel.add( _conflicted_u_label, constraints );
        constraints.gridy ++;
        _ignored_i_label = new SybLabel( _resources.getMLString("29") );
        panel.add( _ignored_i_label, constraints );
        constraints.gridy ++;
        _ignored_d_label = new SybLabel( _resources.getMLString("30") );
        panel.add( _ignored_d_label, constraints );
        constraints.gridy ++;
        _ignored_u_label = new SybLabel( _resources.getMLString("31") );
        panel.add( _ignored_u_label, constraints );
        constraints.gridy ++;
        _up_bytes_label = new SybLabel( _resources.getMLString("32") );
        panel.add( _up_bytes_label, constraints );
        constraints.gridy ++;
        _deadlocks_label = new SybLabel( _resources.getMLString("33") );
        panel.add( _deadlocks_label, constraints );
        constraints.gridy ++;
        _up_rows_label = new SybLabel( _resources.getMLString("34") );
        panel.add( _up_rows_label, constraints );

        // Second column: gridy restarts at 0 so values line up with their captions, and gridwidth
        // 0 (REMAINDER) ends each row.
        constraints.gridx ++;
        constraints.gridy = 0;
        constraints.gridwidth = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx=1;

        _upload_warn = new SybLabel();
        // setLabelFor links each caption to its value label for accessibility tools. The same
        // pairing is repeated for every row.
        _upload_warn_label.setLabelFor( _upload_warn );
        panel.add(_upload_warn, constraints); 
        constraints.gridy ++;
        _upload_err = new SybLabel();
        _upload_err_label.setLabelFor( _upload_err );
        panel.add(_upload_err, constraints); 
        constraints.gridy ++;
        _inserted = new SybLabel();
        _inserted_label.setLabelFor( _inserted );
        panel.add(_inserted, constraints); 
        constraints.gridy ++;
        _deleted = new SybLabel();
        _deleted_label.setLabelFor( _deleted );
        panel.add(_deleted, constraints); 
        constraints.gridy ++;
        _updated = new SybLabel();
        _updated_label.setLabelFor( _updated );
        panel.add(_updated, constraints); 
        constraints.gridy ++;
        _conflicted_i = new SybLabel();
        _conflicted_i_label.setLabelFor( _conflicted_i );
        panel.add(_conflicted_i, constraints); 
        constraints.gridy ++;
        _conflicted_d = new SybLabel();
        _conflicted_d_label.setLabelFor( _conflicted_d );
        panel.add(_conflicted_d, constraints); 
        constraints.gridy ++;
        _conflicted_u = new SybLabel();
        _conflicted_u_label.setLabelFor( _conflicted_u );
        panel.add(_conflicted_u, constraints); 
        constraints.gridy ++;
        _ignored_i = new SybLabel();
        _ignored_i_label.setLabelFor( _ignored_i );
        panel.add(_ignored_i, constraints); 
        constraints.gridy ++;
        _ignored_d = new SybLabel();
        _ignored_d_label.setLabelFor( _ignored_d );
        panel.add(_ignored_d, constraints); 
        constraints.gridy ++;
        _ignored_u = new SybLabel();
        _ignored_u_label.setLabelFor( _ignored_u );
        panel.add(_ignored_u, constraints); 
        constraints.gridy ++;
        _up_bytes = new SybLabel();
        _up_bytes_label.setLabelFor( _up_bytes );
        panel.add(_up_bytes, constraints); 
        constraints.gridy ++;
        _deadlocks = new SybLabel();
        _deadlocks_label.setLabelFor( _deadlocks );
        panel.add(_deadlocks, constraints); 
        constraints.gridy ++;
        _up_rows = new SybLabel();
        _up_rows_label.setLabelFor( _up_rows );
        panel.add(_up_rows, constraints); 

        return panel;        
    }

    /**
     * Same two-column layout as the upload stats panel, with seven rows filled by the download
     * update methods.
     */
    private JPanel getDownloadStatsPanel() {
        JPanel panel = getTitledPanel( _resources.getMLString("40"));
        GridBagConstraints constraints = new GridBagConstraints();

        panel.setLayout(new GridBagLayout());

        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.insets.top = 0;
        constraints.insets.left = 7;
        constraints.insets.bottom = 4;
        constraints.insets.right = 7;
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx=0;
        constraints.weighty=0;
        _download_warn_label = new SybLabel( _resources.getMLString("13") ); // "Warnings: "
        panel.add( _download_warn_label, constraints );        
        constraints.gridy ++;
        _download_err_label = new SybLabel( _resources.getMLString("12") );
        panel.add( _download_err_label, constraints );
        constraints.gridy ++;
        _fetched_label = new SybLabel( _resources.getMLString("35") );
        panel.add( _fetched_label, constraints );
        constraints.gridy ++;
        _down_deletes_label = new SybLabel( _resources.getMLString("36") );
        panel.add( _down_deletes_label, constraints );
        constraints.gridy ++;
        _filtered_label = new SybLabel( _resources.getMLString("37") );
        panel.add( _filtered_label, constraints );
        constraints.gridy ++;
        _down_bytes_label = new SybLabel( _resources.getMLString("32") );
        panel.add( _down_bytes_label, constraints );
        constraints.gridy ++;
        _down_rows_label = new SybLabel( _resources.getMLString("34") );
        panel.add( _down_rows_label, constraints );

        // Values restart at row 0 in column 1, mirroring the caption order above.
        constraints.gridx ++;
        constraints.gridy = 0;
        constraints.gridwidth = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx=1;

        _download_warn = new SybLabel();
        _download_warn_label.setLabelFor( _download_warn );
        panel.add(_download_warn, constraints); 
        constraints.gridy ++;
        _download_err = new SybLabel();
        _download_err_label.setLabelFor( _download_err );
        panel.add(_download_err, constraints); 
        constraints.gridy ++;
        _fetched = new SybLabel();
        _fetched_label.setLabelFor( _fetched );
        panel.add(_fetched, constraints); 
        constraints.gridy ++;
        _down_deletes = new SybLabel();
        _down_deletes_label.setLabelFor( _down_deletes );
        panel.add(_down_deletes, constraints); 
        constraints.gridy ++;
        _filtered = new SybLabel();
        _filtered_label.setLabelFor( _filtered );
        panel.add(_filtered, constraints); 
        constraints.gridy ++;
        _down_bytes = new SybLabel();
        _down_bytes_label.setLabelFor( _down_bytes );
        panel.add(_down_bytes, constraints); 
        constraints.gridy ++;
        _down_rows = new SybLabel();
        _down_rows_label.setLabelFor( _down_rows );
        panel.add(_down_rows, constraints); 

        return panel;        
    }

    /**
     * Five caption/value rows plus a diagnostics caption, followed by a scrolling text area across
     * the remaining width and height. These are the widgets that the two sync update methods show
     * and hide.
     */
    private JPanel getSyncStatsPanel() {
        JPanel panel = getTitledPanel( _resources.getMLString("40"));
        GridBagConstraints constraints = new GridBagConstraints();

        panel.setLayout(new GridBagLayout());

        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.insets.top = 0;
        constraints.insets.left = 7;
        constraints.insets.bottom = 4;
        constraints.insets.right = 7;
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx=0;
        constraints.weighty=0;
        _sync_warn_label = new SybLabel( _resources.getMLString("13") ); // "Warnings: "
        panel.add( _sync_warn_label, constraints );        
        constraints.gridy ++;
        _sync_err_label = new SybLabel( _resources.getMLString("12") );
        panel.add( _sync_err_label, constraints );
        constraints.gridy ++;
        _sync_deadlocks_label = new SybLabel( _resources.getMLString("33") );
        panel.add( _sync_deadlocks_label, constraints );
        constraints.gridy ++;
        _tables_label = new SybLabel( _resources.getMLString("38") );
        panel.add( _tables_label, constraints );
        constraints.gridy ++;
        _retries_label = new SybLabel( _resources.getMLString("39") );
        panel.add( _retries_label, constraints );
        constraints.gridy ++;
        _diag_label = new SybLabel( _resources.getMLString("47") );
        panel.add( _diag_label, constraints );

        // Value column. Its rows line up with the first five captions; the diagnostics caption has
        // no value label beside it.
        constraints.gridx ++;
        constraints.gridy = 0;
        constraints.gridwidth = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx=1;

        _sync_warn = new SybLabel();
        _sync_warn_label.setLabelFor( _sync_warn );
        panel.add(_sync_warn, constraints); 
        constraints.gridy ++;
        _sync_err = new SybLabel();
        _sync_err_label.setLabelFor( _sync_err );
        panel.add(_sync_err, constraints); 
        constraints.gridy ++;
        _sync_deadlocks = new SybLabel();
        _sync_deadlocks_label.setLabelFor( _sync_deadlocks );
        panel.add(_sync_deadlocks, constraints); 
        constraints.gridy ++;
        _tables = new SybLabel();
        _tables_label.setLabelFor( _tables );
        panel.add(_tables, constraints); 
        constraints.gridy ++;
        _retries = new SybLabel();
        _retries_label.setLabelFor( _retries );
        panel.add(_retries, constraints); 
        constraints.gridy ++;

        // The diagnostics area starts back in column 0 and spans the rest of the grid with fill
        // BOTH.
        constraints.gridx = 0;
        constraints.gridy ++;
        constraints.gridwidth = 0;
        constraints.gridheight = 0;
        constraints.fill = GridBagConstraints.BOTH;
        
        _diag_text  = new SybTextArea();
        _diag_scroll = new JScrollPane( _diag_text,
                                        JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                        JScrollPane.HORIZONTAL_SCROLLBAR_NEVER
                                      );
        // Preferred size is 300 by 150 pixels. With no horizontal scroll bar, long entries rely on
        // the word wrapping set below.
        _diag_scroll.setPreferredSize( new Dimension( 300, 150 ) );
        _diag_label.setLabelFor( _diag_scroll );
        // Non-editable but enabled, with the caption's font and colour, so it reads like the
        // labels while its text can still be selected.
        _diag_text.setEditable(false);
        _diag_text.setFont(_diag_label.getFont());
        _diag_text.setAlignmentX(0.0f);
        _diag_text.setEnabled(true);
        _diag_text.setDisabledTextColor(_diag_label.getForeground());
        _diag_text.setLineWrap(true);
        _diag_text.setWrapStyleWord(true);

        panel.add(_diag_scroll, constraints);
        return panel;        
    }

    /**
     * Builds a caption row and sets the model of the chooser passed in. The model is a
     * SortedComboBoxModel over the session's tables, plus an extra SyncTable with id 0 at index 0.
     * The caller creates the combo and adds the listener; this method only sets its model and
     * places it.
     */
    private JPanel getChoicePanel( SybComboBox choice_box ) {
        Resources _resources = this._resources;
        SyncSession ss = syncSession; 
        JPanel panel = new JPanel();
        GridBagConstraints constraints = new GridBagConstraints();

        panel.setLayout(new GridBagLayout());

        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.insets.top = 0;
        constraints.insets.left = 7;
        constraints.insets.bottom = 4;
        constraints.insets.right = 7;
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx=0;
        constraints.weighty=0;

        SybLabel label = new SybLabel( _resources.getMLString("41") ); // "Table:"
        panel.add( label, constraints );

        constraints.gridx ++;
        constraints.gridy = 0;
        constraints.gridwidth = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx=1;

        // Built from ss.getSyncTables() when the page is created. Tables added to the session
        // later do not appear until a new sheet is built.
        DefaultComboBoxModel model = new SortedComboBoxModel( ss.getSyncTables() ); 
        // Inserted after the model is built, at position 0, so index 0 in actionPerformed refers
        // to this entry and not to a real table.
        model.insertElementAt( new SyncSession.SyncTable( 
                    _resources.getMLString("42"), 0 ), 0 ); 
        choice_box.setModel( model );

        label.setLabelFor( choice_box );
        panel.add(choice_box, constraints);
        return panel;
    }
    
    /**
     * The combo field is assigned first because getChoicePanel fills the passed object in place.
     * The listener is attached once the model is set.
     */
    private JPanel getUploadChoicePanel() {
        _upload_combo = new SybComboBox(); 
        JPanel p = getChoicePanel( _upload_combo );
        _upload_combo.addActionListener(this);
        return p;
    }

    private JPanel getDownloadChoicePanel() {
        _download_combo = new SybComboBox();
        JPanel p = getChoicePanel( _download_combo );
        _download_combo.addActionListener( this );
        return p;
    }

    private JPanel getSyncChoicePanel() {
        _sync_combo = new SybComboBox();
        JPanel p = getChoicePanel( _sync_combo );
        _sync_combo.addActionListener( this );
        return p;
    }

    /**
     * Session facts page: nine caption/value rows built in two passes, captions down column 0 and
     * values down column 1, each value tied to its caption with setLabelFor. Times are formatted
     * through the monitor's ChartUI. Yes/no and on/off texts come from the GeneralResources
     * bundle.
     */
    private JPanel getGeneralOverallPanel() {
        Resources _resources = this._resources;        
        ChartUI chartUI = MLMonitor.settings.getChartUI();
        SyncSession ss = syncSession; 
        JPanel panel = getTitledPanel( _resources.getMLString("5"));
        GridBagConstraints constraints = new GridBagConstraints();
        Resources general_r = Resources.getResources("GeneralResources");
        
        panel.setLayout(new GridBagLayout());

        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.insets.top = 0;
        constraints.insets.left = 7;
        constraints.insets.bottom = 4;
        constraints.insets.right = 7;
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx=0;
        constraints.weighty=0;
        SybLabel
            id_l = new SybLabel( _resources.getMLString("45") ), // "ID: "
                remote_id_l,    // "Remote ID: "
                username_l,     // "Username: "
                version_l,      // "Version: "
                start_l,        // "Start Time: "
                end_l,          // "End Time: "
                active_l,       // "Active: "
                download_ack_l, // "Download Ack: "
                complete_l;     // "Complete: "
        panel.add( id_l, constraints);
        constraints.gridy ++;
        panel.add( (remote_id_l = new SybLabel(
                        _resources.getMLString("15") )), constraints ); // Remote ID
        constraints.gridy ++;
        panel.add( (username_l = new SybLabel(
                        _resources.getMLString("16") )), constraints ); // Username
        constraints.gridy ++;
        panel.add( (version_l = new SybLabel(
                        _resources.getMLString("17") )), constraints ); // Version
        constraints.gridy ++;
        panel.add( (start_l = new SybLabel( _resources.getMLString("3") )), // Start Time
        constraints );
        constraints.gridy ++;
        panel.add( (end_l = new SybLabel( _resources.getMLString("4") )), // End Time
        constraints );
        constraints.gridy ++;
        panel.add( (active_l = new SybLabel(
                    _resources.getMLString("44") )), constraints ); // Active
        constraints.gridy ++;
        panel.add( (download_ack_l = new SybLabel(
                    _resources.getMLString("56") )), constraints ); // Download Ack
        constraints.gridy ++;
        panel.add( (complete_l = new SybLabel(
                    _resources.getMLString("43") )), constraints ); // Complete
        // Second pass: gridy resets to 0 so each value lands beside the caption added at the same
        // row.
        constraints.gridx ++;
        constraints.gridy = 0;
        constraints.gridwidth = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx=1;
        SybLabel
          id_v =  new SybLabel( String.valueOf( ss.getId() )),
          remote_id_v,
          username_v,
          version_v,
          start_v,
          end_v,
          active_v,
          download_ack_v,
          complete_v;
        id_l.setLabelFor( id_v );
        panel.add( id_v, constraints);
        constraints.gridy ++;
        panel.add( (remote_id_v = new SybLabel( ss.getRemoteID())), constraints );
        remote_id_l.setLabelFor( remote_id_v );
        constraints.gridy ++;
        panel.add( (username_v = new SybLabel( ss.getUser())), constraints );
        username_l.setLabelFor( username_v );
        constraints.gridy ++;
        panel.add( (version_v = new SybLabel( ss.getVersion())), constraints );
        version_l.setLabelFor( version_v );
        constraints.gridy ++;
        // Start and end times are shown as formatted by ChartUI.getDisplayTime, not as raw values.
        panel.add( (start_v = new SybLabel( 
                chartUI.getDisplayTime( ss.getStartTime() )
            ) ), constraints );
        start_l.setLabelFor( start_v );
        constraints.gridy ++;
        panel.add( (end_v = new SybLabel(
                chartUI.getDisplayTime( ss.getEndTime() )
            ) ), constraints );
        end_l.setLabelFor( end_v );
        constraints.gridy ++;
        // Active and complete are booleans shown as the yes/no texts from GeneralResources.
        if( ss.getActive() )
            active_v = new SybLabel( general_r.getMLString("35") ); // "Yes"
        else
            active_v = new SybLabel( general_r.getMLString("36") ); // "No"
        active_l.setLabelFor( active_v );
        panel.add( active_v, constraints );
        constraints.gridy ++;
        // A download ack of 0 shows the off text. Any other value shows the on text, and the
        // assertion checks that it is 1 when assertions are enabled.
        switch( ss.getDownloadAck() ) {
            case 0:
                download_ack_v = new SybLabel( general_r.getMLString("63") ); // "Off"
                break;
            default:
                assert ss.getDownloadAck() == 1;
                download_ack_v = new SybLabel( general_r.getMLString("64") ); // "On"
        } 
        download_ack_l.setLabelFor( download_ack_v );
        panel.add( download_ack_v, constraints );
        constraints.gridy ++;
        if( ss.isCompleteSession() )
            complete_v = new SybLabel( general_r.getMLString("35") ); // "Yes"
        else
            complete_v = new SybLabel( general_r.getMLString("36") ); // "No"
        complete_l.setLabelFor( complete_v );
        panel.add( complete_v, constraints);

        return panel;
    }

    /**
     * Resource keys for phase names, indexed by phase number. Any phase number the session reports
     * must be a valid index both here and into the session's phase list.
     */
    String labels[]={"7","48","49","50","8","18","19","14","9","10","51","52","53","54","55"};
    /**
     * Lists each phase the session reports, starting at phase 0 and following getNextPhase until
     * it returns -1. A first pass adds phase names in column 0. A second pass over the same
     * sequence adds each duration across columns 1–2 and a coloured swatch in column 3. Both
     * passes must visit phases in the same order to keep rows aligned by y.
     */
    private JPanel getGeneralPhasePanel() {
        Resources _resources = this._resources;
        SyncSession ss = syncSession;  
        
        JPanel panel = getTitledPanel( _resources.getMLString("6"));
        GridBagConstraints constraints = new GridBagConstraints();
        // Durations per phase, indexed by the same phase numbers that getNextPhase returns.
        long phase_list[] = ss.getPhaseList();
        ChartUI chartUI = MLMonitor.settings.getChartUI(); 
        Dimension bevel_size = new Dimension();
        
        panel.setLayout(new GridBagLayout());

        constraints.gridx = 0;
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.insets.top = 0;
        constraints.insets.left = 7;
        constraints.insets.bottom = 4;
        constraints.insets.right = 7;
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx=0;
        constraints.weighty=0;
        int i, y = 0;
        // Phase 0 is always listed. If getNextPhase(0) returns -1, the panel has a single row.
        for( 
            i =    0;
                 i != -1  ; 
                 i = ss.getNextPhase(i), y++
            )
        {
            // labels[i] maps phase number i to its resource key.
            SybLabel l =  new SybLabel( _resources.getMLString( labels[i] ));
            constraints.gridy = y;
            panel.add( l, constraints );
        }

        // Swatch width is fixed at 45 pixels, and y restarts at 0 so this pass reuses the rows of
        // the first.
        bevel_size.width = 45; y=0;
        for( 
            i =    0;
                 i != -1  ; 
                 i = ss.getNextPhase(i), y++
            )
        {
            // Durations come from phase_list by phase number, formatted by TimeUtility and
            // right-aligned.
            SybLabel l =  new SybLabel( TimeUtility.getDisplayDuration(phase_list[i]) );
            l.setHorizontalAlignment( javax.swing.SwingConstants.RIGHT );
            constraints.gridx = 1;
            constraints.gridy = y;
            constraints.gridwidth = 2;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.weightx=1;
            panel.add( l, constraints );

            JPanel bev = new JPanel();
            bev.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            // The swatch colour comes from ChartUI for the same phase number.
            bev.setBackground( chartUI.getSyncColor(i).getColor() );
            bev.putClientProperty( "jsyblib.preservecolor", "1" );
            // Height is taken from the duration label's preferred height so the swatch matches its
            // row.
            bevel_size.height = l.getPreferredSize().height;
            bev.setMinimumSize( bevel_size );
            bev.setPreferredSize( bevel_size );
            constraints.gridx = 3;
            constraints.gridwidth = 1;
            constraints.fill = GridBagConstraints.NONE;
            constraints.weightx=0;
            panel.add( bev, constraints );
        }

        return panel;
    }
    /**
     * Chooses the help topic from the selected tab by comparing it with the stored page panels by
     * reference. If the selected component is none of them, no help is shown.
     */
    void onHelp()
    {
        String help = null;
        JPanel panel = (JPanel)_tabbedPane.getSelectedComponent();
        
        
        if( panel == _generalPanel )
            help = "HELP_MLMON_SYNC_PROPERTIES_GENERAL";
        else if( panel == _uploadPanel )
            help = "HELP_MLMON_SYNC_PROPERTIES_UPLOAD";
        else if( panel == _downloadPanel )
            help = "HELP_MLMON_SYNC_PROPERTIES_DOWNLOAD";
        else if( panel == _syncPanel )
            help = "HELP_MLMON_SYNC_PROPERTIES_SYNC";
            
        if( help != null )
            MLMonHelpManager.showHelpIndex( this, help );
    }



    /**
     * Runs the base class cleanup, then removes this sheet from the registry. When the last sheet
     * goes, the list is set to null, and the next showPropertySheet call creates a new one.
     */
    protected void fini() {
        super.fini();
        int x = propSheetList.indexOf( this );
        // The assertion expects every sheet that reaches fini to still be in the registry.
        assert x >= 0;
        propSheetList.remove( x );
        if( propSheetList.size() == 0 ) propSheetList = null;
    }

    /**
     * Bundle for the SyncPropertyResources strings, set in the constructor and read by every page
     * builder. Several methods copy it into a local variable of the same name.
     */
    private Resources   _resources;
}
