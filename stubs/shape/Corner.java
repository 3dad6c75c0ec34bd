// Stand-in for Material CornerSize (compile-only): type only.
package shape;

public interface Corner {
}
