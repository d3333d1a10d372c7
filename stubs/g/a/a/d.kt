package g.a.a

import org.json.JSONObject

/**
 * Stand-in for the second analytics client: a() is its shared instance and F(event, properties)
 * logs an event. Every logged event is kept in `events` for tests to read.
 */
class d private constructor() {

    fun F(event: String, properties: JSONObject?) {
        events.add(event to properties)
    }

    companion object {
        private val instance = d()

        /** Every event logged in this process, oldest first. */
        @JvmField
        val events = mutableListOf<Pair<String, JSONObject?>>()

        @JvmStatic
        fun a() = instance
    }
}
