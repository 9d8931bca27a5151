/*
 * Draws one sync session as a horizontal bar of phase segments, each as wide as its share of the
 * estimated duration. Segments are filled with the chart's phase colour or with the watch's
 * display pattern. The panel registers itself as a listener on its session and handles each change
 * by asking its parent WorkerView to re-lay it out, revalidate, or remove it. The tooltip, which
 * is also the accessible name, lists the current watches the session passes. gettingFocus switches
 * the outline to the bold selected style.
 */
package welredex.ml.monitor;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.util.List;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.ToolTipManager;

/**
 * An ML Client view
 */

class SyncPanel extends JComponent implements 
	SyncSessionListener, Accessible
{
    SyncSession syncSession;
    private Dimension _size;
    private boolean _isSelected = false;
    
    SyncPanel(SyncSession ss)
    {
	syncSession = ss;
	syncSession.addSyncSessionListener(this);
	// Registration is what makes Swing call getToolTipText when the pointer rests on the panel.
	ToolTipManager.sharedInstance().registerComponent(this); 
    }

    @Override
    public void paint(Graphics graphics)
    {	
    	SyncSession syncSession=this.syncSession;
	long [] phases = syncSession.getPhaseList();
	Rectangle bound = getBounds();	
	int x = 1;
	ChartUI chart = MLMonitor.settings.getChartUI();
	int panelw = bound.width - 2;
	int panelh = bound.height - 2;
	long estimatedDuration = syncSession.getEstimatedDuration();
	Graphics2D g2d = (Graphics2D)graphics;

	// Nothing is drawn for a zero or negative estimate, which also keeps getPhaseWidth from
	// dividing by zero.
	if (estimatedDuration <= 0) return;
	Watch watch = syncSession.getWatch();
	if (watch == null) return;
	
	
	//If the watch has set the display pattern, use it,  
	//otherwise use the plain sync color of each phase
	Paint savePaint = g2d.getPaint();
	int displayPattern = watch.getDisplayPattern();
	
	// Phases are visited from 0 through getNextPhase until it returns -1; phases[] is indexed by
	// phase number.
	for(int phase = 0; phase != -1; 
	    phase = syncSession.getNextPhase(phase)) {
	    // A display pattern of 0 means each phase is filled with the chart's plain colour for that
	    // phase.
	    if (displayPattern == 0)
	    	graphics.setColor(chart.getSyncColor(phase).getColor());
	    else
	    	g2d.setPaint(chart.getPaint(displayPattern, phase));
		
	    // A phase too short to reach one pixel gets width 0; it is not drawn and does not advance
	    // x.
	    int pw = getPhaseWidth(phases[phase], panelw, estimatedDuration);
	    if (pw != 0) 
		{
		    // Segments start at x=1, y=1, leaving a one-pixel margin for the outline; panelw and
		    // panelh were reduced by 2 for this.
		    graphics.fillRect(x, 1, pw, panelh);
		    x += pw;
		}
	}
	//go back to the original paint;
	g2d.setPaint(savePaint);
	
	//paint the boundary
	if (_isSelected)
	{	//for accessibility, bold the border
		graphics.setColor(chart.getSyncOutlineSelectedColor().getColor());
		g2d.setStroke(new BasicStroke(2f));
		// The selected outline uses a 2-pixel stroke from (1,1). Its width x-1 ends where the last
		// segment ends, not at the panel edge.
		graphics.drawRect(1, 1, x - 1, bound.height - 2);	    
	}
	else
	{
		graphics.setColor(chart.getSyncOutlineColor().getColor());
		// The unselected outline is a thin rectangle from (0,0) to the end of the painted
		// segments.
		graphics.drawRect(0, 0, x, bound.height - 1);
	}
    }

    private int getPhaseWidth(long phase_time, int width, 
			     long totalTime)
    {
	// The multiplication is done in long before dividing, and the result is truncated. For
	// example, 250 of 1000 over a 100-pixel width gives 25, while 333 gives 33, so the segments
	// can fall short of the full width.
	return (int)(phase_time * width / totalTime);
    }


	/**
	 * gettingFocus() 
	 * 		Marks this Sync View as selected or not and repaints it,
	 * 		so a selected view is drawn with a bold border.
	 */
	void gettingFocus(boolean selected)
	{
		_isSelected = selected;
		this.repaint();
	}

	
	
	/**
	 * This class implements accessibility support
	 */
	protected class AccessibleSyncPanel extends AccessibleJComponent 
	{	
		SyncPanel _panel = null;
		AccessibleSyncPanel(SyncPanel panel)
		{
			super();
			this._panel = panel;
		}

		/**
		 * Get the accessible name of this object.
		 * @return the tool tip text of the panel
		 */
		public String getAccessibleName() 
		{	
			// The accessible name is the same text as the tooltip.
			return 	_panel.getToolTipText();
		}
	}


	private AccessibleContext _accessibleContext = null;


	public AccessibleContext getAccessibleContext() 
	{
	// The context is created on first request and then reused.
	if (_accessibleContext == null) 
	{
	    _accessibleContext = new AccessibleSyncPanel(this);
	}
	return _accessibleContext;
	}


	public String getToolTipText() 
	{ 
		SyncSession syncSession=this.syncSession;
		int count = 0;
		StringBuffer tip = new StringBuffer();
		WatchManager manager = WatchManager.instance;
		// Names of the watches that pass this session are joined with ", " in list order; the
		// result is empty when none match.
		List v = manager.getCurrentWatches();
		for(int i = 0 ; i < v.size(); i ++){
				Watch watch = (Watch)(v.get(i));
				if(watch.passes(syncSession)){
						if(count > 0){
								tip.append(", ");
						}
						tip.append(watch.getName());
						count++;
				}
		}
		return tip.toString();
	}


    //////////////////////////////////////////
    // SyncSessionListener implementation

    public void syncStateChanged(SyncSession syncSession) {
        // The parent is cast to WorkerView; while the panel is detached, getParent returns null
        // and the update is skipped.
        WorkerView v=(WorkerView)getParent();
        if(v!=null) {
            v.markForLayout(this);
        }
    }
    
    public void completeSessionChanged(SyncSession syncSession) {
        // Watch results are refreshed before relayout so the view reflects the session's new data.
        WatchManager.instance.updateSyncSession(syncSession);
        estimatedDurationChanged(syncSession);
    }

    public void phaseDurationChanged(SyncSession syncSession) {
        WatchManager.instance.updateSyncSession(syncSession);
        estimatedDurationChanged(syncSession);
    }

    public void estimatedDurationChanged(SyncSession syncSession) {
        WorkerView v=(WorkerView)getParent();
        if(v!=null) {
            v.markForLayout(this);
            v.revalidate();
        }
    }

    public void clientChanged(SyncSession syncSession) {
        WorkerView v=(WorkerView)getParent();
        if(v!=null) {
            // A client change can move the session to a different row, so the row is reassigned
            // before layout.
            WorkerViewLayout layout=
                    (WorkerViewLayout)v.getLayout();
            layout.updateRowNumber(
                v.getRowAssigner(),
                this);
            v.markForLayout(this);
            v.revalidate();
        }
    }

    public void syncRemoved(SyncSession syncSession) {
        WorkerView v=(WorkerView)getParent();
        // The listener is removed even when the panel has no parent, so the session stops
        // notifying it either way.
        syncSession.removeSyncSessionListener(this);
        if(v!=null) {
            v.remove(this);
            v.repaint();
        }
    }

}
