/*
 * Runs the capture screen: the view is inflated and its controls wired in onCreateView, the camera
 * is bound and the unread check sent in onViewCreated, and the binding is dropped in
 * onDestroyView. bindCamera rebinds the preview, photo and video use cases whenever the lens
 * changes, while flashMode and lensFacing persist across those rebinds. A saved photo or video
 * goes to showFile, which navigates to the viewer with its file URI. Callbacks arriving after the
 * view is gone find viewBinding null and do nothing.
 */
package com.obneria.locket.widget.zhaopian.yiquan.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.VideoCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.FileUtil
import com.ixvovo.module.common.utils.ToastUtils
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.activity.AddressBookListActivity
import com.obneria.locket.widget.zhaopian.yiquan.activity.CameraListActivity
import com.obneria.locket.widget.zhaopian.yiquan.activity.UserInfoActivity
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.IndexBean
import com.obneria.locket.widget.zhaopian.yiquan.constant.Api
import com.obneria.locket.widget.zhaopian.yiquan.databinding.FragmentCaptureBinding
import com.obneria.locket.widget.zhaopian.yiquan.widget.CircleButtonView
import java.io.File

/**
 * The camera screen: a tap on the shutter takes a photo, holding it records a video; either file
 * goes on to FileViewerFragment.
 */
class CaptureFragment : Fragment() {
    private var viewBinding: FragmentCaptureBinding? = null
    /**
     * Throws when read outside the view's lifetime; asynchronous callbacks read viewBinding
     * instead.
     */
    private val binding get() = viewBinding!!
    /**
     * Lazy, so the nav controller is looked up on first use rather than at construction.
     */
    private val navController by lazy { Navigation.findNavController(requireActivity(), R.id.fragment_container) }
    private lateinit var outputDirectory: File
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var flashMode = ImageCapture.FLASH_MODE_OFF
    private var camera: Camera? = null
    private var imageCapture: ImageCapture? = null
    private var videoCapture: VideoCapture? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentCaptureBinding.inflate(inflater, container, false)
        // Set before initView wires the buttons, since takePhoto and startRecord read it.
        outputDirectory = FileUtil.getOutputDirectory(requireContext(), R.string.app_name)
        initView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindCamera()
        getIndex()
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    private fun initView() {
        binding.recordButton.onRecordListener = object : CircleButtonView.OnRecordListener {
            override fun onTake() = takePhoto()
            override fun onStartRecord() = startRecord()
            override fun onStopRecord() = stopRecord()
        }
        binding.imageChangeCamera.setOnClickListener {
            // Toggles between back and front and rebinds everything to the new lens; flashMode
            // carries over.
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
            bindCamera()
        }
        binding.btnLight.setOnClickListener {
            flashMode = if (flashMode == ImageCapture.FLASH_MODE_OFF) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
            // Sets the photo flash on the current capture and also lights the torch, so the
            // preview is lit while the setting is on.
            imageCapture?.flashMode = flashMode
            camera?.cameraControl?.enableTorch(flashMode == ImageCapture.FLASH_MODE_ON)
            binding.btnLight.isSelected = flashMode == ImageCapture.FLASH_MODE_ON
        }
        binding.imageScreenLight.setOnClickListener {
            val window = requireActivity().window
            val on = !binding.imageScreenLight.isSelected
            window.attributes = window.attributes.apply {
                // Full brightness while selected and the system brightness when not; the override
                // applies only to this window.
                screenBrightness = if (on) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            }
            binding.imageScreenLight.isSelected = on
        }
        binding.imageUserInfo.setOnClickListener { startActivity(Intent(requireContext(), UserInfoActivity::class.java)) }
        binding.imgAddFriend.setOnClickListener { startActivity(Intent(requireContext(), AddressBookListActivity::class.java)) }
        binding.btnEarly.setOnClickListener { openList() }
        binding.slideView.setOnSlideListener { openList() }
        binding.smartLayout.setOnRefreshListener {
            // The pull to refresh ends at once and opens the list instead of reloading.
            it.finishRefresh()
            openList()
        }
    }

    private fun openList() = startActivity(Intent(requireContext(), CameraListActivity::class.java))

    /** Binds the preview and the capture use cases to the chosen lens. */
    private fun bindCamera() {
        val future = ProcessCameraProvider.getInstance(requireContext())
        future.addListener({
            // The provider may become ready after the view is destroyed; then nothing is bound.
            val binding = viewBinding ?: return@addListener
            val provider = future.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            imageCapture = ImageCapture.Builder().setFlashMode(flashMode).build()
            videoCapture = VideoCapture.Builder().build()
            // Unbinding first keeps a lens switch from leaving the earlier use cases bound beside
            // the new ones.
            provider.unbindAll()
            // Bound to the view's lifecycle, so the camera stops with the view; the returned
            // Camera drives the torch.
            camera = provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.Builder().requireLensFacing(lensFacing).build(),
                preview, imageCapture!!, videoCapture!!)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun takePhoto() {
        val file = FileUtil.createFile(outputDirectory, FileUtil.PHOTO_EXTENSION)
        // With no camera bound yet, imageCapture is null and the tap takes no picture; a save
        // error shows the exception's message.
        imageCapture?.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) = showFile(Uri.fromFile(file))
                override fun onError(exception: ImageCaptureException) = ToastUtils.showToast(exception.message)
            })
    }

    private fun startRecord() {
        val file = FileUtil.createFile(outputDirectory, FileUtil.VIDEO_EXTENSION)
        // The chronometer counts from now and is shown only while recording.
        binding.tvTime.base = SystemClock.elapsedRealtime()
        binding.tvTime.visibility = View.VISIBLE
        binding.tvTime.start()
        // The saved callback fires after stopRecording, and only then is the file handed on.
        videoCapture?.startRecording(VideoCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(requireContext()),
            object : VideoCapture.OnVideoSavedCallback {
                override fun onVideoSaved(outputFileResults: VideoCapture.OutputFileResults) = showFile(Uri.fromFile(file))
                override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) = ToastUtils.showToast(message)
            })
    }

    private fun stopRecord() {
        binding.tvTime.stop()
        binding.tvTime.visibility = View.GONE
        // Ends the recording started in startRecord; its saved callback then opens the viewer.
        videoCapture?.stopRecording()
    }

    private fun showFile(uri: Uri) {
        // The save callback can arrive after the view is gone; navigation is then skipped.
        if (viewBinding == null) return
        // Only the media URI is passed; the other three arguments are null.
        navController.navigate(CaptureFragmentDirections.actionCaptureToVideoViewer(uri, null, null, null))
    }

    /** Shows the "new photos" button while friends' posts wait unread (read_status 0). */
    private fun getIndex() {
        CoroutineFactory.createCoroutine("POST", Api.home_index, null, object : NetCallBack<DataBean<IndexBean>> {
            override fun onSuccess(t: DataBean<IndexBean>?) {
                // The reply may come after the view is destroyed, in which case it is dropped.
                val binding = viewBinding ?: return
                // A failed reply leaves the button as it was; with code 200, missing data or any
                // read_status other than 0 hides it.
                if (t?.code == 200) binding.btnEarly.visibility = if (t.data?.read_status == 0) View.VISIBLE else View.GONE
            }

            override fun onData(data: String?) {
            }

            override fun onError(error: String?) {
            }
        })?.start()
    }
}
