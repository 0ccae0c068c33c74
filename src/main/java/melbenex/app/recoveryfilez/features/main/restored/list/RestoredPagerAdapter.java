/*
 * Supplies the three pages of a ViewPager2, creating a new photo, video or other restored-files
 * fragment for each position. FragmentStateAdapter keeps and restores the created fragments
 * through the given manager and lifecycle.
 */
package melbenex.app.recoveryfilez.features.main.restored.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.restored.other.RestoredOtherFragment;
import app.restored.photo.RestoredPhotoFragment;
import app.restored.video.RestoredVideoFragment;

public final class RestoredPagerAdapter extends FragmentStateAdapter {
    public RestoredPagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
    }

    @Override
    public int getItemCount() {
        // Fixed page count, so createFragment receives positions 0 to 2.
        return 3;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new RestoredPhotoFragment();
            case 1:
                return new RestoredVideoFragment();
            case 2:
                return new RestoredOtherFragment();
            default:
                // Any out-of-range position falls back to the photo page instead of failing.
                return new RestoredPhotoFragment();
        }
    }
}
