/*
 * Three kinds of screen transition, declared with no further behaviour.
 */
package melbenex.recoveryfilez.ext

enum class TransitionType { SIBLING, DETAIL, MODAL }
