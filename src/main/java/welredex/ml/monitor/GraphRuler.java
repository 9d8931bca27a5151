package welredex.ml.monitor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.SystemColor;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Base of the rulers along the utilization graph.  The height is the
 * graph's; the subclasses set <code>_width</code> in <code>computeSizes</code>.
 */
abstract class GraphRuler extends JComponent
{
    /** The SampleView this ruler describes; null until there is one. */
    protected Component _view;
    protected int _width;
    protected int _height;
    protected Color _foregroundColor;

    private GraphPane.GraphInfo _graphInfo;

    GraphRuler(GraphPane.GraphInfo info)
    {
        _graphInfo = info;

        // no UI delegate installs these, and the subclasses need them at once
        setFont(UIManager.getFont("Label.font"));
        setBackground(SystemColor.control);
        _foregroundColor = SystemColor.controlText;
    }

    protected abstract void computeSizes();

    void setSampleViewForRuler(SampleView view)
    {
        _view = view;
        updateGraphInfo();
    }

    /** Recompute the size after the graph info changed. */
    void updateGraphInfo()
    {
        updateSizes();
        revalidate();
        repaint();
    }

    public Dimension getPreferredSize()
    {
        updateSizes();
        return new Dimension(_width, _height);
    }

    private void updateSizes()
    {
        _height = _graphInfo.getHeight();
        computeSizes();
    }
}
