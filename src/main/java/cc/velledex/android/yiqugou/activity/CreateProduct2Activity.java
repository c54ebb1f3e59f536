/*
 * Shows the screen opened after CreateProduct1Activity creates a product, with a close icon as the
 * home-up button. It loads no data and handles no events.
 */
package cc.velledex.android.yiqugou.activity;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.TitleActivity;

public class CreateProduct2Activity extends TitleActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_create_product_2;
    }

    @Override
    protected void initData() {
        setHomeUpIcon(R.drawable.icon_action_close);
    }

    @Override
    protected void initEvents() {

    }
}
