// Stand-in for Material AdjustedCornerSize (compile-only): just the constructor this app uses.
package shape;

public class AdjustedCorner implements Corner {
    public AdjustedCorner(float adjustment, Corner other) {
    }
}
