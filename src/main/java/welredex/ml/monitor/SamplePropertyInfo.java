package welredex.ml.monitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// This class is used by the SampleGraph to determine what the paramaters of the data
// and maximum values are meant to represent.
class SamplePropertyInfo implements ISamplePropertyResources
{

    //-------------------------------------------------------------------------
    // -- SampleProperty
    //-------------------------------------------------------------------------
    static class SampleProperty
    {
	String name;
	int id;
	int max;
	boolean hasMax;
	boolean isVisibleByDefault;
	/**
	 * The highest value seen is kept in memory only. It is never written to Settings and starts at
	 * 0 on load.
	 */
	int observedMax;
    }

    //-------------------------------------------------------------------------
    // -- Data members.
    //-------------------------------------------------------------------------
    private static SamplePropertyInfo _propInfo = null;

    private static final int DEFAULT_INTERVAL = 1000;

    List<SampleProperty> _properties;	// the properties to graph
    int _interval;		// interval of property
    List<SamplePropertiesListener> _listeners;

    private SamplePropertyInfo()
    {
	// MLMonitor.settings must be set before the first getInfo call, since this constructor reads
	// it.
	Settings settings = MLMonitor.settings;

        Resources resources = Resources.getResources("SamplePropertyResources");
        resources = null;

        _listeners = new ArrayList<SamplePropertiesListener>();
        _properties = new ArrayList<SampleProperty>();

        // initialize the default interval
        _interval = DEFAULT_INTERVAL;

	// A missing count defaults to -1, so no properties are loaded. Absent numbered entries fall
	// back to "", 0 or false.
	int numProperties = settings.getIntProperty("NumGraphProps", -1);
	if(numProperties >= 0) {
	    for (int i = 0; i < numProperties; i++) {
		SampleProperty property = new SampleProperty();
		
		property.name = settings.getStringProperty("GraphPropertyName" + i, "");
		property.max =settings.getIntProperty("GraphPropertyMax" + i, 0);
		property.id = settings.getIntProperty("GraphPropertyId" + i, 0);
		property.hasMax =settings.getBoolProperty("GraphPropertyHasMax" + i, false);	    
                property.isVisibleByDefault =settings.getBoolProperty("GraphPropertyIsVisibleByDefault" + i, false);	    
		property.observedMax = 0;
		_properties.add(property);
	    }
	}
    }

    // set the new properties and update the registry
    void setPropInfo(int interval, SampleProperty newProperties[])
    {
        Resources resources = Resources.getResources("SamplePropertyResources");
        // The reader thread sets them while the graph paints: the new list replaces the old one whole.
        List<SampleProperty> properties = new ArrayList<SampleProperty>();
        for(int i = 0; i < newProperties.length; i++) {
            // Ids below 8 are built-in properties named from resource keys 19 onward. Id 0 reads
            // "19" and id 7 reads "26". Other ids keep the name they were given.
            if (newProperties[i].id < 8) {
                // note non-performance counter props get names from our resource bundle
                newProperties[i].name = resources.getMLString(String.valueOf(19+newProperties[i].id));
            }
            properties.add(newProperties[i]);
        }
        _properties = properties;

        _interval = interval;

        // save the properties to the settings
        saveProperties();

        // Listeners run on this thread, after the settings have been saved.
        firePropertiesChangedEvent();
    }

    //-------------------------------------------------------------------------
    void addProperty(SampleProperty property) {
	// Null is ignored. Otherwise the property is appended, saved, then announced, in that order.
	if (property != null) {
	    assert (property.id > 8); // must be perf counter
            _properties.add(property);

            saveProperties();

	    firePropertyAddedEvent();
        }
    }
    //-------------------------------------------------------------------------
    // save our properties out to the Settings
    void saveProperties()
    {
	Settings s = MLMonitor.settings;
	// The old count is read before being overwritten so stale numbered keys can be removed below.
	// For example, shrinking from 5 to 3 removes entries 3 and 4.
	int oldNumProps = s.getIntProperty("NumGraphProps", 0);
	s.setIntProperty("NumGraphProps", _properties.size());
	for (int i = 0; i < _properties.size(); ++i) {
	    SampleProperty prop = (SampleProperty)_properties.get(i);
	    s.setStringProperty("GraphPropertyName" + i, prop.name);
	    s.setIntProperty("GraphPropertyId" + i, prop.id);
	    s.setIntProperty("GraphPropertyMax" + i, prop.max);
	    s.setBoolProperty("GraphPropertyHasMax" + i, prop.hasMax);
	    s.setBoolProperty("GraphPropertyIsVisibleByDefault" + i, prop.isVisibleByDefault);
	}

	// remove any leftovers from a prior larger def
	for (int i = _properties.size(); i < oldNumProps; ++i) {
	    s.removeProperty("GraphPropertyName" + i);
	    s.removeProperty("GraphPropertyId" + i);
	    s.removeProperty("GraphPropertyMax" + i);
	    s.removeProperty("GraphPropertyHasMax" + i);
            s.removeProperty("GraphPropertyIsVisibleByDefault" + i);
	}
    }


    //-------------------------------------------------------------------------
    // -- BEGIN METHODS
    //-------------------------------------------------------------------------

    // get the name of the given property
    String getName(int index)
    {
	// index must lie in 0..getNumProperties()-1, or List.get throws. The same holds for the
	// accessors below.
	SampleProperty prop = (SampleProperty)_properties.get(index);
	return prop.name;
    }

    // get the maximum value of the given property
    int getMaximum(int index)
    {
	SampleProperty prop = (SampleProperty)_properties.get(index);
	return prop.max;
    }

    // get the id of the given property
    int getId(int index)
    {
	SampleProperty prop = (SampleProperty)_properties.get(index);
	return prop.id;
    }

    //-------------------------------------------------------------------------
    int getInterval()
    {
        return _interval;
    }

    //-------------------------------------------------------------------------
    int getNumProperties()
    {
        return _properties.size();
    }

    // swap out maximum if this is a new max
    void checkPropertyMax(int index, int value)
    {
        // Only raises the stored value and never lowers it.
        if(getObservedMaximum(index) < value)
            setObservedMaximum(index, value);
    }

    // does the given property have a maximum?
    boolean hasMaximum(int index)
    {
	SampleProperty prop = (SampleProperty)_properties.get(index);
	return prop.hasMax;
    }

    // get the dynamically determined maximum for the given property
    int getObservedMaximum(int index)
    {
	SampleProperty prop = (SampleProperty)_properties.get(index);
	return prop.observedMax;
    }

    //-------------------------------------------------------------------------
    void setObservedMaximum(int index, int newMax)
    {
	SampleProperty prop = (SampleProperty)_properties.get(index);
	// This changes the shared SampleProperty object, which may come from the array passed to
	// setPropInfo.
	prop.observedMax = newMax;
    }

    // Does the user want to make this guy visible?
    boolean isVisibleByDefault(int index)
    {
        SampleProperty prop = (SampleProperty)_properties.get(index);
        return prop.isVisibleByDefault;
    }

    //-------------------------------------------------------------------------
    // -- END METHODS
    //-------------------------------------------------------------------------
    // -- BEGIN STATIC METHODS
    //-------------------------------------------------------------------------

    //-------------------------------------------------------------------------
    /** only one property info exists at any time; it is created on first use.
    */
    static synchronized SamplePropertyInfo getInfo()
    {
        // Synchronization makes concurrent first calls build a single instance.
        if(_propInfo == null)
            _propInfo = new SamplePropertyInfo();

	return _propInfo;
    }

    void addPropertiesListener(SamplePropertiesListener listener)
    {
        // Duplicates are not checked, so a listener added twice is notified twice.
        _listeners.add(listener);
    }

    void removePropertiesListener(SamplePropertiesListener listener)
    {
        _listeners.remove(listener);
    }

    void firePropertiesChangedEvent()
    {
        // Listeners are called in registration order. Adding or removing one from within a
        // callback makes the iterator throw ConcurrentModificationException.
        Iterator<SamplePropertiesListener> iter = _listeners.iterator();
        while(iter.hasNext())
        {
            SamplePropertiesListener listener = iter.next();
            listener.propertiesChanged();
        }
    }

    void firePropertyAddedEvent()
    {
	Iterator<SamplePropertiesListener> iter = _listeners.iterator();
        while(iter.hasNext())
        {
            SamplePropertiesListener listener = iter.next();
            listener.propertyAdded();
        }
    }
}
