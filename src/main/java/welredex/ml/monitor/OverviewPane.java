/*
 * Draws a scaled-down map of all sync sessions with an XOR-drawn outline marking the part of a
 * scrolled chart that is in view, and lets the user click or drag on the map to move that chart.
 * Scroll-bar adjustment events from the chart's pane come in through adjustmentValueChanged, which
 * turns scroll values into the outline rectangle. Mouse events work the other way: they set
 * scroll-bar values directly, or call moveTo on the chart and graph panes with fractional
 * coordinates. Row layout comes from a RowAssigner and is recomputed by updateHeights before each
 * paint or conversion. The shared _lastDrawnRect must match the outline on screen, because each
 * redraw erases it by drawing it again in XOR mode.
 */
package welredex.ml.monitor;

import com.sybase.util.Dbg;
import com.sybase.util.Platform;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollBar;

class OverviewPane extends JComponent
        implements AdjustmentListener, MouseListener, MouseMotionListener, OverviewDisplay, RowAssignerListener
{
    private MLStatus _status = null;
    private JScrollBar _hScrollbar;
    private JScrollBar _vScrollbar;
    private MoveToScrollPane _chartPane;
    private MoveToScrollPane _graphPane;
    private Point _selectOrigin;
    private Point _selectPoint;
    private OverviewDisplayUI _ui;
    /**
     * True from the first drag event until the gesture ends; while set, scroll updates go to
     * _oldOverviewRect so the rectangle being dragged is left alone.
     */
    private boolean _dragging;
    private RowAssigner _rowAssigner;
    /**
     * Set only on macOS when the apple.awt.showGrowBox property is true; getBounds then narrows
     * the width used for drawing and scaling.
     */
    private boolean _growBox;
    private static final int GROW_BOX_PADDING = 15;

    /**
     * Outline rectangle in component pixels: x and width follow the horizontal scroll bar, y and
     * height follow the vertical one, offset by Y_GAP.
     */
    private Rectangle _overviewRect = null;
    /**
     * Copy taken in mousePressed; it receives scroll updates while a drag is in progress.
     */
    private Rectangle _oldOverviewRect;
    /**
     * Position of the outline now drawn on screen, drawn again in XOR mode to erase it before a
     * new outline is drawn.
     */
    private Rectangle _lastDrawnRect = new Rectangle();

    /**
     * Raised by setNewLocation while it sets scroll values, so the adjustment events it triggers
     * skip their own outline redraw.
     */
    private boolean _isAdjusting = false;
    /**
     * Last value seen from either scroll bar, -1 until the first event; used to skip redraws when
     * the value has not moved.
     */
    private int _lastScrollPosition = -1;

    /**
     * Blank pixels kept above and below the drawn rows.
     */
    private static final int Y_GAP = 3;
    private int _viewHeight;
    private int _rowHeight;
    private int _barHeight;
    private int _topSpace;

    OverviewPane()
    {
        addMouseListener(this);
        addMouseMotionListener(this);
        setFocusable(false);

        _selectOrigin = null;
        _dragging = false;

        // Component.getBounds returns a new Rectangle on each call, so these two fields are
        // separate objects; their contents are replaced once scroll values arrive.
        _overviewRect = getBounds();
        _oldOverviewRect = getBounds();

        _ui = MLMonitor.settings.getOverviewDisplayUI();
        _growBox =  Platform.isMacOS() && System.getProperty("apple.awt.showGrowBox", "false").equalsIgnoreCase("true");
    }

    public Rectangle getBounds()
    {
        Rectangle rect = super.getBounds();
        // Example: a 400-pixel-wide pane with a 15-pixel vertical scroll bar reports width 385;
        // until a scroll bar is known, the fixed 15-pixel padding is used instead.
        if (_growBox)
        {
            if (_vScrollbar != null)
                rect.setBounds(rect.x, rect.y, rect.width - _vScrollbar.getWidth(), rect.height);
            else
                rect.setBounds(rect.x, rect.y, rect.width - GROW_BOX_PADDING, rect.height);
        }
        return rect;
    }

    /**
     * Registers for both scroll bars of the chart pane only; the graph pane is driven solely by
     * moveTo after a drag. A missing scroll bar leaves that axis untracked.
     */
    public void startListeningToScrolls(MoveToScrollPane scrollPane, MoveToScrollPane graph)
    {
        JScrollBar hScroll = scrollPane.getHorizontalScrollBar();
        JScrollBar vScroll = scrollPane.getVerticalScrollBar();
        
        if (hScroll != null) {
            hScroll .addAdjustmentListener(this);
            _hScrollbar = hScroll;
        }
        if (vScroll != null)  {            
            vScroll.addAdjustmentListener(this);
            _vScrollbar = vScroll;
        }
        _chartPane = scrollPane;
        _graphPane = graph;
    }


    /**
     * Detaches from the given pane's scroll bars and forgets the graph pane; _chartPane keeps its
     * reference.
     */
    public void stopListeningToScrolls(MoveToScrollPane scrollPane)
    {
        JScrollBar hScroll = scrollPane.getHorizontalScrollBar();
        if (hScroll != null)
        {
            hScroll.removeAdjustmentListener(this);
            _hScrollbar = null;
        } 
        JScrollBar vScroll = scrollPane.getVerticalScrollBar();
        if (vScroll != null)
        {
            vScroll.removeAdjustmentListener(this);
            _vScrollbar = null;
        }
        _graphPane = null;
    }


    /**
     * Seeds the outline from the current scroll-bar state so it is placed correctly before any
     * scroll event arrives.
     */
    public void setData(MLStatus status)
    {
        _status = status;

        // set the initial values
        // of the overview rectangle

        JScrollBar vScroll = _vScrollbar;
        JScrollBar hScroll = _hScrollbar;

        if (vScroll != null)
            setOverviewVertical(vScroll.getVisibleAmount(), 
                vScroll.getValue(), vScroll.getMaximum());

        if (hScroll != null)
            setOverviewHorizontal(hScroll.getVisibleAmount(), 
                hScroll.getValue(), hScroll.getMaximum());

        repaint();
    }


    /**
     * Scroll listeners are removed separately through stopListeningToScrolls. Afterwards
     * paintComponent draws only the background, and drawCurrentPosition returns early on the null
     * rectangle.
     */
    public void fini(WindowListener listener)
    {
        removeMouseListener(this);
        removeMouseMotionListener(this);
        _status = null;

        _selectOrigin = null;
        _selectPoint = null;
        _overviewRect = null;
    }


    public boolean isEmbedded()
        { return true; }

    public Component getComponent()
        { return this; }

    public void display()
    {
        return;
    }

    public void refreshDisplay()
    {
        repaint();
    }


    /**
     * The assigner must be non-null, since it is registered as a listener at once. Setting the
     * first assigner does not repaint; replacing one detaches this pane from the old assigner and
     * then repaints.
     */
    public void setRowAssigner(RowAssigner assigner)
    {
        RowAssigner oldAssigner = _rowAssigner;

        _rowAssigner = assigner;
        assigner.addListener(this);

        // Only repaint if a previous assigner was replaced

        if (oldAssigner != null)
        {
            oldAssigner.removeListener(this);
            repaint();
        }
    }

    public void rowCountChanged(int newRowCount)
    {
        repaint();
    }


    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);    // paint the background
        MLStatus status = _status;

        // fill the background

        Rectangle clientRect = getBounds();
        g.setColor(_ui.getBackgroundColor().getColor());
        g.fillRect(0, 0, clientRect.width - 1, clientRect.height - 1);

        if (status == null)
        {
            // return if there is no data
            return;
        }

        List syncSessions = status.getSyncSessions();

        // Pixels per unit of session time. Example: 400 pixels over a duration of 2000 gives 0.2,
        // so a session starting 500 after baseTime lands at x 100.
        double xRatio = (double) clientRect.width / status.getDuration();      // this store the X scaling factor

        long baseTime = status.getStartTime();  // this is the time value of the left edge of the window

        // A row assigner must have been set before the first paint with data.
        int rowCount = _rowAssigner.getRowCount();

        // Recomputed here because the component may have been resized since the last paint.
        updateHeights();

        final int rowHeight = _rowHeight;
        final int barHeight = _barHeight;
        final int topSpace = _topSpace;
        final int viewHeight = _viewHeight;

        List watches = WatchManager.instance.getCurrentWatches();
        int count = watches.size();

        // A non-generic subclass lets the code create the typed array below, which Java does not
        // allow for ArrayList<SyncSession>[] directly.
        class ArrayListOfSyncSession extends ArrayList<SyncSession>
        {
        }

        // group the sessions by the watch they belong to
        final ArrayListOfSyncSession[] watchArray = new ArrayListOfSyncSession[count];
        for (int ii = 0; ii < count; ++ii)
            watchArray[ii] = new ArrayListOfSyncSession();

        for (int ii = 0; ii < syncSessions.size(); ++ii)
        {
            SyncSession session = (SyncSession) syncSessions.get(ii);
            Watch watch = session.getWatch();
            if (watch == null)
                continue;
            // The watch number indexes the current watch list, so each session lands in the bucket
            // of its own watch.
            final int watchNumber = session.getWatchNumber();
            watchArray[watchNumber].add(session);
        }

        // Buckets are painted from the last watch to the first, so where bars overlap, the earlier
        // watch's colour ends up on top.
        for (int ii = count - 1; ii >= 0; --ii) 
         {
            int len = watchArray[ii].size();
            Watch watch = (Watch) watches.get(ii);
            g.setColor(watch.getOverviewColor().getColor());

            for (int jj = 0; jj < len; ++jj)
            {
                SyncSession session = watchArray[ii].get(jj);

                final int leftCoord = (int) Math.floor((session.getStartTime() - baseTime) * xRatio);
                final int topCoord;
                // When there are too many rows to give each one a pixel, rowHeight is 0 and rows
                // are spread proportionally over viewHeight instead. Example: 200 rows in 100
                // pixels put row 50 at topSpace plus 25.
                if (rowHeight > 0)
                    topCoord = topSpace + (_rowAssigner.getRowAssignment(session) * rowHeight);
                else
                    topCoord = topSpace + (_rowAssigner.getRowAssignment(session) * viewHeight / rowCount);
                final int bottomCoord = barHeight;
                // Each bar is at least one pixel wide. Example: an estimated duration of 3 at
                // ratio 0.2 gives ceil(0.6) = 1 pixel.
                final int rightCoord = leftCoord + Math.max(1, (int) Math.ceil(xRatio * session.getEstimatedDuration()));

                g.fillRect(leftCoord, topCoord, rightCoord - leftCoord, bottomCoord);
            }
        }

        // draw the current position last, which puts it on top
        drawCurrentPosition(g, _overviewRect, false);
    }


    /**
     * Turns one scroll-bar change into the outline rectangle and redraws only the outline through
     * getGraphics, without repainting the whole map.
     */
    public void adjustmentValueChanged(AdjustmentEvent e)
    {
        if (_status == null)            // do nothing if there is no data
            return;

        int maximum = e.getAdjustable().getMaximum();
        int visible = e.getAdjustable().getVisibleAmount();
        int value = e.getValue();
        Rectangle rect = _overviewRect;
        Graphics g = getGraphics();

        if (e.getSource() == _hScrollbar)   // this is the horizontal scroller
        {
            setOverviewHorizontal(visible, value, maximum);
            if (rect.y < 0)                 // nothing visible yet, so return
                return;
        } 
        else
        {                          // this is the vertical scroller 
            setOverviewVertical(visible, value, maximum);
            if (rect.x < 0)                 // nothing visible yet
                return;
        }

        // During a drag the mouse handlers own the outline, and setNewLocation draws once after
        // all its values are set. Otherwise the outline is redrawn only if the scroll value
        // changed or the width differs from the last drawn one, which catches a resized view at
        // the same value.
        if (!_dragging && !_isAdjusting)
        {
            if (_lastScrollPosition != e.getValue()
                || _lastDrawnRect.width != _overviewRect.width)
            {
                drawCurrentPosition(g, rect, true);
            }
        }
        // Recorded even when the redraw was skipped, so the next event compares against this
        // value.
        _lastScrollPosition = e.getValue();
    }

    public void mouseClicked(MouseEvent e)
    {
        requestFocusInWindow();
    }

    /**
     * Starts a click or drag: the press point becomes the fixed corner for mouseDragged and
     * mouseReleased, and the outline is copied into _oldOverviewRect before any drag can change
     * _overviewRect.
     */
    public void mousePressed(MouseEvent e)
    {
        _selectOrigin = new Point(e.getX(), e.getY());

        _oldOverviewRect.setBounds(_overviewRect);

        _selectPoint = null;
        requestFocusInWindow();

    }


    /**
     * Finishes the gesture begun in mousePressed, which must have set _selectOrigin. A release
     * without a drag, or a drag under 2 pixels in both directions, centres the view on the press
     * point; a longer drag moves the chart and graph panes to the dragged rectangle.
     */
    public void mouseReleased(MouseEvent e)
    {
        Graphics g = getGraphics();
        Rectangle clientRect = getBounds();
        final int x1 = _selectOrigin.x;
        final int y1 = _selectOrigin.y;
        final int x2 = e.getX();
        final int y2 = e.getY();

        if (!_dragging)
        {
            setNewLocation(x1, y1);
        }
        else
        {
            if (Math.abs(x2 - x1) < 2 && Math.abs(y2 - y1) < 2)
            {
                // the mouse was pressed and released
                // without moving, so do the same as a click

                _dragging = false;
                setNewLocation(x1, y1);
            }
            else
            {
                calcOverviewRect(x1, y1, x2, y2);

                // moveTo takes fractions of the whole chart. Example: an outline at x 100 with
                // width 40 in a 400-pixel pane gives a left edge of 0.25 and a width of 0.1;
                // vertical values subtract Y_GAP and divide by the row area height.
                _chartPane.moveTo((float)(_overviewRect.x) / (float) clientRect.width,  
                     (float) (_overviewRect.y - Y_GAP) / (float) _viewHeight,
                     (float) _overviewRect.width / (float) clientRect.width,
                     (float) _overviewRect.height / (float) _viewHeight);

                if (_graphPane != null)
                {
                    _graphPane.moveTo((float)(_overviewRect.x) / (float) clientRect.width,  
                     (float) (_overviewRect.y - Y_GAP) / (float) _viewHeight,
                     (float) _overviewRect.width / (float) clientRect.width,
                     (float) _overviewRect.height / (float) _viewHeight);
                }

                // Walks up to the enclosing JFrame, which is expected to be a MainWindow; any
                // other JFrame would make the cast throw.
                Component parent = getParent();
                while (!(parent instanceof JFrame) && parent != null)
                {
                    parent = parent.getParent();
                }

                if (parent instanceof JFrame)
                {
                    MainWindow wndParent = (MainWindow) parent;
                    wndParent.enableZoomItems(false);
                }

                // Draws only if the final rectangle differs from the last one drawn during the
                // drag.
                drawCurrentPosition(g, _overviewRect, true);

                // Cleared after moveTo, so any scroll events raised while moving update
                // _oldOverviewRect and skip drawing.
                _dragging = false;
            }
        }
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    /**
     * Builds the outline from two corners. Width comes from the drag, clamped to the pane, while
     * height keeps the current outline height and only its top moves, clamped to the row area.
     * Example: with a row area of 100, height 20 and top 95, bottom would be 115, so it becomes
     * 103 and top becomes 83.
     */
    private void calcOverviewRect(final int x1, final int y1, final int x2, final int y2)
    {
        int left, right;
        int top, bottom;
        left = (x1 < x2) ? x1 : x2;
        right = (x1 < x2) ? x2 : x1;
        top = (y1 < y2) ? y1 : y2;
        bottom = (y1 < y2) ? y2 : y1; 

        final int drawingHeight = getDrawingHeight();
        Rectangle clientRect = getBounds();

        if (top < Y_GAP)
            top = Y_GAP;                // limit selection to top
        bottom = top + _overviewRect.height;
        if (bottom > (drawingHeight + Y_GAP))
        {
            bottom = drawingHeight + Y_GAP;
            top = bottom - _overviewRect.height;
        }
        if (left < 0) {
            
            Dbg.println("OverviewPane.calcOverviewRect left was " + left);
            left = 0;
        }
            
        if (right > clientRect.width)
            right = clientRect.width;   // limit selection to right

        // Width and height are at least 1 even when both corners fall on the same column.
        _overviewRect.setBounds(left, top, 
            Math.max(1, right - left), Math.max(1, bottom - top));
    }

    /**
     * Each drag event recomputes the outline from the press point and XOR-redraws it, erasing the
     * previous one.
     */
    public void mouseDragged(MouseEvent e)
    {
        if (_status == null)            // do nothing if there is no data
            return;

        Graphics g = getGraphics();

        final int x2 = e.getX();
        final int y2 = e.getY();

        _dragging = true;

        calcOverviewRect(_selectOrigin.x, _selectOrigin.y, x2, y2);
        drawCurrentPosition(g, _overviewRect, true);
    }

    public void mouseMoved(MouseEvent e)
    {
    }

    /**
     * Drawing the same rectangle twice in XOR mode restores the pixels, which is how erase removes
     * _lastDrawnRect before the new one is drawn. With erase false nothing is removed, as after
     * paintComponent has just cleared the area.
     */
    private void drawCurrentPosition(Graphics g, Rectangle rect, boolean erase)
    {
        if (rect == null || rect.width < 0 || rect.height < 0)
            return;

        // only bother drawing the change if a new position was set
        if (erase && _lastDrawnRect.equals(rect))
            return;

        int x = rect.x;
        int y = rect.y;
        int width = rect.width;
        int height = rect.height;

        g.setColor(_ui.getOutlineColor().getColor());
        g.setXORMode(_ui.getBackgroundColor().getColor());

        if (erase)
            g.drawRect(_lastDrawnRect.x, _lastDrawnRect.y, _lastDrawnRect.width, _lastDrawnRect.height);

        _lastDrawnRect.setBounds(x, y, width, height);
        g.drawRect(x, y, width, height);
    }

    /**
     * Centres the visible area on the clicked point by scaling the pixel into scroll units and
     * subtracting half the visible amount. Example: x 200 in a 400-pixel pane with range 0 to 1000
     * and visible 100 gives 500 - 50 = 450; results are clamped into the scroll-bar range.
     */
    private void setNewLocation(final int x, final int y)
    {
        JScrollBar hScroller = _hScrollbar;
        JScrollBar vScroller = _vScrollbar;
        Rectangle clientRect = getBounds();
        // The adjustment events that setValue fires still update the rectangle but skip drawing; a
        // single redraw follows at the end.
        _isAdjusting = true;

        if (hScroller != null)
        {
            int max = hScroller.getMaximum();
            int min = hScroller.getMinimum();

            double tmpValue = (double) x * (max - min) / clientRect.width
                  - hScroller.getVisibleAmount() / 2;
            assert (tmpValue <= Integer.MAX_VALUE);
            int value = (int) tmpValue;
            if (value < min)
                value = min;
            else if (value > max)
                value = max;

            hScroller.setValue(value);
        }

        if (vScroller != null)
        {
            int max = vScroller.getMaximum();
            int min = vScroller.getMinimum();

            // The vertical case divides by the row area height rather than the pane height,
            // matching how setOverviewVertical maps values back.
            double tmpValue = (double) y * (max - min) / getDrawingHeight()
                  - vScroller.getVisibleAmount() / 2;
            assert (tmpValue <= Integer.MAX_VALUE);
            int value = (int) tmpValue;
            if (value < min)
                value = min;
            else if (value > max)
                value = max;

            vScroller.setValue(value);
        }

        _isAdjusting = false;

        //  Redraw the position outline

        drawCurrentPosition(getGraphics(), _overviewRect, true);
    }


    /**
     * Splits the pane height, minus Y_GAP at top and bottom, evenly among the rows. Each bar gets
     * rowHeight * 100 / (100 + gap), rounded to nearest and at least 1, and is centred in its row.
     * Example: height 106, 4 rows and a gap of 20 give rowHeight 25, barHeight 21, topSpace 5 and
     * viewHeight 100.
     */
    void updateHeights()
    {
        int gapVal = _ui.getOverviewBarGap();
        int componentHeight = getBounds().height - 2 * Y_GAP; 
        int rows = _rowAssigner.getRowCount();

        int rowHeight = 1;
        int barHeight = 0;
        int topSpace = Y_GAP;
        int viewHeight = componentHeight;

        // Without data, rows or height, the defaults give rowHeight 1 and barHeight 0, and the row
        // area is the whole inner height.
        if (_status != null && rows != 0 && componentHeight != 0)
        {
            rowHeight = componentHeight / rows;
            int divisor = 100 + gapVal;
            barHeight = Math.max(1, (2 * 100 * rowHeight + divisor) / (2 * divisor));
            topSpace = Y_GAP + ((rowHeight - barHeight + 1) / 2);

            // viewHeight covers only whole rows, leaving leftover pixels below the last row; with
            // rowHeight 0 it stays the full inner height.
            if (rowHeight > 0)
                viewHeight = rows * rowHeight;
        }

        _viewHeight = viewHeight;
        _rowHeight = rowHeight;
        _barHeight = barHeight;
        _topSpace = topSpace;
    }

    /**
     * Recomputes first, so callers get a row area that matches the current size.
     */
    private int getDrawingHeight()
    {
        updateHeights();
        return _viewHeight;
    }


    /**
     * Maps vertical scroll state onto the row area. Example: row area 100, visible 30, value 45
     * and maximum 150 give height ceil(3000 / 150) = 20 and y 3 + 30 = 33. With no data or rows,
     * the outline spans the whole area.
     */
    private void setOverviewVertical(int visibleAmount, int value, int maximum)
    {
        int viewHeight = getDrawingHeight();
        Rectangle rect;

        if (!_dragging)
            rect = _overviewRect;
        else
            rect = _oldOverviewRect;

        if (_status == null || _rowAssigner == null || _rowAssigner.getRowCount() == 0)
        {
            rect.height = viewHeight;
            rect.y = Y_GAP;
            return;
        }

        rect.height = (int) Math.ceil((double) (viewHeight * visibleAmount) / maximum);
        rect.y = Y_GAP + (viewHeight * value / maximum);
    }


    /**
     * Maps horizontal scroll state onto the pane width. Example: width 400, visible 100, value 250
     * and maximum 1000 give width 40 and x 100; width is rounded up and x down.
     */
    private void setOverviewHorizontal(int visibleAmount, int value, int maximum)
    {
        final int clientWidth = getBounds().width;
        Rectangle rect;

        if (!_dragging)
            rect = _overviewRect;
        else
            rect = _oldOverviewRect;

        double tmpValue = (double) clientWidth * visibleAmount / maximum;
        assert (tmpValue <= Integer.MAX_VALUE);
        rect.width = (int) (Math.ceil(tmpValue));
        tmpValue = (double) clientWidth * value / maximum;
        assert (tmpValue <= Integer.MAX_VALUE);
        rect.x = (int) (tmpValue);
    }    // done setOverViewHorizontal
   
}
