// Stand-in for media3 AudioAttributes.Api29 (compile-only): hands on to the framework builder.
package mediacommon;

import android.media.AudioAttributes;

public class AudioAttributesApi29 {
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
