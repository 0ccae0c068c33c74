/*
 * Bottom-sheet dialog that asks for a star rating and changes its emoji, title, message and action
 * button on each rating change. A single action button serves three roles, and the role is chosen
 * from the button's current label. Below four stars the button only switches to a thank-you state.
 * At four or more stars it also logs an analytics event and opens the store first. In the
 * thank-you state the same button closes the dialog. Both rating paths mark the user as rated in
 * preferences.
 */
package melbenex.app.recoveryfilez.dialog

import android.view.Gravity
import android.view.ViewGroup
import app.binding.RateDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.App
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.AnalyticsLogger
import melbenex.recoveryfilez.AppPreferences
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.openPlayStore
import melbenex.recoveryfilez.setInvisibleIf
import melbenex.recoveryfilez.setOnSafeClickListener
import melbenex.recoveryfilez.setVisibleIf
import javax.inject.Inject
import viewbinding.viewBinding

@AndroidEntryPoint
class RatingAppBottomDialogFragment : RatingAppDialogBase(R.layout.bottom_sheet_rate_star) {

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    @Inject
    lateinit var appPreferences: AppPreferences

    private val binding by viewBinding(RateDialogBinding::bind)

    /**
     * Puts the sheet into its thank-you state: it hides the stars and the prompt and relabels the
     * button "all_ok" so the next click dismisses. It also records the rating in preferences, so
     * it runs on both the low-rating path and the store path.
     */
    private fun updateUiAfterRating() {
        binding.apply {
            imgEmoji.setImageResource(R.drawable.ic_emoji_default)
            btnRateAction.setText(getString(R.string.all_ok))
            tvTitle.setText(getString(R.string.rate_thank_you_for_your_feedback))
            tvRateMessage.setText(getString(R.string.rate_better_experience_to_users_message))
            ratingBar.hide()
            tvRatingForUs.hide()
            appPreferences.isUserRated = true
        }
    }


    override fun setupDialog() {
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.DialogAnimation)
        }
        // Only an outside tap is blocked here; whether back or swipe can still close the sheet is
        // left to the dialog's defaults.
        dialog?.setCanceledOnTouchOutside(false)
        // Sets a shared flag on App whenever the sheet is set up; nothing in this class clears it.
        App.splashVisible = true
        binding.tvTitle.setText(
            java.lang.String.format(
                getString(
                    R.string.rate_you_can_rate_title,
                ), getString(R.string.app_name)
            )
        )
        // The emoji, title and message match only whole ratings from 0 to 5; any other value falls
        // to the else branches. For example, 3.5 shows the default emoji and title with an empty
        // message. The button is still enabled, and because 3.5 < 4 it gets the rating-action
        // label.
        binding.ratingBar.setOnRatingChangeListener { _, rating, _ ->
            binding.imgEmoji.setImageResource(when (rating) {
                0f -> R.drawable.ic_emoji_default
                1f -> R.drawable.ic_emoji_1_star
                2f -> R.drawable.ic_emoji_2_star
                3f -> R.drawable.ic_emoji_3_star
                4f -> R.drawable.ic_emoji_4_star
                5f -> R.drawable.ic_emoji_5_star
                else -> R.drawable.ic_emoji_default
            })
            binding.tvTitle.setText(when (rating) {
                0f -> java.lang.String.format(
                    getString(
                        R.string.rate_you_can_rate_title,
                    ), getString(R.string.app_name)
                )
                1f -> getString(R.string.rate_we_are_sorry_title)
                2f -> getString(R.string.rate_we_are_sorry_title)
                3f -> getString(R.string.rate_unfortunately_title)
                4f -> getString(R.string.rate_thank_you_title)
                5f -> getString(R.string.rate_great_title)
                else -> java.lang.String.format(
                    getString(
                        R.string.rate_you_can_rate_title,
                    ), getString(R.string.app_name)
                )
            })

            binding.tvRateMessage.setText(when (rating) {
                0f -> ""
                1f -> getString(R.string.rate_feedback_so_we_can_improve_message)
                2f -> getString(R.string.rate_what_made_you_unhappy_message)
                3f -> getString(R.string.rate_forward_to_receiving_your_feedback_message)
                4f -> getString(R.string.rate_provide_an_even_better_experience_message)
                5f -> getString(R.string.rate_our_great_motivation_message)
                else -> ""
            })
            // At rating 0 the prompt stays and the message hides; any nonzero rating swaps them.
            binding.tvRatingForUs.setInvisibleIf(rating != 0f)
            binding.tvRateMessage.setVisibleIf(rating != 0f)
            // Dims and disables the button at 0 stars, so no action can run until a star is
            // chosen.
            binding.btnRateAction.alpha = if (rating == 0f) 0.5f else 1f
            binding.btnRateAction.isEnabled = rating != 0f
            // The threshold is 4: ratings 1–3 lead to in-app feedback, and 4–5 lead to the store.
            binding.btnRateAction.setText(
                when {
                    rating < 4f -> getString(R.string.rate_rating_action)
                    else -> getString(R.string.rate_rating_on_store)
                }
            )
        }
        // The current button label decides which action a click performs
        binding.btnRateAction.setOnSafeClickListener {
            // Each branch compares the label by equality with the strings set above, so any change
            // to those labels must be made in both places. A label that matches none of them makes
            // a click do nothing.
            when (binding.btnRateAction.text) {
                getString(R.string.rate_rating_action) -> {
                    updateUiAfterRating()
                }

                getString(R.string.all_ok) -> {
                    dismiss()
                }

                // The event is logged and the store is opened before the UI changes; after
                // returning, the sheet shows the thank-you state and the next click dismisses.
                getString(R.string.rate_rating_on_store) -> {
                    analyticsManager.logEvent("rate_app")
                    requireContext().openPlayStore()
                    updateUiAfterRating()
                }
            }

        }

    }

}
