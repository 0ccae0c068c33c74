/*
 * Holds a field name and the annotations attached to it, keyed by annotation type, as an immutable
 * value. A descriptor comes either from of, with no annotations, or from a Builder that collects
 * annotations and snapshots them on build. Equality and hashing use both the name and the
 * annotation map.
 */
package encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    private final String name;
    /**
     * Maps annotation type to annotation; never null, and read-only once the descriptor exists.
     */
    private final Map properties;

    public static final class Builder {
        private Map properties = null;
        private final String name;

        Builder(String name) {
            this.name = name;
        }

        public FieldDescriptor build() {
            // Copying the map means later addAnnotation calls on the same builder leave
            // descriptors already built unchanged; a builder that never added anything yields the
            // empty map.
            return new FieldDescriptor(this.name, this.properties == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(this.properties)));
        }

        public Builder addAnnotation(Annotation annotation) {
            if (this.properties == null) {
                this.properties = new HashMap();
            }
            // Adding a second annotation of the same type replaces the first.
            this.properties.put(annotation.annotationType(), annotation);
            return this;
        }
    }

    private FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static Builder builder(String fieldName) {
        return new Builder(fieldName);
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public String getName() {
        return this.name;
    }

    public Annotation getAnnotation(Class annotationType) {
        return (Annotation) this.properties.get(annotationType);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) other;
        // of("id") equals builder("id").build(), since both hold an empty map.
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    @Override
    public int hashCode() {
        return (this.name.hashCode() * 31) + this.properties.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
