/*
 * Runs a live camera preview with a stack of effects (lookup, light leak, grain, 3D, mask,
 * gradient and color blend) held in one FilterConfig, whose config string is pushed to cameraView
 * after each change. Seven horizontal lists share this activity as their FilterDelegate:
 * onItemSelected records the item, scrolls its list, writes it into filterConfig through
 * applyCurrentFilter and updates the lock and purchase views, while onRefresh toggles a seek bar
 * bound to the last applied filterType. A capture, either immediate or after a 3 or 10 second
 * countdown, or a picked gallery image is handed to ImageHandleActivity through CropHolder,
 * together with a separate FilterConfig filled from filterConfig. Four ConstraintSets, built once
 * after the first layout pass, switch the screen between 3:4 and 1:1 and between bottom panel open
 * and closed. The camera opens in onResume once the CAMERA permission is granted and is released
 * in onPause.
 */
package com.pelbezo.kunicam.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.hardware.Camera
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import com.pelbezo.kunicam.util.CenterLinearManager
import com.yanzhenjie.album.Action
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.api.widget.Widget

import java.util.Locale

import kotlinx.android.synthetic.main.activity_image_camera.*

import org.wysaid.camera.CameraInstance
import org.wysaid.view.CameraGLSurfaceView

import unnamed.AdAnalytics
import unnamed.AdManager
import unnamed.AdjustFilter
import unnamed.BitmapLoader
import unnamed.ColorFilter
import unnamed.ConstraintUtils
import unnamed.CropHolder
import unnamed.DimensionUtils
import unnamed.FilterAdapter
import unnamed.FilterCatalog
import unnamed.FilterConfig
import unnamed.FilterItem
import unnamed.FilterDelegate
import unnamed.FilterType
import unnamed.GradientFilter
import unnamed.GrainFilter
import unnamed.LightLeakFilter
import unnamed.LockType
import unnamed.LookupFilter
import unnamed.MaskFilter
import unnamed.PermissionDialogHelper
import unnamed.PurchaseUnlocker
import unnamed.SettingsStore
import unnamed.ThreeDFilter
import unnamed.ViewAnimations
import unnamed.ViewTinter
import unnamed.ViewVisibilityHelper

import galdevio.camera.com.commonlib.TwoLineSeekBar

/**
 * 图片处理页面，集成了预览、相机和滤镜
 */
class ImageCameraActivity : AppBaseActivity(), FilterDelegate {
    /**
     * Holds the most recent permission-denied dialog from any of the three permission callbacks,
     * so onPause can dismiss it. Each new dialog replaces the reference.
     */
    private var permissionDialog: AlertDialog? = null
    /**
     * One adapter per effect list. They are kept as fields so the none button can reset every
     * list's selection.
     */
    private var filterAdapter: FilterAdapter? = null
    private var leakAdapter: FilterAdapter? = null
    private var dustAdapter: FilterAdapter? = null
    private var threeDAdapter: FilterAdapter? = null
    private var lomoMaskAdapter: FilterAdapter? = null
    private var gradientAdapter: FilterAdapter? = null
    private var colorAdapter: FilterAdapter? = null
    /**
     * Read by updateFlashMode. It starts false, so camera setup requests flash off.
     */
    private var flashOn = false
    /**
     * Only cycleTimerDelay changes it, to 0, 3 or 10 seconds. 0 means the capture button shoots at
     * once.
     */
    private var delaySeconds = 0
    /**
     * Non-null only while a countdown is running or was stopped mid-run by onPause. onFinish
     * clears it, and onResume treats non-null as a countdown to restart.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Width over height of the preview. It gives the picture size and the preview height (width /
     * 0.75), and it is the starting aspectRatio. Example: a 1080 px wide container gives a 1440 px
     * tall view.
     */
    private val previewRatio = 0.75f // 3:4

    /**
     * Panel closed/open crossed with 1:1/3:4. All four are filled only in updateLayout, which runs
     * from the post at the end of onCreate.
     */
    private val squareHiddenSet = ConstraintSet()
    private val portraitHiddenSet = ConstraintSet()
    private val squareShownSet = ConstraintSet()
    private val portraitShownSet = ConstraintSet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdAnalytics.logEvent("ImageCameraActivity", "OnCreate")

        setContentView(R.layout.activity_image_camera)
        // The create callback registered here reads filterConfig, which is already set up because
        // property initializers run before onCreate.
        setupCamera()

        // This must be decoded before setupThreeDList, which passes previewBitmap to the 3D
        // adapter. Moving it later would hand that adapter null.
        previewBitmap = BitmapFactory.decodeResource(resources, R.drawable.lookup_preview_normal)
        setupFilterList()
        setupColorList()
        setupLeakList()
        setupDustList()
        setupThreeDList()
        setupGradientList()
        setupLomoMaskList()
        setupButtons()
        loadGalleryThumbnail()
        setupSeekBar()

        // Turning off change animations keeps items from flashing when an adapter's selection
        // changes. If any animator is null or not a SimpleItemAnimator, the cast throws and the
        // lists after it in this block keep their change animations.
        try {
            (filterlistview2.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
            (threedlistview2.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
            (imagegradientlistcontainer.recyclerView.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
            (leaklistcontianer.recyclerView.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
            (imagedustlistview2.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
            (lomomaskcontianer.recyclerView.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
            (colorlistcontainer.recyclerView.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // White matches the starting 3:4 mode, which updateCaptureLayout also tints white.
        tintButtons(Color.WHITE)

        // The post runs after the first layout pass, so updateLayout reads a measured
        // constraintLayout height. Opening the lookup tab must come after it, because
        // animateListPanel applies the shown sets that updateLayout fills.
        constraintLayout.post(object : Runnable {
            override fun run() {
                updateLayout()
                selectFilterTab(filterButton2)
            }
        })
    }

    /**
     * A bundled sample image, used only as the source bitmap of the 3D adapter.
     */
    private var previewBitmap: Bitmap? = null

    /**
     * 设置相机
     */
    private fun setupCamera() {
        cameraView.setMaxPreviewSize(2000, 2000)
        val metrics = DimensionUtils.getDisplayMetrics(this)
        // The recording size is four times the screen width, with a 4:3 height. Example: 1080 px
        // gives 4320 x 5760.
        val recordingWidth = metrics.widthPixels * 4
        cameraView.presetRecordingSize(recordingWidth, (recordingWidth * 4 / 3.0f).toInt())

        cameraView.presetCameraForward(true)
        cameraView.setZOrderOnTop(true)
        cameraView.setZOrderMediaOverlay(true)

        // flashOn is still false here, so this sets mode "off" and the off icon before the camera
        // opens.
        updateFlashMode()

        cameraView.setFitFullView(false)
        cameraView.setIsSquarePicture(false, 0)

        // adjustPreviewLayout changes view layout params, so the work is posted to the UI thread.
        // The filter string is pushed again so effects chosen before the surface existed are
        // applied.
        cameraView.setOnCreateCallback(object : CameraGLSurfaceView.OnCreateCallback {
            override fun createOver() {
                runOnUiThread(object : Runnable {
                    override fun run() {
                        adjustPreviewLayout()
                        cameraView.setFilterWithConfig(filterConfig.buildConfigString())
                    }
                })
            }
        })

        cameraView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {

                // Only the first finger down triggers focus. Coordinates are normalized to 0..1 by
                // the view size, so a tap at (540, 720) on a 1080 x 1440 view gives (0.5, 0.5).
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    val pointX = event.getX() / cameraView.getWidth()
                    val pointY = event.getY() / cameraView.getHeight()
                    mFocusImage.showFocusAt(event)
                    cameraView.focusAtPoint(
                        pointX,
                        pointY,
                        object : Camera.AutoFocusCallback {
                            override fun onAutoFocus(success: Boolean, camera: Camera?) {
                                mFocusImage.hideFocus()
                                // A failed focus switches the camera to continuous-video focus
                                // instead of keeping the fixed point.
                                if (!success) {
                                    cameraView.cameraInstance()
                                        .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)
                                }
                            }
                        }
                    )
                }
                // Returning true consumes the whole gesture, so the preview gets no other touch
                // handling.
                return true
            }
        })
    }

    /**
     * 设置颜色过渡列表
     */
    private fun setupColorList() {
        // This follows the same pattern as the other lists: a centered horizontal layout manager,
        // an adapter over the catalog's items, and this activity as the select listener.
        val layoutManager = CenterLinearManager(this, LinearLayoutManager.HORIZONTAL, false)
        val colorListview = colorlistcontainer.recyclerView
        colorListview.setLayoutManager(layoutManager)
        colorAdapter = FilterAdapter(FilterCatalog.builder.buildColorFilters(), true)
        colorListview.setAdapter(colorAdapter)
        colorAdapter?.setSelectListener(this)

        // Each tap moves filterConfig to its next color mode, relabels the button and pushes the
        // new config to the preview.
        colorlistcontainer.typeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                filterConfig.nextColor()
                colorlistcontainer.typeButton.setText(filterConfig.colorTypeName)
                cameraView.setFilterWithConfig(filterConfig.buildConfigString())
            }
        })
        colorlistcontainer.typeButton.setText(
            filterConfig.colorTypeName.uppercase(
                Locale.getDefault()
            )
        )
    }

    /**
     * 设置按钮
     */
    private fun setupButtons() {
        // The settings screen stores options that this activity reads from SettingsStore at
        // capture and on resume, such as shutter sound, mirroring and rotation.
        camerasettingButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startActivity(Intent(this@ImageCameraActivity, AppConfigsActivity::class.java))
            }
        })

        // 网格线
        cameraWanggeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The button's selected state records whether the grid is on. tintButtons skips
                // this button while it is selected, so the accent tint survives a ratio toggle.
                if (cameraWanggeButton.isSelected()) {
                    cameraWanggeButton.setSelected(false)
                    ViewTinter.tint(this@ImageCameraActivity, cameraWanggeButton, R.color.white)
                    gridlinesview.setVisibility(View.GONE)
                } else {
                    cameraWanggeButton.setSelected(true)

                    ViewTinter.tint(this@ImageCameraActivity, cameraWanggeButton, org.wysaid.library.R.color.bgcolor)
                    gridlinesview.setVisibility(View.VISIBLE)
                }
            }
        })

        // 图片形状
        cameraPreviewButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                toggleAspectRatio()
            }
        })

        // 闪光灯
        cameraflashButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The flip is applied to the camera and the icon at once.
                flashOn = !flashOn
                updateFlashMode()
            }
        })

        // 切换摄像头
        cameraswitchButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (cameraView != null) {
                    cameraView.switchCamera()
                }
            }
        })

        // 打开相册
        gallerybutton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Both storage permissions are checked on every tap, so the album opens directly
                // once they are granted.
                Dexter.withActivity(this@ImageCameraActivity)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).withListener(object : MultiplePermissionsListener {
                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>?,
                            token: PermissionToken?
                        ) {
                            permissionDialog = PermissionDialogHelper.showPermissionDeniedDialog(this@ImageCameraActivity)
                            // The request is continued right after the dialog is shown, so the
                            // system prompt still appears.
                            token?.continuePermissionRequest()
                        }

                        override fun onPermissionsChecked(
                            report: MultiplePermissionsReport
                        ) {
                            // The album opens only if both storage permissions are granted.
                            // Otherwise a dialog from PermissionDialogHelper is kept in permissionDialog so
                            // onPause can dismiss it.
                            if (report.areAllPermissionsGranted()) {
                                openAlbumPicker()
                            } else {
                                permissionDialog = PermissionDialogHelper.showPermissionDeniedDialog(this@ImageCameraActivity)
                            }
                        }
                    }).check()
            }
        })

        // 拍摄图片
        capturebutton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startCountdownCapture()
            }
        })

        // 拍摄延迟时间
        cameradelaytimeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                cycleTimerDelay()
            }
        })

        cameralibbutton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // This goes through onBackPressed, so it logs and runs the ad hook the same way as
                // the system back key.
                onBackPressed()
            }
        })

        filterButton2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                selectFilterTab(filterButton2)
            }
        })

        leakButton2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                selectFilterTab(leakButton2)
            }
        })

        dustbutton2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                selectFilterTab(dustbutton2)
            }
        })

        threedButton2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                selectFilterTab(threedButton2)
            }
        })

        gradientButton2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                selectFilterTab(gradientButton2)
            }
        })

        colorButton2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                selectFilterTab(colorButton2)
            }
        })

        lomomaskbutton2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                selectFilterTab(lomomaskbutton2)
            }
        })

        // none button
        noneButton2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A fresh FilterConfig drops every effect. Each adapter goes back to position 0 (3D to none)
                // and the panel and purchase view close, so the lists match the empty config.
                filterConfig = FilterConfig()
                cameraView.setFilterWithConfig(filterConfig.buildConfigString())

                // Passing null closes the panel, clears the open tab and hides every list.
                selectFilterTab(null)

                colorAdapter?.setSelected(0)
                threeDAdapter?.setSelected(-1)
                lomoMaskAdapter?.setSelected(0)
                leakAdapter?.setSelected(0)
                filterAdapter?.setSelected(0)
                dustAdapter?.setSelected(0)
                gradientAdapter?.setSelected(0)

                apppurchaseview.hidePanel()
            }
        })
    }

    /**
     * 设置滤镜列表
     */
    private fun setupFilterList() {
        val layoutManager = CenterLinearManager(this, LinearLayoutManager.HORIZONTAL, false)
        filterlistview2.setLayoutManager(layoutManager)
        filterAdapter = FilterAdapter(FilterCatalog.builder.getLookupFilters(), true)
        filterlistview2.setAdapter(filterAdapter)
        filterAdapter?.setSelectListener(this)
    }

    /**
     * 设置尘埃列表
     */
    private fun setupDustList() {
        val layoutManager = CenterLinearManager(this, LinearLayoutManager.HORIZONTAL, false)
        imagedustlistview2.setLayoutManager(layoutManager)
        dustAdapter = FilterAdapter(FilterCatalog.builder.buildDustFilters(), true)
        imagedustlistview2.setAdapter(dustAdapter)
        dustAdapter?.setSelectListener(this)
    }

    /**
     * 设置过渡遮罩列表
     */
    private fun setupLomoMaskList() {
        val layoutManager = CenterLinearManager(this, LinearLayoutManager.HORIZONTAL, false)
        lomomaskcontianer.recyclerView.setLayoutManager(layoutManager)
        lomoMaskAdapter = FilterAdapter(FilterCatalog.builder.buildMaskFilters(), true)
        lomomaskcontianer.recyclerView.setAdapter(lomoMaskAdapter)
        lomoMaskAdapter?.setSelectListener(this)

        lomomaskcontianer.typeButton.setText(
            filterConfig.maskTypeName.uppercase(
                Locale.getDefault()
            )
        )
        lomomaskcontianer.typeButton.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                filterConfig.nextMask()
                lomomaskcontianer.typeButton.setText(filterConfig.maskTypeName)
                cameraView.setFilterWithConfig(filterConfig.buildConfigString())
            }
        })
    }

    /**
     * 填加3D特效列表
     */
    private fun setupThreeDList() {
        val layoutManager = CenterLinearManager(this, LinearLayoutManager.HORIZONTAL, false)
        threedlistview2.setLayoutManager(layoutManager)
        // Unlike every other list, this adapter is built with false as its second argument and is
        // given previewBitmap as its source.
        threeDAdapter = FilterAdapter(FilterCatalog.builder.buildThreeDFilters(), false)
        threeDAdapter?.setSourceBitmap(previewBitmap)
        threedlistview2.setAdapter(threeDAdapter)
        threeDAdapter?.setSelectListener(this)
    }

    /**
     * 漏光列表
     */
    private fun setupLeakList() {
        val layoutManager = CenterLinearManager(this, LinearLayoutManager.HORIZONTAL, false)
        leaklistcontianer.recyclerView.setLayoutManager(layoutManager)
        leakAdapter = FilterAdapter(FilterCatalog.builder.getLightLeakFilters(), true)
        leaklistcontianer.recyclerView.setAdapter(leakAdapter)
        leakAdapter?.setSelectListener(this)

        leaklistcontianer.typeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                filterConfig.nextLeak()
                leaklistcontianer.typeButton.setText(filterConfig.lightleakTypeName)
                cameraView.setFilterWithConfig(filterConfig.buildConfigString())
            }
        })
        leaklistcontianer.typeButton.setText(
            filterConfig.lightleakTypeName.uppercase(
                Locale.getDefault()
            )
        )
    }

    /**
     * 渐变色列表
     */
    private fun setupGradientList() {
        val layoutManager = CenterLinearManager(this, LinearLayoutManager.HORIZONTAL, false)
        imagegradientlistcontainer.recyclerView.setLayoutManager(layoutManager)
        gradientAdapter = FilterAdapter(FilterCatalog.builder.buildGradientFilters(), true)
        imagegradientlistcontainer.recyclerView.setAdapter(gradientAdapter)
        gradientAdapter?.setSelectListener(this)

        imagegradientlistcontainer.typeButton.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                filterConfig.nextGradient()

                imagegradientlistcontainer.typeButton.setText(filterConfig.gradientTypeName)
                cameraView.setFilterWithConfig(filterConfig.buildConfigString())
            }
        })
        imagegradientlistcontainer.typeButton.setText(
            filterConfig.gradientTypeName.uppercase(
                Locale.getDefault()
            )
        )
    }

    /**
     * 设置SeekBar
     */
    private fun setupSeekBar() {
        // A drag stores the value and passes it, with the current filterType, to
        // FilterConfig.setValue. Only the most recently applied effect type is adjusted.
        filterSeekBar.setOnSeekChangeListener(object : TwoLineSeekBar.OnSeekChangeListener {
            override fun onValueChanged(bar: TwoLineSeekBar, value: Float, percent: Float) {
                filterStrength = value
                filterConfig.setValue(value, filterType, cameraView)
            }

            override fun onTrackingStarted(bar: TwoLineSeekBar) {
            }

            override fun onTrackingStopped(bar: TwoLineSeekBar, value: Float, percent: Float) {
            }
        })
    }

    /**
     * 更新布局
     */
    private fun updateLayout() {

        // Both hidden sets start from the constraints the layout was inflated with, before the
        // square and pinned changes below.
        portraitHiddenSet.clone(constraintLayout)
        squareHiddenSet.clone(constraintLayout)

        val listHeight = DimensionUtils.dpToPx(this, 200F) //dip
        val screenWidth = DimensionUtils.getDisplayMetrics(this).widthPixels
        // The free height below a 3:4 preview uses integer math. Example: 1080 px wide gives a
        // 1440 px preview, and a 2000 px tall layout leaves 560. If 200dp is 600 px, 560 < 600, so
        // the list is pinned to sit just above bottombgcontainer.
        if (constraintLayout.getHeight() - screenWidth * 4 / 3 < listHeight) {
            squareHiddenSet.clear(R.id.listcontainerview, ConstraintSet.TOP)
            squareHiddenSet.connect(R.id.listcontainerview, ConstraintSet.BOTTOM, R.id.bottombgcontainer, ConstraintSet.TOP, 0)

            portraitHiddenSet.clear(R.id.listcontainerview, ConstraintSet.TOP)
            portraitHiddenSet.connect(R.id.listcontainerview, ConstraintSet.BOTTOM, R.id.bottombgcontainer, ConstraintSet.TOP, 0)
        }

        // Only the square sets give tempContainer a 1:1 ratio and drop topbgview's bottom
        // constraint. updateCaptureLayout and animateListPanel pick the square sets when
        // aspectRatio is 1f and the portrait sets otherwise.
        squareHiddenSet.setDimensionRatio(R.id.tempContainer, "1:1")
        squareHiddenSet.clear(R.id.topbgview, ConstraintSet.BOTTOM)

        // Each shown set is its hidden set plus a visible list, so opening or closing the panel
        // changes nothing else.
        squareShownSet.clone(squareHiddenSet)
        squareShownSet.setVisibility(R.id.listcontainerview, View.VISIBLE)

        portraitShownSet.clone(portraitHiddenSet)
        portraitShownSet.setVisibility(R.id.listcontainerview, View.VISIBLE)
    }

    /**
     * 更改按钮颜色
     * @param color 颜色
     */
    private fun tintButtons(color: Int) {
        // A selected grid button keeps its accent tint instead of the mode's color.
        if (!cameraWanggeButton.isSelected()) {
            ViewTinter.tint(cameraWanggeButton, color)
        }
        ViewTinter.tint(cameradelaytimeButton, color)
        ViewTinter.tint(cameraswitchButton, color)
        ViewTinter.tint(cameraflashButton, color)
        ViewTinter.tint(camerasettingButton, color)
        ViewTinter.tint(cameraPreviewButton, color)

        // Ripple backgrounds are reset on every call, together with the tint.
        cameraWanggeButton.setBackgroundResource(R.drawable.bg_btn_ripple)
        cameradelaytimeButton.setBackgroundResource(R.drawable.bg_btn_ripple)
        cameraswitchButton.setBackgroundResource(R.drawable.bg_btn_ripple)
        cameraflashButton.setBackgroundResource(R.drawable.bg_btn_ripple)
        cameraPreviewButton.setBackgroundResource(R.drawable.bg_btn_ripple)
        camerasettingButton.setBackgroundResource(R.drawable.bg_btn_ripple)
    }

    /**
     * Replaced by the none button and copied into a new FilterConfig before each handoff, so later
     * edits here do not reach a config already handed over.
     */
    var filterConfig = FilterConfig()
    private var filterStrength = 0f
    private var filterInfo = FilterItem()
    /**
     * The type of the last applied effect. It decides which settings the seek bar shows and edits,
     * and it starts as lookup.
     */
    private var filterType = FilterType.FILTER_LOOKUP
    /**
     * Only ever previewRatio or 1f. Both updateCaptureLayout and animateListPanel compare it with
     * 1f to choose the square sets.
     */
    private var aspectRatio = previewRatio
    /**
     * The tab whose list is open, or null when the panel is closed. A second tap on the same tab
     * closes the panel.
     */
    private var selectedTabView: View? = null

    /**
     * Each call toggles the seek bar. Before showing it, updateFilterSeekBar loads the range and
     * value for the current filterType.
     */
    override fun onRefresh() {
        if (filterSeekBar.getVisibility() == View.VISIBLE) {
            ViewVisibilityHelper.hide(filterSeekBar)
        } else {
            updateFilterSeekBar()
            ViewVisibilityHelper.show(filterSeekBar)
        }
    }

    override fun onItemSelected(item: FilterItem, position: Int) {
        filterInfo = item

        // The item's runtime type picks which list to scroll. An AdjustFilter scrolls
        // adjustlistview2, but applyCurrentFilter has no branch for that type, so filterConfig
        // stays as it was.
        if (filterInfo is LightLeakFilter) {
            leaklistcontianer.recyclerView.smoothScrollToPosition(position)
        } else if (filterInfo is AdjustFilter) {
            adjustlistview2.smoothScrollToPosition(position)
        } else if (filterInfo is GrainFilter) {
            imagedustlistview2.smoothScrollToPosition(position)
        } else if (filterInfo is LookupFilter) {
            filterlistview2.smoothScrollToPosition(position)
        } else if (filterInfo is MaskFilter) {
            lomomaskcontianer.recyclerView.smoothScrollToPosition(position)
        } else if (filterInfo is GradientFilter) {
            imagegradientlistcontainer.recyclerView.smoothScrollToPosition(position)
        } else if (filterInfo is ColorFilter) {
            colorlistcontainer.recyclerView.smoothScrollToPosition(position)
        } else if (filterInfo is ThreeDFilter) {
            threedlistview2.smoothScrollToPosition(position)
        }

        applyCurrentFilter()

        // The filter was already applied above, so a locked item still previews on the camera. The
        // flag given to PurchaseUnlocker is true only for a rewarded-video lock for which
        // isLockedWithDefaultWindow returns false. hasLockedIds then decides whether the
        // purchase view and lockView are shown.
        if (item.lockType === LockType.LOCK_WATCHADVIDEO &&
            !PurchaseUnlocker.isLockedWithDefaultWindow(this, item.filterId, item.getId())
        ) {
            PurchaseUnlocker.updateLockedId(item, true)
        } else {
            PurchaseUnlocker.updateLockedId(item, false)
        }

        if (PurchaseUnlocker.hasLockedIds()) {
            apppurchaseview.showPurchaseView(PurchaseUnlocker.getLastLockedId())
            lockView.visibility = View.VISIBLE
        } else {
            apppurchaseview.hidePanel()
            lockView.visibility = View.GONE
        }
    }

    private fun startCountdownCapture() {
        // The counter is cleared and shown first. With no delay it shows "N" and captures at once,
        // and takePictureOK hides it afterwards.
        delayTimeContainer.text = ""
        delayTimeContainer.visibility = View.VISIBLE
        if (delaySeconds == 0) {
            delayTimeContainer.text = "N"
            capturePhoto()
        } else {
            // The interval is 1000ms, so onTick fires about once a second. onFinish hides the
            // counter before capturing. A running countdown is replaced, so one capture fires.
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer((delaySeconds * 1000).toLong(), 1000) {
                override fun onFinish() {
                    countDownTimer = null
                    delayTimeContainer.visibility = View.GONE
                    capturePhoto()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // The first tick arrives with about 2999 ms left for a 3 s delay, so it shows
                    // 2 + 1 = 3, then 2, then 1.
                    delayTimeContainer.text = ((millisUntilFinished / 1000) + 1).toString()
                }
            }.start()
        }
    }

    /**
     * 拍照
     */
    private fun capturePhoto() {
        // The overlay is raised above the preview while the picture is taken, and onResume hides
        // it again. Mirroring follows the front-mirror setting.
        if (cameraView != null) {
            // A non-null, empty shutter callback is passed only when SettingsStore.isShutterSoundOn returns true.
            val callback = if (SettingsStore.isShutterSoundOn(this)) Camera.ShutterCallback { } else null
            captureBgContainer.setVisibility(View.VISIBLE)
            captureBgContainer.bringToFront()
            cameraView.takePicture(object : CameraGLSurfaceView.TakePictureCallback {
                // A null bitmap skips the handoff, but the preview is stopped and the counter
                // hidden in either case.
                override fun takePictureOK(bmp: Bitmap?) {
                    bmp?.let {
                        openImageHandle(it)
                    }

                    cameraView.stopPreview()
                    delayTimeContainer.visibility = View.GONE
                }
            }, callback, "", 1.0f, SettingsStore.isFrontMirrorOn(this))
        }
    }

    /**
     * 应用滤镜
     */
    private fun applyCurrentFilter() {
        // Each branch sets filterType, writes the item into filterConfig, fixes the strength and
        // pushes the config. Lookup (1.0), color (1.0) and light leak (0.7) reset their strength
        // each time. Mask, gradient and 3D keep an earlier nonzero strength and use 0.5 only when
        // it is 0. Grain keeps whatever FilterConfig holds.
        if (filterInfo is LightLeakFilter) {
            filterType = FilterType.LightLeak
            filterConfig.setLightLeak((filterInfo as LightLeakFilter).path)
            filterConfig.getFilter(FilterType.LightLeak).value = 0.7f
            cameraView.setFilterWithConfig(filterConfig.buildConfigString())
        } else if (filterInfo is GrainFilter) {
            filterType = FilterType.Grain
            filterConfig.setDust((filterInfo as GrainFilter).path)
            cameraView.setFilterWithConfig(filterConfig.buildConfigString())
        } else if (filterInfo is LookupFilter) {
            filterType = FilterType.FILTER_LOOKUP
            filterConfig.setLookup((filterInfo as LookupFilter).path)
            filterConfig.getFilter(FilterType.FILTER_LOOKUP).value = 1.0f
            cameraView.setFilterWithConfig(filterConfig.buildConfigString())
        } else if (filterInfo is MaskFilter) {
            filterType = FilterType.MASKILTER
            filterConfig.setMask((filterInfo as MaskFilter).path)
            val settings = filterConfig.getFilter(FilterType.MASKILTER)
            if (settings.value == 0.0f) {
                settings.value = 0.5f
            }
            cameraView.setFilterWithConfig(filterConfig.buildConfigString())
        } else if (filterInfo is GradientFilter) {
            filterType = FilterType.Gradient
            filterConfig.setGradient((filterInfo as GradientFilter).path)
            val settings = filterConfig.getFilter(FilterType.Gradient)
            if (settings.value == 0.0f) {
                settings.value = 0.5f
            }
            cameraView.setFilterWithConfig(filterConfig.buildConfigString())
        } else if (filterInfo is ColorFilter) {
            filterType = FilterType.ColorBlend
            val red = (filterInfo as ColorFilter).red()
            val green = (filterInfo as ColorFilter).green()
            val blue = (filterInfo as ColorFilter).blue()
            filterConfig.setColorBlend(red, green, blue)
            // Passes the opposite of the item's invert flag to setColorReversed. The strength is
            // then set to full.
            if ((filterInfo as ColorFilter).isReversed) {
                filterConfig.setColorReversed(false)
            } else {
                filterConfig.setColorReversed(true)
            }

            filterConfig.getFilter(FilterType.ColorBlend).value = 1.0f
            cameraView.setFilterWithConfig(filterConfig.buildConfigString())
        } else if (filterInfo is ThreeDFilter) {
            filterType = FilterType.ThreeD_Effect
            filterConfig.setThreeD(filterInfo as ThreeDFilter)
            val settings = filterConfig.getFilter(FilterType.ThreeD_Effect)
            if (settings.value == 0.0f) {
                settings.value = 0.5f
            }
            cameraView.setFilterWithConfig(filterConfig.buildConfigString())
        }
    }

    /**
     * 跳转图片处理页面
     */
    private fun openImageHandle(photo: Bitmap) {
        // The photo and the config copy travel through CropHolder's fields rather than Intent
        // extras, so they must be set before launchIntent starts ImageHandleActivity.
        val configCopy = FilterConfig()
        configCopy.copyFrom(filterConfig)
        CropHolder.bitmap = photo
        CropHolder.pendingFilterConfig = configCopy
        launchIntent(Intent(this, ImageHandleActivity::class.java))
    }

    /**
     * 调整预览位置
     */
    private fun adjustPreviewLayout() {
        val maxImageSize = SettingsStore.getMaxImageSize(this)
        // The picture size is 3:4, taking getMaxImageSize as the height. Example: 2000 gives 1500
        // x 2000.
        cameraView.setPreferPictureSize((maxImageSize * previewRatio).toInt(), maxImageSize)
        // The view height comes from the container width divided by 0.75. Example: 1080 gives
        // 1440, and the grid is drawn over that same rectangle.
        val viewWidth = cameraPreviewContainer.getWidth()
        val viewHeight = (viewWidth.toFloat() / previewRatio).toInt()
        val params = cameraView.getLayoutParams() as FrameLayout.LayoutParams
        params.topMargin = 0
        params.gravity = Gravity.TOP
        params.width = viewWidth
        params.height = viewHeight
        params.setMargins(0, 0, 0, 0)
        cameraView.requestLayout()
        gridlinesview.setDrawBounds(RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat()))
    }

    /**
     * 切换闪光灯
     */
    private fun updateFlashMode() {
        // "on" and "off" are the values of Camera.Parameters.FLASH_MODE_ON and FLASH_MODE_OFF.
        if (flashOn) {
            cameraView.setFlashLightMode("on")
            cameraflashButton.setImageResource(R.drawable.flash_on)
        } else {
            cameraView.setFlashLightMode("off")
            cameraflashButton.setImageResource(R.drawable.flash_off)
        }
    }

    /**
     * 延时时间设置 3s 10s
     */
    private fun cycleTimerDelay() {
        // The delay cycles 0 → 3 → 10 → 0, and each step sets a matching icon. Any other value
        // would be left unchanged, but only these three are assigned.
        if (delaySeconds == 0) {
            delaySeconds = 3
            cameradelaytimeButton.setImageResource(R.drawable.timer_3)
        } else if (delaySeconds == 3) {
            delaySeconds = 10
            cameradelaytimeButton.setImageResource(R.drawable.timer_10)
        } else if (delaySeconds == 10) {
            delaySeconds = 0
            cameradelaytimeButton.setImageResource(R.drawable.timer_0)
        }
    }

    /**
     * 切换4:3  1:1
     */
    private fun toggleAspectRatio() {
        // Exact float comparison works because aspectRatio is only ever assigned previewRatio
        // and 1f.
        if (aspectRatio == previewRatio) {
            aspectRatio = 1f
        } else {
            aspectRatio = previewRatio
        }

        updateCaptureLayout()
    }

    /**
     * 更新高度比例
     */
    private fun updateCaptureLayout() {
        val metrics = DimensionUtils.getDisplayMetrics(this)
        val screenWidth = metrics.widthPixels.toFloat()
        // The 3:4 preview height in floats. Example: 1080 wide gives 1440.
        val previewHeight = 4 * screenWidth / 3f

        val tempContainerParams = tempContainer.getLayoutParams() as ConstraintLayout.LayoutParams
        if (aspectRatio != 1f) {
            // 4:3
            cameraPreviewButton.setImageResource(R.drawable.icon_threefour)

            cameraView.setIsSquarePicture(false, 0)
            gridlinesview.setDrawBounds(RectF(0f, 0f, screenWidth, previewHeight))
            tintButtons(Color.WHITE)
        } else {
            // 1:1
            cameraPreviewButton.setImageResource(R.drawable.icon_oneone)

            // The square starts 45dp from the top. At density 3 that is 135 px, so on a 1080 px
            // wide screen the grid spans y 135 to 1215. The buttons turn black in this mode.
            val startY = DimensionUtils.dpToPx(this, 45F)
            cameraView.setIsSquarePicture(true, startY)
            gridlinesview.setDrawBounds(RectF(0f, startY.toFloat(), screenWidth, startY + screenWidth))
            tintButtons(Color.BLACK)
        }

        val set: ConstraintSet

        // The set follows both the new ratio and the panel's current visibility, so toggling the
        // ratio keeps the panel open or closed.
        if (aspectRatio == 1f) {
            // 按底部面板是否显示选择约束
            if (listcontainerview.getVisibility() == View.VISIBLE) {
                set = squareShownSet
            } else {
                set = squareHiddenSet
            }
        } else {
            if (listcontainerview.getVisibility() == View.VISIBLE) {
                set = portraitShownSet
            } else {
                set = portraitHiddenSet
            }
        }

        applyConstraintSet(set)
    }

    /**
     * 设置约束
     * @param set 约束
     */
    private fun applyConstraintSet(set: ConstraintSet) {
        // Starting a delayed transition before applyTo animates the constraint change instead of
        // jumping.
        ConstraintUtils.beginDelayedTransition(constraintLayout)
        set.applyTo(constraintLayout)
    }

    /**
     * 更新滤镜SeekBar
     */
    private fun updateFilterSeekBar() {
        // The null check skips the update when filterConfig has no settings for this type.
        // Otherwise the range is set before the value, so the value is placed within the new
        // range.
        val settings = filterConfig.getFilter(filterType)
        if (settings != null) {
            filterSeekBar.reset()
            filterSeekBar.setRange(settings.minValue, settings.maxValue, settings.defaultValue, settings.stepValue)
            filterSeekBar.setValue(settings.value)
        }
    }

    /**
     * 显示底部视图
     * @param show boolean true 显示 false 隐藏
     */
    private fun animateListPanel(show: Boolean) {
        // Opening the panel applies the shown set and shrinks the capture button from 1 to 0.9
        // over 300ms, and closing reverses it. When the panel is already in the requested state,
        // only the seek bar is dismissed, with the same call onRefresh uses while the
        // seek bar is visible.
        if (show) {
            if (listcontainerview.getVisibility() != View.VISIBLE) {
                applyConstraintSet(if (aspectRatio == 1f) squareShownSet else portraitShownSet)
                val anim = ViewAnimations.animate(capturebutton)
                anim.scale(1f, 0.9f)
                anim.setDuration(300L)
                anim.start()
            } else {
                ViewVisibilityHelper.hide(filterSeekBar)
            }
        } else {
            if (listcontainerview.getVisibility() == View.VISIBLE) {
                applyConstraintSet(if (aspectRatio == 1f) squareHiddenSet else portraitHiddenSet)
                val anim = ViewAnimations.animate(capturebutton)
                anim.scale(0.9f, 1f)
                anim.setDuration(300L)
                anim.start()
            } else {
                ViewVisibilityHelper.hide(filterSeekBar)
            }
        }
    }

    /**
     * 选择滤镜分类，再次点击同一分类时收起列表
     * @param view 分类按钮，null 时收起列表
     */
    private fun selectFilterTab(view: View?) {
        // A null view closes the panel, then falls through so every button is deselected and each
        // branch below hides its list.
        if (view == null) {
            selectedTabView = null
            animateListPanel(false)
        }
        lomomaskbutton2.setSelected(false)
        dustbutton2.setSelected(false)
        filterButton2.setSelected(false)
        leakButton2.setSelected(false)
        threedButton2.setSelected(false)
        gradientButton2.setSelected(false)
        colorButton2.setSelected(false)

        // Each block either toggles its own list (second tap closes it, first tap shows it and
        // opens the panel) or hides it when another tab was chosen. When switching tabs with the
        // panel open, animateListPanel(true) only hides the seek bar.
        if (view == filterButton2) {
            if (selectedTabView == view) {
                selectedTabView = null
                animateListPanel(false)
            } else {
                selectedTabView = view
                filterlistview2.setVisibility(View.VISIBLE)
                animateListPanel(true)
                filterButton2.setSelected(true)
            }
        } else {
            filterlistview2.setVisibility(View.GONE)
        }

        if (view == leakButton2) {
            if (selectedTabView == view) {
                selectedTabView = null
                animateListPanel(false)
            } else {
                selectedTabView = view
                leaklistcontianer.setVisibility(View.VISIBLE)
                animateListPanel(true)
                leakButton2.setSelected(true)
            }
        } else {
            leaklistcontianer.setVisibility(View.GONE)
        }

        if (view == dustbutton2) {
            if (selectedTabView == view) {
                selectedTabView = null
                animateListPanel(false)
            } else {
                selectedTabView = view
                imagedustlistview2.setVisibility(View.VISIBLE)
                animateListPanel(true)
                dustbutton2.setSelected(true)
            }
        } else {
            imagedustlistview2.setVisibility(View.GONE)
        }

        if (view == threedButton2) {
            if (selectedTabView == view) {
                selectedTabView = null
                animateListPanel(false)
            } else {
                selectedTabView = view
                threedlistview2.setVisibility(View.VISIBLE)
                animateListPanel(true)
                threedButton2.setSelected(true)
            }
        } else {
            threedlistview2.setVisibility(View.GONE)
        }

        if (view == gradientButton2) {
            if (selectedTabView == view) {
                selectedTabView = null
                animateListPanel(false)
            } else {
                selectedTabView = view
                imagegradientlistcontainer.setVisibility(View.VISIBLE)
                animateListPanel(true)
                gradientButton2.setSelected(true)
            }
        } else {
            imagegradientlistcontainer.setVisibility(View.GONE)
        }

        if (view == colorButton2) {
            if (selectedTabView == view) {
                selectedTabView = null
                animateListPanel(false)
            } else {
                selectedTabView = view
                colorlistcontainer.setVisibility(View.VISIBLE)
                animateListPanel(true)
                colorButton2.setSelected(true)
            }
        } else {
            colorlistcontainer.setVisibility(View.GONE)
        }

        if (view == lomomaskbutton2) {
            if (selectedTabView == view) {
                selectedTabView = null
                animateListPanel(false)
            } else {
                selectedTabView = view
                lomomaskcontianer.setVisibility(View.VISIBLE)
                animateListPanel(true)
                lomomaskbutton2.setSelected(true)
            }
        } else {
            lomomaskcontianer.setVisibility(View.GONE)
        }
    }

    /**
     * 加载相册按钮图片
     */
    private fun loadGalleryThumbnail() {
        // The button shows a bundled drawable, cropped to a circle with a cross-fade, not an image
        // from the device.
        Glide.with(this)
            .asBitmap()
            .load(R.drawable.bitmap1)
            .apply(RequestOptions.circleCropTransform()).transition(BitmapTransitionOptions.withCrossFade())
            .into(gallerybutton)
    }

    /**
     * 打开相册
     */
    private fun openAlbumPicker() {
        // Light album styling with white bars and the app's gray and accent colors for check
        // marks.
        val mediaStyle = Widget.newLightBuilder(this)
            .title("ALBUM")
            .statusBarColor(Color.WHITE)
            .toolBarColor(Color.WHITE)
            .navigationBarColor(Color.WHITE)
            .mediaItemCheckSelector(
                resources.getColor(R.color.bgcolor_gray_depth),
                resources.getColor(org.wysaid.library.R.color.bgcolor)
            )
            .bucketItemCheckSelector(
                resources.getColor(R.color.bgcolor_gray_depth),
                resources.getColor(org.wysaid.library.R.color.bgcolor)
            )
            .buttonStyle(Widget.ButtonStyle.newLightBuilder(this).setButtonSelector(Color.WHITE, Color.WHITE).build()).build()
        // The picker allows several choices, but only the first file is used. The picker's camera
        // is off, and it shows four columns.
        Album.image(this).multipleChoice()
            .widget(mediaStyle)
            .camera(false)
            .columnCount(4)
            .onResult(object : Action<ArrayList<AlbumFile>> {
                override fun onAction(albumFiles: ArrayList<AlbumFile>) {
                    var filePath: String
                    albumFiles?.let {
                        // An empty result list does nothing.
                        if (it.size > 0) {
                            filePath = it[0].getPath()
                            val imageSize = SettingsStore.getMaxImageSize(
                                this@ImageCameraActivity
                            )
                            // Decoded within a square of getMaxImageSize on each side, the same
                            // size used for camera pictures.
                            val pickedBitmap =
                                BitmapLoader.loadBitmap(filePath, imageSize, imageSize)

                            val configCopy = FilterConfig()
                            configCopy.copyFrom(filterConfig)
                            CropHolder.bitmap = pickedBitmap
                            CropHolder.pendingFilterConfig = configCopy
                            launchIntent(
                                Intent(
                                    this@ImageCameraActivity,
                                    ImageHandleActivity::class.java
                                )
                            )
                        }
                    }
                }
            }).onCancel(EmptyStringCallback).start()
    }

    /**
     * 空回调
     */
    private object EmptyStringCallback : Action<String> {
        /**
         * A cancel from the picker is ignored.
         */
        override fun onAction(result: String) {
        }
    }

    override fun onResume() {
        super.onResume()

        AdAnalytics.logEvent("ImageCameraActivity", "onResume")

        // Resets the capture overlay and counter that a capture left visible before this activity
        // went to the background.
        captureBgContainer.setVisibility(View.GONE)
        delayTimeContainer.visibility = View.GONE
        // A countdown that the pause stopped starts again from its full delay.
        if (countDownTimer != null) {
            countDownTimer = null
            startCountdownCapture()
        }

        // The CAMERA permission is checked on every resume. Picture orientation from settings is
        // applied before cameraView.onResume reopens the preview.
        Dexter.withActivity(this).withPermission(Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    if (cameraView != null) {
                        cameraView.setPictureOriention(
                            SettingsStore.getPictureRotation(this@ImageCameraActivity),
                            SettingsStore.isPictureFollowDevice(this@ImageCameraActivity)
                        )
                        cameraView.onResume()
                    }
                }

                // A denial only shows a toast, and the preview stays closed.
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    Toast.makeText(this@ImageCameraActivity, "Permission denied！", Toast.LENGTH_SHORT).show()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                    // The token is not continued here, so this request ends after the dialog is
                    // shown.
                    Toast.makeText(this@ImageCameraActivity, "Permission denied！", Toast.LENGTH_SHORT).show()
                    permissionDialog = PermissionDialogHelper.showPermissionDeniedDialog(this@ImageCameraActivity)
                }
            }).check()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so the purchase view can finish its flows.
        apppurchaseview.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        // The shared camera and a running countdown are stopped and the view released on every
        // pause. onResume reopens them.
        CameraInstance.getInstance().stopCamera()
        // cancel leaves the field non-null, which is what onResume checks to restart the
        // countdown.
        countDownTimer?.cancel()
        if (cameraView != null) {
            cameraView.release(null)
            cameraView.onPause()
        }
        // Dismissing a showing dialog here keeps it from outliving the paused screen.
        if (permissionDialog != null) {
            if (permissionDialog!!.isShowing()) {
                permissionDialog!!.dismiss()
            }
        }
    }

    override fun onBackPressed() {
        AdAnalytics.logEvent("ImageCameraActivity", "BackPress")

        // The back-press ad runs before super, while the activity is still finishing.
        AdManager.get().onBackPressed()
        super.onBackPressed()
    }

    override fun onDestroy() {
        AdAnalytics.logEvent("ImageCameraActivity", "Destory")
        super.onDestroy()
    }
}
