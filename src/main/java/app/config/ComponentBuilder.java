/*
 * Contract for a builder that maps a class to an ObjectEncoder; put returns a ComponentBuilder, so
 * calls can chain.
 */
package app.config;

import encoding.ObjectEncoder;

public interface ComponentBuilder {
    ComponentBuilder put(Class<?> clazz, ObjectEncoder encoder);
}
