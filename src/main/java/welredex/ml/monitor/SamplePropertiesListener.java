package welredex.ml.monitor;

// interface for someone wanting to be notified when properties have changed
interface SamplePropertiesListener
{
    /**
     * Called directly, on the thread that changed the properties.
     */
    void propertiesChanged();
    void propertyAdded();
}
