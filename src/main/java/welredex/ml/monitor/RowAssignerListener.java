package welredex.ml.monitor;

/**
 * A listener interface for listening to row assigner events.
 *
 */
interface RowAssignerListener 
{
    /**
     * Receives the new total row count as an int.
     */
    void rowCountChanged(int rowCount);
}
