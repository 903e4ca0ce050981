/*
 * Exposes one shared FastAdapter interceptor value for model adapters that keep items unchanged.
 */
package app.list.core.utils

import com.mikepenz.fastadapter.utils.InterceptorUtil

/** The default interceptor, which hands every item on as it is. */
object ItemDefaults {
    val factory = InterceptorUtil.DEFAULT
}
