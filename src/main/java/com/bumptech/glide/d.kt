package com.bumptech.glide

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button

import androidx.appcompat.widget.n2
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.m1

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException

import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater

import kotlin.coroutines.Continuation
import kotlin.reflect.KClass

/**
 * Subclasses supply the abstract callbacks; c and d only schedule work on the main looper and
 * return at once, so they may be called from any thread.
 */
abstract class d {

    /**
     * Posts a font retrieval failure to the main thread.
     */
    open fun c(reason: Int) {
        // A new Handler is made on each call, and the posted object is built from reason, a fixed
        // 0 and this instance; posting means it runs on the main thread after this method has
        // returned.
        Handler(Looper.getMainLooper())
            .post(androidx.core.content.res.n(reason, 0, this))
    }

    /**
     * Posts a retrieved typeface to the main thread.
     */
    open fun d(typeface: Typeface) {
        // Same pattern as c: the typeface and this instance are wrapped with a fixed 1 and run
        // later on the main thread.
        Handler(Looper.getMainLooper())
            .post(androidx.appcompat.app.o0(this, 1, typeface))
    }

    /**
     * e, f and g share one shape: a future, an expected value and a replacement, with a Boolean
     * result; they differ in the type of the value.
     */
    abstract fun e(
        future: androidx.work.impl.utils.futures.h<*>,
        expect: androidx.work.impl.utils.futures.c?,
        update: androidx.work.impl.utils.futures.c?
    ): Boolean

    abstract fun f(future: androidx.work.impl.utils.futures.h<*>, expect: Any?, update: Any?): Boolean

    abstract fun g(
        future: androidx.work.impl.utils.futures.h<*>,
        expect: androidx.work.impl.utils.futures.g?,
        update: androidx.work.impl.utils.futures.g?
    ): Boolean

    abstract fun t(reason: Int)

    abstract fun u(typeface: Typeface)

    abstract fun v(typeface: Typeface, isCachedFont: Boolean)

    /**
     * y and z each take a waiter and return nothing; the next waiter or the thread may be null.
     */
    abstract fun y(waiter: androidx.work.impl.utils.futures.g, next: androidx.work.impl.utils.futures.g?)

    abstract fun z(waiter: androidx.work.impl.utils.futures.g, thread: Thread?)

    companion object {

        /**
         * Reads exactly [length] bytes from the stream.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun A(stream: InputStream, length: Int): ByteArray {
            // A length of 0 returns an empty array without reading, and a negative length fails
            // when the array is allocated.
            val bytes = ByteArray(length)
            var totalBytesRead = 0
            // A single read may return fewer bytes than asked, so each pass asks only for the
            // remainder; with length 8, reads of 5 and then 3 end the loop.
            while (totalBytesRead < length) {
                val bytesRead = stream.read(bytes, totalBytesRead, length - totalBytesRead)
                // A negative count means the stream ended early; the bytes read so far are dropped
                // with the exception.
                if (bytesRead < 0) {
                    throw IllegalStateException("Not enough bytes to read: $length")
                }
                totalBytesRead += bytesRead
            }
            return bytes
        }

        /**
         * Inflates [compressedSize] bytes of the stream into a buffer of [uncompressedSize] bytes.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun B(inputStream: FileInputStream, compressedSize: Int, uncompressedSize: Int): ByteArray {
            // The inflater holds native memory, so the finally block ends it on every path,
            // including the exceptions thrown below.
            val inflater = Inflater()
            val result = ByteArray(uncompressedSize)
            try {
                // Input is fed up to 2048 bytes at a time, and result is filled in place, with
                // totalBytesWritten marking where the next inflate call continues.
                val buffer = ByteArray(2048)
                var totalBytesRead = 0
                var totalBytesWritten = 0
                // The loop stops once the zlib stream is complete, a preset dictionary is needed,
                // or compressedSize bytes have been read.
                while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedSize) {
                    val bytesRead = inputStream.read(buffer)
                    if (bytesRead < 0) {
                        throw IllegalStateException("Invalid zip data. Stream ended after \$totalBytesRead bytes. Expected $compressedSize bytes")
                    }
                    inflater.setInput(buffer, 0, bytesRead)
                    // One inflate call per chunk; its return value advances the write offset, and
                    // the length argument keeps output inside result.
                    totalBytesWritten += try {
                        inflater.inflate(result, totalBytesWritten, uncompressedSize - totalBytesWritten)
                    } catch (e: DataFormatException) {
                        throw IllegalStateException(e.message)
                    }
                    totalBytesRead += bytesRead
                }
                if (totalBytesRead != compressedSize) {
                    throw IllegalStateException("Didn't read enough bytes during decompression. expected=$compressedSize actual=$totalBytesRead")
                }
                // A dictionary request or input that ends before the zlib end marker leaves the
                // inflater unfinished, which this check rejects.
                if (!inflater.finished()) {
                    throw IllegalStateException("Inflater did not finish")
                }
            } finally {
                inflater.end()
            }
            return result
        }

        /**
         * Reads a little-endian unsigned value of [length] bytes.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun C(stream: InputStream, length: Int): Long {
            // Byte i is masked to 0..255 and shifted left by 8*i, so the bytes 0x34, 0x12 give
            // 0x1234, which is 4660; only lengths up to 8 fit in a Long.
            val bytes = A(stream, length)
            var result: Long = 0
            for (i in 0 until length) {
                result += ((bytes[i].toInt() and 0xFF).toLong() shl (i * 8))
            }
            return result
        }

        // On API 30 and later the work is handed to m1.a; older releases edit the decor view's
        // system UI flags directly.
        @JvmStatic
        fun D(window: Window, enabled: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                m1.a(window, enabled)
            else {
                val decorView = window.decorView
                val systemUiVisibility = decorView.systemUiVisibility
                // enabled clears the three layout flags and disabled sets them; every other bit of
                // the mask is kept as it was.
                decorView.systemUiVisibility =
                    if (enabled) {
                        systemUiVisibility and
                                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).inv()
                    } else {
                        systemUiVisibility or
                                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    }
            }
        }

        // E, F and G forward to DrawableCompat to set a tint color, tint list or tint mode; a null
        // list or mode is passed on as is.
        @JvmStatic
        fun E(drawable: Drawable, color: Int) {
            DrawableCompat.setTint(drawable, color)
        }

        @JvmStatic
        fun F(drawable: Drawable, tint: ColorStateList?) {
            DrawableCompat.setTintList(drawable, tint)
        }

        @JvmStatic
        fun G(drawable: Drawable, tintMode: PorterDuff.Mode?) {
            DrawableCompat.setTintMode(drawable, tintMode)
        }

        /**
         * Returns a one-entry map that contains the first entry in `sorted`.
         */
        @JvmStatic
        fun H(sorted: LinkedHashMap<Any, Any>): Map<Any, Any> {
            // iterator().next() throws NoSuchElementException on an empty map; the returned
            // singleton map cannot be modified.
            val firstEntry: Map.Entry<Any, Any> = sorted.entries.iterator().next()
            return Collections.singletonMap(firstEntry.key, firstEntry.value)
        }

        /**
         * Writes the low [length] bytes of [value] in little-endian order.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun I(stream: ByteArrayOutputStream, value: Long, length: Int) {
            val bytes = ByteArray(length)
            for (i in 0 until length) {
                // Shifting right by 8*i and masking keeps byte i, so the value 0x1234 with length
                // 2 writes 0x34 and then 0x12; higher bytes are dropped.
                bytes[i] = ((value shr (8 * i)) and 0xFF).toByte()
            }
            stream.write(bytes)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun J(stream: ByteArrayOutputStream, value: Int) {
            // Writes only the low 16 bits: 70000 is 0x11170, so the bytes written are 0x70 and
            // 0x11.
            I(stream, value.toLong(), 2)
        }

        @JvmStatic
        fun a(rawFloats: JsonArray?): Array<Float?>? {
            if (rawFloats == null) {
                return null
            }
            // Each element goes through asFloat, so if the loop completes, no entry is left null.
            val floats = arrayOfNulls<Float>(rawFloats.size())
            for (i in floats.indices) {
                floats[i] = rawFloats[i].asFloat
            }
            return floats
        }

        @JvmStatic
        fun b(isDaemonPool: Boolean): ExecutorService {
            // isDaemonPool is passed to the thread factory, which decides how the pool's threads
            // are created.
            val threadFactory = androidx.work.b(isDaemonPool)
            // The pool size is availableProcessors minus 1, clamped to 2..4: 1 or 2 cores give 2,
            // 4 cores give 3, and 8 cores give 4.
            val thread = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4))
            return Executors.newFixedThreadPool(
                thread,
                threadFactory
            )
        }

        /**
         * Throws an [IllegalArgumentException] if the given expression is false.
         */
        @JvmStatic
        fun h(errorMessage: String?, expression: Boolean) {
            if (!expression) {
                throw java.lang.IllegalArgumentException(errorMessage)
            }
        }

        @JvmStatic
        fun i(length: Int) {
            // Zero passes; only negative lengths are rejected, with no message.
            if (length < 0) throw IllegalArgumentException()
        }

        /**
         * Throws an [NullPointerException] if the given value is null.
         */
        @JvmStatic
        fun j(value: Any?, errorMessage: String?) {
            if (value == null) {
                throw NullPointerException(errorMessage)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun k(input: ByteArray): ByteArray {
            // BEST_SPEED trades compression ratio for speed; a DeflaterOutputStream does not end a
            // deflater passed in by the caller, so the finally block ends it.
            val deflater = Deflater(Deflater.BEST_SPEED)
            val outputStream = ByteArrayOutputStream()
            try {
                // use closes the stream, which writes the final deflate block into outputStream
                // before toByteArray reads it; the output is zlib-wrapped, the format B's default
                // Inflater expects.
                DeflaterOutputStream(outputStream, deflater).use { deflaterOutputStream -> deflaterOutputStream.write(input) }
            } finally {
                deflater.end()
            }
            return outputStream.toByteArray()
        }

        @JvmStatic
        fun l(instance: Any?, tag: String, message: String) {
            // message is a format string, and instance fills its argument; a tag of X logs under
            // TransportRuntime.X.
            Log.d("TransportRuntime." + tag, String.format(message, instance))
        }

        @JvmStatic
        fun m(workSpec: androidx.work.impl.model.p): androidx.work.impl.model.j {
            return androidx.work.impl.model.j(workSpec.a, workSpec.t)
        }

        @JvmStatic
        fun n(context: Context, resId: Int): Drawable? {
            return n2.c().e(context, resId)
        }

        /**
         * Returns the boxed class for a primitive Java class, otherwise the class itself.
         */
        @JvmStatic
        fun o(kClass: KClass<*>): Class<*> {
            // The cast throws ClassCastException for any KClass that is not a
            // kotlin.jvm.internal.a.
            val jClass: Class<*> = (kClass as kotlin.jvm.internal.a).a()
            if (!jClass.isPrimitive) {
                return jClass
            }
            // Primitive names map to their wrapper classes, so int yields java.lang.Integer, while
            // a non-primitive class such as String was already returned unchanged above.
            return when (jClass.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> jClass
            }
        }

        @JvmStatic
        fun p(
            dateStyle: Int,
            timeStyle: Int
        ): SimpleDateFormat {

            // Styles 0 to 3 run from the longest pattern to the shortest; dateStyle 2 with
            // timeStyle 3 gives "MMM d, yyyy h:mm a".
            val dfs = StringBuilder()
            when (dateStyle) {
                0 -> dfs.append("EEEE, MMMM d, yyyy")
                1 -> dfs.append("MMMM d, yyyy")
                2 -> dfs.append("MMM d, yyyy")
                3 -> dfs.append("M/d/yy")
                else -> throw IllegalArgumentException(
                    "Unknown DateFormat style: $dateStyle"
                )
            }
            dfs.append(" ")
            // Time styles 0 and 1 share one pattern, so both include the time zone.
            if (timeStyle == 0 || timeStyle == 1) {
                dfs.append("h:mm:ss a z")
            } else if (timeStyle == 2) {
                dfs.append("h:mm:ss a")
            } else if (timeStyle == 3) {
                dfs.append("h:mm a")
            } else throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")

            // Locale.US fixes month names and AM/PM text whatever the device locale is.
            return SimpleDateFormat(dfs.toString(), Locale.US)
        }

        /**
         * Whether the view is laid out right-to-left.
         */
        @JvmStatic
        fun q(view: View): Boolean {
            // The direction comes from the resources configuration, so a direction set on the view
            // itself is not consulted.
            return view.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        }

        /**
         * Whether the view is visible; a button also needs non-blank text.
         */
        @JvmStatic
        fun r(view: View): Boolean {
            // A visible button whose text is empty or only whitespace counts as not shown; other
            // views depend only on visibility, so INVISIBLE and GONE both give false.
            return if (view is Button) {
                if (view.visibility != View.VISIBLE) {
                    false
                } else !view.text.trim().isBlank()
            } else view.visibility == View.VISIBLE
        }

        /**
         * Returns a hash map capacity large enough for `required` entries; negative input is returned unchanged.
         */
        @JvmStatic
        fun s(required: Int): Int {
            if (required >= 0) {
                // Below 3, one is added (2 gives 3); below 2^30, the count is divided by 0.75 and
                // one is added, so 12 gives 17; anything larger is capped at Int.MAX_VALUE.
                if (required < 3) {
                    return required + 1
                } else if (required < 1073741824) { // 2^30
                    return (required / 0.75f + 1.0f).toInt()
                } else {
                    return Int.MAX_VALUE
                }
            }
            return required
        }

        /**
         * Reads one JSON element; an empty document yields the JSON null element.
         */
        @JvmStatic
        fun w(reader: com.google.gson.stream.b): JsonElement {
            // isEmpty stays true only until B0 returns: an EOFException from B0 yields the JSON
            // null element, and one thrown later during reading becomes a JsonSyntaxException.
            var isEmpty = true
            try {
                reader.B0()
                isEmpty = false
                return com.google.gson.internal.bind.u.z.read(reader) as JsonElement
            } catch (e: EOFException) {
                if (isEmpty) {
                    return com.google.gson.j.i
                }
                throw JsonSyntaxException(e)
            } catch (e: MalformedJsonException) {
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonIOException(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }

        /**
         * Hook for a suspended coroutine frame; does nothing.
         */
        @JvmStatic
        fun x(frame: Continuation<*>) {
        }
    }
}
