package app.crypto

import Z1.m_2
import java.security.GeneralSecurityException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import l3.s_2
import l3.t0_2
import q3.w_2

/**
 * Derives the specified number of bytes using the HKDF (RFC 5869) key derivation function.
 *
 * @param algorithm the MAC algorithm.
 * @param ikm input keying material.
 * @param salt salt value; if empty, a zero-filled key of the MAC length is used.
 * @param info context and app specific information.
 * @param size size of the output key.
 * @throws GeneralSecurityException if [size] is larger than 255 MAC lengths or the MAC cannot be set up.
 */
@Throws(GeneralSecurityException::class)
fun deriveKey(
        algorithm: String,
        ikm: ByteArray,
        salt: ByteArray,
        info: ByteArray,
        size: Int
): ByteArray {
    val mac: Mac = m_2.f.a(algorithm)
    val macLength: Int = mac.macLength
    // The block counter is one byte, so output is capped at 255 blocks; a 32-byte MAC allows at
    // most 8160 bytes.
    if (size > 255 * macLength) {
        throw GeneralSecurityException("size too large")
    }
    mac.init(
        if (salt.isEmpty())
            SecretKeySpec(ByteArray(macLength), algorithm)
        else
            SecretKeySpec(salt, algorithm)
    )

    // Extract step: prk is the MAC of ikm keyed with the salt.
    var prk: ByteArray = mac.doFinal(ikm)
    val result = ByteArray(size)
    var ctr = 1
    var pos = 0

    mac.init(SecretKeySpec(prk, algorithm))
    var digest = ByteArray(0)

    while (true) {
        mac.update(digest)
        mac.update(info)
        // The counter starts at 1; each block is the MAC of the previous block, info and counter,
        // and the first uses an empty previous block.
        mac.update(ctr++.toByte())

        digest = mac.doFinal()
        // Strict less-than sends an exactly fitting last block to the else branch and ends the
        // loop. For example, size 40 with 32-byte blocks copies 32 bytes, then 8. Size 0 copies
        // nothing.
        if (pos + digest.size < size) {
            System.arraycopy(digest, 0, result, pos, digest.size)
            pos += digest.size
        } else {
            val len = size - pos
            System.arraycopy(digest, 0, result, pos, len)
            break
        }
    }
    return result
}

/**
 * Turns an exceptionally completed state into a failed [Result]; any other state is a success.
 */
@Suppress("UNCHECKED_CAST")
fun <T> recoverResult(state: Any?): Result<T> =
    if (state is s_2) Result.failure(state.a) else Result.success(state as T)

/**
 * Runs [block] on [receiver] in the current thread and returns its result, or
 * [COROUTINE_SUSPENDED] when it suspended or still waits for children.
 */
fun startUndispatchedOrReturn(coroutine: w_2<*>, receiver: w_2<*>, block: a3.p_2<Any?, Any?, Any?>): Any? {
    val result: Any? = try {
        if (block !is S2.a_2) {
            C4.a_2.l(block, receiver, coroutine)
        } else {
            block.invoke(receiver, coroutine)
        }
    } catch (e: Throwable) {
        // A thrown exception becomes a failed state, so it passes through coroutine.T like a
        // returned value.
        s_2(false, e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.T(result)
    if (state === t0_2.b) return COROUTINE_SUSPENDED
    if (state is s_2) throw state.a
    return t0_2.a(state)
}
