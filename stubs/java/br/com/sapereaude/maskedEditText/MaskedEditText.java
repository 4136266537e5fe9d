// Stand-in for egslava's MaskedEditText (br.com.sapereaude.maskedEditText), which no registry here
// serves. An EditText that lays what is typed into a mask: each '#' takes one typed character, the
// other characters of the mask are filled in between (e.g. "###-###-####" shows "201-555-01");
// getRawText() gives the typed characters alone.
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {

    /**
     * Fixed in this stub; the library lets an XML attribute choose the slot character.
     */
    private static final char SLOT = '#';

    private String mask;
    private String rawText = "";
    private boolean formatting;

    public MaskedEditText(Context context) {
        super(context);
        init();
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        // The attributes are ignored in this stub, unlike the library, which reads the mask from
        // XML; call setMask instead.
        super(context, attrs);
        init();
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!formatting) applyMask(s);
            }
        });
    }

    /** Sets the mask and lays the characters typed so far into it. */
    public void setMask(String mask) {
        String raw = getRawText();
        this.mask = mask;
        setText(raw);
        Editable text = getText();
        if (text != null) setSelection(text.length());
    }

    public String getRawText() {
        if (mask == null) {
            Editable text = getText();
            return text == null ? "" : text.toString();
        }
        return rawText;
    }

    private void applyMask(Editable text) {
        if (mask == null) {
            rawText = text.toString();
            return;
        }
        int cursor = getSelectionEnd();
        StringBuilder raw = new StringBuilder();
        int rawBeforeCursor = 0;
        int slots = slotCount();
        for (int i = 0; i < text.length() && raw.length() < slots; i++) {
            char c = text.charAt(i);
            if (mask.indexOf(c) < 0 || c == SLOT) {
                raw.append(c);
                if (i < cursor) rawBeforeCursor++;
            }
        }
        rawText = raw.toString();

        // Mask characters are written up to the last typed character only, so deleting works.
        StringBuilder shown = new StringBuilder();
        int used = 0;
        int newCursor = 0;
        for (int i = 0; i < mask.length() && used < rawText.length(); i++) {
            if (mask.charAt(i) == SLOT) {
                shown.append(rawText.charAt(used++));
                if (used <= rawBeforeCursor) newCursor = shown.length();
            } else {
                shown.append(mask.charAt(i));
            }
        }
        if (!shown.toString().contentEquals(text)) {
            formatting = true;
            text.replace(0, text.length(), shown);
            formatting = false;
        }
        setSelection(Math.min(Math.max(newCursor, 0), text.length()));
    }

    private int slotCount() {
        int count = 0;
        for (int i = 0; i < mask.length(); i++) {
            if (mask.charAt(i) == SLOT) count++;
        }
        return count;
    }
}
