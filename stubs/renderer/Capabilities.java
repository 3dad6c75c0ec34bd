// Stand-in for media3 RendererCapabilities (compile-only): just the members this app uses.
package renderer;

public class Capabilities {
    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport) {
        return 0;
    }
}
