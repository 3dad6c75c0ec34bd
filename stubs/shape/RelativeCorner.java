// Stand-in for Material RelativeCornerSize (compile-only): type only.
package shape;

public class RelativeCorner implements Corner {
}
