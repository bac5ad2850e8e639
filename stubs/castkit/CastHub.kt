// Stand-in for the Cast framework's internals that the player service names (not served here):
// CastContext, its session manager and the listener binder. With no cast devices no session opens.
package castkit

import android.content.Context
import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

typealias CastHub = CastContext

fun CastContext.Companion.loadShared(context: Context, executor: Executor): Task<CastContext> = getSharedInstance(context, executor)

/** The listener of session changes that a cast player registers. */
interface CastSessionListener

/** The binder that carries a session listener to the session manager. */
class SessionListenerBridge(val listener: CastSessionListener) : Binder(), IInterface {
    override fun asBinder(): IBinder = this
}

/** The session manager: no cast session is ever open, so ending one does nothing. */
class CastSessions {
    val remote = Remote()

    fun endSession(stopCasting: Boolean) {
    }

    /** The manager's remote end; with no cast service a request goes nowhere. */
    class Remote {
        fun newRequest(): Parcel = Parcel.obtain()

        fun sendRequest(request: Parcel, code: Int) {
            request.recycle()
        }
    }

    object LOG {
        fun warn(error: Throwable, message: String, args: Array<Any>) {
        }
    }
}
