/*
 * Holds the f, nri and type fields of an H.264 NAL unit header as a value. Both equals and
 * hashCode use all three fields, so equal headers hash alike.
 */
package app.audio.encode

class NaluHeader(
    val f: Byte,
    val nri: Byte,
    val type: NaluType
) {

    override fun equals(other: Any?): Boolean {
        return this === other || other is NaluHeader &&
                this.f == other.f &&
                this.nri == other.nri &&
                this.type == other.type
    }

    override fun hashCode(): Int {
        var result = f.hashCode()
        result = 31 * result + nri.hashCode()
        result = 31 * result + type.hashCode()

        return result
    }

    override fun toString(): String {
        return "NaluHeader(f=$f, nri=$nri, type=$type)"
    }
}
