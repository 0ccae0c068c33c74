/*
 * Stateless helpers for storage paths and display text: stripping the primary storage root,
 * formatting dates, byte sizes and durations, finding removable storage roots, and handing paths
 * to the media scanner. getExternalStorageVolumes tries the app-specific directories first and
 * falls back to shell mount output only when none of them is removable.
 */
package media.files;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public abstract class FileUtils {

    public static final String withExternalStoragePath(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        String path = Environment.getExternalStorageDirectory().getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        // With a root of "/storage/emulated/0", "/storage/emulated/0/DCIM/a.jpg" becomes
        // "/DCIM/a.jpg"; a string that does not start with the root comes back unchanged.
        return StringsKt.removePrefix(str, path);
    }

    public static final String formatDate(long millis) {
        Date date = new Date(millis);
        // A fresh formatter per call, so no formatter state is shared between threads; output is
        // 24-hour time, then day/month/year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault());
        String format = simpleDateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static final List<String> getExternalStorageVolumes(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "<this>");
            // One entry per storage volume; entries for unavailable volumes are null and are
            // filtered out next.
            File[] externalFilesDirs = context.getExternalFilesDirs(null);
            Intrinsics.checkNotNullExpressionValue(externalFilesDirs, "getExternalFilesDirs(...)");
            List<String> arrayList = new ArrayList<>();
            for (File file : (List<File>) ArraysKt.filterNotNull(externalFilesDirs)) {
                String path = file.getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                // The part before "/Android" is the volume root:
                // "/storage/sdcard1/Android/data/pkg/files" gives "/storage/sdcard1".
                List<String> parts = StringsKt.split(path, new String[]{"/Android"}, false, 0);
                // Only removable volumes are kept, so the primary built-in storage is left out.
                if (!parts.isEmpty() && Environment.isExternalStorageRemovable(file)) {
                    arrayList.add(parts.get(0));
                }
            }
            if (arrayList.isEmpty()) {
                // No removable volume found: fall back to the mount output.
                String str = "";
                try {
                    Process start = new ProcessBuilder().command("sh", "-c", "mount | grep /dev/block/vold").redirectErrorStream(true).start();
                    // Output is read only after the process exits.
                    start.waitFor();
                    InputStream inputStream = start.getInputStream();
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) {
                        str = str + new String(buffer, 0, read, kotlin.text.Charsets.UTF_8);
                    }
                    inputStream.close();
                } catch (IOException unused) {
                }
                if (!StringsKt.isBlank(StringsKt.trim((CharSequence) str).toString())) {
                    for (String line : (List<String>) StringsKt.split(StringsKt.trim((CharSequence) str).toString(), new String[]{"\n"}, false, 0)) {
                        // The third space-separated field of each mount line is taken as the mount
                        // point.
                        arrayList.add(StringsKt.split(line, new String[]{" "}, false, 0).get(2));
                    }
                }
            }
            return arrayList;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final String formatFileSize(long size) {
        // log2(0) is negative infinity, so zero is treated as 1 for choosing the unit and still
        // prints "0 B".
        double sizeForLog = size != 0 ? size : 1.0;
        // Unit index in steps of 1024.
        int digitGroup = (int) kotlin.math.MathKt.log2(sizeForLog) / 10;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // The int cast applies before dividing by 10: 1536 gives log2 ≈ 10.58, cast to 10, group
        // 1, so "K"; 1536 / 1024 = 1.5 rounds to 2, giving "2 KB". 500 gives group 0 and "500 B".
        String format = String.format("%d " + new String[]{"", "K", "M", "G", "T", "P", "E", "Z", "Y"}[digitGroup] + "B", Arrays.copyOf(new Object[]{Long.valueOf(kotlin.math.MathKt.roundToLong(((double) size) / Math.pow(2.0d, (double) (digitGroup * 10))))}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static final String formatDuration(long millis) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long hours = timeUnit.toHours(millis);
        // Minutes and seconds wrap at 60, while hours are unbounded, e.g. 90,000,000 ms gives
        // 25:00:00.
        long minutes = timeUnit.toMinutes(millis) % 60;
        long seconds = timeUnit.toSeconds(millis) % 60;
        long millisPart = millis % 1000;
        // Half a second or more rounds up and carries: 59,500 ms goes from 00:59 to 01:00, and
        // 3,599,600 ms carries through minutes into "01:00:00".
        if (millisPart >= 500) {
            seconds++;
            if (seconds == 60) {
                seconds = 0;
                minutes++;
                if (minutes == 60) {
                    minutes = 0;
                    hours++;
                }
            }
        }
        if (hours == 0) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            return format;
        }
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format2 = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
        Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
        return format2;
    }

    public static final void scanMediaFiles(Context context, List list) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(list, "listPath");
        // Elements must be Strings for the array copy; null MIME types and no completion listener
        // mean the call returns before scanning finishes, with no result reported.
        MediaScannerConnection.scanFile(context, (String[]) ((Collection) list).toArray(new String[0]), (String[]) null, (MediaScannerConnection.OnScanCompletedListener) null);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // As in FileTypes, never returns; callers write throw rethrow(t).
        throw (T) thrown;
    }
}
