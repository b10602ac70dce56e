/*
 * Converts between LocalDate and its JSON string form for Gson once it is registered as a type
 * adapter.
 */
package ru.jaltatec.sportparent.core.network.serializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * LocalDate as an ISO date string, e.g. "2024-03-05". Gson handles JSON null itself.
 */
class LocalDateSerializer : JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {

    /**
     * Month and day are zero-padded, so March gives "03" and the fifth gives "05", never "3" or
     * "5".
     */
    override fun serialize(src: LocalDate, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src.format(DateTimeFormatter.ISO_LOCAL_DATE))

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalDate =
        try {
            // A value with extra parts, such as "2024-03-05T10:00", does not parse and ends in the
            // catch below.
            LocalDate.parse(json.asString, DateTimeFormatter.ISO_LOCAL_DATE)
        } catch (e: DateTimeParseException) {
            // Callers of Gson then get the same exception type as for any other bad JSON, with the
            // parse error as its cause.
            throw JsonParseException(e)
        }
}
