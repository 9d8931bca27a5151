/*
 * Callback interface whose valueChanged receives a ULPublicationChangeEvent on publication
 * changes.
 */
package welredex.ultralite.plugin;

public interface ULPublicationChangeListener {

    public void valueChanged(ULPublicationChangeEvent ev);

}
