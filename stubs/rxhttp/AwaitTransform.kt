// Stand-in for RxHttp's Await extensions (package rxhttp): toAwait, delay, onErrorReturnItem, async.
package rxhttp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import parser.ResponseParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> RxHttp.toAwait(): Await<T> = toAwait(ResponseParser<T>(typeOf<T>().javaType))

fun <T> Await<T>.delay(timeMillis: Long): Await<T> = object : Await<T> {
    override suspend fun await(): T = this@delay.await().also { kotlinx.coroutines.delay(timeMillis) }
}

fun <T> Await<T>.onErrorReturnItem(item: T): Await<T> = object : Await<T> {
    override suspend fun await(): T = try {
        this@onErrorReturnItem.await()
    } catch (e: Throwable) {
        item
    }
}

fun <T> Await<T>.async(scope: CoroutineScope): Deferred<T> = scope.async { await() }
