/*
 * Pairs a parsed RTP header with its payload result.
 */
package app.audio.encode

data class UdpData(val header: RtpHeader, val result: UdpResult){
    override fun toString(): String {
        return "UDPData(header=$header, result=$result)"
    }
}
