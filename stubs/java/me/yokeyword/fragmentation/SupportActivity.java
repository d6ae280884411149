// Stand-in for Fragmentation (me.yokeyword.fragmentation, SupportActivity), written for this project because no
// registry serves the library. Own code: only the members the app and its base classes use.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

/** Base activity: the back key goes through the SupportActivityDelegate. */
public class SupportActivity extends AppCompatActivity implements ISupportActivity {
    private final SupportActivityDelegate mDelegate = new SupportActivityDelegate(this);

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return mDelegate;
    }

    @Override
    public void onBackPressed() {
        mDelegate.onBackPressed();
    }

    @Override
    public void onBackPressedSupport() {
        mDelegate.onBackPressedSupport();
    }
}
