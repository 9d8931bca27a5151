/*
 * Places each sync-session component as a bar on a time chart. The x position comes from the
 * session's start time and the width from its estimated duration, both scaled by the chart info,
 * while y comes from the row number. Constraints are cloned into a map ordered by session start
 * time and id, and updateRowNumbers refreshes them when rows are reassigned. layoutContainer
 * positions only the components the WorkerView hands it. The preferred size equals the minimum
 * size: the whole time range wide and the row count tall.
 */
package welredex.ml.monitor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeMap;

class WorkerViewLayout implements LayoutManager2 {

    /**
     * Keys are compared with SyncSessionTimeComparator, so get, put and remove match components by
     * start time and id, not by component identity.
     */
    private TreeMap<Component,Object> _constraintTable;
    private ChartUI _chartUI;
    private ChartPane.ChartInfo _chartInfo;

    /**
     * Layout Manager used to place Components in the <code>WorkerView</code>.
     * @param chartInfo contains many calculated variables needed for layout.
     */

    WorkerViewLayout(ChartPane.ChartInfo chartInfo) {
        super();

        Comparator<Component> comparator = new SyncSessionTimeComparator();
        _constraintTable = new TreeMap<>(comparator);
        _chartUI = MLMonitor.settings.getChartUI();
        _chartInfo = chartInfo;
    }

    // unused part of LayoutManager interface
    public void addLayoutComponent(String s, Component comp) {
    }

    // part of LayoutManager2 interface - stores a copy of the component's
    // constraints
    public void addLayoutComponent(Component comp, Object constraints) {
        assert constraints instanceof WorkerViewConstraints;

        // clone the constraints; user may modify them as the layout changes
        WorkerViewConstraints c =
            (WorkerViewConstraints) ((WorkerViewConstraints) constraints)
                    .clone();
        // WorkerView.setWorkerData reuses one constraints object for every panel, so storing the
        // caller's object instead of the clone would give every panel the last row assigned.
        _constraintTable.put(comp, c);
    }

    public void layoutContainer(Container parent) {
        // Only components queued by the WorkerView, or all of them after a full invalidation, get
        // new bounds; the rest keep their previous position.
        Component[] comps = ((WorkerView) parent).getLayoutComponents();
        Rectangle bounds = new Rectangle();
        double scale = _chartInfo.widthScale;
        int rowHeight = _chartInfo.rowHeight;
        int barHeight = _chartInfo.barHeight;
        int rowTopSpace = _chartInfo.rowTopSpace;
        long firstStart = _chartInfo.firstStart;

        bounds.height = barHeight;
        for (int i = 0; i < comps.length; i++) {
            WorkerViewConstraints constraints = getConstraints(comps[i]);
            if (constraints != null) {
                SyncSession syncSession = constraints.syncSession;
                long syncStart = syncSession.getStartTime();
                // Example: firstStart 1000, start 1500 and scale 0.2 give x 100; row 2, rowHeight
                // 20 and rowTopSpace 3 give y 43. A start before firstStart is clamped to x 0.
                bounds.x = Math.max(0, (int) ((syncStart - firstStart) * scale));
                bounds.y = constraints.rowNumber * rowHeight + rowTopSpace;
                // The width is rounded up and is at least 1 pixel, so a duration of 7 at scale 0.2
                // gives 2, and a zero duration still shows a bar.
                bounds.width = Math.max(1, (int) Math.ceil(syncSession.getEstimatedDuration() * scale));
                comps[i].setBounds(bounds);
                // Bars whose session has no watch stay laid out but hidden.
                comps[i].setVisible(syncSession.getWatch()!=null);
            }
        }
    }

    public Dimension minimumLayoutSize(Container parent) {
        ChartPane.ChartInfo info = _chartInfo;
        long firstStart = info.firstStart;
        long lastEnd = info.lastEnd;
        double scale = info.widthScale;

        // These values mean there is no session data yet, so the container's own minimum size is
        // used instead.
        if (firstStart == Long.MAX_VALUE || lastEnd == 0 || scale == 0) {
            return parent.getMinimumSize();
        }

        Dimension d = new Dimension();
        // Example: lastEnd 5000, firstStart 1000 and scale 0.05 give a width of 200; the height is
        // rowCount times rowHeight.
        d.width = (int) Math.ceil((lastEnd - firstStart) * info.widthScale);
        d.height = _chartInfo.rowCount * info.rowHeight;
        return d;
    }

    public Dimension preferredLayoutSize(Container parent) {
        return minimumLayoutSize(parent);
    }

    public void removeLayoutComponent(Component comp) {
        _constraintTable.remove(comp);
    }

    // LayoutManager2 methods

    public float getLayoutAlignmentX(Container target) {
        return 0.0f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0.0f;
    }

    public void invalidateLayout(Container target) {
    }

    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    protected WorkerViewConstraints getConstraints(Component comp) {
        return (WorkerViewConstraints) _constraintTable.get(comp);
    }

    /**
     * Reassigns the row of every stored component from its session; the bounds change only on the
     * next layout of those components.
     */
    public void updateRowNumbers(RowAssigner rowAssigner) {
        Iterator<Object> values = _constraintTable.values().iterator();
        while(values.hasNext()) {
            WorkerViewConstraints wvc = (WorkerViewConstraints) values.next();
            SyncSession syncSession = wvc.syncSession;
            wvc.rowNumber = rowAssigner.getRowAssignment(syncSession);
        }
    }

    /**
     * The component must already have been added; otherwise getConstraints returns null and the
     * next line throws.
     */
    public void updateRowNumber(RowAssigner rowAssigner, Component comp) {
        WorkerViewConstraints wvc = getConstraints(comp);
        SyncSession syncSession = wvc.syncSession;
        wvc.rowNumber = rowAssigner.getRowAssignment(syncSession);
    }

    /**
     * Comparator used for sorting Components in layout
     */
    static class SyncSessionTimeComparator implements Comparator<Component> {
        public int compare(Component o1, Component o2) {
            int result = 0;
            if ((o1 instanceof SyncPanel) && (o2 instanceof SyncPanel)) {
                SyncPanel p1 = (SyncPanel) o1;
                SyncPanel p2 = (SyncPanel) o2;

                // Orders by session start time, then by session id when the start times are equal.
                result = (int)
                        (p1.syncSession.getStartTime() - p2.syncSession.getStartTime());
                if (result == 0) {
                    result = p1.syncSession.getId() - p2.syncSession.getId();
                }
            }
            return result;
        }
    }
}
