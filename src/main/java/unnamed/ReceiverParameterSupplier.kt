/*
 * Supplies a captured receiver parameter descriptor as a zero-argument function, where invoke
 * returns target cast to the nullable descriptor type.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor

// Lambda that hands back the captured receiver parameter descriptor.
class ReceiverParameterSupplier(@JvmField val kind: Int, @JvmField val target: Any?) : Lambda<ReceiverParameterDescriptor?>(0), Function0<ReceiverParameterDescriptor?> {
    override fun invoke(): ReceiverParameterDescriptor? {
        // A null target comes back as null for kinds 0 and 1; any other kind throws
        // NullPointerException.
        when (kind) {
            0 -> {
                return target as ReceiverParameterDescriptor?
            }
            1 -> {
                return target as ReceiverParameterDescriptor?
            }
            else -> throw NullPointerException()
        }
    }
}
