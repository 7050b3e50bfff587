package com.lib.jiabao.modules.home

import android.view.View
import com.infrastructure.utils.ActivityJumpHelper
import com.lib.jiabao.view.login.view.OneKeyLoginActivity
import com.lib.jiabao.view.main.home.siterecycling.SiteRecyclingMapActivity

/** "Recycle at a site" on the home page: the site map for a signed-in user, login otherwise. */
class SiteRecyclerClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val target = if (fragment.isLogin()) SiteRecyclingMapActivity::class.java else OneKeyLoginActivity::class.java
        ActivityJumpHelper.startActivity(fragment.requireActivity(), target)
    }
}
