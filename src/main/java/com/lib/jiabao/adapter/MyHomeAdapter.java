/*
 * Binds knowledge entries to rows inflated from gridview_home_knowledge_item, loading each cover
 * through MyImageLoader and setting the title and synopsis text. A row click goes to the optional
 * listener with the row's current adapter position. Because the list is shared, the caller must
 * notify the adapter after changing it.
 */
package com.lib.jiabao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatro.httplib.model.KnowledgeBean;
import com.lib.jiabao.R;
import com.lib.jiabao.util.MyImageLoader;

import java.util.List;

/** Home knowledge list: cover, title and synopsis per row; the caller's list is kept by reference. */
public class MyHomeAdapter extends RecyclerView.Adapter<MyHomeAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final List<KnowledgeBean.DataBean.ListBean> list;
    /**
     * May stay null, and clicks are then ignored.
     */
    private OnItemClickListener listener;

    public MyHomeAdapter(List<KnowledgeBean.DataBean.ListBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_home_knowledge_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        KnowledgeBean.DataBean.ListBean item = list.get(position);
        MyImageLoader.loadImage(holder.itemView.getContext(), item.getCover(), holder.image);
        holder.title.setText(item.getTitle());
        holder.info.setText(item.getSynopsis());
        // A new click listener is set on every bind and replaces the one left by the holder's
        // previous item, so a recycled row never reports its old item.
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so inserts or removals after binding still
            // report the row's current index; during a removal it can be NO_POSITION (-1).
            if (listener != null) listener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView info;

        Holder(View v) {
            super(v);
            image = v.findViewById(R.id.imageView);
            title = v.findViewById(R.id.txtTitle);
            info = v.findViewById(R.id.txtInfo);
        }
    }
}
