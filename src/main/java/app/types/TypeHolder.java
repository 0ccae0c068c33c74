/*
 * Interface that joins w0_2 and TypeMarker and adds a type constructor accessor.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.types.w0_2;
import kotlin.reflect.jvm.internal.impl.types.z0_2;

import model.TypeMarker;

public interface TypeHolder extends w0_2, TypeMarker {
    z0_2 getTypeConstructor();
}
