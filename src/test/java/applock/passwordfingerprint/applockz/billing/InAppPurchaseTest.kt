/*
 * Checks, under Robolectric with a plain Application, that InAppPurchase leaves the user unpaid
 * when no store answers. Both tests hand InAppPurchase the same AppPreferences instance they later
 * read, so the paid flags show whatever it wrote. The connection, billing, trial and
 * purchase-result flows are read with first(), which gives their current value.
 */
package applock.passwordfingerprint.applockz.billing

import android.app.Application
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import melbenex.recoveryfilez.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** No Play Store answers under Robolectric, so nothing may make the user paid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InAppPurchaseTest {
    /**
     * This object is passed to InAppPurchase below, so the assertions read the same preferences it
     * writes to.
     */
    private val preferences = AppPreferences(RuntimeEnvironment.getApplication())
    private val inAppPurchase = InAppPurchase(preferences, RuntimeEnvironment.getApplication())

    @Test
    fun startConnectionWithoutStoreLeavesUserUnpaid() = runBlocking {
        inAppPurchase.startConnection()
        // Runs any work startConnection queued on the main thread, so it has finished before the
        // state is checked.
        ShadowLooper.idleMainLooper()

        assertFalse(preferences.isUserPaidToRemoveAds)
        assertFalse(preferences.isUserPaidToSubscribed)
        assertEquals(BillingConnection.Disconnected, inAppPurchase.billingConnection().first())
        assertEquals(BillingState.Unknown, inAppPurchase.billingState().first())
        assertEquals(BillingStatus.Unknown, inAppPurchase.trialState().first())
    }

    @Test
    fun alreadyOwnedWithoutPurchasesChangesNothingPaid() = runBlocking {
        // This is an ITEM_ALREADY_OWNED result with a null purchase list. The result code on its
        // own must not set either paid flag or move the purchase result off Idle.
        val alreadyOwned = BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED).build()
        inAppPurchase.onPurchasesUpdated(alreadyOwned, null)

        assertFalse(preferences.isUserPaidToRemoveAds)
        assertFalse(preferences.isUserPaidToSubscribed)
        assertEquals(PurchaseResult.Idle, inAppPurchase.purchaseResult().first())
    }
}
