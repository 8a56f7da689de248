/*
 * Manages mobile-data APN entries in three ways: rows in the telephony carriers provider, an
 * apns-conf.xml file, and a vendor manager on rockchip devices. The XML path reads a file with
 * readAPNXml into an APNsModel, adds entries, and writes it back through the private addAPN
 * serializer, whose attribute names match the reader's. Provider calls need BaJieGlobal.context
 * set first. File calls use BaJieGlobal.dataBasePath and RootsUtils copies to and from /system.
 * The paths that change system files or vendor state end by posting a reboot two seconds later on
 * the main looper.
 */
package com.meltalix.bajiepowersdk.utils

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Telephony
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Xml

import com.android.xhapimanager.XHApiManager
import com.meltalix.bajiepowersdk.BaJieGlobal

import logging.Logger2

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlSerializer

object APNUtils {
    const val TAG: String = "APNUtils"
    /**
     * checkAPN sets this once it finds the fixed apn value; nothing in this object clears it.
     */
    private var hasAPN = false
    /**
     * Updating this URI with an apn_id value makes that carrier row the preferred APN;
     * setDefaultApn and setAPN both rely on this.
     */
    val preferapn = Uri.parse("content://telephony/carriers/preferapn")
    val CURRENT_APN_URI: Uri = Uri.parse("content://telephony/carriers/current")

    /**
     * Writes the separator as a text node so the next element starts on a new line; serializer
     * errors are only logged, so formatting never stops a write.
     */
    private fun changeLine(xml: XmlSerializer, line: String?) {
        try {
            xml.text(line)
        } catch (e: Exception) {
            BaJieLog.d(TAG, "changeLine:$e")
        }
    }

    /**
     * Returns the SIM operator code, MCC followed by MNC; a null BaJieGlobal.context makes the
     * cast throw, which the catch in addAPN turns into -1.
     */
    private fun getSIMInfo(): String? {
        val telephonyManager =
            BaJieGlobal.context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.simOperator
    }

    /**
     * Parses dataBasePath/apns-conf.xml with a pull parser: the apns tag gives the version and
     * each apn tag becomes one APNModel, with any absent attribute left null. Any exception is
     * logged and whatever was parsed before it is returned, so a missing file gives version "" and
     * an empty list.
     */
    private fun readAPNXml(dataBasePath: String): APNsModel {
        var apnsVersion = ""
        val apnList = arrayListOf<APNModel>()
        var fis: FileInputStream? = null
        try {
            val file1 = File(dataBasePath, "apns-conf.xml")
            fis = FileInputStream(file1)
            val parser: XmlPullParser = Xml.newPullParser()
            parser.setInput(fis, "utf-8")
            var type: Int = parser.eventType
            var name: String?
            while (type != XmlPullParser.END_DOCUMENT) {
                name = parser.name
                if (type == XmlPullParser.START_TAG) {
                    if (name == "apns") {
                        apnsVersion = parser.getAttributeValue(null, "version")
                    }
                    if (name == "apn") {
                        val carrier = parser.getAttributeValue(null, "carrier")
                        val apn = parser.getAttributeValue(null, "apn")
                        val user = parser.getAttributeValue(null, "user")
                        val password = parser.getAttributeValue(null, "password")
                        val carrier_id = parser.getAttributeValue(null, "carrier_id")
                        val mcc = parser.getAttributeValue(null, "mcc")
                        val mnc = parser.getAttributeValue(null, "mnc")
                        val proxy = parser.getAttributeValue(null, "proxy")
                        val port = parser.getAttributeValue(null, "port")
                        val mmsc = parser.getAttributeValue(null, "mmsc")
                        val mmsproxy = parser.getAttributeValue(null, "mmsproxy")
                        val mmsport = parser.getAttributeValue(null, "mmsport")
                        // This local type shadows the event-type variable only inside this block;
                        // parser.next() below still advances the outer one.
                        val type = parser.getAttributeValue(null, "type")
                        val mtu = parser.getAttributeValue(null, "mtu")
                        val protocol = parser.getAttributeValue(null, "protocol")
                        val roaming_protocol = parser.getAttributeValue(null, "roaming_protocol")
                        val apnModel = APNModel(
                            carrier,
                            apn,
                            user,
                            password,
                            carrier_id,
                            mcc,
                            mnc,
                            proxy,
                            port,
                            mmsc,
                            mmsproxy,
                            mmsport,
                            type,
                            mtu,
                            protocol,
                            roaming_protocol
                        )
                        apnList.add(apnModel)
                    }
                }
                type = parser.next()
            }
        } catch (e: Exception) {
            BaJieLog.d(TAG, "readAPNXml:$e")
        } finally {
            fis?.close()
        }
        return APNsModel(apnsVersion, apnList)
    }

    /**
     * Makes row apnID the preferred APN, then queries the preferred-APN URI for that id. The
     * result is true whenever the query returns a cursor, whatever its row count; an SQLException
     * from either call is printed and gives false.
     */
    private fun setDefaultApn(apnID: Int): Boolean {
        BaJieLog.d(TAG, "setDefaultApn:$apnID")
        var mSuccess = false
        val mContext = BaJieGlobal.context!!
        val resolver = mContext.contentResolver
        val values = ContentValues()
        values.put("apn_id", apnID)
        try {
            resolver.update(preferapn, values, null, null)
            val c = resolver.query(
                preferapn, arrayOf("name", "apn"), "_id=$apnID", null, null
            )
            if (c != null) {
                mSuccess = true
                c.close()
            }
        } catch (e: SQLException) {
            e.printStackTrace()
        }
        return mSuccess
    }

    /**
     * Inserts a default-type APN for the current SIM and returns the new row's _id, read as a
     * Short. It returns -1 when there is no operator code, the insert returns null, or anything
     * throws. For example, operator 12345 gives mcc 123, mnc 45 and numeric 12345.
     */
    fun addAPN(apn: String, user: String, password: String): Int {
        var apnID: Short = -1
        try {
            val simInfo = getSIMInfo() ?: return -1
            val mContext = BaJieGlobal.context!!
            val resolver = mContext.contentResolver

            val values = ContentValues().apply {
                put("name", apn)
                put("apn", apn)
                put("type", "default")
                put("numeric", simInfo)
                // An operator code shorter than three characters makes substring throw, and the
                // catch below then returns -1.
                put("mcc", simInfo.substring(0, 3))
                put("mnc", simInfo.substring(3, simInfo.length))
                put("proxy", "")
                put("port", "")
                put("mmsproxy", "")
                put("mmsport", "")
                put("user", user)
                put("server", "")
                put("password", password)
                put("mmsc", "")
            }
            val newRow = resolver.insert(Telephony.Carriers.CONTENT_URI, values)
            var c: Cursor? = null
            if (newRow != null) {
                // Reads the inserted row back through the URI that insert returned, to learn its
                // _id.
                c = resolver.query(newRow, null, null, null, null)
                val idIndex = c!!.getColumnIndex("_id")
                c.moveToFirst()
                apnID = c.getShort(idIndex)
            }
            c?.close()
        } catch (e: Exception) {
            BaJieLog.d(TAG, "addAPN:$e")
        }
        return apnID.toInt()
    }

    /**
     * On a background thread, copies the system APN file into dataBasePath, appends an entry with
     * carrier BajieCustom, and rewrites that copy under the original version. The result stays in
     * dataBasePath: this overload neither copies it back nor reboots.
     */
    fun addAPNToXml(apn: String, user: String?, password: String?) {
        Thread {
            val dataBasePath = BaJieGlobal.dataBasePath
            // Work on a copy of the system APN list and append the custom entry
            if (!RootsUtils.copySystemFile("/system/etc/apns-conf.xml", dataBasePath)) return@Thread
            val apnsModel = readAPNXml(dataBasePath)
            // An empty list, including one from a failed parse, stops here, so the copy is never
            // rewritten with only the custom entry.
            if (apnsModel.apnList.isEmpty()) return@Thread
            apnsModel.apnList.add(APNModel("BajieCustom", apn, user, password))
            val file = File(dataBasePath, "apns-conf.xml")
            // Opening this stream truncates the file, so it must come after readAPNXml has read
            // it.
            val fos = FileOutputStream(file)
            val xml = Xml.newSerializer()
            xml.setOutput(fos, "utf-8")
            xml.startDocument("utf-8", true)
            val enter = System.getProperty("line.separator")
            changeLine(xml, enter)
            xml.startTag(null, "apns")
            xml.attribute(null, "version", apnsModel.version)
            changeLine(xml, enter)
            addAPN(apnsModel.apnList, xml, enter)
            xml.endTag(null, "apns")
            xml.endDocument()
            fos.close()
            BaJieLog.d(TAG, "addAPNToXml Success")
        }.start()
    }

    /**
     * Scans every carriers row and logs each apn value. At the first row whose apn equals the
     * fixed value, it sets hasAPN and makes that row preferred through setDefaultApn. With no
     * match, both stay unchanged.
     */
    fun checkAPN() {
        val mContext = BaJieGlobal.context!!
        val resolver = mContext.contentResolver
        val c = resolver.query(Telephony.Carriers.CONTENT_URI, null, null, null, null)
        while (c != null && c.moveToNext()) {
            val name = c.getString(c.getColumnIndex("apn"))
            BaJieLog.d(TAG, "apn: $name")
            if (name == "dlums.ln") {
                val apnID = c.getShort(c.getColumnIndex("_id"))
                hasAPN = true
                BaJieLog.d(TAG, "id: $apnID")
                setDefaultApn(apnID.toInt())
                break
            }
        }
        c?.close()
    }

    /**
     * Acts only when the manufacturer is rockchip: it deletes the named APN through the vendor
     * manager and reboots two seconds later. On other devices it does nothing.
     */
    fun deleteAPN(name: String) {
        if (Build.MANUFACTURER == "rockchip") {
            XHApiManager().XHDelApn(name)
            BaJieLog.d(TAG, "deleteAPN success")
            // Posting to the main looper lets the delayed reboot work even when the caller's
            // thread has no looper.
            Handler(Looper.getMainLooper()).postDelayed({
                RootsUtils.reboot()
            }, 2000)
        }
    }

    /**
     * Like setDefaultApn, this updates the preferred-APN URI with no selection.
     */
    fun setAPN(id: Int) {
        val mContext = BaJieGlobal.context!!
        val resolver = mContext.contentResolver
        val values = ContentValues()
        values.put("apn_id", id)
        // Nothing is caught here, so any exception from update reaches the caller.
        resolver.update(preferapn, values, null, null)
    }

    /**
     * Writes only apnList, not merged with any existing file, under version "10". It then
     * overwrites /system/etc/apns-conf.xml and, if that copy succeeded, reboots 2 s later.
     */
    fun addAPNToXml(apnList: ArrayList<APNModel>) {
        // File writing, the root copy and the reboot post all run on a new thread; the method
        // returns at once.
        Thread {
            val dataBasePath = BaJieGlobal.dataBasePath
            val file = File(dataBasePath, "apns-conf.xml")
            val fos = FileOutputStream(file)
            val xml = Xml.newSerializer()
            xml.setOutput(fos, "utf-8")
            xml.startDocument("utf-8", true)
            val enter = System.lineSeparator()
            changeLine(xml, enter)
            xml.startTag(null, "apns")
            xml.attribute(null, "version", "10")
            changeLine(xml, enter)
            addAPN(apnList, xml, enter)
            xml.endTag(null, "apns")
            xml.endDocument()
            fos.close()
            val path = file.absolutePath
            Logger2.log("addAPNToXml Success:", path, TAG)
            // Replace the system APN list and reboot so it takes effect; a failed copy stops here
            if (!RootsUtils.copySystemFile(path, "/system/etc/apns-conf.xml")) return@Thread
            Handler(Looper.getMainLooper()).postDelayed({
                RootsUtils.reboot()
            }, 2000)
        }.start()
    }

    /**
     * Acts on rockchip devices only. For each entry it deletes by name and then adds through the
     * vendor manager, with numeric formed by joining mcc and mnc; for example, 123 and 45 give
     * 12345. One reboot is posted two seconds after the whole list is done.
     */
    fun addAPN(list: List<NewAPNModel>) {
        if (Build.MANUFACTURER == "rockchip") {
            list.forEach { apnModel ->
                val xhApiManager = XHApiManager()
                xhApiManager.XHDelApn(apnModel.name)
                xhApiManager.XHAddApn(
                    apnModel.name,
                    apnModel.apn,
                    apnModel.type,
                    "",
                    "",
                    "",
                    "",
                    apnModel.mcc,
                    apnModel.mnc,
                    apnModel.mcc + apnModel.mnc,
                    "",
                    "",
                    ""
                )
            }
            BaJieLog.d(TAG, "addAPN success")
            Handler(Looper.getMainLooper()).postDelayed({
                RootsUtils.reboot()
            }, 2000)
        }
    }

    /**
     * Writes each entry as one apn element followed by a newline. carrier is always written; every
     * other attribute is written only when it is non-null and non-empty, so the "" defaults in
     * APNModel add nothing.
     */
    private fun addAPN(apnList: ArrayList<APNModel>, xml: XmlSerializer, enter: String?) {
        apnList.forEach {
            xml.startTag(null, "apn")
            xml.attribute(null, "carrier", it.carrier)
            if (!TextUtils.isEmpty(it.apn)) {
                xml.attribute(null, "apn", it.apn)
            }
            if (!TextUtils.isEmpty(it.user)) {
                xml.attribute(null, "user", it.user)
            }
            if (!TextUtils.isEmpty(it.password)) {
                xml.attribute(null, "password", it.password)
            }
            if (!TextUtils.isEmpty(it.carrier_id)) {
                xml.attribute(null, "carrier_id", it.carrier_id)
            }
            if (!TextUtils.isEmpty(it.mcc)) {
                xml.attribute(null, "mcc", it.mcc)
            }
            if (!TextUtils.isEmpty(it.mnc)) {
                xml.attribute(null, "mnc", it.mnc)
            }
            if (!TextUtils.isEmpty(it.proxy)) {
                xml.attribute(null, "proxy", it.proxy)
            }
            if (!TextUtils.isEmpty(it.port)) {
                xml.attribute(null, "port", it.port)
            }
            if (!TextUtils.isEmpty(it.mmsc)) {
                xml.attribute(null, "mmsc", it.mmsc)
            }
            if (!TextUtils.isEmpty(it.mmsproxy)) {
                xml.attribute(null, "mmsproxy", it.mmsproxy)
            }
            if (!TextUtils.isEmpty(it.mmsport)) {
                xml.attribute(null, "mmsport", it.mmsport)
            }
            if (!TextUtils.isEmpty(it.type)) {
                xml.attribute(null, "type", it.type)
            }
            if (!TextUtils.isEmpty(it.mtu)) {
                xml.attribute(null, "mtu", it.mtu)
            }
            if (!TextUtils.isEmpty(it.protocol)) {
                xml.attribute(null, "protocol", it.protocol)
            }
            if (!TextUtils.isEmpty(it.roamingProtocol)) {
                xml.attribute(null, "roaming_protocol", it.roamingProtocol)
            }
            xml.endTag(null, "apn")
            changeLine(xml, enter)
        }
    }
}
