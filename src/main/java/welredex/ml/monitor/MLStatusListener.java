package welredex.ml.monitor;

// This interface allows an object to listen to the status of a status object
public interface MLStatusListener {
    /**
     * MLStatus queues these calls with SwingUtilities.invokeLater, so they run on the event
     * thread.
     */
    void newSyncSession(SyncSession s);
    void sampleReceived(long sampleTime);
    void syncReplaced(SyncSession old, SyncSession s);
}
