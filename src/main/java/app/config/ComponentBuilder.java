package app.config;

import encoding.c_2;

public interface ComponentBuilder {
    /**
     * Returns the builder, so several put calls can be chained.
     */
    ComponentBuilder put(Class<?> clazz, c_2 encoder);
}
