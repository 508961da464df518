/*
 * Wraps one value and derives a result from it by num: 0 gets saved-state handles for a
 * ViewModelStoreOwner, 1 builds a NavInflater, 2 packs three longs into a BigInteger, and 3 and 4
 * return the value unchanged. Any other num goes to certificateList.
 */
package androidx.lifecycle

import okhttp3.internal.connection.RealConnection
import androidx.navigation.NavController
import androidx.navigation.NavInflater
import java.math.BigInteger
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda

/**
 * Lazily computed values; [num] selects what is produced from [lambda].
 */
class CertificateChainLambda (val num: Int, val lambda: Any?) : () -> Any?, Lambda<Any?>(0) {

    fun certificateList(): List<*> {
        val retorno: List<*> = when (num) {
            5 -> lambda as List<*>
            6 -> {
                try {
                    (lambda as () -> Any?)() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    // A supplier that throws SSLPeerUnverifiedException yields an empty list.
                    // Other exceptions propagate.
                    emptyList<Any>()
                }
            }
            else -> {
                (lambda as RealConnection).handshake()!!.peerCertificates.map { it as X509Certificate }
            }
        }

        return retorno
    }

    override fun invoke(): Any? {
        return when (num) {
            0 -> {
                SavedStateHandlesAccess.get(lambda as ViewModelStoreOwner)
            }
            1 -> {
                NavInflater((lambda as NavController).context, lambda.navigatorProvider)
            }
            2 -> {
                val triple =(lambda as Triple<Long, Long, Long>)
                // Each step shifts left 32 bits before the OR, so (1, 2, 3) gives 1·2^64 + 2·2^32
                // + 3.
                BigInteger.valueOf(triple.first).shiftLeft(32).or(BigInteger.valueOf(triple.second)).shiftLeft(32).or(BigInteger.valueOf(triple.third))
            }
            3 -> {
                lambda as Array<Enum<*>>
            }
            4 -> {
                lambda
            }

            else -> certificateList()
        }

    }
}
