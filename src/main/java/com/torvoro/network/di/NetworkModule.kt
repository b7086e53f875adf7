/*
 * Registers the network layer's Koin bindings: a MessagePack Jackson ObjectMapper created per
 * injection, one shared SocketProvider, and a new DatagramSocket and Gateway each time. Their
 * constructor arguments are resolved by type through get().
 */
package com.torvoro.network.di

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.torvoro.network.Gateway
import com.torvoro.network.internal.DatagramSocket
import com.torvoro.network.internal.DatagramSocketImpl
import com.torvoro.network.internal.GatewayImpl
import com.torvoro.network.internal.SocketProvider
import com.torvoro.network.internal.SocketProviderImpl
import com.torvoro.network.serial.DateDeserializer
import com.torvoro.network.serial.DateSerializer
import org.koin.dsl.module
import org.msgpack.jackson.dataformat.MessagePackFactory
import java.util.Date

val networkModule = module {
    factory {

        val module = KotlinModule().also {

            // Date values use these serializers in place of Jackson's default Date handling.
            it.addDeserializer(Date::class.java, DateDeserializer())

            it.addSerializer(Date::class.java, DateSerializer())
        }

        ObjectMapper(MessagePackFactory()).apply {
            registerModule(module)

            // Unknown fields in incoming messages are ignored instead of failing, and objects with
            // no properties serialize instead of throwing.
            disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            // Kotlin camelCase property names map to snake_case keys, so userId becomes user_id.
            propertyNamingStrategy = PropertyNamingStrategy.SNAKE_CASE
            enable(MapperFeature.USE_ANNOTATIONS)
        }
    }

    single<SocketProvider> { SocketProviderImpl(get()) }

    factory<DatagramSocket> { DatagramSocketImpl(get()) }

    factory<Gateway> { GatewayImpl(get(), get(), get()) }
}
