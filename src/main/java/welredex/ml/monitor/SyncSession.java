/*
 * Records the timing, statistics, diagnostics and client identity of one synchronization and
 * reports changes to listeners on the Swing event thread. Phase constants double as indexes into
 * _phaseList. Durations arrive either by marking phase starts with setPhaseStartTime, which closes
 * the running phase, or sequentially through setPhaseDuration and setNextPhaseDuration.
 * setEstimatedEndTime projects the running phase's length. The running totals _duration and
 * _estDuration feed the end time pushed to MLStatus. The cursors _phaseIter and _connIter are
 * shared by the matching set-next and get-next methods, wrap at their array length, and are
 * rewound by resetIterators.
 */
package welredex.ml.monitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

class SyncSession {
    /*************************************************************************
     * Phase
     *************************************************************************/
    final static int SYNC_REQUEST            = 0;
    final static int RECEIVING_UPLOAD        = 1;
    final static int AWAITING_CONN_FOR_SYNC  = 2;
    final static int CONNECTING              = 3;
    final static int AUTH_USER               = 4;
    final static int BEGIN_SYNC              = 5;
    final static int APPLY_UPLOAD            = 6;
    final static int PREPARE_FOR_DOWNLOAD    = 7;
    final static int FETCH_DOWNLOAD          = 8;
    final static int END_SYNC                = 9;
    final static int SENDING_DOWNLOAD        = 10;
    final static int WAITING_FOR_DOWNLOAD_ACK= 11;
    final static int AWAITING_CONN_FOR_ACK   = 12;
    final static int CONNECTING_FOR_ACK      = 13;
    final static int NONBLOCKING_DOWNLOAD_ACK= 14;
    /**
     * Sizes _phaseList, so every phase constant below it is a valid index into that array.
     */
    final static int PHASE_COUNT             = 15;
    /**
     * Both negative values are sentinels and never valid indexes; PHASE_ERROR is stored in
     * _phaseList in place of a duration.
     */
    final static int PHASE_INCOMPLETE        = -1;
    final static int PHASE_ERROR             = -2;

    /*************************************************************************
     * Diagnostic
     *************************************************************************/
    final static int DIAG_WARNING = 1;
    final static int DIAG_ERROR   = 2;
    /**
     * Pairs a severity, DIAG_WARNING or DIAG_ERROR, with its message; as a non-static inner class
     * each instance keeps a reference to its session.
     */
    class Diagnostic {
      int _diag;
      String _str;

      Diagnostic(int diag, String str) {
	_diag = diag;
	_str = str;
      }
    }

    /*************************************************************************
     * Download Ack
     *************************************************************************/
    final static int ACK_NONE          = 0;
    /**
     * With ACK_NON_BLOCKING, getNextPhase continues past SENDING_DOWNLOAD into the four
     * acknowledgement phases; ACK_NONE, the field's default of 0, ends the sequence there.
     */
    final static int ACK_NON_BLOCKING  = 1;

    /*************************************************************************
     * Members
     *************************************************************************/
    protected long[] _phaseList; // Duration per phase (PHASE_ERROR if the phase failed)
    /**
     * The constructor never sets this, so it starts at 0 (SYNC_REQUEST), not PHASE_INCOMPLETE, and
     * the first setPhaseStartTime call records a duration for phase 0.
     */
    protected int _currentPhase;
    /**
     * While not PHASE_INCOMPLETE, this phase is timed apart from _currentPhase and is what
     * getCurrentPhase reports.
     */
    protected int _optionalPhase;
    protected String _server;
    protected long _optionalStart; // start time of optional phases
    protected boolean _completed;
    protected boolean _active;
    protected String _remoteID;
    protected String _user;
    protected String _version;
    protected long _startTime;
    protected long _phaseStartTime;
    protected long _duration;      // Current sum of phases
    protected long _estDuration;   // Current sum of phases + time estimated to complete sync
    protected String _table;
    protected String _script;
    protected int _row;
    protected MLStatus _status;
    /**
     * Cache rebuilt by getSyncTables when its length no longer matches the number of tables in
     * _tableStats.
     */
    protected SyncTable[] _tables;
    /**
     * Keyed by table id; each array holds NUM_TABLE_STAT_COLUMNS counters and is created on first
     * write.
     */
    protected HashMap<Integer, int[]> _tableStats;
    protected int[] _connStats;
    protected Vector<SyncSessionListener> _listeners;
    protected Watch _watch;
    protected int _watchNumber;
    protected int _id;
    protected List<Diagnostic> _diagnostics;
    protected int _download_ack;      // Download ACK setting
    protected int _phaseIter;         // position for setNextPhaseDuration/getNextPhaseDuration
    protected int _connIter;          // position for setNextConnStat/getNextConnStat

    SyncSession(MLStatus status, int id) {
        _status = status;
        _phaseList = new long[PHASE_COUNT];
        Arrays.fill(_phaseList, 0);
        _optionalPhase = PHASE_INCOMPLETE;
        _tableStats = new HashMap<Integer, int[]>();
        _connStats = new int[ColumnData.NUM_STAT_COLUMNS];
        Arrays.fill(_connStats, 0);
        _listeners = new Vector<SyncSessionListener>();
        _active = true;
        _id = id;
        _diagnostics = Collections.synchronizedList(new ArrayList<Diagnostic>());
        _phaseIter = 0;
        _connIter = 0;
    }

    void setWatch(Watch watch) {
        _watch = watch;
    }

    Watch getWatch() {
        return _watch;
    }

    void setWatchNumber(int number) {
        _watchNumber = number;
    }

    int getWatchNumber() {
        return _watchNumber;
    }

    /*************************************************************************
     * Connection Stat
     *************************************************************************/
    void setConnStat(int index, int value) {
        // index must lie in 0..NUM_STAT_COLUMNS-1 or an ArrayIndexOutOfBoundsException is thrown.
        _connStats[index] = value;
    }

    void setNextConnStat(int value) {
        // Writes at the cursor, then wraps it; with four columns, writing index 3 moves the cursor
        // to 4 and then back to 0. The cursor is shared with getNextConnStat, so mixing reads and
        // writes moves one position for each call.
        setConnStat(_connIter++, value);
        _connIter %= _connStats.length;
    }

    void incConnStat(int index) {
        _connStats[index]++;
    }

    int getConnStat(int index) {
        return _connStats[index];
    }

    int getNextConnStat() {
        // Reads at the shared cursor and wraps it exactly as setNextConnStat does.
        int index = _connIter++;
        int value = _connStats[index];
        _connIter %= _connStats.length;
        return value;
    }

    /*************************************************************************
     * Table Stat
     *************************************************************************/
    void setTableStat(int id, int index, int value) {
        // Integer keys compare by value, so a fresh Integer still finds the array stored under the
        // same id.
        int val[] = (int[]) _tableStats.get(new Integer(id));
        if (val == null) {
            val = new int[ColumnData.NUM_TABLE_STAT_COLUMNS];
            _tableStats.put(new Integer(id), val);
        }
        val[index] = value;
    }

    int getTableStat(int id, int index) {
        int val[] = (int[]) _tableStats.get(new Integer(id));
        // Reading creates no entry, so it never changes the table count used by getSyncTables.
        if (val == null) {  // no stats recorded for this table yet
            return 0;
        }
        return val[index];
    }

    /*************************************************************************
     * Phase Listeners
     *************************************************************************/

    void setPhaseStartTime(int phase, long time) {
        // Closes the running phase: with _phaseStartTime 1000 and time 1250, that phase gets 250
        // and _duration grows by 250. A time earlier than the phase start is stored as 0 and not
        // added to the total.
        if (_currentPhase != PHASE_INCOMPLETE) { // Set end time for previous phase
            long duration = time - _phaseStartTime;
            if (duration < 0) {
                duration = 0;
            } else {
                _duration += duration;
            }
            // Resets the estimate to the measured sum, discarding any projection made by
            // setEstimatedEndTime.
            _estDuration = _duration;
            _phaseList[_currentPhase] = duration;
        }
        _currentPhase = phase;
        _phaseStartTime = time;
    }

    void fireStateChanged() {
        for (int i=0; i<_listeners.size(); ++i) {
            // invokeLater only queues each listener call, so this returns before listeners run.
            SwingUtilities.invokeLater(new Events.SyncStateChangedEvent((SyncSessionListener) _listeners.get(i),
                                                                 this));
        }
    }

    void fireSyncRemoved() {
        for (int i=0; i<_listeners.size(); ++i) {
            try {
                // invokeAndWait blocks until each listener has handled the removal, so this must
                // not be called on the event dispatch thread, where invokeAndWait throws. Caught
                // exceptions are ignored, so the remaining listeners are still notified.
                SwingUtilities.invokeAndWait(new Events.SyncRemovedEvent((SyncSessionListener) _listeners.get(i), this));
            } catch(Exception ex) {}
        }
    }

    void firePhaseDurationChanged() {
        for (int i=0; i<_listeners.size(); ++i) {
            SwingUtilities.invokeLater(new Events.PhaseDurationChangedEvent((SyncSessionListener) _listeners.get(i),
                                                                     this));
        }
    }

    void fireEstimatedDurationChanged() {
        for (int i=0; i<_listeners.size(); ++i) {
            SwingUtilities.invokeLater(new Events.EstimatedDurationChangedEvent((SyncSessionListener) _listeners.get(i),
                                                                         this));
        }
    }

    void fireCompleteSessionChanged() {
        for (int i=0; i<_listeners.size(); ++i) {
            SwingUtilities.invokeLater(new Events.CompleteSessionChangedEvent((SyncSessionListener) _listeners.get(i),
                                                                     this));
        }
    }

    void fireClientChanged() {
        for (int i=0; i<_listeners.size(); ++i) {
            SwingUtilities.invokeLater(new Events.ClientChangedEvent((SyncSessionListener) _listeners.get(i),
                                                                     this));
        }
    }

    void addSyncSessionListener(SyncSessionListener listener) {
        // indexOf uses equals, so a listener already present is not added a second time.
        if (_listeners.indexOf(listener) == -1) {
            _listeners.add(listener);
        }
    }

    void removeSyncSessionListener(SyncSessionListener listener) {
        _listeners.remove(listener);
    }

    /*************************************************************************
     * Phase
     *************************************************************************/
    void setPhaseDuration(int phase, long duration) {
        // The assert runs only when assertions are enabled; a negative phase fails at the array
        // store.
        assert(phase < PHASE_COUNT);
        _phaseList[phase] = duration;
        _duration += duration;
        _estDuration = _duration;
        // The status end time is the start plus the sum of all durations recorded so far.
        _status.setEndTime(_startTime+_duration);
        // Assumes phases are reported in order, so the current phase becomes the one after the
        // phase just recorded.
        ++_currentPhase;
        firePhaseDurationChanged();
    }

    void setNextPhaseDuration(long duration) {
        // Example: with _phaseIter at 14, phase 14 is written and the cursor goes to 15, then
        // wraps to 0.
        int phase = _phaseIter++;
        setPhaseDuration(phase, duration);
        _phaseIter %= _phaseList.length;
    }

    void setPhaseEndTime(long endTime) {
        assert(_currentPhase != PHASE_INCOMPLETE);
        // Unlike setPhaseStartTime, this does not clamp, so an endTime before the phase start
        // stores a negative duration and lowers _duration.
        long duration = endTime - _phaseStartTime;
        _phaseList[_currentPhase] = duration;
        _duration += duration;
        _estDuration = _duration;
        // Leaving no current phase makes later setEstimatedEndTime calls do nothing and stops
        // setPhaseStartTime from overwriting this phase's duration.
        _currentPhase = PHASE_INCOMPLETE;
    }

    void setEstimatedEndTime(long endTime) {
        if (_currentPhase != PHASE_INCOMPLETE) { // Still in sync: update current phase
            assert(_currentPhase >= 0 && _currentPhase < PHASE_COUNT);
            // Example: start 1000, _duration 400, endTime 1900 gives _estDuration 900 and a
            // projected 500 for the current phase.
            _estDuration = endTime - _startTime;
            _phaseList[_currentPhase] = _estDuration - _duration;
            _status.setEndTime(endTime);
            fireEstimatedDurationChanged();
        }
    }

    void startOptionalPhase(int phase, long startTime) {
        assert(phase < PHASE_COUNT);
        _optionalPhase = phase;
        _optionalStart = startTime;
    }

    void endOptionalPhase(long endTime) {
        // Requires a prior startOptionalPhase; otherwise the index is -1 and the store throws. The
        // optional duration is not added to _duration.
        _phaseList[_optionalPhase] = endTime - _optionalStart;
        _optionalPhase = PHASE_INCOMPLETE;
    }

    int getCurrentPhase() {
        if (_optionalPhase != PHASE_INCOMPLETE) {
            return _optionalPhase;
        }
        return _currentPhase;
    }

    void setCurrentPhase(int phase) {
        _currentPhase = phase;
    }

    void setState(long state) {
        // The state argument is treated as an estimated end time.
        setEstimatedEndTime(state);
        fireStateChanged();
    }

    void setErrorInPhase(int phase) {
        // An invalid id is only logged; the array store that follows still throws for it.
        if (phase < 0 || phase >= PHASE_COUNT) {
            com.sybase.util.Dbg.println("** Assertion:  invalid phase id:  " + phase);
        }
        _phaseList[phase] = PHASE_ERROR;
    }

    long [] getPhaseList() {
        return _phaseList;
    }

    long getPhaseDuration(int phase) {
        return _phaseList[phase];
    }

    long getNextPhaseDuration() {
        int phase = _phaseIter++;
        long duration = _phaseList[phase];
        _phaseIter %= _phaseList.length;
        return duration;
    }

    void fini() {
        // Later calls that read or write phase durations then throw NullPointerException.
        _phaseList = null;
    }

    void setId(int id) {
        _id = id;
    }

    int getId() {
        return _id;
    }

    void setStartTime(long startTime) {
        _startTime = startTime;
        _phaseStartTime = startTime;
    }

    long getStartTime() {
        return _startTime;
    }

    long getEndTime() {
        // Derived from measured durations only, not from the estimate.
        return getStartTime() + getDuration();
    }

    long getDuration() {
        return _duration;
    }

    long getEstimatedDuration() {
        return _estDuration;
    }

    void setCompleteSession(boolean complete) {
        _completed = complete;
        // Completing marks the session inactive whether complete is true or false.
        _active = false;
        fireCompleteSessionChanged();
    }

    boolean isCompleteSession() {
        return _completed;
    }

    boolean getActive() {
        return _active;
    }

    void setActive(boolean active) {
        _active = active;
    }

    void setServer(String server) {
        _server = server;
    }

    String getServer() {
        return _server;
    }

    void setRemoteID(String remoteID) {
        _remoteID = remoteID;
        fireClientChanged();
    }

    String getRemoteID() {
        if (_remoteID == null)
            return Resources.getResources("GeneralResources").getMLString("62");
        return _remoteID;
    }

    void setUser(String user) {
        _user = user;
    }

    String getUser() {
        if (_user == null)
            return Resources.getResources("GeneralResources").getMLString("51");
        return _user;
    }

    void setVersion(String version) {
        _version = version;
    }

    String getVersion() {
        // A missing version is reported as an empty string rather than null.
        if (_version == null)
            return "";
        return _version;
    }

    String getTable() {
        return _table;
    }

    String getScript() {
        return _script;
    }

    int getRow() {
        return _row;
    }

    static class SyncTable {
        protected int _id;
        protected String _name;

        SyncTable(String name, int id) {
            _name = name;
            _id = id;
        }

        public String toString() {
            return _name;
        }

        int getId() {
            return _id;
        }
    }

    SyncTable[] getSyncTables() {
        int i=0;
        // The rebuild is triggered only by a change in table count, so names are fetched once per
        // size. Array order follows HashMap iteration, not table id, and the cached array itself
        // is returned to callers.
        if (_tables == null || _tables.length != _tableStats.size()) {
            _tables = new SyncTable[_tableStats.size()];
            for (Integer it : _tableStats.keySet()) {
                int id = it.intValue();
                _tables[i++] = new SyncTable(_status.getTableName(id), id);
            }
        }
        return _tables;
    }

    void addError(String str) {
        _diagnostics.add(new Diagnostic(DIAG_ERROR, str));
    }

    void addWarning(String str) {
        _diagnostics.add(new Diagnostic(DIAG_WARNING, str));
    }

    Diagnostic getDiagnostic(int index) {
        try {
            // An index out of range yields null instead of an exception, so callers can read until
            // null.
            return (Diagnostic)_diagnostics.get(index);
        }
        catch(Exception ex) {
            return null;
        }
    }

    void setDownloadAck(int ack) {
        // Only ACK_NONE and ACK_NON_BLOCKING are accepted when assertions are enabled.
        assert(ack >= ACK_NONE && ack <= ACK_NON_BLOCKING);
        _download_ack = ack;
    }

    int getDownloadAck() {
        return _download_ack;
    }

    // return next phase based on the given current phase and download ack setting
    int getNextPhase(int curPhase) {
        switch(curPhase) {
        case SYNC_REQUEST:                 return RECEIVING_UPLOAD;
        case RECEIVING_UPLOAD:             return AWAITING_CONN_FOR_SYNC;
        case AWAITING_CONN_FOR_SYNC:       return CONNECTING;
        case CONNECTING:                   return AUTH_USER;
        case AUTH_USER:                    return BEGIN_SYNC;
        case BEGIN_SYNC:                   return APPLY_UPLOAD;
        case APPLY_UPLOAD:                 return PREPARE_FOR_DOWNLOAD;
        case PREPARE_FOR_DOWNLOAD:         return FETCH_DOWNLOAD;
        case FETCH_DOWNLOAD:               return END_SYNC;
        case END_SYNC:                     return SENDING_DOWNLOAD;
        // Only non-blocking acknowledgement continues to the ack phases; otherwise the session has
        // no further phase.
        case SENDING_DOWNLOAD:             return _download_ack == ACK_NON_BLOCKING ? WAITING_FOR_DOWNLOAD_ACK : PHASE_INCOMPLETE;
        case WAITING_FOR_DOWNLOAD_ACK:
            assert(_download_ack == ACK_NON_BLOCKING);
            return AWAITING_CONN_FOR_ACK;
        case AWAITING_CONN_FOR_ACK:
            assert(_download_ack == ACK_NON_BLOCKING);
            return CONNECTING_FOR_ACK;
        case CONNECTING_FOR_ACK:
            assert(_download_ack == ACK_NON_BLOCKING);
            return NONBLOCKING_DOWNLOAD_ACK;
        case NONBLOCKING_DOWNLOAD_ACK:
            assert(_download_ack == ACK_NON_BLOCKING);
            return PHASE_INCOMPLETE;
        // Any other value, PHASE_INCOMPLETE included, yields PHASE_INCOMPLETE when assertions are
        // disabled.
        default: assert(false); return PHASE_INCOMPLETE;
        }
    }

    /**
     * Reset _connIter and _phaseIter.
     */
    public void resetIterators() {
        // Rewinds both cursors to index 0 so the next set-next or get-next pass starts at the
        // first phase and first connection column.
        _connIter = 0;
        _phaseIter = 0;
    }
}
