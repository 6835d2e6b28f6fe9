/*
 * Builds Handlers that post asynchronous messages, so they are not held back by sync barriers. On
 * API 28 and later it calls Handler.createAsync by reflection. Earlier versions use the hidden
 * three-argument constructor with async set to true.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Created eagerly; the result is not kept and a failure is ignored
        runCatching { HandlerContext(createHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @Suppress("UNCHECKED_CAST")
    fun createHandler(looper: Looper) = if (Build.VERSION.SDK_INT >= 28) {
        val async = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        async.invoke(null, looper) as Handler
    } else {
        try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    java.lang.Boolean.TYPE
            )
            constructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }

}
