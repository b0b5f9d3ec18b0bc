package parser

import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.Response
import rxhttp.wrapper.parse.Parser
import java.lang.reflect.Type

/**
 * Unwraps the server envelope {"code":200,"msg":"ok","data":...}; any other code throws with msg.
 * A String result is the raw JSON text of data.
 */
class ResponseParser<T>(private val type: Type) : Parser<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onParse(response: Response): T {
        val json = JsonParser.parseString(response.body!!.string()).asJsonObject
        if (json["code"].asInt != 200) error(json["msg"].asString)
        val data = json["data"]
        if (type == String::class.java) return (if (data.isJsonPrimitive) data.asString else data.toString()) as T
        return Gson().fromJson(data, type)
    }
}
