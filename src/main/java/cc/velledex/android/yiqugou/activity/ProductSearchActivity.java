/*
 * A search screen that sends a non-blank, trimmed keyword to one of two result screens, picked by
 * the "isSecond" extra given to start. Cancel acts like pressing back.
 */
package cc.velledex.android.yiqugou.activity;

import android.app.Activity;
import android.content.Intent;

import cc.velledex.android.yiqugou.activity.base.SearchActivity;
import cc.velledex.android.yiqugou.util.StringUtils;

public class ProductSearchActivity extends SearchActivity {
    public static void start(Activity context, boolean isSecond) {
        if (context != null) {
            Intent intent = new Intent(context, ProductSearchActivity.class);
            intent.putExtra("isSecond", isSecond);
            context.startActivity(intent);
        }
    }

    private boolean isSecondSearch;

    @Override
    protected void onSearch(CharSequence content) {//搜索内容
        // Surrounding spaces are trimmed, so input made only of spaces counts as blank and gets a
        // toast.
        String keyword = content.toString().trim();
        if (StringUtils.isBlank(keyword))
            showToast("请输入搜索内容");
        else {
            if (isSecondSearch)
                SecondProductSearchResultsActivity.start(getSelf(), keyword);
            else
                ProductSearchResultsActivity.start(getSelf(), keyword);
        }
    }

    @Override
    protected void onCancel() {
        onBackPressed();
    }

    @Override
    protected void initData() {//搜索类型
        // A missing extra means the normal results screen.
        isSecondSearch = getBooleanExtraOr("isSecond", false);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected int getContentLayoutId() {
        return 0;
    }
}
