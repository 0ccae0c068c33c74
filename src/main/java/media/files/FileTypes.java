/*
 * Static helpers that classify files: most match a lower-cased name or path against an extension
 * pattern, a few test path fragments, and two decode only an image header through BitmapFactory.
 * getMediaMetadata reads video details with MediaMetadataRetriever, and listFiles lists one
 * directory level. Every extension pattern must match the whole string and accepts an optional
 * "_temp" suffix after the extension, so "clip.MP4_temp" counts as video. No state is shared
 * between calls.
 */
package media.files;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.util.List;
import java.util.Locale;

import app.recovery.state.VideoInfo;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class FileTypes {

    /**
     * Reads the duration, width, height and has-video flag (equal to "yes") from the file. Missing
     * values become 0. Any exception, including an unparsable number, returns an all-zero result
     * with the flag false.
     */
    public static final VideoInfo getMediaMetadata(Context context, String str) {
        try {
            // Null arguments fail here, outside the inner try, so the outer handler rethrows them
            // instead of returning a zero result.
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intrinsics.checkNotNullParameter(str, "path");
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            VideoInfo videoInfo;
            // The retriever is released on each exit: after success, in the Exception handler, and
            // before rethrowing any other Throwable.
            try {
                mediaMetadataRetriever.setDataSource(context, Uri.fromFile(new File(str)));
                String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long height = 0;
                long parseLong = extractMetadata != null ? (long) Long.parseLong(extractMetadata) : 0;
                String extractMetadata2 = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                int parseInt = extractMetadata2 != null ? Integer.parseInt(extractMetadata2) : 0;
                String extractMetadata3 = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                if (extractMetadata3 != null) {
                    // Height is held as a long only to be narrowed at construction; parseInt
                    // already bounds it to int range, so the cast loses nothing.
                    height = (long) Integer.parseInt(extractMetadata3);
                }
                // areEqual is null-safe, so a missing has-video entry yields false, as does any
                // value other than exactly "yes".
                videoInfo = new VideoInfo(parseLong, parseInt, (int) height, Intrinsics.areEqual("yes", mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)));
            } catch (Exception unused) {
                mediaMetadataRetriever.release();
                return new VideoInfo(0, 0, 0, false);
            } catch (Throwable th) {
                mediaMetadataRetriever.release();
                throw th;
            }
            mediaMetadataRetriever.release();
            return videoInfo;
        } catch (Throwable throwable) {
            // Whatever escapes the inner block, such as an Error or a failed null check, is
            // rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    public static final List<File> listFiles(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        File file = new File(str);
        // A path that is missing or is not a directory gives an empty list, and so does a
        // directory for which listFiles returns null. Only direct children are listed, in no set
        // order.
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                return ArraysKt.toList(listFiles);
            }
            return CollectionsKt.emptyList();
        }
        return CollectionsKt.emptyList();
    }

    public static final boolean isHiddenPath(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String path = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        // True when any path component after a slash starts with a dot: "/sdcard/.thumbs/a.jpg"
        // matches, "/sdcard/a.jpg" does not, and neither does a bare ".x" with no slash before it.
        return new Regex(".*(/\\.).*").matches(path);
    }

    /**
     * Files a recovery scan never lists: ".nomedia" markers and MediaStore's ".pending-" files,
     * which are files still being written, not deleted ones.
     */
    public static final boolean isIgnoredFile(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        // Compares only the final name, case-sensitively, so ".NOMEDIA" does not count, nor does a
        // file inside a ".pending-" directory.
        return name.equals(".nomedia") || name.startsWith(".pending-");
    }

    public static final String getImageMimeType(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads the header without allocating pixels; outMimeType stays null
        // when the file can't be decoded, and that becomes "".
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        String str2 = options.outMimeType;
        return str2 == null ? "" : str2;
    }

    public static final String getImageSubtype(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Removes "image/" case-sensitively: "image/jpeg" gives "jpeg", and an undecodable file
        // gives "".
        return StringsKt.replace(getImageMimeType(str), "image/", "", false);
    }

    public static final boolean hasNoExtension(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Looks for a dot anywhere in the string, directory parts included: "photo" gives true,
        // while "/a.b/photo" gives false.
        return !StringsKt.contains(str, ".", false);
    }

    public static final boolean isApk(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Matching is on the default-locale lower-case form, so "Base.APK" and "base.apk_temp"
        // both match, while "base.apks" does not because the pattern is anchored at the end.
        Regex regex = new Regex(".*[.](apk)(_temp)?$");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return regex.matches(lowerCase);
    }

    public static final boolean isArchive(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Only the final extension counts: "backup.tar.gz" matches through "gz", while
        // "backup.tar" does not.
        Regex regex = new Regex(".*[.](jar|zip|rar|gz)(_temp)?$");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return regex.matches(lowerCase);
    }

    public static final boolean isAudio(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // "mpeg-4" is matched literally with its hyphen; ".mid" is not in the list, only ".midi".
        Regex regex = new Regex(".*[.](mp3|wav|ogg|oga|mogg|midi|flac|m4a|mpeg-4|wma|aac)(_temp)?$");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return regex.matches(lowerCase);
    }

    public static final boolean isCacheFile(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String path = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        // Unlike the extension checks, this lowers with Locale.ROOT and searches the full path, so
        // any directory or file name containing "cache" in any case matches, e.g.
        // "/sdcard/Cache/a.jpg" or "notcached.txt".
        String lowerCase = path.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return StringsKt.contains(lowerCase, "cache", false);
    }

    public static final boolean isDocument(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Overlaps other checks: ".txt" and ".json" also satisfy isText, and the Word, Excel,
        // PowerPoint and PDF extensions are all included here, so one file can satisfy several
        // predicates at once.
        Regex regex = new Regex(".*[.](pdf|doc|docx|xls|xlsx|ppt|pptx|html|txt|json|odt|ods)(_temp)?$");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return regex.matches(lowerCase);
    }

    public static final boolean isText(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // ".c" matches only as the final extension: "main.c" matches, while "main.cs" does not.
        Regex regex = new Regex(".*[.](txt|c|cpp|xml|py|json|log)(_temp)?$");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return regex.matches(lowerCase);
    }

    public static final boolean isHidden(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String path = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        // The nested ifs form an OR over four case-sensitive substrings anywhere in the path;
        // three start with a dot, "hidevd" does not, so it also matches inside a longer name.
        if (!StringsKt.contains(path, ".hidept", false)) {
            String path2 = file.getPath();
            Intrinsics.checkNotNullExpressionValue(path2, "getPath(...)");
            if (!StringsKt.contains(path2, ".do_not_delete_me_by_hidef", false)) {
                String path3 = file.getPath();
                Intrinsics.checkNotNullExpressionValue(path3, "getPath(...)");
                if (!StringsKt.contains(path3, "hidevd", false)) {
                    String path4 = file.getPath();
                    Intrinsics.checkNotNullExpressionValue(path4, "getPath(...)");
                    if (!StringsKt.contains(path4, ".hideu", false)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static final boolean isWord(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // A subset of isDocument; "docx" and "doc" are both accepted, with or without "_temp".
        Regex regex = new Regex(".*[.](doc|docx)(_temp)?$");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return regex.matches(lowerCase);
    }

    public static final boolean isExcel(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Regex regex = new Regex(".*[.](xls|xlsx)(_temp)?$");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return regex.matches(lowerCase);
    }

    public static final boolean isPowerPoint(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Regex regex = new Regex(".*[.](ppt|pptx)(_temp)?$");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return regex.matches(lowerCase);
    }

    public static final boolean isPdf(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Regex regex = new Regex(".*[.](pdf)(_temp)?$");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return regex.matches(lowerCase);
    }

    public static final boolean isImage(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Checks the extension only; isImageFile decodes the file instead, so a JPEG renamed
        // without an extension fails here but passes there.
        Regex regex = new Regex(".*[.](jpg|jpeg|png|gif|webp|bmp|svg)(_temp)?$");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return regex.matches(lowerCase);
    }

    public static final boolean isImageFile(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        // BitmapFactory sets outWidth and outHeight to -1 when it cannot read the header, so any
        // decodable image returns true whatever its name, and a missing file returns false.
        return (options.outWidth == -1 || options.outHeight == -1) ? false : true;
    }

    public static final boolean isVideo(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Regex regex = new Regex(".*[.](3gp|mp4|mkv|flv|avi|rmvb|mov)(_temp)?$");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return regex.matches(lowerCase);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets callers write throw
        // rethrow(t), so their catch blocks end in a throw.
        throw (T) thrown;
    }
}
