/*
 * Base for dialogs built from a view supplied at construction. The constructor only stores the
 * view. onCreate later installs it, calls the initView hook, and then centers the window with its
 * width taken from ScreenUtils.screenWidth.
 */
package cc.velledex.android.yiqugou.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cc.velledex.android.yiqugou.util.ScreenUtils;

public abstract class BaseDialog extends AppCompatDialog {

    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        // Runs after setContentView so that a subclass override can look up child views; the
        // default does nothing.
        initView(contentView);

        // 对话框显示大小
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        params.width = ScreenUtils.screenWidth;
        window.setAttributes(params);
    }

    public void initView(View contentView) {

    }

    protected BaseDialog(Context context, View contentView) {
        super(context);
        this.contentView = contentView;
    }
}
