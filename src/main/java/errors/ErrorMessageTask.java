package errors;

import android.content.Context;
import android.widget.Toast;

/** Shows a read error (e.g. of a /proc file) as a short toast; posted on the UI thread. */
public final class ErrorMessageTask implements Runnable {
    public final Object source;
    public final Context context;
    public final Exception error;

    public ErrorMessageTask(Object source, Context context, Exception error) {
        this.source = source;
        this.context = context;
        this.error = error;
    }

    @Override
    public void run() {
        String message = error.getMessage() != null ? error.getMessage() : error.toString();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
