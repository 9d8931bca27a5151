package welredex.ml.monitor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * This pane contains a rule along the side of the chart pane to indicate the
 * names of the rows in the chart.
 */
class VChartRuler extends ChartRuler implements MouseListener
{
    private static final int MAGIC_CLIP_Y = 50;

    /**
     * Number of necessary pixels between a row name and the right side of the
     * ruler pane.  For aesthetics.
     */
    private static final int CX_SPACER = 4;

    /**
     * Ascent of the ruler font, used to center the row names vertically.
     */
    private int _ascentHeight;

    /**
     * The info object associated with the chart to which this ruler is
     * attached.
     */
    private ChartPane.ChartInfo _chartInfo;

    /**
     * The chart pane this ruler belongs to.  When the ruler is clicked, the
     * pane is told to deselect any selected session.
     * 
     * @see MouseListener
     */
    private ChartPane _pane;

    /**
     * Construct this ruler out of the given two objects; <code>info</code> is
     * the chart info object associated with this object and
     * <code>pane</code> is the ChartPane object in which the chart that this
     * ruler represents is contained.
     */
    VChartRuler(ChartPane.ChartInfo info, ChartPane pane)
    {
        super(info);

        _chartInfo = info;
        _pane = pane;

        // The ruler listens to its own clicks; see mouseClicked.
        addMouseListener(this);
    }

    /**
     * Compute the height and width of the ruler component in accordance with
     * the current size and status of its associated chart.
     */
    protected void computeSizes()
    {
        WorkerView view = (WorkerView)_view;
        FontMetrics fm = getFontMetrics(getFont());
    
        // Defaults are set before the null check, so a ruler without a view or info still reports
        // a size. It is one pixel high and wide enough for "100" plus a spacer on each side.
        _height = 1;
        _width = fm.stringWidth("100") + CX_SPACER * 2; //assume worst-case
        _ascentHeight = 0;
        
        if (view == null || _chartInfo == null)
            return;

        RowAssigner rowAssigner = view.getRowAssigner();
        int rowCount = rowAssigner.getRowCount();

        /* The width of the ruler is determined by find the row name with
         * the maximum number of pixels necessary to successfully display it.
         */
        int maxPixels = 0;
        int string_length = 0;

        // Each row name is measured in the current font. With no rows maxPixels stays zero, and
        // the "100" floor below sets the width.
        for (int i=0; i<rowCount; i++)
        {
            string_length = fm.stringWidth(rowAssigner.getRowName(i));
            if (string_length > maxPixels)
                maxPixels = string_length;
        }
        
        //hacked fix, width of maximum number of digits for chart
        string_length = fm.stringWidth("100");
        if(string_length > maxPixels) maxPixels = string_length;

        // Example: a longest name of 60 pixels, with "100" narrower, gives a width of 60 + 2 * 4 =
        // 68.
        _width = maxPixels + CX_SPACER * 2;
        // Stored for paintComponent; it stays zero when this method returns early above.
        _ascentHeight = fm.getAscent();
        // Every row takes rowHeight pixels, plus a fixed 40 beyond the last row.
        _height = rowCount * _chartInfo.rowHeight + 40;

    }

    /**
     * Perform the actual painting of the pane.  The pane is painted from
     * the top; the row names are painted in the foreground color.  A right
     * border is drawn in darker background color.
     */
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        
        Rectangle clipBounds = g.getClipBounds();
        Color darker = getBackground().darker();
        Dimension size = getSize();
        
        // Nothing is drawn when the damaged area is empty.
        if (clipBounds.height == 0 || clipBounds.width == 0)
            return;

        /* Clear out. */
        g.setColor(getBackground());
        // Only the ruler area from computeSizes is cleared, while the border below runs the full
        // component height.
        g.fillRect(0,0,_width,_height);

        /* Draw right border. */
        g.setColor(darker);
        g.drawLine(_width - 1, 0, _width - 1, size.height);

        WorkerView view = (WorkerView)_view;
        // Row names need a view with a row assigner; without one only the background and border
        // are drawn.
        RowAssigner rowAssigner = view == null ? null : view.getRowAssigner();
        
        if (view == null || rowAssigner == null)
            return;

        int rowCount = rowAssigner.getRowCount();
        int rowHeight = _chartInfo.rowHeight;

        FontMetrics fm = getFontMetrics(getFont());
        
        g.setColor(_foregroundColor);

        /* Calculate y position of first string to draw.  Since the ruler
           text should appear in the middle of the row, it should be
           adjusted by the difference between the height of the bars and
           the font size. */
        int yPos = _chartInfo.rowTopSpace +
            (_chartInfo.barHeight + _ascentHeight)/2
            - 2; /* So that it doesn't overlap the line. */
	
        // Example for the first baseline: rowTopSpace 4, barHeight 16 and ascent 12 give 4 + (16 +
        // 12) / 2 - 2 = 16.
        int xPos;
        int string_length = 0;

        /* Iterate through all rows, which are specified by the RowAssigner. */
        for (int i=0; i<rowCount; i++)
        {
            // Names are right-aligned so each ends CX_SPACER pixels left of the border. A name
            // measured wider than _width gets a negative x.
            string_length = fm.stringWidth(rowAssigner.getRowName(i));

            /* Right-align the name against the border. */
            xPos = _width - string_length - CX_SPACER;
            g.drawString(rowAssigner.getRowName(i), xPos, yPos);
            // Rows are evenly spaced, so row i's baseline is the first baseline plus i *
            // rowHeight.
            yPos += rowHeight;
        }
    }
    
    /**
     * Implemented to satisfy the <code>MouseListener</code> interface. If the
     * mouse button is clicked, notify the associated chart pane to deselect
     * the selected session.
     */
    public void mouseClicked(MouseEvent e)
    {
        Component component = e.getComponent();
        // This listener is registered only on this ruler in the constructor. Clicking it clears
        // the session selection and gives focus back to the chart pane.
        if (component instanceof VChartRuler)
        {
            _pane.deselectSession();
            _pane.requestFocusInWindow();
        }
    }

    /** Empty implementation to satisfy <code>MouseListener</code>. */
    public void mouseEntered(MouseEvent e){}
    /** Empty implementation to satisfy <code>MouseListener</code>. */
    public void mouseExited(MouseEvent e){}
    /** Empty implementation to satisfy <code>MouseListener</code>. */
    public void mousePressed(MouseEvent e){}
    /** Empty implementation to satisfy <code>MouseListener</code>. */
    public void mouseReleased(MouseEvent e){}
}
