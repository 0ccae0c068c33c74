/*
 * Shows one introduction page, picking its image and title from the position that newInstance
 * stores in the fragment.
 */
package melbenex.app.recoveryfilez.features.introduction

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.injection.support.BundleArgumentsKt.bundleArgument
import app.binding.IntroductionBinding2
import melbenex.recoverdeletedphotosvideo.irecovery.R
import viewbinding.viewBinding

class IntroductionFragment : Fragment(R.layout.fragment_introduction) {

    /**
     * onViewCreated reads this value, so it must be set through newInstance before the fragment's
     * view is created.
     */
    private var introductionPosition: Int by bundleArgument()
    private val binding by viewBinding(IntroductionBinding2::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Positions 0 and 1 map to pages one and two; any other value, such as 2 or -1, falls
        // through to page three.
        binding.imgIntroduction.setImageResource(
            when (introductionPosition) {
                0 -> R.drawable.bg_introduction_page_one
                1 -> R.drawable.bg_introduction_page_two
                else -> R.drawable.bg_introduction_page_three
            }
        )
        // This uses the same position mapping as the image, so the title always belongs to the
        // same page as the picture.
        binding.tvIntroductionTitle.text = when (introductionPosition) {
            0 -> getString(R.string.intro_page_one_title)
            1 -> getString(R.string.intro_page_two_title)
            else -> getString(R.string.intro_page_three_title)
        }
    }

    companion object {
        fun newInstance(position: Int) = IntroductionFragment().apply {
            introductionPosition = position
        }
    }
}
