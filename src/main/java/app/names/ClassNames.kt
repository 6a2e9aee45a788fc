/*
 * Holds the canonical names of ContinuationBase and TraceRecovery as static string fields,
 * computed once when the object is first initialized.
 */
package app.names

import v4.ContinuationBase
import v4.TraceRecovery

object ClassNames {
    @JvmField
    val continuationBaseName: String = ContinuationBase::class.java.canonicalName as String
    @JvmField
    val traceRecoveryName: String = TraceRecovery::class.java.canonicalName as String
}
