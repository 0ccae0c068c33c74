/*
 * Client-side Binder base: subclasses build a request with newRequestParcel, send it with
 * transactAndReadException and read the reply. The interface token must match the descriptor a
 * RemoteServiceStub enforces.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

public abstract class RemoteServiceProxy implements IInterface {

    private final IBinder remote;

    private final String descriptor;

    protected RemoteServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @NonNull
    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @NonNull
    protected final Parcel transactAndReadException(int code, @NonNull Parcel parcel)
            throws RemoteException {
        Parcel response = Parcel.obtain();
        try {
            remote.transact(code, parcel, response, 0);
            // readException rethrows any exception the remote side wrote; on success the caller
            // owns the returned reply and must recycle it.
            response.readException();
            return response;
        } catch (RuntimeException thr) {
            response.recycle();
            throw thr;
        } finally {
            // The request parcel is recycled in every case, so callers must not touch it after
            // this call.
            parcel.recycle();
        }
    }

    protected final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }
}
