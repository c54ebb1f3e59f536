/*
 * Lists the subcategories of one category as tappable cards loaded from CategoryApi. Tapping a
 * card that has children opens another CategoryActivity for that card, so browsing drills down one
 * screen per level. Tapping a leaf opens ProductsActivity for it. The title is the category name
 * passed in, or "全部" when none is given.
 */
package cc.velledex.android.yiqugou.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.TitleActivity;
import cc.velledex.android.yiqugou.bean.secondmarket.CategoryBean;
import cc.velledex.android.yiqugou.network.ToastCallback;
import cc.velledex.android.yiqugou.network.api.CategoryApi;
import cc.velledex.android.yiqugou.network.bean.CallListBean;

import java.util.List;

public class CategoryActivity extends TitleActivity {
    @BindView(R.id.category_search) EditText mSearch;
    @BindView(R.id.category_list) LinearLayout mList;

    /**
     * Replaced in initData by the "categoryId" extra, which is null if the extra is absent. That
     * value is passed to getCategories as it is.
     */
    private Long categoryId = 0L;
    private String categoryName;

    /**
     * Does nothing when context is null.
     */
    public static void start(Context context,long categoryId,String categoryName){
        if (context != null){
            Intent intent = new Intent(context,CategoryActivity.class);
            intent.putExtra("categoryId",categoryId);
            intent.putExtra("categoryName",categoryName);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    protected void initData() {
        categoryId = getLongExtraOr("categoryId",null);
        categoryName = getStringExtraOr("categoryName","全部");
        setTitle(categoryName);
    }

    @Override
    protected void initEvents() {
        loadCategories();
    }

    private void loadCategories(){
        showDefaultLoading();
        getService(CategoryApi.class)
                .getCategories(categoryId)
                .enqueue(new ToastCallback<CallListBean<CategoryBean>>(getSelf()) {
                    @Override
                    public void onData(CallListBean<CategoryBean> bean) {
                        hideProgress();
                        showCategories(bean.getData());
                    }
                });
    }

    /**
     * Existing cards are removed first so a reload never duplicates them. A null or empty list
     * leaves the container empty.
     */
    private void showCategories(List<CategoryBean>categories){
        mList.removeAllViews();
        if (categories != null && categories.size() != 0){

            for (int i=0;i<categories.size();i++){
                final CategoryBean category = categories.get(i);
                // Inflating with mList as parent but attachToRoot false gives the card mList's
                // layout params, and the explicit addView below then adds it exactly once.
                TextView textView = (TextView) LayoutInflater.from(getSelf()).inflate(R.layout.view_textview_tagcard,mList,false);
                textView.setText(category.getName());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // category is final, so each listener keeps its own card's id, name and
                        // child flag.
                        if (category.isHasChild()){
                            CategoryActivity.start(getSelf(),category.getId(),category.getName());
                        }else {
                            ProductsActivity.start(getSelf(),category.getId(),category.getName());
                        }

                    }
                });
                mList.addView(textView);
            }

        }
    }
}
