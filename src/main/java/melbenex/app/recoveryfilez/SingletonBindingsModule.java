/*
 * Empty interface listed as a module of AppSingletonComponent. It supplies no bindings.
 */
package melbenex.app.recoveryfilez;

interface SingletonBindingsModule {
}
