// Stand-in for RxHttp's Parser (rxhttp.wrapper.parse.Parser): turns an OkHttp response into T.
package rxhttp.wrapper.parse

import okhttp3.Response

interface Parser<T> {
    fun onParse(response: Response): T
}
