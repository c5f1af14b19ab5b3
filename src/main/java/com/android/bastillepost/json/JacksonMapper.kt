package com.android.bastillepost.json

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

object JacksonMapper {
    /**
     * Unknown properties are skipped: a Parcelable also writes Parcelable.getStability() as
     * "stability", which no constructor takes.
     */
    private val mapper = jacksonObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    fun toJsonString(obj: Any): String {
        return mapper.writeValueAsString(obj)
    }

    fun <T> parseList(json: String, clazz: Class<T>): List<T> {
        return mapper.readValue(json, mapper.typeFactory.constructCollectionType(List::class.java, clazz))
    }
}
