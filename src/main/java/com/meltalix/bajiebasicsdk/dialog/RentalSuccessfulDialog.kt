/*
 * Shows a rental-success countdown dialog with a brand-specific layout and fills it in one of two
 * ways. setData writes the title, the middle text and a slot-number subtitle, and shows an invoice
 * QR code when an invoice URL is set. setFireVoltData writes the English and Spanish pricing
 * subtitles instead. Views are looked up by field name on the binding, and a view the lookup does
 * not return is skipped.
 */
package com.meltalix.bajiebasicsdk.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.meltalix.bajiebasicsdk.R
import com.meltalix.bajiebasicsdk.databinding.ViewCommonRentalSuccessfulBinding
import com.meltalix.bajiebasicsdk.databinding.ViewFireVoltRentalSuccessfulBinding
import com.meltalix.bajiebasicsdk.databinding.ViewPaxRentalSuccessfulBinding
import com.meltalix.bajiebasicsdk.databinding.ViewZappyRentalSuccessfulBinding
import com.meltalix.bajiebasicsdk.databinding.ViewZappyRentalSuccessfulLandBinding
import com.meltalix.bajiebasicsdk.isFireVolt
import com.meltalix.bajiebasicsdk.isPax
import com.meltalix.bajiebasicsdk.isZappy
import com.meltalix.bajiebasicsdk.uitls.QRUtils
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.bean.CheckDeviceBean
import com.meltalix.bajiepowersdk.utils.CommonUtils

/**
 * 租借成功弹窗
 */
class RentalSuccessfulDialog(context: Activity) :
    BaseCountdownDialog(context, inflateRentalSuccessfulBinding(context)) {

    /**
     * 获取文字控件
     */
    fun getTextView(): TextView? = CommonUtils.getDeclaredView(
        binding,
        "tvText"
    ) as TextView?

    /**
     * 获取中部标题文字控件
     */
    fun getMiddleTextView(): TextView? = CommonUtils.getDeclaredView(
        binding,
        "tvMiddleText"
    ) as TextView?

    /**
     * 获取子内容
     */
    fun getSubTextView(): TextView? = CommonUtils.getDeclaredView(
        binding,
        "tvSubText"
    ) as TextView?

    /**
     * 获取二维码控件
     */
    fun getQrCodeView(): ImageView? = CommonUtils.getDeclaredView(
        binding,
        "ivQrCode"
    ) as ImageView?

    /**
     * 获取发票布局
     */
    fun getInvoiceLayout(): LinearLayout? = CommonUtils.getDeclaredView(
        binding,
        "llInvoice"
    ) as LinearLayout?

    /**
     * 获取西班牙语副标题控件
     */
    fun getSubtitleEsView(): TextView? = CommonUtils.getDeclaredView(
        binding,
        "tvSubtitleEs"
    ) as TextView?

    /**
     * 获取英文副标题控件
     */
    fun getSubtitleEnView(): TextView? = CommonUtils.getDeclaredView(
        binding,
        "tvSubtitleEn"
    ) as TextView?

    fun setData(slot: Int, delay: Int) {
        // Base countdown setup runs before any text is written.
        setContentAndDelay(delay)
        val bean = getLanguageBean()
        getTextView()?.text = bean?.rentalSuccessfulTitle
            ?: context.getString(R.string.rental_successful_title)
        getMiddleTextView()?.text = bean?.rentalSuccessfulMiddleTitle
            ?: context.getString(R.string.rental_successful_middle_title)
        // The subtitle template, from the bean or the resource, receives slot as its only format
        // argument. For slot 3, the value 3 fills the template's placeholder.
        getSubTextView()?.text = String.format(
            bean?.rentalSuccessfulSubTitle
                ?: context.getString(R.string.rental_successful_sub_title),
            slot
        )
        // An empty invoiceUrl hides the invoice block and creates no QR image.
        val invoiceUrl = BaJieGlobal.invoiceUrl
        if (invoiceUrl.isNotEmpty()) {
            getInvoiceLayout()?.visibility = View.VISIBLE
            // The order id is appended straight onto the URL with no separator and encoded as a
            // 240 by 240 image.
            val qrImg = QRUtils.createQRCodeImage(invoiceUrl + BaJieGlobal.orderId, 240, 240)
            getQrCodeView()?.setImageBitmap(qrImg)
        } else {
            // INVISIBLE keeps the block's space in the layout, so nearby views do not shift.
            getInvoiceLayout()?.visibility = View.INVISIBLE
        }
    }

    /**
     * Leaves the title, middle and slot texts untouched and fills only the two language subtitles.
     * A null checkDevice or priceStrategy turns the matching arguments into null.
     */
    fun setFireVoltData(checkDevice: CheckDeviceBean?, delay: Int) {
        setContentAndDelay(delay)
        // Six arguments are passed in a fixed order: currency name, yajin, pPrice, pPriceMinute,
        // pDayAmount and the literal "24". The resource template must accept them in that order.
        getSubtitleEnView()?.text = String.format(
            context.getString(R.string.fire_volt_rental_successful_middle_title),
            checkDevice?.currencyName,
            checkDevice?.yajin,
            checkDevice?.priceStrategy?.pPrice,
            checkDevice?.priceStrategy?.pPriceMinute,
            checkDevice?.priceStrategy?.pDayAmount,
            "24"
        )
        // Gets the same arguments in the same order as the English subtitle, so both templates
        // must agree on argument positions.
        getSubtitleEsView()?.text = String.format(
            context.getString(R.string.fire_volt_spanish_rental_successful_middle_title),
            checkDevice?.currencyName,
            checkDevice?.yajin,
            checkDevice?.priceStrategy?.pPrice,
            checkDevice?.priceStrategy?.pPriceMinute,
            checkDevice?.priceStrategy?.pDayAmount,
            "24"
        )
    }

}

private fun inflateRentalSuccessfulBinding(context: Activity): ViewBinding {
    // Uses the same brand order and Zappy size split as the order-processing dialog.
    return if (isPax()) {
        ViewPaxRentalSuccessfulBinding.inflate(context.layoutInflater)
    } else if (isZappy()) {
        if (CommonUtils.isBigDevice()) {
            ViewZappyRentalSuccessfulBinding.inflate(context.layoutInflater)
        } else {
            ViewZappyRentalSuccessfulLandBinding.inflate(context.layoutInflater)
        }
    } else if (isFireVolt()) {
        ViewFireVoltRentalSuccessfulBinding.inflate(context.layoutInflater)
    } else {
        ViewCommonRentalSuccessfulBinding.inflate(context.layoutInflater)
    }
}
