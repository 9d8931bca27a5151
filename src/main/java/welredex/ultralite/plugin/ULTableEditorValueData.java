package welredex.ultralite.plugin;

/**
 * Class that contains data for a column's <b>VALUE</b>.
 * Separated to facilitate the implementation of the comparator used
 * to allow the data to be sorted.
 */
class ULTableEditorValueData implements Comparable {

    /**
     * The value type.
     */
    byte type;

    /**
     * The value.
     */
    String value;

    /**
     * Whether the value is a literal string or not.
     */
    boolean isLiteralString;

    /**
     * Constructor.
     *
     * @param     type       The value type.
     * @param     value      The value.
     * @param     literalString      Whether or not the value is a literal string.
     */
    ULTableEditorValueData(byte type, String value, boolean literalString) {
        this.type = type;
        this.value = value;
        this.isLiteralString = literalString;
    }

    /**
     * {@inheritDoc}
     * <p>Overridden to return the value.
     */
    public String toString() {
        return value;
    }

    /**
     * {@inheritDoc}
     * <p>Overridden to provide comparison based on the contained values.
     */
    public int compareTo(Object o) {

        if (o == this) {
            return 0;
        }
        else if ((! (o instanceof ULTableEditorValueData))) {
            // Any object of another type compares as greater than this one.
            return -1;
        }

        ULTableEditorValueData that        = (ULTableEditorValueData)o;
        String                 thisValue   = value;
        String                 thatValue   = that.value;

        // Only the value string is compared. The type and the literal-string flag are ignored, and
        // nulls sort first.
        if (thisValue == null && thatValue == null) {
            return 0;
        }
        else if (thisValue == null) {
            return -1;
        }
        else if (thatValue == null) {
            return 1;
        }

        // String comparison is case-sensitive by character code, so "Z" sorts before "a".
        return thisValue.compareTo(thatValue);
    }

}
