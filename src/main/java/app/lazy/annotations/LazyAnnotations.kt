/*
 * Holds annotation descriptors that are computed on first use through the StorageManager's lazy
 * value, and answers isEmpty and iteration from that list.
 */
package app.lazy.annotations

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.storage.getValue

open class LazyAnnotations(
    storageManager: StorageManager,
    compute: () -> List<AnnotationDescriptor>
) : Annotations {
    /**
     * The first call to either isEmpty or iterator runs compute; later calls reuse the stored
     * list.
     */
    private val annotations by storageManager.createLazyValue(compute)

    override fun isEmpty() = annotations.isEmpty()

    override fun iterator() = annotations.iterator()
}
