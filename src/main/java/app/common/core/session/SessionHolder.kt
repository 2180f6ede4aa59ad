package app.common.core.session

data class Client(val name: String?)

/**
 * The signed-in client; sign-in itself is elsewhere, so there is a client only once one is put here.
 */
class SessionHolder {

    /**
     * Null until a client is put here; no client is read as absent.
     */
    var current: Client? = null

    fun client(): Client? = current

    companion object {
        val instance = SessionHolder()
    }
}
