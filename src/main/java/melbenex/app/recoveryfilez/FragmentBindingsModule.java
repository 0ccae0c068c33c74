/*
 * Empty interface and the only module of AppFragmentComponent, so it adds no bindings.
 */
package melbenex.app.recoveryfilez;

interface FragmentBindingsModule {
}
