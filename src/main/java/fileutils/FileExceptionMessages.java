/*
 * Builds a one-line message for a file operation: the source path, then " -> target" if a target
 * is given, then ": reason" if a reason is given. For example, source a, target b and reason x
 * give "a -> b: x".
 */
package fileutils;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public abstract class FileExceptionMessages {
    public static final String describe(File source, File target, String reason) {
        return buildDescription(source, target, reason);
    }

    private static final String buildDescription(File source, File target, String reason) {
        StringBuilder sb = new StringBuilder(source.toString());
        if (target != null) {
            sb.append(" -> " + target);
        }
        if (reason != null) {
            sb.append(": " + reason);
        }
        String message = sb.toString();
        Intrinsics.checkNotNullExpressionValue(message, "toString(...)");
        return message;
    }
}
