/*
 * Supplies the display names of the monitor patterns as a table of key and text pairs, which
 * getContents returns whole for the Resources lookup. PatternComboBox fetches each name using the
 * pattern number as a string, so every pattern it offers needs a row here.
 */
package welredex.ml.monitor;

/**

 * Display names for the monitor patterns.

 */

public class PatternResources extends Resources implements IPatternResources
{
    /**
     * Seventeen rows, one per pattern constant; the diagonal families have two sizes where the
     * others have three.
     */
    static final Object[][] _contents =
    {
        { SOLID, "Solid"},
        { SMALL_CHECKERS, "Small checkers"},
        { MEDIUM_CHECKERS, "Medium checkers"},
        { LARGE_CHECKERS, "Large checkers"},
        { SMALL_HORIZONTAL_STRIPES, "Small horizontal stripes"},
        { MEDIUM_HORIZONTAL_STRIPES, "Medium horizontal stripes"},
        { LARGE_HORIZONTAL_STRIPES, "Large horizontal stripes"},
        { SMALL_VERTICAL_STRIPES, "Small vertical stripes"},
        { MEDIUM_VERTICAL_STRIPES, "Medium vertical stripes"},
        { LARGE_VERTICAL_STRIPES, "Large vertical stripes"},
        { SMALL_FORWARD_DIAG_STRIPES, "Small diagonal stripes 1"},
        { LARGE_FORWARD_DIAG_STRIPES, "Large diagonal stripes 1"},
        { SMALL_BACKWARD_DIAG_STRIPES, "Small diagonal stripes 2"},
        { LARGE_BACKWARD_DIAG_STRIPES, "Large diagonal stripes 2"},
        { SMALL_CROSS_HATCH, "Small cross hatch"},
        { MEDIUM_CROSS_HATCH, "Medium cross hatch"},
        { LARGE_CROSS_HATCH, "Large cross hatch"},
    };


    /**
     * Returns the shared array itself, not a copy.
     */
    public Object [][] getContents()
    {
        return _contents;
    }
}
