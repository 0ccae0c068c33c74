/*
 * Offers static entry points for recursive copy, recursive delete and reading a file as text, each
 * passing its arguments unchanged to the FileUtilsBase method of the same name.
 */
package fileutils;

import java.io.File;
import java.io.IOException;

public final class FileUtils extends FileUtilsBase {
    private FileUtils() {
    }

    public static File copyRecursively(File source, File target, boolean overwrite, int bufferSize, int mask, Object marker) throws IOException {
        return FileUtilsBase.copyRecursively(source, target, overwrite, bufferSize, mask, marker);
    }

    public static boolean deleteRecursively(File file) {
        return FileUtilsBase.deleteRecursively(file);
    }

    public static String readText(File file) {
        return FileUtilsBase.readText(file);
    }
}
