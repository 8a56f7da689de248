/*
 * Shows the return-successful dialog with a brand-specific layout chosen once, when the dialog is
 * built. Every view is then reached through a nullable lookup by field name on that binding, so
 * one class can serve layouts that hold different sets of views. setData drives everything: it
 * hands the delay to the countdown base first, fills in the rental figures and localized labels,
 * builds an invoice QR code only when a global invoice URL is set, and finally applies per-brand
 * overrides.
 */
package com.meltalix.bajiebasicsdk.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.meltalix.bajiebasicsdk.R
import com.meltalix.bajiebasicsdk.databinding.ViewCommonReturnSuccessfulBinding
import com.meltalix.bajiebasicsdk.databinding.ViewFireVoltReturnSuccessfulBinding
import com.meltalix.bajiebasicsdk.databinding.ViewPaxReturnSuccessfulBinding
import com.meltalix.bajiebasicsdk.databinding.ViewZappyReturnSuccessfulBinding
import com.meltalix.bajiebasicsdk.databinding.ViewZappyReturnSuccessfulLandBinding
import com.meltalix.bajiebasicsdk.isElectricGo
import com.meltalix.bajiebasicsdk.isFireVolt
import com.meltalix.bajiebasicsdk.isJuuce
import com.meltalix.bajiebasicsdk.isPax
import com.meltalix.bajiebasicsdk.isZappy
import com.meltalix.bajiebasicsdk.uitls.QRUtils
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.bean.LanguageBean
import com.meltalix.bajiepowersdk.utils.AppUtils
import com.meltalix.bajiepowersdk.utils.CommonUtils

/**
 * 归还成功的弹窗
 */
class ReturnSuccessfulDialog(context: Activity) : BaseCountdownDialog(context, inflateBinding(context)) {

    /**
     * Each getter repeats its lookup on every access instead of caching the view, and its type
     * allows null, so every write below goes through ?. and is skipped when a view is missing.
     */
    val titleView: TextView? get() = CommonUtils.getDeclaredView<TextView>(binding, "tvTitle")

    val subtitleEnView: TextView? get() = CommonUtils.getDeclaredView<TextView>(binding, "tvSubtitleEn")

    val subtitleEsView: TextView? get() = CommonUtils.getDeclaredView<TextView>(binding, "tvSubtitleEs")

    val contactUsView: TextView? get() = CommonUtils.getDeclaredView<TextView>(binding, "tvContactUs")

    val amountChargedView: TextView? get() = CommonUtils.getDeclaredView<TextView>(binding, "tvAmountCharged")

    val invoiceHintView: TextView? get() = CommonUtils.getDeclaredView<TextView>(binding, "tvGetInvoiceHint")

    val durationView: TextView? get() = CommonUtils.getDeclaredView<TextView>(binding, "tvDuration")

    val receiptView: TextView? get() = CommonUtils.getDeclaredView<TextView>(binding, "tvReceipt")

    val urlEnView: TextView? get() = CommonUtils.getDeclaredView<TextView>(binding, "tvUrlEn")

    val urlEsView: TextView? get() = CommonUtils.getDeclaredView<TextView>(binding, "tvUrlEs")

    val qrCodeFrame: View? get() = CommonUtils.getDeclaredView<View>(binding, "flQrCode")

    val qrCodeImage: ImageView? get() = CommonUtils.getDeclaredView<ImageView>(binding, "ivQrCode")

    val durationTitleView: TextView? get() = CommonUtils.getDeclaredView<TextView>(binding, "tvDurationTitle")

    val amountChargedTitleView: TextView? get() = CommonUtils.getDeclaredView<TextView>(binding, "tvAmountChargedTitle")

    val invoiceHintLayout: LinearLayout? get() = CommonUtils.getDeclaredView<LinearLayout>(binding, "llGetInvoiceHint")

    val amountChargedLayout: LinearLayout? get() = CommonUtils.getDeclaredView<LinearLayout>(binding, "llAmountCharged")

    /**
     * The duration and amount are shown exactly as given, and the email is reused in the contact
     * line and in both URL lines.
     */
    fun setData(duration: String, amountCharged: String, email: String, orderId: String, delay: Int) {
        super.setContentAndDelay(delay)
        durationView?.text = duration
        amountChargedView?.text = amountCharged

        // Texts from the language bean, falling back to the bundled strings
        val bean: LanguageBean? = getLanguageBean()
        // The contact pattern receives the email and the title pattern below receives the app name
        // through String.format; extra arguments are ignored, so a pattern with no placeholder
        // shows unchanged.
        contactUsView?.text = String.format(
            bean?.returnSuccessfulContactUs ?: context.getString(R.string.return_successful_contact_us), email)
        titleView?.text = String.format(
            bean?.returnSuccessfulTitle ?: context.getString(R.string.return_successful_title), AppUtils.getAppName(context))
        receiptView?.text = bean?.returnSuccessfulReceipt ?: context.getString(R.string.return_successful_receipt)
        amountChargedTitleView?.text = bean?.returnSuccessfulAmountCharged ?: context.getString(R.string.return_successful_amount_charged)
        durationTitleView?.text = bean?.returnSuccessfulDuration ?: context.getString(R.string.return_successful_duration)
        invoiceHintView?.text = bean?.getInvoiceHint ?: context.getString(R.string.get_invoice_hint)

        val invoiceUrlHint = BaJieGlobal.invoiceUrl
        // The hint and the QR frame appear only when an invoice URL is set, and the else branch
        // hides both explicitly, so neither view keeps the visibility of an earlier call.
        if (invoiceUrlHint.isNotEmpty()) {
            invoiceHintLayout?.isVisible = true
            qrCodeFrame?.isVisible = true

            // The order id is appended straight to the URL with no separator, so URL "U" and order
            // "42" encode "U42" in a 240×240 bitmap.
            val bitmap: Bitmap? = QRUtils.createQRCodeImage(invoiceUrlHint + orderId, 240, 240)
            qrCodeImage?.setImageBitmap(bitmap)
        } else {

            invoiceHintLayout?.isVisible = false
            qrCodeFrame?.isVisible = false
        }

        // These subtitles always use bundled strings, never the bean, and take the amount before
        // the duration as format arguments.
        subtitleEnView?.text = String.format(context.getString(R.string.fire_volt_return_successful_middle_title), amountCharged, duration)
        subtitleEsView?.text = String.format(context.getString(R.string.fire_volt_spanish_return_successful_middle_title), amountCharged, duration)
        urlEnView?.text = email
        urlEsView?.text = email

        // This runs after the amount-charged title was set above, so on Juuce this resource
        // replaces any text the bean supplied.
        if (isJuuce()){
            amountChargedTitleView?.setText(R.string.juuce_return_successful_amount_charged)
        }

        // On ElectricGo the whole amount row is hidden; the amount text set earlier stays in place
        // but cannot be seen.
        if (isElectricGo()){
            amountChargedLayout?.isVisible = false
        }
    }

    companion object {
        /**
         * This is called from the superclass constructor argument, before any instance exists,
         * which is why it lives in the companion. Pax is checked first, so the first matching
         * brand wins, and any other brand gets the common layout.
         */
        private fun inflateBinding(context: Activity): ViewBinding {
            return when {
                isPax() -> ViewPaxReturnSuccessfulBinding.inflate(context.layoutInflater)
                isZappy() -> {
                    // Zappy uses its standard layout on big devices and the Land variant
                    // otherwise.
                    if (CommonUtils.isBigDevice()) {
                        ViewZappyReturnSuccessfulBinding.inflate(context.layoutInflater)
                    } else {
                        ViewZappyReturnSuccessfulLandBinding.inflate(context.layoutInflater)
                    }
                }
                isFireVolt() -> ViewFireVoltReturnSuccessfulBinding.inflate(context.layoutInflater)
                else -> ViewCommonReturnSuccessfulBinding.inflate(context.layoutInflater)
            }
        }
    }
}
