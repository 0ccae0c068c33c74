package ads.holder

import android.os.CountDownTimer
import melbenex.recoveryfilez.admob.AdmobManager

/**
 * Clears the manager's cooldown flag once millis have elapsed. The one-second ticks are ignored.
 */
internal class CooldownTimer(millis: Long, private val manager: AdmobManager) :
    CountDownTimer(millis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // No-op, just handle in cooldown end
    }

    override fun onFinish() {
        manager._cooldownFlow.value = false
    }
}
