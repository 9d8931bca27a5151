/*
 * Paints the vertical value scale beside a graph, with labels running from 100 at the top down to
 * 0 at the bottom, right-aligned against a darker border line. computeSizes sets the width, and
 * paintComponent places one label per section boundary using the section height and excess from
 * the shared graph info. The width follows the chart ruler's preferred width when one is given, so
 * the two side rulers line up. A click on the ruler clears the graph pane's selected sample and
 * returns focus to that pane.
 */
package welredex.ml.monitor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class VGraphRuler extends GraphRuler implements MouseListener
{
    private static final int MAGIC_CLIP_Y = 50;
    private static final int CX_SPACER = 4;
    
    private static final int MAX_VALUE = 100;
    private static final int MIN_VALUE = 0;
    
    private static final float FONT_SCALE = .85f;
    
    private GraphPane.GraphInfo _graphInfo;
    private GraphPane _pane;
    private VChartRuler _vChartRuler;         //synch chart ruler

    VGraphRuler(GraphPane.GraphInfo info,GraphPane pane, VChartRuler cpane)
    {
        super(info);

        _graphInfo = info;
        _pane = pane;

        addMouseListener(this);
        
        Font font = getFont();
        // The font is replaced before info.updateRulerInfo runs, so anything that call reads from
        // this ruler already sees the scaled font.
        Font smaller = font.deriveFont(font.getSize() * FONT_SCALE);
        setFont(smaller);
        
        _vChartRuler = cpane;
        
        info.updateRulerInfo(this);
    }

    protected void computeSizes()
    {
        FontMetrics fm = getFontMetrics(getFont());
        // With no chart ruler, the width fits the widest label "100" plus a spacer on each side;
        // otherwise the chart ruler's preferred width wins.
        int w = fm.stringWidth(String.valueOf(MAX_VALUE)) + CX_SPACER * 2;
        _width = w;
        
        //sync with VChartRuler if we can
        if(_vChartRuler != null)
            _width = _vChartRuler.getPreferredSize().width;
    }

    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        
        Rectangle clipBounds = g.getClipBounds();
        Color darker = getBackground().darker();
        Dimension size = getSize();
        
        FontMetrics fm = getFontMetrics(getFont());
        int asc = fm.getAscent();

        // Half the ascent moves a baseline down so the label's middle sits near its boundary line.
        int centerAdjust = asc / 2;
        
        if (clipBounds.height == 0 || clipBounds.width == 0)
            return;

        /* Clear out. */
        g.setColor(getBackground());
        g.fillRect(0,0,_width,_height);

        /* Draw right border. */
        g.setColor(darker);
        g.drawLine(_width - 1, 0, _width - 1, size.height);
        
        // Without a view, only the background and border are painted.
        if(_view == null)
            return;
        
        g.setColor(_foregroundColor);
        
        int numSections = _graphInfo.getNumSections();
        
        if(numSections > 0)
        {
            int sectionHeight = _graphInfo.getSectionHeight();
            int excess = _graphInfo.getExcess();
            // Integer division, so the labels can skip some values: 4 sections give 75, 50, 25,
            // but 3 sections give 66 and 33.
            int stepUnit = MAX_VALUE / numSections;
            
            int mv_pixels = fm.stringWidth(String.valueOf(MAX_VALUE));
            
            // When the excess above the first section is too small to center "100", its baseline
            // drops to the ascent so the top of the text is not cut off.
            if(excess > centerAdjust)
                g.drawString(String.valueOf(MAX_VALUE),_width - mv_pixels - CX_SPACER,centerAdjust + excess);
            else
                g.drawString(String.valueOf(MAX_VALUE),_width - mv_pixels - CX_SPACER,asc);
            
            for(int col=1; col < numSections; col++)
            {
                String label = String.valueOf(stepUnit * (numSections - col));
                int pixels = fm.stringWidth(label);
                
                // Each section takes sectionHeight plus one pixel: with sectionHeight 20, excess 5
                // and ascent 10, label 1 has its baseline at 21 + 5 + 5 = 31.
                int y = col * (sectionHeight + 1) + centerAdjust + excess;
                
                int x;
                x = _width - pixels - CX_SPACER;

                g.drawString(String.valueOf(label),x,y);
            }
            
            int ms_pixels = fm.stringWidth(String.valueOf(MIN_VALUE));
            // The "0" label has no centering shift, so its baseline sits on the bottom boundary.
            g.drawString(String.valueOf(MIN_VALUE),_width - ms_pixels - CX_SPACER,numSections * (sectionHeight + 1) + excess);
        }
    }
    
    /**
     * Implemented to satisfy the <code>MouseListener</code> interface. If the
     * mouse button is clicked, notify the associated graph pane to deselect
     * the selected sample.
     */
    public void mouseClicked(MouseEvent e)
    {
        Component component = e.getComponent();
        if (component instanceof VGraphRuler)
        {
            _pane.deselectSample();
            _pane.requestFocusInWindow();
        }
    }
    
    public void mouseEntered(MouseEvent e){}
    public void mouseExited(MouseEvent e){}
    public void mousePressed(MouseEvent e){}
    public void mouseReleased(MouseEvent e){}
}
