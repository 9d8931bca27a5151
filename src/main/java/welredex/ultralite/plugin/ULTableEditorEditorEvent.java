/*
 * Event naming the table editor cell, by row and column, whose editing started, stopped or was
 * canceled.
 */
package welredex.ultralite.plugin;

import java.util.EventObject;

public class ULTableEditorEditorEvent extends EventObject {

    private int _row;
    private int _column;

    public ULTableEditorEditorEvent(Object source, int row, int column) {
        super(source);
        _row = row;
        _column = column;
    }

    public int getRow() {
        return _row;
    }

    public int getColumn() {
        return _column;
    }
}
