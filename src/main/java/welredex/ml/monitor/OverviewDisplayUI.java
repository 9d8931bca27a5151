package welredex.ml.monitor;

// Display settings of the overview, kept in the user settings.
class OverviewDisplayUI {
    private static final String PROP_ATTACHED = "Overview.Attached";
    private static final String PROP_BAR_GAP = "Overview.BarGap";
    private static final String PROP_OUTLINE_COLOR = "Overview.OutlineColor";
    private static final String PROP_BACKGROUND_COLOR = "Overview.BackgroundColor";

    private static final int DEFAULT_BAR_GAP = 20; // percent of the bar height

    private Settings _settings;

    OverviewDisplayUI() {
        _settings = MLMonitor.settings;
    }

    // True if the overview is embedded in the main window, false for a separate window.
    boolean isOverviewAttached() {
        return _settings.getBoolProperty(PROP_ATTACHED, true);
    }

    void setOverviewAttached(boolean attached) {
        _settings.setBoolProperty(PROP_ATTACHED, attached);
    }

    int getOverviewBarGap() {
        return _settings.getIntProperty(PROP_BAR_GAP, DEFAULT_BAR_GAP);
    }

    void setOverviewBarGap(int gap) {
        _settings.setIntProperty(PROP_BAR_GAP, gap);
    }

    // Color of the rectangle showing the visible part of the chart.
    MonitorColor getOutlineColor() {
        return _settings.getColorProperty(PROP_OUTLINE_COLOR, MonitorColor.black);
    }

    void setOutlineColor(MonitorColor color) {
        _settings.setColorProperty(PROP_OUTLINE_COLOR, color);
    }

    // A null default is the window background.
    MonitorColor getBackgroundColor() {
        return _settings.getColorProperty(PROP_BACKGROUND_COLOR, null);
    }

    void setBackgroundColor(MonitorColor color) {
        _settings.setColorProperty(PROP_BACKGROUND_COLOR, color);
    }
}
