package cc.velledex.android.yiqugou.android.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * One watcher for several fields: subclasses implement only afterTextChanged, which runs after an
 * edit of any bound field.
 */
public abstract class MultiFieldTextWatcher implements TextWatcher {

    /**
     * Adds the watcher to each field. It is not called here, so until the first edit the views keep
     * the state the layout gives them.
     */
    public static void bind(MultiFieldTextWatcher watcher, EditText... fields) {
        for (EditText field : fields) {
            field.addTextChangedListener(watcher);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
