/*
 * Fills a placeholder screen from intent extras: the title always comes from "title", and the
 * prompt type chooses between a fixed message and an image and text supplied by the caller.
 */
package cc.velledex.android.yiqugou.activity.base;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cc.velledex.android.yiqugou.R;

/**
 * Shows a titled placeholder page. The intent extras "title", "type", "image" and "text" decide what it
 * displays.
 */
public class PromptBackgroundActivity extends TitleActivity {
    @BindView(R.id.activity_prompt_background_image)
    ImageView mImage;
    @BindView(R.id.activity_prompt_background_text)
    TextView mText;

    private int promptType = -1;
    private int imageRes = -1;
    private String text = null;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_prompt_background;
    }

    @Override
    protected void initData() {
        // A missing title extra becomes an empty string rather than the activity label.
        setTitle(getStringExtraOr("title", ""));
        promptType = getIntExtraOr("type", -1);
        imageRes = getIntExtraOr("image", -1);
        text = getStringExtraOr("text", null);

        // Type 1001 sets only the fixed message; types 1002 to 1004 leave both views as the layout
        // defines them; any other type, including the default -1, shows the image and text extras.
        if (promptType == 1001) {
            mText.setText("正在研发中，请耐心等待");
        } else if (promptType == 1002) {

        } else if (promptType == 1003) {

        } else if (promptType == 1004) {

        } else {
            mImage.setImageResource(imageRes);
            mText.setText(text);
        }
    }

    @Override
    protected void initEvents() {

    }
}
