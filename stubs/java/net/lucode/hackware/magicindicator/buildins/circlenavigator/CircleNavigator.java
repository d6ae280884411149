// Stand-in for MagicIndicator (CircleNavigator), written for this project because no registry serves the
// library (net.lucode.hackware.magicindicator). Own code: only the members the app uses.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.view.View;

/** Dot navigator; the app uses only its click-listener type. */
public class CircleNavigator extends View {

    public CircleNavigator(Context context) {
        super(context);
    }

    /** Told the index of the tapped dot. */
    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
