package app.injection.support;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.reflect.j_2;

import ra.i_2;

import ua.d_2;

/**
 * Reads and writes a property from a fragment's arguments under the property's name.
 */
public final class BundleArgumentDelegate implements d_2 {
    /**
     * thisRef must be a Fragment, or the cast throws ClassCastException.
     */
    @Override
    public Object a(Object thisRef, j_2 property) {
        return readArgument((Fragment) thisRef, property);
    }

    @Override
    public void b(Object thisRef, j_2 property, Object value) {
        writeArgument((Fragment) thisRef, property, value);
    }

    public Object readArgument(Fragment thisRef, j_2 property) {
        i_2.f(thisRef, "thisRef");
        i_2.f(property, "property");
        String name = property.getName();
        Bundle arguments = thisRef.getArguments();
        // A missing bundle, a missing key and a stored null all end in the exception below.
        Object it = arguments != null ? arguments.get(name) : null;
        if (it != null) {
            return it;
        }

        throw new IllegalStateException("Property " + property.getName() + " could not be read");
    }

    public void writeArgument(Fragment thisRef, j_2 property, Object value) {
        i_2.f(thisRef, "thisRef");
        i_2.f(property, "property");
        i_2.f(value, "value");
        Bundle args = thisRef.getArguments();
        // Arguments are created on the first write, so the value is kept with the fragment's
        // arguments and survives recreation.
        if (args == null) {
            args = new Bundle();
            thisRef.setArguments(args);
        }
        BundleArgumentsKt.putArgument(args, property.getName(), value);
    }

    public BundleArgumentDelegate() {
    }
}
