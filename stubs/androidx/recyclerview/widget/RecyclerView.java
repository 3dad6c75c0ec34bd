// Stand-in for androidx RecyclerView (compile and run support only): a ListView that shows a RecyclerView.Adapter's rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a RecyclerView.Adapter through a framework ListView: setAdapter wraps it in ListBridge,
 * which creates and binds holders as the list asks for rows and reuses a row's holder through its
 * view tag. Androidx RecyclerView is a ViewGroup laid out by its LayoutManager; here the layout
 * manager is only stored, and the ListView lays out the rows itself.
 */
public class RecyclerView extends ListView {
    private Adapter recyclerAdapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        recyclerAdapter = adapter;
        setAdapter(adapter == null ? null : new ListBridge(adapter));
    }

    public Adapter getRecyclerAdapter() {
        return recyclerAdapter;
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<BaseAdapter> observers = new ArrayList<>();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (BaseAdapter observer : new ArrayList<>(observers)) {
                observer.notifyDataSetChanged();
            }
        }

        /**
         * Inserted, removed and changed items all redraw the whole list here, where androidx sends
         * a range event for just those items.
         */
        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }
    }

    /** Shows the rows of a RecyclerView.Adapter in the ListView, reusing row views as holders. */
    static final class ListBridge extends BaseAdapter {
        final Adapter adapter;

        ListBridge(Adapter adapter) {
            this.adapter = adapter;
            adapter.observers.add(this);
        }

        @Override
        public int getCount() {
            return adapter.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = adapter.getItemViewType(position);
            ViewHolder holder = null;
            if (convertView != null && convertView.getTag() instanceof ViewHolder
                    && ((ViewHolder) convertView.getTag()).viewType == viewType) {
                holder = (ViewHolder) convertView.getTag();
            }
            if (holder == null) {
                holder = adapter.onCreateViewHolder(parent, viewType);
                holder.viewType = viewType;
                holder.itemView.setTag(holder);
            }
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }
}
