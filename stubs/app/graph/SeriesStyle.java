// Stand-in for GraphView's LineGraphSeries.Styles (compile and run support only): the fill under the line, under both names the app uses.
package app.graph;

public class SeriesStyle {
    /** Fill the area under the line (set by MainActivityInitTask). */
    public boolean fillEnabled;
    public int fillColor;
    /** Same meaning as fillEnabled / fillColor (set by MainActivity.resetGraphs). */
    public boolean drawBackground;
    public int backgroundColor;

    public boolean fills() {
        return fillEnabled || drawBackground;
    }

    /** The colour most recently switched on: backgroundColor when drawBackground is set, else fillColor. */
    public int fillingColor() {
        return drawBackground ? backgroundColor : fillColor;
    }
}
