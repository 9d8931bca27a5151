package welredex.ml.monitor;

import javax.swing.ScrollPaneLayout;

// Layout of the ChartPane: the chart in the viewport, the time ruler as column header
// and the row names as row header.
class ChartPaneLayout extends ScrollPaneLayout {
    // The inherited name UIResource means ScrollPaneLayout.UIResource here, hence the full name.
    static class DefUIResource extends ChartPaneLayout implements javax.swing.plaf.UIResource {
    }
}
