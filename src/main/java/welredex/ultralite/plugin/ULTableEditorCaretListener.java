/*
 * Receives caret movements in table editor cells as events tagged with a row and column.
 */
package welredex.ultralite.plugin;

public interface ULTableEditorCaretListener {

    public void caretUpdate(ULTableEditorCaretEvent e);
}
