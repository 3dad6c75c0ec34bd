// Stand-in for media3 MediaCodecAdapter (compile support only).
package app.codec;

public interface CodecAdapter {
}
