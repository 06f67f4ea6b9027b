/*
 * Shows a captured photo or video from the navigation arguments, lets the user draw on it or add a
 * caption, then uploads it and posts it to the server. onCreateView runs initView, which wires
 * every listener, and then showResource, which resolves the uri to a path, creates the target
 * files and picks video or image mode. With isEdit set, the send button confirms the edit: a video
 * goes through FFmpeg via saveVideo and an image is flattened via saveImage. Without it, the send
 * button uploads the files, and sendInfo posts the resulting URLs. The flags isEdit, isCharEdit,
 * isUploading, videoSave and imageSave are shared between the click handlers and the asynchronous
 * callbacks.
 */
package com.obneria.locket.widget.zhaopian.yiquan.fragments

import VideoHandle.OnEditorListener
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.BitmapCut
import com.ixvovo.module.common.utils.FileUtil
import com.ixvovo.module.common.utils.FireBaseAnalyticsEventUtils
import com.ixvovo.module.common.utils.ImageUtil
import com.ixvovo.module.common.utils.MyShape
import com.ixvovo.module.common.utils.StringUtil
import com.ixvovo.module.common.utils.ToastUtils
import com.ixvovo.module.common.utils.UriUtils
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import com.obneria.locket.widget.zhaopian.yiquan.databinding.FragmentFileViewerBinding
import com.obneria.locket.widget.zhaopian.yiquan.pop.EditPopWindow
import com.obneria.locket.widget.zhaopian.yiquan.pop.ProgressPopwindow
import com.obneria.locket.widget.zhaopian.yiquan.utils.FirebaseStorageUtil
import com.obneria.locket.widget.zhaopian.yiquan.utils.TypefaceUtils
import com.obneria.locket.widget.zhaopian.yiquan.widget.FFmpegManager
import com.obneria.locket.widget.zhaopian.yiquan.widget.IMGMode
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.launch

class FileViewerFragment : Fragment() {

    /**
     * Absolute path of the media being shown, set in showResource; after a successful video edit
     * it points at the newly rendered mp4, so later playback, edits and uploads use the edited
     * file.
     */
    private lateinit var path: String
    private val args: FileViewerFragmentArgs by navArgs()
    private var viewBinding: FragmentFileViewerBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; after viewBinding is nulled, the !!
     * throws a NullPointerException.
     */
    val binding get() = viewBinding!!
    /**
     * One player is created in initView, and initMediaPlay reuses it through reset() each time the
     * video source changes.
     */
    private lateinit var mediaPlayer:MediaPlayer
    private lateinit var outputDirectory :File
    lateinit var progressPop : ProgressPopwindow
    private lateinit var popWindow:EditPopWindow
    /**
     * Decides the video or image branch in the send handler; showResource overwrites the default
     * from the file extension.
     */
    private var isVideoEdit = true
    /**
     * While true, the send button confirms the current edit instead of uploading, and back
     * discards the edit instead of leaving the screen.
     */
    var isEdit = false
    /**
     * Marks caption mode; both doodle listeners ignore stroke changes while it is set, so only the
     * text watcher drives the send button.
     */
    var isCharEdit = false
    /**
     * Saved when the TextureView surface becomes available, so that saveVideo's success callback
     * can restart playback on it.
     */
    private lateinit var surfaceTexture: SurfaceTexture
    lateinit var videoUrl:String
    lateinit var imageUrl:String
    /**
     * Set when an upload starts; cleared on a storage failure, a non-200 reply or a network error,
     * and left set on success because the screen navigates away.
     */
    var isUploading = false
    /**
     * initColorView makes one swatch per entry, in this order.
     */
    private val penColors = intArrayOf(
        R.color.light_gray,
        R.color.black2,
        R.color.red2,
        R.color.oringe,
        R.color.green,
        R.color.sky_blue,
        R.color.dark_blue
    )
    /**
     * In video mode the video and its thumbnail upload in parallel; each success sets its own
     * flag, and whichever finishes second finds both true and calls sendInfo.
     */
    var videoSave = false
    var imageSave = false
    /**
     * Target files created in outputDirectory by showResource; the upload branch checks exists()
     * on them to learn whether an edit has already written them.
     */
    private lateinit var videoFile:File
    private lateinit var imgFile:File
    /**
     * Resolved on first use from the activity's fragment_container, so it is not looked up until
     * the first navigation.
     */
    private val navController : NavController by lazy { Navigation.findNavController(
        requireActivity(), R.id.fragment_container)
    }
    /**
     * initView must run before showResource, because showResource builds its target files in
     * outputDirectory, which initView sets.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentFileViewerBinding.inflate(inflater, container, false)
        initView()
        showResource()
        return binding.root
    }

    private fun initView() {
        requireActivity().window.statusBarColor = (resources.getColor(R.color.main_bg))
        mediaPlayer = MediaPlayer()

        // Send starts non-clickable; the text watcher, the doodle listeners or updateUi make it
        // clickable later.
        binding.imageSend.isClickable = false

        with(binding){
            binding.tvTitle.typeface = TypefaceUtils.getBoldTypeface(requireContext())
            binding.tvFriendGroup.typeface = TypefaceUtils.getBoldTypeface(requireContext())
        }
        with(binding){
            // Shows the chosen recipient name, or the all-friends label when no name was passed.
            if (StringUtil.isNotEmpty(args.name)){
                tvFriendGroup.text = args.name
            }else{
                tvFriendGroup.text = getString(R.string.all_friend)
            }
        }
        // A caption passed back in the arguments, as happens after the friend-selection round
        // trip, is restored here.
        if (StringUtil.isNotEmpty(args.content)){
            binding.editText.visibility = View.VISIBLE
            binding.editText.setText(args.content)
        }
        outputDirectory = FileUtil.getOutputDirectory(requireContext(), R.string.app_name)
        progressPop = ProgressPopwindow(requireContext())
        popWindow = EditPopWindow(requireContext())
        // The popup opens offset by -30dp horizontally and -100dp vertically from the edit button,
        // and its listener is set again on every click.
        binding.imageEdit.setOnClickListener({
            popWindow.showAsDropDown(binding.imageEdit,
                ImageUtil.dp2px(requireContext(),-30F),
                ImageUtil.dp2px(requireContext(),-100F))
            popWindow.setClickListener(object :EditPopWindow.clickListener{
                // Brush mode enables drawing on both the image canvas and the video overlay,
                // although only one of them is visible in each mode; the caption is hidden while
                // drawing, and updateUi(false) hides the header controls because isEdit is now
                // true.
                override fun paintClick() {
                    isEdit = true
                    binding.imageCanvas.setMode(IMGMode.DOODLE)
                    binding.tvVideo.setDrawMode(true)
                    binding.colorLayout.visibility = View.VISIBLE
                    binding.editText.visibility = View.GONE
                    updateUi(false)
                    val bundle = Bundle()
                    bundle.putString("Button","Brush")
                    FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.EditButtonClicks,bundle)
                }

                // Caption mode toggles the keyboard and focuses the text field; isCharEdit keeps
                // stroke events from changing the send button meanwhile.
                override fun charClick() {
                    showSoftKeyboard()
                    isEdit = true
                    isCharEdit = true
                    binding.colorLayout.visibility = View.GONE
                    binding.editText.visibility = View.VISIBLE
                    binding.editText.requestFocus()
                    updateUi(false)
                    val bundle = Bundle()
                    bundle.putString("Button","Text")
                    FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.EditButtonClicks,bundle)
                }
            })
        })
        // Typing any character enables send with the done icon; deleting the text back to empty
        // does not disable it again.
        binding.editText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()){
                    binding.imageSend.isClickable = true
                    binding.imageSend.setImageResource(R.mipmap.ic_edit_complete)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Undo is applied to both canvases. Afterwards, each canvas that reports no remaining
        // strokes resets the revoke and send icons and disables send.
        binding.revoke.setOnClickListener(View.OnClickListener {
            binding.imageCanvas.undoDoodle()
            binding.tvVideo.backPath()
            if (binding.imageCanvas.isDoodleEmpty){
                binding.revoke.setImageResource(R.mipmap.ic_cant_revoke)
                binding.imageSend.setImageResource(R.mipmap.ic_not_complete)
                binding.imageSend.isClickable = false
            }
            if (!binding.tvVideo.isHasPath){
                binding.revoke.setImageResource(R.mipmap.ic_cant_revoke)
                binding.imageSend.setImageResource(R.mipmap.ic_not_complete)
                binding.imageSend.isClickable = false
            }
        })
        // The image canvas reports true when it holds no strokes: false enables undo and send, and
        // true disables them, but only in brush mode.
        binding.imageCanvas.setDoodlesListener({value ->
           if (!isCharEdit && isEdit){
               if (!value){
                   binding.revoke.setImageResource(R.mipmap.ic_revoke)
                   binding.imageSend.setImageResource(R.mipmap.ic_edit_complete)
                   binding.imageSend.isClickable = true
               }else{
                   binding.revoke.setImageResource(R.mipmap.ic_cant_revoke)
                   binding.imageSend.setImageResource(R.mipmap.ic_not_complete)
                   binding.imageSend.isClickable = false
               }
           }

        })
        // The video overlay reports its list of paths, and a non-empty list enables undo and send;
        // a null list would throw at the !!.
        binding.tvVideo.setDoodlesListener({value ->
            if (!isCharEdit && isEdit){
                if (value!!.isNotEmpty()){
                    binding.revoke.setImageResource(R.mipmap.ic_revoke)
                    binding.imageSend.setImageResource(R.mipmap.ic_edit_complete)
                    binding.imageSend.isClickable = true
                }else{
                    binding.revoke.setImageResource(R.mipmap.ic_cant_revoke)
                    binding.imageSend.setImageResource(R.mipmap.ic_not_complete)
                    binding.imageSend.isClickable = false
                }
            }

        })
        // Back stays disabled until the media is ready: at once for a video in showResource, and
        // for a photo only when Glide delivers the bitmap.
        binding.imageBack.isEnabled=false
        binding.imageBack.setOnClickListener {
            // Back is ignored from the start of an upload until the post is answered.
            if (isUploading) return@setOnClickListener
            // While editing, back discards the strokes on both canvases, leaves a non-empty
            // caption visible and restores the normal header; otherwise it returns to the capture
            // screen.
            if (isEdit){
                isEdit = false
                isCharEdit = false
                binding.imageCanvas.clearAllDoodle()
                binding.tvVideo.clearAllPath()
                if (binding.editText.text.toString().isNotEmpty()){
                    binding.editText.visibility = View.VISIBLE
                }
                binding.colorLayout.visibility = View.GONE
                updateUi(true)
            }else{
                val action = FileViewerFragmentDirections.actionFileViewerToCapture()
                navController.navigate(action)
            }

        }
        binding.imageSend.setOnClickListener {
            if (isEdit){
                // Strokes are confirmed first: a video shows the progress popup and is re-rendered
                // by FFmpeg, while an image is flattened synchronously. The caption check after it
                // is independent, so both can run in one tap.
                if (!binding.imageCanvas.isDoodleEmpty || binding.tvVideo.isHasPath){
                    isEdit = false
                    if (isVideoEdit){
                        progressPop.showAtLocation(binding.mainView, Gravity.CENTER, 0, 0)
                        saveVideo()
                    }else{
                        saveImage()
                    }
                    binding.colorLayout.visibility = View.GONE
                    binding.imageCanvas.setMode(IMGMode.NONE)
                    updateUi(true)
                }
                // Confirming a caption only clears focus and keeps the text visible; the text is
                // sent later as the content field of sendInfo.
                if (binding.editText.text.isNotEmpty()){
                    isCharEdit = false
                    isEdit = false
                    binding.editText.clearFocus()
                    binding.editText.visibility = View.VISIBLE
                    updateUi(true)
                }

            }else{
                // Upload path: the flag blocks back, and the popup shows progress until a callback
                // dismisses it.
                isUploading = true
                progressPop.showAtLocation(binding.mainView, Gravity.CENTER, 0, 0)
                if (isVideoEdit){
                    progressPop.setTip(getString(R.string.upload_img))
                    // If no edit produced a rendered file, the original video at path is uploaded,
                    // and a thumbnail is written from a frame taken via UriUtils.videoPrepare.
                    if (!videoFile.exists()){
                        videoFile = File(path)
                    }
                    if (!imgFile.exists()){
                        ImageUtil.saveBitmap(UriUtils.videoPrepare(path).bitmap,imgFile)
                    }
                    // After the token call returns, both uploads start without waiting for each
                    // other. Their progress goes to the same popup, so the bar shows whichever
                    // upload reported last; each callback switches to lifecycleScope so the popup
                    // is updated on the main thread.
                    FirebaseStorageUtil.getInstance().getOssToken{
                        FirebaseStorageUtil.getInstance().uploadToOssStorage(videoFile,object : FirebaseStorageUtil.successListener{
                            override fun onSuccess(url: String?) {
                                videoSave = true
                                if (url!=null){
                                    videoUrl = url
                                    if (videoSave && imageSave){
                                        sendInfo(2,imageUrl,videoUrl,StringUtil.clipStr(args.uid))
                                    }
                                }

                            }

                            override fun onProgress(number: Double) {
                                lifecycleScope.launch {
                                    progressPop.setProgress(number.toInt())
                                }

                            }
                            // A failure of either upload clears isUploading and closes the popup,
                            // so the user can tap send again.
                            override fun onFail() {
                                isUploading = false
                                lifecycleScope.launch {
                                    progressPop.dismiss()
                                }
                            }

                        })
                        FirebaseStorageUtil.getInstance().uploadToOssStorage(imgFile,object : FirebaseStorageUtil.successListener{
                            override fun onSuccess(url: String?) {
                                imageSave = true
                                if (url!=null){
                                    imageUrl = url
                                    if (videoSave && imageSave){
                                        sendInfo(2,imageUrl,videoUrl,StringUtil.clipStr(args.uid))
                                    }
                                }

                            }

                            override fun onProgress(number: Double) {
                                lifecycleScope.launch {
                                    progressPop.setProgress(number.toInt())
                                }

                            }
                            override fun onFail() {
                                isUploading = false
                                lifecycleScope.launch {
                                    progressPop.dismiss()
                                }
                            }

                        })
                    }
                }else{
                    // Image mode posts type 1 with an empty video URL; if no edit wrote imgFile,
                    // the current canvas is flattened into it now.
                    progressPop.setTip(getString(R.string.upload_img))
                    if (!imgFile.exists()){
                        saveImage()
                    }
                    FirebaseStorageUtil.getInstance().getOssToken {
                        FirebaseStorageUtil.getInstance().uploadToOssStorage(imgFile, object : FirebaseStorageUtil.successListener {
                            override fun onSuccess(url: String?) {
                                if (url != null) sendInfo(1, url, "", StringUtil.clipStr(args.uid))
                            }

                            override fun onProgress(number: Double) {
                                lifecycleScope.launch {
                                    progressPop.setProgress(number.toInt())
                                }
                            }

                            override fun onFail() {
                                isUploading = false
                                lifecycleScope.launch {
                                    progressPop.dismiss()
                                }
                            }
                        })
                    }

                }
            }

        }
        // Playback starts as soon as the surface exists, and the surface is kept for later replays
        // after an edit.
        binding.videoViewer.surfaceTextureListener = object : TextureView.SurfaceTextureListener{
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                surfaceTexture = surface
                initMediaPlay(path,surface)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
        // The current caption is passed to friend selection together with the uri, so it survives
        // the round trip and comes back as args.content.
        binding.addGroup.setOnClickListener {
            val action:NavDirections = FileViewerFragmentDirections.actionToSelectFriend(args.uri,binding.editText.text.toString())
            navController.navigate(action)
        }
        initColorView()
    }

    /**
     * With isEdit set, this hides the header controls and disables send. Otherwise it shows them
     * again, and isDone decides between the send icon with the strokes cleared and the
     * not-complete icon with the strokes kept.
     */
    fun updateUi(isDone:Boolean){
        if (isEdit){
            binding.tvTitle.visibility = View.INVISIBLE
            binding.tvFriendGroup.visibility = View.INVISIBLE
            binding.imageEdit.visibility = View.INVISIBLE
            binding.addGroup.visibility = View.INVISIBLE
            binding.imageSend.setImageResource(R.mipmap.ic_not_complete)
            binding.imageSend.isClickable = false
        }else{
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvFriendGroup.visibility = View.VISIBLE
            binding.imageEdit.visibility = View.VISIBLE
            binding.addGroup.visibility = View.VISIBLE
            if (isDone){
                binding.imageSend.setImageResource(R.mipmap.ic_send)
                binding.imageCanvas.clearAllDoodle()
                binding.tvVideo.clearPath()
            }else{
                binding.imageSend.setImageResource(R.mipmap.ic_not_complete)
            }
            binding.imageSend.isClickable = true
        }
    }

    /**
     * Each swatch is 24dp square with a 20dp end margin, drawn by MyShape with a white stroke. A
     * tap resets every swatch to scale 1, enlarges the tapped one to 1.2 over 200ms, and gives the
     * same color to both canvases.
     */
    private fun initColorView() {
        for (color in penColors){
            val colorView = ImageView(requireContext())
            val params = LinearLayout.LayoutParams(ImageUtil.dp2px(requireContext(),24F),ImageUtil.dp2px(requireContext(),24F))
            params.marginEnd = (ImageUtil.dp2px(requireContext(),20F))
            colorView.setImageDrawable(MyShape.setMyshapeStrokeMyBg(requireActivity(), 30, 2, requireContext().resources.getColor(R.color.white), requireContext().resources.getColor(color)))
            colorView.layoutParams = (params)
            colorView.setOnClickListener({
                val childCount = binding.colorWrapContent.childCount
                for (i in 0 until childCount) {
                    val childAt: View = binding.colorWrapContent.getChildAt(i)
                    childAt.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
                }
                colorView.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200).start()
                binding.imageCanvas.setPenColor(requireContext().resources.getColor(color))
                binding.tvVideo.setNewPaintColor(requireContext().resources.getColor(color))
            })
            binding.colorWrapContent.addView(colorView)
        }
    }

    override fun onDestroyView() {
        viewBinding = null
        // The player is created in both modes, so it is released in both.
        mediaPlayer.release()
        super.onDestroyView()
    }

    /**
     * If the uri cannot be resolved to a file path, the method returns before setting path or the
     * target files, and no media is shown.
     */
    private fun showResource() {
        val filePath = UriUtils.getFileAbsolutePath(requireContext(), args.uri) ?: return
        path = filePath
        imgFile = FileUtil.createFile(outputDirectory,".jpg")
        videoFile = FileUtil.createFile(outputDirectory,".mp4")
        // The mode is chosen by a case-sensitive suffix test: "clip.mp4" is treated as video,
        // while "clip.jpg" or "clip.MP4" take the image branch.
        if(filePath.endsWith("mp4")){
            binding.imageBack.isEnabled =true
            binding.videoViewer.visibility = View.VISIBLE
            binding.rlTuya.visibility = View.VISIBLE
            isVideoEdit = true
        }else{
            isVideoEdit = false
            binding.imageCanvas.visibility = View.VISIBLE
            // Tied to this fragment, so the load stops with it and can't reach a destroyed view.
            Glide.with(this).asBitmap().load(args.uri).diskCacheStrategy(DiskCacheStrategy.ALL).into(object :
                    CustomTarget<Bitmap>(){
                override fun onResourceReady(resource: Bitmap,
                                             transition: Transition<in Bitmap>?) {
                    lifecycleScope.launch{
                        binding.imageBack.isEnabled =true
                        // The loaded bitmap is cropped by BitmapCut and becomes the canvas's base
                        // image, and back is enabled at the same moment.
                        val bitmap = BitmapCut.ImageCrop(resource,false)
                        binding.imageCanvas.setImageBitmap(bitmap)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })

        }

    }
    /**
     * reset() lets the same player switch to a new file after an edit. start() runs only in the
     * prepared callback, because prepareAsync returns before preparation ends. Any exception, such
     * as an unreadable path, is printed and playback does not start.
     */
    private fun initMediaPlay(videoPath:String,surface:SurfaceTexture){
        try {
            mediaPlayer.reset()
            mediaPlayer.setDataSource(videoPath)
            mediaPlayer.prepareAsync()
            mediaPlayer.setSurface(Surface(surface))
            mediaPlayer.isLooping = true
            mediaPlayer.setOnPreparedListener {
                mediaPlayer.start()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }
    /**
     * Below Android N the legacy new-picture broadcast is also sent. The MIME type comes from the
     * extension, for example "/dir/x.jpg" gives "jpg" and then "image/jpeg".
     */
    private fun notifySystem(file: File){
        val fromFile = Uri.fromFile(file)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            requireActivity().sendBroadcast(Intent("android.hardware.action.NEW_PICTURE", fromFile))
        }
        val mime = MimeTypeMap.getSingleton()
        val ext = MimeTypeMap.getFileExtensionFromUrl(fromFile.path)
        val type = mime.getMimeTypeFromExtension(ext)

        // Let the media scanner index the new file
        MediaScannerConnection.scanFile(
            context,
            arrayOf(fromFile.toFile().absolutePath),
            arrayOf(type)
        ) { _, _ -> }
    }
    /**
     * The canvas is flattened with its strokes into imgFile, and that flattened bitmap replaces
     * the base image with the strokes cleared, so a later edit draws on top of the earlier result.
     */
    private fun saveImage(){
        val bitmap = binding.imageCanvas.saveBitmap()
        ImageUtil.saveBitmap(bitmap,imgFile)
        notifySystem(imgFile)
        binding.imageCanvas.clearPath()
        binding.imageCanvas.setImageBitmap(bitmap)
    }
    /**
     * The thumbnail is a cropped frame written to imgFile. The overlay view is rendered, scaled to
     * the video frame and saved as a PNG for FFmpeg to draw at (0,0): for example, a 540x960
     * overlay on a 1080x1920 video gets a scale of 2 on both axes.
     */
    private fun saveVideo(){
        val videoFrame = UriUtils.videoPrepare(path)
        val bitmap = BitmapCut.ImageCrop(videoFrame.bitmap,true)
        ImageUtil.saveBitmap(bitmap,imgFile)
        val tempFile = FileUtil.createFile(outputDirectory,".png")
        val overlay = ImageUtil.viewToBitmap(binding.rlTuya)
        // Scale the doodle overlay to the video's resolution
        val matrix = Matrix()
        matrix.postScale(videoFrame.width.toFloat() * 1f / overlay.width, videoFrame.height.toFloat() * 1f / overlay.height)
        ImageUtil.saveBitmapAsPNG(Bitmap.createBitmap(overlay,0,0,overlay.width,overlay.height,matrix,true),tempFile)
        val picPath = tempFile.absolutePath
        // Each edit writes a new videoFile, so a second edit never reads the file it writes.
        videoFile = FileUtil.createFile(outputDirectory,".mp4")
        // On success, path switches to the new file, which is registered with the media scanner
        // and replayed on the saved surface. On failure, only the popup closes and path still
        // names the previous video.
        FFmpegManager.addPicToVideo(path,picPath,videoFile.absolutePath,0f,0f,object :OnEditorListener{
            override fun onSuccess() {
                lifecycleScope.launch {
                    binding.tvVideo.clearPath()
                    progressPop.dismiss()
                }
                path = videoFile.absolutePath
                notifySystem(videoFile)
                initMediaPlay(path,surfaceTexture)
                Log.e("ffmpeg","success")
            }

            override fun onFailure() {
                lifecycleScope.launch {
                    progressPop.dismiss()
                }
            }

            override fun onProgress(progress: Float) {
                lifecycleScope.launch {
                    // The FFmpeg progress is multiplied by 100 for the popup, so 0.42 is shown as
                    // 42.
                    progressPop.setProgress((progress * 100).toInt())
                }

            }

        })
    }

    /**
     * Posts the media URLs, the recipient uids and the caption as a form map, with type "1" for an
     * image and "2" for a video. Only code 200 counts as sent: it logs Send "0", hides the overlay
     * and returns to capture. Any other reply logs Send "1" and clears isUploading so the user can
     * retry.
     */
    private fun sendInfo(type:Int,imagePath:String,videoPath:String,uids:String) {
        val map = HashMap<String, Any>()
        map["type"] = type.toString()
        map["img_url"] = imagePath
        map["video_url"] = videoPath
        map["is_friends_uid"] = uids
        map["content"] = binding.editText.text.toString()
        CoroutineFactory.createCoroutine("POST","/api/img/send",map,object :NetCallBack<DataBean<Any>>{
            override fun onSuccess(t: DataBean<Any>?) {
                if (t?.code == 200){
                    val bundle = Bundle()
                    bundle.putString("Send","0")
                    FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.Send,bundle)
                    binding.rlTuya.visibility = View.GONE
                    progressPop.dismiss()
                    ToastUtils.showToast(t.msg)
                    val action = FileViewerFragmentDirections.actionFileViewerToCapture()
                    navController.navigate(action)
                }else{
                    val bundle = Bundle()
                    bundle.putString("Send","1")
                    FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.Send,bundle)
                    isUploading = false
                    progressPop.dismiss()
                    ToastUtils.showToast(t?.msg)
                }

            }

            // A network error is handled like a rejected post, except that no toast is shown.
            override fun onError(msg: String?) {
                val bundle = Bundle()
                bundle.putString("Send","1")
                FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.Send,bundle)
                isUploading = false
                progressPop.dismiss()
            }

            override fun onData(data: String?) {

            }

        })?.start()
    }

    /**
     * toggleSoftInput shows the keyboard when it is hidden, but it hides the keyboard if it is
     * already showing.
     */
    fun showSoftKeyboard() {
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
