// Stand-in for the ConvenientBanner library (com.bigkoo:convenientbanner), written from the app's
// callers; not the library's code.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: createView makes its view once, UpdateUI then fills it with the page's data.
 * Clicks are handled by the holder itself.
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
