/*
 * Empty interface listed as a module of AppActivityRetainedComponent. It contributes no bindings.
 */
package melbenex.app.recoveryfilez;

interface ActivityRetainedModule {
}
