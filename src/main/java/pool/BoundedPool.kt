/*
 * Fixed-capacity object pool that uses an array as a stack: release pushes an instance if there is
 * room, and acquire pops the most recently released one. Releasing an instance that is already
 * pooled throws an exception.
 */
package pool

import androidx.core.util.Pools.Pool

open class BoundedPool<T : Any>(maxSize: Int) : Pool<T> {
    private var size: Int = 0
    private val items: Array<T?>

    /**
     * Compares by identity and scans only the occupied slots.
     */
    private fun contains(instance: T): Boolean {
        for (i in 0 until this.size) {
            if (this.items[i] === instance) {
                return true
            }
        }
        return false
    }

    override fun release(instance: T): Boolean {
        if (this.contains(instance)) {
            throw IllegalStateException("Already in the pool!")
        } else if (this.size < this.items.size) {
            // Fills the slot at size, then increments size; when the pool is full, release returns
            // false and the instance is not kept.
            this.items[this.size++] = instance
            return true
        } else {
            return false
        }
    }

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        } else {
            @Suppress("UNCHECKED_CAST")
            this.items = (arrayOfNulls<Any>(maxSize) as Array<T?>)
        }
    }

    override fun acquire(): T? {
        return if (this.size > 0) {
            val item: T = this.items[--this.size]!!
            // Clearing the slot means the pool no longer holds a reference to the returned
            // instance.
            this.items[this.size] = null
            item
        } else null
    }
}
