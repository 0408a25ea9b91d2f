/*
 * Input bar of the chat screen, with three modes: typing with the keyboard, the emoji panel, and
 * hold-to-talk voice. Text, likes and finished recordings become rows through MessageInfoUtil, or
 * a like request, and go to the MessageHandler. The ChatInputHandler gets the screen's side of
 * things: popup area, recording feedback and the photo picker. Both handlers are optional and
 * checked for null at each use, so nothing is sent until setMsgHandler has been called. The fields
 * pressing and recordCancelled follow one touch gesture, shared between onVoiceTouch and the
 * recorder's completion callback recordComplete.
 */
package com.renrerio.tiyo.im.business.chat.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.im.TUIKit;
import com.renrerio.tiyo.im.business.chat.model.MessageInfo;
import com.renrerio.tiyo.im.business.chat.model.MessageInfoUtil;
import com.renrerio.tiyo.im.common.component.audio.UIKitAudioArmMachine;
import com.renrerio.tiyo.im.common.component.face.FaceManager;
import com.renrerio.tiyo.im.common.utils.UIUtils;

import java.io.File;

/**
 * The chat's input bar: text with emoji (from the emoji panel), a voice button held to record
 * (slide up to cancel), a picture button and a like button. Messages go to the MessageHandler, the
 * rest of what happens to the screen to the ChatInputHandler.
 */
public class ChatBottomInputGroup extends LinearLayout {
    /** Recordings shorter than this are not sent. */
    private static final int MIN_RECORD_MS = 1000;

    /**
     * Receives finished rows. A like is only signalled, and the handler builds and sends it.
     */
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);

        void sendZanMessage();
    }

    /**
     * Screen-side reactions to the bar; every call is optional because the bar checks the handler
     * for null.
     */
    public interface ChatInputHandler {
        void popupAreaShow();

        void popupAreaHide();

        void startRecording();

        void stopRecording();

        void tooShortRecording();

        void cancelRecording();

        void startChoicePhoto();
    }

    private final EditText input;
    private final TextView voiceSwitch;
    private final TextView voiceButton;
    private final TextView photoButton;
    private final TextView sendButton;
    private final GridLayout facePanel;
    private MessageHandler msgHandler;
    private ChatInputHandler inputHandler;
    /**
     * Y of the finger when the press began, in the button's own coordinates. The upward distance
     * from it decides whether the take will be discarded.
     */
    private float recordStartY;
    private boolean recordCancelled;
    /**
     * True from ACTION_DOWN until the gesture ends, or until recordComplete reports that recording
     * could not start. It stops the end of a gesture from being handled twice.
     */
    private boolean pressing;

    public ChatBottomInputGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.chat_bottom_input_group, this);
        input = findViewById(R.id.chat_message_input);
        voiceSwitch = findViewById(R.id.voice_input_switch);
        voiceButton = findViewById(R.id.chat_voice_input);
        photoButton = findViewById(R.id.photo_btn);
        sendButton = findViewById(R.id.send_btn);
        facePanel = findViewById(R.id.face_panel);
        // the like notices name the peer as this chat screen's title does
        if (context instanceof Activity) {
            // Uses the extras "peer" and "title". A null peer or an empty title leaves any stored
            // name unchanged.
            Intent intent = ((Activity) context).getIntent();
            TUIKit.setPeerName(intent.getStringExtra("peer"), intent.getStringExtra("title"));
        }

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text of only whitespace counts as empty. The send button shows only when there
                // is text, and the photo button shows otherwise.
                boolean empty = s.toString().trim().isEmpty();
                sendButton.setVisibility(empty ? GONE : VISIBLE);
                photoButton.setVisibility(empty ? VISIBLE : GONE);
            }
        });
        // Focus on the field closes the emoji panel, so the keyboard and the panel are not open
        // together.
        input.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                facePanel.setVisibility(GONE);
                if (inputHandler != null) {
                    inputHandler.popupAreaShow();
                }
            }
        });
        sendButton.setOnClickListener(v -> {
            String text = input.getText().toString();
            // The text is sent as typed; it is trimmed only for the emptiness check.
            if (!text.trim().isEmpty() && msgHandler != null) {
                msgHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
                input.setText("");
            }
        });
        // throttleClick drops rapid repeat taps, at an interval set in MyUtils.
        MyUtils.throttleClick(findViewById(R.id.zan_btn), new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                if (msgHandler != null) {
                    msgHandler.sendZanMessage();
                }
            }
        });
        MyUtils.throttleClick(photoButton, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                hideSoftInput();
                if (inputHandler != null) {
                    inputHandler.startChoicePhoto();
                }
            }
        });
        // Works as a toggle. If the panel is open, the tap closes it and the keyboard. Otherwise
        // it brings back the text field without the keyboard and opens the panel.
        findViewById(R.id.face_btn).setOnClickListener(v -> {
            if (facePanel.getVisibility() == VISIBLE) {
                hideSoftInput();
            } else {
                showTextInput(false);
                facePanel.setVisibility(VISIBLE);
                if (inputHandler != null) {
                    inputHandler.popupAreaShow();
                }
            }
        });
        // Switches between the hold-to-talk button and the text field. Going back to text opens
        // the keyboard through showTextInput(true).
        voiceSwitch.setOnClickListener(v -> {
            if (voiceButton.getVisibility() == VISIBLE) {
                showTextInput(true);
            } else {
                hideSoftInput();
                input.setVisibility(GONE);
                voiceButton.setVisibility(VISIBLE);
                voiceSwitch.setText(R.string.chat_keyboard);
            }
        });
        voiceButton.setOnTouchListener((v, e) -> onVoiceTouch(e));
        buildFacePanel();
    }

    public void setMsgHandler(MessageHandler handler) {
        msgHandler = handler;
    }

    public void setInputHandler(ChatInputHandler handler) {
        inputHandler = handler;
    }

    /** Closes the keyboard and the emoji panel. */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        input.clearFocus();
        facePanel.setVisibility(GONE);
        if (inputHandler != null) {
            inputHandler.popupAreaHide();
        }
    }

    /**
     * With keyboard true the field takes focus, and its focus listener then hides the emoji panel
     * and calls popupAreaShow.
     */
    private void showTextInput(boolean keyboard) {
        voiceButton.setVisibility(GONE);
        input.setVisibility(VISIBLE);
        voiceSwitch.setText(R.string.chat_voice);
        if (keyboard) {
            input.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(input, 0);
        } else {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    /** One cell per emoji, which writes its code at the cursor, and a cell that deletes backwards. */
    private void buildFacePanel() {
        // Cells are 40 dp with 8 dp padding on each side, so each emoji is drawn at 40 - 16 = 24
        // dp.
        int size = UIUtils.getPxByDp(40);
        int pad = UIUtils.getPxByDp(8);
        for (final String code : FaceManager.getEmojiCodes()) {
            ImageView cell = new ImageView(getContext());
            cell.setImageDrawable(FaceManager.getEmoji(code, size - 2 * pad));
            cell.setPadding(pad, pad, pad, pad);
            cell.setContentDescription(code);
            cell.setOnClickListener(v -> {
                // getSelectionStart() is -1 when the field has no selection; clamping it to 0 puts
                // the emoji at the start.
                int at = Math.max(0, input.getSelectionStart());
                String text = input.getText().toString();
                // The whole text is rebuilt and set through FaceManager, then the cursor moves
                // after the code: a cursor at 3 and a 4-character code end at 7.
                FaceManager.handlerEmojiText(input, text.substring(0, at) + code + text.substring(at));
                input.setSelection(at + code.length());
            });
            facePanel.addView(cell, cellParams(size));
        }
        TextView delete = new TextView(getContext());
        delete.setText(R.string.chat_delete);
        delete.setGravity(Gravity.CENTER);
        delete.setOnClickListener(v -> {
            int at = Math.max(0, input.getSelectionStart());
            // With the cursor at the start there is nothing to delete.
            if (at == 0) {
                return;
            }
            String text = input.getText().toString();
            String before = text.substring(0, at);
            int from = at - 1;
            // If the text before the cursor ends with an emoji code, the whole code is deleted;
            // otherwise one character is. When several codes match, the last one in getEmojiCodes
            // order wins, not the longest.
            for (String code : FaceManager.getEmojiCodes()) {
                if (before.endsWith(code)) {
                    from = at - code.length();
                }
            }
            FaceManager.handlerEmojiText(input, text.substring(0, from) + text.substring(at));
            input.setSelection(from);
        });
        facePanel.addView(delete, cellParams(size));
    }

    private static GridLayout.LayoutParams cellParams(int size) {
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        lp.width = size;
        lp.height = size;
        return lp;
    }

    private boolean onVoiceTouch(MotionEvent e) {
        UIKitAudioArmMachine machine = UIKitAudioArmMachine.getInstance();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressing = true;
                recordStartY = e.getY();
                recordCancelled = false;
                voiceButton.setText(R.string.chat_release_to_end);
                if (inputHandler != null) {
                    inputHandler.startRecording();
                }
                // recordComplete is given to the recorder as its completion callback and receives
                // the duration in milliseconds.
                machine.startRecord(this::recordComplete);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once the finger is more than 60 dp above where it went down, the take is marked
                // for discarding. Moving back below that line unmarks it.
                boolean cancel = recordStartY - e.getY() > UIUtils.getPxByDp(60);
                // Only changes are reported, so the handler gets one call per crossing. Going back
                // below the line calls startRecording again to restore the recording feedback.
                if (cancel != recordCancelled && pressing) {
                    recordCancelled = cancel;
                    if (inputHandler != null) {
                        if (cancel) {
                            inputHandler.cancelRecording();
                        } else {
                            inputHandler.startRecording();
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasPressing = pressing;
                pressing = false;
                voiceButton.setText(R.string.chat_hold_to_talk);
                // The gesture was already ended, for instance by recordComplete after a failed
                // start, so the recorder is left alone.
                if (!wasPressing) {
                    return true;
                }
                // A system ACTION_CANCEL discards the take just like a slide up. On a discard the
                // handler's stopRecording is called here. On a normal stop, recordComplete decides
                // between stopRecording and tooShortRecording.
                if (recordCancelled || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    machine.cancelRecord();
                    if (inputHandler != null) {
                        inputHandler.stopRecording();
                    }
                } else {
                    machine.stopRecord();
                }
                return true;
        }
        return false;
    }

    private void recordComplete(long duration) {
        String path = UIKitAudioArmMachine.getInstance().getRecordAudioPath();
        // A zero duration while the finger is still down is taken as a failed start. The gesture
        // is ended here, so the later ACTION_UP does nothing.
        if (duration == 0 && pressing) {
            // the microphone could not be started
            pressing = false;
            voiceButton.setText(R.string.chat_hold_to_talk);
            if (inputHandler != null) {
                inputHandler.stopRecording();
            }
            MyUtils.showToast(getContext(), getContext().getString(R.string.chat_record_failed));
        } else if (duration < MIN_RECORD_MS) {
            if (path != null) {
                // The short take's file is removed; a failed delete is not reported.
                new File(path).delete();
            }
            if (inputHandler != null) {
                inputHandler.tooShortRecording();
            }
        } else {
            if (inputHandler != null) {
                inputHandler.stopRecording();
            }
            // buildAudioMessage rounds to whole seconds, so a take of 1000 to 1499 ms is sent as 1
            // s.
            if (msgHandler != null && !TextUtils.isEmpty(path)) {
                msgHandler.sendMessage(MessageInfoUtil.buildAudioMessage(path, duration));
            }
        }
    }
}
