/*
 * Hosts a data-binding layout that is inflated once, bound to a view model created once, and
 * reused as the same root view whenever the fragment's view is recreated. Window styling (status
 * and navigation bar colours, system UI flags and a one-time status bar top inset) is applied in
 * onActivityCreated and again in onScreenVisible. Data loading runs through loadData, either 600
 * ms after onViewCreated when userVisibleHint is set or from onLazyLoad, and hasLoaded keeps
 * onLazyLoad from loading again once a load has been started. Confirmation and tip dialogs, a
 * debounced toolbar home button and RxJava subscriptions that are unsubscribed in onDestroy are
 * shared with every subclass.
 */
package com.ps.base.basic

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.ps.base.R
import com.ps.base.dialog.FaceConfirmDialog
import com.ps.base.dialog.FaceDialog

import callback.ResultCallback

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import util.AppContextHolder
import utils.ScreenHelper

/**
 * VB is the generated binding class and VM the view model type; the binding is stored untyped in
 * mBinding and cast to VB only when read.
 */
abstract class BaseFragment<VB : ViewDataBinding, VM : BaseObservable> : AbstractFragment(), View.OnClickListener {

    /**
     * Assigned only on the first onCreateView; reading it earlier throws, which
     * isBindingInitialized lets callers check first.
     */
    lateinit var mBinding: ViewDataBinding
    @Suppress("UNCHECKED_CAST")
    val binding: VB @JvmName("typedBinding") get() = mBinding as VB
    @Suppress("UNCHECKED_CAST")
    fun getBinding(): VB = mBinding as VB
    /**
     * Time in milliseconds of the last accepted home-button tap, compared against the current time
     * in onOptionsItemSelected.
     */
    private var lastClickTime = 0L
    /**
     * Created once by createViewModel and kept, so a recreated view is bound to the same instance.
     */
    private var viewModel: BaseObservable? = null
    /**
     * Set only in onCreateView; once non-null it is returned again instead of inflating a new
     * layout.
     */
    var rootView: View? = null
        private set
    // The reused root keeps the status bar inset, so it is added once, not on every view creation.
    private var statusBarInsetApplied = false
    /**
     * Stays false until the first onScreenVisible, so the toolbar is rebuilt there only from the
     * second call on.
     */
    var isLoaded = false
        private set
    /**
     * Set before loadData is scheduled or called, so onLazyLoad does not start a second load.
     */
    private var hasLoaded = false
    /**
     * Collects every subscription made through addSubscription so onDestroy can end them together.
     */
    private var subscriptions: CompositeSubscription = CompositeSubscription()
    /**
     * Last title given to setupToolbar, replayed when onScreenVisible rebuilds the toolbar.
     */
    private var title: String = ""

    fun getLastClickTime(): Long {
        return lastClickTime
    }

    open fun needsStatusBarPadding(): Boolean {
        return true
    }

    open fun getMediaPermission(): String {
        return android.Manifest.permission.READ_MEDIA_IMAGES
    }

    fun initViews() {
    }

    fun isBindingInitialized(): Boolean {
        return this::mBinding.isInitialized
    }

    /**
     * Determines if the light status bar feature is enabled.
     * Subclasses can override this method to customize the status bar appearance.
     *
     * @return true if light status bar should be enabled, false otherwise
     */
    open fun isLightStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * Needs mBinding to be set and the host to be an AppCompatActivity, since it is cast without a
     * check. When no Toolbar is found under R.id.i or there is no activity, only the title is
     * stored. Otherwise the toolbar becomes the action bar with the home button shown, its own
     * title is blanked, and the text goes into the TextView under R.id.q instead.
     */
    fun setupToolbar(title: String) {
        this.title = title
        val toolbar = mBinding.root.findViewById<Toolbar>(R.id.i)
        if (toolbar != null && activity != null) {
            (activity as AppCompatActivity).setSupportActionBar(toolbar)
            (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            (activity as AppCompatActivity).supportActionBar!!.setHomeButtonEnabled(true)
            (activity as AppCompatActivity).supportActionBar!!.setDisplayShowTitleEnabled(false)
            val tvTitle = mBinding.root.findViewById<TextView>(R.id.q)
            toolbar.setTitle("")
            // A layout that has the Toolbar must also have a TextView under R.id.q, or this line
            // throws.
            tvTitle!!.text = title
            tvTitle.setTextColor(resources.getColor(getTitleColorRes()))
            // 修改返回按钮颜色
            val backIndicator = ContextCompat.getDrawable(requireContext(), R.drawable.a)
            if (backIndicator != null) {
                backIndicator.setColorFilter(
                    ContextCompat.getColor(requireContext(), getTitleColorRes()),
                    PorterDuff.Mode.SRC_ATOP
                )
                (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(backIndicator)
            }
        }
    }


    /**
     * Colour resource id, not a resolved colour; setupToolbar resolves it for both the title text
     * and the back arrow.
     */
    open fun getTitleColorRes(): Int {
        return R.color.c
    }


    /**
     * When the fragment is detached, has no activity or has already saved its state, an unshown
     * dialog is returned so callers always get a non-null value. Otherwise the dialog is built
     * with cancelling allowed, given the callback and shown with a null tag.
     */
    open fun showConfirmDialog(
        title: String,
        content: String,
        ok: String,
        cancel: String,
        showCancel: Boolean,
        handleCallBack: ResultCallback
    ): FaceConfirmDialog {
        if (isDetached || activity == null || isStateSaved) {
            return FaceConfirmDialog()
        }
        return FaceConfirmDialog()
            .setAllowCancel(true)
            .setShowCancel(showCancel)
            .setContent(content)
            .setTitle(title)
            .setCancelText(cancel)
            .setOkText(ok)
            .apply {
                setCallback(handleCallBack)
                show(this@BaseFragment.requireFragmentManager(), null)
            }
    }


    /**
     * Same as showConfirmDialog except that allowCancel is passed through and the detachment check
     * is repeated just before show.
     */
    open fun showConfirmDialogWithCancel(
        title: String,
        content: String,
        ok: String,
        cancel: String,
        allowCancel: Boolean,
        showCancel: Boolean,
        handleCallBack: ResultCallback
    ): FaceConfirmDialog {

        if (isDetached || activity == null || isStateSaved) {
            return FaceConfirmDialog()
        }
        return FaceConfirmDialog()
            .setAllowCancel(allowCancel)
            .setShowCancel(showCancel)
            .setContent(content)
            .setTitle(title)
            .setCancelText(cancel)
            .setOkText(ok)
            .apply {
                setCallback(handleCallBack)
                if (!this@BaseFragment.isDetached && this@BaseFragment.activity != null) {
                    show(this@BaseFragment.requireFragmentManager(), null)
                }
            }
    }


    /**
     * Sets no cancel text and no allow-cancel flag, so the dialog keeps its own defaults for
     * those; the callback may be null.
     */
    open fun showSimpleConfirmDialog(
        title: String,
        content: String,
        ok: String,
        showCancel: Boolean,
        callback: ResultCallback?
    ): FaceConfirmDialog {
        if (isDetached || activity == null || isStateSaved) {
            return FaceConfirmDialog()
        }
        return FaceConfirmDialog()
            .setShowCancel(showCancel)
            .setContent(content)
            .setTitle(title)
            .setOkText(ok)
            .apply {
                setCallback(callback)
                show(this@BaseFragment.requireFragmentManager(), null)
            }
    }


    /**
     * Same guards as the confirm helpers, but builds a FaceDialog with no callback and no button
     * texts.
     */
    open fun showTipDialog(
        title: String,
        content: String,
        allowCancel: Boolean,
        showCancel: Boolean
    ): FaceDialog {
        if (isDetached || activity == null || isStateSaved) {
            return FaceDialog()
        }
        return FaceDialog()
            .setAllowCancel(allowCancel)
            .setShowCancel(showCancel)
            .setContent(content)
            .setTitle(title)
            .apply {
                if (!this@BaseFragment.isDetached && this@BaseFragment.activity != null) {
                    show(this@BaseFragment.requireFragmentManager(), null)
                }
            }
    }

    /**
     * Abstract method to load data into the fragment.
     * Subclasses should implement the logic to fetch and display data.
     */
    abstract fun loadData()

    /**
     * Initializes and returns the view model for the fragment.
     *
     * @return BaseObservable instance of the view model
     */
    abstract fun createViewModel(): VM

    /**
     * Gets the layout ID for the fragment's view.
     *
     * @return Integer representing the layout resource ID
     */
    abstract fun getLayoutId(): Int

    /**
     * Gets the binding variable ID for data binding.
     *
     * @return Integer representing the variable ID used in the layout XML
     */
    abstract fun getBindingVariableId(): Int


    /**
     * Gets the status bar color resource ID.
     *
     * @return the color resource ID for the status bar
     */
    open fun getStatusBarColorRes(): Int {
        // Returns a resource id; callers turn it into a colour with resources.getColor.
        return R.color.b
    }

    /**
     * Gets the navigation bar color.
     * Subclasses can override this to customize the navigation bar color.
     *
     * @return the resolved color value for the navigation bar
     */
    open fun getNavigationBarColor(): Int {
        // Already a resolved colour, read through the application context, which must have been
        // set in AppContextHolder or the !! throws.
        return AppContextHolder.getAppContext()!!.getColor(R.color.n)
    }

    /**
     * For each listed permission that is not yet granted, appends its rationale text; permissions
     * not matched below add nothing. For example, with CAMERA already granted and CALL_PHONE not,
     * the input [CAMERA, CALL_PHONE] yields only the phone text. If any text was gathered, one tip
     * dialog shows it; the callback then receives "ok" in both cases.
     */
    open fun requestPermissionsWithHint(
        permissions: Array<out String>,
        handleCallBack:  ResultCallback,
    ) {
        val hint = StringBuilder()
        permissions.forEach {
            when (it) {
                android.Manifest.permission.RECORD_AUDIO -> {
                    if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.RECORD_AUDIO) !=
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        hint.append("为了实时通话，我们需要获取您的麦克风权限\n\n")
                    }
                }

                android.Manifest.permission.CAMERA -> {
                    if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        hint.append("为了实时视频，我们需要获取您的相机权限\n\n")
                    }
                }

                // The hint is added only when both READ_MEDIA_IMAGES and READ_EXTERNAL_STORAGE are
                // ungranted, so holding the older storage permission alone suppresses it.
                android.Manifest.permission.READ_MEDIA_IMAGES -> {
                    if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_MEDIA_IMAGES) !=
                        PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        hint.append("为了读取图片用以同屏和保存到相册，我们需要相册权限\n\n")
                    }
                }

                android.Manifest.permission.READ_EXTERNAL_STORAGE -> {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        hint.append("为了读取外部存储的文件用以同屏和保存到相册，我们需要外部存储读取权限\n\n")
                    }
                }

                android.Manifest.permission.POST_NOTIFICATIONS -> {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            android.Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        hint.append("为了展示控制通知，我们需要获取您的通知权限\n\n")
                    }
                }

                android.Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        hint.append("为了存储图片/视频，我们需要外部存储写入权限\n\n")
                    }
                }

                android.Manifest.permission.CALL_PHONE -> {
                    if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        hint.append("为了拨打电话，我们需要获取您的电话权限\n\n")
                    }
                }

                android.Manifest.permission.ACCESS_FINE_LOCATION -> {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            android.Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        hint.append("为了提供更稳定的网络服务，我们需要获取您的精确位置信息以便提高服务器响应时间\n\n")
                    }
                }

                android.Manifest.permission.ACCESS_COARSE_LOCATION -> {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            android.Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        hint.append("为了提供更稳定的网络服务，我们需要获取您的大致位置信息以便提高服务器响应时间\n\n")
                    }
                }
            }
        }
        val hintString = hint.toString()
        // The callback runs right after show, without waiting for the tip dialog to be dismissed.
        if (!TextUtils.isEmpty(hintString)) {
            showTipDialog("提示", hintString, true, false)
            handleCallBack.onResult("ok")
        } else {
            handleCallBack.onResult("ok")
        }
    }

    /**
     * Called when the view is created and sets up the necessary configurations.
     *
     * @param view The Fragment's root view
     * @param savedInstanceState The saved state of the Fragment
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Enables options-menu callbacks so the toolbar home button reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
        initViews()
        if (this.userVisibleHint) {
            // Marked before the delay so an onLazyLoad arriving within the 600 ms does not start a
            // second load.
            this.hasLoaded = true
            // rootView is non-null here because onCreateView has already returned it. The
            // detachment check is repeated inside the delayed block, since the fragment may have
            // left its activity during the wait.
            rootView!!.postDelayed({
                if (!isDetached && activity != null) {
                    loadData()
                }
            }, 600L)
        }
    }

    /**
     * Updates the system UI visibility when the Fragment is resumed.
     */
    override fun onScreenVisible() {
        // The first call only sets isLoaded; later calls rebuild the toolbar with the stored title
        // before the window colours are applied again, as in onActivityCreated.
        super.onScreenVisible()
        updateSystemUiVisibility()
        if (isLoaded && isBindingInitialized()) {
            setupToolbar(title)
        }
        isLoaded = true
        // Throws if the fragment has no activity at this point.
        activity!!.let {
            val window: Window = it.window
            // getNavigationBarColor already returns a resolved color, so it is assigned
            // directly, unlike the status bar value, which is a resource id.
            activity!!.window.navigationBarColor = getNavigationBarColor()
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(getStatusBarColorRes())
        }
    }


    /**
     * Hides the soft keyboard from the window.
     */
    fun hideKeyboard() {
        // Returns early when no view has focus, because the window token is taken from the focused
        // view.
        val systemService = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (systemService != null && systemService.isActive) {
            if (activity!!.currentFocus == null || activity!!.window == null) {
                return
            }
            systemService.hideSoftInputFromWindow(
                activity!!.currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * Light status bar icons are used only when the subclass enables them and AppContextHolder is
     * not in full-screen mode. Both branches lay out under the status bar and hide the navigation
     * bar with the immersive flag.
     */
    fun updateSystemUiVisibility() {
        if (isLightStatusBarEnabled() && !AppContextHolder.isFullScreenMode()) {
            // Light status bar icons, immersive layout with hidden navigation bar
            activity!!.window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_IMMERSIVE
                    )
        } else {
            // Same immersive layout without light status bar icons
            activity!!.window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_IMMERSIVE
                    )
        }
    }

    /**
     * Called when the Fragment's view is created. Sets up data binding and inflates the layout.
     *
     * @param inflater The LayoutInflater used to inflate the view
     * @param container The ViewGroup that will contain the fragment's view
     * @param savedInstanceState The saved state of the Fragment
     * @return The root view of the fragment
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs first on every call, before the existing view model and root view are reused.
        onViewDestroyRebind()
        if (viewModel == null) {
            viewModel = createViewModel()
        }
        // Inflated only once. With a null parent and attachToRoot false, the layout's root layout
        // parameters are not resolved against the container.
        if (rootView == null) {
            mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false)
            mBinding.setVariable(getBindingVariableId(), viewModel)
            rootView = mBinding.root
        }

        // A reused root can still be attached to its previous container, for example during an
        // exit transition. Ending the transition and removing it here avoids the exception thrown
        // when a view that already has a parent is added to another one.
        if (rootView!!.parent != null) {
            val parent = rootView!!.parent as ViewGroup
            parent.endViewTransition(rootView)
            parent.removeView(rootView)
        }
        return rootView
    }

    /**
     * Empty default so subclasses can register this fragment as a click listener and override only
     * what they need.
     */
    override fun onClick(view: View?) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity!!.let{
            val window: Window = it.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(getStatusBarColorRes())
            window.navigationBarColor = getNavigationBarColor()
        }


        // The root view is reused, so without this flag every onActivityCreated would add the
        // status bar height again. For example, a top padding of 16 plus a status bar of 24
        // becomes 40 on the first pass and would become 64 on a second one.
        if (rootView != null && !statusBarInsetApplied) {
            statusBarInsetApplied = true
            // Search for the parent layout by looking only at the root view's hierarchy
            val statusBarPadding = mBinding.root.findViewById<ViewGroup>(R.id.a)

            // When a ViewGroup with id R.id.a exists, it gets the status bar colour as its
            // background even when needsStatusBarPadding is false, and the extra top padding only
            // when it is true.
            statusBarPadding?.let {
                val paddingLeft = it.paddingLeft
                val paddingTop = it.paddingTop
                val paddingRight = it.paddingRight
                val paddingBottom = it.paddingBottom

                // Adjust paddingTop to account for the status bar height
                val adjustedPaddingTop = paddingTop + if(needsStatusBarPadding() ) ScreenHelper.getStatusBarHeight(activity!!) else 0
                // Apply the new padding to the parent layout
                it.setPadding(paddingLeft, adjustedPaddingTop, paddingRight, paddingBottom)
                it.setBackgroundColor( resources.getColor(getStatusBarColorRes()))
            } ?: run {
                // Without that view, apply padding to rootView
                rootView?.let {
                    // Without that view, the root gets only the extra top padding and no
                    // background change.
                    if(needsStatusBarPadding()) {
                        val paddingLeft = it.paddingLeft
                        val paddingTop = it.paddingTop
                        val paddingRight = it.paddingRight
                        val paddingBottom = it.paddingBottom

                        // Adjust paddingTop to account for the status bar height
                        val adjustedPaddingTop = paddingTop + ScreenHelper.getStatusBarHeight(activity!!)

                        // Apply the new padding to rootView
                        it.setPadding(paddingLeft, adjustedPaddingTop, paddingRight, paddingBottom)
                    }
                }
            }
        }
    }



    override fun onDestroy() {
        // Unsubscribes only when something was added; an unsubscribed CompositeSubscription in
        // RxJava 1 immediately unsubscribes anything added to it later.
        if (subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe()
        }

        // Dismisses every FaceConfirmDialog in this fragment manager, including ones shown by
        // other fragments, while allowing state loss because state may already be saved by now.
        fragmentManager?.fragments
            ?.filterIsInstance<FaceConfirmDialog>()
            ?.forEach {
                it.dismissAllowingStateLoss()
            }

        onViewDestroyRebind()
        super.onDestroy()
    }

    /**
     * Subscribes on the IO scheduler and delivers on the main thread, keeping the subscription for
     * onDestroy. The casts remove type checking, so the subscriber must accept the observable's
     * element type or delivery fails at run time.
     */
    open fun addSubscription(observable: Observable<*>, subscriber: Subscriber<*>) {
        @Suppress("UNCHECKED_CAST")
        subscriptions.add(
            (observable as Observable<Any>).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber as Subscriber<Any>)
        )
    }

    open fun isToolbarEnabled(): Boolean {
        return true
    }

    fun setLastClickTime(lastClickTime: Long) {
        this.lastClickTime = lastClickTime
    }

    /**
     * Loads only if neither this method nor onViewCreated has already marked hasLoaded, and only
     * while the fragment is attached.
     */
    override fun onLazyLoad(savedInstanceState: Bundle?) {
        super.onLazyLoad(savedInstanceState)

        // Handle lazy loading
        if (!hasLoaded) {
            hasLoaded = true
            if (!isDetached && activity != null) {
                loadData()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Debounces home taps by 300 ms; for example, taps at 1000 and 1200 ms send only
                // the first to onBackPressed. The result still comes from super, so this class
                // does not report the tap as consumed.
                if (System.currentTimeMillis() - lastClickTime > 300L) {
                    lastClickTime = System.currentTimeMillis()
                    onBackPressed()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
