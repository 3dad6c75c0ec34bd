// Stand-in for GraphView's LineGraphSeries<DataPoint> (compile and run support only): keeps its points and redraws the graphs that show it.
package graphdata;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.graph.SeriesStyle;
import graph.DataPoint;

public class GraphSeries {
    /** Line colour; 0 draws the library's default blue. */
    public int color;
    public final SeriesStyle style = new SeriesStyle();
    public final SeriesStyle styles = style;
    final List<DataPoint> points = new ArrayList<>();
    final List<View> graphs = new ArrayList<>();

    /** appendData: adds the point at the end and redraws. */
    public void addPoint(DataPoint point) {
        points.add(point);
        for (View graph : graphs) {
            graph.postInvalidate();
        }
    }

    public List<DataPoint> getPoints() {
        return Collections.unmodifiableList(points);
    }

    public int size() {
        return points.size();
    }

    public boolean isEmpty() {
        return points.isEmpty();
    }

    /** Called by GraphView when the series is added to or removed from it. */
    public void attach(View graph, boolean attached) {
        if (attached) {
            graphs.add(graph);
        } else {
            graphs.remove(graph);
        }
    }
}
