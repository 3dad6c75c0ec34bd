// Stand-in for merged library listener interfaces (ExoPlayer ExtractorOutput and a scroll listener; compile support only): the members DeviceInfoReport overrides.
package q2;

public interface ScrollListener {
    void finish();

    ScrollItem item(int id, int type);

    void setState(ScreenState state);

    void onScrollLimit(int i1, int i2, int i3, boolean z);

    void onScrollProgress(int i1, int i2, int i3, int i4);
}
