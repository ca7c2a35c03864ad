/*
 * Turns RTP datagrams carrying H.264 NAL units on the device video port into a stream of UdpData.
 * Collecting flow resets the shared FrameBuffer and opens the socket, then loops. Each packet is
 * parsed into an RtpHeader, tracked in observers by unsigned timestamp, and passed to
 * parseUdpPayload. parseUdpPayload gathers slice and fragment data behind Annex B start codes and
 * releases the frame when a STAP-A packet arrives. SPS and PPS are emitted at once, and completion
 * closes the socket.
 */
package app.audio.encode

import app.device.connection.DeviceEndpoint
import d.a.k.recording.PacketInfo
import app.log.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.nio.ByteBuffer
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.experimental.or

class UdpReceiver{

    private val port = DeviceEndpoint.videoPort
    /**
     * A longer datagram is cut to 1500 bytes by DatagramSocket.receive.
     */
    private val packetSize = 1500
    private var socket: DatagramSocket? = null

    private val state by lazy {
        FrameBuffer()
    }

    //状态管理
    val observers = CopyOnWriteArrayList<PacketInfo>()


    /**
     * onStart runs before the body, so socket is set before the first use of socket!!. Each
     * collection opens a new socket and loops until the socket closes or receive throws.
     */
    val flow: Flow<UdpData> by lazy {
        flow {
            val buffer = ByteArray(packetSize)
            val packet = DatagramPacket(buffer, buffer.size)
            while (true) {
                if (socket!!.isClosed) break

                // Taken before the blocking receive, so a record's start time includes the wait
                // for the packet.
                val timeStart = Date().time
                socket!!.receive(packet)

                if (packet.length < 12) continue

                // This buffer is reused across packets, so bytes past packet.length may remain
                // from an earlier datagram.
                val array = packet.data

                val rtpHeader = RtpHeader.parse(array)

                if (rtpHeader != null) {

                    //1 开始   2 结束  结束删除记录 有数据 更新
                    val packetInfo = observers.firstOrNull { it.id == (rtpHeader.timestamp.toLong()  and 0xffffffffL) }
                    // The mask reads the timestamp as unsigned, e.g. -1 becomes 4294967295; one
                    // PacketInfo is made per newly seen timestamp.
                    if (packetInfo == null) {
                        PacketInfo(rtpHeader.timestamp.toLong()  and 0xffffffffL, timeStart).let {
                            observers.add(it)
                        }
                    }

                    val udpResult = parseUdpPayload(packet.data, packet.length)

                    // Each packet with this timestamp moves timeEnd forward and adds its length to
                    // size.
                    observers.firstOrNull { it.id == (rtpHeader.timestamp.toLong()  and 0xffffffffL) }?.apply {
                        timeEnd = Date().time
                        size = size + packet.length
                    }

                    if (udpResult != null) {
                        udpResult.apply {
                            udpResult.apply {
                                // An SPS or PPS result removes the record for its timestamp.
                                if (udpResult is UdpResult.UdpFormat) {
                                   val packageInfo = observers.firstOrNull { it.id == (rtpHeader.timestamp.toLong()  and 0xffffffffL) }
                                    observers.remove(packageInfo)
                                }
                            }

                            emit(UdpData(rtpHeader, udpResult))
                        }
                    }
                }
            }

        }.onStart {
            state.reset()
            socket = DatagramSocket(port)
        }.onCompletion {
            try {
                socket?.close()
                socket = null
            }catch (e: Exception) { e.printStackTrace() }
        }
    }


    /**
     * Returns null while data is still being gathered. It writes into the shared state, so packet
     * order decides the assembled bytes.
     */
    private fun parseUdpPayload(data: ByteArray, length: Int): UdpResult? {
        // A 12-byte packet has no NAL header byte.
        if (length <= 12) return null
        val payload = data.copyOfRange(12, length) //丛媒体载荷

//        0 1 2 3 4 5 6 7 8 9 0 1 2 3 4 5 6 7 8 9 0 1 2 3 4 5 6 7 8 9 0 1
//                +-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
//        |F|NRI|  Type   |                                               |
//                +-+-+-+-+-+-+-+-+                                               |
//                |                     Bytes 2..n of a Single NAL unit           |
//                |                               +---------------+
//        |                               :...OPTIONAL RTP padding        |
//                +-------------------------------+
        val forbiddenBit = (payload[0].toInt() ushr 7 and 0x01).toByte() //禁止传输位
        // Header byte layout is F|NRI|Type, e.g. 0x7C gives F 0, NRI 3 and type code 28.
        val nalRefIdc = (payload[0].toInt() ushr 5 and 0x03).toByte() //表示NAL单元的重要重要性
        val typeCode =  (payload[0].toInt() and 0x1F).toByte() //NALU单元类型
        val nalUnitHeader = NaluHeader(forbiddenBit, nalRefIdc, NaluType.fromTypeCode(typeCode)) //NALU Header

        val nalu = ByteArray(4)
        nalu[0] = 0x00.toByte() //nalu单元 头部起始码
        nalu[1] = 0x00.toByte() //nalu单元 头部起始码
        nalu[2] = 0x00.toByte() //nalu单元 头部起始码
        nalu[3] = 0x01.toByte() //nalu单元 头部起始码

        when (nalUnitHeader.type) {
            NaluType.StapA -> {
                // This packet only marks a boundary, and its own content is not copied. The
                // buffered bytes are returned, and finally clears the buffer after toByteArray has
                // run.
                if (state.isEmpty()) return null
                // hand out the buffered frame and start a new one
                try {
                    return UdpResult.UdpFrame(state.toByteArray())
                } finally {
                    state.reset()
                }
            }

            NaluType.NonIdrSlice -> {
                if (payload.size < 2) return null
                state.append(nalu)
                // The fixed header 0x41 (F 0, NRI 2, type 1) replaces the packet's first byte.
                state.append(byteArrayOf((0x41).toByte())) //nalu类型
                state.append(payload.copyOfRange(1, payload.size)) //分片载荷
                return null
            }
            NaluType.FragmentationUnit -> {
                if (payload.size < 2) return null
                // FU header byte: start 0x80, end 0x40, reserved bit 5, type in the low five bits,
                // e.g. 0x85 is a start fragment of type 5.
                val start = payload[1].toInt() and 0x80 != 0
                val end = payload[1].toInt() and 0x40 != 0
                val reserved = (payload[1].toInt() ushr 5 and 0x01).toByte()
                val typeCode = (payload[1].toInt() and 0x1F).toByte() //NaluType
                val fragment = FuHeader(start, end, reserved, typeCode) //获取FU Header

                if (fragment.isStart) {
                    //NALU设Header
                    val forbiddenBit = (nalu[0] or (nalUnitHeader.f.toInt() shr 7).toByte()).toByte() //禁止传输位
                    val nalRefIdc = (nalUnitHeader.nri.toInt() shr 5).toByte()
                    val typeCode = fragment.nalType
                    val naluUnit = (forbiddenBit.toInt() or nalRefIdc.toInt() or typeCode.toInt()).toByte()

                    val forbiddenBit1 = (naluUnit.toInt() ushr 7 and 0x01).toByte()
                    val nalRefIdc1 = (naluUnit.toInt() ushr 5 and 0x03).toByte()
                    val typeCode1 = (naluUnit.toInt() and 0x1F).toByte()

                    val type1 = NaluType.fromTypeCode(typeCode1)
                    val nalUnitHeader1 = NaluHeader(forbiddenBit1, nalRefIdc1, type1)

                    state.append(nalu)

                    // IDR fragments get the header 0x65 (F 0, NRI 3, type 5), and any other type
                    // gets 0x41.
                    if (nalUnitHeader1.type == NaluType.IdrSlice) {
                        state.append(byteArrayOf(0x65))
                    }else {
                        val value = 0x41
                        state.append(byteArrayOf(value.toByte()))
                    }


                    // Index 2 skips the FU indicator and the FU header.
                    state.append(payload.copyOfRange(2, payload.size)) //分片载荷
                } else {
                    // A continuation with nothing buffered, e.g. after its start fragment was
                    // lost, is dropped.
                    if (state.isEmpty()) return null
                    state.append(payload.copyOfRange(2, payload.size)) //分片载荷
                }
                // Fragments never emit; buffered data leaves only through the StapA branch.
                return null
            }
            NaluType.Pps -> {
                // Holds the start code plus the whole payload, NAL header included. The position
                // is left at the end, so a reader must flip or rewind first.
                val byteBuffer = ByteBuffer.allocate(nalu.size + payload.size)
                byteBuffer.put(nalu)
                byteBuffer.put(payload)
                return UdpResult.UdpFormat(NaluType.Pps.typeCode.toInt(), byteBuffer)
            }
            NaluType.Sps -> {

                val byteBuffer = ByteBuffer.allocate(nalu.size + payload.size)
                byteBuffer.put(nalu)
                byteBuffer.put(payload)
                return UdpResult.UdpFormat(NaluType.Sps.typeCode.toInt(), byteBuffer)
            }
            else -> Logger.log("UDP", "wrong type:${nalUnitHeader.type} ")
        }
        return null
    }
}
