/*
 * Shows a category list where each row holds a title, a nested three-column grid of that
 * category's children, and a divider. The outer adapter builds a fresh grid layout manager and a
 * fresh inner adapter on every bind. The inner adapter loads its icons with the context kept from
 * the constructor.
 */
package com.lib.jiabao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.CateGoryBean;
import com.lib.jiabao.R;
import com.lib.jiabao.util.MyImageLoader;

import java.util.List;

public class TreasureRightAdapter extends BaseQuickAdapter<CateGoryBean.DataBean.ListBean.ChildBean, BaseViewHolder> {

    /**
     * Used both to build the grid layout managers and by the inner adapter when it loads icons.
     */
    private Context context;

    public TreasureRightAdapter(int layoutResId, @Nullable List<CateGoryBean.DataBean.ListBean.ChildBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CateGoryBean.DataBean.ListBean.ChildBean item) {
        baseViewHolder.setText(R.id.title_iv, item.getName());

        RecyclerView trashRv = baseViewHolder.getView(R.id.recycle_trash);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        trashRv.setLayoutManager(gridLayoutManager);

        // The grid is filled straight from item.getChildren(), so it shows exactly that list.
        TreasureTrashAdapter treasureTrashAdapter = new TreasureTrashAdapter(R.layout.activity_treasure_right_child, item.getChildren());
        trashRv.setAdapter(treasureTrashAdapter);

        //分割线
        View line = baseViewHolder.getView(R.id.v_line);
        // The divider is made visible first because rows are reused, then hidden only on the last
        // row; with 5 items, only position 4 hides it.
        line.setVisibility(View.VISIBLE);
        if (baseViewHolder.getPosition() == this.getData().size() - 1)
            line.setVisibility(View.GONE);
    }

    /**
     * 子类分类adapter
     */
    private class TreasureTrashAdapter extends BaseQuickAdapter<CateGoryBean.DataBean.ListBean.ChildBean.ChildrenBean, BaseViewHolder> {

        public TreasureTrashAdapter(int layoutResId, @Nullable List<CateGoryBean.DataBean.ListBean.ChildBean.ChildrenBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CateGoryBean.DataBean.ListBean.ChildBean.ChildrenBean item) {
            helper.setText(R.id.tv_trash_name, item.getName());
            ImageView imageView = helper.getView(R.id.img_trash);
            MyImageLoader.loadImage(context, item.getIcon(), imageView);
        }
    }
}
