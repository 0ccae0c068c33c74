/*
 * Server-side Binder base that registers itself under a descriptor and routes incoming calls to
 * dispatchTransaction, which subclasses override.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

public abstract class RemoteServiceStub extends Binder implements IInterface {

    protected RemoteServiceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @NonNull
    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * The default returns false, which reports the code as unhandled; overrides return true after
     * writing their reply.
     */
    protected boolean dispatchTransaction(int code, @NonNull Parcel data, Parcel reply, int flags)
            throws RemoteException {
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes above the user range are handled by Binder first.
        if (code > 0x00FFFFFF) {
            // System codes that Binder itself does not handle fall through to dispatchTransaction
            // without the interface check.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException when the caller's interface token differs from this stub's
            // descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply, flags);
    }
}
