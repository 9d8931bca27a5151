/*
 * Event that carries a count of selected columns, delivered through ULIndexChangeListener.
 */
package welredex.ultralite.plugin;

import java.util.EventObject;

public class ULIndexChangeEvent extends EventObject {

    public int _selectedColumnsCount;

    public ULIndexChangeEvent(Object source, int selectedColumnsCount) {
        super(source);
        _selectedColumnsCount = selectedColumnsCount;
    }
}
