/*
 * Static UI helpers shared by activities: prompt views, price formatting, dialogs, a sort toggle,
 * badges, stock and delivery styling, and WeChat sharing. The badge helpers query ShoppingCartApi
 * or MessageApi asynchronously through the activity's service and only flip the badge ImageView's
 * selected state; the cart helper also stores the count in ShoppingCartActivity.cartCount. The
 * sort toggle keeps all its state in the views themselves: the radio's checked flag, the label's
 * selected flag and the level of the label's right-hand compound drawable.
 */
package cc.velledex.android.yiqugou.common;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cc.velledex.android.yiqugou.MyApplication;
import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.ShoppingCartActivity;
import cc.velledex.android.yiqugou.activity.base.BaseActivity;
import cc.velledex.android.yiqugou.bean.product.ProductsBean;
import cc.velledex.android.yiqugou.session.Session;
import cc.velledex.android.yiqugou.network.SilentActivityCallback;
import cc.velledex.android.yiqugou.network.api.MessageApi;
import cc.velledex.android.yiqugou.network.api.ShoppingCartApi;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.util.DateUtils;
import cc.velledex.android.yiqugou.util.SpanUtils;
import cc.velledex.android.yiqugou.util.StringUtils;
import cc.velledex.android.yiqugou.util.WeChatShare;

import java.text.DecimalFormat;

public class ViewHelper {
    /**
     * Two bounds, index 0 holding 6 and index 1 holding 18.
     */
    public static final int[] PASSWORD_LENGTH_RANGE = {6, 18};

    /**
     * Inflates against parent without attaching, so the caller decides where the returned view
     * goes; without a context the result is null.
     */
    public static View createPromptView(Context context, ViewGroup parent, @DrawableRes int resId, String prompt) {
        if (context == null) {
            return null;
        }

        View promptView = LayoutInflater.from(context).inflate(R.layout.activity_prompt_background, parent, false);
        ImageView bgImage = (ImageView) promptView.findViewById(R.id.activity_prompt_background_image);
        TextView bgText = (TextView) promptView.findViewById(R.id.activity_prompt_background_text);

        bgImage.setImageResource(resId);
        bgText.setText(prompt);
        return promptView;
    }

    /** 格式化价格（保留两位小数，在前加€符号） */
    public static String formatPrice(Double price, boolean withCurrencySign) {
        if (price == null) {
            return (withCurrencySign ? "€" : "") + "0.00";
        }
        // The pattern "0.00" always prints two decimals and at least one integer digit, e.g. 3.5
        // gives "3.50" and 0.125 gives "0.12" under the default HALF_EVEN rounding; the decimal
        // separator follows the default locale.
        DecimalFormat format = new DecimalFormat("0.00");
        return (withCurrencySign ? "€" : "") + format.format(price);
    }

    /** 弹出确定对话框 */
    public static void showConfirmDialog(Context context, CharSequence title, CharSequence message, DialogInterface.OnClickListener listener) {
        if (context == null) {
            return;
        }

        // The negative button has a null listener, so tapping it only dismisses the dialog.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setNegativeButton("取消", null).setPositiveButton("确定", listener).show();
    }

    /** 弹出选项列表对话框 */
    public static void showListDialog(Context context, CharSequence title, CharSequence[] items, DialogInterface.OnClickListener listener) {
        if (context == null || items == null) {
            return;
        }

        // Tapping an item calls listener with that item's index as which, and the dialog then
        // closes.
        new AlertDialog.Builder(context).setTitle(title).setItems(items, listener).show();
    }

    /** 根据单选框和文字右侧图标的状态返回当前状态，无状态时返回0 */
    public static int getRadioState(RadioButton radio, TextView label) {
        if (radio == null || label == null) {
            return 0;
        }

        // A checked radio takes precedence; otherwise a selected label maps its right drawable's
        // level to a direction. Example: radio unchecked, label selected, level 1 gives
        // STATE_DESCENDING (11).
        if (radio.isChecked()) {
            return CheckStateListener.STATE_SELECT;
        } else if (label.isSelected()) {
            // Index 2 of getCompoundDrawables is the right-hand drawable, in left, top, right,
            // bottom order.
            Drawable drawable = label.getCompoundDrawables()[2];

            if (drawable != null) {
                if (drawable.getLevel() == 0) {
                    return CheckStateListener.STATE_ASCENDING;
                } else if (drawable.getLevel() == 1) {
                    return CheckStateListener.STATE_DESCENDING;
                }
            }
        }

        return 0;
    }

    /** 单选框触发切换 */
    public static void bindRadioToggle(final RadioButton radio, final TextView label, final CheckStateListener listener) {
        if (radio == null || label == null) {
            return;
        }

        // The click handler goes on the label's FrameLayout parent rather than the label; with any
        // other parent type only the radio listener is installed.
        ViewParent viewParent = label.getParent();
        if (viewParent != null && viewParent instanceof FrameLayout) {
            FrameLayout layout = (FrameLayout) viewParent;

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean wasChecked = false;

                    // The first tap after the radio was selected moves selection to the label and
                    // reports the arrow's current direction without flipping it; later taps flip
                    // the level between 0 and 1 and report the new direction. Example: level 0
                    // with radio checked gives STATE_ASCENDING and level stays 0; the next tap
                    // sets level 1 and gives STATE_DESCENDING.
                    if (radio.isChecked()) {
                        radio.setChecked(false);
                        label.setSelected(true);
                        wasChecked = true;
                    }

                    Drawable drawable = label.getCompoundDrawables()[2];

                    // Without a listener the drawable level is never changed, since the flip
                    // happens only inside this branch.
                    if (drawable != null && listener != null) {
                        if (drawable.getLevel() == 0) {
                            if (wasChecked) {
                                listener.onStateChange(CheckStateListener.STATE_ASCENDING);
                            } else {
                                drawable.setLevel(1);
                                listener.onStateChange(CheckStateListener.STATE_DESCENDING);
                            }
                        } else if (drawable.getLevel() == 1) {
                            if (wasChecked) {
                                listener.onStateChange(CheckStateListener.STATE_DESCENDING);
                            } else {
                                drawable.setLevel(0);
                                listener.onStateChange(CheckStateListener.STATE_ASCENDING);
                            }
                        }
                    }
                }
            });
        }

        radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Unchecking is ignored, including the setChecked(false) made by the click
                // handler, so that path never reports STATE_SELECT.
                if (!isChecked) {
                    return;
                }

                label.setSelected(false);

                if (listener != null) {
                    listener.onStateChange(CheckStateListener.STATE_SELECT);
                }
            }
        });

    }

    /** 刷新购物车徽章 */
    public static void refreshCartBadge(BaseActivity activity, final ImageView badge) {
        // The login gate lives here; updateCartCount itself sends the request without checking
        // Session.
        if (activity == null || activity.isDestroyed() || !Session.checkLoginSilently()) {
            return;
        }

        updateCartCount(activity, badge);
    }

    /** 更新购物车数量 */
    public static void updateCartCount(BaseActivity activity, final ImageView badge) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }

        // onData stores the count in the static field before touching the badge, so the shared
        // count is updated even when badge is null.
        activity.getService(ShoppingCartApi.class).getShoppingCartItemQuantity().enqueue(new SilentActivityCallback<CallBean<Integer>>(activity) {
            @Override
            public void onData(CallBean<Integer> data) {
                ShoppingCartActivity.cartCount = data.getData();

                if (badge != null) {
                    // Selected means at least one item in the cart; a null count clears the
                    // selection.
                    badge.setSelected(ShoppingCartActivity.cartCount != null && ShoppingCartActivity.cartCount > 0);
                }
            }
        });
    }

    /** 按一周内的数量刷新徽章 */
    public static void refreshNewMessageBadge(BaseActivity activity, final ImageView badge) {
        // Same login gate as refreshCartBadge, applied before querying messages.
        if (activity == null || activity.isDestroyed() || !Session.checkLoginSilently()) {
            return;
        }

        updateNewMessageCount(activity, badge);
    }

    /** 查询一周内的数量并更新徽章 */
    public static void updateNewMessageCount(BaseActivity activity, final ImageView badge) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }

        // 获取一周之前的时间
        String date = DateUtils.formatMillis(System.currentTimeMillis() - 1000L * 60L * 60L * 24L * 7L, "yyyy-MM-dd");

        activity.getService(MessageApi.class).getNewMessageCount(date).enqueue(new SilentActivityCallback<CallBean<Integer>>(activity) {
            @Override
            public void onData(CallBean<Integer> data) {
                // Unlike the cart count, this count is not kept anywhere; only the badge reflects
                // it.
                Integer count = data.getData();

                if (badge != null) {
                    badge.setSelected(count != null && count > 0);
                }
            }
        });
    }

    /** 美化发货状态样式 */
    public static void styleDeliveryStatus(TextView label) {
        if (label == null) {
            return;
        }

        // Matching uses the exact trimmed text; blank text leaves the color unchanged, and
        // unrecognised statuses get dark gray 0xFF333333.
        String text = label.getText().toString().trim();
        if (StringUtils.isBlank(text)) {
            return;
        } else if ("未发货".equals(text)) {
            label.setTextColor(0xFF14C1AD);
        } else if ("未发货".equals(text)) {
            label.setTextColor(0xFF14C1AD);
        } else if ("已发货".equals(text)) {
            // 0x55 in the alpha byte is 85 of 255, so shipped orders show as translucent black.
            label.setTextColor(0x55000000);
        } else {
            label.setTextColor(0xFF333333);
        }
    }

    /** 根据库存状态设定库存徽章的显示样式 */
    public static void bindStockBadge(TextView stockBadge, ProductsBean product) {
        if (stockBadge == null || product == null) {
            return;
        }

        // Precedence is in stock (green), then arriving soon (orange), then red; a product both in
        // stock and arriving soon stays green.
        int backgroundRes = product.isInStock() ? R.drawable.bg_rectangle_oval_solid_green : product.isArriveInSoon() ? R.drawable.bg_rectangle_oval_solid_orange : R.drawable.bg_rectangle_oval_solid_red;

        // A zero or negative quantity clears the text, leaving only the colored background; the
        // badge is made visible in every case.
        if (product.getStockQuantity() > 0) {
            stockBadge.setText(String.valueOf(product.getStockQuantity()));
        } else {
            stockBadge.setText(null);
        }

        stockBadge.setBackgroundResource(backgroundRes);
        stockBadge.setVisibility(View.VISIBLE);
    }

    /**
     * 显示分享选项
     */
    public static void showShareDialog(final Context context) {
        if (context == null) {
            return;
        }

        ViewHelper.showListDialog(context, "分享", new CharSequence[] {
                SpanUtils.imageText("[icon]" + "\u3000分享到微信", context, R.drawable.icon_share_wechat, "[icon]", -1),
                SpanUtils.imageText("[icon]" + "\u3000分享到朋友圈", context, R.drawable.icon_share_circle_of_friends, "[icon]", -1)
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The launcher icon is decoded on each tap to serve as the share thumbnail.
                Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher); // 缩略图
                if (which == 0) {
                    // Both targets share the same server page, title and description; only the
                    // session versus timeline call differs.
                    WeChatShare.shareWebpageToSession(MyApplication.getWxApi(), context, ApiClientFactory.getServerUrl() + "/Home/SharedPage", thumb, "易趣购商城", "全意大利50万华人信赖之选，您可以随时随地的通过手机在意趣购商城购买商品，查询订单，搜索商品信息，查看物流状态，高品质商品与平民化消费尽在你手中，也可以出售及购", true);
                } else if (which == 1) {
                    WeChatShare.shareWebpageToTimeline(MyApplication.getWxApi(), context, ApiClientFactory.getServerUrl() + "/Home/SharedPage", thumb, "易趣购商城", "全意大利50万华人信赖之选，您可以随时随地的通过手机在意趣购商城购买商品，查询订单，搜索商品信息，查看物流状态，高品质商品与平民化消费尽在你手中，也可以出售及购", true);
                }
            }
        });
    }

    /** 回调接口 */
    public interface CheckStateListener {
        /** 单选框被选中 */
        int STATE_SELECT = 15;
        /** 文字右侧图标等级为0 */
        int STATE_ASCENDING = 10;
        /** 文字右侧图标等级为1 */
        int STATE_DESCENDING = (STATE_ASCENDING + 1); // 11

        /**
         * Receives STATE_SELECT (15), STATE_ASCENDING (10) or STATE_DESCENDING (11);
         * bindRadioToggle never passes the 0 that getRadioState returns when no state applies.
         */
        void onStateChange(int state);
    }

}
