/*
 * Shows a web page in a WebView with a back-aware toolbar, a close button and a progress bar, and
 * answers the page's file-upload requests with the camera, a video recorder or a content picker.
 * onViewCreated reads the title and url from the arguments, applies the settings and installs the
 * clients; loadData then loads the url. When the page asks for a file, onShowFileChooser hands the
 * WebView callback to handleFileChooser, which stores it in filePathCallback, requests permissions
 * and starts an activity under one of the request codes. onActivityResult routes each result by
 * code to handleCameraResult or handleChooserResult, which pass URIs or null to the stored
 * callback and then clear it.
 */
package com.ps.rc.ui.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.ps.base.R
import com.ps.base.basic.BaseFragment
import com.ps.base.viewmodel.WebViewModel
import com.ps.rc.databinding.FragmentAgreementWebBinding

import files.FileUriUtils

import java.io.File

import me.yokeyword.fragmentation.SupportFragment

import util.AppContextHolder
import utils.DensityUtils
import utils.SpanUtils
import util.ToastUtils

class AgreementWebFragment : BaseFragment<FragmentAgreementWebBinding, WebViewModel>() {

    /**
     * Set in onViewCreated from the "key_web_title" argument; it falls back to an empty string
     * when the key is absent and is null only when the fragment has no arguments bundle.
     */
    private var title: String? = null
    /**
     * Set from the "keyWebUrl" argument with the same empty-string default, and loaded in
     * loadData.
     */
    private var url: String? = null
    /**
     * Assigned by openCamera to camera.jpg in the cache directory; openImageChooser also reads it
     * to build pendingUri.
     */
    var cameraFile: File? = null
    /**
     * Assigned by openVideoCapture to video.mp4 in the cache directory, so each recording
     * overwrites the previous one.
     */
    var videoFile: File? = null

    /**
     * Output URI given to the camera app, returned to the page when the camera reports success
     * without result data.
     */
    private var cameraUri: Uri? = null  // 拍照文件
    /**
     * Output URI for video capture; handleCameraResult falls back to it for a video result that
     * carries no data.
     */
    private var pendingUri: Uri? = null  // 临时
    /**
     * Single-Uri callback; the onActivityResult branches answer it with data.data only when
     * filePathCallback is null.
     */
    private var uploadMessage: ValueCallback<Uri>? = null // 临时 回调
    /**
     * Holds the WebView's pending file request from handleFileChooser until a result, a denial or
     * the dialog's back key answers it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null // 回调
    /**
     * onActivityResult compares these codes: camera and video results go to handleCameraResult,
     * gallery and pick results to handleChooserResult.
     */
    private val cameraRequestCode = 100
    private val videoRequestCode = 101
    private val pickRequestCode = 102
    private val galleryRequestCode = 10000

    /**
     * Called from onViewCreated before any load: JavaScript and file/content access are on, zoom
     * is allowed, and the wide viewport with overview mode scales the page to the screen width.
     */
    private fun setupWebSettings() {
        val webSettings = binding.webView.settings
        webSettings.allowContentAccess = true
        webSettings.javaScriptEnabled = true
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccess = true
        // 废弃API
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        // 允许自适应屏幕
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true

        webSettings.setSupportMultipleWindows(true)
        // 设置缓存
        webSettings.domStorageEnabled = true
        // LOAD_NO_CACHE makes every load fetch from the network, while DOM storage and the
        // database and geolocation paths stay in the app's private directories.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.databasePath = requireContext().getDir("databases", Context.MODE_PRIVATE).path
        webSettings.setGeolocationDatabasePath(requireContext().getDir("geolocation", Context.MODE_PRIVATE).path)
    }

    /**
     * Steps back through the WebView history first and pops the fragment only when no history
     * remains; onBackPressedSupport follows the same rule.
     */
    private fun onBackClick(view: View?) {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            pop()
        }
    }

    private fun onCloseClick(view: View?) {
        pop()
    }

    /**
     * Declares no methods, so the object registered in onViewCreated gives page scripts nothing to
     * call.
     */
    inner class JsBridge

    /**
     * Leaves SSL errors to the base WebViewClient, which cancels the load; onViewCreated installs
     * it and then replaces it with PageWebViewClient before any page loads.
     */
    private class DefaultWebViewClient : WebViewClient() {
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
        }
    }

    /**
     * Returning false from shouldOverrideUrlLoading keeps every navigation inside this WebView
     * instead of handing it to another app.
     */
    private class PageWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        /**
         * Cancelling the handler stops any page whose certificate fails to verify from loading.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            handler?.cancel()
        }
    }

    /**
     * Sends an openable-content request filtered by the accept type through a system chooser; the
     * result comes back under galleryRequestCode and reaches handleChooserResult.
     */
    private fun openImageChooser(acceptType: String) {
        pendingUri = FileUriUtils.fromFile(context, cameraFile)

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = acceptType
        val chooserIntent = Intent.createChooser(intent, "Image Chooser")
        startActivityForResult(chooserIntent, galleryRequestCode)
    }

    /**
     * The WebView waits for exactly one answer per request, so any callback still pending is first
     * answered with null and only then replaced by the new one. Permissions are requested on the
     * current activity before a source is chosen.
     */
    private fun handleFileChooser(callback: ValueCallback<Array<Uri>>?, params: WebChromeClient.FileChooserParams?) {
        if (filePathCallback != null) {
            filePathCallback!!.onReceiveValue(null)
            filePathCallback = null
        }
        filePathCallback = callback
        val activity = AppContextHolder.currentActivity()
        XXPermissions.with(activity!!).permission(Manifest.permission.CAMERA, getMediaPermission(), Manifest.permission.WRITE_EXTERNAL_STORAGE).request(object : OnPermissionCallback {
            // Answering null releases the page's file input. When never is true, the denial is
            // permanent, so after the toast the system permission screen opens.
            override fun onDenied(permissions: List<String>, never: Boolean) {
                if (filePathCallback != null) {
                    filePathCallback!!.onReceiveValue(null)
                    filePathCallback = null
                }
                if (never) {
                    ToastUtils.show("被永久拒绝授权，请手动授予权限")
                    XXPermissions.startPermissionActivity(context!!, permissions)
                } else {
                    ToastUtils.show("获取权限失败,可能会影响您的使用")
                }
            }

            override fun onGranted(permissions: List<String>, all: Boolean) {
                // If the fragment is gone or only some permissions were granted, the method
                // returns and filePathCallback stays stored until the next request answers it with
                // null.
                if (context == null || isDetached) {
                    return
                }
                if (!all) {
                    return
                }
                var acceptType = "*/*"
                if (params != null && params.acceptTypes != null && params.acceptTypes.isNotEmpty() && !TextUtils.isEmpty(params.acceptTypes[0])) {
                    acceptType = params.acceptTypes[0]
                }
                if (acceptType == "*/*") {
                    openContentPicker(acceptType)
                } else if (acceptType == "video/*") {
                    openVideoCapture()
                } else {

                    // cancelable(false) stops back presses and outside touches from closing the
                    // dialog, so the key listener below is the only way to leave without choosing.
                    val dialog: MaterialDialog =
                        MaterialDialog(requireContext())
                            .title(null, "提示")
                            .message(null, "请选择方式")
                            .negativeButton(null, SpanUtils.colorText("拍照", resources.getColor(com.ps.rc.R.color.i))) {
                                openCamera()
                            }
                            .positiveButton(null, SpanUtils.colorText("图库", resources.getColor(com.ps.rc.R.color.i))) {
                                openImageChooser(acceptType)
                            }
                            .cornerRadius(DensityUtils.dp2px(2).toFloat(), null)
                            .cancelable(false)
                    dialog.show()
                    // Back on key-down closes the dialog and answers both callbacks with null so
                    // the page is not left waiting; returning false leaves the event unconsumed.
                    dialog.setOnKeyListener { dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent ->
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                            dialog.dismiss()
                            if (uploadMessage != null) {
                                uploadMessage!!.onReceiveValue(null)
                                uploadMessage = null
                            }
                            if (filePathCallback != null) {
                                filePathCallback!!.onReceiveValue(null)
                                filePathCallback = null
                            }
                        }
                        false
                    }
                }
            }
        })
    }

    /**
     * Starts the same kind of request as openImageChooser but without a chooser, and does nothing
     * while the fragment is detached from an activity.
     */
    private fun openContentPicker(acceptType: String) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = acceptType
        if (activity == null) return
        startActivityForResult(intent, galleryRequestCode)
    }


    // 统一的启动相机方法
    private fun openCamera() {
        // A fixed file name means each photo replaces the last one in the cache directory.
        cameraFile = File(requireContext().cacheDir, "camera.jpg")
        cameraUri = FileUriUtils.fromFile(activity, cameraFile!!)
        launchCamera(cameraUri!!, cameraRequestCode)
    }

    // 启动相机的通用方法
    private fun launchCamera(uri: Uri, requestCode: Int) {
        val intent = Intent()
        // 设置对目标应用临时授权
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        startActivityForResult(intent, requestCode)
    }

    // 拍摄视频
    private fun openVideoCapture() {
        videoFile = File(requireContext().cacheDir, "video.mp4")
        pendingUri = FileUriUtils.fromFile(context, videoFile)
        val intent = Intent()
        // 设置对目标应用临时授权
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.action = MediaStore.ACTION_VIDEO_CAPTURE
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingUri)
        startActivityForResult(intent, videoRequestCode)
    }

    override fun createViewModel(): WebViewModel {
        return WebViewModel()
    }

    override fun getLayoutId(): Int {
        return com.ps.rc.R.layout.j
    }

    override fun getBindingVariableId(): Int {
        return 4
    }

    override fun isLightStatusBarEnabled(): Boolean {
        return false
    }

    /**
     * The toolbar's navigation icon goes through onBackClick. url is loaded as given in either
     * branch, and the !! requires it to be non-null by now.
     */
    override fun loadData() {
        binding.root.findViewById<Toolbar>(com.ps.base.R.id.i).setNavigationOnClickListener { view: View? ->
            onBackClick(
                view
            )
        }
        if (url!!.contains("?")) {
            if (url != null) {
                binding.webView.loadUrl(url!!)
            }
        } else {
            if (url != null) {
                binding.webView.loadUrl(url!!)
            }
        }
    }

    /**
     * Returning true tells the host that back was handled, either by going back in the history or
     * by popping.
     */
    override fun onBackPressedSupport(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            pop()
        }
        return true
    }

    /**
     * Each block returns early when no callback is waiting, for example a result that arrives
     * after a denial has already cleared filePathCallback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 选择图片或内容
        if (requestCode == galleryRequestCode) {
            if (uploadMessage == null && filePathCallback == null) return
            if (filePathCallback != null) {
                handleChooserResult(requestCode, resultCode, data)
            } else if (uploadMessage != null) {
                var selectedUri: Uri? = null
                // data.data is read only on RESULT_OK; a cancelled pick hands null to
                // uploadMessage.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    // 处理相册选择的情况
                    selectedUri = data.data
                }
                uploadMessage!!.onReceiveValue(selectedUri)
                uploadMessage = null
            }
            return
        }

        // 拍摄视频
        if (requestCode == videoRequestCode) {
            if (uploadMessage == null && filePathCallback == null) return
            if (filePathCallback != null) {
                handleCameraResult(requestCode, resultCode, data)
            } else if (uploadMessage != null) {
                var selectedUri: Uri? = null
                if (data != null && resultCode == Activity.RESULT_OK) {
                    selectedUri = data.data
                }
                uploadMessage!!.onReceiveValue(selectedUri)
                uploadMessage = null
            }
            return
        }

        // 拍照
        if (requestCode == cameraRequestCode) {
            if (uploadMessage == null && filePathCallback == null) return
            if (filePathCallback != null) {
                handleCameraResult(requestCode, resultCode, data)
            } else if (uploadMessage != null) {
                var selectedUri: Uri? = null
                if (data != null && resultCode == Activity.RESULT_OK) {
                    selectedUri = data.data
                }
                uploadMessage!!.onReceiveValue(selectedUri)
                uploadMessage = null
            }
            return
        }

        // 选择内容
        if (requestCode == pickRequestCode) {
            if (uploadMessage == null && filePathCallback == null) return
            if (filePathCallback != null) {
                handleChooserResult(requestCode, resultCode, data)
            } else if (uploadMessage != null) {
                var selectedUri: Uri? = null
                if (data != null && resultCode == Activity.RESULT_OK) {
                    selectedUri = data.data
                }
                uploadMessage!!.onReceiveValue(selectedUri)
                uploadMessage = null
            }
            return
        }

    }

    // 处理拍照和录像的结果
    private fun handleCameraResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == cameraRequestCode || requestCode == videoRequestCode) {
            var results: Array<Uri>? = null
            if (filePathCallback!=null) {
                if (resultCode == Activity.RESULT_OK) {
                    // 如果data为null或不带Uri，说明是拍照后直接返回的
                    if (data == null || data.dataString == null) {
                        // 使用之前保存的拍照URI
                        if (requestCode == cameraRequestCode) {
                            results = arrayOf(cameraUri!!)
                        } else {
                            results = arrayOf(pendingUri!!)
                        }
                    } else {
                        val dataString = data.dataString
                        if (dataString != null) {
                            results = arrayOf(Uri.parse(dataString))
                        }
                    }
                }
                filePathCallback!!.onReceiveValue(results)
                filePathCallback = null
            }
        }
    }

    /**
     * Acts only on galleryRequestCode and returns just the single URI in dataString, so a result
     * without one is delivered as null.
     */
    private fun handleChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == galleryRequestCode) {
            if (filePathCallback != null) {
                val selectedUris: Array<Uri>?
                if (resultCode != Activity.RESULT_OK) {
                    selectedUris = null
                } else {
                    val dataString = data?.dataString
                    selectedUris = if (dataString != null) {
                        arrayOf(Uri.parse(dataString))
                    } else {
                        null
                    }
                }
                filePathCallback!!.onReceiveValue(selectedUris)
                filePathCallback = null
            }
        }
    }


    /**
     * Detaches the chrome client, turns off JavaScript and clears the cache, history and form data
     * once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.webView.setWebChromeClient(null)
        binding.webView.settings.javaScriptEnabled = false
        binding.webView.clearCache(true) // 清除缓存
        binding.webView.clearHistory() // 清除历史记录
        binding.webView.removeAllViews()
        binding.webView.clearFormData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebSettings()
        // The close layout is shown and pops the fragment, while the image view receives a
        // drawable tinted with the title color and is then hidden.
        val closeLayout = binding.root.findViewById<RelativeLayout>(R.id.g)
        val imageView = binding.root.findViewById<ImageView>(com.ps.rc.R.id.c0)
        var mDrawable = ContextCompat.getDrawable(requireContext(), R.mipmap.c)
        mDrawable?.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                getTitleColorRes()
            ), PorterDuff.Mode.SRC_ATOP
        )
        imageView.setImageDrawable(mDrawable)
        imageView.visibility = View.GONE
        closeLayout.visibility = View.VISIBLE
        closeLayout.setOnClickListener { view1: View? -> onCloseClick(view1) }

        val bundle = arguments
        this.title = bundle?.getString("key_web_title", "")
        this.url = bundle?.getString("keyWebUrl", "")
        val mWebView = binding.webView
        // This client is replaced at the PageWebViewClient assignment below, so only
        // PageWebViewClient handles navigation and SSL errors.
        mWebView.webViewClient = DefaultWebViewClient()
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // The message is read and discarded; returning true marks it as handled so the
                // WebView does not log it itself.
                consoleMessage!!.message()
                return true
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 the bar is hidden. Below that it shows the percentage, again for a later page.
                if (newProgress >= 100) {
                    binding.progressBar.visibility = View.GONE
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progress = newProgress
                }
            }

            // Non-empty page titles replace the toolbar text, except titles that start with
            // "http", such as a bare URL, which leave the argument title in place.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (!TextUtils.isEmpty(title)) {
                    if (title!!.startsWith("http")) {
                    } else {
                        binding.root.findViewById<TextView>(R.id.q)
                            .text = title
                    }
                }
            }


            // Returning true tells the WebView that filePathCallback will be answered later, by
            // onActivityResult or by the permission and dialog handlers.
            override fun onShowFileChooser(
                webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                handleFileChooser(filePathCallback, fileChooserParams)
                return true
            }
        }
        mWebView.webViewClient = PageWebViewClient()
        binding.webView.addJavascriptInterface(JsBridge(), "")
        // The argument title is shown until the page reports its own title through
        // onReceivedTitle.
        setupToolbar(title!!)
    }

    companion object {
        /**
         * The bundle should carry "keyWebUrl" and "key_web_title"; the fragment is started for a
         * result with request code 1.
         */
        fun start(from: SupportFragment, bundle: Bundle) {
            val agreementWebFragment = AgreementWebFragment()
            agreementWebFragment.arguments = bundle
            from.startForResult(agreementWebFragment, 1)
        }
    }
}
