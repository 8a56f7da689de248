/*
 * Builds lamp-theme JSON for theme ids 0 to 12 and reads back the theme string held in
 * BaJiePowerInfo. Each theme is a JSONObject with a single key, the theme id as text, whose value
 * is an array of strip entries carrying S (1-based position), C (the colors value) and T (the show
 * time). getLampThemeColor chooses one private builder by id. Every builder funnels through
 * buildThemeArray. getKey and getValue parse the stored lampTheme string and return its first key
 * and that key's array.
 */
package com.meltalix.bajiepowersdk.constants

import com.meltalix.bajiepowersdk.BaJiePowerInfo
import org.json.JSONArray
import org.json.JSONObject

object LampThemeConfig {

    /**
     *  构建数组
     */
    private fun buildThemeArray(colors: IntArray, showTime: Int): JSONArray {
        // One entry per color in order, e.g. colors (3, 5) with 3000 give
        // [{"S":1,"C":3,"T":3000},{"S":2,"C":5,"T":3000}].
        val array = JSONArray()
        for (i in colors.indices) {
            val stripObj = JSONObject()
            stripObj.put("S",i+1) // 编号从1开始
            stripObj.put("C",colors[i])
            // Every entry in one theme shares the same showTime.
            stripObj.put("T", showTime)
            array.put(stripObj)
        }
        return array
    }


    /**
     * 构建主题 8
     */
    private fun buildTheme8() = run {

        // run just returns the also block's JSONObject, so the result is {"8":[...]}.
        JSONObject().also{
            it.put("8", buildThemeArray(intArrayOf(3), 3000))
        }
    }

    /**
     * 构建主题 12
     */
    private fun buildTheme12() = run {
        JSONObject().also{
            it.put("12", buildThemeArray(intArrayOf(0), 3000))
        }
    }

    /**
     * 构建主题 0 (2000ms)
     */
    private fun buildTheme0() = run {
        JSONObject().also{
            // Theme 0 is the only theme built with 2000 instead of 3000.
            it.put("0", buildThemeArray(intArrayOf(2, 4, 3), 2000))
        }
    }

    /**
     * 构建主题 1
     */
    private fun buildTheme1() = run {
        JSONObject().also{
            it.put("1", buildThemeArray(intArrayOf(3, 5), 3000))
        }
    }

    /**
     * 构建主题 10
     */
    private fun buildTheme10() = run {
        JSONObject().also{
            it.put("10", buildThemeArray(intArrayOf(5), 3000))
        }
    }

    /**
     * 构建主题 3
     */
    private fun buildTheme3() = run {
        JSONObject().also{
            it.put("3", buildThemeArray(intArrayOf(1, 2, 3, 4, 5), 3000))
        }
    }

    /**
     * 构建主题 4
     */
    private fun buildTheme4() = run {
        JSONObject().also{
            it.put("4", buildThemeArray(intArrayOf(1, 2, 3, 4), 3000))
        }
    }

    /**
     * 构建主题 7
     */
    private fun buildTheme7() = run {
        JSONObject().also{
            it.put("7", buildThemeArray(intArrayOf(2), 3000))
        }

    }

    /**
     * 构建主题 9
     */
    private fun buildTheme9() = run {
        JSONObject().also{
            it.put("9", buildThemeArray(intArrayOf(4), 3000))
        }
    }

    /**
     * 构建主题 6
     */
    private fun buildTheme6() = run {
        JSONObject().also{
            it.put("6", buildThemeArray(intArrayOf(1), 3000))
        }
    }

    //获取Key
    fun getKey(): String? {
        // Parsing throws JSONException when lampTheme is not JSON object text.
        val jsonObject = JSONObject(BaJiePowerInfo.get().lampTheme)
        val iter = jsonObject.keys()
        // Only the first key is read, which is the theme id for a single-key theme object.
        if (iter.hasNext()) {
            return iter.next()
        }
        // An empty object yields an empty string although the return type allows null.
        return ""
    }

    //获取值
    fun getValue(): JSONArray? {
        val jsonObject = JSONObject(BaJiePowerInfo.get().lampTheme)
        val iter = jsonObject.keys()
        if (iter.hasNext()) {
            // optJSONArray gives null when the first key's value is not an array.
            return jsonObject.optJSONArray(iter.next())
        }
        // An empty object yields a fresh empty array.
        return JSONArray()
    }

    /**
     * 构建主题 2
     */
    private fun buildTheme2() = run {

        JSONObject().also{
            it.put("2",buildThemeArray(intArrayOf(1, 2, 3, 4, 5, 6), 3000))
        }
    }

    /**
     * 构建主题 5
     */
    private fun buildTheme5() = run {
        JSONObject().also {
            it.put("5", buildThemeArray(intArrayOf(1, 2, 3), 3000))
        }
    }

    /**
     * 构建主题 11
     */
    private fun buildTheme11() = run {
        JSONObject().also {
            it.put("11", buildThemeArray(intArrayOf(6), 3000))
        }
    }


    /**
     * Maps the id to its builder, so id 3 gives {"3":[five entries with colors 1 to 5, each
     * 3000]}.
     */
    fun getLampThemeColor(lampThemeId: Int): JSONObject {
        return when (lampThemeId) {
            0 -> buildTheme0()
            1 -> buildTheme1()
            2 -> buildTheme2()
            3 -> buildTheme3()
            4 -> buildTheme4()
            5 -> buildTheme5()
            6 -> buildTheme6()
            7 -> buildTheme7()
            8 -> buildTheme8()
            9 -> buildTheme9()
            10 -> buildTheme10()
            11 -> buildTheme11()
            12 -> buildTheme12()
            else -> buildTheme0()
        }

    }


}
