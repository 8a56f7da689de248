/*
 * A login screen built on BaseActivity's hooks. loadView inflates the binding, initViewsListener
 * tracks which server id the radio group selects, and initViewsValue writes the server address
 * entries to SharedUtil. The base address entry is copied from the check-only entry after that
 * entry is saved.
 */
package com.meltalix.bajiepower.activity

import android.view.View
import com.meltalix.bajiepower.R
import com.meltalix.bajiepower.base.BaseActivity
import com.meltalix.bajiepower.databinding.ActivityLoginBinding
import com.meltalix.bajiepowersdk.utils.SharedUtil

class LoginActivity: BaseActivity() {

    private lateinit var activityLoginBinding: ActivityLoginBinding

    private val checkOnlyServerAddressKey = "CheckOnlyServerAddress"
    private val otherServerAddressKey = "OtherServerAddress"
    private val baseServerAddressKey = "BaseServerAddress"
    /**
     * Starts as "14", the same value the release radio button selects.
     */
    private var serverId = "14"

    override fun loadView(): View {
        activityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)
        return activityLoginBinding.getRoot()
    }

    override fun initData() {
    }

    override fun initViews() {

    }

    override fun initViewsListener() {

        // Ids not listed in the when leave serverId unchanged.
        activityLoginBinding.rgCheck.setOnCheckedChangeListener { group, id ->
            when (id) {
                R.id.rbFactoryDebug -> serverId = "99"
                R.id.rbDebug -> serverId = "2"
                R.id.rbRelease -> serverId = "14"
            }
        }

        activityLoginBinding.btnLogin.setOnClickListener {

        }

        activityLoginBinding.ivCaptcha.setOnClickListener {

        }
    }

    override fun initViewsValue() {
        SharedUtil.save(checkOnlyServerAddressKey, "https://www.server.example")
        SharedUtil.save(otherServerAddressKey, "https://www.server.example")
        // This reads back the check-only address saved above, so it must run after that save;
        // otherwise it gets the stored or default value instead.
        SharedUtil.save(baseServerAddressKey, SharedUtil.read(checkOnlyServerAddressKey, ""))
    }
}
