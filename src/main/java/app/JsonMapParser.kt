package app

import org.json.JSONException
import org.json.JSONObject

object JsonMapParser {
    /**
     * Every top-level key of a JSON object with its value as text; text that is not a JSON object
     * gives an empty map.
     */
    fun jsonToMap(json: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        try {
            val obj = JSONObject(json)
            for (key in obj.keys()) {
                map[key] = obj.get(key).toString()
            }
        } catch (e: JSONException) {
        }
        return map
    }
}
