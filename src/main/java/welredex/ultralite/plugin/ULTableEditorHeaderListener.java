/*
 * Notified when table editor column widths or sorting change.
 */
package welredex.ultralite.plugin;

public interface ULTableEditorHeaderListener {
    public abstract void columnWidthsChanged(ULTableEditorHeaderEvent e);

    public abstract void sortingChanged(ULTableEditorHeaderEvent e);
}
