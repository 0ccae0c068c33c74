// Stand-in for Google UMP's FormError (the UMP SDK is not served here): used as a type only; the stand-in never
// fails, so none is ever made.
package com.google.android.ump;

public final class FormError {
    private FormError() {
    }
}
