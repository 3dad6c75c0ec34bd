// Stand-in for androidx.core ActivityRecreator.LifecycleCheckCallbacks (compile-only).
package recreate;

import android.app.Application;

public abstract class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object token;
}
