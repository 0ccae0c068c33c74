/*
 * Binder interface with one call, getInstallReferrer, which sends a Bundle and gets a Bundle back.
 * asInterface hands out a same-process implementation when the binder has one and otherwise wraps
 * the binder in InstallReferrerProxy. On the serving side, the stub turns transaction code 1 into
 * a getInstallReferrer call on its subclass.
 */
package install.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.a.b_2;
import com.google.android.a.c_2;

public interface InstallReferrerService extends IInterface {

    abstract class InstallReferrerStub extends b_2 implements InstallReferrerService {
        public static InstallReferrerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder
                    .queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            return queryLocalInterface instanceof InstallReferrerService ? (InstallReferrerService) queryLocalInterface
                    : new InstallReferrerProxy(binder);
        }

        @Override
        protected final boolean f0(int code, Parcel parcel, Parcel reply) {
            // Only code 1 is served; any other code returns false, meaning this stub did not
            // handle it.
            if (code == 1) {
                Bundle installReferrer = getInstallReferrer((Bundle) c_2.a(parcel, Bundle.CREATOR));
                // The reply holds the no-exception marker first, then the result Bundle.
                reply.writeNoException();
                c_2.c(reply, installReferrer);
                return true;
            }
            return false;
        }

        public static class InstallReferrerProxy extends com.google.android.a.a_2 implements InstallReferrerService {
            InstallReferrerProxy(IBinder iBinder) {
                super(iBinder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) {
                Parcel data = f0();
                c_2.b(data, bundle);
                Parcel reply = s0(data);
                Bundle result = (Bundle) c_2.a(reply, Bundle.CREATOR);
                // The Bundle is read out before the reply Parcel is recycled.
                reply.recycle();
                return result;
            }
        }
    }

    Bundle getInstallReferrer(Bundle bundle);
}
