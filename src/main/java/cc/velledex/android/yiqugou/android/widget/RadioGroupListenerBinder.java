/*
 * Gives several RadioGroups one shared check-change listener, so one handler serves them all.
 */
package cc.velledex.android.yiqugou.android.widget;

import android.widget.RadioGroup;

public class RadioGroupListenerBinder {

    /** Sets the same listener on each group. */
    public static void setListener(RadioGroup.OnCheckedChangeListener listener, RadioGroup... groups) {
        for (RadioGroup group : groups) {
            // A RadioGroup keeps a single listener, so this replaces any earlier one.
            group.setOnCheckedChangeListener(listener);
        }
    }
}
