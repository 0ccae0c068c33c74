/*
 * Empty interface listed as a module of AppActivityComponent. It contributes no bindings.
 */
package melbenex.app.recoveryfilez;

interface ActivityBindingsModule {
}
