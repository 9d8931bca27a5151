/*
 * Callbacks a SyncSession queues on the Swing event thread when its state, timings, completion,
 * client or removal changes.
 */
package welredex.ml.monitor;

public interface SyncSessionListener {
    public void syncStateChanged(SyncSession sync);
    public void phaseDurationChanged(SyncSession sync);
    public void estimatedDurationChanged(SyncSession sync);
    public void completeSessionChanged(SyncSession sync);
    public void clientChanged(SyncSession sync);
    public void syncRemoved(SyncSession sync);
}
