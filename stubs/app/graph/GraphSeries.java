// Stand-in for GraphView's LineGraphSeries<DataPoint> (compile and run support only): the same series as graphdata.GraphSeries, under the name MainActivityInitTask uses.
package app.graph;

public class GraphSeries extends graphdata.GraphSeries {
}
