/*
 * Lists second-hand market products page by page, in one of two modes chosen by the isNew extra.
 * The default mode shows a category picker, a notice link, an add button and a search menu item.
 * The isNew mode hides the category row and the search item and sets its own title. start sends a
 * user who has not agreed to the disclaimer to the disclaimer screen first. The category picker
 * always starts from the root and fetches each level from the server until a childless category is
 * picked; that category's id then goes into every page request built by createRequest.
 */
package cc.velledex.android.yiqugou.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.BaseListActivity;
import cc.velledex.android.yiqugou.adapter.SecondMarketAdapter;
import cc.velledex.android.yiqugou.bean.secondmarket.CategoryBean;
import cc.velledex.android.yiqugou.bean.secondmarket.ProductsBean;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.session.Session;
import cc.velledex.android.yiqugou.network.ToastCallback;
import cc.velledex.android.yiqugou.network.api.SecondMarketApi;
import cc.velledex.android.yiqugou.network.bean.CallListBean;
import cc.velledex.android.yiqugou.util.PrefsUtil;
import cc.velledex.android.yiqugou.util.ScreenUtils;
import cc.velledex.android.yiqugou.util.ViewUtils;

import java.util.List;

import retrofit2.Call;

/**
 * 二手市场
 */
public class SecondMarketActivity extends BaseListActivity<ProductsBean, BaseAdapter> {

    @BindView(R.id.product_Category)
    FrameLayout mCategory;
    @BindView(R.id.product_Category_layout)
    LinearLayout mCategoryLayout;
    @BindView(R.id.product_CategoryName)
    TextView mCategoryName;
    @BindView(R.id.product_New)
    RadioButton mNew;
    @BindView(R.id.product_price)
    FrameLayout mPrice;
    @BindView(R.id.product_priceText)
    TextView mPriceText;
    @BindView(R.id.product_Prompt)
    TextView mPrompt;
    @BindView(R.id.product_add)
    ImageView mAddProduct;

    /**
     * Sent with each page request; it stays 0 until a category is picked.
     */
    private Long categoryId = 0L;
    private Integer sortType = 0;
    /**
     * Set in initContent and read again when the options menu is built.
     */
    private boolean isNew;

    public static void start(Context context, boolean isNew) {

        // 未同意免责声明时先打开免责声明页
        if (isNew || PrefsUtil.getBoolean("agreed")) {

            // Reached when the isNew mode is requested or the agreed preference is true, so the
            // isNew mode skips the agreement check.
            Intent starter = new Intent(context, SecondMarketActivity.class);
            starter.putExtra("isNew", isNew);
            context.startActivity(starter);
        } else {
            // Opens the disclaimer with its agree menu; that menu's handler stores the flag and
            // starts the default mode.
            SecondMarketDisclaimerActivity.start(context, true);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_products;
    }

    @Override
    public BaseAdapter createAdapter(Activity activity, List list) {
        return newAdapter(activity, list);
    }

    public SecondMarketAdapter newAdapter(Activity a, List<ProductsBean> data) {
        return new SecondMarketAdapter(a, data);
    }

    @Override
    protected void initContent() {

        super.initContent();

        // Defaults to false, so the default mode is used when the extra is missing.
        isNew = getBooleanExtraOr("isNew", false);
        if (isNew) {
            // In this mode the category row is gone, and the prompt, add button and category box
            // are not made visible.
            mCategoryLayout.setVisibility(View.GONE);
            setTitle("二手最新发布");
        } else {
            mPrompt.setVisibility(View.VISIBLE);
            mAddProduct.setVisibility(View.VISIBLE);
            mCategory.setVisibility(View.VISIBLE);
        }

        ViewHelper.bindRadioToggle(mNew, mPriceText, new ViewHelper.CheckStateListener() {
            @Override
            public void onStateChange(int state) {
                onRefresh();
            }
        });
    }

    @Override
    public void setupListView(ListView listView) {
        // Adds 10dp of top padding and 1dp dividers between rows.
        listView.setPadding(0, ScreenUtils.dpToPx(10.0F), 0, 0);
        ViewUtils.setListDividerDp(listView, 1.0F);
    }

    @Override
    protected Call<CallListBean<ProductsBean>> createRequest() {
        // The page sent is the current page plus one, so 0 becomes 1. The same request is built in
        // both modes, with categoryId 0 until a pick.
        return getService(SecondMarketApi.class).getProducts(
                getCurrentPage() + 1,
                getPageSize(),
                categoryId,
                ViewHelper.getRadioState(mNew, mPriceText));
    }

    @Override
    public void onItemClicked(View itemView, ProductsBean item, int position) {
        SecondProductDetailsActivity.start(getSelf(), item.getId());
    }

    public void loadSubCategories(Long parentCategoryId) {
        // The loading indicator shown here is hidden in onData, before the dialog opens.
        showDefaultLoading();
        getService(SecondMarketApi.class).getCategoryList(parentCategoryId).enqueue(new ToastCallback<CallListBean<CategoryBean>>(getSelf()) {
            @Override
            public void onData(CallListBean<CategoryBean> result) {
                hideProgress();
                showCategoryDialog(result.getData());
            }
        });
    }

    public void showCategoryDialog(final List<CategoryBean> categories) {
        // A null or empty level opens nothing and leaves the current category as it was.
        if (categories == null || categories.size() == 0) {
            return;
        }
        String[] items = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            items[i] = categories.get(i).getName();
        }
        new AlertDialog.Builder(getSelf())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CategoryBean category = categories.get(which);
                        // A childless entry is selected. An entry with children fetches its own
                        // children and shows them in a new dialog, so picking from the root, then
                        // child 3, then leaf 8 ends with categoryId 8.
                        if (!category.isHasChild()) {
                            categoryId = category.getId();
                            mCategoryName.setText(category.getName());
                            // Runs after categoryId is updated, so the following requests carry
                            // the new category.
                            onRefresh();
                        } else {
                            loadSubCategories(category.getId());
                        }
                    }
                })
                .show();
    }

    @OnClick(R.id.product_Category)
    public void onMCategoryClicked() {
        // Always starts from the root level, id 0, whatever the current category is.
        loadSubCategories(0L);
    }

    @OnClick(R.id.product_Prompt)
    public void onMPromptClicked() {
        // Passing false opens the disclaimer for reading only, without the agree menu item.
        SecondMarketDisclaimerActivity.start(getSelf(), false);
    }

    @OnClick(R.id.product_add)
    public void onMAddClicked() {
        // The creation screen opens only when checkLogin returns true.
        if (Session.checkLogin(getSelf(), true)) {
            startActivityByClass(CreateProduct1Activity.class);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        if (item.getItemId() == R.id.menu_search) {
            // Starts the search screen with true as its flag, while ProductsActivity starts it by
            // class alone.
            ProductSearchActivity.start(getSelf(), true);


            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search item is left out in the isNew mode.
        if (!isNew) {
            getMenuInflater().inflate(R.menu.menu_search, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }
}
