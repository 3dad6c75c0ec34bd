/*
 * Builds human-readable device reports and supplies small helpers for several unrelated callback
 * interfaces. The companion object holds the static parts: yes/no captions, base64, hex and UTF-8
 * decoders that produce ByteString values, a fixed backoff policy, and buildInfoSection, which
 * assembles one styled text section (memory, battery, SIM or device) by chaining label/value lines
 * from system services and Build fields. The instance side implements the interfaces. The
 * constructor's kind is read only by getInstance, where it chooses which JCA factory to call. trim
 * collapses repeated runs of stack frames, and updateMaxElevation syncs a card background with its
 * view's padding flags. The remaining overrides do nothing, return false or throw
 * UnsupportedOperationException, and no other state is shared between members.
 */
package app.deviceinfo

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.nfc.NfcAdapter
import android.os.Build
import android.os.SystemClock
import android.telephony.SubscriptionInfo
import android.telephony.TelephonyManager
import android.text.SpannableStringBuilder
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import android.webkit.WebSettings
import app.util.AppHelpers
import androidx.cardview.widget.CardView
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.caltalia.sdk.CaltaliaPurchaseResult
import com.caltalia.sdk.CaltaliaRuleCallback
import com.caltalia.sdk.internal.domain.model.Rule
import com.belromex.activity.R
import com.belromex.autodafe.AutodafeBridge
import readers.ProcFileReader
import compat.ContextCompat
import ie.Charsets
import androidx.cardview.widget.CardViewDelegate
import md.Bytes
import text.TextUtils2
import text.Strings
import s.CardDrawable
import s.CardMath
import s7.RequestContext
import tf.ByteString
import uf.HexCodec
import q2.ScreenState
import q2.ScrollItem
import q2.ScrollListener
import u6.Hook
import text.TextBuilders
import w0.CryptoProvider
import w8.RuleListener
import x9.BackoffHandler
import x9.BackoffOptions
import x9.BackoffPolicy
import y0.ThrowableWrapper
import y0.ThrowingHandler
import app.memory.MemoryStats
import y9.Clock
import java.io.File
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.text.DateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import org.json.JSONObject

/**
 * The kind value is fixed at construction and is consulted only by getInstance. Every other
 * override behaves the same for any kind.
 */
class DeviceInfoReport(val kind: Int) : StackTraceTrimmer, ScrollListener, CaltaliaRuleCallback,
    PurchasesUpdatedListener, Hook, CryptoProvider, RuleListener, BackoffHandler, Clock, ThrowingHandler {

    companion object {
        /**
         * Both captions come from the AutodafeBridge singleton's resources, so that instance must
         * be available before this is called. The battery, NFC and root lines all use it to render
         * booleans.
         */
        @JvmStatic
        fun yesOrNo(z: Boolean): String {
            return if (z) {
                AutodafeBridge.instance().getString(R.string.app_yes)
            } else {
                AutodafeBridge.instance().getString(R.string.app_no)
            }
        }

        // Returns null when the input holds a character outside the base64 / base64url alphabets
        @JvmStatic
        fun decodeBase64(text: String): ByteString? {
            // Trailing '=' padding and whitespace are dropped from the end before decoding, so
            // they never count as data. For example, "TWE=" gives limit 3.
            var limit = text.length
            while (limit > 0) {
                val charAt = text[limit - 1]
                if (charAt != '=' && charAt != '\n' && charAt != '\r' && charAt != ' ' && charAt != '\t') {
                    break
                }
                limit--
            }
            // The output size assumes six bits per kept character. For limit 3 this is 18/8 = 2
            // bytes. Long arithmetic keeps limit * 6 from overflowing Int on very long inputs.
            // Interior whitespace inflates this estimate, which the final copy corrects.
            val capacity = (limit * 6L / 8L).toInt()
            var out = ByteArray(capacity)
            var index = 0
            var inCount = 0
            var word = 0
            var outCount = 0
            while (index < limit) {
                // These are ASCII ranges: 'A'..'Z' map to 0..25, 'a'..'z' to 26..51 (97 - 71), and
                // '0'..'9' to 52..61 (48 + 4). '+' or '-' map to 62 and '/' or '_' to 63, so
                // standard and URL-safe alphabets are both accepted.
                var bits = text[index].code
                if (65 <= bits && bits < 91) {
                    bits -= 65
                } else if (97 <= bits && bits < 123) {
                    bits -= 71
                } else if (48 <= bits && bits < 58) {
                    bits += 4
                } else if (bits == 43 || bits == 45) {
                    bits = 62
                } else if (bits == 47 || bits == 95) {
                    bits = 63
                } else if (bits == 10 || bits == 13 || bits == 32 || bits == 9) {
                    index++
                    continue
                } else {
                    // Any other character ends decoding with null, including an '=' that is not at
                    // the very end.
                    return null
                }
                // Each character shifts six more bits into word. Bits older than the last 24 stay
                // above them, but toByte keeps only the low eight bits of each shift, so they
                // never reach the output.
                word = (word shl 6) or bits
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount] = (word shr 16).toByte()
                    out[outCount + 1] = (word shr 8).toByte()
                    out[outCount + 2] = word.toByte()
                    outCount += 3
                }
                index++
            }
            // Leftover characters decide the tail. One character (six bits) cannot fill a byte and
            // is rejected. Two characters give one byte and three give two.
            when (inCount % 4) {
                1 -> return null
                2 -> {
                    // The 12 leftover bits are moved up to bits 12..23, then shifted down by 16,
                    // which keeps their top eight bits. The low four bits are discarded as
                    // padding.
                    out[outCount] = ((word shl 12) shr 16).toByte()
                    outCount++
                }
                3 -> {
                    // Shifting by 6 turns the 18 leftover bits into a full 24-bit group. For "TWE"
                    // (19, 22, 4), word is 79236, shifted is 5071104, and the bytes are 77 and 97.
                    val shifted = word shl 6
                    out[outCount] = (shifted shr 16).toByte()
                    out[outCount + 1] = (shifted shr 8).toByte()
                    outCount += 2
                }
            }
            // Trimming is needed whenever whitespace or a partial group made the estimate too
            // large. When the estimate matches, the original array is used as is.
            if (outCount != capacity) {
                out = Arrays.copyOf(out, outCount)
            }
            return ByteString(out)
        }

        /**
         * Each pair of characters becomes one byte, with the first digit as the high nibble. For
         * example, "1f" gives 1 shl 4 plus 15 = 31. Odd lengths are rejected before any digit is
         * read.
         */
        @JvmStatic
        fun decodeHex(text: String): ByteString {
            if (text.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: " + text)
            }
            val byteCount = text.length / 2
            val bytes = ByteArray(byteCount)
            for (i in 0 until byteCount) {
                val offset = i * 2
                val high = HexCodec.decodeHexDigit(text[offset]) shl 4
                bytes[i] = (HexCodec.decodeHexDigit(text[offset + 1]) + high).toByte()
            }
            return ByteString(bytes)
        }

        /**
         * The provider argument is not read. Every call builds a new policy whose expiry is one
         * hour (3600000 ms) after the current wall-clock time, with the same flags and numeric
         * arguments each time.
         */
        @JvmStatic
        fun defaultSettings(provider: RequestContext): BackoffPolicy {
            val sessionData = androidx.work.n_2(8)
            val featureFlags = BackoffOptions(true, false, false)
            val expiresAt = System.currentTimeMillis() + 3600000
            return BackoffPolicy(expiresAt, sessionData, featureFlags, 10.0, 1.2, 60)
        }

        /**
         * The source string is stored in the utf8 field beside its UTF-8 bytes, so the ByteString
         * carries both forms from the start.
         */
        @JvmStatic
        fun encodeUtf8(text: String): ByteString {
            val bytes = text.toByteArray(Charsets.UTF_8)
            val byteString = ByteString(bytes)
            byteString.utf8 = text
            return byteString
        }

        /**
         * Checks that the range 0..size fits the array, then builds the ByteString from what
         * Bytes.copyOfRange returns for that whole range.
         */
        @JvmStatic
        fun toByteString(bytes: ByteArray): ByteString {
            val length = bytes.size
            TextUtils2.checkOffsetAndCount(bytes.size, 0, length)
            return ByteString(Bytes.copyOfRange(0, bytes, length))
        }

        /**
         * type picks the section: 0 memory, 1 battery, 2 SIM, 3 device. Any other value, or type 2
         * without phone-state permission, returns an empty builder. Each section is a bold
         * caption, a newline, then newline-separated label/value lines.
         */
        @JvmStatic
        fun buildInfoSection(activity: Activity, type: Int): SpannableStringBuilder {
            val sb = SpannableStringBuilder()
            when (type) {
                0 -> {
                    val ramBuilder = StringBuilder("").append(activity.getString(R.string.app_total_ram)).append(": ")
                    val memoryInfo = ActivityManager.MemoryInfo()
                    // If the activity service cannot be obtained, total RAM is formatted from 0
                    // bytes rather than skipped.
                    val service = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                    val totalMem: Long
                    if (service != null) {
                        service.getMemoryInfo(memoryInfo)
                        totalMem = memoryInfo.totalMem
                    } else {
                        totalMem = 0L
                    }
                    var str = Strings.concat(
                        TextBuilders.of(Strings.concat(ramBuilder.append(AppHelpers.formatBytes(totalMem)).toString(), "\n"))
                            .append(activity.getString(R.string.app_av_in_mem)).append(": ")
                            .append(AppHelpers.formatBytes(MemoryStats.availableInternal())).toString(), "\n"
                    )
                    // Both statements sit inside the try. If reading external storage throws,
                    // neither the label nor its newline is added, and str keeps its earlier text.
                    try {
                        str = str + activity.getString(R.string.app_av_ex_mem) + ": " + AppHelpers.formatBytes(MemoryStats.availableExternal())
                        str = str + "\n"
                    } catch (unused: Exception) {
                    }
                    // The totals text continues from str, so it holds every memory line built so
                    // far.
                    var totals = Strings.concat(
                        TextBuilders.of(str).append(activity.getString(R.string.app_total_in_mem)).append(": ")
                            .append(AppHelpers.formatBytes(MemoryStats.totalInternal())).toString(), "\n"
                    )
                    // The final memory line gets no trailing newline. If it throws, the section
                    // ends with the newline left by the internal total line.
                    try {
                        totals = totals + activity.getString(R.string.app_total_ex_mem) + ": " + AppHelpers.formatBytes(MemoryStats.totalExternal())
                    } catch (unused: Exception) {
                    }
                    sb.append(AppHelpers.bold(activity.getString(R.string.app_memory)))
                    sb.append("\n")
                    sb.append(totals)
                }
                1 -> {
                    // Every battery line below reads from this single object. Each line sits in
                    // its own try, so one failing value drops only that line.
                    val battery = app.sysinfo.BatteryInfo(activity, false)
                    val percentBuilder = StringBuilder("").append(activity.getString(R.string.app_battery_perc)).append(": ")
                    // The "%%" emits a literal percent sign, so a level of 57 renders as "57%".
                    // This first line is not guarded by a try.
                    var str = Strings.concat(percentBuilder.append(AppHelpers.formatUs("%d%%", battery.level())).toString(), "\n")
                    try {
                        str = str + activity.getString(R.string.app_is_charging) + ": " + yesOrNo(battery.isCharging())
                        str = str + "\n"
                    } catch (unused: Exception) {
                    }
                    try {
                        str = str + activity.getString(R.string.app_battery_tech) + ": " + battery.technology()
                        str = str + "\n"
                    } catch (unused: Exception) {
                    }
                    try {
                        val tempBuilder = StringBuilder().append(str)
                            .append(activity.getString(R.string.app_battery_temp)).append(": ")
                        // The battery broadcast reports temperature in tenths of a degree, so 315
                        // renders as "31.50 °C". A missing broadcast shows 0.00.
                        val intent = battery.lastBroadcast()
                        str = tempBuilder.append(
                            AppHelpers.formatUs(
                                "%.2f \u00b0C",
                                if (intent != null) (intent.getIntExtra("temperature", 0) / 10.0).toFloat() else 0.0f
                            )
                        ).toString()
                        str = str + "\n"
                    } catch (unused: Exception) {
                    }
                    try {
                        val voltageBuilder = StringBuilder().append(str)
                            .append(activity.getString(R.string.app_battery_voltage)).append(": ")
                        val intent = battery.lastBroadcast()
                        // Voltage is printed in millivolts as reported. When no broadcast is
                        // available, the line shows 0 mV.
                        str = voltageBuilder.append(
                            AppHelpers.formatUs("%d mV", if (intent != null) intent.getIntExtra("voltage", 0) else 0)
                        ).toString()
                        str = str + "\n"
                    } catch (unused: Exception) {
                    }
                    // Only codes 0 (issues) and 1 (good) produce a health line. Any other value
                    // adds nothing.
                    try {
                        val health = battery.health()
                        if (health == 0) {
                            str = str + activity.getString(R.string.app_battery_health) + ": " + activity.getString(R.string.app_have_issues)
                            str = str + "\n"
                        } else if (health == 1) {
                            str = str + activity.getString(R.string.app_battery_health) + ": " + activity.getString(R.string.app_good)
                            str = str + "\n"
                        }
                    } catch (unused: Exception) {
                    }
                    // Codes 0 to 3 map to USB, AC, wireless and N/A. Any other code adds no line,
                    // and the charging line has no trailing newline.
                    try {
                        val h = battery.plugSource()
                        if (h == 0) {
                            str = str + activity.getString(R.string.app_charging_via) + ": USB"
                        } else if (h == 1) {
                            str = str + activity.getString(R.string.app_charging_via) + ": " + activity.getString(R.string.app_ac)
                        } else if (h == 2) {
                            str = str + activity.getString(R.string.app_charging_via) + ": " + activity.getString(R.string.app_wireless)
                        } else if (h == 3) {
                            str = str + activity.getString(R.string.app_charging_via) + ": N/A"
                        }
                    } catch (unused: Exception) {
                    }
                    sb.append(AppHelpers.bold(activity.getString(R.string.app_battery)))
                    sb.append("\n")
                    sb.append(str)
                }
                2 -> {
                    // The whole SIM section depends on READ_PHONE_STATE. Without it, nothing is
                    // appended, so the caller receives an empty builder.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                        // context and telephony must both be set before carrierName or
                        // subscriptions are called. context is later cast to Activity, so it must
                        // be one.
                        val telephonyInfo = TelephonyInfo()
                        telephonyInfo.context = activity
                        telephonyInfo.telephony = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                        var ids = ""
                        // IMSI and SIM serial lines are built only below Android 10. From Q
                        // onward, ids stays empty and the text starts at the country line.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            val imsiBuilder = StringBuilder("").append(activity.getString(R.string.app_imsi)).append(": ")
                            val manager = telephonyInfo.telephony as TelephonyManager?
                            val serialBuilder = TextBuilders.of(
                                Strings.concat(
                                    imsiBuilder.append(
                                        TextUtils2.displayValue(
                                            if (manager != null && (telephonyInfo.context as Activity)
                                                    .checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED
                                            ) manager.subscriberId else null
                                        )
                                    ).toString(), "\n"
                                )
                            ).append(activity.getString(R.string.app_sim_serial)).append(": ")
                            val manager2 = telephonyInfo.telephony as TelephonyManager?
                            ids = Strings.concat(
                                serialBuilder.append(
                                    TextUtils2.displayValue(
                                        if (manager2 != null && (telephonyInfo.context as Activity)
                                                .checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED
                                        ) manager2.simSerialNumber else null
                                    )
                                ).toString(), "\n"
                            )
                        }
                        val countryBuilder = TextBuilders.of(ids).append(activity.getString(R.string.app_country)).append(": ")
                        val manager = telephonyInfo.telephony as TelephonyManager?
                        val country: String
                        // Any state other than SIM_STATE_READY falls back to the country of the
                        // default locale.
                        if (manager != null && manager.simState == TelephonyManager.SIM_STATE_READY) {
                            // With a ready SIM, the SIM's ISO country code is shown, lowercased in
                            // the default locale.
                            country = manager.simCountryIso.lowercase(Locale.getDefault())
                        } else {
                            val locale = Locale.getDefault()
                            country = locale.country.lowercase(locale)
                        }
                        val summary = TextBuilders.of(
                            Strings.concat(
                                TextBuilders.of(
                                    Strings.concat(
                                        countryBuilder.append(TextUtils2.displayValue(TextUtils2.formatName(country))).toString(),
                                        "\n"
                                    )
                                ).append(activity.getString(R.string.app_carrier)).append(": ")
                                    .append(telephonyInfo.carrierName()).toString(),
                                "\n"
                            )
                        ).append(activity.getString(R.string.app_sim_count)).append(": ")
                            .append(AppHelpers.formatUs("%d", telephonyInfo.subscriptions().size)).toString()
                        // subscriptions() is called once for the count line and again here, and
                        // each subscription adds its own block.
                        val sb3 = StringBuilder()
                        for (item in telephonyInfo.subscriptions()) {
                            // The 20 slots hold ten label/value pairs. The format's last five
                            // placeholders are %d, so data roaming, MCC, MNC, slot index and
                            // subscription id must be integers.
                            val objArr = arrayOfNulls<Any>(20)
                            val subscriptionInfo = item as SubscriptionInfo
                            // Each block starts with a newline, because the summary line before it
                            // ends without one.
                            sb3.append("\n")
                            objArr[0] = activity.getString(R.string.app_sim_carrier)
                            objArr[1] = subscriptionInfo.carrierName
                            objArr[2] = activity.getString(R.string.app_sim_number)
                            objArr[3] = subscriptionInfo.number
                            objArr[4] = activity.getString(R.string.app_sim_name)
                            objArr[5] = subscriptionInfo.displayName
                            objArr[6] = activity.getString(R.string.app_sim_country)
                            objArr[7] = subscriptionInfo.countryIso
                            objArr[8] = "ICC ID"
                            objArr[9] = subscriptionInfo.iccId
                            objArr[10] = activity.getString(R.string.app_sim_datar)
                            objArr[11] = subscriptionInfo.dataRoaming
                            objArr[12] = "MCC"
                            objArr[13] = subscriptionInfo.mcc
                            objArr[14] = "MNC"
                            objArr[15] = subscriptionInfo.mnc
                            objArr[16] = activity.getString(R.string.app_sim_simslot)
                            objArr[17] = subscriptionInfo.simSlotIndex
                            objArr[18] = activity.getString(R.string.app_sim_subid)
                            objArr[19] = subscriptionInfo.subscriptionId
                            sb3.append(
                                AppHelpers.formatUs(
                                    "%s: %s\n%s: %s\n%s: %s\n%s: %s\n%s: %s\n%s: %d\n%s: %d\n%s: %d\n%s: %d\n%s: %d",
                                    *objArr
                                )
                            )
                        }
                        // The SIM count line comes first, followed directly by the
                        // per-subscription blocks.
                        val str = summary + sb3
                        sb.append(AppHelpers.bold(activity.getString(R.string.app_sim)))
                        sb.append("\n")
                        sb.append(str)
                    }
                }
                3 -> {
                    // sb2 collects every subsection of the device report in order: IDs, NFC,
                    // display, date, CPU and device details. It is appended to sb only at the end.
                    val sb2 = SpannableStringBuilder()
                    val idBuilder = StringBuilder("").append(activity.getString(R.string.app_pseudo_id)).append(": ")
                    // The seed starts with "35", then the last digits of the lengths of BOARD,
                    // BRAND and the first ABI. Then comes the sum of the last length digits of
                    // DEVICE, MANUFACTURER, MODEL and PRODUCT, which can be 0..36 and so take two
                    // digits. For example, 3, 6 and 9 followed by a sum of 22 give "3536922".
                    val seedBuilder = TextBuilders.of(
                        TextBuilders.of("35" + Build.BOARD.length % 10 + Build.BRAND.length % 10)
                            .append(Build.SUPPORTED_ABIS[0].length % 10).toString()
                    )
                    val deviceDigit = Build.DEVICE.length % 10
                    val manufacturerSum = Build.MANUFACTURER.length % 10 + deviceDigit
                    val modelSum = Build.MODEL.length % 10 + manufacturerSum
                    val seed = seedBuilder.append(Build.PRODUCT.length % 10 + modelSum).toString()
                    // The pseudo id pairs the hash of the build digits with the hash of the serial, or a fixed value when the serial can't be read
                    val pseudoId = try {
                        // Both hashes are Int values widened to Long. A negative hash therefore
                        // fills the upper 32 bits of its half of the UUID with ones.
                        val serial = Build::class.java.getField("SERIAL").get(null)!!.toString()
                        UUID(seed.hashCode().toLong(), serial.hashCode().toLong()).toString()
                    } catch (e: Exception) {
                        UUID(seed.hashCode().toLong(), -1038373421L).toString()
                    }
                    val uaBuilder = TextBuilders.of(Strings.concat(idBuilder.append(pseudoId).toString(), "\n"))
                        .append(activity.getString(R.string.app_ua)).append(": ")
                    // The property may be null, in which case Kotlin concatenation writes "null"
                    // after the "__". If WebSettings throws, "N/A" replaces the whole value.
                    val property = System.getProperty("http.agent")
                    val userAgent = try {
                        WebSettings.getDefaultUserAgent(activity) + "__" + property
                    } catch (e: Exception) {
                        "N/A"
                    }
                    val ids = uaBuilder.append(userAgent).toString()
                    sb2.append(AppHelpers.bold(activity.getString(R.string.app_ids)))
                    sb2.append("\n")
                    sb2.append(ids)
                    // The NFC subsection appears only with NFC permission. "Present" means an
                    // adapter exists, and "enabled" additionally requires that adapter to report
                    // enabled.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.NFC") == PackageManager.PERMISSION_GRANTED) {
                        val defaultAdapter = NfcAdapter.getDefaultAdapter(activity)
                        val nfc = TextBuilders.of(
                            Strings.concat(
                                StringBuilder("").append(activity.getString(R.string.app_nfc_p)).append(": ")
                                    .append(yesOrNo(defaultAdapter != null)).toString(), "\n"
                            )
                        ).append(activity.getString(R.string.app_nfc_e)).append(": ")
                            .append(yesOrNo(defaultAdapter != null && defaultAdapter.isEnabled)).toString()
                        sb2.append("\n\n")
                        sb2.append(AppHelpers.bold("NFC"))
                        sb2.append("\n")
                        sb2.append(nfc)
                    }
                    // A missing window service leaves defaultDisplay null. Resolution and screen
                    // size then fall back to an empty value and 0.
                    val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                    val defaultDisplay: Display?
                    if (windowManager != null) {
                        defaultDisplay = windowManager.defaultDisplay
                    } else {
                        defaultDisplay = null
                    }
                    val resolutionBuilder = StringBuilder("").append(activity.getString(R.string.app_disp_resolution)).append(": ")
                    val displayMetrics = DisplayMetrics()
                    val resolution: String
                    if (defaultDisplay != null) {
                        defaultDisplay.getMetrics(displayMetrics)
                        // Height comes first, so a portrait 1080-wide, 2400-tall screen shows
                        // "2400x1080".
                        resolution = TextUtils2.displayValue("${displayMetrics.heightPixels}x${displayMetrics.widthPixels}")
                    } else {
                        resolution = TextUtils2.displayValue("")
                    }
                    val densityBuilder = TextBuilders.of(Strings.concat(resolutionBuilder.append(resolution).toString(), "\n"))
                        .append(activity.getString(R.string.app_disp_density)).append(": ")
                    // Only the listed density buckets get names. A density between them, such as
                    // 420 or 560 dpi, yields null, which is passed to displayValue.
                    val density = when (activity.resources.displayMetrics.densityDpi) {
                        DisplayMetrics.DENSITY_LOW -> "LDPI"
                        DisplayMetrics.DENSITY_MEDIUM -> "MDPI"
                        DisplayMetrics.DENSITY_TV -> "TVDPI"
                        DisplayMetrics.DENSITY_HIGH -> "HDPI"
                        DisplayMetrics.DENSITY_XHIGH -> "XHDPI"
                        DisplayMetrics.DENSITY_400 -> "XMHDPI"
                        DisplayMetrics.DENSITY_XXHIGH -> "XXHDPI"
                        DisplayMetrics.DENSITY_XXXHIGH -> "XXXHDPI"
                        else -> null
                    }
                    val sizeBuilder = TextBuilders.of(
                        Strings.concat(densityBuilder.append(TextUtils2.displayValue(density)).toString(), "\n")
                    ).append(activity.getString(R.string.app_scr_size)).append(": ")
                    val displayMetrics2 = DisplayMetrics()
                    val f: Float
                    if (defaultDisplay != null) {
                        defaultDisplay.getMetrics(displayMetrics2)
                        // The diagonal is in inches, built from each side's pixels divided by its
                        // dpi. For example, 1080/400 = 2.7 and 2400/400 = 6 give sqrt(7.29 + 36),
                        // which is about 6.58.
                        f = Math.sqrt(
                            (Math.pow((displayMetrics2.widthPixels / displayMetrics2.xdpi).toDouble(), 2.0).toFloat()
                                    + Math.pow((displayMetrics2.heightPixels / displayMetrics2.ydpi).toDouble(), 2.0).toFloat()).toDouble()
                        ).toFloat()
                    } else {
                        f = 0.0f
                    }
                    // Locale.US fixes a period as the decimal mark in the size and refresh-rate
                    // values.
                    val locale = Locale.US
                    val dispRes = TextBuilders.of(
                        Strings.concat(sizeBuilder.append(String.format(locale, "%.2f", f)).toString(), "\n")
                    ).append(activity.getString(R.string.app_scr_refresh)).append(": ")
                        .append(String.format(locale, "%.2f Hz", defaultDisplay!!.refreshRate)).toString()
                    sb2.append("\n\n")
                    sb2.append(AppHelpers.bold(activity.getString(R.string.app_display)))
                    sb2.append("\n")
                    sb2.append(dispRes)
                    // The date uses the default locale's date format. Uptime counts seconds since
                    // boot without deep sleep, so 3725 seconds renders as "1:02:05".
                    val dispDate = TextBuilders.of(
                        Strings.concat(
                            TextBuilders.of(
                                Strings.concat(
                                    activity.getString(R.string.app_date) + ": "
                                            + DateFormat.getDateInstance().format(Calendar.getInstance().time), "\n"
                                )
                            ).append(activity.getString(R.string.app_time)).append(": ")
                                .append(AppHelpers.formatTime(System.currentTimeMillis())).toString(), "\n"
                        )
                    ).append(activity.getString(R.string.app_uptime)).append(": ")
                        .append(android.text.format.DateUtils.formatElapsedTime(SystemClock.uptimeMillis() / 1000)).toString()
                    sb2.append("\n\n")
                    sb2.append(AppHelpers.bold(activity.getString(R.string.app_date)))
                    sb2.append("\n")
                    sb2.append(dispDate)
                    // ABIs are joined with "_" and the last underscore is removed. For example,
                    // armeabi-v7a and armeabi give "armeabi-v7a_armeabi", and an empty array gives
                    // an empty string. The 64-bit list and the full list below use the same
                    // pattern.
                    val abis = Build.SUPPORTED_32_BIT_ABIS
                    val sb4 = StringBuilder()
                    if (abis.size > 0) {
                        for (abi in abis) {
                            sb4.append(abi)
                            sb4.append("_")
                        }
                        sb4.deleteCharAt(sb4.lastIndexOf("_"))
                    } else {
                        sb4.append("")
                    }
                    val cpu32 = TextBuilders.join(
                        Strings.concat("ABIS x32: " + TextUtils2.displayValue(TextUtils2.formatName(sb4.toString())), "\n"),
                        "ABIS x64: "
                    )
                    val abis2 = Build.SUPPORTED_64_BIT_ABIS
                    val sb5 = StringBuilder()
                    if (abis2.size > 0) {
                        for (abi in abis2) {
                            sb5.append(abi)
                            sb5.append("_")
                        }
                        sb5.deleteCharAt(sb5.lastIndexOf("_"))
                    } else {
                        sb5.append("")
                    }
                    val cpu64 = TextBuilders.join(
                        Strings.concat(
                            cpu32.append(TextUtils2.displayValue(TextUtils2.formatName(sb5.toString()))).toString(), "\n"
                        ),
                        "ABIS: "
                    )
                    val abis3 = Build.SUPPORTED_ABIS
                    val sb6 = StringBuilder()
                    if (abis3.size > 0) {
                        for (abi in abis3) {
                            sb6.append(abi)
                            sb6.append("_")
                        }
                        sb6.deleteCharAt(sb6.lastIndexOf("_"))
                    } else {
                        sb6.append("")
                    }
                    val cpuFull = cpu64.append(TextUtils2.displayValue(TextUtils2.formatName(sb6.toString()))).toString()
                    sb2.append("\n\n")
                    sb2.append(AppHelpers.bold("CPU"))
                    sb2.append("\n")
                    sb2.append(cpuFull)
                    // This manager is fetched here but first used for the phone-type line further
                    // down.
                    val telephonyManager = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                    val codenameBuilder = TextBuilders.of(
                        Strings.concat(
                            TextBuilders.of(
                                Strings.concat(
                                    "\n" + activity.getString(R.string.app_manufacturer) + ": "
                                            + TextUtils2.displayValue(TextUtils2.formatName(Build.MANUFACTURER)), "\n"
                                )
                            ).append(activity.getString(R.string.app_model)).append(": ")
                                .append(TextUtils2.displayValue(TextUtils2.formatName(Build.MODEL))).toString(), "\n"
                        )
                    ).append(activity.getString(R.string.app_os_codename)).append(": ")
                    val sdkInt = Build.VERSION.SDK_INT
                    // The codename shows "O" only when SDK_INT equals 26. Every other level shows
                    // "unknown".
                    val osInfo = Strings.concat(
                        TextBuilders.of(
                            Strings.concat(
                                TextBuilders.of(
                                    Strings.concat(codenameBuilder.append(if (sdkInt != Build.VERSION_CODES.O) "unknown" else "O").toString(), "\n")
                                ).append(activity.getString(R.string.app_os_version)).append(": ")
                                    .append(TextUtils2.displayValue(Build.VERSION.RELEASE)).toString(), "\n"
                            )
                        ).append(activity.getString(R.string.app_lang)).append(": ")
                            .append(TextUtils2.displayValue(Locale.getDefault().language)).toString(), "\n"
                    )
                    // The serial line is added only below API 29, and Build.getSerial is called
                    // only when READ_PHONE_STATE is granted. Otherwise null is passed to
                    // displayValue.
                    val withSerial = if (sdkInt < 29) {
                        Strings.concat(
                            TextBuilders.of(osInfo).append(activity.getString(R.string.app_device_serial)).append(": ")
                                .append(
                                    TextUtils2.displayValue(
                                        if (activity.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED)
                                            Build.getSerial() else null
                                    )
                                ).toString(), "\n"
                        )
                    } else {
                        osInfo
                    }
                    val displayVersion = Strings.concat(
                        TextBuilders.of(withSerial).append(activity.getString(R.string.app_display_version)).append(": ")
                            .append(TextUtils2.displayValue(Build.DISPLAY)).toString(), "\n"
                    )
                    val radioVersion = Strings.concat(
                        TextBuilders.of(displayVersion).append(activity.getString(R.string.app_radio_version)).append(": ")
                            .append(TextUtils2.displayValue(Build.getRadioVersion())).toString(), "\n"
                    )
                    val product = Strings.concat(
                        TextBuilders.of(radioVersion).append(activity.getString(R.string.app_product)).append(": ")
                            .append(TextUtils2.displayValue(Build.PRODUCT)).toString(), "\n"
                    )
                    val board = Strings.concat(
                        TextBuilders.of(product).append(activity.getString(R.string.app_board)).append(": ")
                            .append(TextUtils2.displayValue(Build.BOARD)).toString(), "\n"
                    )
                    val hardware = Strings.concat(
                        TextBuilders.of(board).append(activity.getString(R.string.app_hardware)).append(": ")
                            .append(TextUtils2.displayValue(Build.HARDWARE)).toString(), "\n"
                    )
                    val rootBuilder = TextBuilders.of(hardware).append(activity.getString(R.string.app_root)).append(": ")
                    // Root is reported as "yes" as soon as a file named "su" exists in any one of
                    // these eight directories. The loop stops at the first hit.
                    val arr = arrayOf(
                        "/sbin/", "/system/bin/", "/system/xbin/", "/system/sd/xbin/",
                        "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/"
                    )
                    var z = false
                    var i = 0
                    while (i < 8) {
                        if (File(Strings.concat(arr[i], "su")).exists()) {
                            z = true
                            break
                        }
                        i++
                    }
                    val root = Strings.concat(rootBuilder.append(yesOrNo(z)).toString(), "\n")
                    val loader = Strings.concat(
                        TextBuilders.of(root).append(activity.getString(R.string.app_loader)).append(": ")
                            .append(TextUtils2.displayValue(Build.BOOTLOADER)).toString(), "\n"
                    )
                    val brand = Strings.concat(
                        TextBuilders.of(loader).append(activity.getString(R.string.app_brand)).append(": ")
                            .append(TextUtils2.displayValue(TextUtils2.formatName(Build.BRAND))).toString(), "\n"
                    )
                    val host = Strings.concat(
                        TextBuilders.of(brand).append(activity.getString(R.string.app_host)).append(": ")
                            .append(TextUtils2.displayValue(Build.HOST)).toString(), "\n"
                    )
                    val release = Strings.concat(
                        TextBuilders.of(host).append(activity.getString(R.string.app_release)).append(": ")
                            .append(TextUtils2.displayValue(Build.VERSION.RELEASE)).toString(), "\n"
                    )
                    val codename = Strings.concat(
                        TextBuilders.of(release).append(activity.getString(R.string.app_codename)).append(": ")
                            .append(TextUtils2.displayValue(Build.VERSION.CODENAME)).toString(), "\n"
                    )
                    val sdk = Strings.concat(
                        TextBuilders.of(codename).append(activity.getString(R.string.app_sdk)).append(": ")
                            .append(AppHelpers.formatUs("%d", Build.VERSION.SDK_INT)).toString(), "\n"
                    )
                    val buildId = Strings.concat(
                        TextBuilders.of(sdk).append(activity.getString(R.string.app_buildid)).append(": ")
                            .append(TextUtils2.displayValue(Build.ID)).toString(), "\n"
                    )
                    // The kernel version line is whatever ProcFileReader returns for
                    // /proc/version, followed by a newline.
                    val linuxVersion = ProcFileReader("/proc/version").read().toString()
                    var str = TextBuilders.of(buildId).append(activity.getString(R.string.app_linuxv)).append(": ")
                        .append(linuxVersion).append("\n").toString()
                    // The diagonal is computed again here from the activity's own window manager,
                    // and it decides the device class.
                    val displayMetrics3 = DisplayMetrics()
                    activity.windowManager.defaultDisplay.getMetrics(displayMetrics3)
                    val heightInches = displayMetrics3.heightPixels / displayMetrics3.ydpi
                    val widthInches = displayMetrics3.widthPixels / displayMetrics3.xdpi
                    val sqrt = Math.sqrt((heightInches * heightInches + widthInches * widthInches).toDouble())
                    // Device class by diagonal size in inches: 0 watch, 1 phone, 2 phablet, 3 tablet, 4 tv
                    val deviceType = if (sqrt > 10.1) {
                        4
                    } else if (sqrt <= 10.1 && sqrt > 7.0) {
                        3
                    } else if (sqrt <= 7.0 && sqrt > 6.5) {
                        2
                    } else if (sqrt <= 6.5 && sqrt >= 2.0) {
                        1
                    } else {
                        0
                    }
                    val typeCaption = when (deviceType) {
                        0 -> R.string.app_watch
                        1 -> R.string.app_phone
                        2 -> R.string.app_phablet
                        3 -> R.string.app_tablet
                        4 -> R.string.app_tv
                        else -> null
                    }
                    if (typeCaption != null) {
                        str = Strings.concat(
                            TextBuilders.of(str).append(activity.getString(R.string.app_device_type)).append(": ")
                                .append(activity.getString(typeCaption)).toString(), "\n"
                        )
                    }
                    val phoneType = telephonyManager!!.phoneType
                    // Every phone type other than GSM and CDMA, NONE and SIP included, is shown as
                    // "None".
                    val phoneKind = if (phoneType != TelephonyManager.PHONE_TYPE_GSM) {
                        if (phoneType != TelephonyManager.PHONE_TYPE_CDMA) 2 else 1
                    } else {
                        0
                    }
                    val phoneCaption = activity.getString(R.string.app_phone_type)
                    // The GSM, CDMA and None lines each end with a newline, so the orientation
                    // line starts on its own line.
                    val withPhone = when (phoneKind) {
                        0 -> Strings.concat(Strings.concat3(str, phoneCaption, ": GSM"), "\n")
                        1 -> Strings.concat(Strings.concat3(str, phoneCaption, ": CDMA"), "\n")
                        2 -> Strings.concat(Strings.concat3(str, phoneCaption, ": None"), "\n")
                        else -> Strings.concat3(str, phoneCaption, ": N/A")
                    }
                    val orientation = activity.resources.configuration.orientation
                    // Any orientation other than portrait and landscape shows N/A.
                    val orientationKind = if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                        if (orientation != Configuration.ORIENTATION_LANDSCAPE) 2 else 1
                    } else {
                        0
                    }
                    val orientationCaption = activity.getString(R.string.app_orientation)
                    // The orientation line is the last one and has no trailing newline.
                    val device = when (orientationKind) {
                        0 -> withPhone + orientationCaption + ": " + activity.getString(R.string.app_portrait)
                        1 -> withPhone + orientationCaption + ": " + activity.getString(R.string.app_landscape)
                        else -> Strings.concat3(withPhone, orientationCaption, ": N/A")
                    }
                    // The Device caption goes into sb first, and only then is sb2 appended after
                    // it. The full sb2, including the IDs, NFC, display, date and CPU subsections,
                    // therefore appears under that caption.
                    sb.append(AppHelpers.bold(activity.getString(R.string.app_device)))
                    sb.append("\n")
                    sb2.append(device)
                    sb.append(sb2)
                }
            }
            return sb
        }
    }

    /**
     * kind 10 gives a Cipher, 11 a KeyFactory, 12 a Mac, and any other value a Signature. With a
     * null provider, the JCA picks the first installed provider that supports the algorithm.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        return when (kind) {
            10 -> if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
            11 -> if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
            12 -> if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
            else -> if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
        }
    }

    /**
     * The wrapper is rethrown as is, so this method never returns a value.
     */
    override fun handle(error: ThrowableWrapper): Any {
        throw error
    }

    /**
     * Returns wall-clock milliseconds, which can jump if the system clock is changed.
     */
    override fun now(): Long {
        return System.currentTimeMillis()
    }

    /**
     * The JSON content is not read. Each call returns the same fixed policy, with expiry one hour
     * from the call.
     */
    override fun fromJson(provider: RequestContext, json: JSONObject): BackoffPolicy {
        return defaultSettings(provider)
    }

    /**
     * Calling this always throws UnsupportedOperationException.
     */
    override fun setState(state: ScreenState) {
        throw UnsupportedOperationException()
    }

    // Collapses repeated runs of frames, keeping at most ten copies of each repeated block
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // map records where each frame was last seen as the start of a step. buffer collects the
        // kept frames, and repetitions counts consecutive copies of the current repeated block.
        val map = HashMap<StackTraceElement, Int>()
        val buffer = arrayOfNulls<StackTraceElement>(elements.size)
        var count = 0
        var repetitions = 1
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previous = map[element]
            var repeated = false
            var span = 0
            if (previous != null) {
                // span is the distance back to the earlier occurrence. The block is a repeat only
                // if the span frames from that point match the next span frames, and there must be
                // enough frames left to compare.
                span = index - previous
                if (index + span <= elements.size) {
                    repeated = true
                    for (k in 0 until span) {
                        if (elements[previous + k] != elements[index + k]) {
                            repeated = false
                            break
                        }
                    }
                }
            }
            val last: Int
            if (repeated) {
                // Only nine repeats are copied after the original, so at most ten copies of a
                // block survive. For example, fifteen identical frames shrink to ten.
                if (repetitions < 10) {
                    System.arraycopy(elements, index, buffer, count, span)
                    count += span
                    repetitions++
                }
                // Whether copied or skipped, the whole repeated block is consumed at once. index
                // then jumps past it.
                last = span - 1 + index
            } else {
                buffer[count] = elements[index]
                count++
                repetitions = 1
                last = index
            }
            map[element] = index
            index = last + 1
        }
        val result = arrayOfNulls<StackTraceElement>(count)
        System.arraycopy(buffer, 0, result, 0, count)
        // A new array is returned only when frames were dropped. Otherwise the caller gets back
        // the very array it passed in.
        if (count < elements.size) {
            @Suppress("UNCHECKED_CAST")
            return result as Array<StackTraceElement>
        }
        return elements
    }

    /**
     * The elevation value is stored in the background's padding. Bounds are recomputed and a
     * redraw is requested only when the elevation or either padding flag actually changed.
     */
    fun updateMaxElevation(holder: CardViewDelegate, maxElevation: Float) {
        val background = holder.cardBackground as CardDrawable
        val cardView = holder.cardView as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        if (maxElevation != background.padding || background.insetForPadding != useCompatPadding
            || background.insetForRadius != preventCornerOverlap
        ) {
            background.padding = maxElevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Without compat padding, the shadow padding is zero on all sides and no size calculation
        // is done.
        if (!cardView.useCompatPadding) {
            holder.setShadowPadding(0, 0, 0, 0)
            return
        }
        val drawable = holder.cardBackground as CardDrawable
        val elevation = drawable.padding
        val radius = drawable.radius
        // Both paddings are rounded up to whole pixels. For example, 3.2 becomes 4. The horizontal
        // value is applied to left and right, and the vertical value to top and bottom.
        val horizontal = Math.ceil(
            CardMath.horizontalPadding(elevation, radius, cardView.preventCornerOverlap).toDouble()
        ).toInt()
        val vertical = Math.ceil(
            CardMath.verticalPadding(elevation, radius, cardView.preventCornerOverlap).toDouble()
        ).toInt()
        holder.setShadowPadding(horizontal, vertical, horizontal, vertical)
    }

    /**
     * Purchase results are ignored.
     */
    override fun onPurchaseCompleted(rule: Rule, result: CaltaliaPurchaseResult) {
    }

    /**
     * Billing updates are ignored, including a null purchase list.
     */
    override fun onPurchasesUpdated(result: BillingResult, list: List<Purchase>?) {
    }

    /**
     * Scroll-limit events are ignored.
     */
    override fun onScrollLimit(i1: Int, i2: Int, i3: Int, z: Boolean) {
    }

    /**
     * Scroll-progress events are ignored.
     */
    override fun onScrollProgress(i1: Int, i2: Int, i3: Int, i4: Int) {
    }

    /**
     * Calling finish always throws UnsupportedOperationException.
     */
    override fun finish() {
        throw UnsupportedOperationException()
    }

    /**
     * Item lookup is not supported, so every call throws.
     */
    override fun item(id: Int, type: Int): ScrollItem {
        throw UnsupportedOperationException()
    }

    /**
     * Returns false for every rule it is given.
     */
    override fun shouldPerformRule(rule: Rule): Boolean {
        return false
    }

    /**
     * Returns false for every rule, so it never approves showing a screen.
     */
    override fun shouldShowScreen(rule: Rule): Boolean {
        return false
    }
}
