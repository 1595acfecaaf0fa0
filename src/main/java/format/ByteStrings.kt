package format

import com.google.gson.JsonParseException
import com.google.gson.JsonParser

/** Text of a response body for logs and analytics. */
object ByteStrings {

    /** A JSON body parsed to its compact form (its toString); any other body as it is. */
    fun parse(body: String): Any =
        try {
            val element = JsonParser.parseString(body)
            val unquoted = element.isJsonPrimitive && element.asJsonPrimitive.isString &&
                !body.trimStart().startsWith("\"")
            if (element.isJsonNull || unquoted) body else element
        } catch (e: JsonParseException) {
            body
        }
}
