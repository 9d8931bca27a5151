/*
 * Event that carries the table editor row and column where a caret moved, along with the Swing
 * CaretEvent. All three are set at construction, and getCaretEvent returns the CaretEvent typed as
 * Object.
 */
package welredex.ultralite.plugin;

import java.util.EventObject;

import javax.swing.event.CaretEvent;

public class ULTableEditorCaretEvent extends EventObject {

    private int _row;
    private int _column;
    private CaretEvent _caretEvent;

    public ULTableEditorCaretEvent(Object source, int row, int column,
            CaretEvent caretEvent) {
        super(source);
        _row = row;
        _column = column;
        _caretEvent = caretEvent;
    }

    public int getRow() {
        return _row;
    }

    public int getColumn() {
        return _column;
    }

    public Object getCaretEvent() {
        return _caretEvent;
    }
}
