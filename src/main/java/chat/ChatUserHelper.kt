package chat

/**
 * The user the customer-service chat screens talk as.
 */
object ChatUserHelper {

    var nickName = ""
        private set

    var userId = ""
        private set

    fun setUser(nickName: String, userId: String) {
        this.nickName = nickName
        this.userId = userId
    }
}
