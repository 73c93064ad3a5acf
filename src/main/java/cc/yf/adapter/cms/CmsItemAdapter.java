/*
 * Gives each detail-page section a single item by default. vlayout places the section with the
 * LayoutHelper passed in, onCreateViewHolder inflates the given layout, and onBindViewHolder hands
 * the item view and position to the subclass's bind. Subclasses that show several items override
 * getItemCount.
 */
package cc.yf.adapter.cms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * A section of the detail page whose items all inflate one layout; subclasses bind each item.
 */
abstract class CmsItemAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    private final LayoutHelper layoutHelper;
    private final int layout;

    CmsItemAdapter(Context context, LayoutHelper layoutHelper, int layout) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layout = layout;
    }

    @NonNull
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the view. attachToRoot is
        // false because RecyclerView attaches the view itself; the parent is passed only so the
        // layout params resolve.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, position);
    }

    abstract void bind(View view, int position);
}
