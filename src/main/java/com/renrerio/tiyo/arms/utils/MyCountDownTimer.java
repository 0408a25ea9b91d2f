package com.renrerio.tiyo.arms.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a "send code" button: the seconds left while it runs, then the button's own text
 * again and enabled (the caller disables it when it starts).
 */
public class MyCountDownTimer extends CountDownTimer {
    private final TextView button;
    private final CharSequence text;

    public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setEnabled(true);
    }
}
