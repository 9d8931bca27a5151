package welredex.ml.monitor;

/**
 * An Interface for row assignment.
 *
 */
interface RowAssigner 
{
    /**
     * Registered listeners receive rowCountChanged notifications from this assigner.
     */
    void addListener(RowAssignerListener listener);
    void removeListener(RowAssignerListener listener);

    // Set the status associated with this.
    void initialize(MLStatus status);

    // Get the number of rows to allocate.
    int getRowCount();

    // Get the row number assigned to the given session.
    int getRowAssignment(SyncSession session);

    // Get the row name
    String getRowName(int row);
}
