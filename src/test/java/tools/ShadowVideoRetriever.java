package tools;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * Robolectric's MediaMetadataRetriever answers only what a test registered. Given the launcher's
 * videometa values, it answers for an existing file with a video MIME type as a device does for a
 * playable video: its duration, width and height, and that it has video.
 */
@Implements(MediaMetadataRetriever.class)
public class ShadowVideoRetriever extends ShadowMediaMetadataRetriever {
    /** Duration in ms, width and height; null answers as Robolectric does. */
    public static String[] videoMeta;

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri) {
        String path = uri.getPath();
        if (videoMeta != null && "file".equals(uri.getScheme()) && path != null && new File(path).isFile()) {
            String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (type != null && type.startsWith("video/")) {
                DataSource source = DataSource.toDataSource(context, uri);
                addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, videoMeta[0]);
                addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, videoMeta[1]);
                addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, videoMeta[2]);
                addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
            }
        }
        super.setDataSource(context, uri);
    }
}
