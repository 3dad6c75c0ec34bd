// Stand-in for media3 Player.PositionInfo (compile support only).
package o1;

public class e0_2 {
}
