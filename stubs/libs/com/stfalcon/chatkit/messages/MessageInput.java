// Replacement for the chat kit's message input bar (not served here): an attachment button, a text
// field and a send button side by side. The app reads the field and the send button through
// getInputEditText() and getButton() and wires them itself; the attachment button shows once a
// listener is set with setAttachmentsListener() and calls it when tapped.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class MessageInput extends LinearLayout {

    private final EditText inputEditText;
    private final ImageButton button;
    private final ImageButton attachmentButton;

    /** Hears taps on the attachment button. */
    public interface AttachmentsListener {
        void onAddAttachments();
    }

    public MessageInput(Context context) {
        this(context, null);
    }

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        attachmentButton = new ImageButton(context);
        attachmentButton.setImageResource(android.R.drawable.ic_menu_add);
        attachmentButton.setVisibility(GONE);
        addView(attachmentButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inputEditText = new EditText(context);
        inputEditText.setMaxLines(5);
        addView(inputEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        button = new ImageButton(context);
        button.setImageResource(android.R.drawable.ic_menu_send);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public ImageButton getButton() {
        return button;
    }

    public ImageButton getAttachmentButton() {
        return attachmentButton;
    }

    public void setAttachmentsListener(AttachmentsListener listener) {
        attachmentButton.setVisibility(listener == null ? GONE : VISIBLE);
        attachmentButton.setOnClickListener(listener == null ? null : v -> listener.onAddAttachments());
    }
}
