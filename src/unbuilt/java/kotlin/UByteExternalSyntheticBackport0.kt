/*
 * Forwards single calls to Android and Java platform APIs from one stateless object: color space
 * transfer functions, the network time clock, accessibility content-change intervals,
 * current-location requests, completion handlers and character streams. Except for packRgbArgs and
 * getNetworkTimeClock, each method takes the object it calls as its first parameter and returns
 * what that call returns. Parameters declared nullable but passed with !! throw
 * NullPointerException on null before the platform call runs.
 */
package kotlin

import android.graphics.ColorSpace
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import android.os.SystemClock
import android.view.accessibility.AccessibilityNodeInfo
import java.time.Clock
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionStage
import java.util.concurrent.Executor
import java.util.function.BiFunction
import java.util.function.Consumer
import java.util.function.DoubleUnaryOperator
import java.util.stream.IntStream

object UByteExternalSyntheticBackport0 {
    /** Collects the given values into an array, in parameter order. */
    fun packRgbArgs(
        id: String?,
        primaries: FloatArray?,
        whitePoint: FloatArray?,
        oetf: DoubleUnaryOperator?,
        eotf: DoubleUnaryOperator?,
        min: Float,
        max: Float
    ): Array<Any?> {
        // min and max are boxed to Float, so the array holds seven entries, nulls included.
        return arrayOf(id, primaries, whitePoint, oetf, eotf, min, max)
    }

    fun getOptoElectricTransferFunction(rgb: ColorSpace.Rgb): DoubleUnaryOperator {
        return rgb.oetf
    }

    fun getElectroOpticalTransferFunction(rgb: ColorSpace.Rgb): DoubleUnaryOperator {
        return rgb.eotf
    }

    fun getNetworkTimeClock(): Clock {
        return SystemClock.currentNetworkTimeClock()
    }

    fun getContentChangeMinDuration(info: AccessibilityNodeInfo): Duration {
        return info.minDurationBetweenContentChanges
    }

    fun setContentChangeMinDuration(info: AccessibilityNodeInfo, duration: Duration?) {
        info.minDurationBetweenContentChanges = duration!!
    }

    fun requestCurrentLocation(
        locationManager: LocationManager,
        provider: String?,
        cancellationSignal: CancellationSignal?,
        executor: Executor?,
        consumer: Consumer<Location?>?
    ) {
        // Only cancellationSignal may be null here.
        locationManager.getCurrentLocation(provider!!, cancellationSignal, executor!!, consumer!!)
    }

    fun handleStage(completionStage: CompletionStage<*>?, fn: BiFunction<Any?, Throwable?, *>?): CompletionStage<*> {
        // fn gets the result or the Throwable, and its return value completes the returned stage.
        return completionStage!!.handle(fn!!)
    }

    fun handleFuture(future: CompletableFuture<*>?, fn: BiFunction<Any?, Throwable?, *>?): CompletableFuture<*> {
        // Works like handleStage but keeps the CompletableFuture type for callers.
        return future!!.handle(fn!!)
    }

    fun charStream(sequence: CharSequence): IntStream {
        // Yields UTF-16 code units, so a surrogate pair gives two ints.
        return sequence.chars()
    }

    fun codePointStream(sequence: CharSequence): IntStream {
        // Merges each valid surrogate pair into one int, unlike charStream.
        return sequence.codePoints()
    }
}
