/*
 * Reads and writes the display settings of the utilization graph in MLMonitor.settings, each
 * getter supplying a default when the setting was never stored. Per-line settings use a key made
 * of a fixed prefix plus the property index, and their defaults come from SamplePropertyInfo or a
 * cycling color table.
 */
package welredex.ml.monitor;

import java.awt.Color;

// Display settings of the utilization graph, kept in the user settings. The line settings
// are indexed by the property index of SamplePropertyInfo.
class GraphUI {
    /**
     * For line settings the property index is appended, e.g. "Graph.LineColor" + 3 gives
     * "Graph.LineColor3".
     */
    private static final String PROP_LINE_VISIBLE = "Graph.LineVisible";
    private static final String PROP_LINE_COLOR = "Graph.LineColor";
    private static final String PROP_LINE_SCALE = "Graph.LineScale";
    private static final String PROP_ANTIALIASING = "Graph.Antialiasing";
    private static final String PROP_GRAPH_COLOR = "Graph.Color";
    private static final String PROP_SELECTION_COLOR = "Graph.SelectionColor";
    private static final String PROP_GRID_COLOR = "Graph.GridColor";

    // Default line colors, used in turn.
    private static final Color[] DEFAULT_LINE_COLORS = {
        MonitorColor.blue, MonitorColor.red, MonitorColor.darkGreen, MonitorColor.orange,
        MonitorColor.violet, MonitorColor.teal, MonitorColor.brown, MonitorColor.magenta,
        MonitorColor.oceanBlue, MonitorColor.olive, MonitorColor.seaGreen, MonitorColor.darkGray
    };

    private Settings _settings;

    GraphUI() {
        _settings = MLMonitor.settings;
    }

    boolean getLineVisible(int prop) {
        // Unless the user chose otherwise, SamplePropertyInfo decides whether the line is shown.
        return _settings.getBoolProperty(PROP_LINE_VISIBLE + prop,
                SamplePropertyInfo.getInfo().isVisibleByDefault(prop));
    }

    void setLineVisible(int prop, boolean visible) {
        _settings.setBoolProperty(PROP_LINE_VISIBLE + prop, visible);
    }

    MonitorColor getLineColor(int prop) {
        // Defaults cycle through the 12 colors, so property 12 gets blue again, like property 0.
        return _settings.getColorProperty(PROP_LINE_COLOR + prop,
                DEFAULT_LINE_COLORS[prop % DEFAULT_LINE_COLORS.length]);
    }

    void setLineColor(int prop, MonitorColor color) {
        _settings.setColorProperty(PROP_LINE_COLOR + prop, color);
    }

    // Fraction of the graph height per unit of the property. A property with a maximum
    // starts with its maximum at the top of the graph.
    double getLineScale(int prop) {
        SamplePropertyInfo info = SamplePropertyInfo.getInfo();
        double defaultScale = 1.0;
        // For a maximum of 200 the default is 0.005, so a value of 200 reaches the top of the
        // graph; with no maximum, or one of zero or less, the default is 1.0.
        if (info.hasMaximum(prop) && info.getMaximum(prop) > 0) {
            defaultScale = 1.0 / info.getMaximum(prop);
        }
        // A stored scale always overrides the computed default.
        return _settings.getDoubleProperty(PROP_LINE_SCALE + prop, defaultScale);
    }

    void setLineScale(int prop, double scale) {
        _settings.setDoubleProperty(PROP_LINE_SCALE + prop, scale);
    }

    boolean useAntialiasing() {
        return _settings.getBoolProperty(PROP_ANTIALIASING, true);
    }

    void setAntialiasing(boolean antialiasing) {
        _settings.setBoolProperty(PROP_ANTIALIASING, antialiasing);
    }

    // A null default is the window background.
    MonitorColor getGraphColor() {
        return _settings.getColorProperty(PROP_GRAPH_COLOR, null);
    }

    void setGraphColor(MonitorColor color) {
        _settings.setColorProperty(PROP_GRAPH_COLOR, color);
    }

    MonitorColor getSelectionColor() {
        return _settings.getColorProperty(PROP_SELECTION_COLOR, MonitorColor.blue);
    }

    void setSelectionColor(MonitorColor color) {
        _settings.setColorProperty(PROP_SELECTION_COLOR, color);
    }

    MonitorColor getGridColor() {
        return _settings.getColorProperty(PROP_GRID_COLOR, MonitorColor.lightGray);
    }

    void setGridColor(MonitorColor color) {
        _settings.setColorProperty(PROP_GRID_COLOR, color);
    }

    String getDisplayTime(long timeMS) {
        // The time is given in milliseconds and formatted by TimeUtility as a full display time.
        return TimeUtility.getDisplayFullTime(timeMS);
    }
}
