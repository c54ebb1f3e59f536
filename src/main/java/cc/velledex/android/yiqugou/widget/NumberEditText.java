package cc.velledex.android.yiqugou.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * EditText for a quantity. Numbers typed by the user are reported to the OnNumberChangedListener;
 * numbers set from code (setTextNumber, setNumber) are not.
 */
public class NumberEditText extends AppCompatEditText {

    /**
     * True while the text is set from code, e.g. while a list row is bound: that change is not
     * reported, so the listener of a recycled row cannot fire for another item. setTextNumber and
     * setNumber clear it when they are done.
     */
    public boolean editing;

    private OnNumberChangedListener onNumberChangedListener;

    public NumberEditText(Context context) {
        super(context);
        init();
    }

    public NumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field is not reported: the user is still typing, and 0 would remove
                // the cart item.
                if (editing || onNumberChangedListener == null || s.length() == 0) {
                    return;
                }
                onNumberChangedListener.onNumberChanged(getNumber());
            }
        });
    }

    /**
     * The number shown, or 0 when the field is empty or not a number.
     */
    public long getNumber() {
        try {
            return Long.parseLong(getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setNumber(int number) {
        setTextNumber(number);
    }

    public void setTextNumber(long number) {
        editing = true;
        setText(String.valueOf(number));
        setSelection(length());
        editing = false;
    }

    public void setOnNumberChangedListener(OnNumberChangedListener listener) {
        this.onNumberChangedListener = listener;
    }

    public interface OnNumberChangedListener {
        void onNumberChanged(long productQuantity);
    }
}
