package fileutils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.io.FileAlreadyExistsException;
import kotlin.io.NoSuchFileException;

/**
 * The file operations FileUtils forwards to: copy one file (or make the target folder for a
 * folder), delete a tree, read a file as UTF-8 text. mask bit 2 stands for the default overwrite
 * (false), bit 4 for the default buffer size (8 KiB).
 */
abstract class FileUtilsBase {
    FileUtilsBase() {
    }

    static File copyRecursively(File source, File target, boolean overwrite, int bufferSize, int mask, Object marker) throws IOException {
        if ((mask & 2) != 0) overwrite = false;
        if ((mask & 4) != 0) bufferSize = 8 * 1024;
        if (!source.exists()) {
            throw new NoSuchFileException(source, null, "The source file doesn't exist.");
        }
        if (target.exists()) {
            if (!overwrite || !target.delete()) {
                throw new FileAlreadyExistsException(source, target, "The destination file already exists.");
            }
        }
        if (source.isDirectory()) {
            if (!target.mkdirs()) {
                throw new IOException(FileExceptionMessages.describe(source, target, "Failed to create target directory."));
            }
        } else {
            File parent = target.getParentFile();
            if (parent != null) parent.mkdirs();
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                StreamUtils.copyTo(in, out, bufferSize);
            }
        }
        return target;
    }

    /** Deletes children before their folder; true only if everything was deleted. */
    static boolean deleteRecursively(File file) {
        boolean all = true;
        java.util.Iterator<File> files = FileWalkers.walkBottomUp(file).iterator();
        while (files.hasNext()) {
            File f = files.next();
            all = (f.delete() || !f.exists()) && all;
        }
        return all;
    }

    static String readText(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
