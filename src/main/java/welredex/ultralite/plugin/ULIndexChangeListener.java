/*
 * Callback interface that receives a ULIndexChangeEvent through valueChanged.
 */
package welredex.ultralite.plugin;

public interface ULIndexChangeListener {

    public void valueChanged(ULIndexChangeEvent e);
}
