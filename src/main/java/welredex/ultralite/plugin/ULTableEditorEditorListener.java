/*
 * Notified when editing of a table editor cell starts, stops or is canceled.
 */
package welredex.ultralite.plugin;

public interface ULTableEditorEditorListener {
    public abstract void editingStarted(ULTableEditorEditorEvent e);

    public abstract void editingStopped(ULTableEditorEditorEvent e);

    public abstract void editingCanceled(ULTableEditorEditorEvent e);
}
