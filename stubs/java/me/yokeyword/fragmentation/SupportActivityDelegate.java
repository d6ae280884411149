// Stand-in for Fragmentation (me.yokeyword.fragmentation, SupportActivityDelegate), written for this project because no
// registry serves the library. Own code: only the members the app and its base classes use.
package me.yokeyword.fragmentation;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Back handling for an ISupportActivity (which must be a FragmentActivity). A back press first
 * pops the fragment back stack; with nothing to pop it goes to the activity's
 * onBackPressedSupport, whose default finishes the activity.
 */
public class SupportActivityDelegate {
    private final ISupportActivity mSupport;
    private final FragmentActivity mActivity;

    public SupportActivityDelegate(ISupportActivity support) {
        mSupport = support;
        mActivity = (FragmentActivity) support;
    }

    /** Called from the activity's onBackPressed. */
    public void onBackPressed() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            return;
        }
        mSupport.onBackPressedSupport();
    }

    /** Default onBackPressedSupport: pop a fragment if there is one, else finish. */
    public void onBackPressedSupport() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(mActivity);
        }
    }
}
