// Stand-in for GraphView's Viewport (compile and run support only): the bounds and background the app sets.
package graphstyle;

public class GraphViewport {
    public boolean xBoundsManual;
    public int xBoundsStatus;
    public boolean yBoundsManual;
    public int yBoundsStatus;
    public int backgroundColor;
    public final Bounds currentViewport = new Bounds();

    /** RectD: the visible range, x from left to right, y from bottom to top. */
    public static class Bounds {
        public double left;
        public double right;
        public double top;
        public double bottom;
    }
}
