package utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File

/** Loads the image file at [path] into [view], cropped to fill it. */
fun loadImage(view: ImageView, path: String) {
    Glide.with(view).load(File(path)).centerCrop().into(view)
}

/** Loads the first frame of the video file at [path] into [view], cropped to fill it. */
fun loadVideoThumbnail(view: ImageView, path: String) {
    Glide.with(view).load(File(path)).apply(RequestOptions.frameOf(0)).centerCrop().into(view)
}
