package ru.jaltatec.sportparent.core.network.serializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * LocalTime as an ISO time string, "HH:mm", with seconds only when they are not zero
 * ("09:30", "09:30:15"); both forms are read. Gson handles JSON null itself.
 */
class LocalTimeSerializer : JsonSerializer<LocalTime>, JsonDeserializer<LocalTime> {

    override fun serialize(src: LocalTime, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src.toString())

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalTime =
        try {
            LocalTime.parse(json.asString, DateTimeFormatter.ISO_LOCAL_TIME)
        } catch (e: DateTimeParseException) {
            throw JsonParseException(e)
        }
}
