/*
 * Models H.264 NAL unit type codes as singletons, including the RTP packetization codes 24 and 28,
 * with a catch-all class for any other code.
 */
package app.audio.encode

sealed class NaluType(
    val typeCode: Byte
) {
    /**
     * Instantaneous decoding refresh. (IDR)
     */
    object IdrSlice : NaluType(5)

    /**
     * Coded slice of a non-IDR picture
     */
    object NonIdrSlice : NaluType(1)

    /**
     * Picture parameter set (PPS)
     */
    object Pps : NaluType(8)

    /**
     * Sequence parameter set (SPS)
     */
    object Sps : NaluType(7)

    /**
     * Access unit delimiter
     */
    object AccessUnitDelimiter : NaluType(9)

    object StapA : NaluType(24)

    object FragmentationUnit : NaluType(28)

    class UnknownNaluType(typeCode: Byte) : NaluType(typeCode)

    override fun toString(): String {
        /**
         * Prints the class name and code, for example Sps(7) or UnknownNaluType(6).
         */
        return "${this::class.java.simpleName}($typeCode)"
    }

    companion object {
        /**
         * Compares the code with each singleton's code. An unlisted code, such as 6, gets a new
         * UnknownNaluType on each call.
         */
        fun fromTypeCode(typeCode: Byte): NaluType {
            return when (typeCode) {
                Sps.typeCode -> Sps
                StapA.typeCode -> StapA
                FragmentationUnit.typeCode -> FragmentationUnit
                Pps.typeCode -> Pps
                AccessUnitDelimiter.typeCode -> AccessUnitDelimiter
                NonIdrSlice.typeCode -> NonIdrSlice
                IdrSlice.typeCode -> IdrSlice
                else -> UnknownNaluType(typeCode)
            }
        }
    }
}
