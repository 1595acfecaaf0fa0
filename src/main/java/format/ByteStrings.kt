package format

import com.google.gson.JsonParseException
import com.google.gson.JsonParser

/** Text of a response body for logs and analytics. */
object ByteStrings {

    /** A JSON body parsed to its compact form (its toString); any other body as it is. */
    fun parse(body: String): Any =
        try {
            JsonParser.parseString(body)
        } catch (e: JsonParseException) {
            body
        }
}
