package cn.garberio.haobei.utils

import android.content.Context

import cn.garberio.haobei.pojo.ReturnsVo

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

object JsonUtil {

    /**
     * The whole text of an assets file, e.g. "city.json".
     */
    @JvmStatic
    fun getJson(context: Context, fileName: String): String {
        return context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
    }

    /**
     * A benefit's content, a JSON array of {name, content, type}, as a list. Blank or malformed
     * content gives an empty list.
     */
    @JvmStatic
    fun getBenefitList(json: String): ArrayList<ReturnsVo> {
        if (json.isBlank()) return arrayListOf()
        return try {
            Gson().fromJson<ArrayList<ReturnsVo>>(json, object : TypeToken<ArrayList<ReturnsVo>>() {}.type)
                ?: arrayListOf()
        } catch (e: JsonParseException) {
            arrayListOf()
        }
    }
}
