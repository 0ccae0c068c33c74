/*
 * Empty interface among AppSingletonComponent's modules. It contributes no bindings at all.
 */
package melbenex.app.recoveryfilez;

interface SingletonProvidesModule {
}
