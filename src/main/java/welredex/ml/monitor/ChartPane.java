/*
 * Scrollable timeline chart of sync sessions. A WorkerView in the viewport draws the bars, with a
 * time ruler and a row ruler as column and row headers. All three share one ChartInfo holding the
 * pixels-per-millisecond scale, the firstStart to lastEnd span and the row and bar heights. Zoom
 * and position live in the horizontal scroll bar, whose maximum is the span times the scale. The
 * calls must run in this order: constructor, initialize, setRowAssigner, then setWorkerData,
 * because each uses fields that the step before it sets.
 */
package welredex.ml.monitor;

import com.sybase.util.Dbg;
import com.sybase.util.Platform;
import com.sybase.util.UIUtils;

import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

class ChartPane
	extends MoveToScrollPane
    implements SyncSessionList, ComponentListener, RowAssignerListener,
		MouseListener
{
	private WorkerView _list;
	private HChartRuler _hRuler;
	private VChartRuler _vRuler;
	
	private ChartInfo _chartInfo;
	private MLStatus _status;
	private RowAssigner _rowAssigner;
    /**
     * When true, updateGUI stops auto-scrolling a changing status to its newest end time.
     */
    private boolean _paused;
    
    private static final long MIN_DURATION = 5; // milliseconds
    
    /**
     * This object is shared by reference with the WorkerView and both rulers, so a field written
     * here reaches them on their next update.
     */
    static class ChartInfo
    {
        double widthScale; // pixels per millisecond
        int screenWidth;
        int maxSize;
        int barHeight;
        int rowHeight;
        int rowTopSpace;
        
        long firstStart;
        long lastEnd;
        int rowCount;
        
        boolean noStatus = true; // no status has been loaded yet
        
        ChartInfo(Toolkit toolkit)
        {
			// With a 1920-pixel work area, maxSize becomes 1280.
			screenWidth = UIUtils.getWorkArea().width;
			
		    // The longest sync may take up at most 2/3 of the screen width.
		    maxSize = (screenWidth * 2) / 3;
				
            // This is a sentinel until the first non-null status replaces it.
            firstStart = Long.MAX_VALUE;
        }
        
        void updateInfoFromMLStatus(MLStatus status, ChartPane pane)
        {
            // A null status sets only the flag; the previous span and scale stay as they were.
            if (status == null)
            {
                noStatus = true;
                return;
            }
            else
                noStatus = false;

            // setting the scrollbars will result in this being set
			long duration = status.getLongestSyncDuration();
            firstStart = status.getStartTime();
            lastEnd = status.getEndTime();
            
 			// Example: with maxSize 1280 and a longest sync of 10,000 ms, the first term is 0.128
 			// px/ms; a 3,600,000 ms span gives about 596.5, so 0.128 wins. The second term keeps
 			// the span times the scale below Integer.MAX_VALUE, so the scroll maximum fits in an
 			// int.
 			widthScale = Math.min(
 				(double) maxSize / duration, // duration limit
 				2.147483607E09 / // to avoid integer overflow
 					(lastEnd - firstStart));
        }
    }
    
    ChartPane()
    {
        setLayout(new ChartPaneLayout.DefUIResource());
        
        _chartInfo = new ChartInfo(getToolkit());
        _paused = false;
		
		// Clicks on either bar bring keyboard focus back through mousePressed and mouseClicked.
		getHorizontalScrollBar().addMouseListener(this);
		getVerticalScrollBar().addMouseListener(this);
        setBackground(SystemColor.control);
    }
    
	/**
	 * This must run once before any data call, because it creates the view and the rulers.
	 */
	void initialize(SelectionManager selectionManager)
	{
		WorkerView list = new WorkerView(selectionManager, _chartInfo, this);
		JScrollBar hsb = getHorizontalScrollBar();
        
        if (Platform.isMacOS())
        {
			setHorizontalScrollBarPolicy(
				JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			setVerticalScrollBarPolicy(
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        }
            
        list.initialize();
		
		// keeps the list from shrinking below this size as the window shrinks
    	list.setMinimumSize(new Dimension(30, 30));

		// The rulers must exist before setProperties installs them as headers.
		createRulers();
		
		addComponentListener(this);
		// Showing or hiding this bar changes the viewport height, so componentShown and
		// componentHidden recompute the row heights.
		hsb.addComponentListener(this); // componentShown
		
		setViewportView(list);

        ((ChartPaneLayout) getLayout()).syncWithScrollPane(this);
        
        setProperties();
        
        // This is assigned only after setProperties, so that method's null check skips the height
        // update during setup.
        _list = list;
        
        // set the keyboard scroll increment of the horizontal scroll bar
        hsb.setUnitIncrement(5);
	}
	
	VChartRuler getVRuler() { return _vRuler; }
    
    void setWorkerData(MLStatus status)
    {
		// Before the status is cleared, the view returns to the old status's start, using the
		// scale that is still in place.
		if (status == null && _status != null)
		{
			// go back to the start time of the previous status
			moveViewTo(_status.getStartTime(), _status.getDuration());
		}

        _status = status;
        _chartInfo.updateInfoFromMLStatus(status, this);	
        
        // This needs setRowAssigner to have run first.
        _chartInfo.rowCount = _rowAssigner.getRowCount();
        
        _list.setWorkerData(status); // call before updateHeights (e.g from scrollpane.setSize)
        updateHeights(); 
        
        _hRuler.setWorkerViewForRuler(_list);
        _vRuler.setWorkerViewForRuler(_list);
        _list.invalidate();
        revalidate();
    }
    
    void updateGUI(long endTime)
    {
		boolean needsRevalidate = true;
        MLStatus status = _status;
        ChartInfo chartInfo = _chartInfo;
        
		// Nothing is recomputed unless the end time moves forward.
		if (status != null && endTime > chartInfo.lastEnd)
		{
		    chartInfo.lastEnd = endTime;
		    status.setEndTime(endTime);
		    
		    if (status.isChanging())
		    {
		        long winDuration = getViewDuration();

	            // in Change mode, auto-scroll
	            if (!_paused)
	            {
                    // The visible width stays fixed with its right edge at endTime; moveViewTo
                    // revalidates on its own.
                    moveViewTo(endTime - winDuration, winDuration);
				    needsRevalidate = false;
                }
                else
                {
                    // The minimum grows as the status span lengthens, so a paused deep zoom is
                    // clamped again at the same start.
                    if (winDuration < getMinimumDuration())
                    {
                        // extreme zoom: move to prevent overflow
                        needsRevalidate = false;
                        moveViewTo(getViewStartTime(), winDuration);
                    }
                    else
                    {
                        _hRuler.updateChartInfo();
                    }
                }
		    }
		    else
			{
                _hRuler.updateChartInfo();
            }
            
            updateHeights();
		}
		
 		if (needsRevalidate)
		{
	        _list.invalidate();
            revalidate();
        }
    }
    
    // if rows need to be changed or added,
    // then validate() and repaint() need to be called on _list after calling this method
    boolean updateHeights()
    {
		ChartInfo chartInfo = _chartInfo;
        ChartUI chartUI = MLMonitor.settings.getChartUI();
		int rowCount = _chartInfo.rowCount;
		int barMinHeight = chartUI.getBarMinHeight();
		int barGap = chartUI.getBarGap();
		int rowMinHeight = chartUI.getRowMinHeight();
		int actualDrawHeight = getAvailableDrawingHeight();

		int rowHeight, barHeight;
		// With no rows, no height, or rows that cannot all fit, the minimum sizes are used and the
		// vertical bar scrolls instead.
		if (rowCount==0 || actualDrawHeight==0
            || rowMinHeight * rowCount > actualDrawHeight)
		{
			rowHeight = rowMinHeight;
			barHeight = barMinHeight;
		}
		else
		{
			rowHeight = actualDrawHeight / rowCount;
			// Doubling both terms keeps denominator/2 exact when 100+barGap is odd. Example:
			// rowHeight 60 and barGap 20 give (12000+120)/240, which is 50.
			int denominator = (100 + barGap) * 2;
				// barHeight is rowHeight * 100 / (100 + barGap), rounded
			int numerator = 100 * (2 * rowHeight) + denominator / 2;
			barHeight = numerator / denominator;
		}
		
        // This centers the bar, and the top gets the odd pixel: 60 and 50 give 5, and 60 and 49
        // give 6.
        chartInfo.rowTopSpace = (rowHeight - barHeight + 1) / 2;
		// Returns true only if the row height or the bar height changed.
		boolean updated = _chartInfo.rowHeight != rowHeight;
		_chartInfo.rowHeight = rowHeight;
		updated |= _chartInfo.barHeight != barHeight;
		_chartInfo.barHeight = barHeight;
        updateScrollIncrement();

        return updated;
    }
    
    void setProperties()
    {
		ChartUI chartUI = MLMonitor.settings.getChartUI();
        if (chartUI.isHRulerShowing())
            setColumnHeaderView(_hRuler);
        else
			setColumnHeaderView(null);
            
        if (chartUI.isVRulerShowing())
			setRowHeaderView(_vRuler);
        else
			setRowHeaderView(null);
                
        // The view is invalidated only when the heights really changed.
        if (_list!=null && updateHeights())
        {
            _list.invalidateAll();
            _list.invalidate();
        }
    }
    
	public void selectSession(SyncSession session)
	{
		_list.selectSession(session);
	}
	
    public void deselectSession() { _list.deselectSession(); }    
    public SyncSession getSelection() { return _list.getSelection(); }
	
	private void createRulers()
	{
		_hRuler = new HChartRuler(_chartInfo, this);
		_vRuler = new VChartRuler(_chartInfo, this);
	}
	
	private void updateScrollIncrement()
	{
        JScrollBar vsb = getVerticalScrollBar();
        if (vsb != null)
			vsb.setUnitIncrement(_chartInfo.rowHeight);
	}
	
	/**
	 * This is the viewport's visible height, which shrinks while the horizontal bar is shown.
	 */
	public int getAvailableDrawingHeight()
	{
		Dimension d = getViewport().getExtentSize();
		return d.height;
	}
	
	public void addSyncSession(SyncSession session)
	{
		_list.addSyncSession(session);
	}
    
    void setPaused(boolean state) { _paused = state; }
    
    public void setRowAssigner(RowAssigner rowAssigner)
    {
		RowAssigner oldRowAssigner = _rowAssigner;
        _rowAssigner = rowAssigner;
		// The new listener is added before the old one is removed. On the first call there is no
		// data to lay out yet.
		rowAssigner.addListener(this);
		_list.setRowAssigner(rowAssigner);
		
		if (oldRowAssigner != null)
		{
			oldRowAssigner.removeListener(this);
			
			_chartInfo.rowCount = rowAssigner.getRowCount();
			
			updateHeights();
			_list.invalidateAll();
            _list.invalidate();
            
            _vRuler.updateChartInfo();
			_vRuler.repaint();
            
 			revalidate();
   		}
	}
	
	public void rowCountChanged(int count)
	{
		_chartInfo.rowCount = count;
		updateHeights();
		((WorkerViewLayout) _list.getLayout()).updateRowNumbers(_rowAssigner);
		_list.invalidateAll();
		_list.invalidate();
        
        _vRuler.updateChartInfo();
		_vRuler.repaint();
        
		revalidate();
	}
	
	public void componentResized(ComponentEvent e)
	{
		// The horizontal bar also reports to this listener, but only the pane's own resize
		// recomputes heights.
		if (e.getComponent() == this)
		{
			updateHeights();

			_list.invalidateAll();
			_list.invalidate();
			_vRuler.invalidate();
			_vRuler.repaint();
			
            revalidate(); 
			repaint();
		}
	}
	
	public void componentMoved(ComponentEvent e) {}
	
	public void componentShown(ComponentEvent e)
	{
		if (e.getComponent() == getHorizontalScrollBar())
		{
			updateHeights();
            _list.invalidateAll();
            _list.invalidate();
 
			_vRuler.invalidate();
			_vRuler.repaint();
		
			revalidate();
			repaint();
		}
	}

	public void componentHidden(ComponentEvent e)
	{
		if (e.getComponent() == getHorizontalScrollBar())
        {
            updateHeights();
            _list.invalidateAll();
            _list.invalidate();
    
            _vRuler.invalidate();
            _vRuler.repaint();
        
            revalidate();
            repaint();
        }
	}
	
	long getViewStartTime()
	{
        ChartInfo info = _chartInfo;
        JScrollBar hsb = getHorizontalScrollBar();
        
        // Example: a scroll value of 640 at 0.128 px/ms is 5000 ms after firstStart.
        return info.firstStart + (long) ((double) hsb.getValue()
            / info.widthScale);
	}
	
	long getViewDuration()
	{
        ChartInfo info = _chartInfo;
            
        JScrollBar hsb = getHorizontalScrollBar();
	    // This rounds up, so 800 px at 0.128 px/ms gives 6250 ms.
	    return (long) Math.ceil((double) hsb.getVisibleAmount()
	        / info.widthScale);
	}
    
    // Shortest view duration that keeps the scroll range from overflowing
    long getMinimumDuration()
    {
        if (_status == null)
            return MIN_DURATION;
        
        // Example: 800 px over a 1,000,000,000 ms status gives about 372.5, rounded up to 373.
        // Short statuses fall back to 5.
        return Math.max(MIN_DURATION,
            (long) Math.ceil(
                (double) getHorizontalScrollBar().getVisibleAmount()
                    * _status.getDuration()
                / 2.147483607E09
                    ));
    }
	
	long getEndTime()
	{
		return _chartInfo.lastEnd;
	}
	
	void moveViewTo(long startTime, long duration)
	{
		ChartInfo info = _chartInfo;
		JScrollBar hsb = getHorizontalScrollBar();
				
		long firstStart = info.firstStart, lastEnd = info.lastEnd;
		long fullDuration = lastEnd - firstStart;
		
		long minDuration = getMinimumDuration();
        
        // Zooming in beyond the minimum would push the scroll range past the int limit.
        if (duration < minDuration)
        {
	        Dbg.println("ChartPane: Adjusted zoom to prevent integer overflow, "
                + "Duration " + duration + "->" + minDuration);
			duration = minDuration;
        }
		
		int visibleAmount = hsb.getVisibleAmount();
		double widthScale = (double) visibleAmount / (double) duration;
		info.widthScale = widthScale;
		
		// Example: 800 px over 6250 ms is 0.128 px/ms, so a span of 3,600,000 ms gives a maximum
		// of 460,800.
		int newMax = (int) Math.ceil(fullDuration * widthScale);
				
		// The new scale is stored above this line, because the ruler reads it from the shared
		// info.
		_hRuler.updateChartInfo(); // uses the _chartInfo object
		
		Dimension size = _list.getSize();
		size.width = newMax;
		_list.setSize(size);
			
		// The maximum is set before the value, so the value is not cut to the old range.
		hsb.setMaximum(newMax);

        assert (long) Math.round((double) (startTime - firstStart) * (double) widthScale)
            <= 0x7fffffff; // largest positive int value
		hsb.setValue( (int) Math.round( (double) (startTime - firstStart) * (double) widthScale) );
		
		_vRuler.updateChartInfo();
		_vRuler.repaint();
		
		_list.invalidateAll(); _list.invalidate();
		hsb.invalidate(); hsb.repaint();
		revalidate();
	}

	// Positions are relative to the values of firstStart and lastEnd.

	public void moveTo(
		float relStart, float yStartPos,
		float relDuration, float relHeight)
	{
		JScrollBar vsb = getVerticalScrollBar();
		ChartInfo chartInfo = _chartInfo;
		// All four arguments are fractions. For example, relStart 0.25 and relDuration 0.5 over
		// 3,600,000 ms start 900,000 ms in and show 1,800,000 ms.
		vsb.setValue(
            (int) (yStartPos * vsb.getMaximum()));
		double fullDuration = chartInfo.lastEnd - chartInfo.firstStart;

		moveViewTo(
            chartInfo.firstStart + (long)(relStart * fullDuration),
            (long) (relDuration * fullDuration));
	}
	
	public void mouseClicked(MouseEvent e)
	{
		// to accept keyboard events when a scrollbar has been clicked
		requestFocusInWindow();
	}
	
	/**
	 * A press also takes focus, so the keys work while a bar is dragged.
	 */
	public void mousePressed(MouseEvent e) { requestFocusInWindow(); }
	public void mouseReleased(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
}
