/*
 * Hand-written ButterKnife-style binding that assigns the activity's title bar from the layout and
 * clears it again on unbind. The one-argument constructor looks up the view from the window's
 * decor view.
 */
package com.lib.jiabao.view.main.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infrastructure.ui.TitleBar;
import com.lib.jiabao.R;

public class KnowledgeActivity_ViewBinding implements Unbinder {
    private KnowledgeActivity target;

    public KnowledgeActivity_ViewBinding(KnowledgeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public KnowledgeActivity_ViewBinding(KnowledgeActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        KnowledgeActivity target = this.target;
        // A second call to unbind fails, because the target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
    }
}
