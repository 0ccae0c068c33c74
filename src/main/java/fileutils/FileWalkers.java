/*
 * Creates FileTreeWalk sequences over a file or directory: walk takes the order as an argument,
 * and walkBottomUp fixes BOTTOM_UP, which yields each directory's entries before the directory
 * itself.
 */
package fileutils;

import java.io.File;

import kotlin.io.FileWalkDirection;
import kotlin.jvm.internal.Intrinsics;

class FileWalkers extends ScopedFileBaseChild {
    /**
     * Uses the two-argument constructor, so the depth is unlimited and no callbacks are set.
     */
    public static final FileTreeWalk walk(File file, FileWalkDirection fileWalkDirection) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(fileWalkDirection, "direction");
        return new FileTreeWalk(file, fileWalkDirection);
    }

    public static final FileTreeWalk walkBottomUp(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        return walk(file, FileWalkDirection.BOTTOM_UP);
    }

    public FileWalkers() {
        super();
    }
}
