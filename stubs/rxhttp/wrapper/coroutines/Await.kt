// Stand-in for RxHttp's Await (rxhttp.wrapper.coroutines.Await): a request whose answer is awaited in a coroutine.
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
