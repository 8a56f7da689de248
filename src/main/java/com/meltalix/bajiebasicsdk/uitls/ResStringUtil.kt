/*
 * Builds localized status prompts for paying, cancelling and battery pop-out, swapping in a
 * brand-specific resource when BaJiePowerInfo reports a matching brand. Each method first formats
 * the default string with its arguments, then checks the brand (trimmed and compared ignoring
 * case) and overwrites the result. A null or unlisted brand keeps the default. Several brand
 * variants are used without formatting, so the arguments then appear only in the default text.
 */
package com.meltalix.bajiebasicsdk.uitls

import com.meltalix.bajiebasicsdk.R
import com.meltalix.bajiebasicsdk.getString
import com.meltalix.bajiepowersdk.BaJiePowerInfo

object ResStringUtil {

    /**
     * Callers must pass at least two args, since args[0] and args[1] are read before the brand
     * check, even when powerflow or zappy discard the formatted text.
     */
    fun getWaitingPay(vararg args: Any): String {
        val waiting_pay = getString(R.string.waiting_pay)
        var waitingPay = String.format(waiting_pay, args[0], args[1])
        // The brand checks are separate ifs, but a trimmed brand can equal only one name, so at
        // most one replacement happens.
        if (BaJiePowerInfo.get().getBrand()?.trim().equals("powerflow", true)) {
            val waiting_pay_powerflow = getString(R.string.waiting_pay_powerflow)
            waitingPay = waiting_pay_powerflow
        }
        if (BaJiePowerInfo.get().getBrand()?.trim().equals("zappy", true)) {
            val waiting_pay_zappy = getString(R.string.waiting_pay_zappy)
            waitingPay = waiting_pay_zappy
        }
        return waitingPay
    }

    /** 正在完成缴费 */
    fun getWaitingFinishPaySuccess(payMode: String?): String {
        val waiting_finish_pay_succeed = getString(R.string.waiting_finish_pay_succeed)
        // payMode fills only the default template; for zappy the fixed zappy text replaces it and
        // payMode is not used.
        var finishPaySuccess = String.format(waiting_finish_pay_succeed, payMode)
        if (BaJiePowerInfo.get().getBrand()?.trim().equals("zappy", true)) {
            val waiting_finish_pay_succeed_zappy = getString(R.string.waiting_finish_pay_succeed_zappy)
            finishPaySuccess = waiting_finish_pay_succeed_zappy
        }
        return finishPaySuccess
    }

    /** 正在完成缴费失败 */
    fun getWaitingFinishPayFailed(payMode: String?): String {
        val waiting_finish_pay_failed = getString(R.string.waiting_finish_pay_failed)
        var finishPayFailed = String.format(waiting_finish_pay_failed, payMode)
        if (BaJiePowerInfo.get().getBrand()?.trim().equals("zappy", true)) {
            val waiting_finish_pay_failed_zappy = getString(R.string.waiting_finish_pay_failed_zappy)
            finishPayFailed = waiting_finish_pay_failed_zappy
        }
        return finishPayFailed
    }

    /** 正在取消缴费成功 */
    fun getWaitingCancelPaySuccess(payMode: String?): String {
        // The local names say failed, but this loads the cancel-succeed strings and returns the
        // cancel success prompt.
        val waiting_finish_pay_failed = getString(R.string.waiting_cancel_pay_succeed)
        var finishPayFailed = String.format(waiting_finish_pay_failed, payMode)
        if (BaJiePowerInfo.get().getBrand()?.trim().equals("zappy", true)) {
            val waiting_cancel_pay_succeed_zappy = getString(R.string.waiting_cancel_pay_succeed_zappy)
            finishPayFailed = waiting_cancel_pay_succeed_zappy
        }
        return finishPayFailed
    }

    /** 正在取消缴费失败 */
    fun getWaitingCancelPayFailed(payMode: String?): String {
        val waiting_finish_pay_failed = getString(R.string.waiting_cancel_pay_failed)
        var finishPayFailed = String.format(waiting_finish_pay_failed, payMode)
        if (BaJiePowerInfo.get().getBrand()?.trim().equals("zappy", true)) {
            val waiting_cancel_pay_failed_zappy = getString(R.string.waiting_cancel_pay_failed_zappy)
            finishPayFailed = waiting_cancel_pay_failed_zappy
        }
        return finishPayFailed
    }

    /** 正在取消缴费 */
    fun getWaitingCancelPay(payMode: String?): String {
        // Same pattern as the other cancel prompts: the default text is formatted with payMode,
        // and the zappy text is used unformatted.
        val waiting_finish_pay_failed = getString(R.string.waiting_cancel_pay)
        var finishPayFailed = String.format(waiting_finish_pay_failed, payMode)
        if (BaJiePowerInfo.get().getBrand()?.trim().equals("zappy", true)) {
            val waiting_cancel_pay_zappy = getString(R.string.waiting_cancel_pay_zappy)
            finishPayFailed = waiting_cancel_pay_zappy
        }
        return finishPayFailed
    }

    // 正在弹仓仓位
    fun getWaitingBatteryPop() : String {
        // Takes no arguments; the default, powerflow and zappy prompts are all read as plain
        // strings.
        val waiting_battery_pop = getString(R.string.waiting_battery_pop)
        var batteryPop = waiting_battery_pop
        if (BaJiePowerInfo.get().getBrand()?.trim().equals("powerflow", ignoreCase = true)) {
            val waiting_battery_pop_powerflow = getString(R.string.waiting_battery_pop_powerflow)
            batteryPop = waiting_battery_pop_powerflow
        }
        if (BaJiePowerInfo.get().getBrand()?.trim().equals("zappy", ignoreCase = true)) {
            val waiting_battery_pop_zappy = getString(R.string.waiting_battery_pop_zappy)
            batteryPop = waiting_battery_pop_zappy
        }
        return batteryPop
    }

    /** 弹仓成功提示语 **/
    // battpoint
    // shortNo: 机柜编号;  popNo 仓口编号
    fun getPopSuccessInfo(vararg args: Any) : String {
        val pop_success_info = getString(R.string.pop_success_info)
        // The default template is formatted first with args[0] to args[6], so every call needs at
        // least seven args even when a brand branch below uses fewer.
        var sambaPrompt = String.format(pop_success_info,args[0],args[1],args[2],args[3],args[4],args[5],args[6])
        if (BaJiePowerInfo.get().getBrand()?.trim().equals("powerflow", ignoreCase = true)) {
            // powerflow
            val pop_success_info = getString(R.string.pop_success_info_powerflow)
            sambaPrompt = String.format(pop_success_info,args[0],args[1],args[2],args[3],args[4],args[5],args[6])
        }
        if (BaJiePowerInfo.get().getBrand()?.trim().equals("juuce", ignoreCase = true)) {
            // Juuce
            val pop_success_info = getString(R.string.pop_success_info_juuce)
            // Juuce and zappy pass no args to format, so their templates are used as they stand.
            sambaPrompt = String.format(pop_success_info)
        }

        if (BaJiePowerInfo.get().getBrand()?.trim().equals("battpoint", ignoreCase = true) ||
            BaJiePowerInfo.get().getBrand()?.trim().equals("heycharge", ignoreCase = true) ) {
            // battpoint
            val pop_success_info = getString(R.string.pop_success_info_battpoint)
            // battpoint and heycharge share one template that uses only the first two args.
            sambaPrompt = String.format(pop_success_info,args[0],args[1])
        }

        if (BaJiePowerInfo.get().getBrand()?.trim().equals("heythemis", ignoreCase = true)) {
            // heythemis
            val pop_success_info = getString(R.string.pop_success_info_hey_themis)
            // heythemis uses args 0, 1, 5 and 6, skipping the middle three.
            sambaPrompt = String.format(pop_success_info,args[0],args[1],args[5],args[6])
        }
        if (BaJiePowerInfo.get().getBrand()?.trim().equals("zappy", ignoreCase = true)) {
            // zappy
            val pop_success_info = getString(R.string.pop_success_info_zappy)
            sambaPrompt = String.format(pop_success_info)
        }
        return sambaPrompt
    }

}
