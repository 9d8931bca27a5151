package welredex.ml.monitor;

import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.List;

import javax.swing.JScrollBar;

// The utilization graph above the chart. It shares the chart's time axis:
// it follows the chart's horizontal scroll bar, so that the samples line up
// with the sessions, and it has no horizontal scroll bar of its own.
class GraphPane
    extends MoveToScrollPane
    implements SampleIntervalListener, ComponentListener, AdjustmentListener
{
    private SampleView _view;
    private VGraphRuler _vRuler;
    private ChartPane _chart;

    private GraphInfo _graphInfo;
    private MLStatus _status;

    // Numbers of grid sections, all dividing 100, from the most.
    private static final int[] SECTION_COUNTS = { 10, 5, 4, 2, 1 };
    private static final int MIN_SECTION_HEIGHT = 15; // pixels, keeps the labels apart

    static class GraphInfo
    {
        double widthScale; // pixels per millisecond
        long firstStart;
        long lastEnd;

        private int _height;
        private int _numSections;
        private int _sectionHeight;
        private int _excess; // pixels above the top gridline
        private GraphRuler _ruler;

        GraphInfo()
        {
            firstStart = Long.MAX_VALUE;
        }

        int getNumSections() { return _numSections; }
        int getSectionHeight() { return _sectionHeight; }
        int getExcess() { return _excess; }
        int getHeight() { return _height; }

        void updateRulerInfo(VGraphRuler ruler)
        {
            _ruler = ruler;
        }

        // Divide the height into sections; gridline i is at i*(sectionHeight+1)+excess.
        // Returns true if the height changed.
        boolean updateHeights(int height)
        {
            if (height == _height)
                return false;

            _height = height;
            _numSections = 1;
            for (int i = 0; i < SECTION_COUNTS.length; i++)
            {
                if ((height - 1) / SECTION_COUNTS[i] - 1 >= MIN_SECTION_HEIGHT)
                {
                    _numSections = SECTION_COUNTS[i];
                    break;
                }
            }
            _sectionHeight = Math.max(0, (height - 1) / _numSections - 1);
            _excess = Math.max(0, height - _numSections * (_sectionHeight + 1));

            if (_ruler != null)
                _ruler.updateGraphInfo();
            return true;
        }
    }

    GraphPane(ChartPane chart)
    {
        _chart = chart;
        _graphInfo = new GraphInfo();

        setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_NEVER);
        setBackground(SystemColor.control);
    }

    void initialize()
    {
        SampleView view = new SampleView(_graphInfo, this);

        // SampleViewLayout falls back to the minimum size when there is no data,
        // which must be set or it would ask the layout again
        view.setMinimumSize(new Dimension(30, 30));

        _vRuler = new VGraphRuler(_graphInfo, this, _chart.getVRuler());
        _vRuler.setSampleViewForRuler(view);

        setViewportView(view);
        _view = view;

        getViewport().addComponentListener(this);
        _chart.getHorizontalScrollBar().addAdjustmentListener(this);
        _chart.getVerticalScrollBar().addComponentListener(this);
        matchVerticalScrollBar();

        setProperties();
    }

    void fini()
    {
        listenToSamples(false);
        _chart.getHorizontalScrollBar().removeAdjustmentListener(this);
        _chart.getVerticalScrollBar().removeComponentListener(this);
        _view.fini();
        _status = null;
    }

    void setSampleData(MLStatus status)
    {
        GraphInfo info = _graphInfo;

        listenToSamples(false);
        _status = status;
        if (status == null)
        {
            info.firstStart = Long.MAX_VALUE;
            info.lastEnd = 0;
        }
        else
        {
            info.firstStart = status.getStartTime();
            info.lastEnd = status.getEndTime();
        }
        _view.setSampleData(status);
        listenToSamples(true);

        followChart();
        _view.invalidate();
        revalidate();
        repaint();
    }

    // after the graph has been switched on again
    void restoreGraph(MLStatus status)
    {
        setSampleData(status);
    }

    void setProperties()
    {
        // the row header takes the width of the chart's, so show it with that one
        if (MLMonitor.settings.getChartUI().isVRulerShowing())
            setRowHeaderView(_vRuler);
        else
            setRowHeaderView(null);

        _vRuler.updateGraphInfo();
        _view.repaint(); // the view reads the GraphUI when painting
    }

    // The chart does the auto-scrolling, which the graph follows.
    void setPaused(boolean state) {}

    void addSampleInterval(SampleInterval si)
    {
        si.addSampleIntervalListener(this);
        _view.addSampleInterval(si);
    }

    void updateGUI(long endTime)
    {
        if (_status != null && endTime > _graphInfo.lastEnd)
        {
            _graphInfo.lastEnd = endTime;
            followChart();
        }
    }

    // The chart has just been moved to the same range.
    void moveViewTo(long startTime, long duration)
    {
        followChart();
    }

    // The chart has just been moved to the same position.
    public void moveTo(
        float relStart, float yStartPos,
        float relDuration, float relHeight)
    {
        followChart();
    }

    int getFirstSampleId()
    {
        return hasSamples() ? _view.getFirstSampleId() : 0;
    }

    int getLastSampleId()
    {
        return hasSamples() ? _view.getLastSampleId() : 0;
    }

    SampleInterval getSelection() { return _view.getSelection(); }

    void selectSample(int id)
    {
        if (!hasSamples())
            return;

        _view.selectSample(id);
        // the view has scrolled to the sample: take the chart along
        _chart.getHorizontalScrollBar().setValue(getHorizontalScrollBar().getValue());
    }

    void deselectSample() { _view.deselectSample(); }

    public void sampleRemoved(SampleInterval sample)
    {
        sample.removeSampleIntervalListener(this);
        if (_view.getSelection() == sample)
            _view.deselectSample();
        else
            _view.repaint();
    }

    private boolean hasSamples()
    {
        return _status != null && _status.getSampleIntervalCount() > 0;
    }

    private void listenToSamples(boolean listen)
    {
        if (_status == null)
            return;

        List<SampleInterval> samples = _status.getSampleIntervals();
        synchronized (samples)
        {
            for (SampleInterval si : samples)
            {
                if (listen)
                    si.addSampleIntervalListener(this);
                else
                    si.removeSampleIntervalListener(this);
            }
        }
    }

    // Take over the chart's scale and position: the chart's scroll range is
    // the width of its view, which covers firstStart..lastEnd.
    private void followChart()
    {
        GraphInfo info = _graphInfo;
        if (_status == null || info.lastEnd <= info.firstStart)
            return;

        JScrollBar chartBar = _chart.getHorizontalScrollBar();
        JScrollBar hsb = getHorizontalScrollBar();
        int width = chartBar.getMaximum();

        info.widthScale = (double) width / (double) (info.lastEnd - info.firstStart);

        Dimension size = _view.getSize();
        if (size.width != width)
        {
            size.width = width;
            _view.setSize(size);
            _view.invalidate();
            revalidate();
        }
        hsb.setMaximum(width);
        hsb.setValue(chartBar.getValue());
        _view.repaint();
    }

    // With the same row header width and scroll bars, both viewports are
    // equally wide and can scroll to the same positions.
    private void matchVerticalScrollBar()
    {
        setVerticalScrollBarPolicy(_chart.getVerticalScrollBar().isVisible()
            ? VERTICAL_SCROLLBAR_ALWAYS : VERTICAL_SCROLLBAR_NEVER);
    }

    public void adjustmentValueChanged(AdjustmentEvent e)
    {
        followChart();
    }

    public void componentResized(ComponentEvent e)
    {
        if (e.getComponent() == getViewport()
            && _graphInfo.updateHeights(getViewport().getExtentSize().height))
        {
            _view.invalidate();
            revalidate();
            repaint();
        }
    }

    public void componentMoved(ComponentEvent e) {}

    public void componentShown(ComponentEvent e)
    {
        if (e.getComponent() == _chart.getVerticalScrollBar())
            matchVerticalScrollBar();
    }

    public void componentHidden(ComponentEvent e)
    {
        if (e.getComponent() == _chart.getVerticalScrollBar())
            matchVerticalScrollBar();
    }
}
