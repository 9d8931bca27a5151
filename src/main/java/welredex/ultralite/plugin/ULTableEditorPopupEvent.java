/*
 * Event requesting a table editor popup menu. It carries the row and column of the request and the
 * MouseEvent that triggered it, all set at construction.
 */
package welredex.ultralite.plugin;

import java.awt.event.MouseEvent;
import java.util.EventObject;

public class ULTableEditorPopupEvent extends EventObject {

    private int _row;
    private int _column;
    private MouseEvent _mouseEvent;

    public ULTableEditorPopupEvent(Object source, int row, int column,
            MouseEvent mouseEvent) {
        super(source);
        _row = row;
        _column = column;
        _mouseEvent = mouseEvent;
    }

    public int getRow() {
        return _row;
    }

    public int getColumn() {
        return _column;
    }

    public MouseEvent getMouseEvent() {
        return _mouseEvent;
    }
}
