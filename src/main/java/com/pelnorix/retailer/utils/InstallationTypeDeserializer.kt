package com.pelnorix.retailer.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.pelnorix.retailer.enums.loan.InstallationType
import java.lang.reflect.Type

/**
 * Reads InstallationType from its display string ("New Device" / "Old Device") through fromValue,
 * so an unknown value fails the parse instead of becoming null.
 */
class InstallationTypeDeserializer : JsonDeserializer<InstallationType> {
    /**
     * json.asString throws on a JSON object, which also fails the parse.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): InstallationType =
        InstallationType.fromValue(json.asString)
}
