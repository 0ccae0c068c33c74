/*
 * Helpers for fragment argument delegates. bundleArgument returns a fresh BundleArgumentDelegate.
 * putArgument stores any value in a Bundle by running a fixed chain of instanceof checks and
 * calling the first matching typed put method. Serializable is the last resort, and any other
 * value throws.
 */
package app.injection.support;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import kotlin.properties.ReadWriteProperty;

public abstract class BundleArgumentsKt {
    /**
     * Each call returns a new delegate, and the delegate has no fields, so one instance per
     * property carries no shared state.
     */
    public static final <T> ReadWriteProperty<Fragment, T> bundleArgument() {
        return new BundleArgumentDelegate<T>();
    }

    public static final void putArgument(Bundle bundle, String key, Object value) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // Branch order matters. String is tested before CharSequence and Bundle before Parcelable,
        // so those values use the more specific put method; for example, a String goes through
        // putString, not putCharSequence.
        if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Short) {
            bundle.putShort(key, ((Number) value).shortValue());
        } else if (value instanceof Long) {
            bundle.putLong(key, ((Number) value).longValue());
        } else if (value instanceof Byte) {
            bundle.putByte(key, ((Number) value).byteValue());
        } else if (value instanceof byte[]) {
            bundle.putByteArray(key, (byte[]) value);
        } else if (value instanceof Character) {
            bundle.putChar(key, (Character) value);
        } else if (value instanceof char[]) {
            bundle.putCharArray(key, (char[]) value);
        } else if (value instanceof CharSequence) {
            bundle.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Bundle) {
            bundle.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else {
            // Serializable is tested last because boxed numbers and String are Serializable too. A
            // Double or an int[] matches no earlier branch and is stored through putSerializable.
            // A null value or a plain Object fails this test and throws.
            if (!(value instanceof Serializable)) {
                throw new IllegalStateException("Type of property " + key + " is not supported");
            }

            bundle.putSerializable(key, (Serializable) value);
        }

    }
}
