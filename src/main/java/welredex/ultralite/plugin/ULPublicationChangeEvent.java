/*
 * Event object carrying only its source, for publication-change notifications.
 */
package welredex.ultralite.plugin;

import java.util.EventObject;

public class ULPublicationChangeEvent extends EventObject {

    public ULPublicationChangeEvent(Object source) {
        super(source);
    }

}
