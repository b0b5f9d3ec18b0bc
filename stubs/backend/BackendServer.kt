// Stand-in for the app's backend (the maker's api/... server): a loopback HTTP server answering from data.json; billing stays unpaid.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import javax.imageio.ImageIO

/**
 * Every answer is {"code":200,"msg":"ok","data":...}; a failed request has code 400 and the reason in msg.
 * start() reads data.json (system property backend.data, default stubs/backend/data.json) and forgets all users,
 * sessions and orders; the port is the system property backend.port, default 18080 (0 picks a free one).
 */
object BackendServer {

    private class User(val id: String, val nickName: String, val phone: String?) {
        var vipIsValid = 0
        var vipTime = ""
    }

    private class Order(val user: User, val price: String, val days: Int) {
        var paid = false
    }

    private var server: HttpServer? = null
    private lateinit var data: JsonObject
    private lateinit var host: String
    private var nextId = 0
    private val sessions = HashMap<String, User>()
    private val phoneUsers = HashMap<String, User>()
    private val orders = HashMap<String, Order>()
    private val codes = HashMap<String, String>()
    private val requests = HashMap<String, MutableList<JsonObject>>()

    /** Test hook: config flags that replace data.json's (e.g. "vipAgreement" to 2) until the next start(). */
    val configFlags = HashMap<String, Int>()

    /** Test hook: ad slots (e.g. "yjg_qdkp") answered with no ad until the next start(). */
    val emptySlots = HashSet<String>()

    /** Test hook: paths (e.g. "api/ad/viewAd") answered with a server error until the next start(). */
    val failingPaths = HashSet<String>()
    private val gson = Gson()

    private val png by lazy {
        val image = BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 96) for (y in 0 until 64) image.setRGB(x, y, 0x3A7BD5)
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    val port: Int get() = server!!.address.port

    @Synchronized
    fun start(port: Int = Integer.getInteger("backend.port", 18080)) {
        sessions.clear(); phoneUsers.clear(); orders.clear(); codes.clear(); requests.clear(); configFlags.clear(); emptySlots.clear(); failingPaths.clear()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
        host = "http://127.0.0.1:${this.port}/"
        val text = File(System.getProperty("backend.data", "stubs/backend/data.json")).readText()
        data = JsonParser.parseString(text.replace("{host}", host)).asJsonObject
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Test hook: the order counts as paid and its user's VIP runs for the plan's days from now. */
    @Synchronized
    fun markPaid(orderNo: String) {
        val order = orders[orderNo]!!
        order.paid = true
        order.user.vipIsValid = 1
        order.user.vipTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis() + order.days * 86_400_000L))
    }

    /** Test hook: the last code sent to this phone and not yet used. */
    @Synchronized
    fun lastCode(phone: String): String? = codes[phone]

    /** Test hook: the JSON bodies that arrived at this path (e.g. "api/ad/reports"), oldest first. */
    @Synchronized
    fun received(path: String): List<JsonObject> = requests[path].orEmpty().toList()

    @Synchronized
    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/")
        if (path.startsWith("img/")) return reply(ex, "image/png", png)
        if (path.startsWith("pay/")) {
            val order = orders[path.removePrefix("pay/")]
            val html = "<html><body><h3>订单 ${path.removePrefix("pay/")}</h3><p>¥${order?.price}</p>" +
                "<p>Payment is not available on this server; the order stays unpaid.</p></body></html>"
            return reply(ex, "text/html; charset=utf-8", html.toByteArray())
        }
        val text = ex.requestBody.reader().readText()
        val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        requests.getOrPut(path) { mutableListOf() }.add(body)
        val sid = ex.requestHeaders.getFirst("sessionid") ?: ""
        val user = sessions[sid]
        val answer = try {
            if (path in failingPaths) error("server error")
            val result: Any = when (path) {
                "api/app/getConfig" -> config(user)
                "api/app/getUserInfo" -> if (user != null) userData(sid, user) else guest().let { userData(newSession(it), it) }
                "api/app/getModelList" -> data["modelList"]
                "api/ad/viewAd" -> if (body["key"].asString in emptySlots) JsonArray() else data["adSlots"].asJsonObject[body["key"].asString] ?: JsonArray()
                "api/ad/adInfo", "api/ad/reports", "api/app/reportUserToken" -> ""
                "api/pay/getMemberList" -> {
                    val plans = data["plans"].asJsonObject
                    obj("storeList" to (plans[body["scheme"]?.asString ?: ""] ?: plans[""]), "payWayList" to data["payWays"])
                }
                "api/pay/createOrder" -> createOrder(user ?: error("not signed in"), body["payPriceId"].asInt, body["payWayId"].asInt)
                "api/pay/queryOrder" -> {
                    val orderNo = body["orderNo"].asString
                    val order = orders[orderNo] ?: error("no such order")
                    obj("isLogin" to 1, "orderNo" to orderNo, "orderStatus" to (if (order.paid) 1 else 0),
                        "vipIsValid" to order.user.vipIsValid, "vipTime" to order.user.vipTime)
                }
                "api/user/sendCode" -> {
                    val phone = body["phone"].asString
                    codes[phone] = (100000..999999).random().toString()
                    println("sms code for $phone: ${codes[phone]}")
                    ""
                }
                "api/user/phoneLogin" -> {
                    val phone = body["phone"].asString
                    if (codes[phone] == null || codes[phone] != body["code"]?.asString) error("wrong code")
                    codes.remove(phone)
                    signedIn(phoneUsers.getOrPut(phone) { User("${++nextId}", "用户${phone.takeLast(4)}", phone) })
                }
                "api/user/wxLogin" -> error("WeChat login is not available here")
                "api/user/logout" -> {
                    sessions.remove(sid)
                    signedIn(guest())
                }
                "api/user/cancel" -> {
                    sessions.remove(sid)?.phone?.let { phoneUsers.remove(it) }
                    signedIn(guest())
                }
                else -> error("unknown path $path")
            }
            obj("code" to 200, "msg" to "ok", "data" to result)
        } catch (e: Exception) {
            obj("code" to 400, "msg" to e.message)
        }
        reply(ex, "application/json; charset=utf-8", answer.toString().toByteArray())
    }

    private fun reply(ex: HttpExchange, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun obj(vararg pairs: Pair<String, Any?>): JsonObject = gson.toJsonTree(mapOf(*pairs)).asJsonObject

    private fun guest() = User("${++nextId}", "游客$nextId", null)

    private fun newSession(user: User): String = UUID.randomUUID().toString().also { sessions[it] = user }

    /** A known session is signed in (isLogin 1); only a phone user is not a guest. */
    private fun config(user: User?): JsonObject = data["config"].deepCopy().asJsonObject.apply {
        configFlags.forEach { (k, v) -> addProperty(k, v) }
        addProperty("isGuest", if (user?.phone == null) 1 else 0)
        addProperty("isLogin", if (user == null) 0 else 1)
        addProperty("vipIsValid", user?.vipIsValid ?: 0)
        addProperty("vipTime", user?.vipTime ?: "")
    }

    private fun userData(sid: String, user: User) = obj("isLogin" to 1, "sessionid" to sid,
        "user" to obj("id" to user.id, "isGuest" to (if (user.phone == null) 1 else 0), "nickName" to user.nickName))

    /** The login module's answer: config and user, each as a JSON string, for a new session of this user. */
    private fun signedIn(user: User) = obj("appConfigJson" to config(user).toString(), "appUserJson" to userData(newSession(user), user).toString())

    private fun createOrder(user: User, payPriceId: Int, payWayId: Int): JsonObject {
        val plan = data["plans"].asJsonObject.entrySet().flatMap { it.value.asJsonArray }.map { it.asJsonObject }.first { it["id"].asInt == payPriceId }
        val way = data["payWays"].asJsonArray.map { it.asJsonObject }.first { it["id"].asInt == payWayId }
        val orderNo = "${System.currentTimeMillis()}${++nextId}"
        orders[orderNo] = Order(user, plan["price"].asString, plan["days"].asInt)
        val wechat = way["mode"].asString == "wechat"
        return obj("money" to plan["price"].asBigDecimal.movePointRight(2).toInt(), "orderNo" to orderNo,
            "payParam" to if (wechat) obj("appid" to data["wechatAppId"].asString, "noncestr" to UUID.randomUUID().toString().take(16),
                "partnerid" to "0", "paypackage" to "Sign=WXPay", "prepayid" to "wx$orderNo", "sign" to "",
                "timestamp" to "${System.currentTimeMillis() / 1000}") else null,
            "payUrl" to if (wechat) null else "${host}pay/$orderNo")
    }
}

fun main() {
    BackendServer.start()
    println("backend on ${BackendServer.port}")
}
