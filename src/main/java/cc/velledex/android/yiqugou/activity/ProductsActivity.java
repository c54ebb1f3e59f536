/*
 * Lists the products of one category page by page and lets the user change the category and the
 * sort. The screen is opened with a category id and name, and optionally with a ready list of
 * categories passed as JSON; initContent restores all of these. The category picker either offers
 * that list directly or fetches child categories from the server, walking down the levels until a
 * category without children is picked. Picking one changes categoryId, which createRequest sends
 * along with the page and sort state, and then onRefresh runs. The search menu item opens the
 * product search screen.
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
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.BaseListActivity;
import cc.velledex.android.yiqugou.adapter.ProductAdapter;
import cc.velledex.android.yiqugou.bean.product.ProductsBean;
import cc.velledex.android.yiqugou.bean.secondmarket.CategoryBean;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.network.ToastCallback;
import cc.velledex.android.yiqugou.network.api.CategoryApi;
import cc.velledex.android.yiqugou.network.api.ProductApi;
import cc.velledex.android.yiqugou.network.bean.CallListBean;
import cc.velledex.android.yiqugou.util.ScreenUtils;
import cc.velledex.android.yiqugou.util.ViewUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit2.Call;

/**
 * 商品列表
 */
public class ProductsActivity extends BaseListActivity<ProductsBean, BaseAdapter> {

    @BindView(R.id.product_Category)
    FrameLayout mCategory;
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

    /**
     * Label shown in the category box; it defaults to 全部 when the intent has no name.
     */
    private String categoryName;
    /**
     * Id the picker starts from when no category list was passed. It is set once in initContent
     * and never changed by a pick, so every new pick begins from the category the screen was
     * opened with.
     */
    private Long parentCategoryId = 0L;
    /**
     * Category sent with every page request; it is replaced by each final pick.
     */
    private Long categoryId = 0L;
    private Integer defaultPageSize = 15;
    /**
     * Stays null unless the screen was started through startWithCategories.
     */
    private List<CategoryBean> categoryList;

    public static void start(Context context, long categoryId, String categoryName) {
        if (context != null) {
            Intent starter = new Intent(context, ProductsActivity.class);
            starter.putExtra("categoryId", categoryId);
            starter.putExtra("categoryName", categoryName);
            context.startActivity(starter);
        }

    }

    /**
     * The list is turned into a JSON string so it can travel as a plain string extra; initContent
     * parses it back into a List.
     */
    public static void startWithCategories(Context context, long categoryId, String categoryName, List<CategoryBean> categoryList) {
        if (context != null) {
            Intent starter = new Intent(context, ProductsActivity.class);
            starter.putExtra("categoryId", categoryId);
            starter.putExtra("categoryName", categoryName);
            starter.putExtra("categoryList", new Gson().toJson(categoryList));
            context.startActivity(starter);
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

    public ProductAdapter newAdapter(Activity a, List<ProductsBean> data) {
        return new ProductAdapter(a, data);
    }

    @Override
    protected void initContent() {
        super.initContent();

        String categoryListJson = getStringExtraOr("categoryList", null);
        if (categoryListJson != null) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // CategoryBean objects rather than untyped maps.
            categoryList = new Gson().fromJson(categoryListJson, new TypeToken<List<CategoryBean>>() {
            }.getType());
        }

        categoryId = getLongExtraOr("categoryId", 0L);
        // Example: when the screen opens with categoryId 5, both ids start at 5. Picking leaf 12
        // later sets only categoryId to 12, and the next tap on the category box loads the
        // children of 5 again.
        parentCategoryId = categoryId;
        categoryName = getStringExtraOr("categoryName", "全部");
        mCategoryName.setText(categoryName);
        mCategory.setVisibility(View.VISIBLE);

        ViewHelper.bindRadioToggle(mNew, mPriceText, new ViewHelper.CheckStateListener() {
            @Override
            public void onStateChange(int state) {
                onRefresh();
            }
        });
    }

    @Override
    public void setupListView(ListView listView) {
        // Adds 10dp of space above the first row and a 1dp divider between rows.
        listView.setPadding(0, ScreenUtils.dpToPx(10.0F), 0, 0);
        ViewUtils.setListDividerDp(listView, 1.0F);
    }

    @Override
    protected Call<CallListBean<ProductsBean>> createRequest() {
        // The server page is the current page plus one, so 0 becomes 1. categoryId is 0 when the
        // intent carried none, and the sort value is read from the two sort controls.
        return getService(ProductApi.class).getProductsByCategory(
                getCurrentPage() + 1,
                getPageSize(),
                categoryId,
                ViewHelper.getRadioState(mNew, mPriceText));
    }

    @Override
    public void onItemClicked(View itemView, ProductsBean item, int position) {
        ProductDetailsActivity.start(getSelf(), item.getId());
    }

    public void loadSubCategories(Long parentCategoryId) {
        // The loading indicator is shown before the request; onData hides it before opening the
        // dialog.
        showDefaultLoading();
        getService(CategoryApi.class).getCategories(parentCategoryId).enqueue(new ToastCallback<CallListBean<CategoryBean>>(getSelf()) {
            @Override
            public void onData(CallListBean<CategoryBean> result) {
                hideProgress();
                // Fetched levels are always shown with drilling allowed, so a fetched category
                // that has children leads to another fetch instead of being selected.
                showCategoryDialog(result.getData(), false);
            }
        });
    }

    public void showCategoryDialog(final List<CategoryBean> categories, final boolean notLoadSubLevel) {
        // A null or empty list opens no dialog, and the current category stays as it was.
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
                        // When notLoadSubLevel is true, every entry is a final choice, even one
                        // that has children. Otherwise only a childless entry is selected, and an
                        // entry with children opens its own children in a new dialog.
                        if (notLoadSubLevel || !category.isHasChild()) {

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
                .setNegativeButton("关闭", null)
                .show();
    }

    @OnClick(R.id.product_Category)
    public void onMCategoryClicked() {

        // A preloaded list is shown as a flat, one-level choice. Without it, the picker starts
        // from the server's children of parentCategoryId.
        if (categoryList == null) {
            loadSubCategories(parentCategoryId);
        } else {
            showCategoryDialog(categoryList, true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // The search item opens the search screen and reports the event as handled; every other
        // item goes to the base handling.
        if (item.getItemId() == R.id.menu_search) {
            startActivityByClass(ProductSearchActivity.class);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the search item before the base menu setup runs.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
