package app.network

import android.content.Context
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap

/**
 * Server address, the headers sent with every request, and the OkHttp client.
 */
object HttpManager {

    var baseUrl = ""

    val headers = ConcurrentHashMap<String, String>()

    val client = OkHttpClient()

    /**
     * The address comes from the string resource server_base_url.
     */
    fun init(context: Context) {
        baseUrl = context.getString(context.resources.getIdentifier("server_base_url", "string", context.packageName))
    }

    /**
     * An empty value removes the header.
     */
    fun putHeader(key: String, value: String) {
        if (value.isEmpty()) headers.remove(key) else headers[key] = value
    }
}
