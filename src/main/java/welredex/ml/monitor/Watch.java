package welredex.ml.monitor;

import java.awt.Color;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Represents the data of a "watch", which consists of a name for the watch and
 * list of <code>Condition</code>s that must all pass for a session to be
 * considered to pass the watch.
 */
class Watch implements Serializable
{
    /**
     * Operator codes. 2 and 3 are shared: string conditions read them as contains and starts-with,
     * integral conditions as less-than and greater-than. A code therefore only has meaning
     * together with the condition class that holds it.
     */
    static final int OPERATOR_EQUALS = 0;
    static final int OPERATOR_NOT_EQUALS = 1;
    static final int OPERATOR_CONTAINS = 2;
    static final int OPERATOR_STARTS_WITH = 3;
    static final int OPERATOR_ENDS_WITH = 4;
    static final int OPERATOR_LESS_THAN = 2;
    static final int OPERATOR_GREATER_THAN = 3;
    
    /**
     * The list of <code>Condition</code>s that comprise this watch.
     */
    private ArrayList<Condition> _conditions;
    
    /**
     * The user's name for this watch.
     */
    private String _name;
    
    /**
     * This watch came with the product.
     */
    private boolean _system;
    
    /** This watch's display pattern type.  Determines whether sessions passing
     * this watch are displayed above threshold, below threshold, or both
     * simultaneously.
     */
    private int _pattern;

    /**
     * This watch's color in the overview pane.
     */
    private MonitorColor _overviewColor;
    
    /**
     * Constructor that also sets whether this is a system watch.
     */
    Watch(String name, boolean system)
    {
        // Delegates first, so the defaults are set before the system flag.
        this(name);
        _system = system;
    }

    /**
     * Implementation of <code>Object.toString()</code> that returns the name of
     * this watch, since only the name is used for most of the UI.
     */
    public String toString()
    {
        return _name;
    }
    
    /**
     * Implementation of <code>Object.equals()</code> that compares one watch to
     * another by comparing just their names.  Non-<code>Watch</code> objects
     * are never considered equal.
     */
    public boolean equals(Object o)
    {
        // Equality is by name only, so watches with the same name but different conditions are
        // equal. The other watch's name must not be null.
        if (o instanceof Watch)
        {
            Watch watch = (Watch)o;
            return watch.getName().equals(_name);
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Simple constructor for setting the watch name and creating its
     * <code>Condition</code> list.
     */
    Watch(String name)
    {
        // A new watch has no conditions, a light gray overview color and display pattern 0.
        // Through this constructor it is also not a system watch.
        _name = name;
        _conditions = new ArrayList<Condition>();
        _overviewColor = new MonitorColor(Color.lightGray, null);
        _pattern = 0;
    }
    
    /**
     * The user's name for this watch.
     */
    String getName()
    {
        return _name;
    }
    
    /**
     * Set the user's name for this watch.
     */
    void setName(String name)
    {
        _name = name;
    }
    
    /**
     * Get the overview color of this watch.
     */
    MonitorColor getOverviewColor()
    {
        return _overviewColor;
    }
    
    /**
     * Set the overview color of this watch.
     */
    void setOverviewColor(MonitorColor color)
    {
        _overviewColor = color;
    }
    
    /**
     * Get the display pattern for this watch.
     */
    int getDisplayPattern()
    {
        return _pattern;
    }
    
    /**
     * Set the display pattern for this watch.
     */
    void setDisplayPattern(int pattern)
    {
        _pattern = pattern;
    }
    
    /**
     * The list of <code>Condition</code>s that comprise this watch.
     */
    List<Condition> getConditions()
    {
        // The live list is returned, so changes made by the caller change this watch.
        return _conditions;
    }
    
    /**
     * Was this watch part of the initial install?
     */
    boolean getSystem()
    {
        return _system;
    }
    
    /**
     * Does a particular session pass every <code>Condition</code> in
     * this watch?
     */
    boolean passes(SyncSession ss)
    {
        // A watch with no conditions passes every session. Evaluation stops at the first condition
        // that fails.
        for (Condition condition: _conditions)
        {
            if (!condition.passes(ss))
                return false;
        }
        return true;
    }
    
    /**
     * Set this watch's list of <code>Condition</code>s.
     */
    void setConditions(List<Condition> conditions)
    {
        // The list is refilled in place, so a reference obtained from getConditions sees the new
        // contents. Passing that same list clears it before the copy and leaves it empty.
        _conditions.clear();
        _conditions.addAll(conditions);
    }
    
    /**
     * Add a <code>Condition</code> to this watch's list of <code>Condition</code>s.
     */
    void addCondition(Condition c)
    {
        _conditions.add(c);
    }
    
    /**
     * A particular <code>Condition</code> that is applied to the
     * <code>Boolean</code> value of a <code>ColumnData</code> object within the
     * <code>SyncSession</code> obejct.
     */
    static class BooleanPropertyCondition implements Serializable
    {
        /**
         * The operator (either OPERATOR_EQUALS or OPERATOR_NOT_EQUALS).
         */
        protected int _op;
        
        /**
         * The value to compare to the <code>Boolean</code> value in this
         * property.
         */
        protected boolean _value;

        BooleanPropertyCondition()
        {
        }
        
        /**
         * Set the operator and the value to compare against.
         */
        BooleanPropertyCondition(int op, boolean value)
        {
            _op = op;
            _value = value;
        }
        
        /**
         * Apply <code>_op</code> to <code>value</code>
         */
        protected boolean doOp(boolean value)
        {
            // Only equals and not-equals apply to booleans. Any other code returns false; the
            // assert fires only when assertions are enabled.
            if (_op == OPERATOR_EQUALS)
                return value == _value;
            else if (_op == OPERATOR_NOT_EQUALS)
                return value != _value;
            else
                assert(false);
            return false;
        }
        
        /**
         * Get this condition's operator as a display string.
         * @return  the condition's operator
         */
        public String getOperatorString()
        {
            Resources res = Resources.getResources("WatchDialogResources");
            
            // Any other operator falls through and returns null.
            if (_op == OPERATOR_EQUALS)
                return res.getMLString("9");
            else if (_op == OPERATOR_NOT_EQUALS)
                return res.getMLString("10");
            else
                assert(false);
            
            return null; //hack
        }
        
        /**
         * Get <code>_value</code>.
         * @return a string unless overridden
         */
        public Object getValue()
        {
            Resources res = Resources.getResources("GeneralResources");
            // The display value is one of two localized resource strings, chosen by _value.
            return _value ? res.getMLString("35") : res.getMLString("36");
        }
    }
    
    /**
     * Condition is true if session is active.
     */
    static class ActiveCondition extends BooleanPropertyCondition implements Condition
    {
        ActiveCondition()
        {
        }
        
        /**
         * Simple constructor that just sets <code>_op</code> and
         * <code>_value</code>.
         */
        ActiveCondition(int op, boolean value)
        {
            super(op, value);
        }

        /**
         * Does the <code>Boolean</code> value <code>active</code> in
         * <code>ss</code> pass the condition? 
         */
        public boolean passes(SyncSession ss)
        {
            return doOp(ss.getActive());
        }
        
        /**
         * The name of the column for <code>active</code>.
         */
        public String getPropertyString()
        {
            return ColumnData.ACTIVE.getName();
        }
        
        public boolean equals(Object o)
        {
            if(o instanceof ActiveCondition)
            {
                ActiveCondition ac = (ActiveCondition)o;
                // Equal only when both the operator and the value match.
                return ac._value == _value && ac._op == _op;
            }
            else
            {
                return false;
            }
        }

    }
    
    /**
     * Condition is true if session is complete.
     */
    static class CompletedCondition extends BooleanPropertyCondition implements Condition
    {   
        CompletedCondition()
        {
        }
        
        /**
         * Simple constructor that just sets <code>_op</code> and
         * <code>_value</code>.
         */
        CompletedCondition(int op, boolean value)
        {
            super(op, value);
        }

        /**
         * Does the <code>Boolean</code> value <code>completed</code> in
         * <code>ss</code> pass the condition? 
         */
        public boolean passes(SyncSession ss)
        {
            return doOp(ss.isCompleteSession());
        }

        /**
         * The name of the column for <code>completed</code>.
         */
        public String getPropertyString()
        {
            return ColumnData.COMPLETED.getName();
        }
        
        public boolean equals(Object o)
        {
            if(o instanceof CompletedCondition)
            {
                CompletedCondition cc = (CompletedCondition)o;
                return cc._value == _value && cc._op == _op;
            }
            else
            {
                return false;
            }
        }

    }
    
    /**
     * Represents a particular <code>Condition</code> that is applied to the
     * <code>String</code> value of a <code>ColumnData</code> object within a
     * <code>SyncSession</code> object.
     */
    static abstract class StringPropertyCondition implements Serializable
    {
        /**
         * The operator (see OPERATOR_FOO).
         */
        protected int _op;
        
        /**
         * The value to compare to the <code>String</code> value in this
         * property.
         */
        protected String _value;
        
        StringPropertyCondition()
        {
        }

        /**
         * Set the operator and the value to compare against.
         */
        StringPropertyCondition(int op, String value)
        {
            _op = op;
            _value = value;
        }
        
        /**
         * Perform the test on <code>value</code>.
         * @param value  the value to perform a test on
         * @return whether <code>value</code> passed
         */
        protected boolean doOp(String value)
        {
            // Comparisons are exact and case-sensitive. value must not be null, since every case
            // calls a method on it.
            switch (_op)
            {
            case OPERATOR_EQUALS:
                return value.equals(_value);
            case OPERATOR_NOT_EQUALS:
                return !value.equals(_value);
            case OPERATOR_CONTAINS:
                return value.indexOf(_value) != -1;
            case OPERATOR_STARTS_WITH:
                return value.startsWith(_value);
            case OPERATOR_ENDS_WITH:
                return value.endsWith(_value);
            default:
                assert(false);
                return false;
            }
        }

        /**
         * Get this condition's operator as a display string.
         * @return  the condition's operator
         */
        public String getOperatorString()
        {
            String key = null;
            Resources res = Resources.getResources("WatchDialogResources");
            
            // Keys 9 and 10 are the same ones the boolean and integral conditions use for equals
            // and not-equals.
            switch (_op)
            {
                case OPERATOR_EQUALS:
                    key = "9";
                    break;
                case OPERATOR_NOT_EQUALS:
                    key = "10";
                    break;
                case OPERATOR_CONTAINS:
                    key = "11";
                    break;
                case OPERATOR_STARTS_WITH:
                    key = "12";
                    break;
                case OPERATOR_ENDS_WITH:
                    key = "13";
                    break;
                default:
                    assert(false);
            }
            
            return res.getMLString(key);
        }
        
        /**
         * Get <code>_value</code>.
         */
        public Object getValue()
        {
            return _value;
        }
    }
        
    /**
     * Condition applied to the <code>remoteID</code> property.
     */
    static class RemoteIDCondition extends StringPropertyCondition implements Condition
    {
        RemoteIDCondition()
        {
        }
        
        /**
         * Simple constructor that just sets <code>_op</code> and
         * <code>_value</code>.
         */
        RemoteIDCondition(int op, String value)
        {
            super(op, value);
        }

        /**
         * Does the condition set with <code>_op</code> and <code>_value</code>
         * pass the <code>remoteID</code> value in the supplied
         * <code>ss</code> <code>SyncSession</code> object?
         */
        public boolean passes(SyncSession ss)
        {
            return doOp(ss.getRemoteID());
        }
        
        /**
         * The name of the column for <code>remoteID</code>.
         */
        public String getPropertyString()
        {
            return ColumnData.REMOTEID.getName();
        }

        public boolean equals(Object o)
        {
            if(o instanceof RemoteIDCondition)
            {
                RemoteIDCondition ric = (RemoteIDCondition)o;
                return ric._op == _op && ric._value.equals(_value);
            }
            else
            {
                return false;
            }
        }
    }
    
    /**
     * Condition applied to the <code>Version</code> property.
     */
    static class VersionCondition extends StringPropertyCondition implements Condition
    {
        VersionCondition(int op, String value)
        {
            super(op, value);
        }
        
        /**
         * Does the condition set with <code>_op</code> and <code>_value</code>
         * pass the <code>Version</code> value in the supplied
         * <code>ss</code> <code>SyncSession</code> object?
         */
        public boolean passes(SyncSession ss)
        {
            return doOp(ss.getVersion());
        }
        
        /**
         * The name of the column for <code>Version</code>.
         */
        public String getPropertyString()
        {
            return ColumnData.VERSION.getName();
        }

        public boolean equals(Object o)
        {
            if(o instanceof VersionCondition)
            {
                VersionCondition vc = (VersionCondition)o;
                return vc._op == _op && vc._value.equals(_value);
            }
            else
            {
                return false;
            }
        }
    }
    
    /**
     * Condition applied to the <code>User</code> property.
     */
    static class UserCondition extends StringPropertyCondition implements Condition
    {
        UserCondition(int op, String value)
        {
            super(op, value);
        }
        
        /**
         * Does the condition set with <code>_op</code> and <code>_value</code>
         * pass the <code>User</code> value in the supplied
         * <code>ss</code> <code>SyncSession</code> object?
         */
        public boolean passes(SyncSession ss)
        {
            return doOp(ss.getUser());
        }
        
        /**
         * The name of the column for <code>User</code>.
         */
        public String getPropertyString()
        {
            return ColumnData.USER.getName();
        }

        public boolean equals(Object o)
        {
            if(o instanceof UserCondition)
            {
                UserCondition uc = (UserCondition)o;
                return uc._op == _op && uc._value.equals(_value);
            }
            else
            {
                return false;
            }
        }
    }
    
    /**
     * Represents a particular <code>Condition</code> that is applied to the
     * <code>long</code> value of a <code>ColumnData</code> object within a
     * <code>SyncSession</code> object.
     */
    static abstract class IntegralPropertyCondition implements Serializable
    {
        /**
         * The operator (see OPERATOR_FOO).
         */
        protected int _op;
        
        /**
         * The value to compare to the <code>long</code> value in this
         * property.
         */
        protected long _value;

        IntegralPropertyCondition()
        {
        }
        
        /**
         * Set the operator and the value to compare against.
         */
        IntegralPropertyCondition(int op, long value)
        {
            _op = op;
            _value = value;
        }
        
        /**
         * Actually perform the comparison on <code>value</code>.
         * @param value  the value to used for the comparison
         * @return whether <code>value</code> passed
         */
        protected boolean doOp(long value)
        {
            // Here codes 2 and 3 mean less-than and greater-than. OPERATOR_CONTAINS and
            // OPERATOR_STARTS_WITH have the same numbers, so they would act as these comparisons
            // if used here.
            switch (_op)
            {
                case OPERATOR_EQUALS:
                    return value == _value;
                case OPERATOR_NOT_EQUALS:
                    return value != _value;
                case OPERATOR_LESS_THAN:
                    return value < _value;
                case OPERATOR_GREATER_THAN:
                    return value > _value;
                default:
                    assert(false);
                    return false;
            }
        }

        /**
         * Get this condition's operator as a display string.
         * @return  the condition's operator
         */
        public String getOperatorString()
        {
            String key = null;
            Resources res = Resources.getResources("WatchDialogResources");
            
            switch (_op)
            {
                case OPERATOR_EQUALS:
                    key = "9";
                    break;
                case OPERATOR_NOT_EQUALS:
                    key = "10";
                    break;
                case OPERATOR_LESS_THAN:
                    key = "14";
                    break;
                case OPERATOR_GREATER_THAN:
                    key = "15";
                    break;
                default:
                    assert(false);
            }
            
            return res.getMLString(key);
        }
        
        /**
         * Get <code>_value</code>.
         * @return a boxed <code>Long</code>
         */
        public Object getValue()
        {
            // Boxed so callers get a Long. Subclasses override this to return formatted strings
            // instead.
            return new Long(_value);
        }
    }
    
    /**
     * Condition applied to the <code>ID</code> property.
     */
    static class SyncIDCondition extends IntegralPropertyCondition implements Condition
    {
        SyncIDCondition()
        {
        }
        
        /**
         * Simple constructor that just sets <code>_op</code> and
         * <code>_value</code>.
         */
        SyncIDCondition(int op, long value)
        {
            super(op, value);
        }

        /**
         * Does the condition set with <code>_op</code> and <code>_value</code>
         * pass the <code>ID</code> value in the supplied
         * <code>ss</code> <code>SyncSession</code> object?
         */
        public boolean passes(SyncSession ss)
        {
            return doOp(ss.getId());
        }

        /**
         * The name of the column for <code>ID</code>.
         */
        public String getPropertyString()
        {
            return ColumnData.ID.getName();
        }

        public boolean equals(Object o)
        {
            if(o instanceof SyncIDCondition)
            {
                SyncIDCondition sidc = (SyncIDCondition)o;
                return sidc._op == _op && sidc._value == _value;
            }
            else
            {
                return false;
            }
        }
        
        /**
         * Get the value of this condition.
         * @return the value of this condition
         */
        public Object getValue()
        {
            // Autoboxed to a Long holding the raw ID.
            return _value;
        }
    }
    
    /**
     * Condition applied to the <code>Start Time</code> property.
     */
    static class StartTimeCondition extends IntegralPropertyCondition implements Condition
    {
        StartTimeCondition()
        {
        }
        
        /**
         * Simple constructor that just sets <code>_op</code> and
         * <code>_value</code>.
         */
        StartTimeCondition(int op, long value)
        {
            super(op, value);
        }

        /**
         * Does the condition set with <code>_op</code> and <code>_value</code>
         * pass the <code>StartTime</code> value in the supplied
         * <code>ss</code> <code>SyncSession</code> object?
         */
        public boolean passes(SyncSession ss)
        {
            return doOp(ss.getStartTime());
        }

        /**
         * The name of the column for <code>startTime</code>.
         */
        public String getPropertyString()
        {
            return ColumnData.START_TIME.getName();
        }
        
        /**
         * Get the value of this condition, formatted as a date.
         * @return the value of this condition
         */
        public Object getValue()
        {
            // _value is read as milliseconds since the epoch. A new formatter is built on each
            // call, so no SimpleDateFormat instance, which keeps mutable state, is shared between
            // calls.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
            simpleDateFormat.applyPattern(MLMonitor.settings.getFullDateFormat());
            return simpleDateFormat.format(new Date(_value));
        }

        public boolean equals(Object o)
        {
            if(o instanceof StartTimeCondition)
            {
                StartTimeCondition stc = (StartTimeCondition)o;
                return stc._op == _op && stc._value == _value;
            }
            else
            {
                return false;
            }
        }
    }
    
    /**
     * Condition applied to the <code>Duration</code> property.
     */
    static class DurationCondition extends IntegralPropertyCondition implements Condition
    {
        DurationCondition()
        {
        }
        
        /**
         * Simple constructor that just sets <code>_op</code> and
         * <code>_value</code>.
         */
        DurationCondition(int op, long value)
        {
            super(op, value);
        }

        /**
         * Does the condition set with <code>_op</code> and <code>_value</code>
         * pass the <code>Duration</code> value in the supplied
         * <code>ss</code> <code>SyncSession</code> object?
         */
        public boolean passes(SyncSession ss)
        {
            return doOp(ss.getDuration());
        }

        /**
         * The name of the column for <code>duration</code>.
         */
        public String getPropertyString()
        {
            return ColumnData.DURATION.getName();
        }

        public boolean equals(Object o)
        {
            if(o instanceof DurationCondition)
            {
                DurationCondition dc = (DurationCondition)o;
                return dc._op == _op && dc._value == _value;
            }
            else
            {
                return false;
            }
        }
        
        /**
         * Get the value of this condition, formatted as a duration.
         * @return the value of this condition
         */
        public Object getValue()
        {
            return TimeUtility.getDisplayDuration(_value);
        }
    }
    
    /**
     * Condition applied to the phase-duration property.
     */
    static class PhaseDurationCondition extends IntegralPropertyCondition implements Condition
    {
        /**
         * The phase this duration corresponds to.
         */
        private int _phase;
        
        PhaseDurationCondition()
        {
        }
        
        /**
         * Simple constructor that just sets <code>_phase</code>, <code>_op</code>,
         * and <code>_value</code>.
         */
        PhaseDurationCondition(int phase, int op, long value)
        {
            super(op, value);
            _phase = phase;
        }

        /**
         * Does the condition set with <code>_op</code> and <code>_value</code>
         * pass the <code>_phase</code> value in the supplied
         * <code>ss</code> <code>SyncSession</code> object?
         */
        public boolean passes(SyncSession ss)
        {
            // _phase is passed to the session as given; no range check is made here.
            return doOp(ss.getPhaseDuration(_phase));
        }
        
        /**
         * The name of the column for this phase's duration.
         */
        public String getPropertyString()
        {
            // Phase columns are numbered consecutively from FIRST_PHASE_COLUMN, so _phase is a
            // zero-based offset. Phase 2 maps to column FIRST_PHASE_COLUMN + 2.
            return ColumnData.getNameFromNumber(ColumnData.FIRST_PHASE_COLUMN + _phase);
        }

       
        public boolean equals(Object o)
        {
            if(o instanceof PhaseDurationCondition)
            {
                PhaseDurationCondition pdc = (PhaseDurationCondition)o;
                // The phase is part of equality, so the same threshold on two different phases is
                // not equal.
                return pdc._phase == _phase && pdc._op == _op && pdc._value == _value;
            }
            else
            {
                return false;
            }
        }
        
        /**
         * Get the value of this condition, formatted as a duration.
         * @return the value of this condition
         */
        public Object getValue()
        {
            return TimeUtility.getDisplayDuration(_value);
        }
    }
    
    /**
     * Condition applied to the stat property.
     */
    static class StatCondition extends IntegralPropertyCondition implements Condition
    {
        private int _stat;
        
        StatCondition()
        {
        }
        
        /**
         * Simple constructor that just sets <code>_stat</code>, <code>_op</code>,
         * and <code>_value</code>.
         */
        StatCondition(int stat, int op, int value)
        {
            // The int value widens to the long _value.
            super(op, value);
            _stat = stat;
        }

        /**
         * Does the condition set with <code>_op</code> and <code>_value</code>
         * pass the <code>stat</code> value in the supplied
         * <code>ss</code> <code>SyncSession</code> object?
         */
        public boolean passes(SyncSession ss)
        {
            return doOp(ss.getConnStat(_stat));
        }
        
        /**
         * The name of the column for this stat.
         */
        public String getPropertyString()
        {
            // Stat columns are numbered consecutively from FIRST_STAT_COLUMN, with _stat as the
            // offset.
            return ColumnData.getNameFromNumber(ColumnData.FIRST_STAT_COLUMN + _stat);
        }

       
        public boolean equals(Object o)
        {
            if(o instanceof StatCondition)
            {
                StatCondition sc = (StatCondition)o;
                // The stat index is part of equality, alongside the operator and value.
                return sc._stat == _stat && sc._op == _op && sc._value == _value;
            }
            else
            {
                return false;
            }
        }
     }
    
    /**
     * Condition applied to the <code>Ack</code> property.
     */
    static class DownloadAckCondition extends IntegralPropertyCondition implements Condition
    {
        DownloadAckCondition()
        {
        }
        
        /**
         * Simple constructor that just sets <code>_op</code> and
         * <code>_value</code>.
         */
        DownloadAckCondition(int op, int value)
        {
            super(op, value);
        }

        /**
         * Does the condition set with <code>_op</code> and <code>_value</code>
         * pass the <code>Ack</code> value in the supplied
         * <code>ss</code> <code>SyncSession</code> object?
         */
        public boolean passes(SyncSession ss)
        {
            return doOp(ss.getDownloadAck());
        }

        /**
         * The name of the column for <code>ack</code>.
         */
        public String getPropertyString()
        {
            return ColumnData.ACK.getName();
        }

        public boolean equals(Object o)
        {
            if(o instanceof DownloadAckCondition)
            {
                DownloadAckCondition dc = (DownloadAckCondition)o;
                return dc._op == _op && dc._value == _value;
            }
            else
            {
                return false;
            }
        }
        
        /**
         * Get the value of this condition as a display string.
         * @return the value of this condition
         */
        public Object getValue()
        {
            Resources res = Resources.getResources("GeneralResources");
            // Zero selects one resource string and any other value selects the other.
            return _value == 0 ? res.getMLString("63") : res.getMLString("64");
        }
    }

    /**
     * Contract shared by all condition classes above. The watch calls passes; the other three
     * methods supply the property name, the operator and the value for display. getValue returns a
     * String or a Long depending on the class.
     */
    static interface Condition
    {
        /**
         * Does a particular <code>Condition</code> pass a specific
         * <code>SyncSession</code>?
         */
        boolean passes(SyncSession ss);
        
        String getPropertyString();
        
        String getOperatorString();
        
        Object getValue();
    }
}
