/*
 * Parcelable.Creator that rebuilds a zza from a parcel. It reads tagged fields until
 * parcel.dataPosition() reaches end, keeps fields 1, 2 and 3 as strings, and passes them to zza's
 * constructor in that order.
 */
package app.offline.buffering;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.offline.buffering.zza;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OfflineBufferingParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        // Fields absent from the parcel stay null, and a repeated field id keeps the last value
        // read.
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.r(parcel);
            int fieldId = SafeParcelReader.l(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.x(parcel, header);
                    } else {
                        thirdString = SafeParcelReader.f(parcel, header);
                    }
                } else {
                    secondString = SafeParcelReader.f(parcel, header);
                }
            } else {
                firstString = SafeParcelReader.f(parcel, header);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new zza(firstString, secondString, thirdString);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested size whose entries are all null.
        return new zza[i];
    }
}
