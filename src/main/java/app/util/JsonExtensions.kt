/*
 * Jackson helpers for parsing, building and reading JSON trees; each parse or build uses a new
 * ObjectMapper, and typed getters return null for absent, JSON null or wrong-shaped fields.
 */
package app.util

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode

fun String.parseJsonObject(): JsonNode =
    ObjectMapper().readTree(this)

/**
 * Expects a JSON array of strings; items the converter maps to null are dropped.
 */
fun <T : Any> parseJsonList(
    json: String,
    itemFromJson: (String) -> T?
): List<T> {
    val rawList = ObjectMapper().readValue(
        json,
        object : TypeReference<List<String>>() {}
    )
    return rawList.mapNotNull { item -> itemFromJson(item) }
}

fun Map<String, String>.toObjectNode(): ObjectNode {
    val objectNode = ObjectMapper().createObjectNode()
    forEach { (name, value) ->
        objectNode.put(name, value)
    }
    return objectNode
}

fun JsonNode.getJsonObject(name: String): JsonNode? {
    val field = get(name) ?: return null
    // Returns the field only when it is an object, never arrays or values.
    return field.takeUnless { it.isNull || !it.isObject }
}

fun JsonNode.getJsonValue(name: String): JsonNode? {
    val field = get(name) ?: return null
    // Null nodes count as value nodes in Jackson, hence the explicit isNull check; objects and
    // arrays give null.
    return field.takeUnless { it.isNull || !it.isValueNode }
}

fun <T> JsonNode.mapJsonFields(transform: (Map.Entry<String, JsonNode>) -> T): List<T> {
    val result = mutableListOf<T>()
    val iterator = fields()
    while (iterator.hasNext()) {
        result.add(transform(iterator.next()))
    }
    return result
}

fun JsonNode.toStringMap(): Map<String, String?> =
    mapJsonFields { entry -> entry.key to entry.value?.asText() }.toMap(LinkedHashMap())

fun buildObjectNode(
    populate: ObjectNode.() -> Unit
): ObjectNode {
    val objectNode = ObjectMapper().createObjectNode()
    objectNode.populate()
    return objectNode
}

fun JsonNode.getBoolean(name: String): Boolean? =
    getJsonValue(name)?.asBoolean()

fun JsonNode.getDouble(name: String): Double? =
    getJsonValue(name)?.asDouble()

fun JsonNode.getFloat(name: String): Float? =
    getDouble(name)?.toFloat()

/**
 * Jackson coerces text, so a field "12" gives 12 and "abc" gives 0.
 */
fun JsonNode.getInt(name: String): Int? =
    getJsonValue(name)?.asInt()

fun JsonNode.getLong(name: String): Long? =
    getJsonValue(name)?.asLong()

fun JsonNode.getTrimmedString(name: String): String? =
    getJsonValue(name)?.asText()?.trim()

fun JsonNode.isNonEmptyObject(): Boolean =
    isObject && size() > 0
