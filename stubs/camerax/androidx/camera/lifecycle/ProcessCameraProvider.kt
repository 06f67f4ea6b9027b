/* Stand-in for CameraX (see ../core/StandInCamera.kt): binds use cases to the stand-in's lens. */
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.concurrent.futures.ResolvableFuture
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    private val bound = ArrayList<UseCase>()

    /**
     * Use cases start at once, whatever the owner's lifecycle state, where CameraX runs them only
     * while the owner is started.
     */
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
        useCases.forEach {
            it.lensFacing = selector.lensFacing
            it.bound = true
            bound.add(it)
            it.onBind()
        }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = unbind(*useCases)
        })
        return Camera(CameraControl())
    }

    fun unbind(vararg useCases: UseCase) {
        useCases.filter { it.bound }.forEach {
            it.bound = false
            it.onUnbind()
            bound.remove(it)
        }
    }

    fun unbindAll() = unbind(*bound.toTypedArray())

    companion object {
        private val instance = ProcessCameraProvider()

        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            ResolvableFuture.create<ProcessCameraProvider>().apply { set(instance) }
    }
}
