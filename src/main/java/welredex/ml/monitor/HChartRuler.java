package welredex.ml.monitor;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * This pane contains the time rule along the top of the chart pane: tick
 * marks, the time of day right of the labelled ticks and the date where it
 * changes.
 */
class HChartRuler extends ChartRuler
{
    /** Pixels between two labels. */
    private static final int CX_SPACER = 10;
    private static final int MAJOR_TICK = 6;
    private static final int MINOR_TICK = 3;

    /** Label intervals in milliseconds, from the finest. */
    private static final long[] INTERVALS =
    {
        1, 2, 5, 10, 20, 50, 100, 200, 500,
        1000, 2000, 5000, 10000, 15000, 30000,
        60000, 120000, 300000, 600000, 900000, 1800000,
        3600000, 7200000, 10800000, 21600000, 43200000,
        86400000, 172800000, 604800000
    };

    private ChartPane.ChartInfo _chartInfo;

    HChartRuler(ChartPane.ChartInfo info, ChartPane pane)
    {
        super(info);

        _chartInfo = info;
    }

    /**
     * The ruler is as wide as the WorkerView (see WorkerViewLayout) and two
     * text lines high, above the tick marks.
     */
    protected void computeSizes()
    {
        ChartPane.ChartInfo info = _chartInfo;
        FontMetrics fm = getFontMetrics(getFont());

        _height = 2 * fm.getHeight() + MAJOR_TICK + 2;
        _width = 1;
        if (info.firstStart != Long.MAX_VALUE && info.lastEnd != 0)
            _width = Math.max(1,
                (int) Math.ceil((info.lastEnd - info.firstStart) * info.widthScale));
    }

    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);

        ChartPane.ChartInfo info = _chartInfo;
        Rectangle clip = g.getClipBounds();
        int bottom = getHeight() - 1;

        /* Clear out and draw the bottom border. */
        g.setColor(getBackground());
        g.fillRect(clip.x, clip.y, clip.width, clip.height);
        g.setColor(getBackground().darker());
        g.drawLine(clip.x, bottom, clip.x + clip.width, bottom);

        double scale = info.widthScale;
        if (_view == null || info.noStatus || scale <= 0)
            return;

        FontMetrics fm = getFontMetrics(getFont());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat msFormat = new SimpleDateFormat(
            "HH:mm:ss" + Settings.getDecimalSeparator() + "SSS");
        Date sample = new Date(info.firstStart);
        int dateWidth = fm.stringWidth(dateFormat.format(sample));
        int timeWidth = fm.stringWidth(timeFormat.format(sample));
        int msWidth = fm.stringWidth(msFormat.format(sample));

        /* The finest interval whose labels do not overlap. */
        int i = 0;
        for (; i < INTERVALS.length - 1; i++)
        {
            int labelWidth = Math.max(dateWidth, INTERVALS[i] < 1000 ? msWidth : timeWidth);
            if (INTERVALS[i] * scale >= labelWidth + CX_SPACER)
                break;
        }
        long interval = INTERVALS[i];
        if (interval < 1000)
            timeFormat = msFormat;
        long step = interval > 1 ? interval / 2 : 1; // minor ticks halfway

        long first = info.firstStart;
        int margin = dateWidth + msWidth;
        long startTime = first + (long) Math.floor((clip.x - margin) / scale);
        long endTime = first + (long) Math.ceil((clip.x + clip.width + margin) / scale);

        /* Ticks fall on round local times. */
        long offset = TimeZone.getDefault().getOffset(startTime);
        int dateY = 1 + fm.getAscent();
        int timeY = dateY + fm.getHeight();

        g.setColor(_foregroundColor);
        for (long t = Math.floorDiv(startTime + offset, step) * step - offset;
             t <= endTime; t += step)
        {
            int x = (int) Math.round((t - first) * scale);
            if (Math.floorMod(t + offset, interval) != 0)
            {
                g.drawLine(x, bottom - MINOR_TICK, x, bottom);
                continue;
            }
            g.drawLine(x, bottom - MAJOR_TICK, x, bottom);

            Date date = new Date(t);
            String label = timeFormat.format(date);
            g.drawString(label, x + 2, timeY);

            // the date at the first label of the data and where the day changes
            String day = dateFormat.format(date);
            if (t >= first && (t - interval < first
                || !day.equals(dateFormat.format(new Date(t - interval)))))
                g.drawString(day, x + 2, dateY);
        }
    }
}
