// Stand-in for GraphView's GridLabelRenderer (compile and run support only): the styles the app sets.
package graphstyle;

public class GridLabels {
    public final Styles styles = new Styles();
    public int labelHeight;
    public boolean labelHeightFixed;
    public int padding = 20;

    public void reloadStyles() {
    }

    public static class Styles {
        public int gridColor = 0xff999999;
        public float textSize = 14;
        public boolean horizontalLabelsVisible = true;
        public boolean verticalLabelsVisible = true;
    }
}
