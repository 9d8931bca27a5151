package welredex.ml.monitor;

// The format classes encapsulate knowledge how MLStatus objects are 
// persisted in streams.
// The formats are not responsible for storing MLStatus objects --- they are
// handed in the status or return a status.

interface MLStatusFormatListener {
    /**
     * Called on the thread that runs the format, not on the Swing event thread.
     */
    void statusStarted(MLStatus status);
    void statusCompleted(MLStatus status);
    void statusFailed(String msg);
    boolean setProgress(float proportionComplete);
}
