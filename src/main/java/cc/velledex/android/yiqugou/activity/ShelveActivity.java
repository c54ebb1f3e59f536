/*
 * Lists the current customer's own second-hand products page by page through BaseListActivity,
 * with each row built by ShelveAdapter. Clicks on a row's child views are sent by view id to
 * cancel-publish, mark-sold or delete. Each action asks for confirmation, shows a loading
 * indicator and sends its request; on success it hides the indicator and calls onRefresh, so the
 * list reloads with the new status. Child ids it does not match fall through to the base class.
 */
package cc.velledex.android.yiqugou.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.BaseAdapter;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.BaseListActivity;
import cc.velledex.android.yiqugou.adapter.ShelveAdapter;
import cc.velledex.android.yiqugou.bean.secondmarket.ProductsBean;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.network.ToastCallback;
import cc.velledex.android.yiqugou.network.api.SecondMarketApi;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.network.bean.CallListBean;

import java.util.List;

import retrofit2.Call;

public class ShelveActivity extends BaseListActivity<ProductsBean, BaseAdapter> {

    /**
     * createAdapter returns this ShelveAdapter typed as BaseAdapter for the base list.
     */
    public ShelveAdapter newAdapter(Activity self, List<ProductsBean> data) {
        return new ShelveAdapter(self, data);
    }

    @Override
    public BaseAdapter createAdapter(Activity self, List<ProductsBean> data) {
        return newAdapter(self, data);
    }

    @Override
    protected Call<CallListBean<ProductsBean>> createRequest() {
        // The page number sent is one above getCurrentPage(); unlike the search screen, no sort or
        // keyword argument is passed.
        return getService(SecondMarketApi.class)
                .getCustomerProducts(getCurrentPage() + 1, getPageSize());
    }

    @Override
    public void onItemClicked(View view, ProductsBean item, int position) {
        onProductClick(view, item, position);
    }

    /**
     * Forwards to onProductChildClick, which picks the action from the id of the tapped child
     * view.
     */
    @Override
    public void onItemChildClick(View view, ProductsBean item, int position, View childView, long id) {
        onProductChildClick(view, item, position, childView, id);
    }

    public void onProductClick(View view, ProductsBean item, int position) {
    }


    /**
     * Each matched branch passes item.getId(); every action skips a null id without showing a
     * dialog.
     */
    public void onProductChildClick(View view, ProductsBean item, int position, View childView, long id) {
        if (id == R.id.item_my_shelve_cancel) {
            cancelPublish(item.getId());
        } else if (id == R.id.item_my_shelve_sold) {
            markSold(item.getId());
        } else if (id == R.id.item_my_shelve_delete) {
            deleteProduct(item.getId());
        } else {
            // Unmatched ids go to BaseListActivity's handler, not back to this class's
            // onItemChildClick, so the call does not loop.
            super.onItemChildClick(view, item, position, childView, id);
        }
    }


    //取消发布
    private void cancelPublish(final Long productId) {
        // productId is final so the dialog listener and the callback can capture it; a null id
        // does nothing.
        if (productId != null) {
            ViewHelper.showConfirmDialog(
                    getSelf(),
                    null,
                    "取消发布？",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showDefaultLoading();
                            getService(SecondMarketApi.class)
                                    .unShelveProduct(productId)
                                    .enqueue(new ToastCallback<CallBean<String>>(getSelf()) {
                                        @Override
                                        public void onData(CallBean<String> response) {
                                            hideProgress();
                                            showToast("已取消发布");
                                            // Reloading the list makes the cancelled product show
                                            // its new state.
                                            onRefresh();
                                        }
                                    });
                        }
                    });
        }
    }


    //标注已售出
    private void markSold(final Long productId) {
        if (productId != null) {
            ViewHelper.showConfirmDialog(
                    getSelf(),
                    null,
                    "确认已售出？",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showDefaultLoading();
                            getService(SecondMarketApi.class)
                                    .markProductSold(productId)
                                    .enqueue(new ToastCallback<CallBean<String>>(getSelf()) {
                                        @Override
                                        public void onData(CallBean<String> response) {
                                            hideProgress();
                                            // Unlike the other two actions, success here only
                                            // hides progress and reloads, with no toast.
                                            onRefresh();
                                        }
                                    });
                        }
                    });
        }
    }



    //删除
    private void deleteProduct(final Long productId) {
        // Follows the same confirm, load, request and refresh sequence as cancelPublish but calls
        // deleteProduct on the API.
        if (productId != null) {
            ViewHelper.showConfirmDialog(
                    getSelf(),
                    null,
                    "确认删除？",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showDefaultLoading();
                            getService(SecondMarketApi.class)
                                    .deleteProduct(productId)
                                    .enqueue(new ToastCallback<CallBean<String>>(getSelf()) {
                                        @Override
                                        public void onData(CallBean<String> response) {
                                            hideProgress();
                                            showToast("删除成功");
                                            onRefresh();
                                        }
                                    });
                        }
                    });
        }
    }
}
