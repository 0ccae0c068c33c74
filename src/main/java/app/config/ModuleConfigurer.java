/*
 * Contract for code that sets up a ComponentBuilder it is handed, such as through put calls.
 */
package app.config;

public interface ModuleConfigurer {
    void configure(ComponentBuilder builder);
}
