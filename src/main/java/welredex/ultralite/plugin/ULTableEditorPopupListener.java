/*
 * Notified when a popup menu is requested over the table editor.
 */
package welredex.ultralite.plugin;

public interface ULTableEditorPopupListener {
    public abstract void popupMenuRequested(ULTableEditorPopupEvent e);
}
