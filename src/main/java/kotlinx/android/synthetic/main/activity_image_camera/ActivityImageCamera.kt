// The views of layout activity_image_camera, as the kotlin-android-extensions plugin (gone from
// Kotlin 1.8) gave them to ImageCameraActivity, looked up by id.
package kotlinx.android.synthetic.main.activity_image_camera

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R

import galdevio.camera.com.adslib.purchase.AppPurchaseView
import galdevio.camera.com.commonlib.TwoLineSeekBar
import galdevio.camera.com.commonlib.gridview.GridLines
import galdevio.camera.com.commonlib.view.AnimationImageView
import galdevio.camera.com.commonlib.view.ImageTextButton
import galdevio.camera.com.commonlib.view.TypeBtnRecylerView

import org.wysaid.view.CameraGLSurfaceView

/**
 * Each getter calls findViewById on every read and keeps nothing, so every read walks the current
 * view hierarchy. The !! turns a missing id into a NullPointerException, so these getters work
 * only after the activity has set a layout holding these views. The generic type is a cast that
 * throws ClassCastException if the view is of another class.
 */
val Activity.constraintLayout: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.constraintLayout)!!
val Activity.cameraPreviewContainer: FrameLayout get() = findViewById<FrameLayout>(R.id.cameraPreviewContainer)!!
/**
 * Typed as CameraGLSurfaceView, so its own methods can be called at the use site without a cast.
 */
val Activity.cameraView: CameraGLSurfaceView get() = findViewById<CameraGLSurfaceView>(R.id.cameraView)!!
val Activity.gridlinesview: GridLines get() = findViewById<GridLines>(R.id.gridlinesview)!!
val Activity.mFocusImage: AnimationImageView get() = findViewById<AnimationImageView>(R.id.mFocusImage)!!
val Activity.tempContainer: View get() = findViewById<View>(R.id.tempContainer)!!
val Activity.captureBgContainer: View get() = findViewById<View>(R.id.captureBgContainer)!!
/**
 * Typed TextView, so callers can set its text directly.
 */
val Activity.delayTimeContainer: TextView get() = findViewById<TextView>(R.id.delayTimeContainer)!!
val Activity.lockView: View get() = findViewById<View>(R.id.lockView)!!

/**
 * These buttons are typed ImageView, so callers can use ImageView methods such as setImageResource
 * without a cast.
 */
val Activity.camerasettingButton: ImageView get() = findViewById<ImageView>(R.id.camerasettingButton)!!
val Activity.cameraWanggeButton: ImageView get() = findViewById<ImageView>(R.id.cameraWanggeButton)!!
val Activity.cameraPreviewButton: ImageView get() = findViewById<ImageView>(R.id.cameraPreviewButton)!!
val Activity.cameraflashButton: ImageView get() = findViewById<ImageView>(R.id.cameraflashButton)!!
val Activity.cameraswitchButton: ImageView get() = findViewById<ImageView>(R.id.cameraswitchButton)!!
val Activity.cameradelaytimeButton: ImageView get() = findViewById<ImageView>(R.id.cameradelaytimeButton)!!
val Activity.gallerybutton: ImageView get() = findViewById<ImageView>(R.id.gallerybutton)!!
/**
 * Typed plain View, so only View methods such as click listeners and visibility are available
 * without a cast.
 */
val Activity.capturebutton: View get() = findViewById<View>(R.id.capturebutton)!!
val Activity.cameralibbutton: View get() = findViewById<View>(R.id.cameralibbutton)!!

val Activity.listcontainerview: View get() = findViewById<View>(R.id.listcontainerview)!!
/**
 * R.id constants are shared across the whole app, so this id names the same view as the same-named
 * getter in the activity_polarr_image package. Which getter applies depends on which package the
 * caller imports.
 */
val Activity.filterlistview2: RecyclerView get() = findViewById<RecyclerView>(R.id.filterlistview2)!!
val Activity.threedlistview2: RecyclerView get() = findViewById<RecyclerView>(R.id.threedlistview2)!!
val Activity.imagedustlistview2: RecyclerView get() = findViewById<RecyclerView>(R.id.imagedustlistview2)!!
val Activity.adjustlistview2: RecyclerView get() = findViewById<RecyclerView>(R.id.adjustlistview2)!!
/**
 * Typed TypeBtnRecylerView here, whereas the other package's getters for its lists use
 * RecyclerView.
 */
val Activity.leaklistcontianer: TypeBtnRecylerView get() = findViewById<TypeBtnRecylerView>(R.id.leaklistcontianer)!!
val Activity.lomomaskcontianer: TypeBtnRecylerView get() = findViewById<TypeBtnRecylerView>(R.id.lomomaskcontianer)!!
val Activity.imagegradientlistcontainer: TypeBtnRecylerView get() = findViewById<TypeBtnRecylerView>(R.id.imagegradientlistcontainer)!!
val Activity.colorlistcontainer: TypeBtnRecylerView get() = findViewById<TypeBtnRecylerView>(R.id.colorlistcontainer)!!
/**
 * The same TwoLineSeekBar class, whose listener must be set before the user touches it.
 */
val Activity.filterSeekBar: TwoLineSeekBar get() = findViewById<TwoLineSeekBar>(R.id.filterSeekBar)!!
val Activity.apppurchaseview: AppPurchaseView get() = findViewById<AppPurchaseView>(R.id.apppurchaseview)!!

/**
 * Typed ImageTextButton here, while the activity_polarr_image package types filterButton2 and its
 * neighbours as plain View. Importing both packages' getters of one name into the same file makes
 * the name ambiguous.
 */
val Activity.filterButton2: ImageTextButton get() = findViewById<ImageTextButton>(R.id.filterButton2)!!
val Activity.leakButton2: ImageTextButton get() = findViewById<ImageTextButton>(R.id.leakButton2)!!
val Activity.dustbutton2: ImageTextButton get() = findViewById<ImageTextButton>(R.id.dustbutton2)!!
val Activity.threedButton2: ImageTextButton get() = findViewById<ImageTextButton>(R.id.threedButton2)!!
val Activity.gradientButton2: ImageTextButton get() = findViewById<ImageTextButton>(R.id.gradientButton2)!!
val Activity.colorButton2: ImageTextButton get() = findViewById<ImageTextButton>(R.id.colorButton2)!!
val Activity.lomomaskbutton2: ImageTextButton get() = findViewById<ImageTextButton>(R.id.lomomaskbutton2)!!
val Activity.noneButton2: ImageTextButton get() = findViewById<ImageTextButton>(R.id.noneButton2)!!
