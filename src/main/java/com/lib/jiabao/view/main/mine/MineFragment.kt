package com.lib.jiabao.view.main.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lanlatro.httplib.utils.HAccountManager
import com.lib.jiabao.R
import com.lib.jiabao.util.isLogin
import com.lib.jiabao.view.login.view.LoginActivity

/**
 * "Mine" tab: the account header shows nickname and phone when logged in, otherwise a login
 * button. It is refreshed on every resume, so returning from login updates it.
 */
class MineFragment : Fragment(R.layout.e2_fragment_mine) {

    override fun onResume() {
        super.onResume()
        val root = view ?: return
        val login = root.findViewById<View>(R.id.btn_login)
        login.setOnClickListener { startActivity(Intent(requireContext(), LoginActivity::class.java)) }
        val logged = isLogin(requireContext())
        val account = HAccountManager.sharedInstance()
        root.findViewById<TextView>(R.id.tv_nickname).text = if (logged) account.nickname else ""
        root.findViewById<TextView>(R.id.tv_phone).text = if (logged) account.phone else ""
        login.visibility = if (logged) View.GONE else View.VISIBLE
    }
}
