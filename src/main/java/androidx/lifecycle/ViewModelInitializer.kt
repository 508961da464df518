/*
 * A factory function that ignores the CreationExtras it is given and returns a new
 * SavedStateHandlesVM on every call. INSTANCE is a shared one-argument instance for callers that
 * need a function object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE", "EXPOSED_FUNCTION_RETURN_TYPE")
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Initializer that creates a new [SavedStateHandlesVM].
 *
 */
class ViewModelInitializer(arity: Int) : Lambda<SavedStateHandlesVM>(arity), (CreationExtras) -> SavedStateHandlesVM {
    override fun invoke(extras: CreationExtras): SavedStateHandlesVM {
        return SavedStateHandlesVM()
    }

    companion object {
        @JvmField
        val INSTANCE = ViewModelInitializer(1)
    }

}
