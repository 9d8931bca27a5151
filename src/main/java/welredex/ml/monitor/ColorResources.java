/*
 * Maps each color-name key from IColorResources to its English display name, as a table of key and
 * text pairs that getContents hands out for lookups by key. The names label the colors offered in
 * the color picker dropdown.
 */
package welredex.ml.monitor;

/**

 * Display names for the colors of the color picker dropdown.

 */

public class ColorResources extends Resources implements IColorResources
{
    /**
     * Each row is a two-element array, key constant first and display text second, and each key
     * appears once. Adding a color needs a new key in the interface and a row here. The comma
     * after the last row is allowed by Java array initializers.
     */
    static final Object[][] _contents =
    {
        { STR_DARK_RED, "Dark red"},
        { STR_RED, "Red"},
        { STR_CORAL, "Coral"},
        { STR_PINK, "Pink"},
        { STR_TAN, "Tan"},
        { STR_BROWN, "Brown"},
        { STR_ORANGE, "Orange"},
        { STR_LIGHT_ORANGE, "Light orange"},
        { STR_GOLD, "Gold"},
        { STR_OLIVE, "Olive"},
        { STR_DARK_YELLOW, "Dark yellow"},
        { STR_YELLOW, "Yellow"},
        { STR_LIGHT_YELLOW, "Light yellow"},
        { STR_IVORY, "Ivory"},
        { STR_LIME, "Lime"},
        { STR_DARK_GREEN, "Dark green"},
        { STR_GREEN, "Green"},
        { STR_LIGHT_GREEN, "Light green"},
        { STR_SEA_GREEN, "Sea green"},
        { STR_AQUA, "Aqua"},
        { STR_TEAL, "Teal"},
        { STR_CYAN, "Cyan"},
        { STR_LIGHT_CYAN, "Light cyan"},
        { STR_SKY_BLUE, "Sky blue"},
        { STR_OCEAN_BLUE, "Ocean blue"},
        { STR_PALE_BLUE, "Pale blue"},
        { STR_LIGHT_BLUE, "Light blue"},
        { STR_BLUE_GRAY, "Blue gray"},
        { STR_INDIGO, "Indigo"},
        { STR_DARK_BLUE, "Dark blue"},
        { STR_BLUE, "Blue"},
        { STR_PERIWINKLE, "Periwinkle"},
        { STR_ICE_BLUE, "Ice blue"},
        { STR_LAVENDER, "Lavender"},
        { STR_DARK_PURPLE, "Dark purple"},
        { STR_VIOLET, "Violet"},
        { STR_PLUM, "Plum"},
        { STR_MAGENTA, "Magenta"},
        { STR_ROSE, "Rose"},
        { STR_BLACK, "Black"},
        { STR_DARK_GRAY, "Dark gray"},
        { STR_GRAY, "Gray"},
        { STR_LIGHT_GRAY, "Light gray"},
        { STR_WHITE, "White"},
        { STR_WINDOW_BACKGROUND, "Window background"},
    };


    public Object [][] getContents()
    {
        // The shared static array itself is returned, not a copy, so a caller that changes a row
        // changes that name for every later lookup.
        return _contents;
    }
}
