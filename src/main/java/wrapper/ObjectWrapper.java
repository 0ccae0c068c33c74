/*
 * Binder interface with no methods of its own, under the
 * "com.google.android.gms.dynamic.IObjectWrapper" descriptor; asInterface returns a same-process
 * ObjectWrapper when the binder holds one, and otherwise an ObjectWrapperProxy.
 */
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

import app.ipc.RemoteServiceStub;

public interface ObjectWrapper extends IInterface {

    abstract class ObjectWrapperStub extends RemoteServiceStub implements ObjectWrapper {
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder iBinder) {
            // A null binder yields null, not a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return (queryLocalInterface instanceof ObjectWrapper) ? (ObjectWrapper) queryLocalInterface : new ObjectWrapperProxy(iBinder);
        }
    }
}
