package com.ixnotra.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.ixnotra.R
import com.ixnotra.ui.home.responseData.AssetComponent
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/* Views */

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

@JvmName("visibleOf")
fun visible(view: View) = view.visible()

@JvmName("goneOf")
fun gone(view: View) = view.gone()

fun View.showSnack(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}

@JvmName("showSnackOf")
fun showSnack(view: View, message: String) = view.showSnack(message)

fun Fragment.showToast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

fun Context.showAlertDialog(message: String) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
        .show()
}

@JvmName("showAlertDialogOf")
fun showAlertDialog(context: Context, message: String) = context.showAlertDialog(message)

/**
 * The app's answer to a failed call: an expired or refused token ends the session and goes back
 * to the launcher (log in again), keeping what logging out keeps; anything else is shown.
 */
fun Context.handleErrorCode(code: Int, message: String, cache: IxnoTraCache) {
    if (code == 401 || message == "Invalid token") {
        val email = cache.getString("userEmail")
        val rememberMe = cache.getBoolean("rememberMe")
        cache.ClearAllPrefences()
        cache.setBoolean("isFirstinstall", true)
        cache.setBoolean("isFirstLaunch", true)
        if (rememberMe) {
            cache.setBoolean("rememberMe", true)
            if (email != null) cache.setString("userEmail", email)
        }
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            it.putExtra(Constants.ARG_TOKEN_EXPIRE, true)
            startActivity(it)
        }
    }
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

@JvmName("handleErrorCodeOf")
fun handleErrorCode(context: Context, code: Int, message: String, cache: IxnoTraCache) =
    context.handleErrorCode(code, message, cache)

/** Adds a "title: value" row to a details section. */
fun ViewGroup.updateViewValues(title: String, value: String?) {
    val row = LinearLayout(context)
    row.orientation = LinearLayout.HORIZONTAL
    val label = TextView(context)
    label.text = title
    label.setTypeface(label.typeface, Typeface.BOLD)
    val text = TextView(context)
    text.text = if (value.isNullOrEmpty()) "-" else value
    text.setPadding(24, 0, 0, 0)
    row.addView(label, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    row.addView(text, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    addView(row)
}

@JvmName("updateViewValuesOf")
fun updateViewValues(layout: ViewGroup, title: String, value: String?) = layout.updateViewValues(title, value)

/** Appends a red star to a required field's label. */
fun TextView.markRequiredInRed() {
    text = redStar(text)
}

fun TextInputLayout.markRequiredInRed() {
    hint = redStar(hint)
}

@JvmName("markRequiredInRedOf")
fun markRequiredInRed(view: TextView) = view.markRequiredInRed()

@JvmName("markRequiredInRedOfField")
fun markRequiredInRed(view: TextInputLayout) = view.markRequiredInRed()

private fun redStar(text: CharSequence?): CharSequence {
    val builder = SpannableStringBuilder(text ?: "").append(" *")
    builder.setSpan(ForegroundColorSpan(Color.RED), builder.length - 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

/** Marks a field as wrong with this message and puts the cursor in it. */
fun View.invalidString(message: String) {
    when (this) {
        is TextInputLayout -> error = message
        is EditText -> error = message
        else -> showSnack(message)
    }
    requestFocus()
}

@JvmName("invalidStringOf")
fun invalidString(view: View, message: String) = view.invalidString(message)

/** Runs [onSafeClick] for a tap, ignoring taps that follow too closely. */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener { onSafeClick(it) })
}

@JvmName("setSafeOnClickListenerOf")
fun setSafeOnClickListener(view: View, onSafeClick: (View) -> Unit) = view.setSafeOnClickListener(onSafeClick)

fun CharSequence.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun hideKeyboard(fragment: Fragment) {
    val view = fragment.view ?: return
    val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun showSoftKeyboard(view: View) {
    if (view.requestFocus()) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

/** True when the visible part of the window is more than a quarter shorter than the screen. */
fun isSystemKeyboardVisible(rootView: View): Boolean {
    val visible = Rect()
    rootView.getWindowVisibleDisplayFrame(visible)
    val screenHeight = rootView.rootView.height
    return screenHeight - visible.bottom > screenHeight * 0.25
}

/**
 * What the view shows. A view not laid out yet (a screen's onViewCreated) gets the window laid out
 * first, as the next frame would, so it has the size the screen gives it.
 */
fun getBitmapFromView(view: View): Bitmap {
    if (view.width == 0 || view.height == 0) {
        val root = view.rootView
        val screen = view.resources.displayMetrics
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width.takeIf { it > 0 } ?: screen.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height.takeIf { it > 0 } ?: screen.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
    }
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    return bitmap
}

/* Pictures */

/** The text as a black-on-white QR code. */
fun String?.getQrBitmap(): Bitmap {
    val size = 512
    if (isNullOrEmpty()) return Bitmap.createBitmap(IntArray(size * size) { Color.WHITE }, size, size, Bitmap.Config.ARGB_8888)
    val matrix = QRCodeWriter().encode(this ?: "", BarcodeFormat.QR_CODE, size, size)
    val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) Color.BLACK else Color.WHITE }
    return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
}

@JvmName("getQrBitmapOf")
fun getQrBitmap(text: String?): Bitmap = text.getQrBitmap()

fun Bitmap.bitmapToBase64(): String {
    val out = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, 80, out)
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
}

@JvmName("bitmapToBase64Of")
fun bitmapToBase64(bitmap: Bitmap): String = bitmap.bitmapToBase64()

fun Bitmap.rotateImage(angle: Int): Bitmap? {
    val matrix = Matrix()
    matrix.postRotate(angle.toFloat())
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

@JvmName("rotateImageOf")
fun rotateImage(bitmap: Bitmap, angle: Int): Bitmap? = bitmap.rotateImage(angle)

/** The rotation a camera photo needs, from its EXIF orientation: 0, 90, 180 or 270. */
fun Context.getCameraPhotoOrientation(imagePath: String): Int {
    return try {
        when (ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: Exception) {
        0
    }
}

@JvmName("getCameraPhotoOrientationOf")
fun getCameraPhotoOrientation(context: Context, imagePath: String): Int = context.getCameraPhotoOrientation(imagePath)

/* Permissions */

val cameraPermission: Array<String>
    get() = getCameraPermission()

@JvmName("cameraPermissions")
fun getCameraPermission(): Array<String> = arrayOf(Manifest.permission.CAMERA)

fun getPermission(): Array<String> = arrayOf(
    Manifest.permission.CAMERA,
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

fun getFilepermission(): Array<String> = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

/** Opens this app's page in the system settings, where a refused permission can be granted. */
fun request(activity: Activity?) {
    activity ?: return
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
    activity.startActivity(intent)
}

/* Fixed lists */

val assetCriticality: ArrayList<AssetComponent>
    get() = getAssetCriticality()

@JvmName("assetCriticalities")
fun getAssetCriticality(): ArrayList<AssetComponent> = arrayListOf(
    AssetComponent(1, "Low"),
    AssetComponent(2, "Medium"),
    AssetComponent(3, "High"),
    AssetComponent(4, "Critical")
)

val improvementGoals: ArrayList<AssetComponent>
    get() = getImprovementGoals()

@JvmName("improvementGoalList")
fun getImprovementGoals(): ArrayList<AssetComponent> = arrayListOf(
    AssetComponent(1, "Reduce downtime"),
    AssetComponent(2, "Extend equipment life"),
    AssetComponent(3, "Reduce maintenance cost"),
    AssetComponent(4, "Improve safety"),
    AssetComponent(0, "Other")
)

/* Numbers */

fun Float.formatValue(): Float = BigDecimal(toString()).setScale(2, RoundingMode.HALF_UP).toFloat()

fun formatValue(value: Float?): Float = (value ?: 0f).formatValue()

fun String.formatValueToFourDecimalFloat(): Float = BigDecimal(this).setScale(4, RoundingMode.HALF_UP).toFloat()

/* Dates */

private fun parseApiDate(date: String?): Date? {
    for (pattern in listOf("yyyy-MM-dd'T'HH:mm:ss", Constants.DATETIME_FORMAT_POST_API, Constants.DATETIME_FORMAT_GRAPH)) {
        try {
            return SimpleDateFormat(pattern, Locale.ENGLISH).parse(date ?: return null)
        } catch (e: ParseException) {
        }
    }
    return null
}

private fun format(date: Date, pattern: String) = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

/** A date picker's choice (month counted from 0) as the app shows dates. */
fun formatDate(year: Int, month: Int, day: Int): String {
    val calendar = Calendar.getInstance()
    calendar.set(year, month, day)
    return format(calendar.time, Constants.DATETIME_FORMAT_MOBILE_DATE)
}

/** A date from the server as the app shows dates, or the text as it came when it isn't one. */
fun String?.getDate(): String = parseApiDate(this)?.let { format(it, Constants.DATETIME_FORMAT_MOBILE_DATE) } ?: (this ?: "")

/** A chart label for a server time: day and month. */
fun getDateFormat(date: String): String = parseApiDate(date)?.let { format(it, "dd MMM") } ?: date

/** A server time as the "last communication" text. */
fun getDateFormatTime(date: String?): String =
    parseApiDate(date)?.let { format(it, Constants.DATETIME_FORMAT_MOBILE_DATE + " HH:mm") } ?: (date ?: "")

fun String.mobileDateTimeFormatTime(): String = getDate()

/** True when this date (yyyy-MM-dd) comes before [toDate]. */
fun String.isTimeValidGraph(toDate: String): Boolean {
    val sdf = SimpleDateFormat(Constants.DATETIME_FORMAT_GRAPH, Locale.ENGLISH)
    return sdf.parse(this)!!.before(sdf.parse(toDate))
}

fun getCurrentDateFormat(): String = format(Date(), Constants.DATETIME_FORMAT_MOBILE_DATE + " HH:mm:ss")

fun getCurrentDateFormat2(): String = format(Date(), Constants.DATETIME_FORMAT_POST_API)

/**
 * The sensor's clock as the app writes it: day, hour, minute, second and hundredths, each a
 * two-digit hex field.
 */
val currentDateCommunication: String
    get() {
        val now = Calendar.getInstance()
        return String.format(
            Locale.ENGLISH, "%02X %02X %02X %02X %02X",
            now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE),
            now.get(Calendar.SECOND), now.get(Calendar.MILLISECOND) / 10
        )
    }

/**
 * The sensor's last communication time from "day hour minute second hundredths": day and hour in
 * decimal, the rest as the sensor's hex fields ("255" marks an unset one). Month and year are the
 * current ones.
 */
fun getLastCommunicationTime(parts: String): String {
    return try {
        val fields = parts.trim().split(" ")
        val field = { i: Int -> if (fields[i] == "255") 0 else fields[i].toInt(16) }
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, fields[0].toInt())
        calendar.set(Calendar.HOUR_OF_DAY, fields[1].toInt())
        calendar.set(Calendar.MINUTE, field(2))
        calendar.set(Calendar.SECOND, field(3))
        format(calendar.time, Constants.DATETIME_FORMAT_MOBILE_DATE + " HH:mm:ss")
    } catch (e: Exception) {
        parts
    }
}

/* Bytes */

fun customPrintln(message: String) {
    Log.d("ixnoTra", message)
}

/** Two upper-case hex digits per byte, no separators. */
fun bytesToHex(bytes: ByteArray): String = bytes.toHexString()

fun ByteArray.toHexString(): String = joinToString("") { String.format("%02X", it) }

fun ByteArray.toHexSeparatorString(): String = joinToString(" ") { String.format("%02X", it) }

/** Each byte as two hex digits and a colon ("D4:36:"); the scan screens drop the last colon. */
fun ByteArray.toHexColonSeparatorString(): String = joinToString("") { String.format("%02X:", it) }

/** Two bytes, most significant first, as a signed 16-bit number. */
fun ByteArray.checksumInt16(): Int = ((this[0].toInt() shl 8) or (this[1].toInt() and 0xFF)).toShort().toInt()

/** The float whose IEEE-754 bits are this hex text (most significant byte first). */
fun hexToStringFloat(hex: String): Float = java.lang.Float.intBitsToFloat(java.lang.Long.parseLong(hex, 16).toInt())

fun byteArrayToBigEndianFloat(bytes: ByteArray): Float = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).float

fun byteArrayTolittleEndianFloat(bytes: ByteArray): Float = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).float
