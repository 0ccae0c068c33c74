/*
 * Empty interface among AppActivityComponent's modules. It adds no bindings at all.
 */
package melbenex.app.recoveryfilez;

interface ActivityProvidesModule {
}
