// Stand-in for the notes web API of the app's maker (AppConstants.API_URL), which cannot be had
// here: an HTTP server on 127.0.0.1 that answers get_edu_chapters.php, get_edu_topics.php and
// get_edu_detail.php under the given path from its own data file, notes.json, choosing the rows by
// the query parameter. A value it does not hold gets an empty products list.
package notesapi

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

object NotesApiServer {
    private val notes: JsonObject = NotesApiServer::class.java.getResourceAsStream("/notes.json")!!
        .reader().use { JsonParser.parseReader(it).asJsonObject }

    /** Starts the server on a free port and answers its address, as `http://127.0.0.1:port/`. */
    fun start(path: String): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/$path") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split("&")
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val products = when (exchange.requestURI.path.removePrefix("/$path")) {
                "get_edu_chapters.php" -> rows("chapters", "sub_id", query["sub_id"], "unit_id", "unit_title")
                "get_edu_topics.php" -> rows("topics", "unit_id", query["unit_id"], "topic_id", "topic_title")
                "get_edu_detail.php" -> rows("topics", "topic_id", query["topic_id"], "topic_id", "description")
                else -> null
            }
            val body = JsonObject().apply { add("products", products) }.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (products == null) 404 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        return "http://127.0.0.1:${server.address.port}/"
    }

    /** The given fields of the rows of a table whose key holds the value. */
    private fun rows(table: String, key: String, value: String?, vararg fields: String): JsonArray {
        val answer = JsonArray()
        for (row in notes.getAsJsonArray(table).map { it.asJsonObject }) {
            if (row.get(key).asString == value) {
                answer.add(JsonObject().apply { fields.forEach { add(it, row.get(it)) } })
            }
        }
        return answer
    }
}
