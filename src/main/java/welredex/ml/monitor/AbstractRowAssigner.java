/*
 * Holds RowAssignerListener objects for subclasses and tells each, in registration order, about a
 * new row count.
 */
package welredex.ml.monitor;

import java.util.ArrayList;

abstract class AbstractRowAssigner
{
    protected ArrayList<RowAssignerListener> _listeners
            = new ArrayList<RowAssignerListener>();


    public void addListener(RowAssignerListener listener)
    {
        _listeners.add(listener);
    }


    /**
     * Removes the first match; a listener never added gives index -1, and remove then throws
     * IndexOutOfBoundsException.
     */
    public void removeListener(RowAssignerListener listener)
    {
        _listeners.remove(_listeners.indexOf(listener));
    }


    protected void fireRowCountChanged(int newRowCount)
    {
        for (int i = 0; i < _listeners.size(); i++)
        {
            ((RowAssignerListener)(_listeners.get(i))).rowCountChanged(
                    newRowCount);
        }
    }

}
