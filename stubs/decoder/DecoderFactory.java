// Stand-in for media3 ImageDecoder.Factory (compile-only): no members (the app's supportsFormat is not an override).
package decoder;

public interface DecoderFactory {
}
