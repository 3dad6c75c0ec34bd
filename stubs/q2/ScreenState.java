// Stand-in for a library state type (ExoPlayer SeekMap-like) passed to q2.ScrollListener.setState (compile support only).
package q2;

public interface ScreenState {
}
