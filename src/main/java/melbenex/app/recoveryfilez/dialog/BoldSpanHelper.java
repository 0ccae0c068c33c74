/*
 * Returns a SpannableStringBuilder holding the full text, with the first occurrence of a given
 * substring drawn in bold. The public entry point only forwards to the private builder, which
 * finds the match and attaches a single StyleSpan.
 */
package melbenex.app.recoveryfilez.dialog;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import kotlin.text.StringsKt;

public abstract class BoldSpanHelper {

    /**
     * Public method to create a bold-substring SpannableStringBuilder.
     */
    public static final SpannableStringBuilder makeBoldSubstring(
            String fullText,
            String substring
    ) {
        return applyBoldSpan(fullText, substring);
    }

    /**
     * Build a SpannableStringBuilder with the substring styled in bold.
     */
    private static SpannableStringBuilder applyBoldSpan(
            String fullText,
            String substring
    ) {
        // The search is case-sensitive and starts at index 0, so only the first match is bolded;
        // for "Delete 3 files" and "3 files", start is 7 and end is 14.
        int start = StringsKt.indexOf(fullText, substring, 0, false);
        int end = start + substring.length();

        SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the range out of
        // the bold style.
        spannable.setSpan(
                new StyleSpan(Typeface.BOLD),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return spannable;
    }
}
