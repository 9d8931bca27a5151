package welredex.ml.monitor;

// Interface for classes that monitor syncs or samples. Whenever the user selects one of these,
// selectionChanged(type, data) should be called. type is TABLE or CHART.
interface SelectionManager {
    public static final int TABLE = 1;
    public static final int CHART = 2;

    public void selectionChanged(int type, SyncSession data);
    
    // Move to the first item.
    public void moveFirst();

    // Move to the previous item.
    public void movePrevious();

    // Move to the next item.
    public void moveNext();
    
    // Move to the last item.
    public void moveLast();
}
