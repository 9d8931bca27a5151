/*
 * Wraps each listener notification in a Runnable that captures the target listener and the call's
 * arguments at construction, so the event can be built in one place and run later by whatever
 * executes it. Each run() makes exactly one listener call with the stored values. Three of the
 * classes target MLStatusListener, six target SyncSessionListener and one targets
 * SampleIntervalListener. Only references to sessions and intervals are stored, so the listener
 * reads them as they are when run() executes, not as they were when the event was created.
 */
package welredex.ml.monitor;

/** The following classes implement the events that the handler uses in order to dispatch events on the
  * appropriate thread.
  */
class Events
{
    static class SampleReceivedEvent implements Runnable
    {
        /**
         * The time is kept as given and passed unchanged to sampleReceived; no unit conversion
         * happens here.
         */
        SampleReceivedEvent(MLStatusListener me, long timeMS)
        {
            _listener = me;
            _time = timeMS;
        }

        public void run()
        {
            _listener.sampleReceived(_time);
        }

        /**
         * Fields are non-final and package-visible, so anything in the package could change them
         * before run() executes.
         */
        MLStatusListener _listener;
        long _time;
    }

    static class SyncReplacedEvent implements Runnable
    {
        /**
         * Argument order matters: oldSync becomes the first and newSync the second argument of
         * syncReplaced, so swapping them here would invert the replacement for every listener.
         */
        SyncReplacedEvent(MLStatusListener me, SyncSession oldSync, SyncSession newSync)
        {
            _listener = me;
            _session = oldSync;
            _replacement = newSync;

        }

        public void run()
        {
            _listener.syncReplaced(_session, _replacement);
        }

        MLStatusListener _listener;
        SyncSession _session;
        SyncSession _replacement;
    }

    static class NewSyncSessionEvent implements Runnable
    {
        NewSyncSessionEvent(MLStatusListener me, SyncSession session)
        {
            _listener = me;
            _session = session;
        }

        public void run()
        {
            _listener.newSyncSession(_session);
        }

        MLStatusListener _listener;
        SyncSession _session;
    }

    /**
     * The remaining SyncSessionListener events all share this shape and differ only in which
     * single-argument listener method run() calls.
     */
    static class SyncStateChangedEvent implements Runnable
    {
        SyncStateChangedEvent(SyncSessionListener me, SyncSession session)
        {
            _listener = me;
            _session = session;
        }

        public void run()
        {
            _listener.syncStateChanged(_session);
        }

        SyncSessionListener _listener;
        SyncSession _session;
    }

    static class PhaseDurationChangedEvent implements Runnable
    {
        PhaseDurationChangedEvent(SyncSessionListener me, SyncSession session)
        {
            _listener = me;
            _session = session;
        }

        public void run()
        {
            _listener.phaseDurationChanged(_session);
        }

        SyncSessionListener _listener;
        SyncSession _session;
    }

    static class EstimatedDurationChangedEvent implements Runnable
    {
        EstimatedDurationChangedEvent(SyncSessionListener me, SyncSession session)
        {
            _listener = me;
            _session = session;
        }

        public void run()
        {
            _listener.estimatedDurationChanged(_session);
        }

        SyncSessionListener _listener;
        SyncSession _session;
    }

    static class CompleteSessionChangedEvent implements Runnable
    {
        CompleteSessionChangedEvent(SyncSessionListener me, SyncSession session)
        {
            _listener = me;
            _session = session;
        }

        public void run()
        {
            _listener.completeSessionChanged(_session);
        }

        SyncSessionListener _listener;
        SyncSession _session;
    }

    static class ClientChangedEvent implements Runnable
    {
        ClientChangedEvent(SyncSessionListener me, SyncSession session)
        {
            _listener = me;
            _session = session;
        }

        public void run()
        {
            _listener.clientChanged(_session);
        }

        SyncSessionListener _listener;
        SyncSession _session;
    }

    static class SyncRemovedEvent implements Runnable
    {
        SyncRemovedEvent(SyncSessionListener me, SyncSession session)
        {
            _listener = me;
            _session = session;
        }

        public void run()
        {
            _listener.syncRemoved(_session);
        }

        SyncSessionListener _listener;
        SyncSession _session;
    }

    /**
     * The only event aimed at SampleIntervalListener; it carries the interval rather than a
     * session.
     */
    static class SampleRemovedEvent implements Runnable
    {
        SampleRemovedEvent(SampleIntervalListener me, SampleInterval si)
        {
            _listener = me;
            _si = si;
        }

        public void run()
        {
            _listener.sampleRemoved(_si);
        }

        SampleInterval _si;
        SampleIntervalListener _listener;
    }
}
