/*
 * Receives table editor cell value changes as ULTableEditorChangeEvent objects.
 */
package welredex.ultralite.plugin;

public interface ULTableEditorChangeListener {
    public void valueChanged(ULTableEditorChangeEvent e);
}
