// Stands in for Realm's Android adapter (io.realm.RealmRecyclerViewAdapter): a RecyclerView adapter over an ordered
// Realm collection; updateData swaps the collection and redraws.
package io.realm;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {
    @Nullable
    private OrderedRealmCollection<T> adapterData;

    /**
     * autoUpdate is ignored here; when it is true, Realm's adapter listens for changes to data and
     * notifies itself.
     */
    public RealmRecyclerViewAdapter(@Nullable OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.adapterData = data;
    }

    @Override
    public int getItemCount() {
        return adapterData != null && adapterData.isValid() ? adapterData.size() : 0;
    }

    @Nullable
    public T getItem(int index) {
        return adapterData != null && adapterData.isValid() && index >= 0 && index < adapterData.size()
                ? adapterData.get(index) : null;
    }

    @Nullable
    public OrderedRealmCollection<T> getData() {
        return adapterData;
    }

    public void updateData(@Nullable OrderedRealmCollection<T> data) {
        adapterData = data;
        notifyDataSetChanged();
    }
}
