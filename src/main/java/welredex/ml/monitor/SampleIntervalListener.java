package welredex.ml.monitor;

// interface for someone wanting to be notified when a sample interval has been
// disposed of.
public interface SampleIntervalListener
{
    /**
     * Called on the Swing event thread, as queued by fireSampleRemoved.
     */
    void sampleRemoved(SampleInterval sample);
}
