// Stand-in for Fragmentation (me.yokeyword.fragmentation, ISupportActivity), written for this project because no
// registry serves the library. Own code: only the members the app and its base classes use.
package me.yokeyword.fragmentation;

/** An activity whose back handling goes through a SupportActivityDelegate. */
public interface ISupportActivity {

    SupportActivityDelegate getSupportDelegate();

    /** Back press not taken by the fragment back stack. */
    void onBackPressedSupport();
}
