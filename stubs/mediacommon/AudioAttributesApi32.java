// Stand-in for media3 AudioAttributes.Api32 (compile-only): hands on to the framework builder.
package mediacommon;

import android.media.AudioAttributes;

public class AudioAttributesApi32 {
    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
