package animation

import melbenex.recoverdeletedphotosvideo.irecovery.R

/**
 * Animations of fragment transactions: the standard set slides screens in from the side, the
 * alternate set fades them in from below (it has no pop-enter animation).
 */
object TransitionAnimations {
    /** No remote-config key selects the set, so the standard one is used. */
    const val useStandardSet = true

    val enterAnim = R.anim.transition_enter
    val exitAnim = R.anim.transition_exit
    val popEnterAnim = R.anim.transition_pop_enter
    val popExitAnim = R.anim.transition_pop_exit

    val altEnterAnim = R.anim.transition_alt_enter
    val altExitAnim = R.anim.transition_alt_exit
    val altPopExitAnim = R.anim.transition_alt_pop_exit
}
