package welredex.ml.monitor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.util.LinkedList;
import java.util.List;

class SampleViewLayout implements LayoutManager2 {
    private List<Component> _objectsList;
    private GraphPane.GraphInfo _graphInfo;

    SampleViewLayout(GraphPane.GraphInfo gi) {
        _objectsList = new LinkedList<Component>();
        _graphInfo = gi;
    }

    public void addLayoutComponent(String s, Component c) {
    }

    public void addLayoutComponent(Component c, Object o) {
        _objectsList.add(c);
    }

    public void layoutContainer(Container c) {
    }

    public Dimension minimumLayoutSize(Container c) {
        GraphPane.GraphInfo gi = _graphInfo;
        long starttime = gi.firstStart;
        long endtime = gi.lastEnd;
        double widthScale = gi.widthScale;
        if (starttime == Long.MAX_VALUE || endtime == 0 || widthScale == 0) {
            return c.getMinimumSize();
        }

        Dimension minsize = new Dimension();
        minsize.width = (int) Math.ceil((endtime - starttime) * _graphInfo.widthScale);
        minsize.height = _graphInfo.getHeight();
        return minsize;
    }

    public Dimension preferredLayoutSize(Container c) {
        return minimumLayoutSize(c);
    }

    public void removeLayoutComponent(Component c) {
        _objectsList.remove(c);
    }

    public float getLayoutAlignmentX(Container c) {
        return 0f;
    }

    public float getLayoutAlignmentY(Container c) {
        return 0f;
    }

    public void invalidateLayout(Container c) {
    }

    public Dimension maximumLayoutSize(Container c) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }
}
