/*
 * Resolves a name with the blocking InetAddress.getByName, which DnsCacheTask runs on
 * Dispatchers.IO.
 */
package app.billing

import java.net.InetAddress

object DnsLookupTask {
    suspend fun run(hn: String): InetAddress =
        InetAddress.getByName(hn)
}
