/*
 * Plain AppCompatEditText subclass that adds no behaviour; layout inflation uses its (Context,
 * AttributeSet) constructor when the view is declared in XML.
 */
package cc.velledex.android.yiqugou.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * EditText used by the login and password forms.
 */
public class ClearEditText extends AppCompatEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
