/*
 * Runs the photo editing screen: the picture is drawn in a GL surface view that renders it through
 * a filter config string, with an unfiltered copy beside it for comparison. Eight horizontal
 * effect lists use this activity as their listener; onItemSelected records the pick in
 * filterConfig, rebuilds the config string and refreshes the seek bar. The seek bar and the blend
 * panel then tune the strength of the category held in currentFilterType. The blend panel and the
 * effect adapters share the one filterConfig object, so new values are merged into it with
 * copyFrom rather than replacing it. The image is loaded only after the GL surface reports
 * creation, and saving passes a storage permission check, a lock check and a GL read-back before
 * the share screen opens.
 */
package com.pelbezo.kunicam.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.pelbezo.kunicam.util.CenterLinearManager
import com.pelbezo.kunicam.view.BlendFilterExtraFunctionView

import java.io.File
import java.text.DecimalFormat
import java.util.Random

import kotlinx.android.synthetic.main.activity_polarr_image.*

import org.wysaid.view.ImageGLSurfaceView

import unnamed.AdManager
import unnamed.AdjustAdapter
import unnamed.AdjustFilter
import unnamed.BannerAdHelper
import unnamed.BackPressHandler
import unnamed.BitmapUtils
import unnamed.ColorFilter
import unnamed.ConfigManager
import unnamed.CropHolder
import unnamed.EditSession
import unnamed.ErrorReporter
import unnamed.FilterAdapter
import unnamed.FilterCatalog
import unnamed.FilterConfig
import unnamed.FilterItem
import unnamed.FilterDelegate
import unnamed.FilterParameter
import unnamed.FilterType
import unnamed.GradientFilter
import unnamed.GrainFilter
import unnamed.ImageSaver
import unnamed.InterstitialManager
import unnamed.LightLeakFilter
import unnamed.LockType
import unnamed.LookupFilter
import unnamed.MaskFilter
import unnamed.PermissionDialogHelper
import unnamed.PurchaseUnlocker
import unnamed.RewardAdManager
import unnamed.SettingsStore
import unnamed.ThreeDFilter
import unnamed.ViewVisibilityHelper
import unnamed.WaterMarkCallback
import unnamed.WatermarkInfo

import galdevio.camera.com.commonlib.TwoLineSeekBar

/**
 * Implements FilterDelegate; every effect adapter and the main filter list register this activity
 * as their select listener or delegate.
 */
class ImageHandleActivity : AppBaseActivity(), FilterDelegate {

    /**
     * Adjust type last picked in the adjust list, FILTER_NONE until then. The adjust button copies
     * it into currentFilterType, and updateSeekBar shows the seek bar only while the two match and
     * it is not FILTER_NONE.
     */
    private var selectedFilterType: FilterType = FilterType.FILTER_NONE
    /**
     * Category that the seek bar, the blend panel and onRefresh act on. Each toolbar button sets
     * it, and it starts as FILTER_LOOKUP to match the filter button that onCreate highlights.
     */
    private var currentFilterType: FilterType = FilterType.FILTER_LOOKUP
    /**
     * Last item passed to onItemSelected; while it is null, applyCurrentFilter only refreshes the
     * seek bar.
     */
    private var currentFilterInfo: FilterItem? = null
    /**
     * Single config for the whole screen. The adapters and the blend panel hold this same object,
     * so values are merged into it with copyFrom instead of assigning a new FilterConfig.
     */
    private var filterConfig: FilterConfig = FilterConfig()
    /**
     * Cleared after the first load so the list thumbnails are built once, even if the surface
     * callback runs again.
     */
    private var firstDisplay = true
    private var progress = 0f
    /**
     * Holds the permission-denied dialog so onPause can dismiss it.
     */
    private var loadingDialog: AlertDialog? = null

    private var filterAdapter: FilterAdapter? = null
    private var leakAdapter: FilterAdapter? = null
    private var dustAdapter: FilterAdapter? = null
    private var threeDAdapter: FilterAdapter? = null
    private var lomoMaskAdapter: FilterAdapter? = null
    private var gradientAdapter: FilterAdapter? = null
    private var colorAdapter: FilterAdapter? = null
    /**
     * The adjust list uses its own adapter type and is the one list that propagateFilterConfig
     * does not give filterConfig.
     */
    private var adjustAdapter: AdjustAdapter? = null
    private var backPressHandler: BackPressHandler? = null

    /**
     * Order matters here: the adapters must exist before propagateFilterConfig hands them
     * filterConfig. The pending config is cleared right after that so it is used once. The image
     * is not loaded here; setupGlSurface only registers the callback that loads it when the
     * surface is ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_polarr_image)
        // Starts the screen with an empty edit session; onDestroy clears it again.
        EditSession.getInstance().clear()

        setupClickListeners()
        setupWatermark()
        setupFilterListView()
        setupLeakList()
        setupAdjustList()
        setupDustList()
        setupGradientList()
        setupLomoMaskList()
        setupColorList()
        setupThreeDList()
        selectFilterButton()

        // Merges CropHolder's pending config if there is one; null is ignored.
        propagateFilterConfig(CropHolder.pendingFilterConfig)
        CropHolder.pendingFilterConfig = null

        setupGlSurface()
        setupRandomButton()

        // A list whose itemAnimator is null or is not a SimpleItemAnimator is skipped by the safe
        // cast. The catch keeps onCreate running if a line still throws.
        try {
            (adjustlistview2.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            (filterlistview2.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            (threedlistview2.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            (imagegradientlistview.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            (leaklistview.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            (imagedustlistview2.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            (lomomasklistview.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            (colorlistview.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        // Banner ads are set up only when ads are enabled in config and isAllLocked returns false.
        // Otherwise the container is taken out of the layout with GONE.
        if (!PurchaseUnlocker.isAllLocked(this) && ConfigManager.getInstance().isAdsEnabled) {
            BannerAdHelper.getInstance().initAds(this)
            BannerAdHelper.getInstance().showBanner(this, bannerAdContainer)
        } else {
            bannerAdContainer.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EditSession.getInstance().clear()
        BannerAdHelper.getInstance().destroyAds()
    }

    /**
     * The GL view is paused and resumed along with the activity, as GLSurfaceView requires. A
     * showing permission dialog is dismissed so it is not left over a paused screen.
     */
    override fun onPause() {
        super.onPause()
        imageFilterGlView.onPause()
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        imageFilterGlView.onResume()
    }

    /**
     * Posted to the UI thread because it touches adapters. Example: a 4000x3000 image gives
     * 266x200 (4000*200/3000, truncated), and a 3000x4000 one gives 200x266. Only the lookup, 3D
     * and color adapters and the main filter list get the thumbnail; the other lists are not
     * changed.
     */
    private fun updateAdapterBitmaps(bitmap: Bitmap) {
        runOnUiThread {
            try {
                // Thumbnail whose shorter side is 200 px
                var scaledWidth = 200
                val landscapeWidth = bitmap.width * 200 / bitmap.height
                val scaledHeight: Int
                // Portrait keeps the width at 200 and scales the height. Square and landscape
                // images keep the height at 200.
                if (bitmap.width < bitmap.height) {
                    scaledHeight = bitmap.height * 200 / bitmap.width
                } else {
                    scaledWidth = landscapeWidth
                    scaledHeight = 200
                }
                val thumbnail = BitmapUtils.scale(bitmap, false, scaledHeight, scaledWidth)
                filterAdapter?.setSourceBitmap(thumbnail)
                filterAdapter?.notifyDataSetChanged()
                threeDAdapter?.setSourceBitmap(thumbnail)
                threeDAdapter?.notifyDataSetChanged()
                colorAdapter?.setSourceBitmap(thumbnail)
                colorAdapter?.notifyDataSetChanged()
                filterlistviewnew?.setSmallBitmap(thumbnail)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Records the pick and scrolls the list that owns the item's class to the picked position. It
     * then decides the item's lock flag, refreshes the save lock and applies the effect.
     */
    override fun onItemSelected(info: FilterItem, position: Int) {
        this.currentFilterInfo = info

        // Dispatch goes by the item's class; an item of any other class scrolls nothing.
        when (currentFilterInfo) {
            is LightLeakFilter -> leaklistview.smoothScrollToPosition(position)
            is AdjustFilter -> adjustlistview2.smoothScrollToPosition(position)
            is GrainFilter -> imagedustlistview2.smoothScrollToPosition(position)
            is LookupFilter -> filterlistview2.smoothScrollToPosition(position)
            is MaskFilter -> lomomasklistview.smoothScrollToPosition(position)
            is GradientFilter -> imagegradientlistview.smoothScrollToPosition(position)
            is ColorFilter -> colorlistview.smoothScrollToPosition(position)
            is ThreeDFilter -> threedlistview2.smoothScrollToPosition(position)
        }

        // Only items locked behind a reward video, for which isLockedWithDefaultWindow returns
        // false, take this path. The id is first flagged locked and the blend panel hidden. For a
        // ColorFilter the flag is cleared when video rewards are enabled (after the ad is shown),
        // or else when a reward ad is already loaded. Any other item is flagged unlocked.
        if (info.lockType == LockType.LOCK_WATCHADVIDEO && !PurchaseUnlocker.isLockedWithDefaultWindow(this, info.filterId, info.getId())) {
            PurchaseUnlocker.updateLockedId(info, true)
            ViewVisibilityHelper.hide(blendfilterextrafuncview)
            try {
                if (info is ColorFilter) {
                    if (ConfigManager.getInstance().isVideoRewardEnabled) {
                        RewardAdManager.getInstance().showAd()
                        PurchaseUnlocker.updateLockedId(info, false)
                    } else {
                        if (RewardAdManager.getInstance().isAdLoaded()) {
                            PurchaseUnlocker.updateLockedId(info, false)
                        }
                    }
                }
            } catch (t: Throwable) {
                // If an ad call throws, the failure is reported and the id stays flagged locked,
                // because the clearing call is never reached.
                ErrorReporter.report(t)
            }
        } else {
            PurchaseUnlocker.updateLockedId(info, false)
        }

        // An empty name makes updateSaveLockState fall back to PurchaseUnlocker.getLastLockedId().
        updateSaveLockState("")
        // Runs after the lock update, so a locked effect is still previewed. updateSaveLockState
        // has already shown savelockview if locked ids remain, and saveAndShare refuses to save
        // while that view is visible.
        applyCurrentFilter()
    }

    /**
     * Wires the toolbar. Each category button sets currentFilterType and highlights itself, which
     * also swaps the visible list or panel. The crop button opens ImageCropActivity, and save goes
     * through a permission check first. The seek bar and blend panel listeners are set at the end.
     */
    private fun setupClickListeners() {
        timetextview.setTypeface(SettingsStore.getTypeface(this))

        savebutton.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                // Dexter asks for both storage permissions each time save is pressed and reports
                // to the listener once they are resolved.
                Dexter.withActivity(this@ImageHandleActivity)
                    .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(
                            report: MultiplePermissionsReport?
                        ) {
                            // Saving starts only when both storage permissions are granted. A
                            // denial shows a toast instead; a rationale request shows one and
                            // asks again.
                            if (report!!.areAllPermissionsGranted()) {
                                saveAndShare()
                            } else {
                                loadingDialog = PermissionDialogHelper.showPermissionDeniedDialog(this@ImageHandleActivity)
                                Toast.makeText(this@ImageHandleActivity, "Permission Denied!", Toast.LENGTH_SHORT).show()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                            loadingDialog = PermissionDialogHelper.showPermissionDeniedDialog(this@ImageHandleActivity)
                            Toast.makeText(this@ImageHandleActivity, "Permission Denied!", Toast.LENGTH_SHORT).show()
                            // Continuing the token lets the request go on to the system prompt
                            // after the rationale toast.
                            token.continuePermissionRequest()
                        }
                    }).check()
            }
        })

        backcapturebutton2.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                onBackPressed()
            }
        })

        dateButton2.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                currentFilterType = FilterType.WATERMARK
                highlightButton(dateButton2)
            }
        })

        cropButton2.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                val intent = Intent(this@ImageHandleActivity, ImageCropActivity::class.java)
                launchIntent(intent)
            }
        })

        filterButton2.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                currentFilterType = FilterType.FILTER_LOOKUP
                highlightButton(filterButton2)
            }
        })

        leakButton2.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                currentFilterType = FilterType.LightLeak
                highlightButton(leakButton2)
            }
        })

        adjustButton2.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                // Returns to the adjust type picked last, so reopening the adjust tab edits the
                // same parameter. Before any pick this is FILTER_NONE, and updateSeekBar will not
                // show the bar for it.
                currentFilterType = selectedFilterType
                highlightButton(adjustButton2)
            }
        })

        dustbutton2.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                currentFilterType = FilterType.Grain
                highlightButton(dustbutton2)
            }
        })

        threedButton2.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                currentFilterType = FilterType.ThreeD_Effect
                highlightButton(threedButton2)
            }
        })

        gradientButton2.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                currentFilterType = FilterType.Gradient
                highlightButton(gradientButton2)
            }
        })

        colorButton2.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                currentFilterType = FilterType.ColorBlend
                highlightButton(colorButton2)
            }
        })

        lomomaskbutton2.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                currentFilterType = FilterType.MASKILTER
                highlightButton(lomomaskbutton2)
            }
        })

        // Show the original image while the finger is down or moving
        originImageView.setOnTouchListener { _, event ->
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                originImageView.bringToFront()
            } else if (event != null && event.action == MotionEvent.ACTION_MOVE) {
                originImageView.bringToFront()
            } else {
                imageFilterGlView.bringToFront()
            }
            // These overlays are raised after every event so they stay above whichever image view
            // came forward.
            timetextview.bringToFront()
            apppurchaseview.bringToFront()
            return@setOnTouchListener true
        }
        setupFilterSeekBar()
    }

    /**
     * When called with one of the nine toolbar buttons, exactly that button ends up selected, and
     * each list or panel is shown only for its own button. Leaving the adjust tab also hides the
     * seek bar, but entering it does not show the bar; updateSeekBar and onRefresh do that.
     */
    private fun highlightButton(imageTextButton: View) {
        lomomaskbutton2.setSelected(false)
        dustbutton2.setSelected(false)
        filterButton2.setSelected(false)
        leakButton2.setSelected(false)
        threedButton2.setSelected(false)
        gradientButton2.setSelected(false)
        colorButton2.setSelected(false)
        adjustButton2.setSelected(false)
        dateButton2.setSelected(false)
        imageTextButton.setSelected(true)

        if (imageTextButton == dateButton2) {
            ViewVisibilityHelper.show(watermarkcontainerview)
        } else {
            ViewVisibilityHelper.hide(watermarkcontainerview)
        }

        if (imageTextButton == dustbutton2) {
            ViewVisibilityHelper.show(imagedustlistview2)
        } else {
            ViewVisibilityHelper.hide(imagedustlistview2)
        }

        if (imageTextButton == adjustButton2) {
            ViewVisibilityHelper.show(adjustlistview2)
        } else {
            ViewVisibilityHelper.hide(filterSeekBar)
            ViewVisibilityHelper.hide(adjustlistview2)
        }

        if (imageTextButton == filterButton2) {
            ViewVisibilityHelper.show(filterlistviewnew)
        } else {
            ViewVisibilityHelper.hide(filterlistviewnew)
        }

        if (imageTextButton == leakButton2) {
            ViewVisibilityHelper.show(leaklistview)
        } else {
            ViewVisibilityHelper.hide(leaklistview)
        }

        if (imageTextButton == threedButton2) {
            ViewVisibilityHelper.show(threedlistview2)
        } else {
            ViewVisibilityHelper.hide(threedlistview2)
        }

        if (imageTextButton == gradientButton2) {
            ViewVisibilityHelper.show(imagegradientlistview)
        } else {
            ViewVisibilityHelper.hide(imagegradientlistview)
        }

        if (imageTextButton == colorButton2) {
            ViewVisibilityHelper.show(colorlistview)
        } else {
            ViewVisibilityHelper.hide(colorlistview)
        }

        if (imageTextButton == lomomaskbutton2) {
            ViewVisibilityHelper.show(lomomasklistview)
        } else {
            ViewVisibilityHelper.hide(lomomasklistview)
        }
    }

    /**
     * Refuses to save while savelockview is visible, which updateSaveLockState ensures whenever
     * locked ids remain.
     */
    private fun saveAndShare() {
        if (savelockview.visibility == View.VISIBLE) {
            Toast.makeText(this, resources.getString(R.string.please_unlock_all), Toast.LENGTH_SHORT).show()
            return
        }

        showProgress("")
        // The bitmap read is posted 300 ms after showProgress. Its result hops to the UI thread
        // before saving, and again before opening the share screen (when the file was written) and
        // hiding the dialog.
        Handler().postDelayed(object : Runnable {
            public override fun run() {
                imageFilterGlView.getResultBitmap(object : ImageGLSurfaceView.QueryResultBitmapCallback {
                    public override fun get(bitmap: Bitmap?) {
                        runOnUiThread(object : Runnable {
                            public override fun run() {
                                // ImageSaver receives the read-back bitmap as it is, and it may be
                                // null. The share screen opens only when the save reports success
                                // with a path. The progress dialog is dismissed whenever the save
                                // callback runs, whatever its result.
                                ImageSaver.save(this@ImageHandleActivity, bitmap, true, null, object : ImageSaver.SaveCallback {
                                    public override fun onSaved(success: Boolean, path: String?) {
                                        runOnUiThread(object : Runnable {
                                            public override fun run() {
                                                if (success && path != null) {
                                                    PhotoShareActivity.launch(this@ImageHandleActivity, File(path))
                                                }
                                                dismissProgress()
                                            }
                                        })
                                    }
                                })
                            }
                        })
                    }
                })
            }
        }, 300)
    }

    private fun selectFilterButton() {
        highlightButton(filterButton2)
    }

    private fun setupFilterListView() {
        setupFilterListDelegate()
    }

    /**
     * Same pattern as the other lists: a horizontal CenterLinearManager, an adapter built from
     * FilterCatalog, this activity as select listener, and a null item animator so item refreshes
     * are not animated.
     */
    private fun setupLomoMaskList() {
        val layoutManager = CenterLinearManager(this, LinearLayoutManager.HORIZONTAL, false)
        lomomasklistview.layoutManager = layoutManager
        lomoMaskAdapter = FilterAdapter(FilterCatalog.builder.buildMaskFilters(), true)
        lomomasklistview.adapter = lomoMaskAdapter
        lomoMaskAdapter?.setSelectListener(this)
        lomomasklistview.itemAnimator = null
    }

    /**
     * Seek bar values are written straight into filterConfig for currentFilterType, with the GL
     * view passed along. The numeric readout is hidden when dragging starts and shown again with
     * the new value on each change.
     */
    private fun setupFilterSeekBar() {
        filterSeekBar.setOnSeekChangeListener(object : TwoLineSeekBar.OnSeekChangeListener {
            override fun onTrackingStarted(bar: TwoLineSeekBar) {
                ViewVisibilityHelper.hide(showProgressTextView)
            }

            override fun onTrackingStopped(bar: TwoLineSeekBar, value: Float, percent: Float) {}

            override fun onValueChanged(bar: TwoLineSeekBar, curValue: Float, percent: Float) {
                progress = curValue
                filterConfig.setValue(progress, currentFilterType, imageFilterGlView)
                // Example: 1.3 shows as 1.30, 0.05 as 0.05 and 12.5 as 12.50.
                val decimalFormat = DecimalFormat("##0.00")
                val progressText = decimalFormat.format(progress.toDouble())
                showProgressTextView.setText(progressText)
                ViewVisibilityHelper.show(showProgressTextView)
            }
        })

        // The blend panel gets the GL view, the category and the config through these getters each
        // time it asks. It therefore always sees the current currentFilterType, not the one in
        // place at setup.
        blendfilterextrafuncview.setDelegate(object : BlendFilterExtraFunctionView.Delegate {
            override fun getGlView(): GLSurfaceView {
                return imageFilterGlView
            }

            override fun getFilterType(): FilterType {
                return currentFilterType
            }

            override fun getFilterConfig(): FilterConfig {
                return filterConfig
            }
        })
    }

    /**
     * Rebuilds the seek bar for currentFilterType from the parameter stored in filterConfig: it
     * resets the bar, sets the range and then sets the saved value, so the bar shows this
     * category's bounds and value. A null parameter leaves the bar untouched. The bar is only made
     * visible in the adjust case; otherwise its visibility is left as it was.
     */
    private fun updateSeekBar() {
        val param: FilterParameter? = filterConfig.getFilter(currentFilterType)
        if (param != null) {
            filterSeekBar.reset()
            filterSeekBar.setRange(param.minValue, param.maxValue, param.defaultValue, param.stepValue)
            filterSeekBar.setValue(param.value)
            if ((selectedFilterType == currentFilterType) && selectedFilterType != FilterType.FILTER_NONE) {
                ViewVisibilityHelper.show(filterSeekBar)
            }
        }
    }

    private fun setupThreeDList() {
        val layoutManager = CenterLinearManager(this, LinearLayoutManager.HORIZONTAL, false)
        threedlistview2.layoutManager = layoutManager
        threeDAdapter = FilterAdapter(FilterCatalog.builder.buildThreeDFilters(), false)
        threedlistview2.adapter = threeDAdapter
        threeDAdapter?.setSelectListener(this)
    }

    private fun setupColorList() {
        val layoutManager = CenterLinearManager(this, LinearLayoutManager.HORIZONTAL, false)
        colorlistview.layoutManager = layoutManager
        colorAdapter = FilterAdapter(FilterCatalog.builder.buildColorFilters(), true)
        colorlistview.adapter = colorAdapter
        colorAdapter?.setSelectListener(this)
        colorlistview.itemAnimator = null
    }

    private fun setupGradientList() {
        val layoutManager = CenterLinearManager(this, LinearLayoutManager.HORIZONTAL, false)
        imagegradientlistview.layoutManager = layoutManager
        gradientAdapter = FilterAdapter(FilterCatalog.builder.buildGradientFilters(), true)
        imagegradientlistview.adapter = gradientAdapter
        gradientAdapter?.setSelectListener(this)
        imagegradientlistview.itemAnimator = null
    }

    private fun setupDustList() {
        val layoutManager = CenterLinearManager(this, LinearLayoutManager.HORIZONTAL, false)
        imagedustlistview2.layoutManager = layoutManager
        dustAdapter = FilterAdapter(FilterCatalog.builder.buildDustFilters(), true)
        imagedustlistview2.adapter = dustAdapter
        dustAdapter?.setSelectListener(this)
        imagedustlistview2.itemAnimator = null
    }

    private fun setupAdjustList() {
        val layoutManager = CenterLinearManager(this, LinearLayoutManager.HORIZONTAL, false)
        adjustlistview2.layoutManager = layoutManager
        adjustAdapter = AdjustAdapter(FilterCatalog.builder.buildAdjustFilters())
        adjustlistview2.adapter = adjustAdapter
        adjustAdapter?.setSelectListener(this)
        adjustlistview2.itemAnimator = null
    }

    private fun setupLeakList() {
        val layoutManager = CenterLinearManager(this, LinearLayoutManager.HORIZONTAL, false)
        leaklistview.layoutManager = layoutManager
        leakAdapter = FilterAdapter(FilterCatalog.builder.getLightLeakFilters(), true)
        leaklistview.adapter = leakAdapter
        leakAdapter?.setSelectListener(this)
        leaklistview.itemAnimator = null
    }

    /**
     * The bitmap can only go to the GL view once its surface exists, so loading waits for this
     * callback instead of running in onCreate.
     */
    private fun setupGlSurface() {
        imageFilterGlView.setSurfaceCreatedCallback(object : ImageGLSurfaceView.OnSurfaceCreatedCallback {
            public override fun surfaceCreated() {
                loadInitialBitmap()
            }
        })
    }

    /**
     * Falls back to the bundled bitmap1 drawable when CropHolder holds no image. The GL view gets
     * the bitmap and the current config string first. The layout changes are posted to the UI
     * thread because this runs from the surface callback, which may be off the UI thread.
     */
    private fun loadInitialBitmap() {
        var sourceBitmap = CropHolder.bitmap
        if (sourceBitmap == null) {
            sourceBitmap = BitmapFactory.decodeResource(resources, R.drawable.bitmap1)
        }

        // Sizes the watermark from the real bitmap, replacing the size set in setupWatermark.
        filterConfig.watermark.setImageSize(sourceBitmap!!.width.toFloat(), sourceBitmap!!.height.toFloat())
        imageFilterGlView.setImageBitmap(sourceBitmap)
        imageFilterGlView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FILL)
        imageFilterGlView.setFilterWithConfig(filterConfig.buildConfigString())

        runOnUiThread(object : Runnable {
            public override fun run() {
                val glViewLayoutParams = imageFilterGlView.layoutParams as ConstraintLayout.LayoutParams
                // Example: a 4000x3000 bitmap gives the ratio string 4000:3000, so
                // ConstraintLayout sizes the GL view to a 4:3 shape.
                glViewLayoutParams.dimensionRatio = sourceBitmap!!.width.toString() + ":" + sourceBitmap!!.height
                originImageView.setImageBitmap(sourceBitmap)
                originImageView.scaleType = ImageView.ScaleType.FIT_CENTER
                if (firstDisplay) {
                    firstDisplay = false
                    updateAdapterBitmaps(sourceBitmap!!)
                }
            }
        })
    }

    /**
     * The main filter list owns its adapter. Its secondaryAdapter is kept as filterAdapter so that
     * thumbnails and config reach it as they reach the other lists.
     */
    private fun setupFilterListDelegate() {
        filterlistviewnew.setDelegate(this)
        filterAdapter = filterlistviewnew.secondaryAdapter
    }

    /**
     * Writes the current pick into filterConfig, pushes the rebuilt config string to the GL view
     * and then refreshes the seek bar. Adjust items change no config values; they only switch the
     * seek bar to their type, which lets updateSeekBar show it.
     */
    private fun applyCurrentFilter() {
        val info = currentFilterInfo

        if (info is LightLeakFilter) {
            filterConfig.setLightLeak(info.path)
            imageFilterGlView.setFilterWithConfig(filterConfig.buildConfigString())
        } else if (info is AdjustFilter) {
            // Adjust items must carry a type; the !! throws on null.
            selectedFilterType = info.type!!
            currentFilterType = selectedFilterType
        } else if (info is GrainFilter) {
            filterConfig.setDust(info.path)
            imageFilterGlView.setFilterWithConfig(filterConfig.buildConfigString())
        } else if (info is LookupFilter) {
            filterConfig.setLookup(info.path)
            imageFilterGlView.setFilterWithConfig(filterConfig.buildConfigString())
        } else if (info is MaskFilter) {
            filterConfig.setMask(info.path)
            // A strength of exactly 0 is raised to 0.5 (1 for color blend, below) before the
            // rebuild, so a fresh pick is not applied at zero. Any other value the user set is
            // kept.
            val filter = filterConfig.getFilter(FilterType.MASKILTER)
            if (filter.value == 0f) {
                filter.value = 0.5f
            }
            imageFilterGlView.setFilterWithConfig(filterConfig.buildConfigString())
        } else if (info is GradientFilter) {
            filterConfig.setGradient(info.path)
            val filter = filterConfig.getFilter(FilterType.Gradient)
            if (filter.value == 0f) {
                filter.value = 0.5f
            }
            imageFilterGlView.setFilterWithConfig(filterConfig.buildConfigString())
        } else if (info is ColorFilter) {
            filterConfig.setColorBlend(info.red(), info.green(), info.blue())
            // The flag is passed inverted: an item with isReversed true sets
            // setColorReversed(false), and an item with false sets true.
            if (info.isReversed) {
                filterConfig.setColorReversed(false)
            } else {
                filterConfig.setColorReversed(true)
            }
            val filter = filterConfig.getFilter(FilterType.ColorBlend)
            if (filter.value == 0f) {
                filter.value = 1f
            }
            imageFilterGlView.setFilterWithConfig(filterConfig.buildConfigString())
        } else if (info is ThreeDFilter) {
            // 3D items pass the whole item rather than a path.
            filterConfig.setThreeD(info)
            val filter = filterConfig.getFilter(FilterType.ThreeD_Effect)
            if (filter.value == 0f) {
                filter.value = 0.5f
            }
            imageFilterGlView.setFilterWithConfig(filterConfig.buildConfigString())
        }

        updateSeekBar()
    }

    /**
     * Only onChanged rebuilds the filter. Text, scale, color and font changes are held in the
     * watermark until then. The size is read from the GL view each time, so it tracks the loaded
     * image.
     */
    private fun setupWatermark() {
        watermarkcontainerview.setCurrentDelegate(object : WaterMarkCallback {
            override fun onChanged() {
                val info: WatermarkInfo = filterConfig.watermark
                info.setImageSize(imageFilterGlView.getImageWidth().toFloat(), imageFilterGlView.getImageheight().toFloat())
                info.applyTo(this@ImageHandleActivity)
                imageFilterGlView.setFilterWithConfig(filterConfig.buildConfigString())
            }

            override fun onDateFormatChanged(format: String?) {
                filterConfig.watermark.setText(format)
            }

            override fun onScaleChanged(realScale: Float) {
                filterConfig.watermark.setScale(realScale)
            }

            override fun onColorChanged(color: Int) {
                filterConfig.watermark.setColor(color)
            }

            override fun onFontChanged(fontName: String?) {
                filterConfig.watermark.setFont(fontName)
            }
        })

        // Sizes the watermark from the GL view before this class has handed it any bitmap;
        // loadInitialBitmap sets the real size later.
        val info: WatermarkInfo = filterConfig.watermark
        info.setImageSize(imageFilterGlView.getImageWidth().toFloat(), imageFilterGlView.getImageheight().toFloat())
        info.applyTo(this)
    }

    /**
     * Toggles the editing control for currentFilterType. Light leak, mask, gradient, grain and
     * color blend use the blend panel; every other type uses the seek bar. Opening the seek bar
     * refreshes its range and value first. Opening the blend panel shows the category name and
     * raises the banner container.
     */
    public override fun onRefresh() {
        if (currentFilterType == FilterType.LightLeak
            || currentFilterType == FilterType.MASKILTER
            || currentFilterType == FilterType.Gradient
            || currentFilterType == FilterType.Grain
            || (currentFilterType == FilterType.ColorBlend)
            || (currentFilterType == FilterType.ColorBlend)
        ) {

            if (blendfilterextrafuncview.visibility == View.VISIBLE) {
                ViewVisibilityHelper.hide(blendfilterextrafuncview)
            } else {
                blendfilterextrafuncview.showName(currentFilterType.curString)
                bannerAdContainer.bringToFront()
            }
        } else {
            if (filterSeekBar.visibility == View.VISIBLE) {
                ViewVisibilityHelper.hide(filterSeekBar)
            } else {
                updateSeekBar()
                ViewVisibilityHelper.show(filterSeekBar)
            }
        }
    }

    private fun setupRandomButton() {
        // Random light leak, vignette, contrast and lookup filter
        randombutton.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                // A fresh config is built, so every value not set below starts from its default
                // rather than from the previous edit; the date stamp is kept. It is copied into the
                // screen's config at the end.
                val filterConfig = FilterConfig()
                filterConfig.watermark.copyFrom(this@ImageHandleActivity.filterConfig.watermark)
                val random = Random()

                // nextInt(10) > 3 holds for 4 through 9, six of ten values, so a light leak at 0.7
                // is added about 60% of the time. Otherwise the leak strength is 0.
                if (random.nextInt(10) > 3) {
                    val infoList = FilterCatalog.FilterLists.instance.getLightLeakFilters().filterIsInstance<LightLeakFilter>()
                    // The index is drawn from 0 until size - 1. Example: 20 leaks give an index
                    // from 0 to 18.
                    val info = infoList[Random().nextInt(infoList.size - 1)]
                    if (info is LightLeakFilter) {
                        filterConfig.setLightLeak(info.path)
                        filterConfig.getFilter(FilterType.LightLeak).value = 0.7f
                    }
                } else {
                    filterConfig.getFilter(FilterType.LightLeak).value = 0.0f
                }

                // > 5 holds for 6 through 9, four of ten values. So the vignette is 0.5 about 40%
                // of the time, and the contrast below is 1.3 about 40% of the time and 1.15
                // otherwise.
                if (random.nextInt(10) > 5) {
                    filterConfig.getFilter(FilterType.VIGNETTE).value = 0.5f
                } else {
                    filterConfig.getFilter(FilterType.VIGNETTE).value = 0.0f
                }

                if (random.nextInt(10) > 5) {
                    filterConfig.getFilter(FilterType.CONTRAST).value = 1.3f
                } else {
                    filterConfig.getFilter(FilterType.CONTRAST).value = 1.15f
                }

                // Only the front of the lookup list is used: the bound is size - 14, capped at 75,
                // and the index runs from 1 to the bound, so entry 0 is never picked. Example: 100
                // lookups give 86, capped to 75, so the index is 1 to 75. Forty lookups give an
                // index of 1 to 26.
                val max = 75
                val lookups = FilterCatalog.FilterLists.instance.getLookupFilters().filterIsInstance<LookupFilter>()
                var lookupBound = lookups.size - 14
                if (lookupBound > max) {
                    lookupBound = max
                }

                val lookupIndex = random.nextInt(lookupBound) + 1
                val info = lookups[lookupIndex]
                if (info is LookupFilter) {
                    filterConfig.setLookup(info.path)
                    filterConfig.getFilter(FilterType.FILTER_LOOKUP).value = 1.0f
                }

                // The GL view is updated from the local config before that config is merged into
                // the screen's config and passed to the adapters.
                imageFilterGlView?.setFilterWithConfig(filterConfig.buildConfigString())
                propagateFilterConfig(filterConfig)

            }
        })
    }

    /**
     * Merges config into the screen's filterConfig with copyFrom, keeping the same object. It then
     * hands that object to every effect adapter except the adjust one. A null config changes
     * nothing.
     */
    private fun propagateFilterConfig(config: FilterConfig?) {
        if (config != null) {
            filterConfig.copyFrom(config)
            dustAdapter?.setFilterConfig(filterConfig)
            filterAdapter?.setFilterConfig(filterConfig)
            leakAdapter?.setFilterConfig(filterConfig)
            threeDAdapter?.setFilterConfig(filterConfig)
            gradientAdapter?.setFilterConfig(filterConfig)
            lomoMaskAdapter?.setFilterConfig(filterConfig)
            colorAdapter?.setFilterConfig(filterConfig)
        }
    }

    /**
     * Every result, whatever its request code, is also forwarded to apppurchaseview after super.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        apppurchaseview.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * While PurchaseUnlocker reports locked ids, savelockview is shown, which makes saveAndShare
     * refuse to save. The purchase view then shows the given name, or the last locked id when the
     * name is empty. When no locked ids remain, both views are hidden.
     */
    fun updateSaveLockState(name: String) {
        var name = name
        if (PurchaseUnlocker.hasLockedIds()) {
            if (name.isEmpty()) {
                name = PurchaseUnlocker.getLastLockedId()
            }
            savelockview.visibility = View.VISIBLE
            apppurchaseview.showPurchaseViewLeft(name)
        } else {
            apppurchaseview.hidePurchaseView()
            savelockview.visibility = View.GONE
        }
    }

    /**
     * AdManager is told of every back press first. If backPressHandler exists and shouldHandle
     * returns true, the press only calls setShowing(false) and the screen stays. Otherwise an
     * interstitial is requested and the activity finishes without calling super.onBackPressed.
     */
    public override fun onBackPressed() {
        AdManager.get().onBackPressed()

        if (backPressHandler != null && backPressHandler!!.shouldHandle()) {
            backPressHandler!!.setShowing(false)
            return
        }
        InterstitialManager.shared.showInterstitial(this)
        finish()
    }
}
