/*
 * Wraps an EditText in a RelativeLayout with a clear button, an optional left icon, a password
 * show/hide toggle and an underline, all inflated from edit_text_clean. XML attributes are read
 * only by the two-argument constructor; the other constructors leave every option at zero or null,
 * and init then skips it. The clear button follows both the text and the focus: a text watcher and
 * a focus listener each set its visibility. The eye toggle swaps the input type between hidden and
 * visible password and tracks the state in isshowpwd.
 */
package com.renrerio.tiyo.arms.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.R;

public class EditTextClean extends RelativeLayout {

    @BindView(R.id.clean)
    ImageView clean;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.showpwd)
    ImageView showpwd;
    @BindView(R.id.line)
    View line;

    /**
     * Starts false, so the first tap on the eye always switches to a visible password, whatever
     * input type the layout set.
     */
    private boolean isshowpwd;

    private int left_imgRe;
    private int maxLength;
    private String hint;
    private int hintColor;
    private int editSize;
    private Context ctx;
    public EditText getEt() {
        return et;
    }

    public String getEtText() {
        return et.getText().toString().trim();
    }

    public void setEtText(String s) {
        et.setText(s);
    }

    public void setInputType(int type) {
        et.setInputType(type);
    }

    public EditTextClean(Context context) {
        super(context);
        ctx = context;
        init(context);
    }

    public EditTextClean(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
        // The attributes are read before init because init applies these fields; the TypedArray is
        // recycled once the values are copied out.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextClean);
        left_imgRe = typedArray.getResourceId(R.styleable.EditTextClean_left_img, 0);
        // A maxLength or editSize of 0 means the attribute was absent, and init then leaves that
        // setting alone.
        maxLength = typedArray.getInt(R.styleable.EditTextClean_maxLength, 0);
        hint = typedArray.getString(R.styleable.EditTextClean_hint1);
        hintColor = typedArray.getColor(R.styleable.EditTextClean_hint_color, 0);
        editSize = typedArray.getInt(R.styleable.EditTextClean_editSize, 0);
        typedArray.recycle();
        init(context);
    }

    public EditTextClean(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ctx = context;
        init(context);
    }


    private void init(Context context) {
        View view = View.inflate(context, R.layout.edit_text_clean, this);
        ButterKnife.bind(this, view);


        // A resource id of 0 means no left_img attribute was given, so the icon is hidden.
        if (left_imgRe == 0) {
            leftImg.setVisibility(View.GONE);
        } else {
            Glide.with(APP.getCtx()).load(left_imgRe).into(leftImg);
        }
        if (maxLength != 0) {
            // setFilters replaces any input filters the EditText already had with this single
            // length limit.
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if (!TextUtils.isEmpty(hint)) {
            et.setHint(hint);
        }
        if (hintColor != 0) {
            et.setHintTextColor(hintColor);
        }
        if (editSize != 0) {
            // Only the value 17 is handled; any other non-zero editSize leaves the text size
            // unchanged. The size is set in raw pixels from the sp_17 dimension, so it is not
            // scaled a second time.
            switch (editSize) {
                case 17:
                    et.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_17));
                    break;
            }
        }


        // Clearing the text fires afterTextChanged, which hides the button again.
        clean.setOnClickListener(v -> et.setText(""));
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This shows the button for any non-empty text, even without focus, for example
                // after setEtText.
                if (TextUtils.isEmpty(editable)) {
                    clean.setVisibility(View.GONE);
                } else {
                    clean.setVisibility(View.VISIBLE);
                }
            }
        });

        // On focus the button shows only when there is text, and it hides whenever focus is lost.
        et.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus && ! TextUtils.isEmpty(et.getText())){
                clean.setVisibility(View.VISIBLE);
            }else {
                clean.setVisibility(View.GONE);
            }
        });


        showpwd.setOnClickListener(v -> {
            if (isshowpwd) {
                et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                showpwd.setImageResource(R.mipmap.eye_hide);
                isshowpwd = false;
            }else {
                et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                showpwd.setImageResource(R.mipmap.eye_show);
                isshowpwd = true;
            }
            // Moves the cursor back to the end of the text after the input type has changed.
            et.setSelection(et.length());
        });
    }

    /**
     * vis takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void showpwd(int vis) {
        showpwd.setVisibility(vis);
    }

    public void showline(int vis) {
        line.setVisibility(vis);
    }
}
