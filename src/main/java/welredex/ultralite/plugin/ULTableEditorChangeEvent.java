/*
 * Event reporting a changed table editor cell: its row, its column and the new value, all set at
 * construction and with no setters.
 */
package welredex.ultralite.plugin;

import java.util.EventObject;

public class ULTableEditorChangeEvent extends EventObject {

    private int _row;
    private int _column;
    private Object _newValue;

    public ULTableEditorChangeEvent(Object source, int row, int column,
            Object newValue) {
        super(source);
        _row = row;
        _column = column;
        _newValue = newValue;
    }

    public int getRow() {
        return _row;
    }

    public int getColumn() {
        return _column;
    }

    public Object getValue() {
        return _newValue;
    }
}
