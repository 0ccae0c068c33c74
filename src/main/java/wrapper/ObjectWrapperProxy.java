/*
 * Client-side wrapper that asInterface builds around a remote binder, under the same descriptor.
 */
package wrapper;

import android.os.IBinder;

import app.ipc.RemoteServiceProxy;

public final class ObjectWrapperProxy extends RemoteServiceProxy implements ObjectWrapper {
    ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
