// Stand-in for a library output type (ExoPlayer TrackOutput-like) returned by q2.ScrollListener.item (compile support only).
package q2;

public interface ScrollItem {
}
