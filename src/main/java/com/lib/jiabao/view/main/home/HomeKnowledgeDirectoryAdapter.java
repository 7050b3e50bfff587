/*
 * Supplies knowledge items to an AdapterView as rows that each show a cover image, a title and a
 * synopsis. The adapter keeps the list reference it was given and reads it directly for the row
 * count and each row. getView inflates a row only when no recycled view is offered and stores its
 * subviews in a ViewHolder tag, so a reused row needs no new lookups.
 */
package com.lib.jiabao.view.main.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.httplib.model.KnowledgeBean;
import com.lib.jiabao.R;
import com.lib.jiabao.util.LogManager;
import com.lib.jiabao.util.MyImageLoader;

import java.util.List;

public class HomeKnowledgeDirectoryAdapter extends BaseAdapter {

    private Context context;

    private List<KnowledgeBean.DataBean.ListBean> listGridItems;

    private OnRefreshListener onRefreshListener;

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * The list may be null; getCount then reports zero rows.
     */
    public HomeKnowledgeDirectoryAdapter(Context context, List<KnowledgeBean.DataBean.ListBean> listGridItems) {
        super();
        this.listGridItems = listGridItems;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listGridItems != null ? listGridItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No null or range check; this relies on callers asking only for positions below getCount.
        return listGridItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LogManager.getLogger().e("getView,positoin:%s", position);
        ViewHolder holder;
        // convertView is non-null only when it is a recycled row inflated by this method, so its
        // tag is always a ViewHolder.
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.gridview_home_knowledge_item, null);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.imageView);
            holder.txtTitle = convertView.findViewById(R.id.txtTitle);
            holder.txtInfo = convertView.findViewById(R.id.txtInfo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        KnowledgeBean.DataBean.ListBean item = listGridItems.get(position);

        MyImageLoader.loadImage(context, item.getCover(), holder.imageView);
        // String concatenation turns a null title or synopsis into the text "null" rather than
        // throwing.
        holder.txtTitle.setText(item.getTitle() + "");
        holder.txtInfo.setText(item.getSynopsis() + "");

        return convertView;
    }

    /**
     * Caches the three subviews of one row, attached to that row as its tag.
     */
    public class ViewHolder {
        public ImageView imageView;
        public TextView txtTitle;
        public TextView txtInfo;
    }


}
