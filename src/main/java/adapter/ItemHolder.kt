package adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A row of [BaseListAdapter]: the holder keeps the row's binding. */
class ItemHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
