/*
 * Empty interface listed among AppActivityRetainedComponent's modules. It adds no bindings.
 */
package melbenex.app.recoveryfilez;

interface ActivityRetainedProvidesModule {
}
