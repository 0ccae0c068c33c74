package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import executors.AppExecutors

/**
 * List adapter over view bindings: lists are diffed on the app's disk executor, each row is the
 * binding made by [createBinding] and filled by [bind] (by default [bindItem]).
 */
abstract class BaseListAdapter<T : Any, VB : ViewBinding>(
    appExecutors: AppExecutors,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, ItemHolder>(
    AsyncDifferConfig.Builder(diffCallback).setBackgroundThreadExecutor(appExecutors.diskIO()).build()
) {
    protected abstract fun createBinding(parent: ViewGroup, viewType: Int): VB

    protected open fun bindItem(binding: VB, item: T) {}

    open fun bind(binding: VB, item: T) = bindItem(binding, item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder(createBinding(parent, viewType))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemHolder, position: Int) = bind(holder.binding as VB, getItem(position))
}
