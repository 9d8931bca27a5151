/*
 * Holds the monitor data collected from a server: a size-capped list of sync sessions, a
 * time-capped list of sample intervals, a map of in-progress sessions keyed by an int id, one
 * running total per sample property, and the overall time range. Producers call addSyncSession and
 * addSampleInterval; each addition clears the saved flag, updates the frame's modified marker and
 * queues one event for the single listener on the Swing event thread. validate derives the time
 * range and the shortest and longest durations from the stored data, so it must run before they
 * are read. addSampleInterval needs the totals array, which propertiesChanged creates.
 */
package welredex.ml.monitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

// MLStatus is the primary data object
// The primary status items include the list of synchronizations and 
// connection information
// Synchronization and connection status information is rcvd through an
// API.
public class MLStatus implements SamplePropertiesListener {

    public final static int DEFAULT_MAX_SYNCS = 100000;
    /**
     * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, used when the MaxSampleTime setting is absent.
     */
    public final static long DEFAULT_MAX_SAMPLE_TIME = 7 * 24 * 60 * 60 * 1000L; // 1 week
    protected List<SyncSession> _sessions; // sync sessions
    protected List<SampleInterval> _samples;   // sample intervals
    /**
     * Filled on every addSyncSession and emptied per id by syncSessionEnded; each new sample
     * pushes its end time into every session held here.
     */
    protected Map<Integer,SyncSession> _activeSyncs;
    /**
     * Null until propertiesChanged first runs; index i is the sum of statistic i over every sample
     * added.
     */
    protected long[] _sampleTotals; // totals for sample properties
    /**
     * Counts every sample ever added, including ones later dropped from _samples by the time
     * window.
     */
    protected int _numSamples;     // number of samples
    /**
     * Long.MAX_VALUE is the "nothing recorded" sentinel that validate tests.
     */
    protected long _firstStart; // start time of first collected info
    protected long _lastEnd; // end time of last collected info
    /**
     * Starting at 1000 and 10000, validate only widens these: if every session lasts 5000 ms,
     * neither changes.
     */
    protected long _shortestSyncDuration;
    protected long _longestSyncDuration;
    protected String _name;
    protected String _serverName;
    protected String _serverVersion;
    protected String _serverLang;
    protected MLStatusListener _listener;
    protected boolean _changing; // true=currently collecting status
    protected boolean _saved; // are we saved?
    protected MLStatusSaveInfo _saveInfo;
    protected Map _tableNameMap;
    /**
     * Capacity of _sessions; updateReplacementPolicy never sets it below the current size.
     */
    private int _maxSyncs;
    /**
     * Largest allowed gap in ms between the end times of the oldest and newest kept sample.
     */
    private long _maxSampleRange;   // range of samples to keep
    /**
     * When _sessions is full: true overwrites the oldest slot, false leaves the list untouched.
     */
    private boolean _replaceOld;
    /**
     * Ring index of the next slot to overwrite, wrapping modulo _maxSyncs.
     */
    private int _nextToReplace;
    // For statistics:
    private int _totalReplaced;
    private int _nextSyncId;

    /**
     * Its root pane receives the "windowModified" client property from setModified.
     */
    private JFrame _modifiedFrame;

    MLStatus() {
        this(new MLStatusSaveInfo());
        SamplePropertyInfo.getInfo().addPropertiesListener(this);
    }
    
    MLStatus(MLStatusSaveInfo saveInfo) {
        _saveInfo = saveInfo;
        _saveInfo.setStatus(this);
        _listener = null;
        _firstStart = Long.MAX_VALUE;
        _lastEnd = 0;
        _shortestSyncDuration = 1000;
        _longestSyncDuration = 10000;
        // Both lists are wrapped so producer threads and readers can share them; samples age out
        // from the head, which a LinkedList removes without shifting.
        _sessions = Collections.synchronizedList(new ArrayList<SyncSession>());
        _samples = Collections.synchronizedList(new LinkedList<SampleInterval>());
        _activeSyncs = new HashMap<>();
        _changing = false;
        _saved = true;
        _name = "";
        // Must follow creation of both lists, since updateReplacementPolicy reads their sizes.
        updateReplacementPolicy();
        _nextToReplace = 0;
        _nextSyncId = 1;
        _sampleTotals = null;
        _numSamples = 0;
        _serverName = "";
        _serverVersion = "";
        _serverLang = "";
        SamplePropertyInfo.getInfo().addPropertiesListener(this);
    }

    /**
     * Unregisters from the property info; call when this status is discarded.
     */
    void fini() {
        SamplePropertyInfo.getInfo().removePropertiesListener(this);
    }
    
    /**
     * Reloads the limits from settings, then raises each to fit data already held, so a lower
     * setting never drops existing entries: MaxSyncs 500 with 800 sessions held gives _maxSyncs
     * 800.
     */
    public void updateReplacementPolicy() {
        _maxSyncs = MLMonitor.settings.getIntProperty("MaxSyncs", DEFAULT_MAX_SYNCS);
        _replaceOld = MLMonitor.settings.getBoolProperty("ReplaceOld", true);
        if (_maxSyncs < _sessions.size()) {
            _maxSyncs = _sessions.size();
        }
        _maxSampleRange = MLMonitor.settings.getLongProperty("MaxSampleTime", DEFAULT_MAX_SAMPLE_TIME);
        if (_samples.size() > 0) {
            long firstSampleTime = _samples.get(0).getEndTime();
            long lastSampleTime = _samples.get(_samples.size() - 1).getEndTime();
            if (_maxSampleRange < lastSampleTime - firstSampleTime) {
                _maxSampleRange = lastSampleTime - firstSampleTime;
            }
        }
        
    }
    
    public int getTotalReplaced() { return _totalReplaced; }

    // Before we use an MLStatus object we need to "validate" it
    // which currently just calculates statistical information
    public void validate() {
        SyncSession s;
        int i;
        // Taken once before the loop, so sessions lower _firstStart only while it still holds the
        // sentinel; a start set earlier is kept.
        boolean neverSynced = (_firstStart == Long.MAX_VALUE);

        if (_sessions.size() > 0) {
            for (i = 0; i < _sessions.size(); ++i) {
                s = (SyncSession)_sessions.get(i);
                WatchManager.instance.updateSyncSession(s);
                if (neverSynced && s.getStartTime() < _firstStart) {
                    _firstStart = s.getStartTime();
                }
                if (s.getEndTime() > _lastEnd) {
                    _lastEnd = s.getEndTime();
                }
                long duration = s.getDuration();
                if (duration < _shortestSyncDuration) {
                    _shortestSyncDuration = duration;
                }
                if (duration > _longestSyncDuration) {
                    _longestSyncDuration = duration;
                }
            }
        } else {
            // With no sessions, a one-second placeholder range starting now and placeholder
            // durations are used.
            _firstStart = System.currentTimeMillis();
            _lastEnd = _firstStart + 1000L;
            _shortestSyncDuration = 1000;
            _longestSyncDuration = 100000;
        }
        if (_samples.size() > 0) {
            // Without sessions the start comes from the first sample, replacing the placeholder;
            // the end always comes from the last sample, even if a session ended later.
            if (_sessions.size() == 0) {
                _firstStart = _samples.get(0).getStartTime();
            }
            _lastEnd = _samples.get(_samples.size()-1).getEndTime();
            long timeRange = _lastEnd - _firstStart;
            // Caps the longest duration at the range: range 30000 ms and longest 100000 gives
            // 30000.
            if (_longestSyncDuration > timeRange) {
                _longestSyncDuration = timeRange;
            }
        }
    }

    /**
     * Returns the live synchronized list; iterating it needs a lock on the list itself.
     */
    List getSyncSessions() {
        return _sessions;
    }

    List<SampleInterval> getSampleIntervals() {
        return _samples;
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    public void addListener(MLStatusListener listener) {
        _listener = listener;
    }

    int getSyncSessionCount() {
        return _sessions.size();
    }
    
    int getSampleIntervalCount() {
        return _samples.size();
    }
    
    int getReplacedCount() { return _totalReplaced; }

    // What is the time duration (in msecs) for the status information
    long getDuration() {
        return _lastEnd - _firstStart;
    }

    // The time of the first collected info
    long getStartTime() {
        return _firstStart;
    }

    void setStartTime(long newStartTime) {
        _firstStart = newStartTime;
        // Keeps end after start: start 5000 with end 3000 makes end 5001.
        if (_lastEnd < _firstStart) {
            _lastEnd = _firstStart + 1;
        }
    }

    // The time of the last collected info
    long getEndTime() {
        return _lastEnd;
    }

    void setEndTime(long newEndTime) {
        _lastEnd = newEndTime;
    }
    
    // For optimizing painting:
    long getShortestSyncDuration() {
        return _shortestSyncDuration;
    }
    
    long getLongestSyncDuration() {
        return _longestSyncDuration;
    }

    String getName() {
        return _name;
    }
    
    /**
     * Synchronized so concurrent callers get distinct ids; the first is 1.
     */
    synchronized int getNextSyncId() {
        return _nextSyncId++;
    }

    public void setName(String newName) {
        _name = newName;
    }

    String getTableName(int id) {
        // Needs setTableNameMap first; unknown ids return null.
        return (String)_tableNameMap.get(new Integer(id));
    }

    void setTableNameMap(Map tableNameMap) {
        _tableNameMap = tableNameMap;
    }

    public boolean isChanging() {
        return _changing;
    }
    
    public void setChanging(boolean newChanging) {
        _changing = newChanging;
    }

    public boolean isSaved() {
        return _saved;
    }

    public void setSaved(boolean newSaved) {
        _saved = newSaved;
        setModified(!_saved);
    }

    protected void fireSampleReceived(long sampleEndTime) {
        // Advances every active session to the sample time and drops map entries whose value is
        // null.
        Iterator it = _activeSyncs.values().iterator();
        SyncSession session;
        while (it.hasNext()) {
            session = (SyncSession)it.next();
            if (session != null) {
                session.setState(sampleEndTime);
            } else {
                it.remove();
            }
        }
        if (_listener != null) {
            // Queued on the Swing thread, so the listener runs after this call returns.
            SwingUtilities.invokeLater(new Events.SampleReceivedEvent(
                    _listener, sampleEndTime));
        }
    }

    protected void fireNewSyncSession(SyncSession s) {
        if (_listener != null) {
            SwingUtilities.invokeLater(new Events.NewSyncSessionEvent(
                    _listener, s));
        }
    }

    protected void fireSyncReplaced(SyncSession oldS, SyncSession newS) {
        if (_listener != null) {
            SwingUtilities.invokeLater(new Events.SyncReplacedEvent(
                    _listener, oldS, newS));
        }
    }

    // Called by subsystems that maintain a MLStatus object
    // Note header rows and sample groups are special sync sessions.
    public void addSyncSession(int modId, SyncSession s) {
        SyncSession replaced;
        // Example with _maxSyncs 3 and all slots full: the new session goes into slot
        // _nextToReplace 0, which moves to 1, then 2, then wraps to 0. If _replaceOld is false,
        // the session is neither stored nor announced.
        if (_sessions.size() == _maxSyncs) {
            if (_replaceOld) {
                replaced = (SyncSession)_sessions.get(_nextToReplace);
                replaced.fireSyncRemoved();
                ++_totalReplaced;
                _sessions.set(_nextToReplace, s);
                _nextToReplace = (_nextToReplace+1) % _maxSyncs;
                _saved = false;
                setModified(!_saved);
                fireSyncReplaced(replaced, s);
            }
        } else {
            _sessions.add(s);
            _saved = false;
            setModified(!_saved);
            fireNewSyncSession(s);
        }
        // Always put back in active syncs.
        _activeSyncs.put(new Integer(modId), s);
    }
    
    public void addSampleInterval(SampleInterval s) {
        _lastEnd = s.getEndTime();  // Optimize: should probably update on interval updates (new stats)
        // Drops samples from the head while the new end minus the oldest end exceeds the range:
        // range 604,800,000 with oldest end 0 drops it for a new end of 604,800,001 but keeps it
        // at exactly 604,800,000.
        if (_samples.size() > 0) {
            SampleInterval firstSample = _samples.get(0);
            while (s.getEndTime() - firstSample.getEndTime() > _maxSampleRange) {
                firstSample.fireSampleRemoved();
                _samples.remove(0);
                if (_samples.size() == 0) {
                    break;
                }
                firstSample = _samples.get(0);
            }
        }
        _samples.add(s);
        _saved = false;
        setModified(!_saved);
        ++_numSamples;
        // Each statistic is cast to long before it is added to its total.
        for (int i = 0; i < _sampleTotals.length; ++i) {
            _sampleTotals[i] += (long) s.getStatistic(i);
        }
        fireSampleReceived(_lastEnd);
    }

    public SyncSession getActiveSyncSession(int modId) {
        return (SyncSession)_activeSyncs.get(new Integer(modId));
    }

    public void syncSessionEnded(int modId) {
        // Only leaves the active map; the session stays in _sessions.
        _activeSyncs.remove(new Integer(modId));
    }

    MLStatusSaveInfo getSaveInfo() {
        return _saveInfo;
    }

    void setModifiedFrame(JFrame f) {
        _modifiedFrame = f;
        // Applies the current saved state to the new frame at once.
        setModified(!_saved);
    }
    
    void setModified(boolean mod) {
        if (_modifiedFrame != null) {
            _modifiedFrame.getRootPane().putClientProperty("windowModified", mod);
        }
    }
    
    int getNumSamples() {
        return _numSamples;
    }
    
    long getSampleTotal(int i) {
        // Returns 0 before propertiesChanged has created the totals.
        if (_sampleTotals != null) {
            return _sampleTotals[i];
        }
        return 0;
    }
    
    void setServerName(String s) {
        _serverName = s;
    }
    
    String getServerName() {
        return _serverName;
    }
    
    void setServerVersion(String s) {
        _serverVersion = s;
    }
    
    String getServerVersion() {
        return _serverVersion;
    }
    
    void setServerLanguage(String s) {
        _serverLang = s;
    }
    
    String getServerLanguage() {
        return _serverLang;
    }

/******************************************************************************
 * SamplePropertiesListener implementation.
 *****************************************************************************/    
    @Override
    public void propertiesChanged() {
        SamplePropertyInfo spi = SamplePropertyInfo.getInfo();
        int oldLength = 0; // always <= newLength (unless bug)
        int newLength = spi.getNumProperties();
        int numCopied = 0;
        // Sized to the current property count; totals are copied up to the shorter length and the
        // rest start at 0: 3 old and 5 new copies 3 and zeros 2, while a shorter new count drops
        // the trailing totals.
        long[] newTotals = new long[newLength];
        
        if (_sampleTotals != null) {
            oldLength = _sampleTotals.length;
        }
        for (int i = 0; i < oldLength && i < newTotals.length; ++i) {
            newTotals[i] = _sampleTotals[i];
            ++numCopied;
        }
        for (int i = numCopied; i < newTotals.length; ++i) {
            newTotals[i] = 0;
        }
        _sampleTotals = newTotals;
    }

    @Override
    public void propertyAdded() {
        propertiesChanged();
    }

}
