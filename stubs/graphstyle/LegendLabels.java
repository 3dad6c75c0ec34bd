// Stand-in for GraphView's LegendRenderer (compile and run support only): the legend is not drawn.
package graphstyle;

public class LegendLabels {
    public final Styles styles = new Styles();

    public static class Styles {
    }
}
