/*
 * Stand-in for the obfuscated dialog library's message dialog (k.c_2; the library is not served
 * here): p = title, k = message, l and n = the two buttons (a tap runs the click and closes),
 * b = padding of the content in pixels, a = cancelable.
 */
package k;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class c_2 extends Dialog {
    public interface Click {
        void onClick(c_2 dialog);
    }

    private final LinearLayout content;
    private final TextView title;
    private final TextView message;
    private final LinearLayout buttons;

    public c_2(Context context) {
        super(context);
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        message = new TextView(context);
        buttons = new LinearLayout(context);
        content.addView(title);
        content.addView(message);
        content.addView(buttons);
        setContentView(content);
    }

    public c_2 p(Integer res, String text) {
        title.setText(text);
        return this;
    }

    public c_2 k(Integer res, String text) {
        message.setText(text);
        return this;
    }

    public c_2 l(Integer res, CharSequence text, Click click) {
        return button(text, click);
    }

    public c_2 n(Integer res, CharSequence text, Click click) {
        return button(text, click);
    }

    public c_2 b(int padding, Integer res) {
        content.setPadding(padding, padding, padding, padding);
        return this;
    }

    public c_2 a(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    private c_2 button(CharSequence text, Click click) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(v -> {
            click.onClick(this);
            dismiss();
        });
        buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return this;
    }
}
