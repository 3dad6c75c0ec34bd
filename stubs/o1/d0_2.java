// Stand-in for media3 Player.Listener (compile support only): just the member this app calls.
package o1;

public interface d0_2 {
    /** onPositionDiscontinuity(oldPosition, newPosition, reason) */
    default void i(e0_2 oldPosition, e0_2 newPosition, int reason) {
    }
}
