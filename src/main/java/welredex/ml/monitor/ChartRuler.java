package welredex.ml.monitor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.SystemColor;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Base of the rulers along the chart.  The subclasses keep the chart info
 * themselves and set <code>_width</code> and <code>_height</code> in
 * <code>computeSizes</code>.
 */
abstract class ChartRuler extends JComponent
{
    /** The WorkerView this ruler describes; null until there is one. */
    protected Component _view;
    protected int _width;
    protected int _height;
    protected Color _foregroundColor;

    ChartRuler(ChartPane.ChartInfo info)
    {
        // no UI delegate installs these, and the subclasses need them at once
        setFont(UIManager.getFont("Label.font"));
        setBackground(SystemColor.control);
        _foregroundColor = SystemColor.controlText;
    }

    protected abstract void computeSizes();

    void setWorkerViewForRuler(WorkerView view)
    {
        _view = view;
        updateChartInfo();
    }

    /** Recompute the size after the chart info changed. */
    void updateChartInfo()
    {
        computeSizes();
        revalidate();
        repaint();
    }

    public Dimension getPreferredSize()
    {
        computeSizes();
        return new Dimension(_width, _height);
    }
}
