/*
 * Property delegate that keeps a fragment property in the fragment's arguments Bundle, keyed by
 * the property's name. Reading looks that name up and casts the stored value. Writing creates the
 * arguments Bundle if it is absent, then hands the value to BundleArgumentsKt.putArgument, which
 * picks the typed put method.
 */
package app.injection.support;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;


/**
 * Reads and writes a property from a fragment's arguments under the property's name.
 */
public final class BundleArgumentDelegate<T> implements ReadWriteProperty<Fragment, T> {
    /**
     * The delegate serves Fragment properties only (thisRef is the fragment).
     */
    @Override
    public T getValue(Fragment thisRef, KProperty<?> property) {
        return readArgument(thisRef, property);
    }

    @Override
    public void setValue(Fragment thisRef, KProperty<?> property, T value) {
        writeArgument(thisRef, property, value);
    }

    @SuppressWarnings("unchecked")
    public T readArgument(Fragment thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        String name = property.getName();
        Bundle arguments = thisRef.getArguments();
        // A missing Bundle, a missing key and a stored null all lead to the same
        // IllegalStateException, so reading before any write fails.
        Object it = arguments != null ? arguments.get(name) : null;
        if (it != null) {
            // The cast is unchecked, so a wrong stored type surfaces later as a ClassCastException
            // where the caller uses the value.
            return (T) it;
        }

        throw new IllegalStateException("Property " + property.getName() + " could not be read");
    }

    public void writeArgument(Fragment thisRef, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // A null value is rejected here; readArgument would treat a stored null as missing anyway.
        Intrinsics.checkNotNullParameter(value, "value");
        Bundle args = thisRef.getArguments();
        // Creating and attaching a Bundle on the first write lets properties be set on a fragment
        // that was built without arguments.
        if (args == null) {
            args = new Bundle();
            thisRef.setArguments(args);
        }
        BundleArgumentsKt.putArgument(args, property.getName(), value);
    }

    public BundleArgumentDelegate() {
    }
}
