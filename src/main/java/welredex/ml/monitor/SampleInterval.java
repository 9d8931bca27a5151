/*
 * Holds one sample: its start and end times, its array of statistic values, and the values of the
 * sample before it, so callers can compare consecutive readings. Samples form a chain. The first
 * is built with explicit times and an all-zero previous set sized to the current
 * SamplePropertyInfo property count. Each later one starts at its predecessor's end time and
 * reuses the predecessor's stats array as its previous set. Ids come from a static counter shared
 * by all instances, and registered listeners are notified on the Swing event thread when
 * fireSampleRemoved is called.
 */
package welredex.ml.monitor;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.SwingUtilities;

/**
 * A SampleInterval represents a single sample set, both statistics and times.
 *
 */
class SampleInterval
{
    //-------------------------------------------------------------------------
    // -- Data members.
    //-------------------------------------------------------------------------

    protected static SamplePropertyInfo _propInfo = null;

    protected long _startTime;
    protected long _endTime;
    /**
     * _stats and _lastStats can differ in length, which is why both getters bound-check
     * separately.
     */
    protected int[] _stats;
    protected int[] _lastStats;
    protected int _id;

    protected java.util.List<SampleIntervalListener> _listeners;

    //-------------------------------------------------------------------------
    // -- Constructors
    //-------------------------------------------------------------------------

    SampleInterval(long startTime, long endTime, int[] stats)
    {
        _startTime = startTime;
        _endTime = endTime;
        _stats = stats;
        // Each sample takes the current counter value and advances it, so the first three samples
        // built after startup or after resetIds get ids 1, 2 and 3.
        _id = _nextId++;
        _listeners = new ArrayList<SampleIntervalListener>();

        // initialize last stats to zeros
        _lastStats = new int[SamplePropertyInfo.getInfo().getNumProperties()];
        for(int i = 0; i < _lastStats.length; i++)
            _lastStats[i] = 0;
    }

    //-------------------------------------------------------------------------
    SampleInterval(long endTime, int[] stats, SampleInterval lastInterval)
    {
        // If the previous interval ended at 5000 and endTime is 6000, this one covers 5000 to
        // 6000, so chained intervals leave no gap.
        _startTime = lastInterval._endTime;
        _endTime = endTime;
        _stats = stats;
        // The previous interval's array is shared by reference, not copied.
        _lastStats = lastInterval._stats;
        _id = _nextId++;
        _listeners = new ArrayList<SampleIntervalListener>();

    }

    //-------------------------------------------------------------------------
    // -- Methods
    //-------------------------------------------------------------------------

    long getStartTime()
    {
        return _startTime;
    }

    //-------------------------------------------------------------------------
    long getEndTime()
    {
        return _endTime;
    }

    //-------------------------------------------------------------------------
    int getStatistic(int num)
    {
	// Indexes past the end yield 0, so callers can ask for any property index even when this
	// sample's array is shorter; negative indexes are not checked and throw.
	if (num >= _stats.length) {
	    // return 0 instead of throwing when the value is missing
	    return 0;
	}
        return _stats[num];
    }

    //-------------------------------------------------------------------------
    int getStatisticCount()
    {
        return _stats.length;
    }

    //-------------------------------------------------------------------------
    int getLastStatisticCount()
    {
        return _lastStats.length;
    }

    //-------------------------------------------------------------------------
    int getLastStatistic(int num)
    {
	// Same rule for the previous values; for a first sample, every in-range index gives 0.
	if (num >= _lastStats.length) {
	    // return 0 instead of throwing when the value is missing
	    return 0;
	}
        return _lastStats[num];
    }

    //-------------------------------------------------------------------------
    int getId()
    {
        return _id;
    }

    //-------------------------------------------------------------------------
    synchronized void fireSampleRemoved()
    {
        Iterator<SampleIntervalListener> iter = _listeners.iterator();
        while(iter.hasNext())
        {
            SampleIntervalListener listener = iter.next();

            // fire an event to the listener on the event thread
            SwingUtilities.invokeLater(new Events.SampleRemovedEvent(listener, this));
        }
    }

    //-------------------------------------------------------------------------
    synchronized void addSampleIntervalListener(SampleIntervalListener listener)
    {
        // make sure this guy is not already listening
        if(_listeners.indexOf(listener) != -1)
            return;

        // indexOf compares with equals, so a listener equal to one already registered is not added
        // twice, and one fire yields one event per distinct listener.
        _listeners.add(listener);
    }

    //-------------------------------------------------------------------------
    synchronized void removeSampleIntervalListener(SampleIntervalListener listener)
    {
        _listeners.remove(listener);
    }

    //-------------------------------------------------------------------------
    // begin static constants and methods
    //-------------------------------------------------------------------------

    private static int _nextId = 1;

    static void resetIds()
    {
        // After a reset, new samples reuse ids from 1, so ids are unique only among samples
        // created since the last reset.
        _nextId = 1;
    }

    //-------------------------------------------------------------------------
    // end static constants and methods
    //-------------------------------------------------------------------------
}
