/*
 * Adapts the list of knowledge articles it is given, which it keeps by reference, into rows that
 * each show a cover image and a title. Rows are recycled through a ViewHolder stored in the view's
 * tag, so each layout is inflated and looked up only once. Because the list is shared, the owner
 * has to call notifyDataSetChanged after changing it.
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
import com.lib.jiabao.util.MyImageLoader;

import java.util.List;

/**
 * @Desc：知识提高目录适配器
 */

public class KnowledgeDirectoryAdapter extends BaseAdapter {
    private List<KnowledgeBean.DataBean.ListBean> listGridItems;
    private Context context;

    public KnowledgeDirectoryAdapter(Context context, List<KnowledgeBean.DataBean.ListBean> list) {
        listGridItems = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty list rather than failing.
        if (listGridItems != null)
            return listGridItems.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return listGridItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the ID, so IDs are not stable when rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        KnowledgeBean.DataBean.ListBean bean;
        // A recycled view already carries its holder in its tag, so inflation and findViewById
        // happen only for new rows.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.listview_knowledge_item, null);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.imageview_head);
            holder.txtTitle = convertView.findViewById(R.id.txtTitle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bean = listGridItems.get(position);
        MyImageLoader.loadImage(context, bean.getCover(), holder.imageView);
        // Appending "" turns a null title into the text "null" instead of passing null to setText.
        holder.txtTitle.setText(bean.getTitle() + "");
        return convertView;
    }

    /**
     * Caches a row's child views so they are not looked up again when the row is reused.
     */
    public class ViewHolder {
        public ImageView imageView;
        public TextView txtTitle;
    }
}
