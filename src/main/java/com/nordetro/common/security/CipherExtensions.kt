package com.nordetro.common.security

import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

/**
 * A 128-bit tag is the largest GCM allows; decryption fails if the ciphertext or tag was altered.
 */
private const val AES_GCM_IV_SIZE_BYTES = 12 // IV size in bytes
private const val AES_GCM_TAG_LENGTH_BITS = 128 // Tag length (authentication strength)
private const val AES_KEY_SIZE_BITS = 256 // Key size in bits

private const val SHA256 = "SHA-256" // Hashing algorithm for OAEP
private const val MGF1 = "MGF1" // Mask Generation Function for the RSA encryption

private val secureRandom = SecureRandom()

/**
 * AES cipher transformation.
 */
private val AES_GCM_NO_PADDING: String = String.format(
    "%s/%s/%s", KeyProperties.KEY_ALGORITHM_AES, KeyProperties.BLOCK_MODE_GCM, KeyProperties.ENCRYPTION_PADDING_NONE
)

/**
 * RSA cipher transformation.
 */
private val RSA_OAEP_WITH_SHA256_AND_MGF1: String = String.format(
    "%s/%s/%s", KeyProperties.KEY_ALGORITHM_RSA, KeyProperties.BLOCK_MODE_ECB, "OAEPWithSHA-256AndMGF1Padding"
)

/**
 * Random bytes for a GCM IV; 12 bytes is the size GCM handles directly without extra hashing of
 * the IV.
 */
fun generateIV(ivSize: Int = AES_GCM_IV_SIZE_BYTES): ByteArray {
    val iv = ByteArray(ivSize)
    secureRandom.nextBytes(iv)
    return iv
}

/**
 * Generates an `AES` symmetric key with the specified size `keySize = [128, 192, 256]`.
 *
 * @param keySize key length.
 */
fun generateSecretKey(keySize: Int = AES_KEY_SIZE_BITS): SecretKey {
    val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES)
    // Accepts 128, 192 or 256 bits; other sizes make init throw.
    keyGenerator.init(keySize)
    return keyGenerator.generateKey()
}

/**
 * Creates an `AES` cipher for encrypt/decrypt mode.
 *
 * @param opMode encrypt or decrypt mode.
 * @param iv Initiation Vector.
 * @param secretKey secret symmetric key for encryption/decryption.
 */
fun createAESCipher(opMode: Int, iv: ByteArray, secretKey: SecretKey): Cipher {
    // The IV must be the one used at encryption time when decrypting; reusing an IV with the same
    // key breaks GCM, so encrypt with a fresh generateIV() each time.
    val spec = GCMParameterSpec(AES_GCM_TAG_LENGTH_BITS, iv)
    return Cipher.getInstance(AES_GCM_NO_PADDING).apply { init(opMode, secretKey, spec) }
}

/**
 * Creates an `RSA` cipher for encrypt/decrypt mode.
 *
 * @param opMode encrypt or decrypt mode.
 * @param publicKey public key for encryption/decryption.
 */
fun createRSACipher(opMode: Int, publicKey: PublicKey): Cipher {
    val oaepParameterSpec = OAEPParameterSpec(SHA256, MGF1, MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT)

    return Cipher.getInstance(RSA_OAEP_WITH_SHA256_AND_MGF1).apply { init(opMode, publicKey, oaepParameterSpec) }
}

/**
 * Creates [PublicKey] instance from string. The [PublicKey] string
 * has Base64 format with header and footer lines:
 * ```
 * -----BEGIN PUBLIC KEY-----
 * {key in Base64 format}
 * -----END PUBLIC KEY-----
 * ```
 *
 * @param publicKeyString RSA public key in string format.
 */
fun createRSAPublicKey(publicKeyString: String): PublicKey {
    // Strips the PEM header, footer and all whitespace (including line breaks) so only the Base64
    // body remains; Base64.DEFAULT would also tolerate line breaks, but stripping keeps the input
    // uniform.
    val publicKeyContent = publicKeyString.run {
        replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace("\\s".toRegex(), "")
    }

    // Base64.decode throws IllegalArgumentException on bad input, and generatePublic throws
    // InvalidKeySpecException if the bytes are not an X.509 SubjectPublicKeyInfo.
    val publicKeyBytes = Base64.decode(publicKeyContent, Base64.DEFAULT)
    val keySpec = X509EncodedKeySpec(publicKeyBytes)
    val keyFactory = KeyFactory.getInstance(KeyProperties.KEY_ALGORITHM_RSA)

    return keyFactory.generatePublic(keySpec)
}
