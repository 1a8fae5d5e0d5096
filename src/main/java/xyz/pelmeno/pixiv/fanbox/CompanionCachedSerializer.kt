package xyz.pelmeno.pixiv.fanbox

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A sealed class's companion serializer: it keeps the one its delegate builds, on first use, and hands
 * values to it, so that Json reads and writes the "type" key.
 */
open class CompanionCachedSerializer<T : Any>(delegate: () -> KSerializer<Any>) : KSerializer<T> {
    @Suppress("UNCHECKED_CAST")
    private val cached by lazy(LazyThreadSafetyMode.PUBLICATION) { delegate() as KSerializer<T> }
    override val descriptor get() = cached.descriptor
    override fun serialize(encoder: Encoder, value: T) = encoder.encodeSerializableValue(cached, value)
    override fun deserialize(decoder: Decoder): T = decoder.decodeSerializableValue(cached)
}
