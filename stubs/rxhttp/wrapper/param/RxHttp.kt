// Stand-in for RxHttp (rxhttp.wrapper.param.RxHttp): a POST with a plain JSON body, sent over OkHttp to HttpManager's address.
package rxhttp.wrapper.param

import app.network.HttpManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.parse.Parser

class RxHttp private constructor(private val url: String) {

    private val body = JsonObject()

    fun add(key: String, value: Any?) = apply { body.add(key, Gson().toJsonTree(value)) }

    fun addAll(json: String) = apply { JsonParser.parseString(json).asJsonObject.entrySet().forEach { body.add(it.key, it.value) } }

    fun addAll(map: Map<String, *>) = apply { map.forEach { add(it.key, it.value) } }

    fun <T> toAwait(parser: Parser<T>): Await<T> = object : Await<T> {
        // The call blocks on Dispatchers.IO, so cancelling the coroutine doesn't cancel it in this
        // stub, unlike RxHttp, whose await cancels its OkHttp call.
        override suspend fun await(): T = withContext(Dispatchers.IO) {
            val request = Request.Builder().url(HttpManager.baseUrl + url).headers(HttpManager.headers.toHeaders())
                .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType())).build()
            HttpManager.client.newCall(request).execute().use { parser.onParse(it) }
        }
    }

    companion object {
        @JvmStatic
        fun postEncryptJson(url: String) = RxHttp(url)
    }
}
