/*
 * Holds one immutable x/y pair of a graph series; toString prints it as "[x/y]", for example
 * "[1.0/25.0]".
 */
package graph;

/** One point of a graph series. */
public class DataPoint {
    public final double x;
    public final double y;

    public DataPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    @Override
    public String toString() {
        return "[" + x + "/" + y + "]";
    }
}
