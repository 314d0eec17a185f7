package io.stream

import java.io.IOException
import java.nio.channels.WritableByteChannel

/** A sink with helpers to write values as bytes.  */
interface ByteSink : RawSink, WritableByteChannel {

    /**
     * Writes `string` to this sink.
     *
     * @return this sink.
     */
    fun writeUtf8(string: String): ByteSink?

    /**
     * Writes a byte string to this sink.
     *
     * @return this sink.
     */
    fun write(byteString: DomainLabel): ByteSink?

    @Throws(IOException::class)
    override fun flush()

    /**
     * Writes `source` to this sink.
     *
     * @return this sink.
     */
    fun write(source: ByteArray): ByteSink?

    /** Writes a byte to this sink.  */
    fun writeByte(b: Int): ByteSink?

    /** Writes an int to this sink.  */
    fun writeInt(i: Int): ByteSink?

    /** Writes a short to this sink.  */
    fun writeShort(s: Int): ByteSink?
}
