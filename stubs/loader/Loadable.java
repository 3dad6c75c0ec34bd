// Stand-in for media3 Loader.Loadable (compile-only): type only.
package loader;

public interface Loadable {
}
