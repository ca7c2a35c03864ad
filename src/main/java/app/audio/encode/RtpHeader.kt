/*
 * Parses the fixed 12-byte RTP header of a raw datagram into version, payload type, sequence
 * number, timestamp and SSRC. parse reads each field with a bit mask or with readUnsigned, which
 * reads a big-endian byte range. PayloadVersion turns the masked version bits into one of three
 * singletons. CSRC entries and extension headers are not read.
 */
package app.audio.encode

import java.math.BigInteger

data class RtpHeader(val version: HeaderParser.PayloadVersion, val payloadType: Int,
                     val sequenceNumber: Int, val timestamp: Int, val ssrc: Int) {

//    1.  version (V)：用于标识RTP版本，占用2bit，目前标准定义为2，版本1的草案已经废弃
//    2.  padding (P)：如果此bit位置1，表示存在填充信息（0-256字节），填充信息在有效负载后面
//    3.  extension (E)：如果此bit位置1，表示在固定头后会添加一个扩展头。
//    4.  CSRC count (CC)： 表示添加的固定头后面CSRC(Contributing source)列表的数目，以32bit为单位。因此如果完全没有CSRC数目就为0。------------标识编码器封包前的源编码个数；每个源编码在列表中都有一个对应的SSRC
//    5.  marker (M)：对于音频来说就是表示静音的开始与结束。仅用于音频。（用于区分关键帧）
//    7.  sequence number：表示该RTP的序号，每个RTP包依次顺序累加，这个累加过程对于丢包的侦测或者顺序的校验非常必要；每个源编码初始化随机数，伴随着RTP封包递增。
//    8.  timestamp 时间戳： 时间标签，代表了该包第一个字节数据采样的时间，相邻的RTP的时间戳是有依赖关系的。
//    每个源编码初始化随机数，伴随着封包的递增。因为每次编码的视频或者音频都可能非常长而分成几个RTP包传送，而RTP包之间的时间关系可以用此来判断
//    9.  SSRC(synchronization source) 同步源标识： RTP包的同步源的标识符，就是该RTP包时属于哪个源编码的。 为了区分同一个源编码产生的RTP包不同流
//    10. CSRC list: Contributing source列表，可以有多项。

    companion object HeaderParser {
        /**
         * Reads bytes 0 to 11, so data shorter than 12 bytes throws; UdpReceiver skips such
         * packets before calling.
         */
        fun parse(data: ByteArray): RtpHeader {
            // The 0xC0 mask keeps the two version bits in place, so version 2 arrives as 0x80, the
            // byte -128. The 0x7F mask below drops the marker bit.
            val version = PayloadVersion.fromByte((data[0].toInt() and 0xC0).toByte())
            val payloadType = data[1].toInt() and 0x7F
            val sn = readUnsigned(data, 2, 3)
            // A four-byte value above Int.MAX_VALUE wraps negative here, e.g. FF FF FF FF becomes
            // -1; toString reads it back with toUInt.
            val timestamp = readUnsigned(data, 4, 7)
            val ssrc = readUnsigned(data, 8, 11)
            return RtpHeader(version, payloadType, sn, timestamp, ssrc)
        }

        sealed class PayloadVersion(val value: Byte) {
            companion object VersionFactory {
                fun fromByte(byte: Byte): PayloadVersion {
                    // Any other pattern, including 0xC0 with both bits set, falls through to
                    // VersionZero.
                    return if (byte == VersionOne.value) {
                        VersionOne
                    }else if (byte == VersionTwo.value) {
                        VersionTwo
                    }else {
                        VersionZero
                    }
                }
            }

            object VersionZero : PayloadVersion(0)

            object VersionOne : PayloadVersion(64)

            object VersionTwo : PayloadVersion(-128)

            override fun toString(): String {

                return this::class.java.simpleName
            }
        }
    }

    override fun toString(): String {
        return "RTPHeader(V=$version, PT=${payloadType.toUInt()}, SN=${sequenceNumber.toUInt()}, TS=${timestamp.toUInt()}, SSRC=${ssrc.toUInt()})"
    }

}

// Reads the bytes from start to end (both inclusive) as a big-endian unsigned value.
fun readUnsigned(bytes: ByteArray, start: Int, end: Int): Int {
    val length = end - start + 1
    val range = ByteArray(length)
    System.arraycopy(bytes, start, range, 0, length)
    // Signum 1 makes the bytes a positive magnitude and toInt keeps the low 32 bits, e.g. 01 02
    // gives 258.
    return BigInteger(1, range).toInt()
}
