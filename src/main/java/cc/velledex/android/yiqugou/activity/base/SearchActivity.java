package cc.velledex.android.yiqugou.activity.base;

import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cc.velledex.android.yiqugou.R;

/**
 * 为Activity添加搜索框
 */
public abstract class SearchActivity extends ActionBarActivity {
    protected EditText searchField;
    protected TextView cancelView;

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.tool_bar_search;
    }

    @Override
    protected void onToolbarViewAdded(Toolbar toolbar, View view) {
        super.onToolbarViewAdded(toolbar, view);

        // The search toolbar has its own cancel button, so the up arrow is hidden.
        setHomeUpEnabled(false);

        searchField = findViewInToolbar(R.id.toolbar_search_editText);
        cancelView = findViewInToolbar(R.id.toolbar_search_cancel);

        // The keyboard shows a search key.
        searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Search runs on the keyboard's search action or on an Enter key; other actions
                // may come without a key event. Returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // An Enter press sends key down and key up; only the down searches.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                        onSearch(v.getText());
                    handled = true;
                }

                return handled;
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onCancel();
            }
        });
    }

    /**
     * Called with the field's current text, which may be empty.
     */
    protected abstract void onSearch(CharSequence query);

    protected abstract void onCancel();
}
