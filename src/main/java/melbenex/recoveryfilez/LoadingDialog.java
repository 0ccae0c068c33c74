/*
 * Full-screen loading dialog that cannot be cancelled, showing the dialog_loading layout over a
 * light theme with no title bar.
 */
package melbenex.recoveryfilez;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

import melbenex.recoverdeletedphotosvideo.irecovery.R;

public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context ctx) {
        super(ctx, android.R.style.Theme_Light);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
    }

    @Override // android.app.Dialog
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.dialog_loading);
        // Back presses and outside taps cannot close it, so the caller must dismiss it.
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT for both width and height.
            window.setLayout(-1, -1);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // Flag 1024 is FLAG_FULLSCREEN, which hides the status bar.
            window2.setFlags(1024, 1024);
        }
    }
}
