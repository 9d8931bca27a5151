/*
 * Panel that shows one SyncPanel bar per sync session, positioned by WorkerViewLayout, and tracks
 * which bar is highlighted and selected. setWorkerData rebuilds every bar from a status, and
 * addSyncSession appends one; both ask the RowAssigner for a row, so setRowAssigner must be called
 * first. Layout is incremental: new or marked components are queued, and getLayoutComponents hands
 * the layout either that queue or, after a rebuild or invalidateAll, every child. Mouse clicks
 * highlight a bar and report it to the SelectionManager, while selectSession highlights on request
 * and scrolls the bar into view.
 */
package welredex.ml.monitor;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;

class WorkerView extends JPanel implements MouseListener, SyncSessionList {

    /**
     * The panel currently drawn as focused. It can differ from _selection, because single clicks
     * highlight a panel without setting _selection.
     */
    private SyncPanel _currentPanel;
    private SelectionManager _selectionManager;
    /**
     * Components that need bounds on the next layout. The queue is ignored, though still cleared,
     * when _layoutAll is set.
     */
    private Vector<Component> _layoutList;
    private boolean _layoutAll;
    private Component _mousePressedComp;
    private RowAssigner _rowAssigner;
    private SyncPanel _selection;
    private ChartPane _pane;

    /**
     * Visible width in pixels below which moveViewToSelection scrolls the selected bar into view.
     */
    private static final double MAX_PAN_WIDTH = 15;

    WorkerView(SelectionManager selectionManager, ChartPane.ChartInfo info,
            ChartPane pane) {
        setLayout(new WorkerViewLayout(info));
        setOpaque(true);
        addMouseListener(this);
        _selectionManager = selectionManager;
        _layoutList = new Vector<>();
        _layoutAll = false;
        _pane = pane;
    }

    /**
     * Initialize state that should be initialized when this container holds
     * valid data; an empty container does not need to be initialized.
     */
    void initialize() {
    }

    /**
     * Cleanup internal resources.
     */
    void fini() {
        // removeAll also makes the layout drop its stored constraints for every child.
        removeAll();
        _currentPanel = null;
    }

    /**
     * Recomputes rows only for components already added; panels added later get their row when
     * they are added.
     */
    void setRowAssigner(RowAssigner assigner) {
        _rowAssigner = assigner;
        ((WorkerViewLayout) getLayout()).updateRowNumbers(assigner);
    }

    void setWorkerData(MLStatus status) {
        fini();
        // A null status leaves the view empty after fini.
        if (status == null)
            return;
        // One constraints object is reused for every panel; the layout clones it on each add, so
        // each panel keeps its own row.
        WorkerViewConstraints constraints = new WorkerViewConstraints();

        List<SyncSession> sessions = status.getSyncSessions();
        for(int i = 0; i < sessions.size(); i++) {
            SyncSession syncSession = sessions.get(i);
            SyncPanel panel = new SyncPanel(syncSession);
            panel.addMouseListener(this);
            constraints.rowNumber = _rowAssigner.getRowAssignment(syncSession);
            constraints.syncSession = syncSession;
            add(panel, constraints);
        }
        
        // The old panels are gone, so any previous selection is dropped.
        _selection = null;
        // Always set up to relayout entire container hereafter.
        _layoutAll = true;
    }

    /**
     * Called from WorkerViewLayout.layoutContainer, and each call consumes the queue. After a full
     * relayout the flag resets, so the next call returns only what was queued since.
     */
    public Component[] getLayoutComponents() {
        Component[] comps = null;
        if (!_layoutAll) {
            comps = _layoutList.toArray(new Component[0]);
            _layoutList.clear();
        } else {
            comps = getComponents();
            _layoutList.clear();
            _layoutAll = false;
        }
        return comps;
    }

    public void invalidateAll() {
        _layoutAll = true;
    }

    public void addSyncSession(SyncSession syncSession) {
        WorkerViewConstraints constraints = new WorkerViewConstraints();
        SyncPanel panel = new SyncPanel(syncSession);
        panel.addMouseListener(this);

        constraints.rowNumber = _rowAssigner.getRowAssignment(syncSession);
        constraints.syncSession = syncSession;
        add(panel, constraints);
        // Queues only the new panel, so the next layout positions it without moving the others.
        _layoutList.add(panel);
    }

    /**
     * Queues an existing component so the next layout recomputes its bounds; duplicates are not
     * filtered out.
     */
    public void markForLayout(Component comp) {
        _layoutList.add(comp);
    }

    RowAssigner getRowAssigner() {
        return _rowAssigner;
    }

    /**
     * Highlights the panel whose session is the same object as the argument (identity, not
     * equals). It scrolls only when that session differs from the current selection and does not
     * notify the selection manager. Every child is cast to SyncPanel, which is the only type this
     * class adds.
     */
    @Override
    public void selectSession(SyncSession syncSession) {

        Component[] components = this.getComponents();
        int cnt = components.length;
        SyncPanel panel = null;
        for (int i = 0; i < cnt; i++) {
            panel = (SyncPanel) components[i];
            if (syncSession == panel.syncSession) {
                displayNewPanelSelection(panel);
                if ((_selection == null) || (_selection.syncSession != syncSession)) {
                    _selection = panel;
                    moveViewToSelection();
                }
            }
        }
    }

    /**
     * Clears the selection and notifies the selection manager.
     */
    public void deselectSession() {
        _selection = null;
        displayNewPanelSelection(null);
        _selectionManager.selectionChanged(SelectionManager.CHART, null);
    }

    public void moveViewToSelection() {
        if (_selection == null) {
            return;
        }
        // Scrolls only when fewer than MAX_PAN_WIDTH pixels of the bar are visible. Example: a
        // 300-pixel bar in a 200-pixel-wide view with 5 pixels showing scrolls to a rectangle 200
        // wide starting at the bar's left edge.
        Rectangle vr = _selection.getVisibleRect();
        if (vr.getWidth() < MAX_PAN_WIDTH) {
            Rectangle r;
            int w = _selection.getWidth();
            if (getWidth() < w) {
                w = getWidth();
            }
            r = new Rectangle(_selection.getX(), _selection.getY(), w,
                    _selection.getHeight());
            scrollRectToVisible(r);
        }
    }
    
    @Override
    public void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        Rectangle clipbounds = graphics.getClipBounds();
        // Paints the repainted area in the chart colour from the settings, over the default
        // background.
        graphics.setColor(MLMonitor.settings.getChartUI().getChartColor().getColor());
        graphics.fillRect(clipbounds.x, clipbounds.y,
                clipbounds.x + clipbounds.width, clipbounds.y
                        + clipbounds.height);
    }

    /**
     * A single click selects the clicked session, a double click opens its
     * property sheet; clicking the background clears the selection.
     */
    public void mouseClicked(MouseEvent e) {
        // Clicks on the view's own background arrive with this view as the component, so they take
        // the else branch. A single click on a bar highlights and reports it but leaves _selection
        // unchanged.
        Component comp = e.getComponent();
        if (comp instanceof SyncPanel) {
            SyncPanel panel = (SyncPanel) comp;
            SyncSession syncSession = panel.syncSession;

            if(e.getClickCount() == 1) {
                displayNewPanelSelection(panel);
                _selectionManager.selectionChanged(SelectionManager.CHART,
                        syncSession);
                _pane.requestFocusInWindow();
            } else if(e.getClickCount() == 2) {
                SyncPropertySheet.showPropertySheet(MainWindow
                        .getFrame(), syncSession);
            }
        } else {
            // deselect any previous selection and tell all about it
            _selection = null;
            displayNewPanelSelection(null);
            _selectionManager.selectionChanged(SelectionManager.CHART, null);
            _pane.requestFocusInWindow();
        }
    }

    public void mousePressed(MouseEvent e) {

        _mousePressedComp = e.getComponent();
    }

    public void mouseReleased(MouseEvent e) {

        // Runs the click handling on release, unless the pointer left a component after the press.
        if (_mousePressedComp != null)
            mouseClicked(e);
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {

        // Clearing the pressed component cancels the release action when the pointer is dragged
        // out.
        _mousePressedComp = null;
    }

    /**
     * Unhighlights the previous panel only when it is a different one, so clicking the same panel
     * again keeps it highlighted; passing null clears the highlight.
     */
    private void displayNewPanelSelection(SyncPanel panel) {
        SyncPanel oldPanel = _currentPanel;

        if (oldPanel != panel && oldPanel != null)
            oldPanel.gettingFocus(false);
        if (panel != null)
            panel.gettingFocus(true);
        _currentPanel = panel;
    }

    public SyncSession getSelection() {
        if (_selection == null) {
            return null;
        } else {
            return _selection.syncSession;
        }
    }
}
