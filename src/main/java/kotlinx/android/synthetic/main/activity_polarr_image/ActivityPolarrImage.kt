// Views of activity_polarr_image, read by ImageHandleActivity under the names the removed
// kotlin-android-extensions plugin generated.
package kotlinx.android.synthetic.main.activity_polarr_image

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R
import com.pelbezo.kunicam.view.BlendFilterExtraFunctionView
import com.pelbezo.kunicam.view.LooupFilterListViewContainer
import com.pelbezo.kunicam.view.WaterMarkDateContainerView

import galdevio.camera.com.adslib.purchase.AppPurchaseView
import galdevio.camera.com.commonlib.TwoLineSeekBar

import org.wysaid.view.ImageGLSurfaceView

/**
 * As in the camera package, each read runs findViewById afresh, and !! throws if the current
 * layout lacks the id. Read these only after the activity has set this layout.
 */
val Activity.imageFilterGlView: ImageGLSurfaceView get() = findViewById<ImageGLSurfaceView>(R.id.imageFilterGlView)!!
val Activity.originImageView: ImageView get() = findViewById<ImageView>(R.id.originImageView)!!
val Activity.filterlistviewnew: LooupFilterListViewContainer get() = findViewById<LooupFilterListViewContainer>(R.id.filterlistviewnew)!!
/**
 * filterlistview2, adjustlistview2, threedlistview2 and imagedustlistview2 share their names and
 * types with the camera package's getters and resolve the same R.id constants.
 */
val Activity.filterlistview2: RecyclerView get() = findViewById<RecyclerView>(R.id.filterlistview2)!!
val Activity.adjustlistview2: RecyclerView get() = findViewById<RecyclerView>(R.id.adjustlistview2)!!
val Activity.threedlistview2: RecyclerView get() = findViewById<RecyclerView>(R.id.threedlistview2)!!
val Activity.imagegradientlistview: RecyclerView get() = findViewById<RecyclerView>(R.id.imagegradientlistview)!!
val Activity.leaklistview: RecyclerView get() = findViewById<RecyclerView>(R.id.leaklistview)!!
val Activity.imagedustlistview2: RecyclerView get() = findViewById<RecyclerView>(R.id.imagedustlistview2)!!
val Activity.lomomasklistview: RecyclerView get() = findViewById<RecyclerView>(R.id.lomomasklistview)!!
val Activity.colorlistview: RecyclerView get() = findViewById<RecyclerView>(R.id.colorlistview)!!
/**
 * Typed ViewGroup, so children can be added to it without a cast.
 */
val Activity.bannerAdContainer: ViewGroup get() = findViewById<ViewGroup>(R.id.bannerAdContainer)!!
/**
 * The panel needs setDelegate before showName or any touch, or its lateinit delegate throws.
 */
val Activity.blendfilterextrafuncview: BlendFilterExtraFunctionView get() = findViewById<BlendFilterExtraFunctionView>(R.id.blendfilterextrafuncview)!!
val Activity.watermarkcontainerview: WaterMarkDateContainerView get() = findViewById<WaterMarkDateContainerView>(R.id.watermarkcontainerview)!!
/**
 * Same view type and id name as the camera getter; which one a file uses depends on its import.
 */
val Activity.filterSeekBar: TwoLineSeekBar get() = findViewById<TwoLineSeekBar>(R.id.filterSeekBar)!!
val Activity.showProgressTextView: TextView get() = findViewById<TextView>(R.id.showProgressTextView)!!
val Activity.timetextview: TextView get() = findViewById<TextView>(R.id.timetextview)!!
/**
 * apppurchaseview has the same name and type in both packages.
 */
val Activity.apppurchaseview: AppPurchaseView get() = findViewById<AppPurchaseView>(R.id.apppurchaseview)!!
val Activity.savelockview: View get() = findViewById<View>(R.id.savelockview)!!
val Activity.savebutton: View get() = findViewById<View>(R.id.savebutton)!!
val Activity.backcapturebutton2: View get() = findViewById<View>(R.id.backcapturebutton2)!!
val Activity.cropButton2: View get() = findViewById<View>(R.id.cropButton2)!!
val Activity.randombutton: View get() = findViewById<View>(R.id.randombutton)!!
val Activity.dateButton2: View get() = findViewById<View>(R.id.dateButton2)!!
/**
 * These buttons are typed plain View here, so only View methods are available without a cast. The
 * camera package's getters of these names return ImageTextButton.
 */
val Activity.filterButton2: View get() = findViewById<View>(R.id.filterButton2)!!
val Activity.leakButton2: View get() = findViewById<View>(R.id.leakButton2)!!
val Activity.adjustButton2: View get() = findViewById<View>(R.id.adjustButton2)!!
val Activity.dustbutton2: View get() = findViewById<View>(R.id.dustbutton2)!!
val Activity.threedButton2: View get() = findViewById<View>(R.id.threedButton2)!!
val Activity.gradientButton2: View get() = findViewById<View>(R.id.gradientButton2)!!
val Activity.colorButton2: View get() = findViewById<View>(R.id.colorButton2)!!
val Activity.lomomaskbutton2: View get() = findViewById<View>(R.id.lomomaskbutton2)!!
