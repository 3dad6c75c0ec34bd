// Stand-in for media3 AudioBecomingNoisyManager's receiver (compile only; ReceiverRegistry's receiver form is not started by the app).
package x1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class a_2 extends BroadcastReceiver {
    public final Object owner;
    public final Handler handler;
    public final u_2 listener;

    public a_2(Object owner, Handler handler, u_2 listener) {
        this.owner = owner;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
