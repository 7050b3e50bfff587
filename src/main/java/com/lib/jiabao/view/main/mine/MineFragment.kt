/*
 * Builds the account tab once its view exists. It embeds an OrderFragment, wires the login button
 * and four entry rows, and on every resume redraws the header from the login state and the shared
 * account. The entry rows check isLogin at tap time, not when they are wired, so logging in or out
 * while the tab stays open changes where a tap leads.
 */
package com.lib.jiabao.view.main.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lanlatro.httplib.utils.HAccountManager
import com.lib.jiabao.R
import com.lib.jiabao.util.isLogin
import com.lib.jiabao.view.login.view.LoginActivity
import com.lib.jiabao.view.main.ScanUserQRActivity
import com.lib.jiabao.view.main.business.RecycleActivity
import com.lib.jiabao.view.main.mine.address.AddressManageActivity
import com.lib.jiabao.view.main.mine.company.ApplyForCompanyUserActivity
import com.lib.jiabao.view.main.order.OrderFragment

/**
 * "Mine" tab: the account header (nickname and phone when logged in, otherwise a login button,
 * refreshed on every resume), entries to the account screens, which open login while logged out,
 * and the user's orders.
 */
class MineFragment : Fragment(R.layout.e2_fragment_mine) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After a configuration change, the child fragment manager restores the earlier
        // OrderFragment itself; checking first keeps a second one from being added to
        // order_container.
        if (childFragmentManager.findFragmentById(R.id.order_container) == null) {
            childFragmentManager.beginTransaction().add(R.id.order_container, OrderFragment()).commit()
        }
        view.findViewById<View>(R.id.btn_login).setOnClickListener { open(LoginActivity::class.java) }
        mapOf(R.id.tv_address to AddressManageActivity::class.java, R.id.tv_station to RecycleActivity::class.java,
            R.id.tv_scan to ScanUserQRActivity::class.java, R.id.tv_company to ApplyForCompanyUserActivity::class.java)
            .forEach { (id, screen) ->
                view.findViewById<View>(id).setOnClickListener {
                    open(if (isLogin(requireContext())) screen else LoginActivity::class.java)
                }
            }
    }

    private fun open(screen: Class<*>) = startActivity(Intent(requireContext(), screen))

    override fun onResume() {
        super.onResume()
        // With no view there is nothing to redraw, so the refresh is skipped.
        val root = view ?: return
        val logged = isLogin(requireContext())
        val account = HAccountManager.sharedInstance()
        // While logged out, the nickname and phone are blanked rather than left over from a
        // previous account.
        root.findViewById<TextView>(R.id.tv_nickname).text = if (logged) account.nickname else ""
        root.findViewById<TextView>(R.id.tv_phone).text = if (logged) account.phone else ""
        root.findViewById<View>(R.id.btn_login).visibility = if (logged) View.GONE else View.VISIBLE
    }
}
