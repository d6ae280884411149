// Stand-in for MagicIndicator (IPagerIndicator), written for this project because no registry serves the
// library (net.lucode.hackware.magicindicator). Own code: only the members the app uses.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** The mark under (or behind) the current tab; drawn across the whole title strip. */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Bounds of each title, in the indicator's coordinates. contentBounds holds the part of each
     * title taken by its content (the text, for text titles).
     */
    void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds);
}
