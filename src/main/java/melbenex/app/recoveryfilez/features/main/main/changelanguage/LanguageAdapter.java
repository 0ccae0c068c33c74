/*
 * List adapter for the language picker, fed by the list held in BaseListAdapter. Rows are diffed
 * by language code and get one of two layouts chosen by the item's text direction. A tap on an
 * unselected row clears every item's selected flag, marks the tapped one, and calls
 * notifyItemChanged for the old and new rows. The click handler mutates the items in place and
 * then rebinds rows itself.
 */
package melbenex.app.recoveryfilez.features.main.main.changelanguage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBinding;

import adapter.BaseListAdapter;

import com.google.android.material.textview.MaterialTextView;

import app.binding.SupportedLanguageItemBinding;
import app.binding.SupportedLanguageRltItemBinding;

import executors.AppExecutors;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import language.LanguageItem;

public final class LanguageAdapter extends BaseListAdapter<LanguageItem, ViewBinding> {
   public LanguageAdapter(AppExecutors appExecutors) {
      // Two items are the same row when their language codes match; their contents always count as
      // equal, so a list update alone does not rebind a row, and selection changes rely on the
      // explicit notifyItemChanged calls.
      super(appExecutors, new DiffUtil.ItemCallback() {
         @Override
         public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return hasSameContent((LanguageItem) oldItem, (LanguageItem) newItem);
         }

         @Override
         public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return hasSameItem((LanguageItem) oldItem, (LanguageItem) newItem);
         }

         public boolean hasSameContent(LanguageItem oldItem, LanguageItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return true;
         }

         public boolean hasSameItem(LanguageItem oldItem, LanguageItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getLanguageCode(), newItem.getLanguageCode());
         }
      });
      // Checked after super(), which Java requires to come first.
      Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
   }

   // Moves the selection to the tapped language and refreshes the old and new rows.
   private static final void selectLanguage(LanguageItem item, LanguageAdapter adapter, View view) {
      // A tap on the row that is already selected does nothing.
      if (item.isSelected()) {
         return;
      }

      List items = adapter.getCurrentList();
      Intrinsics.checkNotNullExpressionValue(items, "getCurrentList(...)");
      // Finds the first selected item's position; for [en, fr (selected), de] oldIndex ends at 1,
      // and with no selected item it becomes -1 and nothing is refreshed.
      Iterator iterator = items.iterator();
      int index = 0;
      int oldIndex = 0;
      int newIndex = -1;
      while (true) {
         if (!iterator.hasNext()) {
            oldIndex = -1;
            break;
         }
         if (((LanguageItem) iterator.next()).isSelected()) {
            break;
         }
         oldIndex++;
      }

      if (oldIndex >= 0) {
         adapter.notifyItemChanged(oldIndex);
      }

      // Clearing every flag first leaves only the tapped item selected, even if several were
      // selected before.
      List allItems = adapter.getCurrentList();
      Intrinsics.checkNotNullExpressionValue(allItems, "getCurrentList(...)");
      for (Object element : allItems) {
         ((LanguageItem) element).setSelected(false);
      }

      item.setSelected(true);
      List currentItems = adapter.getCurrentList();
      Intrinsics.checkNotNullExpressionValue(currentItems, "getCurrentList(...)");
      // Finds the tapped item's position by code; tapping de in [en, fr, de] gives newIndex 2.
      for (Object element : currentItems) {
         if (Intrinsics.areEqual(((LanguageItem) element).getLanguageCode(), item.getLanguageCode())) {
            newIndex = index;
            break;
         }
         index++;
      }

      if (newIndex >= 0) {
         adapter.notifyItemChanged(newIndex);
      }
   }

   private final void bindText(LanguageItem item, MaterialTextView tvLanguage) {
      tvLanguage.setText(item.getName());
      tvLanguage.setSelected(item.isSelected());
   }

   @Override
   public void bind(ViewBinding binding, LanguageItem item) {
      this.bindItem(binding, item);
   }

   @Override
   public long getItemId(int position) {
      // The id is the hash of the language code, so it follows the language rather than its
      // position in the list.
      return ((LanguageItem) this.getCurrentList().get(position)).getLanguageCode().hashCode();
   }

   @Override
   public int getItemViewType(int position) {
      // The view type comes from the item's direction, which createBinding maps back to a layout.
      return ((LanguageItem) this.getCurrentList().get(position)).getDirection().getViewType();
   }

   @Override
   protected ViewBinding createBinding(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ViewBinding binding;
      // Only the Ltr view type gets the plain layout; any other value falls through to the
      // right-to-left layout.
      if (viewType == LanguageItem.Direction.Ltr.INSTANCE.getViewType()) {
         binding = SupportedLanguageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      } else {
         binding = SupportedLanguageRltItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      }

      return binding;
   }

   protected void bindItem(ViewBinding binding, LanguageItem item) {
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(item, "item");
      // A binding of neither type gets no text, but the click listener below is still attached.
      if (binding instanceof SupportedLanguageItemBinding) {
         MaterialTextView tvLanguage = ((SupportedLanguageItemBinding) binding).getRoot();
         Intrinsics.checkNotNullExpressionValue(tvLanguage, "getRoot(...)");
         this.bindText(item, tvLanguage);
      } else if (binding instanceof SupportedLanguageRltItemBinding) {
         MaterialTextView tvLanguage = ((SupportedLanguageRltItemBinding) binding).getRoot();
         Intrinsics.checkNotNullExpressionValue(tvLanguage, "getRoot(...)");
         this.bindText(item, tvLanguage);
      }

      // The listener captures this row's item, so a rebind replaces it with the new item.
      binding.getRoot().setOnClickListener(view -> selectLanguage(item, this, view));
   }
}
