package welredex.ml.monitor;

import java.awt.Color;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

// Fill patterns of the watches; the pattern numbers are those of IPatternResources.
class MonitorPattern {
    // Tile size of each pattern: small, medium and large variants.
    private static final int[] SIZES = { 1, 2, 4, 8, 2, 4, 8, 2, 4, 8, 4, 8, 4, 8, 3, 5, 8 };

    private static Map<String, Paint> _paints = new HashMap<String, Paint>();

    // Returns a paint drawing the pattern in the foreground color over the background color.
    // Pattern 0 (solid) is the foreground color itself.
    static Paint getPaint(int pattern, Color fg, Color bg) {
        if (pattern <= 0 || pattern > 16) {
            return fg;
        }
        int fgRGB = (fg == null) ? 0 : fg.getRGB();
        int bgRGB = (bg == null) ? 0 : bg.getRGB();
        String key = pattern + ":" + fgRGB + ":" + bgRGB;
        Paint paint = _paints.get(key);
        if (paint == null) {
            paint = createPaint(pattern, fgRGB, bgRGB);
            _paints.put(key, paint);
        }
        return paint;
    }

    private static Paint createPaint(int pattern, int fgRGB, int bgRGB) {
        int size = SIZES[pattern];
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        int half = size / 2;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean on;
                switch (pattern) {
                    case 1: case 2: case 3:         // checkers
                        on = (x < half) == (y < half);
                        break;
                    case 4: case 5: case 6:         // horizontal stripes
                        on = y < half;
                        break;
                    case 7: case 8: case 9:         // vertical stripes
                        on = x < half;
                        break;
                    case 10: case 11:               // forward diagonal stripes
                        on = (x + y) % size < half;
                        break;
                    case 12: case 13:               // backward diagonal stripes
                        on = (x - y + size) % size < half;
                        break;
                    default:                        // cross hatch
                        on = x == 0 || y == 0;
                        break;
                }
                image.setRGB(x, y, on ? fgRGB : bgRGB);
            }
        }
        return new TexturePaint(image, new Rectangle(0, 0, size, size));
    }
}
