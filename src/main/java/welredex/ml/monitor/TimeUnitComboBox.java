package welredex.ml.monitor;

import com.sybase.util.SybComboBox;

/** TimeUnitComboBox provides the Milliseconds, Seconds, Minutes, Hours, 
    and Days selector. */
@SuppressWarnings("serial")
class TimeUnitComboBox extends SybComboBox {

    // Limits for the allowable options 
    static final int MILLISECONDS = 0;
    static final int SECONDS = 1;
    static final int MINUTES = 2;
    static final int HOURS = 3;
    static final int DAYS = 4;
    
    Resources _resources = Resources.getResources("GeneralResources");
    
    /**
     * _min turns a list index into a unit code. Example: with min SECONDS, index 0 means SECONDS.
     */
    int _min; // Local ranges for limits
    int _max;

    /*
     * Constructors 
     */
    TimeUnitComboBox() {
        populate(MILLISECONDS, DAYS);
    }
    
    TimeUnitComboBox(int min, int max) {
        populate(min, max);
    }
    
    /*
     * Setup methods
     */

    /** (Re)populate the list using the defaults or the given min/max values. */
    protected void populate(int min, int max) {
        
        // Items are added in unit order and only within [min, max], so index i always holds unit
        // min + i.
        if (MILLISECONDS >= min && MILLISECONDS <= max )
            addItem(_resources.getMLString("40"));
        
        if (SECONDS >= min && SECONDS <= max )
            addItem(_resources.getMLString("41"));
    
        if (MINUTES >= min && MINUTES <= max )
            addItem(_resources.getMLString("42"));
        
        if (HOURS >= min && HOURS <= max )
            addItem(_resources.getMLString("43"));
    
        if (DAYS >= min && DAYS <= max )
            addItem(_resources.getMLString("44"));
        
        _min = min;
        _max = max;
    }
    
    long getSelectedUnit() {
        int index = getSelectedIndex();
        // Example: for the range MINUTES..DAYS, index 1 is HOURS, which gives 3600000 ms.
        return getConversion(index + _min);
    }
    
    static long getConversion(int unit) {
        switch (unit) {
            case MILLISECONDS:
                return 1;
            case SECONDS:
                return 1000;
            case MINUTES:
                return 60 * 1000;
            case HOURS:
                return 3600 * 1000;
            case DAYS:
                // 86400000 still fits in an int, so the product does not overflow before it is
                // widened to long.
                return 86400 * 1000;
        }

        // Safe default to MILLISECONDS
        return 1;
    }

    /** Tries to select by unit. Must be within the supported bounds. */
    void selectUnit(int unit) {

        if (unit >= _min && unit <= _max) {
            // A unit outside the range selects the first item, which is _min.
            setSelectedIndex(unit - _min);
        } else {
            // Safe default
            setSelectedIndex(0);
        }
    }

}
