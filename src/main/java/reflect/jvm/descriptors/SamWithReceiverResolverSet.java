/*
 * Holds a group of SamWithReceiverResolver instances together with an object taken from the given
 * StorageManager through c(); both constructor arguments are passed to i_2.f with their names
 * before being stored.
 */
package reflect.jvm.descriptors;

import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.storage.b_2;

import ra.i_2;

public final class SamWithReceiverResolverSet implements SamWithReceiverResolver {
    private final Iterable samWithReceiverResolvers;
    private final b_2 resolverCache;

    public SamWithReceiverResolverSet(StorageManager storageManager, Iterable samWithReceiverResolvers) {
        i_2.f(storageManager, "storageManager");
        i_2.f(samWithReceiverResolvers, "samWithReceiverResolvers");
        this.samWithReceiverResolvers = samWithReceiverResolvers;
        this.resolverCache = storageManager.c();
    }
}
