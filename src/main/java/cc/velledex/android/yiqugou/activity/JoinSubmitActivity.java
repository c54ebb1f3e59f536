/*
 * Shows the activity_join_submit layout inside TitleActivity's frame, with no data loading or
 * event wiring; JoinActivity opens it after a successful submission.
 */
package cc.velledex.android.yiqugou.activity;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.TitleActivity;

public class JoinSubmitActivity extends TitleActivity {

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_join_submit;
    }

}
