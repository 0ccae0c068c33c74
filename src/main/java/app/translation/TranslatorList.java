/*
 * Holds a non-null, untyped translators list by reference; the list is not copied, so changes to
 * it show through getTranslators.
 */
package app.translation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TranslatorList {
    private final List translators;

    public TranslatorList(List translators) {
        Intrinsics.checkNotNullParameter(translators, "translators");
        this.translators = translators;
    }

    public final List getTranslators() {
        return this.translators;
    }
}
