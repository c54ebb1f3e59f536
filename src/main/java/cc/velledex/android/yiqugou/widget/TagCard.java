/*
 * Builds a titled card from an inflated layout that holds a horizontal row (left and right text),
 * a vertical block (top, top-right and bottom text), an icon, an arrow, and top and bottom divider
 * lines. Setting a text reveals the row or block that holds it, and storeId and cardId are plain
 * values carried for callers. The XML constructor reads the TagCard attributes and applies them
 * through the same public setters, where later calls override the visibility set by earlier ones.
 */
package cc.velledex.android.yiqugou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.util.ViewUtils;

/**
 * 各种样式的卡片标题
 */
public class TagCard extends LinearLayout {

    //卡片上的存储id
    private int storeId = -1;
    //卡片id
    private int cardId = -1;

    private Context context;
    //左边标题
    private TextView leftTextView;
    private TextView rightTextView;
    //上下标题
    private TextView topTextView;
    private TextView topRightTextView;
    private TextView bottomTextView;

    //线以及线的背景色
    private LinearLayout topLineLayout;
    private LinearLayout bottomLineLayout;

    //卡片的背景色
    private LinearLayout cardLayout;

    /**
     * Holds the top and bottom texts; shown by setTextTop, setTextBottom and
     * setLayoutOrientation(VERTICAL).
     */
    private LinearLayout verticalLayout;
    /**
     * Holds the left and right texts; shown by setTextLeft, setTextRight and
     * setLayoutOrientation(HORIZONTAL).
     */
    private LinearLayout horizontalLayout;

    private ImageView arrowView;
    private CircleImageView iconView;
    /**
     * Left padding for the bottom line in setBackgroundLine cases 1 and 2. The XML constructor
     * sets it to the card padding; the one-argument constructor leaves it at 0.
     */
    public int linePadding;

    /**
     * Only inflates, so the views keep the defaults from view_tag_card.
     */
    public TagCard(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    /**
     * Apply order matters: texts first, then line background, orientation, and line
     * visibility last, each overriding visibility set before it.
     */
    public TagCard(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
        //初始化自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagCard);
        //左右上下的文字
        String left = a.getString(R.styleable.TagCard_tagTextLeft);
        String right = a.getString(R.styleable.TagCard_tagTextRight);
        String top = a.getString(R.styleable.TagCard_tagTextTop);
        String bottom = a.getString(R.styleable.TagCard_tagTextBottom);

        // tagMarginChangLine moves the start of the bottom line and tagMarginLine the start of the
        // top line; 0 leaves their margins untouched.
        float bottomLineMarginLeft = a.getDimension(R.styleable.TagCard_tagMarginChangLine, 0);
        float topLineMarginLeft = a.getDimension(R.styleable.TagCard_tagMarginLine, 0);
        // Falls back to the tag_card_padding dimension and is applied to all four sides of the
        // card layout.
        float cardPadding = a.getDimension(R.styleable.TagCard_tagCardPadding, getResources().getDimension(R.dimen.tag_card_padding));
        // The default 0 equals LinearLayout.HORIZONTAL, so without the attribute the horizontal
        // row is shown and the vertical block is hidden.
        int orientation = a.getInt(R.styleable.TagCard_tagOrientation, 0);
        // Default 0 keeps both lines with no padding.
        int backgroundLine = a.getInt(R.styleable.TagCard_tagBackgroundLine, 0);
        int icon = a.getResourceId(R.styleable.TagCard_tagIcon, 0);
        boolean iconCircle = a.getBoolean(R.styleable.TagCard_tagIconCircle, false);
        float iconSize = a.getDimension(R.styleable.TagCard_tagIconSize, 0);
        // Default 0 equals View.VISIBLE, so the bottom line stays shown.
        int lineVisibility = a.getInt(R.styleable.TagCard_tagLineVisibility, 0);
        // Must be set before setBackgroundLine runs below, because cases 1 and 2 pad the bottom
        // line with it.
        linePadding = (int) cardPadding;
        setLayoutPadding((int) cardPadding);

        // The arrow is shown unless the attribute is false.
        boolean arrowVisibility = a.getBoolean(R.styleable.TagCard_tagArrowVisible, true);

        // Sizes default to 0, which the size setters treat as "keep the layout's own size".
        float rightSize = a.getDimension(R.styleable.TagCard_tagTextRightSize, 0);
        float leftSize = a.getDimension(R.styleable.TagCard_tagTextLeftSize, 0);
        float topSize = a.getDimension(R.styleable.TagCard_tagTextTopSize, 0);
        float bottomSize = a.getDimension(R.styleable.TagCard_tagTextBottomSize, 0);

        setTextRightSize(rightSize);
        setTextLeftSize(leftSize);
        setTextTopSize(topSize);
        setTextBottomSize(bottomSize);

        if (!arrowVisibility) {
            hideArrow();
        }

        // Missing or empty strings are skipped, so the inflated text and row visibility stay as
        // they were.
        if (!TextUtils.isEmpty(left)) {
            setTextLeft(left);
        }
        if (!TextUtils.isEmpty(right)) {
            setTextRight(right);
        }
        if (!TextUtils.isEmpty(top)) {
            setTextTop(top);
        }
        if (!TextUtils.isEmpty(bottom)) {
            setTextBottom(bottom);
        }
        // A resource id of 0 means there is no icon attribute; the icon view keeps its inflated
        // visibility.
        if (icon != 0) {
            setIcon(icon);
        }
        if (iconSize != 0) {
            setIconSize((int) iconSize);
        }
        //改变左外边距使得改变线的起始位置
        if (bottomLineMarginLeft > 0) {
            // setMargins replaces all four margins, so top, right and bottom become 0.
            LayoutParams bLp = (LayoutParams) bottomLineLayout.getLayoutParams();
            bLp.setMargins((int) bottomLineMarginLeft, 0, 0, 0);
        }
        if (topLineMarginLeft > 0) {
            LayoutParams tLp = (LayoutParams) topLineLayout.getLayoutParams();
            tLp.setMargins((int) topLineMarginLeft, 0, 0, 0);
        }
        // Example: tagBackgroundLine 2 hides the top line and shows the bottom line, then a
        // tagLineVisibility equal to View.GONE hides the bottom line again, because
        // setLineVisibility runs last.
        setBackgroundLine(backgroundLine);
        // This runs after the text setters. With the default orientation 0, a card that only has
        // tagTextTop gets its vertical block hidden again here unless tagOrientation selects
        // vertical.
        setLayoutOrientation(orientation);
        setLineVisibility(lineVisibility);
        setIconCircle(iconCircle);
        a.recycle();
    }


    /**
     * 初始化View
     */
    public void initView(Context context) {
        // Inflates into this view itself, so the layout's views become children of this
        // LinearLayout, and each lookup below relies on those ids being in view_tag_card.
        LayoutInflater.from(context).inflate(R.layout.view_tag_card, this);
        cardLayout = (LinearLayout) findViewById(R.id.item_tag_card_layout_card);
        topTextView = (TextView) findViewById(R.id.item_tag_card_textview_top);
        topRightTextView = (TextView) findViewById(R.id.item_tag_card_textview_top_right);
        bottomTextView = (TextView) findViewById(R.id.item_tag_card_textview_bottom);
        leftTextView = (TextView) findViewById(R.id.item_tag_card_textview_left);
        rightTextView = (TextView) findViewById(R.id.item_tag_card_textview_right);
        verticalLayout = (LinearLayout) findViewById(R.id.item_tag_card_layout_vertical);
        horizontalLayout = (LinearLayout) findViewById(R.id.item_tag_card_layout_horizontal);
        topLineLayout = (LinearLayout) findViewById(R.id.item_tag_card_layout_card_top_line);
        bottomLineLayout = (LinearLayout) findViewById(R.id.item_tag_card_layout_card_bottom_line);
        // setIconCircle depends on this cast.
        iconView = (CircleImageView) findViewById(R.id.item_tag_card_imageview_icon);
        arrowView = (ImageView) findViewById(R.id.item_tag_card_imageview_arrow);
    }

    //getter and setter
    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int id) {
        cardId = id;
    }

    /**
     * Also makes the icon visible.
     */
    public void setIcon(int drawable) {
        iconView.setImageResource(drawable);
        iconView.setVisibility(VISIBLE);
    }

    public CircleImageView getIcon() {
        return this.iconView;
    }

    /**
     * Uses the same value for width and height, so the icon is square.
     */
    public void setIconSize(int iconSize) {
        ViewUtils.setSize(iconView, iconSize, iconSize);
    }

    /**
     * The size is taken in pixels. Zero or negative values are ignored, which keeps the inflated
     * size; the three setters below follow the same rule.
     */
    public void setTextRightSize(float textSize) {
        if (textSize > 0) {
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public void setTextTopSize(float textSize) {
        if (textSize > 0) {
            topTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public void setTextBottomSize(float textSize) {
        if (textSize > 0) {
            bottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public void setTextLeftSize(float textSize) {
        if (textSize > 0) {
            leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    /**
     * Setting either side's text shows the whole horizontal row, even if the other side is empty.
     */
    public void setTextLeft(String left) {
        leftTextView.setText(left);
        horizontalLayout.setVisibility(VISIBLE);
    }

    public void setTextRight(String right) {
        rightTextView.setText(right);
        horizontalLayout.setVisibility(VISIBLE);
    }

    public void setTextTop(String top) {
        topTextView.setText(top);
        verticalLayout.setVisibility(VISIBLE);
    }

    /**
     * Unlike the other text setters, this reveals only its own view, not the vertical block.
     */
    public void setTextTopRight(String topRight) {
        topRightTextView.setText(topRight);
        topRightTextView.setVisibility(VISIBLE);
    }

    public void setTextBottom(String bottom) {
        bottomTextView.setText(bottom);
        verticalLayout.setVisibility(VISIBLE);
    }

    /**
     * The resource-id overloads show the same row or block as their String versions.
     */
    public void setTextLeft(int resid) {
        leftTextView.setText(resid);
        horizontalLayout.setVisibility(VISIBLE);
    }

    public void setTextRight(int resid) {
        rightTextView.setText(resid);
        horizontalLayout.setVisibility(VISIBLE);
    }

    public void setTextTop(int resid) {
        topTextView.setText(resid);
        verticalLayout.setVisibility(VISIBLE);
    }

    public void setTextTopRight(int resid) {
        topRightTextView.setText(resid);
        topRightTextView.setVisibility(VISIBLE);
    }

    public void setTextBottom(int resid) {
        bottomTextView.setText(resid);
        verticalLayout.setVisibility(VISIBLE);
    }

    public String getTextLeft() {
        return leftTextView.getText().toString();
    }

    public String getTextRight() {
        return rightTextView.getText().toString();
    }

    public String getTextTop() {
        return topTextView.getText().toString();
    }

    public String getTextTopRight() {
        return topRightTextView.getText().toString();
    }

    public String getTextBottom() {
        return bottomTextView.getText().toString();
    }

    /**
     * The constructor calls this when tagArrowVisible is false.
     */
    public void hideArrow() {
        arrowView.setVisibility(GONE);
    }

    //设置垂直或水平布局
    public void setLayoutOrientation(int orientation) {
        // Any value other than VERTICAL and HORIZONTAL leaves both rows as they are.
        if (orientation == VERTICAL) {
            //垂直布局
            verticalLayout.setVisibility(VISIBLE);
            horizontalLayout.setVisibility(GONE);
        } else if (orientation == HORIZONTAL) {
            //水平布局
            horizontalLayout.setVisibility(VISIBLE);
            verticalLayout.setVisibility(GONE);
        }

    }

    //设置线以及线的背景色
    public void setBackgroundLine(int background) {
        // Cases 2 and 3 leave the top line's padding as it was, and values outside 0 to 3 change
        // nothing. Example: with linePadding 24, case 1 gives the bottom line a 24-pixel left
        // inset while the top line spans the full width.
        switch (background) {
            case 0: //线没有padding
                topLineLayout.setPadding(0, 0, 0, 0);
                topLineLayout.setVisibility(VISIBLE);
                bottomLineLayout.setPadding(0, 0, 0, 0);
                bottomLineLayout.setVisibility(VISIBLE);
                break;
            case 1: //底部线有与卡片相同的padding
                topLineLayout.setPadding(0, 0, 0, 0);
                bottomLineLayout.setPadding(linePadding, 0, 0, 0);
                topLineLayout.setVisibility(VISIBLE);
                bottomLineLayout.setVisibility(VISIBLE);
                break;
            case 2://无顶部线，有padding
                bottomLineLayout.setPadding(linePadding, 0, 0, 0);
                topLineLayout.setVisibility(GONE);
                bottomLineLayout.setVisibility(VISIBLE);
                break;
            case 3: //无顶部线，无padding
                bottomLineLayout.setPadding(0, 0, 0, 0);
                topLineLayout.setVisibility(GONE);
                bottomLineLayout.setVisibility(VISIBLE);
                break;
        }
    }

    public void setLineVisibility(int visibility) {
        // Values other than VISIBLE, INVISIBLE and GONE are ignored. Only the bottom line is affected.
        switch (visibility) {
            case VISIBLE:
                bottomLineLayout.setVisibility(visibility);
                break;
            case INVISIBLE:
                bottomLineLayout.setVisibility(INVISIBLE);
                break;
            case GONE:
                bottomLineLayout.setVisibility(GONE);
                break;
        }
    }

    public void setLayoutPadding(int padding) {
        // Pads the inner card layout rather than this view. linePadding is not updated here, so
        // later setBackgroundLine calls still use the earlier value.
        cardLayout.setPadding(padding, padding, padding, padding);
    }

    public void setIconCircle(boolean circle){
        iconView.setCircle(circle);
    }
}
