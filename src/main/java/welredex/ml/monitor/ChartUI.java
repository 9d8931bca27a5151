package welredex.ml.monitor;

import java.awt.Color;
import java.awt.Paint;

// Display settings of the synchronization chart, kept in the user settings.
class ChartUI {
    private static final String PROP_BAR_MIN_HEIGHT = "Chart.BarMinHeight";
    private static final String PROP_BAR_GAP = "Chart.BarGap";
    private static final String PROP_H_RULER = "Chart.ShowHRuler";
    private static final String PROP_V_RULER = "Chart.ShowVRuler";
    private static final String PROP_AUTO_SCROLL = "Chart.AutoScroll";
    private static final String PROP_CHART_COLOR = "Chart.Color";
    private static final String PROP_SYNC_COLOR = "Chart.SyncColor";
    private static final String PROP_OUTLINE_COLOR = "Chart.SyncOutlineColor";
    private static final String PROP_OUTLINE_SELECTED_COLOR = "Chart.SyncOutlineSelectedColor";

    private static final int DEFAULT_BAR_MIN_HEIGHT = 10;
    private static final int DEFAULT_BAR_GAP = 50; // percent of the bar height

    // Default colors of the synchronization phases, in phase order.
    private static final Color[] DEFAULT_SYNC_COLORS = {
        MonitorColor.lightGray,     // sync request
        MonitorColor.lime,          // receiving upload
        MonitorColor.yellow,        // waiting for a database connection
        MonitorColor.gold,          // connecting to the database
        MonitorColor.skyBlue,       // authenticating the user
        MonitorColor.paleBlue,      // begin synchronization
        MonitorColor.darkGreen,     // applying the upload
        MonitorColor.teal,          // preparing for download
        MonitorColor.blue,          // fetching the download
        MonitorColor.periwinkle,    // end synchronization
        MonitorColor.violet,        // sending the download
        MonitorColor.lavender,      // waiting for the download acknowledgement
        MonitorColor.lightYellow,   // waiting for a connection for the acknowledgement
        MonitorColor.lightOrange,   // connecting for the acknowledgement
        MonitorColor.rose           // non-blocking download acknowledgement
    };

    private Settings _settings;

    ChartUI() {
        _settings = MLMonitor.settings;
    }

    int getBarMinHeight() {
        return _settings.getIntProperty(PROP_BAR_MIN_HEIGHT, DEFAULT_BAR_MIN_HEIGHT);
    }

    void setBarMinHeight(int height) {
        _settings.setIntProperty(PROP_BAR_MIN_HEIGHT, height);
    }

    int getBarGap() {
        return _settings.getIntProperty(PROP_BAR_GAP, DEFAULT_BAR_GAP);
    }

    void setBarGap(int gap) {
        _settings.setIntProperty(PROP_BAR_GAP, gap);
    }

    // Smallest row height: the minimum bar height plus the gap, rounded as ChartPane does.
    int getRowMinHeight() {
        return (getBarMinHeight() * (100 + getBarGap()) + 50) / 100;
    }

    boolean isHRulerShowing() {
        return _settings.getBoolProperty(PROP_H_RULER, true);
    }

    void setHRulerShowing(boolean showing) {
        _settings.setBoolProperty(PROP_H_RULER, showing);
    }

    boolean isVRulerShowing() {
        return _settings.getBoolProperty(PROP_V_RULER, true);
    }

    void setVRulerShowing(boolean showing) {
        _settings.setBoolProperty(PROP_V_RULER, showing);
    }

    boolean isAutoScroll() {
        return _settings.getBoolProperty(PROP_AUTO_SCROLL, true);
    }

    void setAutoScroll(boolean autoScroll) {
        _settings.setBoolProperty(PROP_AUTO_SCROLL, autoScroll);
    }

    // A null default is the window background.
    MonitorColor getChartColor() {
        return _settings.getColorProperty(PROP_CHART_COLOR, null);
    }

    void setChartColor(MonitorColor color) {
        _settings.setColorProperty(PROP_CHART_COLOR, color);
    }

    MonitorColor getSyncColor(int phase) {
        return _settings.getColorProperty(PROP_SYNC_COLOR + phase, DEFAULT_SYNC_COLORS[phase]);
    }

    void setSyncColor(int phase, MonitorColor color) {
        _settings.setColorProperty(PROP_SYNC_COLOR + phase, color);
    }

    // The fill of a phase for a session matched by a watch with the given display pattern:
    // the pattern in the phase color over the chart background.
    Paint getPaint(int pattern, int phase) {
        return MonitorPattern.getPaint(pattern, getSyncColor(phase).getColor(), getChartColor().getColor());
    }

    MonitorColor getSyncOutlineSelectedColor() {
        return _settings.getColorProperty(PROP_OUTLINE_SELECTED_COLOR, MonitorColor.blue);
    }

    void setSyncOutlineSelectedColor(MonitorColor color) {
        _settings.setColorProperty(PROP_OUTLINE_SELECTED_COLOR, color);
    }

    MonitorColor getSyncOutlineColor() {
        return _settings.getColorProperty(PROP_OUTLINE_COLOR, MonitorColor.black);
    }

    void setSyncOutlineColor(MonitorColor color) {
        _settings.setColorProperty(PROP_OUTLINE_COLOR, color);
    }

    String getDisplayTime(long timeMS) {
        return TimeUtility.getDisplayFullTime(timeMS);
    }
}
