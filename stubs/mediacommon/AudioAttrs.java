// Stand-in for media3 AudioAttributes (compile-only): type only.
package mediacommon;

public class AudioAttrs {
}
