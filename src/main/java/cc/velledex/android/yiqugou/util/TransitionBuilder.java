package cc.velledex.android.yiqugou.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts an activity with shared-element transitions. Below Android 5.0 the compat classes start
 * it without animation.
 */
public class TransitionBuilder {

    private final List<Pair<View, String>> sharedElements = new ArrayList<>();

    public static TransitionBuilder create() {
        return new TransitionBuilder();
    }

    /** Gives the view the transition name from the string resource; the next screen must use the same name. */
    public TransitionBuilder addSharedElement(View view, int transitionNameRes) {
        String name = view.getContext().getString(transitionNameRes);
        ViewCompat.setTransitionName(view, name);
        sharedElements.add(Pair.create(view, name));
        return this;
    }

    @SuppressWarnings("unchecked")
    public void startWithTransition(Activity activity, Intent intent) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                sharedElements.toArray(new Pair[sharedElements.size()]));
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }
}
