/*
 * Thin Handler subclass forwarding each constructor to Handler; the no-argument form binds to the
 * calling thread's Looper.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {

    public MainHandler() {
    }

    public MainHandler(Looper looper) {
        super(looper);
    }

    public MainHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }

    private final Looper mainLooper = Looper.getMainLooper();
}
