package welredex.ml.monitor;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * Table model over a capped CircularArrayList of sessions. Changes only set _changed, and the
 * table is notified once per doUpdates call.
 */
class SyncTableModel 
    extends AbstractTableModel 
    implements SyncSessionListener {

    ////////////////////////////////////////////////////////////////////////////////////////
    //Member Variables

    private CircularArrayList _data;     // Data arraylist for the current syncs

    /**
     * Set by data edits and session callbacks; read and cleared only in doUpdates.
     */
    private boolean _changed;       // True if data changed
    
    private String[] _ack_strs;          // Localized conn strings for acks

    /**
     * Uses the same pattern as the Date renderer in SyncTable. A single SimpleDateFormat instance
     * is not thread-safe, so parsing must stay on one thread.
     */
    private final SimpleDateFormat _dateFormat
                                     = new SimpleDateFormat(MLMonitor.settings.getFullDateFormat());
                                     
    ////////////////////////////////////////////////////////////////////////////////////////
    // SyncTableModel methods

    /**
     * Constructor.
     */
    SyncTableModel() {
        Resources res = Resources.getResources("GeneralResources");
        // "MaxSyncs" caps how many sessions are kept; the default is 100000.
        final int MAX_SIZE =  
                            MLMonitor.settings.getIntProperty("MaxSyncs",  
                            100000);
        
        _data = new CircularArrayList(MAX_SIZE, true);
        
        // Localized strings for acks
        _ack_strs = new String[2];
        _ack_strs[0] = res.getMLString("63");
        _ack_strs[1] = res.getMLString("64");
    }


    /**
     *  updateReplacementPolicy. Notification that the cap size has changed.
     */
    void updateReplacementPolicy() {
        CircularArrayList data = _data;
        int max_size =  MLMonitor.settings.getIntProperty("MaxSyncs", 
                        100000);
        
        // The cap is never set below the current size. Example: MaxSyncs 500 with 800 rows held
        // sets the cap to 800.
        if (max_size < data.size()){
            max_size = data.size();
        }
        
        data.setMaxSize(max_size);
       
        // Indicate the data has changed
        _changed = true;
        
        // Pushes the change to the table at once, since _changed was just set.
        doUpdates();
    }
    
    
    /** setData.  Erases the old data and accepts the new sessions.
     * Called by SyncTable.setWorkerData. */
    void setData(List l) {
        CircularArrayList data = _data;

        // Remove all
        data.clear();
        
        // Add the elements from the new objects
        if (l != null)
        for (int i = 0; i < l.size(); i++) {
            SyncSession sync = (SyncSession)l.get(i);
            // Sessions without a watch are skipped, here and in addRow.
            if (sync.getWatch() != null) {
                data.add(sync);
            }
        }
        
        // Indicate the data has changed
        _changed = true;
        
        // Note that we don't add sync session listeners at this time.
    }
    
    void addRow(SyncSession sync) {
        if (sync.getWatch() != null) {
            _data.add(sync); 
            // Rows added here are listened to so that later changes mark the model changed; rows
            // loaded by setData are not.
            sync.addSyncSessionListener(this);
            
            // Indicated that the data has changed
            _changed = true;
        }
    }

    void replaceRow(SyncSession removedSync, SyncSession addedSync) {
        // Stops listening before the removal. addedSync is added only when its watch is non-null,
        // but _changed is set either way.
        removedSync.removeSyncSessionListener(this);
        
        _data.remove(removedSync);
        addRow(addedSync);
        
        _changed = true;
    }
    
    // Gets the sync session at a specific row
    SyncSession getSessionAtRow(int row) {
        SyncSession sync;
    
        // Out-of-range rows, including -1 for no selection, yield null instead of an exception.
        if ((_data.size() == 0) || (row < 0) || 
                (row >= _data.size())) {
            sync = null;
        }
        else
            sync = (SyncSession) _data.get(row);  
        
        return(sync);
    }
    
    void removeData() {
        if (_data != null) {
            _data.clear();
            _changed = true;        
        }
    }
      
    int getIndexOfSession(SyncSession sync) {
        if (_data == null) {
            return -1;
        }

        int index = _data.indexOf(sync);
        
        // If the session isn't found, fall back to the first row
        if (index < 0) {
            // A missing session maps to row 0, so -1 is returned only when _data is null.
            index = 0;
        }
        
        return index;
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    // Implement AbstractTableModel
    
    @Override
    public int getRowCount() {
        if (_data == null) {
            return 0;
        }
        else
            return _data.size();
    }
    
    @Override
    public int getColumnCount() {
        // Column numbers are ColumnData positions. The model always exposes every column; the
        // column model decides which ones are shown.
        return ColumnData.values().length;
    }
    
    @Override
    public String getColumnName(int column) {
        assert column < getColumnCount();
        
        return ColumnData.getNameFromNumber(column);
    }
    
    // Convert from the column number to the appropriate phase number in the list of phases
    int getPhaseFromColumn(int colNo) {
        
        // Maps each phase column to its index in SyncSession.getPhaseList(); any other column
        // falls back to 0.
        if (ColumnData.getByNumber(colNo) == ColumnData.SYNC_REQUEST) {
            return 0;
        } else if (ColumnData.getByNumber(colNo) == ColumnData.RECEIVING_UPLOAD) {
            return 1;
        } else if (ColumnData.getByNumber(colNo) == ColumnData.AWAITING_CONN_FOR_SYNC) {
            return 2;
        } else if (ColumnData.getByNumber(colNo) == ColumnData.CONNECTING) {
            return 3;
        } else if (ColumnData.getByNumber(colNo) == ColumnData.AUTHENTICATE_USER) {
            return 4;
        } else if (ColumnData.getByNumber(colNo) == ColumnData.BEGIN_SYNC) {
            return 5;
        } else if (ColumnData.getByNumber(colNo) == ColumnData.APPLY_UPLOAD) {
            return 6;
        } else if (ColumnData.getByNumber(colNo) == ColumnData.PREPARE_FOR_DOWNLOAD) {
            return 7;
        } else if (ColumnData.getByNumber(colNo) == ColumnData.FETCH_DOWNLOAD) {
            return 8;
        } else if (ColumnData.getByNumber(colNo) == ColumnData.END_SYNC) {
            return 9;
        } else if (ColumnData.getByNumber(colNo) == ColumnData.SENDING_DOWNLOAD) {
            return 10;
        } else if (ColumnData.getByNumber(colNo) 
                                                            == ColumnData.WAITING_FOR_DOWNLOAD_ACK) {
            return 11;
        } else if (ColumnData.getByNumber(colNo)
                                                            == ColumnData.AWAITING_CONN_FOR_ACK) {
            return 12;
        } else if (ColumnData.getByNumber(colNo)
                                                            == ColumnData.CONNECTING_FOR_ACK) {
            return 13; 
        } else if (ColumnData.getByNumber(colNo) 
                                                            == ColumnData.NONBLOCKING_DOWNLOAD_ACK) {
            return 14;
        } else {
            return 0;
        }
    }
    
    /** implementation of the model method.  Returns the value to be displayed
     * in the given cell. */
    @Override
    public Object getValueAt(int row, int column) {

        long intValue;
        String stringValue;
        SyncSession sync = getSessionAtRow(row);

        assert sync != null;
        
        ColumnData colData = ColumnData.getByNumber(column);
        
        // Loads this session's value into colData; getIntValue and getStringValue below read it
        // back, so this call must come first.
        colData.getValueFromSyncSession(sync);
    
        // All long integers represent times that need to be divided by 1000 to 
        // covert from milliseconds to seconds and then Float to print with a decimal point
        
        DataType type = colData.getTypeName();
        
        switch (type) {
            case BIGINT:
                if (ColumnData.isPhaseColumn(column)) {
                    int phaseCol;
                    phaseCol = getPhaseFromColumn(column);
                    intValue = sync.getPhaseList()[phaseCol];
                    // Phase values of -1 or -2 are displayed as 0.
                    if (intValue == -2L ||
                        intValue == -1L) {
                            return new Integer(0);
                    }
                } else {
                    intValue = colData.getIntValue();
                }
                // Milliseconds to seconds, for example 1500 gives 1.5.
                return new Float(intValue / 1000F); // Float has decimal point, int doesn't
            case INTEGER:
                if (ColumnData.isStatColumn(column)) {
                    // Return the connection statistic by looking up number
                    return new Integer(sync.getConnStat(colData.getStatNumber()));
                } else {
                    // Return the integer that has been read in
                    return new Integer((int)colData.getIntValue());
                }
            case VARCHAR:
            case VARCHARL:
                // Return the string value as is
                return colData.getStringValue();
            case TIMESTAMP:
                stringValue = colData.getStringValue();
                
                if (stringValue != null && !stringValue.isEmpty()) {
                    // A string that cannot be parsed yields null, because parse with a
                    // ParsePosition returns null instead of throwing.
                    return _dateFormat.parse(stringValue, new ParsePosition(0));
                }
                else {
                    return null;
                }
            case BIT:
                intValue = colData.getIntValue();
                // Only 1 is true; every other value shows as false.
                return new Boolean(intValue == 1);
            default:
                throw new IllegalArgumentException ("Column does not use a supported" +
                        " datatype");
        }  
    }
    
    /** getColumnClass gets the kind of class stored in a class. */
    @Override
    public Class getColumnClass(int column) {
        ColumnData colData = ColumnData.getByNumber(column);
        
        DataType type = colData.getTypeName();
        
        // These classes must match what getValueAt returns so the renderers registered in
        // SyncTable apply.
        switch (type) {
            case BIGINT:
                return Float.class;
            case INTEGER:
                return Integer.class;
            case VARCHAR:
            case VARCHARL:
                return Object.class;
            case TIMESTAMP:
                return Date.class;
            case BIT:
                return Boolean.class;
            default:
                throw new IllegalArgumentException ("Column does not use a supported" +
                        " datatype");
        }  
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    // Implement SyncSessionListener

    /** Since this classes implements SyncSessionListener, it must have this method.
        Called when the state changes. */
    @Override
    public void syncStateChanged(SyncSession s){
        _changed = true;
    }
    
    /** Since this classes implements SyncSessionListener, it must have this method.
        Called when the complete session changes. */
    @Override
    public void completeSessionChanged(SyncSession s){
        _changed = true;
    }
    
    /** Since this classes implements SyncSessionListener, it must have this method.
        Called when the phase duration changes. */
    @Override
    public void phaseDurationChanged(SyncSession s){
        _changed = true;
    }
    
    /** Since this classes implements SyncSessionListener, it must have this method.
        Called when the estimated duration changes. */
    @Override
    public void estimatedDurationChanged(SyncSession s){
        _changed = true;
    }
    
    /** Implementation of change method to handle changes in the client value. */
    @Override
    public void clientChanged(SyncSession s){
        _changed = true;
    }
    
    /** Since this classes implements SyncSessionListener, it must have this method.
        Stops listening to the removed session. */
    @Override
    public void syncRemoved(SyncSession s) { 
        // Only stops listening; the row stays in _data.
        s.removeSyncSessionListener(this);
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    // Update method
    
   /** doUpdates.  Refreshes the table if the data has changed.  
    *                                                                                   */
    public void doUpdates() {
        CircularArrayList data = _data;

        // fireTableDataChanged updates Swing components, so this must run on the event dispatch
        // thread.
        assert  SwingUtilities.isEventDispatchThread();

        // When nothing changed no event fires, so repeated calls leave the sort and selection
        // untouched.
        if (_changed) {
            
            // Updates the list
            data.update();
            
            // Notifies the table of the new data
            fireTableDataChanged();
        }
        
        _changed = false;
    }
}
