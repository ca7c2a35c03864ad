/*
 * Results of payload parsing: UdpFrame holds an assembled Annex B frame, and UdpFormat holds an
 * SPS or PPS unit with its type code.
 */
package app.audio.encode

import java.nio.ByteBuffer

sealed class UdpResult {

    data class UdpFrame(val frame: ByteArray) : UdpResult(){

        /**
         * The hash is computed from the array contents, not from its identity.
         */
        override fun hashCode(): Int {
            return frame.contentHashCode()
        }
        override fun toString(): String {
            return "UDPFrame(frame=${frame.contentToString()})"
        }
    }

    data class UdpFormat(val type: Int, val value: ByteBuffer) : UdpResult(){
        override fun toString(): String {
            return "UDPFormat(type=$type, value=$value)"
        }
    }

}
