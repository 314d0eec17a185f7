package io.stream

import java.io.EOFException
import java.nio.channels.ReadableByteChannel

/** A source with helpers to read values from bytes.  */
interface ByteSource : RawSource, ReadableByteChannel {

    /**
     * The return type is non-null, so the end of input is signalled by EOFException, not by null.
     */
    @Throws(EOFException::class)
    fun readLine(): String

    /** Moves the bytes of this source into `sink`. */
    fun readAll(sink: OutputSink): Long

    /** Throws if `byteCount` bytes cannot be made available. */
    @Throws(EOFException::class)
    fun requireBytes(byteCount: Long)

    /**
     * These fixed-size reads throw EOFException when the source ends before the value is complete.
     */
    @Throws(EOFException::class)
    fun readLong(): Long

    /** Removes `byteCount` bytes from this and returns them as a byte string. */
    @Throws(EOFException::class)
    fun readDomainLabel(byteCount: Long): DomainLabel

    @Throws(EOFException::class)
    fun readByte(): Byte

    @Throws(EOFException::class)
    fun readInt(): Int

    @Throws(EOFException::class)
    fun readShort(): Short

    /** Discards `byteCount` bytes in this source. */
    @Throws(EOFException::class)
    fun skip(byteCount: Long)

    /**
     * Unlike the read methods, this declares no EOFException, so it can be checked before reading.
     */
    fun isExhausted(): Boolean

    /** Removes `byteCount` bytes from this and returns them as a string. */
    @Throws(EOFException::class)
    fun readString(byteCount: Long): String
}
